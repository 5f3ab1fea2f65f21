/*
 * Offers a bottom-sheet chooser for driving directions to a stored point, and launches the chosen
 * map app with them. A caller builds it with a Context, registers an onNavactionClick listener,
 * then calls showDialog with the destination. The dialog reports the user's pick as type 1 or 2,
 * and the listener is expected to call navactioByAmap or navactionByBdMap. Both of those read the
 * latLng saved by showDialog. Package checks decide which options the dialog shows and whether
 * Amap opens natively or through its web page.
 */
package com.cyrotor.chengduteam.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.cyrotor.chengduteam.R;

import java.util.List;

public class AmapUtils {
    /**
     * Created on the first showDialog call and then reused, so its option visibility reflects the
     * apps installed at that first call.
     */
    private BottomDialog dialog;
    private Context context;
    private final String AMAP_PACKAGE = "com.autonavi.minimap";
    private final String BAIDUMAP_PACKAGE = "com.baidu.BaiduMap";
    private final String TENXUNMAP_PACKAGE = "com.tencent.map";
    private onNavactionClick navactionClick;

    public AmapUtils(Context context) {
        this.context = context;
    }

    /**
     * Scans the full list of installed packages for an exact name match; a null or empty list
     * yields false.
     */
    public boolean getlocalMapUtils(String packgeName) {

        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null && packageInfos.size() > 0) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(packgeName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInstallAmap() {
        return isInstalled(AMAP_PACKAGE);
    }

    public boolean isInstallBaiduMap() {
        return isInstalled(BAIDUMAP_PACKAGE);
    }

    public boolean isInstallTenXunMap() {
        return getlocalMapUtils(TENXUNMAP_PACKAGE);
    }

    /**
     * Looks up one package directly; PackageManager throws NameNotFoundException when it is
     * absent, which is logged and turned into false.
     */
    public boolean isInstalled(String packageName) {
        try {
            PackageInfo amapPackageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            if (null != amapPackageInfo) return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Must run before either navigation method, since they read the latLng stored here; a later
     * call replaces the destination while reusing the same dialog.
     */
    public void showDialog(LatLng latLng) {
        if (dialog == null) {

            dialog = new BottomDialog(context);
        }
        this.latLng = latLng;
        dialog.show();
    }

    /**
     * The Baidu path converts this point through GCJ2BD, while both Amap paths pass it unchanged.
     */
    private LatLng latLng;

    public void navactionByBdMap() {

        Intent intent = new Intent();
        // Baidu gets converted coordinates, matching the coord_type=bd09ll parameter in the URI
        // below.
        LatLng bdLatlng = GCJ2BD(latLng);
        // The intent carries only a baidumap URI and no explicit package, so the system resolves
        // it by scheme; if nothing handles it, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse("baidumap://map/direction?destination=" + bdLatlng.latitude + "," + bdLatlng.longitude + "&coord_type=bd09ll&mode=driving&src=andr.companyName.com.example.app"));
        context.startActivity(intent);

        // Logs the unconverted point, so these numbers differ from the ones in the launched URI.
        LogUtils.e("TAG **** MAPCORVER******" + latLng.latitude + "*****" + latLng.longitude + "******baidumap://map/direction?destination=" + latLng.latitude + "," + latLng.longitude + "&coord_type=gcj02&mode=driving&src=andr.companyName.com.example.app");

    }

    public void navactioByAmap() {
        // Native route when Amap is installed, otherwise the Amap web navigation page.
        if (isInstallAmap()) {
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap")
                    .append("&lat=").append(latLng.latitude)
                    .append("&lon=").append(latLng.longitude)
                    .append("&dev=").append(0)
                    .append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Restricting the intent to the Amap package keeps the androidamap URI from resolving
            // to another app.
            intent.setPackage(AMAP_PACKAGE);
            context.startActivity(intent);

        } else {

            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            // The web URL lists longitude before latitude, the reverse order of the native URI's
            // lat and lon parameters.
            it.setData(Uri.parse("http://uri.amap.com/navigation?to=" + latLng.longitude + "," + latLng.latitude + ",&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0"));
            context.startActivity(it);

        }
    }

    public void setNavactionClick(onNavactionClick navactionClick) {
        this.navactionClick = navactionClick;
    }

    public interface onNavactionClick {
        void onNavactionClick(int type);
    }

    /**
     * Full-screen dialog with its content at the bottom; which options it shows is decided once,
     * in the constructor, from the installed apps.
     */
    private class BottomDialog extends Dialog {
        private View view;

        public BottomDialog(Context context) {
            super(context, R.style.mydialog);
            view = LayoutInflater.from(context).inflate(R.layout.amap_dialog_item, null, false);
            setContentView(view);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width and height MATCH_PARENT make the window cover the screen, so taps outside the
            // options land on dialog_root and reach its dismissing listener.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            initView();

        }


        private void initView() {
            TextView tvUserAmap = view.findViewById(R.id.tvUserAmap);
            TextView tvBaiDuAmap = view.findViewById(R.id.tvBaiDuAmap);
            View line = view.findViewById(R.id.viewAmapBottomLine);

            // Both options start hidden and are revealed per installed app, so the layout's
            // default visibility does not matter.
            tvBaiDuAmap.setVisibility(View.GONE);
            tvUserAmap.setVisibility(View.GONE);
            if (isInstallBaiduMap()) {
                tvBaiDuAmap.setVisibility(View.VISIBLE);
            }

            // The divider appears only alongside the Baidu option.
            if (tvBaiDuAmap.getVisibility() == View.GONE) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            if (isInstallAmap()) {
                tvUserAmap.setVisibility(View.VISIBLE);
            }
            // With no map app installed, still offer the Amap option (falls back to the web page)
            if (tvBaiDuAmap.getVisibility() == View.GONE && tvUserAmap.getVisibility() == View.GONE) {
                tvUserAmap.setVisibility(View.VISIBLE);
            }


            // Type 1 means Amap; the listener is optional and the dialog closes either way.
            tvUserAmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (navactionClick != null) {
                        navactionClick.onNavactionClick(1);
                    }
                    dismiss();
                }
            });
            // Type 2 means Baidu; the dialog closes even when no listener is set.
            tvBaiDuAmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (navactionClick != null) {
                        navactionClick.onNavactionClick(2);
                    }
                    dismiss();
                }
            });
            view.findViewById(R.id.cCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Taps on the full-screen root close the dialog, just like the cancel button.
            findViewById(R.id.dialog_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }


    }

    // Converts GCJ-02 coordinates to Baidu's BD-09 system
    private LatLng GCJ2BD(LatLng latLng) {
        // Treats longitude and latitude as x and y and converts them to radius z and angle theta.
        // It nudges the radius by a sine of latitude and the angle by a cosine of longitude,
        // converts back, then adds fixed offsets of 0.0065 to longitude and 0.006 to latitude.
        double pi = 3.141592653589793;
        double gg_lat = latLng.latitude;
        double gg_lng = latLng.longitude;
        double x = gg_lng, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }
}
