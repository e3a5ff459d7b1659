/*
 * Supplies the version information sent with RPC request contexts and inherits all other context
 * building from PlymouthRequestContextProvider. It keeps its own reference to appInfo so that
 * getVersionInfo can choose the client type.
 */
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation

internal class GatorRequestContextProvider(
    rpcSessionTokenProvider: RpcSessionTokenProvider,
    private val appInfo: ApplicationInformation,
    terminalStatusManager: TerminalStatusManager
) : PlymouthRequestContextProvider(rpcSessionTokenProvider, appInfo, terminalStatusManager) {

    override fun getVersionInfo(): VersionInfoPb {
        // The React Native embedding flag selects RN_ANDROID_SDK, and every other case reports
        // ANDROID_SDK.
        val clientType = when {
            appInfo.embeddedWithinStripeReactNativeSdk -> VersionInfoPb.ClientType.RN_ANDROID_SDK
            else -> VersionInfoPb.ClientType.ANDROID_SDK
        }

        // The version is a literal string, so it changes only when this line is edited.
        return VersionInfoPb(clientType = clientType, clientVersion = "2.16.0")
    }
}
