/*
 * Connects the Terminal reader-adapter contract to a Tap to Pay adapter object that is reached
 * only through reflection on classes in the com.stripe.cots package. Discovery installs a log
 * bridge, asks that adapter for its reader, turns any reported error into a TerminalException, and
 * hands a single synthesized Reader to the DiscoveryListener. Connection runs in two steps:
 * onConnectReader only validates the reader and marks it connecting, and onReaderActivated
 * performs activation and sets the final status. Payment collection reads the reflective result's
 * outcome and card data and turns them into encrypted EMV data. Updates, setup intents and
 * reusable-card reads are rejected.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.currency.Amount
import com.stripe.core.stripeterminal.log.Log
import com.stripe.cots.common.CotsError
import com.stripe.cots.common.CotsLogger
import com.stripe.cots.common.CotsStatusManager
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.CotsDescriptor
import com.stripe.stripeterminal.internal.common.PaymentMethodCollectionType
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation
import com.stripe.stripeterminal.internal.common.makers.PaymentMethodDataMaker
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker
import com.stripe.stripeterminal.internal.common.tokenrepositories.SessionTokenRepository
import com.stripe.stripeterminal.internal.models.PaymentMethodData

import java.lang.reflect.Method

/**
 * The adapter parameter is held as Any, and every call on it goes through getCotsAdapterMethod, so
 * its class must expose public methods with exactly the names and parameter types used below.
 */
class CotsProxyAdapter(
    private val statusManager: TerminalStatusManager,
    private val sessionTokenRepository: SessionTokenRepository,
    private val adapter: Any,
    private val applicationInformation: ApplicationInformation,
    apiClient: ApiClient
) : MposAdapter(apiClient, LOGGER) {
    override fun cancelCollectPaymentMethod() {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Cancellation of a Tap to Pay transaction can only happen from the activity"
        )
    }

    /**
     * operationInProgress is a mutable property, so Kotlin cannot smart-cast it, and the explicit
     * cast is needed. When nothing is running, the request is recorded through
     * setOperationToCancel instead of being dropped.
     */
    override fun cancelDiscoverReaders(cancelSilently: Boolean) {
        when (operationInProgress) {
            is DiscoverReadersOperation -> {
                (operationInProgress as DiscoverReadersOperation).cancel(cancelSilently)
            }

            is Adapter.NullOperation -> {
                setOperationToCancel(DiscoverReadersOperation::class.java)
            }

            else -> {
                logUnexpectedOperationInProgressWarning(DiscoverReadersOperation::class.java)
            }
        }
    }

    override fun cancelInstallUpdate() {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The Tap to Pay adapter doesn't support updates"
        )
    }

    override fun checkForUpdate(failSilently: Boolean): ReaderSoftwareUpdate {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The Tap to Pay adapter doesn't support updates"
        )
    }

    /**
     * Only non-setup-intent collection types reach the handler, which uses their amount.
     */
    override fun collectPaymentMethod(paymentMethodCollectionType: PaymentMethodCollectionType): PaymentMethodData {
        if (paymentMethodCollectionType is PaymentMethodCollectionType.SetupIntent) {
            throw TerminalException(
                TerminalErrorCode.UNSUPPORTED_OPERATION,
                "The Tap to Pay adapter doesn't support setup intents"
            )
        }
        return collectPaymentMethodHandler(paymentMethodCollectionType)
    }

    private fun collectPaymentMethodHandler(paymentMethodCollectionType: PaymentMethodCollectionType): PaymentMethodData {
        // If the class or method cannot be found, the ClassNotFoundException or
        // NoSuchMethodException propagates to the caller unwrapped.
        val cotsPackageResultClass = Class.forName("com.stripe.cots.ContactlessResult")
        val cotsMethodDeclaration = getCotsAdapterMethod(
            "collectPaymentMethod",
            Amount::class.java
        )
        val cotsResponse = cotsMethodDeclaration.invoke(
            adapter,
            paymentMethodCollectionType.amount
        )

        // The getters are called reflectively on the result object. The three card fields are read
        // as nullable and are only checked after the outcome has been examined.
        val result = cotsPackageResultClass.getMethod("getOutcome")
            .invoke(cotsResponse)
        val emvBlob = cotsPackageResultClass.getMethod("getEmvBlob")
            .invoke(cotsResponse) as String?
        val encryptedTrack2 = cotsPackageResultClass.getMethod("getEncryptedTrack2")
            .invoke(cotsResponse) as String?
        val cryptogram = cotsPackageResultClass.getMethod("getCryptogram")
            .invoke(cotsResponse) as String?

        for (cotsEnum in requireNotNull(Class.forName("com.stripe.cots.ContactlessOutcome").enumConstants)) {
            // The outcome is matched against each ContactlessOutcome constant by equality, and
            // then switched on the constant's name. For example, CANCELED becomes
            // TerminalErrorCode.CANCELED, and NFC_IS_DISABLED becomes LOCAL_MOBILE_NFC_DISABLED.
            // APPROVED, and any name not listed here, falls through to the card-data check.
            if (result == cotsEnum) {

                when (cotsEnum.toString()) {
                    "APPROVED" -> {
                        // expected
                    }

                    "DECLINED",
                    "IRRECOVERABLE_ERROR",
                    "NO_MUTUALLY_SUPPORTED_APPLICATIONS",
                    "RECOVERABLE_ERROR",
                    "SEE_PHONE" -> {
                        throw TerminalException(
                            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Contactless transaction failed $cotsEnum"
                        )
                    }

                    "ACCESS_NOT_ALLOWED" -> {
                        throw TerminalException(
                            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Contactless transaction was rejected"
                        )
                    }

                    "CANCELED" -> {
                        throw TerminalException(
                            TerminalErrorCode.CANCELED,
                            "Contactless transaction was canceled"
                        )
                    }

                    "READER_NOT_ACTIVE" -> {
                        throw TerminalException(
                            TerminalErrorCode.NOT_CONNECTED_TO_READER,
                            "LocalMobile reader is not connected"
                        )
                    }

                    "INVALID_CURRENCY" -> {
                        throw TerminalException(
                            TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                            "Currency is unsupported or not set"
                        )
                    }

                    "NFC_IS_DISABLED" -> {
                        throw TerminalException(
                            TerminalErrorCode.LOCAL_MOBILE_NFC_DISABLED,
                            "NFC is disabled"
                        )
                    }
                }
            }
        }

        // All three values must be present. An approved outcome with, say, a null cryptogram still
        // ends in "Invalid contactless result".
        return if (emvBlob != null && encryptedTrack2 != null && cryptogram != null) {
            PaymentMethodDataMaker.newEncryptedEmvData(emvBlob, encryptedTrack2, cryptogram)
        } else {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Invalid contactless result"
            )
        }
    }

    override fun onConnectReader(
        reader: Reader,
        connectionConfiguration: ConnectionConfiguration,
        requestReconnection: (() -> Unit)?
    ): Reader {
        // Connecting here only checks the device type and reports connecting. The adapter is not
        // called until onReaderActivated.
        if (reader.deviceType != DeviceType.COTS_DEVICE) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Invalid reader type"
            )
        }
        statusManager.connecting(reader)
        return reader
    }

    public override fun onReaderActivated(reader: Reader) {
        runCatching {
            if (reader.deviceType != DeviceType.COTS_DEVICE) {
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Invalid reader type"
                )
            }
            // The country comes from the reader's location address and is evaluated while the
            // arguments are built. A missing country therefore throws MISSING_REQUIRED_PARAMETER
            // before activateReader is invoked.
            val cotsReader = getCotsAdapterMethod(
                "activateReader",
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                CotsStatusManager::class.java
            ).invoke(
                adapter,
                sessionTokenRepository.stripeSessionToken,
                sessionTokenRepository.rpcSessionToken,
                applicationInformation.clientType,
                applicationInformation.clientVersion,
                applicationInformation.deviceUuid,
                reader.location?.address?.country
                    ?: throw TerminalException(
                        TerminalErrorCode.MISSING_REQUIRED_PARAMETER,
                        "Must have a country code to connect to a Tap to Pay reader."
                    ),
                object : CotsStatusManager {
                    // This lets the adapter report a lost connection through the Terminal status
                    // manager.
                    override fun unexpectedDisconnect() {
                        statusManager.unexpectedDisconnect()
                    }
                }
            )
            // The returned object carries an error code, and only CotsError.NONE lets the
            // activation reach onSuccess.
            checkAndThrowCotsError(cotsReader)
        }.onFailure {
            // Every failure resets the status to not connected before rethrowing. A
            // TerminalException keeps its code, while anything else, including the
            // InvocationTargetException that reflection wraps around errors thrown by
            // activateReader, becomes UNEXPECTED_SDK_ERROR with the original as its cause.
            statusManager.notConnected()
            when (it) {
                is TerminalException -> throw it
                else -> throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "unexpected error",
                    it
                )
            }
        }.onSuccess {
            statusManager.connected(reader)
        }
    }

    public override fun disconnectReader() {
        LOGGER.i("disconnectReader")
        try {
            // A reflective failure is only logged. Clearing the token listener and setting the
            // not-connected status still happen afterwards.
            getCotsAdapterMethod("disconnectReader").invoke(adapter)
        } catch (t: ReflectiveOperationException) {
            LOGGER.w(t)
        }
        sessionTokenRepository.sessionTokenListener = null
        statusManager.notConnected()
    }

    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        // The logger bridge is installed on each discovery, before the adapter is asked for its
        // reader, so the adapter's log calls go to this class's LOGGER.
        getCotsAdapterMethod("setLogger", CotsLogger::class.java)
            .invoke(adapter, object : CotsLogger {
                override fun i(message: String?) = LOGGER.i(message)
                override fun d(message: String?) = LOGGER.d(message)
                override fun w(message: String?) = LOGGER.w(message)
                override fun w(t: Throwable?) = LOGGER.w(t)
                override fun e(t: Throwable?) = LOGGER.e(t)
            })
        // The operation is stored before it executes, so that cancelDiscoverReaders can find it
        // while discovery is running.
        operationInProgress = DiscoverReadersOperation(listener)
        operationInProgress.execute()
    }

    override fun installUpdate(update: ReaderSoftwareUpdate) {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The Tap to Pay adapter doesn't support updates"
        )
    }

    override fun readReusableCard(): PaymentMethodData {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The Tap to Pay adapter doesn't support readReusableCard"
        )
    }

    /**
     * The class and method are looked up again on every call. The parameter types must match the
     * declared signature exactly, and a mismatch raises NoSuchMethodException.
     */
    private fun getCotsAdapterMethod(
        methodName: String,
        vararg parameterType: Class<*>
    ): Method {
        return Class.forName("com.stripe.cots.CotsAdapter")
            .getMethod(methodName, *parameterType)
    }

    /**
     * If the serial cannot be read reflectively, the warning is logged and an empty string is used
     * as the reader id.
     */
    private fun getCotsDeviceUuid(cotsReader: Any?): String {
        return try {
            Class.forName("com.stripe.cots.CotsReader")
                .getMethod("getSerial")
                .invoke(cotsReader) as String
        } catch (t: ReflectiveOperationException) {
            LOGGER.w(t)
            ""
        }
    }

    /**
     * The method returns normally only for CotsError.NONE. Every other code, or a failure to read
     * the error fields reflectively, ends in a TerminalException. The TerminalException thrown
     * inside the try block is not a ReflectiveOperationException, so it passes through the catch
     * unchanged.
     */
    private fun checkAndThrowCotsError(cotsReader: Any?) {
        try {
            val cotsErrorCode = Class.forName("com.stripe.cots.CotsReader")
                .getMethod("getErrorCode")
                .invoke(cotsReader) as CotsError

            val terminalErrorCode = when (cotsErrorCode) {
                CotsError.NONE -> return
                CotsError.DISCOVERY_MISSING_KEY_CERTIFICATES -> TerminalErrorCode.UNEXPECTED_SDK_ERROR
                CotsError.DISCOVERY_MISSING_NFC_READER -> TerminalErrorCode.LOCAL_MOBILE_UNSUPPORTED_DEVICE
                CotsError.DISCOVERY_UNSUPPORTED_ANDROID_VERSION -> TerminalErrorCode.LOCAL_MOBILE_UNSUPPORTED_ANDROID_VERSION
                CotsError.DISCOVERY_UNTRUSTED_HARDWARE -> TerminalErrorCode.LOCAL_MOBILE_UNSUPPORTED_DEVICE
                CotsError.ATTESTATION_DEVICE_TAMPERED -> TerminalErrorCode.LOCAL_MOBILE_DEVICE_TAMPERED
                CotsError.ATTESTATION_API_RESPONSE_DECODING -> TerminalErrorCode.STRIPE_API_RESPONSE_DECODING_ERROR
                CotsError.ATTESTATION_API_CONNECTION_ERROR -> TerminalErrorCode.STRIPE_API_CONNECTION_ERROR
                CotsError.ATTESTATION_SERVER_ERROR -> TerminalErrorCode.STRIPE_API_ERROR
                CotsError.UNEXPECTED_ERROR -> TerminalErrorCode.UNEXPECTED_SDK_ERROR
            }

            // An empty message from the reader falls back to the CotsError's own message. For
            // example, DISCOVERY_MISSING_NFC_READER with an empty message gives
            // LOCAL_MOBILE_UNSUPPORTED_DEVICE carrying that enum's message.
            val errMsg = Class.forName("com.stripe.cots.CotsReader")
                .getMethod("getMessage")
                .invoke(cotsReader) as String

            throw TerminalException(
                terminalErrorCode,
                errMsg.ifEmpty { cotsErrorCode.message }
            )
        } catch (t: ReflectiveOperationException) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Unable to retrieve error information",
                t
            )
        }
    }

    /**
     * Only the id comes from the reflective reader. Name and model come from the application
     * information, and deviceModel fills both deviceCode and deviceModel.
     */
    private fun getCotsDescriptor(cotsReader: Any?): CotsDescriptor {
        return CotsDescriptor(
            id = getCotsDeviceUuid(cotsReader),
            deviceName = applicationInformation.deviceName,
            deviceCode = applicationInformation.deviceModel,
            deviceModel = applicationInformation.deviceModel
        )
    }

    /**
     * DiscoverReadersOperation scans for a mobile reader.
     */
    private inner class DiscoverReadersOperation(
        private val listener: DiscoveryListener
    ) : Adapter.ReaderOperation<Unit>() {
        override fun execute() {
            executeDiscovery()
        }

        fun executeDiscovery() {
            // A reader error stops discovery before the listener is called, so the listener never
            // sees a reader that failed its checks.
            val cotsReader = getCotsAdapterMethod("discoverReaders").invoke(adapter)

            checkAndThrowCotsError(cotsReader)

            val reader = ReaderMaker.fromCotsDescriptor(
                getCotsDescriptor(cotsReader)
            )
            // Discovery always reports a list of exactly one reader, and then calls get().
            listener.onUpdateDiscoveredReaders(listOf(reader))
            get()
        }

        /**
         * A silent cancel completes the operation with a null result. Otherwise it completes with
         * a CANCELED TerminalException.
         */
        fun cancel(cancelSilently: Boolean) {
            if (cancelSilently) {
                set(null)
            } else {
                setException(
                    TerminalException(
                        TerminalErrorCode.CANCELED,
                        "DiscoverReaders was canceled by the user"
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The same logger is passed to the MposAdapter superclass and used for the adapter's
         * forwarded log calls.
         */
        private val LOGGER = Log.getLogger(CotsProxyAdapter::class.java)
    }
}
