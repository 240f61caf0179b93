/*
 * Prints a syntax tree to standard output as indented text, mostly one line per node. print walks
 * a sibling chain in a loop and recurses into each node's children, so recursion depth sets the
 * indentation. The indent counter is an instance field shared by all nested calls: each call adds
 * two spaces on entry and removes them on exit, so it is back to its starting value when a call
 * completes. Unrecognised node or expression kinds go to ErrorReporter instead of being printed.
 */
package com.velrator.smc.parser.parserstrategy;

import com.velrator.smc.parser.tokenstrategy.Token;

public class PrintSyntaxTree {
	/**
	 * Current number of leading spaces; it grows by SPACE per nesting level, so a root chain
	 * prints at 2 spaces, its children at 4 and grandchildren at 6.
	 */
	private int _indentNo = 0 ;
	private final int SPACE = 2;
	/**
	 * Prints tree and every node reachable through its siblings and children; a null argument
	 * prints nothing and leaves the indent unchanged.
	 */
	public void print(SyntaxTreeNode tree){
		indent();
		while(tree != null){
			printSpace();
			// Statement kinds are matched with equals, which StmtKind does not override, so this
			// is an identity check and a node's kind must be one of the shared StmtKind constants
			// to get its label.
			if(tree.get_nodeKind() == SyntaxTreeNode.NodeKind.StmtK){
				StmtKind tmpKind = tree.get_stmtKind();
				if(tmpKind.equals(StmtKind.IfK)){
					System.out.println("if");
				}
				else if(tmpKind.equals(StmtKind.GlobalK)){
				  // The second printSpace repeats the full indent between the label and the token
				  // type on the same line, so at 2 spaces the output is '  global assignment
				  // <type>'.
				  System.out.print("global assignment");
				  if(tree.get_token() != null){
					  printSpace();
					  System.out.printf("%s\n",tree.get_token().getType());
				  }
				  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.LocalK)){
					System.out.print("local assignment");
					  if(tree.get_token() != null){
						  printSpace();
						  System.out.printf("%s\n",tree.get_token().getType());
					  }
					  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.InvokeK)){
					// Invoke, module and literal nodes print the token value with no null check,
					// so they need a token set.
					System.out.printf("invoke %s\n",tree.get_token().getValue());
				}
				else if(tmpKind.equals(StmtKind.ModuleK)){
					System.out.printf("module  %s\n",tree.get_token().getValue());
				}
				else if(tmpKind.equals(StmtKind.IncludeK)){
					System.out.println("include");
					  if(tree.get_token() != null){
						  printSpace();
						  // Here the template path goes on its own line below 'include', indented
						  // and then shifted two more spaces.
						  System.out.printf("  compiler template path: [[%s]]\n",tree.get_token().getValue());
					  }	
				}
				else if(tmpKind.equals(StmtKind.ForeachK)){
					System.out.printf("foreach");
					  if(tree.get_token() != null){
						  printSpace();
						  System.out.printf("%s\n",tree.get_token().getValue());
					  }
					  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.LiteralK)){
					System.out.printf("literal [[%s]]\n",tree.get_token().getValue());
				}
				else if(tmpKind.equals(StmtKind.TagReplacementK)){
					System.out.println("tag");
				}
				else if(tmpKind.equals(StmtKind.RegorK)){
					System.out.println("regor");
				}
				else if(tmpKind.equals(StmtKind.CommonK)){
					System.out.print("common");
					  if(tree.get_token() != null){
						  printSpace();
						  System.out.printf("%s\n",tree.get_token().getValue());
					  }
					  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.UsercodeK)){
					System.out.print("usercode");
					  if(tree.get_token() != null){
						  printSpace();
						  System.out.printf("%s\n",tree.get_token().getValue());
					  }				
					  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.SubcodeK)){
					System.out.print("subcode");
					  if(tree.get_token() != null){
						  printSpace();
						  System.out.printf("%s\n",tree.get_token().getValue());
					  }				
					  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.StyleK)){
					System.out.print("style");
					  if(tree.get_token() != null){
						  printSpace();
						  System.out.printf("%s\n",tree.get_token().getValue());
					  }				
					  else{ System.out.println(); }
				}
				else if(tmpKind.equals(StmtKind.RegsetNameK)){
					System.out.println("regsetname");
				}
				else if(tmpKind.equals(StmtKind.RegNameK)){
					System.out.println("regname");
				}
				else if(tmpKind.equals(StmtKind.RegValueK)){
					System.out.println("regvalue");
				}
				else if(tmpKind.equals(StmtKind.RegDefineK)){
					System.out.println("regdefine");
				}
				else if(tmpKind.equals(StmtKind.RegBitsetK)){
					System.out.println("regbitset");
				}
				else if(tmpKind.equals(StmtKind.IntPregBitsetK)){
					System.out.println("intpregbitset");
				}
				else if(tmpKind.equals(StmtKind.ModuleFunctionK)){
					System.out.println("modulefunction");
				}
				else{
					System.out.println("Unknown syntax node statement kind");
				}
			}
			else if(tree.get_nodeKind() == SyntaxTreeNode.NodeKind.ExpK){
				switch(tree.get_expKind()){
					case OpK:
						System.out.print("Op: ");
						// Operator tokens are written by Token.printToken rather than getValue,
						// and the line is ended afterwards.
						Token.printToken(tree.get_token());
						System.out.println();				
						break;
					case ConstK:
						System.out.printf("const string: [[%s]]\n", tree.get_token().getValue());
						break;
					case IdK:
						System.out.printf("id: [[%s]]\n", tree.get_token().getValue());
						break;
					case CallK:
						System.out.println("call");
						break;
					default:
						ErrorReporter.getInstance().printError("%s",
								"Unknown syntax node exp kind");	
				}
			}
			else{
				ErrorReporter.getInstance().printError("%s", "Unknown node kind");
			}
			
			// Children are printed depth-first before moving on to the next sibling, and each
			// child chain prints one level deeper.
			for(int i=0;i<tree.getChildListSize();i++){
				print(tree.getChild(i));
			}
			tree = tree.get_sibling();
		}
		unindent();
	}
	
	private void indent(){
	  _indentNo += SPACE;
	}
	private void unindent(){
		_indentNo -= SPACE;
	}
	private void printSpace(){
		for(int i=0; i<_indentNo; i++){
			System.out.print(" ");
		}
	}
}
