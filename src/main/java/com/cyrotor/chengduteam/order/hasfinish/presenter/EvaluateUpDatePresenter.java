/*
 * Uploads the selected evaluation pictures and then the evaluation itself. compressPicture reads
 * the shared selection from ImageListSavePreser; with no pictures it submits at once, otherwise
 * each file is compressed with Luban and uploaded by its own UpHeadImageMode. Uploaded URLs are
 * collected by index in resultData. Once every index in map has one, they are appended to the
 * bean's image list in index order and the model submits the evaluation. Model outcomes come back
 * through onUpSuccess and onUpError and are passed straight to the view.
 */
package com.cyrotor.chengduteam.order.hasfinish.presenter;

import android.util.SparseArray;

import com.cyrotor.chengduteam.my.image.bean.Image;
import com.cyrotor.chengduteam.my.image.presenter.ImageListSavePreser;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpHeadImageMode;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpLoadFileRequestBody;
import com.cyrotor.chengduteam.order.hasfinish.EvaluateOrderActivity;
import com.cyrotor.chengduteam.order.hasfinish.bean.EvaluateBean;
import com.cyrotor.chengduteam.order.hasfinish.contract.EvaluateUpDateContract;
import com.cyrotor.chengduteam.order.hasfinish.model.EvaluateUpDateModel;
import com.cyrotor.chengduteam.utils.LogUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EvaluateUpDatePresenter implements EvaluateUpDateContract.Presenter{
    private EvaluateUpDateContract.View view;
    private EvaluateUpDateContract.Model mode;

    private EvaluateBean bean;

    /**
     * Original path of each selected picture by index; its size is the number of uploads to wait
     * for, and a failed upload is retried from the path stored here.
     */
    private SparseArray<String> map=new SparseArray<>();
    /**
     * Uploaded URL per index; a TreeMap keeps the keys sorted, so URLs are added in selection
     * order whatever order the uploads finish in.
     */
    private Map<Integer,String> resultData=new TreeMap<>( );

    public EvaluateUpDatePresenter(EvaluateUpDateContract.View view) {
        this.view = view;
        mode=new EvaluateUpDateModel();
    }

    @Override
    public void compressPicture(EvaluateBean bean) {
        this.bean=bean;
        // Both maps are cleared so a second submission does not count results left from an earlier
        // run.
        map.clear();
        resultData.clear();
        List<Image> listData=ImageListSavePreser.getInstance().getChoiseData();
        if(listData!=null&&listData.size()>0){
            for( int i=0;i<listData.size();i++){
                LogUtils.e("评价页面$$$"+listData.get(i).getPath());
                doLuBanPhoto(new File(listData.get(i).getPath()),i);
                map.put(i,listData.get(i).getPath());
            }

        }else{
              updateEvaluate();

            LogUtils.e("评价页面****1111111111开始上传了数据了");

        }

    }

    @Override
    public void onUpSuccess() {
        view.onUpSuccess();
    }

    @Override
    public void onUpError() {
        view.onUpError();
    }


    private void updateEvaluate(){

        mode.beantoUpEvaluate(bean,this);
    }


    private void doLuBanPhoto(File file, final int postion) {
            // The view is cast to EvaluateOrderActivity to serve as Luban's context, so this
            // presenter works only with that activity as its view; ignoreBy(300) sets the size
            // below which Luban leaves a file uncompressed.
            Luban.with( (EvaluateOrderActivity)view)
                      .ignoreBy(300)
                      .load(file)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {

                            final  UpHeadImageMode mode=new UpHeadImageMode();
                            mode.setPositon(postion);
                            mode.setmFile(file);
                            // 压缩成功后调用，返回压缩后的图片文件
                            mode.setHeadImageInterface(new UpHeadImageMode.UpHeadImageInterface() {
                                @Override
                                public void onUpHeadImageSuccess(String url,int postion) {
                                    LogUtils.e("评价页面****上传结果",postion+"*****"+url);
                                    resultData.put(postion,url);
                                    // For example, with three pictures whose uploads finish in
                                    // order 2, 0, 1, the third callback makes the resultData size
                                    // 3 equal to the map size 3, and the loop adds the URLs for
                                    // indexes 0, 1, 2 before submitting.
                                    if(resultData.size()==map.size()){
                                        LogUtils.e("评价页面****",resultData.toString());
                                        LogUtils.e("评价页面****1111111111开始上传了数据了");

                                        Set<Integer> set=resultData.keySet();

                                        for (Integer it :set){
                                            bean.getImgs().add(resultData.get(it));
                                        }
                                        updateEvaluate();

                                    }
                                }

                                @Override
                                public void onUpHeadImageFaild(int postion,boolean upAgain) {


                                    // When upAgain is false, the original file at this index is
                                    // compressed and uploaded again; when it is true, the view
                                    // gets onUpError and this index never gets a URL.
                                    if(!upAgain){
                                        File file=new File(map.get(postion));
                                        doLuBanPhoto(file,postion);
                                    }else{
                                        view.onUpError();
                                    }


                                }
                            });

                            mode.doUpload("upload/upload.html", new UpLoadFileRequestBody.ProgressListener() {
                                @Override
                                public void onProgress(long bytesWritten, long contentLength, boolean done) {

                                }
                            });

                        }

                        // A compression failure is logged and the view is told. No URL is stored
                        // for that index, so this run does not reach updateEvaluate.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            LogUtils.e("评价页面****上传结果","error");
                            e.printStackTrace();
                            view.onUpError();
                        }
                    }).launch();
    }


}
