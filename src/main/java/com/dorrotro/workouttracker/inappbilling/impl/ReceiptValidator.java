/*
 * Checks a purchase token against a remote validation endpoint, using Retrofit over OkHttp with a
 * Gson converter. The constructor builds the client once. Each validate call sends the product id
 * and token as query parameters of a GET and passes either the parsed ValidationResponse or an
 * error to the callback asynchronously.
 */
package com.dorrotro.workouttracker.inappbilling.impl;

import app.db.model.ResultCallback;
import logging.Logger2;

import billing.BillingHandler;
import validation.ValidationResponse;
import network.GsonProvider;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ReceiptValidator implements BillingHandler {
    private ValidationApi api;

    public ReceiptValidator() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs each request line, with its query parameters, and the full bodies of
        // requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        // Endpoint paths resolve against this base URL, and responses are parsed with the Gson
        // instance built by GsonProvider.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://functions.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.create()))
                .build();

        this.api = retrofit.create(ValidationApi.class);
    }

    @Override
    public void validate(String productId, String purchaseToken, ResultCallback<ValidationResponse> callback) {
        //make an api call to your own server to validate the purchase in real time
        api.validatePurchase(productId, purchaseToken).enqueue(new Callback<ValidationResponse>() {
            @Override
            public void onFailure(Call<ValidationResponse> call, Throwable t) {
                Logger2.warn("failed validate call: %s", t.getMessage());
                // Transport failures, such as no network, reach the callback with the original
                // throwable.
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                // Any 2xx response passes its parsed body to onResult. A non-2xx response becomes
                // an error whose message is the error body's text.
                if (response.isSuccessful()) {
                    callback.onResult(response.body());
                } else {
                    String errorBody = "<unknown>";
                    try {
                        // If reading the error body throws, the message stays "<unknown>".
                        errorBody = response.errorBody().string();
                    } catch (IOException e) {
                    }
                    Logger2.warn("unsuccessful validate call: %d - %s", response.code(), errorBody);
                    callback.onError(new Throwable(errorBody));
                }
            }
        });
    }

    /**
     * Builds GET purchaseValidate?productId=...&token=... against the base URL and maps the JSON
     * reply to ValidationResponse.
     */
    interface ValidationApi {

        @GET("purchaseValidate")
        Call<ValidationResponse> validatePurchase(@Query("productId") String productId, @Query("token") String token);
    }
}
