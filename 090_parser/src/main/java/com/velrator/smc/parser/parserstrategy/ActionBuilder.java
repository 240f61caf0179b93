/*
 * Turns a parsed template's syntax tree into a list of Action objects. The constructor registers
 * three ordered lists of analyzer strategies (statements, operand expressions and operators), each
 * built with a reference to this builder. gen walks the root's sibling chain and hands each
 * statement node to the first statement analyzer whose matchType accepts its kind. Include
 * statements are inlined by parsing the named template and walking its tree the same way. genExp
 * dispatches expressions likewise, and convertToBoolenExpression adapts a value expression for use
 * as a condition.
 */
package com.velrator.smc.parser.parserstrategy;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.expression.BooleanExpression;
import com.velrator.smc.parser.expression.ExistExpression;
import com.velrator.smc.parser.expression.Expression;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.expression.CallExprNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.expression.ConstExprNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.expression.IdExprNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.expression.SyntaxTreeExprAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.AndOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.AssignOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.ConcatAssignOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.ConcatOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.DotOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.EqualOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.LargerOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.LeftBracketOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.LeftParenOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.NotEqualOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.NotOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.OrOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.SmallerOperatorNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.operator.SyntaxTreeOperatorAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.BuiltInFunctionStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.CommonStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.ForeachStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.GlobalStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.IfStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.InvokeStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.LiteralStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.LocalStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.ModuleStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.RegorStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.StyleStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.SyntaxTreeStmtAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.TagReplacementStmtNodeAnalyzer;
import com.velrator.smc.parser.parserstrategy.statement.UsercodeStmtNodeAnalyzer;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.parser.template.TemplateService;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public class ActionBuilder {
	/**
	 * Parser of the template passed to the constructor; gen() starts from its root node.
	 */
	private ParserStrategy _ps;
	private Template _template;

	Template get_template() {
		return _template;
	}
	
	/**
	 * genStmt and genExp search these front to back, so the first analyzer whose matchType accepts
	 * a kind wins. A new analyzer for a kind already covered takes effect only if it is placed
	 * earlier.
	 */
	private List<SyntaxTreeStmtAnalyzer> _stmtAnalyzerList;
	private List<SyntaxTreeExprAnalyzer> _exprAnalyzerList;
	/**
	 * Used only for OpK nodes, and matched on the node's token type rather than its expression
	 * kind.
	 */
	private List<SyntaxTreeOperatorAnalyzer> _opAnalyzerList;
	
	public ActionBuilder(Template tpl) {
		_template = tpl;
		_ps = tpl.getParser();
		_stmtAnalyzerList = new LinkedList<SyntaxTreeStmtAnalyzer>();
		_stmtAnalyzerList.add(new ForeachStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new GlobalStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new LocalStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new IfStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new InvokeStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new LiteralStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new ModuleStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new TagReplacementStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new BuiltInFunctionStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new CommonStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new UsercodeStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new RegorStmtNodeAnalyzer(this));
		_stmtAnalyzerList.add(new StyleStmtNodeAnalyzer(this));
		
		_exprAnalyzerList = new LinkedList<SyntaxTreeExprAnalyzer>();
		_exprAnalyzerList.add(new CallExprNodeAnalyzer(this));
		_exprAnalyzerList.add(new ConstExprNodeAnalyzer(this));
		_exprAnalyzerList.add(new IdExprNodeAnalyzer(this));
		
		_opAnalyzerList = new LinkedList<SyntaxTreeOperatorAnalyzer>();
		_opAnalyzerList.add(new AndOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new AssignOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new ConcatAssignOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new ConcatOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new DotOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new EqualOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new LargerOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new SmallerOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new LeftBracketOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new LeftParenOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new NotEqualOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new NotOperatorNodeAnalyzer(this));
		_opAnalyzerList.add(new OrOperatorNodeAnalyzer(this));
	}
	
	/**
	 * The list passed to extractModules already holds the actions spliced in from included
	 * templates, so their modules are collected in the same pass.
	 */
	public List<Action> gen()
	{
		List<Action> actionList = gen(_ps.getRootNode());
		//将模板标记匹配处理后，提取所有module name
		_template.extractModules(actionList);
		
		return actionList;
	}
	
	/**
	 * Walks a node and its siblings in order and does not visit children here. Unrecognised
	 * statements and stray expressions add nothing, while includes add the included actions
	 * directly. The result can therefore differ in length from the chain, and a null tree gives an
	 * empty list.
	 */
	List<Action> gen(SyntaxTreeNode tree)
	{
		List<Action> actionList = new LinkedList<Action>();
		while(tree!=null)
		{
			Action action = null;
			switch(tree.get_nodeKind())
			{
			case StmtK:
				// Includes write straight into actionList because one include can yield many
				// actions, which keep their source position.
				if (tree.get_stmtKind() == StmtKind.IncludeK)
				{
					genIncludeStmt(tree, actionList);
				}
				else
				{
					action = genStmt(tree);
				}
				break;
			case ExpK:
				// Reported and skipped; the walk continues with the next sibling.
				ErrorReporter.getInstance().printError("Expression should not appear in the topmost nodes");
				break;
			default:
				break;
			}
			
			if (action != null)
			{
				actionList.add(action);
			}
			
			// Advance along the sibling chain; for example, a root chain A→B→C yields the actions
			// for A, B and C in that order.
			tree = tree.get_sibling();
		}
		
		return actionList;
	}
	
	/**
	 * A token on the node itself names the template; otherwise the first child's token value is
	 * the path. If the current template has no project, or no stream comes back, the include is
	 * silently dropped.
	 */
	void genIncludeStmt(SyntaxTreeNode tree, List<Action> actionList)
	{
		InputStream included = null;
		if (tree.get_token() != null)//no param, the token itself names the template
		{
			if (_template.getProject() != null)
			{
				included = TemplateService.getTemplateStream(tree.get_token().getValue(), 
						_template.getProject());
			}
		}
		else
		{
			String path = tree.getChild(0).get_token().getValue();
			if (_template.getProject() != null)
			{
				included = TemplateService.getTemplateStream(path, _template.getProject());
			}
		}
		
		if (included != null)
		{
			// Parsed under the same project and walked with gen(tree), so includes nested inside
			// it are expanded recursively, but extractModules is not called for it separately.
			Template tmpTemplate = new Template(included, _template.getProject());
			List<Action> preActionList = gen(tmpTemplate.getParser().getRootNode());
			actionList.addAll(preActionList);
		}
	}
	
	Action genStmt(SyntaxTreeNode tree)
	{
		for(SyntaxTreeStmtAnalyzer analyzer : _stmtAnalyzerList)
		{
			if (analyzer.matchType(tree.get_stmtKind()))
			{
				return analyzer.buildAction(tree);
			}
		}
		
		// Counted as an error; returning null makes gen() skip the node.
		ErrorReporter.getInstance().printError("Unrecognized statement");
		
		return null;
	}
	
	/**
	 * Operator nodes are dispatched on token type and all other expressions on expression kind.
	 * Unlike genStmt, a node that no analyzer accepts returns null without reporting an error, so
	 * callers must handle null.
	 */
	Expression genExp(SyntaxTreeNode tree)
	{
		if (tree.get_expKind() == SyntaxTreeNode.ExpKind.OpK)
		{
			for (SyntaxTreeOperatorAnalyzer analyzer : _opAnalyzerList)
			{
				if (analyzer.matchType(tree.get_token().getType()))
				{
					return analyzer.buildExp(tree);
				}
			}
		}
		else
		{
			for(SyntaxTreeExprAnalyzer analyzer : _exprAnalyzerList)
			{
				if (analyzer.matchType(tree.get_expKind()))
				{
					return analyzer.buildExp(tree);
				}
			}
		}
		
		return null;
	}
	
	//将various exp转换成bool
	BooleanExpression convertToBoolenExpression(Expression exp)
	{
		// Boolean expressions pass through unchanged, and a value expression is wrapped in
		// ExistExpression so a plain value can serve as a condition. Any other expression type, or
		// null, yields null.
		if (exp instanceof BooleanExpression)
		{
			return (BooleanExpression)exp;
		}
		else if (exp instanceof ValueExpression)
		{
			return new ExistExpression((ValueExpression)exp);
		}
		
		return null;
	}
}
