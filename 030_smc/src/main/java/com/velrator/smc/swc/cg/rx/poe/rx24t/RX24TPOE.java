/*
 * Configures the POE code generator for one device family. It reads the target's pin count and RAM
 * size from the platform, classifies the device as chipA or chipB, and uses those two facts to
 * rename, mask and condition options and tags. initialize sets pinCount, ram, the pin tag table
 * and chipVersion, which the option, tag and code hooks later read. Pin enable tag values come
 * from matching each entry of the XML-derived pin table against the pins actually allocated, and a
 * suffix on the tag key marks MTU/GPT tags with no matching pin. initializeCode then registers
 * header, body and user source templates in that order.
 */
package com.velrator.smc.swc.cg.rx.poe.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.poe.ip4.AbstractPOEIP4;
import com.velrator.smc.swc.cg.rx.poe.rx24t.ui.RX24TPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.GetPinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.PinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigCBodyCode2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.Map;

/**
 * setTagCondID and setTagCondOpt are read by the same index, so entry i of one pairs with entry i
 * of the other, e.g. "MTU4ACZEdisable" with "cbEnableMTIOC4AC". poeControlPinsTagCond is indexed
 * by positions in the inherited poeControlPinsTagID, so it needs at least as many entries as that
 * array. From the MTIOC3BD entry on, each enable box appears twice, so two adjacent positions get
 * the same condition.
 */
@SuppressWarnings("restriction")
public class RX24TPOE extends AbstractPOEIP4{
	
	/** Options masked on chipA devices. */
	protected String[] chipAMaskOpts = {"cbInterruptGpt012", 
			"activelevelGPT012", "cbsoftgpt012", "cb3poe0", 
			"cb3poe4", "cb3poe8", "cb3poe10", "cb3poe12", 
			"cbgpt012cmpc0", "cbgpt012cmpc1", "cbgpt012cmpc2", 
			"cbgpt012cmpc3", "cbEnableGTIOC0AB", "cbEnableGTIOC1AB",
			"cbEnableGTIOC2AB", "cbEnableGTIOC3AB", "gTIOC0AActiveLevel",
			"gTIOC0BActiveLevel", "gTIOC1AActiveLevel", "gTIOC1BActiveLevel", 
			"gTIOC2AActiveLevel", "gTIOC2BActiveLevel", "ioGTIOC0A", "ioGTIOC0B", 
			"ioGTIOC1A", "ioGTIOC1B", "ioGTIOC2A", "ioGTIOC2B", "ioGTIOC3A", 
			"ioGTIOC3B", "cbgpt012cmpc0", "cbgpt012cmpc1", "cbgpt012cmpc2",
			"cbgpt012cmpc3", "cbgpt012cmpc4", "cbgpt012cmpc5"};
	
	/** Options masked on 64-pin devices. */
	protected String[] pin64MaskOpts = {"cb0poe11", "cbmtu9poe11",  
			"cb1poe11", "cb2poe11", "cbpoe11", "poe11mode", 
			"cbEnableMTIOC0D", "cbEnableMTIOC9B"};
	
	/** The MTU3/MTU4 tag IDs that get a condition on chipA. */
	protected String[] setTagCondID = {"MTU3BDZEdisable", 
			"MTU4ACZEdisable", "MTU4BDZEdisable", 
			"activelevelMTU34_disable", "cbInterruptMtu34_disable"};
	
	/** The options used as condition for the tags in setTagCondID, same order. */
	protected String[] setTagCondOpt = {"cbEnableMTIOC3BD", 
			"cbEnableMTIOC4AC", "cbEnableMTIOC4BD", 
			"activelevelMTU34", "cbInterruptMtu34"};

	/** The options used as condition for the POE control pin tags. */
	protected String[] poeControlPinsTagCond = {"cbEnableMTIOC0A", 
			"cbEnableMTIOC0B", "cbEnableMTIOC0C", "cbEnableMTIOC0D",
			"cbEnableMTIOC9A", "cbEnableMTIOC9B", "cbEnableMTIOC9C", "cbEnableMTIOC9D",
			"cbEnableMTIOC3BD", "cbEnableMTIOC3BD", "cbEnableMTIOC4AC", "cbEnableMTIOC4AC", 
			"cbEnableMTIOC4BD", "cbEnableMTIOC4BD", "cbEnableMTIOC6BD", "cbEnableMTIOC6BD",
			"cbEnableMTIOC7Ax", "cbEnableMTIOC7Ax", "cbEnableMTIOC7Bx", "cbEnableMTIOC7Bx",
			"cbEnableGTIOC0AB", "cbEnableGTIOC0AB", "cbEnableGTIOC1AB", "cbEnableGTIOC1AB",
			"cbEnableGTIOC2AB", "cbEnableGTIOC2AB", "cbEnableGTIOC3AB", "cbEnableGTIOC3AB"};
	
	/**
	 * Supplies the settings UI composite, built around this instance.
	 */
	@Override
    protected AbstractCompositeSource initializeComposite(){
		return new RX24TPOECompositeSource(this);
	}
	
    /**
     * Initialize source.
     *
     * @param parent the parent
     * @param allocator the allocator
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator){
		// Runs before the platform lookups below, which go through getAllocator().
		super.initialize(parent, allocator);
		
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		
		// PinCount is kept as a string, and later tests compare it with "64" exactly, so a value
		// such as "064" would not count as a 64-pin device.
		pinCount = platform.getProperty("PinCount");
		ram = platform.getRamSize();
		deviceGroup = platform.getGroup();
		
		pinTagInforPath = "resource/pinTagInfo/RX24T/pinTag.xml";
		getPinTags = new GetPinTagInfo(pinTagInforPath);
		
		// The table maps tag IDs to lists of pin entries; setPOEEnableTags walks it when code is
		// initialized.
		pinTagInfor = getPinTags.getPinTagInfo();
		
		// Must follow the ram assignment above, since the version is derived from it.
		chipVsersion();
	}
	
	/**
     * Set the chip version to the ChipVersion tag.
     */
	protected void updateChipTypeTag(TagBinding binding) {
		// Matching ignores case, so an ID of "chipversion" is also updated.
		if("ChipVersion".equalsIgnoreCase(binding.getId())){
			binding.setValue(chipVersion);
		}
	}
	
	/**
     * Initialize option source.
     * 
     * @param optionSource the option source
     */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs for every device and before masking, so GPT names are filled in even on options
		// that chipA then hides.
		setGPTActLvlName(optionSource);
		if("chipA".equalsIgnoreCase(chipVersion)){
			setActLvlOptionsCon(optionSource);
			maskChipAOptions(optionSource);
		}
		// A chipA device with 64 pins gets both mask lists applied.
		if("64".equals(pinCount)){
			mask64pinOptions(optionSource);
		}

	}
	
	/**
	 * Every option looked up here is used without a null check, so each one must exist.
	 * Each B/D or A/C pair shares one condition, which needs the interrupt, the active-level box
	 * and that pair's enable box all checked.
	 */
	protected void setActLvlOptionsCon(AllocatableOptionSource optionSource){
		Option mtu3bActLvl = optionSource.getOption("mTIOC3BActiveLevel");
		Option mtu3dActLvl = optionSource.getOption("mTIOC3DActiveLevel");
		// The MTU3/MTU4 pairs depend on the MTU34 interrupt and active-level boxes, while the
		// MTU6/MTU7 pairs below depend on the MTU67 ones; both options of a pair get the same
		// AndCondition instance.
		AndCondition condMtu3ac = new AndCondition("cbInterruptMtu34", "check", "activelevelMTU34", "check", "cbEnableMTIOC3BD", "check");
		mtu3bActLvl.setCondition(condMtu3ac);
		mtu3dActLvl.setCondition(condMtu3ac);
		Option mtu4aActLvl = optionSource.getOption("mTIOC4AActiveLevel");
		Option mtu4cActLvl = optionSource.getOption("mTIOC4CActiveLevel");
		AndCondition condMtu4ac = new AndCondition("cbInterruptMtu34", "check", "activelevelMTU34", "check", "cbEnableMTIOC4AC", "check");
		mtu4aActLvl.setCondition(condMtu4ac);
		mtu4cActLvl.setCondition(condMtu4ac);
		Option mtu4bActLvl = optionSource.getOption("mTIOC4BActiveLevel");   
		Option mtu4dActLvl = optionSource.getOption("mTIOC4DActiveLevel");
		AndCondition condMtu4bd = new AndCondition("cbInterruptMtu34", "check", "activelevelMTU34", "check", "cbEnableMTIOC4BD", "check");
		mtu4bActLvl.setCondition(condMtu4bd);
		mtu4dActLvl.setCondition(condMtu4bd);
		Option mtu6bActLvl = optionSource.getOption("mTIOC6BActiveLevel");
		Option mtu6dActLvl = optionSource.getOption("mTIOC6DActiveLevel");
		AndCondition condMtu6bd = new AndCondition("cbInterruptMtu67", "check", "activelevelMTU67", "check", "cbEnableMTIOC6BD", "check");
		mtu6bActLvl.setCondition(condMtu6bd);
		mtu6dActLvl.setCondition(condMtu6bd);
		Option mtu7aActLvl = optionSource.getOption("mTIOC7AActiveLevel");
		Option mtu7cActLvl = optionSource.getOption("mTIOC7CActiveLevel");
		AndCondition condMtu7ac = new AndCondition("cbInterruptMtu67", "check", "activelevelMTU67", "check", "cbEnableMTIOC7Ax", "check");
		mtu7aActLvl.setCondition(condMtu7ac);
		mtu7cActLvl.setCondition(condMtu7ac);
		Option mtu7bActLvl = optionSource.getOption("mTIOC7BActiveLevel");
		Option mtu7dActLvl = optionSource.getOption("mTIOC7DActiveLevel");
		AndCondition condMtu7bd = new AndCondition("cbInterruptMtu67", "check", "activelevelMTU67", "check", "cbEnableMTIOC7Bx", "check");
		mtu7bActLvl.setCondition(condMtu7bd);
		mtu7dActLvl.setCondition(condMtu7bd);
		
	}

	/**
	 * chipA mask some options
	 * @param optionSource
	 */
	protected void maskChipAOptions(AllocatableOptionSource optionSource) {
		// Names with no option in the source are skipped, and a name listed twice just masks the
		// same option again.
		for(String opt : chipAMaskOpts){
			if(optionSource.getOption(opt) != null){
				optionSource.getOption(opt).setMasked(true);
			}
		}
	}
	
	protected void mask64pinOptions(AllocatableOptionSource optionSource) {
		// Same lookup-then-mask rule as for chipA: absent options are ignored.
		for(String opt : pin64MaskOpts){
			if(optionSource.getOption(opt) != null){
				optionSource.getOption(opt).setMasked(true);
			}
		}
	}
	
	protected void chipVsersion(){
		// Example: a ram of 16 gives chipA, while 32 or more gives chipB.
		if(ram<32){
			chipVersion = "chipA";
		}else{
			chipVersion = "chipB";
		}
	}
	
	/**
	 * Put the GPT pin names into the active level option names.
	 * @param optionSource
	 */
	protected void setGPTActLvlName(AllocatableOptionSource optionSource){
		// Any "xxx" in each GPT active-level option name is replaced with that channel's port
		// name, e.g. the gTIOC0A option gets "P71".
		IOption option = optionSource.getOption("gTIOC0AActiveLevel");
		setName(option, "P71");
		option = optionSource.getOption("gTIOC0BActiveLevel");
		setName(option, "P74");
		option = optionSource.getOption("gTIOC1AActiveLevel");
		setName(option, "P72");
		option = optionSource.getOption("gTIOC1BActiveLevel");
		setName(option, "P75");
		option = optionSource.getOption("gTIOC2AActiveLevel");
		setName(option, "P73");
		option = optionSource.getOption("gTIOC2BActiveLevel");
		setName(option, "P76");
		// poe12mode items are relabelled by swapping every "POE11#" for "POE12#"; if the option is
		// absent nothing happens.
		option = optionSource.getOption("poe12mode");
		if(option != null){
			for(IItem item :option.getItems()){
				item.setName(item.getName().replace("POE11#", "POE12#"));
			}
		}
	}

	/**
	 * @param option
	 * @param replace
	 */
	protected void setName(IOption option, String replace) {
		if(option != null){
			// String.replace changes every occurrence, and a name without "xxx" is left unchanged;
			// a null option is ignored.
			option.setName(option.getName().replace("xxx", replace));
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// The chip tag and chipA conditions are set on every binding, even one that is cut for
		// 64-pin devices just below.
		updateChipTypeTag(binding);
		setChipATagCond(binding);
		// A 64-pin PIE5 binding skips only the base initialization.
		if(!cut64pinTag(binding)){
			super.initializeTag(tagSource, binding);
		}
	}

	/**
	 * @param binding
	 */
	protected void setChipATagCond(TagBinding binding) {
		if("chipA".equalsIgnoreCase(chipVersion)){
	         for(int i=0; i<setTagCondID.length; i++){
	        	 // Only the first matching ID is used; e.g. "MTU4ACZEdisable" at index 1 becomes
	        	 // active only while "cbEnableMTIOC4AC" is unchecked.
	        	 if(binding.getId().equalsIgnoreCase(setTagCondID[i])){
	        		 OptionRefCondition cond =new OptionRefCondition(setTagCondOpt[i], "uncheck");
	        		 binding.setCondition(cond);
	        		 break;
	        	 }
	         }
	        // Runs whether or not the lookup above matched, so a binding whose ID is also a POE
	        // control pin ID ends up with the checked condition instead.
	        setSELTagCond(binding);
		}
	}
	
	protected boolean cut64pinTag(TagBinding binding){
		// Tests the binding key, not its ID.
		if("64".equals(pinCount) && "PIE5".equals(binding.getKey())){
			return true;
		}
		return false;
	}

	
	protected void setSELTagCond(TagBinding binding) {
		for(int i=0; i<poeControlPinsTagID.length; i++){
       	 // Index i pairs poeControlPinsTagID with poeControlPinsTagCond, making the tag depend on
       	 // that enable box being checked.
       	 if(binding.getId().equalsIgnoreCase(poeControlPinsTagID[i])){
       		 OptionRefCondition cond =new OptionRefCondition(poeControlPinsTagCond[i], "check");
       		 binding.setCondition(cond);
       		 break;
       	 }
        }
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// poeTags must be set before the two calls below, which read tags from it.
		poeTags = getAdapter(IAllocatableTagSource.class);
		setPOECtrlPinTag();
		setPOEEnableTags();
		
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		// Copies the OEI1 priority option into its tag through setPrtyTag.
		setPrtyTag(optionSource.getOption("oei1Priority"), poeTags.getTag("OEI1_INTPriority"));
		// The header, body and user templates are added in this order, each bound to this
		// component.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX24T/poe.h"));
		codeSource.addCode(code);
		
		code = new POEConfigCBodyCode2(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX24T/poe.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX24T/poe_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		if("64".equals(pinCount)){
			// On 64-pin devices the POE11 flag-clear tag is forced off; getTag's result is used
			// directly, so the tag must exist.
			tagSource.getTag("POE11Fclear").setCondition(new FalseCondition());
		}
	}

	/**
	 * Set the pin enable tags from the pin tag information.
	 */
	protected void setPOEEnableTags(){
		// Each map key is a tag ID. The tag is reset to its no-pin value before its pin list is
		// checked, so it keeps that value when no pin matches.
		for(Map.Entry<String, List<PinTagInfo>> pinTag : pinTagInfor.entrySet()){
			TagBinding tag = (TagBinding)poeTags.getTag(pinTag.getKey());
			setEmptyTagValue(tag);
			checkPinTag(pinTag, tag);
		}
	}

	@Override
	protected void setEmptyTagValue(TagBinding tag){
		// A null tag is left alone.
		if(tag != null){
			if(tag.getId().contains("MTU0")){
				tag.setValue("_00_POE_NOPIN_SET");
			}else{
				tag.setValue("_0000_POE_NOPIN_SET");
			}
		}
	}

	@Override
	protected void checkPinTag(Map.Entry<String, List<PinTagInfo>> pinTag, TagBinding tag){
		// Entries are tried in list order and the first match ends the loop. Every earlier
		// non-matching entry still passes through setMTUGPTtagKey with false, so the key ends with
		// falseKey unless some entry matched.
		for(PinTagInfo pin : pinTag.getValue()){
			if(hasPintag(pin, tag)){
				break;
			}
		}
	}

	/**
	 * Set the tag value if the pin (or both pins of a "A/B" pair) is allocated.
	 * @param pin
	 * @param tag
	 * @return true if the tag value was set
	 */
	protected boolean hasPintag(PinTagInfo pin, TagBinding tag){
		boolean enabled = false;
		// A "/" in the pin number marks a pair. For example, pin name "A/B" with number "10/11"
		// needs A allocated on 10 and B on 11, compared ignoring case; if either pin is
		// unallocated (null), the whole pair fails.
		if(pin.getPinNo().contains("/")){
			String allocatedPinA = getAllocatedPinNum(pin.getPinName().split("/")[0]);
			String pinAPort = pin.getPinNo().split("/")[0];
			String allocatedPinB = getAllocatedPinNum(pin.getPinName().split("/")[1]);
			String pinBPort = pin.getPinNo().split("/")[1];
			if(allocatedPinA != null && allocatedPinB != null && allocatedPinA.equalsIgnoreCase(pinAPort)
					&& allocatedPinB.equalsIgnoreCase(pinBPort)){
				tag.setValue(pin.getTagValue());
				enabled = true;
			}
		}else{
			String allocatedPin = getAllocatedPinNum(pin.getPinName());
			String pinPort = pin.getPinNo();
			if(allocatedPin != null && allocatedPin.equalsIgnoreCase(pinPort)){
				tag.setValue(pin.getTagValue());
				enabled = true;
			}
		}
		// Called on both outcomes, so the key always reflects this check.
		setMTUGPTtagKey(enabled, tag);
		return enabled;
	}

	/**
	 * Add or remove the false key suffix on MTU/GPT tags.
	 * @param enabled
	 * @param tag
	 */
	protected void setMTUGPTtagKey(boolean enabled, TagBinding tag){
		// Only IDs containing "_MTU" or "_GPT" are touched. On success every falseKey is stripped;
		// on failure it is appended only if absent, so repeated misses leave a single copy.
		if(tag != null && (tag.getId().contains("_MTU") || tag.getId().contains("_GPT"))){
			if(enabled){
				tag.setKey(tag.getKey().replace(falseKey, ""));
			}else if(!tag.getKey().contains(falseKey)){
				tag.setKey(tag.getKey() + falseKey);
			}
		}
	}

	protected String getBindingId(){
		// Equals this class's package name.
		return "com.velrator.smc.swc.cg.rx.poe.rx24t";
	}
}
