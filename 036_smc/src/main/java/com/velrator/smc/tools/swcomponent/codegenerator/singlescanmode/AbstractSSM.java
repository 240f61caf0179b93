/*
 * Base for A/D converter single-scan-mode components: it loads a per-device XML channel
 * description and turns it into code-generator options, tags, pins, interrupt bindings and code
 * templates. initialize takes the unit number, resolves the platform's group and pin count to
 * locate the XML, selects the channel list stored under "S12AD" plus the unit number, and collects
 * channels whose sampling ID is "ANLarger". The framework's initializeOptions and initializeTags
 * then add trigger items and TRSA tags from triggerItems, triggerVals and triggerTag. Those
 * arrays, along with maskPins and tempDir, are never assigned here and must be set before those
 * calls. The tag builders loop over the channel list, skip "-" entries, and leave conditions to
 * empty hooks that subclasses override.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.GetADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.TriggerInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

public abstract class AbstractSSM extends EditorGeneratedAllcatable {

	/**
	 * Computed once per instance from the JVM default locale; it picks the Japanese trigger names
	 * in setTriggerOptionItemsX.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	protected String chanNo;
	protected String pinCount;
	protected String deviceName;
	protected String adInforPath;
	protected GetADinformation getad;
	/**
	 * Channel lists keyed by unit name, e.g. "S12AD0", as parsed from the XML.
	 */
	protected SortedMap<String, ArrayList<ADinformation>> adInfor;
	/**
	 * The adInfor entry for this unit's key, "S12AD" plus chanNo; every tag and pin builder
	 * iterates over it.
	 */
	protected List<ADinformation> s12adChaninfor;
	protected List<TriggerInformation> triggerInfo;
	protected List<String> optionANLargerChans;
	/**
	 * triggerItems, triggerVals and triggerTag are parallel arrays read by the same index, so
	 * triggerVals must be at least as long as each of the other two.
	 */
	protected String[] triggerItems;
	protected String[] triggerVals;
	protected String[] triggerTag;
	/**
	 * Substrings, not whole IDs: any pin binding whose id contains one of them is dropped by
	 * initializePin.
	 */
	protected String[] maskPins;
	/**
	 * Directory prefix under which initializeCode looks up the s12ad templates.
	 */
	protected String tempDir;
	protected double tempWait;

	@Override
	public void initialize(Allocatable parent, Allocator allocator){
		// super.initialize runs first; the remaining steps must keep their order, because
		// s12adChaninfor is indexed by chanNo and initializeLargerChans reads s12adChaninfor.
		super.initialize(parent, allocator);
		chanNo = getChannel(ChannelLevel.Level0);
		getADInfor();
		s12adChaninfor = adInfor.get("S12AD"+chanNo);
		initializeLargerChans();		
	}
	
	/**
	 * Gets the project's platform through the service, then derives the XML path from its group
	 * and "PinCount" property. GetADinformation parses that file once, and both the channel map
	 * and the trigger list are taken from the same parser.
	 */
	protected void getADInfor() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		pinCount = platform.getProperty("PinCount");
		deviceName = platform.getGroup();
		adInforPath = getAdInfoPath();
		getad = new GetADinformation(adInforPath);
		adInfor = getad.getADInfo();
		triggerInfo = getad.getTriggerInfo();
	}
	
	protected String getAdInfoPath(){
		// For group "G" with pin count "64" this gives
		// "resource/ADChannelInfor/G/ADInfo_G_64pin.xml"; subclasses may override it to point
		// elsewhere.
		return "resource/ADChannelInfor/"+deviceName+"/ADInfo_"+deviceName+"_"+pinCount+"pin.xml";
	}
	
	/**
	 * Adds one enabled static item per parsed trigger to the StartTrigger option, using the
	 * trigger's item ID and a locale-dependent name; if the option is absent, nothing is added.
	 */
	protected void setTriggerOptionItemsX(AllocatableOptionSource options) {

		Option triggerOpt = options.getOption("StartTrigger");

		if (triggerOpt != null) {

			for (int i=0; i<triggerInfo.size(); i++ ) {
				StaticItem item = new StaticItem();
				item.setId(triggerInfo.get(i).getItemId());
				if (isJa) {					
					item.setName(triggerInfo.get(i).getItemNameJp());			
				} else {
					item.setName(triggerInfo.get(i).getItemName());					
				}
				item.setEnabled(true);
				setTriggerItemConditionX(triggerInfo.get(i).getItemId(), item);
				triggerOpt.addValue(item);		
			}

		}		
	}

	/**
	 * Software and ADTRG triggers become selectable only while DoubleTriggermode is "Unuse"; every
	 * other trigger stays unconditional.
	 */
	protected void setTriggerItemConditionX(String trigId, StaticItem item) {
		if (trigId.equals("Software") || trigId.equals("ADTRG")) {
			ICondition cond = new SelectionCondition("DoubleTriggermode", "Unuse");
			item.setCondition(cond);
			item.setIssueChecker(new StaticItemIssueChecker());
		}
	}

	/**
	 * Builds one tag per parsed trigger that has a non-empty tag key, active when StartTrigger
	 * selects that trigger. The id is the key plus the item ID, so triggers sharing a key still
	 * get distinct bindings. Triggers with an empty key get no tag.
	 */
	protected AllocatableTagSource addADTriggerTagX(AllocatableTagSource tagSource) {
		for (int i=0; i<triggerInfo.size(); i++) {
			String itemId = triggerInfo.get(i).getItemId();
			String itemTagKey = triggerInfo.get(i).getItemTagKey();
			if (!itemTagKey.isEmpty()) {
				TagBinding tagTRSA = new TagBinding();
				tagTRSA.setId(itemTagKey+itemId);
				tagTRSA.setKey(triggerInfo.get(i).getItemTagKey());
				tagTRSA.setValue(triggerInfo.get(i).getItemTagValue());
				// Fully qualified because the imported SelectionCondition is the setting-package
				// class, while tag bindings take the binding-package one.
				com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition("StartTrigger", itemId);
				tagTRSA.setCondition(cond);
				tagSource.addBinding(tagTRSA);
			}
		}
		return tagSource;
	}

	/**
	 * Wraps the service lookup in a ServiceReader whose operation asks the service for this
	 * project's entry; run() yields that entry, and the platform is read from it.
	 */
	protected IPlatform getPlatform(ISMCProject project)
	{
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
		{

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service)
			{
				return service.getServiceEntry(project);
			}
		};

		return getPlatforService.run().getPlatform();
	}
	
	/**
	 * Records the channelID of every channel whose inputsamplingID equals "ANLarger", ignoring
	 * case; the list is empty, not null, when none match.
	 */
	private void initializeLargerChans(){
		optionANLargerChans = new ArrayList<String>();
		for (int i=0;i<s12adChaninfor.size();i++){
			if ("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).inputsamplingID)){
				optionANLargerChans.add(s12adChaninfor.get(i).channelID);
			}
		}
	}
	
	/**
	 * Masks the whole option if its id contains any of the strings. The match is by substring, so
	 * "AN01" also masks an option with id "AN010". A null array masks nothing.
	 */
	protected void maskdiffOpts(Option option, String[] options) {
		if (options != null) {
			for (String opt:options) {
				if(option.getId().contains(opt)){
					option.setMasked(true);
					break;
				}			
			}
		}

	}
	
	/**
	 * Masks only the listed items that exist in the option; unknown item IDs and a null option or
	 * array are ignored.
	 */
	protected void maskOptItems(Option option, String[] items) {
		if (!(option == null) && !(items == null)) {
			for (String item:items) {
				if (option.getItem(item) != null) {
					option.getItem(item).setMasked(true);
				}

			}
		}
	}
	
	/**
	 * Only reports whether the binding id contains any of the strings, using the same substring
	 * rule as maskdiffOpts; the caller decides whether to drop the tag.
	 */
	protected boolean cutdiffTags(TagBinding binding, String[] options) {
		boolean needCut = false;
		if (options != null) {
			for (String opt:options) {
				if(binding.getId().contains(opt)){
					needCut = true;
					break;
				}			
			}
		}
		return needCut;
	}

	
	/**
	 * Fixed for every unit, unlike getType and getName, which append the channel number.
	 */
	public String getId() {
		return "S12AD";
	}

	protected String parseChannel(String string) {
		// Replaces the Level0 placeholder sequence with this unit's channel, so text written for
		// any unit resolves to this one.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base option source is built first, so the StartTrigger and ANLarger_Sampling options
		// already exist when setSsmOptions edits them.
		AllocatableOptionSource optionSource = super.initializeOptions();
		setSsmOptions(optionSource);
		return optionSource;
	}
	
	protected void setSsmOptions(AllocatableOptionSource optionSource) {
		setTriggerItems(optionSource);
		setLargerChanName(optionSource);
	}
	
	/**
	 * Requires the StartTrigger option to exist and triggerItems and triggerVals to be set. Each
	 * display name triggerItems[i] is paired with the id triggerVals[i].
	 */
	protected void setTriggerItems(AllocatableOptionSource optionSource) {
		Option optTrigger = optionSource.getOption("StartTrigger");
		for (int i=0; i<triggerItems.length; i++) {
			StaticItem item = new StaticItem();
			item.setId(triggerVals[i]);
			item.setName(triggerItems[i]);
			item.setEnabled(true);
			optTrigger.addValue(item);			
		}
	}
	
	/**
	 * Only the first ANLarger channel's inputsampling replaces "xxxx" in the option name, because
	 * the loop stops at the first match.
	 */
	protected void setLargerChanName(AllocatableOptionSource optionSource) {
		Option optLargerChan = optionSource.getOption("ANLarger_Sampling");
		if (optLargerChan != null) {
			for (int i=0;i<s12adChaninfor.size();i++){
				if ("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).inputsamplingID)){
					optLargerChan.setName(optLargerChan.getName().replace("xxxx", s12adChaninfor.get(i).inputsampling));
					break;
				}
			}
		}
	}
	
	/**
	 * Registers three templates from tempDir in order: header s12ad.h, body s12ad.c and user
	 * s12ad_user.c. The body code object comes from setBodyCode, so a subclass can supply its own
	 * type there.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry(tempDir+"/s12ad.h"));
		codeSource.addCode(code);
		
		code = setBodyCode();
		code.setTempleate(SinglescanmodePlugin
				.getEntry(tempDir+"/s12ad.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry(tempDir+"/s12ad_user.c"));
		codeSource.addCode(code);
		
	}
	
	protected ConfigurationCBodyCode setBodyCode() {
		return new ConfigurationCBodyCode(this);
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		// Trigger tags are added after the base tags, so their StartTrigger conditions bind to the
		// same source.
		AllocatableTagSource tagSource = super.initializeTags();
		addTriggerTags(tagSource);
		return tagSource;
	}
	
	/**
	 * Reads the ICLK input socket in Hz and converts it to MHz, computes ceil((time × MHz + 1) /
	 * 5), and writes the result as four hex digits. For example, 120 MHz and time 10 give (1200 +
	 * 1) / 5 = 240.2, rounded up to 241, written as "00F1". The socket value must be a Double, and
	 * the named tag must exist as a TagBinding.
	 */
	protected void refreshWaitTimeTag(IAllocatableTagSource tags, String tag, double time) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("CountingClockI");
		Double iclkFrequency = (Double) iclkSocket.getValue();
		iclkFrequency /= 1_000_000;
		// Rounding up makes the count never fall short of the computed value.
		Double waitTime = Math.ceil((time * iclkFrequency + 1) / 5);	
		TagBinding waitTag = (TagBinding) tags.getTag(tag);
		waitTag.setValue(String.format("%04X", waitTime.intValue()));
	}

	/**
	 * Makes a DBLANS tag for each analog input pin channel, skipping "-" entries and the
	 * Temperature and Internal channels. It is active only when that channel is "Use" and
	 * DoubleTriggermode is "Use".
	 */
	protected void addANChanDoubletagsX(AllocatableTagSource tagSource) {
		//ADCSR.DBLANS Tags
		for (int i=0; i<s12adChaninfor.size(); i++) {
			String tagID = s12adChaninfor.get(i).channelID;
			if (!"-".equals(tagID)) {
				String tagChan = setTagChanX(tagID);

				if (!tagID.equalsIgnoreCase("Temperature") && !tagID.equalsIgnoreCase("Internal")) { 

					TagBinding tagDoubleANcheck = new TagBinding();
					tagDoubleANcheck.setId(tagID+"_DoubleUse");
					tagDoubleANcheck.setKey("DBLANS");
					// The ID from the fourth character on must parse as an integer, or parseInt
					// throws; "AN017" yields 17, which formats as "0011".
					int anNo = Integer.parseInt(tagID.substring(3));
					String tagDBLANSvalue = String.format(Locale.ENGLISH, "%04X", anNo)+"_AD";
					tagDoubleANcheck.setValue("_"+tagDBLANSvalue+"_DBCHANNEL_"+tagChan);
					AndCondition condDBLADS = new AndCondition(tagID, "Use", "DoubleTriggermode","Use");
					tagDoubleANcheck.setCondition(condDBLADS);
					initializeTag(tagSource, tagDoubleANcheck);
				}
			}
		}	

	}	

	/**
	 * Makes one ADANSA-style usage tag per channel. Temperature and Internal get fixed values, and
	 * other channels get a one-bit mask in four hex digits. The condition comes from the
	 * setANChanConditionX hook.
	 */
	protected void addANChantagsX(AllocatableTagSource tagSource) {
		//ADANSA Tags
		for (int i=0; i<s12adChaninfor.size(); i++) {
			String tagID = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID)) {
				// The default hook returns the channel ID unchanged, so "AN017" appears as-is in
				// the tag value.
				String tagChan = setTagChanX(tagID);
				TagBinding tagANuse = new TagBinding();
				tagANuse.setId(tagID + "_ANcheck");
				tagANuse.setKey(tagID + "check");
				int intvalue;
				if(tagID.equalsIgnoreCase("Temperature")) {
					tagANuse.setValue("_0100_AD_TEMP_USED");
				}else if(tagID.equalsIgnoreCase("Internal")) {
					tagANuse.setValue("_0200_AD_IREF_USED");
				}else {
					int anNo = Integer.parseInt(tagID.substring(3));
					// Channels from 16 upward restart at bit 0, so the mask always fits in four
					// hex digits. For example, AN017 gives 2^(17-16) = 2 and the value
					// "_0002_AD_AN017_USED", while AN003 gives 8 and "_0008_AD_AN003_USED".
					if (anNo < 16) {
						intvalue = (int)Math.pow(2, anNo);
					}else {
						anNo = anNo - 16;
						intvalue = (int)Math.pow(2, anNo);
					}
					String tagValue = "_"+String.format(Locale.ENGLISH, "%04X", intvalue)+"_AD";
					tagANuse.setValue(tagValue+"_"+tagChan+"_USED");					
				}
				setANChanConditionX(tagID, tagANuse);
				initializeTag(tagSource, tagANuse);
			}
		}
	}
	
	protected String setTagChanX(String tagID) {
		return tagID;
	}
	/**
	 * The base does nothing, so these tags carry no condition unless a subclass sets one.
	 */
	protected void setANChanConditionX(String tagID, TagBinding tagANuse) {
		//implement in sub class
	}

	/**
	 * Same bit-mask rule as addANChantagsX with the suffix "_ADD_USED", but Temperature and
	 * Internal use 0001 and 0002 instead of 0100 and 0200. Here the condition hook runs before the
	 * value is set.
	 */
	protected void addANChanAddtagsX(AllocatableTagSource tagSource) {
		//ADADCR.ADADC ADADC ADADS ADANSA
		for (int i=0; i<s12adChaninfor.size(); i++) {
			String tagID = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID)) {
				String tagChan = setTagChanX(tagID);
				TagBinding tagANaddUse = new TagBinding();
				tagANaddUse.setId(tagID + "_addcheck");
				tagANaddUse.setKey(tagID + "check_add");
				setANAddChanConditionX(tagID, tagANaddUse);
				int intvalue;
				if(tagID.equalsIgnoreCase("Temperature")) {					
					tagANaddUse.setValue("_0001_AD_TEMP_ADD_USED");
				}else if(tagID.equalsIgnoreCase("Internal")) {					
					tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
				}else {
					int anNo = Integer.parseInt(tagID.substring(3));
					if (anNo < 16) {
						intvalue = (int)Math.pow(2, anNo);
					}else {
						anNo = anNo - 16;
						intvalue = (int)Math.pow(2, anNo);
					}
					String tagValue = "_"+String.format(Locale.ENGLISH, "%04X", intvalue)+"_AD";
					tagANaddUse.setValue(tagValue+"_"+tagChan+"_ADD_USED");
				}	
				initializeTag(tagSource, tagANaddUse);
			}
		}
	}
	
	protected void setANAddChanConditionX(String tagID, TagBinding tagANaddUse) {
		//implement in sub class
	}

	/**
	 * Comparison-A channel tags use the same bit rule. Temperature and Internal get two-digit
	 * values, "_01" and "_02", while other channels get four digits.
	 */
	protected void addCMPAChantagsX(AllocatableTagSource tagSource) {
		//ADCMPCR.CMPAE ADCMPANSA
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String tagID = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID)) {
				String tagChan = setTagChanX(tagID);
				TagBinding tagANcmpaUse = new TagBinding();
				tagANcmpaUse.setId(tagID + "_CMPAcheck");
				tagANcmpaUse.setKey(tagID + "check_CMPA");
				int intvalue;
				if(tagID.equalsIgnoreCase("Temperature")) {
					tagANcmpaUse.setValue("_01_AD_TEMP_CMPA_USED");
				}else if(tagID.equalsIgnoreCase("Internal")) {
					tagANcmpaUse.setValue("_02_AD_IREF_CMPA_USED");
				}else {
					int anNo = Integer.parseInt(tagID.substring(3));
					if (anNo < 16) {
						intvalue = (int)Math.pow(2, anNo);
					}else {
						anNo = anNo - 16;
						intvalue = (int)Math.pow(2, anNo);
					}
					String tagValue = "_"+String.format(Locale.ENGLISH, "%04X", intvalue)+"_AD";
					tagANcmpaUse.setValue(tagValue+"_"+tagChan+"_CMPA_USED");
				}
				setCMPAChanConditionX(tagID, tagANcmpaUse);
				initializeTag(tagSource, tagANcmpaUse);				
			}
		}
	}

	protected void setCMPAChanConditionX(String tagID, TagBinding tagANcmpaUse) {
		//implement in sub class
	}

	/**
	 * Makes two tags per channel that share one key but have different ids. Level0 is always
	 * "_0000_AD_…", and Level1 carries the channel's bit mask, so the conditions from
	 * setCMPALevelConditionX decide which value applies.
	 */
	protected void addCMPALeveltagsX(AllocatableTagSource tagSource) {
		//ADCMPLR0   ADCMPLR1
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String tagID = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID)) {
				String tagChan = setTagChanX(tagID);
				TagBinding taglevel0 = new TagBinding();
				taglevel0.setId(tagID + "_CMPA_Level0");
				taglevel0.setKey(tagID + "_CMPA_Level");
				TagBinding taglevel1 = new TagBinding();
				taglevel1.setId(tagID + "_CMPA_Level1");
				taglevel1.setKey(tagID + "_CMPA_Level");
				int intvalue;
				if(tagID.equalsIgnoreCase("Temperature")) {					
					taglevel0.setValue("_00_AD_TEMP_CMPA_LEVEL0");
					taglevel1.setValue("_01_AD_TEMP_CMPA_LEVEL1");
				}else if(tagID.equalsIgnoreCase("Internal")) {					
					taglevel0.setValue("_00_AD_IREF_CMPA_LEVEL0");
					taglevel1.setValue("_02_AD_IREF_CMPA_LEVEL1");
				}else {
					int anNo = Integer.parseInt(tagID.substring(3));
					if (anNo < 16) {
						intvalue = (int)Math.pow(2, anNo);
					}else {
						anNo = anNo - 16;
						intvalue = (int)Math.pow(2, anNo);
					}
					String tagValue = "_"+String.format(Locale.ENGLISH, "%04X", intvalue)+"_AD";
					taglevel0.setValue("_0000_AD_"+tagChan+"_CMPA_LEVEL0");
					taglevel1.setValue(tagValue+"_"+tagChan+"_CMPA_LEVEL1");
				}
				setCMPALevelConditionX(tagID, taglevel0, taglevel1);
				initializeTag(tagSource, taglevel0);	
				initializeTag(tagSource, taglevel1);
			}
		}		
	}
	
	protected void setCMPALevelConditionX(String tagID, TagBinding taglevel0, TagBinding taglevel1) {
		//implement in sub class
	}
	
	/**
	 * Comparison-B channel selection. For normal channels the number is written as two hex digits,
	 * e.g. AN010 becomes "0A", giving "_0A_AD0_AN010_CMPB_CHANNEL" on unit 0. Temperature and
	 * Internal use 20 and 21.
	 */
	protected void addCMPBChantagsX(AllocatableTagSource tagSource) {
		//ADCMPCR.CMPBSEL ADCMPCR.CMPBAE ADCMPANSR.CMPCHB
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String tagID = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID)) {
				String tagChan = setTagChanX(tagID);
				TagBinding tagANcmpbUse = new TagBinding();
				tagANcmpbUse.setId("CMPB_"+tagID);
				tagANcmpbUse.setKey("CMPCHB");
				String tagValue;
				if(tagID.equalsIgnoreCase("Temperature")) {
					tagANcmpbUse.setValue("_20_AD"+chanNo+"_TEMP_CMPB_CHANNEL");
					tagValue = "20";
				}else if(tagID.equalsIgnoreCase("Internal")) {
					tagANcmpbUse.setValue("_21_AD"+chanNo+"_IREF_CMPB_CHANNEL");
					tagValue = "21";
				}else {
					int anNo = Integer.parseInt(tagID.substring(3));
					tagValue = String.format(Locale.ENGLISH, "%02X", anNo);
					tagANcmpbUse.setValue("_"+tagValue+"_AD"+chanNo+"_"+tagChan+"_CMPB_CHANNEL");
				}
				// Both tags for a channel share this condition, so selecting that channel in
				// CMPBChan activates its CMPCHB value and its bare number together.
				com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition condcmpbUse = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition("CMPBChan", tagID);
				
				tagANcmpbUse.setCondition(condcmpbUse);
				initializeTag(tagSource, tagANcmpbUse);
				// set CMPBChan
				TagBinding tagANcmpbNo = new TagBinding();
				tagANcmpbNo.setId("CMPB_No"+tagID);
				tagANcmpbNo.setKey("CMPCHB_NUM");
				tagANcmpbNo.setCondition(condcmpbUse);
				tagANcmpbNo.setValue(tagValue);
				initializeTag(tagSource, tagANcmpbNo);				
			}
		}
	}
	
	/**
	 * A binding whose id contains any maskPins entry is dropped without being added; with maskPins
	 * null, every binding is added.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){

		if (maskPins != null) {
			for (String pin:maskPins) {
				if (binding.getId().contains(pin)) {
					return;
				}
			}
		}		
		pinSource.addBinding(binding);
	}
	
	
	
	/**
	 * Makes one pin binding per physical analog input, skipping "-", "Temperature" and "Internal"
	 * with case-sensitive matching. The pin's name and function ID come from the channel name.
	 */
	protected void iniANPins(AllocatablePinSource pinSource) {
		//PinInformation
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String chanId = s12adChaninfor.get(i).getChanID();
			if (!"-".equals(chanId) && !(chanId.equals("Temperature")) && !(chanId.equals("Internal"))) {
				PinBinding pinBinding = new PinBinding();
				pinBinding.setId("Pin"+chanId);
				pinBinding.setName(s12adChaninfor.get(i).getChanname()+" pin");
				pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());
				setANPinCondition(i, pinBinding);
				initializePin(pinSource, pinBinding);
			}
		}
	}
	
	/**
	 * Receives the channel's index in s12adChaninfor so a subclass can read more data for that
	 * entry.
	 */
	protected void setANPinCondition(int i, PinBinding pinBinding) {
		//implement in sub class
	}
	
	/**
	 * Makes one TRSA tag per triggerTag entry, active when StartTrigger selects triggerVals[i],
	 * which it also uses in the id.
	 */
	protected void addTriggerTags(AllocatableTagSource tagSource) {
		//ADSTRJRDR   ADADSCR.ADSS
		for (int i=0; i<triggerTag.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("StartTrigger_"+triggerVals[i]);
			tag.setKey("TRSA");
			tag.setValue(triggerTag[i]);
			com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition("StartTrigger", triggerVals[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}		
	}
	
	/**
	 * Fills the "xx" placeholder in the interrupt function ID with the channel number, or removes
	 * it for unit 0. For example, "S12ADIxx" becomes "S12ADI1" on unit 1 and "S12ADI" on unit 0.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		if("0".equals(chanNo)) {
			binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
		}else {
		binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));}
		interruptSource.addBinding(binding);
	}
	
	/**
	 * VREFH0 and VREFL0 (case-insensitive) are bound only for unit 0; every other pin binding is
	 * added unconditionally.
	 */
	protected void iniVREFpin(AllocatablePinSource pinSource, PinBinding binding) {

		if ("VREFH0".equalsIgnoreCase(binding.getId()) || "VREFL0".equalsIgnoreCase(binding.getId())) {
			if("0".equals(chanNo)) {			
				pinSource.addBinding(binding);
			}
		}
		else {
			pinSource.addBinding(binding);
		}
		
	}
	
	/**
	 * Same ServiceReader pattern as getPlatform, returning the interrupt list from the project's
	 * interrupt service entry.
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(ISMCProject project) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
					@Override
					protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
						return service.getServiceEntry(project);
					}
				};
				return getInterruptInfoService.run().getInterrupts();
	}
	
	/**
	 * Casts every interrupt entry to the RX600 type and searches only Dynamic ones for an
	 * allocated function named intName. With no Dynamic entries it returns ""; if there are
	 * Dynamic entries but none matches, it returns null from the last search. Callers must handle
	 * both results.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intName){
		String vectNumber = "";
		ISMCProject smcProject = getAllocator().getContext().getProject();
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
		for (IInterruptInformation intItem : interruptInfos) {			
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
			if (intRX600Item.getType() != InterruptType.Dynamic) {
				continue;
			}
			vectNumber = getDynamicNumber(intName, intRX600Item);
			if (vectNumber != null) {
				break;
			}	
		}
		return vectNumber;
	}
	
	/**
	 * Returns the number of the interrupt the first allocated function with this ID is assigned
	 * to, as a string. It returns null when no function matches or none of the matches is
	 * allocated.
	 */
	protected String getDynamicNumber(String intName, IRX600InterruptInformation intRX600Item){
		String dynamicNo = null;
		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
		for (IRX600InterruptFunction funcItem : dynamicFuncs) {
			if (funcItem.getId().equals(intName)) {
				if (funcItem.getAllocate() != null) {
					IInterruptInformation intInfo = funcItem.getAllocate();
					dynamicNo = String.valueOf(intInfo.getNumber());
					break;
				}
			}
		}
		return dynamicNo;
	}
	
	/**
	 * Maps a vector number to a register name: 128–143 gives "SLIBXR", 144–207 gives "SLIBR", and
	 * anything else gives "". For example, "150" gives "SLIBR". A null or non-numeric input makes
	 * parseInt throw NumberFormatException, which also yields "".
	 */
	protected String checkVectNumberOfDynamicInterruptB(String vectNumber) {
		String registerName = "";
		try {
			Integer vectNo = Integer.parseInt(vectNumber);
			if (128 <= vectNo  && vectNo <= 143) {
				registerName = "SLIBXR";
			}else if(144 <= vectNo && vectNo <= 207) {
				registerName = "SLIBR";
			}		
		}catch (NumberFormatException e) {
			// not a number: no register
		}
		return registerName;
	}

	
	/**
	 * Type and name are both "S12AD" followed by the unit number, e.g. "S12AD1".
	 */
	public String getType() {
		return "S12AD"+getChannel(ChannelLevel.Level0);
	}
	
	public String getName() {
		return "S12AD"+getChannel(ChannelLevel.Level0);
	}

	/**
	 * These getters return the fields themselves, so changes made through them affect this
	 * component's state.
	 */
	public SortedMap<String, ArrayList<ADinformation>> getS12ADinfor() {
		return adInfor;
	}
	
	public List<ADinformation> getS12ADChanInfor() {
		return s12adChaninfor;
	}
	
	public List<String> getANLargerchan() {
		return optionANLargerChans;
	}
	
	public String getPinCounts() {
		return pinCount;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
}
