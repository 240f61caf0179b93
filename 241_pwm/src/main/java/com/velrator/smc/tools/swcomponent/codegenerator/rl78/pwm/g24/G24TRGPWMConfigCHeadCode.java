/*
 * Extends the base header globals with include entries for a TRG PWM configuration, listing the
 * generated header under a namespace named after the file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This is a class to represents the source code contribution to the  main function.
 *
 */
public class G24TRGPWMConfigCHeadCode extends ConfigurationCHeadCode {

	public G24TRGPWMConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new list first, so the include entries follow them.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		namespace = namespace + "." + this.getFileName();
		key = "Type";
		value = "ImportTRG";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
