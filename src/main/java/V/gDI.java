package V;

/** The result of connecting to a Play services client; y is the status code, 0 for success. */
public final class gDI {
    public final int y;

    public gDI(int statusCode) {
        this.y = statusCode;
    }
}
