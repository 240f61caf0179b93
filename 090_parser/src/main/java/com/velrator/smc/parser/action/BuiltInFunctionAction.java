/*
 * Runs a value expression while a subclass-supplied function table is installed as the symbol
 * table's built-in function tag, then lets the subclass emit code, and finally puts the previous
 * table back. generateCode is final, so every subclass keeps this install, evaluate, generate,
 * restore order.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.tagstrategy.TagStrategy;
import com.velrator.smc.parser.template.Template;

public abstract class BuiltInFunctionAction extends Action {

	private ValueExpression _value;

	protected BuiltInFunctionAction(Template template, ValueExpression value) {
		super(template);
		this._value = value;
	}

	@Override
	public final void generateCode(StringBuilder resultBuffer) {
		TagDictionary builtInFunctionTable = createFunctionTable();
		TagStrategy symTbl = _template.getSymbolTable();
		TagDictionary oldBuildInFunctionTable = symTbl
				.getBuildInFunctionTag();
		symTbl.setBuildInFunctionTag(builtInFunctionTable);
		// The returned string is not used; only the evaluation itself matters, and it runs with
		// the temporary table in place.
		_value.value();
		genCode(resultBuffer);
		// The previous table is put back only after genCode returns normally.
		symTbl.setBuildInFunctionTag(oldBuildInFunctionTable);
	}

	protected abstract void genCode(StringBuilder resultBuffer);

	public void setValueExpression(ValueExpression value) {
		this._value = value;
	}

	protected abstract TagDictionary createFunctionTable();
}
