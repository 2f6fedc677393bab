/*
 * Drives r through its completion paths with listeners on an executor that only queues. The test
 * then decides when they run and checks the order of the calls list. A result reaches completion
 * and success listeners; a failure reaches completion and failure listeners. Late completions are
 * refused.
 */
package com.google.android.gms.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private final List<String> calls = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    /** Holds work until run() so the test sees which listeners went through it. */
    private final Executor executor = queued::add;

    private void run() {
        // Iterates over a copy so that removing each runnable cannot break the loop. Anything
        // queued while this pass runs waits for the next call.
        for (Runnable runnable : new ArrayList<>(queued)) {
            queued.remove(runnable);
            runnable.run();
        }
    }

    private void listen(e<String> task, String tag) {
        // The casts pick which listener overload of a is called, one per kind.
        task.a(executor, (a_2<String>) done -> calls.add(tag + " complete " + done.c()));
        task.a(executor, (b_2) failure -> calls.add(tag + " failure " + failure.getMessage()));
        task.a(executor, (c_2<String>) result -> calls.add(tag + " success " + result));
    }

    @Test
    public void resultReachesEachListenerOnceOnItsExecutor() {
        r<String> task = new r<>();
        listen(task, "before");
        run();
        assertTrue(calls.isEmpty());

        task.a("done");
        // Completing only queues the listeners, so nothing lands in calls until run().
        assertTrue(calls.isEmpty());
        run();
        listen(task, "after");
        run();
        // The second pass drains whatever the first one queued, so late listeners are covered too.
        run();
        assertEquals(List.of("before complete true", "before success done", "after complete true", "after success done"), calls);
        assertEquals("done", task.b());
        assertTrue(task.d());

        List<String> onMain = new ArrayList<>();
        // Without an executor, the listener is expected to be posted to the main looper and to run
        // only once it idles.
        task.a((a_2<String>) done -> onMain.add("main"));
        assertTrue(onMain.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("main"), onMain);
    }

    @Test
    public void failureReachesFailureAndCompletionListenersAndIsThrownWrapped() {
        r<String> task = new r<>();
        listen(task, "t");
        Exception failure = new Exception("broken");
        // b(Exception) returns true because it is the first completion; after it, both b overloads
        // return false.
        assertTrue(task.b(failure));
        run();
        assertEquals(List.of("t complete true", "t failure broken"), calls);
        assertSame(failure, task.a());
        assertFalse(task.d());
        try {
            task.b();
            fail();
        } catch (RuntimeExecutionException wrapped) {
            assertSame(failure, wrapped.getCause());
        }

        assertFalse(task.b("late"));
        assertFalse(task.b(new Exception("late")));
        try {
            // Unlike the b overloads, a(String) throws instead of returning false on a completed
            // task.
            task.a("late");
            fail();
        } catch (IllegalStateException refused) {
            assertEquals("Task is already complete", refused.getMessage());
        }
        try {
            new r<String>().b();
            fail();
        } catch (IllegalStateException notYet) {
            assertEquals("Task is not yet complete", notYet.getMessage());
        }
    }
}
