/*
 * Wraps the item_section_list layout, whose root RelativeLayout contains two TextViews, a Button,
 * a nested RelativeLayout and a StatefulRecyclerView. inflate creates the views and hands the root
 * to bind. bind looks up the five children in the order btn_allpsychics, item_recycler_view,
 * section_label, section_name, section_show_all_button. If one is absent, bind throws a
 * NullPointerException with that view's resource name; otherwise it casts the root and builds the
 * binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.adapter.StatefulRecyclerView;

public final class ItemSectionListBinding implements ViewBinding {
    @NonNull
    public final Button btnAllpsychics;
    @NonNull
    public final StatefulRecyclerView itemRecyclerView;
    @NonNull
    public final TextView sectionLabel;
    /**
     * Unlike the root, this RelativeLayout is found by a child lookup, so it is a separate view
     * inside rootView.
     */
    @NonNull
    public final RelativeLayout sectionName;
    @NonNull
    public final TextView sectionShowAllButton;
    @NonNull
    private final RelativeLayout rootView;

    private ItemSectionListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAllpsychics,
            @NonNull StatefulRecyclerView itemRecyclerView, @NonNull TextView sectionLabel,
            @NonNull RelativeLayout sectionName, @NonNull TextView sectionShowAllButton) {
        this.rootView = rootView;
        this.btnAllpsychics = btnAllpsychics;
        this.itemRecyclerView = itemRecyclerView;
        this.sectionLabel = sectionLabel;
        this.sectionName = sectionName;
        this.sectionShowAllButton = sectionShowAllButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's layout params; the root is added below if attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_section_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check exits the labeled block with id still set to the view just
        // searched. With section_label missing, for instance, id is R.id.section_label, and
        // section_name and section_show_all_button are not searched.
        missingId:
        {
            id = R.id.btn_allpsychics;
            Button btnAllpsychics = ViewBindings.findChildViewById(rootView, R.id.btn_allpsychics);
            if (btnAllpsychics != null) {
                id = R.id.item_recycler_view;
                StatefulRecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, R.id.item_recycler_view);
                if (itemRecyclerView != null) {
                    id = R.id.section_label;
                    TextView sectionLabel = ViewBindings.findChildViewById(rootView, R.id.section_label);
                    if (sectionLabel != null) {
                        id = R.id.section_name;
                        RelativeLayout sectionName = ViewBindings.findChildViewById(rootView, R.id.section_name);
                        if (sectionName != null) {
                            id = R.id.section_show_all_button;
                            TextView sectionShowAllButton = ViewBindings.findChildViewById(rootView, R.id.section_show_all_button);
                            if (sectionShowAllButton != null) {
                                // All five lookups have succeeded here; the cast to RelativeLayout
                                // is the last check and throws a ClassCastException for any other
                                // root type.
                                return new ItemSectionListBinding((RelativeLayout) rootView,
                                        btnAllpsychics, itemRecyclerView, sectionLabel,
                                        sectionName, sectionShowAllButton);
                            }
                        }
                    }
                }
            }
        }
        // Converts the stored id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
