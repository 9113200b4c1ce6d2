package com.lorroza.android.analytics.external

import com.lorroza.android.analytics.model.commerce.CommerceRankDivision
import com.lorroza.android.analytics.model.commerce.CommerceRankList

/**
 * One metric's rankings, keyed by division. Being a concrete map type lets Gson read the division
 * names into CommerceRankDivision keys and each ranking through CommerceRankListDeserializer.
 */
class TopList : HashMap<CommerceRankDivision, CommerceRankList>()
