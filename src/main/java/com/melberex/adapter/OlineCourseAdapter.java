/*
 * Shows online course products as list rows. Each row gets the course image, the name, a single
 * price or a price range, and a discount icon and text taken from the first discount entry.
 * setCourses supplies the list, and getView reuses row views through a ButterKnife-bound
 * ViewHolder stored as each view's tag. The holder field is shared, so bindCourse must run right
 * after getView sets it.
 */
package com.melberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.melberex.R;

import java.util.ArrayList;

import image.ImageLoader;
import util.PriceFormatter;
import util.StringUtils;

public class OlineCourseAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The holder of the row being bound; getView sets it before each call to bindCourse.
     */
    private ViewHolder holder;
    private ArrayList<HVProductInfoBean> courses;

    public OlineCourseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.online_course_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        HVProductInfoBean course = courses.get(position);
        bindCourse(course);
        return convertView;
    }

    private void bindCourse(HVProductInfoBean course) {
        String tag=null;
        // Only the first discount entry is used, even when a course has several.
        if(!StringUtils.isEmpty(course.getDiscount())){

            tag = course.getDiscount().get(0).getDiscountIcon();
            String tagText=course.getDiscount().get(0).getDiscountContent();
            // The text is set even when the icon is empty, so a discount with text but no icon
            // still shows its words.
            holder.mTvHuiText.setText(tagText);
            if (!StringUtils.isEmpty(tag)) {
                    //如果优惠标签文本不为空说明还有优惠
                    holder.mTvDiscount.setVisibility(View.VISIBLE);
                    ImageLoader.loadIcon(context, holder.mTvDiscount, tag);
            }else {
                // 没任何优惠信息则隐藏"惠"字
                holder.mTvDiscount.setVisibility(View.INVISIBLE);
            }
        }else {
            // 没任何优惠信息则隐藏"惠"字
            holder.mTvDiscount.setVisibility(View.INVISIBLE);
            // The text has to be cleared because the row view may be recycled from a course that
            // had a discount.
            holder.mTvHuiText.setText("");
        }

        ImageLoader.loadImage(context, holder.mIvCorse, course.getProductUrl());
        holder.mTvCourseName.setText(course.getProductName());
        double minPrice = course.getMinPrice();
        double maxPrice = course.getMaxPrice();
        // The prices are compared exactly. Equal values show a single price; for example, min 50
        // and max 80 show the first price, then " - ", then the second.
        if (minPrice == maxPrice) {
            holder.mTvCoursePrice.setText(PriceFormatter.formatPrice
                    (context, minPrice, R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
        }else{
            // The range is built by appending to the text returned for the minimum, so the maximum
            // is formatted separately and attached after the separator.
            holder.mTvCoursePrice.setText(PriceFormatter.formatPrice
                    (context, minPrice, R.dimen.price_text_size_14, R.dimen.price_text_size_12, true)
                    .append(" - ").append(PriceFormatter.formatPrice
                            (context, maxPrice, R.dimen.price_text_size_14, R.dimen.price_text_size_12, false)));

        }
    }


    public void setCourses(ArrayList<HVProductInfoBean> courses) {
        this.courses = courses;
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }

    /**
     * ButterKnife fills these fields in the constructor through the generated binding class, which
     * assigns them directly, so they must stay visible within the package.
     */
    static class ViewHolder {
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_discount)
        ImageView mTvDiscount;
        @BindView(R.id.tv_hui_text)
        TextView mTvHuiText;
        @BindView(R.id.tv_course_buy)
        TextView mTvCourseBuy;
        @BindView(R.id.tv_course_price)
        TextView mTvCoursePrice;
        @BindView(R.id.iv_corse)
        ImageView mIvCorse;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
