package com.alviria.utils.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Connection to the built-in printer service of Sunmi devices (bound through AIDL), and the print
 * calls made through it. On a device without that service the binding fails, {@link #isConnect()}
 * stays false and print calls only log that no printer is connected.
 */
public class AidlUtil {

    private static final String TAG = "AidlUtil";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static AidlUtil instance;

    private volatile IWoyouService woyouService;
    private boolean bound;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
            Log.d(TAG, "printer service connected: " + (woyouService != null));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
            Log.d(TAG, "printer service disconnected");
        }
    };

    private AidlUtil() {
    }

    public static synchronized AidlUtil getInstance() {
        if (instance == null) {
            instance = new AidlUtil();
        }
        return instance;
    }

    /** True while the printer service is bound and answering. */
    public boolean isConnect() {
        return woyouService != null;
    }

    /** Binds the printer service (for the lifetime of the application). */
    public synchronized void connectPrinterService(Context context) {
        if (bound) {
            return;
        }
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        try {
            bound = context.getApplicationContext()
                    .bindService(intent, connService, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            Log.e(TAG, "no Sunmi printer service on this device");
        }
    }


    /**
     * Prints {@code content} at the given alignment (0 left, 1 centre, 2 right) and size, then
     * feeds {@code feedLines} lines. Returns false when no printer is connected or the service
     * failed.
     */
    public boolean printText(String content, int alignment, float size, int feedLines) {
        IWoyouService service = woyouService;
        if (service == null) {
            Log.e(TAG, "printText: printer service not connected");
            return false;
        }
        try {
            service.setAlignment(alignment);
            String text = content == null ? "" : content;
            service.printTextWithFont(text.endsWith("\n") ? text : text + "\n", "", size);
            if (feedLines > 0) {
                service.lineWrap(feedLines);
            }
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "printText failed", e);
            return false;
        }
    }


    /** Prints {@code bitmap} centred and feeds {@code feedLines} lines after it. */
    public boolean printBitmap(Bitmap bitmap, int feedLines) {
        IWoyouService service = woyouService;
        if (service == null) {
            Log.e(TAG, "printBitmap: printer service not connected");
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        try {
            service.setAlignment(1);
            service.printBitmap(bitmap);
            if (feedLines > 0) {
                service.lineWrap(feedLines);
            }
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "printBitmap failed", e);
            return false;
        }
    }

}
