/*
 * Plain JUnit tests that build User objects directly with a default Gson. They cover the
 * completed-percent calculation, the seconds-to-milliseconds conversion of createdAt, the balance
 * getters backed by the nested account object, and a Java serialization round trip.
 */
package com.cyrozo.app.api2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class UserTest {

    private static User user(String json) {
        return new Gson().fromJson(json, User.class);
    }

    @Test
    public void completedPercentIsZeroWithoutProgressOrNextLevel() {
        // Without currentLevel, with currentLevel but no installCount, or without nextLevel, the
        // percent is 0 and no exception is thrown.
        assertEquals(0, user("{\"nextLevel\": {\"installLeftCount\": 20}}").getCompletedPercent());
        assertEquals(0, user("{\"currentLevel\": {}, \"nextLevel\": {\"installLeftCount\": 20}}").getCompletedPercent());
        assertEquals(0, user("{\"currentLevel\": {\"installCount\": 30}}").getCompletedPercent());
        // 1 done and 2 left is 1 of 3, which gives 33.
        assertEquals(33, user("{\"currentLevel\": {\"installCount\": 1}, \"nextLevel\": {\"installLeftCount\": 2}}")
                .getCompletedPercent());
    }

    @Test
    public void createdAtIsInMilliseconds() {
        // The stored seconds are multiplied by 1000, so 1500000000 becomes 1500000000000.
        assertEquals(1500000000000L, user("{\"createdAt\": 1500000000}").getCreatedAt());
    }

    @Test
    public void balancesComeFromAccountAndNeedIt() {
        User user = user("{\"account\": {\"balanceActionIn\": 1, \"balancePartnerIn\": 2, \"balanceOut\": 3}}");
        assertEquals(1, user.getBalanceActionIn());
        assertEquals(2, user.getBalancePartnerIn());
        assertEquals(3, user.getBalanceOut());
        // Without an account object the balance getters throw NullPointerException and do not
        // default to 0.
        assertThrows(NullPointerException.class, () -> user("{}").getBalanceActionIn());
    }

    @Test
    public void roundTripsThroughSerialization() throws Exception {
        // The nested level objects must survive serialization, and the copy still computes 30 /
        // (30 + 20) = 60 percent.
        User user = user("{\"id\": \"9\", \"currentLevel\": {\"installCount\": 30, \"name\": \"Silver\"},"
                + " \"nextLevel\": {\"installLeftCount\": 20}}");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(user);
        User copy = (User) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("9", copy.getId());
        assertEquals("Silver", copy.getCurrentLevel().getName());
        assertEquals(60, copy.getCompletedPercent());
    }
}
