/*
 * Base for expressions built from an ordered list of sub-expressions that append and removeTail
 * change in place; removeTail on an empty list throws IndexOutOfBoundsException.
 */
package com.velrator.smc.parser.expression;

import java.util.List;

/**
 * @brief This class for process the group of ValueExpression
 */
public abstract class CompositeValueExpression implements ValueExpression {
	protected List<ValueExpression> _expressions;
	public CompositeValueExpression(List<ValueExpression> expressions){
		this._expressions = expressions;
	}
	
	@Override
	abstract public boolean exist();
	
	@Override
	abstract public String value();
	
	public ValueExpression removeTail() {
		return _expressions.remove(_expressions.size() - 1);
	}
	
	public void append(ValueExpression v){
		_expressions.add(v);
	}
}
