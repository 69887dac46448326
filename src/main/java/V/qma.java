/*
 * Invokable whose invoke passes its single argument unchanged to g.
 */
package V;

import app.media.Invokable;

public interface qma extends Invokable {

    Object g(Object obj);

    default Object invoke(Object obj) {
        return g(obj);
    }
}
