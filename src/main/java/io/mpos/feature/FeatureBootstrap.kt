/*
 * Turns shared global actions into actions for one feature. start listens on the global channel
 * and passes each item to handleGlobalAction. The implementation can call sendAction, which
 * broadcasts through actions() to subscribers such as BaseFeature.start.
 */
package io.mpos.feature

import android.util.Log
import io.mpos.component.GlobalAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class FeatureBootstrap<A>(
        private val scope: CoroutineScope,
        val tag: String,
        private val globalActionChannel: BroadcastChannel<GlobalAction>
) : Bootstrap<A> {

    private val actions = BroadcastChannel<A>(-2)

    override fun actions(): ReceiveChannel<A> = actions.openSubscription()

    fun sendAction(action: A) {
        scope.launch { actions.send(action) }
    }

    abstract fun handleGlobalAction(action: Any)

    override fun start() {
        scope.launch {
            // The subscription is opened inside the launched coroutine, so global actions sent
            // before it runs are not delivered here.
            for (action in globalActionChannel.openSubscription()) {
                Log.v(tag, "GA: $action")
                handleGlobalAction(action)
            }
        }
    }

}
