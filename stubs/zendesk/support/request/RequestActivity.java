// Stand-in for the support SDK's new-request screen (not served): its builder opens the support stand-in screen.
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

import zendesk.support.SupportStandInActivity;

public final class RequestActivity {
    private RequestActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Intent intent(Context context) {
            return new Intent(context, SupportStandInActivity.class)
                    .putExtra(SupportStandInActivity.EXTRA_SCREEN, SupportStandInActivity.SCREEN_REQUEST);
        }
    }
}
