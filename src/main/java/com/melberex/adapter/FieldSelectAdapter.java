/*
 * Lists the fields of an order as checkable rows and keeps running money totals as rows are ticked
 * and unticked. On each tick it asks the activity's RefundCalculator for the refund at the current
 * time and records that refund per field. It then adds the refund to totalPrice and adds price
 * minus refund to payableTotal; an untick takes the same amounts away using the recorded refund.
 * The context must be an OrderDetailActivity whose priceCalculator is set before construction.
 * After each change, the SelectionListener, if set, receives the total, the selected list and the
 * payable amount, in that order.
 */
package com.melberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.classic.okhttp.beans.HVVenueOrderFieldBean;
import com.melberex.R;
import com.melberex.activity.OrderDetailActivity;
import com.melberex.helper.RefundCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.DateFormatter;
import util.MoneyUtils;
import util.PriceFormatter;
import util.StringUtils;

public class FieldSelectAdapter extends BaseAdapter implements View.OnClickListener {
    private static final int STATE_UNSELECTED = 0;
    private static final int STATE_SELECTED = 1;

    private Context context;
    private ArrayList<HVVenueOrderFieldBean> fields;
    private RefundCalculator calculator;
    /**
     * A single holder field is reused: getView reassigns it for each row just before bindField
     * reads it, so bindField must run only right after that assignment.
     */
    private FieldViewHolder holder;
    private OrderDetailActivity activity;
    /**
     * These hold only the signed amounts of the last click; they are working values, not totals.
     */
    private double difference;
    private double deduction;
    /**
     * Running sums that start at zero and change with each click. They are public, so a caller
     * that sets them changes the base the next click adds to.
     */
    public double totalPrice;
    public double payableTotal;
    private List<HVVenueOrderFieldBean> selectedFields = new ArrayList<>();
    /**
     * The refund recorded at tick time, kept so that the untick subtracts exactly what was added,
     * even if a new calculation would now give a different value.
     */
    private Map<HVVenueOrderFieldBean, Double> refunds = new HashMap<>();
    private SelectionListener listener;

    public FieldSelectAdapter(Context context) {
        this.context = context;
        activity = (OrderDetailActivity) context;
        calculator = activity.priceCalculator;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmpty(fields) ? 0 : fields.size();
    }

    @Override
    public Object getItem(int position) {
        return getField(position);
    }

    public HVVenueOrderFieldBean getField(int position) {
        return fields.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_refund_item, parent, false);
            holder = new FieldViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.weekView = (TextView) convertView.findViewById(R.id.tv_order_week);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_order_date);
            holder.fieldNameView = (TextView) convertView.findViewById(R.id.tv_field_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_single_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_zhi);
            holder.checkBox.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (FieldViewHolder) convertView.getTag();
        }
        // The row position is stored on the check box so the shared onClick knows which row was
        // tapped. It is reset on every bind because a recycled row view moves to another position.
        holder.checkBox.setTag(position);
        HVVenueOrderFieldBean field = fields.get(position);
        bindField(field);
        return convertView;
    }

    private void bindField(HVVenueOrderFieldBean field) {
        holder.fieldNameView.setText(field.getFieldName());
        holder.weekView.setText(DateFormatter.formatWeek(field.getStartTime()));
        holder.dateView.setText(DateFormatter.formatDate(field.getStartTime()));
        holder.timeView.setText(DateFormatter.formatTime(field.getStartTime()) + "-" + DateFormatter.formatTime(field.getEndTime()));
        holder.priceView.setText(PriceFormatter.formatPrice(context, field.getPrice(), R.dimen.price_text_size_15, R.dimen.price_text_size_13, true));

        // Only a flag of 1 shows as checked; any other value shows as unchecked.
        holder.checkBox.setChecked((STATE_SELECTED == field.getMIsSelected() ? true : false));
    }

    @Override
    public void onClick(View v) {
        // This tag is the row position written in getView.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.cb_zhi:
                CheckBox checkBox = (CheckBox) v;
                HVVenueOrderFieldBean field = fields.get(position);
                // When the click arrives, isChecked already reports the new state, so checked here
                // means the row was just ticked.
                if (checkBox.isChecked()) {
                    fields.get(position).setMIsSelected(1);
                    double price = field.getPrice();
                    deduction = calculator.calculateRefund(field,DateFormatter.getCurrentTime());
                    refunds.put(field, deduction);
                    // Example: a price of 100 with a refund of 30 gives a difference of 70, so
                    // totalPrice grows by 30 and payableTotal by 70.
                    difference = price - deduction;
                    selectedFields.add(field);
                } else {
                    fields.get(position).setMIsSelected(0);
                    double price = field.getPrice();
                    // The refund is the one recorded when the row was ticked.
                    Double recorded = refunds.remove(field);
                    deduction = recorded != null ? recorded : calculator.calculateRefund(field,DateFormatter.getCurrentTime());
                    difference = price - deduction;
                    // Both values are negated so the shared additions below subtract them:
                    // unticking the same 100/30 row adds -30 to totalPrice and -70 to
                    // payableTotal.
                    deduction = -deduction;
                    difference = -difference;
                    selectedFields.remove(field);
                }

                // Both branches arrive here with signed amounts, so one pair of additions serves
                // both tick and untick.
                totalPrice = MoneyUtils.add(totalPrice, deduction);
                payableTotal = MoneyUtils.add(difference, payableTotal);
                // Redraws the rows from the updated selected flags.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onTotalPriceChanged(totalPrice);
                    listener.onSelectionChanged(selectedFields);
                    listener.onPayableChanged(payableTotal);
                }
                break;

        }
    }

    public void setFields(ArrayList<HVVenueOrderFieldBean> fields) {
        this.fields = fields;
    }

    /**
     * The views of one row, looked up once and then kept as the row view's tag.
     */
    static class FieldViewHolder {
        private TextView timeView;
        private TextView weekView;
        private TextView dateView;
        private TextView fieldNameView;
        private TextView priceView;
        private CheckBox checkBox;
    }

    /**
     * Receives the three results of each tick or untick. The selected list it gets is the
     * adapter's own list object, as passed in onClick.
     */
    public interface SelectionListener {
        void onTotalPriceChanged(double totalPrice);

        void onSelectionChanged(List<HVVenueOrderFieldBean> selectedFields);

        void onPayableChanged(double payableTotal);
    }
}
