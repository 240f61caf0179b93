package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Defines the global for CHeaderCode
 * 
 *
 */
public class SAP5IICConfigCHeadCode extends ConfigurationCHeadCode{

	public SAP5IICConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);		
		return globles;
	}
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = null;
		String key = null;
		String value = null;
		namespace= "Include";
    	key =  "Type";
    	value =  "Include";
		globles.add(new Global(namespace, key,value));
		
		namespace= "Include." + getFileName();
    	// key is still Type at this point, so this adds Type ImportSAU under the per-file
    	// namespace before key switches to Header.
    	value =  "ImportSAU";
		globles.add(new Global(namespace, key,value));
		key = "Header";
    	value =  getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key,value));
		
	}

}
