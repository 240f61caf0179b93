/*
 * Looks up one name in the symbol table each time it is asked, so existence and value follow the
 * table's state at evaluation time, not at construction.
 */
package com.velrator.smc.parser.expression;

import com.velrator.smc.parser.tagstrategy.TagStrategy;

/**
 * @brief This class for process IdExpression.
 */
public class IdExpression implements ValueExpression {
	
	private TagStrategy _symTbl;
	private String _id;
	
	public IdExpression(TagStrategy tagStrategy, String id){
		_symTbl = tagStrategy;
		_id = id;
	}

	@Override
	public boolean exist() {
		return _symTbl.containsTag(_id);
	}

	@Override
	public String value() {
		return _symTbl.getTagValue(_id);
	}
	
	public String getName(){
		return _id;
	}
	
	
}
