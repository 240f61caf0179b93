/*
 * Configures the RX65N bus controller component for code generation. It builds one child per
 * chip-select area, filters its pin and option sources by which bus functions the device's pin
 * information offers, and writes register values into tag bindings before the header, body and
 * user code templates are added. checkTagBindings drives that step: it fetches the tag and option
 * sources into the shared fields tags and options, which the update helpers then read, so those
 * helpers must run after it. Tag values come from the user's option selections, the pins allocated
 * to bus functions, and the platform's ROM size and pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.AbstractBuses;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BUSConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BusesItem;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Collection;

public class RX65NBUSES extends AbstractBuses {

	/**
	 * Filled at the start of checkTagBindings and read by updateTagValue, updateTagWithOption and
	 * updatePinBindingToTag; it stays null until that method runs.
	 */
	protected IAllocatableTagSource tags;
	/**
	 * Filled together with tags in checkTagBindings; updateChildrenTag, getAllocatedStatus and the
	 * bus-size loop all read options through it.
	 */
	protected IAllocatableOptionSource options;

	/**
	 * Created lazily on the first IConfiguraitonTagCustomize request and reused after that, so
	 * every caller gets the same instance.
	 */
	private BUSESConfiguraitonTagCustomize customTagCollection;

	/**
	 * Copied from the platform in initialize after super.initialize returns; until then it reads
	 * 0, so getSettingId and getBindingId return the non-64-pin id.
	 */
	protected int pinCount;

	/**
	 * Get customized tag collection 
	 *  
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new BUSESConfiguraitonTagCustomize(this);
			}
			return (T)customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * Initialize code source, add the code check 
	 * 
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Runs before any code object is added, so every template is rendered with tag values
		// already set from the current options and pin allocation.
		checkTagBindings();

		ICode code = new BUSConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin
		.getEntry("resource/template/RX65N/bsc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(BUSESPlugin
		.getEntry("resource/template/RX65N/bsc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin
		.getEntry("resource/template/RX65N/bsc_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Check tag binding
	 * 
	 */
	protected void checkTagBindings() {
		// Re-fetched on every call, so each code-generation pass reads the current tag and option
		// sources and not earlier ones.
		tags = getAdapter(IAllocatableTagSource.class);
		options = getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = options.getOption("Priority");
		updateTagWithOption("Priority", optPriority);
		// Each call picks the first listed value whose text contains the allocated pin name. For
		// example, CS0# on PC7 gives "_01_BSC_CS0S_PC7", and CS0# on P60 gives "_00_BSC_CS0S_P60".
		// If the pin is unallocated, or no value contains its name, the tag is left unchanged.
		updatePinBindingToTag("reg_CS0S",  "CS0#", "_00_BSC_CS0S_P60", "_01_BSC_CS0S_PC7");
		updatePinBindingToTag("reg_CS1S",  "CS1#", "_00_BSC_CS1S_P61", "_04_BSC_CS1S_P71", "_08_BSC_CS1S_PC6");
		updatePinBindingToTag("reg_CS2S",  "CS2#", "_00_BSC_CS2S_P62", "_10_BSC_CS2S_P72", "_20_BSC_CS2S_PC5");
		updatePinBindingToTag("reg_CS3S",  "CS3#", "_00_BSC_CS3S_P63", "_40_BSC_CS3S_P73", "_80_BSC_CS3S_PC4");
		updatePinBindingToTag("reg_CS4S",  "CS4#", "_00_BSC_CS4S_P64", "_01_BSC_CS4S_P74", "_02_BSC_CS4S_P24");
		updatePinBindingToTag("reg_CS5S",  "CS5#", "_00_BSC_CS5S_P65", "_04_BSC_CS5S_P75", "_08_BSC_CS5S_P25");
		updatePinBindingToTag("reg_CS6S",  "CS6#", "_00_BSC_CS6S_P66", "_10_BSC_CS6S_P76", "_20_BSC_CS6S_P26");
		updatePinBindingToTag("reg_CS7S",  "CS7#", "_00_BSC_CS7S_P67", "_40_BSC_CS7S_P77", "_80_BSC_CS7S_P27");
		// Tells each chip-select child, and the SDRAM child, whether its use option is checked, so
		// it can set its own tags.
		updateChildrenTag("usecs0", "CS0");
		updateChildrenTag("usecs1", "CS1");
		updateChildrenTag("usecs2", "CS2");
		updateChildrenTag("usecs3", "CS3");
		updateChildrenTag("usecs4", "CS4");
		updateChildrenTag("usecs5", "CS5");
		updateChildrenTag("usecs6", "CS6");
		updateChildrenTag("usecs7", "CS7");
		updateChildrenTag("usesdcs", "SDCS");
		
		//Bus size
		updateTagValue("BSIZETOTAL", "_0020_BSC_BSIZE_8");
		IOption onchipRomSetting = options.getOption("onchipRomSetting");
		// The counter pairs the i-th child with option usecs<i>; the ninth child (i equal to 8) is
		// paired with usesdcs.
		int i = 0;
		for (Allocatable allocatable : getChildren()) {
			String key = "usecs" + i;
			if(8 == i) {
				key = "usesdcs";
			}
			IOption option = options.getOption(key);
			//check whether the option is checked
			if(option != null && option.getSelection().getId().equals("check")) {
				IAllocatableOptionSource suboptions = allocatable.getAdapter(IAllocatableOptionSource.class);
				IOption buswith = suboptions.getOption("BusWidth");
				// 16-bit only raises the size and the loop goes on, because a later child may
				// still be 32-bit. 32-bit is the widest size, so the loop stops there. The result
				// is 32 if any checked child is 32-bit, otherwise 16 if any is 16-bit, otherwise
				// 8.
				if("16bit".equals(buswith.getSelection().getId())) {
					updateTagValue("BSIZETOTAL", "_0000_BSC_BSIZE_16");
				} else if("32bit".equals(buswith.getSelection().getId())) {
					updateTagValue("BSIZETOTAL", "_0010_BSC_BSIZE_32");
					checkUsecs0Output(onchipRomSetting, allocatable, key);
					break;
				}
				checkUsecs0Output(onchipRomSetting, allocatable, key);
			}
			i ++;
		}
		
		IOption option = options.getOption("usesdcs");
		// The reg_DQM1E tag is enabled only when the SDRAM area is in use with a 16- or 32-bit
		// width; if usesdcs is absent or unchecked, the tag keeps its previous enable state.
		if(option != null && option.getSelection().getId().equals("check")) {
			Allocatable sdcsAllocatable = getChild("SDCS");
			IAllocatableOptionSource suboptions = sdcsAllocatable.getAdapter(IAllocatableOptionSource.class);
			IOption buswith = suboptions.getOption("BusWidth");
			TagBinding tagBinding = (TagBinding)tags.getTag("reg_DQM1E");
			if("16bit".equals(buswith.getSelection().getId()) || "32bit".equals(buswith.getSelection().getId())) {
				tagBinding.setEnable(true);
			} else {
				tagBinding.setEnable(false);
			}
		}
		
		
		// The Device_2M tag is "false" for ROM sizes up to 0x400 and "true" above that. The same
		// limit also changes the ADRHM checks in checkRestPin and updateADRHMError.
		if(getPlatform().getRomSize() <= 0x400) {
			updateTagValue("Device_2M", "false");
		} else {
			updateTagValue("Device_2M", "true");
		}
		checkA16toA23();
		updatePinBindingToTag("WAITS",  "WAIT#", "_01_BSC_WAITS_P55", "_02_BSC_WAITS_PC5", "_03_BSC_WAITS_P51");
	}

	/**
	 * Check the CS0 is output
	 * @param onchipRomSetting
	 * @param allocatable
	 * @param key
	 */
	private void checkUsecs0Output(IOption onchipRomSetting, Allocatable allocatable, String key) {
		// Acts only when on-chip ROM is enabled and the child is the CS0 area; its needToOut tag
		// is then forced to "false". Other areas keep the value set by updateChildrenTag.
		if(onchipRomSetting.getSelection().getId().equals("enable") && "usecs0".equals(key)) {
			IAllocatableTagSource subtags = ((BusesItem) allocatable).getAdapter(IAllocatableTagSource.class);
			TagBinding tagBinding = (TagBinding)subtags.getTag("needToOut");
			if(tagBinding != null) {
				tagBinding.setValue("false");
			}
		}
	}

	/**
	 * check ADRHM value
	 * 
	 */
	protected void checkA16toA23() {
		String[] result = new String[8];
		// result[k] holds the pin allocated to address line A(16+k), or null. If no line has a
		// pin, ADRHM is left untouched.
		boolean itemChecked = getAllocatedStatus(result);
		if (!itemChecked)
			return;

		int option=-1;

		// Each array lists the pin expected for A16 to A23 in one layout; option1 differs from
		// option0 only at indexes 2 to 4.
		String[] option0 = { "PC0", "PC1", "PC2", "PC3", "PC4", "PC5", "PC6", "PC7" };
		String[] option1 = { "PC0", "PC1", "P71", "P72", "P74", "PC5", "PC6", "PC7" };
		String[] option2 = { "P90", "P91", "P92", "P93", "P94", "P95", "P96", "P97" };

		// Only the first allocated address pin decides the option
		for (int i = 0; i <= 7; i++) {
			if (result[i] == null)
				continue;

			if (result[i].equals(option2[i]) && checkRestPin(option2, result, i, true)) {
				option = 2;
			} else if (!result[i].equals(option2[i])) {
				option = checkforOption0and1(option0, option1, result, i);
			}
			break;
		}
		updateADRHMtag(option);

	}

	/**
	 *  update ADRHM tag
	 * @param option
	 */
	protected void updateADRHMtag(int option) {
		// 0, 1 and 2 map to fixed ADRHM values; -1, or any other number, falls through to an error
		// tag chosen from the device size.
		if (option == 0) {
			updateTagValue("ADRHM", "_00_BSC_ADRHM_PC0_PC7");
		} else if (option == 1) {
			updateTagValue("ADRHM", "_04_BSC_ADRHM_PC0_P7n_PC7");
		} else if (option == 2) {
			 // The P90–P97 form is used only above 1024 ROM size with more than 170 pins; every
			 // other device gets P90–P93.
			 if(getPlatform().getRomSize() >1024 && getPlatform().getPinCount() >170){
			updateTagValue("ADRHM", "_02_BSC_ADRHM_P90_P97");
			 }else{
				 updateTagValue("ADRHM", "_02_BSC_ADRHM_P90_P93");
			 }
		} else {
			//-1
			updateADRHMError();
		}
	}

	/**
	 *  When no ADRHM can be selected ,it may be error
	 */
	protected void updateADRHMError() {
		// Result by device: ROM up to 0x400 gives "error_1M_100" on 100 pins and "error_1M"
		// otherwise. Larger ROM gives "error_2M_100" on 100 pins, "error_2M_144" for 121–159 pins,
		// and "error_2M" otherwise. The first "error_2M" write is always replaced by one of these
		// branches.
		if(getPlatform().getRomSize() <= 0x400) {
			if(getPlatform().getPinCount()==100){
				updateTagValue("ADRHM", "error_1M_100");
			}else{
				updateTagValue("ADRHM", "error_1M");
			}
		} else {
			updateTagValue("ADRHM", "error_2M");
			if(getPlatform().getPinCount()==100){
				updateTagValue("ADRHM", "error_2M_100");
			}else if(getPlatform().getPinCount()>120 && getPlatform().getPinCount()<160){
				updateTagValue("ADRHM", "error_2M_144");
			}else{
				updateTagValue("ADRHM", "error_2M");
			}
		}
	}

	/**
	 *  Traverse the options of A16-A23 and store the selected pin number to result, then return itemChecked
	 * @param result
	 * @return
	 */
	protected boolean getAllocatedStatus(String[] result) {
		// A line that is checked but has no allocated pin still leaves a null, so it counts as
		// unused here.
		for (int i = 16; i <= 23; i++) {
			IOption itemOption = options
					.getOption("A" + i);
			if (itemOption == null)
				continue;
			if (itemOption.getSelection().getId().equals("check")) {
				result[i - 16] = getAllocatedPinNum("A" + i);
			}
		}
		boolean itemChecked = false;
		for (int i = 0; i <= 7; i++) {
			if (result[i] == null)
				continue;
			else {
				itemChecked = true;
				break;
			}
		}
		return itemChecked;
	}

	/**
	 *  Check the allocated pin is the option0 or option1 , store the result to option ,and return it.
	 * @param option0
	 * @param option1
	 * @param result
	 * @return error1
	 */
	protected int checkforOption0and1(String[] option0, String[] option1,
			String[] result, int i) {
		int error1;
		// option0 is tried first, so a set of pins that fits both layouts (for example, only A16
		// on PC0) gives 0.
		if (!checkRestPin(option0, result, i, false)) {
			if (checkRestPin(option1, result, i, false))
				error1 = 1;
			else
				error1 = -1;
		} else
			error1 = 0;
		return error1;
	}

	/**
	 * Check the rest of option is the same as the user allocated
	 * @return  true : the the pin allocated is the same as the option
	 * 					and need to check the rom size
	 * 			false : the the pin allocated is not he same as rest option
	 */
	protected boolean checkRestPin(String[] option, String[] result, int start, boolean deviceCheck) {
		boolean condition;
		// Unallocated lines are skipped, so only the lines the user actually placed must match the
		// layout.
		for (int i = start; i <= 7; i++) {
			if (result[i] == null)
				continue;
			// With deviceCheck set, a match at indexes 4 to 6 still fails when ROM size is at most
			// 0x400. So option2 is refused on those devices if A20–A22 sit on P94–P96. Any
			// mismatch fails regardless of deviceCheck.
			condition = result[i].equals(option[i]) && deviceCheck;
			condition = condition
					&& getPlatform().getRomSize() <= 0x400 && i < 7 && i >= 4;
			condition = condition || !result[i].equals(option[i]);
			if (condition) {
				return false;
			}
		}
		return true;
	}

	public IPlatform getPlatform() {
		// Looked up through the plugin's platform service on each call, so ROM size and pin count
		// always reflect the current project.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatformService platformService = BUSESPlugin
				.getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
		return platformEntry.getPlatform();
	}

	/**
	 * Update the children tags.
	 * @param optionKey
	 * @param childKey
	 */
	private void updateChildrenTag(String optionKey, String childKey) {
		IOption itemOption = options.getOption(optionKey);
		if (itemOption == null)
			return;

		boolean needToOut = false;
		// needToOut is true only for the "check" selection; if the option is absent, the child is
		// not updated at all.
		if (itemOption.getSelection().getId().equals("check")) {
			needToOut = true;
		}
		Allocatable child = getChild(childKey);
		if (child instanceof BusesItem) {
			((BusesItem) child).updateTags(needToOut);
		}
	}

	/**
	 * Update tag with option values
	 * 
	 * @param key
	 * @param option
	 */
	private void updateTagWithOption(String key, IOption option) {
		TagBinding tagBinding = (TagBinding) tags.getTag(key);
		if (tagBinding != null) {
			// Copies the selected id as is, for example a Priority selection, into the tag of the
			// same key; the option must not be null.
			tagBinding.setValue(option.getSelection().getId());
		}
	}

	/**
	 * Update tag with any value
	 * 
	 * @param key
	 * @param value
	 */
	protected void updateTagValue(String key, String value) {
		TagBinding tagBinding = (TagBinding) tags.getTag(key);
		if (tagBinding != null) {
			tagBinding.setValue(value);
		}
	}

	/**
	 * Update tag with pin binding
	 * 
	 */

	private void updatePinBindingToTag(String key, String pinkey, String... values) {
		String pinNum = getAllocatedPinNum(pinkey);
		// Returns quietly when the function has no pin or the tag is not defined for this
		// configuration, so the tag keeps its template value.
		if(pinNum == null || !tags.containsTag(key)) {
			return ;
		}

		for(String value : values) {
			if(value.contains(pinNum)) {
				TagBinding tagBinding = (TagBinding) tags.getTag(key);
				tagBinding.setValue(value);
				break;
			}
		}
	}

	/**
	 * 
	 * get allocated Pin number
	 * 
	 */
	protected String getAllocatedPinNum(String functId) {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = BUSESPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		
		IPinService iPinService = BUSESPlugin.getService(IPinService.class);
		IPinServiceEntry pinServiceEntry = iPinService.getServiceEntry(smcProject);
		// Get all bindings for a given function id
		Collection<IPinBinding> bindings = pinServiceEntry.getEffectiveBindings(functId);
		for (IPinBinding binding : bindings) {
			//if enabled
			if (binding.getEffective()) {
				if(!pinInfoServiceEntry.containsFun(binding.getFunctionId())) {
					continue;
				}
				
				// Get by fun id
				IPinFunction function = pinInfoServiceEntry.getFun(binding.getFunctionId());
				IPinInformation pinInformation = function.getAllocate();
				if (pinInformation != null) {
					IPinFunction portFunction = pinInformation.getPortFunction();
					if (portFunction != null) {
						return portFunction.getName();
					} else {
						return pinInformation.getNumber();
					}
				}
			}
		}
		return null;
	}


	protected String getSettingId() {
		// A 64-pin device uses its own setting and binding id; every other pin count shares one
		// id.
		if (pinCount == 64) {
			return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.64pin";

		} else {
			return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";

		}
	}

	protected String getBindingId() {
		if (pinCount == 64) {
			return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.64pin";

		} else {
			return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n";

		}
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The order matters: the parent setup runs first, pinCount is then read from the platform,
		// and only then are the children added, because addBusChildren and addChild branch on
		// pinCount.
		super.initialize(parent, allocator);
		pinCount = getPlatform().getPinCount();
		addBusChildren();
	}

	/**
	 * Add chip select to Bus
	 */
	protected void addBusChildren() {
		// 64-pin devices get no chip-select children. Others get indexes 0 to 8, where index 8 is
		// the SDRAM area and is created only above 100 pins.
		if (pinCount != 64) {
			for (int i = 0; i < 9; i++) {
				addChild(Integer.toString(i));//add one child for every Chip select
			}
		}
	}

	// Add one child for every Chip select 
	protected void addChild(String index) {
		BusesItem item;
		// Indexes 0 to 7 always become chip-select items; index 8 becomes an SDRAM item only when
		// pinCount is above 100 and is otherwise skipped.
		if (!"8".equals(index)) {
			item = new RX65NBUSESCSItem();
		} else if (pinCount > 100) {
			item = new RX65NBUSESSDCSItem();
		} else {
			return;
		}
		item.setChannel(ChannelLevel.Level1, index);
		addChild(item);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX65NBUSESCompositeSource(this);
	}

	/**
	 * Add tags and set the enable and value
	 * 
	 * @param source
	 *            allocatabletagSource,condition
	 */
	protected void addNewTag(AllocatableTagSource source, String id, String key, String value, ICondition condition) {
		// when tag binding not exit
		if (!source.containsTag(id)) {
			// A tag that already exists is left as it is, so repeated calls do not overwrite a
			// value or condition set earlier.
			TagBinding tag = new TagBinding();
			tag.setId(id);
			tag.setKey(key);
			// add binding in syssourec
			source.addBinding(tag);
			tag.setValue(value);
			tag.setCondition(condition);
		}
	}

	@Override
	protected void initializeOption(Option option) {
		// On devices with more than 170 pins, both the default and the current selection of the RX
		// option become "176" before the parent logic processes the option.
		if("RX".equals(option.getId())) {
			//get pincount
			if( getPlatform().getPinCount() > 170 ){
			option.setDefaultSelection("176");
			option.setSelection("176");
			}
		}
		
		super.initializeOption(option);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The WRBC23 option is hidden when the device's pin information has no WR2# function; the
		// SDRAM option check follows.
		if (Constants.getPinInfoEntry(getProject()).getFun("WR2#") == null) {
			Constants.maskOptions(optionSource, "WRBC23");
		}
		maskExtBusOption(optionSource);
	}

	protected void maskExtBusOption(AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("usesdcs");
		// The SDRAM use option is masked on 100-pin devices, matching addChild, which creates no
		// SDRAM child for them.
		if(pinCount == 100) {
			option.setMasked(true);
		}
	}

	/**
	 * Pins used only by the SDRAM interface
	 */
	private String[] sdcsPins = {
			"CKE",
			"SDCS#",
			"RAS#",
			"CAS#",
			"WE#",
			"DQM0",
			"DQM1",
			"DQM2",
			"DQM3"
	};
	
	/**
	 * These pins exist only for a 32-bit data bus. DQM2 and DQM3 are also in sdcsPins, so each of
	 * the two checks can drop them.
	 */
	private String[] bus32bitPins = {
			"D16",
			"D17",
			"D18",
			"D19",
			"D20",
			"D21",
			"D22",
			"D23",
			"D24",
			"D25",
			"D26",
			"D27",
			"D28",
			"D29",
			"D30",
			"D31",
			"WR2#",
			"BC2#",
			"WR3#",
			"BC3#",
			"DQM2",
			"DQM3"
	};

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// With no WR0# function on the device, no bus pin binding is added. SDRAM-only pins are
		// dropped when SDCS# is absent, and 32-bit pins when WR2# is absent.
		if (Constants.getPinInfoEntry(getProject()).getFun("WR0#") == null)
			return;
		if (Constants.getPinInfoEntry(getProject()).getFun("SDCS#") == null) {
			if(Arrays.asList(sdcsPins).contains(binding.getId())) {
				return;
			}
		}
		
		if (Constants.getPinInfoEntry(getProject()).getFun("WR2#") == null) {
			if(Arrays.asList(bus32bitPins).contains(binding.getId())) {
				return;
			}
		}
		pinSource.addBinding(binding);
	}



}
