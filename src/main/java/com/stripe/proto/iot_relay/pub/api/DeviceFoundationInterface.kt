/*
 * Routes RPC updates arriving over an AIDL channel to one abstract suspend handler that a subclass
 * implements. A caller first runs bindToServiceAndStartListening to bind the client and register
 * this object. Each later onUpdate call unwraps the RpcRequest, reads the inner method from
 * notification or command metadata, and sends "CheckForUpdates" to its handler. Bad input at any
 * stage comes back as an encoded BAD_REQUEST/INVALID_REQUEST response rather than an exception.
 */
package com.stripe.proto.iot_relay.pub.api

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.proto.iot_relay.pub.message.IotCommandRequest
import com.stripe.proto.iot_relay.pub.message.IotNotification
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.wirecrpc.AidlWireClient
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okio.ByteString

public abstract class DeviceFoundationInterface public constructor(
    public val client: AidlWireClient,
) : AidlRpcUpdateListener.Stub() {
  /**
   * Decoding and the handler call share this try, so an IOException from either gives BAD_REQUEST;
   * other exceptions from checkForUpdates are not caught here or in onUpdate.
   */
  private fun handleCheckForUpdates(payload: ByteString): RpcResponse = try {
    val request = CheckForUpdatesRequest.ADAPTER.decode(payload)
    // runBlocking lets the synchronous callback call the suspend handler, holding the calling
    // thread until it returns.
    val res = runBlocking {
      checkForUpdates(request)
    }
    RpcResponse(
      rpc_response_code = RpcEC.RPC_OK,
      application_error_code = ApplicationEC.OK,
      response = res.encodeByteString(),
    )
  } catch (_: IOException) {
    RpcResponse(
      rpc_response_code = RpcEC.BAD_REQUEST,
      application_error_code = ApplicationEC.INVALID_REQUEST,
    )
  }

  public suspend fun bindToServiceAndStartListening() {
    client.bindToService(
      packageName = "com.stripe.reader.application.RPC_REQUEST",
      targetAppId = "com.stripe.updater",
      serviceClass =
          "com.stripe.updater.services.IotChannelService",
    )
    client.setUpdateListener(SERVICE_NAME, this)
  }

  public override fun onUpdate(payload: ByteArray?): ByteArray {
    var method: String? = null
    var servicePayload: ByteString = ByteString.EMPTY
    return try {
      // A null payload makes requireNotNull throw IllegalArgumentException, which the second catch
      // turns into BAD_REQUEST.
      val request = RpcRequest.ADAPTER.decode(requireNotNull(payload))

      // Unpack IoT metadata if present
      // TODO: handle metadata
      if (request.method == "notif") {
        val notif = IotNotification.ADAPTER.decode(request.content)
        method = notif.common_metadata?.service_method
        servicePayload = notif.payload
      } else if (request.method == "command") {
        val cmd = IotCommandRequest.ADAPTER.decode(request.content)
        method = cmd.common_metadata?.service_method
        servicePayload = cmd.payload
      }

      // method is still null when the outer method is neither "notif" nor "command", or when
      // common_metadata is missing, so those requests take the else branch.
      val response: RpcResponse = when(method) {
        "CheckForUpdates" -> handleCheckForUpdates(servicePayload)
        else -> RpcResponse(
          rpc_response_code = RpcEC.BAD_REQUEST,
          application_error_code = ApplicationEC.INVALID_REQUEST,
        )
      }
      response.encode()
    } catch (_: IOException) {
      RpcResponse(
        rpc_response_code = RpcEC.BAD_REQUEST,
        application_error_code = ApplicationEC.INVALID_REQUEST,
      ).encode()
    } catch(_: IllegalArgumentException) {
      RpcResponse(
        rpc_response_code = RpcEC.BAD_REQUEST,
        application_error_code = ApplicationEC.INVALID_REQUEST,
      ).encode()
    }
  }

  public abstract suspend fun checkForUpdates(request: CheckForUpdatesRequest): CheckForUpdatesResponse

  public companion object {
    public const val SERVICE_NAME: String = "DeviceFoundationService"
  }
}
