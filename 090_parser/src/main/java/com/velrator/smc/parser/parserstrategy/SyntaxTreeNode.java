/*
 * Represents one parse tree node, either a statement or an expression, carrying its token, source
 * line, an ordered list of children and a link to the next node in the same sequence. Sequences
 * such as statement lists or call arguments are chains through the sibling link, while children
 * hold sub-parts, so a walker must follow both.
 */
package com.velrator.smc.parser.parserstrategy;

import com.velrator.smc.parser.tokenstrategy.Token;

import java.util.ArrayList;
import java.util.List;

public class SyntaxTreeNode {
  public enum NodeKind{
  	StmtK, ExpK
  }
  public enum ExpKind{
  	OpK, ConstK, IdK, CallK
  }
  private SyntaxTreeNode _sibling;
  public SyntaxTreeNode get_sibling() {
  	return _sibling;
  }

  public void set_sibling(SyntaxTreeNode _sibling) {
  	this._sibling = _sibling;
  }

	/**
	 * Children keep insertion order; getChild indexes this list, so an index outside 0..size-1
	 * throws IndexOutOfBoundsException.
	 */
	private List<SyntaxTreeNode> _child = new ArrayList<SyntaxTreeNode>();
	{
		_sibling = null;
	}
	private int _lineNo = 0;
	private Token _token;
	private NodeKind _nodeKind;
	private StmtKind _stmtKind;
	private ExpKind _expKind;
	
	public Token get_token() {
  	return _token;
  }

  public void set_token(Token _token) {
  	this._token = _token;
  }
	public void addChild(SyntaxTreeNode t){
		_child.add(t);
	}
	public int getChildListSize(){
	  return _child.size();
	}
	public SyntaxTreeNode getChild(int index){
		return _child.get(index);
	}
	public int get_lineNo() {
  	return _lineNo;
  }
  public void set_lineNo(int _lineNo) {
  	this._lineNo = _lineNo;
  }
	public NodeKind get_nodeKind() {
  	return _nodeKind;
  }
  public void set_nodeKind(NodeKind _nodeKind) {
  	this._nodeKind = _nodeKind;
  }
  public StmtKind get_stmtKind() {
  	return _stmtKind;
  }
  public void set_stmtKind(StmtKind _stmtKind) {
  	this._stmtKind = _stmtKind;
  }
  public ExpKind get_expKind() {
  	return _expKind;
  }
  public void set_expKind(ExpKind _exnKind) {
  	this._expKind = _exnKind;
  }
  
  /**
   * Only the statement kind is set here, so get_expKind stays null, and the token is left for the
   * caller to set; newExpNode mirrors this for expressions.
   */
  public static SyntaxTreeNode newStmtNode(StmtKind kind, int lineNo){
  	SyntaxTreeNode node = new SyntaxTreeNode();
  	node.set_nodeKind(NodeKind.StmtK);
  	node.set_stmtKind(kind);
  	node.set_lineNo(lineNo);
  	return node;
  }
  
  public static SyntaxTreeNode newExpNode(ExpKind kind, int lineNo){
  	SyntaxTreeNode node = new SyntaxTreeNode();
  	node.set_nodeKind(NodeKind.ExpK);
  	node.set_expKind(kind);
  	node.set_lineNo(lineNo);
  	return node;
  }
}
