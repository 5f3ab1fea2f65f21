/*
 * Configures a WebView and connects it with its page in both directions. Outgoing,
 * setWevViewInfoData passes the hotel id, date and room count to page scripts through javascript:
 * URLs. Incoming, the page calls methods on the object exposed as linkAndroid, and sendMessage
 * parses its room string into EventHotelBean objects posted on the default EventBus. normalData is
 * shared state: it is the current date string, used both in the duplicate key and in the parameter
 * string returned to the page. Both directions read getHid from the static
 * ProductDetail.productBean.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrotor.chengduteam.homepage.child.hotel.bean.EventHotelBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class WebViewHelper {
    private WebView webView;
    private String normalData;

    public WebViewHelper( WebView webView, String normalData ){
        this.webView = webView;
        this.normalData = normalData;
        setWebViewSetting();
    }



    private void setWebViewSetting(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        //保存表单密码
        webSettings.setSaveFormData(true);
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setDomStorageEnabled(true);

        // Mixed content mode is available from API 21. Compatibility mode lets an https page load
        // some http resources, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Text zoom is fixed at 100 so that the system font size setting does not rescale the page
        // text.
        webSettings.setTextZoom(100);
        // The page reaches WebInterface as window.linkAndroid, and only methods marked
        // @JavascriptInterface can be called from it.
        webView.addJavascriptInterface(new WebInterface(), "linkAndroid");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // ResizeImages shrinks any image wider than the body to the body width. The first
                // loadUrl only defines the function and the second runs it, so their order
                // matters.
                String js = "javascript:function ResizeImages() {"
                        + "var myimg,oldwidth;"
                        + "var maxwidth = document.body.clientWidth;"
                        + "for(i=0;i <document.images.length;i++){"
                        + "myimg = document.images[i];"
                        + "if(myimg.width > maxwidth){"
                        + "oldwidth = myimg.width;"
                        + "myimg.width = maxwidth;"
                        + "}" + "}" + "}";
                view.loadUrl(js);
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    /**
     * 设置WebView 的数据
     * @param date
     * @param number
     */
    public void setWevViewInfoData(String date,String number){
        // The date is stored before the null check, so it affects the duplicate check and
        // sendMethodParmer even when no script is sent.
        this.normalData = date;
        LogUtils.e("data*****", date + "****" + number);
        if ( ProductDetail.productBean == null ){
            return;
        }
        // This event is posted with click tag -1 and entry disabled, before the page is asked for
        // new data and so ahead of any event that sendMessage raises in reply.
        EventHotelBean h = new EventHotelBean();
        h.setRoomClick(false);
        h.setCanEnter(false);
        h.setClickTag(-1);
        EventBus.getDefault().post(h);

        //更新宾馆id
        String js = "javascript:checkHotelId('" + ProductDetail.productBean.getHid() + "')";
        webView.loadUrl(js);
        //更新日期
        js = "javascript:checkRoomDate('" + date + "')";
        webView.loadUrl(js);
        //更新房间数据
        js = "javascript:checkroomNum('" + number + "')";
        webView.loadUrl(js);
    }




    /**
     * JS交互方法
     */
    private class WebInterface {
        /**
         * This holds the key of the last handled message, which is data followed by normalData; a
         * message with the same key is dropped.
         */
        private String tempHistory = "-1@343";
        private boolean isFirstLoad = true;
        @JavascriptInterface
        public void consoleData(String data) {
            LogUtils.e("webView sendMessage froma WEB", data);
        }



        /**
         * The page calls this on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        public void sendMessage(final String data) {
            // data 房间数据
            EventHotelBean h = new EventHotelBean();
            h.setRoomClick(false);
            h.setCanEnter(true);
            // This event is posted on every call, before the duplicate check, with tag -11 and
            // entry enabled.
            h.setClickTag(-11);
            EventBus.getDefault().post(h);
           // The current date is appended, so the same data after a date change still counts as
           // new. For example, data "x" with normalData "d" gives the key "xd".
           if ( ( data + normalData ).equals(tempHistory) ){
                return;
           }
            LogUtils.e( "请webView sendMessage next" , data );
            tempHistory = data + normalData;

            // There are three outcomes. Data starting with "000" posts tag 1, other non-empty data
            // posts tag 2 with its room list, and empty data or the literal "null" posts tag 3.
            if ( !TextUtils.isEmpty(data) && !data.equals("null") ){
                if ( !data.startsWith("000") ){
                    EventHotelBean h11 = new EventHotelBean();
                    h11.setClickTag(2);
                    h11.setCanEnter(true);
                    //发送房间信息的集合
                    if ( data.contains(",") ){
                        //说明是多房间
                        String [] datas = data.split(",");
                        // Each comma-separated item is date_roomId. For example, "a_1,b,c_3" adds
                        // dates a and c, ids 1 and 3, and a room number of 2, because "b" has no
                        // underscore and is skipped.
                        int roomCount = 0;
                        for ( int index = 0 ; index < datas.length ; index ++ ){
                            //日期_房间id
                            String text = datas[index];
                            String roomdata [] = text.split("_");
                            if ( roomdata.length < 2 ){
                                continue;
                            }
                            //日期
                            h11.addRoomData(roomdata[0]);
                            //房间id
                            h11.addRoomId(roomdata[1]);
                            roomCount ++;
                        }
                        h11.setRoomNumber(roomCount);
                    }else{
                        //单个房间
                        String rooms [] = data.split("_");
                        // A single item without an underscore posts nothing. tempHistory has
                        // already been updated, so the same message will not be processed again.
                        if ( rooms.length < 2 ){
                            return;
                        }
                        h11.addRoomData(rooms[0]);
                        h11.addRoomId(rooms[1]);
                        h11.setRoomNumber(1);
                    }
                    EventBus.getDefault().post(h11);
                }else if ( data.startsWith("000") ){
                    EventHotelBean h11 = new EventHotelBean();
                    h11.setClickTag(1);
                    h11.setCanEnter(true);
                    //只返回一个房间数据
                    String rooms [] = data.split("_");
                    // Here the date and id are the second and third fields: "000_d_7" gives date d
                    // and id 7. With fewer than three fields, nothing is posted.
                    if ( rooms.length < 3 ){
                        return;
                    }
                    h11.addRoomId(rooms[2]);
                    h11.addRoomData(rooms[1]);
                    EventBus.getDefault().post(h11);
                }
            }else if (TextUtils.isEmpty(data) || data.equals("null")) {
                //没有房间数据
                EventHotelBean h11 = new EventHotelBean();
                h11.setClickTag(3);
                h11.setCanEnter(true);
                EventBus.getDefault().post(h11);
            }
        }

        /**
         * js调用android方法传递参数 交互变量
         * @return 酒店id, 默认起始日期
         */
        @JavascriptInterface
        public String sendMethodParmer(){
            LogUtils.e("请webview****", ProductDetail.productBean.getHid() + "_" + normalData + "_1");
            // The result is the getHid value, then normalData, then 1, joined by underscores. For
            // example, hid 12 and date d give "12_d_1".
            return ProductDetail.productBean.getHid() + "_" + normalData + "_1";
        }



    }
}
