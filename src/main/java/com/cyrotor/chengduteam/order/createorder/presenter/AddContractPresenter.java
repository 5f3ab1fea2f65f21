/*
 * Builds and maintains the check-in guest section of the order form. It inflates the section into
 * a host container, renders one row per guest from the shared ChoiseRoomType singleton, and keeps
 * that singleton's guest-to-room and room-to-guests maps in step as guests are assigned, edited or
 * deleted. onAllViewCreateFinish must run first, since it stores the context and binds the views
 * that every other method uses. The host then calls setTotalRoomSize and onActivityDataHasChanged
 * to redraw, and forwards activity results to onAcitivtyResult. With two or more rooms, each row
 * opens a shared popup that lists the selected rooms; otherwise every guest goes to the first
 * selected room.
 */
package com.cyrotor.chengduteam.order.createorder.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType;
import com.cyrotor.chengduteam.my.updatelieveininfo.UpdateLieveinfoActivity;
import com.cyrotor.chengduteam.order.createorder.contract.LievePersonContract;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddContractPresenter implements LievePersonContract.Presenter {
    /**
     * Receives the navigation requests raised by onClick; the presenter does not start the guest
     * screen itself.
     */
    private LievePersonContract.View contractView;

    public AddContractPresenter(LievePersonContract.View contractView) {
        this.contractView = contractView;
    }

    /**
     * Set on each onAllViewCreateFinish call and used to inflate rows in onActivityDataHasChanged,
     * so that method needs this one to have run first.
     */
    private Context context;

    public void onAllViewCreateFinish(Context context, ViewGroup contractContainer) {
        this.context = context;
        // Inflation and binding happen only once; on later calls the existing views are reused,
        // but the context and the notice text are still refreshed. With attachToRoot true, inflate
        // returns the container, so ButterKnife binds from the container and finds the ids inside
        // the added layout.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.addcontractgroup, contractContainer, true);
            ButterKnife.bind(this, rootView);
        }
        initView(context);
    }
    public void initView(Context context) {
        // The leading space is a placeholder character that the icon span replaces at index 0.
        SpannableString spannableString = new SpannableString(" 完善入住人信息，可不用在前台办理登记。为确定您的入住顺利，请保证所填写项与入住人所持证件一致");
        ImageSpan span = new CustomImageSpan(context, R.drawable.drawable_infomation);
        // The range 0 to 1 covers just that first character, so the text starts right after the
        // icon.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAddContractInfo.setText(spannableString);
        // The filled guest frame stays hidden until onActivityDataHasChanged finds at least one
        // guest.
        cflAddContractPersoner.setVisibility(View.GONE);
    }

    @Override
    public void moveToLievePersonUi() {
       contractView.moveToLievePersonUi();
    }
    @BindView(R.id.cflAddContractPersoner)
    FrameLayout cflAddContractPersoner;
    @BindView(R.id.llContractItemGroup)
    LinearLayout llContractItemGroup;
    @BindView(R.id.addContractGroup)
    LinearLayout addContractGroup;
    @BindView(R.id.tvAddContractInfo)
    TextView tvAddContractInfo;
    /**
     * The empty-state prompt and the filled frame both lead, through the view, to the same guest
     * selection screen.
     */
    @OnClick({R.id.cflAddContractPersoner, R.id.addContractGroup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cflAddContractPersoner:
                LogUtils.e("************&&&&&&&&&&&&&");
                moveToLievePersonUi();
                break;
            case R.id.addContractGroup:
                LogUtils.e("********************");
                moveToLievePersonUi();
                break;
        }
    }
    /**
     * Stays null until the first onAllViewCreateFinish; the null check there keeps the layout from
     * being added to the container twice.
     */
    private View rootView;

    public void setTotalRoomSize(int totalRoomSize) {
        this.totalRoomSize = totalRoomSize;
    }

    /**
     * Defaults to 0, so until setTotalRoomSize is called, rows take the single-room path.
     */
    private int totalRoomSize;

    /**
     * Rebuilds every guest row from scratch and refills the room-to-guests map in the same pass,
     * so both follow the current guest list.
     */
    @SuppressLint("SetTextI18n")
    public void onActivityDataHasChanged() {
        // Old rows and separators are removed so that repeated calls do not stack duplicates.
        if (llContractItemGroup.getChildCount() > 0) {
            llContractItemGroup.removeAllViews();
        }
        List<LieveInContract> list = ChoiseRoomType.getInstance().getContractList();
        Map<String, List<LieveInContract>> roomIdForLieveMap = ChoiseRoomType.getInstance().getRoomLieveMap();
        // The room map is cleared here and refilled below from the guest-to-room map, which drops
        // the entries of guests who are no longer in the list.
        roomIdForLieveMap.clear();
        if (list != null && list.size() > 0) {
            addContractGroup.setVisibility(View.GONE);
            cflAddContractPersoner.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.add_contractpersoon_item, null, false);
                LieveInContract bean = list.get(i);
                LogUtils.e("****&&&&&dfjakjkfdjkf****"+bean.toString());
                setNormalContractInfo(i, view, bean);
                final View llChoiseRoomGroup = view.findViewById(R.id.llChoiseRoomGroup);
                final View parent = view.findViewById(R.id.choiseRoomGroup);
                final TextView showRoomInfo = view.findViewById(R.id.choiseRoom);
                final TextView showRoomInfo2;
                // Two or more rooms: each row shows a room picker, and its click handler reads the
                // guest at finalI from the list when the row is tapped.
                if (totalRoomSize >= 2) {
                    parent.setVisibility(View.VISIBLE);
                    showRoomInfo2 = showRoomInfo;
                    final int finalI = i;
                    llChoiseRoomGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopView(showRoomInfo, parent, list.get(finalI));
                        }
                    });
                } else {
                    // Single-room path: this reads index 0, so it needs at least one entry in the
                    // selected-room list. Every guest is assigned to that room in both maps, and
                    // the contains check keeps a guest from appearing twice in that room's list.
                    showRoomInfo2 = showRoomInfo;
                    TextView showLieveInfo = view.findViewById(R.id.tvLieveInfo);
                    parent.setVisibility(View.GONE);
                    List<RoomDetailBean> selectRoomList = ChoiseRoomType.getInstance().getSelectRoomMap();
                    showLieveInfo.setText("入住房间：" + selectRoomList.get(0).getRoom().getNumber());
                    Map<String, List<LieveInContract>> roomIdForLieveMap_Main = ChoiseRoomType.getInstance().getRoomLieveMap();
                    Map<String, RoomDetailBean> contractRoomMap = ChoiseRoomType.getInstance().getContractRoomMap();
                    contractRoomMap.put(bean.getId(), selectRoomList.get(0));
                    if (roomIdForLieveMap_Main.containsKey(selectRoomList.get(0).getRoom().getId())) {
                        List<LieveInContract> contractList = roomIdForLieveMap_Main.get(selectRoomList.get(0).getRoom().getId());
                        if (!contractList.contains(bean)) {
                            contractList.add(bean);
                        }
                    } else {
                        List<LieveInContract> contractList = new ArrayList<>();
                        contractList.add(bean);
                        roomIdForLieveMap_Main.put(selectRoomList.get(0).getRoom().getId(), contractList);
                    }
                }
                llContractItemGroup.addView(view);
                LogUtils.e("addView****");
                // A separator goes only between rows, so three guests give row, line, row, line,
                // row.
                if (i != list.size() - 1) {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.lineview, null, false);
                    llContractItemGroup.addView(view1);
                }
                LogUtils.e("roomId****000000000000*********");
                // A guest with a recorded room gets its row labelled with the room number and is
                // filed under that room id. A guest without one is left out of the room map, and
                // its picker keeps its default text.
                Map<String, RoomDetailBean> contractRoomMap = ChoiseRoomType.getInstance().getContractRoomMap();
                if (contractRoomMap.containsKey(bean.getId())) {
                    RoomBean roomBean = contractRoomMap.get(bean.getId()).getRoom();
                    showRoomInfo2.setText(roomBean.getNumber());
                    LogUtils.e("roomId****222222*********" + roomBean.getId());
                    if (roomIdForLieveMap.containsKey(roomBean.getId())) {
                        LogUtils.e("roomId****33333*********" + roomBean.getId());
                        List<LieveInContract> contracts = roomIdForLieveMap.get(roomBean.getId());
                        if (!contracts.contains(bean)) {
                            LogUtils.e("roomId****44444444*********" + roomBean.getId());
                            contracts.add(bean);
                        }
                    } else {
                        LogUtils.e("roomId****5555555*********" + roomBean.getId());
                        List<LieveInContract> contracts = new ArrayList<>();
                        if (!contracts.contains(bean)) {
                            LogUtils.e("roomId****66666666*********" + roomBean.getId());
                            contracts.add(bean);
                        }
                        LogUtils.e("roomId****77777777*********" + roomBean.getId());

                        roomIdForLieveMap.put(roomBean.getId(), contracts);
                    }
                }
                // The edit button opens the edit screen for this guest; the result comes back
                // through onAcitivtyResult.
                view.findViewById(R.id.flUpdateListener).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpdateLieveinfoActivity.startActivity(v.getContext(), bean);
                    }
                });
            }
        } else {
            addContractGroup.setVisibility(View.VISIBLE);
            cflAddContractPersoner.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the name, phone and ID card lines. The guest label is one-based, so index 0 is shown
     * as guest 1.
     */
    @SuppressLint("SetTextI18n")
    private void setNormalContractInfo(int i, View view, LieveInContract bean) {
        TextView showLieveInName = view.findViewById(R.id.tvName);
        if (showLieveInName == null) {
            LogUtils.e("tvNamenulll", "null*****");
        }
        showLieveInName.setText("入住人" + (i + 1) + "：" + bean.getCustomerName());

        TextView showPhone = view.findViewById(R.id.tvPhone);
        showPhone.setText("手机号码：" + bean.getCustomerPhone());
        TextView showIdNumber = view.findViewById(R.id.tvIdNumber);
        showIdNumber.setText("身份证号：" + bean.getIdCard());
    }

    /**
     * Removes the first guest whose id matches, then redraws; an unknown id or an empty list
     * leaves everything unchanged.
     */
    public void onDeleteReservation(String id) {
        int deleteIndex = -1;
        List<LieveInContract> list = ChoiseRoomType.getInstance().getContractList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LieveInContract lieveInContract = list.get(i);
                if (lieveInContract.getId().equals(id)) {
                    deleteIndex = i;
                    break;
                }
            }
        }
        if (deleteIndex != -1) {
            list.remove(deleteIndex);
            // The redraw walks only the remaining guests, so the deleted guest is not put back
            // into the room map, even though its guest-to-room entry is removed only afterwards.
            onActivityDataHasChanged();
            LogUtils.e("roomId&&&&info delete", id);
            Map<String, RoomDetailBean> contractRoomMap = ChoiseRoomType.getInstance().getContractRoomMap();
            if (contractRoomMap.get(id) != null) {
                contractRoomMap.remove(id);
            }
        }
    }

    /**
     * A non-empty deleteId means the edit screen deleted the guest; otherwise the updateInfo extra
     * is taken as the edited guest.
     */
    public void onAcitivtyResult(Intent data) {
        String deleteId = data.getStringExtra("deleteId");
        if (!TextUtils.isEmpty(deleteId)) {
            onDeleteReservation(deleteId);
        } else {
            LieveInContract serializableExtra = (LieveInContract) data.getSerializableExtra("updateInfo");
            updateContractInfo(serializableExtra);
        }
    }

    /**
     * Copies only the name, phone and ID card onto the matching guest in place, so that object
     * keeps its room assignments. It redraws only when an id matched, and a null extra shows a
     * retry toast.
     */
    private void updateContractInfo(LieveInContract serializableExtra) {
        List<LieveInContract> list = ChoiseRoomType.getInstance().getContractList();
        int index = -1;
        if (serializableExtra != null) {
            for (int i = 0; i < list.size(); i++) {
                LieveInContract lieveInContract = list.get(i);
                if (lieveInContract.getId().equals(serializableExtra.getId())) {
                    index = i;
                    lieveInContract.setCustomerName(serializableExtra.getCustomerName());
                    lieveInContract.setCustomerPhone(serializableExtra.getCustomerPhone());
                    lieveInContract.setIdCard(serializableExtra.getIdCard());
                    break;
                }
            }
            if (index != -1) {
                onActivityDataHasChanged();
            }
        } else {
            ToastUtils.show("修改失败，请重试");
        }
    }

    /**
     * Created by the first showPopView and reused for every row after that, so its width is the
     * width of the first row's picker.
     */
    private View popwindoView;
    private PopupWindow showWindow;

    public void showPopView(final TextView showRoomInfo, final View parent, LieveInContract bean) {
        if (showWindow == null) {
            popwindoView = LayoutInflater.from(showRoomInfo.getContext()).inflate(R.layout.show_room_type, null, false);
            showWindow = new PopupWindow(popwindoView, parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        LogUtils.e("viewHeight***", parent.getHeight() + "");
        addItem(bean, popwindoView, showRoomInfo);
        // A y offset of minus the picker's height makes the popup start at the picker's top edge,
        // so it covers the picker; for example, a 48 px tall picker gets an offset of -48.
        showWindow.showAsDropDown(parent, 0, -parent.getHeight());
        // The picker is hidden while the popup is open and shown again by the dismiss listener,
        // which is replaced on each call.
        parent.setVisibility(View.INVISIBLE);
        showWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                parent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebuilds the popup contents for one guest: a header, then one entry per selected room, in
     * list order.
     */
    private void addItem(final LieveInContract bean, final View view, final TextView showRoomInfo) {
        ChoiseRoomType choiseRoomType = ChoiseRoomType.getInstance();
        final Map<String, RoomDetailBean> contractKey = choiseRoomType.getContractRoomMap();
        LogUtils.e("contractKey*******first**00****" + contractKey.hashCode());
        final List<RoomDetailBean> list = choiseRoomType.getSelectRoomMap();
        ((LinearLayout) view).removeAllViews();
        ((LinearLayout) view).addView(LayoutInflater.from(view.getContext()).inflate(R.layout.select_room_top, null, false));
        LogUtils.e("contractKey*******first**77****" + contractKey.hashCode() + "&&" + bean.getId());
        for (int i = 0; i < list.size(); i++) {
            TextView inflate = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.tv_choise_room_type, null, false);
            inflate.setText(list.get(i).getRoom().getNumber());
            final int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("roomId****888888888*********");
                    String contractIdKey = bean.getId();
                    Map<String, List<LieveInContract>> roomIdForLieveMap = ChoiseRoomType.getInstance().getRoomLieveMap();
                    String roomIdKey = list.get(finalI).getRoom().getId();
                    // To move a guest, this first detaches it from its previous room in both maps
                    // and then files it under the chosen room, so the guest is listed under only
                    // one room at a time.
                    RoomDetailBean removeBean = contractKey.get(contractIdKey);
                    if (removeBean != null) {
                        contractKey.remove(contractIdKey);
                        LogUtils.e("roomId****999999999999*********");
                        if (roomIdForLieveMap.containsKey(removeBean.getRoom().getId())) {
                            List<LieveInContract> contracts = roomIdForLieveMap.get(removeBean.getRoom().getId());
                            if (contracts.contains(bean)) {
                                contracts.remove(bean);
                            }
                        }
                    }
                    if (roomIdForLieveMap.containsKey(roomIdKey)) {
                        List<LieveInContract> contracts = roomIdForLieveMap.get(roomIdKey);
                        if (!contracts.contains(bean)) {
                            contracts.add(bean);
                        }
                    } else {
                        List<LieveInContract> contracts = new ArrayList<>();
                        contracts.add(bean);
                        roomIdForLieveMap.put(roomIdKey, contracts);
                    }
                    // Records the new room for the guest, updates the row label and closes the
                    // popup, which also restores the picker through the dismiss listener.
                    contractKey.put(contractIdKey, list.get(finalI));
                    showRoomInfo.setText(list.get(finalI).getRoom().getNumber());
                    showWindow.dismiss();

                }
            });
            ((LinearLayout) view).addView(inflate);

        }


    }


    /**
     * Draws the notice icon centred on the text line rather than sitting on the baseline.
     */
    private class CustomImageSpan extends ImageSpan {
        private int ALIGN_FONTCENTER = 2; //常量表示文字的基准线位于文字的正中央

        public CustomImageSpan(Context context, int res_id) {
            super(context, res_id);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            int transY;
            //获得文字的指标，因为TextView可以在初始化的时候就设置属性，所以是可以通过paint来获取文本的指标的
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();//获取了画笔的文本指标对象
            // The text centre is the baseline plus the mean of descent and ascent, and subtracting
            // half the drawable's bottom bound gives the icon's top. For example, with y 40,
            // ascent -30, descent 8 and bottom 20: (40+8+40-30)/2 - 10 = 19. Integer division
            // rounds odd sums down.
            transY = ((y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - drawable.getBounds().bottom / 2);//图片底部位置 = （文本基准线 + 文本描述距基准线距离 + 文本基准线 + 文本顶处距基准线距离）/2 - 图片高度 / 2
            // Translating, drawing and then restoring keeps the shift from affecting anything
            // drawn after the span.
            canvas.translate(x, transY);//利用translate移动画布到特定位置，以便进行绘制操作
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
