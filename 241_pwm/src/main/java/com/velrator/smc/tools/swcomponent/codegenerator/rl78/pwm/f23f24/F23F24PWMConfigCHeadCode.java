/*
 * Builds the global entries for the TAU PWM configuration header: a copy of the inherited entries,
 * followed by include entries that name this file's own header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24PWMConfigCHeadCode extends ConfigurationCHeadCode {

	public F23F24PWMConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
}

	public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace,key,value));


		{
		namespace = "Include"+"."+this.getFileName();
		key = "Type";
		value = "Import"+"TAU";
		globles.add(new Global(namespace,key,value));
		key = "Header";
		value = getFileName()+"."+getFileExtend();
		globles.add(new Global(namespace,key,value));
		}

	}
}
