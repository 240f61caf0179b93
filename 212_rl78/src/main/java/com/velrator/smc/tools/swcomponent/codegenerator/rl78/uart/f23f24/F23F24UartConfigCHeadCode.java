package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24UartConfigCHeadCode extends ConfigurationCHeadCode {

	public F23F24UartConfigCHeadCode(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {	
			
		// Copies the base globals into a new list so that the header entries can be appended.
		final Collection<Global> globles = 
				new LinkedList<Global>(super.getGlobal());
		
		addHeaderFileGlobal(globles);
		
		return globles;
	}
	
	private void addHeaderFileGlobal(final Collection<Global> globles) {
		String namespace;
		String key;
		String value;
		
		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		// Example: file name "r_cg_x" with extension "h" gives "r_cg_x.h".
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));		
	}
}
