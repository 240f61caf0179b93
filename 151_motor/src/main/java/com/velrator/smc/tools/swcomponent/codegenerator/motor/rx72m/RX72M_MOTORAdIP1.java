/*
 * Supplies the A/D part of a motor component. It picks one of three index-aligned pin tables by
 * comparing pinCount with "144" and "100", and anything else selects the full table. Inherited
 * helpers turn the chosen table into pin bindings, options and tags. The add methods register tags
 * with placeholder values, and setAdTagValue later fills them in a fixed order. The last steps of
 * that order read tags handled by earlier steps. Vector numbers for the selectable-interrupt tags
 * come from the project's interrupt information, which is fetched through a service reader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * Each pin-count variant uses three arrays of equal length read at the same index: display names
 * (nameAnPins*), tag ids (VALS_ANPINS*) and ADDR strings (VALS_ADDR*). The full set has 29
 * entries, the "144" set 26 and the "100" set 15. An entry added to one array must go at the same
 * index in the other two. Only the first three names carry the sample-and-hold suffix, matching
 * the three VALS_SAMPLEHOLD entries.
 */
public class RX72M_MOTORAdIP1 extends MOTORAdIP1 {

	// ---------------------------------------------
	// Constant
	// --------------------------------------------- 	
	protected final static String[] nameAnPins = new String[] {
		Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text,		 		
		Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text,	 				
		Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text,	 				
		Messages.ad_AN003,	 				
		Messages.ad_AN004,	 				
		Messages.ad_AN005,	 				
		Messages.ad_AN006,	 				
		Messages.ad_AN007,	 				
		Messages.ad_AN100,	 				
		Messages.ad_AN101,	 				
		Messages.ad_AN102, 					
		Messages.ad_AN103, 					
		Messages.ad_AN104,	 				
		Messages.ad_AN105,	 				
		Messages.ad_AN106,	 				
		Messages.ad_AN107,	 				
		Messages.ad_AN108,	 				
		Messages.ad_AN109,	 				
		Messages.ad_AN110, 					
		Messages.ad_AN111,	 				
		Messages.ad_AN112,	 				
		Messages.ad_AN113, 					
		Messages.ad_AN114,	 				
		Messages.ad_AN115,	 				
		Messages.ad_AN116,	 				
		Messages.ad_AN117,	 				
		Messages.ad_AN118,	 				
		Messages.ad_AN119,	 				
		Messages.ad_AN120};	 		
	/**
	 * Same as the full set without AN005–AN007, so AN100 moves from index 8 to index 5.
	 */
	protected final static String[] nameAnPins_144 = new String[] {
		Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text,		 		
		Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text,	 				
		Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text,	 				
		Messages.ad_AN003,	 				
		Messages.ad_AN004,	 				
		Messages.ad_AN100,	 				
		Messages.ad_AN101,	 				
		Messages.ad_AN102, 					
		Messages.ad_AN103, 					
		Messages.ad_AN104,	 				
		Messages.ad_AN105,	 				
		Messages.ad_AN106,	 				
		Messages.ad_AN107,	 				
		Messages.ad_AN108,	 				
		Messages.ad_AN109,	 				
		Messages.ad_AN110, 					
		Messages.ad_AN111,	 				
		Messages.ad_AN112,	 				
		Messages.ad_AN113, 					
		Messages.ad_AN114,	 				
		Messages.ad_AN115,	 				
		Messages.ad_AN116,	 				
		Messages.ad_AN117,	 				
		Messages.ad_AN118,	 				
		Messages.ad_AN119,	 				
		Messages.ad_AN120};		
	/**
	 * Keeps AN000–AN002 and twelve of the AN1xx entries, in the same order as the full set.
	 */
	protected final static String[] nameAnPins_100 = new String[] {
		Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text,		 		
		Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text,	 				
		Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text,	 				
		Messages.ad_AN101,	 				
		Messages.ad_AN102, 					
		Messages.ad_AN103, 					
		Messages.ad_AN106,	 				
		Messages.ad_AN107,	 				
		Messages.ad_AN109,	 				
		Messages.ad_AN110, 					
		Messages.ad_AN114,	 				
		Messages.ad_AN115,	 				
		Messages.ad_AN116,	 				
		Messages.ad_AN117,	 				
		Messages.ad_AN118};		
			
	// Config value
	protected static final String[] VALS_ANPINS = new String[] {
		"_0001_MTR_AD_AN000_USED","_0002_MTR_AD_AN001_USED","_0004_MTR_AD_AN002_USED","_0008_MTR_AD_AN003_USED","_0010_MTR_AD_AN004_USED",
		"_0020_MTR_AD_AN005_USED","_0040_MTR_AD_AN006_USED","_0080_MTR_AD_AN007_USED","_0001_MTR_AD_AN100_USED","_0002_MTR_AD_AN101_USED",
		"_0004_MTR_AD_AN102_USED","_0008_MTR_AD_AN103_USED","_0010_MTR_AD_AN104_USED","_0020_MTR_AD_AN105_USED","_0040_MTR_AD_AN106_USED",
		"_0080_MTR_AD_AN107_USED","_0100_MTR_AD_AN108_USED","_0200_MTR_AD_AN109_USED","_0400_MTR_AD_AN110_USED","_0800_MTR_AD_AN111_USED",
		"_1000_MTR_AD_AN112_USED","_2000_MTR_AD_AN113_USED","_4000_MTR_AD_AN114_USED","_8000_MTR_AD_AN115_USED","_0001_MTR_AD_AN116_USED",
		"_0002_MTR_AD_AN117_USED","_0004_MTR_AD_AN118_USED","_0008_MTR_AD_AN119_USED","_0010_MTR_AD_AN120_USED"};		
	/**
	 * Each id is spelled exactly as in the full set, so the ids hardcoded in
	 * setAdSampleHoldTagValue exist whichever set is chosen.
	 */
	protected static final String[] VALS_ANPINS_144 = new String[] {
		"_0001_MTR_AD_AN000_USED","_0002_MTR_AD_AN001_USED","_0004_MTR_AD_AN002_USED","_0008_MTR_AD_AN003_USED","_0010_MTR_AD_AN004_USED",
		"_0001_MTR_AD_AN100_USED","_0002_MTR_AD_AN101_USED","_0004_MTR_AD_AN102_USED","_0008_MTR_AD_AN103_USED","_0010_MTR_AD_AN104_USED",
		"_0020_MTR_AD_AN105_USED","_0040_MTR_AD_AN106_USED","_0080_MTR_AD_AN107_USED","_0100_MTR_AD_AN108_USED","_0200_MTR_AD_AN109_USED",
		"_0400_MTR_AD_AN110_USED","_0800_MTR_AD_AN111_USED","_1000_MTR_AD_AN112_USED","_2000_MTR_AD_AN113_USED","_4000_MTR_AD_AN114_USED",
		"_8000_MTR_AD_AN115_USED","_0001_MTR_AD_AN116_USED","_0002_MTR_AD_AN117_USED","_0004_MTR_AD_AN118_USED","_0008_MTR_AD_AN119_USED",
		"_0010_MTR_AD_AN120_USED"};		
	protected static final String[] VALS_ANPINS_100 = new String[] {
		"_0001_MTR_AD_AN000_USED","_0002_MTR_AD_AN001_USED","_0004_MTR_AD_AN002_USED",
		"_0002_MTR_AD_AN101_USED","_0004_MTR_AD_AN102_USED","_0008_MTR_AD_AN103_USED",
		"_0040_MTR_AD_AN106_USED","_0080_MTR_AD_AN107_USED",
		"_0200_MTR_AD_AN109_USED","_0400_MTR_AD_AN110_USED",
		"_4000_MTR_AD_AN114_USED","_8000_MTR_AD_AN115_USED","_0001_MTR_AD_AN116_USED","_0002_MTR_AD_AN117_USED","_0004_MTR_AD_AN118_USED"};

	/**
	 * Index i pairs with VALS_ANPINS index i; for example, index 8 pairs "_0001_MTR_AD_AN100_USED"
	 * with "S12AD1.ADDR0".
	 */
	protected static final String[] VALS_ADDR = new String[] {			 
			"S12AD.ADDR0" ,"S12AD.ADDR1" ,"S12AD.ADDR2" ,"S12AD.ADDR3","S12AD.ADDR4",
			"S12AD.ADDR5" ,"S12AD.ADDR6" ,"S12AD.ADDR7",
			"S12AD1.ADDR0" ,"S12AD1.ADDR1" ,"S12AD1.ADDR2" ,"S12AD1.ADDR3","S12AD1.ADDR4",
			"S12AD1.ADDR5" ,"S12AD1.ADDR6" ,"S12AD1.ADDR7","S12AD1.ADDR8","S12AD1.ADDR9",
			"S12AD1.ADDR10","S12AD1.ADDR11","S12AD1.ADDR12","S12AD1.ADDR13","S12AD1.ADDR14",
			"S12AD1.ADDR15","S12AD1.ADDR16","S12AD1.ADDR17","S12AD1.ADDR18","S12AD1.ADDR19",
			"S12AD1.ADDR20"};
	protected static final String[] VALS_ADDR_144 = new String[] {			 
			"S12AD.ADDR0" ,"S12AD.ADDR1" ,"S12AD.ADDR2" ,"S12AD.ADDR3","S12AD.ADDR4",
			"S12AD1.ADDR0" ,"S12AD1.ADDR1" ,"S12AD1.ADDR2" ,"S12AD1.ADDR3","S12AD1.ADDR4",
			"S12AD1.ADDR5" ,"S12AD1.ADDR6" ,"S12AD1.ADDR7",
			"S12AD1.ADDR8","S12AD1.ADDR9","S12AD1.ADDR10","S12AD1.ADDR11","S12AD1.ADDR12","S12AD1.ADDR13",
			"S12AD1.ADDR14","S12AD1.ADDR15","S12AD1.ADDR16","S12AD1.ADDR17","S12AD1.ADDR18","S12AD1.ADDR19",
			"S12AD1.ADDR20"};	
	protected static final String[] VALS_ADDR_100 = new String[] {			 
			"S12AD.ADDR0" ,"S12AD.ADDR1" ,"S12AD.ADDR2" ,
			"S12AD1.ADDR1" ,"S12AD1.ADDR2" ,"S12AD1.ADDR3",
			"S12AD1.ADDR6" ,"S12AD1.ADDR7",
			"S12AD1.ADDR9","S12AD1.ADDR10",
			"S12AD1.ADDR14","S12AD1.ADDR15","S12AD1.ADDR16","S12AD1.ADDR17","S12AD1.ADDR18"};	

	protected static final String[] VALS_ADUNIT = new String[] {
		"s12ad0","s12ad1"};	
	/**
	 * VALS_ADUNIT, VALS_ADUINTERRUPT, tagsSelIntVecNo and tagsSelIntSrcNo share indexes 0 and 1;
	 * for example, index 1 gives "s12ad1", "S12ADI1", "ADI1_SELVECNO" and "ADI1_SRCNO".
	 */
	protected static final String[] VALS_ADUINTERRUPT = new String[] {
		"S12ADI","S12ADI1"};	
	protected static final String[] tagsSelIntVecNo = new String[] {
		"ADI_SELVECNO","ADI1_SELVECNO"};	
	protected static final String[] tagsSelIntSrcNo = new String[] {
		"ADI_SRCNO","ADI1_SRCNO"};	
	protected static final String[] VALS_SAMPLEHOLD = new String[] {
			"_01_MTR_AD_DSH_AN000_SELECT" , "_02_MTR_AD_DSH_AN001_SELECT" , "_04_MTR_AD_DSH_AN002_SELECT"};

		
	protected static final String[] TEXT_PINNAME_SEARCH = new String[] {
			"_AD_AN0","_AD_AN1"};

	// ---------------------------------------------
	// Override IParts
	// --------------------------------------------- 		
    /**
     * add bindings for pin and option
     */
	@Override
	protected void addPinBinding(AllocatablePinSource pinSource) {
		// A plain string comparison, so a value such as "176" or "64" falls through to the full
		// 29-entry tables.
		if (pinCount.equals("144")){
			addAnPinBinding(pinSource, nameAnPins_144,VALS_ANPINS_144);
		} else if (pinCount.equals("100")){
			addAnPinBinding(pinSource, nameAnPins_100,VALS_ANPINS_100);
		} else {
	        addAnPinBinding(pinSource, nameAnPins,VALS_ANPINS);	    
	    }
	}		
	@Override
	protected void addAdOptions(AllocatableOptionSource optionSource){
		if (pinCount.equals("144")){
			addAnPinOptions(optionSource, nameAnPins_144,VALS_ANPINS_144);
		} else if (pinCount.equals("100")){
			addAnPinOptions(optionSource, nameAnPins_100,VALS_ANPINS_100);
		} else {
			addAnPinOptions(optionSource, nameAnPins,VALS_ANPINS);
	    }
	}
	/**
     * add tag
     */
	@Override
	protected void addAdTags(IAllocatableTagSource tagBinding) {		
		// ip Tags
		if (pinCount.equals("144")){
			addAnInTags(tagBinding , VALS_ANPINS_144);
		} else if (pinCount.equals("100")){
			addAnInTags(tagBinding , VALS_ANPINS_100);
		} else {
			addAnInTags(tagBinding , VALS_ANPINS);
	    }
		// The unit, interrupt, sample-and-hold, function, selectable-interrupt and device tags are
		// added for every pin count; only the AN input tags depend on it.
		addAdUnitlTags(tagBinding, VALS_ADUNIT);							
    	// Interrupt tags 
		addAdInterruptTags(tagBinding, VALS_ADUINTERRUPT);	
    	// Sample & Hold tags
		addAdSampleHoldTags(tagBinding, VALS_SAMPLEHOLD);
		//interrupt Function Tag
        addAdIntFuncTag(tagBinding);				
        //Selectable Interrupt Tag
        addAdSelectableIntTags(tagBinding, tagsSelIntVecNo,tagsSelIntSrcNo);			
    	// Common Tags;
		addAdDeviceTag(tagBinding, "RX72M");
	}
	/**
	 * Adds one vector-number tag and one source-number tag per index, each disabled with an empty
	 * value. Nothing is added when tagBinding is null. The loop bound comes from tagsSelIntVecNo,
	 * so tagsSelIntSrcNo must be at least as long.
	 */
	protected void addAdSelectableIntTags(IAllocatableTagSource tagBinding, String[] tagsSelIntVecNo, String[] tagsSelIntSrcNo){
		if(tagBinding != null){		
			for( int i = 0; i < tagsSelIntVecNo.length; i ++){
				TagBinding tagVec = new TagBinding();
				tagVec.setId(tagsSelIntVecNo[i]);                
		        tagVec.setKey(tagsSelIntVecNo[i]);
		        tagVec.setEnable(false);
		        tagVec.setCondition(new TrueCondition());
		        // Empty placeholder; setAdSelectableIntTags writes the real value and enables the
		        // tag only when its interrupt is in effect.
		        String valueVec = "";
		        tagVec.setValue(valueVec);
		        tagVec.setEnable(false);
		        tagBinding.addBinding(tagVec);
		        
		        TagBinding tagSrc = new TagBinding();
		        tagSrc.setId(tagsSelIntSrcNo[i]);
		        tagSrc.setKey(tagsSelIntSrcNo[i]);
		        tagSrc.setEnable(false);
		        tagSrc.setCondition(new TrueCondition());
		        String valueSrc = "";
		        tagSrc.setValue(valueSrc);
		        tagSrc.setEnable(false);
		        tagBinding.addBinding(tagSrc);				        
			}
			
		}
	}		
	@Override
	public void setAdTagValue( IAllocatableTagSource tags ,  IAllocatableOptionSource optionSource ) 
	{
		// Values are set in this order: motor type, AN unit and input tags for the chosen pin set,
		// interrupt tags, sample and hold, interrupt function, then selectable interrupts. The
		// sample-and-hold step reads the AN000–AN002 pin tags, and the selectable-interrupt step
		// reads the "S12ADI"/"S12ADI1" tags, so both run after the steps that handle those tags.
		setMotorTypeTags( tags );
		// AN part        
		if (pinCount.equals("144")){
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_144, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags,optionSource, VALS_ANPINS_144, VALS_ADDR_144);
		} else if (pinCount.equals("100")){
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_100, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags,optionSource, VALS_ANPINS_100, VALS_ADDR_100);
		} else {
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags,optionSource, VALS_ANPINS, VALS_ADDR);
		}
		
		// interupt part
		setAdInterruptTagValue(tags, VALS_ADUNIT, VALS_ADUINTERRUPT);
		// Sample & Hold part
		setAdSampleHoldTagValue(tags);
		// interupt function part
		setAdIntFuncTagValue(tags, optionSource);		
		//Selectable Interrupt 
		setAdSelectableIntTags(tags,VALS_ADUINTERRUPT, tagsSelIntVecNo,tagsSelIntSrcNo);
	}	
	// ---------------------------------------------
	// Override IParts -> common
	// --------------------------------------------- 			
	@Override
	protected void setAdSampleHoldTagValue( IAllocatableTagSource tagBinding) 
	{
		// Each of the three pairs enables its sample-and-hold tag only when the matching pin tag
		// exists and is effective; otherwise the tag is disabled. For example, an effective
		// "_0002_MTR_AD_AN001_USED" enables "_02_MTR_AD_DSH_AN001_SELECT". A missing
		// sample-and-hold tag is skipped without error.
		TagBinding tagPinAn = (TagBinding)tagBinding.getTag("_0001_MTR_AD_AN000_USED");
		TagBinding tagShAn =(TagBinding)tagBinding.getTag("_01_MTR_AD_DSH_AN000_SELECT");
		if (tagPinAn!=null && tagPinAn.getEffective() && tagShAn != null) {
			tagShAn.setEnable(true);
		} else if (tagShAn != null) {
			tagShAn.setEnable(false);
		}  
        tagPinAn = (TagBinding)tagBinding.getTag("_0002_MTR_AD_AN001_USED");
        tagShAn =(TagBinding)tagBinding.getTag("_02_MTR_AD_DSH_AN001_SELECT");
        if (tagPinAn!=null && tagPinAn.getEffective() && tagShAn != null) {
        	tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }
        tagPinAn = (TagBinding)tagBinding.getTag("_0004_MTR_AD_AN002_USED");
        tagShAn =(TagBinding)tagBinding.getTag("_04_MTR_AD_DSH_AN002_SELECT");
        if (tagPinAn!=null && tagPinAn.getEffective() && tagShAn != null) {
            tagShAn.setEnable(true);
        } else if (tagShAn != null) {
            tagShAn.setEnable(false);
        }			
	}
	/**
	 * Fills the selectable-interrupt tags for each A/D interrupt that is in effect, matching the
	 * three arrays by index.
	 */
	protected void setAdSelectableIntTags(IAllocatableTagSource tagSource, String[] VALS_ADUINTERRUPT,
			String[] tagsSelIntVecNo, String[] tagsSelIntSrcNo){
		// Holds the interrupt allocations; the function id bound to each A/D interrupt name is
		// read from it.
		IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);	
		// Disables every pair first, so a tag enabled on an earlier pass stays off when its
		// interrupt is no longer effective.
		for (int i = 0; i < tagsSelIntVecNo.length; i++){
			this.setTagEnable(tagSource, tagsSelIntVecNo[i], false);
			this.setTagEnable(tagSource, tagsSelIntSrcNo[i], false);
		}
		for (int i = 0; i < VALS_ADUINTERRUPT.length; i++){
			TagBinding tagAdInt = (TagBinding)tagSource.getTag(VALS_ADUINTERRUPT[i]);
			TagBinding tagVec = (TagBinding)tagSource.getTag(tagsSelIntVecNo[i]);
			if(tagAdInt != null && tagAdInt.getEffective()){
		        // The function id allocated to this A/D interrupt is the key used to find its
		        // vector among the dynamic interrupts.
		        String intFunId = intSource.getBinding(VALS_ADUINTERRUPT[i]).getFunctionId();
		        String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
		        // An empty result means no dynamic allocation was found, so the vector tag keeps
		        // its disabled state and its old value.
		        if(!vecNo.equals("")){
		        	tagVec.setValue(vecNo);
		        	tagVec.setEnable(true);
		        }
		        // The source-number tag is set whenever the interrupt is effective, even when no
		        // vector number was found.
		        TagBinding tagSrc = (TagBinding)tagSource.getTag(tagsSelIntSrcNo[i]);
		        if (tagSrc != null){
		        	String srcNo = getSelIntSrcNo(tagsSelIntSrcNo[i]);
		        	tagSrc.setValue(srcNo);
		        	tagSrc.setEnable(true);
		        }
			}				
		}
	}
	/**
	 * Reads the project's interrupt information on each call and checks only entries of type
	 * Dynamic. It returns the first non-empty vector number in iteration order, or "" when none
	 * matches. Every entry is cast to IRX600InterruptInformation.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId){
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(getProject());        		
        for( IInterruptInformation intItem : interruptInfos ){
        	IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
        	if (intRX600Item.getType() == InterruptType.Dynamic){
        		String vecNo = getDynamicIntNo(intFunId, intRX600Item);
        		if (!vecNo.isEmpty()){
	        		return vecNo;
	        	}
        	}
        }
        return "";
    }
	/**
	 * Wraps the lookup in an anonymous ServiceReader whose operation asks the
	 * interrupt-information service for this project's entry. run() yields that entry, whose
	 * interrupts are returned.
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(ISMCProject project) {
		 
        ServiceReader<IInterruptInformationService,IInterruptInformationServiceEntry> getInterruptInfoService = 
        		new ServiceReader<IInterruptInformationService,IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
 
        	@Override
        	protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {        		 
        		return service.getServiceEntry(project);        		
        	}
        };

        return getInterruptInfoService.run().getInterrupts();
    }
	/**
	 * Returns the allocated number of the first dynamic function whose id equals intFunId, as a
	 * decimal string. A matching function with no allocation is passed over, and "" means no
	 * allocated match was found.
	 */
	protected String getDynamicIntNo(String intFunId, IRX600InterruptInformation intItem){		
    	for (IRX600InterruptFunction funcItem : intItem.getDynamicFunctions()){
    		if (funcItem.getId().equals(intFunId) ){
    			if (funcItem.getAllocate() != null){
    				return String.valueOf(funcItem.getAllocate().getNumber());
    			}
    		}
    	}    	
    	return "";
	}
	/**
	 * Fixed mapping: "ADI_SRCNO" gives "40", "ADI1_SRCNO" gives "44", and any other name gives "".
	 */
	protected String getSelIntSrcNo(String strIntSrc){
		String strintSrcNo = "";
		if (strIntSrc.equals("ADI_SRCNO")){
			strintSrcNo = "40";
		} else if (strIntSrc.equals("ADI1_SRCNO")) {
			strintSrcNo = "44";
		}
		return strintSrcNo;
	}
}
