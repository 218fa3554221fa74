/*
 * Request callbacks that receive either the reply string or a Volley error.
 */
package com.priretia.mytarotadvisornet.AdvisorList_MVP;

import com.android.volley.VolleyError;

public interface IPause {
    public void notifySuccess(String response);
    public void notifyError(VolleyError error);
}
