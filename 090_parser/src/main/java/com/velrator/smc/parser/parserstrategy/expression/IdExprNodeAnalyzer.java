/*
 * Turns an identifier node into an IdExpression that carries the token's value as its name and is
 * bound to the symbol table of the current template.
 */
package com.velrator.smc.parser.parserstrategy.expression;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class IdExprNodeAnalyzer extends SyntaxTreeExprAnalyzer {

	public IdExprNodeAnalyzer(ActionBuilder builder){
		super(builder);
	}
	
	@Override
	public boolean matchType(SyntaxTreeNode.ExpKind type) {
		if(type == SyntaxTreeNode.ExpKind.IdK){
			return true;
		}
		return false;
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		return new IdExpression(getTemplate().getSymbolTable(), tree.get_token().getValue());
	}

}
