/*
 * Wraps android.util.Log with debug, info, warning and error overloads that drop empty messages
 * and can star out part of the text before it is written. Each overload builds its text through
 * buildMessage or buildMaskedMessage, which use formatLogWithStar for the masked part. Any
 * throwable goes through getNewThrowable first, which rebuilds the cause chain out of
 * ThrowableWrapper objects. Those copies keep the stack traces but carry messages masked by
 * maskAlternate, so Log prints the original class names with starred messages.
 */
package com.huawei.hms.maps.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * Logging helpers that can mask sensitive text before it is written.
 */

public class LogsUtil {

    /**
     * Checked against one character at a time: it matches when that character is a digit, an ASCII
     * letter or in the CJK ideograph range, and only matching characters take part in the
     * alternation of formatLogWithStar.
     */
    private static final Pattern charPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\\u4e00-\\u9fa5]*");

    /**
     * Returns an empty string for null or empty input, so the overloads that log for a throwable
     * alone still pass Log a non-null message.
     */
    private static String buildMessage(String msg, final boolean isSensitive) {
        StringBuilder stringBuilder = new StringBuilder(512);
        if (!TextUtils.isEmpty(msg)) {
            if (isSensitive) {
                stringBuilder.append(formatLogWithStar(msg));
            } else {
                stringBuilder.append(msg);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps msg as a plain prefix and stars only maskedMsg; for example msg "id=" and maskedMsg
     * "abc12" give "id=" plus "a*c*2", that is "id=a*c*2".
     */
    private static String buildMaskedMessage(String msg, final String maskedMsg) {
        StringBuilder stringBuilder = new StringBuilder(512);
        if (!TextUtils.isEmpty(msg)) {
            stringBuilder.append(msg);
        }
        if (!TextUtils.isEmpty(maskedMsg)) {
            stringBuilder.append(formatLogWithStar(maskedMsg));
        }
        return stringBuilder.toString();
    }

    /**
     * Nothing is logged when msg is empty; masked chooses whether formatLogWithStar rewrites the
     * whole text.
     */
    public static void d(String tag, final String msg, final boolean masked) {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, buildMessage(msg, masked));
        }
    }

    public static void d(String tag, final String msg, final String maskedMsg) {
        // Logs when either part has text, so a message made only of the masked part is still
        // written.
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.d(tag, buildMaskedMessage(msg, maskedMsg));
    }

    public static void d(String tag, final String msg, final String maskedMsg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        // Unlike the overloads that take only msg and a throwable, this one returns early when
        // both strings are empty, even if exception is non-null.
        Log.d(tag, buildMaskedMessage(msg, maskedMsg), getNewThrowable(exception));
    }

    public static void d(String tag, final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, buildMessage(msg, false));
        }
    }

    public static void d(String tag, final String msg, Throwable exception, final boolean masked) {
        // A throwable alone is enough to log; the message is then the empty string from
        // buildMessage.
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        // getNewThrowable returns null for a null exception, in which case no trace is attached.
        Log.d(tag, buildMessage(msg, masked), getNewThrowable(exception));
    }

    public static void d(String tag, final String msg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.d(tag, buildMessage(msg, false), getNewThrowable(exception));
    }

    /**
     * Info-level overloads follow the same empty-input and masking rules as the debug ones above.
     */
    public static void i(String tag, final String msg, final boolean masked) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(tag, buildMessage(msg, masked));
        }
    }

    public static void i(String tag, final String msg, final String maskedMsg) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.i(tag, buildMaskedMessage(msg, maskedMsg));
    }

    public static void i(String tag, final String msg, final String maskedMsg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.i(tag, buildMaskedMessage(msg, maskedMsg), getNewThrowable(exception));
    }

    public static void i(String tag, final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(tag, buildMessage(msg, false));
        }
    }

    public static void i(String tag, final String msg, Throwable exception, final boolean masked) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.i(tag, buildMessage(msg, masked), getNewThrowable(exception));
    }

    public static void i(String tag, final String msg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.i(tag, buildMessage(msg, false), getNewThrowable(exception));
    }

    /**
     * Warning-level overloads follow the same empty-input and masking rules as the debug ones
     * above.
     */
    public static void w(String tag, final String msg, final boolean masked) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(tag, buildMessage(msg, masked));
        }
    }

    public static void w(String tag, final String msg, final String maskedMsg) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.w(tag, buildMaskedMessage(msg, maskedMsg));
    }

    public static void w(String tag, final String msg, final String maskedMsg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.w(tag, buildMaskedMessage(msg, maskedMsg), getNewThrowable(exception));
    }

    public static void w(String tag, final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(tag, buildMessage(msg, false));
        }
    }

    public static void w(String tag, final String msg, Throwable exception, final boolean masked) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.w(tag, buildMessage(msg, masked), getNewThrowable(exception));
    }

    public static void w(String tag, final String msg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.w(tag, buildMessage(msg, false), getNewThrowable(exception));
    }

    /**
     * Error-level overloads follow the same empty-input and masking rules as the debug ones above.
     */
    public static void e(String tag, final String msg, final boolean masked) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, buildMessage(msg, masked));
        }
    }

    public static void e(String tag, final String msg, final String maskedMsg) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.e(tag, buildMaskedMessage(msg, maskedMsg));
    }

    public static void e(String tag, final String msg, final String maskedMsg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(maskedMsg)) {
            return;
        }
        Log.e(tag, buildMaskedMessage(msg, maskedMsg), getNewThrowable(exception));
    }

    public static void e(String tag, final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, buildMessage(msg, false));
        }
    }

    public static void e(String tag, final String msg, Throwable exception, final boolean masked) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.e(tag, buildMessage(msg, masked), getNewThrowable(exception));
    }

    public static void e(String tag, final String msg, Throwable exception) {
        if (TextUtils.isEmpty(msg) && null == exception) {
            return;
        }
        Log.e(tag, buildMessage(msg, false), getNewThrowable(exception));
    }

    /**
     * Replaces every second letter, digit or CJK character with a star.
     */
    public static String formatLogWithStar(String msg) {
        // Null or empty input comes back unchanged.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        final int msgLength = msg.length();
        // A single character is starred whatever it is, even one the pattern would not match,
        // because the alternation below keeps the first matching character and would leave it
        // fully visible.
        if (1 == msgLength) {
            return String.valueOf('*');
        }
        StringBuilder result = new StringBuilder(msgLength);
        // odd is true for the 1st, 3rd, 5th matching character, which are kept, while the 2nd, 4th
        // and so on become stars. Non-matching characters are copied and do not flip it, so
        // "ab-cd" gives "a*-c*".
        boolean odd = true;
        char c;
        for (int index = 0;index < msgLength;index ++) {
            c = msg.charAt(index);
            if (charPattern.matcher(String.valueOf(c)).matches()) {
                if (!odd) {
                    c = '*';
                }
                odd = !odd;
            }
            result.append(c);
        }
        return result.toString();
    }

    public static Throwable getNewThrowable(Throwable exception) {
        if (null == exception) {
            return null;
        }
        ThrowableWrapper newException;
        ThrowableWrapper temp;
        // Throwable's constructor records the wrapper's own creation trace; the next line replaces
        // it with the caught exception's trace so the log points at where the failure happened.
        newException = new ThrowableWrapper(exception);
        newException.setStackTrace(exception.getStackTrace());
        // Only the message is masked; the class name and stack frames are kept as they are.
        newException.setMessage(maskAlternate(exception.getMessage()));
        temp = newException;
        exception = exception.getCause();
        // Walks the cause chain, hanging each new wrapper under the previous one so the copy has
        // the same depth and order as the caught exception.
        while (null != exception) {
            ThrowableWrapper wrapper = new ThrowableWrapper(exception);
            wrapper.setStackTrace(exception.getStackTrace());
            wrapper.setMessage(maskAlternate(exception.getMessage()));
            temp.setCause(wrapper);
            temp = wrapper;
            exception = exception.getCause();
        }
        return newException;
    }

    private static String maskAlternate(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        char[] array = msg.toCharArray();
        for (int index = 0;index < array.length;index ++) {
            // Stars the even indexes, counting from zero, for every kind of character: "secret"
            // becomes "*e*r*t".
            if (index % 2 == 0) {
                array[index] = '*';
            }
        }
        return new String(array);
    }
    
    /**
     * Carries a masked message and its own cause link, and keeps the caught exception for its
     * class name. Printing a stack trace, as Log does, reads getCause and toString, so both are
     * overridden to show the masked copy.
     */
    private static class ThrowableWrapper extends Throwable {

        /**
         * Set by getNewThrowable through setCause; it stays null on the last wrapper of the chain.
         */
        private Throwable cause;

        private String message;

        private Throwable original;

        public ThrowableWrapper(Throwable t) {
            this.original = t;
        }

        @Override
        public Throwable getCause() {
            // Follows Throwable's convention that a cause pointing at itself means there is no
            // cause.
            return this.cause == this ? null : this.cause;
        }

        public void setCause(Throwable throwable) {
            this.cause = throwable;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            // Only a wrapper built without a source exception prints as an empty string.
            if (null == this.original) {
                return "";
            }
            String s = this.original.getClass().getName();
            String message = this.message;
            // Prefixes the original class name, as in "java.io.IOException: *e*r*t", unless the
            // masked message already starts with that prefix. A null message prints the name
            // alone.
            return (message != null) ? ((message.startsWith(s + ": ")) ? message : s + ": " + message) : s;
        }
    }
}
