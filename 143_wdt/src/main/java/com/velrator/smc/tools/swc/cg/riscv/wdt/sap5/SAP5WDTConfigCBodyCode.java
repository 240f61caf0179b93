/*
 * Builds the globals for the WDT configuration body. It keeps the superclass globals unless
 * AutoMode start and ResetOuput are both active, and adds NMI tags when the ResetIntRequest option
 * selects NmiRequest.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5WDTConfigCBodyCode extends ConfigurationCBodyCode {
	public SAP5WDTConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);

	}

	@Override
	public Collection<Global> getGlobal() {
	  IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
	  IOption optStartModeSetting = optionSource.getOption("StartModeSetting");
	  IOption optResetIntRequest = optionSource.getOption("ResetIntRequest");

	  Collection<Global> globles = new LinkedList<>();
	  // The inherited globals are dropped only in the single case where AutoMode and ResetOuput
	  // are both active; any other combination keeps them.
	  if (!optStartModeSetting.isActive("AutoMode") || !optResetIntRequest.isActive("ResetOuput")) {
	    globles.addAll(super.getGlobal());
	  }

	  if (optResetIntRequest.isActive("NmiRequest")) { // NMI
	    addNMITag(globles);
	  }
	  return globles;
	}

	protected void addNMITag(Collection<Global> globles) {
	  String namespace = "NMI";
	  String key = "Type";
	  String value = "NMI";
	  globles.add(new Global(namespace, key, value));

	  namespace = "NMI" + ".ISR";

	  value = "ISR";
	  globles.add(new Global(namespace, key, value));
	  key = "WDT_NMIUNDF_ISR";
	  // The ISR name wraps the configuration name, so a configuration named Config_WDT yields
	  // r_Config_WDT_interrupt under namespace NMI.ISR.
	  value = "r_" + this.getAllocatable().getConfiguration().getName() + "_interrupt";
	  globles.add(new Global(namespace, key, value));
	}
}
