/*
 * Adapts the shared continuous-scan A/D component (AbstractCSM) by fixing its component ID,
 * masking the channel options that a given package pin count lacks, and attaching channel
 * conditions and value calculators to its tags and pins. The parent's initialize methods build
 * each option, tag and pin source first, and the overrides here then add to it or mask entries in
 * it. Per-binding hooks such as initializeTag and initializePin decide what each binding receives
 * and whether it is kept. Subclasses supply only the A/D trigger tag. The fields pinCount, chanNo
 * and s12adChaninfor are shared with the parent and read here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractCSMIP2 extends AbstractCSM{
	/**
	 * Channel names to mask for each package size, chosen by pinCount in maskCh0Options: 7 names
	 * for 80 pins, 10 for 64 and 14 for 48.
	 */
	protected String[] ch1MaskList80pinIp2 = 
		{"ANx22","ANx23","ANx27","ANx28","ANx29","ANx30","ANx31"};
	protected String[] ch1MaskList64pinIp2 = 
		{"ANx22","ANx23","ANx24","ANx25","ANx26","ANx27","ANx28","ANx29","ANx30","ANx31"};
	protected String[] ch1MaskList48pinIp2 = 
		{"ANx03","ANx04","ANx16","ANx21","ANx22","ANx23","ANx24","ANx25","ANx26","ANx27","ANx28","ANx29","ANx30","ANx31"};
	
	/**
	 * Substrings of pin binding IDs that initializePin drops; when null, every pin is kept.
	 */
	protected String[] maskPins;
	@Override
	public String getId() {
		return "S12AD";
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// Masking needs the options the parent has just created to exist already.
		maskOptions(optionSource);
		return optionSource;
	}

	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		
	}

	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource){
		// pinCount is compared as a string, so any value other than "80", "64" or "48" masks no
		// channel here.
		if("80".equals(pinCount)){
			this.maskOptions(optionSource,ch1MaskList80pinIp2);
		}else if("64".equals(pinCount)){
			this.maskOptions(optionSource,ch1MaskList64pinIp2);
		}else if("48".equals(pinCount)){
			this.maskOptions(optionSource,ch1MaskList48pinIp2);
		}
		
	}
	
	/**
	 * For each channel name, masks its main, _Add, _CMPA and _CMPALEVEL options and its item
	 * inside CMPBChan. These lookups are dereferenced directly, so each must exist. The _Sampling
	 * option is optional and is masked only when present.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource,String[] maskList){
		for(String adChan: maskList){
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan+"_Add").setMasked(true);
			optionSource.getOption(adChan+"_CMPA").setMasked(true);
			optionSource.getOption(adChan+"_CMPALEVEL").setMasked(true);
			optionSource.getOption("CMPBChan").getItem(adChan).setMasked(true);
			if(null != optionSource.getOption(adChan+"_Sampling")){
				optionSource.getOption(adChan+"_Sampling").setMasked(true);
			}
		}
	}

	/**
	 * Per-option hook: every option goes through all four setters, and each setter decides by the
	 * option ID whether to act, as setSDFVoltItemName does for SDFVolt.
	 */
	protected void initializeOption(Option option) {
		this.setTriggerOptionItems(option);
		this.setANLargerSamplingOption(option);
		this.setSDFVoltItemName(option);
		this.setS12ADIntChanNo(option);
	}
	@Override
	protected void setSDFVoltItemName(Option option) {
		// Gives the two SDFVolt items their display names from Messages.
		if(option.getId().equals("SDFVolt")){
			option.getItem("VREFH01_2").setName(Messages.SDFVoltHalf);
			option.getItem("VREFH0").setName(Messages.SDFVolt);
		}
	}
	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource=super.initializeTags();
		addADTriggerTag(tagSource);
		addANChantags(tagSource);
		addANChanAddtags(tagSource);
		addCMPAChantags(tagSource);
		addCMPBChantags(tagSource);
		addCMPALeveltags(tagSource); 
		return tagSource;
	}

	@Override
	protected String setTagChan(String tagID) {
		// The ANx prefix becomes AN followed by chanNo, so with a chanNo of 1, "ANx05" becomes
		// "AN105".
		return tagID.replace("ANx", "AN"+chanNo);
	}

	@Override
	protected void setANChanCondition(String tagID, TagBinding tagANuse) {
		// Each tag gets its own condition instance, keyed by the tag ID plus a suffix that names
		// the setting it depends on (_AN here, _Add and _CMPA below).
		TagANChanIP2Condition condANuse=new TagANChanIP2Condition();
		condANuse.initialize(tagID+"_AN");
		tagANuse.setCondition(condANuse);
	}

	@Override
	protected void setANAddChanCondition(String tagID,
			TagBinding tagANaddUse) {
		TagANChanIP2Condition condAddUse=new TagANChanIP2Condition();
		condAddUse.initialize(tagID+"_Add");
		tagANaddUse.setCondition(condAddUse);
	}

	@Override
	protected void setCMPAChanCondition(String tagID,
			TagBinding tagANcmpaUse) {
		TagANChanIP2Condition condcmpaUse=new TagANChanIP2Condition();
		condcmpaUse.initialize(tagID+"_CMPA");
		tagANcmpaUse.setCondition(condcmpaUse);
	}

	@Override
	protected void setCMPALevelCondition(String tagID,TagBinding taglevel0, TagBinding taglevel1) {
		
		// Level 0 and level 1 need separate condition objects because each is initialized with a
		// different key.
		TagCMPALevelIP2Condition condlevel0=new TagCMPALevelIP2Condition();
		condlevel0.initialize(tagID+"_Level0");
		taglevel0.setCondition(condlevel0);
		
		TagCMPALevelIP2Condition condlevel1=new TagCMPALevelIP2Condition();
		condlevel1.initialize(tagID+"_Level1");
		taglevel1.setCondition(condlevel1);
		
	}

	@Override
	protected void setANPinCondition(int i, PinBinding pinBinding) {
		// Ties the pin to the option named by the i-th channel ID being at "Use"; i indexes
		// s12adChaninfor, so it must lie within that list.
		SelectionCondition pinCond=new SelectionCondition(s12adChaninfor.get(i).getChanID(),"Use");
		pinBinding.setCondition(pinCond);
	}

	protected abstract AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource);

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Each setter checks the binding ID and sets a calculator only on a match, so most
		// bindings pass through unchanged. The binding is added only after its calculator is in
		// place.
		setCHANNOValue(binding);
		setSamplingCalculator(binding);
		setWaitCalculator(binding);
		setCompareDataCalculator(binding);
		tagSource.addBinding( binding );
	}

	protected void setWaitCalculator(TagBinding binding) {
		// Only the two fixed wait tags get a WaitTimeValueCalculator, and its string argument is
		// the wait length.
		if("t200nsWait".equals(binding.getId()))
		{
			WaitTimeValueCalculator waitCalculator=new WaitTimeValueCalculator("200ns");
			binding.setValueCalculator(waitCalculator);
		}
		else if("t4800nsWait".equals(binding.getId()))
		{
			WaitTimeValueCalculator waitCalculator=new WaitTimeValueCalculator("4800ns");
			binding.setValueCalculator(waitCalculator);
		}
	}
	
	protected void setSamplingCalculator(TagBinding binding){
		String optionId="";
		for(int i=0;i<s12adChaninfor.size();i++){
			// A tag named "<samplingID>_Sampling_Tag" reads its byte value from the option
			// "<samplingID>_Sampling". The first matching channel wins.
			if(binding.getId().equals(s12adChaninfor.get(i).getSamplingID()+"_Sampling_Tag")){
				optionId=s12adChaninfor.get(i).getSamplingID()+"_Sampling";
				DynamicItemByteTagValueCalculator valueCalculator=new DynamicItemByteTagValueCalculator(optionId);
				binding.setValueCalculator(valueCalculator);
				break;
			}
		}
	}
	
	protected void setCompareDataCalculator(TagBinding binding){
		if(binding.getId().equals("Cmp0A_Tag")||binding.getId().equals("Cmp1A_Tag")
				||binding.getId().equals("Cmp0B_Tag")||binding.getId().equals("Cmp1B_Tag")){
			// The option ID is the text before the first underscore, so "Cmp1B_Tag" gives "Cmp1B".
			String optionId=binding.getId().split("_")[0];
			DynamicItemWordTagValueCalculator valueCalculator=new DynamicItemWordTagValueCalculator(optionId);
			binding.setValueCalculator(valueCalculator);
		}
	}
	
	@Override
	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource= super.initializePins();
		// Analog-input pins are added after the parent has built its pins.
		iniANPins(pinSource);
		return pinSource;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		// Matching is by substring: a binding is skipped when its ID contains any maskPins entry
		// anywhere, not only when the two are equal.
		if(maskPins != null){
			for(String pin:maskPins){
				if(binding.getId().contains(pin)){
					return;
				}
			}
		}
		pinSource.addBinding(binding);
	}
}
