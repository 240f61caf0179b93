/*
 * Combines two boolean expressions with short-circuit ||, evaluating the right side only when the
 * left is false, and is true when either holds.
 */
package com.velrator.smc.parser.expression;

/**
 * @brief This class for process <@if ... or ... @>.
 */
public class OrOperator  implements BooleanExpression{
	private BooleanExpression _leftSubExpression;
	private BooleanExpression _rightSubExpression;
	
	public OrOperator(BooleanExpression leftSubExpression, BooleanExpression rightSubExpression){
		this._leftSubExpression = leftSubExpression;
		this._rightSubExpression = rightSubExpression;
	}
	@Override
	public boolean isTrue() {
		if(_leftSubExpression.isTrue() || _rightSubExpression.isTrue()){
			return true;
		}
		return false;
	}

}
