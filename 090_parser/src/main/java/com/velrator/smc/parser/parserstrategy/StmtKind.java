/*
 * Defines a fixed set of named statement kinds as shared constants, used to tag statement nodes in
 * the syntax tree; each constant wraps only its name string.
 */
package com.velrator.smc.parser.parserstrategy;

public class StmtKind {
  private String kindName;
	public static final StmtKind Unknown = new StmtKind("Unknown");
	public static final StmtKind IfK = new StmtKind("IfK");
	public static final StmtKind GlobalK = new StmtKind("GlobalK");
	public static final StmtKind LocalK = new StmtKind("LocalK");
	public static final StmtKind InvokeK = new StmtKind("InvokeK");
	public static final StmtKind ModuleK = new StmtKind("ModuleK");
	public static final StmtKind IncludeK = new StmtKind("IncludeK");
	public static final StmtKind ForeachK = new StmtKind("ForeachK");
	public static final StmtKind LiteralK = new StmtKind("LiteralK");
	public static final StmtKind TagReplacementK = new StmtKind("TagReplacementK");
	public static final StmtKind RegorK = new StmtKind("RegorK");
	public static final StmtKind CommonK = new StmtKind("CommonK");
	public static final StmtKind UsercodeK = new StmtKind("UsercodeK");
	public static final StmtKind SubcodeK = new StmtKind("SubcodeK");
	public static final StmtKind StyleK = new StmtKind("StyleK");
	public static final StmtKind RegsetNameK = new StmtKind("RegsetNameK");
	public static final StmtKind RegNameK = new StmtKind("RegNameK");
	public static final StmtKind RegValueK = new StmtKind("RegValueK");
	public static final StmtKind RegDefineK = new StmtKind("RegDefineK");
	public static final StmtKind RegBitsetK = new StmtKind("RegBitsetK");
	public static final StmtKind IntPregBitsetK = new StmtKind("IntPregBitsetK");
	public static final StmtKind ModuleFunctionK = new StmtKind("ModuleFunctionK");
	
	/**
	 * The constructor is public, so more instances can be made, but code that compares kinds by
	 * identity, such as the tree printer, recognises only the predefined constants.
	 */
	public StmtKind(String kindName){
		this.kindName = kindName;
	}
	public String GetKindName(){
		return this.kindName;
	}
	/**
	 * Compares kindName with ==, that is by string reference: two instances built from the same
	 * string literal match because Java interns literals, while a name with equal text built at
	 * run time may not.
	 */
	public boolean Equals(StmtKind other){
		if(this.kindName == other.kindName){
			return true;
		}
		return false;
	}
}
