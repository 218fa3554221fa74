/*
 * Gives typed access to the views of the cemara layout, whose root is a LinearLayout with six
 * required children: two RelativeLayouts, two ImageViews, a SurfaceView and a TextView. The
 * inflate methods create the view tree and pass it to bind, and bind can also be called on a tree
 * that already exists. bind resolves every child by ID and builds an instance only when all six
 * are found, so the public fields are never null.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class CemaraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout linearLayout1;

    @NonNull
    public final ImageView recordtogglebutton;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final SurfaceView surfaceView1;

    @NonNull
    public final ImageView switchCamera;

    @NonNull
    public final TextView timeElapsed;

    private CemaraBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout linearLayout1,
            @NonNull ImageView recordtogglebutton, @NonNull RelativeLayout relativeLayout1,
            @NonNull SurfaceView surfaceView1, @NonNull ImageView switchCamera, @NonNull TextView timeElapsed) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.recordtogglebutton = recordtogglebutton;
        this.relativeLayout1 = relativeLayout1;
        this.surfaceView1 = surfaceView1;
        this.switchCamera = switchCamera;
        this.timeElapsed = timeElapsed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is created with no parent and left
     * unattached.
     */
    @NonNull
    public static CemaraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CemaraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater take layout params from
        // parent without adding the view. Attaching is done by hand below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cemara, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CemaraBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out with id still holding the ID just tried, which skips the
        // return. If recordtogglebutton is absent, id equals R.id.recordtogglebutton at the throw,
        // and the later lookups never run.
        missingId: {
            id = R.id.linearLayout1;
            RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.recordtogglebutton;
            ImageView recordtogglebutton = ViewBindings.findChildViewById(rootView, id);
            if (recordtogglebutton == null) {
                break missingId;
            }

            id = R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.surfaceView1;
            SurfaceView surfaceView1 = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView1 == null) {
                break missingId;
            }

            id = R.id.switch_camera;
            ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
            if (switchCamera == null) {
                break missingId;
            }

            id = R.id.timeElapsed;
            TextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
            if (timeElapsed == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another type fails with
            // ClassCastException after every child lookup succeeds.
            return new CemaraBinding((LinearLayout) rootView, linearLayout1, recordtogglebutton, relativeLayout1,
                    surfaceView1, switchCamera, timeElapsed);
        }
        // getResourceName yields a name of the form package:id/name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
