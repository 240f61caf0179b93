/*
 * Specializes the continuous scan mode code generator for one AD unit variant, where the inherited
 * chanNo field ("0" or "1") and pinCount decide which options are masked, which tags and pins are
 * kept, and how interrupt names are rewritten. initializeOptions builds the parent's options and
 * then masks them. initializeTags builds the parent's tags and then adds trigger, channel,
 * addition, compare and level tags. initializeTag sets values and value calculators on a binding,
 * then adds it only if the current unit does not cut it. Tag and pin bindings get
 * TagANChanIP3Condition or TagCMPALevelIP3Condition instances, each keyed by an option id built
 * from a suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractCSMIP3 extends AbstractCSM {

	protected String[] ch0MaskListIp3 = {"Extendmode"};
	/**
	 * Every channel listed here is hidden on unit 0, together with its _Add, _CMPA, _CMPALEVEL
	 * and, if present, _Sampling options; cutCha0Tags also drops each channel's _Sampling_Tag.
	 */
	protected String[] ch0MaskADChanListIp3 = {"ANx08", "ANx09", "ANx10", "ANx11", "ANx12", "ANx13", "ANx14",
			"ANx15", "ANx16", "ANx17", "ANx18", "ANx19", "ANx20", "Temperature", "Internal"};
	protected String[] ch1MaskListIp3 = {"AN000DSHchk", "AN001DSHchk", "AN002DSHchk", "DSH_Sampling"};
	/**
	 * Masked on unit 1 only when pinCount is "100".
	 */
	protected String[] ch1MaskList100pinIp3 = {"ANx14", "ANx15", "ANx16", "ANx17", "ANx18", "ANx19", "ANx20"};
	/**
	 * setTagChan returns these ids unchanged; all other ids get the unit number inserted.
	 */
	protected String[] chaAN0to7ListIp3 = {"ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07"};
	/**
	 * Tag ids dropped from the generated output when chanNo is "1".
	 */
	protected String[] chan1CutTagIp3 = {"DSH_Sampling_Tag", "SHANS0_Check", "SHANS1_Check", "SHANS2_Check"};
	/**
	 * Tag ids dropped from the generated output when chanNo is "0".
	 */
	protected String[] chan0CutTagIp3 = {"ADMODE_EXOEN", "ADMODE_EXSEL"};

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3"; //$NON-NLS-1$
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// Masking runs after the parent has built the option set, so getOption can find the
		// options it hides.
		maskOptions(optionSource);
		return optionSource;
	}


    @Override
    protected void maskCh1Options(AllocatableOptionSource optionSource) {
        // getOption results are used without a null check, so every listed option must exist in
        // the source.
        for (String opt : ch1MaskListIp3) {
            optionSource.getOption(opt).setMasked(true);
        }
        if ("100".equals(pinCount)) {
            for (String adChan : ch1MaskList100pinIp3) {
                optionSource.getOption(adChan).setMasked(true);
                optionSource.getOption(adChan + "_Add").setMasked(true);
                optionSource.getOption(adChan + "_CMPA").setMasked(true);
                optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
                // Only the _Sampling variant is looked up with a null check, because it may be
                // absent for a channel.
                if (optionSource.getOption(adChan + "_Sampling") != null){
            		optionSource.getOption(adChan + "_Sampling").setMasked(true);
            	}
            }
        }
    }

    @Override
    protected void maskCh0Options(AllocatableOptionSource optionSource) {
        for (String opt : ch0MaskListIp3) {
            optionSource.getOption(opt).setMasked(true);
        }

        for (String adChan : ch0MaskADChanListIp3) {
            optionSource.getOption(adChan).setMasked(true);
            optionSource.getOption(adChan + "_Add").setMasked(true);
            optionSource.getOption(adChan + "_CMPA").setMasked(true);
            optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
            if (optionSource.getOption(adChan + "_Sampling") != null){
        		optionSource.getOption(adChan + "_Sampling").setMasked(true);
        	}
        }
        
        // mask the larger-channel sampling time option if present
    	final Option optSamplingtime = optionSource.getOption("ANLarger_Sampling"); //$NON-NLS-1$
    	if (optSamplingtime != null){
    		optSamplingtime.setMasked(true);
    	}
    }

	/**
	 * Applies the trigger items, larger-channel sampling, voltage item name and internal channel
	 * number settings to a single option, in that order.
	 */
	protected void initializeOption(Option option) {
		setTriggerOptionItems(option);
		setANLargerSamplingOption(option);
		setSDFVoltItemName(option);
		setS12ADIntChanNo(option);
	}

	protected AllocatableTagSource initializeTags() {

		AllocatableTagSource tagSource = super.initializeTags();
		addADTriggerTag(tagSource);
		addANChantags(tagSource);
		addANChanAddtags(tagSource);

		addCMPAChantags(tagSource);
		// addCMPBChantags is overridden here with an empty body, so unless a subclass overrides it
		// again this call adds no tags.
		addCMPBChantags(tagSource);
		addCMPALeveltags(tagSource);
		return tagSource;
	}

	/**
	 * The condition id is the tag id plus "_AN"; for example, tagID "ANx03" gives "ANx03_AN".
	 */
	protected void setANChanCondition(String tagID, TagBinding tagANuse) {
		TagANChanIP3Condition condANuse = new TagANChanIP3Condition();
		condANuse.initialize(tagID + "_AN");
		tagANuse.setCondition(condANuse);
	}

	protected void setANAddChanCondition(String tagID, TagBinding tagANaddUse) {
		TagANChanIP3Condition condAddUse = new TagANChanIP3Condition();
		condAddUse.initialize(tagID + "_Add");
		tagANaddUse.setCondition(condAddUse);
	}

	protected void setCMPAChanCondition(String tagID, TagBinding tagANcmpaUse) {
		TagANChanIP3Condition condcmpaUse = new TagANChanIP3Condition();
		condcmpaUse.initialize(tagID + "_CMPA");
		tagANcmpaUse.setCondition(condcmpaUse);
	}

	protected void setANPinCondition(int i, PinBinding pinBinding) {
		TagANChanIP3Condition pinCond = new TagANChanIP3Condition();
		// The pin condition is keyed by the channel id at index i of s12adChaninfor, not by the
		// pin's own id.
		pinCond.initialize(s12adChaninfor.get(i).getChanID() + "_AN");
		pinBinding.setCondition(pinCond);
	}

	/**
	 * Level 0 and level 1 get separate conditions, keyed by tagID plus "_Level0" and "_Level1".
	 */
	protected void setCMPALevelCondition(String tagID, TagBinding taglevel0, TagBinding taglevel1) {
		TagCMPALevelIP3Condition condlevel0 = new TagCMPALevelIP3Condition();
		condlevel0.initialize(tagID + "_Level0");
		taglevel0.setCondition(condlevel0);
		TagCMPALevelIP3Condition condlevel1 = new TagCMPALevelIP3Condition();
		condlevel1.initialize(tagID + "_Level1");
		taglevel1.setCondition(condlevel1);
	}

	/**
	 * Ids ANx00 to ANx07 come back as they are. Any other id has "ANx" replaced by "AN" plus
	 * chanNo; for example, with chanNo "1", "ANx14" becomes "AN114". String.replace changes every
	 * occurrence.
	 */
	protected String setTagChan(String tagID) {
		boolean an07 = false;
		for (String adChan : chaAN0to7ListIp3) {
			if (tagID.equals(adChan)) {
				an07 = true;
				break;
			}
		}
		if (an07) {
			return tagID;
		} else {
			return tagID.replace("ANx", "AN" + chanNo);
		}
	}

	protected abstract AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource);

	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		setCHANNOValue(binding);
		setSDFVoltValue(binding);
		// Calculators are attached even to bindings that the cut below will discard.
		setSamplingCalculator(binding);
		setCompareDataCalculator(binding);

		// A cut binding is never added to the tag source.
		if (!cutTags(binding)) {
			tagSource.addBinding(binding);
		}
	}

	/**
	 * When chanNo is neither "0" nor "1", no tag is cut.
	 */
	protected boolean cutTags(TagBinding binding) {
		boolean cut = false;
		if ("1".equals(chanNo)) {
			cut = cutCha1Tags(binding);
		} else if ("0".equals(chanNo)) {
			cut = cutCha0Tags(binding);
		}
		return cut;
	}

	protected boolean cutCha0Tags(TagBinding binding) {
		boolean cut = false;
		for (String chan : ch0MaskADChanListIp3) {
			// For example, "ANx08_Sampling_Tag" is cut. The later checks can only set cut to true,
			// so a match in any of the three checks drops the tag.
			if (binding.getId().equals(chan + "_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
			cut = true;
		}
		for (String tagId : chan0CutTagIp3) {
			if (binding.getId().equals(tagId)) {
				cut = true;
				break;
			}
		}
		return cut;
	}

	protected boolean cutCha1Tags(TagBinding binding) {
		boolean cut = false;
		for (String tagId : chan1CutTagIp3) {
			if (binding.getId().equals(tagId)) {
				cut = true;
				break;
			}
		}
		return cut;
	}

	@Override
	protected void addCMPBChantags(AllocatableTagSource tagSource) {
	}

	protected void setSDFVoltValue(TagBinding binding) {
		// Only on unit 1 are these two diagnostic tags overwritten with fixed values; on other
		// units they keep the values they already have.
		if ("DIAGVAL_VREFHHalf".equals(binding.getId()) && ("1".equals(chanNo))) {
			binding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
		}

		if ("DIAGVAL_VREFH".equals(binding.getId()) && ("1".equals(chanNo))) {
			binding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
		}
	}
	


	protected void setSamplingCalculator(TagBinding binding) {
		// DSH_Sampling_Tag reads a word value from the DSH_Sampling option. Per-channel sampling
		// tags read a byte value from the option named by the sampling id plus "_Sampling", and
		// the first matching channel wins.
		if(binding.getId().equals("DSH_Sampling_Tag")) { //$NON-NLS-1$
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator("DSH_Sampling"); //$NON-NLS-1$
			binding.setValueCalculator(valueCalculator);
		}
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			if (binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) { //$NON-NLS-1$
				DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID() + "_Sampling"); //$NON-NLS-1$
				binding.setValueCalculator(valueCalculator);
				break;
			}
		}
	}
	 
	protected void setCompareDataCalculator(TagBinding binding) {
		if ((binding.getId().equals("Cmp0A_Tag")) || (binding.getId().equals("Cmp1A_Tag"))){ //$NON-NLS-1$
			// The option id is the part before the first underscore; for example, "Cmp1A_Tag"
			// gives "Cmp1A".
			String optionId = binding.getId().split("_")[0];
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(optionId);
			binding.setValueCalculator(valueCalculator);
		}
	}


	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// On unit 0, CountADClock is resolved through the "pclkc" dependence key. The requirement
		// is added for every binding on every unit.
		if (binding.getId().equals("CountADClock") && ("0".equals(chanNo))) {
			binding.setDependenceKey("pclkc");
		}
		dependenceSource.addRequirement(binding);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The id match ignores case. The "xx" placeholder in the name and function id is removed
		// on unit 0 and replaced by chanNo otherwise; for example, "S12ADIxx" with chanNo "1"
		// becomes "S12ADI1". The rewrite happens before the parent's initializeInt, so the parent
		// sees the final names.
		if (binding.getId().equalsIgnoreCase("S12ADI") || binding.getId().equalsIgnoreCase("S12CMPAI")) {
			if ("0".equals(chanNo)) {
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			} else {
				binding.setName(binding.getName().replace("xx", chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
			}
		}
		super.initializeInt(interruptSource, binding);
	}

	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource = super.initializePins();
		iniANPins(pinSource);
		return pinSource;
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// VREFH0 and VREFL0 are kept only on unit 0, and the ANEX pins only on unit 1. When these
		// pins do not qualify, they are dropped here and never reach the parent's initializePin.
		if ("VREFH0".equals(binding.getId()) || "VREFL0".equals(binding.getId())) {
			if ("0".equals(chanNo)) {
				pinSource.addBinding(binding);
			}
		} else if ("PinANEX0".equals(binding.getId()) || "PinANEX1".equals(binding.getId())) {
			if ("1".equals(chanNo)) {
				pinSource.addBinding(binding);
			}
		} else {
			super.initializePin(pinSource, binding);
		}
	}

}
