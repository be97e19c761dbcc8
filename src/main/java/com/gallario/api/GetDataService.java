/*
 * Declares the two Retrofit GET calls used by APIController: a tracking event sent as plain query
 * parameters, and an encrypted data string plus the app ID. The leading slash makes both paths
 * resolve from the host root of the client's base URL.
 */
package com.gallario.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

//retrofit get data, return call
public interface GetDataService {

    @GET("/api/user/event")
    Call<TZCResponse> trackingEventGET(@Query("appId")String appId,
                                       @Query("os")int os,
                                       @Query("version")String version,
                                       @Query("deviceId")String strDeviceId,
                                       @Query("name")String strEvent,
                                       @Query("value")String strOption);

    @GET("/api/device/rw")
    Call<TZCResponse> rewardGET(@Query("data")String strData,
                                @Query("appId")String appId);
}
