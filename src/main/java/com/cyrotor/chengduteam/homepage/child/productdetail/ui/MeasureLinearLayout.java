/*
 * Tracks item heights for a vertical RecyclerView so that scroll offsets can be worked out in
 * pixels. onLayoutCompleted records the height of each child View the first time that View
 * appears, numbered in the order it was first seen. The getters and computeVerticalScrollOffset
 * then sum those recorded heights over a run of leading positions. smoothScrollToPosition swaps in
 * a scroller that moves at its own fixed speed.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MeasureLinearLayout extends LinearLayoutManager {
    /**
     * Keys are taken from currentNum in the order views were first seen, and TreeMap keeps the
     * logged toString output sorted by that key.
     */
    private Map<Integer,Integer> heightMap=new TreeMap<>();
    private  int currentNum=0;
    /**
     * Views already recorded here; a View met again in a later layout pass adds no new height.
     */
    private List<View> list;
    private int painnerPosition;
    private int painnerHeight;

    public int getPainnerHeight() {
        // Computed only once: a nonzero result is cached, and the sum is tried only when at least
        // painnerPosition heights are known. With painnerPosition 3 and heights 200, 100 and 50 it
        // returns 350.
        if (painnerHeight==0&&heightMap.size()>=painnerPosition){
            for (int i=0;i<painnerPosition;i++){
                painnerHeight+=heightMap.get(i)==null?0:heightMap.get(i);
            }
        }
        return painnerHeight;
    }

    public int getCurrentHeight(int previousPosition) {
        int result=0;
        if (heightMap.size()>=previousPosition){
            for (int i=0;i<previousPosition;i++){
                result+=heightMap.get(i)==null?0:heightMap.get(i);
            }
        }
        return result;
    }

    public MeasureLinearLayout(Context context, int painnerPosition) {
        super(context);
        this.painnerPosition = painnerPosition;
        this.list = new ArrayList<>();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        for (int i=0;i<childCount;i++){
            //在布局加载完成后拿到item的高度hieght
            View viewByPosition = getChildAt(i);
            LogUtils.e("measure***Coujnt",childCount+"****"+viewByPosition.getHeight());
            if (!list.contains(viewByPosition)){
                list.add(viewByPosition);
                heightMap.put(currentNum,viewByPosition.getHeight());
                currentNum++;
            }
        }
    }

    public int getBannerHeight() {
        return heightMap.get(0);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount()==0){
            return 0;
        }
        int first=findFirstVisibleItemPosition();
        View viewByPosition = findViewByPosition(first);
        // Example: the first visible item is position 2, its top is at y = -40, and heights 200
        // and 100 are recorded before it, so the offset is 40 + 300 = 340.
        int offset=-(int)viewByPosition.getY();
        LogUtils.e("heightMapToSting*******"+offset+"*****"+first+"******"+heightMap.toString());
        for (int i=0;i<first;i++){
            offset+=heightMap.get(i)==null?0:heightMap.get(i);
        }
        return offset;
    }
    public void smoothScrollToPosition(RecyclerView mRecyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(mRecyclerView.getContext()){
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 30f/displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
