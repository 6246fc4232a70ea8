// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart, with only the members this project calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** (object:name): a procedure that calls the object's public method of that name. */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] callArgs) throws Throwable {
                    return invoke(target, name, callArgs);
                }
            };
        }
    };

    /**
     * Calls the first public method of that name whose parameters take the arguments, numbers
     * converted where a parameter is an int. A void method gives Values.empty, a boolean one
     * Boolean.TRUE or Boolean.FALSE.
     */
    static Object invoke(Object target, String name, Object[] args) throws Throwable {
        for (Method method : target.getClass().getMethods()) {
            Object[] converted = method.getName().equals(name) ? convert(method.getParameterTypes(), args) : null;
            if (converted != null) {
                try {
                    Object result = method.invoke(target, converted);
                    // Reflection may box a boolean afresh; the blocks compare with Boolean.FALSE by identity.
                    return method.getReturnType() == void.class ? Values.empty
                            : result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    /** The arguments as the parameter types take them, or null where one does not fit. */
    public static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = args.clone();
        for (int i = 0; i < args.length; i++) {
            Class<?> type = types[i];
            if (args[i] instanceof Number && type == int.class) {
                converted[i] = ((Number) args[i]).intValue();
            } else if (type == boolean.class ? !(args[i] instanceof Boolean)
                    : type.isPrimitive() || (args[i] != null && !type.isInstance(args[i]))) {
                return null;
            }
        }
        return converted;
    }
}
