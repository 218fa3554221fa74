/*
 * Binds the activity_homescreen layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the tree and passes it to bind, which resolves twelve ids in a fixed order. It wraps the
 * two included layouts, spinView and view_credits, in their own binding classes, then builds the
 * binding through the private constructor. The first absent id stops bind with a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.CustomViewPager;

public final class ActivityHomescreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * container is the root view itself, not a child, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivTags;

    /**
     * spinView and viewCredits are nested bindings over included layouts. Their inner views are
     * reached through those objects rather than through fields here.
     */
    @NonNull
    public final SpinwheelitemBinding spinView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvWelcome;

    /**
     * viewBackground, viewDivider and viewLine are kept as plain View, so only View methods can be
     * called on them without a cast.
     */
    @NonNull
    public final View viewBackground;

    @NonNull
    public final LayoutCreditsviewBinding viewCredits;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final RelativeLayout viewHeader;

    @NonNull
    public final View viewLine;

    @NonNull
    public final RelativeLayout viewSearch;

    /**
     * viewpager has the app's CustomViewPager type, and its lookup below casts to that class.
     */
    @NonNull
    public final CustomViewPager viewpager;

    /**
     * Parameter order matches the argument order in bind. Several parameters share the View or
     * AppCompatTextView type, so a swap would still compile.
     */
    private ActivityHomescreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView ivTags, @NonNull SpinwheelitemBinding spinView, @NonNull TabLayout tabs,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvWelcome, @NonNull View viewBackground,
            @NonNull LayoutCreditsviewBinding viewCredits, @NonNull View viewDivider, @NonNull RelativeLayout viewHeader,
            @NonNull View viewLine, @NonNull RelativeLayout viewSearch, @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.container = container;
        this.ivTags = ivTags;
        this.spinView = spinView;
        this.tabs = tabs;
        this.tvName = tvName;
        this.tvWelcome = tvWelcome;
        this.viewBackground = viewBackground;
        this.viewCredits = viewCredits;
        this.viewDivider = viewDivider;
        this.viewHeader = viewHeader;
        this.viewLine = viewLine;
        this.viewSearch = viewSearch;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens next, only when
        // requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_homescreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomescreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast first, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException before any child lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.ivTags;
            ImageView ivTags = ViewBindings.findChildViewById(rootView, id);
            if (ivTags == null) {
                break missingId;
            }

            id = R.id.spinView;
            // The included layout is fetched as a plain View and then handed to
            // SpinwheelitemBinding.bind. The local spinView is that View and spinView_ is the
            // binding; only spinView_ goes to the constructor.
            View spinView = ViewBindings.findChildViewById(rootView, id);
            if (spinView == null) {
                break missingId;
            }
            SpinwheelitemBinding spinView_ = SpinwheelitemBinding.bind(spinView);

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvWelcome;
            AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.view_credits;
            // view_credits gets the same two-step handling; note that its resource id is
            // view_credits while the field is viewCredits.
            View viewCredits = ViewBindings.findChildViewById(rootView, id);
            if (viewCredits == null) {
                break missingId;
            }
            LayoutCreditsviewBinding viewCredits_ = LayoutCreditsviewBinding.bind(viewCredits);

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewHeader;
            RelativeLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewSearch;
            RelativeLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }

            id = R.id.viewpager;
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Both root arguments, rootView cast here and container, are the same object, and this
            // cast cannot fail once the earlier one has passed.
            return new ActivityHomescreenBinding((ConstraintLayout) rootView, container, ivTags, spinView_, tabs,
                    tvName, tvWelcome, viewBackground, viewCredits_, viewDivider, viewHeader, viewLine,
                    viewSearch, viewpager);
        }
        // id holds the id that failed. For example, if tabs is absent, ivTags and spinView have
        // passed and the message carries the resource name of R.id.tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
