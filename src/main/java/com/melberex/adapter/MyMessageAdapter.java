/*
 * Shows a list of messages in a RecyclerView, each row with a title, a formatted time and the body
 * text. When extractPhone finds a phone number in the body, that span becomes a tappable link in
 * the primary colour whose clicks go to linkListener, a PhoneDialListener. Otherwise, or if
 * building the link throws, the body is shown as plain text. A divider is shown only under the
 * last row.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.classic.okhttp.beans.HVMyMessageInfoBean;
import com.melberex.R;
import com.melberex.bean.NoUnderlineSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.DateFormatter;
import util.StringUtils;

import weight.multiactiontextview.ClickableAction;
import weight.multiactiontextview.MultiActionTextView;

public class MyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    Context context;
    private List<HVMyMessageInfoBean> messages;
    private NoUnderlineSpan noUnderlineSpan;
    /**
     * One listener shared by every row's phone link; it reads this adapter's context to start the
     * dialer.
     */
    ClickableAction.OnActionClickListener linkListener = new PhoneDialListener(this);

    public MyMessageAdapter(Context context, List<HVMyMessageInfoBean> messages) {
        this.context = context;
        this.messages = messages;
        inflater = LayoutInflater.from(context);
        noUnderlineSpan = new NoUnderlineSpan();
    }

    private void bindViewHolder(HVMyMessageInfoBean bean, MessageViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled, so a row that was once
        // last doesn't keep its divider.
        if (position == messages.size() - 1) holder.divider.setVisibility(View.VISIBLE);
        else holder.divider.setVisibility(View.GONE);

        // An empty bean clears title, time and message.
        if (StringUtils.isEmpty(bean)) {
            holder.title.setText("");
            holder.time.setText("");
            holder.message.setText("");
            return;
        }
        holder.title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        holder.time.setText(StringUtils.nullToEmpty(DateFormatter.formatDateTime(bean.getCreateTime())));
        // Any exception while finding or marking the number falls back to the plain body text in
        // the catch block.
        try {
            String phone = extractPhone(bean.getContent());
            if (!StringUtils.isEmpty(phone)) {
                int start = bean.getContent().indexOf(phone);
                // end is one past the last digit, e.g. an 11-digit number found at index 5
                // gives start 5, end 16.
                int end = start + phone.length();
                ClickableAction phoneAction = new ClickableAction(start, end, ContextCompat.getColor(context, R.color.colorPrimary)
                        , false, true, linkListener);
                holder.message.setTextWithActions(StringUtils.nullToEmpty(bean.getContent()), new ClickableAction[]{phoneAction});
            } else {
                holder.message.setText(StringUtils.nullToEmpty(bean.getContent()));
            }

        } catch (Exception e) {
            holder.message.setText(StringUtils.nullToEmpty(bean.getContent()));
            e.printStackTrace();
        }
    }

    // Returns the first mobile number found in the text, or "" if none
    public String extractPhone(String str) {
        if (StringUtils.isEmpty(str)) return "";
        // Matches "1" or "861", then 3, 5 or 8, then nine more digits; only the first match is
        // used.
        String regex = "(1|861)(3|5|8)\\d{9}$*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // The buffer stays empty when find() fails, which gives the "" result.
        StringBuffer bf = new StringBuffer();
        if (matcher.find()) {
            bf.append(matcher.group());
        }
        return bf.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mymessage, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HVMyMessageInfoBean bean = messages.get(position);
        bindViewHolder(bean, (MessageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Holds the four views of item_mymessage, looked up once per inflated row; message is a
     * MultiActionTextView so it can carry the phone link.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        MultiActionTextView message;
        View divider;

        public MessageViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            message = (MultiActionTextView) itemView.findViewById(R.id.tv_message);
            divider = itemView.findViewById(R.id.v_last);
        }
    }

}
