package app.media;

/** Why an interpreter session failed. */
public enum ErrorCode {
    INIT_FAILED,
    KEY_SETUP_FAILED,
    EXECUTION_FAILED,
    STACK_LOOKUP_FAILED,
    RESULT_CONVERSION_FAILED,
    TRANSIENT_ERROR,
    VM_ERROR
}
