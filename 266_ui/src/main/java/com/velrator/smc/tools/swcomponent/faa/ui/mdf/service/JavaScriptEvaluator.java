/*
 * Keeps one JavaScript ScriptEngine, taken from an OSGi ScriptEngineFactory service, and preloads
 * four helper predicates into it so later scripts can call them. Callers get the shared instance
 * through getInstance and then evaluate text either as a boolean test or as a string value.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.service;

import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;
import javax.script.ScriptException;

import org.eclipse.core.runtime.ServiceCaller;

public class JavaScriptEvaluator
{
    /**
     * OSGi LDAP filter that picks the factory whose engine.name property is JavaScript.
     */
    private ServiceCaller<ScriptEngineFactory> sc = new ServiceCaller<ScriptEngineFactory>(getClass(), ScriptEngineFactory.class, "(engine.name=JavaScript)");
    private static JavaScriptEvaluator         javaScriptEvaluator;
    /**
     * Assigned only inside the ServiceCaller callback, which runs only when a matching factory
     * service is found.
     */
    private ScriptEngine                       scriptEngine;

    private JavaScriptEvaluator()
    {

    }

    private void initScriptEngine()
    {
        sc.call((sef) ->
        {
            try {
                scriptEngine = sef.getScriptEngine();
                // Example: "${X}" gives false and "5" gives true.
                scriptEngine.eval("function testExists(x) { return ! /^\\$\\{.*\\}$/.test(x); }");
                // Accepts hex (0x..), octal (leading 0, including a lone "0") or decimal, with
                // C-style suffixes and any letter case: "-0x1Fu" gives true, "09" gives false.
                scriptEngine.eval("function testInteger(x) { return /^-?(0x[0-9a-f]+|0[0-7]*|[1-9][0-9]*)(u|l|ll|ul|lu|ull|llu)?$/i.test(x); }");
                scriptEngine.eval("function testSymbol(x) { return /^[a-z_]\\w*$/i.test(x); }");
                scriptEngine.eval("function testHexInteger(x) { return /^-?(0x[0-9a-f]+)(u|l|ll|ul|lu|ull|llu)?$/i.test(x); }");
            } catch (ScriptException e) {
                // The first failing definition stops the ones after it, but the engine stays
                // assigned.
                PropertyUIPlugin.logException("Error occurred when creating JavaScript evaluator", e);
            }
        });
    }

    public static JavaScriptEvaluator getInstance()
    {
        if (javaScriptEvaluator == null) {
            javaScriptEvaluator = new JavaScriptEvaluator();
            javaScriptEvaluator.initScriptEngine();
        }

        return javaScriptEvaluator;
    }

    public boolean performEvaluator(String scriptText)
    {
        try {
            // Number or string results give false; the returned value comes from a second
            // evaluation.
            if (!(scriptEngine.eval(scriptText) instanceof Boolean))
                return false;
            else
                return (Boolean) scriptEngine.eval(scriptText);
        } catch (ScriptException e) {
            PropertyUIPlugin.logException("An error occurs, when perform javascript evaluator", e);
        }
        return false;
    }

    /**
     * Returns the result's toString, null for a null result, or the unchanged scriptText if
     * evaluation throws.
     */
    public String getActrualValue(String scriptText)
    {
        try {
            Object result = scriptEngine.eval(scriptText);
            return result == null ? null : result.toString();
        } catch (ScriptException e) {
            PropertyUIPlugin.logException("An error occurs, when perform javascript evaluator", e);
        }
        return scriptText;
    }

}
