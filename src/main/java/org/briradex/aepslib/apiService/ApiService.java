/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; RetroClient.getApiService turns
 * it into an implementation whose relative paths are resolved against the base URL it was given.
 * Each method only builds a Call, which sends nothing until the caller executes or enqueues it.
 * Gson writes the body object as JSON and reads the reply into the declared model. Endpoints above
 * the banner comment return either a JSON array, read as an ArrayList, or a single object. Those
 * below it also send credential strings as request headers alongside the body.
 */
package org.briradex.aepslib.apiService;

import java.util.ArrayList;

import org.briradex.aepslib.apiService.Body.AepsAuthorizedClientBody;
import org.briradex.aepslib.apiService.Body.AepsBalInquiryScanBody;
import org.briradex.aepslib.apiService.Body.AepsBcOtpBody;
import org.briradex.aepslib.apiService.Body.AepsBcVerifyOtp;
import org.briradex.aepslib.apiService.Body.AepsCashWithdrawScanBody;
import org.briradex.aepslib.apiService.Body.AepsChangeDeviceRegisterBody;
import org.briradex.aepslib.apiService.Body.AepsCustRegistrationBody;
import org.briradex.aepslib.apiService.Body.AepsCustResendOtpBody;
import org.briradex.aepslib.apiService.Body.AepsCustomersDetailsbyMobileBody;
import org.briradex.aepslib.apiService.Body.AepsIciciBalanceBody;
import org.briradex.aepslib.apiService.Body.AepsIciciReCheckTxnBody;
import org.briradex.aepslib.apiService.Body.AepsKycDocBody;
import org.briradex.aepslib.apiService.Body.AepsLatLongBody;
import org.briradex.aepslib.apiService.Body.AepsMiniStatementBody;
import org.briradex.aepslib.apiService.Body.AepsOtpDeviceRegisterBody;
import org.briradex.aepslib.apiService.Body.AepsRedeemReportBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsBiometricBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsGetbanksBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsInitiateTransactionBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsOtpBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsVerifyOtpBody;
import org.briradex.aepslib.apiService.Body.Airtelaepsbody;
import org.briradex.aepslib.apiService.Body.Airtelaepsmodel;
import org.briradex.aepslib.apiService.Body.CashDepositeOtpBody;
import org.briradex.aepslib.apiService.Body.CashDepositefinal;
import org.briradex.aepslib.apiService.Body.CashDepostieInputBody;
import org.briradex.aepslib.apiService.Body.GetAepsEkyInputBodyOtp;
import org.briradex.aepslib.apiService.Body.GetAepsEkyResendInputBodyOtp;
import org.briradex.aepslib.apiService.Body.GetAepsEkybiometric;
import org.briradex.aepslib.apiService.Body.GetAepsEkycOtp;
import org.briradex.aepslib.apiService.Body.GetEkycResendInputOtpModel;
import org.briradex.aepslib.apiService.Body.InsertKyc1Body;
import org.briradex.aepslib.apiService.Body.InsertKyc2Body;
import org.briradex.aepslib.apiService.Body.InsertKyc3Body;
import org.briradex.aepslib.apiService.Body.InsertKyc4Body;
import org.briradex.aepslib.apiService.Body.KotakAepsBalInquiryScanBody;
import org.briradex.aepslib.apiService.Body.KotakAepsCashWithdrawScanBody;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsBiometricModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsGetbanksModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsInitiateTxnModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsOtpModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsTxnBeRecepitModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsVerifyOtpModel;
import org.briradex.aepslib.apiService.DataModel.AirtelBConboardedDetailsModel;
import org.briradex.aepslib.apiService.DataModel.AirtelMsModel;
import org.briradex.aepslib.apiService.DataModel.CashDepositeOtpModel;
import org.briradex.aepslib.apiService.DataModel.CashDeposoteDataModel;
import org.briradex.aepslib.apiService.DataModel.GetAepsChangeDeviceModel;
import org.briradex.aepslib.apiService.DataModel.GetAepsCustRegistrationModel;
import org.briradex.aepslib.apiService.DataModel.GetAepsCustResendOtpModel;
import org.briradex.aepslib.apiService.DataModel.GetAepsKycDocModel;
import org.briradex.aepslib.apiService.DataModel.GetAuthorizedClientModel;
import org.briradex.aepslib.apiService.DataModel.GetBalInquiryScanModel;
import org.briradex.aepslib.apiService.DataModel.GetBcOtpModel;
import org.briradex.aepslib.apiService.DataModel.GetCommonBankListModel;
import org.briradex.aepslib.apiService.DataModel.GetCustomersDetailsbyMobileModel;
import org.briradex.aepslib.apiService.DataModel.GetEkycInputOtpModel;
import org.briradex.aepslib.apiService.DataModel.GetEkycOtpModel;
import org.briradex.aepslib.apiService.DataModel.GetEkycResendInputBiometriModel;
import org.briradex.aepslib.apiService.DataModel.GetIciciBalInquiryDataModel;
import org.briradex.aepslib.apiService.DataModel.GetIciciCashWithdrawScanModel;
import org.briradex.aepslib.apiService.DataModel.GetIciciReCheckTxnModel;
import org.briradex.aepslib.apiService.DataModel.GetIciciRecheckCDTxnModel;
import org.briradex.aepslib.apiService.DataModel.GetIciciTotalTxnModel;
import org.briradex.aepslib.apiService.DataModel.GetInsertKycModel;
import org.briradex.aepslib.apiService.DataModel.GetKotakBalInquiryDataModel;
import org.briradex.aepslib.apiService.DataModel.GetKotakCashWithdrawScanModel;
import org.briradex.aepslib.apiService.DataModel.GetLatLongModel;
import org.briradex.aepslib.apiService.DataModel.GetRedeemReportViewModel;
import org.briradex.aepslib.apiService.DataModel.GetWithdrawScanModel;
import org.briradex.aepslib.apiService.DataModel.MiniStatementDataModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method carries exactly one HTTP annotation, and its path string is the route requested;
 * changing a Java method name affects only callers, while changing a path string changes the URL
 * sent.
 */
public interface ApiService {

    /**
     * The reply is parsed as a JSON array, so a caller wanting one record must read an element of
     * the list; an empty array gives an empty list.
     */
    @POST("getcpdetailsSDK")
    Call<ArrayList<GetAuthorizedClientModel>> getAuthorizedClientApi(
            @Body AepsAuthorizedClientBody modelBody);

    /**
     * Takes its own body type and, like every endpoint up to the bank list, wraps the reply in a
     * list.
     */
    @POST("NewDeviceReg")
    Call<ArrayList<GetAepsChangeDeviceModel>> getChangeDeviceRegisterApi(
            @Body AepsChangeDeviceRegisterBody modelBody);


    /**
     * The JSON field names sent come from the fields of AepsLatLongBody as Gson serializes them,
     * so renaming those fields changes the request unless they are annotated with fixed names.
     */
    @POST("LatLong")
    Call<ArrayList<GetLatLongModel>> getAepsLatLong(
    @Body AepsLatLongBody modelBody);

    /**
     * Replies in the same model as the three BC OTP endpoints below, so one response handler type
     * can serve both the device and the BC OTP calls.
     */
    @POST("DeviceOTP")
    Call<ArrayList<GetBcOtpModel>> getAepsOtpApi(
    @Body AepsOtpDeviceRegisterBody modelBody);

    /**
     * Sends the KYC document body and reads a list of GetAepsKycDocModel.
     */
    @POST("onlyKycDoc")
    Call<ArrayList<GetAepsKycDocModel>> getAepsKycDoc(@Body AepsKycDocBody modelBody);


    /**
     * BCOTP and BCResendOTP take the same body type, so the object built for the first request can
     * be passed again to ask for a resend.
     */
    @POST("BCOTP")
    Call<ArrayList<GetBcOtpModel>> getBcOtp(@Body AepsBcOtpBody modelBody);

    @POST("BCResendOTP")
    Call<ArrayList<GetBcOtpModel>> BcResendOtp(@Body AepsBcOtpBody modelBody);

    /**
     * Verification takes its own body type but answers in the same GetBcOtpModel as sending and
     * resending.
     */
    @POST("BCVerifyOTP")
    Call<ArrayList<GetBcOtpModel>> BcVerifyOtp(@Body AepsBcVerifyOtp modelBody);

    /**
     * BalanceEnquirySDK and gateway2balanceenquiry take the same body type but differ in reply
     * shape: here a list, there a single object.
     */
    @POST("BalanceEnquirySDK")
    Call<ArrayList<GetBalInquiryScanModel>> getBalInquiryScan(@Body AepsBalInquiryScanBody modelBody);


    /**
     * CashWithdrawalSDK shares its body type with the gateway2 cash withdrawal and aadharpay
     * endpoints, but only this one reads a list.
     */
    @POST("CashWithdrawalSDK")
    Call<ArrayList<GetWithdrawScanModel>> getCashWithdrawScan(@Body AepsCashWithdrawScanBody modelBody);

    /**
     * The only GET in the interface; it takes no body, so the request carries nothing but the base
     * URL and path.
     */
    @GET("AEPSBankList")
    Call<ArrayList<GetCommonBankListModel>> getBankListCommonApi();

    /**
     * Returns a single object rather than a list, so the caller reads fields directly instead of
     * indexing.
     */
    @POST("gateway2balanceenquiry")
    Call<GetIciciBalInquiryDataModel> getIciciBalInquiryScan(@Body AepsBalInquiryScanBody modelBody);
    /**
     * Overloads the method above by body type, so Java picks the route: passing an
     * AepsBalInquiryScanBody calls gateway2balanceenquiry, passing an AepsMiniStatementBody calls
     * gateway2ministatement and yields a MiniStatementDataModel.
     */
    @POST("gateway2ministatement")
    Call<MiniStatementDataModel> getIciciBalInquiryScan(@Body AepsMiniStatementBody modelBody);

    /**
     * gateway2aadharpay and gateway2cashwithdrawal share both body and reply types; only the path
     * chooses the operation, so calling one method in place of the other still compiles.
     */
    @POST("gateway2aadharpay")
    Call<GetIciciCashWithdrawScanModel> getAadharpay(@Body AepsCashWithdrawScanBody modelBody);

    @POST("gateway2cashwithdrawal")
    Call<GetIciciCashWithdrawScanModel> getIciciCashWithdrawScan(@Body AepsCashWithdrawScanBody modelBody);

    /**
     * The gateway3 endpoints take separate body classes from the gateway2 ones, so a gateway2 body
     * cannot be passed here.
     */
    @POST("gateway3cashwithdrawal")
    Call<GetKotakCashWithdrawScanModel> getKotakCashWithdrawScan(@Body KotakAepsCashWithdrawScanBody modelBody);

    /**
     * Both time-out update calls take the same body; the path suffix _CD selects the other route,
     * whose reply is read into a different model.
     */
    @POST("gateway2TimeOutUpdate")
    Call<GetIciciReCheckTxnModel> getIciciReCheckTxnApi(@Body AepsIciciReCheckTxnBody modelBody);

    @POST("gateway2TimeOutUpdate_CD")
    Call<GetIciciRecheckCDTxnModel> getIciciReCheckTxnCDApi(@Body AepsIciciReCheckTxnBody modelBody);

    @POST("gateway3balanceenquiry")
    Call<GetKotakBalInquiryDataModel> getKotakBalInquiryScan(@Body KotakAepsBalInquiryScanBody modelBody);

    /**
     * Replies in GetIciciBalInquiryDataModel, the same model as gateway2balanceenquiry, so the two
     * replies can be handled by one code path.
     */
    @POST("gateway2cashdeposit_OTP")
    Call<GetIciciBalInquiryDataModel> getIciciCashDepostie(@Body CashDepositefinal modelBody);

    /**
     * The generate and validate OTP calls use different body and reply types; the interface itself
     * does not make either one wait for the other.
     */
    @POST("gateway2GenerateOTP")
    Call<CashDeposoteDataModel> getIcicICashDepositeOtp(@Body CashDepostieInputBody modelBody);

    @POST("gateway2ValidateOTP")
    Call<CashDepositeOtpModel> getIcicICashDepositeVaildateOtp(@Body CashDepositeOtpBody modelBody);


    /**
     * Each of the four ekyc endpoints has its own body and reply class, so a body built for one
     * cannot be sent to another.
     */
    @POST("gateway2ekycBioMetric")
    Call<GetEkycResendInputBiometriModel> getIciciekycBiometric(@Body GetAepsEkybiometric modelBody);

    @POST("gateway2ekycsendOTP")
    Call<GetEkycOtpModel> getIciciekycOtp(@Body GetAepsEkycOtp modelBody);

    @POST("gateway2ekycvalidateOTP")
    Call<GetEkycInputOtpModel> getIciciekycInputOtp(@Body GetAepsEkyInputBodyOtp modelBody);

    @POST("gateway2ekycresendOTP")
    Call<GetEkycResendInputOtpModel> getIciciekycResenrdInputOtp(@Body GetAepsEkyResendInputBodyOtp modelBody);

    /**
     * Customer registration, lookup by mobile and OTP resend each read a list of their own model.
     */
    @POST("CustRegistration")
    Call<ArrayList<GetAepsCustRegistrationModel>> getAepsCustRegistration(
            @Body AepsCustRegistrationBody modelBody);

    @POST("CustomersDetailsbyMobile")
    Call<ArrayList<GetCustomersDetailsbyMobileModel>> getCustomersDetailsbyMobile(
            @Body AepsCustomersDetailsbyMobileBody modelBody);

    /**
     * Resend takes its own body class rather than the registration body, so it must be built
     * separately.
     */
    @POST("CustResendOTP")
    Call<ArrayList<GetAepsCustResendOtpModel>> getAepsCustResendOtp(
            @Body AepsCustResendOtpBody modelBody);

    /**
     * Reads a single GetIciciTotalTxnModel from a balance-style body.
     */
    @POST("gateway2toptentxn")
    Call<GetIciciTotalTxnModel> getIciciTotalTxnList(@Body AepsIciciBalanceBody modelBody);
    /**
     * Returns one report model object, not a list.
     */
    @POST("GetRedeeReport")
    Call<GetRedeemReportViewModel> getRedeemReportViewModelApi(@Body AepsRedeemReportBody modelBody);

    /**
     * The four insertkyc endpoints have one body class each but share GetInsertKycModel as reply,
     * so one callback type can handle any of them.
     */
    @POST("insertkyc1")
    Call<ArrayList<GetInsertKycModel>> getInsertKyc1(@Body InsertKyc1Body modelBody);

    @POST("insertkyc2")
    Call<ArrayList<GetInsertKycModel>> getInsertKyc2(@Body InsertKyc2Body modelBody);

    @POST("insertkyc3")
    Call<ArrayList<GetInsertKycModel>> getInsertKyc3(@Body InsertKyc3Body modelBody);

    @POST("insertkyc4")
    Call<ArrayList<GetInsertKycModel>> getInsertKyc4(@Body InsertKyc4Body modelBody);

 //+++++++++++++++++++++++++++++++++++AirtelAeps++++++++++++++++++++++++++++++++++//

    @POST("AirtelAeps")
    Call<Airtelaepsmodel> getAirtelAeps(@Header("SecretKey") String SecretKey,
                                        @Header("SaltKey") String SaltKey,
                                        @Body Airtelaepsbody modelBody);

    /**
     * Each String argument marked with Header is sent as that named request header, in addition to
     * the JSON body; this one reuses the body class of the endpoint above.
     */
    @POST("GetAirtelBConboardedDetails")
    Call<AirtelBConboardedDetailsModel> getAirtelBConboardedDetails(@Header("SecretKey") String SecretKey,
                                                                    @Header("SaltKey") String SaltKey,
                                                                    @Body Airtelaepsbody modelBody);

 /**
  * OTP request and verification below take different body classes, with the same two headers as
  * the other calls in this group.
  */
 @POST("AirtelAepsOtp")
    Call<AirtelAepsOtpModel> getAirtelAepsOtp(@Header("SecretKey") String SecretKey,
                                              @Header("SaltKey") String SaltKey,
                                               @Body AirtelAepsOtpBody modelBody);

 @POST("AirtelAepsVerifyOtp")
    Call<AirtelAepsVerifyOtpModel> getAirtelAepsVerifyOtp(@Header("SecretKey") String SecretKey,
                                                          @Header("SaltKey") String SaltKey,
                                                          @Body AirtelAepsVerifyOtpBody modelBody);

 /**
  * Returns a single model object; the bank adaptor works with its Datum entries.
  */
 @POST("AirtelAepsGetbanks")
    Call<AirtelAepsGetbanksModel> getAirtelAepsGetbanks(@Header("SecretKey") String SecretKey,
                                                        @Header("SaltKey") String SaltKey,
                                                        @Body AirtelAepsGetbanksBody modelBody);

    @POST("AirtelAepsBiometric")
    Call<AirtelAepsBiometricModel> getAirtelAepsBiometric(@Header("SecretKey") String SecretKey,
                                                          @Header("SaltKey") String SaltKey,
                                                          @Body AirtelAepsBiometricBody modelBody);

    /**
     * This and the next two endpoints take the same body class and the same four headers; they
     * differ only in path and reply model, so a caller gets the right model only by calling the
     * method for the wanted path.
     */
    @POST("AirtelAepsInitiateTransactionNFBE")
    Call<AirtelAepsTxnBeRecepitModel> getAirtelAepsInitiateTransaction(@Header("SecretKey") String SecretKey,
                                                                       @Header("SaltKey") String SaltKey,
                                                                       @Header("UdfParams") String UdfParams,
                                                                        @Header("accessToken") String accessToken,
                                                                     @Body AirtelAepsInitiateTransactionBody modelBody);

    /**
     * Financial variant, read into AirtelAepsInitiateTxnModel.
     */
    @POST("AirtelAepsInitiateTransactionFinancial")
    Call<AirtelAepsInitiateTxnModel> getAirtelAepsInitiateTransactionFinancial(@Header("SecretKey") String SecretKey,
                                                                               @Header("SaltKey") String SaltKey,
                                                                               @Header("UdfParams") String UdfParams,
                                                                               @Header("accessToken") String accessToken,
                                                                     @Body AirtelAepsInitiateTransactionBody modelBody);

    /**
     * Mini-statement variant, read into AirtelMsModel.
     */
    @POST("AirtelAepsInitiateTransactionNFMS")
    Call<AirtelMsModel> getAirtelAepsInitiateTransactionNFMS(@Header("SecretKey") String SecretKey,
                                                             @Header("SaltKey") String SaltKey,
                                                              @Header("UdfParams") String UdfParams,
                                                              @Header("accessToken") String accessToken,
                                                                     @Body AirtelAepsInitiateTransactionBody modelBody);

}
