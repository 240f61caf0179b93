/*
 * Adds include globals to the superclass's C header globals. The generic "Include" entry comes
 * first, followed by an "ImportSAU" entry under this file's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15UARTConfigCHeadCode extends ConfigurationCHeadCode {

	public G15UARTConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// The superclass globals are copied into a new list, so the entries appended below sit
		// after them.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles){
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		namespace = "Include."+this.getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		// The header value is the file name and extension joined by a dot, for example "name" and
		// "h" give "name.h".
		value = this.getFileName()+"."+this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
