/*
 * Declares the Retrofit 1 GET calls the app makes. Each call takes query parameters and an
 * asynchronous Callback that receives the parsed reply type. GlobalApp.getRestService builds the
 * implementation against the session's hostname. On Android, Retrofit 1 runs callbacks on the main
 * thread, which SplashActivity relies on when it updates views.
 */
package com.melvitix.vts;

import AldeRia.AllVehiclesReportH;
import AldeRia.HAllAssetsValidTill;
import AldeRia.HCity;
import AldeRia.HPackage;
import AldeRia.HVehicles;
import AldeRia.MileageReportHeader;
import AldeRia.PhgetAssetStatus;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface RestService {

    /**
     * SplashActivity calls this with the session's accountID and UserID, and it expects a success
     * code of 1001 in the reply.
     */
    @GET("/api/getVehicles")
    void getVehicles(@Query("accountID") String accountID, @Query("userID") String userID, Callback<HVehicles> cb);

    @GET("/api/getCities")
    void getCities(@Query("id") String id, @Query("stateID") String stateID, @Query("countryID") String countryID,
                   @Query("search") String search, Callback<HCity> cb);

    @GET("/api/mileageReport")
    void mileageReport(@Query("assetID") String assetID, @Query("date") String date, Callback<MileageReportHeader> cb);

    @GET("/api/getAllAssetsDailyReport")
    void getAllAssetsDailyReport(@Query("date") String date, @Query("accountID") String accountID,
                                 @Query("userID") String userID, @Query("assetGroupID") String assetGroupID,
                                 Callback<AllVehiclesReportH> cb);

    @GET("/api/getStatusAssets")
    void getStatusAssets(@Query("assetGroupIDs") String assetGroupIDs, Callback<PhgetAssetStatus> cb);

    /**
     * The reply is HAllAssetsValidTill, whose rows carry each asset's subscription end.
     */
    @GET("/api/getAllAssetsWithValidity")
    void getAllAssetsWithValidity(@Query("accountID") String accountID, @Query("assetID") String assetID,
                                  @Query("assetGroupID") String assetGroupID, @Query("type") String type,
                                  Callback<HAllAssetsValidTill> cb);

    @GET("/api/getPackages")
    void getPackages(@Query("accountID") String accountID, @Query("userID") String userID,
                     @Query("parentID") String parentID, @Query("product") String product,
                     @Query("type") String type, Callback<HPackage> cb);
}
