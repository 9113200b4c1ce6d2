package com.lorroza.android.analytics.model.commerce;

import com.lorroza.android.analytics.business.AggregationMetric;

import java.util.List;
import java.util.Map;

public class CommerceTops {

    private final Map<AggregationMetric, Map<CommerceRankDivision, CommerceRankList>> values;

    public CommerceTops(Map<AggregationMetric, Map<CommerceRankDivision, CommerceRankList>> values) {
        this.values = values;
    }

    /**
     * Returns an ordered list of ranked items for the given metric and division.
     */
    public List<CommerceRankItem> getRanking(AggregationMetric metric, CommerceRankDivision division) {
        // Throws NullPointerException when the metric or division has no entry, since both map
        // lookups are dereferenced unchecked.
        return values.get(metric).get(division).getItems();
    }
}
