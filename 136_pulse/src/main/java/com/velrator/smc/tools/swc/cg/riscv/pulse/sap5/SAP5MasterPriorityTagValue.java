/*
 * Outputs the master interrupt priority level as a bare number by dropping "Level" from the
 * MasterIntPriority selection id, so "Level7" becomes "7".
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5MasterPriorityTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		String _MasterINT_PCOVERRIDE = "";
		Allocatable allocatableWork = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatableWork.getAdapter(IAllocatableOptionSource.class);
		IOption MasterINTPCOVERRIDE = optionSource.getOption("MasterIntPriority");
		// When the option is absent, the tag value stays an empty string.
		if (MasterINTPCOVERRIDE != null)
			_MasterINT_PCOVERRIDE = MasterINTPCOVERRIDE.getSelection().getId().replace("Level", "");
		return _MasterINT_PCOVERRIDE;
	}

}
