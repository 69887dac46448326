package app.media;

/** kotlin.jvm.internal.Lambda for the tree's function objects. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    public Lambda(int arity) {
        super(arity);
    }
}
