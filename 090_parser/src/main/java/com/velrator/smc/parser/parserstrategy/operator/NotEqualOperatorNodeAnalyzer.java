/*
 * Turns a NotEqual node into a NotEqualOperator that compares the value expressions built from its
 * two children, the left from child 0 and the right from child 1.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.NotEqualOperator;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class NotEqualOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public NotEqualOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		
		// The operands are cast to ValueExpression rather than converted to booleans, so a child
		// that builds another expression type throws ClassCastException.
		ValueExpression left = (ValueExpression)genExp(tree.getChild(0));
		ValueExpression right = (ValueExpression)genExp(tree.getChild(1));
		
		NotEqualOperator notEqual = new NotEqualOperator(left,right);
		
		return notEqual;
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.NotEqual){
			return true;
		}else{
			return false;
		}
	}

}
