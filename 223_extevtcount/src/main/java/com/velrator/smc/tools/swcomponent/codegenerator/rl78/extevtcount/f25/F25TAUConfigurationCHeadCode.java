package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * TAU head code
 */
public class F25TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F25TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {

		// Copies the base globals into a new list, so the additions don't go into the collection
		// super returned.
		Collection<Global> globals=new LinkedList<Global>(super.getGlobal());
		
		addHeaderFileGlobal(globals);
		return globals;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globals) {
		
		String namespace = null;
		String key = null;
		String value = null;
		
		//add include
		namespace = "Include";
		key = "Type";
		value = "Include";
		globals.add(new Global(namespace, key, value));
		
		//add import
		namespace = "Include" + "." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		
		key = "Header";
		// For file name X with extension h, the header is "X.h".
		value = this.getFileName() +"."+this.getFileExtend();
		globals.add(new Global(namespace, key, value));
		
	}

}
