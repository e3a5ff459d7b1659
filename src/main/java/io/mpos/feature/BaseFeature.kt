/*
 * Runs a feature as a loop that handles actions one at a time and publishes states. States live in
 * a conflated broadcast channel, so readers always see the latest value. Actions reach the loop
 * through send, and the loop starts only when start is called. start also subscribes to each
 * gateway's responses and each bootstrap's actions and feeds them back in through send.
 */
package io.mpos.feature

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseFeature<S, A>(initialState: S, private val scope: CoroutineScope, val tag: String) : Feature<S, A> {

    /**
     * A conflated channel keeps only the newest state, and each new subscription receives it at
     * once.
     */
    private val states: BroadcastChannel<S> = ConflatedBroadcastChannel(initialState)

    /**
     * This is a rendezvous channel: each send suspends inside its launched coroutine until the
     * loop in start receives it.
     */
    private val actions: Channel<A> = Channel()

    /**
     * Opens a short subscription and takes its first element, which is the current state. first
     * then cancels the flow and closes that subscription.
     */
    suspend fun getState(): S = states.openSubscription().consumeAsFlow().first()

    abstract suspend fun handleAction(action: A)

    override fun send(action: A) {
        scope.launch { actions.send(action) }
    }

    /**
     * Reads the current state, applies block, then broadcasts and logs the result. Calls made from
     * handleAction run one after another, so each one sees the state the previous action left.
     */
    suspend fun <T : S> updateState(block: (S) -> T) = block(getState())
            .also { states.send(it) }
            .also { Log.d(tag, "S: $it") }

    fun start(gateways: List<Gateway<out Any?, out A>> = emptyList(), bootstraps: List<Bootstrap<out A>> = emptyList()) {
        scope.launch {
            // The next action is not received until handleAction returns, so actions are handled
            // strictly in sequence.
            for (action in actions) {
                Log.v(tag, "A: $action")
                handleAction(action)
            }
        }

        // Gateway responses and bootstrap actions are fed back in as actions of this feature
        gateways.forEach {
            // The gateway is started before its response subscription is opened here.
            it.start()
            it.responses()
                    .consumeAsFlow()
                    .onEach { response -> send(response) }
                    .launchIn(scope)
        }

        bootstraps.forEach {
            it.start()
            it.actions()
                    .consumeAsFlow()
                    .onEach { action -> send(action) }
                    .launchIn(scope)
        }
    }

    override fun states(): ReceiveChannel<S> = states.openSubscription()

}
