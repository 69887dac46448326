package app.media;

import kotlin.Unit;

/**
 * The state callbacks an export job gets from its DownloadController. Kinds 0, 2, 6 and 8 are
 * told the job's state when it starts (0: processing); kinds 1, 3, 5 and 7 are told an error code,
 * which the controller keeps in percent; kind 4 runs when the job's task completes, and ends the
 * export as failed (-3) when it brought no result and was not stopped.
 */
public final class ControllerAction implements Invokable {
    public final DownloadController controller;
    public final int kind;

    public ControllerAction(DownloadController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DownloadController controller = this.controller;
        switch (this.kind) {
            case 0:
            case 2:
            case 6:
            case 8:
                controller.stateData.m(value);
                break;
            case 4:
                // A stopped export (state -2, set on the main thread before the job is cancelled)
                // stays cancelled.
                if (controller.uri == null && !controller.isTerminalState()) {
                    controller.stateData.m(Integer.valueOf(-3));
                    controller.cancelNotification();
                    controller.releaseWakeLock();
                }
                break;
            default:
                controller.setPercent(((Number) value).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
