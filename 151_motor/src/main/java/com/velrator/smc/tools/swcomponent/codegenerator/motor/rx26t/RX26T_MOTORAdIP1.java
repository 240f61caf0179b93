/*
 * Supplies the RX26T tables of analog input channels for the motor component's A/D setup and picks
 * one table set from the package pin count and RAM size. Each set is three parallel arrays:
 * display names, the channel's used-tag names and its result register names, where index i in each
 * array describes the same channel. The four overridden hooks (pin bindings, options, tag
 * registration and tag values) repeat the same selection, so a given pinCount and ramSize reach
 * matching arrays in each. setAdTagValue fills in tag values and then enables each sample-and-hold
 * select tag only for a channel whose used tag is effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORAdIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Reads the inherited pinCount string and ramSize number. pinCount must be non-null because every
 * selection calls pinCount.equals, and ramSize is checked only in the 64- and 48-pin cases.
 */
public class RX26T_MOTORAdIP1 extends MOTORAdIP1{
	/**
	 * Full 22-channel name list, used when pinCount is none of 80, 64, 48 or 32. The entries with
	 * the sample-and-hold suffix are AN000 to AN002 and AN100 to AN102, the same six channels as
	 * in VALS_SAMPLEHOLD. Keep this order in step with VALS_ANPINS and VALS_ADDR, since the three
	 * arrays are read by shared index.
	 */
	protected static final String[] nameAnPins = {
		Messages.ad_AN000+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN100+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN101+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN102+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN103,
		Messages.ad_AN200,
		Messages.ad_AN201,
		Messages.ad_AN202,
		Messages.ad_AN203,
		Messages.ad_AN204,
		Messages.ad_AN205,
		Messages.ad_AN206,
		Messages.ad_AN207,
		Messages.ad_AN208,
		Messages.ad_AN209,
		Messages.ad_AN210,
		Messages.ad_AN211,
		Messages.ad_AN216,
		Messages.ad_AN217
	};

	/**
	 * 80-pin list: the full list without AN207, AN208 and AN209, giving 19 entries that pair by
	 * index with VALS_ANPINS_80 and VALS_ADDR_80.
	 */
	protected static final String[] nameAnPins_80 = {
		Messages.ad_AN000+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN100+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN101+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN102+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN103,
		Messages.ad_AN200,
		Messages.ad_AN201,
		Messages.ad_AN202,
		Messages.ad_AN203,
		Messages.ad_AN204,
		Messages.ad_AN205,
		Messages.ad_AN206,
		Messages.ad_AN210,
		Messages.ad_AN211,
		Messages.ad_AN216,
		Messages.ad_AN217
	};

	/**
	 * 64-pin list for any ramSize other than 48. Unit 2 keeps only AN200 to AN202, AN210, AN211,
	 * AN216 and AN217, for 15 entries in all.
	 */
	protected static final String[] nameAnPins_64 = {
		Messages.ad_AN000+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN100+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN101+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN102+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN103,
		Messages.ad_AN200,
		Messages.ad_AN201,
		Messages.ad_AN202,
		Messages.ad_AN210,
		Messages.ad_AN211,
		Messages.ad_AN216,
		Messages.ad_AN217
	};

	/**
	 * 48-pin list of 10 entries: unit 1 offers only AN100, and unit 2 has AN200, AN201, AN208,
	 * AN216 and AN217.
	 */
	protected static final String[] nameAnPins_48 = {
		Messages.ad_AN000+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN100+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN200,
		Messages.ad_AN201,
		Messages.ad_AN208,
		Messages.ad_AN216,
		Messages.ad_AN217
	};

	/**
	 * Used for 64 pins when ramSize is 48. Unit 1 is absent and unit 0 grows to AN000 to AN006,
	 * with only AN000 to AN002 carrying the sample-and-hold suffix; 15 entries.
	 */
	protected static final String[] nameAnPins_64_48KB_RAM = {
		Messages.ad_AN000+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN004,
		Messages.ad_AN005,
		Messages.ad_AN006,
		Messages.ad_AN200,
		Messages.ad_AN201,
		Messages.ad_AN202,
		Messages.ad_AN206,
		Messages.ad_AN210,
		Messages.ad_AN211,
		Messages.ad_AN216,
		Messages.ad_AN217
	};

	/**
	 * Used for 48 pins when ramSize is 48: the plain 48-pin list with AN004 in place of AN100,
	 * still 10 entries.
	 */
	protected static final String[] nameAnPins_48_48KB_RAM = {
		Messages.ad_AN000+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+ Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN003,
		Messages.ad_AN004,
		Messages.ad_AN200,
		Messages.ad_AN201,
		Messages.ad_AN208,
		Messages.ad_AN216,
		Messages.ad_AN217
	};

	/**
	 * 32-pin list of six entries: AN000 to AN002 from unit 0 and AN201, AN210 and AN211 from unit
	 * 2, with no unit 1 channel.
	 */
	protected static final String[] nameAnPins_32 = {
		Messages.ad_AN000+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN001+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN002+Messages.ad_SAMPLEHOLD_text,
		Messages.ad_AN201,
		Messages.ad_AN210,
		Messages.ad_AN211
	};

	/**
	 * Used-tag names, paired by index with nameAnPins. The leading hex part doubles along each
	 * unit's channels (AN200 is 0001, AN211 is 0800) and restarts at 0001 for AN216. Each name
	 * contains its unit's phrase from TEXT_PINNAME_SEARCH, e.g. _AD_AN2 in
	 * _0001_MTR_AD_AN200_USED. setAdSampleHoldTagValue looks up six of these strings literally, so
	 * renaming them affects it too.
	 */
	protected static final String[] VALS_ANPINS = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0001_MTR_AD_AN100_USED",
		"_0002_MTR_AD_AN101_USED",
		"_0004_MTR_AD_AN102_USED",
		"_0008_MTR_AD_AN103_USED",
		"_0001_MTR_AD_AN200_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0004_MTR_AD_AN202_USED",
		"_0008_MTR_AD_AN203_USED",
		"_0010_MTR_AD_AN204_USED",
		"_0020_MTR_AD_AN205_USED",
		"_0040_MTR_AD_AN206_USED",
		"_0080_MTR_AD_AN207_USED",
		"_0100_MTR_AD_AN208_USED",
		"_0200_MTR_AD_AN209_USED",
		"_0400_MTR_AD_AN210_USED",
		"_0800_MTR_AD_AN211_USED",
		"_0001_MTR_AD_AN216_USED",
		"_0002_MTR_AD_AN217_USED"};

	/**
	 * Must hold the same 19 channels, in the same order, as nameAnPins_80 and VALS_ADDR_80.
	 */
	protected static final String[] VALS_ANPINS_80 = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0001_MTR_AD_AN100_USED",
		"_0002_MTR_AD_AN101_USED",
		"_0004_MTR_AD_AN102_USED",
		"_0008_MTR_AD_AN103_USED",
		"_0001_MTR_AD_AN200_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0004_MTR_AD_AN202_USED",
		"_0008_MTR_AD_AN203_USED",
		"_0010_MTR_AD_AN204_USED",
		"_0020_MTR_AD_AN205_USED",
		"_0040_MTR_AD_AN206_USED",
		"_0400_MTR_AD_AN210_USED",
		"_0800_MTR_AD_AN211_USED",
		"_0001_MTR_AD_AN216_USED",
		"_0002_MTR_AD_AN217_USED"
	};

	/**
	 * 15 used tags for the plain 64-pin package, index-aligned with nameAnPins_64 and
	 * VALS_ADDR_64.
	 */
	protected static final String[] VALS_ANPINS_64 = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0001_MTR_AD_AN100_USED",
		"_0002_MTR_AD_AN101_USED",
		"_0004_MTR_AD_AN102_USED",
		"_0008_MTR_AD_AN103_USED",
		"_0001_MTR_AD_AN200_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0004_MTR_AD_AN202_USED",
		"_0400_MTR_AD_AN210_USED",
		"_0800_MTR_AD_AN211_USED",
		"_0001_MTR_AD_AN216_USED",
		"_0002_MTR_AD_AN217_USED"
	};

	protected static final String[] VALS_ANPINS_48 = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0001_MTR_AD_AN100_USED",
		"_0001_MTR_AD_AN200_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0100_MTR_AD_AN208_USED",
		"_0001_MTR_AD_AN216_USED",
		"_0002_MTR_AD_AN217_USED"
	};

	/**
	 * AN004 to AN006 continue unit 0's sequence at 0010, 0020 and 0040. AN206 also carries 0040,
	 * but within unit 2.
	 */
	protected static final String[] VALS_ANPINS_64_48KB_RAM = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0010_MTR_AD_AN004_USED",
		"_0020_MTR_AD_AN005_USED",
		"_0040_MTR_AD_AN006_USED",
		"_0001_MTR_AD_AN200_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0004_MTR_AD_AN202_USED",
		"_0040_MTR_AD_AN206_USED",
		"_0400_MTR_AD_AN210_USED",
		"_0800_MTR_AD_AN211_USED",
		"_0001_MTR_AD_AN216_USED",
		"_0002_MTR_AD_AN217_USED"
	};

	protected static final String[] VALS_ANPINS_48_48KB_RAM = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0008_MTR_AD_AN003_USED",
		"_0010_MTR_AD_AN004_USED",
		"_0001_MTR_AD_AN200_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0100_MTR_AD_AN208_USED",
		"_0001_MTR_AD_AN216_USED",
		"_0002_MTR_AD_AN217_USED"
	};

	protected static final String[] VALS_ANPINS_32 = {
		"_0001_MTR_AD_AN000_USED",
		"_0002_MTR_AD_AN001_USED",
		"_0004_MTR_AD_AN002_USED",
		"_0002_MTR_AD_AN201_USED",
		"_0400_MTR_AD_AN210_USED",
		"_0800_MTR_AD_AN211_USED"
	};

	/**
	 * Result register name for each channel, index-aligned with VALS_ANPINS. The register number
	 * follows the channel's last digits within its unit: AN216 reads S12AD2.ADDR16 and AN101 reads
	 * S12AD1.ADDR1.
	 */
	protected static final String[] VALS_ADDR = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD1.ADDR0",
		"S12AD1.ADDR1",
		"S12AD1.ADDR2",
		"S12AD1.ADDR3",
		"S12AD2.ADDR0",
		"S12AD2.ADDR1",
		"S12AD2.ADDR2",
		"S12AD2.ADDR3",
		"S12AD2.ADDR4",
		"S12AD2.ADDR5",
		"S12AD2.ADDR6",
		"S12AD2.ADDR7",
		"S12AD2.ADDR8",
		"S12AD2.ADDR9",
		"S12AD2.ADDR10",
		"S12AD2.ADDR11",
		"S12AD2.ADDR16",
		"S12AD2.ADDR17"
	};

	protected static final String[] VALS_ADDR_80 = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD1.ADDR0",
		"S12AD1.ADDR1",
		"S12AD1.ADDR2",
		"S12AD1.ADDR3",
		"S12AD2.ADDR0",
		"S12AD2.ADDR1",
		"S12AD2.ADDR2",
		"S12AD2.ADDR3",
		"S12AD2.ADDR4",
		"S12AD2.ADDR5",
		"S12AD2.ADDR6",
		"S12AD2.ADDR10",
		"S12AD2.ADDR11",
		"S12AD2.ADDR16",
		"S12AD2.ADDR17"
	};

	protected static final String[] VALS_ADDR_64 = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD1.ADDR0",
		"S12AD1.ADDR1",
		"S12AD1.ADDR2",
		"S12AD1.ADDR3",
		"S12AD2.ADDR0",
		"S12AD2.ADDR1",
		"S12AD2.ADDR2",
		"S12AD2.ADDR10",
		"S12AD2.ADDR11",
		"S12AD2.ADDR16",
		"S12AD2.ADDR17"
	};

	protected static final String[] VALS_ADDR_48 = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD1.ADDR0",
		"S12AD2.ADDR0",
		"S12AD2.ADDR1",
		"S12AD2.ADDR8",
		"S12AD2.ADDR16",
		"S12AD2.ADDR17"
	};

	/**
	 * AN004 to AN006 read S12AD.ADDR4 to ADDR6 and AN206 reads S12AD2.ADDR6, so no S12AD1 register
	 * appears in this set.
	 */
	protected static final String[] VALS_ADDR_64_48KB_RAM = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD.ADDR4",
		"S12AD.ADDR5",
		"S12AD.ADDR6",
		"S12AD2.ADDR0",
		"S12AD2.ADDR1",
		"S12AD2.ADDR2",
		"S12AD2.ADDR6",
		"S12AD2.ADDR10",
		"S12AD2.ADDR11",
		"S12AD2.ADDR16",
		"S12AD2.ADDR17"
	};

	protected static final String[] VALS_ADDR_48_48KB_RAM = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD.ADDR3",
		"S12AD.ADDR4",
		"S12AD2.ADDR0",
		"S12AD2.ADDR1",
		"S12AD2.ADDR8",
		"S12AD2.ADDR16",
		"S12AD2.ADDR17"
	};

	/**
	 * Six registers matching the 32-pin channels; AN201 maps to S12AD2.ADDR1.
	 */
	protected static final String[] VALS_ADDR_32 = {
		"S12AD.ADDR0",
		"S12AD.ADDR1",
		"S12AD.ADDR2",
		"S12AD2.ADDR1",
		"S12AD2.ADDR10",
		"S12AD2.ADDR11"
	};

	//AllocatablePinSource
	@Override
    protected void addPinBinding(AllocatablePinSource pinSource){
		// Any unlisted pinCount falls through to the full tables. For 64 and 48 pins, ramSize ==
		// 48 selects the 48KB_RAM tables and any other ramSize selects the plain ones. The same
		// branching is repeated in addAdOptions, addAdTags and setAdTagValue, so adding a package
		// variant means editing all four methods.
		if (pinCount.equals("80")){
			addAnPinBinding(pinSource, nameAnPins_80, VALS_ANPINS_80);
		}
		else if (pinCount.equals("64")){
			if (ramSize == 48){
				addAnPinBinding(pinSource, nameAnPins_64_48KB_RAM, VALS_ANPINS_64_48KB_RAM);
			}
			else{
				addAnPinBinding(pinSource, nameAnPins_64, VALS_ANPINS_64);
			}
		}
		else if (pinCount.equals("48")){
			if (ramSize == 48){
				addAnPinBinding(pinSource, nameAnPins_48_48KB_RAM, VALS_ANPINS_48_48KB_RAM);
			}
			else{
				addAnPinBinding(pinSource, nameAnPins_48, VALS_ANPINS_48);
			}
		}
		else if (pinCount.equals("32")){
			addAnPinBinding(pinSource, nameAnPins_32, VALS_ANPINS_32);
		}
		else{
			addAnPinBinding(pinSource, nameAnPins, VALS_ANPINS);
		}
	}

	//AllocatableOptionSource
	@SuppressWarnings("deprecation")
	@Override
	protected void addAdOptions(AllocatableOptionSource optionSource) {
		// Same selection as addPinBinding, so the options are built from the same name and
		// used-tag pairs as the pin bindings.
		if (pinCount.equals("80")){
			addAnPinOptions(optionSource, nameAnPins_80, VALS_ANPINS_80);
		}
		else if (pinCount.equals("64")){
			if (ramSize == 48){
				addAnPinOptions(optionSource, nameAnPins_64_48KB_RAM, VALS_ANPINS_64_48KB_RAM);
			}
			else{
				addAnPinOptions(optionSource, nameAnPins_64, VALS_ANPINS_64);
			}
		}
		else if (pinCount.equals("48")){
			if (ramSize == 48){
				addAnPinOptions(optionSource, nameAnPins_48_48KB_RAM, VALS_ANPINS_48_48KB_RAM);
			}
			else{
				addAnPinOptions(optionSource, nameAnPins_48, VALS_ANPINS_48);
			}
		}
		else if (pinCount.equals("32")){
			addAnPinOptions(optionSource, nameAnPins_32, VALS_ANPINS_32);
		}
		else{
			addAnPinOptions(optionSource, nameAnPins, VALS_ANPINS);
		}
	}

	//IAllocatableTagSource
	@Override
	protected void addAdTags(IAllocatableTagSource tagBinding) {
		// Registers only the used tags of the selected variant, so a channel the package lacks
		// gets no used tag. setAdSampleHoldTagValue tests each looked-up tag for null.
		if (pinCount.equals("80")){
			addAnInTags(tagBinding, VALS_ANPINS_80);
		}
		else if (pinCount.equals("64")){
			if (ramSize == 48){
				addAnInTags(tagBinding, VALS_ANPINS_64_48KB_RAM);
			}
			else{
				addAnInTags(tagBinding, VALS_ANPINS_64);
			}
		}
		else if (pinCount.equals("48")){
			if (ramSize == 48){
				addAnInTags(tagBinding, VALS_ANPINS_48_48KB_RAM);
			}
			else{
				addAnInTags(tagBinding, VALS_ANPINS_48);
			}
		}
		else if (pinCount.equals("32")){
			addAnInTags(tagBinding, VALS_ANPINS_32);
		}
		else{
			addAnInTags(tagBinding, VALS_ANPINS);
		}

		// The unit, interrupt and sample-and-hold helpers receive the full arrays for every
		// variant. The 32-pin set, for example, has no AN100 channel, yet
		// _01_MTR_AD_DSH_AN100_SELECT is still passed.
		addAdUnitlTags(tagBinding, VALS_ADUNIT);
		addAdInterruptTags(tagBinding, VALS_ADUINTERRUPT);
		addAdSampleHoldTags(tagBinding, VALS_SAMPLEHOLD);
		addAdIntFuncTag(tagBinding);
		addAdDeviceTag(tagBinding, "RX26T");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setAdTagValue(IAllocatableTagSource tags,
			IAllocatableOptionSource optionSource) {
		setMotorTypeTags(tags);
		// Each branch pairs the used tags with the register names of the same variant. It also
		// pairs the unit names with TEXT_PINNAME_SEARCH, whose three phrases match VALS_ADUNIT's
		// three units in order.
		if (pinCount.equals("80")){
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_80, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags, optionSource, VALS_ANPINS_80, VALS_ADDR_80);
		}
		else if (pinCount.equals("64")){
			if (ramSize == 48){
				setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_64_48KB_RAM, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
				setAdInputTagValue(tags, optionSource, VALS_ANPINS_64_48KB_RAM, VALS_ADDR_64_48KB_RAM);
			}
			else{
				setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_64, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
				setAdInputTagValue(tags, optionSource, VALS_ANPINS_64, VALS_ADDR_64);
			}
		}
		else if (pinCount.equals("48")){
			if (ramSize == 48){
				setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_48_48KB_RAM, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
				setAdInputTagValue(tags, optionSource, VALS_ANPINS_48_48KB_RAM, VALS_ADDR_48_48KB_RAM);
			}
			else{
				setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_48, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
				setAdInputTagValue(tags, optionSource, VALS_ANPINS_48, VALS_ADDR_48);
			}
		}
		else if (pinCount.equals("32")){
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS_32, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags, optionSource, VALS_ANPINS_32, VALS_ADDR_32);
		}
		else{
			setAdUnitPinTagValue(tags, optionSource, VALS_ANPINS, VALS_ADUNIT, TEXT_PINNAME_SEARCH);
			setAdInputTagValue(tags, optionSource, VALS_ANPINS, VALS_ADDR);
		}

		// Interrupt names match unit names by index: s12ad0 with S12ADI, s12ad1 with S12ADI1 and
		// s12ad2 with S12ADI2.
		setAdInterruptTagValue(tags, VALS_ADUNIT, VALS_ADUINTERRUPT);
		// Runs after the channel tag values above, so each select tag is judged on the used tags
		// as they stand after those calls.
		this.setAdSampleHoldTagValue(tags);

		setAdIntFuncTagValue(tags, optionSource);
	}


	/**
	 * Sets the enabled state of the six sample-and-hold select tags, one pair at a time. Each
	 * select tag has a two-digit prefix but names the same channel as its used tag, e.g.
	 * _01_MTR_AD_DSH_AN000_SELECT with _0001_MTR_AD_AN000_USED.
	 */
	@Override
	protected void setAdSampleHoldTagValue(IAllocatableTagSource tagBinding) {

		TagBinding tagPinAn, tagShAn;

		// Sample and hold is enabled only when its input pin is used
		tagPinAn = (TagBinding)tagBinding.getTag("_0001_MTR_AD_AN000_USED");
		// A missing select tag is skipped, and a missing used tag counts as unused. On the 64-pin
		// 48KB_RAM variant, which registers no AN100 used tag, the AN100 select tag is therefore
		// disabled if it exists.
		tagShAn = (TagBinding)tagBinding.getTag("_01_MTR_AD_DSH_AN000_SELECT");
		if (tagShAn != null) {
			// getEffective decides, so a used tag that exists but is not effective also leaves its
			// sample-and-hold select off.
			tagShAn.setEnable( (tagPinAn != null) && tagPinAn.getEffective());
		}

		tagPinAn = (TagBinding)tagBinding.getTag("_0002_MTR_AD_AN001_USED");
		tagShAn = (TagBinding)tagBinding.getTag("_02_MTR_AD_DSH_AN001_SELECT");
		if (tagShAn != null) {
			tagShAn.setEnable( (tagPinAn != null) && tagPinAn.getEffective());
		}

		tagPinAn = (TagBinding)tagBinding.getTag("_0004_MTR_AD_AN002_USED");
		tagShAn = (TagBinding)tagBinding.getTag("_04_MTR_AD_DSH_AN002_SELECT");
		if (tagShAn != null) {
			tagShAn.setEnable( (tagPinAn != null) && tagPinAn.getEffective());
		}

		// None of the unit 1 used tags is registered for the 64-pin or 48-pin 48KB_RAM variants or
		// the 32-pin variant, so all three unit 1 select tags end up disabled there.
		tagPinAn = (TagBinding)tagBinding.getTag("_0001_MTR_AD_AN100_USED");
		tagShAn = (TagBinding)tagBinding.getTag("_01_MTR_AD_DSH_AN100_SELECT");
		if (tagShAn != null) {
			tagShAn.setEnable( (tagPinAn != null) && tagPinAn.getEffective());
		}

		// The plain 48-pin variant registers only AN100 from unit 1, so this select tag and the
		// AN102 one are disabled while AN100's follows its pin.
		tagPinAn = (TagBinding)tagBinding.getTag("_0002_MTR_AD_AN101_USED");
		tagShAn = (TagBinding)tagBinding.getTag("_02_MTR_AD_DSH_AN101_SELECT");
		if (tagShAn != null) {
			tagShAn.setEnable( (tagPinAn != null) && tagPinAn.getEffective());
		}

		tagPinAn = (TagBinding)tagBinding.getTag("_0004_MTR_AD_AN102_USED");
		tagShAn = (TagBinding)tagBinding.getTag("_04_MTR_AD_DSH_AN102_SELECT");
		if (tagShAn != null) {
			tagShAn.setEnable( (tagPinAn != null) && tagPinAn.getEffective());
		}

	}

	// AD unit names
	protected static final String[] VALS_ADUNIT = {
		"s12ad0",
		"s12ad1",
		"s12ad2"};

	// AD interrupts
	protected static final String[] VALS_ADUINTERRUPT = {
		"S12ADI",
		"S12ADI1",
		"S12ADI2"};

	// The name of the pin of sampleHolds
	protected static final String[] VALS_SAMPLEHOLD = {
		"_01_MTR_AD_DSH_AN000_SELECT",
		"_02_MTR_AD_DSH_AN001_SELECT",
		"_04_MTR_AD_DSH_AN002_SELECT",
		"_01_MTR_AD_DSH_AN100_SELECT",
		"_02_MTR_AD_DSH_AN101_SELECT",
		"_04_MTR_AD_DSH_AN102_SELECT"};

	// Search phrases in pin names, one per AD unit
	protected static final String[] TEXT_PINNAME_SEARCH = {
		"_AD_AN0",
		"_AD_AN1",
		"_AD_AN2"};
}
