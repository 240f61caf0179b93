/*
 * Handles a parenthesised group. The paren adds no expression of its own and yields whatever its
 * single child builds, so grouping only affects the shape of the tree.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class LeftParenOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public LeftParenOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		// Only child 0 is read.
		return genExp(tree.getChild(0));
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.LeftParen){
			return true;
		}else{
			return false;
		}
	}

}
