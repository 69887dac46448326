package app.media;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the parcelables that are written as numbered fields inside an object header (id 20293):
 * kind 12 a ParcelableInfo, kind 13 a Version, kind 29 an AppEventParcelable. A field header holds
 * the field id in its low 16 bits and the size in its high 16 bits, or 0xFFFF and then the size.
 * Unknown fields are skipped.
 */
public final class ParcelCreator3 implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = objectEnd(in);
        int a = 0;
        int b = 0;
        int c = 0;
        int d = 0;
        String text = null;
        IBinder first = null;
        IBinder second = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = header & 0xFFFF;
            int size = fieldSize(in, header);
            int start = in.dataPosition();
            if (id == 1) {
                a = in.readInt();
            } else if (id == 2 && this.kind == 12) {
                text = in.readString();
            } else if (id == 2 && this.kind == 29) {
                first = in.readStrongBinder();
            } else if (id == 2) {
                b = in.readInt();
            } else if (id == 3 && this.kind == 29) {
                second = in.readStrongBinder();
            } else if (id == 3) {
                c = in.readInt();
            } else if (id == 1000) {
                d = in.readInt();
            }
            in.setDataPosition(start + size);
        }
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        switch (this.kind) {
            case 12:
                return new ParcelableInfo(d, a, c, text);
            case 13:
                return new Version(a, b, c);
            default:
                return new AppEventParcelable(a != 0, first, second);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 12:
                return new ParcelableInfo[size];
            case 13:
                return new Version[size];
            default:
                return new AppEventParcelable[size];
        }
    }

    /** Reads an object header and returns where the object ends. */
    public static int objectEnd(Parcel in) {
        int header = in.readInt();
        int size = fieldSize(in, header);
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int start = in.dataPosition();
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** The size of the field whose header was just read. */
    public static int fieldSize(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : in.readInt();
    }
}
