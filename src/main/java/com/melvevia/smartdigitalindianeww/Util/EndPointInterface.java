/*
 * Retrofit description of the recharge backend. Every method POSTs its request object as a JSON
 * body to a path under App/ and returns a Call, which does nothing until it is executed or
 * enqueued. The paths have no leading slash, so they resolve relative to the base URL, which
 * therefore must end in a slash. UtilMethods wraps most of these calls with its own request
 * building and answer handling.
 */
package com.melvevia.smartdigitalindianeww.Util;

import com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.dto.DTHInfoResponse;
import com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto.DthPlanInfoResponse;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto.PlanResponse;
import com.melvevia.smartdigitalindianeww.Api.Request.BasicRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.HLRLookUpRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.HeavyrefreshRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.IncentiveRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.RechargeReportRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.RechargeRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.ViewPlanRequest;
import com.melvevia.smartdigitalindianeww.Api.Response.AppUserListResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.HLRLookUpResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.NumberListResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.RechargeReportResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.RechargeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EndPointInterface {

    /**
     * Takes a bare BasicRequest that has no fields of its own.
     */
    @POST("App/GetNumberList")
    Call<NumberListResponse> NumberList(@Body BasicRequest request);

    @POST("App/HLRLookUp")
    Call<HLRLookUpResponse> HLRLookUp(@Body HLRLookUpRequest request);

    @POST("App/GetRechargeReport")
    Call<RechargeReportResponse> RechargeReport(@Body RechargeReportRequest request);

    /**
     * ROffer, DTHCustomerInfo and DTHSimplePlanInfo all take ROfferRequest. ROffer and ViewPlan
     * both answer with PlanResponse.
     */
    @POST("App/GetROffer")
    Call<PlanResponse> ROffer(@Body ROfferRequest request);

    @POST("App/GetSimplePlan")
    Call<PlanResponse> ViewPlan(@Body ViewPlanRequest request);

    @POST("App/GetIncentiveDetail")
    Call<AppUserListResponse> IncentiveDetail(@Body IncentiveRequest request);

    @POST("App/Recharge")
    Call<RechargeResponse> Recharge(@Body RechargeRequest request);

    @POST("App/DTHCustomerInfo")
    Call<DTHInfoResponse> DTHCustomerInfo(@Body ROfferRequest request);

    /**
     * DTHSimplePlanInfo and DTHHeavyRefresh share DthPlanInfoResponse and differ only in their
     * request type.
     */
    @POST("App/DTHSimplePlanInfo")
    Call<DthPlanInfoResponse> DTHSimplePlanInfo(@Body ROfferRequest request);

    @POST("App/DTHHeavyRefresh")
    Call<DthPlanInfoResponse> DTHHeavyRefresh(@Body HeavyrefreshRequest request);
}
