/*
 * Concatenates the values of its parts and skips nulls, so "a", null, "b" give "ab". It exists
 * only when every part exists, and an empty list gives "" and counts as existing.
 */
package com.velrator.smc.parser.expression;

import java.util.List;

/**
 * @brief This class for process the concatValueExpression.
 */
public class ConcatValueExpression extends CompositeValueExpression {

	public ConcatValueExpression(List<ValueExpression> expressions) {
		super(expressions);
	}

	@Override
	public String value() {
		StringBuilder builderBuffer = new StringBuilder();
		
		for(ValueExpression valueExpression: _expressions){
			String value = valueExpression.value();
			if(value != null){
				builderBuffer.append(value);
			}
		}
		return builderBuffer.toString();
	}

	@Override
	public boolean exist() {
		for(ValueExpression valueExpression: _expressions){
			if(!valueExpression.exist()){
				return false;
			}
		}
		
		return true;
	}
}
