/*
 * True only when both sides exist and their strings are equal. A missing side makes it false, and
 * NotEqualOperator is also false in that case, so the two are not strict opposites.
 */
package com.velrator.smc.parser.expression;

/**
 * @brief This class for process <@if ... equal ...@> expession.
 */
public class EqualOperator implements BooleanExpression {
	private ValueExpression _leftSubExpression;
	private ValueExpression _rightSubExpression;
	
	public EqualOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression){
		this._leftSubExpression = leftSubExpression;
		this._rightSubExpression =rightSubExpression;
	}

	@Override
	public boolean isTrue() {		
		if(_leftSubExpression.exist() && _rightSubExpression.exist()){
			return _leftSubExpression.value().equals(_rightSubExpression.value());	
		}	
		
		return false;
	}

}
