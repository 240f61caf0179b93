/*
 * Runs a named template module by installing its own tag dictionary as the symbol table's local
 * scope, executing the sub-actions into the result buffer, and then restoring the caller's scope.
 * Arguments are bound positionally to the module's parameter ids before the run. Because the tags
 * are cleared after every run, setArguments must precede each generation.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.tagstrategy.TagStrategy;
import com.velrator.smc.parser.template.Template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 
 *  @brief This class for process <@ module @> action.
 */
public class ModuleAction extends Action {
	/**
	 * Parameter names declared by the module; when null, setArguments binds nothing.
	 */
	private List<String> _ids;
	private List<Action> _subActions;
	private String _moduleName;
	private Map<String, ModuleAction> _subModules;
	private TagDictionary _moduleTags;
    private final String _alwaysaction = "alwaysaction"; //always run the module, regardless of whether the module is complete, this does not assume complete.
	public ModuleAction(Template template, String moduleName, List<String> ids, List<Action> subActions){
		super(template);
		this._moduleName = moduleName;
		this._ids = ids;
		this._subActions = subActions;
		this._subModules = new HashMap<String, ModuleAction>();
		this._moduleTags = new TagDictionary(moduleName);
	}
	
	public TagDictionary getTag(){
		return _moduleTags;
	}
	
	public String getModuleName(){
		return _moduleName;
	}
	
	/**
	 * Pairs ids and arguments by position and stops at the shorter list, so ids a, b with the
	 * single argument "1" bind only a=1.
	 */
	public void setArguments(List<String> arguments){
		if(arguments == null || _ids == null){
			return;
		}
		Iterator<String> id = _ids.iterator();
		Iterator<String> arg = arguments.iterator();
		while(id.hasNext() && arg.hasNext()){
			this._moduleTags.addTag(id.next(), arg.next());
		}		
	}
	
	public void generateCode(StringBuilder resultBuffer){
        TagStrategy symTbl = _template.getSymbolTable();
        //generate code only if the alwaysaction tag is set or the module name is a known tag
        if(!_moduleTags.containsTagValue(_alwaysaction)&& !symTbl.containsTag(_moduleName))
        {
        	return;
        }
		 
		generateCodeWithoutCheckName(resultBuffer);
		
	}
	
	public void generateCodeWithoutCheckName(StringBuilder resultBuffer){
        TagStrategy symTbl = _template.getSymbolTable();
		// Saves the caller's local scope so that it is restored after this module's sub-actions
		// have run.
		TagDictionary oldTags = symTbl.getLocalTag();
        symTbl.setLocalTag(_moduleTags);		
		_template.executeActions(_subActions, resultBuffer);
		
        if(symTbl.getInuseTag().containsTagValue("RawDataAPIStyle") && symTbl.getInuseTag().containsTagValue("filename") && symTbl.getInuseTag().getTagValue("filename").contains(".c")){
            resultBuffer = HandleRawDataAction.generateCode(resultBuffer);
        }
        
        symTbl.setLocalTag(oldTags);
		// Clearing drops the bound arguments, so a later run without setArguments sees an empty
		// local scope.
		_moduleTags.clear();
		
		
	}
	
	/**
	 * Searches only direct sub-actions by module name and caches hits in _subModules; a miss
	 * returns null and is not cached.
	 */
	public ModuleAction getSubModule(String moduleName){
		if(_subModules.containsKey(moduleName)){
			return _subModules.get(moduleName);
		}
		
		ModuleAction module = null;
		for(Action action : _subActions){
			if(action instanceof ModuleAction){
				module = (ModuleAction) action;
				if(module._moduleName.equals(moduleName)){
					_subModules.put(moduleName, module);
					return module;
				}
			}
		}
		
		return null;
	}
}
