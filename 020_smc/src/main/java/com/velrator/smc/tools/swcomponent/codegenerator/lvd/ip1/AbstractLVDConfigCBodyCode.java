/*
 * Generates configuration globals for an LVD channel. It returns the base class's globals followed
 * by NMI entries. The NMI entries are added only when the voltage mode is Cross and the interrupt
 * type is NonMsk. They declare the NMI type, an ISR type, and an ISR function name built from the
 * configuration name and channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public abstract class AbstractLVDConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Set by getGlobal just before addNMITag reads it; calling addNMITag directly without
	 * getGlobal leaves it unset.
	 */
	protected String chan;

	public AbstractLVDConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globles = new LinkedList<Global>();
		// Base globals come first and NMI entries are appended after them.
		globles.addAll(super.getGlobal());

		chan = getAllocatable().getChannel(ChannelLevel.Level0);

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		addNMITag(globles, options);

		return globles;
	}

	protected void addNMITag(Collection<Global> globles,
			IAllocatableOptionSource options) {

		IOption optVtlMode = options.getOption(LVDConstants.OPT_CMBVOLTMODE);
		IOption optNmi = options.getOption(LVDConstants.OPT_RDOINTTYPE);
		// Both options must be active; otherwise no NMI globals are added.
		if (optVtlMode.isActive(LVDConstants.VAL_CROSS)
				&& optNmi.isActive(LVDConstants.VAL_NONMSK)) {
			{
				String namespace = "NMI";
				String key = "Type";
				String value = "NMI";
				globles.add(new Global(namespace, key, value));
			}
			{
				String namespace = "NMI.ISR";
				String key = "Type";
				String value = "ISR";
				globles.add(new Global(namespace, key, value));

				// For configuration "Config_LVD1" on channel "1", this produces key "LVD_LVD1_ISR"
				// with value "r_Config_LVD1_lvd1_interrupt", under namespace "NMI.ISR".
				key = "LVD_LVD" + chan + "_ISR";
				value = "r_"
						+ getAllocatable().getConfiguration().getName()
						+ "_lvd" + getAllocatable().getChannel(ChannelLevel.Level0)
						+ "_interrupt";
				globles.add(new Global(namespace, key, value));
			}
		}
	}
}
