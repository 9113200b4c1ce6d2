package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

/**
 * As part of product variants, we have Sku's. This defines sku-centric attributes like size, color, etc.
 */
public class RemoteServiceProductVariant implements ProductVariant, StockKeepingUnit, BasicPricing {
	/**
	 * The price of the product with default currency and locality.
	 */
	public Money price;

	/**
	 * Displayed/current price of the product.
	 */
	public Money salePrice;

	/**
	 * True if overrides default price/salePrice for the product. False if product value should be used.
	 */
	public boolean onSale;

	/**
	 * List of attribute names and values pulled from the original product.
	 */
	public Map<String, String> attributes;

	/**
	 * Model for how much inventory is available for the associated Sku.
	 */
	public ProductStock stock;

	/**
	 * A manufacturer ID for this variant of the parent product.
	 */
	public String sku;


	/**
	 * All six fields are public and never initialized here, so every getter returns null (or
	 * false) until a caller assigns the field.
	 */
	@Override
	public String getSku() {
		return sku;
	}

	@Override
	public Money getPrice() {
		return price;
	}

	@Override
	public Money getSalePrice() {
		return salePrice;
	}

	@Override
	public boolean isOnSale() {
		return onSale;
	}

	@Override
	public ProductStock getStock() {
		return stock;
	}

	/**
	 * Returns the stored map itself, so changes made by the caller show up in this variant.
	 */
	@Override
	public Map<String, String> getAttributes() {
		return attributes;
	}
}
