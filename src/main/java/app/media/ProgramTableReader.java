package app.media;

/**
 * Reads the program map table sent on pid; once it is read the stream awaits one table fewer.
 */
public final class ProgramTableReader {
    public final TsState tsState;
    public final int pid;

    public ProgramTableReader(TsState tsState, int pid) {
        this.tsState = tsState;
        this.pid = pid;
    }
}
