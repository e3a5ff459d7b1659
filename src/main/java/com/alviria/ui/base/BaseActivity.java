package com.alviria.ui.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alviria.data.model.SelectedBusiness;
import com.alviria.data.network.WifiService;
import com.alviria.utils.ExtensionsKt;

/**
 * Base of the app's activities. onCreate runs {@link #setXML()}, where a screen sets its content
 * view, then {@link #initViews()}, where it looks its views up and loads its data. Gives the
 * screens the application ({@link #myApp}, for preferences and the currency symbol) and a ready
 * "Loading..." dialog ({@link #progressDialog}) to show around their requests.
 * MainActivity sets its content through its binding after super.onCreate instead.
 * <p>
 * While an activity is in front it reports connectivity changes as the local "NetworkChange"
 * broadcast (extra "isConnected"), which MainActivity turns into the no-internet screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Set when the activity object is made: subclasses read it in field initializers. */
    protected Application myApp = Application.Companion.getInstance();
    protected AlertDialog progressDialog;
    /** The business the user works in, read from the preferences before setXML. */
    protected SelectedBusiness merchantBusinesses;

    @Nullable
    private ConnectivityManager connectivityManager;

    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    sendNetworkChange(true);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    // When another network takes over, the lost one is no longer the active one.
                    ConnectivityManager cm = connectivityManager;
                    Network active = cm == null ? null : cm.getActiveNetwork();
                    if (active == null || active.equals(network)) {
                        sendNetworkChange(false);
                    }
                }
            };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApp = (Application) getApplication();
        merchantBusinesses = myApp.getMyPreferences().getLoggedInBusiness();
        setXML();
        initViews();
    }

    /**
     * Sets the content view; overrides call this first. The base sizes the window for the soft
     * keyboard, so the forms of every screen stay visible above it.
     */
    protected void setXML() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Looks up the views after setXML; overrides call this first. Overrides that skip it leave
     * progressDialog null.
     */
    protected void initViews() {
        progressDialog = ExtensionsKt.customProgressDialog(this, "Loading...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
        // Registering reports nothing while offline, so the current state is checked once. It is
        // posted so that receivers the subclass registers in its own onResume hear it.
        getWindow().getDecorView().post(() -> {
            if (connectivityManager != null && !WifiService.getInstance().isOnline()) {
                sendNetworkChange(false);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            connectivityManager = null;
        }
    }

    private void sendNetworkChange(boolean isConnected) {
        Intent intent = new Intent("NetworkChange");
        intent.putExtra("isConnected", isConnected);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
