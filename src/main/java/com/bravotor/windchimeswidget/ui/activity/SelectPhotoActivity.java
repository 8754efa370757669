/*
 * Lets the user pick two photos from the device's local albums and passes them on to
 * WallpaperTouchActivity. On each resume the activity checks storage permission. Once it is held,
 * showAlbumPopup builds an AlbumListPopWindow and has LocalMediaLoader load all albums, with
 * SelectPhotoListener objects bound to this activity receiving the popup, album and list
 * callbacks. updateAlbum fills the four-column grid from a chosen folder and records that folder
 * in config.currentFolder. selectedList feeds the horizontal check strip, and refreshCheckState
 * redraws the grid, the counter and the strip after it changes.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.loader.LocalMediaLoader;
import com.luck.picture.lib.widget.AlbumListPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import app.ad.PermissionDialogHelper;
import app.ad.ToastUtil;

import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.component.SpaceItemDecoration;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.ActivitySelectPhotoBinding;
import com.bravotor.windchimeswidget.ui.adapter.CheckPhotoItemAdapter;
import com.bravotor.windchimeswidget.ui.adapter.SelectPhotoItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoActivity extends BaseActivity<ActivitySelectPhotoBinding> {

    /**
     * Position the grid scrolls back to when updateAlbum switches to a different folder.
     */
    public static final int defaultIndex = 0;

    public SelectPhotoItemAdapter photoAdapter;
    public CheckPhotoItemAdapter checkAdapter;
    public GridLayoutManager layoutManager;

    public PictureSelectionConfig config;
    public LocalMediaLoader albumLoader;
    public AlbumListPopWindow albumPopup;
    /**
     * Photos in the order they were picked, cast to LocalMedia on submit; index 0 becomes the
     * bottom image and index 1 the top image.
     */
    public final ArrayList selectedList = new ArrayList<>();

    /**
     * Number of photos required: the submit button appears only when selectedList holds exactly
     * this many, and the counter shows it as the denominator.
     */
    public final int maxCount = 2;


    @Override
    public final void initImmersionBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false);
        statusBar.navigationBarDarkIcon(false);
        statusBar.transparentStatusBar();
        // Makes the nav title bar account for the now transparent status bar, so the bar's
        // contents are not drawn underneath it.
        statusBar.titleBar(binding.rlNavTitleBar);
        statusBar.init();
    }


    @Override
    public final void initView() {
        // One config object is shared by the loader and every album popup, and updateAlbum also
        // keeps the current folder in it.
        config = new PictureSelectionConfig();
        config.selectionMode = 1;
        config.enableCrop = false;
        config.enablePreview = true;
        config.enableClick = true;
        config.isMultiSelect = true;
        config.isCompress = true;
        config.enableWebp=false;
        config.isOriginalAllowed=true;

        albumLoader = new LocalMediaLoader(getApplicationContext(), config);

        photoAdapter = new SelectPhotoItemAdapter(R.layout.adapter_select_photo_item);
        photoAdapter.activity = this;
        // The grid has four columns, and the decoration's spanCount below is set to the same 4 so
        // its spacing matches.
        layoutManager = new GridLayoutManager(this, 4);
        binding.rcvPhotoList.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration();
        // getDimension returns pixels as a float, so the cast drops any fraction.
        decoration.space = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_2);
        decoration.spanCount = 4;
        binding.rcvPhotoList.addItemDecoration(decoration);
        binding.rcvPhotoList.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new SelectPhotoListener(this));

        checkAdapter = new CheckPhotoItemAdapter(R.layout.adapter_check_photo_item);
        // Registers the delete icon so taps on it reach the child-click listener set below, not
        // the item-click path.
        checkAdapter.addChildClickViewIds(R.id.photoDeleteImg);
        binding.rcvCheckList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvCheckList.setAdapter(checkAdapter);
        checkAdapter.setList(selectedList);
        checkAdapter.setOnItemChildClickListener(new SelectPhotoListener(this));

        // Taps on these three views arrive in onSingleClick, and 800 is handed to the base class
        // along with them.
        setOnViewClickListener(800, binding.ivNavBack, binding.llAlbumBox,
                binding.tvSubmit);

    }


    /**
     * Static and given the activity explicitly, so a listener can call it with just the activity
     * and a folder.
     */
    public static void updateAlbum(SelectPhotoActivity activity, LocalMediaFolder folder) {
        ArrayList list = folder.getData();
        activity.photoAdapter.setList(list);
        activity.binding.tvAlbumTitle.setText(folder.getFolderName());
        if (null != activity.albumPopup && activity.albumPopup.isShowing()) {
            activity.albumPopup.dismiss();
        }
        // Reference comparison against the folder shown before, so reselecting the same folder
        // keeps the scroll position; it must run before currentFolder is overwritten below, or the
        // grid would never scroll back.
        if (activity.config.currentFolder != folder) {
            activity.binding.rcvPhotoList.smoothScrollToPosition(defaultIndex);
        }
        activity.config.currentFolder = folder;
    }

    /**
     * Drops any earlier popup before building a new one, because onResume calls this on every
     * resume while permission is held, and each call reloads all albums.
     */
    public final void showAlbumPopup() {
        if (null != albumPopup) {
            albumPopup.dismiss();
            albumPopup = null;
        }
        albumPopup = new AlbumListPopWindow(this, config);
        albumPopup.setOnPopupWindowStatusListener(new SelectPhotoListener(this));
        albumPopup.setOnIBridgeAlbumWidget(new SelectPhotoListener(this));
        albumLoader.loadAllAlbum(new SelectPhotoListener(this));
    }

    /**
     * Rebinds only the visible grid cells, not the whole list; for example, first 8 and last 19
     * refresh 12 items, so their check marks update.
     */
    public final void refreshCheckState() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // The count is last - first + 1, which includes the last visible item. When nothing is
        // visible both positions are NO_POSITION (-1) and the count is 0.
        photoAdapter.notifyItemRangeChanged(first, first == RecyclerView.NO_POSITION ? 0 : last - first + 1);
        // With one photo picked the counter reads 选择(1/2).
        binding.tvCheckNum.setText("选择(" + selectedList.size() + "/" + maxCount + ")");
        binding.tvSubmit.setVisibility(selectedList.size() == maxCount ? View.VISIBLE : View.GONE);
        // The check strip is hidden entirely while nothing is selected.
        binding.rcvCheckList.setVisibility(!selectedList.isEmpty() ? View.VISIBLE : View.GONE);
        checkAdapter.notifyDataSetChanged();
    }


    @Override
    public final void onResume() {
        // While a permission request is in progress, resume only calls super and skips the check,
        // so returning from the system dialog does not start another request.
        if (isRequestingPermissions) {
            super.onResume();
            return;
        }
        super.onResume();
        PermissionCode permissionCode = PermissionCode.STORAGE_CODE;
        if (!hasPermissions(permissionCode)) {
            String title = "选择相册图片,需要您提供存储访问权限";
            PermissionDialogHelper.responseCache.showPermissionTip(this, title);
            requestPermissions(title, permissionCode);
        } else {
            showAlbumPopup();
        }
    }


    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        PermissionDialogHelper.responseCache.dismissPermissionTip();
        // Results are handled only for the storage request code, derived as the enum ordinal plus
        // 15830; any other code is ignored here.
        int storageCode15830 = PermissionCode.STORAGE_CODE.ordinal() + 15830;
        if (requestCode == storageCode15830) {
            showStorageDenied();
        }
    }


    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
        PermissionDialogHelper.responseCache.dismissPermissionTip();
        int storageCode15830 = PermissionCode.STORAGE_CODE.ordinal() + 15830;
        if (requestCode == storageCode15830) {
            String[] storagePerms = PermissionCode.STORAGE_CODE.getPerms();
            // The granted list may be partial: the album opens only if every storage permission
            // appears in perms; otherwise it is handled as a denial.
            boolean containsAllItem = true;
            for (int i = 0, len = storagePerms.length; i < len; i++) {
                if (!perms.contains(storagePerms[i])) {
                    containsAllItem = false;
                    break;
                }
            }
            if (containsAllItem) {
                showAlbumPopup();
            } else {
                showStorageDenied();
            }
        }
    }


    /**
     * Goes through the storage permissions, skipping those for which a rationale can still be
     * shown. The first one that cannot opens a dialog pointing to settings and returns. If all
     * were skipped, a toast is shown instead.
     */
    public final void showStorageDenied() {
        String[] permissions = PermissionCode.STORAGE_CODE.getPerms();
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                continue;
            }
            GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(this);
            generalInfoDialog.setTitle("申请授权失败");
            generalInfoDialog.setContent("请前往设置页开启\"存储\"权限后重试");
            generalInfoDialog.setRightText("确定");
            generalInfoDialog.setRightClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 14));
            generalInfoDialog.hideLeftButton();
            generalInfoDialog.show();
            return;
        }
        ToastUtil.show("由于缺少存储权限，无法选择相册照片，请前往设置页授权后重试");
    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        // Views are matched by reference against the binding's fields.
        if (binding.ivNavBack == v) {
            finish();
        } else if (binding.llAlbumBox == v) {
            // albumPopup stays null until storage permission has led to showAlbumPopup, so before
            // that a tap on the album box does nothing.
            if (albumPopup != null) {
                albumPopup.showAsDropDown(binding.llAlbumBox);
            }
        } else if (binding.tvSubmit == v) {
            // Guards against a tap with fewer than two photos, although the button is shown only
            // at exactly two.
            if (selectedList.size() < 2) return;
            // Second pick becomes the top image and also the preview, and the first pick becomes
            // the bottom image; id -1 is passed as a long.
            String topImgPath = ((LocalMedia) selectedList.get(1)).getPath();
            String bottomImgPath = ((LocalMedia) selectedList.get(0)).getPath();
            Intent intent = new Intent(this, WallpaperTouchActivity.class);
            intent.putExtra("id", -1L);
            intent.putExtra("previewImgPath", topImgPath);
            intent.putExtra("topImgPath", topImgPath);
            intent.putExtra("bottomImgPath", bottomImgPath);
            startActivity(intent);
            // Closes the picker so going back from the wallpaper screen skips this page.
            finish();
        }
    }


    @Override
    public final String getPageHint() {
        return "选择照片";
    }


    @Override
    public final String getPageKey() {
        // Uses the runtime class's simple name, so a subclass would report its own name.
        return this.getClass().getSimpleName();
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflates without a parent, then looks up each required child in turn. id always holds
        // the last ID tried, so the exception names the first view that is missing.
        View root = layoutInflater.inflate(R.layout.activity_select_photo, null, false);
        int id = R.id.ivAlbumArrow;
        ImageView ivAlbumArrow = ViewBindings.findChildViewById(root, id);
        if (ivAlbumArrow != null) {
            id = R.id.ivNavBack;
            ImageView ivNavBack = ViewBindings.findChildViewById(root, id);
            if (ivNavBack != null) {
                id = R.id.llAlbumBox;
                LinearLayout llAlbumBox = ViewBindings.findChildViewById(root, id);
                if (llAlbumBox != null) {
                    id = R.id.rcvCheckList;
                    RecyclerView rcvCheckList = ViewBindings.findChildViewById(root, id);
                    if (rcvCheckList != null) {
                        id = R.id.rcvPhotoList;
                        RecyclerView rcvPhotoList = ViewBindings.findChildViewById(root, id);
                        if (rcvPhotoList != null) {
                            id = R.id.rlNavTitleBar;
                            RelativeLayout rlNavTitleBar = ViewBindings.findChildViewById(root, id);
                            if (rlNavTitleBar != null) {
                                id = R.id.tvAlbumTitle;
                                TextView tvAlbumTitle = ViewBindings.findChildViewById(root, id);
                                if (tvAlbumTitle != null) {
                                    id = R.id.tvCheckNum;
                                    TextView tvCheckNum = ViewBindings.findChildViewById(root, id);
                                    if (tvCheckNum != null) {
                                        id = R.id.tvSubmit;
                                        ShapeTextView tvSubmit = ViewBindings.findChildViewById(root, id);
                                        if (tvSubmit != null) {
                                            // The root view is cast to LinearLayout, so the
                                            // layout's top element must be one.
                                            return new ActivitySelectPhotoBinding((LinearLayout) root, ivAlbumArrow,
                                                    ivNavBack, llAlbumBox, rcvCheckList, rcvPhotoList, rlNavTitleBar,
                                                    tvAlbumTitle, tvCheckNum, tvSubmit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
