// Stand-in for the support SDK's help centre screen (not served): its builder opens the support stand-in screen.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.SupportStandInActivity;

public final class HelpCenterActivity {
    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Long> categoryIds = new ArrayList<>();

        public Builder withArticlesForCategoryIds(Long... ids) {
            categoryIds.clear();
            if (ids != null) {
                for (Long id : ids) {
                    if (id != null) categoryIds.add(id);
                }
            }
            return this;
        }

        public Intent intent(Context context) {
            long[] ids = new long[categoryIds.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = categoryIds.get(i);
            // Unlike the SDK, whose intent starts HelpCenterActivity itself, this stub's intent
            // opens SupportStandInActivity with a screen tag and category ids.
            return new Intent(context, SupportStandInActivity.class)
                    .putExtra(SupportStandInActivity.EXTRA_SCREEN, SupportStandInActivity.SCREEN_HELP_CENTER)
                    .putExtra(SupportStandInActivity.EXTRA_CATEGORY_IDS, ids);
        }
    }
}
