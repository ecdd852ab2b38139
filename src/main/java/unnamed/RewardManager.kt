/*
 * Asks the server for rewards and keeps the device's reward state. Every request entry point
 * funnels into request, which differs only in its doubling flag, its payout flag, its action type
 * and the LiveData that gets the answer. Balance, pending amount, progress, rounds, the day's ad
 * count and the two page flags are keys of one MMKV store, opened through store(context) on each
 * call. Many methods are aliases that forward to a single getter or setter.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.relax.game.utils.net.GameNetSdk
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.RewardData
import org.json.JSONObject

/**
 * The user's reward account. A reward is asked of the app's server (at its base URL); its answer, a [RewardData]
 * with the balance and the amount added (in 1/10000), goes to the observers of [rewardData]. On the device it keeps
 * the balance shown, the payout progress (videos watched towards the goal: 5, or 10 once a round is done), the
 * day's ad count and the page flags.
 */
class RewardManager {

    /**
     * Almost every request posts its answer here, and every alias getter below returns this same
     * object.
     */
    val rewardData = MutableLiveData<RewardData>()
    /**
     * Only handleNewUser posts here.
     */
    val dialogEvents = MutableLiveData<RewardData>()
    val signInStatus = MutableLiveData<Boolean>()
    val isReload = MutableLiveData<Boolean>()

    /**
     * A read-only view of rewardData, so observers cannot post to it.
     */
    val rewardLiveData: LiveData<RewardData> get() = rewardData

    fun rewardData(): LiveData<RewardData> = rewardData
    fun rewardLiveData(): LiveData<RewardData> = rewardData
    /**
     * JvmName avoids a JVM name clash with getRewardLiveData, the getter generated for the
     * rewardLiveData property.
     */
    @JvmName("rewardLiveDataOf")
    fun getRewardLiveData(): LiveData<RewardData> = rewardData
    fun getRewardPopupLiveData(): LiveData<RewardData> = rewardData
    fun rewardResult(): LiveData<RewardData> = rewardData

    // ---------- rewards asked of the server ----------

    fun showRewards(isDoubling: Boolean = false, isShowPayoutsDialog: Boolean = true) =
        request(isDoubling, isShowPayoutsDialog, rewardData)

    /**
     * Only actionType goes on, and it rides on the answer so observers can tell which action
     * earned it.
     */
    fun showReward(
        showLoading: Boolean = true,
        showDialog: Boolean = true,
        showAd: Boolean = true,
        actionType: ActionTypeData? = null
    ) = request(false, false, rewardData, actionType)

    fun startReward(showDialog: Boolean = true) = request(false, false, rewardData)
    fun requestReward(showLoading: Boolean = true) = request(false, false, rewardData)
    fun show(showLoading: Boolean = true) = request(false, false, rewardData)
    fun refresh(isForce: Boolean = false, showGotoWithdraw: Boolean = false) = request(false, false, rewardData)
    /**
     * Unlike the aliases above, reset passes its flag through as the doubling flag.
     */
    fun reset(isDouble: Boolean = false) = request(isDouble, false, rewardData)

    /** Asks for the doubled reward (the double button of the reward dialogs). */
    fun start() = request(true, false, rewardData)
    fun showCoinAnimation() = request(true, false, rewardData)

    /** A new user's first red packet: its answer goes to [dialogEvents], which opens the red packet dialog. */
    fun handleNewUser() = request(false, false, dialogEvents)

    /** Asks for the reward of a floating red packet and tells [isReload] whether to show the packet again now. */
    fun reload(showNow: Boolean = false) {
        request(false, false, rewardData)
        // Posted as soon as the request is started, without waiting for its answer.
        isReload.postValue(showNow)
    }

    /**
     * Sends an empty JSON body. On a 2xx status with a body Gson can parse, it stamps the caller's
     * flags onto the RewardData and posts it to target. Any other status, a syntax error or a null
     * parse drops the answer, and observers get nothing.
     */
    private fun request(
        isDoubling: Boolean,
        showPayouts: Boolean,
        target: MutableLiveData<RewardData>,
        actionType: ActionTypeData? = null
    ) {
        val url = UrlRouter.getBaseUrl() + StringCrypto.encrypt("")
        GameNetSdk.post(url, JSONObject(), object : GameNetSdk.Callback {
            override fun onResponse(response: GameNetSdk.Response) {
                // Example: 200 passes this check while 500 returns here; a 204 passes but its
                // empty body parses to null, so it returns below.
                if (response.code() !in 200..299) return
                val data = try {
                    Gson().fromJson(response.body(), RewardData::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                } ?: return
                // These fields are set after parsing, so any same-named fields in the body are
                // overwritten by the flags of this call.
                data.isDoubling = isDoubling
                data.isShowPayoutsDialog = showPayouts
                data.actionType = actionType
                // postValue is used because the callback may run off the main thread; several
                // answers posted before the main thread runs leave only the last.
                target.postValue(data)
            }
        })
    }

    // ---------- amounts of an answer ----------

    fun getRewardMoney(data: RewardData?): Float = (data?.data?.integral?.point ?: 0f) / 10000f
    /**
     * Amounts come in units of 1/10000: an optionPoint of 12500 gives 1.25. A null answer or any
     * null link in the chain gives 0, and getRewardMoney does the same for point.
     */
    fun getAddMoney(data: RewardData?): Float = (data?.data?.integral?.optionPoint ?: 0f) / 10000f
    fun incomeStr(data: RewardData?): Float = getAddMoney(data)

    // ---------- balance ----------

    fun getMoney(context: Context): Float = store(context).getFloat(KEY_MONEY, 0f)
    fun getTotalMoney(context: Context): Float = getMoney(context)
    fun getAmount(context: Context): Float = getMoney(context)
    fun getTotalAmount(context: Context): Float = getMoney(context)

    /**
     * The stored balance is 0 before the first save. Nothing in this class copies the server's
     * point into it, so callers have to save it themselves.
     */
    fun saveMoney(money: Float, context: Context) {
        store(context).putFloat(KEY_MONEY, money)
    }
    fun updateAmount(money: Float, context: Context) = saveMoney(money, context)
    fun updateBalance(money: Float, context: Context) = saveMoney(money, context)
    /**
     * setProgress writes the balance, not the progress count.
     */
    fun setProgress(money: Float, context: Context) = saveMoney(money, context)

    /**
     * Kept apart from the balance, and 0 until first written.
     */
    fun getPendingAmount(context: Context): Float = store(context).getFloat(KEY_PENDING, 0f)
    fun updatePendingReward(amount: Float, context: Context) {
        store(context).putFloat(KEY_PENDING, amount)
    }

    // ---------- payout progress ----------

    fun getProgress(context: Context): Int = store(context).getInt(KEY_PROGRESS, 0)
    /**
     * Videos watched in the current round: 0 before any write and again after clearState.
     */
    fun getProgressCount(context: Context): Int = getProgress(context)

    fun setProgressCount(count: Int, context: Context) {
        store(context).putInt(KEY_PROGRESS, count)
    }
    fun recordProgress(count: Int, context: Context) = setProgressCount(count, context)
    fun setStep(count: Int, context: Context) = setProgressCount(count, context)

    /** Once a round is done the goal is 10 videos instead of 5. */
    fun isDoubled(context: Context): Boolean = store(context).getInt(KEY_ROUNDS, 0) > 0
    fun isDouble(context: Context): Boolean = isDoubled(context)
    fun isBoosted(context: Context): Boolean = isDoubled(context)
    fun isMultiple(context: Context): Boolean = isDoubled(context)

    /** Ends a round (its wheel was turned): the progress starts again from zero. */
    fun clearState(context: Context) {
        // Example: rounds goes from 0 to 1, so isDoubled turns true. Only this method writes the
        // key, so isDoubled stays true from then on.
        store(context).putInt(KEY_ROUNDS, store(context).getInt(KEY_ROUNDS, 0) + 1)
        // The progress count is cleared only after the round has been counted.
        setProgressCount(0, context)
    }
    fun resetCounter(context: Context) = clearState(context)
    fun attach(context: Context) = clearState(context)

    // ---------- the day's ads ----------

    fun getAdCount(context: Context): Int = store(context).getInt(KEY_AD_COUNT + today(), 0)
    fun setAdCount(count: Int, context: Context) {
        // The key ends in the start of today, so each day's count starts at 0 and the keys of
        // earlier days stay in the store.
        store(context).putInt(KEY_AD_COUNT + today(), count)
    }

    // ---------- page flags ----------

    /** Whether the step page has shown its dialog already (until the page goes). */
    fun setFlag(context: Context, shown: Boolean) {
        store(context).putBoolean(KEY_DIALOG_SHOWN, shown)
    }
    /**
     * True until setFlag(context, true) is stored; setFlag(context, false) allows the dialog
     * again.
     */
    fun canShowDialog(context: Context): Boolean = !store(context).getBoolean(KEY_DIALOG_SHOWN, false)

    /** Whether a floating red packet is on screen. */
    fun setShowing(context: Context, showing: Boolean) {
        store(context).putBoolean(KEY_PACKET_SHOWING, showing)
    }
    /**
     * The same pattern: true unless the last call was setShowing(context, true).
     */
    fun canShow(context: Context): Boolean = !store(context).getBoolean(KEY_PACKET_SHOWING, false)

    /**
     * The day's start time in milliseconds from CalendarUtil; it completes the ad count key, so
     * that utility decides where a day begins.
     */
    private fun today(): Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * All state lives in this one named store, so separate RewardManager instances read and write
     * the same values.
     */
    private fun store(context: Context) = MmkvManager.getInstance(context, STORE_ID)

    private companion object {
        const val STORE_ID = "reward_account"
        const val KEY_MONEY = "money"
        const val KEY_PENDING = "pending"
        const val KEY_PROGRESS = "progress"
        const val KEY_ROUNDS = "rounds"
        // A prefix; the start of today is appended to it in each ad count key.
        const val KEY_AD_COUNT = "ad_count_"
        const val KEY_DIALOG_SHOWN = "dialog_shown"
        const val KEY_PACKET_SHOWING = "packet_showing"
    }
}
