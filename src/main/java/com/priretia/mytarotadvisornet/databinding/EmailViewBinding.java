/*
 * Binds the email_view layout: an email input, four text views and two RelativeLayout sections,
 * with the root itself exposed as emailView. inflate parses email_view and delegates to bind,
 * which casts the root for emailView first and then resolves seven children by ID. Any missing
 * child aborts with a NullPointerException naming it. The private constructor receives every view,
 * so all public fields are non-null once a binding exists.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class EmailViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root view itself under a second name; getRoot returns the same object.
     */
    @NonNull
    public final RelativeLayout emailView;

    @NonNull
    public final EditText etEnteremail;

    @NonNull
    public final TextView tvEmaildetail;

    @NonNull
    public final TextView tvEmailhead;

    @NonNull
    public final TextView tvEmailvalidity;

    @NonNull
    public final TextView tvNextEmail;

    @NonNull
    public final RelativeLayout viewNextEmail;

    @NonNull
    public final RelativeLayout viewmobile;

    private EmailViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emailView,
            @NonNull EditText etEnteremail, @NonNull TextView tvEmaildetail, @NonNull TextView tvEmailhead,
            @NonNull TextView tvEmailvalidity, @NonNull TextView tvNextEmail, @NonNull RelativeLayout viewNextEmail,
            @NonNull RelativeLayout viewmobile) {
        this.rootView = rootView;
        this.emailView = emailView;
        this.etEnteremail = etEnteremail;
        this.tvEmaildetail = tvEmaildetail;
        this.tvEmailhead = tvEmailhead;
        this.tvEmailvalidity = tvEmailvalidity;
        this.tvNextEmail = tvNextEmail;
        this.viewNextEmail = viewNextEmail;
        this.viewmobile = viewmobile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params to the inflater. Attaching happens below on request,
        // and requesting it with a null parent fails at addView.
        View root = inflater.inflate(R.layout.email_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The root cast comes before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before a missing child could be reported. This step has no null
            // check and never breaks out.
            RelativeLayout emailView = (RelativeLayout) rootView;

            // Lookups run in field order, so if both et_enteremail and viewmobile are missing,
            // only et_enteremail is reported.
            id = R.id.et_enteremail;
            EditText etEnteremail = ViewBindings.findChildViewById(rootView, id);
            if (etEnteremail == null) {
                break missingId;
            }

            id = R.id.tv_emaildetail;
            TextView tvEmaildetail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmaildetail == null) {
                break missingId;
            }

            id = R.id.tv_emailhead;
            TextView tvEmailhead = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailhead == null) {
                break missingId;
            }

            id = R.id.tv_emailvalidity;
            TextView tvEmailvalidity = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailvalidity == null) {
                break missingId;
            }

            id = R.id.tv_next_email;
            TextView tvNextEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEmail == null) {
                break missingId;
            }

            id = R.id.view_next_email;
            RelativeLayout viewNextEmail = ViewBindings.findChildViewById(rootView, id);
            if (viewNextEmail == null) {
                break missingId;
            }

            id = R.id.viewmobile;
            RelativeLayout viewmobile = ViewBindings.findChildViewById(rootView, id);
            if (viewmobile == null) {
                break missingId;
            }

            // All seven lookups succeeded; rootView and emailView are passed as the same object.
            return new EmailViewBinding((RelativeLayout) rootView, emailView, etEnteremail, tvEmaildetail,
                    tvEmailhead, tvEmailvalidity, tvNextEmail, viewNextEmail, viewmobile);
        }
        // id still holds the failed ID, which is turned into a name ending in id/ followed by its
        // entry, for example id/tv_next_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
