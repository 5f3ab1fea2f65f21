/*
 * Runs one high-accuracy location request through the AMap SDK and passes a successful fix to a
 * callback supplied by the caller. The SDK client and its option object are created on the first
 * call and kept for later calls. A successful fix is also copied as text into the shared static
 * LocationInfo coordinates before the callback runs.
 */
package com.cyrotor.chengduteam.amap.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyrotor.chengduteam.location.LocationInfo;
import com.cyrotor.chengduteam.utils.LogUtils;

public class LocationClient {

    /**
     * Created on the first getMyLocation call with that call's Context and reused afterwards, so
     * Contexts passed to later calls are not used for it.
     */
    private AMapLocationClient mapLocationClient = null;
    private AMapLocationClientOption mLocationOptions = null;

    public void getMyLocation(Context context, final LocationClientSuccess listener) {
        // 获取到客户端对象
        if (mapLocationClient == null)
            mapLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        if (mLocationOptions == null)
            mLocationOptions = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOptions.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取最近精度最高的一次定位结果
        mLocationOptions.setOnceLocationLatest(true);

        //设置是否需要显示地址信息
        mLocationOptions.setNeedAddress(true);

        mLocationOptions.setOnceLocationLatest(true);
        //设置定位监听，定位成功后保存经纬度并停止定位
        mapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    LogUtils.e("请定位成功" + aMapLocation.getAddress());
                    // Appending an empty string turns the double into its decimal text.
                    LocationInfo.LATITUDE = aMapLocation.getLatitude() + "";
                    LocationInfo.LONGITUDE = aMapLocation.getLongitude() + "";
                    listener.onLocationSuccess(aMapLocation);
                }
                // Stops updates whether or not the fix succeeded, so on a null result or a nonzero
                // error code the callback never fires.
                mapLocationClient.stopLocation();
            }
        });
        //给定位客户端对象设置定位参数
        mapLocationClient.setLocationOption(mLocationOptions);
        //启动定位
        mapLocationClient.startLocation();
    }
    public interface LocationClientSuccess {
        void onLocationSuccess(AMapLocation aMapLocation);
    }
}
