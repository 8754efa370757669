/*
 * Renders what an activity shows into a PNG and returns the texts on screen. The decor view is
 * drawn into a bitmap of its own size. If the latest dialog is showing, the screen is dimmed and
 * the dialog is drawn centred over it. Texts are gathered depth first, those of the activity
 * before those of the dialog. The file goes to target/screens/NAME.png relative to the working
 * directory, and the texts are also printed.
 */
package com.bravotor.windchimeswidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves what a screen shows (the activity and a dialog over it) to target/screens/NAME.png and
 * returns the texts it shows.
 */
public final class Screens {
    private Screens() {
    }

    public static List<String> save(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out has width or height 0, which createBitmap
        // rejects, so each side is at least 1 px.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Alpha 0x66 of 0xFF paints black at about 40% opacity before the dialog is drawn.
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.save();
            // Offsets centre the dialog. For a 1080 px wide screen and a 900 px wide dialog, x =
            // (1080 - 900) / 2 = 90.
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
            collect(dialogRoot, texts);
        }
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
        // below throws IOException to the caller.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] " + name + ": " + texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // texts are not reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
