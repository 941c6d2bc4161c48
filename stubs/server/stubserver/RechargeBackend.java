// A stand-in for the recharge backend (EndPointInterface's App/* paths), for local runs and tests. Not a real service.
// Works from recharge-data.json (and the operator icons beside it) and the requests; the wallet and the recharges it records live in memory only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RechargeBackend {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    private final JsonObject data;
    private final List<JsonObject> recharges = new ArrayList<>(); // newest first
    private BigDecimal wallet;
    private int nextTxn = 100001;

    public RechargeBackend(StubServer server) {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("recharge-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        wallet = new BigDecimal(data.get("wallet").getAsString());
    }

    public synchronized Object handle(String name, Map<String, String> headers, JsonObject body) {
        switch (name) {
            case "GetNumberList": return numberList();
            case "HLRLookUp": return hlrLookUp(str(body, "number"));
            case "GetSimplePlan": return plans(at(data, "plans", str(body, "oid"), str(body, "circleid")), "No plan found for this operator and circle");
            case "GetROffer": return plans(at(data, "roffers", str(body, "oid")), "No offer found for this number");
            case "GetIncentiveDetail": return incentives(str(body, "oid"));
            case "DTHCustomerInfo": return dthCustomerInfo(body);
            case "DTHSimplePlanInfo": return dthPlans(str(body, "oid"));
            case "DTHHeavyRefresh": return heavyRefresh(body);
            case "Recharge": return recharge(body);
            case "GetRechargeReport": return report(body);
            default: return null;
        }
    }

    /** Image/operator/NAME: the icon of the operator whose image is NAME; Image/planDoc/OID.pdf: its plans as a PDF; else null. */
    public synchronized byte[] file(String path) throws IOException {
        String[] seg = path.split("/");
        if (seg.length < 3 || !seg[seg.length - 3].equals("Image")) return null;
        String name = seg[seg.length - 1];
        if (seg[seg.length - 2].equals("operator")) {
            for (JsonElement e : data.getAsJsonArray("operators")) {
                if (!e.getAsJsonObject().get("image").getAsString().equals(name)) continue;
                try (InputStream in = StubServer.class.getResourceAsStream(name)) {
                    return in.readAllBytes();
                }
            }
        } else if (seg[seg.length - 2].equals("planDoc") && name.endsWith(".pdf")) {
            JsonObject op = operator(name.substring(0, name.length() - 4));
            if (op != null) return planPdf(op);
        }
        return null;
    }

    /** The operator's name, then a line a plan: a prepaid operator's of every circle, a DTH operator's DTH plans. */
    private byte[] planPdf(JsonObject op) throws IOException {
        String oid = op.get("oid").getAsString();
        List<String> lines = new ArrayList<>();
        JsonElement byCircle = at(data, "plans", oid);
        if (byCircle != null) {
            for (JsonElement c : data.getAsJsonArray("circles")) {
                JsonElement list = at(byCircle.getAsJsonObject(), c.getAsJsonObject().get("id").getAsString());
                if (list == null) continue;
                lines.add(c.getAsJsonObject().get("circle").getAsString());
                for (JsonElement p : list.getAsJsonArray()) lines.add(planLine(p.getAsJsonObject()));
            }
        }
        JsonElement dth = at(data, "dthplans", oid);
        if (dth != null) for (JsonElement p : dth.getAsJsonArray()) lines.add(planLine(p.getAsJsonObject()));
        if (lines.isEmpty()) lines.add("No plan found");

        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.newLineAtOffset(50, 780);
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16);
                text.setLeading(18);
                text.showText(op.get("name").getAsString() + " plans");
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                for (String line : lines) {
                    text.newLine();
                    text.showText(line);
                }
                text.endText();
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static String planLine(JsonObject p) {
        return "Rs. " + str(p, "amount") + ", " + str(p, "validity") + ": " + str(p, "desc");
    }

    private JsonObject numberList() {
        JsonArray operators = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject().deepCopy();
            op.remove("slow");
            operators.add(op);
        }
        JsonObject d = new JsonObject();
        d.add("operators", operators);
        d.add("numseries", data.get("numseries"));
        d.add("circles", data.get("circles"));
        JsonObject res = status(1, "");
        res.add("data", d);
        return res;
    }

    private JsonObject hlrLookUp(String number) {
        for (JsonElement e : data.getAsJsonArray("numseries")) {
            JsonObject s = e.getAsJsonObject();
            if (number.startsWith(s.get("series").getAsString())) {
                JsonObject d = new JsonObject();
                d.addProperty("oid", s.get("oid").getAsInt());
                d.addProperty("circleid", s.get("circlecode").getAsInt());
                JsonObject res = status(1, "");
                res.add("data", d);
                return res;
            }
        }
        return status(0, "No operator found for number " + number);
    }

    private JsonObject plans(JsonElement list, String notFound) {
        if (list == null || list.getAsJsonArray().size() == 0) return status(0, notFound);
        JsonObject res = status(1, "");
        res.add("data", list);
        return res;
    }

    private JsonObject incentives(String oid) {
        if (operator(oid) == null) return status(0, "Invalid operator");
        JsonElement list = at(data, "incentives", oid);
        JsonObject res = status(1, "");
        res.add("incentivedetails", list == null ? new JsonArray() : list);
        return res;
    }

    private JsonObject dthCustomerInfo(JsonObject body) {
        JsonElement customer = at(data, "dthcustomers", str(body, "oid"), str(body, "accountno"));
        JsonObject res = new JsonObject();
        if (customer == null) {
            res.addProperty("statuscode", "0");
            res.addProperty("msg", "No record found");
            return res;
        }
        JsonArray records = new JsonArray();
        records.add(customer);
        JsonObject d = new JsonObject();
        d.add("records", records);
        res.addProperty("statuscode", "1");
        res.addProperty("msg", "");
        res.add("data", d);
        return res;
    }

    private JsonObject dthPlans(String oid) {
        JsonElement list = at(data, "dthplans", oid);
        JsonObject op = operator(oid);
        if (list == null || op == null) return status(0, "Plan not found");
        JsonObject records = new JsonObject();
        records.addProperty("desc", "Plans of " + op.get("name").getAsString());
        records.add("plan", list);
        return withRecords(records);
    }

    private JsonObject heavyRefresh(JsonObject body) {
        String oid = str(body, "oid"), account = str(body, "accountno");
        JsonElement customer = at(data, "dthcustomers", oid, account);
        if (customer == null) return status(0, "No record found");
        JsonObject op = operator(oid);
        JsonObject records = new JsonObject();
        records.addProperty("desc", "Heavy refresh sent to " + op.get("name").getAsString() + " " + op.get("accountname").getAsString()
                + " " + account + " (" + customer.getAsJsonObject().get("customername").getAsString()
                + "). Keep the set-top box on for 30 minutes.");
        return withRecords(records);
    }

    private JsonObject recharge(JsonObject body) {
        JsonObject op = operator(str(body, "oid"));
        if (op == null) return rechargeResult(3, "Invalid operator", "", "");
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(body, "amount"));
        } catch (NumberFormatException e) {
            return rechargeResult(3, "Invalid amount", "", "");
        }
        BigDecimal min = new BigDecimal(op.get("min").getAsString()), max = new BigDecimal(op.get("max").getAsString());
        if (amount.signum() <= 0 || (min.signum() != 0 && amount.compareTo(min) < 0) || (max.signum() != 0 && amount.compareTo(max) > 0)) {
            return rechargeResult(3, "Amount out of range", "", "");
        }
        if (wallet.compareTo(amount) < 0) return rechargeResult(3, "Insufficient balance", "", "");

        wallet = wallet.subtract(amount);
        boolean slow = op.has("slow") && op.get("slow").getAsBoolean();
        String txn = "RC" + nextTxn++, account = str(body, "accountno"), name = op.get("name").getAsString();
        String amt = amount.stripTrailingZeros().toPlainString();
        JsonObject rec = new JsonObject();
        rec.addProperty("transactionid", txn);
        rec.addProperty("account", account);
        rec.addProperty("operator", name);
        rec.addProperty("amount", amt);
        rec.addProperty("status", slow ? "PENDING" : "SUCCESS");
        rec.addProperty("entrydate", LocalDateTime.now().format(DATE));
        recharges.add(0, rec);

        JsonElement customer = at(data, "dthcustomers", op.get("oid").getAsString(), account);
        if (customer != null && !slow) {
            JsonObject c = customer.getAsJsonObject();
            c.addProperty("balance", new BigDecimal(c.get("balance").getAsString()).add(amount).toPlainString());
        }
        String what = name + " " + account + ", Rs. " + amt + ", transaction " + txn;
        return slow ? rechargeResult(1, "Recharge pending with the operator: " + what, "", txn)
                : rechargeResult(2, "Recharge successful: " + what, "OP" + txn.substring(2), txn);
    }

    private JsonObject report(JsonObject body) {
        String account = str(body, "accountno"), txn = str(body, "transactionid");
        int top = body.has("toprows") ? body.get("toprows").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (JsonObject r : recharges) {
            if (top > 0 && list.size() == top) break;
            if (!account.isEmpty() && !account.equals(r.get("account").getAsString())) continue;
            if (!txn.isEmpty() && !txn.equals(r.get("transactionid").getAsString())) continue;
            list.add(r.deepCopy());
        }
        JsonObject res = status(1, "");
        res.add("rechargereport", list);
        return res;
    }

    private JsonObject rechargeResult(int status, String msg, String liveId, String txn) {
        JsonObject res = status(1, msg);
        res.addProperty("status", status);
        res.addProperty("liveid", liveId);
        res.addProperty("transactionid", txn);
        return res;
    }

    private static JsonObject withRecords(JsonObject records) {
        JsonObject d = new JsonObject();
        d.add("records", records);
        JsonObject res = status(1, "");
        res.add("data", d);
        return res;
    }

    private JsonObject operator(String oid) {
        for (JsonElement e : data.getAsJsonArray("operators")) {
            if (e.getAsJsonObject().get("oid").getAsString().equals(oid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The element under the given object keys, or null when any is missing. */
    private static JsonElement at(JsonObject root, String... keys) {
        JsonElement e = root;
        for (String k : keys) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    private static JsonObject status(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("statuscode", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
