/*
 * Declares Retrofit 1 calls for account updates, orders and transaction status. The two POST calls
 * send form-encoded fields and the GET sends a query. GlobalApp.getTestService binds this
 * interface to the same session hostname as RestService.
 */
package com.melvitix.vts;

import AldeRia.GetAccountUpdateResponse;
import AldeRia.HSetOrder;
import AldeRia.HTransactionStatus;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface TestService {

    @FormUrlEncoded
    @POST("/api/checkAccountUpdate")
    void checkAccountUpdate(@Field("accountID") String accountID, @Field("accountUpdateTime") String accountUpdateTime,
                            @Field("xssecureUserID") String xssecureUserID, @Field("userID") String userID,
                            @Field("password") String password, Callback<GetAccountUpdateResponse> cb);

    @FormUrlEncoded
    @POST("/api/placeOrderWithAssets")
    void placeOrderWithAssets(@Field("packageID") String packageID, @Field("accountID") String accountID,
                              @Field("couponID") String couponID, @Field("orderTime") String orderTime,
                              @Field("count") String count, @Field("assetIDs") String assetIDs,
                              Callback<HSetOrder> cb);

    @GET("/api/getTransactionStatus")
    void getTransactionStatus(@Query("key") String key, Callback<HTransactionStatus> cb);
}
