/*
 * Adds include globals for the generated G23 header. The base globals are copied first, then
 * addHeaderFileGlobal appends three entries.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23DividerConfigCHeadCode extends ConfigurationCHeadCode {

	public G23DividerConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles=new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace="Include";
		String key="Type";
		String value="Include";
		globles.add(new Global(namespace,key,value));
		namespace="Include."+getFileName();
		key="Type";
		value="ImportTAU";
		globles.add(new Global(namespace,key,value));
		key="Header";
		// The header name is the file name and extension joined by a dot; a file name "X" with
		// extension "h" gives "X.h".
		value=getFileName()+"."+getFileExtend();
		globles.add(new Global(namespace,key,value));		
	}
	
}
