/*
 * Suspends on the owner's repository.loadMedia and returns its result unchanged.
 */
package app.media

suspend fun delegatingTask(owner: ImportController): Any? {
    return owner.repository.loadMedia()
}
