/*
 * Adds a parameter hook: initialize passes the string to parseParameter, which subclasses
 * override.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public abstract class AbstractComplexCondition extends AbstractCondition implements IComplexCondition {
	private static final String keyValueSplitor = "/";

	public void initialize(String parameter) {
		parseParameter(parameter);
	}

	protected void parseParameter(String parameter) {

	}

	protected final ICondition parseSelectionCondition(String selectionString) {
		if (selectionString == null) {
			return null;
		}

		String[] tokens = selectionString.split(keyValueSplitor);
		// For example "a/b" gives SelectionCondition("a", "b"), while "a" or "a/b/c" gives null.
		if (tokens.length != 2) {
			return null;
		}

		return new SelectionCondition(tokens[0], tokens[1]);
	}
}
