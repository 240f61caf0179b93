/*
 * Builds a DereferenceValueExpression for a Dot node. The name after the dot becomes a literal
 * key, and dotted chains collect into one path list that is resolved against the template's symbol
 * table.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.CompositeValueExpression;
import com.velrator.smc.parser.expression.DereferenceValueExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.expression.LiteralExpression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.ErrorReporter;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

public class DotOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public DotOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		
		ValueExpression leftChild = (ValueExpression)genExp(tree.getChild(0));
		ValueExpression rightChild = (ValueExpression) genExp(tree.getChild(1));
		
		// The member name is used as text and is not looked up, so an IdExpression b becomes
		// LiteralExpression "b". Any other right value is reported as an error but is still used
		// unchanged below.
		if(rightChild instanceof IdExpression){
			rightChild = new LiteralExpression(((IdExpression) rightChild).getName());
		}else{
			ErrorReporter.getInstance().printError("Cannot find expected id");
		}
		
		// Chains extend the existing path. For a.b.c the inner node yields Deref["a", "b"], and
		// "c" is appended to that same object.
		if(leftChild instanceof DereferenceValueExpression){
			((CompositeValueExpression)leftChild).append(rightChild);
		}else{
			// Only a bare id on the left is turned into a literal root name, and other values are
			// kept as they are.
			if(leftChild instanceof IdExpression){
				leftChild = new LiteralExpression(((IdExpression) leftChild).getName());
			}
			List<ValueExpression> values = new LinkedList<ValueExpression>();
			values.add(leftChild);
			values.add(rightChild);
			leftChild = new DereferenceValueExpression(this.getTemplate().getSymbolTable(), values);
		}
		return leftChild;
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.Dot){
			return true;
		}else{
			return false;
		}
	}

}
