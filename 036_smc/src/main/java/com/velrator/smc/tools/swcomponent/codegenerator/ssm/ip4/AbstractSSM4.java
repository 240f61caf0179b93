/*
 * Configures code generation for one ADC unit in single scan mode. The unit is picked by the
 * inherited chanNo ("0", "1" or "2"), and the per-channel entries come from the inherited
 * s12adChaninfor list. initializeOptions takes the options built by the superclass, masks them by
 * unit, and renames interrupt and amplifier-path items. initializeTags adds one family of tag
 * bindings per channel entry. Every tag passes through initializeTag, which sets its channel value
 * and calculators and then drops tags the unit does not support. Interrupt and pin bindings get
 * unit-specific names. Subclasses supply the trigger options, the larger-sampling option and the
 * AD trigger tags, and may override the empty masking hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

/**
 * The Class AbstractSSM4.
 */
public abstract class AbstractSSM4 extends AbstractSSM {

	protected String deviceId;
	
	/**
	 * Channel IDs in this list keep their "ANx" form in generated tag values; setTagChan puts the
	 * unit number into every other ID.
	 */
	protected String[] chaAN0to7List = {
			"ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07" 
	};
		
	/**
	 * cutChan01Tags drops the sampling tags of these IDs, and only these, on units 0 and 1.
	 */
	protected String[] ch01MaskADChanListIp4 = {
			"ANx08", "ANx09", "ANx10",	"ANx11", "ANx16", "ANx17", "Temperature", "Internal"
	};
	
	protected String[] ch2MaskListIp4 = {
			"ANx00DSHchk", "ANx01DSHchk", "ANx02DSHchk", "DSH_Sampling",
			"ANx00Ampchk", "ANx01Ampchk", "ANx02Ampchk", "AmpInput",
			"AmpPath0", "AmpPath1", "AmpPath2", "AmpGain0", "AmpGain1", "AmpGain2"
	};
	
	protected String[] ch01MaskList100pinIp4 = {
			"ANx04", "ANx05", "ANx06", "ANx07"
	};
	
	protected String[] ch01MaskList100PgaOr112Or80pinIp4 = {
			"ANx04", "ANx05", "ANx06"
	};
	
	protected String[] ch2MaskList100PgaOr112pinIp4 = {
			"ANx04", "ANx05"
	};
	
	protected String[] ch2MaskList80pinIp4 = {
			"ANx04", "ANx05", "ANx06", "ANx07", "ANx09" 
	};
	
	protected String[] ch01MaskList64pinIp4 = {
			"ANx03", "ANx04", "ANx05", "ANx06"
	};
	
	protected String[] ch2MaskList64pinIp4 = {
			"ANx03", "ANx04", "ANx05", "ANx06", "ANx07", "ANx08", "ANx09" 
	};
	
	/**
	 * cutChan2Tags drops tags with exactly these IDs on unit 2.
	 */
	protected String[] chan2CutTagIp4 = {
			"DSH_Sampling_Tag", "SHANS0_Check", "SHANS1_Check", "SHANS2_Check"
	};
	
	protected abstract void setTriggerOptionItems(AllocatableOptionSource opts);
	
	protected abstract void setANLargerSamplingOption(AllocatableOptionSource opts);
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4";
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Every later step changes options created by this call, so it must run first.
		AllocatableOptionSource opts = super.initializeOptions();
		maskOptions(opts);
		setANLargerSamplingOption(opts);
		setTriggerOptionItems(opts);
		setAnalogPathOptionItem(opts);
		setS12ADIntChanNo(opts);
		return opts;
	}
	
	/**
	 * On unit 0, every "0" character is removed from the names of the three interrupt-enable
	 * options, not just the unit digit. All three options must exist, because their results are
	 * used without a null check.
	 */
	protected void setS12ADIntChanNo(AllocatableOptionSource opts) {
		if ("0".equals(chanNo)) {
			Option optS12ADI = opts.getOption("S12ADIchk");
			Option optS12ACMPA = opts.getOption("S12CMPAIchk");
			Option optS12ACMPB = opts.getOption("S12CMPBIchk");
			optS12ADI.setName(optS12ADI.getName().replace("0", ""));
			optS12ACMPA.setName(optS12ACMPA.getName().replace("0", ""));
			optS12ACMPB.setName(optS12ACMPB.getName().replace("0", ""));
		}
	}
	
	/**
	 * Does nothing, replacing the inherited step.
	 */
	@Override
	protected void setSsmOptions(AllocatableOptionSource opts) {
	}
	
	protected void maskOptions(AllocatableOptionSource opts) {
		/* Mask option by ADC Channel No. */
		if ("0".equals(chanNo)) {
			maskCh0Options(opts);
		} else if ("1".equals(chanNo)) {
			maskCh1Options(opts);
		} else if ("2".equals(chanNo)) {
			maskCh2Options(opts);
		}
	}
	
	/**
	 * Units 0 and 1 both delegate to maskCh01Options, so overriding that one hook changes both
	 * units. The hook and the unit 2 hook are empty here.
	 */
	protected void maskCh0Options(AllocatableOptionSource opts) {
		maskCh01Options(opts);
	}
	
	protected void maskCh1Options(AllocatableOptionSource opts) {
		maskCh01Options(opts);
	}
	
	protected void maskCh2Options(AllocatableOptionSource opts) {
	}
	
	protected void maskCh01Options(AllocatableOptionSource opts) {
	}
	
	/*
	 * Mask the options of input OptionID[]
	 */
	protected void maskdiffOpts(AllocatableOptionSource opts, String[] optionNames) {
		// A null array masks nothing, and IDs with no matching option are skipped by maskOption.
		if (optionNames != null) {
			for(String opt: optionNames) {
				maskOption(opts, opt);
			}
		}
	}
	
	protected void maskOption(AllocatableOptionSource opts, String opt) {
		if (opts.getOption(opt) != null) {
			opts.getOption(opt).setMasked(true);
		}
	}
	
	/*
	 * Mask the items of the input option
	 */
	protected void maskdiffOptItems(Option option, String[] optionItems) {
		// A null option is skipped, but optionItems itself must be non-null, unlike in
		// maskdiffOpts.
		if (option != null) {
			for(String item: optionItems) {
				maskItem(option, item);
			}
		}
	}
	
	protected void maskItem(Option option, String item) {
		if (option.getItem(item) != null) {
			option.getItem(item).setMasked(true);
		}
	}
	
	/**
	 * Unlike maskOption, nothing here checks for null. Each listed ID must have its base, _Add,
	 * _CMPA and _CMPALEVEL options and an item in CMPBChan. For example, "ANx03" masks ANx03,
	 * ANx03_Add, ANx03_CMPA, ANx03_CMPALEVEL and the ANx03 item of CMPBChan. Only the _Sampling
	 * option is optional, and it is never masked for ANx00.
	 */
	protected void maskOptions(AllocatableOptionSource opts, String[] ADChanList) {
		for(String adChan: ADChanList) {
			opts.getOption(adChan).setMasked(true);
			opts.getOption(adChan + "_Add").setMasked(true);
			opts.getOption(adChan + "_CMPA").setMasked(true);
			opts.getOption(adChan + "_CMPALEVEL").setMasked(true);
			opts.getOption("CMPBChan").getItem(adChan).setMasked(true);
			if (!"ANx00".equals(adChan) && opts.getOption(adChan + "_Sampling") != null) {
				opts.getOption(adChan + "_Sampling").setMasked(true);
			}
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// The superclass tags come first, then each per-channel family in turn. Every family
		// method adds its bindings through initializeTag.
		AllocatableTagSource tagSource = super.initializeTags();
		addADTriggerTag(tagSource);
		addANChantags(tagSource);
		addANChanDoubletags(tagSource);
		addANChanAddtags(tagSource);
		addCMPAChantags(tagSource);
		addCMPBChantags(tagSource);
		addCMPALeveltags(tagSource);
		return tagSource;
	}
	
	/**
	 * Empty, so trigger tags come only from the abstract addADTriggerTag.
	 */
	@Override
	protected void addTriggerTags(AllocatableTagSource tagSource) {
		
	}
	
	protected void addANChantags(AllocatableTagSource tagSource) {
		for(int i = 0; i < s12adChaninfor.size() ; i++) {
			
			String tagID = s12adChaninfor.get(i).getChanID();
			
			// "-" marks an unused slot in the channel list and produces no tag.
			if ("-".equals(tagID)) {
				continue;
			}
			
			String tagChan = setTagChan(tagID);
			
			TagBinding tagANuse = new TagBinding();
			tagANuse.setId(tagID + "_ANcheck");
			tagANuse.setKey(tagID + "check");
			
			
			// Temperature and Internal have fixed values. Every other ID must be "ANx" followed by
			// a decimal number, or parseInt throws.
			if (tagID.equalsIgnoreCase("Temperature")) {
				tagANuse.setValue("_0100_AD_TEMP_USED");
			} else if (tagID.equalsIgnoreCase("Internal")) {
				tagANuse.setValue("_0200_AD_IREF_USED");
			} else {
				// The digits after the three-character "ANx" prefix give the channel number.
				int anNo = Integer.parseInt(tagID.substring(3));
				int valueOfBit;
				// Channels 16 and above start again at bit 0, since they appear to go in a second
				// 16-bit mask. For example, ANx17 gives 2^1 = 2 and ANx05 gives 2^5 = 32.
				if (anNo < 16) {
					valueOfBit = (int) Math.pow(2, anNo);
				} else {
					int j = anNo - 16;
					valueOfBit = (int) Math.pow(2, j);
				}
				// The bit is written as four uppercase hex digits. With chanNo "1", ANx17 becomes
				// "_0002_AD_AN117_USED", while ANx05 becomes "_0020_AD_ANx05_USED" because it is
				// in chaAN0to7List.
				String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", valueOfBit) + "_AD";
				tagANuse.setValue(tagValue + "_" + tagChan +"_USED");
			}
			setANChanCondition(tagID, tagANuse);
			
			initializeTag(tagSource, tagANuse);
		}
	}
	
	/**
	 * Uses the same bit scheme as addANChantags with an "_ADD_USED" suffix. Temperature and
	 * Internal use different fixed values from their plain-use tags.
	 */
	protected void addANChanAddtags(AllocatableTagSource tagSource) {
		for(int i = 0; i < s12adChaninfor.size() ; i++) {
			
			String tagID = s12adChaninfor.get(i).getChanID();
			
			if ("-".equals(tagID)) {
				continue;
			}
						
			String tagChan = setTagChan(tagID);
			
			TagBinding tagANaddUse = new TagBinding();
			tagANaddUse.setId(tagID + "_addcheck");
			tagANaddUse.setKey(tagID + "check_add");
			
			setANAddChanCondition(tagID, tagANaddUse);

			
			if (tagID.equalsIgnoreCase("Temperature")) {
				tagANaddUse.setValue("_0001_AD_TEMP_ADD_USED");
			} else if (tagID.equalsIgnoreCase("Internal")) {
				tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
			} else {
				int anNo = Integer.parseInt(tagID.substring(3));
				int valueOfBit;
				if (anNo < 16) {
					valueOfBit = (int) Math.pow(2, anNo);
				} else {
					int j = anNo - 16;
					valueOfBit = (int) Math.pow(2, j);
				}
				String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", valueOfBit) + "_AD";
				tagANaddUse.setValue(tagValue + "_" + tagChan + "_ADD_USED");
			}
			
			initializeTag(tagSource, tagANaddUse);
		}
	}
	
	protected void addANChanDoubletags(AllocatableTagSource tagSource) {
		for(int i = 0; i < s12adChaninfor.size() ; i++) {
			
			// Reads the channelID field directly, where the other tag builders call getChanID.
			String tagID = s12adChaninfor.get(i).channelID;
			
			if ("-".equals(tagID)) {
				continue;
			}
			
			String tagChan = setTagChan(tagID);
					
			// Temperature and Internal get no double-trigger tag.
			if (tagID.equalsIgnoreCase("Temperature") || tagID.equalsIgnoreCase("Internal")) {
				continue;
			}
			
			TagBinding tagDoubleANcheck = new TagBinding();
			tagDoubleANcheck.setId(tagID + "_DoubleUse");
			tagDoubleANcheck.setKey("DBLANS");
			
			// Unlike the use tags, the value holds the channel number itself rather than its bit.
			// For example, ANx10 on unit 0 gives "_000A_AD_DBCHANNEL_AN010".
			int anNo = Integer.parseInt(tagID.substring(3));
			String tagDBLANSvalue = String.format(Locale.ENGLISH, "%04X", anNo) + "_AD";
			tagDoubleANcheck.setValue("_" + tagDBLANSvalue + "_DBCHANNEL_" + tagChan);
			
			// The condition combines the channel's own option and DoubleTriggermode, each paired
			// with "Use". All these tags share the key DBLANS, so the condition decides which one
			// applies.
			AndCondition condDBLADS = new AndCondition(tagID, "Use", "DoubleTriggermode", "Use");
			tagDoubleANcheck.setCondition(condDBLADS);
			
			initializeTag(tagSource, tagDoubleANcheck);
		}
	}
	
	protected void addCMPAChantags(AllocatableTagSource tagSource) {
		for(int i = 0; i < s12adChaninfor.size() ; i++) {
			
			String tagID = s12adChaninfor.get(i).getChanID();
			
			if ("-".equals(tagID) ) {
				continue;
			}
			
			String tagChan = setTagChan(tagID);
			
			TagBinding tagANcmpaUse = new TagBinding();
			tagANcmpaUse.setId(tagID + "_CMPAcheck");
			tagANcmpaUse.setKey(tagID + "check_CMPA");
			
			// Temperature and Internal use two-digit codes here. Analog channels keep the
			// four-digit bit form with a "_CMPA_USED" suffix.
			if (tagID.equalsIgnoreCase("Temperature")) {
				tagANcmpaUse.setValue("_01_AD_TEMP_CMPA_USED");
			} else if (tagID.equalsIgnoreCase("Internal")) {
				tagANcmpaUse.setValue("_02_AD_IREF_CMPA_USED");
			} else {
				int anNo = Integer.parseInt(tagID.substring(3));
				int valueOfBit;
				if (anNo < 16) {
					valueOfBit = (int) Math.pow(2, anNo);
				} else {
					int j = anNo - 16;
					valueOfBit = (int) Math.pow(2, j);
				}
				String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", valueOfBit) + "_AD";
				tagANcmpaUse.setValue(tagValue + "_" + tagChan + "_CMPA_USED");
			}
			setCMPAChanCondition(tagID, tagANcmpaUse);
			
			initializeTag(tagSource, tagANcmpaUse);
		}
	}
	
	/**
	 * Each channel gets two tags that share one condition: the CMPBChan option selecting this
	 * channel. One tag carries the full channel constant, and the other carries only its number.
	 */
	protected void addCMPBChantags(AllocatableTagSource tagSource) {
		
		for(int i = 0; i < s12adChaninfor.size() ;i++) {
			
			String tagID = s12adChaninfor.get(i).getChanID();
			
			if ("-".equals(tagID)) {
				continue;
			}
			
			String tagChan = setTagChan(tagID);
			
			TagBinding tagANcmpbUse = new TagBinding();
			tagANcmpbUse.setId("CMPB_" + tagID);
			tagANcmpbUse.setKey("CMPCHB");
			String tagValue;
			if (tagID.equalsIgnoreCase("Temperature")) {
				tagANcmpbUse.setValue("_20_AD" + chanNo + "_TEMP_CMPB_CHANNEL ");
				tagValue = "20";
			} else if (tagID.equalsIgnoreCase("Internal")) {
				tagANcmpbUse.setValue("_21_AD" + chanNo + "_IREF_CMPB_CHANNEL ");
				tagValue = "21";
			} else {
				int anNo = Integer.parseInt(tagID.substring(3));
				// The channel number is written as two hex digits, not as a bit. For example,
				// ANx17 on unit 1 gives "11" and the value "_11_AD1_AN117_CMPB_CHANNEL".
				tagValue = String.format(Locale.ENGLISH,"%02X", anNo);
				tagANcmpbUse.setValue("_" + tagValue + "_AD"+ chanNo +"_" + tagChan + "_CMPB_CHANNEL");
			}
			SelectionCondition condcmpbUse = new SelectionCondition("CMPBChan", tagID);
			tagANcmpbUse.setCondition(condcmpbUse);
			
			initializeTag(tagSource, tagANcmpbUse);
			
			
			TagBinding tagANcmpbNo = new TagBinding();
			tagANcmpbNo.setId("CMPB_No" + tagID);
			tagANcmpbNo.setKey("CMPCHB_NUM");
			tagANcmpbNo.setCondition(condcmpbUse);
			tagANcmpbNo.setValue(tagValue);
			
			initializeTag(tagSource, tagANcmpbNo);
			
		}
	}
	
	/**
	 * Both level tags share a key and differ in ID and condition. For analog channels, level 0 is
	 * always all zero bits, and level 1 carries the channel bit computed as in addANChantags.
	 */
	protected void addCMPALeveltags(AllocatableTagSource tagSource) {
		for(int i = 0; i < s12adChaninfor.size() ; i++) {
			
			String tagID = s12adChaninfor.get(i).getChanID();
			
			if ("-".equals(tagID)) {
				continue;
			}
			
			String tagChan = setTagChan(tagID);
					
			TagBinding taglevel0 = new TagBinding();
			taglevel0.setId(tagID + "_CMPA_Level0");
			taglevel0.setKey(tagID + "_CMPA_Level");
			TagBinding taglevel1 = new TagBinding();
			taglevel1.setId(tagID + "_CMPA_Level1");
			taglevel1.setKey(tagID + "_CMPA_Level");
			
			
			if (tagID.equalsIgnoreCase("Temperature")) {
				taglevel0.setValue("_00_AD_TEMP_CMPA_LEVEL0");
				taglevel1.setValue("_01_AD_TEMP_CMPA_LEVEL1");
				
			} else if (tagID.equalsIgnoreCase("Internal")) {
				taglevel0.setValue("_00_AD_IREF_CMPA_LEVEL0");
				taglevel1.setValue("_02_AD_IREF_CMPA_LEVEL1");
			} else {
				int anNo = Integer.parseInt(tagID.substring(3));
				int valueOfBit;
				if (anNo < 16) {
					valueOfBit = (int) Math.pow(2, anNo);
				} else {
					int j = anNo - 16;
					valueOfBit = (int) Math.pow(2, j);
				}
				String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", valueOfBit) + "_AD";
				taglevel0.setValue("_0000_AD_" + tagChan +"_CMPA_LEVEL0");
				taglevel1.setValue(tagValue + "_" + tagChan +"_CMPA_LEVEL1");
			}
			
			setCMPALevelCondition(tagID, taglevel0, taglevel1);			
				
			initializeTag(tagSource, taglevel0);
			initializeTag(tagSource, taglevel1);
		}
	}
	
	protected void setCMPALevelCondition(String tagID, TagBinding taglevel0,
			TagBinding taglevel1) {
		
		// Each level gets its own condition object, initialized with the channel ID plus "_Level0"
		// or "_Level1".
		TagCMPALevelCondition4 condlevel0 = new TagCMPALevelCondition4();
		condlevel0.initialize(tagID + "_Level0");
		taglevel0.setCondition(condlevel0);
		
		TagCMPALevelCondition4 condlevel1 = new TagCMPALevelCondition4();
		condlevel1.initialize(tagID + "_Level1");
		taglevel1.setCondition(condlevel1);
	}
	
	/**
	 * The suffix passed to initialize picks which per-channel setting the condition checks. The
	 * use tags pass "_AN", and setANPinCondition passes the same suffix.
	 */
	protected void setANChanCondition(String tagID, TagBinding tagANuse) {
		
		TagANChanCondition4 condANuse = new TagANChanCondition4();
		condANuse.initialize(tagID + "_AN");
		tagANuse.setCondition(condANuse);
	}
	
	protected void setCMPAChanCondition(String tagID, TagBinding tagANcmpaUse) {
		
		TagANChanCondition4 condcmpaUse = new TagANChanCondition4();
		condcmpaUse.initialize(tagID + "_CMPA");
		tagANcmpaUse.setCondition(condcmpaUse);
	}
	
	/**
	 * IDs in chaAN0to7List come back unchanged. Otherwise "ANx" becomes "AN" plus the unit number,
	 * so ANx16 on unit 2 gives "AN216". IDs without "ANx", such as Temperature, are unchanged.
	 */
	protected String setTagChan (String tagID) {
		
		boolean an07 = false;
		
		for(String adChan : chaAN0to7List) {
			if (tagID.equals(adChan)) {
				an07 = true;
				break;
			}
		}
				
		if (an07 == true) {
			return tagID;
		}
		
		return tagID.replace("ANx", "AN" + chanNo);
	}
	
	protected abstract AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource);
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tag) {
		
		// The value and calculators are set before the cut check, so a tag that is cut is still
		// modified but is never added to tagSource.
		setCHANNOValue(tag);
		setSamplingCalculator(tag);
		setCompareDataCalculator(tag);
		
		if (cutTags(tag)) {
			return;
		}
		
		tagSource.addBinding(tag);
	}
	
	/*
	 *	return true, if the tag needs be cut
	 */
	protected boolean cutTags(TagBinding tag) {
		boolean cut = false;
		// Any chanNo other than "0", "1" or "2" never cuts a tag.
		if ("0".equals(chanNo) || "1".equals(chanNo)) {
			cut = cutChan01Tags(tag);
		} else if ("2".equals(chanNo)) {
			cut = cutChan2Tags(tag);
		}
		return cut;
	}
	
	protected boolean cutChan01Tags(TagBinding tag) {
		boolean cut = false;
		for(String chan:ch01MaskADChanListIp4) {
			// Matches IDs such as "ANx08_Sampling_Tag" built from the listed channels.
			if (tag.getId().equals(chan + "_Sampling_Tag")) {
				cut = true;
				break;
			}
		}
		if ("ANLarger_Sampling_Tag".equals(tag.getId())) {
			cut = true;
		}
	    return cut;
	}
	
	protected boolean cutChan2Tags(TagBinding tag) {
		boolean cut = false;
		String tagId = tag.getId();
		for(String s:chan2CutTagIp4) {
			if (tagId.equals(s)) {
				cut = true;
			}
		}
		// Also drops any ID that contains "AMP_" or "_Path_" anywhere, using a case-sensitive
		// substring match.
		if (tagId.contains("AMP_") || tagId.contains("_Path_")) {
			cut = true;
		}
	    return cut;
	}
	
	protected void setSamplingCalculator(TagBinding tag) {
		// The DSH sampling tag takes a word-sized value from the DSH_Sampling option.
		if (tag.getId().equals("DSH_Sampling_Tag")) {
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator("DSH_Sampling");
			tag.setValueCalculator(valueCalculator);
		}
		
		// A tag whose ID is a channel's sampling ID plus "_Sampling_Tag" takes a byte-sized value
		// from that channel's "_Sampling" option. The first match stops the search.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			if (tag.getId().equals(s12adChaninfor.get(i).getSamplingID() + "_Sampling_Tag")) {
				DynamicItemByteTagValueCalculator valueCalculator = new DynamicItemByteTagValueCalculator(s12adChaninfor.get(i).getSamplingID()+ "_Sampling");
				tag.setValueCalculator(valueCalculator);
				break;
			}
		}
	}
	
	protected void setCompareDataCalculator(TagBinding tag) {
		if (tag.getId().equals("Cmp0A_Tag") ||
				tag.getId().equals("Cmp1A_Tag") ||
				tag.getId().equals("Cmp0B_Tag") ||
				tag.getId().equals("Cmp1B_Tag")) {
			// The option ID is the text before the first underscore, so "Cmp1B_Tag" reads option
			// "Cmp1B".
			String optionId = tag.getId().split("_")[0];
			DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(optionId);
			tag.setValueCalculator(valueCalculator);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding intBinding) {
		
		// Only these three interrupts, compared without regard to case, carry the "xx" placeholder
		// handled here.
		if(intBinding.getId().equalsIgnoreCase("S12ADI") ||
				intBinding.getId().equalsIgnoreCase("S12CMPAI") ||
				intBinding.getId().equalsIgnoreCase("S12CMPBI")) {
			
			/* 
			 * When ADC Channel No. = 0, cut channel No. from AD Interrupt or S12 IF Interrupt.
			 * For example, S12ADxxI will change to S12ADI.
			 */
			if ("0".equals(chanNo)) {
				// On unit 0 the placeholder is removed, so S12ADxxI becomes S12ADI. Elsewhere it
				// becomes the unit number, for example S12AD1I on unit 1.
				intBinding.setName(intBinding.getName().replace("xx", ""));
				intBinding.setFunctionId(intBinding.getFunctionId().replace("xx", ""));
			} else {
				intBinding.setName(intBinding.getName().replace("xx", chanNo));
				intBinding.setFunctionId(intBinding.getFunctionId().replace("xx", chanNo));
			}
		}
		
		super.initializeInt(interruptSource, intBinding);
	}
	
	@Override
	protected AllocatablePinSource initializePins() {
		AllocatablePinSource pinSource =  super.initializePins();
		iniANPins(pinSource);

		return pinSource;
	}
	
	@Override
	protected void iniANPins(AllocatablePinSource pinSource) {
		for(int i = 0 ; i < s12adChaninfor.size() ; i++) {
			
			String chanId = s12adChaninfor.get(i).getChanID();
			
			// Temperature and Internal have no pin, and placeholder slots are skipped. These
			// checks are case-sensitive, while the tag builders ignore case.
			if ("-".equals(chanId) || chanId.equals("Temperature") || chanId.equals("Internal")) {
				continue;
			}
			
			PinBinding pinBinding = new PinBinding();
			pinBinding.setId("Pin" + chanId);
			pinBinding.setName(s12adChaninfor.get(i).getChanname() + " pin");
			pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());

			// The pin is enabled by the same "_AN" condition as the channel's use tag.
			setANPinCondition(i, pinBinding);
			initializePin(pinSource, pinBinding);
		}
	}
	
	protected void setCHANNOValue(TagBinding tag) {
		// Matches the interrupt naming: unit 0 gets an empty channel number, and other units get
		// their digit.
		if ("CHANNEL_NO".equals(tag.getId())) {
			if ("0".equals(chanNo)) {
				tag.setValue("");
			} else {
				tag.setValue(chanNo);
			}
		}
	}
	
	protected void setANAddChanCondition(String tagID, TagBinding tagANaddUse) {
		
		TagANChanCondition4 condAddUse = new TagANChanCondition4();
		condAddUse.initialize(tagID + "_Add");
		tagANaddUse.setCondition(condAddUse);
	}
	
	@Override
	protected void setANPinCondition(int i, PinBinding pinBinding) {
		
		TagANChanCondition4 pinCond = new TagANChanCondition4();
		pinCond.initialize(s12adChaninfor.get(i).getChanID() + "_AN");
		pinBinding.setCondition(pinCond);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// The deserializer is given this generator instance.
		return new SSMAllocatableDeserializer4(this);
	}
	
	/**
	 * Each path method renames the items of its AmpPath option when that option exists. Every "x"
	 * becomes the unit number plus the two-digit path index, then every "m" becomes a path digit:
	 * 0, 1 and 2 on unit 0, and 3, 4 and 5 on unit 1. Unit 2 keeps the "m". For example, an item
	 * named "Px-m" under AmpPath1 on unit 1 becomes "P101-4".
	 */
	protected void setAnalogPathOptionItem(AllocatableOptionSource opts) {
		setAnalogPath0OptionItem(opts);
		setAnalogPath1OptionItem(opts);
		setAnalogPath2OptionItem(opts);
	}

	private void setAnalogPath2OptionItem(AllocatableOptionSource opts) {
		Option optAnalogPath2 = opts.getOption("AmpPath2");
		if (optAnalogPath2 != null) {
			// Iterates over an array copy of the items and renames each one in place.
			for (Object itemObject : optAnalogPath2.getItems().toArray()) {
				IItem item = (IItem)itemObject;
				item.setName(item.getName().replace("x", chanNo + "02"));
				if ("0".equals(chanNo)) {
					item.setName(item.getName().replace("m", "2"));
				} else if ("1".equals(chanNo)) {
					item.setName(item.getName().replace("m", "5"));
				}
			}
		}
	}

	private void setAnalogPath1OptionItem(AllocatableOptionSource opts) {
		Option optAnalogPath1 = opts.getOption("AmpPath1");
		if (optAnalogPath1 != null) {
			for (Object itemObject : optAnalogPath1.getItems().toArray()) {
				IItem item = (IItem)itemObject;
				item.setName(item.getName().replace("x", chanNo + "01"));
				if ("0".equals(chanNo)) {
					item.setName(item.getName().replace("m", "1"));
				} else if ("1".equals(chanNo)) {
					item.setName(item.getName().replace("m", "4"));
				}
			}
		}
	}

	private void setAnalogPath0OptionItem(AllocatableOptionSource opts) {
		Option optAnalogPath = opts.getOption("AmpPath0");
		if (optAnalogPath != null) {
			for (Object itemObject : optAnalogPath.getItems().toArray()) {
				IItem item = (IItem)itemObject;
				item.setName(item.getName().replace("x", chanNo + "00"));
				if ("0".equals(chanNo)) {
					item.setName(item.getName().replace("m", "0"));
				} else if ("1".equals(chanNo)) {
					item.setName(item.getName().replace("m", "3"));
				}
			}
		}
	}
	
	/**
	 * Looks up the platform service entry for the project and returns that platform's ID. The
	 * result is only returned; the deviceId field is not set here.
	 */
	protected String getDeviceId(ISMCProject project) {
		ServiceReader<IPlatformService, String> getDeviceId = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getId();
			}
		};

		return getDeviceId.run();
	}
}
