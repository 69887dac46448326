package app.media

class TaskRunner(private val taskId: Int) {

    public suspend fun run() {
        // This completes only when ParcelUtil.sleep returns for this taskId.
        ParcelUtil.sleep(taskId)
    }
}
