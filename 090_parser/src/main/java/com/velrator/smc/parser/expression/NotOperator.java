package com.velrator.smc.parser.expression;

/**
 * @brief This class for process <@if not @> expession.
 */
public class NotOperator implements BooleanExpression{
	private BooleanExpression _subExpression;
	
	public NotOperator(BooleanExpression subExpression){
		this._subExpression = subExpression;
	}
	
	/**
	 * Negates the whole condition, so "not (a equal b)" is true when a is missing.
	 */
	@Override
	public boolean isTrue() {
		return !_subExpression.isTrue();
	}
}
