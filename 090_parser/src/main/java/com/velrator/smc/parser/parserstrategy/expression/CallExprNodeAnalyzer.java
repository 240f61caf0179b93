/*
 * Builds a call expression from a call node whose first child is the callee and whose optional
 * second child heads a sibling chain of arguments.
 */
package com.velrator.smc.parser.parserstrategy.expression;

import com.velrator.smc.parser.expression.CallExpression;
import com.velrator.smc.parser.expression.CompositeValueExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.expression.LiteralExpression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.ErrorReporter;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

public class CallExprNodeAnalyzer extends SyntaxTreeExprAnalyzer {

  public CallExprNodeAnalyzer(ActionBuilder builder){
  	super(builder);
  }
	@Override
	public boolean matchType(SyntaxTreeNode.ExpKind type) {
		if(type == SyntaxTreeNode.ExpKind.CallK){
			return true;
		}
		return false;
	}
	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		// Stays null, not an empty list, when the node has no second child, so a call without
		// arguments passes null to CallExpression.
		List<ValueExpression> arguments = null;
		if( tree.getChildListSize() > 1 ){
    	arguments = new LinkedList<ValueExpression>();
    	SyntaxTreeNode argument = tree.getChild(1);
    	while(argument != null){
    	  // Each argument must build to a ValueExpression, or the cast throws ClassCastException.
    	  arguments.add((ValueExpression)genExp(argument));
    		argument = argument.get_sibling();
    	}
    }
		Expression leftChild = genExp(tree.getChild(0));
    String functionName = null;
    // For a composite callee, the piece returned by removeTail supplies the name, and the call is
    // appended back onto the composite, which is returned in place of a bare call.
    if(leftChild instanceof CompositeValueExpression){
    	ValueExpression id = ((CompositeValueExpression)leftChild).removeTail();
      if(id instanceof IdExpression){
    	  functionName = ((IdExpression)id).getName();
      }
      else if(id instanceof LiteralExpression){
      	functionName = id.value();
      }
      else{
      	ErrorReporter.getInstance().printError("Cannot find call name" );
      }
      ((CompositeValueExpression)leftChild).append(new CallExpression(getTemplate(), functionName, arguments));
      return leftChild;
    }
    else if(leftChild instanceof IdExpression){
    	functionName = ((IdExpression)leftChild).getName();
    }
    else{
    	// When no name is found the error is reported, and a call with a null name is still
    	// returned.
    	ErrorReporter.getInstance().printError("Cannot find call name" );
    }
    return new CallExpression(getTemplate(), functionName, arguments);
	}
}
