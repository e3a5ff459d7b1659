/*
 * Runs a gateway as a request loop and a response broadcaster. sendRequest queues requests, and
 * the loop started by start handles them in order. Implementations call sendResponse, which pushes
 * results to every subscriber from responses().
 */
package io.mpos.feature

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class BaseGateway<REQ, RES>(private val scope: CoroutineScope, val tag: String) : Gateway<REQ, RES> {

    private val requests: Channel<REQ> = Channel()

    /**
     * A capacity of -2 is Channel.BUFFERED. Each subscriber gets only the responses sent after it
     * subscribed.
     */
    private val responses = BroadcastChannel<RES>(-2)

    override fun responses(): ReceiveChannel<RES> = responses.openSubscription()

    abstract suspend fun handleRequest(request: REQ)

    override fun sendRequest(request: REQ) {
        scope.launch { requests.send(request) }
    }

    fun sendResponse(response: RES) {
        scope.launch {
            Log.d(tag, "RES: $response")
            responses.send(response)
        }
    }

    override fun start() {
        scope.launch {
            // Each request is handled fully before the next one is received.
            for (request in requests) {
                Log.v(tag, "REQ: $request")
                handleRequest(request)
            }
        }
    }

}
