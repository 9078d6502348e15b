/*
 * Supplies view holders to the course fragment's banner; each createHolder call builds a new
 * BannerImageHolder, so no holder is shared between banner pages.
 */
package com.melberex.fragment;

import com.melberex.adapter.BannerImageHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class CourseBannerHolderFactory implements CBViewHolderCreator<BannerImageHolder> {
    final CourseFragment fragment;

    CourseBannerHolderFactory(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
