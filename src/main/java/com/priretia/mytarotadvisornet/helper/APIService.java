/*
 * Each method declares a form-encoded POST whose @Field names become the keys of the request body.
 * Retrofit generates the implementation, and nothing is sent until the returned Call is executed
 * or enqueued. Every call carries auth_key, device_type and app_version alongside its own fields,
 * and a null argument leaves that key out of the body.
 */
package com.priretia.mytarotadvisornet.helper;

import com.priretia.mytarotadvisornet.Object.GetFAQsResponse;
import com.priretia.mytarotadvisornet.Object.UpdateClientResponse;
import com.priretia.mytarotadvisornet.Object.UpdateStatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for the screens that build their own Retrofit: paths are relative to
 * Constants.CLIENT_API_BASE_URL (updateClient), Constants.ADVISOR_API_BASE_URL (UpdateStatus) and
 * Constants.FAQS_API_URL (getFAQs).
 */
public interface APIService {

    // Same fields as RetrofitService.updateClient ("Client_API/updateClient").
    @FormUrlEncoded
    @POST("updateClient")
    Call<UpdateClientResponse> updateClient(
            @Field("id") String id,
            @Field("username") String username,
            @Field("password") String password,
            @Field("cemail") String cemail,
            @Field("email") String email,
            @Field("dob") String dob,
            @Field("auth_key") String authKey,
            @Field("is_updated") String isUpdated,
            @Field("gender") String gender,
            @Field("deviceId") String deviceId,
            @Field("device_type") String deviceType,
            @Field("app_version") String appVersion
    );

    /** The advisor's video-order availability, "1" on and "0" off. */
    @FormUrlEncoded
    @POST("updateStatus")
    Call<UpdateStatusResponse> UpdateStatus(
            @Field("id") String advisorId,
            @Field("status") String status,
            @Field("auth_key") String authKey,
            @Field("device_type") String deviceType,
            @Field("app_version") String appVersion
    );

    /**
     * Takes only the three fields that every call here shares; the relative path getFAQs is
     * resolved against the base URL of the Retrofit instance that created the service.
     */
    @FormUrlEncoded
    @POST("getFAQs")
    Call<GetFAQsResponse> getFAQs(
            @Field("auth_key") String authKey,
            @Field("device_type") String deviceType,
            @Field("app_version") String appVersion
    );
}
