/*
 * Watches the app's activities through lifecycle callbacks and, while any is started, fetches a
 * ProviderModel from a ManagementRepository built from a version-blacklist provider and a
 * TosProvider. When a model arrives, it is shown as a ManagementDialog on the latest started
 * activity. A counter of started activities drives the flow. A start from zero clears the shared
 * preferences, and every start asks for a fetch unless one is in flight or a dialog is showing.
 * The stop that brings the count to zero disposes the fetch and dismisses the dialog. Nothing
 * happens until register() adds the callbacks.
 */
package com.lorroza.android.appmanagement

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.tos.TosProvider
import com.lorroza.android.appmanagement.providers.version.VersionBlacklistProvider
import com.lorroza.android.appmanagement.repository.ManagementRepository
import com.lorroza.android.appmanagement.ui.ManagementDialog
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.Retrofitter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

class AppManagementHelper(private val application: Application, retrofitter: Retrofitter, applicationInfo: ApplicationInfo) : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val MANAGEMENT_PREF_KEY = "management_prefs"
        internal val LOG = Logger(AppManagementHelper::class.java)
    }

    private val managementRepository: ManagementRepository
    private val preferences: SharedPreferences = application.getSharedPreferences(MANAGEMENT_PREF_KEY, Context.MODE_PRIVATE)

    /**
     * Number of started but not yet stopped activities; zero means none of the app's activities is
     * visible.
     */
    private var activeActivities: Int = 0
    /**
     * Held weakly so a stopped activity is not kept alive; the dialog is attached to whatever this
     * points to.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private var managementDialog: ManagementDialog? = null
    /**
     * Non-null only while a fetch runs, so a second start cannot launch an overlapping fetch.
     */
    private var inFlightDisposable: Disposable? = null

    init {
        managementRepository = ManagementRepository(listOf(
                VersionBlacklistProvider(application, retrofitter, applicationInfo.appLabel, applicationInfo.versionName),
                TosProvider(application, preferences, retrofitter)
        ))
    }

    fun register() {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun logout() {
        resetPreferences()
    }

    private fun resetPreferences() {
        preferences.edit().clear().apply()
    }

    /**
     * Synchronized with the decrement so the counter and currentActivity change together. Going
     * from 0 to 1 wipes the preferences that TosProvider also receives, so each return from zero
     * starts with empty stored values.
     */
    @Synchronized private fun incrementActiveActivities(activity: Activity) {
        currentActivity = WeakReference(activity)
        if (activeActivities++ == 0) {
            resetPreferences()
        }
        triggerCheck()
    }

    /**
     * Clears currentActivity only if it still points at this activity: when A starts B, B's start
     * runs before A's stop, and A's stop must not drop B.
     */
    @Synchronized private fun decrementActiveActivities(activity: Activity) {
        if (currentActivity?.get() == activity) {
            currentActivity = null
        }
        if (--activeActivities == 0) {
            stopCheck()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        incrementActiveActivities(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        decrementActiveActivities(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    private fun isManagementDialogShowing(): Boolean {
        return managementDialog?.isShowing == true
    }

    private fun triggerCheck() {
        if (inFlightDisposable == null && !isManagementDialogShowing()) {
            LOG.verbose("Fetch Triggered")
            // doAfterTerminate clears the field after success, error or completion so the next
            // start can fetch again; disposing skips it, which is why discardInFlightFetches
            // clears the field itself.
            inFlightDisposable = managementRepository.get()
                    .doAfterTerminate {
                        inFlightDisposable = null
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ providerModel ->
                        showQualifiedDialog(providerModel)
                    }, {
                        LOG.error("Fetch error", it)
                    }, {
                        LOG.verbose("Fetch finished")
                    })
        }
    }

    private fun discardInFlightFetches() {
        inFlightDisposable?.dispose()
        inFlightDisposable = null
    }

    /**
     * Called when the count reaches zero, so a result arriving afterwards is dropped and no dialog
     * stays over a hidden activity.
     */
    private fun stopCheck() {
        discardInFlightFetches()
        managementDialog?.dismiss()
        managementDialog = null
    }

    /**
     * The model is dropped, with no retry, if no activity is held, if it is finishing, or if a
     * dialog is already up.
     */
    private fun showQualifiedDialog(providerModel: ProviderModel) {
        currentActivity?.get()?.let { activity ->
            if (activity.isFinishing || isManagementDialogShowing()) {
                return
            }

            managementDialog = ManagementDialog(activity, providerModel)
            managementDialog?.show()
        }
    }
}
