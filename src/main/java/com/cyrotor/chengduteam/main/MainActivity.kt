/*
 * Main screen: a pager holding the home page fragment, plus two buttons that open the person
 * centre and news screens. On creation it asks for notification permission, builds the pager and
 * starts a version check. If an update is needed, it keeps the download url and shows an update
 * dialog. Confirming goes through the generated permission dispatcher to needReadStorageSuccess,
 * which downloads the APK with ApkUpdateHelper. While downloading, it shows a progress panel
 * inflated once from a ViewStub and cycles a label through a Handler. Storage denial shows a
 * dialog that links to permission settings or finishes the activity.
 */
package com.cyrotor.chengduteam.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.HomePageFragment
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog
import com.cyrotor.chengduteam.main.adapter.HomePageFragmentAdapter
import com.cyrotor.chengduteam.my.aboutus.AppNeedUpdateDialog
import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean
import com.cyrotor.chengduteam.my.aboutus.contract.CheckVersionContract
import com.cyrotor.chengduteam.my.aboutus.download.ApkUpdateHelper
import com.cyrotor.chengduteam.my.aboutus.download.JsDownloadListener
import com.cyrotor.chengduteam.my.aboutus.presenter.CheckVersionPresenter
import com.cyrotor.chengduteam.my.presoncenter.PersonCenterActivity
import com.cyrotor.chengduteam.news.MyNewsActivity
import com.cyrotor.chengduteam.utils.ActivityUtils
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.view.DownLoadProgressView
import kotterknife.bindView
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import rx.Subscriber

/**
 * The permissions-dispatcher processor generates MainActivityPermissionsDispatcher from these
 * annotations, and the storage methods below are reached through it.
 */
@RuntimePermissions
class MainActivity : BaseActivity(), CheckVersionContract.View {
    /**
     * A ViewStub can be inflated only once, so initProgressView inflates it the first time and
     * keeps the result in view.
     */
    private val viewProgress: ViewStub by bindView(R.id.viewProgress)
    private val cflMe : FrameLayout by bindView(R.id.cflMe)
    private val cflNews : FrameLayout by bindView(R.id.cflNews)
    private val rlTopGroup : RelativeLayout by bindView(R.id.rlTopGroup)
    private val vp: ViewPager by bindView(R.id.vp)
    /**
     * Null until the progress stub is inflated; downloadView and tvDownloadInfo are looked up from
     * it at that moment.
     */
    private var view: View? = null
    private var fragments: ArrayList<Fragment>? = null
    private var handler: Handler? = null
    private var helper : ApkUpdateHelper? = null
    private var downloadView : DownLoadProgressView? = null
    private var tvDownloadInfo : TextView? = null
    private var dialog: PermissDialog? = null
    /**
     * Set only by checkVersionSuccess; while it is still empty, needReadStorageSuccess refuses to
     * download.
     */
    private var url : String = ""
    /**
     * True when no label message is pending, so at most one delayed Handler message is queued at a
     * time.
     */
    private var isMessageReceiver = true
    private var bean1 : VersionBean? = null
    companion object {
        @JvmStatic fun  start(context: Context) = context.startActivity(Intent(context, MainActivity::class.java))
        /**
         * Static, so it is shared by every instance: true from onCreate until onDestroy.
         */
        @JvmField var isLaunch = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        isLaunch = true
        showSuccessView()
        hideTitle()
        // POST_NOTIFICATIONS exists only from API 33, so older devices skip the request; the
        // result comes back through onRequestPermissionsResult with code 123.
        requestPermissions()
        initView()
        // The presenter reports back through checkVersionSuccess or checkVersionFailed on this
        // View.
        var checkVersionPresenter = CheckVersionPresenter(this)
        checkVersionPresenter.toCheckVersion()

    }

    fun requestPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 没有通知权限，请求权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    123
                )
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        isLaunch = false
    }
    private fun initView() {
        val listener = View.OnClickListener { view ->
            when(view.id) {
                R.id.cflMe -> PersonCenterActivity.startActivity(this)
                R.id.cflNews -> MyNewsActivity.startActivity(this)
            }
        }
        cflMe.setOnClickListener(listener)
        cflNews.setOnClickListener(listener)
        // The pager holds a single page, the HomePageFragment.
        fragments = ArrayList<Fragment>()
        fragments!!.add(HomePageFragment())
        val adapter = HomePageFragmentAdapter(supportFragmentManager, fragments)
        vp.adapter = adapter
    }

    /**
     * Runs only after the dispatcher confirms WRITE_EXTERNAL_STORAGE is granted, whether by
     * needReadStorageSuccessWithCheck directly or after the user grants the prompt.
     */
    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun needReadStorageSuccess(){
        // Treats a blank url or the literal text "null" as missing and shows a toast instead of
        // downloading.
        if (url.isNullOrBlank() || url == "null"){
            ToastUtils.show("下载路径出错，请在应用市场下载")
        } else {
            initHandelr()
            val activity = this

            // helper is stored before downloadApk is called, so onCompleted and onActivityResult
            // can use it later.
            helper = ApkUpdateHelper(object:Subscriber<Any>() {
                override fun onError(e: Throwable?) {
                    LogUtils.e("DownloadHelper onError"+e?.message)
                    runOnUiThread {
                        view?.visibility = View.GONE
                        ToastUtils.show("下载失败，请在应用市场下载")
                    }
                }

                override fun onCompleted() {
                    runOnUiThread { view?.visibility = View.GONE }
                    // `activity` is captured above because `this` inside this object is the
                    // Subscriber, not the activity.
                    helper!!.upadateApk(activity)
                }

                override fun onNext(t: Any?) {

                }

            })

            helper!!.downloadApk(this, object :
                JsDownloadListener {
                // Total length reported by onStartDownload; it stays 0 until then, and the check
                // below avoids dividing by it.
                var max =0L
                override fun onStartDownload(length: Long) {

                    LogUtils.e("DownloadHelper onStartDownload"+length)
                    max = length
                    initProgressView()
                }

                override fun onPregress(progress: Int) {
                    // Fraction of the reported length; for example max=2000 and progress=500 gives
                    // 0.25, then pp=25 on the UI thread.
                    var progressInt = if (max > 0) progress.toFloat() / max.toFloat() else 0f
                    runOnUiThread {
                        var pp = (progressInt*100).toInt()
                        downloadView!!.setProgress(pp)
                        // Hides the panel once the bar reaches 100 percent, even before
                        // onCompleted fires.
                        if (pp==100){
                            view!!.visibility = View.GONE
                        }
                        // This throttles the label: a message is sent only if none is pending, and
                        // handleMessage resets the flag 300 ms later, so the text changes at most
                        // about every 300 ms.
                        if (isMessageReceiver){
                            isMessageReceiver = false
                            handler!!.sendMessageDelayed(Message.obtain(),300)
                        }

                    }


                    LogUtils.e("DownloadHelper onPregress"+progressInt)
                }

                override fun onFail(errorInfo: String?) {
                    LogUtils.e("DownloadHelper onFail"+errorInfo)
                }
            }, url)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to the generated dispatcher, which calls the matching annotated
        // success, denied or never-ask-again method for its own request code.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults)
    }
    /**
     * The denied and never-ask-again handlers build the same dialog and reuse one PermissDialog
     * instance.
     */
    @OnPermissionDenied(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun needReadStorageDenied(){
        if (dialog==null){
            dialog = PermissDialog(this)
        }
        // Retry opens the permission settings through ActivityUtils; cancel closes this activity.
        dialog!!.setPermissionAgain(object : PermissDialog.onRequestPermissionAgain{
            override fun onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(this@MainActivity)
            }

        })
        dialog!!.setClick(object : PermissDialog.onCncelClick{
            override fun onCancelClick() {
                finish()
            }
        })
        dialog!!.showDialog()
        // The centre text is set after showDialog, on the dialog that is already showing.
        dialog!!.setCenterText(getString(R.string.read_starage_permissiondone))
    }
    @OnNeverAskAgain(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun needReadStorageFailed(){
        if (dialog==null){
            dialog = PermissDialog(this)
        }
        dialog!!.setPermissionAgain(object : PermissDialog.onRequestPermissionAgain{
            override fun onRequestAgaginClick() {
                ActivityUtils.toPremissionActivity(this@MainActivity)
            }

        })
        dialog!!.setClick(object : PermissDialog.onCncelClick{
            override fun onCancelClick() {
                finish()
            }
        })
        dialog!!.showDialog()
        dialog!!.setCenterText(getString(R.string.read_starage_permissiondone))
    }


    /**
     * The Handler is created on the calling thread's looper, and each call replaces the previous
     * one with a fresh counter.
     */
    private fun initHandelr(){
        val list = ArrayList<String>()
        list.add("下载中.")
        list.add("下载中..")
        list.add("下载中...")

        // cycles the "downloading" dots each time a message arrives
        handler = object : Handler(){
            // Counts received messages; i%3 picks the 1, 2 or 3 dot label in turn, so 0, 1, 2, 3
            // gives 1, 2, 3, 1 dots.
            var i = 0
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Clears the throttle so the next progress callback may queue another message.
                isMessageReceiver = true
                tvDownloadInfo!!.text = list.get(i%3)
                i++;
            }

        }
    }
    fun initProgressView(){

        // The first call inflates the stub; later calls only make the existing panel visible
        // again. Progress updates posted after this use downloadView, which must already be set.
        if (view==null){
            runOnUiThread {
                view = viewProgress.inflate()
                downloadView = view!!.findViewById(R.id.progressView)
                tvDownloadInfo = view!!.findViewById(R.id.tvDownLoadInfo)
                view!!.visibility = View.VISIBLE

            }
        }else{
            runOnUiThread {
                view!!.visibility = View.VISIBLE

            }
        }
    }

    override fun checkVersionSuccess(bean: VersionBean?) {
        if (bean!!.isNeedUpdate) {
            this.bean1 = bean
            // Kept in a field so needReadStorageSuccess can read it after the permission
            // round-trip.
            url = bean.url
            var appNeedUpdateDialog = AppNeedUpdateDialog(this@MainActivity)
            appNeedUpdateDialog.setBean(bean)
            appNeedUpdateDialog.showDialog()
            appNeedUpdateDialog.setCanDisssmissOutClick(bean.isMandatoryUpdate)
            appNeedUpdateDialog.setListener(object : AppNeedUpdateDialog.onUpVsersonClick{
                override fun needUpdate() {
                    // Runs needReadStorageSuccess at once if storage permission is granted;
                    // otherwise it requests it first.
                    MainActivityPermissionsDispatcher.needReadStorageSuccessWithCheck(this@MainActivity)
                }

            })

        }
    }
    override fun checkVersionFailed() {
        TODO("not implemented")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 6 asks the helper to continue the update.
        if (resultCode == Activity.RESULT_OK&&requestCode==6){
            helper!!.toUpDateApp(this)
        }
    }

}
