package com.lorroza.android.analytics.model.commerce;

/**
 * One ranked entry: the label it is known by (a product name, an OS, a browser...) and its value
 * for the metric the ranking was made on.
 */
public class CommerceRankItem {

    private final String label;
    private final Number value;

    public CommerceRankItem(String label, Number value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Number getValue() {
        return value;
    }
}
