/*
 * Holds either a review row or the score header of the list, told apart by itemType, which the
 * multi-type list adapter reads through getItemType. The star and count setters let the header be
 * filled in code, while the review fields have only getters and come from parsing. tvAllHeight and
 * needExpro are not review data: they store what the display code measured for the row.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One review (product/commentPage.html), or with itemType 1 the score header of the review list.
 */
public class EvaluateBean implements MultiItemEntity, Serializable {
    /**
     * Defaults to 2, a review, so parsed items are reviews; only an explicit setItemType(1) turns
     * an object into the header.
     */
    private int itemType = 2;
    private String avgStar;
    private String stayStar;
    private String serviceStar;
    private String sceneryStar;
    private String peripheryStar;
    private String evaluateNum;
    /**
     * All the pictures are held in one string; it is not split or parsed here.
     */
    private String imgs;
    private String addTime;
    private String headImg;
    private String customerName;
    private String content;
    /**
     * Measured height of the text, set through setTvAllHeight; it reads 0 until then.
     */
    private int tvAllHeight;
    /**
     * Three states rather than a boolean, so a row that has not been measured yet can be told
     * apart from a short one.
     */
    private int needExpro = -1;

    /**
     * Explicit no-arg constructor; fields keep their defaults, itemType 2 and needExpro -1.
     */
    public EvaluateBean() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAvgStar() {
        return avgStar;
    }

    public void setAvgStar(String avgStar) {
        this.avgStar = avgStar;
    }

    public String getStayStar() {
        return stayStar;
    }

    public void setStayStar(String stayStar) {
        this.stayStar = stayStar;
    }

    public String getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(String serviceStar) {
        this.serviceStar = serviceStar;
    }

    public String getSceneryStar() {
        return sceneryStar;
    }

    public void setSceneryStar(String sceneryStar) {
        this.sceneryStar = sceneryStar;
    }

    public String getPeripheryStar() {
        return peripheryStar;
    }

    public void setPeripheryStar(String peripheryStar) {
        this.peripheryStar = peripheryStar;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getImgs() {
        return imgs;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContent() {
        return content;
    }

    public int getTvAllHeight() {
        return tvAllHeight;
    }

    public void setTvAllHeight(int tvAllHeight) {
        this.tvAllHeight = tvAllHeight;
    }

    /**
     * -1 until the row is measured, then 1 for text longer than three lines and 0 otherwise.
     */
    public int isNeedExpro() {
        return needExpro;
    }

    public void setNeedExpro(int needExpro) {
        this.needExpro = needExpro;
    }
}
