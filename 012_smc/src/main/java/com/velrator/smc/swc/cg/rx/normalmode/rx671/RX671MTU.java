/*
 * Configures one MTU channel for the RX671 normal-mode code generator. It masks count-clock items,
 * IO items, noise options and priority options that the channel or the device's pins do not
 * support, and it renames input items. It also filters tags, pin and sync bindings per channel and
 * emits header, body and user C files from the RX671 templates. initializeOptionSource fixes the
 * order: initValidIOitems fills mapValidIOitems before the renaming, IO masking and pin checks
 * read it. Channel numbers are compared as strings against chanNo, and several tables map an item
 * or tag id to the channels allowed to use it.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx671;

import com.velrator.smc.swc.cg.rx.normalmode.rx671.ui.RX671NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.AbstractIP3NM;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RX671MTU extends AbstractIP3NM 
{
	/**
	 * Holds the tag source returned by the inherited initializeTags after the seven priority tags
	 * are added.
	 */
	protected AllocatableTagSource tagSource;
	/**
	 * Tag id to allowed channels; tags not listed here apply to every channel.
	 */
	protected Map<String, String[]> clkTagChans = new HashMap<String, String[]>();
	/**
	 * Joined directly with file names in initializeCode, so it must end with a slash.
	 */
	protected String templateFolder = "resource/template/RX671/";
	/**
	 * Pin postfix to allowed IO item ids; C and D are present only when is2Pin is false, and
	 * maskPinPackageDifference counts its keys.
	 */
	protected Map<String, List<String>> mapValidIOitems = new HashMap<String, List<String>>();
	/**
	 * Suffix passed to every addPriTags call in initializeTags.
	 */
	protected static final String  INT_PRIORITY = "_MTU_PRIORITY_LEVEL";
	
	/**
	 * Id and name both come from the allocator's display text.
	 */
	@Override
	public String getId() {		
		return getAllocator().getDisplay();
	}

	@Override
	public String getName() {
		return getAllocator().getDisplay();
	}

	@Override
	public String getType() {
		return "MTU";
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.normalmode.mtu.rx671";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671NMCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The AD-related options are hidden, while the two extra interrupt priority options are
		// masked instead.
		Constants.hideOption(optionSource, "ADSM0","ADSM1","AdSrc0","AdSrc1");
		Constants.maskOptions(optionSource, "PrioInt1","PrioInt2");
		// Must run first, because the three calls after initCntClk read the map it fills.
		initValidIOitems();
		initCntClk(optionSource);
		initItemName(optionSource);
		maskIOitems(optionSource);
		maskPinPackageDifference(optionSource);
	}
	
	/**
	 * Every CntClk item is masked unless its id is in the table and the table lists this channel.
	 * ExtC stays on channel 2 but is masked on channel 1. A chanNo missing from every list, such
	 * as 5, ends with all CntClk items masked.
	 */
	protected void initCntClk(AllocatableOptionSource optionSource){
		Option countClock = optionSource.getAnyOption("CntClk");
		clkItemChans.put("Div1", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div2", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div4", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div8", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div16", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div32", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div64", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div256", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("Div1024", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("ExtA", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("ExtB", new String[] { "0","1","2","3","4","6","7","8" });
		clkItemChans.put("ExtC", new String[] { "0","2" });
		clkItemChans.put("ExtD", new String[] { "0" });
		clkItemChans.put("Pin1A", new String[] { "0" });
		clkItemChans.put("CasMtu2", new String[] { "1" });
	

		for (Item item : countClock.getAnyItems()) {
			String itemId = item.getId();
			if (!clkItemChans.keySet().contains(itemId)) {
				item.setMasked(true);
				continue;
			} 

			String[] chanList = clkItemChans.get(itemId);
			if (!Arrays.asList(chanList).contains(this.chanNo))
				item.setMasked(true);
		}
	}
	
	protected void initItemName(AllocatableOptionSource optionSource){
		// A is skipped, so the three input items of IOA keep their names.
		Set<String> pinPostFix = mapValidIOitems.keySet();
		for (String postFix : pinPostFix) {
			if (postFix.equals("A"))
				continue;
			initInItems(optionSource.getAnyOption("IO"+postFix), postFix);
		}
	}
	
	protected void maskPinPackageDifference(AllocatableOptionSource optionSource){
		Set<String> pinPostFix = mapValidIOitems.keySet();
		int countNApin = 0;
		for (String postFix : pinPostFix) {
			// Counts postfixes whose pin is missing; with four postfixes and none present,
			// countNApin reaches 4.
			if (!isSupportMTIOCpin(this.chanNo, postFix)){
				maskNApin(optionSource,postFix);
				countNApin++;
			}
		}
		// counting on MTIOC1A pin
		if (!isSupportMTIOCpin("1", "A"))
			Constants.maskItems(optionSource, "CntClk","Pin1A");
		// no MTIOC pin of this channel available
		if ((is2Pin && countNApin == 2) || (!is2Pin && countNApin == 4))
			Constants.maskOptions(optionSource, "NoiseClock");
	}
	
	protected void initValidIOitems(){
		// getValidIOCDitems is called twice, so C and D get separate list objects.
		mapValidIOitems.put("A", getValidIOAitems());
		mapValidIOitems.put("B", getValidIOBitems());
		if (is2Pin)
			return;
		mapValidIOitems.put("C", getValidIOCDitems());
		mapValidIOitems.put("D", getValidIOCDitems());
	}
	
	protected void maskIOitems(AllocatableOptionSource optionSource){
		// Within each IO option, any item not in that postfix's allowed list is masked.
		for (Map.Entry<String, List<String>> entry : mapValidIOitems.entrySet()) {
			Option optIO = optionSource.getAnyOption("IO"+entry.getKey());
			for (Item item : optIO.getAnyItems())
				if (!entry.getValue().contains(item.getId()))
					item.setMasked(true);
		}
	}
	
	protected boolean isSupportMTIOCpin(String chanNo, String postFix){
		// A pin counts as present only when the project's pin info has the function, for example
		// MTIOC3C for channel 3, postfix C.
		if (Constants.getPinInfoEntry(getProject()).getFun("MTIOC" + chanNo + postFix) != null)
			return true;
		return false;
	}
	
	/**
	 * Masks the nine pin-driven items and the postfix's noise option for a postfix whose pin is
	 * absent.
	 */
	protected void maskNApin(AllocatableOptionSource optionSource, String postFix){
		String[] maskPinItems = new String[]{"Out00", "Out01", "Out0t", "Out10", "Out11", "Out1t", "InR", "InF", "InB"};
		for (String itemId : maskPinItems)
			Constants.maskItems(optionSource,"IO"+ postFix,itemId);
		Constants.maskOptions(optionSource,"Noise" + postFix);
		if (mapValidIOitems.containsKey(postFix)){
			// Tgr Input is masked only when the channel adds no extra items for this postfix;
			// channel 1 adds InMTU0 to A, so its Tgra Input stays.
			if (mapValidIOitems.get(postFix).size() == commonIOitems.length)
				Constants.maskItems(optionSource, "Tgr" + postFix.toLowerCase(), "Input");
		}
	}
	
	protected void initInItems(Option option, String postFix){
		String[] initPinItems = new String[]{"InR", "InF", "InB"};
		for (String itemId : initPinItems) {
			Item item = option.getItem(itemId);
			// String.replace changes every capital A in the name, not only the first.
			item.setName(item.getName().replace("A", postFix));
		}
	}
	
	protected List<String> getValidIOAitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		// Channel 0 adds three items and channel 1 one; channels 3 and 4 add InDis and fall
		// through into the empty default.
		switch (this.chanNo){
		case "0":
			validItems.add("InDis");
			validItems.add("InMTU8");
			validItems.add("InMTU1");
			break;
		case "1":
			validItems.add("InMTU0");
			break;
		case "3":
		case "4":
			validItems.add("InDis");
		default:
		}
		return validItems;
	}
	
	protected List<String> getValidIOCDitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		// Only channel 0 adds an extra item, the same one for both C and D.
		if ("0".equals(this.chanNo))
			validItems.add("InMTU1");
		return validItems;
	}
	
	protected List<String> getValidIOBitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		// Channels 0 and 8 add InMTU1, channel 1 adds two items, and all other channels get only
		// the common items.
		switch (this.chanNo){
		case "0":
		case "8":
			validItems.add("InMTU1");
			break;
		case "1":
			validItems.add("InMINB1RC");
			validItems.add("InMTU8");
			break;
		default:
		}
		return validItems;
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		// The channel table is filled before the inherited tag setup runs; the seven priority tags
		// are then added, each bound to its Prio option with the same suffix.
		initClkTagChans();
		tagSource = super.initializeTags();
	
		addPriTags(tagSource, "PRIOA", "PrioA",INT_PRIORITY);
		addPriTags(tagSource, "PRIOB", "PrioB",INT_PRIORITY);
		addPriTags(tagSource, "PRIOC", "PrioC",INT_PRIORITY);
		addPriTags(tagSource, "PRIOD", "PrioD",INT_PRIORITY);
		addPriTags(tagSource, "PRIOE", "PrioE",INT_PRIORITY);
		addPriTags(tagSource, "PRIOF", "PrioF",INT_PRIORITY);
		addPriTags(tagSource, "PRIOV", "PrioV",INT_PRIORITY);
		return tagSource;
	}
	
	protected void initClkTagChans(){
		// For example, CntClk_Div256_06 applies only to channel 1 and CntClk_Div256_04 only to
		// channels 3, 4, 6, 7 and 8.
		clkTagChans.put("CntClk_Div256_06", new String[] { "1" });
		clkTagChans.put("CntClk_Div256_04", new String[] { "3","4","6","7","8" });
		clkTagChans.put("CntClk2_Div256", new String[] { "0","2" });
		clkTagChans.put("CntClk2_Div1024_05", new String[] { "0","8" });
		clkTagChans.put("CntClk2_Div1024_04", new String[] { "1" });
		clkTagChans.put("CntClk_Div1024_07", new String[] { "2" });
		clkTagChans.put("CntClk_Div1024_05", new String[] { "3","4","6","7" });
		clkTagChans.put("CntClk_ExtA_04", new String[] { "0","1","2" });
		clkTagChans.put("CntClk_ExtA_06", new String[] { "3","4","6","7","8" });
		clkTagChans.put("CntClk_ExtB_05", new String[] { "0","1","2" });
		clkTagChans.put("CntClk_ExtB_07", new String[] { "3","4","6","7","8" });
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String tagId = binding.getId();
		// A listed tag whose list omits this channel returns before the inherited handling, so it
		// never reaches the tag source.
		if (clkTagChans.keySet().contains(tagId)) {
			String[] chanList = clkTagChans.get(tagId);
			if (!Arrays.asList(chanList).contains(this.chanNo))
				return;
		}
		
		// Every #n in a TOER_ value becomes the channel number, such as 4 for channel 4.
		if (tagId.startsWith("TOER_"))
			binding.setValue(binding.getValue().replace("#n",this.chanNo));
		// For channels 3 and 6 these two substitutions run after the #n replacement, on the
		// already rewritten value.
		if("3".equals(this.chanNo) || "6".equals(this.chanNo)){
			if (tagId.equals("TOER_OEnB"))
				binding.setValue(binding.getValue().replace("_C4","_C1"));
			if (tagId.equals("TOER_OEnD"))
				binding.setValue(binding.getValue().replace("_E0","_C8"));
		}
		super.initializeTag(tagSource, binding);
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource){
		String[] txtValueIds = new String[]{"TGRAValue","TGRBValue","TGRCValue","TGRDValue","TGREValue","TGRFValue",
									        "CycAValue","CycAbValue","CycBValue","CycBbValue"};		        
		// set register value
		for (String valueId : txtValueIds)
			setRegValue(valueId);
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry(templateFolder+"mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry(templateFolder+"mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry(templateFolder+"mtu_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Bindings whose function the project's pin info lacks are dropped; the others are updated
		// for this channel before being added.
		if (Constants.getPinInfoEntry(getProject()).getFun(binding.getFunctionId())==null)
			return;
		Constants.updateMTIOCABinding(this.chanNo,binding);
		pinSource.addBinding(binding);
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		// This local chanNo comes from getChannel at Level0 and shadows the field within this
		// method.
		String chanNo = getChannel(ChannelLevel.Level0);
		String optId = synBinding.getId().replace("syn","");
		// Removing every "syn" from the id gives the option id; a sync-clear binding is skipped on
		// every channel except 6 and 7.
		if (!"6".equals(chanNo) && !"7".equals(chanNo) && Arrays.asList(optSynClr).contains(optId))
			return;
		super.initializeSyn(synSource, synBinding);
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Only the MTU_PCLK binding gets the pclka dependence key; every binding still goes to the
		// inherited handling.
		if (binding.getId().equals("MTU_PCLK"))
			binding.setDependenceKey("pclka");
		super.initializeInputBinding(dependenceSource,binding);
	}
}
