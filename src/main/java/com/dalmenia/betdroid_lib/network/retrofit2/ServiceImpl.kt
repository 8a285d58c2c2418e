/*
 * Bridges callers to the POS and authorization singletons, turning their work into listener
 * callbacks or Boolean results. Both terms-and-conditions methods start a coroutine on the main
 * dispatcher and report through serviceListener, cast to the listener type each one needs.
 * Settings updates go through setUserSettingsAsync, which turns any exception into false, and
 * setUserSettings lets non-coroutine code wait for that result.
 */
package com.dalmenia.betdroid_lib.network.retrofit2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dalmenia.betdroid_lib.login.Authorize
import com.dalmenia.betdroid_lib.pos.PosManager
import com.dalmenia.betdroid_lib.settings.BettingSettings
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ServiceImpl {

    /**
     * Must be set, by the two-argument constructor or directly, before either TAC method runs, and
     * must implement the interface that method casts to.
     */
    lateinit var serviceListener: ServiceListener
    private var context: Context? = null

    constructor() {
        // empty constructor
    }

    constructor(context: Context) : this() {
        this.context = context
    }

    constructor(context: Context, serviceListener: ServiceListener) : this() {
        this.context = context
        this.serviceListener = serviceListener
    }

    fun acceptTACText(activity: FragmentActivity) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // onAcceptSuccess fires only if finalizeTACWorkflow returns without throwing; any
                // Exception goes to onAcceptFailure instead.
                Authorize.instance().finalizeTACWorkflow(activity)
                (serviceListener as TACAcceptResponseListener).onAcceptSuccess()
            } catch (e: Exception) {
                (serviceListener as TACAcceptResponseListener).onAcceptFailure(e)
            }
        }
    }

    fun loadTACText() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The fetched content reaches the listener only on success.
                val tacContent = PosManager.instance().getTacContent()
                (serviceListener as TACResponseListener).onSuccess(tacContent)
            } catch (e: Exception) {
                (serviceListener as TACResponseListener).onFailure(e)
            }
        }
    }

    suspend fun setUserSettingsAsync(settings: BettingSettings):Boolean {
        var success = false;
        try {
            success = PosManager.instance().setUserSettings(settings)
        }catch (e: Exception) {
            // a failed update is reported as false
        }
        return success
    }

    @Throws(InterruptedException::class)
    fun setUserSettings(bettingSettings: BettingSettings):Boolean {
        var saved = false
        // Blocks the calling thread until setUserSettingsAsync has produced its result.
        runBlocking {
            val deferred: Deferred<Boolean> = async {
                setUserSettingsAsync(bettingSettings)
            }
            runBlocking {
                saved = deferred.await()
            }
        }
        return saved
    }

}
