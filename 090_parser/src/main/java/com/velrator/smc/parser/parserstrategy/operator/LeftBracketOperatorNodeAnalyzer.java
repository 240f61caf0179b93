/*
 * Builds a DereferenceValueExpression for an indexing node. The left child supplies the root, and
 * the bracketed child is added as the next path element, which is resolved through the template's
 * symbol table.
 */
package com.velrator.smc.parser.parserstrategy.operator;

import com.velrator.smc.parser.expression.CompositeValueExpression;
import com.velrator.smc.parser.expression.DereferenceValueExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.expression.LiteralExpression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

public class LeftBracketOperatorNodeAnalyzer extends SyntaxTreeOperatorAnalyzer {
	
	public LeftBracketOperatorNodeAnalyzer(ActionBuilder builder) {
		super(builder);
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		
		ValueExpression leftChild = (ValueExpression)genExp(tree.getChild(0));
		// Unlike the Dot analyzer, this one does not turn the index into a literal. So a[i] keeps
		// i as an expression to evaluate rather than the text "i".
		ValueExpression rightChild = (ValueExpression)genExp(tree.getChild(1));
		
		// If the left child already built a dereference, as a.b does, the index is appended to it,
		// so a.b[i] gives the single path ["a", "b", i].
		if(leftChild instanceof DereferenceValueExpression){
			((CompositeValueExpression)leftChild).append(rightChild);
		}else{
			// A bare id on the left becomes its literal name, so the root of a[i] is "a".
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
		if(type == TokenType.LeftBracket){
			return true;
		}else{
			return false;
		}
	}

}
