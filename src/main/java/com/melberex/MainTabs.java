/*
 * Keeps one process-wide set of three tab fragments in a container and switches tabs by hiding all
 * of them and showing one, so no fragment is destroyed. The first call to getOrCreate builds the
 * set and adds every fragment in a single transaction. Later calls return the same object and
 * ignore their arguments until reset clears it. Until showTab runs, all three added fragments are
 * visible together.
 */
package com.melberex;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melberex.fragment.CourseFragment;
import com.melberex.fragment.GymnasiumsFragment;
import com.melberex.fragment.MineFragment;

import java.util.ArrayList;

/**
 * 底部tabs信息
 */

public class MainTabs {

    private ArrayList<Fragment> fragments;
    private int containerId;
    private FragmentManager fragmentManager;
    private static MainTabs instance = null;

    public static MainTabs getOrCreate(FragmentActivity activity, int containerId) {
        if (instance == null) {
            instance = new MainTabs(activity, containerId);
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    private MainTabs(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        this.fragmentManager = activity.getSupportFragmentManager();
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new GymnasiumsFragment());
        fragments.add(new CourseFragment());
        fragments.add(new MineFragment());

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }


    // NOTE: We choose not to destroy the fragment instances, so the UI states
    // won't be lost.
    public void showTab(int index) {
        // Hiding and showing run as two separate transactions. Each is committed with state loss
        // allowed, so it goes through even after the activity has saved its state, but it may not
        // be restored with that state.
        hideAll();
        Fragment fragment = fragments.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void hideAll() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : fragments) {
            if (f != null) {
                transaction.hide(f);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Indexes follow the order the fragments were added: 0 gymnasiums, 1 course, 2 mine. Any other
     * value throws IndexOutOfBoundsException.
     */
    public Fragment getFragment(int i) {
        return fragments.get(i);
    }

}
