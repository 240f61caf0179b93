/*
 * True only when both sides exist and their strings differ; when either side is missing it is
 * false, just like EqualOperator.
 */
package com.velrator.smc.parser.expression;

public class NotEqualOperator implements BooleanExpression{
	private ValueExpression _leftSubExpression;
	private ValueExpression _rightSubExpression;
	
	public NotEqualOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression){
		this._leftSubExpression = leftSubExpression;
		this._rightSubExpression =rightSubExpression;
	}

	@Override
	public boolean isTrue() {		
		if(_leftSubExpression.exist() && _rightSubExpression.exist()){
			return !(_leftSubExpression.value().equals(_rightSubExpression.value()));	
		}	
		
		return false;
	}
}
