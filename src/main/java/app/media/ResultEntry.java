/*
 * Entry that wraps a single DataState result.
 */
package app.media;

public final class ResultEntry extends BaseEntry {
    public final DataState result;

    public ResultEntry(DataState result) {
        this.result = result;
    }
}
