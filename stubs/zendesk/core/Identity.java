// Stand-in for the support SDK's user identity type (not served): what Zendesk.setIdentity keeps.
package zendesk.core;

public interface Identity {
}
