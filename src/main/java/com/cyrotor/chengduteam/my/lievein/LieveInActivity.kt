/*
 * Lets the user pick guests from a loaded contact list to stay in the booked rooms, up to two per
 * room, and passes the picks back to the calling screen. The presenter loads the contacts and
 * calls back onLoadLieveListSuccess, onLoadLieveListEmpty or onLoadLieveListError, all of which
 * work on the one list the adapter shows. Row taps flip isSelect and keep the ChoiseRoomType
 * singleton's contractMap and contractRoomMap in step, while the header shows the pick count
 * against the cap. The view added with addReightView, the top finish button and the back key all
 * lead to onDetory, which stores the picks in the singleton and finishes. Contacts added or edited
 * on other screens come back through onActivityResult, which either reloads the list or patches it
 * in place.
 */
package com.cyrotor.chengduteam.my.lievein

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean
import com.cyrotor.chengduteam.my.addlieveininfo.AddLieveInInfoActivity
import com.cyrotor.chengduteam.my.lievein.adapter.LieveContractAdapter
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract
import com.cyrotor.chengduteam.my.lievein.contract.LieveContract
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType
import com.cyrotor.chengduteam.my.lievein.presenter.LievePresenter
import com.cyrotor.chengduteam.my.updatelieveininfo.UpdateLieveinfoActivity
import com.cyrotor.chengduteam.utils.LogUtils
import com.cyrotor.chengduteam.utils.ToastUtils
import kotterknife.bindView

class LieveInActivity : BaseActivity(), LieveContract.View {

    /**
     * The view the empty stub inflated into, kept so a later successful load can hide it again.
     */
    private var infaluatView: View? = null
    /**
     * Looked up only on the first empty load, so it stays null until then and
     * onLoadLieveListSuccess skips it.
     */
    private var emptyView1: ViewStub? = null

    private var prester: LievePresenter? = null
    /**
     * Set by the stub's inflate listener so the stub is inflated only once; a ViewStub cannot be
     * inflated a second time after it has replaced itself.
     */
    private var isinfluat = false
    /**
     * Guest cap, two per room: 3 rooms give 6.
     */
    private var totalRoomNumber: Int = 0
    /**
     * Copy of contractRoomMap taken in onCreate; deselecting a row deletes from the live map, so
     * onDetory restores room entries from here for guests still picked.
     */
    private var roomHistoryMap: HashMap<String, RoomDetailBean>? = null
    /**
     * Right-hand title text, turned grey when nothing is picked and dark once a count above zero
     * is shown.
     */
    private var tvReightInfo: TextView? = null

    companion object {
        @JvmStatic
        fun startActivity(context: Context, totalRoomNumber: Int) {
            val intent = Intent(context, LieveInActivity::class.java)
            val activity = context as Activity
            intent.putExtra("selectRoomSize", totalRoomNumber)
            activity.startActivityForResult(intent, 1)
        }
    }

    private val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    private lateinit var adapter: LieveContractAdapter
    private var tvHeader: TextView? = null
    /**
     * The one list instance the adapter shows; loads clear and refill it in place rather than
     * replacing it.
     */
    private var list: MutableList<LieveInContract>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lieve_in)
        // A missing extra gives a cap of 0, so any single pick is over the cap and gets undone.
        totalRoomNumber = intent.getIntExtra("selectRoomSize", 0) * 2

        roomHistoryMap = HashMap()
        // putAll copies the entries, so later removals from the singleton map leave this snapshot
        // as it is.
        roomHistoryMap!!.putAll(ChoiseRoomType.getInstance().contractRoomMap)

        initAdapter()
    }

    private fun initAdapter() {
        list = mutableListOf()
        prester = LievePresenter(this)
        // The list is created first because the load callbacks clear and fill it.
        prester!!.loadLieveList()
        adapter = LieveContractAdapter(list)
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id == R.id.cflUpdate) {
                    UpdateLieveinfoActivity.startActivity(view.context, list!![position])

                } else if (view.id == R.id.llItemClick) {
                    // A picked row whose id is in contractMap is removed from both singleton maps;
                    // otherwise it is registered through putContract. The flag is flipped after
                    // either branch.
                    val isSelect = list!![position].isSelect
                    val contractMap = ChoiseRoomType.getInstance().contractMap
                    if (isSelect && contractMap.containsKey(list!![position].id)) {
                        //已经选中 且在contractMap 中
                        contractMap.remove(list!![position].id)
                        val contractRoomMap = ChoiseRoomType.getInstance().contractRoomMap
                        if (contractRoomMap.containsKey(list!![position].id))
                            contractRoomMap.remove(list!![position].id)
                    } else {
                        ChoiseRoomType.getInstance().putContract(list!![position].id)
                    }
                    list!!.get(position).isSelect = !isSelect

                    // getSelectList gives null when nothing is picked, so the else branch shows 0.
                    val selectList = getSelectList()
                    if (selectList != null) {
                        val selectListSize = selectList.size
                        // With a cap of 6, a seventh pick gives 7 > 6, so the flag is set back,
                        // the id leaves contractMap again and the header stays at its last count.
                        if (selectListSize > totalRoomNumber) {
                            // 已选那么多人不能再选了
                            list!!.get(position).isSelect = isSelect
                            contractMap.remove(list!![position].id)
                            ToastUtils.show(getString(R.string.every_room_max_person2))
                        } else {
                            getHeaderNavactonRoomText(selectListSize)
                        }
                    } else {
                        getHeaderNavactonRoomText(0)
                    }
                    // The confirm text turns grey again only here, because
                    // getHeaderNavactonRoomText only ever turns it dark.
                    var isEnabel = false
                    for (lieveInContract in list!!) {
                        if (lieveInContract.isSelect) {
                            isEnabel = true
                        }
                    }
                    if (!isEnabel) {
                        tvReightInfo!!.setTextColor(resources.getColor(R.color.tv_999999))
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // The header is built before tvReightInfo is set; this works only because its first count
        // is 0, which skips the tvReightInfo line in getHeaderNavactonRoomText.
        val headerView = getHeaderView()
        adapter.addHeaderView(headerView)
        // Footer row that opens the add-contact screen; the new contact comes back through
        // onActivityResult.
        val itemView = LayoutInflater.from(this@LieveInActivity).inflate(R.layout.lieve_in_footcontarct, null, false)
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AddLieveInInfoActivity.startActivity(this@LieveInActivity)
            }
        })
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        linearLayoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        adapter.addFooterView(itemView)
        recyclerView.adapter = adapter
        val reightView = LayoutInflater.from(this@LieveInActivity).inflate(R.layout.lieve_in_lieve_inreight, null, false)
        tvReightInfo = reightView.findViewById(R.id.tvReightInfo)
        tvReightInfo!!.setTextColor(resources.getColor(R.color.tv_999999))
        addReightView(reightView)
        mTvUititle.setText(getString(R.string.choise_lieve_person))
        reightView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val selectList = getSelectList()
                // Only this confirm path refuses to leave with no picks; back and top finish
                // commit whatever is picked.
                if (selectList == null || selectList.size == 0) {
                    ToastUtils.show("您还未选择入住人")
                    return
                }
                onDetory(selectList)
            }

        })
    }

    /**
     * The result code is set before anything else so it goes back with finish(). A non-null list
     * replaces the singleton contract list; with null the earlier list is kept and registered
     * again.
     */
    fun onDetory(list: List<LieveInContract>?) {
        setResult(1, Intent())//需要调用 在返回
        val contractList: MutableList<LieveInContract> = ChoiseRoomType.getInstance().getContractList()
        if (list != null) {
            contractList.clear()
            contractList.addAll(list)
        }
        val contractMap = ChoiseRoomType.getInstance().contractMap

        // Each id is its own key and value in contractMap, and its room entry comes back from the
        // onCreate snapshot if it had one.
        for (lieveInContract in contractList) {
            contractMap.put(lieveInContract.id, lieveInContract.id)
            if (roomHistoryMap!!.containsKey(lieveInContract.id)) {
                ChoiseRoomType.getInstance().contractRoomMap.put(lieveInContract.id, roomHistoryMap!![lieveInContract.id])
            }
        }
        finish()
    }

    /**
     * Leaving by the top button commits the current picks instead of dropping them.
     */
    override fun onTopFinishClick() {
        onDetory(getSelectList())
    }

    /**
     * 点击返回键需要附带数据
     */
    override fun onBackPressed() {
        onTopFinishClick()
    }

    override fun onErrorViewClick() {
        super.onErrorViewClick()
        // Retry from the error view runs the same load as onCreate.
        prester!!.loadLieveList()
    }

    private fun getHeaderView(): FrameLayout {
        val headerView = LayoutInflater.from(this).inflate(R.layout.lieve_in_header, null, false)
        val viewGroup: FrameLayout = headerView as FrameLayout
        // The header layout's root must be a FrameLayout whose first child is a TextView, or these
        // casts throw.
        tvHeader = viewGroup.getChildAt(0) as TextView?
        getHeaderNavactonRoomText(0)
        return viewGroup
    }

    override fun onLoadLieveListEmpty() {
        showSuccessView()
        if (emptyView1 == null)
            emptyView1 = findViewById(R.id.emptyView1)
        LogUtils.e("inflagute*******11111")
        if (emptyView1 != null) {
            emptyView1!!.setOnInflateListener(object : ViewStub.OnInflateListener {
                override fun onInflate(stub: ViewStub?, inflated: View?) {
                    LogUtils.e("inflagute*******")
                    isinfluat = true
                }
            })
            // The listener set above fires during the first inflate(), so later empty loads skip
            // the inflate and only change visibility.
            if (!isinfluat) {
                infaluatView = emptyView1!!.inflate()
                infaluatView!!.findViewById<View>(R.id.llAddLieveInfo).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        AddLieveInInfoActivity.startActivity(this@LieveInActivity)
                    }
                })
            }
            // Once inflated, a ViewStub passes this visibility on to the view that replaced it.
            emptyView1!!.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    override fun onLoadLieveListError() {
        showErrorView()
    }


    override fun onLoadLieveListSuccess(list: List<LieveInContract>) {
        showSuccessView()
        // Both views are null until the first empty load, so a first successful load only fills
        // the list.
        if (emptyView1 != null) {
            emptyView1!!.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        if (infaluatView != null) {
            infaluatView!!.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        // The incoming items are flagged before they are added, so the adapter never shows them
        // unmarked.
        this.list!!.clear()
        val selectLieveMap = ChoiseRoomType.getInstance().contractMap
        var selectSize = 0
        // Rows whose id is in contractMap are marked and counted; if the map holds more ids than
        // the cap, none are marked. Example: cap 4 and 2 known ids in the list show (2/4).
        if (selectLieveMap.size > 0 && selectLieveMap.size <= totalRoomNumber) {
            for (lieveContract in list) {
                LogUtils.e("***enter*****")
                if (selectLieveMap.containsKey(lieveContract.id)) {
                    selectSize += 1
                    lieveContract.isSelect = true
                }
            }
        } else {
            if (selectLieveMap.size == totalRoomNumber) {
                selectSize = totalRoomNumber
            }
        }
        getHeaderNavactonRoomText(selectSize)
        this.list!!.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns null rather than an empty list when nothing is picked; callers treat null as zero.
     */
    private fun getSelectList(): List<LieveInContract>? {
        var selectList: MutableList<LieveInContract>? = null
        for (lieveInContract in list!!) {
            if (lieveInContract.isSelect) {
                if (selectList == null) {
                    selectList = mutableListOf()
                }
                selectList.add(lieveInContract)
            }
        }
        return selectList
    }

    private fun getHeaderNavactonRoomText(smallRoomCount: Int) {
        // With 2 picks and 3 rooms this shows (2/6).
        val text = "请选择入住人（${smallRoomCount}/${totalRoomNumber})"
        if (smallRoomCount > 0)
            tvReightInfo!!.setTextColor(resources.getColor(R.color.tv_222222))
        tvHeader!!.setText(text)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new contact id under "resultData" counts as picked only while the picks are below the
        // cap; the reload then marks it through contractMap.
        if (requestCode == 8) {
            if (data != null) {
                val resultData = data.getStringExtra("resultData")
                var isSelect = 0
                for (lieveInContract in list!!) {
                    if (lieveInContract.isSelect) {
                        isSelect += 1
                    }
                }
                if (isSelect < totalRoomNumber)
                    ChoiseRoomType.getInstance().putContract(resultData)
                prester!!.loadLieveList()
            }
        } else if (resultCode == 7) {
            if (data != null) {
                val deleteId = data.getStringExtra("deleteId")
                if (!deleteId.isNullOrBlank()) {
                    var findLieveInContract: LieveInContract? = null
                    for (lieveInContract in list!!) {
                        LogUtils.e("DELETE String", lieveInContract.toString())
                        // The loop does not stop, so if ids repeat, the last match is the one
                        // removed.
                        if (lieveInContract.id == deleteId) {
                            findLieveInContract = lieveInContract
                        }
                    }
                    if (findLieveInContract != null)
                        list!!.remove(findLieveInContract)
                    // Deleting the last contact switches to the empty stub.
                    if (list!!.size == 0) {
                        onLoadLieveListEmpty()
                    }
                    // The deleted guest is also dropped from the shared contract list and picks so
                    // onDetory cannot return it and it counts no more when the list opens again.
                    ChoiseRoomType.getInstance().contractList.remove(findLieveInContract)
                    ChoiseRoomType.getInstance().contractMap.remove(deleteId)
                    adapter.notifyDataSetChanged()
                } else {
                    // A reply without deleteId must carry updateInfo, because the cast to a
                    // non-null type throws if the extra is missing.
                    val updateInfo = data.getSerializableExtra("updateInfo") as LieveInContract
                    if (updateInfo != null) {
                        // Only the four customer fields are copied, so the row keeps its isSelect
                        // state.
                        for (lieveInContract in list!!) {
                            if (lieveInContract.id == updateInfo.id) {
                                lieveInContract.customerId = updateInfo.customerId
                                lieveInContract.customerName = updateInfo.customerName
                                lieveInContract.customerPhone = updateInfo.customerPhone
                                lieveInContract.idCard = updateInfo.idCard
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
