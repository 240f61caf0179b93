/*
 * Builds the global template entries for a POE configuration's generated C body. These are the
 * superclass globals, a GroupBL1 type entry, and one interrupt handler name for each OEI option
 * that is both checked and enabled. getGlobal stores the option source in a field before calling
 * addGlobalTags, which reads that field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class POEConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Prefix for the interrupt keys, which gives keys such as "GroupBL1_POE3_OEI1_ISR".
	 */
	private String grpBL1IntKey = "GroupBL1_POE3";
	private IAllocatableOptionSource options;

	public POEConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		// Must be assigned before addGlobalTags runs, because it reads this field.
		options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		String namespace = "GroupBL1";
		String key = "Type";
		String value = "GroupBL1";
		globles.add(new Global(namespace, key, value));
		addGlobalTags(globles, namespace, grpBL1IntKey);
		return globles;
	}

	private void addGlobalTags(Collection<Global> globles, String namespace,
			String type) {
		// cbOEI1 to cbOEI5 are tested the same way, and a checked but disabled option adds
		// nothing. For a configuration named "Config_POE3", a checked and enabled cbOEI1 adds key
		// "GroupBL1_POE3_OEI1_ISR" with value "r_Config_POE3_oei1_interrupt". getOption results
		// are used without a null check, so all five options must exist.
		IOption option = options.getOption("cbOEI1");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type + "_OEI1_ISR";
			String value = "r_" + getAllocatable().getConfiguration().getName() + "_oei1_interrupt";
			globles.add(new Global(namespace, key, value));
		}
		option = options.getOption("cbOEI2");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type + "_OEI2_ISR";
			String value = "r_" + getAllocatable().getConfiguration().getName() + "_oei2_interrupt";
			globles.add(new Global(namespace, key, value));
		}
		option = options.getOption("cbOEI3");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type + "_OEI3_ISR";
			String value = "r_" + getAllocatable().getConfiguration().getName() + "_oei3_interrupt";
			globles.add(new Global(namespace, key, value));
		}
		option = options.getOption("cbOEI4");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type + "_OEI4_ISR";
			String value = "r_" + getAllocatable().getConfiguration().getName() + "_oei4_interrupt";
			globles.add(new Global(namespace, key, value));
		}
		option = options.getOption("cbOEI5");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type + "_OEI5_ISR";
			String value = "r_" + getAllocatable().getConfiguration().getName() + "_oei5_interrupt";
			globles.add(new Global(namespace, key, value));
		}
	}
}
