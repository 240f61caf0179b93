/*
 * Builds the configuration of one group-scan converter unit for the code generator: its options,
 * pin bindings, tag bindings, interrupt bindings and three C code templates, all driven by
 * per-device XML data. initialize reads the project's platform, parses the XML into a per-unit
 * channel map and a per-group trigger map, and keeps the list for this unit in s12adChaninfor,
 * which most later methods walk. Tag values encode each channel as a hex bit mask or number, with
 * fixed values for the Temperature and Internal entries. maskpinOpts is shared state: any option,
 * tag or pin whose id contains one of its substrings is masked or dropped. Subclasses fill
 * maskpinOpts, the trigger arrays and tempDir, and override the empty condition hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

public abstract class AbstractGSM extends EditorGeneratedAllcatable {

	/**
	 * Fixed once per instance from the default locale; when true, trigger items take their
	 * Japanese names in setTriggerOptionItemsX.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/**
	 * Unit number taken from channel level 0. The value "0" is special: it drops the suffix from
	 * getId and interrupt function ids, and it alone keeps the VREF pins.
	 */
	protected String chanNo;

	/**
	 * Channel entries per unit, keyed "S12AD" plus the unit number, for example "S12AD1".
	 */
	protected SortedMap<String, List<GROUPADinfor>> adInfor;

	/**
	 * Trigger entries per trigger group, keyed "A", "B" and "C".
	 */
	protected SortedMap<String, List<TriggerInformation>> triggerInfo;

	/**
	 * Entry list for this unit. The map must hold the key for this unit, since most methods
	 * iterate this list without a null check.
	 */
	protected List<GROUPADinfor> s12adChaninfor;

	/**
	 * Sampling text of the last entry whose sampling id is ANLarger; stays null when there is
	 * none.
	 */
	protected String anLargeChan;

	protected List<String> optionANLargerChans;
	
	protected String pinCount;

	protected IPlatformServiceEntry platformEntry;

	protected String deviceName;

	protected String deviceId;

	protected String adInforPath;

	protected GetGROUPADinfor getad;

	/**
	 * Id substrings to hide. A null array filters nothing; matching is by substring, so "AN01"
	 * also matches "AN010".
	 */
	protected String[] maskpinOpts;

	/**
	 * Parallel to tagTriggerA: entry i is the StartTriggerA selection that emits tagTriggerA[i],
	 * so it must be at least as long.
	 */
	protected String[] valTriggerA;

	protected String[] valTriggerB;

	/**
	 * Tag values for the TRSA key; when null, addTriggerATag adds nothing.
	 */
	protected String[] tagTriggerA;

	protected String[] tagTriggerB;

	/**
	 * Directory prefix for the s12ad.h, s12ad.c and s12ad_user.c templates used in initializeCode.
	 */
	protected String tempDir;
	
	protected double tempWait;

	/**
	 * Created by setBodyCode just before initializeCode uses it, so an overriding setBodyCode can
	 * supply another body generator.
	 */
	protected ConfigurationCBodyCode bodyCode;

	public void initialize(Allocatable parent, Allocator allocator) {

		// The parent setup must run first, because getChannel and getAllocator below depend on it.
		super.initialize(parent, allocator);

		chanNo = this.getChannel(ChannelLevel.Level0);

		// Loads both maps before the lookup below; reversing these steps would make adInfor null
		// at the lookup.
		getADInfor();

		s12adChaninfor = adInfor.get("S12AD" + chanNo);

		initializeLargerChans();

	}

	/**
	 * Collects the ids of every entry whose sampling id equals "ANLarger", ignoring case. With
	 * several such entries, all ids are kept, but anLargeChan holds only the last one's sampling
	 * text.
	 */
	protected void initializeLargerChans() {

		optionANLargerChans = new ArrayList<String>();

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			if (s12adChaninfor.get(i).getSamplingID().equalsIgnoreCase("ANLarger")) {
				optionANLargerChans.add(s12adChaninfor.get(i).getChanID());

				anLargeChan = s12adChaninfor.get(i).getSampling();

			}
		}
	}

	/**
	 * For unit "0" the id has no suffix ("S12AD"); for unit "2" it is "S12AD2". getType and
	 * getName always append the unit number.
	 */
	public String getId() {

		if ("0".equals(chanNo)) {

			return "S12AD";
		}

		return "S12AD" + chanNo;
	}

	protected String parseChannel(String string) {

		// Replaces every occurrence of the level-0 placeholder sequence with this unit's number.
		return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
	}

	/**
	 * Reads the platform through the platform service, keeps its pin count, group and id, and then
	 * parses the XML file that getAdInfoPath names into the channel and trigger maps.
	 */
	protected void getADInfor() {

		ISMCProject smcProject = this.getAllocator().getContext().getProject();

		IPlatform platform = getPlatform(smcProject);

		pinCount = platform.getProperty("PinCount");
		
		deviceName = platform.getGroup();

		deviceId = platform.getId();

		adInforPath = getAdInfoPath();

		getad = new GetGROUPADinfor(adInforPath);

		adInfor = getad.getADInfo();

		triggerInfo = getad.getTriggerInfo();

	}

	/**
	 * For example, group G with pin count 100 gives "resource/GROUPADInfor/G/GROUPAD_100pin.xml";
	 * a null pin count becomes the text "null".
	 */
	protected String getAdInfoPath() {

		return "resource/GROUPADInfor/" + deviceName + "/GROUPAD_" + pinCount + "pin.xml";
	}

	/**
	 * Chooses the trigger list by option id: StartTriggerA uses group A, StartTriggerB uses group
	 * B, and any other id uses group C. It adds one enabled item per entry, named in the locale's
	 * language, with its condition set before the item is added.
	 */
	protected void setTriggerOptionItemsX(Option optTrig) {

		List<TriggerInformation> trigList;

		if ("StartTriggerA".equals(optTrig.getId())) {

			trigList = triggerInfo.get("A");
		} else if ("StartTriggerB".equals(optTrig.getId())) {

			trigList = triggerInfo.get("B");
		} else {

			trigList = triggerInfo.get("C");

		}

		for (int i = 0; i < trigList.size(); i++) {

			StaticItem item = new StaticItem();

			String trigId = trigList.get(i).getItemId();

			item.setId(trigId);

			if (isJa) {
				item.setName(trigList.get(i).getItemNameJp());
			} else {
				item.setName(trigList.get(i).getItemName());
			}

			item.setEnabled(true);

			setTriggerItemConditionX(optTrig, trigId, item);

			optTrig.addValue(item);
		}

	}

	/**
	 * TRIGDESELECTED gets no condition. In lists B and C, an item's condition holds only while
	 * StartTriggerA selects a different id; in C, StartTriggerB must also select a different id.
	 * So a trigger chosen in A has a false condition in B and C. In list A, ADTRG holds only when
	 * DoubleTriggermode is Unuse.
	 */
	protected void setTriggerItemConditionX(Option optTrig, String trigId, StaticItem item) {

		if (!(item.getId().equals("TRIGDESELECTED"))) {

			if (optTrig.getId().equals("StartTriggerB") || optTrig.getId().equals("StartTriggerC")) {

				ICondition simpleCondA = new SelectionCondition("StartTriggerA", trigId);

				NotCondition triggerAcond = new NotCondition();

				triggerAcond.addChild(simpleCondA);

				if (optTrig.getId().equals("StartTriggerB")) {

					item.setCondition(triggerAcond);

				} else {

					ICondition simpleCondB = new SelectionCondition("StartTriggerB", trigId);

					NotCondition triggerBcond = new NotCondition();

					triggerBcond.addChild(simpleCondB);

					AndCondition trigABCond = new AndCondition();

					trigABCond.addChild(triggerAcond);

					trigABCond.addChild(triggerBcond);

					item.setCondition(trigABCond);
				}

				item.setIssueChecker(new StaticItemIssueChecker());

			} else {

				if (trigId.equals("ADTRG")) {

					ICondition cond = new SelectionCondition("DoubleTriggermode", "Unuse");

					item.setCondition(cond);

					item.setIssueChecker(new StaticItemIssueChecker());

				}

			}
		}

	}

	/**
	 * The anonymous ServiceReader supplies the lookup of the project's entry from the platform
	 * service, and the platform is taken from the entry that run returns.
	 */
	public static IPlatform getPlatform(final ISMCProject project) {

		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};

		return getPlatforService.run().getPlatform();

	}

	/**
	 * Both the S12ADI and S12GBADI bindings must exist. Each has its "xx" placeholder replaced by
	 * the unit number, or removed for unit "0", before registration; for unit 1, an id containing
	 * "xx" gets "1" in its place.
	 */
	protected void iniInterruptFunID(AllocatableInterruptSource interruptSource) {

		InterruptBinding adiInt = interruptSource.getBinding("S12ADI");

		InterruptBinding gbadiInt = interruptSource.getBinding("S12GBADI");

		if ("0".equals(chanNo)) {

			adiInt.setFunctionId(adiInt.getFunctionId().replace("xx", ""));

			gbadiInt.setFunctionId(gbadiInt.getFunctionId().replace("xx", ""));

		} else {

			adiInt.setFunctionId(adiInt.getFunctionId().replace("xx", chanNo));

			gbadiInt.setFunctionId(gbadiInt.getFunctionId().replace("xx", chanNo));

		}

		initializeInt(interruptSource, adiInt);

		initializeInt(interruptSource, gbadiInt);

	}

	protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project) {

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
	 * Every interrupt entry is cast to the RX600 type and only Dynamic ones are checked. The
	 * result is the first allocated vector number for intName. It is "" when there are no Dynamic
	 * entries, and null when Dynamic entries exist but none allocates the function, because each
	 * miss overwrites the value with null.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intName) {

		String vectNumber = "";

		ISMCProject smcProject = this.getAllocator().getContext().getProject();

		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);

		for (IInterruptInformation intItem : interruptInfos) {

			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;

			if (!(intRX600Item.getType() == InterruptType.Dynamic)) {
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
	 * Returns the number of the allocation of the first function whose id equals intName and whose
	 * allocation is not null, as a decimal string; null if there is no such function.
	 */
	protected String getDynamicNumber(String intName, IRX600InterruptInformation intRX600Item) {
		String dynamicNo = null;

		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();

		for (IRX600InterruptFunction funcItem : dynamicFuncs) {

			if (funcItem.getId().equals(intName) && funcItem.getAllocate() != null) {

				IInterruptInformation intInfo = funcItem.getAllocate();

				dynamicNo = String.valueOf(intInfo.getNumber());

				break;
			}
		}
		return dynamicNo;
	}

	/**
	 * Maps a vector number to a register name: 128 to 143 gives "SLIBXR", 144 to 207 gives
	 * "SLIBR", and any other value gives "". For example, "130" gives SLIBXR and "200" gives
	 * SLIBR. Null or non-numeric text ends in the empty catch and also gives "".
	 */
	protected String checkVectNumberOfDynamicInterruptB(String vectNumber) {

		String registerName = "";

		try {
			Integer vectNo = Integer.parseInt(vectNumber);

			if ((128 <= vectNo) && (vectNo <= 143)) {

				registerName = "SLIBXR";

			} else if ((144 <= vectNo) && (vectNo <= 207)) {

				registerName = "SLIBR";
			}
			

		} catch (NumberFormatException e) {

		}

		return registerName;
	}

	/**
	 * Adds every pin except VREFH0 and VREFL0 (compared without case), which are added only for
	 * unit "0".
	 */
	protected void iniVREFpin(AllocatablePinSource pinSource, PinBinding binding) {

		if (!(("VREFH0".equalsIgnoreCase(binding.getId()))) && (!("VREFL0".equalsIgnoreCase(binding.getId())))) {

			pinSource.addBinding(binding);

		} else {

			if ("0".equals(chanNo)) {

				pinSource.addBinding(binding);
			}

		}

	}

	/**
	 * Makes a pin for each real channel, skipping "-", "Temperature" and "Internal"; these checks
	 * are case-sensitive here, unlike in the tag builders. The id is "Pin" plus the channel id,
	 * and the function id is the channel name. The hook gets the list index before maskpinOpts
	 * filtering in initializePin.
	 */
	protected void iniANPinsX(AllocatablePinSource pinSource) {

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String chanId = s12adChaninfor.get(i).getChanID();

			if (!("-".equals(chanId) || chanId.equals("Temperature") || chanId.equals("Internal"))) {

				PinBinding pinBinding = new PinBinding();

				pinBinding.setId("Pin" + chanId);

				pinBinding.setName(s12adChaninfor.get(i).getChanname() + " pin");

				pinBinding.setFunctionId(s12adChaninfor.get(i).getChanname());

				setANPinConditionX(i, pinBinding);

				initializePin(pinSource, pinBinding);

			}

		}

	}

	/**
	 * The number is parsed from the channel id after its first three characters, so ids must end
	 * in a decimal number there. AN005 gives 5, and the value becomes "_0005_AD_DBCHANNEL_AN005".
	 * This is the plain number, not the bit mask that the group tags use. The condition joins the
	 * channel id with GroupA and DoubleTriggermode with Use.
	 */
	protected void addANChanDoubletagsX(AllocatableTagSource tagSource) {

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String tagID = s12adChaninfor.get(i).getChanID();

			String tagChan = setTagChanX(tagID);

			if (!("-".equals(tagID) || tagID.equalsIgnoreCase("Temperature") || tagID.equalsIgnoreCase("Internal")) ) {

				TagBinding tagDoubleANcheck = new TagBinding();

				tagDoubleANcheck.setId(tagID + "_DoubleUse");

				tagDoubleANcheck.setKey("DBLANS");

				int anNo = Integer.parseInt(tagID.substring(3));

				String tagDBLANSvalue = String.format(Locale.ENGLISH, "%04X", anNo) + "_AD";

				tagDoubleANcheck.setValue("_" + tagDBLANSvalue + "_DBCHANNEL_" + tagChan);

				com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition condDBLADS = new com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition(
						tagID, "GroupA", "DoubleTriggermode", "Use");

				tagDoubleANcheck.setCondition(condDBLADS);

				initializeTag(tagSource, tagDoubleANcheck);

			}

		}

	}

	/**
	 * Every entry except "-", including Temperature and Internal, gets one tag each for groups A,
	 * B and C.
	 */
	protected void addANChantagsX(AllocatableTagSource tagSource) {

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String tagID = s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID)) {

				String tagChan = setTagChanX(tagID);

				addANChanGroupATagX(tagSource, tagID, tagChan);

				addANChanGroupBTagX(tagSource, tagID, tagChan);

				addANChanGroupCTagX(tagSource, tagID, tagChan);

			}

		}
	}

	/**
	 * The per-channel key keeps the three groups apart. Ordinary channels get a 16-bit mask:
	 * numbers below 16 use 2^n, and higher numbers reuse 2^(n-16). AN003 gives 8, so
	 * "_0008_AD_AN003_GROUPA_USED", and AN017 gives 2, so "_0002_AD_AN017_GROUPA_USED". The hook
	 * runs before initializeTag, so subclass conditions are set before the mask filter.
	 */
	protected void addANChanGroupATagX(AllocatableTagSource tagSource, String tagID, String tagChan) {

		TagBinding tagANuse = new TagBinding();

		tagANuse.setId(tagID + "_GroupA");

		tagANuse.setKey(tagID + "check_GrpA");

		if (tagID.equalsIgnoreCase("Temperature")) {

			tagANuse.setValue("_0100_AD_TEMP_GROUPA_USED");

		} else if (tagID.equalsIgnoreCase("Internal")) {

			tagANuse.setValue("_0200_AD_IREF_GROUPA_USED");
		} else {

			int anNo = Integer.parseInt(tagID.substring(3));

			int intvalue;

			if (anNo < 16) {

				intvalue = (int) Math.pow(2, anNo);

			} else {

				int j = anNo - 16;

				intvalue = (int) Math.pow(2, j);

			}

			String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";

			tagANuse.setValue(tagValue + "_" + tagChan + "_GROUPA_USED");

		}
		setANChanConditionXGroupA(tagID, tagANuse);

		initializeTag(tagSource, tagANuse);

	}

	protected void setANChanConditionXGroupA(String tagID, TagBinding tagANuse) {

		// Hook for subclasses; does nothing by default
	};

	/**
	 * Same mask scheme as group A; only the fixed Temperature and Internal values and the GROUPB
	 * suffix differ.
	 */
	protected void addANChanGroupBTagX(AllocatableTagSource tagSource, String tagID, String tagChan) {

		TagBinding tagANuse = new TagBinding();

		tagANuse.setId(tagID + "_GroupB");

		tagANuse.setKey(tagID + "check_GrpB");

		if (tagID.equalsIgnoreCase("Temperature")) {

			tagANuse.setValue("_0400_AD_TEMP_GROUPB_USED");

		} else if (tagID.equalsIgnoreCase("Internal")) {

			tagANuse.setValue("_0800_AD_IREF_GROUPB_USED");
		} else {

			int anNo = Integer.parseInt(tagID.substring(3));

			int intvalue;

			if (anNo < 16) {

				intvalue = (int) Math.pow(2, anNo);

			} else {

				int j = anNo - 16;

				intvalue = (int) Math.pow(2, j);

			}

			String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";

			tagANuse.setValue(tagValue + "_" + tagChan + "_GROUPB_USED");

		}
		setANChanConditionXGroupB(tagID, tagANuse);

		initializeTag(tagSource, tagANuse);

	}

	protected void setANChanConditionXGroupB(String tagID, TagBinding tagANuse) {

		// Hook for subclasses; does nothing by default
	};

	

	/**
	 * Same mask scheme as groups A and B. Here the fixed Temperature and Internal values are two
	 * hex digits rather than four.
	 */
	protected void addANChanGroupCTagX(AllocatableTagSource tagSource, String tagID, String tagChan) {

		TagBinding tagANuse = new TagBinding();

		tagANuse.setId(tagID + "_GroupC");

		tagANuse.setKey(tagID + "check_GrpC");

		if (tagID.equalsIgnoreCase("Temperature")) {

			tagANuse.setValue("_01_AD_TEMP_GROUPC_USED");

		} else if (tagID.equalsIgnoreCase("Internal")) {

			tagANuse.setValue("_02_AD_IREF_GROUPC_USED");
		} else {

			int anNo = Integer.parseInt(tagID.substring(3));

			int intvalue;

			if (anNo < 16) {

				intvalue = (int) Math.pow(2, anNo);

			} else {

				int j = anNo - 16;

				intvalue = (int) Math.pow(2, j);

			}

			String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";

			tagANuse.setValue(tagValue + "_" + tagChan + "_GROUPC_USED");

		}
		setANChanConditionXGroupC(tagID, tagANuse);

		initializeTag(tagSource, tagANuse);

	}

	protected void setANChanConditionXGroupC(String tagID, TagBinding tagANuse) {

		// Hook for subclasses; does nothing by default
	};

	/**
	 * The condition hook runs before the value is assigned here, so an override sees the binding
	 * without its value. Values follow the same 2^n or 2^(n-16) mask scheme, with an ADD_USED
	 * suffix.
	 */
	protected void addANChanAddtagsX(AllocatableTagSource tagSource) {

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String tagID = s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID)) {

				String tagChan = setTagChanX(tagID);

				TagBinding tagANaddUse = new TagBinding();

				tagANaddUse.setId(tagID + "_addcheck");

				tagANaddUse.setKey(tagID + "check_add");

				setANAddChanConditionX(tagID, tagANaddUse);

				if (tagID.equalsIgnoreCase("Temperature")) {

					tagANaddUse.setValue("_0001_AD_TEMP_ADD_USED");

				} else if (tagID.equalsIgnoreCase("Internal")) {

					tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
				} else {

					int anNo = Integer.parseInt(tagID.substring(3));

					int intvalue;

					if (anNo < 16) {

						intvalue = (int) Math.pow(2, anNo);

					} else {

						int j = anNo - 16;

						intvalue = (int) Math.pow(2, j);

					}

					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";

					tagANaddUse.setValue(tagValue + "_" + tagChan + "_ADD_USED");

				}
				initializeTag(tagSource, tagANaddUse);
			}
		}

	}

	protected void setANAddChanConditionX(String tagID, TagBinding tagANaddUse) {

		// Hook for subclasses; does nothing by default

	}

	/**
	 * Same mask scheme with a CMPA_USED suffix. Unlike the add tags, the hook runs after the value
	 * is set.
	 */
	protected void addCMPAChantagsX(AllocatableTagSource tagSource) {

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String tagID = s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID)) {

				String tagChan = setTagChanX(tagID);

				TagBinding tagANcmpaUse = new TagBinding();

				tagANcmpaUse.setId(tagID + "_CMPAcheck");

				tagANcmpaUse.setKey(tagID + "check_CMPA");

				if (tagID.equalsIgnoreCase("Temperature")) {

					tagANcmpaUse.setValue("_01_AD_TEMP_CMPA_USED");

				} else if (tagID.equalsIgnoreCase("Internal")) {

					tagANcmpaUse.setValue("_02_AD_IREF_CMPA_USED");
				} else {

					int anNo = Integer.parseInt(tagID.substring(3));

					int intvalue;

					if (anNo < 16) {

						intvalue = (int) Math.pow(2, anNo);

					} else {

						int j = anNo - 16;

						intvalue = (int) Math.pow(2, j);

					}

					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";

					tagANcmpaUse.setValue(tagValue + "_" + tagChan + "_CMPA_USED");

				}

				setCMPAChanConditionX(tagID, tagANcmpaUse);

				initializeTag(tagSource, tagANcmpaUse);
			}
		}
	}

	protected void setCMPAChanConditionX(String tagID, TagBinding tagANcmpaUse) {

		// Hook for subclasses; does nothing by default

	}

	/**
	 * Emits two tags per entry that share one condition, which holds when ComparisionBchannel
	 * selects this channel id. Both tags use the same key for every channel, so only the selected
	 * channel's pair applies. The number is two hex digits, not a mask: AN010 gives "0A".
	 * Temperature gives "20" and Internal gives "21".
	 */
	protected void addCMPBChantagsX(AllocatableTagSource tagSource) {

		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String tagID = s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID)) {

				String tagChan = setTagChanX(tagID);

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

					tagValue = String.format(Locale.ENGLISH, "%02X", anNo);

					tagANcmpbUse.setValue("_" + tagValue + "_AD" + chanNo + "_" + tagChan + "_CMPB_CHANNEL");

				}

				com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition condcmpbUse = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
						"ComparisionBchannel", tagID);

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
	}

	/**
	 * Both level tags share the key channel id plus "_CMPA_Level". Level 0 carries a zero mask
	 * ("_0000_AD_<chan>_CMPA_LEVEL0"), and level 1 carries the channel's 2^n or 2^(n-16) mask.
	 * Which one applies is left to the conditions that setCMPALevelConditionX sets.
	 */
	protected void addCMPALeveltagsX(AllocatableTagSource tagSource) {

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

				if (tagID.equalsIgnoreCase("Temperature")) {

					taglevel0.setValue("_00_AD_TEMP_CMPA_LEVEL0");

					taglevel1.setValue("_01_AD_TEMP_CMPA_LEVEL1");

				} else if (tagID.equalsIgnoreCase("Internal")) {

					taglevel0.setValue("_00_AD_IREF_CMPA_LEVEL0");

					taglevel1.setValue("_02_AD_IREF_CMPA_LEVEL1");
				} else {

					int anNo = Integer.parseInt(tagID.substring(3));

					int intvalue;

					if (anNo < 16) {

						intvalue = (int) Math.pow(2, anNo);

					} else {

						int j = anNo - 16;

						intvalue = (int) Math.pow(2, j);

					}

					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue) + "_AD";

					taglevel0.setValue("_0000_AD_" + tagChan + "_CMPA_LEVEL0");

					taglevel1.setValue(tagValue + "_" + tagChan + "_CMPA_LEVEL1");

				}

				setCMPALevelConditionX(tagID, taglevel0, taglevel1);

				initializeTag(tagSource, taglevel0);

				initializeTag(tagSource, taglevel1);

			}
		}
	}

	protected void setCMPALevelConditionX(String tagID, TagBinding taglevel0, TagBinding taglevel1) {

		// Hook for subclasses; does nothing by default

	}

	/**
	 * The text returned here is embedded in every channel tag value, so an override changes all of
	 * them together.
	 */
	protected String setTagChanX(String tagID) {

		// Hook for subclasses; uses the channel ID as is by default

		return tagID;
	}

	/**
	 * The index refers to s12adChaninfor, so an override can read the matching entry.
	 */
	protected void setANPinConditionX(int i, PinBinding pinBinding) {

		// Hook for subclasses; does nothing by default

	}

	/**
	 * Skips entries with an empty tag key. Each tag's condition holds when StartTrigger<group>
	 * selects the trigger; group C also requires GroupScanSelect to be Threegroup. Tags go
	 * straight to the source, so maskpinOpts does not filter them.
	 */
	protected void addTriggerTagX(AllocatableTagSource tagSource, String group) {

		List<TriggerInformation> trigList = triggerInfo.get(group);

		for (int i = 0; i < trigList.size(); i++) {

			String key = trigList.get(i).getItemTagKey();

			if (!key.isEmpty()) {

				String trigId = trigList.get(i).getItemId();

				TagBinding tag = new TagBinding();

				tag.setId(group + "_" + trigId);

				tag.setKey(key);

				tag.setValue(trigList.get(i).getItemTagValue());

				com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition cond;

				if (!"C".equals(group)) {

					cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
							"StartTrigger" + group, trigId);

				} else {

					cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition(
							"StartTrigger" + group, trigId, "GroupScanSelect", "Threegroup");

				}

				tag.setCondition(cond);

				tagSource.addBinding(tag);

			}

		}

	}

	/**
	 * Adds one TRSA tag per array entry, each conditioned on StartTriggerA selecting the matching
	 * valTriggerA entry. The tags bypass initializeTag, so they are never masked.
	 */
	protected void addTriggerATag(AllocatableTagSource tagSource) {

		if (tagTriggerA == null) {

			return;
		}

		for (int i = 0; i < tagTriggerA.length; i++) {

			TagBinding tag = new TagBinding();

			tag.setId("StartTriggerA_" + valTriggerA[i]);

			tag.setKey("TRSA");

			tag.setValue(tagTriggerA[i]);

			com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
					"StartTriggerA", valTriggerA[i]);

			tag.setCondition(cond);

			tagSource.addBinding(tag);

		}

	}

	protected void addTriggerBTag(AllocatableTagSource tagSource) {

		if (tagTriggerB == null) {

			return;
		}

		for (int i = 0; i < tagTriggerB.length; i++) {

			TagBinding tag = new TagBinding();

			tag.setId("StartTriggerB_" + valTriggerB[i]);

			tag.setKey("TRSB");

			tag.setValue(tagTriggerB[i]);

			com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition(
					"StartTriggerB", valTriggerB[i]);

			tag.setCondition(cond);

			tagSource.addBinding(tag);

		}

	}

	/**
	 * Reads CountingClockI in Hz, converts it to MHz, and computes ceil((time * MHz + 1) / 5). For
	 * example, 120,000,000 Hz with time 2.0 gives (240 + 1) / 5 = 48.2, which rounds up to 49 and
	 * is written as "0031". The socket value must be a Double, and the named tag must already
	 * exist.
	 */
	protected void refreshWaitTimeTag(IAllocatableTagSource tags, String tag, double time) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		IInputSocket iclkSocket = options.getInputSocket("CountingClockI");

		Double iclkFrequency = (Double) iclkSocket.getValue();

		iclkFrequency = iclkFrequency / 1000000;

		Double waitTime = Math.ceil((time * iclkFrequency + 1) / 5);

		TagBinding waitTag = (TagBinding) tags.getTag(tag);

		waitTag.setValue(String.format("%04X", waitTime.intValue()));

	}

	/**
	 * Does nothing when the option does not exist.
	 */
	protected void maskOption(AllocatableOptionSource optionSource, String opt) {

		if (optionSource.getOption(opt) != null) {

			optionSource.getOption(opt).setMasked(true);

		}

	}

	/**
	 * Masks the option when its id contains any listed substring, stopping at the first match; a
	 * null array masks nothing.
	 */
	protected void maskdiffOpts(Option option, String[] options) {

		if (options != null) {
			for (String opt : options) {

				if (option.getId().contains(opt)) {

					option.setMasked(true);

					return;
				}

			}

		}

	}

	/**
	 * Masks each listed item that the option holds and ignores names it does not have.
	 */
	protected void maskdiffOptItems(Option option, String[] items) {

		if (items != null) {
			for (String item : items) {

				if (option.getItem(item) != null) {

					option.getItem(item).setMasked(true);

				}
			}
		}

	}

	@Override
	protected AllocatableOptionSource initializeOptions() {

		AllocatableOptionSource optionSource = super.initializeOptions();

		setoptANLargeName(optionSource);

		return optionSource;

	}

	/**
	 * Uses the sampling text of the ANLarger entry as the display name, which is null when the
	 * unit has no such entry.
	 */
	protected void setoptANLargeName(AllocatableOptionSource optionSource) {

		Option anLarge = optionSource.getOption("ANLarger_Sampling");

		if (anLarge != null) {

			anLarge.setName(anLargeChan);
		}
	}

	protected void initializeOption(Option option) {

		maskdiffOpts(option, maskpinOpts);

	}

	/**
	 * Every channel tag built in this class passes through here, so any id containing a
	 * maskpinOpts substring is dropped instead of registered.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		boolean cut = cutdiffTags(binding, maskpinOpts);

		if (!cut) {

			super.initializeTag(tagSource, binding);
		}
	}

	/**
	 * Returns true at the first substring match; a null array never cuts.
	 */
	protected boolean cutdiffTags(TagBinding binding, String[] options) {

		boolean needCut = false;

		if (options != null) {

			for (String opt : options) {

				if (binding.getId().contains(opt)) {

					needCut = true;

					break;
				}
			}
		}

		return needCut;
	}

	/**
	 * Unlike getId, unit "0" still yields "S12AD0".
	 */
	public String getType() {

		return "S12AD" + this.getChannel(ChannelLevel.Level0);

	}

	public String getName() {

		return "S12AD" + this.getChannel(ChannelLevel.Level0);
	}

	public SortedMap<String, List<GROUPADinfor>> getS12ADinfor() {

		return adInfor;
	}

	public String getAdinforPath() {

		return adInforPath;
	}

	public List<String> getANLargerchan() {
		return optionANLargerChans;
	}

	/**
	 * The TRSA and TRSB tags are added after the parent has built its tags.
	 */
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addTriggerATag(tagSource);
		addTriggerBTag(tagSource);
		return tagSource;
	}

	/**
	 * For unit "0" the existing CHANNEL_NO tag is blanked; other units keep its value. The tag
	 * must exist.
	 */
	protected void setChanNOTag(AllocatableTagSource tagSource) {
		if ("0".equals(chanNo)) {

			TagBinding chanNOtag = tagSource.getTag("CHANNEL_NO");
			chanNOtag.setValue("");
		}
	}

	/**
	 * Only unit "1" overrides the two DIAGVAL tags; both must exist.
	 */
	protected void initSDFVolttagValue(AllocatableTagSource tagSource) {
		if ("1".equals(chanNo)) {

			TagBinding sdfVoltHalfTag = tagSource.getTag("DIAGVAL_VREFH0Half");
			TagBinding sdfVoltTag = tagSource.getTag("DIAGVAL_VREFH0");
			sdfVoltHalfTag.setValue("_0200_AD_SELFTDIAGST_AVCC1_HALF");
			sdfVoltTag.setValue("_0300_AD_SELFTDIAGST_AVCC1");
		}
	}

	/**
	 * Applies the same substring filter as cutdiffTags to pins, so pins from iniANPinsX that match
	 * maskpinOpts are never added.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		boolean cut = false;
		if (this.maskpinOpts != null) {
			for (String pin : maskpinOpts) {
				if (binding.getId().contains(pin)) {
					cut = true;
					break;
				}
			}
		}
		if (!cut) {
			pinSource.addBinding(binding);
		}

	}

	/**
	 * Registers the header, body and user templates from tempDir in that order. setBodyCode runs
	 * first, so the body generator is rebuilt on each call before its template is set.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(GRPmodePlugin.getEntry(tempDir + "/s12ad.h"));
		codeSource.addCode(code);
		setBodyCode();
		code = bodyCode;
		code.setTempleate(GRPmodePlugin.getEntry(tempDir + "/s12ad.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(GRPmodePlugin.getEntry(tempDir + "/s12ad_user.c"));
		codeSource.addCode(code);
	}

	protected void setBodyCode() {
		bodyCode = new ConfigurationCBodyCode(this);
	}

	public List<GROUPADinfor> getS12ADChanInfor() {
		return s12adChaninfor;
	}

	public String getPinCount() {
		return pinCount;
	}
}
