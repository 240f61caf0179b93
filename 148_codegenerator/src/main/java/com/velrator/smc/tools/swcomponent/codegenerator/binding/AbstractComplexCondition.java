/*
 * Base for conditions configured from a parameter string: initialize hands the string to the
 * parseParameter hook, which ignores it by default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

public abstract class AbstractComplexCondition extends AbstractCondition implements IComplexCondition {

	private final static String keyValueSplitor = "/";

	@Override
	public void initialize(String parameter) {
		parseParameter(parameter);
	}

	protected void parseParameter(String parameter) {
		// do nothing
	}

	protected final ICondition parseSelectionCondition(String parameter) {
		if (parameter == null) {
			return null;
		}

		// Example: "opt/item" yields a selection condition, while null, "opt" or "a/b/c" yield
		// null.
		String[] attributes = parameter.split(keyValueSplitor);
		if (attributes.length != 2) {
			return null;
		}

		return new SelectionCondition(attributes[0], attributes[1]);
	}
}
