/*
 * Configures the A/D converter part of the motor component for this device by choosing between a
 * five-input and an eight-input set of tables and feeding them to inherited helpers. The choice
 * depends on whether pinCount equals "32". Pins, options and tags are built from the chosen
 * tables, and their values are set later in setAdTagValue. The arrays are parallel: entry i of a
 * name array, its VALS_ANPINS tag id and its VALS_ADDR register all describe the same input.
 * Sample-and-hold tags exist for the first three inputs only, and each is enabled or disabled from
 * the state of its pin's tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX13T_MOTORAdIP1 extends MOTORAdIP1 {
	/**
	 * Display names for the eight-input case, index-aligned with VALS_ANPINS and VALS_ADDR. The
	 * first three carry the sample-and-hold suffix, matching the three VALS_SAMPLEHOLD entries.
	 */
	protected static final String[] nameAnPins = new String[] {
		Messages.ad_AN000+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN004,
		Messages.ad_AN005,
		Messages.ad_AN006,
		Messages.ad_AN007
	};
	/**
	 * The 32-pin tables keep only the first five inputs. This array, VALS_ANPINS_32 and
	 * VALS_ADDR_32 must stay the same length and order, or names, tags and registers pair up
	 * wrongly.
	 */
	protected static final String[] nameAnPins_32 = new String[] {
			Messages.ad_AN000+Messages.ad_SAMPLEHOLD_text,
			Messages.ad_AN001+Messages.ad_SAMPLEHOLD_text,
			Messages.ad_AN002+Messages.ad_SAMPLEHOLD_text,
			Messages.ad_AN003,
			Messages.ad_AN004
		};	
	protected static final String[] VALS_ANPINS = new String[] {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0010_MTR_AD_AN004_USED",
		"_0020_MTR_AD_AN005_USED",
		"_0040_MTR_AD_AN006_USED",
		"_0080_MTR_AD_AN007_USED",
	};
	
	protected static final String[] VALS_ANPINS_32 = new String[] {
			"_0001_MTR_AD_AN000_USED",
			"_0002_MTR_AD_AN001_USED",
			"_0004_MTR_AD_AN002_USED",
			"_0008_MTR_AD_AN003_USED",
			"_0010_MTR_AD_AN004_USED"
		};
	/**
	 * Result register for each input. Index i is used with VALS_ANPINS[i] in setAdInputTagValue.
	 */
	protected static final String[] VALS_ADDR = new String[] {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD.ADDR4",
		"S12AD.ADDR5",
		"S12AD.ADDR6",
		"S12AD.ADDR7",
	};
	protected static final String[] VALS_ADDR_32 = new String[] {
			"S12AD.ADDR0",
			"S12AD.ADDR1",
			"S12AD.ADDR2",
			"S12AD.ADDR3",
			"S12AD.ADDR4",
		};
	/**
	 * There is a single converter unit, and its interrupt in VALS_ADUINTERRUPT sits at the same
	 * index. Both are passed together to setAdInterruptTagValue.
	 */
	protected static final String[] VALS_ADUNIT = new String[] {
		"s12ad0",
	}; 
	protected static final String[] VALS_ADUINTERRUPT = new String[] {
		"S12ADI",
	}; 
	/**
	 * Entry i is tied to VALS_ANPINS[i] in setAdSampleHoldTagValue, so it covers inputs 0 to 2
	 * only.
	 */
	protected static final String[] VALS_SAMPLEHOLD = new String[] {
		 "_01_MTR_AD_DSH_AN000_SELECT",
		 "_02_MTR_AD_DSH_AN001_SELECT",
		 "_04_MTR_AD_DSH_AN002_SELECT",
	};
	protected static final String[] TEXT_PINNAME_SEARCH = new String[] {
		"_AD_AN0"
	};

	@Override
	protected void addPinBinding(AllocatablePinSource pinSource) {
		// Any pinCount other than "32" falls through to the eight-input tables.
		if (pinCount.equals("32"))
			addAnPinBinding(pinSource, nameAnPins_32, VALS_ANPINS_32);
		else
			addAnPinBinding(pinSource, nameAnPins, VALS_ANPINS);
	}
	

	@Override
	protected void addAdOptions(AllocatableOptionSource optionSource) {
		if (pinCount.equals("32"))
			addAnPinOptions(optionSource, nameAnPins_32, VALS_ANPINS_32);
		else
			addAnPinOptions(optionSource, nameAnPins, VALS_ANPINS);
	}

	@Override
	protected void addAdTags(IAllocatableTagSource tagBinding) {
		if (pinCount.equals("32"))
			addAnInTags(tagBinding, VALS_ANPINS_32);
		else
			addAnInTags(tagBinding, VALS_ANPINS);
		// Unit, interrupt, sample-hold, interrupt-function and device tags are added whatever the
		// pin count is.
		addAdUnitlTags(tagBinding, VALS_ADUNIT);
		addAdInterruptTags(tagBinding, VALS_ADUINTERRUPT);
        addAdSampleHoldTags(tagBinding, VALS_SAMPLEHOLD);
		addAdIntFuncTag(tagBinding);
		addAdDeviceTag(tagBinding, "RX13T");
	}

	@Override
	public void setAdTagValue(IAllocatableTagSource tags,
			IAllocatableOptionSource optionSource) {
		// Motor-type tags are set before any A/D values are written.
		setMotorTypeTags(tags);
		if (pinCount.equals("32")) {
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_32, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags, optionSource, VALS_ANPINS_32, VALS_ADDR_32);
		} else {
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags, optionSource, VALS_ANPINS, VALS_ADDR);
		}
		setAdInterruptTagValue(tags, VALS_ADUNIT, VALS_ADUINTERRUPT);
		setAdSampleHoldTagValue(tags); 
		setAdIntFuncTagValue(tags, optionSource);
	}

	@Override
	protected void setAdSampleHoldTagValue(IAllocatableTagSource tagBinding) {
			TagBinding tagPinAn;
			TagBinding tagShAn;
			// The eight-input array is read even for 32 pins, because its first three entries are
			// the same in both arrays. For example, if the AN001 tag exists and is effective, the
			// DSH AN001 tag is enabled. If the pin tag is missing or not effective, that
			// sample-hold tag is disabled. If the sample-hold tag is missing, nothing changes.
			tagPinAn = (TagBinding)tagBinding.getTag(VALS_ANPINS[0]);
			tagShAn = (TagBinding)tagBinding.getTag(VALS_SAMPLEHOLD[0]);
			if (tagPinAn!=null && tagPinAn.getEffective() && tagShAn!=null)
				tagShAn.setEnable(true);
			else if (tagShAn!=null)	
				tagShAn.setEnable(false);

			tagPinAn = (TagBinding)tagBinding.getTag(VALS_ANPINS[1]);
			tagShAn = (TagBinding)tagBinding.getTag(VALS_SAMPLEHOLD[1]);
			if (tagPinAn!=null && tagPinAn.getEffective() && tagShAn!=null)
				tagShAn.setEnable(true);
			else if (tagShAn!=null)	
				tagShAn.setEnable(false);
			
			tagPinAn = (TagBinding)tagBinding.getTag(VALS_ANPINS[2]);
			tagShAn = (TagBinding)tagBinding.getTag(VALS_SAMPLEHOLD[2]);
			if (tagPinAn!=null && tagPinAn.getEffective() && tagShAn!=null)
				tagShAn.setEnable(true);
			else if (tagShAn!=null)	
				tagShAn.setEnable(false);
	}

}
