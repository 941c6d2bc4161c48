/*
 * Gathers the recharge screens' helpers in one enum singleton: flags and the cached number list
 * kept in Preferences, device identifiers, network checks, backend calls and message dialogs. Each
 * backend call builds its request from its own arguments plus APP_ID, the device id, VERSION and
 * the serial, then enqueues it. Most calls go through ApiCallback, which reduces every answer to
 * either the success path or an error dialog. Recharge instead routes every outcome to its
 * ApiRechargeCallBack. fetchOperator reads only the cached JSON, so it matches nothing until
 * NumberList has succeeded once.
 */
package com.melvevia.smartdigitalindianeww.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto.PlanResponse;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.smartdigitalindianeww.Api.Request.BasicRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.HLRLookUpRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.IncentiveRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.RechargeReportRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.RechargeRequest;
import com.melvevia.smartdigitalindianeww.Api.Request.ViewPlanRequest;
import com.melvevia.smartdigitalindianeww.Api.Response.AppUserListResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.BasicResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.HLRLookUpResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.NumberListResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.RechargeReportResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.RechargeResponse;
import com.melvevia.smartdigitalindianeww.usefull.CustomLoader;
import com.melvevia.smartdigitalindianeww.usefull.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stored flags, device identifiers, backend calls and message dialogs of the recharge screens.
 * Every call dismisses the loader it is given once the answer (or the failure) arrives.
 */
public enum UtilMethods {
    /**
     * Enum singleton with no fields of its own. Its state lives in Preferences and in the shared
     * Retrofit client.
     */
    INSTANCE;

    /**
     * Sent as the version value of every request built here.
     */
    public static final String VERSION = "2.3";
    /**
     * Shown or passed on when the HTTP status is not 2xx, when the body is empty, or when a
     * failure carries no message.
     */
    private static final String DEFAULT_ERROR = "Something went wrong, try after some time.";

    /**
     * The Object is whatever the call hands over, and the caller must cast it. NumberList,
     * RechargeReport, ViewPlan and IncentiveDetail pass the whole response, while getHLRLookUp
     * passes only the HLRLookUp data.
     */
    public interface ApiCallBack {
        void onSucess(Object object);
    }

    /**
     * Recharge invokes exactly one of these four per call, after dismissing the loader.
     */
    public interface ApiRechargeCallBack {
        void onSucess(String msg);

        void onPending(String msg);

        void onFailed(String msg);

        void onError(String msg);
    }

    public void setDashboardStatus(Context context, boolean value) {
        new Preferences(context).setBoolean("dashboardStatus", value);
    }

    /**
     * Returns false when the service is missing or there is no active network, and true only for a
     * connected one.
     */
    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Returns true only when the active network's capabilities include the VPN transport; any
     * missing piece gives false.
     */
    public boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** The device id the platform lets an app read (ANDROID_ID). */
    public String getIMEI(Context context) {
        // Never returns null, so request values built from it are at worst an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getSerialNo(Context context) {
        // The context is unused; the value comes straight from Build.SERIAL.
        return Build.SERIAL;
    }

    /**
     * This flag and the next three default to true when never stored, while getDoubleFactorPref
     * defaults to false. Of these five flags, only the double factor one has a setter here.
     */
    public boolean getROfferPref(Context context) {
        return new Preferences(context).getBoolean("rOfferPref", true);
    }

    public boolean getDTHInfoPref(Context context) {
        return new Preferences(context).getBoolean("dthInfoPref", true);
    }

    public boolean getHeavyRefreshPref(Context context) {
        return new Preferences(context).getBoolean("heavyRefreshPref", true);
    }

    public boolean getIsShowPDFPlan(Context context) {
        return new Preferences(context).getBoolean("isShowPDFPlan", true);
    }

    public boolean getDoubleFactorPref(Context context) {
        return new Preferences(context).getBoolean("doubleFactorPref", false);
    }

    public void setDoubleFactorPref(Context context, boolean value) {
        new Preferences(context).setBoolean("doubleFactorPref", value);
    }

    /** The cached NumberListResponse JSON, "" when none is cached. */
    public String getNumberList(Context context) {
        return new Preferences(context).getString("numberList", "");
    }

    /**
     * NumberList writes the whole response here as JSON, and fetchOperator parses it back on every
     * call.
     */
    public void setNumberList(Context context, String json) {
        new Preferences(context).setString("numberList", json);
    }

    /**
     * Returns "oid,circleId" of the cached number series equal to the number's first 4
     * characters, or "" when nothing matches.
     */
    public String fetchOperator(Activity activity, String number) {
        // A number shorter than four characters cannot form a prefix, so it matches nothing.
        if (number == null || number.length() < 4)
            return "";
        // An empty cache parses to null with Gson, and the next check turns that into "".
        NumberListResponse list = new Gson().fromJson(getNumberList(activity), NumberListResponse.class);
        if (list == null || list.getData() == null || list.getData().getNumSeries() == null)
            return "";
        String prefix = number.substring(0, 4);
        // A linear scan in which the first series equal to the prefix wins, so later duplicates
        // are ignored. For example, "9876543210" gives the prefix "9876", and a series "9876" with
        // oid "11" and circle code 5 returns "11,5".
        for (NumberListResponse.NumSeries series : list.getData().getNumSeries()) {
            if (prefix.equals(series.getSeries()))
                return series.getOid() + "," + series.getCircleCode();
        }
        return "";
    }

    /**
     * No loader is passed, so nothing is dismissed, but an error still shows a dialog.
     */
    public void NumberList(final Activity activity, final ApiCallBack callBack) {
        api().NumberList(new BasicRequest(ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), VERSION, getSerialNo(activity)))
                .enqueue(new ApiCallback<NumberListResponse>(activity, null, null) {
                    @Override
                    void onBody(NumberListResponse body) {
                        // The response is cached before the callback runs, so the callback can
                        // already use fetchOperator.
                        setNumberList(activity, new Gson().toJson(body));
                        if (callBack != null)
                            callBack.onSucess(body);
                    }
                });
    }

    /**
     * callBack is called without a null check, so it must be non-null. It receives only the data
     * part, which is null when data is absent.
     */
    public void getHLRLookUp(Activity activity, String number, CustomLoader loader, final ApiCallBack callBack) {
        api().HLRLookUp(new HLRLookUpRequest(number, ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), VERSION, getSerialNo(activity)))
                .enqueue(new ApiCallback<HLRLookUpResponse>(activity, loader, null) {
                    @Override
                    void onBody(HLRLookUpResponse body) {
                        callBack.onSucess(body.getData());
                    }
                });
    }

    /**
     * Every filter goes into RechargeReportRequest unchanged, and the callback gets the
     * RechargeReportResponse.
     */
    public void RechargeReport(Activity activity, String oid, String status, String fromDate, String toDate,
                               String transactionId, String accountNo, String childNumber, boolean isRecent,
                               int topRows, String isExport, CustomLoader loader, ApiCallBack callBack) {
        api().RechargeReport(new RechargeReportRequest(oid, status, fromDate, toDate, transactionId, accountNo, childNumber,
                        isRecent, topRows, isExport, ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), VERSION, getSerialNo(activity)))
                .enqueue(new ApiCallback<RechargeReportResponse>(activity, loader, callBack));
    }

    /**
     * The callback gets the PlanResponse. ApiCallback's type bound makes PlanResponse a
     * BasicResponse, so statuscode 1 is checked first.
     */
    public void ViewPlan(Activity activity, String oid, String circleId, CustomLoader loader, ApiCallBack callBack) {
        api().ViewPlan(new ViewPlanRequest(oid, circleId, ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), VERSION, getSerialNo(activity)))
                .enqueue(new ApiCallback<PlanResponse>(activity, loader, callBack));
    }

    /**
     * The callback gets the AppUserListResponse with its incentive details.
     */
    public void IncentiveDetail(Activity activity, String oid, CustomLoader loader, ApiCallBack callBack) {
        api().IncentiveDetail(new IncentiveRequest(oid, ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), VERSION, getSerialNo(activity)))
                .enqueue(new ApiCallback<AppUserListResponse>(activity, loader, callBack));
    }

    /** Opens BrowsePlanScreen with the offers as JSON, for RechargeScreen's result code 4. */
    public void ROffer(final Activity activity, String oid, String number, CustomLoader loader) {
        // An empty string fills regKey. The answer is turned back into JSON with Gson and put in
        // the response extra, so BrowsePlanScreen receives it as text to parse.
        api().ROffer(new ROfferRequest(oid, number, ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), "", VERSION, getSerialNo(activity)))
                .enqueue(new ApiCallback<PlanResponse>(activity, loader, null) {
                    @Override
                    void onBody(PlanResponse body) {
                        activity.startActivityForResult(new Intent(activity, BrowsePlanScreen.class)
                                .putExtra("response", new Gson().toJson(body)), 4);
                    }
                });
    }

    /**
     * Sends the recharge and reports its status (2 success, 1 pending, otherwise failed) through
     * the callback; a rejected request or a transport failure goes to onError.
     */
    public void Recharge(Activity activity, int oid, String number, String amount, String o1, String o2, String o3,
                         String o4, String o5, String o6, String location, String pin, final CustomLoader loader,
                         final ApiRechargeCallBack callBack) {
        // Uses a plain Callback rather than ApiCallback, so no dialog is shown here and every
        // outcome reaches the caller. statuscode is checked before status, so statuscode 0 goes to
        // onError whatever status says. With statuscode 1, a status of 3, or an absent status read
        // as 0, goes to onFailed.
        api().Recharge(new RechargeRequest(oid, number, amount, o1, o2, o3, o4, o5, o6, location, pin,
                        ApplicationConstant.INSTANCE.APP_ID, getIMEI(activity), VERSION, getSerialNo(activity)))
                .enqueue(new Callback<RechargeResponse>() {
                    @Override
                    public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                        dismiss(loader);
                        RechargeResponse body = response.body();
                        if (!response.isSuccessful() || body == null)
                            callBack.onError(DEFAULT_ERROR);
                        else if (body.getStatuscode() != 1)
                            callBack.onError(body.getMsg());
                        else if (body.getStatus() == 2)
                            callBack.onSucess(body.getMsg());
                        else if (body.getStatus() == 1)
                            callBack.onPending(body.getMsg());
                        else
                            callBack.onFailed(body.getMsg());
                    }

                    @Override
                    public void onFailure(Call<RechargeResponse> call, Throwable t) {
                        dismiss(loader);
                        callBack.onError(t.getMessage() != null ? t.getMessage() : DEFAULT_ERROR);
                    }
                });
    }

    /**
     * These dialog helpers differ only in their title; NetworkError takes its title from the
     * caller.
     */
    public void Error(Activity activity, String message) {
        showDialog(activity, "Error", message);
    }

    public void Successful(Activity activity, String message) {
        showDialog(activity, "Success", message);
    }

    public void Processing(Activity activity, String message) {
        showDialog(activity, "Processing", message);
    }

    public void Failed(Activity activity, String message) {
        showDialog(activity, "Failed", message);
    }

    public void NetworkError(Activity activity, String title, String message) {
        showDialog(activity, title, message);
    }

    /**
     * A null or empty message becomes DEFAULT_ERROR, so the dialog never shows an empty message.
     */
    public void displayingOnFailuireMessage(Activity activity, String message) {
        Error(activity, message != null && !message.isEmpty() ? message : DEFAULT_ERROR);
    }

    private void showDialog(Activity activity, String title, String message) {
        // A null OK listener still closes the dialog when tapped.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Creates a fresh proxy per call over the single Retrofit instance from ApiClient.
     */
    private static EndPointInterface api() {
        return ApiClient.getClient().create(EndPointInterface.class);
    }

    /**
     * Accepts a null loader or one already dismissed, so calls may pass null.
     */
    private static void dismiss(CustomLoader loader) {
        if (loader != null && loader.isShowing())
            loader.dismiss();
    }

    /**
     * Dismisses the loader, hands a 200 answer with statuscode 1 to onBody (by default the
     * callback) and shows an error dialog with the msg or a default message for anything else.
     */
    private static class ApiCallback<T extends BasicResponse> implements Callback<T> {
        private final Activity activity;
        private final CustomLoader loader;
        private final ApiCallBack callBack;

        ApiCallback(Activity activity, CustomLoader loader, ApiCallBack callBack) {
            this.activity = activity;
            this.loader = loader;
            this.callBack = callBack;
        }

        /**
         * The default success path. It calls callBack without a check, so any caller passing a
         * null callBack overrides this method, as NumberList, getHLRLookUp and ROffer do.
         */
        void onBody(T body) {
            callBack.onSucess(body);
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // The loader is dismissed first, so it is gone before a dialog or the success path
            // runs.
            dismiss(loader);
            T body = response.body();
            // For example, an HTTP 500, or a 200 with no body, shows DEFAULT_ERROR, while a 200
            // with statuscode 0 shows the server's msg.
            if (!response.isSuccessful() || body == null)
                INSTANCE.Error(activity, DEFAULT_ERROR);
            else if (body.getStatuscode() != 1)
                INSTANCE.Error(activity, body.getMsg());
            else
                onBody(body);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            dismiss(loader);
            // The throwable's message goes through displayingOnFailuireMessage, which falls back
            // to DEFAULT_ERROR when the message is null or empty.
            INSTANCE.displayingOnFailuireMessage(activity, t.getMessage());
        }
    }
}
