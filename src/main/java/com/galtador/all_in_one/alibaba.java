/*
 * Defines a screen (an App Inventor Form) holding a web viewer, a floating action button and a
 * notifier, driven through Scheme-runtime calls. The constructor creates one ModuleMethod per
 * callable, all backed by an AlibabaFrame that routes calls back to this instance. $define calls
 * run(CallContext). When runtime's REPL flag is set, run applies properties and registers handlers
 * at once; otherwise it only records them in the form environment and in queues of events,
 * component descriptors, global variables and after-creation thunks. $define then drains those
 * queues in a fixed order, and later events come back through dispatchEvent or
 * dispatchGenericEvent, which find their handlers by symbol in the form environment.
 */
package com.galtador.all_in_one;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.ThunkableFloatingActionButton;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Extends the Form activity and implements Runnable so $define can call run(), which wraps
 * run(CallContext) with consumer handling.
 */
public class alibaba extends Form implements Runnable {
    /**
     * Points at the most recently defined screen. run(CallContext) clears it, and $define sets it
     * to this only after run finishes.
     */
    public static alibaba alibaba;
    /**
     * These static ModuleMethods start null and are assigned in the constructor. They stay null
     * until an instance exists, and each new instance replaces them with methods bound to its own
     * frame.
     */
    static ModuleMethod $Stthe$Mnnull$Mnvalue$St = null;
    static ModuleMethod $Stthe$Mnform$Mnsetup$Mnthunk$St = null;
    static ModuleMethod $Stthe$Mnfab$Mninit$Mnrepl$Mnthunk$St = null;
    static ModuleMethod $Stthe$Mnfab$Mninit$Mnthunk$St = null;
    static ModuleMethod $Stthe$Mnnotifier$Mninit$Mnrepl$Mnthunk$St = null;
    static ModuleMethod $Stthe$Mnnotifier$Mninit$Mnthunk$St = null;
    /**
     * Each symbol is created through readResolve, so it is the interned symbol for its name rather
     * than a separate, fresh object.
     */
    static final SimpleSymbol TYPE_ANY;
    static final SimpleSymbol LOOKUP_HANDLER;
    static final SimpleSymbol DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol DISPATCH_EVENT;
    static final SimpleSymbol SEND_ERROR;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol ADD_TO_COMPONENTS;
    static final SimpleSymbol ADD_TO_EVENTS;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol ANDROID_LOG_FORM;
    static final SimpleSymbol GET_SIMPLE_NAME;
    static final SimpleSymbol AFTER_CHOOSING;
    static final SimpleSymbol AFTER_CHOOSING_HANDLER;
    static final SimpleSymbol TYPE_TEXT;
    /**
     * Argument-type lists passed alongside runtime calls, with one entry per argument.
     * SHOW_CHOOSE_DIALOG_ARG_TYPES has five entries (four text, one boolean) to match the
     * five-element argument list built in alibaba$BackPressed.
     */
    static final PairWithPosition CHOOSING_OPEN_SCREEN_ARG_TYPES;
    static final PairWithPosition EQUAL_ARG_TYPES;
    static final SimpleSymbol CHOICE;
    static final FString NOTIFIER_TYPE;
    static final IntNum NOTIFIER_LENGTH_VALUE;
    static final SimpleSymbol NOTIFIER_LENGTH;
    static final FString NOTIFIER_TYPE_REPL;
    static final SimpleSymbol CLICK;
    static final SimpleSymbol CLICK_HANDLER;
    static final PairWithPosition CLICK_OPEN_SCREEN_ARG_TYPES;
    static final FString FAB_TYPE;
    static final SimpleSymbol TYPE_NUMBER;
    static final IntNum PADDING_BOTTOM_VALUE;
    static final SimpleSymbol PADDING_BOTTOM;
    static final SimpleSymbol ICON_NAME;
    static final SimpleSymbol FLOATING_ACTION_BUTTON1;
    static final FString FAB_TYPE_REPL;
    static final FString WEB_VIEWER_TYPE;
    static final FString WEB_VIEWER_TYPE_REPL;
    static final SimpleSymbol INITIALIZE;
    static final SimpleSymbol INITIALIZE_HANDLER;
    static final PairWithPosition GO_TO_URL_ARG_TYPES;
    static final SimpleSymbol GO_TO_URL;
    static final SimpleSymbol BACK_PRESSED;
    static final SimpleSymbol BACK_PRESSED_HANDLER;
    static final SimpleSymbol TYPE_BOOLEAN;
    static final PairWithPosition SHOW_CHOOSE_DIALOG_ARG_TYPES;
    static final SimpleSymbol SHOW_CHOOSE_DIALOG;
    static final SimpleSymbol NOTIFIER1;
    static final PairWithPosition NOT_ARG_TYPES;
    static final SimpleSymbol GO_BACK;
    static final SimpleSymbol CAN_GO_BACK;
    static final SimpleSymbol WEB_VIEWER1;
    static final SimpleSymbol TITLE_VISIBLE;
    static final SimpleSymbol TITLE;
    static final SimpleSymbol APP_NAME;
    static final SimpleSymbol ACTION_BAR;
    static final SimpleSymbol THE_NULL_VALUE;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol FORM_NAME;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields stay null until $define creates each component and stores it with SlotSet
     * under the component's name symbol. Each field name must therefore equal the symbol used in
     * addToComponents, e.g. Web_Viewer1.
     */
    public ThunkableFloatingActionButton Floating_Action_Button1;
    public Notifier Notifier1;
    public WebViewer Web_Viewer1;
    /**
     * Queues filled by the addTo methods. Each add conses onto the front, so the lists hold
     * entries newest first. $define reverses every list except the events list before use.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps handler and component symbols to their values; event dispatch looks handlers up here by
     * name.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each of these gets a selector number in the constructor that AlibabaFrame switches on.
     * Changing a number or adding a method needs the matching case there.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod alibaba$BackPressed;
    public final ModuleMethod alibaba$Initialize;
    public final ModuleMethod Floating_Action_Button1$Click;
    public final ModuleMethod Notifier1$AfterChoosing;

    static {
        try {
            TYPE_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
            AFTER_CHOOSING_HANDLER = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
            TYPE_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            CHOOSING_OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    180416);
            EQUAL_ARG_TYPES = PairWithPosition.make(TYPE_ANY,
                    PairWithPosition.make(TYPE_ANY, LList.Empty,
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    180323),
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    180318);
            CHOICE = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
            NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
            NOTIFIER_LENGTH_VALUE = IntNum.make(0);
            NOTIFIER_LENGTH = (SimpleSymbol) new SimpleSymbol("NotifierLength").readResolve();
            NOTIFIER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            CLICK_HANDLER = (SimpleSymbol) new SimpleSymbol("Floating_Action_Button1$Click").readResolve();
            CLICK_OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    143439);
            FAB_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableFloatingActionButton");
            TYPE_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            PADDING_BOTTOM_VALUE = IntNum.make(80);
            PADDING_BOTTOM = (SimpleSymbol) new SimpleSymbol("PaddingBottom").readResolve();
            ICON_NAME = (SimpleSymbol) new SimpleSymbol("IconName").readResolve();
            FLOATING_ACTION_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Floating_Action_Button1").readResolve();
            FAB_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableFloatingActionButton");
            WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            INITIALIZE_HANDLER = (SimpleSymbol) new SimpleSymbol("alibaba$Initialize").readResolve();
            GO_TO_URL_ARG_TYPES = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    77922);
            GO_TO_URL = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
            BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            BACK_PRESSED_HANDLER = (SimpleSymbol) new SimpleSymbol("alibaba$BackPressed").readResolve();
            TYPE_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SHOW_CHOOSE_DIALOG_ARG_TYPES = PairWithPosition.make(TYPE_TEXT,
                    PairWithPosition.make(TYPE_TEXT,
                    PairWithPosition.make(TYPE_TEXT,
                    PairWithPosition.make(TYPE_TEXT,
                    PairWithPosition.make(TYPE_BOOLEAN, LList.Empty,
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    70072),
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    70067),
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    70062),
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    70057),
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    70051);
            SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
            NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            NOT_ARG_TYPES = PairWithPosition.make(TYPE_BOOLEAN, LList.Empty,
                    "/tmp/1578488568090_0.5131927735719268-0/youngandroidproject/../src/com/sampleuser4821/all_in_one/alibaba.yail",
                    69921);
            GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            CAN_GO_BACK = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("alibaba").readResolve();
        } catch (Throwable thrown) {
            // rethrow passes the Throwable on unchanged, without wrapping it or declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the screen description. When runtime's REPL flag is not Boolean.FALSE, each step acts
     * at once on the current form. Otherwise the step is only recorded in this instance's
     * environment and queues, and $define carries it out later.
     */
    public final void run(CallContext $ctx) throws Throwable {
        // Results of REPL-side calls are written to this consumer. When entered through run() it
        // is VoidConsumer, so they are discarded.
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // For this form symbol$To$String gives "alibaba", so the two environments are named
        // "alibaba" and "alibaba-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        alibaba = null;
        form$Mnname$Mnsymbol = FORM_NAME;
        // The queues are reset here so that running again starts from empty lists rather than
        // adding to old entries.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Outside the REPL these four settings come from $Stthe$Mnform$Mnsetup$Mnthunk$St
            // instead, so keep both sets of values identical.
            runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, TYPE_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "all_in_one", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "alibaba", TYPE_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN), $result);
        } else {
            // Wrapped in a Promise so the property settings run only when $define forces the
            // after-creation thunks, which happens before any component exists.
            addToFormDoAfterCreation(new Promise($Stthe$Mnform$Mnsetup$Mnthunk$St));
        }
        // Each handler is first bound under its ModuleMethod name, and then its event is
        // registered. On the non-REPL path the event pair is only queued, and $define registers it
        // for delegation after run returns.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BACK_PRESSED_HANDLER, alibaba$BackPressed);
        } else {
            addToFormEnvironment(BACK_PRESSED_HANDLER, alibaba$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "alibaba",
                    "BackPressed");
        } else {
            addToEvents(FORM_NAME, BACK_PRESSED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER, alibaba$Initialize);
        } else {
            addToFormEnvironment(INITIALIZE_HANDLER, alibaba$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "alibaba",
                    "Initialize");
        } else {
            addToEvents(FORM_NAME, INITIALIZE);
        }
        // The field is cleared now; $define builds the object itself from the queued descriptor.
        Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1, Boolean.FALSE), $result);
        } else {
            // Boolean.FALSE as the init thunk means no property settings, and $define skips it
            // when running init thunks.
            addToComponents(FORM_NAME, WEB_VIEWER_TYPE, WEB_VIEWER1, Boolean.FALSE);
        }
        Floating_Action_Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, FAB_TYPE_REPL, FLOATING_ACTION_BUTTON1,
                    $Stthe$Mnfab$Mninit$Mnrepl$Mnthunk$St), $result);
        } else {
            // The non-REPL init thunk is applied only after every component has been created and
            // the global variables bound.
            addToComponents(FORM_NAME, FAB_TYPE, FLOATING_ACTION_BUTTON1, $Stthe$Mnfab$Mninit$Mnthunk$St);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(CLICK_HANDLER, Floating_Action_Button1$Click);
        } else {
            addToFormEnvironment(CLICK_HANDLER, Floating_Action_Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Floating_Action_Button1", "Click");
        } else {
            addToEvents(FLOATING_ACTION_BUTTON1, CLICK);
        }
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, NOTIFIER_TYPE_REPL, NOTIFIER1,
                    $Stthe$Mnnotifier$Mninit$Mnrepl$Mnthunk$St), $result);
        } else {
            addToComponents(FORM_NAME, NOTIFIER_TYPE, NOTIFIER1, $Stthe$Mnnotifier$Mninit$Mnthunk$St);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(AFTER_CHOOSING_HANDLER, Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(AFTER_CHOOSING_HANDLER, Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1",
                    "AfterChoosing");
        } else {
            addToEvents(NOTIFIER1, AFTER_CHOOSING);
        }
        runtime.initRuntime();
    }

    /**
     * Sets the four form properties that run also applies on the REPL path, each coerced to the
     * listed type, and returns the result of the last setting.
     */
    static Object $Stthe$Mnform$Mnsetup$Mnthunk$St() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "all_in_one", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "alibaba", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
    }

    /**
     * Steps the web viewer back one page when it has history. Example: with one earlier page,
     * CanGoBack is true and GoBack moves to it; CanGoBack is then false and the choose dialog
     * appears. With no history nothing is done and Values.empty is returned.
     */
    public Object alibaba$BackPressed() throws Throwable {
        runtime.setThisForm();
        Object result;
        if (runtime.callComponentMethod(WEB_VIEWER1, CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE) {
            runtime.callComponentMethod(WEB_VIEWER1, GO_BACK, LList.Empty, LList.Empty);
            // Offer to leave once the web viewer has no more history
            if (runtime.callYailPrimitive(runtime.yail$Mnnot,
                    LList.list1(runtime.callComponentMethod(WEB_VIEWER1, CAN_GO_BACK, LList.Empty, LList.Empty)),
                    NOT_ARG_TYPES, "not")
                    != Boolean.FALSE) {
                // list1 starts the list and chain4 appends four more items after it. The result is
                // a five-element list ("", "Go Home?", "Yes", "", false) matching
                // SHOW_CHOOSE_DIALOG_ARG_TYPES.
                Pair args = LList.list1("");
                LList.chain4(args, "Go Home?", "Yes", "", Boolean.FALSE);
                result = runtime.callComponentMethod(NOTIFIER1, SHOW_CHOOSE_DIALOG, args, SHOW_CHOOSE_DIALOG_ARG_TYPES);
            } else {
                result = Values.empty;
            }
        } else {
            result = Values.empty;
        }
        return result;
    }

    /**
     * Loads a fixed start address into the web viewer when the screen initialises. Like the other
     * handlers, it calls runtime.setThisForm before touching any component.
     */
    public Object alibaba$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(WEB_VIEWER1, GO_TO_URL, LList.list1("https://www.amazon.com/"),
                GO_TO_URL_ARG_TYPES);
    }

    /**
     * Same body as $Stthe$Mnfab$Mninit$Mnthunk$St, used on the REPL path, so change both together.
     * PaddingBottom gets 80, coerced as a number.
     */
    static Object $Stthe$Mnfab$Mninit$Mnrepl$Mnthunk$St() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FLOATING_ACTION_BUTTON1, ICON_NAME, "home", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(FLOATING_ACTION_BUTTON1, PADDING_BOTTOM, PADDING_BOTTOM_VALUE, TYPE_NUMBER);
    }

    /**
     * Non-REPL twin of the thunk above. It sets IconName to "home" and then PaddingBottom, and
     * $define applies it after all components exist.
     */
    static Object $Stthe$Mnfab$Mninit$Mnthunk$St() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FLOATING_ACTION_BUTTON1, ICON_NAME, "home", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(FLOATING_ACTION_BUTTON1, PADDING_BOTTOM, PADDING_BOTTOM_VALUE, TYPE_NUMBER);
    }

    /**
     * Opens the screen named "Shopping"; the one-entry type list coerces that name as text.
     */
    public Object Floating_Action_Button1$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Shopping"),
                CLICK_OPEN_SCREEN_ARG_TYPES, "open another screen");
    }

    /**
     * Same body as $Stthe$Mnnotifier$Mninit$Mnthunk$St, used on the REPL path; NotifierLength is set
     * to 0.
     */
    static Object $Stthe$Mnnotifier$Mninit$Mnrepl$Mnthunk$St() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(NOTIFIER1, NOTIFIER_LENGTH, NOTIFIER_LENGTH_VALUE, TYPE_NUMBER);
    }

    /**
     * Sets NotifierLength to 0 as a number. It is queued with the notifier's descriptor and
     * applied by $define.
     */
    static Object $Stthe$Mnnotifier$Mninit$Mnthunk$St() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(NOTIFIER1, NOTIFIER_LENGTH, NOTIFIER_LENGTH_VALUE, TYPE_NUMBER);
    }

    /**
     * Compares the sanitised choice with "Yes" using the runtime's equality primitive and opens
     * the "Shopping" screen only on a match; any other choice returns Values.empty.
     */
    public Object Notifier1$AfterChoosing(Object $choice) throws Throwable {
        Object choice = runtime.sanitizeComponentData($choice);
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(choice instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(CHOICE), " is not bound in the current context"), "Unbound Variable")
                : choice, "Yes"), EQUAL_ARG_TYPES, "=") != Boolean.FALSE
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Shopping"),
                CHOOSING_OPEN_SCREEN_ARG_TYPES, "open another screen") : Values.empty;
    }

    /**
     * Used by dispatchGenericEvent to build handler names; a null object throws
     * NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Classic mode is set before super.onCreate so it is already in effect while the base
        // Form's creation code runs.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    /**
     * The body is empty, so every message formatted by the environment methods and error paths is
     * dropped.
     */
    public void androidLogForm(Object message) {}

    public void addToFormEnvironment(Symbol name, Object object) {
        // The message string is built even though androidLogForm discards it. put replaces any
        // earlier binding, so adding the same symbol twice keeps the later value.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns the default when the environment is still null (before run creates it) or the symbol
     * is unbound. For example, an unbound symbol looked up with the one-argument overload yields
     * Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        return form$Mnenvironment != null && form$Mnenvironment.isBound(name)
                ? form$Mnenvironment.get(name) : default$Mnvalue;
    }

    /**
     * Used by dispatchEvent to tell a component name that was never registered from one bound to a
     * different object.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
                object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Queues the pair (component . event). $define walks this list as stored, so events register
     * newest first.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * The four-element descriptor (container, type, name, init thunk) is read back in $define with
     * car, cadr, caddr and cadddr, so this order must not change.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Queues (variable value-thunk). $define binds the variable to the thunk's result, not to the
     * thunk itself.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * $define forces the thunks queued here in insertion order, before any component is created.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's toString, or null for a null error, to RetValManager.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Reads the exception's getMessage through a named-part lookup and calls it. It then raises a
     * runtime error alert using the YailRuntimeError's type, or "Runtime Error" for other
     * exceptions, and passes "End Application" as the last argument.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            // Any failure while reporting, including one from the getMessage call, propagates
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only when the event reached the registered component's handler and that handler
     * returned normally.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        boolean handled = true;
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
        // An unbound name means no component is registered under it, so delegation for that
        // component and event pair is unregistered and false is returned.
        if (isBoundInFormEnvironment(registeredSymbol)) {
            // Identity check: the event is handled only when the bound object is the very
            // component that fired it.
            if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
                // The handler is looked up under the name EventDispatcher.makeFullEventName builds
                // from the component and event names.
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The Java argument array becomes a Scheme list starting at index 0 before the
                    // handler is applied to it.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean isThisForm = this == componentObject;
                    // A permission failure in this form's own PermissionNeeded event goes to
                    // processException. A failure in any other event, or from any other component,
                    // is reported through PermissionDenied instead.
                    if (!isThisForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
                        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    } else {
                        processException(exception);
                    }
                    // In either case the event counts as not handled.
                    handled = false;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
            Object[] args) {
        // Builds the catch-all handler name; for example, the floating action button firing Click
        // gives any$ThunkableFloatingActionButton$Click.
        SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend("any$",
                getSimpleName(componentObject), "$", eventName));
        Object handler = lookupInFormEnvironment(handler$Mnsymbol);
        // The one-argument lookup returns Boolean.FALSE when nothing is bound, so unbound names
        // are silently skipped.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then the notAlreadyHandled flag as a
                // Boolean, then the event's own arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                boolean isThisForm = this == componentObject;
                if (!isThisForm || !IsEqual.apply(eventName, "PermissionNeeded")) {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                } else {
                    processException(exception);
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Null names are passed on as null rather than converted to strings.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Sets up the whole screen in a fixed order: run(), event registration, after-creation thunks,
     * component construction, global variables, component init thunks and finally callInitialize
     * on each component. Later steps rely on earlier ones; for example, an init thunk can reach
     * any component because all of them exist by then.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run is logged and reported, but setup continues with whatever
                // was queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Set only after run, because run clears it.
            alibaba = this;
            // Binding the form under its own name lets component descriptors whose container is
            // the form symbol resolve to this instance.
            addToFormEnvironment(FORM_NAME, this);
            Pair eventCell;
            // Events are registered in stored order, newest first; each entry is a (component .
            // event) pair.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventCell.getCdr()) {
                try {
                    eventCell = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object event$Mninfo = eventCell.getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString,
                        eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once to restore insertion order; the same list is then walked three
                // times below.
                LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
                // Queued onto the global-variable list, so after the reversal below
                // *the-null-value* is bound after every variable queued before it, to the value of
                // the null-returning thunk.
                addToGlobalVars(THE_NULL_VALUE, $Stthe$Mnnull$Mnvalue$St);
                Pair thunkCell;
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = thunkCell.getCdr()) {
                    try {
                        thunkCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    // force evaluates each Promise; here it applies the form setup thunk queued by
                    // run.
                    misc.force(thunkCell.getCar());
                }
                Pair createCell;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createCell.getCdr()) {
                    try {
                        createCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = createCell.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    // The container is resolved before construction. An unbound container would
                    // come back as Boolean.FALSE, so parents must be queued before their children;
                    // here every container is the form itself.
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by the type string, passing the
                    // container as the constructor argument.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the object in the field whose name matches the component symbol, then
                    // binds the same object in the form environment.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol nameSymbol;
                    try {
                        nameSymbol = (Symbol) component$Mnname;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    addToFormEnvironment(nameSymbol, component$Mnobject);
                }
                LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varCell;
                for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varCell.getCdr()) {
                    try {
                        varCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object var$Mnval = varCell.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // The thunk is called now, and its result, not the thunk, becomes the
                    // variable's value.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                }
                Pair initCell;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initCell.getCdr()) {
                    try {
                        initCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initCell.getCar();
                    lists.caddr.apply1(component$Mninfo);
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // Components queued with Boolean.FALSE, like Web_Viewer1, have no init thunk
                    // and are skipped.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }
                Pair callCell;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = callCell.getCdr()) {
                    try {
                        callCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = callCell.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    // Runs each component's Initialize step, reading the object back from its
                    // field by name.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
                return;
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Concatenates the names of the given symbols into one symbol; for example, symbols foo and
     * bar give the string "foobar" and the symbol foobar. Names are collected in reverse and
     * reversed in place before string-append, which keeps argument order. A non-symbol argument
     * raises a WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        LList list = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            list = Pair.make(misc.symbol$To$String(symbol), list);
        }
        Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    static Object $Stthe$Mnnull$Mnvalue$St() {
        return null;
    }

    /**
     * Registers the module, then creates one frame pointing back at this instance and one
     * ModuleMethod per callable. Each selector number here must match a case in AlibabaFrame.
     */
    public alibaba() {
        ModuleInfo.register(this);
        AlibabaFrame frame = new AlibabaFrame();
        frame.$main = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER, 8194);
        // Selector 18 is the null-value thunk. It is held in a local first so its source-location
        // property can be set before it is stored in the static field.
        ModuleMethod method = new ModuleMethod(frame, 18, null, 0);
        method.setProperty("source-location", "/tmp/runtime4427080034239402831.scm:622");
        $Stthe$Mnnull$Mnvalue$St = method;
        $define = new ModuleMethod(frame, 19, "$define", 0);
        $Stthe$Mnform$Mnsetup$Mnthunk$St = new ModuleMethod(frame, 20, null, 0);
        alibaba$BackPressed = new ModuleMethod(frame, 21, BACK_PRESSED_HANDLER, 0);
        alibaba$Initialize = new ModuleMethod(frame, 22, INITIALIZE_HANDLER, 0);
        $Stthe$Mnfab$Mninit$Mnrepl$Mnthunk$St = new ModuleMethod(frame, 23, null, 0);
        $Stthe$Mnfab$Mninit$Mnthunk$St = new ModuleMethod(frame, 24, null, 0);
        Floating_Action_Button1$Click = new ModuleMethod(frame, 25, CLICK_HANDLER, 0);
        $Stthe$Mnnotifier$Mninit$Mnrepl$Mnthunk$St = new ModuleMethod(frame, 26, null, 0);
        $Stthe$Mnnotifier$Mninit$Mnthunk$St = new ModuleMethod(frame, 27, null, 0);
        Notifier1$AfterChoosing = new ModuleMethod(frame, 28, AFTER_CHOOSING_HANDLER, 4097);
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        // Boolean.FALSE is the not-found value that dispatchGenericEvent tests for.
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Swaps the context's consumer for VoidConsumer so values written during setup are discarded.
     * It then passes the saved consumer and any caught Throwable to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(instance);
            e = null;
        } catch (Throwable thrown) {
            e = thrown;
        }
        ModuleBody.runCleanup(instance, e, consumer);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause. The declared return type lets callers write throw rethrow(...), so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
