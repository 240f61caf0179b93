/*
 * Compares two existing values as integers, so "10" > "9" holds even though string order would say
 * otherwise. A missing side gives false, and a non-numeric value makes Integer.parseInt throw
 * NumberFormatException.
 */
package com.velrator.smc.parser.expression;

public class LargerOperator implements BooleanExpression {
    
    private ValueExpression leftSubExpression;
    private ValueExpression rightSubExpression;

	public LargerOperator(ValueExpression leftSubExpression, ValueExpression rightSubExpression) {
		this.leftSubExpression = leftSubExpression;
		this.rightSubExpression = rightSubExpression;
	}

	@Override
	public boolean isTrue() {
		if(leftSubExpression.exist() && rightSubExpression.exist()){
			if(Integer.parseInt(leftSubExpression.value()) > Integer.parseInt(rightSubExpression.value())){
				return true;
			}
			return false;
		}	
		
		return false;	
	}

}
