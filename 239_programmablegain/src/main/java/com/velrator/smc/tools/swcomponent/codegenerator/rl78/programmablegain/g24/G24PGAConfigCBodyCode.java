/*
 * Builds the global entries for the generated PGA C body file: the inherited globals, then entries
 * under the Init namespace that register this file's create function and a shared comparator
 * create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * G24PGAConfigCBodyCode class.
 */
public class G24PGAConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Constructor
	 * 
	 * @param allocatalbe allocatalbe
	 */
	public G24PGAConfigCBodyCode(Allocatable allocatalbe) {
		super(allocatalbe);
	}

		
	/**
	 * override
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init." + this.getFileName();
		// The key is still "Type" here, so this entry marks the file-specific namespace as type
		// PGA_Create; the next entry switches the key to Function, giving for example
		// R_Config_PGA_Create when the file name is Config_PGA.
		value = "PGA_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init.COMP Common_Create"; //COMP
		// The key must be reset to "Type" because the previous step left it as "Function".
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_PGACOMP_Create"; //COMP
		globles.add(new Global(namespace, key, value));
		return globles;
	}
}
