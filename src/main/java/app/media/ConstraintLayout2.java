package app.media;

/** The widget of the constraint layout itself, which holds the others. */
public class ConstraintLayout2 extends Widget {
    public ChainSolver chainSolver = new ChainSolver();
    public boolean rtl;
}
