/*
 * Shows a list of gym image URLs in a RecyclerView, loading each into its cell through
 * ImageLoader. createItemViewHolder builds a cell and caches its image view, and bindGymImage
 * loads the URL and attaches a click handler. setImageUrls only replaces the list, so the caller
 * must notify the adapter afterwards.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melberex.R;
import image.ImageLoader;
import listener.OnItemClickListener;

import java.util.ArrayList;

public class GymImageAdapter extends RecyclerView.Adapter<GymImageAdapter.GymImageViewHolder> {

    /**
     * A null list means zero items in getItemCount.
     */
    private ArrayList<String> imageUrls;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Checked at bind time, so a listener set after cells are bound reaches them only when they
     * are bound again.
     */
    OnItemClickListener listener;


    @Override
    public void onBindViewHolder(GymImageViewHolder holder, int position) {
        bindGymImage(holder, position);
    }

    @Override
    public GymImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GymImageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GymImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gym_img_item, parent, false);
        GymImageViewHolder holder = new GymImageViewHolder(view);
        // The image view is looked up once per holder, so binding does not call findViewById
        // again.
        holder.image = view.findViewById(R.id.iv_gym_img);
        return holder;
    }

    public void bindGymImage(GymImageViewHolder holder, int position) {
        ImageLoader.display(context, holder.image, imageUrls.get(position));
        if (listener != null) {
            // A new handler is created on every bind and holds the position from that bind.
            holder.itemView.setOnClickListener(new GymImageClickListener(this, holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public class GymImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public GymImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

}
