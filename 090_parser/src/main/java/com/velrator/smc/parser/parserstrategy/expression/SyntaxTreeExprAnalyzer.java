/*
 * Contract for expression analyzers: matchType says whether an analyzer handles a given expression
 * kind, and buildExp turns a node of that kind into an Expression.
 */
package com.velrator.smc.parser.parserstrategy.expression;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNodeAnalyzer;

public abstract class SyntaxTreeExprAnalyzer extends SyntaxTreeNodeAnalyzer {

  protected SyntaxTreeExprAnalyzer(ActionBuilder builder){
  	super(builder);
  }
	
  public abstract Expression buildExp(SyntaxTreeNode tree);	
	public abstract boolean matchType(SyntaxTreeNode.ExpKind type);
}
