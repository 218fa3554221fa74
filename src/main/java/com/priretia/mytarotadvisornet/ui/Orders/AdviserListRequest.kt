/*
 * Volley POST request whose form body carries the given id plus the fixed auth_key, device_type
 * and app_version values from Constants. MainActivity subclasses it anonymously to fetch the
 * advisor's full profile.
 */
package com.priretia.mytarotadvisornet.ui.Orders

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.priretia.mytarotadvisornet.utils.Constants

import java.util.HashMap

open class AdviserListRequest(private val id: String, url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) :
    StringRequest(Request.Method.POST, url, listener, errorListener) {
    /**
     * Volley calls this when it builds the body, so the Constants values are read at send time.
     */
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id
        params["auth_key"] = Constants.authKey
        params["device_type"] = Constants.deviceType
        params["app_version"] = Constants.appVersion
        return params
    }

}
