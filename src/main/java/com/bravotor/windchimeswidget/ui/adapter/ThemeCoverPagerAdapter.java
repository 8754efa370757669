/*
 * RecyclerView adapter whose holders wrap the theme_cover_item layout, each ViewHolder keeping
 * only its item view.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.bravotor.windchimeswidget.R;

public class ThemeCoverPagerAdapter extends RecyclerView.Adapter<ThemeCoverPagerAdapter.ViewHolder> {



    @Override
    public int getItemCount() {
        throw null;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载视图布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_cover_item, parent, false);

        ViewHolder holder = new ViewHolder(view);
        ShapeableImageView coverImage = view.findViewById(R.id.coverImage);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }


    /**
     * Keeps no child views, so any child must be found through itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
