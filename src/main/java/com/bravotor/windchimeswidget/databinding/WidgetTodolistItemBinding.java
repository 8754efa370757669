/*
 * View binding for one to-do list row: a LinearLayout root holding a check-box image and a content
 * text. inflate builds the row with no parent, then looks up both children in order and returns a
 * binding, or throws naming the first id it could not find.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;

public final class WidgetTodolistItemBinding implements ViewBinding {
    @NonNull
    public final ImageView checkBox;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout rootLayout;

    public WidgetTodolistItemBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull ImageView checkBox, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.contentText = contentText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetTodolistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated row is never attached and gets no parent layout
        // params.
        View rootView = inflater.inflate(R.layout.widget_todolist_item, null, false);
        int id;
        // Each failed lookup breaks out of this block with id still set to the lookup that failed;
        // if ivCheckBox is missing, tvTodoListContent is never searched.
        missingId: {
            id = R.id.ivCheckBox;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvTodoListContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new WidgetTodolistItemBinding(rootLayout, checkBox, contentText);
        }
        String msg = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

}
