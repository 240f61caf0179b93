/*
 * Extends the parent's C header globals with include entries, so that the generated code imports
 * this comparator's header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24COMPConfigCHeadCode extends ConfigurationCHeadCode {
	public G24COMPConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// The parent's globals are copied into a new list, so appending the include entries leaves
		// the parent's collection unchanged.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		// add global variable to special code.
		addHeaderFileGlobal(globles);
		
		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global>globles){
		String namespace ;
		String key ;
		String value ;

		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "ImportCOMP";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// Header joins the file name and its extension with a dot; for example, comp and h give
		// comp.h.
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
