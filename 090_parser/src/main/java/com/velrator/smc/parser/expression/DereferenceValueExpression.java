/*
 * Resolves a path through nested tag dictionaries: the first segment picks a dictionary from the
 * symbol table, middle segments descend into it, and the last segment reads a value. The
 * expression exists when that value is non-null.
 */
package com.velrator.smc.parser.expression;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.tagstrategy.TagStrategy;

import java.util.Iterator;
import java.util.List;

public class DereferenceValueExpression extends CompositeValueExpression {
	private TagStrategy _symTbl;
	final private static String callReturn = "__keepInTheScope__";
	public DereferenceValueExpression(TagStrategy tagStrategy, List<ValueExpression> expressions) {
		super(expressions);
		_symTbl = tagStrategy;
	}

	@Override
	public String value() {
		String result = null;
		String value;
		
		TagDictionary dic = null;
		Iterator< ValueExpression > it = _expressions.iterator();
		value = null;
		// Example: cfg, pin, name resolves cfg from the table, then pin inside cfg, then the value
		// of name, and any missing step gives null. Marker segments are skipped, and a path made
		// only of markers returns the marker.
		while(it.hasNext())
		{
		    ValueExpression ve = it.next();
		    value = ve.value();
		    if(value == null)
		    	return null;
		    if(value.equals(callReturn))
		    	continue;
		    
		    if(dic == null) {
		    	dic = _symTbl.getTagDic(value);
		    	if(dic == null)
		    		return null;
		    } else {
		        //is not the last
		        if(it.hasNext()){
		        	dic = dic.getTagDic(value);
		        	if(dic == null)
		        		return null;
		        }else{ //is the last
		            result = dic.getTagValue(value);
		        }
		    }
		}
		if(dic==null && result==null)
			return callReturn;
		return result;
	}
	

	@Override
	public boolean exist() {
		if(value() != null){
			return true;
		}
		
		return false;
	}

}
