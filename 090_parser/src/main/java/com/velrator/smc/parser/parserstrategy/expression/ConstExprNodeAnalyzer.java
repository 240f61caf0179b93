/*
 * Turns a constant node into an expression: numbers become literals, and string constants are
 * parsed again as templates so that embedded tag replacements become expressions. Any other token
 * type yields null.
 */
package com.velrator.smc.parser.parserstrategy.expression;

import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.LiteralExpression;
import com.velrator.smc.parser.expression.StringExpression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.ParserStrategy;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.parser.tokenstrategy.TokenType;

import java.util.LinkedList;
import java.util.List;

public class ConstExprNodeAnalyzer extends SyntaxTreeExprAnalyzer {

	public ConstExprNodeAnalyzer(ActionBuilder builder){
		super(builder);
  }
	
	@Override
	public boolean matchType(SyntaxTreeNode.ExpKind type) {
		if(type == SyntaxTreeNode.ExpKind.ConstK){
			return true;
		}
		return false;
	}

	@Override
	public Expression buildExp(SyntaxTreeNode tree) {
		if(tree.get_token().getType() == TokenType.Num){
      LiteralExpression literal = new LiteralExpression(tree.get_token().getValue());
      return literal;
    }
    else if(tree.get_token().getType() == TokenType.String){
    	// The string text is parsed as a new template in the same project; parse must run before
    	// getRootNode, which returns a sibling chain of text and tag pieces.
    	Template tpl = new Template(tree.get_token().getValue().toCharArray(),getTemplate().getProject());
    	ParserStrategy parser = tpl.getParser();
    	parser.parse(); 
    	SyntaxTreeNode strings = parser.getRootNode();
    	// A single piece is returned unwrapped: a tag gives the expression of its first child,
    	// plain text gives a literal.
    	if(strings.get_sibling() == null){
          if(strings.get_stmtKind() == StmtKind.TagReplacementK){
        	  return genExp(strings.getChild(0));
          }
    	  return new LiteralExpression(strings.get_token().getValue());
    	}
		  // Several pieces keep their order, so text, tag, text becomes a StringExpression of a
		  // literal, the tag's expression and a literal.
		  List<ValueExpression> values = new LinkedList<ValueExpression>();
    	while(strings != null){
    	  if(strings.get_stmtKind() == StmtKind.TagReplacementK){
    	  	values.add((ValueExpression)genExp(strings.getChild(0)));
    	  }
    	  else{
    	  	values.add(new LiteralExpression(strings.get_token().getValue()));
    	  }
    		strings = strings.get_sibling();
    	}
    	return new StringExpression(values);
    }
		return null;
	}
}
