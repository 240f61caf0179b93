/*
 * Builds the globals for the G24 comparator C body. The parent's globals come first, then an Init
 * entry, then a per-file init entry that names a create function, then a common-create entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24COMPConfigCBodyCode extends ConfigurationCBodyCode {

	public G24COMPConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal(){
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String namespace ;
		String key ;
		String value ;

		namespace = "Init";
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));

		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "COMP_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		//Add PGAComp_Common_Create
		namespace = "Init.COMP Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
	
		key = "Function";
		value = "R_PGACOMP_Create";
		globles.add(new Global(namespace, key, value));
				
		return globles;
	}
	
}
