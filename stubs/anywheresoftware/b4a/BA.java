// Stand-in for the runtime's BA (no registry serves it): a module's context, its subs found by name,
// events raised to them, and the one message loop on which timers, sleeps and events from other threads run.
package anywheresoftware.b4a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BA {
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static final DelayQueue<Task> loop = new DelayQueue<>();
    private static final AtomicLong posted = new AtomicLong();
    private static final ExecutorService background = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public final String packageName;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    private Exception lastException;
    private final HashMap<String, ArrayDeque<ResumableSub>> eventWaiters = new HashMap<>();

    protected BA(String packageName, String className, Object eventsTarget) {
        this.packageName = packageName;
        this.eventsTarget = eventsTarget;
    }

    /** Every method whose name starts with "_" is a sub, found by its lower-cased name without the "_". */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** The sub resumes with the event's parameters the next time the event is raised; each event resumes one sub. */
    public void waitForEvent(String event, ResumableSub sub) {
        synchronized (eventWaiters) {
            eventWaiters.computeIfAbsent(event.toLowerCase(cul), e -> new ArrayDeque<>()).add(sub);
        }
    }

    /**
     * Resumes the oldest sub waiting for the event, then calls the sub named event on this module or instance;
     * a failing sub is reported and null returned.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        String name = event.toLowerCase(cul);
        synchronized (eventWaiters) {
            ArrayDeque<ResumableSub> waiting = eventWaiters.get(name);
            if (waiting != null && !waiting.isEmpty()) {
                waiting.poll().resumeLater(this, params, 0);
            }
        }
        Method sub = htSubs.get(name);
        if (sub == null) {
            if (throwErrorIfMissingSub) {
                throw new RuntimeException("Sub " + event + " was not found.");
            }
            return null;
        }
        senderHolder.set(sender);
        try {
            return sub.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            printException(e.getCause(), true);
        } catch (ReflectiveOperationException e) {
            printException(e, true);
        }
        return null;
    }

    /** Queues the event on the message loop. */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params), 0);
    }

    public static void submitRunnable(Runnable runnable, Object container, int taskId) {
        background.submit(runnable);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /** Runs the task on the message loop after delayMs, after the tasks already due. */
    public static void post(Runnable task, long delayMs) {
        loop.add(new Task(task, delayMs));
    }

    /** Runs the queued tasks on the calling thread, for good. */
    public static void runMessageLoop() throws InterruptedException {
        while (true) {
            Task task = loop.take();
            try {
                task.run.run();
            } catch (Throwable e) {
                printException(e, true);
            }
        }
    }

    private static final class Task implements Delayed {
        final Runnable run;
        final long due;
        final long order = posted.incrementAndGet();

        Task(Runnable run, long delayMs) {
            this.run = run;
            this.due = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(delayMs);
        }

        public long getDelay(TimeUnit unit) {
            return unit.convert(due - System.nanoTime(), TimeUnit.NANOSECONDS);
        }

        public int compareTo(Delayed o) {
            Task other = (Task) o;
            return due != other.due ? Long.compare(due, other.due) : Long.compare(order, other.order);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void printException(Throwable e, boolean fullTrace) {
        e.printStackTrace();
    }

    /** Whole numbers without a fraction ("F" + 1 is "F1"), others in plain notation. */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** The public fields of a record as [name=value, ...]. */
    public static String TypeToString(Object o, boolean isClass) {
        ArrayList<String> parts = new ArrayList<>();
        for (Field f : o.getClass().getFields()) {
            try {
                parts.add(f.getName() + "=" + f.get(o));
            } catch (IllegalAccessException e) {
                parts.add(f.getName());
            }
        }
        return parts.toString();
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test)) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can pause: the loop calls resume again with the next state when its wait is over. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        private boolean completed;
        private Object returnValue;
        private final ArrayList<Runnable> waiters = new ArrayList<>();

        public abstract void resume(BA ba, Object[] result) throws Exception;

        public void resumeLater(BA ba, Object[] result, long delayMs) {
            post(() -> {
                try {
                    resume(ba, result);
                } catch (Exception e) {
                    printException(e, true);
                }
            }, delayMs);
        }

        public void complete(Object value) {
            completed = true;
            returnValue = value;
            waiters.forEach(Runnable::run);
            waiters.clear();
        }

        /** The waiter resumes with this sub's return value once it completes. */
        public void addWaiter(BA ba, ResumableSub waiter) {
            Runnable wake = () -> waiter.resumeLater(ba, new Object[] {returnValue}, 0);
            if (completed) {
                wake.run();
            } else {
                waiters.add(wake);
            }
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }
}
