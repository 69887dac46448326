/*
 * Static helpers with no shared state: plain concatenation, a US-locale format, a %s formatter
 * that tolerates too many or too few arguments, colour component ranges chosen by id, and reading
 * an object wrapper back from a binder reply.
 */
package app.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Locale;

/** String joins and formats, colour component defaults, and binder reply reading. */
public final class Strings {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * A fixed US locale keeps decimal points and digits the same whatever the device's locale.
     */
    public static String format(String template, Object... args) {
        return String.format(Locale.US, template, args);
    }

    /** Fills each %s of template with the next argument; extra arguments go in brackets at the end. */
    public static String lenientFormat(String template, Object... args) {
        // A null template becomes the text "null".
        template = String.valueOf(template);
        // A null argument array is treated as one argument whose text marks it as null.
        if (args == null) {
            args = new Object[]{"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // Stops when either the arguments or the %s slots run out. For example, "a %s b %s" with
        // x, y, z gives "a x b y [z]", and "%s and %s" with x alone gives "x and %s".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** Default of colour component id: 1 hue, 2 saturation, 3 lightness, 4 alpha. */
    public static int defaultValue(int id) {
        switch (id) {
            case 1:
                return 0;
            case 2:
                return 100;
            case 3:
                return 50;
            // Alpha and every id not listed above fall to 255.
            default:
                return 255;
        }
    }

    /** Largest value of colour component id. */
    public static int maxValue(int id) {
        switch (id) {
            case 1:
                return 360;
            case 2:
            case 3:
                return 100;
            default:
                return 255;
        }
    }

    /** The object wrapper a binder reply carries; the reply is recycled. */
    public static ObjectWrapper unwrap(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled right after its binder is read, so the caller must not read it
        // again.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // Only a wrapper living in this process is returned; a remote binder has no local
        // interface, so it gives null.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
    }
}
