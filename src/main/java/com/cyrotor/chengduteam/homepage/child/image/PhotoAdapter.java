/*
 * Pager adapter for a looping image gallery: it reports a hundred times the image count, maps each
 * position back to an image by modulo, and loads that image into a new PhotoView that is removed
 * when the page is destroyed.
 */
package com.cyrotor.chengduteam.homepage.child.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoAdapter extends PagerAdapter {
    private List<String> mImages;
    private Context mContext;

    public PhotoAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        Glide.with(mContext).load(mImages.get(position%mImages.size())).into(photoView);
        container.addView(photoView);
        return photoView;    }

    @Override
    public int getCount() {
        // With 3 images there are 300 pages, and page 4 shows image 4 % 3 = 1; an empty list gives
        // 0 pages.
        return mImages.size()*100;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
