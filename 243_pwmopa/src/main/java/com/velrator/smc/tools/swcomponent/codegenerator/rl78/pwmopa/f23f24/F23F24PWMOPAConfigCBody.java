/*
 * Supplies the globals for the generated configuration body. It starts from the superclass
 * globals. It then adds an Init type, an Init entry for this file that names its create function,
 * and a shared TRD common-create entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24PWMOPAConfigCBody extends ConfigurationCBodyCode {

	public F23F24PWMOPAConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() { 
		Collection<Global> globles = new LinkedList<Global>();
		
		globles.addAll(super.getGlobal());
			
		//define init type
		globles.add(new Global("Init", "Type", "Init"));
		
		//init type
		String namespace = "Init." + getFileName(); 
		// For a file name of Config_X, the namespace is Init.Config_X and the function is
		// R_Config_X_Create.
		globles.add(new Global(namespace, "Type", "TRD_Create"));
		globles.add(new Global(namespace, "PWMOPA_CREATE", "true"));
		
		globles.add(new Global(namespace, "Function", "R_" + getFileName() + "_Create")); 
		
		// This namespace is fixed, so it names R_TRD_Create whatever the file name is.
		globles.add(new Global("Init.TRD_Common_Create", "Type", "Common_Create"));
		globles.add(new Global("Init.TRD_Common_Create", "Function", "R_TRD_Create"));
        
		return globles;
	} 

}
