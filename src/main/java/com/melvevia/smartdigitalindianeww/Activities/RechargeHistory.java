/*
 * Sets up the shared list screen, then requests the report and, on success, sets
 * RechargeReportAdapter directly; show is never called, so ListScreen's bind and onPick play no
 * part. A loader that cannot be dismissed covers the screen during the request. With no network,
 * NetworkError is called instead and the list stays empty.
 */
package com.melvevia.smartdigitalindianeww.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.melvevia.smartdigitalindianeww.Api.Object.RechargeStatus;
import com.melvevia.smartdigitalindianeww.Api.Response.RechargeReportResponse;
import com.melvevia.smartdigitalindianeww.Fragments.Adapter.RechargeReportAdapter;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;
import com.melvevia.smartdigitalindianeww.usefull.CustomLoader;

/**
 * The recharge report: the latest recharges, unfiltered, shown with RechargeReportAdapter.
 */
public class RechargeHistory extends ListScreen<RechargeStatus> {

    /**
     * Passed as the topRows argument, so the report is capped at 50 recharges.
     */
    private static final int TOP_ROWS = 50;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setUi(getString(R.string.recharge_history));
        HitApi();
    }

    private void HitApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
            CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loader.show();
            // Made non-cancelable so back cannot dismiss it while the request runs.
            loader.setCancelable(false);
            // By RechargeReportRequest's rule, the "0" and empty-string arguments leave each
            // filter open, so the report is unfiltered.
            UtilMethods.INSTANCE.RechargeReport(activity, "0", "0", "", "", "", "", "", false, TOP_ROWS, "false", loader, new UtilMethods.ApiCallBack() {
                @Override
                public void onSucess(Object object) {
                    // A null response or a null report leaves the empty list in place, with
                    // nothing shown to the user.
                    if (object != null && ((RechargeReportResponse) object).getRechargeReport() != null)
                        recyclerView.setAdapter(new RechargeReportAdapter(((RechargeReportResponse) object).getRechargeReport(), activity));
                }
            });
        } else
            UtilMethods.INSTANCE.NetworkError(activity, getString(R.string.err_msg_network_title), getString(R.string.err_msg_network));
    }
}
