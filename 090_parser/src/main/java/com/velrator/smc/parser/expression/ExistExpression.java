package com.velrator.smc.parser.expression;

/**
 * @brief This class for process exists like <@if exists(function) abc @>.
 */
public class ExistExpression implements BooleanExpression  {
	private ValueExpression _value;
	
	public  ExistExpression(ValueExpression value){
		this._value = value;
	}
	/**
	 * For a call this checks only that the function is defined.
	 */
	@Override
	public boolean isTrue() {
		return _value.exist();
	}
}
