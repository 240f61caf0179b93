package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;
import javax.script.ScriptException;

import org.eclipse.core.runtime.ServiceCaller;

/**
 * Evaluate the condition
 */
public class ConstraintEvaluator {

	/**
	 * Matches "${id}"; group 1 is the id, which has no braces after its first character, e.g.
	 * "${A_B}" gives "A_B".
	 */
	private static final Pattern token = Pattern.compile("\\$\\{(.[^\\{\\}]*)\\}");
	private ScriptEngine scriptEngine;
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static ConstraintEvaluator constraintEvInstance;

	/**
	 * Maps each category id to its own id-to-value map; defaultCategory is the same map object
	 * registered under DEFAULT_CATEGORY_ID.
	 */
	private Map<String, Map<String, String>> database = new HashMap<>();
	private Map<String, String> defaultCategory = new HashMap<>();
	private static final String DEFAULT_CATEGORY_ID = "DEFAULT_CATEGORY";

	/**
	 * Constructor of class ConstraintEvaluator.
	 */
	public ConstraintEvaluator() {
		// Looks up a script engine factory filtered to engine.name=JavaScript; if none is found,
		// scriptEngine stays null and evaluation returns false or null.
		ServiceCaller<ScriptEngineFactory> sc = new ServiceCaller<ScriptEngineFactory>(getClass(),
				ScriptEngineFactory.class, "(engine.name=JavaScript)");
		boolean ret = sc.call(sef -> {
			try {
				// isValidName accepts identifiers or whitespace-only text; isNumerical accepts an
				// optional minus with hex, octal or decimal, e.g. "0x1F", "017" and "-12" match
				// but "08" does not.
				scriptEngine = sef.getScriptEngine();
				// Define functions to support evaluate expressions
				scriptEngine
						.eval("function isValidName(x) { return /(^[a-zA-Z_][a-zA-Z0-9_]*$)|(^\\s*$)/i.test(x); }");
				scriptEngine.eval("function isEmpty(x) { return /^\\s*$/i.test(x); }");
				scriptEngine.eval(
						"function isNumerical(x) { return /^-?(0x[0-9a-f]+|0[0-7]*|[1-9][0-9]*)$/i.test(x); }");
			} catch (ScriptException e) {
				// If defining the helpers fails, the engine is still kept, so later expressions
				// that call them fail.
				RTOSConfiguratorPlugin.logException(e,
						"Error occurred when executing the script to define functions");
			}
		});

		// False means the service could not be called at all.
		if (!ret) {
			RTOSConfiguratorPlugin.logError("Error occurred when calling ScriptEngineFactory service");
		}
	}

	/**
	 * Get the instance of ConstraintEvaluator
	 *
	 * @return the shared instance
	 */
	public static ConstraintEvaluator getInstance() {
		if (constraintEvInstance == null) {
			constraintEvInstance = new ConstraintEvaluator();
		}
		return constraintEvInstance;
	}

	/**
	 * Get the ids whose values occur more than once in the category
	 * 
	 * @param categoryId
	 * @return ids with duplicated values
	 */
	public Collection<String> getDuplicate(String categoryId) {
		Collection<String> result = new LinkedList<>();
		if (database.containsKey(categoryId)) {
			Map<String, String> category = database.get(categoryId);
			Collection<String> values = category.values();
			// Returns every key whose value occurs more than once, e.g. {A=1, B=1, C=2} gives A
			// and B; an unknown category gives an empty result.
			category.entrySet().stream().filter(i -> Collections.frequency(values, i.getValue()) > 1)
					.forEach(i -> result.add(i.getKey()));
		}
		return result;
	}

	/**
	 * Checks if is exist in the category.
	 *
	 * @param categoryId the category id
	 * @param value      the value
	 *
	 * @return true, if successful
	 */
	public boolean isExist(String categoryId, String value) {
		if (database.containsKey(categoryId)) {
			Map<String, String> category = database.get(categoryId);
			if (category.values().contains(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check whether the condition is satisfied
	 *
	 * @param expression
	 *            the expression to check
	 * @return true if the expression is true, false otherwise
	 */
	public boolean isSatisfied(String expression) {
		// A null expression counts as satisfied; a missing engine, a script error or a non-Boolean
		// result counts as not satisfied.
		if (expression == null) {
			return true;
		}
		if (scriptEngine != null) {
			try {
				// The expression is evaluated twice, so any side effects of the script run twice.
				if (!(scriptEngine.eval(replaceData(expression)) instanceof Boolean)) {
					return false;
				}
				return (Boolean) scriptEngine.eval(replaceData(expression));
			} catch (ScriptException e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Evaluate the expression
	 * 
	 * @param expression
	 *            the expression to evaluate
	 * @return evaluated data object
	 */
	public Object evaluate(String expression) {
		if (scriptEngine != null) {
			try {
				// Returns the engine's raw result; script errors are logged and give null.
				return scriptEngine.eval(replaceData(expression));
			} catch (ScriptException e) {
				RTOSConfiguratorPlugin.logException(e);
				return null;
			}
		}

		return null;
	}

	/**
	 * Get list data id
	 * 
	 * @param expression
	 *            the expression to get data
	 * @return list data id in expression
	 */
	public Collection<String> getDataId(String expression) {
		Collection<String> dataIdList = new LinkedList<>();
		if (expression == null) {
			return dataIdList;
		}
		// Ids are returned in order of appearance, duplicates included.
		Matcher matcher = token.matcher(expression);
		while (matcher.find()) {
			String id = matcher.group(1);
			dataIdList.add(id);
		}
		return dataIdList;
	}

	/**
	 * Replace the data in the expression
	 * 
	 * @param expression
	 *            the expression to replace data
	 * @return replaced expression
	 */
	public String replaceData(String expression) {
		if (expression == null){
			return null;
		}
		Matcher matcher = token.matcher(expression);
		while (matcher.find()) {
			String id = matcher.group(1);
			// Values are inserted verbatim, not quoted, and String.replace substitutes every
			// occurrence of that placeholder at once; unknown ids are logged and left in place.
			String replaceStr = getData(id);
			if (replaceStr != null) {
				expression = expression.replace(matcher.group(), replaceStr);
			} else {
				RTOSConfiguratorPlugin
						.log("ConditionEvaluation.java: Could not find the element " + id + " when replace");
			}
		}

		return expression;
	}

	/**
	 * Replace the data in the expression
	 *
	 * @param expression the expression
	 * @param id         the id
	 * @param value      the value
	 *
	 * @return the string
	 */
	public static String replaceData(String expression, String id, String value) {
		if (expression == null){
			return null;
		}
		Matcher matcher = token.matcher(expression);
		while (matcher.find()) {
			// Replaces only placeholders for the given id; others are left untouched.
			if (id.equals(matcher.group(1))) {
				expression = expression.replace(matcher.group(), value);
			}
		}
		return expression;
	}

	/**
	 * Add data to database
	 * 
	 * @param id
	 *            the data id
	 * @param value
	 *            the data value
	 */
	public void addData(String id, String value) {
		// Registers the shared default map on first use and again after cleanDatabase, which
		// removes it from the database.
		if (!database.containsKey(DEFAULT_CATEGORY_ID)) {
			database.put(DEFAULT_CATEGORY_ID, defaultCategory);
		}
		defaultCategory.put(id, value);
	}

	/**
	 * Add data to database
	 *
	 * @param categoryId the category id
	 * @param id         the data id
	 * @param value      the data value
	 */
	public void addData(String categoryId, String id, String value) {
		Map<String, String> category;
		if (database.containsKey(categoryId)) {
			category = database.get(categoryId);
		} else {
			category = new HashMap<>();
			database.put(categoryId, category);
		}
		// A later value for the same id replaces the earlier one.
		category.put(id, value);
	}

	/**
	 * Get data from database
	 *
	 * @param id the data id
	 *
	 * @return the data value, or null if not found
	 */
	public String getData(String id) {
		// Categories are searched in HashMap order, so if an id exists in several categories,
		// which value is returned is not defined.
		for (Map<String, String> category : database.values()) {
			if (category.containsKey(id)) {
				return category.get(id);
			}
		}
		return null;
	}

	/**
	 * Clean database.
	 */
	public void cleanDatabase() {
		// The default map is cleared as well, because clearing the database only drops its
		// reference while addData keeps writing to the same object.
		database.clear();
		defaultCategory.clear();
	}
}
