/*
 * Callback contract for NewPresenter results, tagged by ServiceType on success.
 */
package com.priretia.mytarotadvisornet.helper;

import com.android.volley.VolleyError;

public interface IApiResponse {

    void notifySuccess(ServiceType serviceType, String requestBody);
    void notifyError(VolleyError error);
}
