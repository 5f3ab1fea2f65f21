/*
 * Shows the installed version name, asks a presenter whether a newer build exists and, if one
 * does, downloads and installs the APK. A version-check success stores the download URL and
 * VersionBean. A tap on the update row then passes through the PermissionsDispatcher storage check
 * to a confirm dialog, and confirming calls toUpdate. toUpdate creates the Handler and
 * ApkUpdateHelper. Its listener inflates the progress stub on first use, sets the percentage, and
 * throttles the cycling text through isMessageReceiver and the handler. When the download
 * completes, the helper installs the APK.
 */
package com.cyrotor.chengduteam.my.aboutus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog
import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean
import com.cyrotor.chengduteam.my.aboutus.contract.CheckVersionContract
import com.cyrotor.chengduteam.my.aboutus.download.ApkUpdateHelper
import com.cyrotor.chengduteam.my.aboutus.download.JsDownloadListener
import com.cyrotor.chengduteam.my.aboutus.presenter.CheckVersionPresenter
import com.cyrotor.chengduteam.my.feedback.FeedBackActivity
import com.cyrotor.chengduteam.my.login.LoginActivity
import com.cyrotor.chengduteam.my.presoncenter.UserUtils
import com.cyrotor.chengduteam.utils.ActivityUtils
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.MoblieInfoUtils
import com.cyrotor.chengduteam.utils.ToastUtils
import com.cyrotor.chengduteam.view.DownLoadProgressView

import kotterknife.bindView

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

import rx.Subscriber

@RuntimePermissions
class AboutUs : BaseActivity() , CheckVersionContract.View{
/**
 * Stub for the download progress panel; it is inflated only once, by initProgressView.
 */
private val viewProgress: ViewStub by bindView(R.id.viewProgress)
    private val tvVersionName:TextView by bindView(R.id.tvVersionName)
    /**
     * Found inside the inflated stub, so it stays null until the first download starts.
     */
    private var tvDownloadInfo:TextView?=null
    private val llUpdate:TextView by bindView(R.id.llUpdate)
    private val rlnewVersion:RelativeLayout by bindView(R.id.rlnewVersion)
    private val tvInfoUpDate:TextView by bindView(R.id.tvInfoUpDate)
    private val rlfeedBack:RelativeLayout by bindView(R.id.rlfeedBack)
    var downloadView:DownLoadProgressView?=null
    var handler:Handler?=null
    // set again by the handler once the previous progress message has been handled
    var isMessageReceiver =true
    /**
     * Root of the inflated stub; a non-null value means the stub has already been inflated.
     */
    var view:View?=null
    /**
     * Empty until checkVersionSuccess reports an update; toUpdate rejects blank values and the
     * literal text "null".
     */
    private var url:String=""

    /**
     * Kept from checkVersionSuccess so the update dialog can show it and read isMandatoryUpdate.
     */
    private var bean1:VersionBean?=null
    /**
     * Set by toUpdate; onActivityResult and onCompleted use it with !!, so they rely on a download
     * having been started.
     */
    private var helper:ApkUpdateHelper?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        openLoadingSuccessAnim=false
        showSuccessView()
        mTvUititle.text =getString(R.string.about_cyrotor)
        tvVersionName.text=MoblieInfoUtils.versionName(this)
        llUpdate.setOnClickListener {
            // The generated dispatcher calls readStorageSuccess directly when storage permissions
            // are granted; otherwise it requests them and routes the answer through
            // onRequestPermissionsResult.
            AboutUsPermissionsDispatcher.readStorageSuccessWithCheck(this)
        }
        // Feedback needs a logged-in user; otherwise the login screen opens instead.
        rlfeedBack.setOnClickListener {
            val instance = UserUtils.getInstance()
            if(instance.isLogin){
                val intent = Intent(this,FeedBackActivity::class.java)
                startActivity(intent)
            }else{
                LoginActivity.startActivity(this,-1)
            }


        }
        CheckVersionPresenter(this).toCheckVersion()
    }

    fun initProgressView(){


        // A ViewStub can be inflated only once, so later downloads just make the existing panel
        // visible again.
        if(view==null){

            // runOnUiThread runs at once on the UI thread and posts otherwise, so the view work
            // happens on the UI thread whichever thread the listener calls from.
            runOnUiThread(Runnable {

                view= viewProgress.inflate()

                downloadView=(view!!.findViewById(R.id.progressView))
                tvDownloadInfo=view!!.findViewById(R.id.tvDownLoadInfo)
                view!!.visibility=View.VISIBLE
            })

        }else{

            runOnUiThread(Runnable {

                view!!.visibility=View.VISIBLE


            })


        }

    }


    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun readStorageSuccess(){

        // Reached after the permission grant; the dialog's confirm action starts the download
        // through toUpdate.
        if(!url.isNullOrBlank()||url=="null"){
            val appNeedUpdateDialog =AppNeedUpdateDialog(this)
            appNeedUpdateDialog.setBean(bean1)
            appNeedUpdateDialog.showDialog()
            appNeedUpdateDialog.setCanDisssmissOutClick(bean1!!.isMandatoryUpdate)
            appNeedUpdateDialog.setListener { toUpdate() }
        }

    }

    fun toUpdate(){

        if(url.isNullOrBlank()||url =="null"){
            ToastUtils.show("下载路径出错，请在应用市场下载")
        }else{
            // The handler must exist before the download starts, because onPregress sends messages
            // to it through handler!!.
            initHandelr()
            helper =ApkUpdateHelper(object :Subscriber<Any>(){
                override fun onCompleted() {
                    runOnUiThread(Runnable { view?.visibility=View.GONE })
                    // After the panel is hidden, the helper installs the downloaded file.
                    helper!!.upadateApk(this@AboutUs)

                }

                override fun onError(e: Throwable?) {
                    LogUtils.e("DownloadHelper onError"+e?.toString())
                    runOnUiThread(Runnable {
                        view?.visibility=View.GONE
                        ToastUtils.show("下载失败，请在应用市场下载")
                    })
                }

                override fun onNext(t: Any?) {
                    
                }

            })
            helper!!.downloadApk(this@AboutUs, object : JsDownloadListener {
                private var max = 0L
                override fun onStartDownload(length: Long) {
                  LogUtils.e("DownloadHelper onStartDownload"+length.toString())
                    max =length
                    initProgressView()
                }

                // Worked example: max = 2,000,000 and progress = 500,000 give f = 0.25 and p = 25.
                // If onStartDownload reported 0, f stays 0.
                override fun onPregress(progress: Int) {

                    val f = if(max>0) progress / (max .toFloat()) else 0f

                      runOnUiThread(Runnable {

                          var p =(f*100).toInt()
                          downloadView!!.setProgress(p)

                          // The panel hides at full progress, even before onCompleted runs.
                          if(p==100){
                              view!!.visibility=View.GONE

                          }
                          // At most one message is pending at a time. Progress calls within the
                          // 300 ms window skip it, so the text changes at most about every 300 ms,
                          // however often progress arrives.
                          if(isMessageReceiver){
                              isMessageReceiver =false
                              handler!!.sendMessageDelayed(Message.obtain(),300)
                          }

                      })


                    LogUtils.e("DownloadHelper onPregress"+f.toString())


                }

                override fun onFail(errorInfo: String?) {
                    LogUtils.e("DownloadHelper onFail"+errorInfo)
                }

            }, url)
        }
    }
    /**
     * The counter i lives in the closure, so each call creates a new handler whose text cycle
     * starts again at the first entry.
     */
    private fun initHandelr() {
        var i =0
        val list:ArrayList<String> = ArrayList()
        list.add("下载中.")
        list.add("下载中..")
        list.add("下载中...")
        // cycles the "downloading" text on every message
        handler =object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                isMessageReceiver =true
                // i % 3 picks the entry; for example, i = 4 shows the second string.
                tvDownloadInfo!!.setText(list.get(i%3))
                i++
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed message, so the text update does not run against a destroyed
        // activity.
        handler?.removeCallbacksAndMessages(null)
    }
    /**
     * Created on first denial and reused by both denial callbacks.
     */
    private var dialog: PermissDialog? = null

    override fun checkVersionFailed() {
        // Only closes the loading dialog, so the update row keeps its layout visibility and url
        // stays empty.
        closeLoadingDialog()
    }

    override fun checkVersionSuccess(bean: VersionBean) {
        // Hiding llUpdate when no update exists removes the only click path to readStorageSuccess.
        if(bean.isNeedUpdate){
            llUpdate.visibility=View.VISIBLE
            url = bean.getUrl()
            this.bean1 =bean
            
            tvInfoUpDate!!.text = getString(R.string.has_new_version)
        }else{
            llUpdate.visibility=View.GONE

            tvInfoUpDate!!.text = getString(R.string.has_no_version)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the generated dispatcher route the result to readStorageSuccess, readStorageFailed
        // or readStorageNaverAsk.
        AboutUsPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults)
    }

    /**
     * Both denial cases show the same dialog, whose action opens the permission settings screen
     * through ActivityUtils.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun readStorageFailed(){
        if(dialog==null){
            dialog = PermissDialog(this)
        }
        dialog!!.setPermissionAgain {
            ActivityUtils.toPremissionActivity(this)
        }
        dialog!!.showDialog()
        dialog!!.setCenterText(getString(R.string.read_starage_permissiondone))

    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun readStorageNaverAsk(){
        if(dialog==null){
            dialog = PermissDialog(this)
        }
        dialog!!.setPermissionAgain {
            ActivityUtils.toPremissionActivity(this)
        }
        dialog!!.showDialog()
        dialog!!.setCenterText(getString(R.string.read_starage_permissiondone))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
           // Only a RESULT_OK return for request code 6 hands control back to the helper's
           // toUpDateApp.
           if(resultCode== Activity.RESULT_OK&&requestCode==6){
               helper!!.toUpDateApp(this)
           }
    }
}
