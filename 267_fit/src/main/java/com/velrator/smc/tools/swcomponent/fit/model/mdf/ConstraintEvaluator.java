package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.fit.Activator;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;
import javax.script.ScriptException;

import org.eclipse.core.runtime.ServiceCaller;

/**
 * Simple class to help with the evaluation of the 'contraint' XML tags
 * <p>
 * To use
 * <ol>
 * <li>Get the instance of this class with <code>getInstance</code></li>
 * <li>Use the <code>evaluate</code> method (which returns an object). This
 * method will give you the value.</li>
 * <li>Use the <code>isSatisfied</code> method (which returns a boolean) to
 * verify that the expression is true.</li>
 * </ol>
 * </p>
 * 
 *
 */
public class ConstraintEvaluator {
	private ScriptEngine scriptEngine;
	private static volatile ConstraintEvaluator constraintEvInstance;

	/**
	 * Constructor
	 */
	private ConstraintEvaluator() {
		ServiceCaller<ScriptEngineFactory> sc = new ServiceCaller<ScriptEngineFactory>(
				getClass(), ScriptEngineFactory.class,
				"(engine.name=JavaScript)"); //$NON-NLS-1$
		boolean ret = sc.call(sef -> {
			try {
				scriptEngine = sef.getScriptEngine();
				
				// The following 4 functions need to be defined in the script engine's scope
				// so that these capabilities can be used for filters:
				scriptEngine.eval(
						"function testExists(x) { " + //$NON-NLS-1$
							"return ! /^\\$\\{.*\\}$/.test(x); " + //$NON-NLS-1$
						"}"); //$NON-NLS-1$
				scriptEngine.eval(
						"function testInteger(x) { " + //$NON-NLS-1$
							"return /^-?(0x[0-9a-f]+|0[0-7]*|[1-9][0-9]*)(u|l|ll|ul|lu|ull|llu)?$/i" + //$NON-NLS-1$
								".test(x); " + //$NON-NLS-1$
						"}"); //$NON-NLS-1$
				scriptEngine.eval(
						"function testSymbol(x) { " + //$NON-NLS-1$
							"return /^[a-z_]\\w*$/i" + //$NON-NLS-1$
							".test(x); " + //$NON-NLS-1$
						"}"); //$NON-NLS-1$
				scriptEngine.eval(
						"function testHexInteger(x) { " + //$NON-NLS-1$
							"return /^-?(0x[0-9a-f]+)(u|l|ll|ul|lu|ull|llu)?$/i" //$NON-NLS-1$ 
							+ ".test(x); " + //$NON-NLS-1$
						"}"); //$NON-NLS-1$
			} catch (ScriptException e) {
				Activator.logException(e,
						"Error occurred when executing the script to define test functions"); //$NON-NLS-1$
			}
		});
		if (!ret) {
			Activator
					.logError("Error occurred when calling ScriptEngineFactory service"); //$NON-NLS-1$
		}
	}

	/**
	 * Get an instance of constraint evaluator.
	 * <b>NOTE:</b> this object may be shared among threads
	 * 
	 * @return the instance
	 */
	public static synchronized ConstraintEvaluator getInstance() {
		if (null == constraintEvInstance) {
			constraintEvInstance = new ConstraintEvaluator();
		}
		return constraintEvInstance;
	}

	/**
	 * Test whether the expression is satisfied
	 * 
	 * @param constraint
	 *            Expression to evaluate
	 * @return true if the expression was evaluated to be satisfied, false
	 *         otherwise
	 */
	public boolean isSatisfied(String constraint) {
		if (scriptEngine != null) {
			try {
				if (scriptEngine.eval(constraint) instanceof Boolean) {
					return (Boolean) scriptEngine.eval(constraint);
				}
			} catch (ScriptException e) {
				Activator.logException(e);
				// Fall through
			}
		}
		return false;
	}

	/**
	 * Evaluate the {@code expression}
	 * 
	 * @param expression
	 *            the expression string to be evaluated
	 * @return the evaluated value
	 */
	public Object evaluate(String expression) {
		if (scriptEngine != null) {
			try {
				return scriptEngine.eval(expression);
			} catch (ScriptException e) {
				Activator.logException(e);
				// Fall through
			}
		}
		return null;
	}

}
