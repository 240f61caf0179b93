/*
 * Produces the header-code globals for the ICU. It starts from the base globals and, when the
 * EnableNmi option is set to enable, adds an include entry that names this generated header.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class is to generate header code
 * 
 */
public class ICUConfigurationCHeadCode extends ConfigurationCHeadCode {

	@SuppressWarnings("unused")
	protected String chan;

	/**
	 * ''@constructor''
	 * 
	 */
	public ICUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		// A fresh list is built, so the collection from the base class is not changed here; the
		// base entries come first.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		chan = getAllocatable().getChannel(ChannelLevel.Level0);
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optNmi = options.getOption("EnableNmi");
		// The test is on the selection id, and any other id adds nothing. Example: a file name of
		// icu with extension h gives namespace Include.icu, key HeaderNMI and value icu.h.
		if("enable".equals(optNmi.getSelection().getId())) {
			String namespace = "Include." + getFileName();
			String key = "HeaderNMI";
			String value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));
		}
		return globles;
	}

}
