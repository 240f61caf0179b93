package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Define The RX24T Pin and <br> 
 * Tag For Current Sensor and Sample Curent
 *
 */
public class RX24T_MOTORAdIP1 extends MOTORAdIP1 {	
	/**
	 * Used with VALS_ANPINS in setAdInputTagValue for any pin count other than "80" and "64".
	 */
	protected static final String[] VALS_ADDR = { "S12AD.ADDR0", "S12AD.ADDR1",
		"S12AD.ADDR2", "S12AD.ADDR3","S12AD.ADDR16",
		"S12AD1.ADDR0", "S12AD1.ADDR1","S12AD1.ADDR2", "S12AD1.ADDR3", "S12AD1.ADDR16",
		"S12AD2.ADDR0", "S12AD2.ADDR1", "S12AD2.ADDR2", "S12AD2.ADDR3",
		"S12AD2.ADDR4", "S12AD2.ADDR5","S12AD2.ADDR6", "S12AD2.ADDR7",
		"S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10", "S12AD2.ADDR11"
	};
	
	/**
	 * A/D data registers of the 80 pin device
	 */
	protected static final String[] VALS_ADDR_80 = { "S12AD.ADDR0", "S12AD.ADDR1",
		"S12AD.ADDR2", "S12AD.ADDR3","S12AD.ADDR16",
		"S12AD1.ADDR0", "S12AD1.ADDR1","S12AD1.ADDR2", "S12AD1.ADDR3", "S12AD1.ADDR16",
		"S12AD2.ADDR2",	"S12AD2.ADDR6", "S12AD2.ADDR7", "S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10", "S12AD2.ADDR11"
		};
	
	/**
	 * A/D data registers of the 64 pin device
	 */
	protected static final String[] VALS_ADDR_64 = { "S12AD.ADDR0", "S12AD.ADDR1",
		"S12AD.ADDR2","S12AD1.ADDR0", "S12AD1.ADDR1", "S12AD1.ADDR2", "S12AD1.ADDR16",
		"S12AD2.ADDR6", "S12AD2.ADDR7", "S12AD2.ADDR8", "S12AD2.ADDR9", "S12AD2.ADDR10"
		};
	
	/**
	 * S12AD units
	 */
	protected static final String[] VALS_ADUNIT= {  "s12ad0", "s12ad1", "s12ad2"};

	/**
	 * S12AD interrupts
	 */
	protected static final String[] VALS_ADUINTERRUPT= {  "S12ADI", "S12ADI1","S12ADI2"};

	/**
	 * Sample and Hold select tags
	 */
	protected static final String[] VALS_SAMPLEHOLD= {  "_01_MTR_AD_DSH_AN100_SELECT", "_02_MTR_AD_DSH_AN101_SELECT", "_04_MTR_AD_DSH_AN102_SELECT"};
	
	/**
	 * Passed to setAdUnitPinTagValue together with VALS_ADUNIT, whatever the pin count.
	 */
	protected static final String[] TEXT_PINNAME_SEARCH = { "_AD_AN0", "_AD_AN1", "_AD_AN2"};
	
	/**
	 * Add the Pin Binding
	 * 
	 * @param pinSource The source of pin binding
	 */
	@Override
	protected void addPinBinding(AllocatablePinSource pinSource) {
		// pinCount is compared as a string; any value other than "80" or "64" falls back to the
		// full channel list, and a null pinCount would throw here.
		if(pinCount.equals("80")){
			addAnPinBinding(pinSource, RX24T_S12AD_Channels.nameAnPins_80, RX24T_S12AD_Channels.VALS_ANPINS_80);
		}
		else if(pinCount.equals("64")){
			addAnPinBinding(pinSource, RX24T_S12AD_Channels.nameAnPins_64, RX24T_S12AD_Channels.VALS_ANPINS_64);
		}
		else{
			addAnPinBinding(pinSource, RX24T_S12AD_Channels.nameAnPins, RX24T_S12AD_Channels.VALS_ANPINS);
		}
	
	}
	
	/**
	 * Add the Pin Option
	 * 
	 * @param optionSource The source of pin binding
	 */
	@Override
	protected void addAdOptions(AllocatableOptionSource optionSource) {
		if(pinCount.equals("80")){
			addAnPinOptions(optionSource, RX24T_S12AD_Channels.nameAnPins_80, RX24T_S12AD_Channels.VALS_ANPINS_80);
		}
		else if(pinCount.equals("64")){
			addAnPinOptions(optionSource, RX24T_S12AD_Channels.nameAnPins_64, RX24T_S12AD_Channels.VALS_ANPINS_64);
		}
		else{
			addAnPinOptions(optionSource, RX24T_S12AD_Channels.nameAnPins, RX24T_S12AD_Channels.VALS_ANPINS);
		}
	
	}
	
	/**
	 * Add Current Sensor Tag 
	 * 
	 * @param tagBinding The source of tag binding
	 */
	@Override
	protected void addAdTags(IAllocatableTagSource tagBinding) {
		if(pinCount.equals("80")){
			addAnInTags(tagBinding, RX24T_S12AD_Channels.VALS_ANPINS_80);
		}
		else if(pinCount.equals("64")){
			addAnInTags(tagBinding, RX24T_S12AD_Channels.VALS_ANPINS_64);
		}
		else{
			addAnInTags(tagBinding, RX24T_S12AD_Channels.VALS_ANPINS);					
		}
		// Unit, interrupt and sample-hold tags are added for every pin count; only the analog
		// input tags depend on the package.
		addAdUnitlTags(tagBinding, VALS_ADUNIT);
		addAdInterruptTags(tagBinding,VALS_ADUINTERRUPT);
		//Add Sample Hold Tag
		addAdSampleHoldTags(tagBinding,VALS_SAMPLEHOLD);
		//Add Interrupt Function Tag
		addAdIntFuncTag(tagBinding);
		//Add Device Tag
		addAdDeviceTag(tagBinding, "RX24T");
	}
	
	/**
	 * Set AD Tag Value
	 * 
	 * @param tags The source of tag binding
	 * @param optionSource The source of option binding
	 */
	@Override
	public void setAdTagValue(IAllocatableTagSource tags, IAllocatableOptionSource optionSource) {
		//Set the motor type tags
		setMotorTypeTags(tags);
		
		// The channel list and the ADDR list in each branch belong to the same package and must be
		// changed together.
		if(pinCount.equals("80")){
			setAdUnitPinTagValue(tags, optionSource, RX24T_S12AD_Channels.VALS_ANPINS_80,	
					VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			//Set the AD Input (ADDRx)
			setAdInputTagValue(tags, optionSource, RX24T_S12AD_Channels.VALS_ANPINS_80, VALS_ADDR_80);
		}
		else if(pinCount.equals("64")){
			setAdUnitPinTagValue(tags, optionSource, RX24T_S12AD_Channels.VALS_ANPINS_64, 	
					VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			//Set the AD Input (ADDRx)
			setAdInputTagValue(tags, optionSource, RX24T_S12AD_Channels.VALS_ANPINS_64, VALS_ADDR_64);
		}
		else{
			setAdUnitPinTagValue(tags, optionSource, RX24T_S12AD_Channels.VALS_ANPINS, 	
					VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			//Set the AD Input (ADDRx)
			setAdInputTagValue(tags, optionSource, RX24T_S12AD_Channels.VALS_ANPINS, VALS_ADDR);
		}
		
		//Set the AD Interrupt Tag, S12ADI, S12ADI1, S12ADI2
		setAdInterruptTagValue(tags,VALS_ADUNIT, VALS_ADUINTERRUPT);
		// Set Sample Hold Tag
		setAdSampleHoldTagValue(tags);
		// Set Interrupt Function Tag
		setAdIntFuncTagValue(tags, optionSource);
	}
	
	/**
	 * Enables each sample-and-hold select tag only while its matching AN1xx pin tag exists and is
	 * effective, and disables it otherwise. A missing select tag is skipped, so a device without
	 * those tags needs no special case.
	 */
	@Override
	protected void setAdSampleHoldTagValue(IAllocatableTagSource tagBinding) {
		TagBinding tagPinAn, tagShAn;
		
		// The select tag names below must match VALS_SAMPLEHOLD, which addAdTags registers.
		tagPinAn =  (TagBinding) tagBinding.getTag("_0001_MTR_AD_AN100_USED");
		tagShAn =  (TagBinding) tagBinding.getTag("_01_MTR_AD_DSH_AN100_SELECT");
		// some devices do not have a builtin Sample and Hold
		if(tagPinAn != null && tagPinAn.getEffective() && tagShAn != null){
			tagShAn.setEnable(true);
		}else if(tagShAn != null){
			tagShAn.setEnable(false);
		}
		
		tagPinAn =  (TagBinding) tagBinding.getTag("_0002_MTR_AD_AN101_USED");
		tagShAn =  (TagBinding) tagBinding.getTag("_02_MTR_AD_DSH_AN101_SELECT");
		// some devices do not have a builtin Sample and Hold
		if(tagPinAn != null && tagPinAn.getEffective() && tagShAn != null){
			tagShAn.setEnable(true);
		}else if(tagShAn != null){
			tagShAn.setEnable(false);
		}
		
		tagPinAn =  (TagBinding) tagBinding.getTag("_0004_MTR_AD_AN102_USED");
		tagShAn =  (TagBinding) tagBinding.getTag("_04_MTR_AD_DSH_AN102_SELECT");
		// some devices do not have a builtin Sample and Hold
		if(tagPinAn != null && tagPinAn.getEffective() && tagShAn != null){
			tagShAn.setEnable(true);
		}else if(tagShAn != null){
			tagShAn.setEnable(false);
		}		
	}
	
}
