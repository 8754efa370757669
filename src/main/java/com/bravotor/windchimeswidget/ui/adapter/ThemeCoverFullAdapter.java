/*
 * RecyclerView adapter whose holders wrap the theme_cover_full_item layout, each ViewHolder
 * keeping only its item view. setListener accepts an OnCoverClickListener.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.bravotor.windchimeswidget.R;

import listener.OnCoverClickListener;

public class ThemeCoverFullAdapter extends RecyclerView.Adapter<ThemeCoverFullAdapter.ViewHolder> {



    @Override
    public int getItemCount() {
        throw null;


    }


    public void setListener(OnCoverClickListener hListener) {
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载视图布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_cover_full_item, parent, false);

        ViewHolder holder = new ViewHolder(view);
        ShapeableImageView coverImage = view.findViewById(R.id.coverImage);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }


    /**
     * Stores no child references, so any child view must be looked up from itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
