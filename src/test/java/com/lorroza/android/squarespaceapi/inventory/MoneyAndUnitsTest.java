/*
 * Checks three parts of the inventory model through a Gson instance that has custom adapters.
 * Money is read from either of two JSON shapes and written back in one. The product type field
 * picks the concrete product class. Length and weight units convert both BigDecimal and float
 * values.
 */
package com.lorroza.android.squarespaceapi.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroza.android.squarespaceapi.inventory.model.Money;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteDigitalProduct;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCard;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.inventory.unit.LengthUnit;
import com.lorroza.android.squarespaceapi.inventory.unit.WeightUnit;

import java.math.BigDecimal;

import org.junit.Test;

public class MoneyAndUnitsTest {

    /**
     * Without these registrations Gson would bind fields by reflection, so neither the two money
     * shapes nor the product-type dispatch would be tested.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Money.class, new MoneyTypeAdapter())
            .registerTypeAdapter(RemoteProduct.class, new RemoteProductDeserializer())
            .create();

    @Test
    public void moneyReadsBothWireFormatsAndGivesMinorUnits() {
        Money old = gson.fromJson("{\"currencyCode\":\"USD\",\"decimalValue\":\"12.345\"}", Money.class);
        Money current = gson.fromJson("{\"currency\":\"EUR\",\"value\":\"19.99\"}", Money.class);

        assertEquals(new BigDecimal("12.345"), old.getValue());
        // 12.345 times 100 is 1234.5, and the expected 1234 shows the half cent is dropped, not
        // rounded up.
        assertEquals(1234, old.getAmount());
        assertEquals("EUR", current.getCurrency());
        // Writing uses the currency and value keys, so money read in either shape is written back
        // in this one.
        assertEquals("{\"currency\":\"EUR\",\"value\":\"19.99\"}", gson.toJson(current));
    }

    @Test
    public void productTypeChoosesTheProductClass() {
        RemoteProduct digital = gson.fromJson("{\"productType\":\"digital\",\"price\":{\"currency\":\"USD\",\"value\":\"5\"}}",
                RemoteProduct.class);
        // A product type outside the known ones is expected to give a gift card instead of
        // failing.
        RemoteProduct unknown = gson.fromJson("{\"productType\":\"LEASE\"}", RemoteProduct.class);

        assertTrue(digital instanceof RemoteDigitalProduct);
        assertEquals(new BigDecimal("5"), ((RemoteDigitalProduct) digital).price.getValue());
        assertTrue(unknown instanceof RemoteGiftCard);
    }

    @Test
    public void unitsConvertThroughTheirCommonBase() {
        // compareTo is used because BigDecimal.equals also compares scale, so 12 and 12.000 would
        // not be equal.
        assertEquals(0, new BigDecimal("12").compareTo(LengthUnit.FOOT.to(LengthUnit.INCH).convert(BigDecimal.ONE)));
        assertEquals(0, new BigDecimal("16").compareTo(WeightUnit.POUND.to(WeightUnit.OUNCE).convert(BigDecimal.ONE)));
        assertEquals(2500f, WeightUnit.KILOGRAM.to(WeightUnit.GRAM).convert(2.5f), 0.001f);
    }
}
