/*
 * Builds the S12AD continuous-scan component's options, tags and pins. Options get trigger items,
 * a renamed larger-sampling option and the SDF-mode internal channel. Tags come from the base set
 * plus channel, addition, compare and level tags; each tag passes through initializeTag, which
 * attaches value calculators by binding id before storing it. Pins are made for entries in
 * s12adChaninfor and filtered through maskPins. s12adChaninfor and chanNo are shared state read by
 * most methods, so they must be filled before these initialisers run.
 */
package com.velrator.smc.swc.cg.rx.csm.ip8;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.TagANChanIP2Condition;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.TagCMPALevelIP2Condition;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.WaitTimeValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * CSM
 */
public abstract class AbstractCSMIP8 extends AbstractCSM {

	/* pins mask list */
	protected String[] maskPins;

	@Override
	public String getId() {
		return "S12AD";
	}

	protected String  getSettingId() {
		return  "com.velrator.smc.swc.cg.rx.csm.ip8";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		setTriggerOptionItemsX(optionSource);
		
		setLargerChanName(optionSource);
		setSDFVoltItemName(optionSource);
	}

	/**
	 * Set the internal channel number of the SDF mode option
	 * @param optionSource
	 */
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {

		// If the source has no "SDFmode" option, nothing is changed.
		Option sdfOption = optionSource.getOption("SDFmode");
		if (sdfOption != null) {
			this.setS12ADIntChanNo(sdfOption);
			
		}
	}
	/**
	 * Set larger chan X tag 
	 * @param optionSource
	 */
	protected void setLargerChanName(AllocatableOptionSource optionSource) {

		// When this option is absent, the method does nothing.
		Option optLargerChan = optionSource.getOption("ANLarger_Sampling");

		if (optLargerChan != null) {

			for (int i = 0; i < this.s12adChaninfor.size(); i++) {

				String samplingId = s12adChaninfor.get(i).getSamplingID();
				// Only the first channel whose sampling id equals "ANLarger" (ignoring case) is
				// used, because of the break. Every "xxxx" in the option name is replaced with
				// that id as stored, e.g. "xxxx sampling" becomes "ANLarger sampling".
				if ("ANLarger".equalsIgnoreCase(samplingId)) {

					optLargerChan.setName(optLargerChan.getName().replace(
							"xxxx", samplingId));
					break;
				}
			}

		}
	}

	/**
	 * For each mask entry, the option and its related options are masked when the device has no
	 * pin function for that channel.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource,String[] maskList) {
		String[] pins;
		int length = (pins = maskList).length;
		for (int i = 0; i < length; i++) {
			String adChan = pins[i];
			String adChantemp = adChan;
			// replace swaps every "x" for the unit number, e.g. "ANx05" with chanNo "1" becomes
			// "AN105". The option ids below keep the unreplaced "ANx05" form.
			adChantemp = adChantemp.replace("x", this.chanNo);
			if (CSMConstants.getPinInfoEntry(this.getProject()).getFun(adChantemp) == null) {
				// These four options and the CMPBChan item are dereferenced without a null check,
				// so each must exist for every entry in maskList.
				optionSource.getAnyOption(adChan).setMasked(true);
				optionSource.getAnyOption(adChan + "_Add").setMasked(true);
				optionSource.getAnyOption(adChan + "_CMPA").setMasked(true);
				optionSource.getAnyOption(adChan + "_CMPALEVEL").setMasked(true);
				optionSource.getAnyOption("CMPBChan").getAnyItem(
						adChan).setMasked(true);
				// The ANx00 sampling option is never masked here; other sampling options are
				// masked only if they exist.
				if (!"ANx00".equals(adChan)
						&& optionSource
								.getAnyOption(adChan + "_Sampling") != null) {
					optionSource.getAnyOption(
							adChan + "_Sampling").setMasked(true);
				}
			}

		}
	}


	@Override
	protected AllocatableTagSource initializeTags() {

		// Base tags are created first, then the channel-specific groups are appended to the same
		// source.
		AllocatableTagSource tagSource = super.initializeTags();
		
		this.addANChantags(tagSource);
		
		this.addANChanAddtags(tagSource);

		this.addCMPAChantags(tagSource);

		this.addCMPBChantags(tagSource);

		addCMPALeveltags(tagSource);
		
		return tagSource;

	}


	@Override
	protected String setTagChan(String tagID) {
		
		// Every "ANx" in the tag id gets the unit number, e.g. "ANx03_Tag" with chanNo "0" becomes
		// "AN003_Tag".
		return  tagID.replace("ANx", "AN" + this.chanNo);

	}

	@Override
	protected void setANChanCondition(String tagID, TagBinding tagANuse) {
		
		// The condition is keyed by tagID plus a suffix; the addition and compare variants below
		// differ only in that suffix.
		TagANChanIP2Condition condANuse = new TagANChanIP2Condition();
		condANuse.initialize(tagID + "_AN");
		tagANuse.setCondition(condANuse);
		
	}
	
	@Override
	protected void setANAddChanCondition(String tagID, TagBinding tagANaddUse) {
		TagANChanIP2Condition condAddUse = new TagANChanIP2Condition();
		condAddUse.initialize(tagID + "_Add");
		tagANaddUse.setCondition(condAddUse);
		
	}
	
	@Override
	protected void setCMPAChanCondition( String tagID, TagBinding tagANcmpaUse) {
		TagANChanIP2Condition condcmpaUse = new TagANChanIP2Condition();
		condcmpaUse.initialize(tagID + "_CMPA");
		tagANcmpaUse.setCondition(condcmpaUse);
	}
	
	
	@Override
	protected void setCMPALevelCondition(String tagID, TagBinding taglevel0, TagBinding taglevel1) {
		// Each level binding gets its own condition, keyed "_Level0" or "_Level1".
		TagCMPALevelIP2Condition condlevel0 = new TagCMPALevelIP2Condition();
		condlevel0.initialize(tagID + "_Level0");
		taglevel0.setCondition(condlevel0);
		TagCMPALevelIP2Condition condlevel1 = new TagCMPALevelIP2Condition();
		condlevel1.initialize(tagID + "_Level1");
		taglevel1.setCondition(condlevel1);
	}

	/**
	 * set AN Pin condition.
	 * @param i int
	 * @param pinBinding PinBinding
	 */
	@Override
	protected void setANPinCondition(int i, PinBinding pinBinding) {	
		
		// i indexes s12adChaninfor and must be within its size; the condition pairs that channel's
		// id with "Use".
		SelectionCondition pinCond = new SelectionCondition(s12adChaninfor.get(i).getChanID(),"Use");
		pinBinding.setCondition(pinCond);

	}


	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		
		// Each setter acts only on binding ids it recognises, so a binding gets at most one value
		// calculator. The binding is added only after all of them have run.
		setCHANNOValue(binding);
		
		setSamplingCalculator(binding);
		
		setWaitCalculator(binding);
		
		setCompareDataCalculator(binding);
		
		tagSource.addBinding(binding);

	}

	/**
	 * @param binding
	 */
	protected void setWaitCalculator(TagBinding binding) {
		// Only these two ids get a wait calculator; all other bindings are left unchanged.
		if("t200nsWait".equals(binding.getId())) {

			WaitTimeValueCalculator waitCalculator = new WaitTimeValueCalculator("200ns");
			binding.setValueCalculator(waitCalculator);

		} else if("t4800nsWait".equals(binding.getId())) {
			WaitTimeValueCalculator waitCalculator = new WaitTimeValueCalculator("4800ns");

			binding.setValueCalculator(waitCalculator);
		}
	}

	/**
	 * @param binding
	 */
	protected void setSamplingCalculator(TagBinding binding) {
		for (int i = 0; i < this.s12adChaninfor.size(); i++) {

			// A tag id such as "ANx01_Sampling_Tag" matches sampling id "ANx01", and its
			// calculator reads the "ANx01_Sampling" option.
			if (binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) {

				DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(
						s12adChaninfor.get(i).getSamplingID() + "_Sampling");
				binding.setValueCalculator(valueCalculator);
				break;
			}
		}
	}

	/**
	 * @param binding
	 */
	protected void setCompareDataCalculator(TagBinding binding) {
		if(binding.getId().equals("Cmp0A_Tag") 
				|| binding.getId().equals("Cmp1A_Tag")
				|| binding.getId().equals("Cmp0B_Tag") 
				|| binding.getId().equals("Cmp1B_Tag")) {
		    // The option id is the part before the first underscore, e.g. "Cmp0A_Tag" gives
		    // "Cmp0A".
		    String optionId = (binding.getId().split("_"))[0];
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(optionId);
			binding.setValueCalculator(valueCalculator);

		}
	}

	
	@Override
	protected AllocatablePinSource initializePins() {

		AllocatablePinSource pinSource =  super.initializePins();
		
		iniANPins(pinSource);

		return pinSource;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
	
		// With maskPins null, every binding is added. Otherwise the test is a substring match, so
		// "ANx05" skips "PinANx05".
		if(this.maskPins != null) {
			for (String pin : this.maskPins) {
				if(binding.getId().contains(pin)) {
					return ;
				}			
			}
		}
		pinSource.addBinding(binding);
	}

	@Override
	protected void iniANPins(AllocatablePinSource pinSource) {
		
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String chanId =  this.s12adChaninfor.get(i).getChanID();
			// Channels with id "-", "Temperature", "Internal" or "ANx08" get no pin binding.
			if ("-".equals(chanId)
					|| chanId.equals("Temperature")
					|| chanId.equals("Internal")
					|| chanId.equals("ANx08")){
				continue;
			}
			PinBinding pinBinding = new PinBinding();
			// The id is "Pin" plus the channel id, e.g. "PinANx03"; this is the string
			// initializePin checks against maskPins.
			pinBinding.setId("Pin" + chanId);
			pinBinding.setName(this.s12adChaninfor.get(i).getChanname() + " pin");
			pinBinding.setFunctionId(this.s12adChaninfor.get(i).getChanname());

			this.setANPinCondition(i, pinBinding);

			initializePin(pinSource, pinBinding);
	        	
		}

	}



	
	protected TagBinding createTagBinding(String id, String key, String value, ICondition condition) 
	{
		TagBinding tagBinding = new TagBinding();
		tagBinding.setId(id);
		tagBinding.setKey(key);
		tagBinding.setValue(value);
		tagBinding.setCondition(condition);
		return tagBinding;
	}
	


	/**
	 * Left empty, so any base-class call to it changes nothing. The two mask overrides further
	 * down are empty in the same way.
	 */
	@Override
	protected void setTriggerOptionItems(Option option) {

		// Do nothing
	}

	/**
	 * Set AN added larger option. 
	 */
	@Override
	protected void setANLargerSamplingOption(Option option) {
		// Do nothing		
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Adds the trigger tags through addADTriggerTagX.
		this.addADTriggerTagX(tagSource);
	
	}
	
	
	/**
	 * @param optionSource
	 */
	@Override
	protected void maskCh1Options(
			AllocatableOptionSource optionSource ) {
		// Do nothing
	}

	/**
	 * @param optionSource
	 */
	@Override
	protected void maskCh0Options(
			AllocatableOptionSource optionSource) {
		// Do nothing
	}

	
	
}
