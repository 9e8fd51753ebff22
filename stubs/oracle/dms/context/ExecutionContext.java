// Stand-in for the execution context of the monitoring service, which can't be had: only the
// members that this module and the stand-in application server call.
package oracle.dms.context;

import java.util.UUID;

/** The context of the work that the current thread does, with its execution context ID (ECID). */
public final class ExecutionContext {
    private static final ThreadLocal<ExecutionContext> CURRENT = new ThreadLocal<>();

    private final String _ecid = UUID.randomUUID().toString();

    /** The current thread's context, created on first use. */
    public static ExecutionContext get() {
        ExecutionContext context = CURRENT.get();
        if (context == null) {
            context = new ExecutionContext();
            CURRENT.set(context);
        }
        return context;
    }

    /** Ends the current thread's context: the next get() starts a new one. */
    public static void end() {
        CURRENT.remove();
    }

    public String getECID() {
        return _ecid;
    }
}
