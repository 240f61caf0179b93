/*
 * Adapts the RX231 D/A component to RX23W, reusing its templates, wait tags and pin filter while
 * changing the panel and option handling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx23w;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.RX231DA;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx23w.ui.RX23WDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23WDA extends RX231DA 
{
	
	/**
	 * Used in place of disOpts, because initializeOption below is overridden; it holds the same
	 * five ids.
	 */
	protected String[] disOptsRX23W = {
			"EnableDA0ASW", 
			"EnableDA1ASW", 
			"DAConverControl",
			"EnableDA0Amp", 
			"EnableDA1Amp"
	};
	
	/**
	 * Extra id that is disabled only on 56-pin packages.
	 */
	protected String[] disOpts56pinRX23W = {
			"EnableDA0"
	};

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23WDACompositeSource(this);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() 
	{
		// The parent options are built first, and then only one reference item is masked, so the
		// other VRefSelect choices stay selectable.
		AllocatableOptionSource optSrc = super.initializeOptions();	
		
		// mask VREFH_VREFL
		Option vrefOption = optSrc.getOption("VRefSelect");
		vrefOption.getItem("VREFH_VREFL").setMasked(true);
		
		return optSrc;
	}
	
	@Override
	protected void initializeOption(Option option)
	{
		disableOption(option, disOptsRX23W);
		ISMCProject smcProject = getAllocator().getContext().getProject();	
		// The pin count is read from the allocator's project, and a 56-pin package also disables
		// EnableDA0.
		if(getPinCounts(smcProject) == 56)
		{
			disableOption(option,disOpts56pinRX23W);
		}
	}
	
}
