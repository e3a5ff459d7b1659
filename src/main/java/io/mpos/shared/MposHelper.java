/*
 * Holds one process-wide Provider in a static field that callers set, read and clear, and builds a
 * new default options factory on each call.
 */
package io.mpos.shared;

import io.mpos.provider.Provider;
import io.mpos.provider.ProviderOptionsFactory;
import io.mpos.shared.provider.DefaultProviderOptionsFactory;

public class MposHelper {

    private static Provider sharedProvider = null;

    public static void clearSharedProvider() {
        sharedProvider = null;
    }

    public static ProviderOptionsFactory getProviderOptionsFactory() {
        return new DefaultProviderOptionsFactory();
    }

    public static Provider getSharedProvider() {
        return sharedProvider;
    }


    /**
     * Null is rejected, so the reference can only be cleared through clearSharedProvider; until it
     * is set, getSharedProvider returns null.
     */
    public static void setSharedProvider(Provider sharedProvider) throws IllegalArgumentException {
        if (sharedProvider == null) {
            throw new IllegalArgumentException("The sharedProvider reference must not be null");
        }

        MposHelper.sharedProvider = sharedProvider;
    }
}
