/*
 * Adapts the RX130 POE component to the RX111 by reading the platform's PinCount property and, for
 * 40- and 36-pin packages, hiding the POE1 options and switching off the POE1Fclear tag.
 * initialize stores the pin count after the superclass setup. initializeOptions and
 * initializeTagSource both test that same string. The settings UI comes from
 * RX111POECompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x.ui.RX111POECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.RX130POE;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX111POE extends RX130POE{
	

	/**
	 * Raw PinCount property string as the platform returns it, for example "40", with no parsing;
	 * it is null until initialize has assigned it.
	 */
	protected String pinCount;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		pinCount = platform.getProperty("PinCount");
		
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// The literal-first equals cannot throw on a null pinCount, and any value other than "40"
		// or "36" leaves the options exactly as the superclass built them.
		if("40".equals(pinCount) || "36".equals(pinCount)) {
			maskPOE1Opts(optionSource);
		}
		return optionSource;
	}
	
	/**
	 * getOption's result is used without a null check, so the option source must define both
	 * cbpoe1 and poe1mode.
	 */
	protected void maskPOE1Opts(AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("cbpoe1");
		option.setMasked(true);
		
		option = optionSource.getOption("poe1mode");
		option.setMasked(true);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111POECompositeSource(this);

	}

	
	public String getpinCount() {
		return pinCount;
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		if("40".equals(pinCount) || "36".equals(pinCount)) {
			// FalseCondition turns the POE1Fclear tag off for the same pin counts whose POE1
			// options are masked, so the tags stay in step with the options.
			tagSource.getTag("POE1Fclear").setCondition(new FalseCondition());
		}		
	}

}
