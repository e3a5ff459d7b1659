package io.mpos.shared.helper;

import bolts.Task;

import io.mpos.core.common.obfuscated.eM;

import java.io.UnsupportedEncodingException;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Helper {

    private static final String TAG = Helper.class.getSimpleName();

    private static boolean ENFORCE_SYNCHRONOUS_EXECUTION_ON_SAME_THREAD = false;

    /**
     * Not used by runAsync, which submits to the Bolts background executor.
     */
    private static ExecutorService mExecutor = Executors.newFixedThreadPool(5);


    /**
     * 1000 * 60 = 60000.
     */
    public static long MILLISECONDS_PER_MINUTE = 1000 * 60;

    /**
     * Create a UUID and return it as String.
     *
     * @return a UUID
     */
    public static String createRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Decode a String that contains base64 encoded bytes and interpret it as utf-8.
     *
     * @param base64EncodedString containing base64 bytes
     * @return a utf-8 decoded string of the bytes
     */
    public static String decodeBase64(String base64EncodedString) {

        // Null gives null, but an empty string is still decoded, unlike decodeBase64AsBytes, which
        // returns null for empty input.
        if (base64EncodedString == null) {
            return null;
        }

        byte[] rawBytes = eM.a(base64EncodedString, 0);
        try {
            return new String(rawBytes, "utf-8");
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, "wtf utf-8 isn't supported???");
            return null;
        }
    }

    public static byte[] decodeBase64AsBytes(String base64EncodedString) {
        // Both null and empty input return null.
        if (base64EncodedString == null || base64EncodedString.length() == 0) {
            return null;
        }
        return eM.a(base64EncodedString, 0);
    }

    public static String encodeBase64(String string) {
        if (string == null) {
            return null;
        }
        try {
            byte[] rawBytes = string.getBytes("utf-8");
            return eM.b(rawBytes, 0);
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, "wtf utf-8 isn't supported???");
            return null;
        }
    }

    public static String encodeBase64(final byte[] rawBytes) {
        if (rawBytes == null) {
            return null;
        }
        return eM.b(rawBytes, 0);
    }

    /**
     * Null gives size empty strings, and a negative size then throws NegativeArraySizeException. A
     * longer array throws. An equal length returns the same array instance. A shorter one is
     * padded into a new array, e.g. ["a"] with size 3 -> ["a", "", ""].
     */
    public static String[] ensureStringArrayWithSize(String[] array, int size) {
        //Not given, just return an array filled with empty strings
        if (array == null) {
            String[] resultArray = new String[size];
            for (int i = 0; i < size; i++) {
                resultArray[i] = "";
            }
            return resultArray;
        }

        if (array.length > size) {
            throw new RuntimeException("The array size is greater than the required size." +
                    "required:" + size + "given:" + array.length);
        }

        if (array.length == size) {
            return array;
        }
        //Not enough values, fill with empty strings.
        String[] resultArray = new String[size];

        int toBeCopiedSize = array.length;
        for (int index = 0; index < size; index++) {

            if (index < toBeCopiedSize) {
                // Copy the value.
                resultArray[index] = array[index];
            } else {
                //The value to copy doesn't exist any more,
                //just fill with an empty string.
                resultArray[index] = "";
            }
        }

        return resultArray;
    }

    /**
     * The value is appended length times whatever its own length, so (3, "ab") -> "ababab". A
     * negative length or a null value gives "".
     */
    public static String fillStringWithCharacter(int length, String value) {
        if (length < 0 || value == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            builder.append(value);
        }

        return builder.toString();
    }

    /**
     * Check if the provided value is in the set of enum values
     *
     * @param value the value to look for
     * @param set the values to compare against by identity
     * @return true, if value is in set
     */
    public static <T> boolean isInEnum(T value, T... set) {
        // Compares by identity, which suits enum constants; an empty set gives false.
        for (T x : set) {
            if (value == x) {
                return true;
            }
        }
        return false;
    }

    public static <T> Future<T> runAsync(Callable<T> callable) {
        // Runs on the Bolts background executor, not on mExecutor.
        return Task.BACKGROUND_EXECUTOR.submit(callable);
    }

    /**
     * Only stores the flag; nothing shown here reads it.
     */
    public static void setEnforceSynchronousExecutionOnSameThread(boolean enforceSynchronousExecutionOnSameThread) {
        ENFORCE_SYNCHRONOUS_EXECUTION_ON_SAME_THREAD = enforceSynchronousExecutionOnSameThread;
    }
}
