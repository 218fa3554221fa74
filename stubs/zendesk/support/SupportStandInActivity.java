// Stand-in for the support SDK's screens (not served): one plain screen naming the screen asked for and the identity set.
package zendesk.support;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

/**
 * Only names the screen asked for and the stored identity; nothing is fetched or sent, unlike the
 * SDK's help centre and request screens.
 */
public class SupportStandInActivity extends Activity {
    public static final String EXTRA_SCREEN = "zendesk.support.stand_in.screen";
    public static final String EXTRA_CATEGORY_IDS = "zendesk.support.stand_in.category_ids";

    public static final String SCREEN_HELP_CENTER = "Help centre";
    public static final String SCREEN_REQUEST = "New request";
    public static final String SCREEN_REQUEST_LIST = "Request list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(16);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        TextView title = line("Support stand-in");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        column.addView(title);

        String screen = getIntent().getStringExtra(EXTRA_SCREEN);
        column.addView(line("Screen asked for: " + (screen == null ? "(none)" : screen)));
        long[] categories = getIntent().getLongArrayExtra(EXTRA_CATEGORY_IDS);
        if (categories != null && categories.length > 0) {
            column.addView(line("Article categories: " + Arrays.toString(categories)));
        }

        Zendesk core = Zendesk.INSTANCE;
        Identity identity = core.getIdentity();
        String name = null;
        String email = null;
        if (identity instanceof AnonymousIdentity) {
            name = ((AnonymousIdentity) identity).getName();
            email = ((AnonymousIdentity) identity).getEmail();
        }
        column.addView(line("Identity: " + (identity == null ? "(not set)" : "anonymous")));
        column.addView(line("Name: " + (name == null ? "(none)" : name)));
        column.addView(line("Email: " + (email == null ? "(none)" : email)));
        column.addView(line(core.isInitialized()
                ? "Service: " + core.getZendeskUrl() + " (app " + core.getApplicationId()
                        + ", client " + core.getOauthClientId() + ")"
                : "Service: not initialised"));

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        column.addView(close, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    private TextView line(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
