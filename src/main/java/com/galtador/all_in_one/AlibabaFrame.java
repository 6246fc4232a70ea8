/*
 * Routes calls made through the form's ModuleMethod objects back to the form instance. Each
 * ModuleMethod built in the alibaba constructor carries this frame and a selector number. A matchN
 * method checks an N-argument call and stores its arguments in the CallContext, and the applyN
 * method for the same N runs it; both switch on that selector. The applyN methods cast arguments
 * to the types the target needs, turning a failed cast into a WrongType that names the Scheme
 * procedure and the argument position, and they return Values.empty for void targets. Selectors
 * with no case here fall through to ModuleBody's default handling. $main must be set before any
 * call, and the alibaba constructor does this right after creating the frame.
 */
package com.galtador.all_in_one;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state but $main. Each form instance creates one frame and shares it with all of its
 * ModuleMethods, so the selector number alone decides which form method runs.
 */
public class AlibabaFrame extends ModuleBody {
    /**
     * The form instance every call is forwarded to. It is assigned right after the frame is built,
     * and a call that arrives while it is still null fails with NullPointerException.
     */
    alibaba $main;

    /**
     * Runs one-argument calls. Selector 5 also appears in apply2, so lookup-in-form-environment
     * works with or without a default; the one-argument form here reaches the overload that
     * supplies Boolean.FALSE.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        Object result;
        switch (method.selector) {
            case 1:
                result = $main.getSimpleName(arg);
                break;
            case 2:
                {
                    Bundle bundle;
                    try {
                        // A null argument passes this cast. Only a non-Bundle object becomes a
                        // WrongType naming onCreate and argument position 1, so the Scheme caller
                        // sees a typed error rather than a bare ClassCastException.
                        bundle = (Bundle) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "onCreate", 1, arg);
                    }
                    $main.onCreate(bundle);
                    // onCreate returns void, so the call yields Values.empty, the empty
                    // multiple-value result, as every void target below does.
                    result = Values.empty;
                    break;
                }
            case 3:
                $main.androidLogForm(arg);
                result = Values.empty;
                break;
            case 5:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                    }
                    result = $main.lookupInFormEnvironment(symbol);
                    break;
                }
            case 7:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                    }
                    // The Java boolean is boxed to the shared Boolean constants because the
                    // Scheme-side code tests truth by comparing against Boolean.FALSE with != .
                    result = $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
            case 12:
                $main.addToFormDoAfterCreation(arg);
                result = Values.empty;
                break;
            case 13:
                $main.sendError(arg);
                result = Values.empty;
                break;
            case 14:
                $main.processException(arg);
                result = Values.empty;
                break;
            case 28:
                // The event handler takes the user's choice as its only argument and returns
                // whatever the handler body produces.
                result = $main.Notifier1$AfterChoosing(arg);
                break;
            default:
                // Selectors with no case here, such as the zero- and two-argument ones, go to
                // ModuleBody's default handling.
                result = super.apply1(method, arg);
                break;
        }
        return result;
    }

    /**
     * Checks a one-argument call before apply1 runs it. Returning 0 accepts the call after the
     * argument, the procedure and pc set to the argument count are stored in the context. A case
     * whose type test fails returns its nonzero code at once and leaves the context untouched.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        int result = 0;
        switch (proc.selector) {
            case 1:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 2:
                if (!(value1 instanceof alibaba)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 3:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 5:
                // A Symbol is required here because apply1 casts this argument to Symbol for both
                // environment selectors, and rejecting it now keeps the call from ever reaching
                // that cast.
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 7:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 12:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 13:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 14:
                if (!(value1 instanceof alibaba)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            case 28:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                break;
            default:
                // Unknown selectors defer to ModuleBody, whose result replaces the 0 set above.
                result = super.match1(proc, value1, context);
                break;
        }
        return result;
    }

    /**
     * Runs two-argument calls. Only the first argument is ever cast; the second is passed through
     * as any object.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        Object result;
        switch (method.selector) {
            case 4:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    $main.addToFormEnvironment(symbol, arg2);
                    result = Values.empty;
                    break;
                }
            case 5:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    // With an explicit default, an unbound symbol yields arg2 instead of
                    // Boolean.FALSE; for example, looking up an unbound name with default null
                    // returns null.
                    result = $main.lookupInFormEnvironment(symbol, arg2);
                    break;
                }
            case 8:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    $main.addToGlobalVarEnvironment(symbol, arg2);
                    result = Values.empty;
                    break;
                }
            case 9:
                // Neither argument is checked; the pair is queued exactly as given.
                $main.addToEvents(arg1, arg2);
                result = Values.empty;
                break;
            case 11:
                $main.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;
            case 17:
                // Returns the handler bound for the component and event names, or Boolean.FALSE
                // when none is bound.
                result = $main.lookupHandler(arg1, arg2);
                break;
            default:
                result = super.apply2(method, arg1, arg2);
                break;
        }
        return result;
    }

    /**
     * Mirrors apply2. The three selectors whose first argument becomes a Symbol reject other types
     * up front, and the rest accept any pair. Accepted calls store both values with pc = 2.
     */
    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        int result = 0;
        switch (proc.selector) {
            case 4:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 8:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 11:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            case 17:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                break;
            default:
                result = super.match2(proc, value1, value2, context);
                break;
        }
        return result;
    }

    /**
     * Runs four-argument calls. Selector 10 queues a component descriptor, and 15 and 16 dispatch
     * events with each argument cast in order, so the WrongType names the first argument that
     * fails.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        // Starts true and stays true unless the third argument of selector 16 is exactly
        // Boolean.FALSE.
        boolean notAlreadyHandled = true;
        Object result;
        switch (method.selector) {
            case 10:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;
            case 15:
                {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    // True only when a handler ran without throwing; see the form's dispatchEvent.
                    result = $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                    break;
                }
            case 16:
                {
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                    // Only the Boolean.FALSE object counts as false, matching Scheme truth.
                    // Boolean.TRUE, null or a string such as "no" all leave notAlreadyHandled
                    // true.
                    if (arg3 == Boolean.FALSE) {
                        notAlreadyHandled = false;
                    }
                    Object[] args;
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }
                    $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    result = Values.empty;
                    break;
                }
            default:
                result = super.apply4(method, arg1, arg2, arg3, arg4);
                break;
        }
        return result;
    }

    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        // Starts at the rejection code, so a selector 15 or 16 call whose first type test fails
        // returns it without touching the context. Every accepting path sets result to 0
        // explicitly.
        int result = -786431;
        switch (proc.selector) {
            case 10:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                result = 0;
                break;
            case 15:
                if (value1 instanceof alibaba) {
                    context.value1 = value1;
                    if (!(value2 instanceof Component)) {
                        result = -786430;
                        break;
                    }
                    context.value2 = value2;
                    if (!(value3 instanceof String)) {
                        result = -786429;
                        break;
                    }
                    context.value3 = value3;
                    if (!(value4 instanceof String)) {
                        result = -786428;
                        break;
                    }
                    context.value4 = value4;
                    context.proc = proc;
                    context.pc = 4;
                    result = 0;
                }
                break;
            case 16:
                if (value1 instanceof alibaba) {
                    context.value1 = value1;
                    if (!(value2 instanceof Component)) {
                        result = -786430;
                        break;
                    }
                    context.value2 = value2;
                    if (!(value3 instanceof String)) {
                        result = -786429;
                        break;
                    }
                    context.value3 = value3;
                    context.value4 = value4;
                    context.proc = proc;
                    context.pc = 4;
                    result = 0;
                }
                break;
            default:
                // Other selectors get ModuleBody's answer, which overwrites the initial rejection
                // code.
                result = super.match4(proc, value1, value2, value3, value4, context);
                break;
        }
        return result;
    }

    /**
     * Runs zero-argument calls. Selectors 18, 20, 23, 24, 26 and 27 reach static methods and
     * ignore $main. Selector 19 runs the form's whole setup, and 21, 22 and 25 run event handlers
     * on the instance.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        Object result;
        switch (method.selector) {
            case 18:
                // Always null; this is the value later bound as *the-null-value* among the global
                // variables.
                result = alibaba.$Stthe$Mnnull$Mnvalue$St();
                break;
            case 19:
                // Builds and initialises the screen; nothing is returned to the caller.
                $main.$define();
                result = Values.empty;
                break;
            case 20:
                result = alibaba.$Stthe$Mnform$Mnsetup$Mnthunk$St();
                break;
            case 21:
                result = $main.alibaba$BackPressed();
                break;
            case 22:
                result = $main.alibaba$Initialize();
                break;
            case 23:
                result = alibaba.$Stthe$Mnfab$Mninit$Mnrepl$Mnthunk$St();
                break;
            case 24:
                result = alibaba.$Stthe$Mnfab$Mninit$Mnthunk$St();
                break;
            case 25:
                result = $main.Floating_Action_Button1$Click();
                break;
            case 26:
                result = alibaba.$Stthe$Mnnotifier$Mninit$Mnrepl$Mnthunk$St();
                break;
            case 27:
                result = alibaba.$Stthe$Mnnotifier$Mninit$Mnthunk$St();
                break;
            default:
                result = super.apply0(method);
                break;
        }
        return result;
    }

    /**
     * Each zero-argument selector listed is accepted with pc = 0, since there is no argument to
     * check; others defer to ModuleBody.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        int result = 0;
        switch (proc.selector) {
            case 18:
                context.proc = proc;
                context.pc = 0;
                break;
            case 19:
                context.proc = proc;
                context.pc = 0;
                break;
            case 20:
                context.proc = proc;
                context.pc = 0;
                break;
            case 21:
                context.proc = proc;
                context.pc = 0;
                break;
            case 22:
                context.proc = proc;
                context.pc = 0;
                break;
            case 23:
                context.proc = proc;
                context.pc = 0;
                break;
            case 24:
                context.proc = proc;
                context.pc = 0;
                break;
            case 25:
                context.proc = proc;
                context.pc = 0;
                break;
            case 26:
                context.proc = proc;
                context.pc = 0;
                break;
            case 27:
                context.proc = proc;
                context.pc = 0;
                break;
            default:
                result = super.match0(proc, context);
                break;
        }
        return result;
    }
}
