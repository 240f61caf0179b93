/*
 * Configures continuous scan mode for RX23W on top of AbstractCSMIP2, reusing the RX231 composite
 * source and sampling calculator. initialize points the template directory at the RX23W folder and
 * sets the power pins to mask. initializeOptionSource runs four steps in order: trigger items, the
 * ANLarger option name, SDF channel numbering and sampling calculators. maskOptions hides
 * per-channel options for channels that the 85/83-pin and 56-pin packages lack. Several parent
 * hooks are overridden with empty bodies, and trigger tags are added through addADTriggerTagX
 * while addADTriggerTag returns the tag source unchanged.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.AbstractCSMIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.RX231InputSamplingValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231.ui.RX231CSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
* <p>    
* class    : RX23WCSM
* <p>
*/
public class RX23WCSM extends AbstractCSMIP2{
	
	// Template directory
	private String rx23wTempDir = "resource/template/RX23W";

	/**
	 * <p><b>Discription:</b></p>
	 * <p>Channels to be masked for each package.</p>
	 */

	private String[] mask85pinOpts = { 
			"ANx21", "ANx22", "ANx23", "ANx24", "ANx25", "ANx26",          // booth: sample,compare
			"ANx28", "ANx29", "ANx30", "ANx31",                            // booth: sample,compare
	};
	
	/**
	 * Channels hidden on the 56-pin package, a superset of the 85-pin list that also drops ANx00,
	 * ANx02 to ANx04, ANx16 and ANx17.
	 */
	private String[] mask56pinOpts={ 
			"ANx00", "ANx02", "ANx03", "ANx04",                             // booth: sample,compare
			"ANx16", "ANx17",                                                // booth: sample,compare
			
			"ANx21", "ANx22", "ANx23", "ANx24",                             // booth: sample,compare
			"ANx25", "ANx26", "ANx28", "ANx29", "ANx30", "ANx31",           // booth: sample,compare
	};
	
	// Power pins to be masked.
	private String[] maskPowerPins={
			"VREFH0", "VREFL0",
	};

	/*********************************************************************************************
	 * Overriding method.
	**********************************************************************************************/
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize so that these values replace whatever the parent set for
		// the template directory and masked pins.
		this.tempDir = rx23wTempDir;
		maskPins = maskPowerPins;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The RX231 composite source is reused as is, so RX23W shows the same settings page as
		// RX231.
		return new RX231CSMCompositeSource(this);
	}


	
	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130";
	}
	
	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		// The order matters only in that every step works on the same option source; each step
		// skips options that are absent.
		setTriggerOptionItemsX(optionSource);
		setLargerChanName(optionSource);
		setSDFVoltItemName(optionSource);
		setSamplingItemCalculator(optionSource);
	}

	protected void setSamplingItemCalculator(AllocatableOptionSource optionSource) {
		// Walks the channel list in order; for an entry whose sampling ID is ANx01 it looks up
		// ANx01_Sampling. Entries after ANLarger_Sampling get no calculator because the loop
		// breaks there.
		for(int i=0; i<s12adChaninfor.size(); i++) {
			String samplingId = s12adChaninfor.get(i).getSamplingID() + "_Sampling";
			
			Option samplingOption = optionSource.getOption(samplingId);
			if(samplingOption==null)  continue;
			
			Item samplingItem =samplingOption.getItem(samplingId);
			setSamplingItemCalculator(samplingItem);
			
			if("ANLarger_Sampling".equals(samplingId)) {
				break;
			}
		}
	}
	
	protected void setSamplingItemCalculator(Item samplingItem){
		if(samplingItem != null){
			// A new calculator instance is attached to each item, so items share no calculator
			// state.
			samplingItem.setValueCalculator(new RX231InputSamplingValueCalculator());
		}
	}
	
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
		Option sdfOption = optionSource.getOption("SDFmode");
		if(sdfOption != null){
			setS12ADIntChanNo(sdfOption);
		}
	}

	protected void setLargerChanName(AllocatableOptionSource optionSource) {
		// Replaces the xxxx placeholder in the option name with the sampling ID exactly as the
		// first entry spells it, even though the match ignores case.
		Option optLargerChan = optionSource.getOption("ANLarger_Sampling");
		if(optLargerChan != null) {
			for(int i=0; i<s12adChaninfor.size(); i++) {
				String samplingId = s12adChaninfor.get(i).getSamplingID();
				if("ANLarger".equalsIgnoreCase(samplingId)) {
					optLargerChan.setName(optLargerChan.getName().replace("xxxx", samplingId));
					break;
				}
			}
		}
	}
	
	/**
	 * The following methods are overriding here, for empty body.
	 */
	@Override
	protected void initializeOption(Option option) {}

	/**
	 * <p><b>Discription:</b></p>
	 * <ul>
	 * <li>Parameters to be masked</li>
	 * </ul>
	 * <p><b>Arguments:</b></p>
	 * <ul>
	 * <li>{@link AllocatableOptionSource} -- a parent object of Options.</li>
	 * </ul>
	 * <p><b>Return Value:</b></p><br/>
	 * {@link void} --- Nothing will be returned.
	 */
	@Override
	protected void maskOptions(AllocatableOptionSource optionSource){
		// Pin count 83 uses the 85-pin list; 56 uses its own list; any other pin count masks no
		// channels here.
		if("85".equals(pinCount) || "83".equals(pinCount)){
			maskOptions(optionSource, mask85pinOpts);
		}else if("56".equals(pinCount)){ 
			maskOptions(optionSource, mask56pinOpts);
		}
	}

	@Override
	protected void maskOptions(AllocatableOptionSource optionSource,
			String[] maskList) {
		for(String adChan : maskList){
			// Each listed channel must have its base, _Add, _CMPA and _CMPALEVEL options and an
			// item in CMPBChan, since the results are used without a null check.
			optionSource.getOption(adChan).setMasked(true);
			
			optionSource.getOption(adChan + "_Add").setMasked(true);
			
			optionSource.getOption(adChan + "_CMPA").setMasked(true);
			optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
			
			optionSource.getOption("CMPBChan").getItem(adChan).setMasked(true);
			
			// The ANx00 sampling option is never masked, and other channels' sampling options are
			// masked only when they exist.
			if(!"ANx00".equals(adChan) && optionSource.getOption(adChan + "_Sampling") != null){
				optionSource.getOption(adChan + "_Sampling").setMasked(true);	
			}
		}
	}

	@Override
	protected void setTriggerOptionItems(Option option) {}

	@Override
	protected void setANLargerSamplingOption(Option option) {}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// AllocatableTagSource
	///////////////////////////////////////////////////////////////////////////////////////////////
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Trigger tags come only from addADTriggerTagX, because addADTriggerTag adds nothing.
		addADTriggerTagX(tagSource);	
	}
	
	@Override
	protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {
		return tagSource;
	}
}
