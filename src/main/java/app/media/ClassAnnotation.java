/*
 * Declares an annotation kept at runtime that holds one class reference.
 */
package app.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassAnnotation {
    Class value();
}
