/*
 * Gives direct access to three TextViews of the item_orderhistory layout and to its root
 * LinearLayout. inflate creates the view tree, and bind checks that item_orderhistory_advisor,
 * item_orderhistory_date and item_orderhistory_deliverd exist, in that order, before building the
 * binding. The first missing one makes bind throw a NullPointerException that names its id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemOrderhistoryBinding implements ViewBinding {
    @NonNull
    public final TextView itemOrderhistoryAdvisor;
    @NonNull
    public final TextView itemOrderhistoryDate;
    @NonNull
    public final TextView itemOrderhistoryDeliverd;
    /**
     * Same object as rootView; bind sets both from the root cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout orderhistoryLinearlayout;
    @NonNull
    private final LinearLayout rootView;

    private ItemOrderhistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemOrderhistoryAdvisor,
            @NonNull TextView itemOrderhistoryDate,
            @NonNull TextView itemOrderhistoryDeliverd,
            @NonNull LinearLayout orderhistoryLinearlayout) {
        this.rootView = rootView;
        this.itemOrderhistoryAdvisor = itemOrderhistoryAdvisor;
        this.itemOrderhistoryDate = itemOrderhistoryDate;
        this.itemOrderhistoryDeliverd = itemOrderhistoryDeliverd;
        this.orderhistoryLinearlayout = orderhistoryLinearlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderhistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params while
        // still returning the layout root for bind; parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_orderhistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderhistoryBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup about to run, so when a check fails and control leaves the
        // labeled block, it identifies the first missing view. For example, a missing
        // item_orderhistory_date leaves id at R.id.item_orderhistory_date, and
        // item_orderhistory_deliverd is never searched.
        missingId:
        {
            id = R.id.item_orderhistory_advisor;
            TextView itemOrderhistoryAdvisor = ViewBindings.findChildViewById(rootView, R.id.item_orderhistory_advisor);
            if (itemOrderhistoryAdvisor != null) {
                id = R.id.item_orderhistory_date;
                TextView itemOrderhistoryDate = ViewBindings.findChildViewById(rootView, R.id.item_orderhistory_date);
                if (itemOrderhistoryDate != null) {
                    id = R.id.item_orderhistory_deliverd;
                    TextView itemOrderhistoryDeliverd = ViewBindings.findChildViewById(rootView, R.id.item_orderhistory_deliverd);
                    if (itemOrderhistoryDeliverd != null) {
                        // The cast happens only after all three text views are found; a root that
                        // is not a LinearLayout throws ClassCastException here.
                        LinearLayout orderhistoryLinearlayout = (LinearLayout) rootView;
                        return new ItemOrderhistoryBinding(
                                (LinearLayout) rootView, itemOrderhistoryAdvisor,
                                itemOrderhistoryDate, itemOrderhistoryDeliverd,
                                orderhistoryLinearlayout);
                    }
                }
            }
        }
        // Reached only by leaving the labeled block, that is, after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
