/*
 * Shows sport names in a RecyclerView, colouring the row at selectedIndex with c_0396EB and every
 * other row with c_333333. Each bind attaches a SportItemClickListener that carries the row
 * position and hands the tap to the stored RecyclerScrollListener. setSports, setListener and
 * setSelectedIndex only store values; nothing here calls notify, so a new selection appears after
 * the caller refreshes the list.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listeners.RecyclerScrollListener;
import com.melberex.R;

import java.util.ArrayList;

import util.StringUtils;

public class SportFilterAdapter  extends RecyclerView.Adapter{
    private ArrayList<String> sports;
    private Context context;
    /**
     * Starts at 0, so the first sport is highlighted by default.
     */
    private int selectedIndex=0;
    /**
     * Package-visible so that SportItemClickListener can read it; it may stay null, and that class
     * checks for null.
     */
    RecyclerScrollListener listener;


    public SportFilterAdapter(Context context) {
        this.context = context;
    }

    public SportViewHolder createSportHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_sport_item, parent, false);
        return  new SportViewHolder(view);
    }

    public void bindSport(SportViewHolder holder,  int position) {
        String sportName = sports.get(position);
        holder.nameView.setText(sportName);
        
        if (position == selectedIndex) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.c_0396EB));
        }else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.c_333333));

        }
        // A new listener is created on every bind, so the position it captures matches the row as
        // currently bound.
        holder.itemView.setOnClickListener(new SportItemClickListener(this,position));
    }


    @Override
    public int getItemCount() {
        // An empty or null list gives no rows.
        return  StringUtils.isEmpty(sports) ? 0 : sports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSport((SportViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createSportHolder(parent, viewType);
        return holder;
    }
    /**
     * 设置sports
     *
     * @param sports 最新传来的sports
     *
     */
    public void setSports(ArrayList<String> sports) {
        this.sports = sports;
    }

    public void setListener(RecyclerScrollListener listener) {
        this.listener = listener;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    public class  SportViewHolder extends  RecyclerView.ViewHolder{
        public TextView nameView;

        public SportViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_sport_name);
        }
    }

}
