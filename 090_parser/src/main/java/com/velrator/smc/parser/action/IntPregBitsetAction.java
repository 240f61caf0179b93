/*
 * Defines a built-in function action whose function table is null and whose genCode writes
 * nothing, so generateCode only evaluates the value with a null table installed.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

public class IntPregBitsetAction extends BuiltInFunctionAction {

	public IntPregBitsetAction(Template template, ValueExpression value) {
		super(template, value);
	}

	@Override
	protected TagDictionary createFunctionTable() {
		return null;
	}

	@Override
	protected void genCode(StringBuilder resultBuffer) {

	}
}
