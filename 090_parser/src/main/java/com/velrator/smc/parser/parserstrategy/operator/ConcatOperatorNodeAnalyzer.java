/*
 * Builds a ConcatValueExpression from a Concat node and folds chained concatenations into one flat
 * list of parts instead of nesting them.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.CompositeValueExpression;
import com.velrator.smc.parser.expression.ConcatValueExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

public class ConcatOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public ConcatOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {

		// Both children are cast to ValueExpression, so a child that builds any other expression
		// type throws ClassCastException here.
		ValueExpression leftChild = (ValueExpression)genExp(tree.getChild(0));
		ValueExpression rightChild = (ValueExpression)genExp(tree.getChild(1));
		
		// Chains flatten here. If the left child already built Concat[a, b], the right value c is
		// appended to that same object, giving Concat[a, b, c] rather than a nested concat.
		if(leftChild instanceof ConcatValueExpression){
			((CompositeValueExpression)leftChild).append(rightChild);
		}else{
			// Any other left value starts a new two-part list, left first, which keeps the source
			// order.
			List<ValueExpression> values = new LinkedList<ValueExpression>();
			values.add(leftChild);
			values.add(rightChild);
			leftChild = new ConcatValueExpression(values);
		}
		return leftChild;
		 
	}

	@Override
	public boolean matchType(TokenType type) {
		if(type == TokenType.Concat){
			return true;
		}else{
			return false;
		}
	}

}
