// Stand-in for the support SDK's core (not served): keeps the init values and the identity set.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private volatile Context context;
    private volatile String url;
    private volatile String applicationId;
    private volatile String oauthClientId;
    private volatile Identity identity;

    /**
     * Only stores the values; unlike the SDK's init, no providers or network setup follow.
     */
    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return url != null && applicationId != null && oauthClientId != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public Context getContext() {
        return context;
    }

    public String getZendeskUrl() {
        return url;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getOauthClientId() {
        return oauthClientId;
    }
}
