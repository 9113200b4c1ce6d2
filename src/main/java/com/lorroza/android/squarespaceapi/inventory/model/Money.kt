package com.lorroza.android.squarespaceapi.inventory.model

import java.math.BigDecimal
import kotlin.ReplaceWith

/**
 * A price in a given currency, represented by a decimal value.
 *
 * @property currency The ISO 4217 currency code for the price.
 * @property value A BigDecimal representation of the price.
 */
class Money(val currency: String, val value: BigDecimal) : Comparable<Money> {

    /**
     * Deprecated constructor for [Money]
     */
    @Deprecated("This constructor is deprecated. Long's are no longer a valid representations of value. Use Money(currency: String, value: BigDecimal) instead.")
    constructor(currencyCode: String, value: Long) : this(currencyCode, BigDecimal(value.toString()).movePointLeft(
        FRACTION_DIGITS
    )
    )

    @Deprecated(
        message = "Use Money.currency instead.",
        replaceWith = ReplaceWith("currency")
    )
    val currencyCode: String
        get() = currency

    @Deprecated(
        message = "Use Money.getValue instead.",
        replaceWith = ReplaceWith("value")
    )
    /**
     * Minor units: scales by MULTIPLIER and truncates, e.g. 12.345 gives 1234.
     */
    val amount: Long
        get() = value.multiply(BigDecimal(MULTIPLIER)).toLong()

    /**
     * Built with the Long constructor, so its value is 0.00 in USD.
     */
    companion object {
        /**
         * A default empty dollar's price.
         */
        @Deprecated("EMPTY_DOLLAR_MONEY should not be used. The library should not make an assumption of the users currency code, this could introduce issues with multiple currency codes.")
        @JvmField
        val EMPTY_DOLLAR_MONEY = Money("USD", 0)
    }

    /** @see [Object.toString] */
    override fun toString(): String {
        return "$value $currency"
    }

    /**
     * Compares BigDecimal scale too, so 1.0 and 1.00 are unequal here although compareTo returns
     * 0.
     */
    override fun equals(other: Any?): Boolean = other is Money && currency == other.currency && value == other.value

    // Not meant to be used for hashing; fails when assertions are enabled
    override fun hashCode(): Int {
        assert(false)
        // Every Money shares one hash, so hashed collections still work but lookups degrade to
        // linear scans.
        return HASH_CODE
    }

    /**
     * Only same-currency values are ordered; sorting a list with mixed currencies throws.
     */
    override fun compareTo(other: Money): Int = when {
        currency != other.currency -> {
            throw IllegalArgumentException("comparing money of different currencies is not supported")
        }
        else -> {
            value.compareTo(other.value)
        }
    }
}
