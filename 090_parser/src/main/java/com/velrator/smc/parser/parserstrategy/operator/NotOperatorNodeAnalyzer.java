/*
 * Turns a Not node into a NotOperator over its single operand. The operand is built from child 0
 * and passed through convertToBoolenExpression, the same step the And and Or analyzers apply to
 * their operands.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.BooleanExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.NotOperator;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class NotOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {

	public NotOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		
		// This is a unary node, so only child 0 is read.
		BooleanExpression sub = convertToBoolenExpression(genExp(tree.getChild(0)));

		NotOperator not = new NotOperator(sub);
		
		return not;
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.Not){
			return true;
		}else{
			return false;
		}
	}

}
