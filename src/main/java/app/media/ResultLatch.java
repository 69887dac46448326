package app.media;

import androidx.media3.common.util.ConditionVariable;

public final class ResultLatch extends ConditionVariable {
}
