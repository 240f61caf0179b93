/*
 * Turns a Larger node into a LargerOperator over the value expressions built from child 0 (left)
 * and child 1 (right).
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.LargerOperator;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class LargerOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {

	public LargerOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		
		ValueExpression left = (ValueExpression)genExp(tree.getChild(0));
		ValueExpression right = (ValueExpression)genExp(tree.getChild(1));
		
		return new LargerOperator(left, right);
	}

	@Override
	public boolean matchType(TokenType type) {
		// This uses equals on the token type, so a null type throws NullPointerException here. The
		// == checks in the other analyzers return false instead.
		return type.equals(TokenType.Larger);
	}
	
}
