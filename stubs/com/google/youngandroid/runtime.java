// Stand-in for the YAIL runtime (com.google.youngandroid.runtime), written from this project's callers.
package com.google.youngandroid;

import android.app.Activity;
import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.Arrays;
import kawa.lib.misc;
import kawa.standard.Scheme;

/**
 * What the blocks' code runs on: the current form, calls on its components with each value
 * coerced to its type, the primitives, and runtime errors.
 */
public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, 1, "yail-not", 4097);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 2, "yail-equal?", 8194);
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 3, "open-another-screen", 4097);
    private static final Symbol TEXT = misc.string$To$Symbol("text");
    private static final Symbol NUMBER = misc.string$To$Symbol("number");
    private static final Symbol BOOLEAN = misc.string$To$Symbol("boolean");
    private static final Object NOT_COERCED = new Object();
    /** True only where the blocks run in the companion's REPL. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    public static Object $Stthis$Mnform$St;
    private boolean ran;

    /** The module's body, run once however often it is called: outside the REPL, as in the app. */
    @Override
    public synchronized void run() {
        if (!ran) {
            ran = true;
            $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    private static Environment formEnvironment() throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment().put(name, value);
    }

    /** Makes the component in the named container, stores and binds it, then runs its init thunk unless false. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName,
            Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, formEnvironment().get((Symbol) containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        addToCurrentFormEnvironment((Symbol) componentName, component);
        return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    }

    public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type)
            throws Throwable {
        return callComponentMethod(componentName, property, LList.list1(value), LList.list1(type));
    }

    public static Object callComponentMethod(Object componentName, Object method, Object args, Object types)
            throws Throwable {
        Object component = formEnvironment().get((Symbol) componentName);
        Object[] coerced = coerceArgs(method, args, types);
        return ((Procedure) GetNamedPart.getNamedPart.apply2(component, method)).applyN(coerced);
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
        return ((Procedure) primitive).applyN(coerceArgs(name, args, types));
    }

    /** Each argument coerced to its type; one that cannot be signals a runtime error naming the operation. */
    private static Object[] coerceArgs(Object operation, Object args, Object types) {
        Object[] given = ((LList) args).toArray();
        Object[] values = given.clone();
        Object[] typeSymbols = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], typeSymbols[i]);
            if (values[i] == NOT_COERCED) {
                signalRuntimeError("The operation " + operation + " cannot accept the arguments: "
                        + Arrays.toString(given), "Bad arguments to " + operation);
            }
        }
        return values;
    }

    private static Object coerce(Object value, Object type) {
        if (type == TEXT) {
            return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                    ? value.toString() : NOT_COERCED;
        } else if (type == NUMBER) {
            try {
                return value instanceof Number ? value : Double.valueOf(value.toString());
            } catch (RuntimeException e) {
                return NOT_COERCED;
            }
        } else if (type == BOOLEAN) {
            return value instanceof Boolean ? Boolean.valueOf((Boolean) value) : NOT_COERCED;
        }
        return value;
    }

    /** The primitives: not, =, and open another screen. */
    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                return args[0] == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                // Unlike App Inventor's yail-equal?, a string holding a number is not compared
                // numerically here, so "1" and 1 count as different.
                return args[0] instanceof Number && args[1] instanceof Number
                        ? ((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue()
                        : IsEqual.apply(args[0], args[1]);
            case 3:
                Activity form = (Activity) $Stthis$Mnform$St;
                // App Inventor's open-another-screen goes through Form.switchForm; this stub
                // starts the class by name itself, in the form's package.
                form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + args[0]));
                return Values.empty;
            default:
                return super.applyN(method, args);
        }
    }

    /** An event's value as the blocks use it: text as a plain String, anything else as it is. */
    public static Object sanitizeComponentData(Object data) {
        // App Inventor's sanitize-component-data also turns Java collections and arrays into YAIL
        // lists; this stub converts only text.
        return data instanceof CharSequence ? data.toString() : data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    /** How the blocks show a value: a symbol as its name, a string as itself. */
    public static Object getDisplayRepresentation(Object value) {
        // App Inventor's version also formats numbers and lists, so that 2.0 shows as 2; this stub
        // uses String.valueOf for everything but symbols.
        return value instanceof Symbol ? ((Symbol) value).getName() : String.valueOf(value);
    }
}
