/*
 * Supplies view holders to the gym home banner; each createHolder call returns a new
 * BannerImageHolder, so the banner's pages never share a holder.
 */
package com.melberex.fragment;

import com.melberex.adapter.BannerImageHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class GymnasiumsBannerHolderFactory implements CBViewHolderCreator<BannerImageHolder> {
    final GymnasiumsFragment fragment;

    GymnasiumsBannerHolderFactory(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
