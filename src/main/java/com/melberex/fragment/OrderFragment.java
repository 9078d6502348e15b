/*
 * Fragment inside the gym details screen that shows the booking slots for one selected project in
 * a horizontal list. All setup happens in initData: it reads the project from the fragment
 * arguments and the gym id from the hosting GymDetailActivity, then builds the adapter. It makes
 * no requests and registers no listeners of its own.
 */
package com.melberex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.okhttp.beans.HVProjectInfoBean;
import com.melberex.R;
import com.melberex.activity.GymDetailActivity;
import com.melberex.adapter.OrderGymAdapter;
import com.melberex.base.BaseFragment;

import weight.FullyLinearLayoutManager;

/**
 * 预约Fragment
 */
public class OrderFragment extends BaseFragment {

    /**
     * Bound by OrderFragment_ViewBinding.
     */
    @BindView(R.id.rv_gym_order) RecyclerView mRvGymOrder;

    /**
     * 项目ID
     */
    private String projectId;
    /**
     * 场馆ID
     */
    private String gymId;

    /**
     * 选中的项目信息
     */
    private HVProjectInfoBean projectInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment;
    }

    @Override
    protected void initData() {
        // The "intent_project" argument must hold an HVProjectInfoBean; if it is missing, the
        // getProjectid call that follows fails.
        projectInfo = (HVProjectInfoBean) getArguments().getSerializable("intent_project");

        // The cast requires this fragment to be hosted by GymDetailActivity.
        gymId = ((GymDetailActivity) getActivity()).venueId;
        projectId = projectInfo.getProjectid();

        // FullyLinearLayoutManager is used in place of a plain LinearLayoutManager, then turned
        // horizontal.
        LinearLayoutManager manager = new FullyLinearLayoutManager(context);
        //设置为横向滑动
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mRvGymOrder.setLayoutManager(manager);
        OrderGymAdapter adapter = new OrderGymAdapter(context, gymId, projectId, projectInfo.getProjectName());
        // The project's scene data gives the adapter its week times; the project name is passed to
        // the adapter for its own use.
        adapter.setWeekTimes(projectInfo.getScene());
        mRvGymOrder.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initRequest() {

    }

}
