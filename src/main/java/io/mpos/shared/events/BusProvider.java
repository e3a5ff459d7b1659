/*
 * Keeps one shared event bus, created with ThreadEnforcer.ANY so events may be posted and handlers
 * registered from any thread. The bus subclass passes post and register straight through, but logs
 * and swallows exceptions from unregister, so unregistering an object that is not registered does
 * not throw.
 */
package io.mpos.shared.events;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import io.mpos.shared.helper.Log;

/**
 * Singleton handling the internal event bus.
 */
public final class BusProvider {
    private static final String TAG = BusProvider.class.getSimpleName();

    /**
     * Public and not final, so it can be replaced; getInstance returns whatever this field holds
     * at the time of the call.
     */
    public static Bus BUS = new LoggingBus(ThreadEnforcer.ANY, "InternalBus");

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }

    public void post(Object event) {
        BUS.post(event);
    }

    public static class LoggingBus extends Bus {

        public LoggingBus(ThreadEnforcer mainThread, String internal_bus) {
            super(mainThread, internal_bus);

        }

        @Override
        public void post(Object event) {
            super.post(event);
        }

        @Override
        public void register(Object object) {
            super.register(object);
        }

        @Override
        public void unregister(Object object) {
            try {
                super.unregister(object);
            } catch (Exception ex) {
                Log.e(TAG, "exception thrown=", ex);
            }
        }
    }
}
