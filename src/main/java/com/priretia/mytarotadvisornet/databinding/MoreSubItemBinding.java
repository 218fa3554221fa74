/*
 * Binds the more_sub_item layout's RelativeLayout root and five child views to typed, final
 * fields, so callers reach each view without looking it up again. Either inflate overload builds
 * the view tree and passes it to bind(). bind() is the only caller of the private constructor, and
 * it can also be called directly on a tree inflated elsewhere. Each binding stays tied to one view
 * tree for its whole life.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class MoreSubItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind() takes the root itself for this entry
     * instead of searching for a child.
     */
    @NonNull
    public final RelativeLayout activityCredits;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivItem;

    @NonNull
    public final ImageView ivRequiresLogin;

    @NonNull
    public final SwitchCompat swNotification;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private so that instances come only from bind(), which has already checked each child
     * argument against null.
     */
    private MoreSubItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityCredits, @NonNull ImageView ivArrow,
            @NonNull ImageView ivItem, @NonNull ImageView ivRequiresLogin,
            @NonNull SwitchCompat swNotification, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.activityCredits = activityCredits;
        this.ivArrow = ivArrow;
        this.ivItem = ivItem;
        this.ivRequiresLogin = ivRequiresLogin;
        this.swNotification = swNotification;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container to build the root's layout
     * parameters from.
     */
    @NonNull
    public static MoreSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreSubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and passes parent only so layout parameters fit it.
        // Attaching is done by addView below, so attachToParent true needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.more_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreSubItemBinding bind(@NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException before any child is searched.
            RelativeLayout activityCredits = (RelativeLayout) rootView;

            // Lookups run in a fixed order and stop at the first miss, so the error names only the
            // earliest missing id. For example, if ivArrow is found but ivItem is not, id is still
            // R.id.ivItem when the block is left.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivItem;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }

            id = R.id.ivRequiresLogin;
            ImageView ivRequiresLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivRequiresLogin == null) {
                break missingId;
            }

            id = R.id.swNotification;
            SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
            if (swNotification == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MoreSubItemBinding((RelativeLayout) rootView, activityCredits, ivArrow,
                    ivItem, ivRequiresLogin, swNotification, tvTitle);
        }
        // Reached only through a break; getResourceName turns the integer id into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
