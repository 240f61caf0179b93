/*
 * Holds a fixed string that always counts as existing and is returned unchanged.
 */
package com.velrator.smc.parser.expression;

/**
 * @brief This class for process LiteralExpression.
 */
public class LiteralExpression implements ValueExpression {
	private  String _value;

	public LiteralExpression(String value){
		this._value = value;
	}
	
	@Override
	public boolean exist() {
		return true;
	}

	@Override
	public String value() {
		return _value;
	}
}
