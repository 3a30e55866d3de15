/*
 * Adapts kotlinx.coroutines timing functions to java.time.Duration by converting each duration
 * with toMillisClamped and forwarding it to the millisecond overload. The suspending wrappers
 * follow the JVM calling convention for suspend functions: they take an explicit Continuation and
 * may return the coroutine-suspended marker instead of a result.
 */
package app.timeout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.selects.OnTimeoutKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeoutsKt {
    @Nullable
    public static final Object delay(@NotNull Duration duration, @NotNull Continuation<? super Unit> $completion) {
        // If delay suspends, the COROUTINE_SUSPENDED marker must be passed up unchanged so that
        // the caller suspends too; otherwise Unit is the completed result.
        Object result = DelayKt.delay(toMillisClamped(duration), $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // Converts to milliseconds, rounding sub-millisecond durations up to 1 and saturating at Long.MAX_VALUE.
    public static final long toMillisClamped(Duration duration) {
        // Zero and negative durations map to 0 rather than to a negative millisecond count.
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        } else if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        } else {
            // Long.MAX_VALUE milliseconds equals 9223372036854775 seconds plus 807 ms, and
            // toMillis() throws ArithmeticException past that, so larger durations saturate;
            // 9223372036854775 s plus 806999999 ns still converts normally.
            return duration.getSeconds() < 9223372036854775L || duration.getSeconds() == 9223372036854775L && duration.getNano() < 807000000 ? duration.toMillis() : Long.MAX_VALUE;
        }
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> debounce(@NotNull Flow<? extends T> flow, @NotNull Duration timeout) {
        return FlowKt.debounce(flow, toMillisClamped(timeout));
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> sample(@NotNull Flow<? extends T> flow, @NotNull Duration period) {
        return FlowKt.sample(flow, toMillisClamped(period));
    }

    public static final <R> void onTimeout(@NotNull kotlinx.coroutines.selects.SelectBuilder<? super R> select, @NotNull Duration timeout, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout(select, toMillisClamped(timeout), block);
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration timeout, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends  Object> block, @NotNull Continuation<? super T> $completion) {
        return TimeoutKt.withTimeout(toMillisClamped(timeout), block, $completion);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration timeout, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
        return TimeoutKt.withTimeoutOrNull(toMillisClamped(timeout), block, $completion);
    }
}
