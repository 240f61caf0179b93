package com.velrator.smc.swc.cg.rx.csm.rx660;

import com.velrator.smc.swc.cg.rx.csm.rx660.ui.RX660CSMCompositeSource;
import com.velrator.smc.swc.cg.rx.csm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.CSMAllocatableDeserializer5;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.TagANChanCondition5;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.TagCMPALevelCondition5;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.RX651CSMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * CSM HAL component core class
 *
 */
public class RX660CSM extends AbstractCSM {

	/**
	 * Empty by default, so nothing is masked or cut unless initialize builds a list.
	 */
	protected String[] maskListChan = new String[] {};
	
	/**
	 * Reference package passed to the mask list builder.
	 */
	protected String largestPin = "144";
	
	private String rx660TempDir = "resource/template/RX660";
	/**
	 * Get component Setting ID
	 */
	public String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.csm.ip5.rx660";
	}
 
	/**
	 * Get component Binding ID
	 */
	public String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.csm.rx660";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		
		super.initialize(parent, allocator);
		//Do with different pin count
		if (!pinCount.equals("144") && !pinCount.equals("100")) {
			maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo, largestPin);				
		}
		//target different template
		this.tempDir = rx660TempDir;
	} 
	/**
	 * init Option Source
	 * 
	 * @param optionSource
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		setTriggerOptionItemsX(optionSource);
		//Notice: should follow order as below  
		maskOptions(optionSource,maskListChan);
		maskANLargerSamplingOption(optionSource);
		setS12ADIntChanNo(optionSource);
	}
	
	/*
	 * Function: mask option named "ANLarger" when the pincount is 48pins or 64pins.
	 * 
	 */
	protected void maskANLargerSamplingOption(AllocatableOptionSource optionSource){		
		// Only the 64-pin and 48-pin packages hide the ANLarger sampling option.
		// maskANLargerSamplingTag drops the matching tag for the same pin counts.
		if ("64".equals(pinCount) || "48".equals(pinCount)) {
			optionSource.getAnyOption("ANLarger_Sampling").setMasked(true);
		}
	}
	
	//parse option named AN**_Sampling.
	protected void setANLargerSamplingOption(AllocatableOptionSource options){
		Option optLargerChan = options.getOption("ANLarger_Sampling");
		if (optLargerChan != null) {
			for (int i = 0; i < s12adChaninfor.size(); i++) {
				// Matching ignores case, and only the first matching entry is used. The "xxxx" in
				// the option name is replaced with that entry's sampling ID as stored.
				if ("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).getSamplingID())) {
					optLargerChan.setName(optLargerChan.getName().replace("xxxx", s12adChaninfor.get(i).getSamplingID()));
					break;
				}
			}
		}

	}
	
	//Set int chanelllist for three options,   
    protected void setS12ADIntChanNo(AllocatableOptionSource optionSource){
		
		Option optS12ADI = optionSource.getOption("S12ADIchk");
		Option optS12ACMPA = optionSource.getOption("S12CMPAIchk");
		Option optS12ACMPB = optionSource.getOption("S12CMPBIchk");
		
		setS12ADIntChanNo(optS12ADI);
		setS12ADIntChanNo(optS12ACMPA);
		setS12ADIntChanNo(optS12ACMPB);
		
	}

	/**
	 * Initialize tag source
	 * 
	 * @param tagSource
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		addADTriggerTagX(tagSource);
		addANChantags(tagSource);
		addANChanAddtags(tagSource);
		addCMPAChantags(tagSource);
		addCMPBChantags(tagSource);
		addCMPALeveltags(tagSource);
		
	}
	
	/**
	 * Add tag binding to tag source
	 * 
	 * @param tagSource
	 *            tag source
	 * @param binding
	 *            tag binding
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		
		// Calculators are attached before cutTags runs. A tag that is cut is simply never added to
		// the source.
		setCHANNOValue(binding);
		//set tag calculator
		setSamplingCalculator(binding);
		setCompareDataCalculator(binding);
		if (!cutTags(binding)) {
			tagSource.addBinding(binding);
		}
	}
	
	protected void setSamplingCalculator(TagBinding binding){
		
		int i;
		//Condition for DSH channel
		if (binding.getId().equals("DSH_Sampling_Tag")) {
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator("DSH_Sampling");
			binding.setValueCalculator(valueCalculator);
		}
		//Conditgion for AN Chans
		for (i = 0; i < s12adChaninfor.size(); i++) {
			// For example, sampling ID "ANx00" matches tag "ANx00_Sampling_Tag" and reads option
			// "ANx00_Sampling".
			if (binding.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) {											
				DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID() + "_Sampling");
				binding.setValueCalculator(valueCalculator);
				break;
			}
		}					
	}
	
	protected void setCompareDataCalculator(TagBinding binding){
		
		String optionId;
		//Add for calculate comparant tag raw data
		if (binding.getId().equals("Cmp0A_Tag")||binding.getId().equals("Cmp1A_Tag")||
			binding.getId().equals("Cmp0B_Tag")||binding.getId().equals("Cmp1B_Tag")) {
			// The option ID is the text before the first underscore, e.g. "Cmp0A_Tag" reads option
			// "Cmp0A".
			optionId = binding.getId().split("_")[0];
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(optionId);
			binding.setValueCalculator(valueCalculator);
		}
	}
	
	/**
	 * Add interrupt binding to interrupt source
	 * 
	 * @param intSource
	 *            interrupt source
	 * @param binding
	 *            interrupt binding
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource intSource, InterruptBinding binding) {
		
		// The IDs are matched without regard to case. Only these three interrupts get the unit
		// number substituted.
		if (binding.getId().equalsIgnoreCase("S12ADI")||binding.getId().equalsIgnoreCase("S12CMPAI")||binding.getId().equalsIgnoreCase("S12CMPBI")) {
			// Unit "0" removes the "xx" placeholder. Other units substitute chanNo, e.g. "1" turns
			// "xx" into "1".
			if ("0".equals(chanNo)) {
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			}
			else {
				binding.setName(binding.getName().replace("xx", chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
			}
		}
		super.initializeInt(intSource, binding);
	}

	/**
	 * init PinSource
	 * 
	 * @return AllocatablePinSource
	 */
	@Override
	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource = super.initializePins();
		//add AN pin
		iniANPins(pinSource);
		return pinSource;
	}
	
	@Override
	protected ConfigurationCBodyCode setBodyCode() {
		return new RX651CSMConfigCBodyCode(this);
	}

	/**
	 * init Composite
	 * 
	 * @return AbstractCompositeSoure
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660CSMCompositeSource(this);
	}
	
	/**
	 * Get AD information path
	 * 
	 * @return
	 */
	@Override
	protected String getAdInfoPath(){
		return S12ADUtility.getAdInfoPath(deviceName,pinCount);
	}
	
	/**
	 * Cut redunt tag
	 * 
	 * @param 
	 *            TagBinding
	 * 
	 * @return
	 */
	protected boolean cutTags(TagBinding binding){
		
		// The list is empty by default, so with no mask list only the ANLarger check applies.
		if (null != maskListChan) {
			for (String c : maskListChan) {
				String s = binding.getId();
				/*return true while:
				 * 1,the tag is not "ANx00_Sampling" ;
				 * 2. the tag contains mask AN Channle Number, ex:ANx01_xxx;
				 * 
				 */
					//Shall not remove the ANx00_Sampling tag from realized.
				if (!"ANx00_Sampling".equals(s) && s.contains(c)) {
					// Matching is by substring: any tag ID containing the masked channel text is
					// dropped. "ANx00_Sampling" is the one exception.
					return true;
			}				
		}
	}
		return maskANLargerSamplingTag(binding);
}
	
	/*
	 * Function: To mask the ANLargerSamplingTag, when 48pins or 64pins had been choosed.
	 * 
	 */
	protected boolean maskANLargerSamplingTag(TagBinding binding){
		boolean needCut =false;
		if(binding.getId().contains("ANLarger_Sampling") && ("64".equals(pinCount) ||"48".equals(pinCount))){
			needCut = true;
		}	
		return needCut;
	}
	
	/*
	 * Function: Add TagANChanCondition5 for Add tag
	 * 
	 */
	@Override
	protected void setANAddChanCondition(String tagID, TagBinding tagANaddUse){
		TagANChanCondition5 condAddUse = new TagANChanCondition5();
		// The condition is keyed on the channel's "_Add" option, e.g. "ANx00" checks "ANx00_Add".
		condAddUse.initialize(tagID + "_Add");			
		tagANaddUse.setCondition(condAddUse);	
	}
	
	/*
	 * Function: Add PinANChanCondition for PIN
	 * 
	 */
	@Override
	protected void setANPinCondition(int i, PinBinding pinBinding){
		TagANChanCondition5 pinCond = new TagANChanCondition5();
		// The pin is conditioned on the option whose ID is the channel ID plus "_AN".
		pinCond.initialize(s12adChaninfor.get(i).getChanID() + "_AN");
		pinBinding.setCondition(pinCond);
	}
	
	/*
	 * Function: Add TagANChanCondition5 for CMPAChan Tag
	 * 
	 */
	@Override	
	protected void setCMPAChanCondition(String tagID, TagBinding tagANcmpaUse){
		TagANChanCondition5 condcmpaUse = new TagANChanCondition5();
		condcmpaUse.initialize(tagID  + "_CMPA");			
		tagANcmpaUse.setCondition(condcmpaUse);
	}	
	
	/*
	 * Function: Add TagCMPALevelCondition5 for CompAlevel Tag
	 * 
	 */
	@Override
	protected void setCMPALevelCondition(String tagID, TagBinding taglevel0, TagBinding taglevel1){
		TagCMPALevelCondition5 condlevel0 = new TagCMPALevelCondition5();
		// Level 0 and level 1 tags are driven by separate "_Level0" and "_Level1" options for the
		// same tag ID.
		condlevel0.initialize(tagID+"_Level0");
		taglevel0.setCondition(condlevel0);
		
		TagCMPALevelCondition5 condlevel1 = new TagCMPALevelCondition5();
		
		condlevel1.initialize(tagID+"_Level1");
		taglevel1.setCondition(condlevel1);
	}
	
	//mask options by mask list
	protected void maskOptions(AllocatableOptionSource optionSource, String[] maskList) {
		// Each masked channel must have its base, "_Add", "_CMPA" and "_CMPALEVEL" options, plus
		// an item in "CMPBChan". Only the "_Sampling" option may be absent.
		for (String adChan : maskList) {
			//mask for global set
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan + "_Add").setMasked(true);
			optionSource.getOption(adChan + "_CMPA").setMasked(true);
			optionSource.getOption(adChan + "_CMPALEVEL").setMasked(true);
			// mask for CMPB channel list
			optionSource.getOption("CMPBChan").getItem(adChan).setMasked(true);
			//mask for sampling setting.
			if (optionSource.getOption(adChan + "_Sampling") != null) {
                optionSource.getOption(adChan + "_Sampling").setMasked(true);
			}
		}
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new CSMAllocatableDeserializer5(this);
	}
}
