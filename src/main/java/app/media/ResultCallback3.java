/*
 * Callback that receives a DialogHost as its only result.
 */
package app.media;

public interface ResultCallback3 {

    void onResult(DialogHost result);
}
