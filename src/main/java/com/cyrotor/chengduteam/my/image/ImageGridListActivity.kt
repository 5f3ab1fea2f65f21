/*
 * Shows one folder's images in a four-column grid for single or multi-select picking. All shared
 * state lives in the ImageListSavePreser singleton: the cached folder list, the multi-select flag
 * and the chosen images. Folders come from that cache when possible, otherwise from
 * ImagePresenter, whose onLoadImageListResult callback fills the grid and caches the list. In
 * single-select mode a tap opens CropperImageActivity; in multi-select mode taps toggle selection
 * and each change is posted on EventBus, to which this activity is subscribed from the end of
 * onCreate until onDestroy.
 */
package com.cyrotor.chengduteam.my.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.my.image.adapter.ImageGridAdapter
import com.cyrotor.chengduteam.my.image.bean.Folder
import com.cyrotor.chengduteam.my.image.bean.Image
import com.cyrotor.chengduteam.my.image.contract.ImageContract
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser
import com.cyrotor.chengduteam.my.image.presenter.ImagePresenter
import com.cyrotor.chengduteam.my.userinfo.CropperImageActivity
import kotterknife.bindView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ImageGridListActivity : BaseActivity(), ImageContract.View {


    private val tvPerview: TextView by bindView(R.id.tvPerview)
    private val tvFinish: TextView by bindView(R.id.tvFinish)
    private val rlBottomGroup: RelativeLayout by bindView(R.id.rlBottomGroup)
    private val recyclerView: RecyclerView by bindView(R.id.recyclerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_grid_list)
        // "positon" is a folder index supplied by the two-argument startActivity; -1 means no
        // folder was chosen.
        val intExtra = intent.getIntExtra("positon", -1)

        if (ImageListSavePreser.getInstance().list != null && intExtra > -1) {
            val folder = ImageListSavePreser.getInstance().list!![intExtra] as Folder
            showSuccessView()
            if (ImageListSavePreser.getInstance().isMoreSelect) {
                rlBottomGroup.visibility = View.VISIBLE
                initMoreGroupListener()
            }
            dataFromPervers(folder)
        } else {
            if (ImageListSavePreser.getInstance().isMoreSelect) {
                rlBottomGroup.visibility = View.VISIBLE
                // The finish button starts hidden, but initMoreGroupListener calls
                // setTvFinishText, which shows it again if images are already chosen.
                tvFinish.visibility = View.GONE
                initMoreGroupListener()
            } else {
                rlBottomGroup.visibility = View.GONE
            }
            // Multi-select reuses the first cached folder when one exists; single-select always
            // reloads through the presenter.
            if (ImageListSavePreser.getInstance().isMoreSelect) {
                if (ImageListSavePreser.getInstance().list == null || ImageListSavePreser.getInstance().list!!.isEmpty()) {
                    dataNeeedLoadBySelf()
                } else {
                    showSuccessView()
                    val folder = ImageListSavePreser.getInstance().list!![0]
                    dataFromPervers(folder)
                }
            } else {
                dataNeeedLoadBySelf()
            }
        }
        EventBus.getDefault().register(this)
        addReightCancelView()
    }

    @Subscribe
    fun onEventmainThread(bean: Image) {
        if (!ImageListSavePreser.getInstance().isMoreSelect) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Preview opens through the singleton. Finish returns result code 8 with an empty intent, but
     * only while choiseData is not null.
     */
    private fun initMoreGroupListener() {
        setTvFinishText()
        tvPerview.setOnClickListener { v -> ImageListSavePreser.getInstance().showPerviewActivity(this) }
        tvFinish.setOnClickListener { v ->
            if (ImageListSavePreser.getInstance().choiseData != null) {
                val intent = Intent()
                setResult(8, intent)
                finish()
            }
        }
    }

    private fun dataNeeedLoadBySelf() {
        val presenter = ImagePresenter(this)
        presenter.beginToLoadImageList(this)
    }

    /**
     * Displays the first folder and caches the whole list, so later openings can skip loading.
     */
    override fun onLoadImageListResult(list: MutableList<Folder>?) {
        showSuccessView()
        val folder = list!![0]
        dataFromPervers(folder)
        ImageListSavePreser.getInstance().list = list
    }

    /**
     * The click listener reads the current multi-select flag on every tap rather than capturing it
     * when the adapter is built.
     */
    private fun dataFromPervers(folder: Folder) {
        mTvUititle.text = folder.name
        val imageGridAdapter = ImageGridAdapter(folder.images)
        imageGridAdapter.setSetMoreSelect(ImageListSavePreser.getInstance().isMoreSelect)
        val gridLayoutManager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = imageGridAdapter
        imageGridAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (!ImageListSavePreser.getInstance().isMoreSelect) {
                val image = folder.images[position]
                CropperImageActivity.startActivity(this, image.path, false)
            } else {
                // rawValue is the state the tapped image would move to. Example: with 3 chosen,
                // tapping an unselected image gives true, adds it and makes 4. With 9 chosen the
                // same tap changes nothing, while tapping a selected image gives false and drops
                // the count to 8.
                val rawValue = !folder.images[position].isMoreSelect
                // at most 9 images can be selected at once
                if (ImageListSavePreser.getInstance().choiseData!!.size < 9) {
                    if (rawValue) {
                        ImageListSavePreser.getInstance().choiseData!!.add(folder.images[position])
                    } else {
                        ImageListSavePreser.getInstance().choiseData!!.remove(folder.images[position])
                    }
                    resetAdapterData(folder, position, rawValue, imageGridAdapter)
                } else {
                    if (ImageListSavePreser.getInstance().choiseData!!.size == 9 && !rawValue) {
                        resetAdapterData(folder, position, rawValue, imageGridAdapter)
                        ImageListSavePreser.getInstance().choiseData!!.remove(folder.images[position])
                    }
                }
                setTvFinishText()
            }
        })
    }

    /**
     * Writes the new flag into the Image itself and redraws the whole grid. It then posts that
     * Image with its grid position so subscribers can follow the change.
     */
    private fun resetAdapterData(folder: Folder, position: Int, rawValue: Boolean, adapter: ImageGridAdapter) {
        val image = folder.images[position]
        image.isMoreSelect = rawValue
        adapter.notifyDataSetChanged()
        image.eventPosition = position
        EventBus.getDefault().post(image)
    }

    fun setTvFinishText() {
        // The label carries the chosen count, so three selections give a label ending in "( 3 )".
        // With none chosen the button is hidden.
        if (ImageListSavePreser.getInstance().getChoiseData().size > 0) {
            tvFinish.visibility = View.VISIBLE
            tvFinish.text = "完成 ( ${ImageListSavePreser.getInstance().choiseData!!.size} )"
        } else {
            tvFinish.visibility = View.GONE
        }
    }

    /**
     * Adds a cancel view to the title bar; tapping it posts a new Image event and closes this
     * screen.
     */
    private fun addReightCancelView() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.reight_cancel_view, null, false)
        inflate.setOnClickListener { v ->
            val image = Image("", 0, "")
            EventBus.getDefault().post(image)
            finish()
        }
        addReightView(inflate)
    }

    /**
     * Also handles back presses. When isListImageInstance is false, ImageListActivity is opened in
     * place of this screen. In single-select mode a non-null choiseData returns result code 8;
     * multi-select finishes without setting a result.
     */
    override fun onTopFinishClick() {
        if (ImageListSavePreser.getInstance().isListImageInstance()) {
            if (ImageListSavePreser.getInstance().isMoreSelect) {
                finish()
            } else {
                if (ImageListSavePreser.getInstance().choiseData == null) {
                    finish()
                } else {
                    val intent = Intent()
                    setResult(8, intent)
                    finish()
                }
            }
        } else {
            ImageListActivity.startActivity(this)
            finish()
        }
    }

    override fun onBackPressed() {
        onTopFinishClick()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, ImageGridListActivity::class.java)
            (context as Activity).startActivityForResult(intent, 6)
        }

        @JvmStatic
        fun startActivity(context: Context, reqeustCoed: Int) {
            val intent = Intent(context, ImageGridListActivity::class.java)
            intent.putExtra("positon", reqeustCoed)
            (context as Activity).startActivityForResult(intent, 6)
        }
    }
}
