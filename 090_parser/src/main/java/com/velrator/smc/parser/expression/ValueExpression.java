package com.velrator.smc.parser.expression;

/**
 * @brief This class for process expession. interface ValueExpression.
 */
public interface ValueExpression extends Expression {
	/**
	 * value() may return null, and exist() tells whether it is meaningful.
	 */
	public boolean exist();
	public String value();
}
