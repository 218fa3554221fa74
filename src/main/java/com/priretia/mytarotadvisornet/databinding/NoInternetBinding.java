/*
 * Connects the no_internet layout to a Button field, two TextView fields and its RelativeLayout
 * root. inflate() creates the view tree, then bind() resolves the three children by id and passes
 * them, with the root, to the private constructor. A child missing from the tree ends binding with
 * a NullPointerException that names it.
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

public final class NoInternetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final TextView instruction;

    @NonNull
    public final TextView recordTxt;

    /**
     * Reached only from bind(), after all three children have been found.
     */
    private NoInternetBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOk,
            @NonNull TextView instruction, @NonNull TextView recordTxt) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.instruction = instruction;
        this.recordTxt = recordTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree with no parent, so the caller decides whether and where to attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is attached, if at all, by addView rather than by the inflater. A true
        // attachToParent with a null parent throws at that call.
        android.view.View root = inflater.inflate(R.layout.no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoInternetBinding bind(@NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // Searches run button_ok, instruction, then record_txt; the first one not found is the
            // one named in the error.
            id = R.id.button_ok;
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.instruction;
            TextView instruction = ViewBindings.findChildViewById(rootView, id);
            if (instruction == null) {
                break missingId;
            }

            id = R.id.record_txt;
            TextView recordTxt = ViewBindings.findChildViewById(rootView, id);
            if (recordTxt == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a root of another class
            // fails with ClassCastException rather than a missing-view error.
            return new NoInternetBinding((RelativeLayout) rootView, buttonOk, instruction,
                    recordTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
