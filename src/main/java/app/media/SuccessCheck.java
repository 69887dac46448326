package app.media;

/**
 * Suspend predicate: true only when current is the same instance as target and target is neither a
 * FinalState nor an ErrorResult.
 */
public final class SuccessCheck extends SuspendBlock implements TwoArgFunction {
    public Object current;
    public final DataState target;

    public SuccessCheck(DataState target, TaskContinuation resumable) {
        super(2, resumable);
        this.target = target;
    }

    @Override
    public final TaskContinuation create(TaskContinuation resumable, Object obj) {
        SuccessCheck successCheck = new SuccessCheck(this.target, resumable);
        successCheck.current = obj;
        return successCheck;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any comparison.
        ResultChecks.throwOnFailure(result);
        DataState result2 = (DataState) this.current;
        DataState result3 = this.target;
        return (((result3 instanceof FinalState) || (result3 instanceof ErrorResult)) || result2 != result3) ? false : true;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so current is never shared between calls.
        return ((SuccessCheck) create((TaskContinuation) obj2, (DataState) obj)).invokeSuspend(UnitValue.INSTANCE);
    }
}
