/*
 * Claims Assign tokens so that an '=' node is recognised, but builds no expression from it. It
 * reports the construct as unsupported and returns null.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.ErrorReporter;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

public class AssignOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public AssignOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		// Neither child is visited, and the caller receives null, so it has no expression for this
		// node.
		ErrorReporter.getInstance().printError("'=' expression is not supported");
		return null;
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.Assign){
			return true;
		}else{
			return false;
		}
	}

}
