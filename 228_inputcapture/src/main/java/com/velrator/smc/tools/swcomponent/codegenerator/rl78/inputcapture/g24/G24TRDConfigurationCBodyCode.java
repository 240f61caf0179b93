/*
 * Adds the TRD initialisation entries to the globals of the generated configuration C source. The
 * entries are kept after those inherited from ConfigurationCBodyCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TRDConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G24TRDConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override	
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

        String key = "Init";
        String name = "Type";
        String value = "Init";
        globals.add(new Global(key, name, value));
        
        key = "Init." + getFileName();
        name = "Type";
        value = "TRD_Create";
        globals.add(new Global(key, name, value));
        
        name = "Function";
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(key, name ,value));
        
        key = "Init.TRD_Common_Create";
        name = "Type";
        value = "Common_Create";
        globals.add(new Global(key, name ,value));
        
        name = "Function";
        value = "R_TRD_Create";
        globals.add(new Global(key, name ,value));
        
		return globals;		
	}
}
