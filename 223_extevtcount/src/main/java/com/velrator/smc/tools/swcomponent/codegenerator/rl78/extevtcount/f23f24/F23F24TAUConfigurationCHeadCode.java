/*
 * Supplies the global entries for a TAU configuration header: the entries inherited from
 * ConfigurationCHeadCode plus three Include entries that register this header by name. getGlobal
 * copies the parent's collection into a new LinkedList before appending, so the parent's
 * collection itself is left as it was.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * H code of TAU config file .
 * 
 */
public class F23F24TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F23F24TAUConfigurationCHeadCode(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> gl = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(gl);
		return gl;
	}
	
	private void addHeaderFileGlobal(Collection<Global> gl) {		
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		gl.add(new Global(namespace, key, value));	
		
		namespace = "Include" + "." + getFileName();
		key = "Type";
		value = "ImportTAU";
		gl.add(new Global(namespace, key, value));	
		
		key = "Header";
		// Header holds the file name and extension joined by a dot.
		value = getFileName() + "." + getFileExtend();
		gl.add(new Global(namespace, key, value));	
	}
}
