package com.melvevia.smartdigitalindianeww.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.smartdigitalindianeww.Api.Response.RechargeReportResponse;
import com.melvevia.smartdigitalindianeww.Fragments.Adapter.RechargeReportAdapter;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;
import com.melvevia.smartdigitalindianeww.usefull.CustomLoader;

/**
 * The recharge report: the latest recharges, unfiltered, shown with RechargeReportAdapter.
 */
public class RechargeHistory extends AppCompatActivity {

    private static final int TOP_ROWS = 50;
    private Activity activity;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        activity = this;
        setUi();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HitApi();
    }

    private void setUi() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recharge_history));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void HitApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
            CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loader.show();
            loader.setCancelable(false);
            UtilMethods.INSTANCE.RechargeReport(activity, "0", "0", "", "", "", "", "", false, TOP_ROWS, "false", loader, new UtilMethods.ApiCallBack() {
                @Override
                public void onSucess(Object object) {
                    if (object != null && ((RechargeReportResponse) object).getRechargeReport() != null)
                        recyclerView.setAdapter(new RechargeReportAdapter(((RechargeReportResponse) object).getRechargeReport(), activity));
                }
            });
        } else
            UtilMethods.INSTANCE.NetworkError(activity, getString(R.string.err_msg_network_title), getString(R.string.err_msg_network));
    }
}
