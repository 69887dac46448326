package app.media;

import kotlinx.coroutines.ThreadContextElement;

/** A context element that sets up thread state while a coroutine runs (kotlinx ThreadContextElement). */
public interface ItemSlot extends ThreadContextElement<Object> {
}
