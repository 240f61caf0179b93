/*
 * Adapts the inherited continuous-scan generator to two units, choosing options, tags, interrupts,
 * pins and requirements by the inherited chanNo string, "0" or "1". Option setup masks fixed
 * lists, runs the subclass hook for ANLarger_Sampling, then renames items for the current unit.
 * Each tag binding first gets its values and value calculators, and cutTags then decides whether
 * it is added at all. Interrupt names and function IDs have their "xx" placeholder filled with the
 * unit number, and a few pins are kept for only one unit.
 */
package com.velrator.smc.swc.cg.rx.csm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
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
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

@SuppressWarnings("deprecation")
public abstract class AbstractCSMIP7 extends AbstractCSM {

	/**
	 * Passed to refreshWaitTimeTag for tTSTBL in initializeCode; it stays 0.0 unless a subclass
	 * assigns it.
	 */
	protected double tempWait;
	protected String [] ch0MaskListIp7 = {"Extendmode", "ANLarger_Sampling"};
	/**
	 * Channels hidden by maskCh0Options; cutCha0Tags uses the same list to drop their
	 * "_Sampling_Tag" bindings, so both stay in step.
	 */
	protected String [] ch0MaskADChanListIp7 = {"ANx08","ANx09","ANx10","ANx11","ANx12","ANx13","ANx14","ANx15","ANx16","ANx17","ANx18","ANx19","ANx20","Temperature","Internal"};
	protected String [] ch1MaskListIp7 = {"AN000DSHchk","AN001DSHchk","AN002DSHchk","DSH_Sampling"};
	/**
	 * IDs that setTagChan returns unchanged, whatever the unit.
	 */
	protected String [] chaAN0to7List = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};
	protected String [] chan1CutTagIp7 = {"DSH_Sampling_Tag","SHANS0_Check","SHANS1_Check","SHANS2_Check"};
	protected String [] chan0CutTagIp7 = {"ADMODE_EXOEN","ADMODE_EXSEL"};
	/**
	 * Option IDs whose display names lose their '0' characters when chanNo is "0".
	 */
	protected String [] interruptList = {"S12ADIchk","S12CMPAIchk","S12CMPBIchk"};
	
	/**
	 * Called from initializeOptionSource after maskOptions and before the renaming steps.
	 */
	protected abstract void setANLargerSamplingOption (AllocatableOptionSource source);
	
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.csm.ip7";
	}
	
	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		for (String opt : ch1MaskListIp7) {
			optionSource.getOption(opt).setMasked(true);
		}
	}
	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		for (String opt : ch0MaskListIp7) {
			Option maskOpt = optionSource.getOption(opt);
			// Entries in ch0MaskListIp7 may be absent from the source, so they are skipped rather
			// than dereferenced.
			if (maskOpt!=null) {
				maskOpt.setMasked(true);
			}
		}
		maskADChanOptions(optionSource, ch0MaskADChanListIp7);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Mask Options like Mask Tags.
		maskOptions(optionSource);
		setANLargerSamplingOption(optionSource);
		setTriggerOptionItemsX(optionSource);
		setSDFVoltItemName(optionSource);
		setS12ADIntChanNo(optionSource);
	}
	
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource){
		if ("1".equals(chanNo)) {
			Option sdfVoltOpt = optionSource.getOption("SDFVolt");
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC1 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC1");
		}
	}
	private void setS12ADIntChanNo(AllocatableOptionSource optionSource) {
		if ("0".equals(chanNo)) {
			for (String strInt : interruptList) {
				Option optInt = optionSource.getOption(strInt);
				// replace removes every '0' character in the name, not only the first one.
				optInt.setName(optInt.getName().replace("0", ""));
			}
		}
	}

	/**
	 * Left empty for this variant; initializeOptionSource calls setTriggerOptionItemsX instead.
	 */
	@Override
	protected void setTriggerOptionItems(Option option) {
		
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Initialize tags only according to the source tag. 

		// Add tags for ADTrigger if necessary.
		addADTriggerTagX(tagSource);
		addANChantags(tagSource);
		addANChanAddtags(tagSource);
		addCMPAChantags(tagSource);
		addCMPBChantags(tagSource);
		addCMPALeveltags(tagSource);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base code setup runs first; the tTSTBL wait tag is then refreshed from tempWait through
		// the adapter's tag source.
		super.initializeCode(codeSource);
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		refreshWaitTimeTag(tagSource, "tTSTBL", tempWait);
	}

	@Override
	protected void setCMPAChanCondition(String tagID, TagBinding tagANcmpaUse) {
		// The same as ANxx conditions.
		TagANChanCondition7 condcmpaUse = new TagANChanCondition7();
		condcmpaUse.initialize(tagID+"_CMPA");
		tagANcmpaUse.setCondition(condcmpaUse);
	}

	@Override
	protected void setCMPALevelCondition(String tagID, TagBinding taglevel0, TagBinding taglevel1) {
		// Each level tag gets its own condition: "_Level0" for the first and "_Level1" for the
		// second.
		TagANChanCondition7 condlevel0 = new TagANChanCondition7();
		condlevel0.initialize(tagID+"_Level0");
		taglevel0.setCondition(condlevel0);
		TagANChanCondition7 condlevel1 = new TagANChanCondition7();
		condlevel1.initialize(tagID+"_Level1");
		taglevel1.setCondition(condlevel1);
	}

	@Override
	protected String setTagChan(String tagID) {

		// AN channels 0 to 7 keep their ID unchanged.
		for(String adChan : chaAN0to7List){
			if(tagID.equals(adChan)){
				return tagID;
			}
		}
		// For chanNo "1", "ANx12" becomes "AN112", and for "0" it becomes "AN012"; IDs without
		// "ANx" pass through unchanged.
		return tagID.replace("ANx", "AN"+chanNo);

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Values and calculators are set on every binding, including the ones that cutTags later
        // drops.
        setCHANNOValue(binding);
        setSDFVoltValue(binding);
        setSamplingCalculator(binding);
        setCompareDataCalculator(binding);
		// Cut bindings never reach the tag source.
		if(!cutTags(binding)){
			tagSource.addBinding(binding);
		}
	}

	/**
	 * For any chanNo other than "0" or "1", nothing is cut.
	 */
	protected boolean cutTags(TagBinding binding) {
		boolean cut = false;
		if("1".equals(chanNo)){
			cut = cutCha1Tags(binding);
			return cut;
		}
		else if("0".equals(chanNo)){
			cut = cutCha0Tags(binding);
			return cut;
		}

		return cut;
	}

	protected boolean cutCha0Tags(TagBinding binding) {

		boolean cut = false;

		// Drops the sampling tags of the channels that maskCh0Options hides, plus
		// ANLarger_Sampling_Tag and the extend-mode tags.
		for(String chan:ch0MaskADChanListIp7){
			// For example, "ANx13_Sampling_Tag" matches the entry "ANx13".
			if(binding.getId().equals(chan+"_Sampling_Tag")){
				cut = true;
				break;
			}
		}
		
		if("ANLarger_Sampling_Tag".equals(binding.getId())){
			cut = true;
		}

		for(String tagId : chan0CutTagIp7){
			if(binding.getId().equals(tagId)){
				cut = true;
				break;
			}
		}

		return cut;
	}
	protected boolean cutCha1Tags(TagBinding binding) {
		boolean cut = false;

		for(String tagId : chan1CutTagIp7){
			if(binding.getId().equals(tagId)){
				cut = true;
				break;
			}
		}

		return cut;
	}
	protected void setSDFVoltValue(TagBinding binding) {
		// Only unit 1 gets these values; for other units the binding keeps the value it already
		// has.
		if ("DIAGVAL_VREFHHalf".equals(binding
				.getId())&& "1".equals(chanNo)) {
			binding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
		}
		if ("DIAGVAL_VREFH".equals(binding
				.getId())&& "1".equals(chanNo)) {
			binding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
		}
	}
	protected void setSamplingCalculator(TagBinding binding) {
		if(binding.getId().equals(
				"DSH_Sampling_Tag")){
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(
					"DSH_Sampling");
			binding.setValueCalculator(valueCalculator);
		}
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			// Matches on the channel's sampling ID plus "_Sampling_Tag", and the calculator reads
			// the option with the same ID plus "_Sampling". Only the first match is used.
			if (binding.getId().equals(s12adChaninfor.get(i).getSamplingID()+"_Sampling_Tag")) {
				DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(
						s12adChaninfor.get(i).getSamplingID()+"_Sampling");
				binding.setValueCalculator(valueCalculator);
				break;
			}
		}
		
	}
	protected void setCompareDataCalculator(TagBinding binding){
		if (binding.getId().equals("Cmp0A_Tag")
				|| binding.getId().equals(
						"Cmp1A_Tag")
				|| binding.getId().equals("Cmp0B_Tag")
				|| binding.getId().equals(
						"Cmp1B_Tag")) {
			// The part before the first underscore is the option ID, so "Cmp1B_Tag" reads option
			// "Cmp1B".
			String optionId = binding.getId().split("_")[0];
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(
					optionId);
			binding.setValueCalculator(valueCalculator);
		}
	}
	
	protected void initializeInputBinding(AllocatableDependenceSource requirementSource, RequirementBinding binding) {
		// Only unit 0 redirects this dependence to "pclkc"; every binding is added either way.
		if (binding.getId().equals("CountADClock")&&"0".equals(chanNo)) {
			binding.setDependenceKey("pclkc");
		}
		requirementSource.addRequirement(binding);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		
		if(binding.getId().equalsIgnoreCase("S12ADI")
				||binding.getId().equalsIgnoreCase("S12CMPAI")
				||binding.getId().equalsIgnoreCase("S12CMPBI")){
			// Unit 0 drops the "xx" placeholder, and other units put their number in its place, so
			// "xx" becomes "1" for unit 1.
			if("0".equals(chanNo)){
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			}else{
				binding.setName(binding.getName().replace("xx", chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
			}
		}
		// Every interrupt binding, renamed or not, goes on to the base handling.
		super.initializeInt(interruptSource, binding);
	}

	@Override
	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource = super.initializePins();
		// Base pins come first, and iniANPins then adds the analog input pins to the same source.
		iniANPins(pinSource);
		return pinSource;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// VREFH0 and VREFL0 are kept only for unit 0, and PinANEX0 and PinANEX1 only for unit 1.
		// These four bindings never reach super, so with any other chanNo they are not added.
		if ("VREFH0".equals(binding.getId())
				|| "VREFL0".equals(binding.getId())) {
			if("0".equals(chanNo)){
				pinSource.addBinding(binding);
			}
		} else if ("PinANEX0".equals(binding.getId())
				|| "PinANEX1".equals(binding.getId())) {
			if("1".equals(chanNo)){
				pinSource.addBinding(binding);
			}
		} else {
			super.initializePin(pinSource, binding);
		}
	}
	
	protected void maskADChanOptions(AllocatableOptionSource optionSource,String[] maskList) {
		// Each channel needs its base, "_Add", "_CMPA" and "_CMPALEVEL" options and a CMPBChan
		// item, since none of them is null-checked; only "_Sampling" may be missing.
		for (String adChan : maskList) {
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan+"_Add").setMasked(true);
			optionSource.getOption(adChan+"_CMPA").setMasked(true);
			optionSource.getOption(adChan+"_CMPALEVEL").setMasked(true);
			optionSource.getOption("CMPBChan").getItem(adChan).setMasked(true);
			if (optionSource.getOption(adChan+"_Sampling")!=null) {
				optionSource.getOption(adChan+"_Sampling").setMasked(true);
			}
		}
		
	}

}
