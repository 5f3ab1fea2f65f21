/*
 * Submits an order complaint, uploading any images chosen in the shared image list first. Each
 * chosen image is compressed with Luban and uploaded on its own. The returned addresses are
 * collected by index and joined in index order into the bean's image field, and then the complaint
 * request is sent. Without chosen images the complaint is sent straight away. The bean, the path
 * map and the results map are shared by all these callbacks and are reset at the start of each
 * submission.
 */
package com.cyrotor.chengduteam.order.complain.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpHeadImageMode;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpLoadFileRequestBody;
import com.cyrotor.chengduteam.order.complain.OrderComplain;
import com.cyrotor.chengduteam.order.complain.bean.CompleanBean;
import com.cyrotor.chengduteam.order.complain.contract.OrderComplainContract;
import com.cyrotor.chengduteam.order.complain.model.OrderComplainModel;
import com.cyrotor.chengduteam.order.ordercancel.bean.CancelData;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderComplainPresenter implements OrderComplainContract.Presenter {

    private OrderComplainContract.View view;
    private OrderComplainContract.Model mode;
    /**
     * Maps each image index to its original path. Its size is the number of uploads that must
     * finish, and a failed upload is retried from the path stored here.
     */
    private SparseArray<String> map = new SparseArray<>();
    private CompleanBean bean;
    /**
     * A TreeMap keeps the indexes sorted, so the joined addresses follow the order in which the
     * images were chosen, however the uploads finish.
     */
    private Map<Integer, String> resultData = new TreeMap<>();

    public OrderComplainPresenter(OrderComplainContract.View view){
        this.view=view;
        mode=new OrderComplainModel();
    }


    @Override
    public void loadComplainTag(String key) {
        mode.loadComplainTag(key,this);
    }

    @Override
    public void onLoadComplainTagSuccess(List<CancelData> datas) {
        view.onLoadComplainTagSuccess(datas);
    }

    @Override
    public void onLoadComplainTagFailed() {
        view.onLoadComplainTagFailed();
    }

    @Override
    public void onComplainOrderSuccess() {
        view.onComplainOrderSuccess();
    }

    @Override
    public void complainOrder(CompleanBean bean) {
        this.bean=bean;
        // Clearing both maps keeps an earlier submission's paths or uploaded addresses from
        // counting toward this one.
        map.clear();
        resultData.clear();
        List<Image> data=ImageListSavePreser.getInstance().getChoiseData();
        if(data!=null&&data.size()>0){
            for (int i=0;i<data.size();i++){

                LogUtils.e("评价页面$$$"+data.get(i).getPath());

                // The index travels with the image through compression and upload, so each result
                // lands in its own slot.
                doLuBanPhoto(new File(data.get(i).getPath()),i);
                map.put(i,data.get(i).getPath());
            }
        }else{
            updateEvaluate();
        }
    }

    private void updateEvaluate(){
        mode.complainOrder(bean,this);
    }


    @Override
    public void onComplainOrderFailed() {
        view.onComplainOrderFailed();
    }

    private void doLuBanPhoto(File file,final int postion) {
        // The view is cast to OrderComplain to serve as Luban's context, so this presenter works
        // only when its view is that screen. ignoreBy(300) leaves files under 300 KB uncompressed.
        Luban.with((OrderComplain)view)
                .ignoreBy(300)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        UpHeadImageMode upHeadImageMode=new UpHeadImageMode();
                        upHeadImageMode.setPositon(postion);
                        upHeadImageMode.setmFile(file);

                        upHeadImageMode.setHeadImageInterface(new UpHeadImageMode.UpHeadImageInterface() {
                            @Override
                            public void onUpHeadImageSuccess(final String result, int position) {
                                LogUtils.e("评价页面****上传结果",position+"*****"+result);
                                resultData.put(position,result);
                                // The complaint is sent only when every index has an address. An
                                // index that reports twice overwrites its own entry rather than
                                // adding one.
                                if(resultData.size()==map.size()){
                                    LogUtils.e("评价页面****",resultData.toString());
                                    LogUtils.e("评价页面****1111111111开始上传了数据了");

                                    // join the uploaded image addresses in position order
                                    String s="";
                                    // For results {0:"a.jpg", 1:"b.jpg"} the loop builds
                                    // "a.jpg,b.jpg".
                                    for (int p:resultData.keySet()){
                                        if(TextUtils.isEmpty(s)){
                                            s=resultData.get(p);
                                        }else{
                                            s=s+","+resultData.get(p);
                                        }
                                    }
                                    bean.setImgs(s);
                                    updateEvaluate();
                                }
                            }

                            @Override
                            public void onUpHeadImageFaild(int postion, boolean result) {
                                // When result is false, the original file is compressed and
                                // uploaded again at the same index. Any other failure ends the
                                // whole submission.
                                if(!result){
                                    File f=new File(map.get(postion));
                                    doLuBanPhoto(f,postion);
                                }else{
                                    view.onComplainOrderFailed();
                                }
                            }
                        });
                        upHeadImageMode.doUpload("upload/upload.html", new UpLoadFileRequestBody.ProgressListener() {
                            @Override
                            public void onProgress(long bytesWritten, long contentLength, boolean done) {

                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A compression error reports the whole complaint as failed, not just the
                        // one image.
                        LogUtils.e("评价页面****上传结果","error");
                        e.printStackTrace();
                        view.onComplainOrderFailed();
                    }
                }).launch();

    }
}
