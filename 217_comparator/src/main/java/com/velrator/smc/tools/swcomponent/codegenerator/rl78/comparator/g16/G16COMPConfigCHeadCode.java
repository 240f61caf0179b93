/*
 * Builds the globals for the generated comparator header file. It copies the base globals and
 * appends include entries: an Include type, then a per-file ImportCOMP entry whose Header value is
 * the file name joined to its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16COMPConfigCHeadCode extends ConfigurationCHeadCode {

	public G16COMPConfigCHeadCode(Allocatable parent) {
		super(parent);
	}

	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode#getGlobal()
	 */
	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new list, so the entries added below do not go into
		// the base collection.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(globles);
		
		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace ="Include";
		String key = "Type";
		String value = "Include";

		globles.add(new Global(namespace, key,value));

		namespace ="Include."+getFileName();
		value = "ImportCOMP";

		globles.add(new Global(namespace, key,value));

		key ="Header";
		value = getFileName()+"."+getFileExtend();

		globles.add(new Global(namespace, key,value));
	}
}
