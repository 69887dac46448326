package V;

/** kotlin.NoWhenBranchMatchedException. */
public class gZn extends kotlin.NoWhenBranchMatchedException {
}
