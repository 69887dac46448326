package V;

/**
 * A reader of user data whose caption samples go to the outputs in y.
 */
public class mLr {
    public tCm[] y;
}
