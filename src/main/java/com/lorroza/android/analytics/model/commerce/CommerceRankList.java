package com.lorroza.android.analytics.model.commerce;

import java.util.List;

/**
 * Ordered list of items (abstracted for easier deserialization proxying)
 */
public class CommerceRankList {

    private final List<CommerceRankItem> items;

    /**
     * List is stored as passed; its order is the ranking order.
     */
    public CommerceRankList(List<CommerceRankItem> items) {
        this.items = items;
    }

    public List<CommerceRankItem> getItems() {
        return items;
    }
}
