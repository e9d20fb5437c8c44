package com.dorrotro.workouttracker.inappbilling.impl;

import app.db.model.ResultCallback;
import logging.Logger2;

import inappbilling.BillingHandler;
import validation.ValidationResponse;
import network.GsonProvider;

import java.io.IOException;

import qb.b0_2;

import tc.b_2;
import tc.d_2;
import tc.t_2;
import tc.u_2;

import vc.f_2;

/**
 * Builds its HTTP stack once per instance in the constructor and reuses it for every validate
 * call.
 */
public class ReceiptValidator implements BillingHandler {
    private ValidationApi api;

    public ReceiptValidator() {

        bc.a_2 interceptor = new bc.a_2();
        interceptor.d(bc.a_2.a_3.BODY);

        b0_2 client = new b0_2.a_2()
                .a(interceptor)
                .b();

        u_2 retrofit = new u_2.b_2()
                .b("https://functions.example/")
                .f(client)
                .a(uc.a_2.f(GsonProvider.create()))
                .d();

        this.api = retrofit.b(ValidationApi.class);
    }

    @Override
    public void validate(String productId, String purchaseToken, ResultCallback<ValidationResponse> callback) {
        //make an api call to your own server to validate the purchase in real time
        api.validatePurchase(productId, purchaseToken).h0(new d_2<ValidationResponse>() {
            @Override
            public void a(b_2<ValidationResponse> call, Throwable t) {
                Logger2.warn("failed validate call: %s", t.getMessage());
                // Transport failures pass the original throwable straight to the caller.
                callback.onError(t);
            }

            @Override
            public void b(b_2<ValidationResponse> call, t_2<ValidationResponse> response) {
                if (response.e()) {
                    ValidationResponse isValid = response.a();
                    callback.onResult(isValid);
                } else {
                    String errorBody = "<unknown>";
                    // If reading the error body throws IOException, the "<unknown>" placeholder is
                    // kept and becomes the error message.
                    try {
                        errorBody = response.d().w();
                    } catch (IOException e) {
                    }
                    Logger2.warn("unsuccessful validate call: %d - %s", response.b(), errorBody);
                    callback.onError(new Throwable(errorBody));
                }
            }
        });
    }

    interface ValidationApi {

        @f_2("purchaseValidate")
        b_2<ValidationResponse> validatePurchase(@vc.t_2("productId") String productId, @vc.t_2("token") String token);
    }
}
