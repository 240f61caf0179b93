package com.velrator.smc.swc.cg.rx.spiclocksync.rsci;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

/**
 * r_config_[sci/rsci].c - Configuration C body code
 */
public class SCIRSCIConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Both fields are set in getGlobal, and addISRTag reads configName, so it must only be called
	 * after them.
	 */
	protected String chanNo;
	protected String configName;

	/**
	 * Constructor.
	 * 
	 * @param allocatable
	 *            the allocatable object
	 */
	public SCIRSCIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Base class globals come first, then the group tag, then the ISR tags.
		Collection<Global> globles = new LinkedList<Global>();
		// Add base class tags
		globles.addAll(super.getGlobal());

		// Get the allocatable channel number
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// Get configuration tag(configuration + generate tag name)
		configName = getAllocatable().getConfiguration().getName();
		IAllocatableInterruptSource intSource = getAllocatable().getAdapter(
				IAllocatableInterruptSource.class);
		// Interrupt group by channel: 10/11, 8/9, others
		String group = "GroupBL0"; // BL0: other channels
		// Channels are compared as strings, so only "8"–"11" exactly select AL0 or BL1; every
		// other value falls back to BL0.
		if ("10".equalsIgnoreCase(chanNo) || "11".equalsIgnoreCase(chanNo)) {
			group = "GroupAL0"; // AL0: SCI10/11
		} else if ("8".equalsIgnoreCase(chanNo) || "9".equalsIgnoreCase(chanNo)) {
			group = "GroupBL1"; // BL1: SCI8/9
		}
		// Add interrupt group tag(GroupBL0/GroupAL0/GroupBL1)
		globles.add(new Global(group, "Type", group));
		// Add interrupt handler name tag
		addISRTag(globles, intSource.getBinding("ERI"), group, "receiveerror_interrupt");
		addISRTag(globles, intSource.getBinding("TEI"), group, "transmitend_interrupt");
		return globles;
	}

	/**
	 * Add interrupt handler name tag to group tag.
	 * <p>
	 * Add the interrupt handler name tag to interrupt group construction.
	 * </p>
	 * 
	 * @param globles
	 *            interrupt group construction
	 * @param intBinding
	 *            if(intBinding.getEffective()==true)addto: group construction, if(intBinding.getEffective()==false)not: group construction
	 * @param group
	 *            interrupt group
	 * @param isrName
	 *            interruppt handler name
	 */
	protected void addISRTag(Collection<Global> globles, IInterruptBinding intBinding, String group,
			String isrName) {
		// A missing or ineffective binding adds no ISR tag, but the group type tag has already
		// been added.
		if ((intBinding == null) || !intBinding.getEffective()) {
			return;
		}
		// Key is "<group>_<functionId>_ISR" and value is "r_<configName>_<isrName>", e.g.
		// "r_Config_X_transmitend_interrupt".
		String key = group + "_" + intBinding.getFunctionId() + "_ISR";
		String value = "r_" + configName + "_" + isrName;
		globles.add(new Global(group, key, value));
	}
}
