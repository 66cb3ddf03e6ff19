/*
 * Row entity for a multi-type list. The adapter reads getItemType, which is fixed at construction,
 * to pick the row layout. The file, scanType, time, count and both child lists are set afterwards
 * and stay null or zero until then.
 */
package com.obraren.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.util.List;

/** One row of the saved-file list: itemType 1 year title, 2 month title, 3 per group, 4 more group, 5 type title. */
public class ScanFileListBean implements MultiItemEntity {
    private final int itemType;
    private File file;
    private String scanType;
    private long time;
    private int count;
    /**
     * Both child lists hold rows of this same type. They are stored and returned as the same
     * instance, so a change made through one holder shows through the other.
     */
    private List<ScanFileListBean> perList;
    private List<ScanFileListBean> moreList;

    public ScanFileListBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ScanFileListBean> getPerList() {
        return perList;
    }

    public void setPerList(List<ScanFileListBean> perList) {
        this.perList = perList;
    }

    public List<ScanFileListBean> getMoreList() {
        return moreList;
    }

    public void setMoreList(List<ScanFileListBean> moreList) {
        this.moreList = moreList;
    }
}
