package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16COMPConfigCBodyCode extends ConfigurationCBodyCode{

	public G16COMPConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	
	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode#getGlobal()
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		
		// The base globals come first, and the init entries are appended after them.
		globles.addAll(super.getGlobal());
		
		String namespace ="Init";
		String key = "Type";
		String value = "Init";
		
		globles.add(new Global(namespace, key,value));
		
		namespace ="Init."+getFileName();
		value = "COMP_Create";
		
		globles.add(new Global(namespace, key,value));
		
		// Only the key and value change here, so the Type and Function entries share one
		// namespace.
		key ="Function";
		value =  "R_"+getFileName()+"_Create";
		
		globles.add(new Global(namespace, key,value));
		
		
		namespace ="Init.COMP Common_Create";
		key = "Type";
		value = "Common_Create";
		
		globles.add(new Global(namespace, key,value));
		
		key ="Function";
		value =  "R_COMP_Create";
		
		globles.add(new Global(namespace, key,value));
		
		return globles;
	}
}
