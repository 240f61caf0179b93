/*
 * Turns an Equal node into an EqualOperator that compares the value expressions built from its two
 * children, the left from child 0 and the right from child 1.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.EqualOperator;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class EqualOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public EqualOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {

		// The operands are cast to ValueExpression rather than converted to booleans, so a child
		// that builds another expression type throws ClassCastException.
		ValueExpression left = (ValueExpression)genExp(tree.getChild(0));
		ValueExpression right = (ValueExpression)genExp(tree.getChild(1));
		
		EqualOperator equal = new EqualOperator(left,right);
		
		return equal;
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.Equal){
			return true;
		}else{
			return false;
		}
	}

}
