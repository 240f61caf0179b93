/*
 * Configures a group-scan-mode component on top of AbstractGSM, fitting its options, tags,
 * interrupts, dependencies and pins to the value of chanNo. Each framework hook checks chanNo. For
 * "0" it masks the ch0 option and AD-channel lists and drops the ch0 cut tags. For "1" it masks
 * the ch1 list, relabels the SDF voltage items and drops the ch1 cut tags. Tag and pin bindings
 * get TagANChanCondition4 or TagCMPALevelCondition4 conditions keyed by the tag ID plus a suffix.
 * setTagChanX rewrites ANx placeholders into concrete channel names.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.TagANChanCondition4;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.TagCMPALevelCondition4;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractGSM7 extends AbstractGSM {
	/**
	 * Options masked for chanNo "0"; maskCh0Options skips null lookups, so an entry missing from
	 * the option source is tolerated.
	 */
	protected String[] ch0MaskListIp6 = new String[]{"Extendmode"
			,"ANLarger_Sampling"
			};
		
	/**
	 * AN channel IDs masked for chanNo "0". Each entry also masks its _Add, _CMPA, _CMPALEVEL and
	 * optional _Sampling options and its item in ComparisionBchannel. cutCha0Tags drops its
	 * _Sampling_Tag.
	 */
	protected String[] ch0MaskADChanListIp6 = new String[]{
			  "ANx08","ANx09","ANx10","ANx11"
			 ,"ANx12","ANx13","ANx14","ANx15"
			 ,"ANx16","ANx17","ANx18","ANx19","ANx20","Temperature"
			 ,"Internal"
						};
	
	/**
	 * Options masked for chanNo "1"; maskCh1Options calls setMasked on each lookup directly, so
	 * every entry must exist in the option source.
	 */
	protected String[] ch1MaskListIp6 = new String[]{"AN000DSHcheck"
			,"AN001DSHcheck"
			,"AN002DSHcheck"
			,"DSH_Sampling"
			};
	

	/**
	 * Channel IDs that setTagChanX returns unchanged; every other ID has its ANx prefix rewritten
	 * with chanNo.
	 */
	protected String[] chaAN0to7List = new String[] {"ANx00" ,
							"ANx01" ,
							"ANx02" ,
							"ANx03" ,
							"ANx04" ,
							"ANx05" ,
							"ANx06" ,
							"ANx07" };
	
	/**
	 * Tag IDs that cutCha1Tags rejects, so they never reach the tag source when chanNo is "1".
	 */
	protected String[] chan1CutTagIp6 = new String[] {		
		"DSH_Sampling_Tag"
		,"SHANS0_Check"
		,"SHANS1_Check"
		,"SHANS2_Check"
			};
	
	/**
	 * Tag IDs that cutCha0Tags rejects when chanNo is "0".
	 */
	protected String[]chan0CutTagIp6 = new String[]{
			"ADMODE_EXOEN"
			,"ADMODE_EXSEL"
		};	
	
	/**
	 * Interrupt-check options whose names lose every "0" character in setS12ADIntChanNo when
	 * chanNo is "0".
	 */
	protected String[] interruptList = new String[]{"S12ADIinterruptcheck",
			"S12GBADIinterruptcheck",
			"S12GCADIinterruptcheck",
			"S12CMPAIinterruptcheck",
			"S12CMPBIinterruptcheck"
			};

	/**
	 * Subclass hook that initializeOptionSource runs right after masking, so it sees the masked
	 * state.
	 */
	protected abstract void setANLargerSamplingOption(
			AllocatableOptionSource optionSource);
	
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.ip7";
	};
	
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		for (String opt : ch1MaskListIp6) {
				optionSource.getOption(opt).setMasked(true);;
		}
	}
	
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		
		for (String opt : ch0MaskListIp6) {
			Option maskOpt = optionSource.getOption(opt);
			if(maskOpt != null)
				maskOpt.setMasked(true);
		}
		// AD-channel masking runs after the plain option masking and reuses maskADChanOptions with
		// the ch0 channel list.
		maskADChanOptions(optionSource,ch0MaskADChanListIp6);
	}
	
	/**
	 * For each channel ID, e.g. ANx08, masks ANx08, ANx08_Add, ANx08_CMPA, ANx08_CMPALEVEL and
	 * item ANx08 of ComparisionBchannel, all of which must exist. ANx08_Sampling is masked only if
	 * it is present.
	 */
	protected void maskADChanOptions(AllocatableOptionSource optionSource,String[] maskList) {
		for (String ADChan : maskList) {
			optionSource.getOption(ADChan).setMasked(true);
			optionSource.getOption(ADChan+"_Add").setMasked(true);
			optionSource.getOption(ADChan+"_CMPA").setMasked(true);
			optionSource.getOption(ADChan+"_CMPALEVEL").setMasked(true);
			optionSource.getOption("ComparisionBchannel").getItem(ADChan).setMasked(true);
			
			if(optionSource.getOption(ADChan + "_Sampling")!= null)
				optionSource.getOption(ADChan + "_Sampling").setMasked(true);
		}
	}
	
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Masking runs first so the later steps work on the final set of visible options. Triggers
		// A, B and C then get the same item setup.
		maskOptions(optionSource);
		
		setANLargerSamplingOption(optionSource);
		
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerA"));
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerB"));
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerC"));
		
		setSDFVoltItemName(optionSource);

		setS12ADIntChanNo(optionSource);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass code setup runs before the wait-time refresh of tag tTSTBL, which reads
		// tempWait through the tag source adapter.
		super.initializeCode(codeSource);

		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		refreshWaitTimeTag(tagSource,"tTSTBL",tempWait);
		
	}
	
	/**
	 * Only chanNo "0" and "1" cause masking; any other value leaves every option unmasked.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource) {
		if("0".equals(chanNo))
		{
			maskCh0Options(optionSource);
		}
		else if("1".equals(chanNo))
		{
			maskCh1Options(optionSource);
		}
	}
	
	
	/**
	 * Relabels both SDFvoltage items with AVCC1 names only for chanNo "1"; other values keep the
	 * names from the option definition.
	 */
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
		if(("1").equals(chanNo))
		{
			Option sdfVoltOpt = optionSource.getOption("SDFvoltage");
			sdfVoltOpt.getItem("Refvol_Half").setName("AVCC1 x 1/2");
			sdfVoltOpt.getItem("Refvol").setName("AVCC1");
		}
	}
	
	/**
	 * For chanNo "0", each option in interruptList is renamed with all "0" characters removed;
	 * other values leave the names as they are.
	 */
	private void setS12ADIntChanNo(AllocatableOptionSource optionSource) {
		if("0".equals(chanNo)) {
			for (String strInt : interruptList) {
				Option optInt = optionSource.getOption(strInt);
				optInt.setName(optInt.getName().replace("0", ""));
			}
		}
	}
	
	/**
	 * Tag groups are registered in a fixed order: the double tags, trigger tags for groups A, B
	 * and C, then the channel, addition, CMPA, CMPB and CMPA-level tags.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		addANChanDoubletagsX(tagSource);
		addTriggerTagX(tagSource,"A");
		addTriggerTagX(tagSource,"B");
		addTriggerTagX(tagSource,"C");
		addANChantagsX(tagSource);
		addANChanAddtagsX(tagSource);
		addCMPAChantagsX(tagSource);
		addCMPBChantagsX(tagSource);
		addCMPALeveltagsX(tagSource);
	}

	
	/**
	 * The two level bindings get separate conditions, e.g. tag ANx00 is keyed ANx00_Level0 and
	 * ANx00_Level1.
	 */
	@Override
	protected void setCMPALevelConditionX(String tagID,TagBinding taglevel0,TagBinding taglevel1) {
		TagCMPALevelCondition4 condlevel0 = new TagCMPALevelCondition4();
		condlevel0.initialize(tagID+"_Level0");
		taglevel0.setCondition(condlevel0);
		
		TagCMPALevelCondition4 condlevel1 = new TagCMPALevelCondition4();
		condlevel1.initialize(tagID+"_Level1");
		taglevel1.setCondition(condlevel1);
	}
	
	
	/**
	 * The group A, B and C variants differ only in the suffix given to the condition, e.g. tag
	 * AN003 in group B is keyed AN003_GroupB.
	 */
	@Override
	protected void setANChanConditionXGroupA(String tagID,TagBinding tagANuse){

		TagANChanCondition4 condANuse = new TagANChanCondition4();
		condANuse.initialize(tagID+"_GroupA");
		tagANuse.setCondition(condANuse);
	}
	
	@Override
	protected void setANChanConditionXGroupB(String tagID,TagBinding tagANuse){
		TagANChanCondition4 condANuse = new TagANChanCondition4();
		condANuse.initialize(tagID+"_GroupB");
		tagANuse.setCondition(condANuse);
	}
	
	@Override
	protected void setANChanConditionXGroupC(String tagID,TagBinding tagANuse){
		TagANChanCondition4 condANuse = new TagANChanCondition4();
		condANuse.initialize(tagID+"_GroupC");
		tagANuse.setCondition(condANuse);
	}
	
	/**
	 * Addition and CMPA conditions follow the same pattern with the suffixes _Add and _CMPA.
	 */
	@Override
	protected void setANAddChanConditionX(String tagID,TagBinding tagANaddUse){
		TagANChanCondition4 condAddUse = new TagANChanCondition4();
		condAddUse.initialize(tagID+"_Add");		
		tagANaddUse.setCondition(condAddUse);
	}
	
	@Override
	protected void setCMPAChanConditionX(String tagID,TagBinding tagANcmpaUse){
		TagANChanCondition4 condcmpaUse = new TagANChanCondition4();
		condcmpaUse.initialize(tagID+"_CMPA");		
		tagANcmpaUse.setCondition(condcmpaUse);
	}

	
	/**
	 * Linear search of chaAN0to7List: a listed ID is returned as is, any other has "ANx" replaced
	 * by "AN"+chanNo. With chanNo "1", ANx12 becomes AN112 while ANx05 stays ANx05.
	 */
	@Override
	protected String setTagChanX(String tagID) {

		boolean an07 = false;
		
		for(String adChan : chaAN0to7List) {	
			if((tagID).equals(adChan)) {
				an07 = true;
				break;
			}
		}
		if(an07) {
			return tagID;
		} else {
			return tagID.replace("ANx", "AN"+chanNo);
		}
		
	}
	
	/**
	 * The value and calculator setters run on every binding, including ones cutTags later rejects.
	 * Only bindings that are not rejected are added to the tag source.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		setCHANNOValue(binding);
		setSDFVoltValue(binding);
		setSamplingCalculator(binding);
		setCompareDataCalculator(binding);
		
		if(!cutTags(binding)){
			tagSource.addBinding(binding);
		}
	}
	
	/**
	 * Rejection depends on chanNo: "1" uses the ch1 cut list, "0" uses the ch0 rules, and any
	 * other value keeps every tag.
	 */
	protected boolean cutTags(TagBinding binding) {
		boolean cut = false;
		if("1".equals(chanNo)){
			cut = cutCha1Tags(binding);
		} else if("0".equals(chanNo)) {
			cut = cutCha0Tags(binding);
		}
		return cut;
	}
	
	/**
	 * A tag is cut if it is the _Sampling_Tag of a channel in ch0MaskADChanListIp6 (e.g.
	 * ANx14_Sampling_Tag), is ANLarger_Sampling_Tag, or appears in chan0CutTagIp6.
	 */
	protected boolean cutCha0Tags(TagBinding binding) {
		boolean cut = false;
		for(String chan : ch0MaskADChanListIp6) {
			if(binding.getId().equals(chan+"_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		if("ANLarger_Sampling_Tag".equals(binding.getId())){
			cut = true;
		}
		for(String tagId : chan0CutTagIp6) {
			if(binding.getId().equals(tagId)){
				cut = true;
				break;
			}
		}
		return cut;
	}
	
	protected boolean cutCha1Tags(TagBinding binding) {
		boolean cut = false;
		for(String  tagId: chan1CutTagIp6) {
			if(binding.getId().equals(tagId)){
				cut = true;
				break;
			}
		}
		return cut;
	}
	
	/**
	 * CHANNEL_NO gets an empty value for chanNo "0" and chanNo itself otherwise; all other tag IDs
	 * are left untouched.
	 */
	protected void setCHANNOValue(TagBinding binding){
		if("CHANNEL_NO".equals(binding.getId())){
			if("0".equals(chanNo)) {
				binding.setValue("");
			} else {
				binding.setValue(chanNo);
			}
		}
	} 
	
	/**
	 * DSH_Sampling_Tag gets a word calculator on option DSH_Sampling. A tag named after an
	 * s12adChaninfor sampling ID plus _Sampling_Tag gets a byte calculator on that ID plus
	 * _Sampling, and the first matching entry wins.
	 */
	protected void setSamplingCalculator(TagBinding binding){
		if(binding.getId().equals("DSH_Sampling_Tag")) {
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator("DSH_Sampling");
			binding.setValueCalculator(valueCalculator);
		}
		
		for(int i = 0; i < s12adChaninfor.size(); i++){
			if(binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) {
				DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID() + "_Sampling");
				binding.setValueCalculator(valueCalculator);
				break;
			}
		}
	} 
	
	/**
	 * Each of the four CompareData tags gets a word calculator on the option named by the text
	 * before the first underscore, e.g. CompareData1B_Tag reads option CompareData1B.
	 */
	protected void setCompareDataCalculator(TagBinding binding){
		if(binding.getId().equals("CompareData0A_Tag") ||
			binding.getId().equals("CompareData1A_Tag") ||
			binding.getId().equals("CompareData0B_Tag") ||
			binding.getId().equals("CompareData1B_Tag")	) {
			
			String optionId = binding.getId().split("_")[0];
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator (optionId);
			binding.setValueCalculator(valueCalculator);
		}
	} 
	
	/**
	 * The two DIAGVAL tags get fixed values only for chanNo "1"; for other values they keep
	 * whatever value they already had.
	 */
	protected void setSDFVoltValue(TagBinding binding){
		if("DIAGVAL_VREFHHalf".equals(binding.getId())){

	      if("1".equals(chanNo)){
	    	  binding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
	      }
	    }
	    if("DIAGVAL_VREFH".equals(binding.getId())){
	      if("1".equals(chanNo)){
	    	  binding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
	      }
	    }
	}
	
	/**
	 * CountingClockAD gets dependence key pclkc only for chanNo "0"; every binding, changed or
	 * not, is then added as a requirement.
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		if(binding.getId().equals("CountingClockAD")) {
			if("0".equals(chanNo)){
				binding.setDependenceKey("pclkc");
			}
		}
		
		dependenceSource.addRequirement(binding);
	}
	
	/**
	 * For the five S12 interrupts, "xx" in the name and function ID is removed for chanNo "0" and
	 * replaced by chanNo otherwise. Every binding, renamed or not, then goes to the superclass.
	 */
	@Override
	protected void initializeInt(	AllocatableInterruptSource interruptSource,InterruptBinding binding) {
		switch (binding.getId()) {
		case "S12ADI":
		case "S12GBADI":
		case "S12GCADI":
		case "S12CMPAI":
		case "S12CMPBI":
			if("0".equals(chanNo)) {
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			} else {
				binding.setName(binding.getName().replace("xx", chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
			}
			break;
	
		default:
			break;
		}
		super.initializeInt(interruptSource, binding);
	}
	
	@Override
	protected AllocatablePinSource initializePins() {
		// Superclass pins are built first, then the AN pins are added to the same source.
		AllocatablePinSource pinSource = super.initializePins();
		iniANPinsX(pinSource);
		return pinSource;
	}
	
	/**
	 * VREFH0 and VREFL0 are added only for chanNo "0", and PinANEX0 and PinANEX1 only for chanNo
	 * "1". These four never reach the superclass, which handles every other pin.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		if("VREFH0".equals(binding.getId())||"VREFL0".equals(binding.getId())){
			if("0".equals(chanNo)){
				pinSource.addBinding(binding);
			}
		} else if("PinANEX0".equals(binding.getId())||"PinANEX1".equals(binding.getId())){
			if("1".equals(chanNo)){
				pinSource.addBinding(binding);
			}
		} else
			super.initializePin(pinSource, binding);
	}

	/**
	 * The condition key is the channel ID of the i-th s12adChaninfor entry plus _Pin, so i must be
	 * a valid index into that list.
	 */
	@Override
	protected void setANPinConditionX(int i,PinBinding pinBinding) {
		TagANChanCondition4 pinCond = new TagANChanCondition4();
		pinCond.initialize(s12adChaninfor.get(i).getChanID()+"_Pin");
		pinBinding.setCondition(pinCond);
	}
	

}
