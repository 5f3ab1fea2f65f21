/*
 * Shows an introduction pager of three guide images, with a title and subtitle for each page and a
 * row of indicator bars. onCreate binds the views, calls UserUtils.setFirstEnter, fills the image
 * list and attaches the adapter and page listener. A one-time layout listener then calls
 * onPageSelected(0) once the indicator row has real widths. Selecting a page widens its bar,
 * resets the other bars, shows tvEnter only on the last page and sets both texts. Tapping either
 * enter control starts MainActivity and finishes this activity.
 */
package com.cyrotor.chengduteam.base.start;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class IntudurceActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ViewPager vpIntudurce;
    LinearLayout ctvEnterMainActivity;
    TextView tvEnter;
    View view01;
    View view02;
    View view03;
    LinearLayout llBottomGridGoup;
    TextView tvBigTilte;
    TextView tvsmallTitle;

    private int defaultWidth;
    /**
     * Indexed by page position, so both arrays need an entry for every image in mImages, or
     * setIntuderceText throws ArrayIndexOutOfBoundsException.
     */
    String[] title = {"走出城市，沃野山川随心选", "想你所想，度假旅途花样多", "hey，很高兴遇到你"};
    String[] small = {"湖光or山色，想住哪里，一目了然", "游玩攻略，帮你整合打包", "旅行不止是走走看看，而是在地球仓enjoy时间"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intudurce);
        ButterKnife.bind(this);
        showSuccessView();
        hideTitle();
        UserUtils.getInstance().setFirstEnter();
        // Widths are 0 before layout, so the first selection waits for the first layout pass;
        // removing the listener keeps it from running on later layouts.
        llBottomGridGoup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onPageSelected(0);
                llBottomGridGoup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Must be filled before setAdapter, because the adapter's getCount and instantiateItem
        // read it.
        mImages = new ArrayList<>();

        mImages.add(R.mipmap.guid1);
        mImages.add(R.mipmap.guid2);
        mImages.add(R.mipmap.guid3);
        IntudurceActivity.PhotoAdapter photoAdapter = new IntudurceActivity.PhotoAdapter();
        vpIntudurce.setAdapter(photoAdapter);
        // A limit equal to the page count keeps all three pages alive, so each page view is
        // created once and not rebuilt on swipes.
        vpIntudurce.setOffscreenPageLimit(mImages.size());
        vpIntudurce.addOnPageChangeListener(this);
    }


    /**
     * Both callbacks are empty, so either button only closes the dialog.
     */
    private void showPrivacy() {
        AppPrivacyProtocolDialog pdialog = new AppPrivacyProtocolDialog(this);
        pdialog.setListener(new AppPrivacyProtocolDialog.OnButtonClick() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onDisAgree() {
            }
        });
        pdialog.showDialog();
    }


    public void onClick() {
        MainActivity.start(this);
        finish();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the last of the three pages, where the enter text becomes visible.
        if (position == 2) {
            tvEnter.setVisibility(View.VISIBLE);
        } else {
            tvEnter.setVisibility(View.INVISIBLE);
        }
        View childAt = llBottomGridGoup.getChildAt(0);
        // Read only on the first call, while bar 0 still has its laid-out width; later calls may
        // find bar 0 already widened.
        if (defaultWidth == 0) {
            defaultWidth = childAt.getWidth();
        }
        // 当前页的指示点加宽，其余恢复默认宽度
        for (int i = 0; i < llBottomGridGoup.getChildCount(); i++) {
            View view = llBottomGridGoup.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (position == i) {
                // Example: with bars laid out 10px wide, defaultWidth is 10, the selected bar gets
                // 30 and every other bar returns to 10.
                layoutParams.width = view.getWidth() * 3;
                view.setBackgroundResource(R.drawable.rect_guid_select);
            } else {
                layoutParams.width = defaultWidth;
                view.setBackgroundResource(R.drawable.rect_guid_normal);
            }
            view.setLayoutParams(layoutParams);
        }

        // Called last, so the texts change after the indicators; a position outside 0–2 throws
        // there.
        setIntuderceText(position);
    }

    private void setIntuderceText(int position) {
        tvBigTilte.setText(title[position]);
        tvsmallTitle.setText(small[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Bound by the binder to both enter controls; other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctvEnterMainActivity:
            case R.id.tvEnter:
                MainActivity.start(this);
                finish();
                break;
        }
    }


    private List<Integer> mImages;


    /**
     * Gives each page its own PhotoView and loads that page's image resource into it through Glide
     * with center crop. destroyItem removes the same view, and isViewFromObject matches by
     * identity because the page view itself is the key object.
     */
    private class PhotoAdapter extends PagerAdapter {


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(IntudurceActivity.this);
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            Glide.with(IntudurceActivity.this)
                    .load(mImages.get(position))
                    .apply(options)
                    .into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public int getCount() {
            // Page count follows mImages, which holds three images.
            return mImages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
