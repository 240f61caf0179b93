/*
 * Base for the operator analyzers. Every concrete subclass must supply matchType, which tests a
 * TokenType, and buildExp, which turns a syntax tree node of that type into an Expression.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNodeAnalyzer;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public abstract class SyntaxTreeOperatorAnalyzer  extends SyntaxTreeNodeAnalyzer {
	
	public SyntaxTreeOperatorAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	public abstract Expression buildExp(SyntaxTreeNode tree );
	
	public abstract boolean matchType(TokenType type);

}
