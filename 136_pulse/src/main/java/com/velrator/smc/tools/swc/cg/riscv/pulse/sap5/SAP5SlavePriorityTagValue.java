/*
 * Gives the slave interrupt priority as a plain number taken from the slaveIntPriority option,
 * whose key starts lower-case unlike the master one; "Level12" becomes "12".
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5SlavePriorityTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		String _SlaveINT_PCOVERRIDE = "";
		Allocatable allocatableWork = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatableWork.getAdapter(IAllocatableOptionSource.class);
		IOption SlaveINTPCOVERRIDE = optionSource.getOption("slaveIntPriority");
		// Without that option, the result is an empty string.
		if (SlaveINTPCOVERRIDE != null)
			_SlaveINT_PCOVERRIDE = SlaveINTPCOVERRIDE.getSelection().getId().replace("Level", "");
		return _SlaveINT_PCOVERRIDE;
	}
}
