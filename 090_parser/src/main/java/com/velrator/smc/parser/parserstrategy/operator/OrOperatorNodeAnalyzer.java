/*
 * Turns an Or node into an OrOperator. Both children are built into expressions and passed through
 * convertToBoolenExpression, then combined, so the operand subtrees are built before the operator
 * node is.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.BooleanExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.OrOperator;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class OrOperatorNodeAnalyzer  extends SyntaxTreeOperatorAnalyzer {

	public OrOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		// Child 0 is the left operand and child 1 the right operand, and the left one is built
		// first.
		BooleanExpression left = convertToBoolenExpression(genExp(tree.getChild(0)));
		BooleanExpression right = convertToBoolenExpression(genExp(tree.getChild(1)));
		
		OrOperator or = new OrOperator(left,right);
		
		return or;
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.Or){
			return true;
		}else{
			return false;
		}
	}
	
}
