package com.google.android.gms.e;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

final class r<TResult> extends e<TResult> {

    private final p<TResult> listeners = new p<>();

    private Exception exception;

    private TResult result;
    private boolean complete;
    private final Object lock = new Object();

    private final void checkComplete() {
        Preconditions.checkState(complete, "Task is not yet complete");
    }

    private final void checkNotComplete() {
        Preconditions.checkState(!complete, "Task is already complete");
    }

    // Notifies the listeners only once the task has completed
    private final void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.a(this);
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(a_2<TResult> listener) {
        a(TaskExecutors.MAIN_THREAD, listener);
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(b_2 listener) {
        a(TaskExecutors.MAIN_THREAD, listener);
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(Executor executor, a_2<TResult> listener) {
        listeners.a(new i(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(Executor executor, b_2 listener) {
        listeners.a(new k(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(Executor executor, c_2<? super TResult> listener) {
        listeners.a(new m(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final Exception a() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void a(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.exception = exception;
        }
        listeners.a(this);
    }

    public final void a(TResult result) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            this.result = result;
        }
        listeners.a(this);
    }

    @Override // com.google.android.gms.e.e
    public final TResult b() {
        synchronized (lock) {
            checkComplete();
            if (exception == null) {
                return result;
            } else {
                throw new RuntimeExecutionException(exception);
            }
        }
    }

    public final boolean b(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.a(this);
        return true;
    }

    public final boolean b(TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        listeners.a(this);
        return true;
    }

    @Override // com.google.android.gms.e.e
    public final boolean c() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override // com.google.android.gms.e.e
    public final boolean d() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }
}
