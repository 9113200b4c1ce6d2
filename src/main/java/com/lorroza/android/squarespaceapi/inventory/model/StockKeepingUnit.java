package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * Product variants have Skus, which track item-specific contextual data
 * like stock and product attributes.
 */
public interface StockKeepingUnit {
	/**
	 * The Sku identifier.
	 */
	public String getSku();

	/**
	 * How much stock is available for this sku.
	 */
	public ProductStock getStock();
}
