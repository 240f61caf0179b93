package com.velrator.smc.parser.expression;

/**
 * @brief This class for process <@if ...> ... expession. interface BooleanExpression
 */
public interface BooleanExpression extends Expression {
	/**
	 * Evaluated on every call. The shown operators cache no result.
	 */
	public boolean isTrue();
	
}
