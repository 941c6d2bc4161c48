// A stand-in for the AEPS gateway / recharge backend (this part: the AEPS gateway), for local runs and tests.
// Works from aeps-data.json and the requests; keeps its state in memory only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AepsGateway {

    static class Bc {
        String bcid, secretkey, saltkey, mobile, name, location, email, code, terminalid;
    }

    static class Bank {
        String bankname, iin, enabled;
    }

    static class Account {
        String accountnumber, name, mobile, aadhaar, bankname;
        BigDecimal balance;
        List<String> entries;
    }

    static class Data {
        List<Bc> bcs;
        List<Bank> banks;
        List<Account> accounts;
    }

    static class Deposit {
        String bcid, otp, fpid, stan, rrn;
        Account account;
        BigDecimal amount;
        boolean validated, done;
    }

    private static final Set<String> AIRTEL = Set.of("AirtelAepsOtp", "AirtelAepsVerifyOtp", "AirtelAepsBiometric",
            "AirtelAepsGetbanks", "AirtelAepsInitiateTransactionNFMS", "AirtelAepsInitiateTransactionNFBE");

    private final Gson gson = new Gson();
    private final StubServer server;
    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> ekycOtps = new HashMap<>();     // primarykeyid -> {encodefptxnid, otp}
    private final Map<String, Deposit> deposits = new HashMap<>();      // cdpkid -> deposit
    private final Map<String, String[]> loginOtps = new HashMap<>();    // verificationtoken -> {bcid, otp}
    private final Map<String, String> verifiedTokens = new HashMap<>(); // verificationtoken -> bcid
    private final Set<String> authenticated = new HashSet<>();          // bcids that passed the biometric step
    private int nextId = 1001;

    public AepsGateway(StubServer server) {
        this.server = server;
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("aeps-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized Object handle(String name, Map<String, String> headers, JsonObject body) {
        switch (name) {
            case "gateway2ekycsendOTP": return ekycSendOtp(body);
            case "gateway2ekycvalidateOTP": return ekycValidateOtp(body);
            case "gateway2GenerateOTP": return depositStart(body);
            case "gateway2ValidateOTP": return depositValidateOtp(body);
            case "gateway2cashdeposit_OTP": return deposit(body);
            default: break;
        }
        if (!AIRTEL.contains(name)) return null;
        Bc bc = bc(str(body, "bcid"));
        if (bc == null || !bc.secretkey.equals(headers.get("secretkey")) || !bc.saltkey.equals(headers.get("saltkey"))) {
            return airtel("401", "Invalid SecretKey or SaltKey for this BC", new JsonArray());
        }
        switch (name) {
            case "AirtelAepsOtp": return airtelOtp(bc, body);
            case "AirtelAepsVerifyOtp": return airtelVerifyOtp(bc, body);
            case "AirtelAepsBiometric": return airtelBiometric(bc, body);
            case "AirtelAepsGetbanks": return airtel("000", "Success", gson.toJsonTree(data.banks));
            default: return airtelTransaction(bc, body, name.endsWith("NFMS"));
        }
    }

    // ---- gateway2 eKYC ----

    private JsonObject ekycSendOtp(JsonObject body) {
        if (bc(str(body, "bcid")) == null) return gateway("001", "Invalid BC id", new JsonArray());
        String mobile = str(body, "mobilenumber");
        if (!mobile.matches("\\d{10}")) return gateway("001", "Invalid mobile number", new JsonArray());
        if (!str(body, "aadharnumber").matches("\\d{12}")) return gateway("001", "Invalid Aadhaar number", new JsonArray());
        String pk = String.valueOf(nextId++), txn = digits(16), otp = digits(6);
        ekycOtps.put(pk, new String[]{txn, otp});
        server.sms(mobile, "Your eKYC OTP is " + otp);
        return gateway("000", "OTP sent to " + mobile, list(row("primarykeyid", pk, "encodefptxnid", txn)));
    }

    private JsonObject ekycValidateOtp(JsonObject body) {
        String pk = str(body, "primarykeyid"), txn = str(body, "encodefptxnid");
        String[] rec = ekycOtps.get(pk);
        if (rec == null || !rec[1].equals(str(body, "otp")) || (!txn.isEmpty() && !rec[0].equals(txn))) {
            return gateway("001", "Invalid OTP", new JsonArray());
        }
        ekycOtps.remove(pk);
        return gateway("000", "eKYC completed", new JsonArray());
    }

    // ---- gateway2 cash deposit ----

    private JsonObject depositStart(JsonObject body) {
        Bc bc = bc(str(body, "bcid"));
        if (bc == null) return gateway("001", "Invalid BC id", new JsonArray());
        String iin = str(body, "iin");
        Account acc = null;
        for (Account a : data.accounts) {
            if (a.accountnumber.equals(str(body, "accountnumber")) && (iin.isEmpty() || iin.equals(bank(a.bankname).iin))) acc = a;
        }
        if (acc == null) return gateway("001", "Account not found", new JsonArray());
        BigDecimal amount = amount(str(body, "amount"));
        if (amount == null) return gateway("001", "Invalid amount", new JsonArray());
        String mobile = str(body, "mobilenumber");
        if (!mobile.matches("\\d{10}")) return gateway("001", "Invalid mobile number", new JsonArray());

        Deposit d = new Deposit();
        String cdpkid = String.valueOf(nextId++);
        d.bcid = bc.bcid;
        d.account = acc;
        d.amount = amount;
        d.otp = digits(6);
        d.fpid = "FP" + digits(12);
        d.stan = digits(6);
        d.rrn = digits(12);
        deposits.put(cdpkid, d);
        server.sms(mobile, "Cash deposit of Rs " + money(amount) + " to A/c XX" + last4(acc.accountnumber)
                + ". Your OTP is " + d.otp);
        return gateway("000", "OTP sent to " + mobile, list(row("fingpaytransactionid", d.fpid, "cdpkid", cdpkid,
                "bankrrn", d.rrn, "fprrn", digits(12), "stan", d.stan, "merchanttranid", "MT" + cdpkid,
                "responsecode", "00", "responsemessage", "OTP sent", "accountnumber", acc.accountnumber,
                "mobilenumber", mobile, "beneficiaryname", acc.name, "transactiontimestamp", now("dd/MM/yyyy HH:mm:ss"))));
    }

    private JsonObject depositValidateOtp(JsonObject body) {
        Deposit d = deposits.get(str(body, "cdpkid"));
        if (d == null || d.validated || d.done || !d.otp.equals(str(body, "otp"))) {
            return gateway("001", "Invalid OTP", new JsonArray());
        }
        d.validated = true;
        return gateway("000", "OTP verified", new JsonArray());
    }

    private JsonObject deposit(JsonObject body) {
        Deposit d = deposits.get(str(body, "cdpkid"));
        if (d == null || !d.bcid.equals(str(body, "bcid")) || !d.validated) {
            return gateway("001", "OTP not verified for this deposit", new JsonArray());
        }
        if (d.done) return gateway("001", "Deposit already done", new JsonArray());
        d.done = true;
        Account acc = d.account;
        acc.balance = acc.balance.add(d.amount);
        acc.entries.add(now("dd/MM/yyyy") + " CR " + money(d.amount));
        Bc bc = bc(d.bcid);
        return gateway("000", "Cash deposit successful", list(row("bankstatuscode", "10000",
                "bankmessage", "Rs " + money(d.amount) + " credited to A/c XX" + last4(acc.accountnumber),
                "terminalid", bc.terminalid, "stan", d.stan, "rrn", d.rrn,
                "transactiontimestamp", now("dd/MM/yyyy HH:mm:ss"), "bccode", bc.code, "bcname", bc.name,
                "bclocation", bc.location, "bcemail", bc.email, "bcmobile", bc.mobile, "beneficiaryname", acc.name)));
    }

    // ---- Airtel (keys already checked) ----

    private JsonObject airtelOtp(Bc bc, JsonObject body) {
        if (!bc.mobile.equals(str(body, "bcmobile"))) {
            return airtel("001", "Mobile number is not registered for this BC", new JsonArray());
        }
        String token = hex(16), otp = digits(6);
        loginOtps.put(token, new String[]{bc.bcid, otp});
        server.sms(bc.mobile, "Your AEPS login OTP is " + otp);
        return airtel("000", "OTP sent", list(row("verificationtoken", token)));
    }

    private JsonObject airtelVerifyOtp(Bc bc, JsonObject body) {
        String token = str(body, "verificationtoken");
        String[] rec = loginOtps.get(token);
        if (rec == null || !rec[0].equals(bc.bcid) || !rec[1].equals(str(body, "otp"))) {
            return airtel("001", "Invalid OTP", new JsonArray());
        }
        loginOtps.remove(token);
        String verified = hex(16);
        verifiedTokens.put(verified, bc.bcid);
        return airtel("000", "OTP verified", list(row("verificationtoken", verified)));
    }

    private JsonObject airtelBiometric(Bc bc, JsonObject body) {
        String token = str(body, "verificationtoken");
        if (!bc.bcid.equals(verifiedTokens.get(token))) return airtel("001", "Invalid verification token", new JsonArray());
        if (str(body, "piddata").isEmpty()) return airtel("001", "Biometric data missing", new JsonArray());
        verifiedTokens.remove(token);
        authenticated.add(bc.bcid);
        return airtel("000", "Biometric authentication successful", new JsonArray());
    }

    private JsonObject airtelTransaction(Bc bc, JsonObject body, boolean statement) {
        if (!authenticated.contains(bc.bcid)) return airtel("002", "BC biometric authentication required", new JsonArray());
        if (str(body, "piddata").isEmpty()) return airtel("001", "Biometric data missing", new JsonArray());
        String aadhaar = str(body, "aadharnumber").replace(" ", ""), bankname = str(body, "bankname");
        Account acc = null;
        for (Account a : data.accounts) {
            if (a.aadhaar.equals(aadhaar) && a.bankname.equalsIgnoreCase(bankname)) acc = a;
        }
        if (acc == null) return airtel("003", "No account found", new JsonArray());
        if (!"True".equalsIgnoreCase(bank(acc.bankname).enabled)) return airtel("004", "Bank is not enabled for AEPS", new JsonArray());

        JsonObject r = row("terminalid", bc.terminalid,
                "bankmessage", statement ? "Mini statement successful" : "Balance enquiry successful", "bankcode", "00",
                "stan", digits(6), "rrn", digits(12), "aadharno", "XXXXXXXX" + last4(aadhaar), "bankname", acc.bankname,
                "uidaiauthcode", hex(16), "balance", money(acc.balance));
        if (statement) {
            StringBuilder ms = new StringBuilder("[");
            int n = acc.entries.size();
            for (int i = n - 1; i >= Math.max(0, n - 5); i--) ms.append(',').append(acc.entries.get(i));
            r.addProperty("ministatement", ms.append(n == 0 ? "]" : ",]").toString());
        }
        return airtel("000", "Success", list(r));
    }

    // ---- helpers ----

    private Bc bc(String bcid) {
        for (Bc b : data.bcs) if (b.bcid.equals(bcid)) return b;
        return null;
    }

    private Bank bank(String bankname) {
        for (Bank b : data.banks) if (b.bankname.equalsIgnoreCase(bankname)) return b;
        throw new IllegalStateException("aeps-data.json: no bank " + bankname);
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s);
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String last4(String s) {
        return s.length() > 4 ? s.substring(s.length() - 4) : s;
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonArray list(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    private static JsonObject gateway(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statuscode", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject airtel(String code, String description, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statuscode", code);
        o.addProperty("description", description);
        o.add("data", data);
        return o;
    }
}
