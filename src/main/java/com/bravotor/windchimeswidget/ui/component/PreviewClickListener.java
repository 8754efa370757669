/*
 * Handles a tap on a clickable area of the widget preview, choosing the action from the mode given
 * at construction. Mode 0 runs the area's click script against the preview's widget config and
 * then redraws the preview. Any other mode treats the script as a URI and asks the system to open
 * it.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravotor.windchimeswidget.config.ClickRectVO;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

public final class PreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final WidgetPreviewView preview;
    public final ClickRectVO rect;

    public PreviewClickListener(final WidgetPreviewView preview,
                                final ClickRectVO rect, final int mode) {
        this.mode = mode;
        this.preview = preview;
        this.rect = rect;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                CalendarWidgetUtils.execInitJs(this.preview.getContext(), this.rect.getClickScript(),
                        this.preview.widgetConfig);
                // Re-applying the same config after the script runs makes the preview show
                // whatever the script changed in it.
                this.preview.setupWidgetConfig(this.preview.widgetConfig);
            }
            default -> {
                // Open the click script as a URI
                String clickScript = this.rect.getClickScript();
                if (clickScript != null && !clickScript.isEmpty()) {
                    Context context = this.preview.getContext();
                    try {
                        if (!TextUtils.isEmpty(clickScript)) {
                            Uri uri = Uri.parse(clickScript);
                            // If no installed app handles the URI, startActivity throws
                            // ActivityNotFoundException and a short toast is shown instead of
                            // crashing.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "\u672a\u5b89\u88c5\u8be5\u5e94\u7528", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
