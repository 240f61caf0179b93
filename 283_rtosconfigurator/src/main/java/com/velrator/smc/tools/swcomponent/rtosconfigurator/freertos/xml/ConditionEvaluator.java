package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.eclipse.core.runtime.ServiceCaller;

/**
 * Singleton with no state that substitutes heap ids into expression text and evaluates it with the
 * JavaScript script engine service.
 */
public class ConditionEvaluator
{
    /**
     * Token regex for "${}"
     */
    private final static Pattern        token                = Pattern
            .compile("\\$\\{.[^\\{\\}]*\\}");

    /**
     * Token regex for "(TYPECASE)XXXX"
     */
    private final static Pattern        typeCoversiontoken   = Pattern
            .compile("(\\(\\w*\\))(\\d+)");

    /**
     * Expressions passed to the script engine are limited to numeric
     * literals, boolean literals, operators, parentheses and white space
     */
    private final static Pattern        arithmeticExpression = Pattern
            .compile("(?:\\s|0[xX][0-9a-fA-F]++|\\d++(?:\\.\\d*+)?+(?:[eE][+-]?+\\d++)?+|\\.\\d++|true|false|[-+*/%&|^~!<>=?:()])*+");

    private volatile static ConditionEvaluator conditionEvInstance;

    /**
     * Private constructor for singleton instance
     */
    private ConditionEvaluator()
    {
    }

    public static ConditionEvaluator getInstance()
    {
        if (conditionEvInstance == null)
        {
            conditionEvInstance = new ConditionEvaluator();
        }

        return conditionEvInstance;
    }

    /**
     * check if the formula is valid or not
     */
    public boolean isSatisfied(String expression)
    {
        // A null expression, for example an absent condition element, is treated as satisfied.
        if (expression == null)
        {
            return true;
        }
        if (evaluateScript(expression) instanceof Boolean)
        {
            return (Boolean) evaluateScript(expression);
        }
        // Any result that is not a Boolean counts as not satisfied. This includes null from a
        // rejected or failed evaluation.
        return false;
    }

    /**
     * Use to get number value from evaluate expression
     * 
     * @param expression
     * @return Object the number value after calculating from expression.
     */
    public Object evaluate(String expression)
    {
        return evaluateScript(expression);
    }

    /**
     * Replace property value in XML defined
     * 
     * @param expression
     * @param heapNode
     * @return replaced data
     */
    public String replaceXMLData(String expression, Heap heapNode)
    {
        if (expression == null)
        {
            return null;
        }

        // Matches "${id}" where the id has no braces. For example, "${A} + 1" with A valued 4
        // becomes "4 + 1".
        Matcher matcher = token.matcher(expression);
        // loop through the expression and find all the token has format
        // ${xxxx}
        while (matcher.find())
        {
            // replace property xxx before ${} and to do evaluation.
            String id = matcher.group().substring(2,
                    matcher.group().length() - 1);
            String replaceStr = null;
            if (heapNode.getPropertyById(id) != null)
            {
                replaceStr = String
                        .valueOf(heapNode.getPropertyById(id).getValue());
            }
            // Lookups run property, then define, then kernel predefine. A later match overrides an
            // earlier one with the same id, and ids compare ignoring case.
            if (heapNode.getDefineById(id) != null)
            {
                replaceStr = String
                        .valueOf(heapNode.getDefineById(id).getValue());
            }
            if (heapNode.getKernelPreDefineById(id) != null)
            {
                replaceStr = String
                        .valueOf(heapNode.getKernelPreDefineById(id).getIData());
            }

            if (replaceStr != null)
            {
                // replace rewrites every occurrence of the token. The matcher keeps scanning the
                // original text, so a repeated token found later is a no-op.
                expression = expression.replace(matcher.group(), replaceStr);
            } else
            {
                // An unknown id leaves "${id}" in the text, which then fails the arithmetic check
                // in evaluateScript.
                FreeRTOSObject
                        .log("ConditionEvaluation.java: Could not find the element "
                                + id + " when replace");
            }
        }
        return expression;
    }

    /**
     * Replace Property data in Config files with valid value for calculating
     * after that
     * 
     * @param expression
     * @param heapNode
     * @return replaced data
     */
    public String replaceData(String expression, Heap heapNode)
    {
        if (expression == null)
        {
            return null;
        }

        // remove spaces and type casts in the format "(xxxx)" before
        // replacing property values
        expression = expression.replace(" ", "");
        // Group 1 is a parenthesised word directly followed by digits, so "(uint32_t)100" becomes
        // "100". Spaces are removed first so "(uint32_t) 100" also matches.
        Matcher matcher = typeCoversiontoken.matcher(expression);

        // found "(xxxx)", so replace all of them to Nothing
        while (matcher.find())
        {
            expression = expression.replace(matcher.group(1), "");
        }

        // Ids are replaced as whole words in collection order, properties before defines. An
        // id contained in a longer id does not match inside it.
        for (Property prop : heapNode.getProperties())
        {
            expression = replaceId(expression, prop.getId(),
                    String.valueOf(prop.getValue()));
        }
        for (DefineValue def : heapNode.getDefines())
        {
            // Defines insert their raw string value, not the parsed integer.
            expression = replaceId(expression, def.getId(), def.getValue());
        }
        return expression;
    }

    /**
     * Replaces every whole-word occurrence of id in expression with value.
     */
    private static String replaceId(String expression, String id, String value)
    {
        return Pattern.compile("(?<!\\w)" + Pattern.quote(id) + "(?!\\w)")
                .matcher(expression).replaceAll(Matcher.quoteReplacement(value));
    }

    /**
     * Returns the engine result. Returns null when the text fails the pattern, when the engine
     * throws a ScriptException, or when no JavaScript engine service is called.
     */
    private static Object evaluateScript(String formular)
    {
        // Only numeric, boolean and operator text reaches eval. A leftover identifier or
        // unresolved "${...}" rejects the whole expression. A null formula skips this check.
        if (formular != null
                && !arithmeticExpression.matcher(formular).matches())
        {
            FreeRTOSObject.log(
                    "ConditionEvaluation.java: Expression is not a numeric or boolean expression: "
                            + formular);
            return null;
        }

        // The lambda cannot assign a local variable, so the result is passed out through this
        // reference.
        final AtomicReference<Object> scriptReturnRef = new AtomicReference<Object>();
        // callOnce returns false when no service matched the filter. The reference then stays
        // null.
        boolean ret = ServiceCaller.callOnce(FreeRTOSObject.class,
                ScriptEngine.class, "(engine.name=JavaScript)", se ->
                {
                    try
                    {
                        scriptReturnRef.set(se.eval(formular));
                    } catch (ScriptException e)
                    {
                        FreeRTOSObject.logException(e,
                                "Failed to parse the script language");
                    }
                });

        if (ret == false)
        {
            FreeRTOSObject.logError("Error occurred when calling ScriptEngine service");
        }

        return scriptReturnRef.get();
    }
}
