/*
 * Evaluates a call by first trying a template module of that name and then a function registered
 * in the symbol table's built-in tags. Argument values are computed first, and nulls and the
 * __keepInTheScope__ marker are dropped. A function returning null yields that marker, so a call
 * that ran without output is told apart from an unknown name, which gives null.
 */
package com.velrator.smc.parser.expression;

import com.velrator.smc.parser.buildinfunction.BuiltInFunction;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

import java.util.LinkedList;
import java.util.List;

public class CallExpression implements ValueExpression {
    
    String _functionName;
    List<ValueExpression> _arguments;
    Template _template;
    /**
     * DereferenceValueExpression uses the same marker: argument lists filter it out and
     * dereference paths skip it.
     */
    final private static String callReturn = "__keepInTheScope__";
     
    public CallExpression(Template template,String functionName,List<ValueExpression> arguments){
        _template = template;
        _functionName = functionName; 
        _arguments = arguments;
    }
    
    @Override
    public boolean exist() {
    	if(_template.getModule(_functionName)!=null)
    		return true;
    	
        TagDictionary buildIn = _template.getSymbolTable().getBuildInFunctionTag();
        if(buildIn ==null )
        	return false;
        BuiltInFunction callback = buildIn.getTagFunction(_functionName);
        if(callback != null)
        	return true;
        return false;
    }

    @Override
    public String value() {
    	
        List<String> arguments = null;    
        if(_arguments != null){
	        arguments = new LinkedList<String>();
	        for(ValueExpression arg: _arguments){
	            String v = arg.value();
	            if(v == null || v.equals(callReturn)){
	                continue;
	            }
	            arguments.add(v);
	        }
	        
	        // An empty list becomes null, so modules and functions see the same thing whether no
	        // arguments were given or all were dropped.
	        if(arguments.size() == 0){
	        	arguments = null;
	        }
	            
        }
        
        //call the module
        StringBuilder builderBuffer = _template.getModuleCode(_functionName, arguments);
        if(builderBuffer!=null)
        	return builderBuffer.toString();
        
        TagDictionary buildIn = _template.getSymbolTable().getBuildInFunctionTag();
        if(buildIn ==null )
        	return null;
        BuiltInFunction callback = buildIn.getTagFunction(_functionName);
        if(callback == null)
            return null;
        else {
            String ret = callback.callBack(arguments);
            if(ret == null)
                return callReturn;
            else 
                return ret;
        }
    }

    public String getCallName() {
        return _functionName;
    }
}
