/*
 * Lists image folders from a shared store, opens a grid screen for the tapped folder, and passes a
 * returned file path on through EventBus and this activity's own result. onCreate reads the folder
 * list and builds the title bar. It then either fills the RecyclerView or shows a toast and
 * finishes when the first folder has no images. While the screen lives, the store's list-instance
 * flag is true and the activity is registered on EventBus; onDestroy clears both.
 */
package com.cyrotor.chengduteam.my.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.image.bean.EventImageBean
import com.cyrotor.chengduteam.my.image.adapter.ImageListAdapter
import com.cyrotor.chengduteam.my.image.bean.Folder
import com.cyrotor.chengduteam.my.image.bean.Image
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.ToastUtils

import kotterknife.bindView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ImageListActivity : BaseActivity() {

    private var data: List<Folder>? = null

    private val mRecyclerView: RecyclerView by bindView(R.id.recyclerView)

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            val intent: Intent = Intent(context, ImageListActivity::class.java)
            // The same value 6 goes into the extra and is used as the request code; the cast makes
            // any non-Activity context throw ClassCastException.
            intent.putExtra("requsetCode", 6)
            (context as Activity).startActivityForResult(intent, 6)
        }
    }

    private var requsetCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_list)

        mTvUititle.text = "照片"
        data = ImageListSavePreser.getInstance().getList()
        requsetCode = intent.getIntExtra("requsetCode", 0)
        addReightCancelView()
        onLoadImageListResult()
        // This runs even when onLoadImageListResult has just called finish, and onDestroy later
        // sets the flag back to false.
        ImageListSavePreser.getInstance().setListImageInstance(true)
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

    }

    private fun addReightCancelView() {
        var reightCancelView: View = LayoutInflater.from(this).inflate(R.layout.reight_cancel_view, null, false)
        reightCancelView.setOnClickListener {
            onBackPressed()
        }
        // Hides the title group's first child before the cancel view is added; tapping that view
        // runs onBackPressed.
        mTitleGroup.getChildAt(0).visibility = View.GONE
        addReightView(reightCancelView)
    }

    private fun onLoadImageListResult() {
        // Only the first folder's images are checked, so folders [A with 0 images, B with 3] still
        // take the empty branch and finish.
        if (data!!.size > 0 && data!![0].images.size > 0) {
            showSuccessView()
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            val imageListAdapter: ImageListAdapter = ImageListAdapter(data)
            mRecyclerView.layoutManager = linearLayoutManager
            mRecyclerView.adapter = imageListAdapter
            imageListAdapter.setOnItemChildClickListener { adapter, view, position ->
                LogUtils.e("intentActivity***befor", "$position****${data!![position].hashCode()}")
                // The grid screen receives the folder's index in data, not the folder itself.
                ImageGridListActivity.startActivity(this, position)
            }
        } else {
            ToastUtils.show("你还没有图片哦")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImageListSavePreser.getInstance().setListImageInstance(false)
        EventBus.getDefault().unregister(this)
    }

    // An image was chosen elsewhere; close the folder list.
    @Subscribe
    fun onEventmainThread(bean: Image) {
        finish()
    }

    override fun onBackPressed() {
        // In multi-select mode, backing out posts an EventImageBean with no path set and closes,
        // skipping the default back handling.
        if (ImageListSavePreser.getInstance().isMoreSelect) {
            var bean = EventImageBean()
            EventBus.getDefault().post(bean)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onTopFinishClick() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent returns early, so nothing is posted and this screen stays open.
        if (null == data) {
            return
        }
        var filePath = data.getStringExtra("filePath")
        var bean = EventImageBean()
        bean.path = filePath
        // The path goes to EventBus subscribers, and the same Intent and resultCode become this
        // activity's result.
        EventBus.getDefault().post(bean)
        setResult(resultCode, data)
        finish()


    }

}
