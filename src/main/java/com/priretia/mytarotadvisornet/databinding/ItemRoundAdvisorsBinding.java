/*
 * Binds the item_round_advisors layout: an MlRoundedImageView and an AppCompatTextView under a
 * root LinearLayout. inflate builds the views, and bind looks up ivAdvisor and then tvName,
 * throwing a NullPointerException that names the first one missing. A returned binding therefore
 * always has both fields set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ItemRoundAdvisorsBinding implements ViewBinding {
    @NonNull
    public final MlRoundedImageView ivAdvisor;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    private final LinearLayout rootView;

    private ItemRoundAdvisorsBinding(@NonNull LinearLayout rootView, @NonNull MlRoundedImageView ivAdvisor,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivAdvisor = ivAdvisor;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoundAdvisorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the root is added afterwards if attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_round_advisors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundAdvisorsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if ivAdvisor is found but tvName is not, the exception
        // names R.id.tvName.
        missingId:
        {
            id = R.id.ivAdvisor;
            MlRoundedImageView ivAdvisor = ViewBindings.findChildViewById(rootView, R.id.ivAdvisor);
            if (ivAdvisor != null) {
                id = R.id.tvName;
                AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                if (tvName != null) {
                    // The root must be a LinearLayout; any other type fails this cast with a
                    // ClassCastException.
                    return new ItemRoundAdvisorsBinding((LinearLayout) rootView, ivAdvisor,
                            tvName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
