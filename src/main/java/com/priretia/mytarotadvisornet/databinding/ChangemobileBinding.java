/*
 * Gives typed access to the views of the changemobile layout, whose root is a RelativeLayout. Six
 * EditTexts, four TextViews, a nested RelativeLayout and a LinearLayout are looked up by ID. The
 * root itself is exposed a second time as mobilevalidityview. The inflate methods build the tree
 * and hand it to bind, which either returns an instance with every field filled or throws, naming
 * the first view it could not find.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ChangemobileBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the same object as mobilevalidityview.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a child lookup: bind assigns the root view here, so changing its properties also changes
     * what getRoot returns.
     */
    @NonNull
    public final RelativeLayout mobilevalidityview;

    /**
     * The six digit fields are looked up in order from 1 to 6, and that order decides which one is
     * named if several are missing.
     */
    @NonNull
    public final EditText otpVerificationEtDigit1;

    @NonNull
    public final EditText otpVerificationEtDigit2;

    @NonNull
    public final EditText otpVerificationEtDigit3;

    @NonNull
    public final EditText otpVerificationEtDigit4;

    @NonNull
    public final EditText otpVerificationEtDigit5;

    @NonNull
    public final EditText otpVerificationEtDigit6;

    @NonNull
    public final TextView otpVerificationTvTimer;

    @NonNull
    public final TextView tvContinueEmail;

    @NonNull
    public final TextView tvMobilevalidatehead;

    @NonNull
    public final TextView tvNocode;

    @NonNull
    public final RelativeLayout viewNextMobilevalidate;

    @NonNull
    public final LinearLayout viewcode;

    /**
     * Arguments are positional and many share a type, so swapping two EditText or TextView
     * arguments would still compile while wiring fields to the wrong views.
     */
    private ChangemobileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mobilevalidityview,
            @NonNull EditText otpVerificationEtDigit1, @NonNull EditText otpVerificationEtDigit2,
            @NonNull EditText otpVerificationEtDigit3, @NonNull EditText otpVerificationEtDigit4,
            @NonNull EditText otpVerificationEtDigit5, @NonNull EditText otpVerificationEtDigit6,
            @NonNull TextView otpVerificationTvTimer, @NonNull TextView tvContinueEmail,
            @NonNull TextView tvMobilevalidatehead, @NonNull TextView tvNocode,
            @NonNull RelativeLayout viewNextMobilevalidate, @NonNull LinearLayout viewcode) {
        this.rootView = rootView;
        this.mobilevalidityview = mobilevalidityview;
        this.otpVerificationEtDigit1 = otpVerificationEtDigit1;
        this.otpVerificationEtDigit2 = otpVerificationEtDigit2;
        this.otpVerificationEtDigit3 = otpVerificationEtDigit3;
        this.otpVerificationEtDigit4 = otpVerificationEtDigit4;
        this.otpVerificationEtDigit5 = otpVerificationEtDigit5;
        this.otpVerificationEtDigit6 = otpVerificationEtDigit6;
        this.otpVerificationTvTimer = otpVerificationTvTimer;
        this.tvContinueEmail = tvContinueEmail;
        this.tvMobilevalidatehead = tvMobilevalidatehead;
        this.tvNocode = tvNocode;
        this.viewNextMobilevalidate = viewNextMobilevalidate;
        this.viewcode = viewcode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, nothing attached.
     */
    @NonNull
    public static ChangemobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangemobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attachToRoot false so the inflater can derive layout params for
        // the root without adding it. The addView below does the attaching, which is why a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.changemobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangemobileBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Any null lookup breaks to the code after this block with id holding the ID that failed.
        // For instance, if digit 4 is absent, id is R.id.otpVerification_etDigit4 and digits 5 and
        // 6 are never looked up.
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view error.
            RelativeLayout mobilevalidityview = (RelativeLayout) rootView;

            id = R.id.otpVerification_etDigit1;
            EditText otpVerificationEtDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationEtDigit1 == null) {
                break missingId;
            }

            id = R.id.otpVerification_etDigit2;
            EditText otpVerificationEtDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationEtDigit2 == null) {
                break missingId;
            }

            id = R.id.otpVerification_etDigit3;
            EditText otpVerificationEtDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationEtDigit3 == null) {
                break missingId;
            }

            id = R.id.otpVerification_etDigit4;
            EditText otpVerificationEtDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationEtDigit4 == null) {
                break missingId;
            }

            id = R.id.otpVerification_etDigit5;
            EditText otpVerificationEtDigit5 = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationEtDigit5 == null) {
                break missingId;
            }

            id = R.id.otpVerification_etDigit6;
            EditText otpVerificationEtDigit6 = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationEtDigit6 == null) {
                break missingId;
            }

            id = R.id.otpVerification_tvTimer;
            TextView otpVerificationTvTimer = ViewBindings.findChildViewById(rootView, id);
            if (otpVerificationTvTimer == null) {
                break missingId;
            }

            id = R.id.tv_continue_email;
            TextView tvContinueEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueEmail == null) {
                break missingId;
            }

            id = R.id.tv_mobilevalidatehead;
            TextView tvMobilevalidatehead = ViewBindings.findChildViewById(rootView, id);
            if (tvMobilevalidatehead == null) {
                break missingId;
            }

            id = R.id.tv_nocode;
            TextView tvNocode = ViewBindings.findChildViewById(rootView, id);
            if (tvNocode == null) {
                break missingId;
            }

            id = R.id.view_next_mobilevalidate;
            RelativeLayout viewNextMobilevalidate = ViewBindings.findChildViewById(rootView, id);
            if (viewNextMobilevalidate == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return means all twelve children were found.
            id = R.id.viewcode;
            LinearLayout viewcode = ViewBindings.findChildViewById(rootView, id);
            if (viewcode == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as mobilevalidityview, so both
            // fields refer to one view.
            return new ChangemobileBinding((RelativeLayout) rootView, mobilevalidityview, otpVerificationEtDigit1,
                    otpVerificationEtDigit2, otpVerificationEtDigit3, otpVerificationEtDigit4, otpVerificationEtDigit5,
                    otpVerificationEtDigit6, otpVerificationTvTimer, tvContinueEmail, tvMobilevalidatehead, tvNocode,
                    viewNextMobilevalidate, viewcode);
        }
        // The resource name has the form package:id/name. A NullPointerException carries it, so
        // the caller never receives a null binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
