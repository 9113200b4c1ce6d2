package com.lorroza.android.commons.rx

import io.reactivex.ObservableEmitter

/**
 * ### emit
 *
 * Helper method to attempt to prevent calls to [emitFunc] if the emitter is
 * disposed. If the emitter is not disposed then [emitFunc] is invoked with
 * this the receiver.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T, reified R : ObservableEmitter<T>> R.emit(emitFunc: R.() -> Unit) {
    // Once disposed, the block is skipped, so emit { onNext(item) } emits nothing.
    if (!isDisposed) {
        emitFunc()
    }
}
