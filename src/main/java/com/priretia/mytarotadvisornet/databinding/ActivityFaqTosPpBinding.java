/*
 * Binds the activity_faq_tos_pp layout. inflate builds the view tree, and bind resolves a WebView,
 * an ImageView and an included toolbar, wrapping the toolbar in its own ToolbarHomescreenBinding.
 * The first missing id ends bind with a NullPointerException naming it; otherwise the private
 * constructor stores the views in final fields.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityFaqTosPpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * activityFaqTosPp is the root itself, not a child, so this field and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout activityFaqTosPp;

    @NonNull
    public final WebView faqWebview;

    @NonNull
    public final ToolbarHomescreenBinding toolbar;

    @NonNull
    public final ImageView viewBackground;

    private ActivityFaqTosPpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityFaqTosPp,
            @NonNull WebView faqWebview, @NonNull ToolbarHomescreenBinding toolbar,
            @NonNull ImageView viewBackground) {
        this.rootView = rootView;
        this.activityFaqTosPp = activityFaqTosPp;
        this.faqWebview = faqWebview;
        this.toolbar = toolbar;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqTosPpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqTosPpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached and added to parent only when asked; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_faq_tos_pp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqTosPpBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing id can be reported.
            RelativeLayout activityFaqTosPp = (RelativeLayout) rootView;

            id = R.id.faq_webview;
            WebView faqWebview = ViewBindings.findChildViewById(rootView, id);
            if (faqWebview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is found as a plain View and then wrapped by
            // ToolbarHomescreenBinding.bind, so callers reach its children through the nested
            // binding.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarHomescreenBinding toolbar = ToolbarHomescreenBinding.bind(toolbarView);

            id = R.id.viewBackground;
            ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            return new ActivityFaqTosPpBinding((RelativeLayout) rootView, activityFaqTosPp, faqWebview, toolbar,
                    viewBackground);
        }
        // id still holds the last id tried, which is the one that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
