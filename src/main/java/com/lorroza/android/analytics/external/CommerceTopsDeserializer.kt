package com.lorroza.android.analytics.external

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.commerce.CommerceTops

import java.lang.reflect.Type

class CommerceTopsDeserializer : JsonDeserializer<CommerceTops> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommerceTops {
        // The anonymous TypeToken keeps Map<AggregationMetric, TopList> past type erasure. Without it, values
        // would come back as raw maps instead of going through TopList adapters.
        val tops = context.deserialize<Map<AggregationMetric, TopList>>(json, object : TypeToken<Map<AggregationMetric, TopList>>(){}.type)
        return CommerceTops(tops)
    }

}
