/*
 * Builds the selectable options, code-generation tag bindings, interrupt bindings and pin bindings
 * for one S12AD converter unit in group scan mode, driven by a channel table read from an XML
 * resource chosen by platform group and pin count. initialize reads the unit number, loads the
 * table and keeps this unit's rows, which every later option, tag and pin loop walks in table
 * order. Rows whose channel ID is "-" get only a sampling option and a sampling tag. Options must
 * be built before tags, because initializeOption captures the dynamic items whose values
 * initializeTag later formats into hex tag values. Subclasses supply the trigger, value-count and
 * ANLarger sampling items through three abstract hooks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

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
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GetGROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.GRPSCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Everything except the three abstract option hooks is shared by subclasses; the per-unit state
 * below is filled in initialize and initializeOptions and then read by the tag, interrupt and pin
 * builders.
 */
public abstract class AbstractGRPS extends EditorGeneratedAllcatable
{
	/**
	 * Evaluated once per instance from the JVM default locale; when true, label fragments are
	 * joined with no separating space.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/**
	 * Separator placed between label fragments. It stays empty for Japanese and becomes a single
	 * space in initializeOptions otherwise, so it has to be set before any option name is built.
	 */
	protected String emptySpace = "";

	/**
	 * Item IDs for the interrupt priority options. Index i lines up with tagPriority[i] and
	 * PriorityItems[i], and addInterruptTag relies on "Level" + i being equal to
	 * valuesPriority[i].
	 */
	protected final static String[] valuesPriority =
	{
	    "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15"
	};
	/**
	 * Tag value emitted for a selected priority, e.g. priority Level10 is index 10 and yields
	 * "_0A_AD_PRIORITY_LEVEL10".
	 */
	protected final static String[] tagPriority =
	{
	    "_00_AD_PRIORITY_LEVEL0", "_01_AD_PRIORITY_LEVEL1", "_02_AD_PRIORITY_LEVEL2", "_03_AD_PRIORITY_LEVEL3", "_04_AD_PRIORITY_LEVEL4", "_05_AD_PRIORITY_LEVEL5", "_06_AD_PRIORITY_LEVEL6",
	    "_07_AD_PRIORITY_LEVEL7", "_08_AD_PRIORITY_LEVEL8", "_09_AD_PRIORITY_LEVEL9", "_0A_AD_PRIORITY_LEVEL10", "_0B_AD_PRIORITY_LEVEL11", "_0C_AD_PRIORITY_LEVEL12", "_0D_AD_PRIORITY_LEVEL13",
	    "_0E_AD_PRIORITY_LEVEL14", "_0F_AD_PRIORITY_LEVEL15"
	};
	/**
	 * Localized display names in the same order and with the same length of 16 as valuesPriority,
	 * which setPriorityItems indexes in parallel.
	 */
	protected final static String[] PriorityItems =
	{
	    Messages.itemLevel0, Messages.itemLevel1, Messages.itemLevel2, Messages.itemLevel3, Messages.itemLevel4, Messages.itemLevel5, Messages.itemLevel6, Messages.itemLevel7,
	    Messages.itemLevel8, Messages.itemLevel9, Messages.itemLevel10, Messages.itemLevel11, Messages.itemLevel12, Messages.itemLevel13, Messages.itemLevel14, Messages.itemLevel15
	};

	/**
	 * Unit number as text from the Level0 channel, e.g. "0" or "1"; it is re-read in initializeTag
	 * and initializePin, and several branches treat "0" and "1" specially.
	 */
	protected String chanNo;

	protected SortedMap<String, List<GROUPADinfor>> adInfor; // the map of S12AD object And its channels information

	/**
	 * This unit's rows, the entry of adInfor under "S12AD" + chanNo. Each row supplies a channel
	 * ID (possibly "-"), a sampling ID and a channel name.
	 */
	protected List<GROUPADinfor> s12adChaninfor;

	/**
	 * Channel IDs of rows whose sampling ID is "ANLarger", returned by getANLargerchan.
	 */
	protected List<String> optionANLargerChans;

	/**
	 * Platform "PinCount" property, used to pick the XML resource file.
	 */
	protected String pinCount;

	/**
	 * Prefix for the unit's ID, type, name and for the key into adInfor.
	 */
	private String s12ad = "S12AD";

	/**
	 * Value prefix used for the level-0 compare tag of numbered channels in place of a channel
	 * bit.
	 */
	private String unusePrefix = "_0000_AD";

	/**
	 * The static items below are single instances added to every channel option of the matching
	 * kind; setOptionItems gives them IDs and names before any option is built.
	 */
	private StaticItem itemUnused = new StaticItem();

	private StaticItem itemGroupA = new StaticItem();

	private StaticItem itemGroupB = new StaticItem();

	private StaticItem itemANuse = new StaticItem();

	private StaticItem itemANunuse = new StaticItem();

	private StaticItem itemRef0Larger = new StaticItem();

	private StaticItem itemRef0Smaller = new StaticItem();

	private StaticItem itemOutofRef0Ref1 = new StaticItem();

	private StaticItem itemBetweenRef0Ref1 = new StaticItem();

	/**
	 * Dynamic items captured in setDynamicitem from option selections; initializeTag and
	 * setValueFor0A1A format their values as hex tag values.
	 */
	private IDynamicItem valData0A;

	private IDynamicItem valData1A;

	private IDynamicItem valDSHSampling;

	private IDynamicItem valTempWait;

	protected IPlatformServiceEntry platformEntry;

	protected String deviceName;

	protected String adInforPath;

	/**
	 * Keyed by "<samplingID>_Sampling". Being sorted, initializeTag checks keys in ascending order
	 * and uses the first key contained in a binding ID.
	 */
	private SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

	protected GetGROUPADinfor getad; // reads the group AD information XML

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		// The base initialization runs first so that getChannel and getAllocator refer to this
		// unit.
		super.initialize(parent, allocator);
		this.chanNo = getChannel(ChannelLevel.Level0);
		// Loads adInfor before the lookup below. The key always carries the number, e.g. "S12AD0"
		// for unit 0 and "S12AD1" for unit 1, unlike getId.
		getADInfor();
		this.s12adChaninfor = adInfor.get(s12ad + this.chanNo);
		// Needs s12adChaninfor, so it must follow the lookup.
		initializeLargerChans();
	}

	private void initializeLargerChans()
	{
		this.optionANLargerChans = new ArrayList<String>();
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			// Case-insensitive match; a unit may have zero or several such rows, and each adds its
			// channel ID.
			if (this.s12adChaninfor.get(i).getSamplingID().equalsIgnoreCase("ANLarger"))
			{
				this.optionANLargerChans.add(this.s12adChaninfor.get(i).getChanID());
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new GRPSCompositeSource(this);
	}

	public String getId()
	{
		// Unit 0 is reported as plain "S12AD" while unit 1 gives "S12AD1"; getType and getName
		// always append the number.
		if ("0".equals(this.chanNo))
		{
			return this.s12ad;
		}
		return this.s12ad + chanNo;
	}

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1";
	}

	protected String parseChannel(String id)
	{
		// Replaces each occurrence of the Level0 placeholder sequence in id with the actual unit
		// number.
		return id.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions()
	{

		AllocatableOptionSource optionSource = super.initializeOptions();

		// Must happen before setOptionItems and the add methods below, which concatenate
		// emptySpace into names.
		if (!this.isJa)
		{
			this.emptySpace = " ";
		}

		// Configures the shared items that every channel option below references.
		setOptionItems();

		/* create option for An channel */
		addANchanOptions(optionSource);

		/* create option for An channel Add */
		addANchanAddOptions(optionSource);

		/* create option for An channel CMPA */
		addANchanCMPAOptions(optionSource);

		/* create option for An COMPA level(level0/level1) */
		addANchanCMPALevelOptions(optionSource);

		/* create option for An channel sampling setting */
		addANchanSamplingOptions(optionSource);

		return optionSource;
	}

	/**
	 * One option per real channel (ID not "-") whose ID is the channel ID itself, e.g. "AN003",
	 * offering Unuse, GroupA or GroupB; the group tags test these same IDs and values.
	 */
	private void addANchanOptions(AllocatableOptionSource optionSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String chanId = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(chanId))
			{
				Option optionANchan = new Option();
				optionANchan.setId(chanId);
				// Temperature and Internal rows get localized labels; numbered channels are
				// labeled by their ID.
				if (chanId.equalsIgnoreCase("Temperature"))
				{
					optionANchan.setName(Messages.TempCheckbox);
				}
				else if (chanId.equalsIgnoreCase("Internal"))
				{
					optionANchan.setName(Messages.InternalCheckbox);
				}
				else
				{
					optionANchan.setName(chanId);
				}
				// Every channel starts unassigned to either group.
				optionANchan.setDefaultSelection("Unuse");
				optionANchan.setSelection("Unuse");
				optionANchan.setEnabled(true);
				optionANchan.addValue(this.itemUnused);
				optionANchan.addValue(this.itemGroupA);
				optionANchan.addValue(this.itemGroupB);

				// Goes through the same hook chain as other options, so priority items, subclass
				// items, masking and dynamic-value capture all apply.
				initializeOption(optionANchan);
				optionSource.addOption(optionANchan);
			}
		}
	}

	/**
	 * Second option per real channel with ID "<chan>_Add", choosing Use or Unuse; the label puts
	 * the add text after the channel name, e.g. "AN003" + " " + Messages.Add outside Japanese.
	 */
	private void addANchanAddOptions(AllocatableOptionSource optionSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String chanId = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(chanId))
			{
				Option optionANchanAdd = new Option();
				optionANchanAdd.setId(chanId + "_Add");
				if (chanId.equalsIgnoreCase("Temperature"))
				{
					optionANchanAdd
					    .setName(Messages.TempCheckbox + this.emptySpace + Messages.Add);
				}
				else if (chanId.equalsIgnoreCase("Internal"))
				{
					optionANchanAdd.setName(
					    Messages.InternalCheckbox + this.emptySpace + Messages.Add);
				}
				else
				{
					optionANchanAdd.setName(chanId + this.emptySpace + Messages.Add);
				}
				optionANchanAdd.setDefaultSelection("Unuse");
				optionANchanAdd.setSelection("Unuse");
				optionANchanAdd.setEnabled(true);
				optionANchanAdd.addValue(this.itemANuse);
				optionANchanAdd.addValue(this.itemANunuse);

				initializeOption(optionANchanAdd);
				optionSource.addOption(optionANchanAdd);
			}
		}
	}

	/**
	 * Third option per real channel with ID "<chan>_CMPA", choosing Use or Unuse; here the compare
	 * prefix text comes before the channel name in the label.
	 */
	private void addANchanCMPAOptions(AllocatableOptionSource optionSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String chanId = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(chanId))
			{
				Option optionANchanCMPA = new Option();
				optionANchanCMPA.setId(chanId + "_CMPA");
				if (chanId.equalsIgnoreCase("Temperature"))
				{
					optionANchanCMPA.setName(Messages.CMPprefixText + this.emptySpace
					    + Messages.TempCheckbox);
				}
				else if (chanId.equalsIgnoreCase("Internal"))
				{
					optionANchanCMPA.setName(Messages.CMPprefixText + this.emptySpace
					    + Messages.InternalCheckbox);
				}
				else
				{
					optionANchanCMPA.setName(
					    Messages.CMPprefixText + this.emptySpace + chanId);
				}
				optionANchanCMPA.setDefaultSelection("Unuse");
				optionANchanCMPA.setSelection("Unuse");
				optionANchanCMPA.setEnabled(true);
				optionANchanCMPA.addValue(this.itemANuse);
				optionANchanCMPA.addValue(this.itemANunuse);

				initializeOption(optionANchanCMPA);
				optionSource.addOption(optionANchanCMPA);
			}
		}
	}

	/**
	 * Fourth option per real channel with ID "<chan>_CMPALEVEL", offering four compare windows and
	 * defaulting to Ref0Larger.
	 */
	private void addANchanCMPALevelOptions(AllocatableOptionSource optionSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String chanId = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(chanId))
			{
				Option optionANchanCMPALevel = new Option();
				optionANchanCMPALevel.setId(chanId + "_CMPALEVEL");
				if (chanId.equalsIgnoreCase("Temperature"))
				{
					optionANchanCMPALevel.setName(Messages.TempCheckbox + this.emptySpace
					    + Messages.CompareLevel);
				}
				else if (chanId.equalsIgnoreCase("Internal"))
				{
					optionANchanCMPALevel.setName(Messages.InternalCheckbox
					    + this.emptySpace + Messages.CompareLevel);
				}
				else
				{
					optionANchanCMPALevel.setName(
					    chanId + this.emptySpace + Messages.CompareLevel);
				}
				optionANchanCMPALevel.setDefaultSelection("Ref0Larger");
				optionANchanCMPALevel.setSelection("Ref0Larger");
				optionANchanCMPALevel.setEnabled(true);
				optionANchanCMPALevel.addValue(this.itemRef0Larger);
				optionANchanCMPALevel.addValue(this.itemRef0Smaller);
				optionANchanCMPALevel.addValue(this.itemOutofRef0Ref1);
				optionANchanCMPALevel.addValue(this.itemBetweenRef0Ref1);

				initializeOption(optionANchanCMPALevel);
				optionSource.addOption(optionANchanCMPALevel);
			}
		}
	}

	/**
	 * One sampling-time option per distinct sampling ID rather than per channel: rows sharing a
	 * sampling ID, such as several ANLarger rows, reuse the first option because getOption(optID)
	 * is non-null once it has been added.
	 */
	private void addANchanSamplingOptions(AllocatableOptionSource optionSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			// E.g. sampling ID "AN003" gives "AN003_Sampling", which serves as both the option ID
			// and the ID of its only item.
			String optID = this.s12adChaninfor.get(i).getSamplingID() + "_Sampling";
			String chanId = this.s12adChaninfor.get(i).getChanID();
			if (optionSource.getOption(optID) == null)
			{
				Option optionSampling = new Option();
				optionSampling.setId(optID);
				DynamicItem samplingItem = new DynamicItem();
				samplingItem.setId(optID);

				if (chanId.equalsIgnoreCase("Temperature"))
				{
					optionSampling.setName(Messages.TempCheckbox + this.emptySpace
					    + Messages.SamplingTimeSUFIX);
					samplingItem.setName(Messages.TempCheckbox + this.emptySpace
					    + Messages.SamplingTimeSUFIX);
				}
				else if (chanId.equalsIgnoreCase("Internal"))
				{
					optionSampling.setName(Messages.InternalCheckbox + this.emptySpace
					    + Messages.SamplingTimeSUFIX);
					samplingItem.setName(Messages.InternalCheckbox + this.emptySpace
					    + Messages.SamplingTimeSUFIX);
				}
				else if ("-".equals(chanId))
				{
					optionSampling.setName(Messages.ANx00Selfdiagnosis
					    + this.emptySpace + Messages.SamplingTimeSUFIX);
					samplingItem.setName(Messages.ANx00Selfdiagnosis
					    + this.emptySpace + Messages.SamplingTimeSUFIX);
				}
				else
				{
					optionSampling.setName(
					    chanId + this.emptySpace + Messages.SamplingTimeSUFIX);
					samplingItem
					    .setName(chanId + this.emptySpace + Messages.SamplingTimeSUFIX);
				}

				samplingItem.setEnabled(true);
				// Numbered and "-" rows default to value 11 with input "0.183"; Temperature and
				// Internal default to 300 with input "5".
				if (!(chanId.equalsIgnoreCase("Temperature"))
				    && !(chanId.equalsIgnoreCase("Internal")))
				{
					samplingItem.setDefaultValue(11L);
					samplingItem.setDefaultInput("0.183");
				}
				else
				{
					samplingItem.setDefaultValue(300L);
					samplingItem.setDefaultInput("5");
				}
				// The single dynamic item is also the selection, which setDynamicitem stores in
				// valSamplingtime during initializeOption.
				optionSampling.setDefaultSelection(samplingItem.getId());
				optionSampling.setSelection(samplingItem.getId());
				optionSampling.setEnabled(true);
				optionSampling.addValue(samplingItem);

				initializeOption(optionSampling);
				optionSource.addOption(optionSampling);

				// After registration the input text is set again on the item held by the option
				// source, using the same defaults as above.
				if ((chanId.equalsIgnoreCase("Temperature"))
				    || (chanId.equalsIgnoreCase("Internal")))
				{
					optionSource.getOption(optID).getItem(optID).setInput("5");
				}
				else
				{
					optionSource.getOption(optID).getItem(optID).setInput("0.183");
				}
			}
		}
	}

	/**
	 * These IDs are what the tag conditions compare against. itemUnused and itemANunuse share the
	 * ID "Unuse", meaning unassigned on channel options and off on Add and CMPA options.
	 */
	private void setOptionItems()
	{
		this.itemUnused.setId("Unuse");
		this.itemUnused.setName(Messages.itemUnused);
		this.itemUnused.setEnabled(true);

		this.itemGroupA.setId("GroupA");
		this.itemGroupA.setName(Messages.GroupA);
		this.itemGroupA.setEnabled(true);

		this.itemGroupB.setId("GroupB");
		this.itemGroupB.setName(Messages.GroupB);
		this.itemGroupB.setEnabled(true);

		this.itemANuse.setId("Use");
		this.itemANuse.setName(Messages.ANuse);
		this.itemANuse.setEnabled(true);

		this.itemANunuse.setId("Unuse");
		this.itemANunuse.setName(Messages.ANunuse);
		this.itemANunuse.setEnabled(true);

		this.itemRef0Larger.setId("Ref0Larger");
		this.itemRef0Larger.setName(Messages.itemComparelevel00);
		this.itemRef0Larger.setEnabled(true);

		this.itemRef0Smaller.setId("Ref0Smaller");
		this.itemRef0Smaller.setName(Messages.itemComparelevel01);
		this.itemRef0Smaller.setEnabled(true);

		this.itemOutofRef0Ref1.setId("OutofRef0Ref1");
		this.itemOutofRef0Ref1.setName(Messages.itemComparelevel10);
		this.itemOutofRef0Ref1.setEnabled(true);

		this.itemBetweenRef0Ref1.setId("BetweenRef0Ref1");
		this.itemBetweenRef0Ref1.setName(Messages.itemComparelevel11);
		this.itemBetweenRef0Ref1.setEnabled(true);
	}

	/**
	 * Runs for every option built here. The non-abstract steps each act only on specific option
	 * IDs and leave other options unchanged; setDynamicitem comes last and records the selection.
	 */
	protected void initializeOption(Option option)
	{
		setPriorityItems(option);
		setTriggerOptionItems(option);
		setValueCountOptionitems(option);
		setANLargerSamplingOption(option);
		maskOption(option);
		setDynamicitem(option);
	}

	private void setPriorityItems(Option option)
	{
		// Four priority option IDs share the same sixteen-level item list.
		String[] priorityOptions =
		{
		    "S12ADIpriority", "S12GBADIpriority", "S12GCADIpriority", "GBL1priority"
		};
		for (String optionID : priorityOptions)
		{
			if (option.getId().equalsIgnoreCase(optionID))
			{
				// Fresh items are created for each matching option, pairing valuesPriority[n] as
				// ID with PriorityItems[n] as name, from Level0 to Level15.
				for (int valueIndex = 0; valueIndex < valuesPriority.length; valueIndex++)
				{
					StaticItem item = new StaticItem();
					item.setId(valuesPriority[valueIndex]);
					item.setName(PriorityItems[valueIndex]);
					item.setEnabled(true);
					option.addValue(item);
				}
				// An option ID matches at most one entry, so filling stops after the first match.
				return;
			}
		}
	}

	protected abstract void setTriggerOptionItems(Option option);

	protected abstract void setValueCountOptionitems(Option option);

	protected abstract void setANLargerSamplingOption(Option option);

	protected void maskOption(Option option)
	{
		// The temperature wait time option is hidden on unit 0 only.
		if (option.getId().equalsIgnoreCase("Temperature_WaitTime")
		    && "0".equals(this.chanNo))
		{
			option.setMasked(true);
		}
	}

	private void setDynamicitem(Option option)
	{
		// Unit-specific captures: DSH sampling only on unit 0, temperature wait only on unit 1,
		// matching the unit checks in initializeTag. The cast requires the selection of these
		// options to be a dynamic item.
		if ("0".equals(this.chanNo) && "DSH_Sampling".equalsIgnoreCase(option.getId()))
		{
			this.valDSHSampling = (IDynamicItem) option.getSelection();
		}
		else if ("1".equals(this.chanNo)
		        && option.getId().equalsIgnoreCase("Temperature_WaitTime"))
		{
			this.valTempWait = (IDynamicItem) option.getSelection();
		}

		// Compared against every row's sampling option ID, so rows sharing a sampling ID store
		// under the same key.
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String optID = this.s12adChaninfor.get(i).getSamplingID() + "_Sampling";
			if (option.getId().equalsIgnoreCase(optID))
			{
				this.valSamplingtime.put(optID, (IDynamicItem) option.getSelection());
			}
		}

		// The compare data values are captured for any unit and read by setValueFor0A1A.
		if (option.getId().equalsIgnoreCase("CompareData0A"))
		{
			this.valData0A = (IDynamicItem) option.getSelection();
		}
		else if (option.getId().equalsIgnoreCase("CompareData1A"))
		{
			this.valData1A = (IDynamicItem) option.getSelection();
		}
	}

	@Override
	protected AllocatableTagSource initializeTags()
	{
		// Each method below registers its bindings through initializeTag, which rewrites values
		// that depend on captured option items before adding them.
		AllocatableTagSource tagSource = super.initializeTags();

		addANChanGroupAtags(tagSource);

		addANChanGroupBtags(tagSource);

		addANChanDoubletags(tagSource);

		addANChanAddtags(tagSource);

		addCMPAChantags(tagSource);

		addCMPALeveltags(tagSource);

		addSamplingtags(tagSource);

		addInterruptTag(tagSource);

		return tagSource;
	}

	/**
	 * One tag per real channel keyed "<chan>check_GrpA", active when that channel's option selects
	 * GroupA.
	 */
	private void addANChanGroupAtags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String tagID = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID))
			{
				TagBinding tagANGrpA = new TagBinding();
				tagANGrpA.setId(tagID + "_ANcheck_GrpA");
				tagANGrpA.setKey(tagID + "check_GrpA");

				SelectionCondition condGroupA = new SelectionCondition(tagID, "GroupA");
				tagANGrpA.setCondition(condGroupA);

				if (tagID.equalsIgnoreCase("Temperature"))
				{
					tagANGrpA.setValue("_0100_AD_TEMP_GROUPA_USED");
				}
				else if (tagID.equalsIgnoreCase("Internal"))
				{
					tagANGrpA.setValue("_0200_AD_IREF_GROUPA_USED");
				}
				else
				{
					// Numbered channel IDs must be three characters followed by a decimal number,
					// e.g. "AN003" parses to 3; any other form throws NumberFormatException.
					int anNo = Integer.parseInt(tagID.substring(3));
					int intvalue;
					// The value is 2 to the channel number, starting again at bit 0 for channels
					// 16 and above, so AN003 gives 8 and AN017 gives 2.
					if (anNo < 16)
					{
						intvalue = (int) Math.pow(2, anNo);
					}
					else
					{
						int j = anNo - 16;
						intvalue = (int) Math.pow(2, j);
					}
					// Four uppercase hex digits, so AN003 yields "_0008_AD_AN003_GROUPA_USED" and
					// AN017 yields "_0002_AD_AN017_GROUPA_USED".
					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue)
					    + "_AD";
					tagANGrpA.setValue(tagValue + "_" + tagID + "_GROUPA_USED");
				}
				initializeTag(tagSource, tagANGrpA);
			}
		}
	}

	/**
	 * Same structure as the Group A tags, keyed "<chan>check_GrpB" and active on GroupB, with
	 * separate constant values for Temperature and Internal.
	 */
	private void addANChanGroupBtags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String tagID = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID))
			{
				TagBinding tagANGrpB = new TagBinding();
				tagANGrpB.setId(tagID + "_ANcheck_GrpB");
				tagANGrpB.setKey(tagID + "check_GrpB");

				SelectionCondition condGroupB = new SelectionCondition(tagID, "GroupB");
				tagANGrpB.setCondition(condGroupB);

				if (tagID.equalsIgnoreCase("Temperature"))
				{
					tagANGrpB.setValue("_0400_AD_TEMP_GROUPB_USED");
				}
				else if (tagID.equalsIgnoreCase("Internal"))
				{
					tagANGrpB.setValue("_0800_AD_IREF_GROUPB_USED");
				}
				else
				{
					int anNo = Integer.parseInt(tagID.substring(3));
					int intvalue;
					if (anNo < 16)
					{
						intvalue = (int) Math.pow(2, anNo);
					}
					else
					{
						int j = anNo - 16;
						intvalue = (int) Math.pow(2, j);
					}
					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue)
					    + "_AD";
					tagANGrpB.setValue(tagValue + "_" + tagID + "_GROUPB_USED");
				}
				initializeTag(tagSource, tagANGrpB);
			}
		}
	}

	/**
	 * Numbered channels only. Every channel's pair of tags shares the keys "DBLANS" and
	 * "DBLANS_NUM", each pair active when DoubleTriggermode is Use and that channel is in Group A.
	 */
	private void addANChanDoubletags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String tagID = this.s12adChaninfor.get(i).getChanID();
			if (!"-".equals(tagID) && !tagID.equalsIgnoreCase("Temperature")
			        && !tagID.equalsIgnoreCase("Internal"))
			{
				TagBinding tagDoubleANcheck = new TagBinding();
				tagDoubleANcheck.setId(tagID + "_DoubleUse");
				tagDoubleANcheck.setKey("DBLANS");

				TagBinding tagDoubleANNUM = new TagBinding();
				tagDoubleANNUM.setId(tagID + "_DoubleNum");
				tagDoubleANNUM.setKey("DBLANS_NUM");

				// Unlike the group tags, the channel number itself is hex-formatted, e.g. AN012
				// gives "_000C_AD_DBCHANNEL_AN012".
				int anNo = Integer.parseInt(tagID.substring(3));
				String tagDBLANSvalue = String.format(Locale.ENGLISH, "%04X", anNo)
				    + "_AD";
				tagDoubleANcheck.setValue("_" + tagDBLANSvalue + "_DBCHANNEL_" + tagID);
				// The number tag holds the row index in the channel table, not the AN number, e.g.
				// the fifth row gives "0004".
				tagDoubleANNUM.setValue(String.format(Locale.ENGLISH, "%04X", i));

				AndCondition condDBLADS = new AndCondition(
				    "DoubleTriggermode",
				    "Use", tagID,
				    "GroupA");
				tagDoubleANcheck.setCondition(condDBLADS);
				tagDoubleANNUM.setCondition(condDBLADS);

				initializeTag(tagSource, tagDoubleANcheck);
				initializeTag(tagSource, tagDoubleANNUM);
			}
		}
	}

	/**
	 * Add-mode tags keyed "<chan>check_add", conditioned on "<chan>_Use", with the same 2^n value
	 * scheme as the group tags.
	 */
	private void addANChanAddtags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String tagID = this.s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID))
			{
				TagBinding tagANaddUse = new TagBinding();
				tagANaddUse.setId(tagID + "_addcheck");
				tagANaddUse.setKey(tagID + "check_add");

				ANAddCheckCondition condAddUse = new ANAddCheckCondition();
				condAddUse.initialize(tagID + "_Use");
				tagANaddUse.setCondition(condAddUse);

				if (tagID.equalsIgnoreCase("Temperature"))
				{
					tagANaddUse.setValue("_0001_AD_TEMP_ADD_USED");
				}
				else if (tagID.equalsIgnoreCase("Internal"))
				{
					tagANaddUse.setValue("_0002_AD_IREF_ADD_USED");
				}
				else
				{
					int anNo = Integer.parseInt(tagID.substring(3));
					int intvalue;
					if (anNo < 16)
					{
						intvalue = (int) Math.pow(2, anNo);
					}
					else
					{
						int j = anNo - 16;
						intvalue = (int) Math.pow(2, j);
					}
					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue)
					    + "_AD";
					tagANaddUse.setValue(tagValue + "_" + tagID + "_ADD_USED");
				}

				initializeTag(tagSource, tagANaddUse);
			}
		}
	}

	/**
	 * Compare tags keyed "<chan>check_CMPA", with the same 2^n value scheme as the group tags.
	 */
	private void addCMPAChantags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String tagID = this.s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID))
			{
				TagBinding tagANcmpaUse = new TagBinding();
				tagANcmpaUse.setId(tagID + "_CMPAcheck");
				tagANcmpaUse.setKey(tagID + "check_CMPA");

				if (tagID.equalsIgnoreCase("Temperature"))
				{
					tagANcmpaUse.setValue("_01_AD_TEMP_CMPA_USED");
				}
				else if (tagID.equalsIgnoreCase("Internal"))
				{
					tagANcmpaUse.setValue("_02_AD_IREF_CMPA_USED");
				}
				else
				{
					int anNo = Integer.parseInt(tagID.substring(3));
					int intvalue;
					if (anNo < 16)
					{
						intvalue = (int) Math.pow(2, anNo);
					}
					else
					{
						int j = anNo - 16;
						intvalue = (int) Math.pow(2, j);
					}
					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue)
					    + "_AD";
					tagANcmpaUse.setValue(tagValue + "_" + tagID + "_CMPA_USED");
				}

				CMPACheckCondition condcmpaUnuse = new CMPACheckCondition();
				condcmpaUnuse.initialize(tagID + "_Unuse");

				CMPACheckCondition condcmpaUse = new CMPACheckCondition();
				condcmpaUse.initialize(tagID + "_Use");

				// The binding is active under the "<chan>_Use" condition.
				tagANcmpaUse.setCondition(condcmpaUse);

				initializeTag(tagSource, tagANcmpaUse);
			}
		}
	}

	/**
	 * Two tags per real channel share the key "<chan>_CMPA_Level"; the level-0 and level-1
	 * conditions decide which one applies.
	 */
	private void addCMPALeveltags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String tagID = this.s12adChaninfor.get(i).getChanID();

			if (!"-".equals(tagID))
			{
				TagBinding taglevel0 = new TagBinding();
				taglevel0.setId(tagID + "_CMPA_Level0");
				taglevel0.setKey(tagID + "_CMPA_Level");

				TagBinding taglevel1 = new TagBinding();
				taglevel1.setId(tagID + "_CMPA_Level1");
				taglevel1.setKey(tagID + "_CMPA_Level");

				if (tagID.equalsIgnoreCase("Temperature"))
				{
					taglevel0.setValue("_00_AD_TEMP_CMPA_LEVEL0");
					taglevel1.setValue("_01_AD_TEMP_CMPA_LEVEL1");
				}
				else if (tagID.equalsIgnoreCase("Internal"))
				{
					taglevel0.setValue("_00_AD_IREF_CMPA_LEVEL0");
					taglevel1.setValue("_02_AD_IREF_CMPA_LEVEL1");
				}
				else
				{
					int anNo = Integer.parseInt(tagID.substring(3));
					int intvalue;
					if (anNo < 16)
					{
						intvalue = (int) Math.pow(2, anNo);
					}
					else
					{
						int j = anNo - 16;
						intvalue = (int) Math.pow(2, j);
					}
					String tagValue = "_" + String.format(Locale.ENGLISH, "%04X", intvalue)
					    + "_AD";
					// For numbered channels level 0 carries the "_0000_AD" prefix and level 1
					// carries the channel bit, e.g. AN003 gives "_0000_AD_AN003_CMPA_LEVEL0" and
					// "_0008_AD_AN003_CMPA_LEVEL1".
					taglevel0.setValue(this.unusePrefix + "_" + tagID + "_CMPA_LEVEL0");
					taglevel1.setValue(tagValue + "_" + tagID + "_CMPA_LEVEL1");
				}

				CMPALevelCondition condlevel0 = new CMPALevelCondition();
				condlevel0.initialize(tagID + "_LEVEL0");
				taglevel0.setCondition(condlevel0);

				CMPALevelCondition condlevel1 = new CMPALevelCondition();
				condlevel1.initialize(tagID + "_LEVEL1");
				taglevel1.setCondition(condlevel1);

				initializeTag(tagSource, taglevel0);
				initializeTag(tagSource, taglevel1);
			}
		}
	}

	/**
	 * One tag per distinct sampling ID, skipped when "<samplingID>_Sampling_Tag" already exists.
	 * initializeTag later replaces its value with the captured sampling time, since that ID
	 * contains "<samplingID>_Sampling".
	 */
	private void addSamplingtags(AllocatableTagSource tagSource)
	{
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String samlingID = this.s12adChaninfor.get(i).getSamplingID();
			String tagID = samlingID + "_Sampling_Tag";
			String chanId = this.s12adChaninfor.get(i).getChanID();
			if (tagSource.getTag(tagID) == null)
			{
				TagBinding binding = new TagBinding();
				binding.setId(tagID);
				if (samlingID.equalsIgnoreCase("Temperature"))
				{
					binding.setKey("ADSSTRT");
					ANSamplingCondition condSampling = new ANSamplingCondition();
					condSampling.initialize(chanId);
					binding.setCondition(condSampling);
				}
				else if (samlingID.equalsIgnoreCase("Internal"))
				{
					binding.setKey("ADSSTRO");
					ANSamplingCondition condSampling = new ANSamplingCondition();
					condSampling.initialize(chanId);
					binding.setCondition(condSampling);
				}
				else if (samlingID.equalsIgnoreCase("ANLarger"))
				{
					// ANLarger rows share a single tag keyed ADSSTRL whose condition is not tied
					// to a channel.
					binding.setKey("ADSSTRL");
					ANLargerSamplingCondition condSampling = new ANLargerSamplingCondition();
					binding.setCondition(condSampling);
				}
				else
				{
					// Keys are "ADSSTR" plus the decimal channel number, e.g. AN012 gives
					// "ADSSTR12", while a "-" row gives "ADSSTR0".
					int anNo;
					if ("-".equals(chanId))
					{
						anNo = 0;
					}
					else
					{
						anNo = Integer.parseInt(chanId.substring(3));
					}
					binding.setKey("ADSSTR" + anNo);
					ANSamplingCondition condSampling = new ANSamplingCondition();
					condSampling.initialize(chanId);
					binding.setCondition(condSampling);
				}
				initializeTag(tagSource, binding);
			}
		}
	}

	private AllocatableTagSource addInterruptTag(AllocatableTagSource tagSource)
	{
		// Sixteen iterations, each adding one ADI_LEVEL and one GBADI_LEVEL tag. Each pairs its
		// interrupt check set to Use with the priority option set to "Level" + i, e.g. Level5
		// yields "_05_AD_PRIORITY_LEVEL5".
		for (int i = 0; i < tagPriority.length; i++)
		{
			TagBinding tagADIlevel = new TagBinding();
			tagADIlevel.setId("ADI_priority" + i);
			tagADIlevel.setKey("ADI_LEVEL");
			tagADIlevel.setValue(tagPriority[i]);
			AndCondition condADIlevel = new AndCondition(
			    "S12ADIinterruptcheck",
			    "Use",
			    "S12ADIpriority", "Level" + i);
			tagADIlevel.setCondition(condADIlevel);

			TagBinding tagGBADIlevel = new TagBinding();
			tagGBADIlevel.setId("GBADI_priority" + i);
			tagGBADIlevel.setKey("GBADI_LEVEL");
			tagGBADIlevel.setValue(tagPriority[i]);
			AndCondition condGBADIlevel = new AndCondition(
			    "S12GBADIinterruptcheck",
			    "Use",
			    "S12GBADIpriority", "Level" + i);
			tagGBADIlevel.setCondition(condGBADIlevel);

			initializeTag(tagSource, tagADIlevel);
			initializeTag(tagSource, tagGBADIlevel);
		}
		return tagSource;
	}

	/**
	 * Adds fixed tags for AN000, AN001 and AN002 keyed SHANS0, SHANS1 and SHANS2, each active
	 * under a DSHCondition for its channel, with value bits 0100, 0200 and 0400.
	 */
	protected AllocatableTagSource addS12AD0DSHTags(AllocatableTagSource tagSource)
	{

		TagBinding tagDSH0check = new TagBinding();
		tagDSH0check.setId("SHANS0_Check");
		tagDSH0check.setKey("SHANS0");
		tagDSH0check.setValue("_0100_AD_DSH_AN000_SELECT");
		DSHCondition condDSH0check = new DSHCondition();
		condDSH0check.initialize("AN000");
		tagDSH0check.setCondition(condDSH0check);

		TagBinding tagDSH1check = new TagBinding();
		tagDSH1check.setId("SHANS1_Check");
		tagDSH1check.setKey("SHANS1");
		tagDSH1check.setValue("_0200_AD_DSH_AN001_SELECT");
		DSHCondition condDSH1check = new DSHCondition();
		condDSH1check.initialize("AN001");
		tagDSH1check.setCondition(condDSH1check);

		TagBinding tagDSH2check = new TagBinding();
		tagDSH2check.setId("SHANS2_Check");
		tagDSH2check.setKey("SHANS2");
		tagDSH2check.setValue("_0400_AD_DSH_AN002_SELECT");
		DSHCondition condDSH2check = new DSHCondition();
		condDSH2check.initialize("AN002");
		tagDSH2check.setCondition(condDSH2check);

		initializeTag(tagSource, tagDSH0check);
		initializeTag(tagSource, tagDSH1check);
		initializeTag(tagSource, tagDSH2check);

		return tagSource;
	}

	/**
	 * Resolves the table for the current device, e.g. platform group G with PinCount 100 gives
	 * "resource/GROUPADInfor/G/GROUPAD_100pin.xml"; pinCount, deviceName, adInforPath, getad and
	 * adInfor are all set here.
	 */
	protected void getADInfor()
	{
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);

		this.pinCount = platform.getProperty("PinCount");
		this.deviceName = platform.getGroup();
		this.adInforPath = "resource/GROUPADInfor/" + this.deviceName + "/GROUPAD_"
		    + this.pinCount + "pin" + ".xml";
		this.getad = new GetGROUPADinfor(this.adInforPath);
		this.adInfor = this.getad.getADInfo();
	}

	/**
	 * Gets the platform from the service entry that the ServiceReader callback fetches for this
	 * project.
	 */
	protected IPlatform getPlatform(final ISMCProject project)
	{
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
		    IPlatformService.class)
		{
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service)
			{
				return service.getServiceEntry(project);
			}
		};
		IPlatformServiceEntry entry = getPlatforService.run();
		return entry.getPlatform();
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		// Re-reads the unit number so the checks below use the current Level0 channel.
		this.chanNo = getChannel(ChannelLevel.Level0);

		// The "xx" placeholder in a CHANNEL_NO value is removed on unit 0 and replaced by the unit
		// number otherwise, e.g. a value "S12ADxx" becomes "S12AD1" on unit 1.
		if ("CHANNEL_NO".equalsIgnoreCase(binding.getId()))
		{
			if ("0".equals(this.chanNo))
			{
				binding.setValue(binding.getValue().replace("xx", ""));
			}
			else
			{
				binding.setValue(binding.getValue().replace("xx", this.chanNo));
			}
		}

		// Reads valDSHSampling and valTempWait, captured in setDynamicitem under the same unit
		// checks; the value is formatted as two or four hex digits, e.g. 11 gives "0B".
		if ("0".equals(this.chanNo) && "DSH_Sampling_Tag".equalsIgnoreCase(binding.getId()))
		{
			String newValue = String.format(Locale.ENGLISH, "%02X",
			        this.valDSHSampling.getValue());
			binding.setValue(newValue);
		}
		else if ("1".equals(this.chanNo) && "tTSTBL".equalsIgnoreCase(binding.getId()))
		{
			String newValue = String.format(Locale.ENGLISH, "%04X",
			        this.valTempWait.getValue());
			binding.setValue(newValue);
		}

		// A binding whose ID contains a captured key "<samplingID>_Sampling" gets that item's
		// value in hex with a minimum width of two digits, so 11 gives "0B" and 300 gives "12C".
		for (Map.Entry<String, IDynamicItem> valueSampling : this.valSamplingtime.entrySet())
		{
			if (binding.getId().contains(valueSampling.getKey()))
			{
				String newValue = String.format(Locale.ENGLISH, "%02X",
				        this.valSamplingtime.get(valueSampling.getKey()).getValue());
				binding.setValue(newValue);
				// Only the first matching key in sorted order is applied.
				break;
			}
		}

		// Compare data bindings are rewritten last, then the binding is registered.
		setValueFor0A1A(binding);

		tagSource.addBinding(binding);
	}

	private void setValueFor0A1A(TagBinding binding)
	{
		// Four hex digits, e.g. a value of 4095 gives "0FFF".
		if ("Data0AValue".equalsIgnoreCase(binding.getId()))
		{
			String newValue = String.format(Locale.ENGLISH, "%04X",
			        this.valData0A.getValue());
			binding.setValue(newValue);
		}
		if ("Data1AValue".equalsIgnoreCase(binding.getId()))
		{
			String newValue = String.format(Locale.ENGLISH, "%04X",
			        this.valData1A.getValue());
			binding.setValue(newValue);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
	        InterruptBinding binding)
	{
		// Only the two converter interrupts are renamed: "xx" in name and function ID is removed
		// on unit 0 and becomes the unit number otherwise, so each unit produces distinct names.
		if ((binding.getId().equalsIgnoreCase("S12ADI"))
		        || (binding.getId().equalsIgnoreCase("S12GBADI")))
		{
			if ("0".equals(this.chanNo))
			{
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			}
			else
			{
				binding.setName(binding.getName().replace("xx", this.chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", this.chanNo));
			}
		}

		interruptSource.addBinding(binding);
	}

	/**
	 * Same ServiceReader pattern as getPlatform, returning the interrupt records for the project.
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(
	        final ISMCProject project)
	{
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
		        IInterruptInformationService.class)
		{
			@Override
			protected IInterruptInformationServiceEntry operation(
			        IInterruptInformationService service)
			{
				return service.getServiceEntry(project);
			}
		};

		IInterruptInformationServiceEntry entry = getInterruptInfoService.run();
		return entry.getInterrupts();
	}

	/**
	 * Looks through dynamic interrupt slots for an allocated function with ID intName and returns
	 * that slot's vector number as text. With no dynamic records the result is "", otherwise it is
	 * the last checked record's result, which is null when nothing matched.
	 */
	protected String getVectNumberOfDynamicInterrupt(String intName)
	{
		String vectNumber = "";

		ISMCProject smcProject = getAllocator().getContext().getProject();
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
		for (IInterruptInformation intItem : interruptInfos)
		{

			// Each record is cast to the RX600 form, so another record type throws
			// ClassCastException.
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() != InterruptType.Dynamic)
			{
				continue;
			}

			vectNumber = getDynamicNumber(intName, intRX600Item);
			if (vectNumber != null)
			{
				break;
			}
		}
		return vectNumber;
	}

	protected String getDynamicNumber(String intName,
	        IRX600InterruptInformation intRX600Item)
	{
		// Stays null unless an allocated function with this ID is found in the slot.
		String dynamicNo = null;
		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item
		        .getDynamicFunctions();
		for (IRX600InterruptFunction funcItem : dynamicFuncs)
		{
			if (funcItem.getId().equals(intName) && (funcItem.getAllocate() != null))
			{
				IInterruptInformation intInfo = funcItem.getAllocate();
				// Number of the interrupt the function is allocated to, as decimal text.
				dynamicNo = String.valueOf(intInfo.getNumber());
				break;
			}
		}
		return dynamicNo;
	}

	/**
	 * Maps a decimal vector number to a register name: 128 to 143 gives "SLIBXR", 144 to 207 gives
	 * "SLIBR", e.g. "150" gives "SLIBR". Other numbers, non-numeric text and null give "", since
	 * Integer.parseInt throws NumberFormatException for them.
	 */
	protected String checkVectNumberOfDynamicInterruptB(String vectNumber)
	{
		String registerName = "";
		try
		{
			Integer vectNo = Integer.parseInt(vectNumber);
			if ((128 <= vectNo) && (vectNo <= 143))
			{
				registerName = "SLIBXR";
			}
			else if ((144 <= vectNo) && (vectNo <= 207))
			{
				registerName = "SLIBR";
			}
		}
		catch (NumberFormatException e)
		{
			/* Do nothing */
		}
		return registerName;
	}

	@Override
	protected AllocatablePinSource initializePins()
	{
		AllocatablePinSource pinSource = super.initializePins();

		// One pin per numbered channel; Temperature, Internal and "-" rows have none. The pin's
		// function ID is the row's channel name and the pin is not shared.
		for (int i = 0; i < this.s12adChaninfor.size(); i++)
		{
			String chanID = this.s12adChaninfor.get(i).getChanID();
			if ((!"-".equals(chanID)) && !chanID.equalsIgnoreCase("Temperature")
			        && !chanID.equalsIgnoreCase("Internal"))
			{
				PinBinding pin = new PinBinding();
				pin.setId("Pin" + chanID);
				pin.setName(chanID + " pin");
				pin.setFunctionId(this.s12adChaninfor.get(i).getChanname());
				pin.setShare(false);

				ANPinCondition pinCond = new ANPinCondition();
				pinCond.initialize(chanID);
				pin.setCondition(pinCond);
				pinCond.initialize(chanID);

				initializePin(pinSource, pin);
			}
		}
		return pinSource;
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// Re-reads the unit number before the VREF check below.
		this.chanNo = getChannel(ChannelLevel.Level0);

		/* VREFH0/VREFL0 pins are only added for unit 0 */
		if ("PinVREFH0".equalsIgnoreCase(binding.getId())
		        || "PinVREFL0".equalsIgnoreCase(binding.getId()))
		{
			if ("0".equals(this.chanNo))
			{
				pinSource.addBinding(binding);
			}
		}
		else
		{
			// Any other pin binding is added for every unit.
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Unlike getId, unit 0 keeps its number here, e.g. "S12AD0".
	 */
	public String getType()
	{
		return this.s12ad + getChannel(ChannelLevel.Level0);
	}

	public String getName()
	{
		return this.s12ad + getChannel(ChannelLevel.Level0);
	}

	/**
	 * Returns the field itself, holding rows for every unit in the table, not only this one.
	 */
	public SortedMap<String, List<GROUPADinfor>> getS12ADinfor()
	{
		return this.adInfor;
	}

	public String getAdinforPath()
	{
		return this.adInforPath;
	}

	/**
	 * Built in initialize; empty when no row uses ANLarger sampling.
	 */
	public List<String> getANLargerchan()
	{
		return this.optionANLargerChans;
	}
}
