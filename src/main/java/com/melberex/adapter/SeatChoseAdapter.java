/*
 * A RecyclerView adapter that inflates seat_chose_item rows into SeatChoseViewHolder instances.
 * onCreateViewHolder and onBindViewHolder delegate to createSeatHolder and bindSeat. The bind path
 * casts each holder back to SeatChoseViewHolder, so only holders created here may be bound. The
 * item count is fixed at 20 and does not come from any data.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melberex.R;

public class SeatChoseAdapter extends RecyclerView.Adapter {
    private static final int STATE_FIRST = 0;
    private static final int STATE_SECOND = 1;
    private LayoutInflater inflater;

    public SeatChoseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public SeatChoseViewHolder createSeatHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.seat_chose_item, parent, false);
        SeatChoseViewHolder holder = new SeatChoseViewHolder(view);
        return holder;
    }

    public void bindSeat(SeatChoseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 20;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        bindSeat((SeatChoseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createSeatHolder(parent, viewType);
        return holder;
    }

    public class SeatChoseViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public SeatChoseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
