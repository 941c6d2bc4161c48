/*
 * Checks how DataOpType turns assigned service ids into the lists of services and reports it
 * shows. of builds a DataOpType through Gson from a comma-separated id string, and ids reads the
 * service ids back in order, so every assertion compares plain integer lists.
 */
package com.melvevia.smartdigitalindianeww.Util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DataOpTypeTest {

    static DataOpType of(String ids) {
        // "37,14" becomes {'assignedOpTypes':[{'serviceid':37},{'serviceid':14}]}, because each
        // comma is replaced by an object break; Gson's default lenient parsing accepts the single
        // quotes.
        return new Gson().fromJson("{'assignedOpTypes':[{'serviceid':" + ids.replace(",", "},{'serviceid':") + "}]}", DataOpType.class);
    }

    static List<Integer> ids(List<AssignedOpType> l) {
        List<Integer> r = new ArrayList<>();
        for (AssignedOpType a : l) r.add(a.getServiceID());
        return r;
    }

    @Test
    public void activeDropsThenReaddsByFlagAndEndsWithFundAndCallBack() {
        // Duplicates and 50 drop out and these results come back in ascending order; with true, 63
        // is added, with false, 37 is dropped, and both calls end with 110 and 118.
        assertEquals(asList(14, 22, 37, 62, 63, 110, 118), ids(of("37,37,50,62,14,50,22").getShowableActiveSerive(true)));
        assertEquals(asList(14, 110, 118), ids(of("37,14").getShowableActiveSerive(false)));
    }

    @Test
    public void reportListsFollowDmtAepsUpiAndUserType() {
        DataOpType d = of("22,62,14");
        assertEquals(asList(101, 102, 103, 104, 105, 107, 108, 109, 113, 114, 115, 110, 111, 116, 112, 62, 63),
                ids(d.getShowableOtherReportSerive(false)));
        // The stored list keeps the input order 22, 62, 14 after the report call above.
        assertEquals(asList(22, 62, 14), ids(d.getAssignedOpTypes()));
        assertEquals(asList(101, 102, 103, 104, 107, 108, 109, 113, 114, 110, 111, 116, 112, 37),
                ids(of("5").getShowableOtherReportSerive(true)));
        // The retailer report lists differ by user type and input: "2" with 14 keeps 105 and ends
        // with 110, while "3" with 22 drops 105 and ends with 115.
        assertEquals(asList(101, 102, 103, 104, 105, 107, 108, 109, 113, 114, 110), ids(of("14").getRetailerReportSerive("2")));
        assertEquals(asList(101, 102, 103, 104, 107, 108, 109, 113, 114, 115), ids(of("22").getRetailerReportSerive("3")));
    }
}
