/*
 * Holds one shared JavaScript ScriptEngine, taken from a ScriptEngineFactory service that
 * ServiceCaller finds with the filter engine.name=JavaScript. getInstance builds the singleton and
 * defines the helper functions dec2hex and dec2hex8 in the engine before returning it, so later
 * scripts can call them. performEvaluator reads a script's result as a boolean, and getActualValue
 * reads it as text; on script errors both log and return false or an empty string.
 */
package com.velrator.smc.rx.clocks.utils;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;
import javax.script.ScriptException;

import org.eclipse.core.runtime.ServiceCaller;

public class JavaScriptEvaluator {

    private ServiceCaller<javax.script.ScriptEngineFactory> sc;
    @SuppressWarnings("restriction")
    private static JavaScriptEvaluator javaScriptEvaluator;
    private ScriptEngine scriptEngine;

    private JavaScriptEvaluator() {
        // The service is looked up with this class's bundle and filtered to factories whose
        // engine.name property is JavaScript.
        this.sc = new ServiceCaller<ScriptEngineFactory>(getClass(),
                 ScriptEngineFactory.class,
                 "(engine.name=JavaScript)");
    }

    @SuppressWarnings("restriction")
    private void initScriptEngine() {
        // ServiceCaller runs the lambda only when a matching factory service is found; if none is
        // found, scriptEngine stays null.
        sc.call(
                (sef) -> {
                    try {
                        scriptEngine = sef.getScriptEngine();
                        // dec2hex pads to an even number of digits: 10 gives "A", padded to "0A",
                        // and 256 gives "100", padded to "0100".
                        scriptEngine.eval("function dec2hex(dec) { hex = dec.toString(16).toUpperCase();\r\n" +
                                  "if (hex.length % 2) { hex = '0' + hex; } return hex; }");
                        // dec2hex8 first clamps the input to one byte, so 300 becomes 255 and
                        // yields "FF".
                        scriptEngine.eval("function dec2hex8(dec) { dec = (dec > 255) ? 255 : dec;" +
                                    "hex = dec.toString(16).toUpperCase();" +
                                    "if (hex.length % 2) { hex = '0' + hex; } return hex; }");
                    } catch (ScriptException e) {
                        Utils.logException(e, "Error occurred when creating JavaScript evaluator");
                    }
                } );
    }

    @SuppressWarnings("restriction")
    public static JavaScriptEvaluator getInstance(){
        // The engine set-up runs straight after construction, inside the same null check, so the
        // helper functions are defined once per instance.
        if (javaScriptEvaluator == null){
            javaScriptEvaluator = new JavaScriptEvaluator();
            javaScriptEvaluator.initScriptEngine();
        }
        return javaScriptEvaluator;
    }

    @SuppressWarnings("restriction")
    public boolean performEvaluator(String scriptText){
        try {
            // The result is cast to Boolean, so the script must produce a boolean; a
            // ClassCastException from any other result is not caught here.
            return (Boolean)scriptEngine.eval(scriptText);
        } catch (ScriptException e) {
            Utils.logException(e, "Error occurred when performing javascript evaluation");
        }
        return false;
    }

    @SuppressWarnings("restriction")
    public String getActualValue(String scriptText) {
        try {
            // String.valueOf turns a null script result into the text "null" and a number into its
            // Java string form, for example 2.5 into "2.5".
            return String.valueOf(scriptEngine.eval(scriptText));
        } catch (ScriptException e) {
            Utils.logException(e, "Error occurred when performing javascript evaluation");
            return "";
        }
    }

}
