package app.media;

/** An operation that an EffectsHelper runs on a view once it is attached. */
public interface EffectOperation {
}
