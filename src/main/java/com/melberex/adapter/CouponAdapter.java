/*
 * Shows a list of coupon beans in a RecyclerView with two row layouts: a bare history row when a
 * bean reports having history, and a full coupon card otherwise. The caller hands in the list
 * through setCoupons. onBindViewHolder fills each card and stores its position as a tag on the
 * row, the share button and the detail icon, and the click handlers cast those tags back to find
 * the bean. The share button opens one ShareDialog reused by all rows, the detail icon opens
 * CouponDetailActivity with the bean, and a row click goes through CouponItemClickListener to
 * selectListener. selectMode decides which status binder runs and whether row clicks are
 * forwarded.
 */
package com.melberex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.okhttp.beans.HVCardBean;
import com.melberex.R;
import com.melberex.activity.CouponDetailActivity;
import com.melberex.helper.CouponViewBinder;
import com.melberex.view.bottomview.ShareDialog;
import app.listeners.RecyclerScrollListener;
import share.ImageUrlUtils;
import util.DateFormatter;
import util.PriceFormatter;
import util.StringUtils;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, shared by reference with the caller; getItemCount reports zero rows whenever
     * StringUtils.isEmpty judges it empty.
     */
    private ArrayList<HVCardBean> coupons;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Built on the first share click and then reused for every later share from any row, with its
     * title and URL overwritten each time.
     */
    private ShareDialog shareDialog;

    /**
     * The two view types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HISTORY = 0;

    private static final int TYPE_ITEM = 1;

    /**
     * Receives row clicks from CouponItemClickListener, and only while selectMode is false; it may
     * stay null, in which case row clicks do nothing.
     */
    RecyclerScrollListener selectListener;

    /**
     * Fixed by the constructor: false binds usability through bindCouponAvailability and lets row
     * clicks reach selectListener; true binds work status through bindCouponStatus.
     */
    boolean selectMode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HISTORY:
                view = inflater.inflate(R.layout.ll_coupon_history, parent, false);
                holder = new CouponHistoryViewHolder(view);
                break;
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.ll_coupon_item, parent, false);
                holder = new CouponViewHolder(view);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        HVCardBean card = coupons.get(position);
        // The type is chosen per bean, so one list can mix history rows and coupon cards.
        return card.getIsHaveHistory() ? TYPE_HISTORY : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // History rows fall through the switch unbound, since their layout carries no coupon data.
        if (!StringUtils.isEmpty(coupons)) {
            switch (getItemViewType(position)) {
                case TYPE_ITEM:
                    CouponViewHolder couponHolder = (CouponViewHolder) holder;
                    HVCardBean card = coupons.get(position);
                    bindCoupon(card, couponHolder);
                    // These tags are what CouponViewHolder.onClick and CouponItemClickListener
                    // read as the position; rebinding a recycled holder overwrites them, so they
                    // always match the row's current data.
                    couponHolder.itemView.setTag(position);
                    couponHolder.shareButton.setTag(position);
                    couponHolder.detailIcon.setTag(position);
                    break;
            }
        }
    }

    public CouponAdapter(Context context, boolean selectMode) {
        this.context = context;
        this.selectMode = selectMode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies one bean into a card: money goes through Double.valueOf before PriceFormatter, and
     * the date line fills the str_coupon_date format with the formatted start and end times in
     * that order.
     */
    private void bindCoupon(HVCardBean bean, CouponViewHolder holder) {
        holder.money.setText(PriceFormatter.format(Double.valueOf(bean.money)));
        CouponViewBinder.setCouponText(context, holder.moneyUse, bean.condition);
        String dateText = String.format(context.getString(R.string.str_coupon_date), DateFormatter.format(bean.getStartTime()), DateFormatter.format(bean.getEndTime()));
        holder.date.setText(dateText);
        holder.useRule.setText(bean.content);
        holder.couponName.setText(bean.couponName);
        // The check icon depends on both the selection flag and the exclusive flag; the
        // availability binders below also receive exclusive.
        CouponViewBinder.setCheckIcon(holder.chosenIcon, bean.isSelcted, bean.exclusive);
        // Outside select mode the card shows whether the coupon is usable; in select mode it shows
        // the work status instead.
        if (!selectMode) {
            CouponViewBinder.bindCouponAvailability(context, holder, bean.getIsUseAble(), bean.exclusive);
        } else {
            CouponViewBinder.bindCouponStatus(context, holder, bean.getIsWork(), bean.exclusive);
        }
    }


    @Override
    public int getItemCount() {
        return StringUtils.isEmpty(coupons) ? 0 : coupons.size();
    }

    /**
     * Holder for the history row; it keeps no view references because nothing is bound into that
     * layout.
     */
    public class CouponHistoryViewHolder extends RecyclerView.ViewHolder {

        CouponHistoryViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the coupon card's views and handles share and detail clicks itself; clicks on the
     * whole row go to a separate CouponItemClickListener.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout content;
        public TextView money;
        public TextView moneyUse;
        public TextView useRule;
        public TextView couponName;
        public TextView shareButton;
        private ImageView chosenIcon;
        private TextView date;
        public ImageView canUseIcon;
        public ImageView detailIcon;
        public FrameLayout moneyFrame;
        public ImageView moneyIcon;
        public ImageView useRulePoint;
        public ImageView moneyUsePoint;

        /**
         * Runs once per holder, so the listeners are attached once and survive recycling; each
         * click reads the position tag at the moment of the click instead of capturing a position
         * here.
         */
        private CouponViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.tv_coupon_money);
            moneyUse = itemView.findViewById(R.id.tv_coupon_money_use);
            useRule = itemView.findViewById(R.id.tv_coupon_use_rule);
            chosenIcon = itemView.findViewById(R.id.iv_coupon_chose);
            date = itemView.findViewById(R.id.tv_coupon_date);
            shareButton = itemView.findViewById(R.id.tv_share_order);
            couponName = itemView.findViewById(R.id.tv_coupon_name);
            canUseIcon = itemView.findViewById(R.id.iv_can_use);
            content = itemView.findViewById(R.id.rl_coupon_content);
            detailIcon = itemView.findViewById(R.id.iv_is_can_detail);
            moneyFrame = itemView.findViewById(R.id.fl_coupon_money);
            moneyIcon = itemView.findViewById(R.id.iv_money_icon);
            useRulePoint = itemView.findViewById(R.id.iv_coupon_use_rule_point);
            moneyUsePoint = itemView.findViewById(R.id.iv_coupon_money_use_point);
            // The money frame's width is adjusted once here, when the holder is created, rather
            // than on every bind.
            CouponViewBinder.adjustLayoutWidth(context, moneyFrame);
            detailIcon.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            itemView.setOnClickListener(new CouponItemClickListener(this, CouponAdapter.this));
        }

        @Override
        public void onClick(View v) {
            if (!StringUtils.isEmpty(coupons)) {
                // The clicked view is the share button or the detail icon, whose tag
                // onBindViewHolder set to the row's position.
                int position = (int) v.getTag();
                final HVCardBean bean = coupons.get(position);
                final String couponId = bean.getCouponId();
                switch (v.getId()) {
                    case R.id.tv_share_order:
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(context, R.style.BottomToTopAnim);
                        }
                        shareDialog.setShareTitle(ImageUrlUtils.buildShareTitle(bean.couponName));
                        // The share link carries the coupon id under the couponId parameter; the
                        // two trailing arguments are passed as null.
                        String shareUrl = ImageUrlUtils.buildShareUrl("couponId", couponId, null, null);
                        Log.e("shareUrl", shareUrl);
                        shareDialog.setShareUrl(shareUrl);
                        shareDialog.setShareText("我正在#示例健身#订场运动，订场地找课程上示例健身优惠多多！");
                        shareDialog.show();
                        break;
                    case R.id.iv_is_can_detail:
                        Intent intent = new Intent(context, CouponDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole bean travels to the detail screen as a serializable extra
                        // under key_card_bean.
                        bundle.putSerializable("key_card_bean", bean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;
                }
            }
        }
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards for the list
     * to redraw.
     */
    public void setCoupons(ArrayList<HVCardBean> coupons) {
        this.coupons = coupons;
    }

    public void setSelectListener(RecyclerScrollListener selectListener) {
        this.selectListener = selectListener;
    }
}
