/*
 * An empty class with no members that subclasses may extend.
 */
package app.media;

public class ResponseData {
}
