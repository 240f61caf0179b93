/*
 * Builds the option and tag sources for one compare-PWM timer channel. The constructor runs the
 * subclass hooks that fill the channel tables, and initialize reads the device pin count.
 * initializeOptions captures the channel number, display name and filter mode, then fills the
 * priority ids and builds the inherited source. Per-option setup renames options with the channel,
 * adds the 16 priority items and masks options by mode and channel. On the tag side, priority and
 * counter-division tags are added by selection condition, and text-value tags are rewritten as hex
 * whenever their dynamic items change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwmFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Subclasses supply channel-specific data through the empty hooks initPriOpts, initExtNoiseChans,
 * initIntSrcNo and maskExtCntClk. This class only reads what those hooks fill in.
 */
public abstract class AbstractCmppwm extends EditorGeneratedAllcatable {

	/**
	 * option ids for priority levels
	 */
	protected List<String> optsPri = new ArrayList<String>();
	/**
	 * display names for priority levels
	 */
	protected static final String[] prioLvl = {
			Messages.prioLevel0,
			Messages.prioLevel1,
			Messages.prioLevel2,
			Messages.prioLevel3,
			Messages.prioLevel4,
			Messages.prioLevel5,
			Messages.prioLevel6,
			Messages.prioLevel7,
			Messages.prioLevel8,
			Messages.prioLevel9,
			Messages.prioLevel10,
			Messages.prioLevel11,
			Messages.prioLevel12,
			Messages.prioLevel13,
			Messages.prioLevel14,
			Messages.prioLevel15,
		};
	/**
	 * item ids for priority levels
	 */
	protected static final String[] VALS_PRIO = {
			"Level0",
			"Level1",
			"Level2",
			"Level3",
			"Level4",
			"Level5",
			"Level6",
			"Level7",
			"Level8",
			"Level9",
			"Level10",
			"Level11",
			"Level12",
			"Level13",
			"Level14",
			"Level15",
	};

	/**
	 * options for synchronous clear item
	 */
	protected String[] optSynClr = {
		"SynClr0A",
		"SynClr0B",
		"SynClr0C",
		"SynClr0D",
		"SynClr1A",
		"SynClr1B",
		"SynClr2A",
		"SynClr2B",
	};
	
	/**
	 * option ids for text editing values
	 */
	protected String[] txtValueIds = {
			"TGRAValue",
			"TGRBValue",
			"TGRA4Value",
			"TGRB4Value",
			"PeriodValue",
			"DdTmValue",
			"TGRDValue",
			"CycAValue",
			"CycAbValue",
			"CycBValue",
			"CycBbValue",
	};
	
	/**
	 * option items for text editing values
	 */
	protected Map<String, IDynamicItem> txtValues = new HashMap<String, IDynamicItem>();

	/**
	 * item values for counter clocks
	 */
	protected static final String[] VALS_CNTCLK = {
		"Div1",
		"Div2",
		"Div4",
		"Div8",
		"Div16",
		"Div32",
		"Div64",
		"Div256",
		"Div1024",				
		"ExtA",
		"ExtB",
		"ExtC",
		"ExtD",
		"Pin1A",
		"CasMtu2",
		"CasTpu2",
		"CasTpu5",
	};

	/**
	 * resource
	 */
	protected String resource;
	/**
	 * channel number
	 */
	protected String chanNo;
	/**
	 * ip (display)
	 */
	protected String ip;
	/**
	 * mode
	 */
	protected String mode = "Cmppwm1";
	/**
	 * flag for Cmppwm1 mode
	 */
	protected boolean isCmppwm1 = true;
	/**
	 * flag for no IOA
	 */
	protected boolean noIOA;
	/**
	 * pin count of target device
	 */
	protected Integer pinCount;
	
	/**
	 * initialize compositeSource UI
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new CmppwmCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1";
	}

	/**
	 * parse resource name to channel number
	 */
	protected String parseChannel(String resource) {
		// Replaces the Level0 channel placeholder in the resource name with this allocatable's
		// Level0 channel value; any other placeholders stay as they are.
		return resource.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	/**
	 * initialize option source
	 */
	protected AllocatableOptionSource initializeOptions() {
		// initializeOption substitutes chanNo into option names and parses it with
		// Integer.valueOf, and the masking checks compare it with "6".
		this.chanNo = getChannel(ChannelLevel.Level0);
		this.resource = getAllocator().getDisplay();
		// The allocator's display string is used both as resource and as ip, which getType and
		// getName return.
		this.ip = this.resource;
		
        // Assumes the context's filter is an RX64MCmppwmFilter; any other filter type throws
        // ClassCastException.
        RX64MCmppwmFilter filter = (RX64MCmppwmFilter)getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions())
        {
        	// Only the first option with id Mode is read. Its selected item id becomes mode, and
        	// isCmppwm1 records whether the Cmppwm1 item is active. Without a Mode option, the
        	// defaults Cmppwm1 and true remain.
        	if (opt.getId().equals("Mode"))
        	{
        		this.mode = opt.getSelection().getId();
                this.isCmppwm1 = opt.isActive("Cmppwm1");
        		break;
        	}
        }
        
		// initialize general pri level
		this.initPriOpts();

		// initPriOpts has already run above, so optsPri is filled before the inherited source is
		// built.
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		// Pushes the filter's mode onto the Mode option of the finished source.
		this.addFlexibleOptions(optionSource);
		return optionSource;
	}

	/**
	 * initialize flexible options after super.initializeOptions()
	 */
	protected void addFlexibleOptions(AllocatableOptionSource optionSource)
	{
		// initialize flexible mode option
		IOption optMode = optionSource.getOption("Mode");
		// The source must contain a Mode option, because getId is called on the result without a
		// null check.
		if (optMode.getId().equals("Mode"))
		{
			optMode.setSelection(this.mode);
		}
	}

	/**
	 * add option items at specific priorities.
	 */
	protected void addOptionItems(Option opt, IOption optSrc, String[] vals)
	{
		// Each id in vals that optSrc has is copied, in vals order, as a fresh enabled StaticItem
		// with the same id and name; missing ids are skipped. For example, vals {Level0, Level9}
		// with only Level0 in optSrc adds one item.
		for (String value : vals) {
			IItem itmSrc = optSrc.getItem(value);
			if (itmSrc != null)
			{
				StaticItem itm = new StaticItem();
				itm.setId(itmSrc.getId());
				itm.setName(itmSrc.getName());
				itm.setEnabled(true);
				opt.addValue(itm);		
			}
		}
	}
	
	/**
	 * initialize option items at priorities.
	 */
	protected void initPriOpts()
    {
    }

    /**
     * initialize optionSource 
     * @param optionSource option source
     */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Mode and TGRAValue are hidden through a relocate property rather than removed, so both
		// stay in the option source.
		hideOption(optionSource, "Mode");
		hideOption(optionSource, "TGRAValue");
	}
	
	/**
	 * hide option
	 * @param optionSource 
	 * @param optId option id
	 */
	protected void hideOption(AllocatableOptionSource optionSource, String optId) {
		// Each call registers a new hidden OptionRelocateProperty. The option must exist, since
		// the adapter is registered without a null check.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);		
		Option opt = optionSource.getOption(optId);
		opt.registerAdapter(OptionRelocateProperty.class, relocateProperty);
	}
	
	/**
     * initialize option properties
     * @param option Option
     */
	protected void initializeOption(Option option)
	{
		// set resource name
		option.setName(option.getName().replace("#n", this.chanNo));
		// #n becomes the channel and #m becomes the channel plus one, so for channel 3 the name
		// gets 3 and 4. A non-numeric chanNo throws NumberFormatException.
		option.setName(option.getName().replace("#m", String.valueOf(Integer.valueOf(this.chanNo) + 1)));
		
		// add interrupt priorities
		addIntPriOption(option);
		
		// add handlers for text values
		addDynamicValueHandler(option);
		
		if (option.getId().equals("Mode")) {
			// Mode's selection follows the filter value read in initializeOptions.
			option.setSelection(this.mode);
		}
				
		if (option.getId().equals("DbBf"))
		{
			// DbBf is usable only in Cmppwm3 mode; in every other mode it is masked and disabled.
			option.setMasked(!"Cmppwm3".equals(mode));
			option.setEnabled("Cmppwm3".equals(mode));
		}
		
		// mask advance editing
		if ("AdvanceSetting".equals(option.getId()))
		{
			// AdvanceSetting is masked regardless of mode and channel.
			option.setMasked(true);
		}

		// mask synchronous
		if (option.getId().equals("SyCler"))
		{
			// SyCler is shown and enabled only in Cmppwm1 mode.
			option.setMasked(!this.isCmppwm1);
			option.setEnabled(this.isCmppwm1);
		}

		// CmpDC, DCoutctl, DCoutctlP, DCoutctlN
		boolean enabled = (option.getId().equals("CmpDC") || 
				option.getId().equals("DCoutctl") || 
				option.getId().equals("DCoutctlP") ||
				option.getId().equals("DCoutctlN"));
		// The four DC options are masked on channel 6 only; on other channels their mask state is
		// not touched here.
		if (("6").equals(this.chanNo) && enabled)
		{
			option.setMasked(true);
		}

		// mask synchronous clear options outside channel 6
		maskSynClrSetting(option);
		
		// mask external counter clocks
		maskExtCntClk(option);
	}

	protected boolean isADdelayOption(String id)
	{
		// Matches the A/D delay group: the three TRG4 trigger ids, the four cycle value ids and
		// ADtf.
		boolean yes = (id.equals("TRG4ABN") || 
				id.equals("TRG4AN") || id.equals("TRG4BN"));
		yes = yes || (id.equals("CycAValue") || id.equals("CycAbValue"));
		yes = yes || (id.equals("CycBValue") || id.equals("CycBbValue"));
		yes = yes || (id.equals("ADtf"));
		return yes;
	}
	
    /**
     * add interrupt priority option
     * @param option Option
     */
	protected void addIntPriOption(Option option)
	{
		// Only the first matching id counts. That option gets all 16 items, Level0 to Level15,
		// with their display names, and the method returns; options not in optsPri are left
		// unchanged.
		for (int j = 0; j < this.optsPri.size(); ++j)
		{
			if (option.getId().equals(this.optsPri.get(j)))
			{
				// replace priority value
				for (int i = 0; i < AbstractCmppwm.prioLvl.length; ++i)
				{
					StaticItem value = new StaticItem();
					value.setEnabled(true);
					// VALS_PRIO and prioLvl are indexed together, so both arrays must keep the
					// same length and order.
					value.setId(AbstractCmppwm.VALS_PRIO[i]);
					value.setName(AbstractCmppwm.prioLvl[i]);
					option.addValue(value);					
				}
				return;
			}
		}		
	}

	/**
	 * mask item of Synchronous clear
	 */
	protected void maskSynClrSetting(Option option)
	{
		// Masks a synchronous clear option unless the channel is 6. The ids are distinct, so at
		// most one iteration matches.
		for (int i = 0; i < optSynClr.length; ++i)
		{
			if (option.getId().equals(optSynClr[i])
					&& !("6").equals(this.chanNo))
			{
				option.setMasked(true);
			}			
		}
		
	}

	/**
	 * mask external 4 channels of Counter Clock and noise canceller
	 */
	protected void maskExtCntClk(Option option)
	{
	}

	/**
	 * add ValueListener for option to keep binding for register value and option value
	 * @param option
	 */
	protected void addDynamicValueHandler(Option option)
	{
		// A text value option's selection is cast to IDynamicItem, so a non-dynamic selection
		// throws ClassCastException. The item is stored under the option id for
		// updateDynamicValueTag and gets a listener that rewrites the matching tag.
		for (String valId : txtValueIds)
		{
			if (option.getId().equals(valId))
			{
				IDynamicItem txtValue = (IDynamicItem)option.getSelection();
				// A second call for the same id replaces the stored item, while the earlier item
				// keeps its own listener.
				this.txtValues.put(valId, txtValue);
				txtValue.addValueListener(new OptTxtValueListener());
				break;
			}
		}
	}

	/**
	 * set IP
	 */
	public String getType() {
		// Both type and name are the display string captured in initializeOptions, so they are
		// null before that runs.
		return this.ip;
	}
	public String getName() {
		return this.ip;
	}
	
	/**
	 * initialize TagSource
	 */
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		
		// Adds 16 tags per priority option. The id is the option id plus the level index, the key
		// is the option id upper-cased in the English locale, and each tag applies only when that
		// option selects the matching Level item.
		for (int j = 0; j < this.optsPri.size(); ++j)
		{
			for (int i = 0; i < AbstractCmppwm.prioLvl.length; ++i)
			{
				TagBinding tag = new TagBinding();
				tag.setId(this.optsPri.get(j) + i);
				tag.setKey(this.optsPri.get(j).toUpperCase(Locale.ENGLISH));
				
				// The value is _0, the index as one hex digit, then _MTU_PRIORITY_LEVEL and the
				// decimal index; for i = 12 this gives _0C_MTU_PRIORITY_LEVEL12.
				String value = "_0" + (String.format(Locale.ENGLISH, "%01X", i)) + "_MTU_PRIORITY_LEVEL" + i;
				tag.setValue(value);
				SelectionCondition cond = new SelectionCondition(this.optsPri.get(j), VALS_PRIO[i]);
				tag.setCondition(cond);
				tagSource.addBinding(tag);					
			}					
		}
		return tagSource;
	}

    /**
     * implementation of IItemValueListener for option value changing
     *
     */
	protected class OptTxtValueListener implements IItemValueListener
	{
		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener#valueChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent)
		 */
		public void valueChanged(ItemValueEvent event)
		{
			// Finds the tag whose id equals the changed item's id and sets it to the value as at
			// least four uppercase hex digits, so 1000 becomes 03E8. The tag must exist, and the
			// value must be an integral type for %X.
			IAllocatableTagSource tags = AbstractCmppwm.this.getAdapter(IAllocatableTagSource.class);
			TagBinding tag = (TagBinding)tags.getTag(event.getItem().getId());
			String regValue = String.format(Locale.ENGLISH, "%04X", event.getItem().getValue());
			tag.setValue(regValue);
		}
	}

    /**
     * update TagSource
     */
	protected void updateDynamicValueTag(TagBinding binding)
	{
		// Uses the same hex formatting as the listener but on demand. A binding with a text value
		// id gets the stored item's value; if no item was registered for it, the binding keeps its
		// current value.
		for (String valId : txtValueIds)
		{
			if (binding.getId().equals(valId))
			{
				IDynamicItem txtValue = this.txtValues.get(valId);
				if (txtValue != null)
				{
					// Assumes the dynamic item holds a Long.
					Long tagValue = (Long)txtValue.getValue();
					binding.setValue(String.format(Locale.ENGLISH, "%04X", tagValue));
				}				
				break;
			}
		}
	}

	/**
	 * get vector number of target Interrupt of dynamic.
	 * @param intName target Interrupt name of dynamic interrupt
	 * @return vector number of target Interrupt of dynamic
	 */
	protected String getVectNumberOfDynamicInterrupt(String intName)
	{
		// Stays empty when no allocated dynamic function matches intName.
		String vectNumber = "";
		// Get IInterruptInformationService
		IInterruptInformationService interruptInfoService = CmppwmmodePlugin.getService(IInterruptInformationService.class);
	
		//  Get Project
		ISMCProject smcProject = getAllocator().getContext().getProject();
		
		// Get  IInterruptInformationServiceEntry instance
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
			
		// get all interrupts information
		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		// Every interrupt is cast to IRX600InterruptInformation. Only Dynamic ones are searched
		// for a function with id intName that has an allocated interrupt, whose number becomes the
		// result.
		for (IInterruptInformation intItem : interruptInfos) {
			
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem;
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
				for (IRX600InterruptFunction funcItem : dynamicFuncs) {
					if (funcItem.getId().equals(intName)) {
						IInterruptInformation intInfo = funcItem.getAllocate();
						if (intInfo != null) {
							vectNumber = String.valueOf(intInfo.getNumber());
							// This break leaves only the inner loop, so later interrupts are still
							// scanned and a later match overwrites vectNumber.
							break;
						}
					}
				}
			}
		}
		return vectNumber;
	}
	
    /**
     * get dynamic interrupt number
     * @param intFunId interrupt function id
     * @param intItem interrupt information
     * @return interrupt number or blank(error)
     */
	protected String getRX600DynamicIntNo(String intFunId, IRX600InterruptInformation intItem)
	{
		// Returns the number of the first function with id intFunId that has an allocation, or an
		// empty string when there is none.
		for (IRX600InterruptFunction funcItem : intItem.getDynamicFunctions())
		{
			if (funcItem.getId().equals(intFunId) && funcItem.getAllocate() != null)
			{
				return String.valueOf(funcItem.getAllocate().getNumber());
			}
		}
		return "";
	}
	
	/**
	 * get IC pin counts
	 * @param project smcProject
	 * @return pin count
	 */
	protected Integer getPinCounts(ISMCProject project) {
		// The anonymous ServiceReader's operation reads the pin count from the platform entry of
		// the given project, and run returns that result.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};		
		return getPinCounts.run();		
	}

	/**
	 * initialize allocatable component from allocator
	 * @param parent Allocation component
	 * @param allocator Allocator
	 */
	public void initialize(Allocatable parent, Allocator allocator) {
		// pinCount stays null until this runs after the inherited initialization.
		super.initialize(parent, allocator);
		
		// get IC pin counts
		pinCount = getPinCounts(getProject());
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		final String key = "COUNTER_DIVISION";
		final String counterOptionId = "CntClk";
		final String divItemPrefix = "Div";

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption option = options.getOption(counterOptionId);
        // Without a CntClk option, no division tags are added.
        if (option == null)
        {
            return;
        }
        
        for (IItem item : option.getItems())
        {
            // Each Div item gets a COUNTER_DIVISION tag that applies when that item is selected;
            // Ext, Pin and Cas items are skipped.
            if (item.getId().startsWith(divItemPrefix))
            {
                TagBinding tag = new TagBinding();
                tag.setId(key + item.getId());
                tag.setKey(key);
                // Non-digits are stripped, so Div64 gives 64 and Div1024 gives 1024; an id with no
                // digits falls back to 1.
                String value = item.getId().replaceAll("\\D+","");
                if (value.isEmpty()) {
                	value = "1";
                }
                tag.setValue(value);
                SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
                tag.setCondition(cond);
                tagSource.addBinding(tag);
                
            }
        }
		
	}

	/**
	 * Interrupt source numbers keyed by channel number string, filled in initIntSrcNo and read by
	 * setIntSrcNo.
	 */
	protected Map<String, String> tgiaSrcNo = new HashMap<String, String>();
	protected Map<String, String> tgibSrcNo = new HashMap<String, String>();
	protected Map<String, String> tgia4SrcNo = new HashMap<String, String>();
	protected Map<String, String> tgib4SrcNo = new HashMap<String, String>();
	protected Map<String, String> tciv4SrcNo = new HashMap<String, String>();
	
	/**
	 * intTags and vecNoTags are index-aligned, both with seven entries.
	 */
	protected String[] intTags = {"Tgia", "Tgib", "Tgia4", "Tgib4", "Tciv4", "Tgie", "Tgif",};
	protected String[] vecNoTags = {"TgiaVecNo", "TgibVecNo", "Tgia4VecNo", "Tgib4VecNo", "Tciv4VecNo", "TgieVecNo", "TgifVecNo",};
	
	protected Map<String, String[]> clkItemChans = new HashMap<String, String[]>(); 
	protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>(); 
	
	/**
	 * initialize external noise and clock channels
	 */
	protected void initExtNoiseChans()
    {
		
    }
	
	/**
	 * These hooks run from the base constructor, before any subclass field initializers, so
	 * overrides can rely only on fields initialized in this class.
	 */
	public AbstractCmppwm() {
		initExtNoiseChans();
		initIntSrcNo();
	}
	
	/**
	 * set source number of interrupts
	 */
	protected void initIntSrcNo()
	{
	}
	
	/**
	 * initialize general options of MTU module
	 */
	protected void initGeneralOpts()
	{
	}

	/**
	 * get source number of inturrupt 
	 * @param tag
	 */
	protected void setIntSrcNo(TagBinding tag)
	{
		// Picks the map by tag id and sets the entry for the current channel. Unknown ids are
		// ignored, and a channel missing from the map yields null.
		switch (tag.getId())
		{
		case "TgiaSrcNo":
			tag.setValue(tgiaSrcNo.get(this.chanNo));
			break;
		case "TgibSrcNo":
			tag.setValue(tgibSrcNo.get(this.chanNo));
			break;
		case "Tgia4SrcNo":
			tag.setValue(tgia4SrcNo.get(this.chanNo));
			break;
		case "Tgib4SrcNo":
			tag.setValue(tgib4SrcNo.get(this.chanNo));
			break;
		case "Tciv4SrcNo":
			tag.setValue(tciv4SrcNo.get(this.chanNo));
			break;
		}
	}
}
