/*
 * Adapts the RX64M timer allocatable by adding pin and clock-source limits. initialize runs the
 * inherited setup, then records whether the project's pin table has a TMO function for this
 * channel; initializePin uses that flag to skip the TMO pin binding. initializeOptionSource masks
 * external clock choices according to the device pin count, which getPinCount reads from the
 * platform service for the allocator's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx651.ui.RX651TMRCompositeSource;

public class RX651TMR extends RX64MTMR{

	protected String pinpack = "";
	
	private boolean noTMOpin = false;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651TMRCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// noTMOpin is true when the pin table has no TMO function for this channel; e.g. channel 1
		// looks up "TMO1".
		String chNo = getChannel(ChannelLevel.Level0);
		noTMOpin = Constants.getPinInfoEntry(getProject()).getFun("TMO" + chNo) == null;
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String chNo = getChannel(ChannelLevel.Level0);
		int pinCount = this.getPinCount();
		// On a 64-pin device, channel 0 in 8-bit mode has all three external clock items masked;
		// any other pin count, channel or 16-bit mode leaves the clock source option as it is.
		if(pinCount == 64 && "0".equals(chNo) && this.is8Bit){
			optionSource.getOption("ClockSourceOption").getItem("ExternalClockRising").setMasked(true);
			optionSource.getOption("ClockSourceOption").getItem("ExternalClockFalling").setMasked(true);
			optionSource.getOption("ClockSourceOption").getItem("ExternalClockBoth").setMasked(true);
		}
	}
	
	protected int getPinCount(){
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
		IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
		return platform.getPinCount();
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String id = binding.getId();
		boolean cut = isCutPin(id);
		
		// A cut pin gets no inherited pin initialization at all.
		if(!cut){
			//do pin initial
			super.initializePin(pinSource, binding);
		}
	}
	
	protected boolean isCutPin(String id){
		boolean cut = false;
		
		// Only the PinTMO0 binding can be cut here; every other id is kept.
		if("PinTMO0".equals(id)){
			cut = noTMOpin;
		}
		
		return cut;
	}
	
}
