/*
 * Builds one Retrofit client on the reward API with Gson conversion, then reuses it.
 */
package com.gallario.api;

import com.gallario.en.UtilsTZGame;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//retrofit client on the reward api
public class APIRWClient {

    private static Retrofit retrofit;

    public static Retrofit getRetrofitClient() {
        // The base URL is read only on the first call; every later call returns the cached client.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(UtilsTZGame.getRewardAPI())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
