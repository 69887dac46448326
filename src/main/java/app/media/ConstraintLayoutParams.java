package app.media;

/** Layout params of a ConstraintLayout child, the same as ConstraintParams. */
public final class ConstraintLayoutParams extends ConstraintParams {

    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }
}
