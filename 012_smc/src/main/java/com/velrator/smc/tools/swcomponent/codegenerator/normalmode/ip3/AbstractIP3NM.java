package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base for IP3 normal-mode MTU/TPU channels. Options are masked per resource name and channel
 * number.
 */
public abstract class AbstractIP3NM extends EditorGeneratedAllcatable {

	/**
	 * The index equals the priority level, so addPriTags pairs tag i with "Level"+i. Keep the
	 * entries in order.
	 */
	protected static final String[] VALS_PRIO = { "Level0", "Level1",
			"Level2", "Level3", "Level4", "Level5", "Level6", "Level7",
			"Level8", "Level9", "Level10", "Level11", "Level12", "Level13",
			"Level14", "Level15" };
	/** Interruption Tag */
	protected String[] intTags = {"Tgia", "Tgib", "Tgic", "Tgid", "Tciv", "Tgie", "Tgif"};
	/** Vector Tag */
	protected String[] vecNoTags = {"TgiaVecNo", "TgibVecNo", "TgicVecNo", "TgidVecNo", "TcivVecNo", "TgieVecNo", "TgifVecNo"};
	protected String[] optSynClr = new String[] {"SynClr0A", "SynClr0B", "SynClr0C", "SynClr0D", "SynClr1A", "SynClr1B", "SynClr2A", "SynClr2B"};
	protected String[] commonIOitems = new String[] {"OutDis", "Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB" };
	/**
	 * These resources have only pins A and B, so their C/D options and items are masked.
	 */
	protected String[] channels2Pin = new String[] {"MTU1", "MTU2", "TPU1", "TPU2", "TPU4", "TPU5"};

	/** Type of module instance */
	protected String resource;
	protected String chanNo;
	protected int pinCount;
	protected boolean is2Pin;

	/** Table for Clock & Item channel */
	protected Map<String, String[]> clkItemChans = new HashMap<String, String[]>();
	/** Table for TgiaSrcNo Tag */
	protected Map<String, String> tgiaSrcNo = new HashMap<String, String>();
	/** Table for TgibSrcNo Tag */
	protected Map<String, String> tgibSrcNo = new HashMap<String, String>();
	/** Table for TgicSrcNo Tag */
	protected Map<String, String> tgicSrcNo = new HashMap<String, String>();
	/** Table for TgidSrcNo Tag */
	protected Map<String, String> tgidSrcNo = new HashMap<String, String>();
	/** Table for TgieSrcNo Tag */
	protected Map<String, String> tgieSrcNo = new HashMap<String, String>();
	/** Table for TgifSrcNo Tag */
	protected Map<String, String> tgifSrcNo = new HashMap<String, String>();
    /** Table for TcivSrcNo Tag */
	protected Map<String, String> tcivSrcNo = new HashMap<String, String>();

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3";
	}

	/**
	 * Replace ${ch} for the current channel of allocatable
	 * @param string The string to parse ${ch}
	 * @return The string contains channel information
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
	}


	/**
	 * Initialize options
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// These fields must be set before delegating to super, because the mask checks read
		// resource and is2Pin. A null resource would throw in maskExtClkSetting.
		this.chanNo = this.getChannel(ChannelLevel.Level0);
		// Instance Name
		this.resource = this.getAllocator().getDisplay();
		// 2-pin IP
		this.is2Pin = Arrays.asList(this.channels2Pin).contains(this.resource);
		// Pin Count
		this.pinCount = Constants.getPinCount(this.getProject());
		return super.initializeOptions();
	}

	/**
	 * Initialize each option
	 */
	protected void initializeOption(Option option) {
		String id = option.getId();
		// put the channel number into the option name and the counter clear items
		option.setName(option.getName().replace("#n", this.chanNo));
		if (id.equals("ClrSrc")) {
			for (IItem item : option.getItems()) {
				item.setName(item.getName().replace("#n", this.chanNo));
			}
		}

		if(id.equals("ClrSrc") && this.is2Pin) {
			// Mask TGRC and TGRD
			option.getItem("TGRC").setMasked(true);
			option.getItem("TGRD").setMasked(true);
		}
		// Mask MTU8
		if(id.equals("Sync") && "MTU8".equals(this.resource)) {
			option.setMasked(true);
		}
		if (maskExtClkSetting(id)){
			option.setMasked(true);
		}
		if (maskSynClrSetting(id)){
			option.setMasked(true);
		}
		if (maskCDEFSetting(id)) {
			option.setMasked(true);
		}
		if (maskADSetting(id)) {
			option.setMasked(true);
		}
	}
	
	/**
	 * Mask option External Clock Noise Canceller Function
	 * 
	 * @param id
	 *            The option id
	 * @return true if the option should be masked <br>
	 *         false otherwise
	 */
	protected boolean maskExtClkSetting(String id){
		// Every ExtNoise option is masked on TPU. On MTU, ExtNoiseC is kept only on MTU0/2/9 and
		// ExtNoiseD only on MTU0/9.
		if (id.startsWith("ExtNoise") && this.resource.startsWith("TPU")) {
			return true;
		}
		if (id.equals("ExtNoiseC")) {
			if (!"MTU0".equals(this.resource) && !"MTU2".equals(this.resource) && !"MTU9".equals(this.resource)) {
				return true;
			}
			return false;
		}
		if (id.equals("ExtNoiseD")) {
			if (!"MTU0".equals(this.resource) && !"MTU9".equals(this.resource)) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Mask option Group Synchronous Clearing Function
	 * 
	 * @param id
	 *            The option id
	 * @return true if the option should be masked <br>
	 *         false otherwise
	 */
	protected boolean maskSynClrSetting(String id) {
		// Group synchronous clearing options exist only on MTU6 and MTU7.
		if (Arrays.asList(this.optSynClr).contains(id)) {
			if (!"MTU6".equals(this.resource) && !"MTU7".equals(this.resource)) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Mask option Setting TGRC, TGRD, and TGRE, TGRF function
	 * 
	 * @param id
	 *            The option id
	 * @return true if the option should be masked <br>
	 *         false otherwise
	 */
	protected boolean maskCDEFSetting(String id) {
		String[] optCDsettings = new String[] { "Tgrc", "TGRCValue", "TgrcScale", "Tgrd", "TGRDValue",
		                                    		   "TgrdScale", "IOC", "NoiseC", "IOD", "NoiseD", "Tgic", "PrioC",
		                                    		   "Tgid", "PrioD", "MultiIntTgicEnable", "MultiIntTgidEnable",
		                                    		   };
		// C/D settings are masked only on 2-pin resources. E/F settings are kept only on MTU0 and
		// MTU9.
		if (Arrays.asList(optCDsettings).contains(id)) {
			return this.is2Pin;
		}
		String[] optEFsettings = new String[] {"Tgre", "TGREValue", "TgreScale", "Tgrf", "TGRFValue", "TgrfScale", "Tgie", "PrioE",
				   "Tgif", "PrioF", "MultiIntTgieEnable", "MultiIntTgifEnable",};
		if (Arrays.asList(optEFsettings).contains(id)) {
			if (!"MTU0".equals(this.resource) && !"MTU9".equals(this.resource)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Mask option Setting Cycle function
	 * 
	 * @param id
	 *            The option id
	 * @return true if the option should be masked <br>
	 *         false otherwise
	 */
	protected boolean maskADSetting(String id) {
		String[] optADdelay = new String[] {"TRG4ABN", "TRG4AN","TRG4BN", "CycAValue", "CycAbValue", "CycBValue","CycBbValue", "ADtf"};
		// AD cycle settings are kept only on MTU4 and MTU7, and TRG0N only on MTU0 and MTU9.
		if (Arrays.asList(optADdelay).contains(id)) {
			if (!"MTU4".equals(this.resource) && !"MTU7".equals(this.resource)) {
				return true;
			}
			return false;
		}
		if (id.equals("TRG0N")) {
			if(!"MTU0".equals(this.resource) && !"MTU9".equals(this.resource)) {
				return true;
			}
			return false;
		}
		// This check has the opposite sense: TRGAN is masked only on MTU8 and TPU5.
		if (id.equals("TRGAN")) {
			if(!"MTU8".equals(this.resource) && !"TPU5".equals(this.resource)) {
				return false;
			} 
			return true;
		}
		return false;
	}


	/**
	 * Set the tag value to the selected item value as a hexadecimal string
	 * @param id The option id
	 */
	protected void setRegValue(String id) {
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);

		// A missing option leaves the tag untouched. Otherwise a tag with the same id must exist,
		// and the selection must be a DynamicItem.
		if (options.getOption(id) != null) {
			DynamicItem item = (DynamicItem) options.getOption(id).getSelection();
			TagBinding tag = (TagBinding) tagSource.getTag(id);
			String tagValue;
			// MTU8 uses 8 hex digits and all others use 4. For example, 4660 becomes "00001234" or
			// "1234". The width is a minimum, so longer values print in full.
			if ("MTU8".equals(options.getAllocatable().getId())) {
				tagValue = String.format(Locale.ENGLISH, "%08X",item.getValue());
			} else {
				tagValue = String.format(Locale.ENGLISH, "%04X",item.getValue());
			}

			tag.setValue(tagValue);
		}
	}


	/**
	 * Get vector number of a dynamic interrupt which has a specific id
	 * @param intFunId Interrupt function Id to find
	 * @return	Vector number<br>
	 * 			Empty string if cannot find any vector number
	 */
	protected String getVectNumberOfDynamicInterrupt(String intFunId) {
		// Dynamic interrupts
		Collection<IInterruptInformation> interruptInfos = this.getInterruptInfos(this.getProject());
		// Every entry is cast to the RX600 type. The first dynamic interrupt with an allocated
		// vector for the id wins.
		for (IInterruptInformation intItem : interruptInfos) {
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				// Get vector number
				String vecNo = this.getRX600DynamicIntNo(intFunId, intRX600Item);
				if (!vecNo.isEmpty()) {
					return vecNo;
				}
			}
		}
		// Not found
		return "";
	}

	/**
	 * Get interrupt information from interrupt information service
	 *
	 * @param project The project
	 * @return The interrupt information collection of this project
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService =
				new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class) {
					@Override
					protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
						return service.getServiceEntry(project);
					}
				};
		return getInterruptInfoService.run().getInterrupts();
	}

	/**
	 * Get Interrupt vector number of a RX600 dynamic interrupt which has a specific id
	 * @param intFunId Interrupt function id to find
	 * @param intItem RX600 dynamic interrupt information
	 * @return	vector number<br>
	 * 			empty string if cannot find any vector number
	 */
	protected String getRX600DynamicIntNo(String intFunId, IRX600InterruptInformation intItem) {
		for (IRX600InterruptFunction funcItem : intItem.getDynamicFunctions()) {
			if (funcItem.getId().equals(intFunId)) {
				// A matching function with no allocation is skipped, and the search goes on.
				if (funcItem.getAllocate() != null) {
					return String.valueOf(funcItem.getAllocate().getNumber());
				}
			}
		}
		return "";
	}

	/**
	 * Mask the items specified in itemKeys
	 *
	 * @param option The option which item should be masked
	 * @param itemKeys containing key strings of items which should be masked
	 */
	protected void maskitem(Option option, String[] itemKeys) {
		for(String itemKey: itemKeys){
			Item item = option.getItem(itemKey);
			// Keys with no matching item are ignored.
			if (item != null) {
				item.setMasked(true);
			}

		}
	}

	/**
	 * Mask the input item of a TGR option
	 *
	 * @param option The option which item should be masked
	 */
	protected void maskTGRInitem(Option option) { // For Waveform Output
         Item itemIn = option.getItem("Input");
         if (itemIn != null) {
                 itemIn.setMasked(true);
         }
 	}

	/**
	 * Init Tags for Tag source
	 *
	 *
	 * @param tagSource Tag source (Dynamic Tag source)
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Adds one COUNTER_DIVISION tag per "Div" item of CntClk. Each tag applies only while that
		// item is selected. For example, item "Div64" gives id "COUNTER_DIVISIONDiv64" with value
		// "64".
		TagBinding tag;
		String key = "COUNTER_DIVISION";
		// Definition Source Enum in XML
		String counterOptionId = "CntClk";	// Counter Option Id
		String divItemPrefix = "Div";
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		// If can not found option, do nothing
		IOption option = options.getOption(counterOptionId);
		if (option == null) {
			return;
		}

		// Update definitions
		for (IItem item : option.getItems()) {
			if (item.getId().startsWith(divItemPrefix)) {
				tag = new TagBinding();
				tag.setId(key + item.getId());
				tag.setKey(key);
				// All non-digits are removed, so "Div4" gives "4". An id with no digits gets "1".
				String value = item.getId().replaceAll("\\D+", "");
				if (value.isEmpty()) {
					value = "1";
				}
				tag.setValue(value);

				SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
				tag.setCondition(cond);

				// Add sync tag to tag source
				tagSource.addBinding(tag);
			}
		}
	}

	/**
	 * Masks IO, TGR input and noise settings for a pin the device lacks. Pin names are built as
	 * "MTIOC"+channel+pin on MTU (e.g. MTIOC3A) and "TIOC"+pin+channel on TPU (e.g. TIOCA2).
	 */
	protected void maskNAPinSettings(AllocatableOptionSource optionSource,String pinX)
	{
		//check if Pin exist
		String pinName = this.getType().equals("MTU") ? "MTIOC" + this.chanNo + pinX : "TIOC" + pinX + this.chanNo;//if NA remove IO Pin Setting
		// If the pin exists in the project's pin info, nothing is masked.
		if (Constants.getPinInfoEntry(this.getProject()).getFun(pinName) != null)
			return;
		
		if(this.getType().equals("TPU"))//for TPU A and C Exclusive Setting
		{
			maskNApinInAnother(optionSource, pinName);
		}
		
		//mask IOxxx
		String pinId = "IOA".replace("A", pinX);
		String[] maskPinItems = new String[] {"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB"};//mask Pin setting
		Constants.maskItems(optionSource, pinId, maskPinItems);
		//mask TGRxx
		if (this.inputItemNum(optionSource, pinId) == 0)//if no input item exists
		{
			String tgrId = "Tgra".replace("a", pinX.toLowerCase(Locale.ENGLISH));
			Constants.maskItems(optionSource, tgrId, "Input");
		}
		//mask NoiseXX
		String noiseId = "NoiseA".replace("A", pinX);
		Constants.maskOptions(optionSource, noiseId);
	}
	
	protected void maskNApinInAnother(AllocatableOptionSource optionSource, String pinName) {
		// On TPU, inputs from pin A are also offered in IOB and from pin C in IOD. Those items are
		// masked when the source pin is absent. Other pins need nothing here.
		if(pinName.startsWith("TIOCA"))//if TIOCAn is not available on TPU, mask InA items of IOB
		{
			Constants.maskItems(optionSource, "IOB", "InAR", "InAF", "InAB");
		}else if(pinName.startsWith("TIOCC"))//if TIOCCn is not available on TPU, mask InC items of IOD
		{
			Constants.maskItems(optionSource, "IOD", "InCR", "InCF", "InCB");
		}
	}
	
	/**
	 * Counts the items whose id starts with "In". Returns -1 when the option does not exist.
	 */
	protected int inputItemNum(AllocatableOptionSource optionSource,String optionId)//calculate input pin item number
	{
		Option optPin = optionSource.getOption(optionId);
		if (optPin == null)
			return -1;
		int itemNum = 0;
		for (IItem item : optPin.getItems())
		{
			if(item.getId().startsWith("In"))
				itemNum++;
		}
		return itemNum;
	}
	
	/**
	 * Add priority tags for Tag source
	 *
	 * @param tagSource Tag source (Dynamic Tag source)
	 * @param tagKey Tag key
	 * @param priId Priority option id
	 * @param macro Macro part of the tag value
	 */
	protected void addPriTags(AllocatableTagSource tagSource, String tagKey, String priId, String macro) {
		// Adds one tag per level 0..15. The value is "_0", one hex digit, the macro, then the
		// decimal level. For example, level 10 with macro "M" gives "_0AM10".
		for (int i = 0; i < VALS_PRIO.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId(tagKey + i);
			tag.setKey(tagKey);
			String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) +  macro + i ;
			tag.setValue(value);
			SelectionCondition cond = new SelectionCondition(priId, VALS_PRIO[i]);
			tag.setCondition(cond);
			// Add interrupt priority tag to tag source
			tagSource.addBinding(tag);
		}
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {
		// Only channels "0" and "9" get the extra MTIOC1A binding.
		if("0".equals(this.chanNo) || "9".equals(this.chanNo))
		{
			PinBinding pinBinding = Constants.createMTIOC1ABinding();
			pinSource.addBinding(pinBinding);
		}
		
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The binding is adjusted for this channel before it is registered.
		Constants.updateMTIOCABinding(this.chanNo, binding);
		pinSource.addBinding(binding);
	}

}
