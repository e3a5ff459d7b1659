/*
 * Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal), a card-reader SDK that the
 * package registry here does not serve and that needs a physical reader. Written from what the
 * app names (TerminalApplicationDelegate, external.api.ApiError, external.models.Reader) plus the
 * small Terminal API a card-reader screen drives. Readers exist only when a test puts them in
 * range (StandInReaders); operations answer through their callbacks on the main thread.
 * The terminal: discovers readers in range, connects one (after fetching a connection token from
 * the app's provider), retrieves a payment intent from its client secret, collects a card on the
 * connected reader and processes the payment, leaving the intent to be captured by the backend.
 * Paying through Stripe itself is not possible here: processing moves the intent to
 * REQUIRES_CAPTURE on the reader's word alone.
 */
package com.stripe.stripeterminal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.stripeterminal.external.callable.BluetoothReaderListener;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.DeviceType;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode;
import com.stripe.stripeterminal.log.LogLevel;

import java.util.ArrayList;
import java.util.List;

public final class Terminal {

    private static final String TAG = "StripeTerminal";
    private static final String SECRET_MARK = "_secret_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile Terminal instance;

    private final Context context;
    private final LogLevel logLevel;
    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;

    private ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    private PaymentStatus paymentStatus = PaymentStatus.NOT_READY;
    private Reader connectedReader;
    private BluetoothReaderListener readerListener;
    private Discovery discovery;
    private Collection collection;

    private Terminal(Context context, LogLevel logLevel, ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        this.context = context;
        this.logLevel = logLevel;
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    /** Sets the terminal up once; the provider is asked for a token each time a reader connects. */
    public static synchronized void initTerminal(Context context, LogLevel logLevel,
                                                 ConnectionTokenProvider tokenProvider,
                                                 TerminalListener listener) throws TerminalException {
        if (instance != null) {
            throw new TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "Terminal is already initialized");
        }
        if (tokenProvider == null || listener == null) {
            throw new TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "a token provider and a listener are required");
        }
        Context appContext = context != null ? context.getApplicationContext() : TerminalApplicationDelegate.getApplication();
        instance = new Terminal(appContext, logLevel != null ? logLevel : LogLevel.NONE, tokenProvider, listener);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static Terminal getInstance() {
        Terminal terminal = instance;
        if (terminal == null) throw new IllegalStateException("initTerminal must be called first");
        return terminal;
    }

    public Context getContext() {
        return context;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    /** The connected reader, or null. */
    public Reader getConnectedReader() {
        return connectedReader;
    }

    // ------------------------------------------------------------------ discovery

    /**
     * Looks for readers of the configuration's kind. The listener gets the readers in range now and
     * again whenever that changes. Discovery ends with callback.onSuccess after the timeout (when
     * not 0) or when a reader connects, or with CANCELED when cancelled.
     */
    public Cancelable discoverReaders(DiscoveryConfiguration config, DiscoveryListener discoveryListener, Callback callback) {
        final Discovery d = new Discovery(config, discoveryListener, callback);
        MAIN.post(() -> {
            if (discovery != null && !discovery.completed) {
                d.completed = true;
                callback.onFailure(new TerminalException(TerminalErrorCode.READER_BUSY, "discovery is already running"));
                return;
            }
            log("discoverReaders " + config.getDiscoveryMethod());
            discovery = d;
            d.report();
            if (config.getTimeout() > 0) MAIN.postDelayed(d.timeout, config.getTimeout() * 1000L);
        });
        return d;
    }

    private final class Discovery implements Cancelable {
        final DiscoveryConfiguration config;
        final DiscoveryListener discoveryListener;
        final Callback callback;
        boolean completed;
        final Runnable timeout = () -> finish(null);

        Discovery(DiscoveryConfiguration config, DiscoveryListener discoveryListener, Callback callback) {
            this.config = config;
            this.discoveryListener = discoveryListener;
            this.callback = callback;
        }

        void report() {
            if (completed) return;
            DeviceType type = config.getDiscoveryMethod().getDeviceType();
            List<Reader> found = new ArrayList<>();
            for (Reader r : StandInReaders.inRange()) if (r.getDeviceType() == type) found.add(r);
            discoveryListener.onUpdateDiscoveredReaders(found);
        }

        /** Ends discovery: success when error is null. */
        void finish(TerminalException error) {
            if (completed) return;
            completed = true;
            MAIN.removeCallbacks(timeout);
            if (discovery == this) discovery = null;
            if (error == null) callback.onSuccess();
            else callback.onFailure(error);
        }

        @Override
        public void cancel(Callback cancelCallback) {
            MAIN.post(() -> {
                if (completed) {
                    cancelCallback.onFailure(new TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "discovery already ended"));
                    return;
                }
                finish(new TerminalException(TerminalErrorCode.CANCELED, "discovery was canceled"));
                cancelCallback.onSuccess();
            });
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }
    }

    // ------------------------------------------------------------------ connection

    public void connectBluetoothReader(Reader reader, ConnectionConfiguration.BluetoothConnectionConfiguration config,
                                       BluetoothReaderListener bluetoothListener, ReaderCallback callback) {
        // The connection configuration is ignored in this stub. The real SDK reads it, including
        // the location the reader is registered to.
        connect(reader, DeviceType.BLUETOOTH_READER, bluetoothListener, callback);
    }

    public void connectLocalMobileReader(Reader reader, ConnectionConfiguration.LocalMobileConnectionConfiguration config,
                                         ReaderCallback callback) {
        // The configuration is ignored here too, unlike the real SDK, which uses it to connect the
        // reader.
        connect(reader, DeviceType.LOCAL_MOBILE, null, callback);
    }

    private void connect(Reader reader, DeviceType type, BluetoothReaderListener bluetoothListener, ReaderCallback callback) {
        MAIN.post(() -> {
            if (connectedReader != null || connectionStatus == ConnectionStatus.CONNECTING) {
                callback.onFailure(new TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "a reader is already connected"));
                return;
            }
            if (reader == null || reader.getDeviceType() != type || !isInRange(reader)) {
                callback.onFailure(new TerminalException(TerminalErrorCode.READER_NOT_IN_RANGE, "the reader is not in range"));
                return;
            }
            log("connecting " + reader);
            setConnectionStatus(ConnectionStatus.CONNECTING);
            tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
                private boolean answered;

                @Override
                public void onSuccess(String token) {
                    MAIN.post(() -> {
                        if (answered) return;
                        answered = true;
                        if (token == null || token.isEmpty()) {
                            setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
                            callback.onFailure(new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, "the connection token is empty"));
                            return;
                        }
                        if (!isInRange(reader)) {
                            setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
                            callback.onFailure(new TerminalException(TerminalErrorCode.READER_NOT_IN_RANGE, "the reader went out of range"));
                            return;
                        }
                        connectedReader = reader;
                        readerListener = bluetoothListener;
                        setConnectionStatus(ConnectionStatus.CONNECTED);
                        setPaymentStatus(PaymentStatus.READY);
                        if (discovery != null) discovery.finish(null);
                        callback.onSuccess(reader);
                    });
                }

                @Override
                public void onFailure(ConnectionTokenException e) {
                    MAIN.post(() -> {
                        if (answered) return;
                        answered = true;
                        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
                        callback.onFailure(new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                                e != null && e.getMessage() != null ? e.getMessage() : "no connection token", null, e));
                    });
                }
            });
        });
    }

    public void disconnectReader(Callback callback) {
        MAIN.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "no reader is connected"));
                return;
            }
            log("disconnect " + connectedReader);
            dropReader();
            callback.onSuccess();
        });
    }

    private void dropReader() {
        connectedReader = null;
        readerListener = null;
        if (collection != null) {
            collection.finish(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "the reader disconnected"));
        }
        setPaymentStatus(PaymentStatus.NOT_READY);
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
    }

    private static boolean isInRange(Reader reader) {
        for (Reader r : StandInReaders.inRange()) {
            if (r == reader) return true;
            if (r.getSerialNumber() != null && r.getSerialNumber().equals(reader.getSerialNumber())) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ payments

    /** Reads the intent from its client secret ("<intent id>_secret_<key>"). */
    public void retrievePaymentIntent(String clientSecret, PaymentIntentCallback callback) {
        MAIN.post(() -> {
            int mark = clientSecret == null ? -1 : clientSecret.indexOf(SECRET_MARK);
            if (mark <= 0 || mark + SECRET_MARK.length() >= clientSecret.length()) {
                callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_CLIENT_SECRET, "not a payment intent client secret"));
                return;
            }
            // The real SDK fetches the intent from Stripe's API. This stub builds it from the
            // client secret alone, so it always reports REQUIRES_PAYMENT_METHOD, whatever state
            // the intent is really in.
            callback.onSuccess(new PaymentIntent(clientSecret.substring(0, mark), clientSecret, PaymentIntentStatus.REQUIRES_PAYMENT_METHOD));
        });
    }

    /**
     * Waits for a card on the connected reader, then hands back the intent ready to be processed
     * (REQUIRES_CONFIRMATION).
     */
    public Cancelable collectPaymentMethod(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        final Collection c = new Collection(paymentIntent, callback);
        MAIN.post(() -> {
            if (connectedReader == null) {
                c.completed = true;
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "no reader is connected"));
                return;
            }
            if (collection != null) {
                c.completed = true;
                callback.onFailure(new TerminalException(TerminalErrorCode.READER_BUSY, "the reader is already collecting a card"));
                return;
            }
            if (paymentIntent == null || paymentIntent.getStatus() != PaymentIntentStatus.REQUIRES_PAYMENT_METHOD) {
                c.completed = true;
                callback.onFailure(new TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "the payment intent does not require a payment method"));
                return;
            }
            log("collectPaymentMethod " + paymentIntent.getId());
            collection = c;
            setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT);
            if (readerListener != null) readerListener.onRequestReaderInput("Tap, insert or swipe card");
            if (StandInReaders.takeCard()) c.finish(null);
        });
        return c;
    }

    private final class Collection implements Cancelable {
        final PaymentIntent paymentIntent;
        final PaymentIntentCallback callback;
        boolean completed;

        Collection(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
            this.paymentIntent = paymentIntent;
            this.callback = callback;
        }

        /** Ends the collection: the card was read when error is null. */
        void finish(TerminalException error) {
            if (completed) return;
            completed = true;
            if (collection == this) collection = null;
            if (connectedReader != null) setPaymentStatus(PaymentStatus.READY);
            if (error == null) callback.onSuccess(paymentIntent.withStatus(PaymentIntentStatus.REQUIRES_CONFIRMATION));
            else callback.onFailure(error);
        }

        @Override
        public void cancel(Callback cancelCallback) {
            MAIN.post(() -> {
                if (completed) {
                    cancelCallback.onFailure(new TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "collection already ended"));
                    return;
                }
                finish(new TerminalException(TerminalErrorCode.CANCELED, "collecting the card was canceled"));
                cancelCallback.onSuccess();
            });
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }
    }

    /** Processes a collected intent on the connected reader; it then waits to be captured (REQUIRES_CAPTURE). */
    public void processPayment(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        MAIN.post(() -> {
            if (connectedReader == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "no reader is connected"));
                return;
            }
            if (paymentIntent == null || paymentIntent.getStatus() != PaymentIntentStatus.REQUIRES_CONFIRMATION) {
                callback.onFailure(new TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "the payment intent has no collected card"));
                return;
            }
            log("processPayment " + paymentIntent.getId());
            // Between these two statuses the real SDK sends the payment to Stripe and can fail,
            // for example with a decline. Here nothing is sent, so listeners see PROCESSING and
            // then READY at once, and no failure is possible once the checks above pass.
            setPaymentStatus(PaymentStatus.PROCESSING);
            setPaymentStatus(PaymentStatus.READY);
            callback.onSuccess(paymentIntent.withStatus(PaymentIntentStatus.REQUIRES_CAPTURE));
        });
    }

    // ------------------------------------------------------------------ status and stand-in hooks

    private void setConnectionStatus(ConnectionStatus status) {
        if (connectionStatus == status) return;
        connectionStatus = status;
        listener.onConnectionStatusChange(status);
    }

    private void setPaymentStatus(PaymentStatus status) {
        if (paymentStatus == status) return;
        paymentStatus = status;
        listener.onPaymentStatusChange(status);
    }

    private void log(String message) {
        if (logLevel == LogLevel.VERBOSE) Log.d(TAG, message);
    }

    /** StandInReaders changed: refresh a running discovery, drop a connected reader that left. */
    static void onReadersInRangeChanged() {
        Terminal terminal = instance;
        if (terminal == null) return;
        MAIN.post(() -> {
            if (terminal.discovery != null) terminal.discovery.report();
            Reader reader = terminal.connectedReader;
            if (reader != null && !isInRange(reader)) {
                terminal.dropReader();
                terminal.listener.onUnexpectedReaderDisconnect(reader);
            }
        });
    }

    /** StandInReaders got a card: a waiting collection takes it. */
    static void onCardPresented() {
        Terminal terminal = instance;
        if (terminal == null) return;
        MAIN.post(() -> {
            if (terminal.collection != null && StandInReaders.takeCard()) terminal.collection.finish(null);
        });
    }
}
