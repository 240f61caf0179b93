/*
 * Joins the values of its parts and always counts as existing. StringBuilder.append writes a null
 * part as the text "null", whereas ConcatValueExpression skips it.
 */
package com.velrator.smc.parser.expression;

import java.util.List;

public class StringExpression implements ValueExpression {
    private List<ValueExpression> _expressions;
	public StringExpression(List<ValueExpression> expressions) {
		this._expressions = expressions;
	}

	@Override
	public boolean exist() {
		return true;
	}

	@Override
	public String value() {
        StringBuilder result = new StringBuilder();
        for(ValueExpression ve : _expressions){
            result.append(ve.value());
        }
        return result.toString();
	}

}
