/*
 * Venue screen that pages between a venue list and a course list. initData builds both fragments
 * and gives each the launching intent's extras. initListener hands that list to a GymsPagerAdapter
 * on the CustomViewPager and puts a RadioCheckListener on the radio group. The right title-bar
 * image opens SearchActivity with the venue-search flag.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melberex.R;
import com.melberex.base.BaseFragment;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.fragment.CourseListFragment;
import com.melberex.fragment.GymsListFragment;
import com.melberex.helper.NavigationBarHolder;

import java.util.ArrayList;
import java.util.List;

import weight.CustomViewPager;

/**
 * 场馆页面
 */
public class GymsActivity extends MyAutoLayoutActivity {
    @BindView(R.id.id_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.rg_layout)
    RadioGroup rgLayout;
    /**
     * Page order follows this list: index 0 is GymsListFragment and index 1 is CourseListFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.Blue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gyms;
    }

    @Override
    protected void initData() {
        initTitleBar();
        // The same drawable is passed for both styles, so the search icon looks the same either
        // way.
        titleBar.setRightImagesByStyle(R.drawable.search_slect,R.drawable.search_slect);
        initLoadingDialog(getString(R.string.str_loading), true);
        Bundle bundle = getIntent().getExtras();
        GymsListFragment gymsListFragment = new GymsListFragment();
        CourseListFragment courseListFragment = new CourseListFragment();
        // Both fragments get the same Bundle instance, not separate copies.
        gymsListFragment.setArguments(bundle);
        courseListFragment.setArguments(bundle);
        fragments.add(gymsListFragment);
        fragments.add(courseListFragment);
    }

    @OnClick(R.id.iv_img_right)
    public void onImgRightClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_gym_search", true);//场馆或课程
        openActivity(SearchActivity.class, bundle, false);
    }

    @Override
    protected void initListener() {
        // The adapter stores this list reference, so pages and count are whatever fragments holds
        // when the pager queries it.
        GymsPagerAdapter adapter = new GymsPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        rgLayout.setOnCheckedChangeListener(new RadioCheckListener(this));
    }

    @Override
    protected void initView() {
    }

    /**
     * FragmentPagerAdapter asks getItem only when the FragmentManager has no fragment for a
     * position yet, and reuses existing ones afterwards.
     */
    class GymsPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public GymsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public GymsPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        public BaseFragment getFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one, so the arguments set in
            // initData stay attached.
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Two pages here, one for each fragment added in initData.
            return fragmentList.size();
        }
    }
}
