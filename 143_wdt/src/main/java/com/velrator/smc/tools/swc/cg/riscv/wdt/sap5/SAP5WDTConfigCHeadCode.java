/*
 * Extends the inherited header globals with an include entry for the generated header when the
 * ResetIntRequest option selects NmiRequest. Otherwise it returns the inherited globals unchanged,
 * in a new list.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5WDTConfigCHeadCode extends ConfigurationCHeadCode {

	public SAP5WDTConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
  public Collection<Global> getGlobal(){
	  // The superclass result is copied into a new list, so the entry added below does not alter
	  // the collection the superclass returned.
	  Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
	  addHeaderNMI(globles);
	  return globles;
	}

	protected void addHeaderNMI(Collection<Global> globles) {
	  IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
	  IOption optResetInterruptRequest = options.getOption("ResetIntRequest");
	  if (optResetInterruptRequest.isActive("NmiRequest")) { // NMI

	    String namespace = "Include." + this.getFileName();
	    String key = "HeaderNMI";
	    // Both the namespace and the value come from this code's file name and extension, so name
	    // wdt with extension h gives HeaderNMI = wdt.h under namespace Include.wdt.
	    String value = this.getFileName() + "." + this.getFileExtend();
	    globles.add(new Global(namespace, key, value));
	  }
	}
}
