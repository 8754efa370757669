/*
 * Switches one wallpaper page between layouts, based on the action code fixed at construction.
 * Action 0 shows the comment area and hides the tips, details, action row and click area. Action 1
 * reverses that, bringing the tips back only if the item's tips flag is set. Action 2 finishes the
 * host activity, and any other code shows the tips once and records that on the item.
 */
package app.wallpaper.listener;

import android.view.View;

import com.bravotor.windchimeswidget.ui.adapter.ScrollWallpaperHolder;

public final class PlayerControlClickListener implements View.OnClickListener {

    public final int action;
    public final ScrollWallpaperHolder holder;

    public PlayerControlClickListener(final ScrollWallpaperHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    public final void onClick(View it) {
        ScrollWallpaperHolder current;
        switch (this.action) {
            case 0:
                holder.commentArea.setVisibility(View.VISIBLE);
                holder.tipsView.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.actionRow.setVisibility(View.GONE);
                holder.clickArea.setVisibility(View.GONE);

                return;
            case 1:
                current = this.holder;
                current.commentArea.setVisibility(View.GONE);
                // Tips come back only when the item's flag says they were already revealed, so a
                // page whose tips were never shown stays without them.
                if (current.wallpaper.isTipsIsShow()) {
                    current.tipsView.setVisibility(View.VISIBLE);
                }

                current.detailContainer.setVisibility(View.VISIBLE);
                current.actionRow.setVisibility(View.VISIBLE);
                current.clickArea.setVisibility(View.VISIBLE);

                return;
            case 2:
                current = this.holder;
                current.activity.finish();
                return;
            default:
        }

        // Reached only for codes other than 0, 1 and 2, because those cases return.
        current = this.holder;
        // Setting the flag after showing the tips makes later taps on this path do nothing, and
        // lets action 1 restore the tips.
        if (!current.wallpaper.isTipsIsShow()) {
            current.tipsView.setVisibility(View.VISIBLE);
            current.wallpaper.setTipsIsShow(true);
        }

    }

}
