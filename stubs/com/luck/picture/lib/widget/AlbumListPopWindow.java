// Stand-in for PictureSelector's album popup: a drop-down list of the albums (cover, name, count); a tap reports the album and closes it.
package com.luck.picture.lib.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.interfaces.OnPopupWindowStatusListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumListPopWindow extends PopupWindow {
    private final List<LocalMediaFolder> albums = new ArrayList<>();
    private final PictureSelectionConfig config;
    private final BaseAdapter adapter;
    private OnAlbumItemClickListener albumListener;
    private OnPopupWindowStatusListener statusListener;

    public AlbumListPopWindow(Activity activity, PictureSelectionConfig config) {
        super(activity);
        this.config = config;
        float dp = activity.getResources().getDisplayMetrics().density;
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        adapter = new BaseAdapter() {
            @Override public int getCount() { return albums.size(); }
            @Override public Object getItem(int i) { return albums.get(i); }
            @Override public long getItemId(int i) { return i; }
            @Override public View getView(int i, View row, ViewGroup parent) {
                if (row == null) {
                    LinearLayout line = new LinearLayout(parent.getContext());
                    line.setGravity(android.view.Gravity.CENTER_VERTICAL);
                    line.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
                    ImageView cover = new ImageView(parent.getContext());
                    cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    line.addView(cover, new LinearLayout.LayoutParams((int) (56 * dp), (int) (56 * dp)));
                    TextView name = new TextView(parent.getContext());
                    name.setTextColor(Color.BLACK);
                    name.setPadding((int) (12 * dp), 0, 0, 0);
                    line.addView(name);
                    row = line;
                }
                LocalMediaFolder folder = albums.get(i);
                ImageView cover = (ImageView) ((ViewGroup) row).getChildAt(0);
                TextView name = (TextView) ((ViewGroup) row).getChildAt(1);
                name.setText(folder.getFolderName() + " (" + folder.getData().size() + ")");
                name.setTypeface(folder == config.currentFolder ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                if (folder.getData().isEmpty()) cover.setImageDrawable(null);
                else if (config.imageEngine != null) config.imageEngine.loadGridImage(cover.getContext(), folder.getData().get(0).getPath(), cover);
                else Glide.with(cover).load(Uri.parse(folder.getData().get(0).getPath())).centerCrop().into(cover);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (albumListener != null) albumListener.onAlbumSelected(albums.get(position));
            if (isShowing()) dismiss();
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            if (statusListener != null) statusListener.onHide();
        });
    }

    public void setData(List<LocalMediaFolder> folders) {
        albums.clear();
        albums.addAll(folders);
        adapter.notifyDataSetChanged();
    }

    public void setOnIBridgeAlbumWidget(OnAlbumItemClickListener listener) { albumListener = listener; }

    public void setOnPopupWindowStatusListener(OnPopupWindowStatusListener listener) { statusListener = listener; }

    @Override
    public void showAsDropDown(View anchor) {
        if (albums.isEmpty()) return;
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
        if (statusListener != null) statusListener.onShow();
    }
}
