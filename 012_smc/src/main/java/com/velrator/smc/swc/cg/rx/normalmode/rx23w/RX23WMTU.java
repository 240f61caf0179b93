/*
 * Extends the RX23EA MTU generator with its own template directory and panel. It hides options,
 * drops pin bindings and cuts tags using the inherited chanNo and pinCount fields. Options, pins
 * and tags follow the same rules: IOD is absent on channel 0 for every pin count. IOA on channel 0
 * and IOB on channel 1 are absent only with 56 pins.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23w;

import com.velrator.smc.swc.cg.rx.normalmode.rx23ea.RX23EAMTU;
import com.velrator.smc.swc.cg.rx.normalmode.rx23w.ui.RX23WNMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 *
 * The normal mode of MTU module
 *
 */
public class RX23WMTU extends RX23EAMTU{

	public RX23WMTU(){
		// Sets the inherited tempDir after the parent constructor has run.
		tempDir = "resource/template/RX23W";
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23WNMCompositeSource(this);
	}

	/**
	 * Does not call super.initializeOptionSource; only the two masking steps below run.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		//mask MTIOC pin
		maskMTIOCpin(optionSource);

		maskTGRItem(optionSource);
	}

	protected void maskTGRItem(AllocatableOptionSource optionSource){
		Option opTGRD = optionSource.getOption("Tgrd");
		// Tgrd items are masked only on channel 0, matching the channel that has no IOD.
		if(opTGRD != null && ("0".equals(chanNo))){
			maskTGRInitem(opTGRD);
		}

	}


	protected void maskMTIOCpin(AllocatableOptionSource optionSource){
		boolean noIOA = 56 == pinCount && ("0".equals(chanNo));
		boolean noIOB = 56 == pinCount && ("1".equals(chanNo));

		Option opIOA = optionSource.getOption("IOA");
		if(opIOA != null && noIOA){
			// Masks only the inherited maskPinItems entries of IOA, while NoiseA below is masked
			// whole.
			maskitem(opIOA, maskPinItems);
		}
		Option opNoiseA = optionSource.getOption("NoiseA");
		if(opNoiseA != null){
			// Passing noIOA also unmasks NoiseA when it is false, so the state follows the current
			// channel and pin count; NoiseB, IOD and NoiseD work the same way.
			opNoiseA.setMasked(noIOA);
		}
		Option opIOB = optionSource.getOption("IOB");
		if(opIOB != null && noIOB){
			maskitem(opIOB, maskPinItems);
		}
		Option opNoiseB = optionSource.getOption("NoiseB");
		if(opNoiseB != null){
			opNoiseB.setMasked(noIOB);
		}
		Option opIOD = optionSource.getOption("IOD");
		if(opIOD != null){
			opIOD.setMasked(("0".equals(chanNo)));
		}
		Option opNoiseD = optionSource.getOption("NoiseD");
		if(opNoiseD != null){
			opNoiseD.setMasked(("0".equals(chanNo)));
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){

		// For example, pinCount 56, chanNo "0" and id "IOA" drop the binding; with any other pin
		// count it is kept.
		boolean noIOA = "IOA".equals(binding.getId()) && 56 == pinCount && ("0".equals(chanNo));
		boolean noIOB = "IOB".equals(binding.getId()) && 56 == pinCount && ("1".equals(chanNo));
		boolean noIOD = "IOD".equals(binding.getId()) && ("0".equals(chanNo));
		if(noIOA || noIOB || noIOD){
			//do nothing
		}else{
			// Unlike RX23T, updateMTIOCABinding runs only on bindings that are kept.
			Constants.updateMTIOCABinding(chanNo, binding);
			pinSource.addBinding(binding);
		}

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding){
		// A cut tag returns before super, so the parent never receives it.
		if(cutUnusedTags(binding)){
			return;
		}
		super.initializeTag(tagSource, binding);

	}

	protected boolean cutUnusedTags(TagBinding binding){

		String tagCode = binding.getId();
		return cutIOtag(tagCode);

	}

	protected boolean cutIOtag(String tagCode){

		// Every tag starting with IOD is cut on channel 0, whatever the pin count.
		if (("0".equals(chanNo)) && (tagCode.startsWith("IOD"))) {
			return true;
		}

		if(56 == pinCount){
			// On 56 pins, channel 0 keeps only IOA_Dis and IOA_MTU1IN among IOA tags, and channel
			// 1 keeps only IOB_Dis and IOB_MTU0IN among IOB tags.
			boolean noIOAtag  = tagCode.startsWith("IOA") && !"IOA_Dis".equals(tagCode) && !"IOA_MTU1IN".equals(tagCode);
			boolean noIOBtag  = tagCode.startsWith("IOB") && !"IOB_Dis".equals(tagCode) && !"IOB_MTU0IN".equals(tagCode);
			if(  (("0".equals(chanNo)) && noIOAtag)
					|| (("1".equals(chanNo)) && noIOBtag)){
				return true;
			}
		}
		return false;

	}


}
