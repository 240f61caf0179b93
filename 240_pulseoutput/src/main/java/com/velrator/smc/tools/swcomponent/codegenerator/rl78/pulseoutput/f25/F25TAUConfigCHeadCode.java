/*
 * Adds entries to the globals of the generated C header file. These are an Include module entry
 * and an ImportTAU entry that names this code's own header file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigCHeadCode extends ConfigurationCHeadCode {

	public F25TAUConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new list before the include entries are appended.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		
		addHeaderFileGlobal(globles);
		
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		//Include
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		
		globles.add(new Global(namespace, key, value));
		
		//Include.tau0
		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "ImportTAU";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		// The header name is the file name plus its extension, joined by a dot.
		value = this.getFileName() + "." + this.getFileExtend();

		globles.add(new Global(namespace, key, value));
	}
}
