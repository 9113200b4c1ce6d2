/*
 * Chains a Disposable into a CompositeDisposable, so clearing the composite disposes it.
 */
package com.lorroza.android.analytics.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToComposite(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
