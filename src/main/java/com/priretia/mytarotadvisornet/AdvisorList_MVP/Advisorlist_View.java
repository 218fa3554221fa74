/*
 * View callbacks the advisor list presenter uses to toggle progress and report errors.
 */
package com.priretia.mytarotadvisornet.AdvisorList_MVP;

import com.android.volley.VolleyError;

public interface Advisorlist_View {
    public void showProgress();
    public void hideProgress();
    public void showError(VolleyError error);
}
