/*
 * Shows the personal center screen: a header with the user's avatar, nickname and signature, and a
 * list of rows that open other screens. onCreate binds the layout, wires every row to this
 * activity as click listener and starts a version check whose result comes back through
 * checkVersionSuccess. onStart reloads the header from UserUtils each time the screen becomes
 * visible. onClick sends rows that need an account to LoginActivity while the user is not logged
 * in, and the room control row first asks the server whether a room is available.
 */
package com.cyrotor.chengduteam.my.presoncenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.callphone.CallPhoneActivity
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity
import com.cyrotor.chengduteam.homepage.model.CheckRoomMode
import com.cyrotor.chengduteam.my.aboutus.AboutUs
import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean
import com.cyrotor.chengduteam.my.aboutus.contract.CheckVersionContract
import com.cyrotor.chengduteam.my.aboutus.presenter.CheckVersionPresenter
import com.cyrotor.chengduteam.my.collection.CollectionListActivity
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser
import com.cyrotor.chengduteam.my.login.LoginActivity
import com.cyrotor.chengduteam.my.settting.SettingActivity
import com.cyrotor.chengduteam.my.userinfo.UserInfoActivity
import com.cyrotor.chengduteam.order.myorder.MyOrderActiity
import com.cyrotor.chengduteam.utils.GlideImgManager
import com.cyrotor.chengduteam.utils.JsonUtils
import com.cyrotor.chengduteam.utils.StatusBarUtil
import com.cyrotor.chengduteam.utils.ToastUtils

import kotlin.jvm.JvmStatic

import kotterknife.bindView

/**
 * 个人中心界面
 */
class PersonCenterActivity : BaseActivity(), View.OnClickListener,CheckVersionContract.View {

    //是否有新版本，判断在此
    private val tvNewVersion: TextView by bindView(R.id.tvNewVersion)
    /**
     * Header row; tapping it opens the user info screen when logged in, otherwise the login
     * screen.
     */
    private val rlUserInfo : RelativeLayout by bindView(R.id.rlUserInfo)
    private val mCivUserHead : ImageView by bindView(R.id.civUserHead)
    private val mTvsingature : TextView by bindView(R.id.tvsingature)

    /**
     * Room control row; it opens only after a server check reports an available room.
     */
    private val mCrlRoomControl : RelativeLayout by bindView(R.id.crlRoomControl)//房控


    private val mCrlMyOrder : RelativeLayout by bindView(R.id.crlMyOrder)//我的订单
    private val mCrlMyCollection : RelativeLayout by bindView(R.id.crlMyCollection)//我的收藏

    private val mCrlContactSerivce : RelativeLayout by bindView(R.id.crlContactSerivce)//联系客服

    private val mCrlaboutus : RelativeLayout by bindView(R.id.crlaboutus)//关于我们

    private val mCrlSetting : RelativeLayout by bindView(R.id.crlSetting)//设置

    private val mCrlPrivateProtocol : RelativeLayout by bindView(R.id.crlPrivateProtocol)//隐私协议

    private val mCrlUserProtocol : RelativeLayout by bindView(R.id.crlUserProtocol)//注册协议



    /**
     * Context must be an Activity, because the cast for the slide transition throws
     * ClassCastException for any other context.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context){
            val intent = Intent(context,PersonCenterActivity::class.java)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out)
        }
    }

    /**
     * setContentView must run before any bound view is touched, since bindView resolves the views
     * from the content view on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.color.white)


        setContentView(R.layout.activity_person_center)

        // The flag is set before showSuccessView so that the call already sees it.
        openLoadingSuccessAnim = false
        showSuccessView()

        mCrlContactSerivce.setOnClickListener(this)
        mCrlRoomControl.setOnClickListener(this)
        mCrlMyOrder.setOnClickListener(this)
        mCrlMyCollection.setOnClickListener(this)
        mCrlaboutus.setOnClickListener(this)
        mCrlSetting.setOnClickListener(this)
        rlUserInfo.setOnClickListener(this)
        mCrlPrivateProtocol.setOnClickListener(this)
        mCrlUserProtocol.setOnClickListener(this)


        //检查版本更新
        CheckVersionPresenter(this).toCheckVersion()

        // Title bar and status bar are painted white to match the window background set above.
        mTitleGroup.setBackgroundColor(resources.getColor(R.color.white))
        StatusBarUtil.setColor(this,resources.getColor(R.color.white),0)



        // User info is requested only for a logged-in user; a guest never triggers the request.
        var userUtils = UserUtils.getInstance()
        if(userUtils.isLogin) {
            //进行获取用户信息的判断
            var mUserDataishasMode = UserInfoMode(false)
            mUserDataishasMode.setResultImp(object : HttpResultImp<String> {
                override fun onSuccess(id: Int, result: String) {

                }

                override fun onError() {

                }

                override fun onUpdateEmpty(emptyInfo: String) {

                }


            })
            mUserDataishasMode.loadData()

        }
    }

    /**
     * Plays the same slide animations on exit as startActivity uses on entry, so entering and
     * leaving look alike.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_left_in,R.anim.activity_left_out)
    }

    /**
     * Runs on every return to the screen, not only on creation, so edits made on the user info
     * screen appear when the user comes back.
     */
    override fun onStart() {
        super.onStart()

        var userUtils = UserUtils.getInstance()
        GlideImgManager.pliceCircleHolder(userUtils.headImg,mCivUserHead,R.drawable.user_headersmall)

        //设置个签、昵称
        var userUtils1 = UserUtils.getInstance()
        var nickName = userUtils1.nickName

        var userUtils2 = UserUtils.getInstance()
        var personSign = userUtils2.personSign

        // An empty or null signature falls back to the default string, and an empty nickname falls
        // back to the screen title below.
        if(!TextUtils.isEmpty(personSign)){
            findViewById<TextView>(R.id.tvsingature).text = personSign
        }else{
            findViewById<TextView>(R.id.tvsingature).text = getString(R.string.personsingle_default)
        }
        if(!TextUtils.isEmpty(nickName)){
            mTvUititle.text = nickName
        }else{
            mTvUititle.text = getString(R.string.person_center)
        }

    }

    /**
     * Dispatches on the clicked row's id. Settings, collection, orders, room control and user info
     * are gated on UserUtils.isLogin, while contact service, both agreements and about us open for
     * anyone.
     */
    override fun onClick(v: View?) {
        when(v!!.id){

            R.id.crlContactSerivce ->{
                CallPhoneActivity.startActivity(this)

            }
            R.id.rlUserInfo ->{//登录判断细化

                var userUtils = UserUtils.getInstance()
                if(userUtils.isLogin){
                    UserInfoActivity.startActivity(this)
                }else{
                    // Login is opened with 1 here and for the other gated rows, while the orders
                    // row passes 2.
                    LoginActivity.startActivity(this,1)
                }
            }

            R.id.crlMyCollection ->{//我的收藏

                var userUtils = UserUtils.getInstance()
                if(userUtils.isLogin){
                    //判断是否需要进行登录
                    CollectionListActivity.startActivity(this)
                }else{

                    LoginActivity.startActivity(this,1)
                }
            }

            R.id.crlMyOrder ->{//我的订单

                var userUtils = UserUtils.getInstance()
                if(userUtils.isLogin){
                    //判断是否需要进行登录
                    launchActivity(MyOrderActiity::class.java)
                }else{

                    LoginActivity.startActivity(this,2)
                }
            }
            R.id.crlPrivateProtocol ->{//隐私协议
                // Privacy agreement page opens in the shared web view screen under its title.
                WebViewActivity.loadUrl(this,"https://www.app-host.example/mobile/dt/login_private.html","隐私协议")
            }
            R.id.crlRoomControl ->{//房控

                var userUtils = UserUtils.getInstance()
                if(userUtils.isLogin){
                    //判断是否需要进行登录
                    //检查是否有可用房间，有则打开房控界面
                    var mCheckRoomModel = CheckRoomMode(false)
                    // Callback for the room check; only onSuccess acts, so an error or empty reply
                    // leaves the screen unchanged.
                    mCheckRoomModel.setResultImp(object : HttpResultImp<String> {
                        override fun onSuccess(id: Int, result: String) {

                            // The reply's "data" field is read as a boolean. For example, a reply
                            // whose data is true opens the room control web view with the clicked
                            // view passed along, and false shows a toast saying no room is
                            // available.
                            var tmpResult = JsonUtils.getBooleanData(result,"data")
                            if(tmpResult){
                                WebViewActivity.roomContral(this@PersonCenterActivity,"智能房控",v,"",true)
                            }else{
                                ToastUtils.show("暂无可用房间")
                            }
                        }

                        override fun onError() {

                        }

                        override fun onUpdateEmpty(emptyInfo: String) {

                        }


                    })
                    mCheckRoomModel.loadData()

                }else{

                     LoginActivity.startActivity(this,1)
                }
            }
            R.id.crlSetting ->{//设置

                var userUtils = UserUtils.getInstance()
                if(userUtils.isLogin){
                    launchActivity(SettingActivity::class.java)
                }else{

                    LoginActivity.startActivity(this,1)
                }
            }

            R.id.crlUserProtocol ->{//注册协议
                // Registration agreement page, loaded the same way as the privacy page.
                WebViewActivity.loadUrl(this,"https://www.app-host.example/mobile/dt/login_protocol.html","注册协议")
            }
            R.id.crlaboutus ->{

                launchActivity(AboutUs::class.java)
            }
        }
    }



    /**
     * Starts the given screen with a plain intent and no custom transition.
     */
    private fun launchActivity(clazz: Class<*>){
        val intent = Intent(this,clazz)
        startActivity(intent)
    }

    /**
     * Calls onDestory on the ImageListSavePreser singleton once the activity itself is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()

        ImageListSavePreser.getInstance().onDestory()
    }

    /**
     * Shows the new-version marker when the check reports that an update is needed, and hides it
     * otherwise.
     */
    override fun checkVersionSuccess(bean: VersionBean) {

       if(bean.isNeedUpdate){
           tvNewVersion.visibility = View.VISIBLE
       } else {
           tvNewVersion.visibility = View.GONE
       }

    }

    /**
     * On failure the marker keeps whatever visibility it already has.
     */
    override fun checkVersionFailed() {
    }


}
