/*
 * Adds C body globals for an RSCI configuration. getGlobal chooses an interrupt group from the
 * channel and adds a group type global. It then adds ISR name globals for the ERI and TEI bindings
 * if they are effective.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rsci;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class SCIRSCIConfigCBodyCode extends ConfigurationCBodyCode {
	protected String chanNo;
	protected String configName;

	public SCIRSCIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		globles.addAll(super.getGlobal());

		// chanNo and configName are refreshed on every call. addISRTag reads configName, so these
		// lines must come before it.
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		configName = getAllocatable().getConfiguration().getName();
		IAllocatableInterruptSource intSource = getAllocatable().getAdapter(IAllocatableInterruptSource.class);

		String group = "GroupBL0";
		// Channels 10 and 11 use GroupAL0, channels 8 and 9 use GroupBL1, and every other channel
		// uses GroupBL0.
		if ("10".equalsIgnoreCase(chanNo) || "11".equalsIgnoreCase(chanNo)) {
			group = "GroupAL0";
		} else if ("8".equalsIgnoreCase(chanNo) || "9".equalsIgnoreCase(chanNo)) {
			group = "GroupBL1";
		}
		globles.add(new Global(group, "Type", group));

		addISRTag(globles, intSource.getBinding("ERI"), group, "receiveerror_interrupt");
		addISRTag(globles, intSource.getBinding("TEI"), group, "transmitend_interrupt");

		return globles;
	}

	/**
	 * Missing or ineffective bindings add nothing. The key is group, "_", the function id and
	 * "_ISR". For configName "Config_RSCI8" and isrName "transmitend_interrupt", the value is
	 * "r_Config_RSCI8_transmitend_interrupt".
	 */
	protected void addISRTag(Collection<Global> globles, IInterruptBinding intBinding, String group, String isrName) {
		if (intBinding == null || !intBinding.getEffective()) {
			return;
		}

		String key = group + "_" + intBinding.getFunctionId() + "_ISR";
		String value = "r_" + configName + "_" + isrName;

		globles.add(new Global(group, key, value));
	}
}
