// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, with only the members this project calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * Serves the ModuleMethods made on it, by selector. A subclass overrides the calls it serves;
 * the fixed-count calls it leaves go to applyN, which refuses them.
 */
public abstract class ModuleBody {
    /** What a match gives for a selector that nobody serves. */
    public static final int NO_MATCH = -1 << 20;

    public Object apply0(ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        return applyN(method, new Object[] {arg1});
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2});
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2, arg3, arg4});
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw new IllegalArgumentException("no " + args.length + "-argument call for " + method);
    }

    public int match0(ModuleMethod proc, CallContext context) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        return NO_MATCH;
    }

    /** Puts the saved consumer back, then rethrows the body's throwable, if there was one. */
    public static void runCleanup(CallContext context, Throwable thrown, Consumer saved) {
        // When nothing was thrown, Kawa's runCleanup also runs the context until done, and it
        // wraps a checked throwable in WrappedException; this stub skips that run and rethrows the
        // throwable unchanged.
        context.consumer = saved;
        if (thrown != null) {
            ModuleBody.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
