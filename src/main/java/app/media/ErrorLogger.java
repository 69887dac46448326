package app.media;

/**
 * <p>
 * ErrorTask which reports the error instead of rethrowing it.
 */
public class ErrorLogger extends ErrorTask {

  /**
   * Reports the associated exception.
   *
   * @return true because the error is handled here.
   */
  @Override
  public final boolean handleException(Throwable err) {
    Preconditions2.report(super.tag, err);
    return true;
  }

  /**
   * Both arguments pass unchanged to ErrorTask; only error handling differs.
   */
  public ErrorLogger(CoroutineParams params, boolean doLog_) {
    super(params, doLog_);
  }
}
