/*
 * Loads images into ImageViews with Glide. Each call builds its own RequestOptions with centerCrop
 * and placeholder and error drawables, and requests a thumbnail at 0.1 of full size. The
 * glideLoader variants accept server-relative paths and prefix Config.BASE_URL, while the plice
 * and local variants hand the value to Glide as is. All requests are tied to UIUtils.getContext()
 * rather than to the ImageView's context.
 */
package com.cyrotor.chengduteam.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.Config;

public class GlideImgManager {
    public static void glideLoader(String url, ImageView imageview) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(R.drawable.evaluate_place_holder)
                .error(R.drawable.evaluate_place_holder);
        if (!TextUtils.isEmpty(url)) {
            // Any URL containing "http" anywhere is loaded as is; otherwise a path such as
            // "/img/a.png" becomes Config.BASE_URL + "/img/a.png".
            if (url.contains("http")) {
                Glide.with(UIUtils.getContext()).load(url).apply(requestOptions).thumbnail(0.1f).into(imageview);
            } else {
                Glide.with(UIUtils.getContext()).load(Config.BASE_URL + url).thumbnail(0.1f).apply(requestOptions).into(imageview);

            }
        } else {
            // For a null or empty url the default placeholder drawable is loaded directly, without
            // the options above.
            Glide.with(UIUtils.getContext()).load(R.drawable.evaluate_place_holder).thumbnail(0.1f).into(imageview);
        }
    }

    /**
     * The errorId drawable serves as both placeholder and error image.
     */
    public static void pliceHolder(String url, ImageView imageview, int errorId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(errorId)
                .error(errorId);
        Glide.with(UIUtils.getContext()).load(url).thumbnail(0.1f).apply(requestOptions).into(imageview);

    }

    public static void pliceCircleHolder(String url, ImageView imageview, int errorId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(errorId)
                .error(errorId);
        // Adds a CircleCrop bitmap transformation to the options already set up with centerCrop.
        requestOptions.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(UIUtils.getContext()).load(url).thumbnail(0.1f).apply(requestOptions).into(imageview);

    }
    public static void glideLoaderLocal(String url, ImageView imageview) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(R.drawable.evaluate_place_holder)
                .error(R.drawable.evaluate_place_holder);
        Glide.with(UIUtils.getContext()).load(url).thumbnail(0.1f).apply(requestOptions).into(imageview);

    }

    /**
     * The resource id is both the image to load and the placeholder; only a load error falls back
     * to evaluate_place_holder.
     */
    public static void glideLoaderLocal(int url, ImageView imageview) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(url)
                .error(R.drawable.evaluate_place_holder);
        Glide.with(UIUtils.getContext()).load(url).thumbnail(0.1f).apply(requestOptions).into(imageview);

    }

    public static void glideLoader(String url, ImageView imageview, int transType) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(R.drawable.evaluate_place_holder)
                .error(R.drawable.evaluate_place_holder);
        // transType 0 uses GlideCircleTransform, 1 uses GlideCircleRTransform with 5, and any
        // other value keeps only centerCrop.
        if (transType == 0) {
            requestOptions.transform(new GlideCircleTransform(UIUtils.getContext()));
        } else if (1 == transType) {
            requestOptions.transform(new GlideCircleRTransform(UIUtils.getContext(), 5));
        }
        if (!TextUtils.isEmpty(url)) {
            // Unlike the two-argument glideLoader, only URLs that start with "http" skip the
            // BASE_URL prefix.
            if (url.startsWith("http")) {
                Glide.with(UIUtils.getContext()).load(url).apply(requestOptions).thumbnail(0.1f).into(imageview);
            } else {
                Glide.with(UIUtils.getContext()).load(Config.BASE_URL + url).thumbnail(0.1f).apply(requestOptions).into(imageview);

            }
        } else {
            // Here the empty case still applies the options, so the chosen transformation also
            // shapes the placeholder drawable.
            Glide.with(UIUtils.getContext()).load(R.drawable.evaluate_place_holder).thumbnail(0.1f).apply(requestOptions).into(imageview);
        }
    }
}
