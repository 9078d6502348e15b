/*
 * Shows a fixed list of drawable resource ids as image cells in a RecyclerView, with an optional
 * click callback typed by the nested OnItemClickListener. createImageViewHolder inflates a cell
 * and caches its image view. bindImageViewHolder sets the drawable and, when a listener exists,
 * attaches a HorizontalImageClickListener holding the bound position.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melberex.R;

import java.util.List;

public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.HorizontalImageViewHolder> {


    private LayoutInflater inflater;

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<Integer> resIds;

    /**
     * Read at bind time; setting it after cells are bound affects only cells bound afterwards.
     */
    OnItemClickListener listener;


    @Override
    public void onBindViewHolder(HorizontalImageViewHolder holder, int position) {
        bindImageViewHolder(holder, position);
    }

    @Override
    public HorizontalImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HorizontalImageAdapter(Context context, List<Integer> resIds) {
        inflater = LayoutInflater.from(context);
        this.resIds = resIds;
    }

    @Override
    public int getItemCount() {
        return resIds.size();
    }

    public HorizontalImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.horizontal_item, parent, false);
        HorizontalImageViewHolder holder = new HorizontalImageViewHolder(view);
        // The image view is looked up once per holder and reused on every bind.
        holder.image = view.findViewById(R.id.id_index_gallery_item_image);
        return holder;
    }

    public void bindImageViewHolder(HorizontalImageViewHolder holder, int position) {
        holder.image.setImageResource(resIds.get(position));
        // Without a listener no click handler is attached at all.
        if (listener != null) {
            holder.itemView.setOnClickListener(new HorizontalImageClickListener(this, holder, position));
        }
    }

    public static class HorizontalImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public HorizontalImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback that receives the tapped cell's view and its position in resIds.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
