/*
 * Base for analyzers that turn syntax tree nodes into actions or expressions; every helper
 * forwards to the ActionBuilder given at construction, letting subclasses recurse into sub-nodes
 * and reach the current template through that builder.
 */
package com.velrator.smc.parser.parserstrategy;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.expression.BooleanExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.template.Template;

import java.util.List;

public abstract class SyntaxTreeNodeAnalyzer {
  private ActionBuilder _builder;
  protected SyntaxTreeNodeAnalyzer(ActionBuilder builder){
  	_builder = builder;
  }
  protected List<Action> gen(SyntaxTreeNode tree){
    return _builder.gen(tree);
  }
  protected Expression genExp(SyntaxTreeNode tree){
  	return _builder.genExp(tree);
  }
  protected Template getTemplate(){
  	return _builder.get_template();
  }
  protected BooleanExpression convertToBoolenExpression(Expression exp){
  	return _builder.convertToBoolenExpression(exp);
  }
}
