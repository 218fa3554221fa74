/*
 * Request callbacks; AdvisorList_Presenter implements them and passes itself to Api_Requests.
 */
package com.priretia.mytarotadvisornet.AdvisorList_MVP;

import com.android.volley.VolleyError;

public interface IResult {
    public void notifySuccess(String response);
    public void notifyError(VolleyError error);
}
