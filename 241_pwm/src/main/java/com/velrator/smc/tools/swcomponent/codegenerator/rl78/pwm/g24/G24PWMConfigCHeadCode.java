/*
 * Header-file code generator that copies the superclass globals and appends include entries naming
 * this file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24PWMConfigCHeadCode extends ConfigurationCHeadCode {

    public G24PWMConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>( super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	private void addHeaderFileGlobal( Collection<Global> globles){
		
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));
	}


}
