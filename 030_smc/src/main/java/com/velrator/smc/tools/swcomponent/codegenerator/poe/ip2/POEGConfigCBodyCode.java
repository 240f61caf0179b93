/*
 * Builds the global template entries for a POEG configuration's generated C body. These are the
 * superclass globals, a group type entry, and one interrupt handler name for each POEGG option
 * that is both checked and enabled. The namespace, type value and key prefix come from setGrpName,
 * which a subclass can override to put the entries in another group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class POEGConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Filled by setGrpName on each getGlobal call and null until then.
	 */
	protected String grpIntKey;
	private IAllocatableOptionSource options;
	protected String grpnamespace;
	protected String grpvalue;

	public POEGConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		String key = "Type";
		setGrpName();
		globles.add(new Global(grpnamespace, key, grpvalue));
		addGlobalTags(globles, grpnamespace, grpIntKey);
		return globles;
	}

	/**
	 * Must run before the Type entry is built, because getGlobal reads these three fields right
	 * after this call.
	 */
	protected void setGrpName() {
		grpIntKey = "GroupBL1_POEG";
		grpnamespace = "GroupBL1";
		grpvalue = "GroupBL1";
	}

	private void addGlobalTags(Collection<Global> globles, String namespace,
			String type) {
		// POEGGAI to POEGGDI are handled the same way. For a configuration named "Config_POEG"
		// with the default prefix, a checked and enabled POEGGAI adds key
		// "GroupBL1_POEG_POEGGAI_ISR" with value "r_Config_POEG_poeggai_interrupt". getOption
		// results are not null-checked, so each option must exist.
		IOption option = options.getOption("POEGGAI");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type+"_POEGGAI_ISR";
			String value = "r_"+getAllocatable().getConfiguration().getName()+"_poeggai_interrupt";
			globles.add(new Global(namespace, key,  value));
		}
		option = options.getOption("POEGGBI");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type+"_POEGGBI_ISR";
			String value = "r_"+getAllocatable().getConfiguration().getName()+"_poeggbi_interrupt";
			globles.add(new Global(namespace, key,  value));
		}
		option = options.getOption("POEGGCI");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type+"_POEGGCI_ISR";
			String value = "r_"+getAllocatable().getConfiguration().getName()+"_poeggci_interrupt";
			globles.add(new Global(namespace, key,  value));
		}
		option = options.getOption("POEGGDI");
		if ("check".equals(option.getSelection().getId()) && option.getEnabled()) {
			String key = type+"_POEGGDI_ISR";
			String value = "r_"+getAllocatable().getConfiguration().getName()+"_poeggdi_interrupt";
			globles.add(new Global(namespace, key,  value));
		}
	}
}
