package com.google.android.gms.e;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

final class r<TResult> extends e<TResult> {

    private final p<TResult> b = new p<>();

    private Exception e;

    private TResult d;
    private boolean c;
    private final Object a = new Object();

    private final void e() {
        Preconditions.checkState(c, "Task is not yet complete");
    }

    private final void f() {
        Preconditions.checkState(!c, "Task is already complete");
    }

    // Notifies the listeners only once the task has completed
    private final void g() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.a(this);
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
        b.a(new i(executor, listener));
        g();
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(Executor executor, b_2 listener) {
        b.a(new k(executor, listener));
        g();
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final e<TResult> a(Executor executor, c_2<? super TResult> listener) {
        b.a(new m(executor, listener));
        g();
        return this;
    }

    @Override // com.google.android.gms.e.e
    public final Exception a() {
        Exception exception;
        synchronized (a) {
            exception = e;
        }
        return exception;
    }

    public final void a(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (a) {
            f();
            c = true;
            e = exception;
        }
        b.a(this);
    }

    public final void a(TResult result) {
        synchronized (a) {
            f();
            c = true;
            d = result;
        }
        b.a(this);
    }

    @Override // com.google.android.gms.e.e
    public final TResult b() {
        TResult result;
        synchronized (a) {
            e();
            if (e == null) {
                result = d;
            } else {
                throw new RuntimeExecutionException(e);
            }
        }
        return result;
    }

    public final boolean b(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            e = exception;
        }
        b.a(this);
        return true;
    }

    public final boolean b(TResult result) {
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            d = result;
        }
        b.a(this);
        return true;
    }

    @Override // com.google.android.gms.e.e
    public final boolean c() {
        boolean complete;
        synchronized (a) {
            complete = c;
        }
        return complete;
    }

    @Override // com.google.android.gms.e.e
    public final boolean d() {
        boolean successful;
        synchronized (a) {
            successful = c && e == null;
        }
        return successful;
    }
}
