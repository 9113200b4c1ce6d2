/*
 * Wraps a function as a Completable that runs only when subscribed, either on the main thread or
 * on the IO pool. Both kinds deliver completion on the main thread. The private constructor leaves
 * the two factories as the only way to build one.
 */
package com.lorroza.android.appmanagement.providers

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActionItem private constructor(val actionCompletable: Completable) {

    companion object {
        /**
         * Each subscription to the completable runs func again; building the item runs nothing.
         */
        fun executeOnMainThread(func: () -> Unit): ActionItem {
            val completable = Completable
                    .fromAction { func() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
            return ActionItem(completable)
        }

        fun executeOnBackgroundThread(func: () -> Unit): ActionItem {
            val completable = Completable
                    .fromAction { func() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            return ActionItem(completable)
        }
    }
}
