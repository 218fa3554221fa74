/*
 * View callbacks for showing and hiding progress and reporting Volley request errors.
 */
package com.priretia.mytarotadvisornet.ui.homescreen;

import com.android.volley.VolleyError;

public interface HomeScreen_View {
    void showProgress();

    void hideProgress();

    void showError(VolleyError error);
}
