/*
 * Shows favourites as two tabbed pages, gyms first and courses second. Each page is a fragment
 * that receives this activity's intent extras as its arguments. initView builds the fragment list
 * and the title list in matching order, hands both to a TabFragmentPagerAdapter, and links the
 * TabLayout to the pager.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.melberex.R;
import com.melberex.adapter.TabFragmentPagerAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.fragment.GymCollectFragment;
import com.melberex.fragment.MyCourseCollectFragment;
import com.melberex.helper.NavigationBarHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weight.CustomViewPager;

/**
 * 我的收藏
 */

public class CollectionActivity extends MyAutoLayoutActivity {
    @BindView(R.id.tab_collection)
    TabLayout mTabCollection;
    @BindView(R.id.id_view_pager)
    CustomViewPager mVpCollection;
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles;

    @Override
    protected void initExtras() {
        titleStyle= NavigationBarHolder.Style.White;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        bindBackButton();
        setTitle(getString(R.string.my_collection));
        showLoadingDialog(getString(R.string.str_loading), true);
        initFragments();
        initViewPager();
    }

    private void initFragments() {
        // Both fragments share the same extras Bundle, which is null when the intent carries no
        // extras.
        Bundle args = getIntent().getExtras();
        GymCollectFragment gymFragment = new GymCollectFragment();
        MyCourseCollectFragment courseFragment = new MyCourseCollectFragment();
        gymFragment.setArguments(args);
        courseFragment.setArguments(args);
        fragments.add(gymFragment);
        fragments.add(courseFragment);
        // Titles must stay in the same order as fragments: index 0 is gyms and index 1 is courses.
        titles = new ArrayList<>(Arrays.asList(getString(R.string.str_gymnasiums), getString(R.string.str_course)));
    }

    private void initViewPager() {
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mVpCollection.setAdapter(adapter);
        // Called after setAdapter so that the tabs are built from the adapter's pages.
        mTabCollection.setupWithViewPager(mVpCollection);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
