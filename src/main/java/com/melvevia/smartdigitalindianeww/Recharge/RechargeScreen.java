/*
 * Runs a recharge form for one service type: the user enters an account number and an amount,
 * picks or auto-detects an operator, optionally browses plans, offers or cashback, and then
 * confirms a recharge. onCreate reads the launch extras, getIds binds the views and text watchers,
 * setUi shows the optional buttons according to stored preferences, and HitApi fills the
 * recent-recharge list. The operator rules (id, prefixes, number lengths, amount bounds, icon) are
 * shared fields, filled either by getOpValuesFromIntent or by fetchingOperatorDetails; both finish
 * in setOperator, which rebuilds the prefix list and revalidates. Child screens report back
 * through onActivityResult by request code, usually by filling the amount. A recharge passes
 * validateMobile, then validateAmount, then a confirmation dialog, before UtilMethods.Recharge is
 * called.
 */
package com.melvevia.smartdigitalindianeww.Recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melvevia.smartdigitalindianeww.Activities.Adapter.IncentiveAdapter;
import com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.dto.DTHInfoResponse;
import com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.ui.DthConsumerInfoScreen;
import com.melvevia.smartdigitalindianeww.Activities.DthPlan.UI.DthPlanInfoActivity;
import com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto.DthPlanInfoResponse;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.smartdigitalindianeww.Activities.RechargeHistory;
import com.melvevia.smartdigitalindianeww.Activities.RechargeProviderActivity;
import com.melvevia.smartdigitalindianeww.Activities.SelectZoneOption;
import com.melvevia.smartdigitalindianeww.Api.Object.IncentiveDetails;
import com.melvevia.smartdigitalindianeww.Api.Object.RechargeStatus;
import com.melvevia.smartdigitalindianeww.Api.Request.HeavyrefreshRequest;
import com.melvevia.smartdigitalindianeww.Api.Response.AppUserListResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.NumberListResponse;
import com.melvevia.smartdigitalindianeww.Api.Response.RechargeReportResponse;
import com.melvevia.smartdigitalindianeww.Fragments.Adapter.RechargeReportAdapter;
import com.melvevia.smartdigitalindianeww.Fragments.dto.OperatorList;
import com.melvevia.smartdigitalindianeww.HLRLookup.dto.HLRLookUp;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.ApiClient;
import com.melvevia.smartdigitalindianeww.Util.ApplicationConstant;
import com.melvevia.smartdigitalindianeww.Util.EndPointInterface;
import com.melvevia.smartdigitalindianeww.Util.GetLocation;
import com.melvevia.smartdigitalindianeww.Util.ROfferRequest;
import com.melvevia.smartdigitalindianeww.Util.RechargeAlertUtils;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;
import com.melvevia.smartdigitalindianeww.Util.UtilityConstantValue;
import com.melvevia.smartdigitalindianeww.usefull.CustomLoader;
import com.melvevia.smartdigitalindianeww.usefull.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single click listener for every bound view, telling them apart by identity in
 * onClick. It also implements IncentiveAdapter.MyInterface, so a chosen cashback denomination can
 * land in myAction.
 */
public class RechargeScreen extends AppCompatActivity implements View.OnClickListener, IncentiveAdapter.MyInterface {
    /**
     * These request codes let onActivityResult tell which child screen returned, so the six values
     * must stay distinct from each other.
     */
    private static final int REQUEST_CODE_OPERATOR = 1;
    private static final int REQUEST_CODE_CIRCLE = 2;
    private static final int INTENT_DTH_INFO = 3;
    private static final int INTENT_R_OFFER = 4;
    private static final int INTENT_VIEW_PLAN_DTH = 5;
    private static final int INTENT_VIEW_PLAN_PREPAID = 6;
    /**
     * fromId is only passed through to the operator picker so it can show the same service's
     * operators.
     */
    private int fromId;
    /**
     * from is shown as both the toolbar title and the operator section title.
     */
    private String from;
    /**
     * Prepaid mode detects the operator from the typed number and offers R-offer and circle-based
     * plans. Otherwise the operator comes from the launch extras, and the same buttons act as DTH
     * info, DTH plans and heavy refresh.
     */
    private boolean isPrepaid;
    private Button btRecharge;
    private Preferences pref;
    private TextView descTv;
    private ImageView opImg;
    private TextView tvOperator;
    private EditText etNumber, etAmount;
    private View ll_recentRechargeLayout;
    private AppCompatTextView viewMore;
    private CustomLoader loader;
    private TextView tvBrowsePlan;
    private RecyclerView recyclerView;
    private Activity activity;
    private TextView rOfferTv;
    private TextView MobileNoError, AmountError;
    private TextView heavyRefreshTv;
    private TextView cashBackTv;
    private String operatorIcon;
    private TextView operatorTitleTv;
    private TextView rechargeRemarkTv;
    private TextView rechargeDigitCountTv;
    private TextView pdfPlanTv;
    private ImageView operatorClickView;
    private AppCompatImageView rechargeNumberIcon;
    /**
     * Kept as a field so that a selection callback can dismiss the dialog after it has been shown.
     */
    private Dialog incentiveDialog;

    static {AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_screen);
        pref = new Preferences(this);
        UtilMethods.INSTANCE.setDashboardStatus(this,false);
        // Must run before getOpValuesFromIntent, because setOperator writes into the views and
        // uses requestOptions, and both are created here.
        getIds();
        if (getIntent() != null) {
            // A missing extra defaults to false, so the screen then behaves in the non-prepaid
            // (DTH) mode.
            isPrepaid = getIntent().getBooleanExtra("isPrepaid",false);
            from = getIntent().getExtras().getString("from");
            fromId = getIntent().getExtras().getInt("fromId");
            // Only the non-prepaid flow receives the full operator rule set in the extras; prepaid
            // leaves the operator unset until it is detected from the number or picked.
            if (!isPrepaid)
            getOpValuesFromIntent(getIntent());
        }
        // Runs after from and isPrepaid are read, because the toolbar title and the button
        // visibility depend on them.
        setUi();
        HitApi();
    }

    private void getIds() {
        activity = this;
        // One loader dialog is shared by every network call on this screen; the local Retrofit
        // callbacks dismiss it on response, on failure and on handling errors.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        cashBackTv = findViewById(R.id.cashBackTv);
        descTv = findViewById(R.id.desc);
        tvOperator = findViewById(R.id.tv_operator);
        tvBrowsePlan = findViewById(R.id.tv_browse_plan);
        rOfferTv = findViewById(R.id.tv_roffer_plan);
        pdfPlanTv = findViewById(R.id.tv_pdf_plan);
        heavyRefreshTv = findViewById(R.id.heavyRefresh);
        operatorTitleTv = findViewById(R.id.operatorTitle);
        rechargeRemarkTv = findViewById(R.id.rechargeRemark);
        rechargeDigitCountTv = findViewById(R.id.rechargeDigitCount);
        AmountError = findViewById(R.id.Amounterror);
        MobileNoError = findViewById(R.id.MobileNoError);
        opImg = findViewById(R.id.opImg);
        rechargeNumberIcon = findViewById(R.id.rechargeNumberIcon);
        operatorClickView = findViewById(R.id.operatorClickView);
        etNumber = findViewById(R.id.et_number);
        etAmount = findViewById(R.id.et_amount);
        btRecharge = findViewById(R.id.bt_recharge);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        viewMore = findViewById(R.id.viewMore);
        ll_recentRechargeLayout = findViewById(R.id.ll_recentRechargeLayout);

        // Every listener is this activity, so a new clickable view also needs its own branch in
        // onClick.
        cashBackTv.setOnClickListener(this);
        tvOperator.setOnClickListener(this);
        tvBrowsePlan.setOnClickListener(this);
        rOfferTv.setOnClickListener(this);
        pdfPlanTv.setOnClickListener(this);
        heavyRefreshTv.setOnClickListener(this);
        operatorClickView.setOnClickListener(this);
        viewMore.setOnClickListener(this);
        btRecharge.setOnClickListener(this);

        // Used by setOperator's Glide load. Skipping disk and memory cache means the operator icon
        // is fetched again on each load, cropped to a circle, with a default logo shown while it
        // loads.
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        requestOptions.circleCrop();
        requestOptions.placeholder(R.drawable.defaultlogo);

        // Drives operator detection and the digit counter as the number is typed.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isPrepaid) {
                    // Two detection modes: with the lookup preference on, one remote query fires
                    // when exactly 10 characters are present; otherwise a local prefix table is
                    // consulted at exactly 4 characters.
                    if (UtilityConstantValue.INSTANCE.hlrLookupPref) {
                        // Without a network nothing is queried and no message is shown; the user
                        // can still pick the operator manually.
                        if (charSequence.length() == 10 && UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
                            loader.show();
                            loader.setCancelable(false);
                            try {
                                // The lookup runs asynchronously; its callback passes the returned
                                // operator and circle ids into fetchingOperatorDetails, which
                                // fills all operator rules.
                                UtilMethods.INSTANCE.getHLRLookUp(activity, etNumber.getText().toString(), loader, new UtilMethods.ApiCallBack() {
                                    @Override
                                    public void onSucess(Object result) {
                                        if (result != null) {
                                            HLRLookUp lookUp = (HLRLookUp) result;
                                            fetchingOperatorDetails(lookUp.getOid(), lookUp.getCircleID());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // Only exceptions thrown while starting the lookup land here;
                                // errors inside the request are handled by UtilMethods.
                                UtilMethods.INSTANCE.displayingOnFailuireMessage(activity, e.getMessage());
                            }
                        }
                    } else {
                        if (charSequence.length() == 4) {
                            // fetchOperator is expected to return "operatorId,circleId"; for
                            // example "12,5" selects operator 12 with circle 5. Any result without
                            // exactly two parts leaves the operator unchanged.
                            String[] operatorDetails = UtilMethods.INSTANCE.fetchOperator(activity, etNumber.getText().toString()).split(",");
                            if (operatorDetails.length == 2) {
                                fetchingOperatorDetails(Integer.parseInt(operatorDetails[0]), Integer.parseInt(operatorDetails[1]));
                            }
                        } else if (charSequence.length() < 4) {
                            operatorSelected = "";
                            operatorSelectedId = 0;
                            MobileNoError.setVisibility(View.GONE);
                        } else if (charSequence.length() == 0) {
                            operatorSelected = "";
                            operatorSelectedId = 0;
                            MobileNoError.setVisibility(View.GONE);
                        }
                    }
                }
                // Updated on every change in both modes, including when the field is cleared after
                // a recharge.
                rechargeDigitCountTv.setText("Number Digit -" + charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty text hides the number error until the next validateMobile call
                // shows it again.
                if (!etNumber.getText().toString().isEmpty())
                    MobileNoError.setVisibility(View.GONE);
                else if (editable.length() == maxNumberLength) {
                    MobileNoError.setVisibility(View.GONE);
                    return;
                }
            }
        });

        // Keeps the amount error, the recharge button and the plan description in step with the
        // amount text.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change hides the cashback or plan description. Callers that set the amount
                // and then want a description must make descTv visible after setText, not before.
                descTv.setVisibility(View.GONE);
                // Re-enables the button that RechargeDialog disables while a request is in flight,
                // so editing the amount allows another attempt.
                btRecharge.setEnabled(true);
                // Validation runs live, so errors appear while the user types. It parses minAmount
                // and maxAmount, which default to "0" before an operator is chosen.
                validateAmount();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For empty text, validateAmount in onTextChanged has just shown "Amount can't be
                // empty"; this runs next and hides it, so an emptied field shows no error.
                if (etAmount.getText().toString().isEmpty())
                    AmountError.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Operator state shared by the validators, the API calls and setOperator. An
     * operatorSelectedId of 0 means no operator is chosen.
     */
    private String operatorSelected;
    private int operatorSelectedId;
    private String startWith;
    /**
     * A length of 0 means that side is unbounded in validateMobile; both at 0 disables the length
     * check entirely.
     */
    private int minNumberLength, maxNumberLength;
    private boolean isAccountNumeric;
    private String AccountName = "";
    private String AccountRemark = "";
    /**
     * A circleId of 0 means the circle is unknown, and prepaidBrowsePlans then asks the user to
     * pick a zone first.
     */
    private int circleId;

    /**
     * Reads the same extras whether they come from the launching intent or from the operator
     * picker's result. "Length" and "lengthMax" must be integer strings, or Integer.parseInt
     * throws. circleId is not touched here.
     */
    private void getOpValuesFromIntent(Intent intent) {
        operatorSelected = intent.getExtras().getString("selected");
        operatorSelectedId = intent.getExtras().getInt("selectedId");
        startWith = intent.getExtras().getString("StartWith");
        minAmount = intent.getExtras().getString("Min");
        maxAmount = intent.getExtras().getString("Max");
        minNumberLength = Integer.parseInt(intent.getExtras().getString("Length"));
        maxNumberLength = Integer.parseInt(intent.getExtras().getString("lengthMax"));
        isAccountNumeric = intent.getExtras().getBoolean("isAccountNumeric");
        AccountName = intent.getExtras().getString("AccountName");
        AccountRemark = intent.getExtras().getString("AccountRemark");
        operatorIcon = intent.getExtras().getString("Icon");
        setOperator();
    }

    private void setUi() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Recharge theming is applied to the toolbar in code, so the layout's own toolbar color is
        // overridden.
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_recharge_primary));
        toolbar.setTitle(from);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Prepaid never shows heavy refresh; the shared rOfferTv button becomes the R-offer
        // button, shown only when that preference is on.
        if(isPrepaid){
            rechargeNumberIcon.setImageResource(R.drawable.svg_prepaid_icon_item);
            heavyRefreshTv.setVisibility(View.GONE);
            rOfferTv.setText(getString(R.string.roffer));

            if (UtilMethods.INSTANCE.getROfferPref(activity)) {
                rOfferTv.setVisibility(View.VISIBLE);
            } else {
                rOfferTv.setVisibility(View.GONE);
            }


        } else {
            // In non-prepaid mode the same rOfferTv view becomes the DTH info button, and onClick
            // picks dthInfo over rOffer from isPrepaid.
            rechargeNumberIcon.setImageResource(R.drawable.svg_dth_icon_item);
            rOfferTv.setText(getString(R.string.dth_info));

            if (UtilMethods.INSTANCE.getDTHInfoPref(activity)) {
                rOfferTv.setVisibility(View.VISIBLE);
            } else {
                rOfferTv.setVisibility(View.GONE);
            }

            // For Operator DTH Heavy Refresh Pref

            if (UtilMethods.INSTANCE.getHeavyRefreshPref(activity)) {
                heavyRefreshTv.setVisibility(View.VISIBLE);
            } else {
                heavyRefreshTv.setVisibility(View.GONE);
            }

        }

       // The PDF plan link is controlled by its own preference in both modes.
       if(UtilMethods.INSTANCE.getIsShowPDFPlan(activity)){
           pdfPlanTv.setVisibility(View.VISIBLE);
       } else {
           pdfPlanTv.setVisibility(View.GONE);
       }

    }

    /**
     * id and circle are stored first, so they survive even when the cached list holds no matching
     * operator; in that case the other rule fields keep their previous values.
     */
    private void fetchingOperatorDetails(int operatorId, int circleId) {
        this.operatorSelectedId = operatorId;
        this.circleId = circleId;
        // The operator list is read from locally stored JSON rather than from the network; a null
        // parse result skips the whole update, including setOperator.
        NumberListResponse saveResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNumberList(activity), NumberListResponse.class);
        if (saveResponse != null) {
            for (OperatorList item : saveResponse.getData().getOperators()) {
                // Ids are compared as strings, so operatorId 12 matches an entry whose oid is
                // "12". The first match wins and stops the loop.
                if (item.getOid().equalsIgnoreCase("" + operatorId)) {
                    operatorSelected = item.getName();
                    operatorSelectedId = Integer.parseInt(item.getOid());
                    startWith = item.getStartWith();
                    minAmount = item.getMin();
                    maxAmount = item.getMax();
                    minNumberLength = Integer.parseInt(item.getLength());
                    maxNumberLength = Integer.parseInt(item.getLengthMax());
                    isAccountNumeric = item.isAccountNumeric();
                    AccountName = item.getAccountName();
                    AccountRemark = item.getAccountRemak();
                    operatorIcon = item.getImage();
                    break;
                }
            }
            // Called whether or not a match was found, so the label, icon and validation always
            // reflect the current fields.
            setOperator();
        }
    }

    /**
     * Loads the recent-recharge list shown under the form, using the filter fields declared
     * further down: empty dates, transaction, account and child filters, with isRecent true and
     * filterTopValue 10.
     */
    private void HitApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(activity))
            try {
                UtilMethods.INSTANCE.RechargeReport(activity, "0", "0", fromDate, toDate, filterTransctionId, filterAccountNo, filterChildNumber, isRecent, filterTopValue, "false",  loader, new UtilMethods.ApiCallBack() {
                    @Override
                    public void onSucess(Object object) {
                        // A null result or an empty report hides the whole recent section, not
                        // only the list.
                        if (object != null) {
                            RechargeReportResponse rechargeReportResponse = (RechargeReportResponse) object;
                            transactionsObjects = rechargeReportResponse.getRechargeReport();
                            if (transactionsObjects != null && transactionsObjects.size() > 0) {
                                ll_recentRechargeLayout.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(new RechargeReportAdapter(transactionsObjects, activity));
                            } else {
                                ll_recentRechargeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ll_recentRechargeLayout.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        else
            UtilMethods.INSTANCE.NetworkError(activity, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
    }

    /**
     * Dispatches on which bound view was clicked; each branch checks its own preconditions.
     */
    @Override
    public void onClick(View view) {
        if (view == operatorClickView) {
            // The picker is opened with isCallBack true, and its result comes back under
            // REQUEST_CODE_OPERATOR, where getOpValuesFromIntent reapplies every operator rule.
            Intent intent = new Intent(activity, RechargeProviderActivity.class);
            intent.putExtra("from",from);
            intent.putExtra("fromId",fromId);
            intent.putExtra("isCallBack",true);
            startActivityForResult(intent, REQUEST_CODE_OPERATOR);

        } else if (view == viewMore) {
            Intent intent = new Intent(activity, RechargeHistory.class);
            // SINGLE_TOP reuses a history screen already at the top of the stack instead of
            // stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (view == rOfferTv) {
            if (isPrepaid)
                rOffer();
            else
                dthInfo();
        } else if (view == tvBrowsePlan) {
            if (isPrepaid)
                prepaidBrowsePlans();
            else
                dthViewPlans();

        } else if (view == pdfPlanTv) {
            // The plan PDF address is built from the operator id; operator 12, for example, opens
            // baseUrl followed by "Image/planDoc/12.pdf".
            if (operatorSelectedId != 0) {
                try {
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                    pdfIntent.setData(Uri.parse(ApplicationConstant.INSTANCE.baseUrl +"Image/planDoc/"  + operatorSelectedId + ".pdf"));
                    startActivity(pdfIntent);
                }catch (Exception e){
                    // If starting the first viewer intent throws, an intent built the same way
                    // through the constructor is tried; if that throws too, the user is told no
                    // app can open it.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstant.INSTANCE.baseUrl +"Image/planDoc/"  + operatorSelectedId + ".pdf"));
                        startActivity(browserIntent);
                    } catch (Exception ex) {
                        UtilMethods.INSTANCE.Error(activity, "No app found to open the plan.");
                    }
                }
            } else {
                UtilMethods.INSTANCE.Error(activity, "Please Select Operator.");
            }
        } else if (view == cashBackTv) {
            if (operatorSelectedId != 0) {
                // The incentive list is reused only if it was fetched for the current operator,
                // tracked by incentiveOperatorSelectedId; otherwise it is fetched again.
                if (incentiveList != null && incentiveList.size() > 0 && incentiveOperatorSelectedId == operatorSelectedId)
                    showPopupIncentive();
                else
                    HitIncentiveApi();
            } else {
                UtilMethods.INSTANCE.Error(activity, "Please Select Operator.");
            }
        } else if (view == heavyRefreshTv) {
            // Heavy refresh needs a valid number and a selected operator, but no amount.
            if(!validateMobile()) return;
            HeavyRefresh();
        } else if (view == btRecharge) {

            // Checks run in order and stop at the first failure: number, then amount, then an
            // active VPN connection, which also ends the flow before the confirmation dialog.
            if(!validateMobile()) return;
            if(!validateAmount()) return;
            if(UtilMethods.INSTANCE.isVpnConnected(activity)) return;

            RechargeDialog();
        }
    }

    private void rOffer() {
        // Needs both a non-blank number and an operator. Without a network this returns without
        // any message.
        if (operatorSelectedId == 0 || etNumber.getText().toString().trim().equals("")) {
            UtilMethods.INSTANCE.Error(activity, "Please enter Number and select Operator both");
        } else {
            if (UtilMethods.INSTANCE.isNetworkAvialable(activity)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.ROffer(activity, "" + operatorSelectedId, etNumber.getText().toString().trim(), loader);
            }
        }
    }

    /**
     * Fetches DTH customer details for the current operator and trimmed number, and opens them in
     * DthConsumerInfoScreen.
     */
    private void dthInfo() {

        try {
            loader.show();
            ApiClient.getClient().create(EndPointInterface.class).DTHCustomerInfo(new ROfferRequest("" + operatorSelectedId, etNumber.getText().toString().trim(), ApplicationConstant.INSTANCE.APP_ID, UtilMethods.INSTANCE.getIMEI(activity), "", UtilMethods.VERSION, UtilMethods.INSTANCE.getSerialNo(activity))).enqueue(new Callback<DTHInfoResponse>() {
                @Override
                public void onResponse(Call<DTHInfoResponse> call, Response<DTHInfoResponse> response) {

                    try {
                        if (loader != null && loader.isShowing())
                            loader.dismiss();
                        // The status code arrives as a string here, and only "1" counts as
                        // success.
                        if (response.body() != null && response.body().getStatuscode() != null) {

                            /******************
                             * When Response status code = 1
                             *******************/

                            if (response.body().getStatuscode().equalsIgnoreCase("1")) {

                                // Two payload shapes are accepted, checked in this order: a
                                // non-empty records list under data, or a dataPA block whose
                                // status is 0. Either is forwarded with the account name as title
                                // and the full icon URL.
                                if (response.body().getData() != null && response.body().getData().getRecords() != null && response.body().getData().getRecords().size() > 0) {

                                    // The screen returns a chosen amount under the key "Amount",
                                    // handled in onActivityResult as INTENT_DTH_INFO.
                                    startActivityForResult(new Intent(activity, DthConsumerInfoScreen.class).
                                            putExtra("response", response.body().getData()).
                                            putExtra("title", AccountName).
                                            putExtra("icon", ApplicationConstant.INSTANCE.baseIconUrl+operatorIcon), INTENT_DTH_INFO);

                                } else if (response.body().getDataPA() != null && response.body().getDataPA().getStatus() == 0 &&
                                        response.body().getDataPA().getData() != null) {

                                    startActivityForResult(new Intent(activity, DthConsumerInfoScreen.class).
                                            putExtra("response", response.body().getDataPA()).
                                            putExtra("title", AccountName).
                                            putExtra("icon", ApplicationConstant.INSTANCE.baseIconUrl+operatorIcon), INTENT_DTH_INFO);

                                } else {
                                    UtilMethods.INSTANCE.Error(activity, "DTH Info not found, Please try after some time.");
                                }
                            } else {
                                UtilMethods.INSTANCE.Error(activity, "" + response.body().getMsg());
                            }

                        } else {
                            UtilMethods.INSTANCE.Error(activity, "Something went wrong, try after some time.");
                        }


                    } catch (Exception e) {
                        // A failure while reading the response only dismisses the loader and shows
                        // no message.
                        if (loader != null && loader.isShowing())
                            loader.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<DTHInfoResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing())
                        loader.dismiss();
                    try {
                        if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                            // A message containing "No address associated with hostname" is a host
                            // lookup failure and is shown as the network error dialog; any other
                            // message is shown raw.
                            if (t.getMessage().contains("No address associated with hostname"))
                                UtilMethods.INSTANCE.NetworkError(activity, getString(R.string.err_msg_network_title), getString(R.string.err_msg_network));
                            else
                                UtilMethods.INSTANCE.Error(activity, t.getMessage());
                        } else {
                            // An empty or missing failure message falls back to a generic error
                            // string.
                            UtilMethods.INSTANCE.Error(activity, getString(R.string.some_thing_error));
                        }
                    } catch (IllegalStateException e) {
                        UtilMethods.INSTANCE.Error(activity, e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dthViewPlans() {

        try {
            loader.show();
            // Requests the plan list for the current operator and number.
            ApiClient.getClient().create(EndPointInterface.class).DTHSimplePlanInfo(new ROfferRequest("" + operatorSelectedId, etNumber.getText().toString().trim(), ApplicationConstant.INSTANCE.APP_ID, UtilMethods.INSTANCE.getIMEI(activity), "", UtilMethods.VERSION, UtilMethods.INSTANCE.getSerialNo(activity))).enqueue(new Callback<DthPlanInfoResponse>() {
                @Override
                public void onResponse(Call<DthPlanInfoResponse> call, Response<DthPlanInfoResponse> response) {
                    try {
                        if (loader != null && loader.isShowing())
                            loader.dismiss();
                        if (response.body() != null && response.body().getStatuscode() != null) {

                            /******************
                             * When Response status code = 1
                             * **/


                            if (response.body().getStatuscode() == 1 && response.body().getData() != null && response.body().getData().getRecords() != null) {


                                Intent intent = new Intent(activity, DthPlanInfoActivity.class);
                                intent.putExtra("response", response.body().getData().getRecords());
                                // The chosen plan comes back under "Amount" through
                                // INTENT_VIEW_PLAN_DTH.
                                startActivityForResult(intent, INTENT_VIEW_PLAN_DTH);

                            } else if (response.body().getStatuscode() == 1 && response.body().getDataRP() != null && response.body().getDataRP().getResponse() != null && response.body().getDataRP().getResponse().size() > 0) {

                                Intent intent = new Intent(activity, DthPlanInfoActivity.class);
                                intent.putExtra("responseRP", response.body().getDataRP());
                                startActivityForResult(intent, INTENT_VIEW_PLAN_DTH);

                            } else if (response.body().getStatuscode() == 1 && response.body().getDataPA() != null && response.body().getDataPA().getRecords() != null) {
                                Intent intent = new Intent(activity, DthPlanInfoActivity.class);
                                intent.putExtra("responsePA", response.body().getDataPA().getRecords());
                                startActivityForResult(intent, INTENT_VIEW_PLAN_DTH);
                            } else {
                                // Reached when status is 1 but none of the three shapes is
                                // present, or when status is not 1.
                                UtilMethods.INSTANCE.Error(activity, "Plan not found");
                            }
                        } else {
                            UtilMethods.INSTANCE.Error(activity, "Something went wrong, try after some time.");
                        }

                    } catch (Exception e) {
                        if (loader != null && loader.isShowing())
                            loader.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<DthPlanInfoResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing())
                        loader.dismiss();
                    try {
                        if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                            if (t.getMessage().contains("No address associated with hostname"))
                                UtilMethods.INSTANCE.NetworkError(activity, getString(R.string.err_msg_network_title), getString(R.string.err_msg_network));
                            else
                                UtilMethods.INSTANCE.Error(activity, t.getMessage());
                        } else {
                            UtilMethods.INSTANCE.Error(activity, getString(R.string.some_thing_error));
                        }
                    } catch (IllegalStateException e) {
                        UtilMethods.INSTANCE.Error(activity, e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an operator. Without a known circle it first opens SelectZoneOption; the chosen circle
     * returns under REQUEST_CODE_CIRCLE, onActivityResult stores it and calls this method again,
     * which then takes the plan branch.
     */
    private void prepaidBrowsePlans() {
        if (operatorSelectedId != 0) {
            if (circleId != 0) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.ViewPlan(activity, "" + operatorSelectedId, "" + circleId, loader, new UtilMethods.ApiCallBack() {
                    @Override
                    public void onSucess(Object result) {
                        Intent intent = new Intent(activity, BrowsePlanScreen.class);
                        // The plan result is serialized back to a JSON string so it can travel as
                        // a plain intent extra.
                        intent.putExtra("response", "" + new Gson().toJson(result));
                        startActivityForResult(intent, INTENT_VIEW_PLAN_PREPAID);
                    }
                });
            } else {
                Intent intent = new Intent(activity, SelectZoneOption.class);
                intent.putExtra("from", "zoneOp");
                intent.putExtra("opList", 1);
                intent.putExtra("opListName", operatorSelected);
                intent.putExtra("operatorId",operatorSelectedId);
                startActivityForResult(intent, REQUEST_CODE_CIRCLE);
            }
        } else {
            UtilMethods.INSTANCE.Error(activity, "Please select Operator");
        }
    }

    /**
     * Asks the server to refresh the DTH account for the current operator and number, and shows
     * the returned description.
     */
    public void HeavyRefresh() {
        try {
            loader.show();
            ApiClient.getClient().create(EndPointInterface.class).DTHHeavyRefresh(new HeavyrefreshRequest("" + operatorSelectedId, etNumber.getText().toString(), ApplicationConstant.INSTANCE.APP_ID, UtilMethods.INSTANCE.getIMEI(activity), "", UtilMethods.VERSION, UtilMethods.INSTANCE.getSerialNo(activity))).enqueue(new Callback<DthPlanInfoResponse>() {
                @Override
                public void onResponse(Call<DthPlanInfoResponse> call, Response<DthPlanInfoResponse> response) {
                    if (loader != null && loader.isShowing())
                        loader.dismiss();
                    // A null body only dismisses the loader and shows nothing.
                    if (response.body() != null) {
                        if (response.body().getStatuscode() == 1) {
                            if (response.body().getData() != null && response.body().getData().getRecords() != null) {
                                // Success needs status 1, data, records and a non-null desc; every
                                // other case shows "No Record Found".
                                if (response.body().getData().getRecords().getDesc() != null)
                                    UtilMethods.INSTANCE.Successful(activity, "" + response.body().getData().getRecords().getDesc());
                                else
                                    UtilMethods.INSTANCE.Error(activity, "No Record Found");
                            } else
                                UtilMethods.INSTANCE.Error(activity, "No Record Found");
                        } else
                            UtilMethods.INSTANCE.Error(activity, "No Record Found");
                    }
                }

                @Override
                public void onFailure(Call<DthPlanInfoResponse> call, Throwable t) {
                    if (loader != null && loader.isShowing())
                        loader.dismiss();
                    // Every failure, whatever its cause, is reported as "No Record Found".
                    UtilMethods.INSTANCE.Error(activity, "No Record Found");
                }
            });
        } catch (Exception e) {
            // If building or queueing the call throws, only the loader is dismissed.
            if (loader != null && loader.isShowing())
                loader.dismiss();
        }
    }

    /**
     * Applies the current operator fields to the form and rebuilds the prefix list, then
     * revalidates.
     */
    private void setOperator() {

        operatorTitleTv.setText(from);
        tvOperator.setText("" + operatorSelected);

        // The icon URL is baseIconUrl followed by the operator's image name, loaded with the
        // non-caching circle options set up in getIds.
        Glide.with(activity)
                .load(ApplicationConstant.INSTANCE.baseIconUrl+operatorIcon)
                .apply(requestOptions)
                .into(opImg);

        // Switches the keyboard to digits or to full text according to the operator's account
        // type.
        if (isAccountNumeric)
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        else
            etNumber.setInputType(InputType.TYPE_CLASS_TEXT);

        // An empty account name leaves the previous hint in place; the remark below follows the
        // same rule.
        if (AccountName != null && !AccountName.isEmpty())
            etNumber.setHint("" + AccountName);

        if (AccountRemark != null && !AccountRemark.equals(""))
            rechargeRemarkTv.setText("" + AccountRemark);

        // A comma list such as "98,97" becomes the prefixes ["98", "97"], while a single value
        // such as "98" becomes ["98"].
        if (startWith != null && startWith.length() > 0 && startWith.contains(",")) {
            startWithArray = new ArrayList<>(Arrays.asList(startWith.trim().split(",")));
        } else {
            // Prefixes of a previously selected operator must not remain
            startWithArray = new ArrayList<>();
            // A null startWith leaves the list empty, which turns the prefix check in
            // validateMobile off.
            if (startWith != null)
                startWithArray.add(startWith);
        }

        // Revalidates right after the operator changes, so an empty number field immediately shows
        // the empty-field error and takes focus.
        validateMobile();
    }

    private ArrayList<String> startWithArray = new ArrayList<>();

    /**
     * Checks in order, and the first failure shows its message and returns false: empty text,
     * missing prefix, length out of range, then the operator. If no operator is set, the lengths
     * are 0 and the prefix list is empty, so only the empty and operator checks apply.
     */
    private boolean validateMobile() {
        if (etNumber.getText().toString().isEmpty()) {
            MobileNoError.setVisibility(View.VISIBLE);
            MobileNoError.setText(getString(R.string.err_empty_field));
            etNumber.requestFocus();
            return false;
        }
        else if (startWithArray != null && startWithArray.size() > 0 && !checkContains(startWithArray, etNumber.getText().toString().trim())) {

            MobileNoError.setVisibility(View.VISIBLE);
            // The message shows the raw startWith, so a list of prefixes appears with its commas.
            MobileNoError.setText(AccountName.trim() + " should start with " + startWith);
            etNumber.requestFocus();
            return false;

        } else if (minNumberLength != 0 && maxNumberLength != 0 && minNumberLength != maxNumberLength && (etNumber.getText().toString().length() < minNumberLength || etNumber.getText().toString().length() > maxNumberLength)) {

            MobileNoError.setVisibility(View.VISIBLE);
            MobileNoError.setText(AccountName.trim() + " should be length of " + minNumberLength + " to " + maxNumberLength);
            etNumber.requestFocus();
            return false;

        } else if (minNumberLength != 0 && maxNumberLength != 0 && minNumberLength == maxNumberLength &&
                etNumber.getText().length() != maxNumberLength) {

            MobileNoError.setVisibility(View.VISIBLE);
            MobileNoError.setText(AccountName.trim() + " should be length of " + maxNumberLength);
            etNumber.requestFocus();
            return false;

        } else if (minNumberLength != 0 && maxNumberLength == 0 && etNumber.getText().toString().length() != minNumberLength) {

            MobileNoError.setVisibility(View.VISIBLE);
            MobileNoError.setText(AccountName.trim() + " should be length of " + minNumberLength);
            etNumber.requestFocus();
            return false;

        } else if (minNumberLength == 0 && maxNumberLength != 0 && etNumber.getText().toString().length() != maxNumberLength) {

            MobileNoError.setVisibility(View.VISIBLE);
            MobileNoError.setText(AccountName.trim() + " should be length of " + maxNumberLength);
            etNumber.requestFocus();
            return false;

        }else if(operatorSelectedId==0) {
            UtilMethods.INSTANCE.Error(activity, "Please Select the Operator.");
            return false;
        }
        // Reaching this point means every rule passed, so any earlier error is hidden.
        MobileNoError.setVisibility(View.GONE);
        return true;
    }

    /**
     * Parses the amount and both bounds as doubles on every call; a bound of 0 disables that side.
     * For example, with min "10" and max "500", 5 fails as less than 10.0 and 600 fails as more
     * than 500.0.
     */
    private boolean validateAmount() {

        double Amount = 0;
        if(!etAmount.getText().toString().trim().isEmpty())
            Amount = Double.parseDouble(etAmount.getText().toString().trim());

        // minAmount and maxAmount must stay numeric strings, or parseDouble throws; both default
        // to "0".
        double Max = Double.parseDouble(maxAmount);
        double Min = Double.parseDouble(minAmount);


        // Empty text is reported before the zero check, even though it was parsed as 0 above.
        if (etAmount.getText().toString().trim().isEmpty()) {
            AmountError.setVisibility(View.VISIBLE);
            AmountError.setText("Amount can't be empty");
            etAmount.requestFocus();
            return false;
        }else if (Amount == 0) {
            AmountError.setVisibility(View.VISIBLE);
            AmountError.setText("Amount can't be 0");
            etAmount.requestFocus();
            return false;
        } else if (Amount != 0 && Min != 0 && Amount < Min) {
            AmountError.setVisibility(View.VISIBLE);
            AmountError.setText("Amount can't be less then " + Min);
            etAmount.requestFocus();
            return false;
        } else if (Amount != 0 && Max != 0 && Amount > Max) {
            AmountError.setVisibility(View.VISIBLE);
            AmountError.setText("Amount can't be more then " + Max);
            etAmount.requestFocus();
            return false;
        } else if (Amount != 0 && Min != 0 && Max != 0 && !(Amount >= Min && Amount <= Max)) {
            AmountError.setVisibility(View.VISIBLE);
            AmountError.setText("Amount should be between " + Min + " to " + Max);
            etAmount.requestFocus();
            return false;
        }

        AmountError.setVisibility(View.GONE);
        return true;


    }

    /**
     * Returns true as soon as s starts with any prefix in the list; "9876543210" with ["98", "97"]
     * is true. An empty list yields false, which is why validateMobile checks the size first.
     */
    boolean checkContains(ArrayList<String> list, String s) {
        boolean isContain = false;
        for (String prefix : list) {
            if (s.startsWith(prefix)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * Report filters passed unchanged to RechargeReport by HitApi.
     */
    private String fromDate = "", toDate = "";
    private String filterTransctionId = "";
    private String filterAccountNo = "";
    private String filterChildNumber = "";
    private boolean isRecent = true;
    /**
     * Replaced by each report response and handed directly to RechargeReportAdapter.
     */
    private ArrayList<RechargeStatus> transactionsObjects = new ArrayList<>();
    private int filterTopValue = 10;
    /**
     * The operator id the cached incentiveList belongs to; onClick compares it with
     * operatorSelectedId to decide whether to refetch.
     */
    private int incentiveOperatorSelectedId;
    /**
     * Amount bounds as strings from the operator data; "0" means unbounded in validateAmount.
     */
    private String minAmount = "0", maxAmount = "0";
    private ArrayList<IncentiveDetails> incentiveList = new ArrayList<>();
    /**
     * Built in getIds; setOperator's Glide call needs it to exist first.
     */
    private RequestOptions requestOptions;

    /*
    Create Custom CashBack Dialog
     */

    private void showPopupIncentive() {

        // A new dialog view is inflated on each call, showing the incentive list in a two-column
        // grid.
        final View dialogView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_incentive, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        View closeBtn = dialogView.findViewById(R.id.closeBtn);

        // The adapter gets its own listener; its steps match myAction on the activity.
        IncentiveAdapter incentiveAdapter = new IncentiveAdapter(incentiveList, activity, new IncentiveAdapter.MyInterface() {
            @Override
            public void myAction(IncentiveDetails incentiveDetails) {

                if (incentiveDialog != null && incentiveDialog.isShowing())
                    incentiveDialog.dismiss();

                // setText fires the amount watcher, which hides descTv and revalidates, so descTv
                // is made visible only afterwards.
                etAmount.setText("" + incentiveDetails.getDenomination());
                descTv.setVisibility(View.VISIBLE);
                AmountError.setVisibility(View.GONE);

                // The unit follows isAmtType: a flat amount reads "₹ Cash Back" and a percentage
                // reads "% Cash Back".
                descTv.setText("You are eligible for "+incentiveDetails.getComm() +
                        (incentiveDetails.isAmtType()? " ₹ Cash Back":" % Cash Back"));
            }
        });

        recyclerView.setAdapter(incentiveAdapter);

        incentiveDialog = new Dialog(activity, R.style.Theme_AppCompat_Dialog_Alert);
        // Not cancelable, so only the close button or a selection closes the dialog.
        incentiveDialog.setCancelable(false);
        incentiveDialog.setContentView(dialogView);
        // A transparent window background lets the layout's own background shape show.
        incentiveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incentiveDialog.dismiss();
            }
        });

        incentiveDialog.show();

    }

    public void HitIncentiveApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);

            // On success the list and its operator id are cached together, and the popup opens
            // from the callback.
            UtilMethods.INSTANCE.IncentiveDetail(this, "" + operatorSelectedId, loader, new UtilMethods.ApiCallBack() {
                @Override
                public void onSucess(Object result) {

                    AppUserListResponse saveResponse = (AppUserListResponse) result;
                    // Stamped with the operator current when the response arrives, which onClick
                    // later uses to decide on reuse.
                    incentiveOperatorSelectedId = operatorSelectedId;
                    incentiveList = saveResponse.getIncentiveDetails();
                    showPopupIncentive();
                }
            });
        } else
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
    }

    private void RechargeDialog() {
        // A summary of number, amount and operator shown for confirmation.
        String message = "Mobile No: " + etNumber.getText().toString() + "\nAmount   : " + getResources().getString(R.string.rupiya) + etAmount.getText().toString() + "\nOperator : " + operatorSelected;
        // The double-factor preference decides whether the alert asks for a PIN; whatever it
        // collects arrives as pin in onOkClick.
        new RechargeAlertUtils(activity).RechargeAlert(UtilMethods.INSTANCE.getDoubleFactorPref(activity), message, new RechargeAlertUtils.OkBtnClick() {
            @Override
            public void onOkClick(String pin) {


                // Disabled so a second tap can't submit again while the request runs. Failure and
                // error re-enable it, and so does any amount edit through the amount watcher.
                btRecharge.setEnabled(false);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The location is sent as one "latitude,longitude" string, next to six empty
                // strings for the optional parameters.
                GetLocation getLocation = new GetLocation(activity);
                UtilMethods.INSTANCE.Recharge(activity, operatorSelectedId, etNumber.getText().toString().trim(), etAmount.getText().toString().trim(), "", "", "", "", "", "", getLocation.getLatitude() + "," + getLocation.getLongitude(), pin, loader, new UtilMethods.ApiRechargeCallBack() {
                    @Override
                    public void onSucess(String msg) {
                        UtilMethods.INSTANCE.Successful(activity, msg);
                        // Clearing the number runs the number watcher; in prepaid mode without
                        // lookup this also clears the operator id and name. The operator label is
                        // blanked here, but the other operator fields stay set.
                        etNumber.setText("");
                        // Clearing the amount runs the amount watcher, which re-enables the
                        // recharge button and hides the amount error.
                        etAmount.setText("");
                        etAmount.clearFocus();
                        tvOperator.setText("");
                        tvOperator.setHint("Select Operator");
                    }

                    @Override
                    public void onPending(String msg) {
                        UtilMethods.INSTANCE.Processing(activity, msg);
                        // A pending result clears the form exactly like success.
                        etNumber.setText("");
                        etAmount.setText("");
                        etAmount.clearFocus();
                        tvOperator.setText("");
                        tvOperator.setHint("Select Operator");
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure the inputs are kept so the user can retry, and only the
                        // button is re-enabled.
                        UtilMethods.INSTANCE.Failed(activity, msg);
                        btRecharge.setEnabled(true);
                    }

                    @Override
                    public void onError(String msg) {
                        UtilMethods.INSTANCE.Error(activity, "" + msg);
                        btRecharge.setEnabled(true);
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on RESULT_OK; a cancelled child screen leaves the form unchanged.
        switch (requestCode) {
            case REQUEST_CODE_OPERATOR:
                if (resultCode == Activity.RESULT_OK)
                    getOpValuesFromIntent(data);
                break;

            case REQUEST_CODE_CIRCLE:
                if (resultCode == Activity.RESULT_OK) {
                    // The circle id arrives as a string and is parsed before plans are requested
                    // again with it.
                    circleId = Integer.parseInt(data.getExtras().getString("selectedCircleId"));
                    prepaidBrowsePlans();
                }
                break;

            case INTENT_DTH_INFO:
                if (resultCode == Activity.RESULT_OK) {
                    // DTH screens return the amount under "Amount" with a capital A, unlike the
                    // lowercase "amount" used by the prepaid screens.
                    etAmount.setText(data.getStringExtra("Amount"));
                }
                break;

            case INTENT_R_OFFER:
                if (resultCode == Activity.RESULT_OK) {
                    etAmount.setText(data.getStringExtra("amount"));
                    // Made visible after setText, because the amount watcher hides descTv on every
                    // change.
                    descTv.setVisibility(View.VISIBLE);
                    descTv.setText(data.getStringExtra("desc"));
                }
                break;

            case INTENT_VIEW_PLAN_PREPAID:
                if (resultCode == Activity.RESULT_OK) {
                    etAmount.setText(data.getStringExtra("amount"));
                    descTv.setVisibility(View.VISIBLE);
                    descTv.setText(data.getStringExtra("desc"));
                }
                break;

            case INTENT_VIEW_PLAN_DTH:

                if (resultCode == Activity.RESULT_OK) {
                    // Setting the amount also revalidates it through the amount watcher.
                    etAmount.setText(data.getStringExtra("Amount"));
                }
        }
    }

    @Override
    public void myAction(IncentiveDetails incentiveDetails) {
        if (incentiveDialog != null && incentiveDialog.isShowing())
            incentiveDialog.dismiss();

        etAmount.setText("" + incentiveDetails.getDenomination());
        descTv.setVisibility(View.VISIBLE);
        AmountError.setVisibility(View.GONE);

        descTv.setText("You are eligible for "+incentiveDetails.getComm() +
                (incentiveDetails.isAmtType()? " ₹ Cash Back":" % Cash Back"));
    }
}
