// Stand-in for PictureSelector's picker screen: a grid of the device's images by album (drawn through the image engine, if any); the picked ones go through the crop engine (if any) to the callback.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.widget.AlbumListPopWindow;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.picker2.MediaSelectCallback;

public class PictureCommonFragment extends Fragment {
    static final String TAG = "PictureSelectorFragment";

    PictureSelectionConfig config;
    MediaSelectCallback callback;
    private final ArrayList<LocalMedia> shown = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private int cropIndex = -1;
    private TextView title, confirm;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private AlbumListPopWindow albumPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (12 * dp), (int) (36 * dp), (int) (12 * dp), (int) (8 * dp));
        TextView cancel = barText(bar, "取消", 0);
        title = barText(bar, "", 1);
        confirm = barText(bar, "", 0);
        root.addView(bar);
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        cancel.setOnClickListener(v -> close(false));
        confirm.setOnClickListener(v -> {
            if (selected.size() >= Math.max(1, config.minSelectNum)) startCropOrDeliver();
        });
        title.setOnClickListener(v -> albumPopup.showAsDropDown(bar));
        updateConfirm();
        return root;
    }

    private TextView barText(LinearLayout bar, String text, float weight) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -2, weight));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        if (config == null || callback == null) { // recreated by the system: the request is gone
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() { close(false); }
        });
        albumPopup = new AlbumListPopWindow(requireActivity(), config);
        albumPopup.setOnIBridgeAlbumWidget(this::showAlbum);
        new LocalMediaLoader(requireContext(), config).loadAllAlbum(albums -> {
            albumPopup.setData(albums);
            showAlbum(albums.get(0));
        });
    }

    private void showAlbum(LocalMediaFolder folder) {
        config.currentFolder = folder;
        if (title == null) return;
        title.setText(folder.getFolderName() + " ▾");
        shown.clear();
        shown.addAll(folder.getData());
        adapter.notifyDataSetChanged();
    }

    private boolean single() {
        return config.selectionMode == 1 || config.maxSelectNum <= 1;
    }

    private void onTap(LocalMedia media) {
        if (single()) {
            selected.clear();
            selected.add(media);
            startCropOrDeliver();
            return;
        }
        if (!selected.remove(media) && selected.size() < config.maxSelectNum) selected.add(media);
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        if (confirm != null) confirm.setText(single() ? "" : "确定(" + selected.size() + "/" + config.maxSelectNum + ")");
    }

    /** Crops the picked images one after the other, then delivers them. */
    private void startCropOrDeliver() {
        cropIndex++;
        if (config.cropEngine == null || !config.enableCrop || cropIndex >= selected.size()) {
            close(true);
            return;
        }
        LocalMedia media = selected.get(cropIndex);
        String type = media.getMimeType();
        String ext = type != null && type.startsWith("image/") ? "." + type.substring(6) : ".jpg";
        File dest = new File(new File(requireContext().getCacheDir(), "crop"), "CROP_" + System.currentTimeMillis() + ext);
        config.cropEngine.onStartCrop(this, Uri.parse(media.getPath()), Uri.fromFile(dest));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UCrop.REQUEST_CROP || callback == null || cropIndex < 0 || cropIndex >= selected.size()) return;
        if (resultCode == Activity.RESULT_OK && UCrop.getOutput(data) != null) {
            selected.get(cropIndex).setCutPath(UCrop.getOutput(data).getPath());
        } else {
            android.util.Log.e(TAG, "crop failed, the original image is used", UCrop.getError(data));
        }
        startCropOrDeliver();
    }

    private void close(boolean deliver) {
        if (albumPopup != null && albumPopup.isShowing()) albumPopup.dismiss();
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MediaSelectCallback cb = callback;
        callback = null;
        if (cb == null) return;
        if (deliver) cb.onSelected(new ArrayList<>(selected));
        else cb.onCancel();
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override protected void onMeasure(int w, int h) { super.onMeasure(w, w); }
            };
            int pad = (int) parent.getResources().getDisplayMetrics().density;
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            cell.addView(mark, new FrameLayout.LayoutParams(pad * 22, pad * 22, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LocalMedia media = shown.get(position);
            ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            if (config.imageEngine != null) config.imageEngine.loadGridImage(image.getContext(), media.getPath(), image);
            else Glide.with(image).load(Uri.parse(media.getPath())).centerCrop().into(image);
            TextView mark = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(media);
            mark.setVisibility(single() ? View.GONE : View.VISIBLE);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            mark.setBackgroundColor(index >= 0 ? 0xFF1E88E5 : 0x66000000);
            cell.setOnClickListener(v -> onTap(media));
        }

        @Override public int getItemCount() { return shown.size(); }
    }
}
