/*
 * Appends the expression's value to the output when code is generated; a null value writes
 * nothing, so the output simply omits it.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.template.Template;

/** 
 * @brief This class for process <@ tagReplacement @> action.
 */
public class TagReplacementAction extends Action{
	private ValueExpression _value;
	
	public TagReplacementAction(Template template, ValueExpression value){
		super(template);
		_value = value;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		String value = _value.value();
		if(value != null){
			resultBuffer.append(value);
		}
		
	}
}
