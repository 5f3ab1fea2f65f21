/*
 * Fills a room detail view from a RoomDetailBean: area, style and remark text, a wrapping row of
 * service icons and a vertical list of room pictures. setData rebuilds both containers on every
 * call and then notifies the optional listener. The width of each service cell is worked out once
 * in the constructor.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.RoomDetailBean;
import com.cyrotor.chengduteam.homepage.child.hotel.bean.ServicesBean;
import com.cyrotor.chengduteam.utils.GlideImgManager;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.cyrotor.chengduteam.view.AutoLinefeedLayout;
import com.cyrotor.chengduteam.view.ResizableImageView;

import java.util.List;

public class RoomInfoHolder {

    private View view;
    private Context context;
    private onRoomDetailShowSuccess onRoomDetailShowSuccess;
    TextView tvMianji;
    TextView tvStyle;
    TextView tvRamark;
    AutoLinefeedLayout parent;
    LinearLayout hotelRoomGroup;
    /**
     * Holds a quarter of the screen width, used as the width of each service cell.
     */
    private int screenWidth;

    public void setOnRoomDetailShowSuccess(RoomInfoHolder.onRoomDetailShowSuccess onRoomDetailShowSuccess) {
        this.onRoomDetailShowSuccess = onRoomDetailShowSuccess;
    }

    public RoomInfoHolder(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.hotel_text_and_image, null, false);
        ButterKnife.bind(this, view);
        this.context = context;
        // Example: a screen 1080 px wide gives service cells 270 px wide, so four fit on one line.
        screenWidth = MoblieInfoUtils.getScreenWidth(UIUtils.getContext()) / 4;
    }

    public View getView() {
        return view;
    }
    public void setData(RoomDetailBean bean) {
        tvMianji.setText("面积：" + bean.getRoom().getArea()+" m²");
        tvStyle.setText("风格：" + bean.getRoom().getStyle());
        tvRamark.setText(bean.getRoom().getMark());
        final List<ServicesBean> services = bean.getServices();
        // Both containers are cleared before they are refilled, so calling setData again does not
        // add a second set of items.
        parent.removeAllViews();
        for (int i = 0; i < services.size(); i++) {
            // Inflating against parent without attaching it gives the cell non-null layout params
            // of the parent's type, whose width is then replaced.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.room_glide, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = screenWidth;
            ImageView iconView = view.findViewById(R.id.ivIcon);
            TextView textView = view.findViewById(R.id.ivIconName);
            GlideImgManager.glideLoaderLocal(services.get(i).getIcon(), iconView);
            textView.setText(services.get(i).getName());
            view.setLayoutParams(layoutParams);
            parent.addView(view);
        }

        hotelRoomGroup.removeAllViews();
        // The room introduction is parsed into an array of picture URLs; when the result is null,
        // no pictures are added.
        String[] picURL = JsonUtils.parseServerjsoon(bean.getRoom().getRoomIntroduce());
        if (picURL != null) {
            for (int i = 0; i < picURL.length; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.product_pic_title_item2, null, false);
                ResizableImageView imageView = view.findViewById(R.id.ivContent);
                // The thumbnail of 0.1 shows a preview at a tenth of the size while the full image
                // loads.
                Glide.with(context).load(picURL[i])
                        .thumbnail(0.1f).into(imageView);
                hotelRoomGroup.addView(view);
            }
        }

        // The callback runs after all views are added, while the images may still be loading.
        if (onRoomDetailShowSuccess != null) {
            onRoomDetailShowSuccess.onRoomShowSuccess();
        }
    }

    private void setImageView(String url) {
        View view = LayoutInflater.from(context).inflate(R.layout.room_pic_type, null, false);
        ImageView imageView = view.findViewById(R.id.ivRoomPic);
        GlideImgManager.glideLoader(url, imageView);
    }

    /**
     * Implemented by callers that need to know when setData has finished filling the views.
     */
    public interface onRoomDetailShowSuccess {
        void onRoomShowSuccess();
    }
}
