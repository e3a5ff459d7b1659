/*
 * Dagger wiring for reader management: it exposes reactive listener implementations under the core
 * listener interfaces and builds one application-wide ReaderManagementHandler. The handler takes
 * the app-scoped coroutine scope, the reactive management listener, the management controller and
 * a health logger builder.
 */
package com.stripe.core.hardware.reactive.dagger

import com.stripe.core.hardware.ReaderEncryptionController
import com.stripe.core.hardware.ReaderManagementController
import com.stripe.core.hardware.management.SignedDataListener
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener
import com.stripe.core.hardware.reactive.management.ReactiveReaderManagementListener
import com.stripe.core.hardware.reactive.management.ReaderManagementHandler
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.hardware.emv.ConfigurationListener
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.Log

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module(includes = [ReaderManagementModule.Bindings::class])
object ReaderManagementModule {

    @Module
    abstract class Bindings {
        @Binds
        @Singleton
        abstract fun bindConfigurationListener(
            reactiveConfigurationListener: ReactiveConfigurationListener
        ): ConfigurationListener

        @Binds
        @Singleton
        abstract fun bindSignedDataListener(
            reactiveReaderManagementListener: ReactiveReaderManagementListener
        ): SignedDataListener
    }

    @Provides
    @Singleton
    fun provideReaderManagementHandler(
        @AppScope appScope: CoroutineScope,
        reactiveReaderManagementListener: ReactiveReaderManagementListener,
        readerManagementController: ReaderManagementController,
        healthLoggerBuilder: HealthLoggerBuilder
    ): ReaderManagementHandler {
        // The bound ReaderManagementController must also implement ReaderEncryptionController, or
        // the cast throws ClassCastException when the handler is first created.
        return ReaderManagementHandler(
            appScope,
            reactiveReaderManagementListener,
            readerManagementController as ReaderEncryptionController,
            healthLoggerBuilder,
            Log.getLogger(ReaderManagementHandler::class.java)
        )
    }
}
