package com.google.android.gms.e;

import java.util.concurrent.Executor;

public abstract class e<TResult> {
    public abstract e<TResult> a(a_2<TResult> listener);

    public abstract e<TResult> a(Executor executor, a_2<TResult> listener);

    public abstract e<TResult> a(b_2 listener);

    public abstract e<TResult> a(Executor executor, b_2 listener);

    public abstract e<TResult> a(Executor executor, c_2<? super TResult> listener);

    /**
     * In the task shown, this is null until the task fails.
     */
    public abstract Exception a();

    /**
     * In the task shown, this throws before completion and rethrows a stored failure wrapped
     * rather than returning it.
     */
    public abstract TResult b();

    // Whether the task has completed
    public abstract boolean c();

    // Whether the task has completed without an exception
    public abstract boolean d();
}
