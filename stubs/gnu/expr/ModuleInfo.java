// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, with only the members this project calls.
package gnu.expr;

import java.util.Map;
import java.util.WeakHashMap;

/** Records the instance of each module class as it is made. */
public class ModuleInfo {
    private static final Map<Class<?>, Object> INSTANCES = new WeakHashMap<>();

    public static synchronized void register(Object module) {
        INSTANCES.put(module.getClass(), module);
    }
}
