/*
 * Contract for turning a DataModel into a ViewModel, with a timezone string supplied alongside the
 * data.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.model.DataModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;

public interface Converter<D extends DataModel, V extends ViewModel> {

    V convert(D data, String timezone);

}
