/*
 * Tailors the continuous scan mode component for two converter units, chosen by chanNo "0" or "1",
 * and for a 100-pin package, signalled by pinCount. As the base class builds options, tags,
 * dependencies, interrupts and pins, these overrides mask options a unit lacks and rename
 * channel-specific names. They also attach value calculators to tags and drop tags and pins that
 * do not apply to the unit. Each tag gets its value or calculator first and is only then checked
 * by cutTags, so a cut tag never reaches the tag source. Subclasses supply the trigger tags
 * through addADTriggerTag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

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

public abstract class AbstractCSMIP1 extends AbstractCSM {
  /**
   * Option ids passed to maskdiffOpts for unit 0.
   */
  protected String[] ch0MaskListIp1 ={
  	    "Extendmode"
  	  };
    /**
     * Channels masked on unit 0 together with all their per-channel options; cutCha0Tags also
     * drops their _Sampling_Tag tags.
     */
    protected String[] ch0MaskADChanListIp1 ={       
  	        "ANx08",
        "ANx09",
        "ANx10",
        "ANx11",
        "ANx12",
        "ANx13",
        "ANx14",
        "ANx15",
        "ANx16",
        "ANx17",
        "ANx18",
        "ANx19",
        "ANx20",
        "Temperature",
        "Internal"
      };
  protected String[] ch1MaskListIp1 ={
    "AN000DSHchk",
    "AN001DSHchk",
    "AN002DSHchk",
    "DSH_Sampling"
  };
  /**
   * Channels masked on unit 1 only when pinCount is "100".
   */
  protected String[] ch1MaskList100pinIp1={
		    "ANx14",
		    "ANx15",
		    "ANx16",
		    "ANx17",
		    "ANx18",
		    "ANx19",
		    "ANx20"
		    };
  /**
   * Ids that setTagChan returns unchanged; the match is exact, so derived ids such as ANx07_Add
   * are still renamed.
   */
  protected String[] chaAN0to7ListIp1={
			"ANx00",
			"ANx01",
			"ANx02",
			"ANx03",
			"ANx04",
			"ANx05",
			"ANx06",
			"ANx07"
  };
  /**
   * Tag ids that cutCha1Tags always drops on unit 1.
   */
  protected String[] chan1CutTagIp1={
		  "DSH_Sampling_Tag",
		  "SHANS0_Check",
		  "SHANS1_Check",
		  "SHANS2_Check"
  };
  /**
   * Tag ids that cutCha0Tags always drops on unit 0.
   */
  protected String[] chan0CutTagIp1={
		  "ADMODE_EXOEN",
		  "ADMODE_EXSEL",
		  "",
		  ""
  };

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1";
	}
  @Override
  protected AllocatableOptionSource initializeOptions() {
    // Masking needs the options already built, so it runs on the source returned by
    // super.initializeOptions.
    AllocatableOptionSource allocatableOptionSource = super.initializeOptions();
    this.maskOptions(allocatableOptionSource);
    return allocatableOptionSource;    
  }
  @Override
	protected void maskCh1Options(AllocatableOptionSource options){
		maskdiffOpts(options,this.ch1MaskListIp1);
		if ("100".equals(this.pinCount)) {
			maskANchanOptions(options,ch1MaskList100pinIp1);
			maskOption(options,"ANLarger_Sampling");
		}
  }
  
  
  @Override 
	protected void maskCh0Options(AllocatableOptionSource options){
	  maskdiffOpts(options,this.ch0MaskListIp1);
	  maskANchanOptions(options,this.ch0MaskADChanListIp1);
	  maskOption(options,"ANLarger_Sampling");
  }
  
  /**
   * Masks each listed channel's own option and its _Add, _CMPA, _CMPALEVEL and _Sampling options,
   * and removes the channel as an item of CMPBChan. For ANx14 that is ANx14, ANx14_Add,
   * ANx14_CMPA, ANx14_CMPALEVEL, ANx14_Sampling and the ANx14 item; ANx00 skips the _Sampling
   * option.
   */
  protected void maskANchanOptions(AllocatableOptionSource options, String[] anMaskedList){
      for (String adChan : anMaskedList) {
    	maskOption(options,adChan);
    	maskOption(options,adChan + "_Add");
    	maskOption(options,adChan + "_CMPA");
    	maskOption(options,adChan + "_CMPALEVEL");
    	if(!"ANx00".equals(adChan)){//ANx00 has no Sampling option.
    		maskOption(options,adChan + "_Sampling");
    	}
        maskItem(options.getOption("CMPBChan"), adChan);
      }	  
  }
@Override
  protected void initializeOption(Option option) {
	// Every option passes through all four adjustments, in this order.
	this.setTriggerOptionItems(option);
	this.setANLargerSamplingOption(option);
	this.setSDFVoltItemName(option);
	this.setS12ADIntChanNo(option);
  }
  @Override
  protected void setS12ADIntChanNo(Option option){
	    // On unit 0 these four options have every "0" character removed from their names, not only
	    // the first one.
	    if ((option.getId().equals("S12ADIchk") || option.getId()
		        .equals("S12ADIPrity")
		        || option.getId().equals("S12CMPAIchk")
		        || option.getId().equals("S12CMPBIchk")) && "0".equals(this.chanNo)) {
		      option.setName(option.getName().replace("0", ""));
	    }
  }
@Override
  protected AllocatableTagSource initializeTags() {
    AllocatableTagSource allocatableTagSource = super.initializeTags();
    // Channel tags are added after the base tags, starting with the subclass trigger tags.
    addADTriggerTag(allocatableTagSource);
    addANChantags(allocatableTagSource);
    addANChanAddtags(allocatableTagSource);
    addCMPAChantags(allocatableTagSource);
    addCMPBChantags(allocatableTagSource);
    addCMPALeveltags(allocatableTagSource);
    return allocatableTagSource;
  }
  
  /**
   * Worked example with chanNo "1": "ANx05" is returned unchanged, while "ANx08" becomes "AN108"
   * and "ANx05_Add" becomes "AN105_Add".
   */
  @Override
	protected String setTagChan(String copyTagId) {

		boolean is_AN07 = false;
		for (String adChan : chaAN0to7ListIp1) {
			if (copyTagId.equals(adChan)) {
				is_AN07 = true;
				break;
			}
		}
		if (is_AN07) {
			return copyTagId;
		} else {
			return copyTagId.replace("ANx", "AN" + this.chanNo);
		}
	}
  
  /**
   * Called first in initializeTags, which ignores its return value.
   */
  protected abstract AllocatableTagSource addADTriggerTag(AllocatableTagSource allocatableTagSource);

@Override
  protected void initializeTag(AllocatableTagSource allocatableTagSource,
                               TagBinding tagBinding) {
    // Values and calculators are set before cutTags decides; a cut binding is discarded instead of
    // added.
    setCHANNOValue(tagBinding);
    setSDFVoltValue(tagBinding);
	setSamplingCalculator(tagBinding);
	setCompareDataCalculator(tagBinding);
	if (!cutTags(tagBinding)) {
      allocatableTagSource.addBinding(tagBinding);
    }
  }
  protected boolean cutTags(TagBinding tagBinding){
    boolean cutOff = false;
	// Any chanNo other than "0" or "1" cuts nothing.
	if ("1".equals(this.chanNo)) {
		cutOff=cutCha1Tags(tagBinding);
	} else if ("0".equals(this.chanNo)) {
		cutOff=cutCha0Tags(tagBinding);
	}
	return cutOff;
  }

protected boolean cutCha0Tags(TagBinding tagBinding){
	boolean cutOff=false;
	for (String chan : ch0MaskADChanListIp1) {
        if (tagBinding.getId().equals(chan + "_Sampling_Tag")) {
          cutOff = true;
          break;
        }
      }
      // ANLarger_Sampling_Tag is always cut on unit 0, in line with the ANLarger_Sampling option
      // masked there.
      if ("ANLarger_Sampling_Tag".equals(tagBinding.getId())) {
        cutOff = true;
      }
      for (String tagId : chan0CutTagIp1) {
        if (tagBinding.getId().equals(tagId)) {
          cutOff = true;
          break;
        }
      }
	return cutOff;
}

  protected boolean cutCha1Tags(TagBinding tagBinding){
    boolean cutOff=false;
    for (String tagId : chan1CutTagIp1) {
        if (tagBinding.getId().equals(tagId)) {
          cutOff = true;
          break;
        }
      }
      // On the 100-pin package, unit 1 also drops the ANx14 and ANx15 sampling tags and
      // ANLarger_Sampling_Tag.
      if ("100".equals(this.pinCount)
          && ("ANx14_Sampling_Tag".equals(tagBinding.getId())
              || "ANx15_Sampling_Tag".equals(tagBinding.getId()) || "ANLarger_Sampling_Tag"
              .equals(tagBinding.getId()))) {
        cutOff = true;
      }
    return cutOff;
  }
 protected void setSDFVoltValue(TagBinding tagBinding){
	 // Only unit 1 sets these two self-diagnosis values; on unit 0 the tags keep the value they
	 // already had.
	 if ("DIAGVAL_VREFHHalf".equals(tagBinding.getId()) 
			 && "1".equals(this.chanNo)) {
		 tagBinding.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
	        }
	 
	        if ("DIAGVAL_VREFH".equals(tagBinding.getId()) 
	        		&& "1".equals(this.chanNo)) {
	          tagBinding.setValue("_0300_AD_SELFTDIAGST_AVCC1");
	        }
 }
 protected void setSamplingCalculator(TagBinding tagBinding){
	 if (tagBinding.getId().equals("DSH_Sampling_Tag")) {
	      DynamicItemWordTagValueCalculator calculator =
	        new DynamicItemWordTagValueCalculator("DSH_Sampling");
	      tagBinding.setValueCalculator(calculator);
	    }
	    
	    // Only the first s12adChaninfor entry whose sampling id X gives a tag id equal to
	    // X_Sampling_Tag gets a byte calculator, which reads option X_Sampling.
	    for (int i=0;i<this.s12adChaninfor.size();i++)
	    {
	    	if(tagBinding.getId().equals(this.s12adChaninfor.get(i).getSamplingID()+"_Sampling_Tag")){
	 	       DynamicItemByteTagValueCalculator calculator =
	 	         new DynamicItemByteTagValueCalculator(this.s12adChaninfor.get(i).getSamplingID()+"_Sampling");
	 	       tagBinding.setValueCalculator(calculator);
	    		break;
	    	}
	    }	 
 }
 protected void setCompareDataCalculator(TagBinding tagBinding){
	    if(tagBinding.getId().equals("Cmp0A_Tag")||tagBinding.getId().equals("Cmp1A_Tag")
	    		||tagBinding.getId().equals("Cmp0B_Tag")||tagBinding.getId().equals("Cmp1B_Tag"))
	    {
	    	// The option id is the text before the first underscore, so Cmp1B_Tag reads option
	    	// Cmp1B.
	    	String optionId = tagBinding.getId().split("_")[0];
	    	DynamicItemWordTagValueCalculator calculator =
	    			new DynamicItemWordTagValueCalculator(optionId);
	    			tagBinding.setValueCalculator(calculator);
		    }
	    
 }
  protected void initializeInputBinding(
      AllocatableDependenceSource allocatableDependenceSource,
      RequirementBinding inputBinding) {
    // On unit 0, CountADClock is bound to pclkc; every requirement is added either way.
    if (inputBinding.getId().equals("CountADClock") && "0".equals(this.chanNo)) {
      inputBinding.setDependenceKey("pclkc");
    }
    allocatableDependenceSource.addRequirement(inputBinding);
  }
  @Override
  protected void initializeInt(
      AllocatableInterruptSource allocatableInterruptSource,
      InterruptBinding inputBinding) {
	// The three ids are compared ignoring case. "xx" in the name and function id becomes "" on
	// unit 0 and chanNo otherwise, so S12ADIxx becomes S12ADI or S12ADI1 before the base class
	// handles the binding.
	if(inputBinding.getId().equalsIgnoreCase("S12ADI")
		||inputBinding.getId().equalsIgnoreCase("S12CMPAI")|| 
			inputBinding.getId().equalsIgnoreCase("S12CMPBI")){
		if ("0".equals(this.chanNo)) {
			inputBinding.setName(inputBinding.getName().replace("xx", ""));
			inputBinding.setFunctionId(inputBinding.getFunctionId().replace("xx", ""));
		} else {
			inputBinding
					.setName(inputBinding.getName().replace("xx", this.chanNo));
			inputBinding.setFunctionId(inputBinding.getFunctionId().replace(
					"xx", this.chanNo));
		}	
	}
	  super.initializeInt(allocatableInterruptSource, inputBinding);
  }
  
  @Override
  protected AllocatablePinSource initializePins() {
    AllocatablePinSource allocatablePinSource = super.initializePins();
    iniANPins(allocatablePinSource);
    return allocatablePinSource;
  }
  @Override
  protected void initializePin(AllocatablePinSource allocatablePinSource,
                               PinBinding pinBinding) {
	  // VREFH0 and VREFL0 are added only for unit 0, and PinANEX0 and PinANEX1 only for unit 1.
	  // These four never reach super.initializePin, so they are dropped on the other unit; all
	  // other pins go to the base class.
	  if ("VREFH0".equals(pinBinding.getId())
	        || "VREFL0".equals(pinBinding.getId())) {
	      if ("0".equals(this.chanNo)) {
	        allocatablePinSource.addBinding(pinBinding);
	      }
	    } else if ("PinANEX0".equals(pinBinding.getId())
	        || "PinANEX1".equals(pinBinding.getId())) {
	      if ("1".equals(this.chanNo)) {
	        allocatablePinSource.addBinding(pinBinding);
	      }
	    } else {super.initializePin(allocatablePinSource, pinBinding);
	    }
  }
}
