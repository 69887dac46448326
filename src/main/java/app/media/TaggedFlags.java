/*
 * Abstract base holding a type code and a mutable int flag word, with subclasses supplying size,
 * count, kind and offset accessors. Flags are set by OR and tested by whole-mask match. toString
 * renders the flag word as four characters for types 2 and 3 and falls back to the default
 * otherwise.
 */
package app.media;

public abstract class TaggedFlags {
    public final int type;
    public int flags;

    public abstract int getBitDepth();

    public abstract int getCount();

    public abstract int getKind();

    public abstract int getOffset();

    public abstract int getSampleSize();

    public TaggedFlags(int type) {
        this.type = type;
    }

    public TaggedFlags(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }

    /**
     * True only if every bit of the mask is set. For example, flags 0b101 with mask 0b011 gives
     * false, and a mask of 0 is always true.
     */
    public boolean hasFlagBits(int flagBits) {
        return (this.flags & flagBits) == flagBits;
    }

    public void addFlag(int flag) {
        // OR only ever sets bits, so no method here clears a flag.
        this.flags |= flag;
    }

    public boolean isFlagSet(int flag) {
        return (this.flags & flag) == flag;
    }

    public boolean isPrimaryFlagSet() {
        return isFlagSet(1);
    }

    public static String fourCcToStringConcat(int fourCc) {
        // The bytes are taken most significant first, each becoming one char from 0 to 255, so
        // 0x41424344 yields "ABCD".
        return "" + (char) ((fourCc >> 24) & 255) + (char) ((fourCc >> 16) & 255) + (char) ((fourCc >> 8) & 255) + (char) (fourCc & 255);
    }

    public static String fourCcToString(int fourCc) {
        int high = (fourCc >> 24) & 255;
        // Each single-char string has length 1, so the builder capacity is always 4.
        StringBuilder sb = new StringBuilder(String.valueOf((char) high).length() + String.valueOf((char) ((fourCc >> 16) & 255)).length() + String.valueOf((char) ((fourCc >> 8) & 255)).length() + String.valueOf((char) (fourCc & 255)).length());
        sb.append((char) high);
        sb.append((char) ((fourCc >> 16) & 255));
        sb.append((char) ((fourCc >> 8) & 255));
        sb.append((char) (fourCc & 255));
        return sb.toString();
    }

    @Override
    public String toString() {
        // Types 2 and 3 produce identical text through the two builders, and any other type uses
        // Object.toString.
        switch (this.type) {
            case 2:
                return fourCcToStringConcat(this.flags);
            case 3:
                return fourCcToString(this.flags);
            default:
                return super.toString();
        }
    }
}
