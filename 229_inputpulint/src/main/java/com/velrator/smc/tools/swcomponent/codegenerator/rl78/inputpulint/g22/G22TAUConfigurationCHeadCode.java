/*
 * Adds header-include globals to those of the base header generator. A top-level Include type
 * marker comes first. Under a namespace named after this file follow an ImportTAU type and the
 * header file name built from the file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22TAUConfigurationCHeadCode extends ConfigurationCHeadCode {
	
	public G22TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals come first in the copied list, so the include entries follow them.
		Collection<Global> result = new LinkedList<Global>(super.getGlobal());
		// set the head file include global
		addHeaderFileGlobal(result);
		return result;
	}
	
	private void addHeaderFileGlobal(Collection<Global> result) {

		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		result.add(new Global(namespace, key, value));
		
		namespace = "Include."+getFileName();
		key = "Type";
		value = "ImportTAU";
		result.add(new Global(namespace, key, value));
		
		key = "Header";
		value = getFileName()+"."+getFileExtend();
		result.add(new Global(namespace, key, value));
		
	}


}
