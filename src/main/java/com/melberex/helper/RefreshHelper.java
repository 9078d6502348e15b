/*
 * Shared helper that ends the refresh or load-more state of a BGARefreshLayout, and does nothing
 * when the layout is null.
 */
package com.melberex.helper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 刷新帮助类
 */

public class  RefreshHelper {
    private static RefreshHelper instance = null;

    private RefreshHelper(){
        // The constructor registers itself, so getInstance keeps returning this one object once it
        // is created.
        instance=this;
    }

    public static RefreshHelper getInstance(){
        if(instance==null){
            instance = new RefreshHelper();
        }
        return instance;
    }

    public  void stopRefreshing(BGARefreshLayout layout){
        if(layout !=null) {
            layout.endRefreshing();
        }
    }

    public void stopLoadingMore(BGARefreshLayout layout){
        if(layout!=null){
            layout.endLoadingMore();
        }
    }
}
