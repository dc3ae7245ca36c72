/*
 * Checks how leniently the Gson from ApiClient.createGson reads values. Booleans, integers and
 * doubles are accepted from strings, numbers and booleans. Values that cannot be parsed, and
 * nulls, become null in boxed fields, and this also holds for the app's UserItem model. This is
 * plain JUnit with no Android runtime.
 */
package com.zallalin.f.fake.messenger.service.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import app.api.client.ApiClient;
import app.model.UserItem;

public class JsonAdaptersJobTest {
    /**
     * Boxed and primitive fields side by side, so that both kinds of adapter are exercised.
     */
    static class Values {
        Boolean flag;
        boolean on;
        Integer count;
        Double rate;
        double score;
    }

    private final Gson gson = ApiClient.createGson();

    @Test
    public void stringsNumbersBooleansAndNullsAreReadLeniently() {
        // Example: "TRUE" reads as true regardless of case, and 1 as true. The string "12" reads
        // as 12, "2.5" as 2.5, and the boolean true given for a double as 1.0.
        Values v = gson.fromJson("{\"flag\":\"TRUE\",\"on\":1,\"count\":\"12\",\"rate\":\"2.5\",\"score\":true}", Values.class);
        assertEquals(true, v.flag);
        assertEquals(true, v.on);
        assertEquals(Integer.valueOf(12), v.count);
        assertEquals(2.5, v.rate, 0);
        assertEquals(1.0, v.score, 0);

        // Example: the string "1" reads as false for a boolean, false given for an integer reads
        // as 0, and an empty string given for a double reads as 0.0.
        v = gson.fromJson("{\"flag\":\"1\",\"on\":false,\"count\":false,\"rate\":\"\",\"score\":null}", Values.class);
        assertEquals(false, v.flag);
        assertEquals(Integer.valueOf(0), v.count);
        assertEquals(0.0, v.rate, 0);

        // A null, a fractional string for an integer, and a non-numeric string for a double each
        // end as null rather than an exception.
        v = gson.fromJson("{\"flag\":null,\"count\":\"1.5\",\"rate\":\"abc\"}", Values.class);
        assertNull(v.flag);
        assertNull(v.count);
        assertNull(v.rate);

        // Numbers sent as strings fill both the boxed gender and the primitive rank.
        UserItem user = gson.fromJson("{\"gender\":\"2\",\"rank\":\"7\"}", UserItem.class);
        assertEquals(Integer.valueOf(2), user.gender);
        assertEquals(7, user.rank);
    }

    /**
     * Unlike the string "1.5" above, a bare numeric 1.5 for an Integer field throws instead of
     * becoming null.
     */
    @Test(expected = NumberFormatException.class)
    public void aFractionWhereAnIntegerNumberBelongsFails() {
        gson.fromJson("{\"count\":1.5}", Values.class);
    }
}
