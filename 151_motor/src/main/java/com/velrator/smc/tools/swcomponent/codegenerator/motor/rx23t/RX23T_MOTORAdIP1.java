/*
 * Supplies the analog-input tables for this variant to the inherited MOTORAdIP1 routines, which
 * register pin bindings, options and tags and later fill in tag values. The pin-name, used-tag and
 * result-register tables each list ten inputs in the same order (AN000 to AN007, AN016, AN017).
 * Several inherited calls take these tables together, so they must stay the same length and order.
 * Only the first three inputs carry sample-hold. Each sample-hold tag is enabled only when the
 * used tag of its input is effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23T_MOTORAdIP1 extends MOTORAdIP1 {

	/**
	 * Display names for the inputs. Only the first three get the sample-hold suffix, matching the
	 * three entries of VALS_SAMPLEHOLD.
	 */
	final protected static String[] nameAnPins = { Messages.ad_AN000 + Messages.ad_SAMPLEHOLD_text,
            Messages.ad_AN001 + Messages.ad_SAMPLEHOLD_text,
            Messages.ad_AN002 + Messages.ad_SAMPLEHOLD_text,
            Messages.ad_AN003, Messages.ad_AN004, Messages.ad_AN005,
            Messages.ad_AN006, Messages.ad_AN007, 
            Messages.ad_AN016, Messages.ad_AN017};


    /**
     * Tag ids that mark each input as used. The same ids go to the pin binding, option, tag and
     * value calls. setAdSampleHoldTagValue repeats the first three as literals, so a rename here
     * must be made there too.
     */
    final protected static String[] VALS_ANPINS = new String[] { "_0001_MTR_AD_AN000_USED",
    	"_0002_MTR_AD_AN001_USED", "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED",
    	"_0010_MTR_AD_AN004_USED", "_0020_MTR_AD_AN005_USED", "_0040_MTR_AD_AN006_USED",
    	"_0080_MTR_AD_AN007_USED", "_0001_MTR_AD_AN016_USED", "_0002_MTR_AD_AN017_USED",};
    
    /**
     * Result-register names, passed together with VALS_ANPINS to setAdInputTagValue, so entry n
     * names the register for input n.
     */
    final protected static String[] VALS_ADDR = new String[] { "S12AD.ADDR0", "S12AD.ADDR1",
    	"S12AD.ADDR2", "S12AD.ADDR3", "S12AD.ADDR4","S12AD.ADDR5",
    	"S12AD.ADDR6", "S12AD.ADDR7", "S12AD.ADDR16", "S12AD.ADDR17"};

    /* AD Unit Temp */
    final protected static String[] VALS_ADUNIT = new String[] { "s12ad0"};

    /* AD Interrupt Temp */
    final protected static String[] VALS_ADUINTERRUPT = new String[] { "S12ADI"};
    
    /* SampleHold */
    final protected static String[] VALS_SAMPLEHOLD = new String[] { "_01_MTR_AD_DSH_AN000_SELECT",
    	 "_02_MTR_AD_DSH_AN001_SELECT", "_04_MTR_AD_DSH_AN002_SELECT"};

    final protected static String[] TEXT_PINNAME_SEARCH = new String[] {"_AD_AN0"};
    
	@Override
	protected void addPinBinding(AllocatablePinSource pinSource) {
        super.addAnPinBinding(pinSource, nameAnPins, VALS_ANPINS);
	}

	@Override
	protected void addAdOptions(AllocatableOptionSource aos) {
        super.addAnPinOptions(aos, nameAnPins, VALS_ANPINS);
	}

	@Override
	protected void addAdTags(IAllocatableTagSource tagBinding) {
		super.addAnInTags(tagBinding, VALS_ANPINS);
		super.addAdUnitlTags(tagBinding, VALS_ADUNIT);
		super.addAdInterruptTags(tagBinding, VALS_ADUINTERRUPT);
		super.addAdSampleHoldTags(tagBinding, VALS_SAMPLEHOLD);
		super.addAdIntFuncTag(tagBinding);
		super.addAdDeviceTag(tagBinding, "RX23T");
	}

	@Override
	public void setAdTagValue(IAllocatableTagSource tags, IAllocatableOptionSource aos) {
		super.setMotorTypeTags(tags);			
		super.setAdUnitPinTagValue(tags, aos, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
		super.setAdInterruptTagValue(tags, VALS_ADUNIT, VALS_ADUINTERRUPT);
		setAdSampleHoldTagValue(tags);
		super.setAdInputTagValue(tags, aos, VALS_ANPINS, VALS_ADDR);
		super.setAdIntFuncTagValue(tags, aos);
	}
	
	/**
	 * For sample-hold, check the AN number is used or not
	 * 
	 * @param  tagBinding
	 */
	@Override
	protected void setAdSampleHoldTagValue(final IAllocatableTagSource tagBinding) {
		
		TagBinding tagPinAn = null;
		TagBinding tagShAn = null;
		
		// AN000
		tagPinAn = (TagBinding) tagBinding.getTag("_0001_MTR_AD_AN000_USED");
		tagShAn = (TagBinding) tagBinding.getTag("_01_MTR_AD_DSH_AN000_SELECT");
		// The sample-hold tag is enabled only when the used tag exists and is effective. An
		// existing sample-hold tag is disabled when its input tag is missing or not effective. A
		// missing sample-hold tag is skipped.
		if( (tagPinAn != null && tagPinAn.getEffective()) && (tagShAn != null) ) {
			tagShAn.setEnable(true);
		}
		else if(tagShAn!=null){
			// This AN pin is not selected by Allocator
			tagShAn.setEnable(false);
		}
		// AN001
		tagPinAn = (TagBinding) tagBinding.getTag("_0002_MTR_AD_AN001_USED");
		tagShAn = (TagBinding) tagBinding.getTag("_02_MTR_AD_DSH_AN001_SELECT");
		if(  (tagPinAn != null && tagPinAn.getEffective()) && (tagShAn != null)) {
			tagShAn.setEnable(true);
		}
		else if(tagShAn!=null){
			// This AN pin is not selected by Allocator
			tagShAn.setEnable(false);
		}
		// AN002
		tagPinAn = (TagBinding) tagBinding.getTag("_0004_MTR_AD_AN002_USED");
		tagShAn = (TagBinding) tagBinding.getTag("_04_MTR_AD_DSH_AN002_SELECT");
		if(  (tagPinAn != null && tagPinAn.getEffective()) && (tagShAn != null )) {
			tagShAn.setEnable(true);
		}
		else if(tagShAn!=null){
			// This AN pin is not selected by Allocator
			tagShAn.setEnable(false);
		}
	}
}
