/*
 * Configures one TPU channel's options, tags, generated code and pin bindings, using the inherited
 * chanNo and is2Pin values. initializeOptionSource runs its steps in a fixed order:
 * initValidIOitems fills mapValidIOitems first, then renaming and masking walk that map, so a
 * two-pin channel only touches postfixes A and B. A pin counts as supported when the project's pin
 * info has a function named, for example, "TIOC"+postFix+chanNo, and unsupported pins get their
 * options masked. initializeTags stores tagSource, which updateTagValue writes through during
 * initializeCode, so tags must be set up before code. Code output is three templates (header,
 * body, user) taken from templateFolder.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx671;

import com.velrator.smc.swc.cg.rx.normalmode.rx671.ui.RX671NMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.NMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.AbstractIP3NM;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.TPUIOANoiseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.TPUIOCNoiseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RX671TPU extends AbstractIP3NM{
	protected AllocatableTagSource tagSource;
	protected Map<String, String[]> clkTagChans = new HashMap<String, String[]>();
	protected String templateFolder = "resource/template/RX671/";
	/**
	 * Maps each pin postfix to the item ids allowed in option "IO"+postfix; its key set also
	 * decides which postfixes get renamed and checked for pin support.
	 */
	protected Map<String, List<String>> mapValidIOitems = new HashMap<String, List<String>>();

	protected final static String INT_PRIORITY = "_TPU_PRIORITY_LEVEL";
	
	public String getId(){
		return getAllocator().getDisplay();
	}

	public String getName() {
		return getAllocator().getDisplay();
	}
	
	public String getType() {
		return "TPU";
	}

	protected String getBindingId(){
		return "com.velrator.smc.swc.cg.rx.normalmode.tpu.rx671";
	}

	protected AbstractCompositeSource initializeComposite() {
		return new RX671NMCompositeSource(this);
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		Constants.hideOption(optionSource, new String[]{"ADSM0","ADSM1","AdSrc0","AdSrc1"});
		
		Constants.maskOptions(optionSource, new String[]{"PrioInt1","PrioInt2"});
		
		optionSource.getAnyOption("NoiseA").setCondition(new TPUIOANoiseCondition());
		optionSource.getAnyOption("NoiseC").setCondition(new TPUIOCNoiseCondition());	
		
		// Must run first: the three calls after initCntClk read mapValidIOitems, and with an empty
		// map they would rename and mask nothing.
		initValidIOitems();
		initCntClk(optionSource);
		initOpItemName(optionSource);
		maskIOitems(optionSource);
		maskPinPackageDifference(optionSource);
	}
	
	/**
	 * String.replace changes every occurrence of orgStr and leaves the name unchanged if it is
	 * absent.
	 */
	protected void modifyOptName(Option option, String orgStr, String rplStr){
		option.setName(option.getName().replace(orgStr, rplStr));
	}
	
	protected void modifyItmName(Item item, String orgStr, String rplStr){
		item.setName(item.getName().replace(orgStr, rplStr));
	}
	
	protected void initCntClk(AllocatableOptionSource optionSource){
		Option countClock = optionSource.getAnyOption("CntClk");
		// Each entry lists the channels on which that count clock item stays selectable; for
		// example Div4096 lists only "3", so on channel "2" that item is masked.
		clkItemChans.put("Div1", new String[]{"0","1","2","3","4","5"});
		clkItemChans.put("Div4", new String[]{"0","1","2","3","4","5"});
		clkItemChans.put("Div16", new String[]{"0","1","2","3","4","5"});
		clkItemChans.put("Div64", new String[]{"0","1","2","3","4","5"});
		clkItemChans.put("Div256", new String[]{"1","3","5"});
		clkItemChans.put("Div1024", new String[]{"2","3","4"});
		clkItemChans.put("Div4096", new String[]{"3"});
		clkItemChans.put("ExtA", new String[]{"0","1","2","3","4","5"});		
		clkItemChans.put("ExtB", new String[]{"0","1","2"});		
		clkItemChans.put("ExtC", new String[]{"0","2","4","5"});		
		clkItemChans.put("ExtD", new String[]{"0","5"});	
		clkItemChans.put("CasTpu2", new String[]{"1"});
		clkItemChans.put("CasTpu5", new String[]{"4"});
		
		for( Item item: countClock.getAnyItems()){
			String itemId = item.getId();
			// Items with no entry in the map are masked on every channel.
			if(!clkItemChans.keySet().contains(itemId))
				item.setMasked(true);
			else{
				String[] chanList = clkItemChans.get(itemId);
				if(!Arrays.asList(chanList).contains(chanNo))
					item.setMasked(true);
			}
		}
		// Second pass masks an external clock item when the device has no TCLK function for it,
		// even if the channel is listed; with chanNo "0", ExtB is masked when "TCLKB" is missing.
		String[] postFixes = {"A","B","C","D"};
		for(String postFix :postFixes){
			if(!isSupportTCLKpin(postFix))
				countClock.getAnyItem("Ext" +postFix).setMasked(true);
		}
	}
	
	protected void initOpItemName(AllocatableOptionSource optionSource){
		Set<String> pinPostFix = mapValidIOitems.keySet();
		for(String postFix :pinPostFix ){
			initInItemsName(optionSource.getAnyOption("IO"+postFix), postFix);
			// Swaps channel and postfix in interrupt names: with chanNo "2" and postFix "A",
			// "TGIA2" becomes "TGI2A".
			modifyOptName(optionSource.getAnyOption("Tgi"+postFix.toLowerCase()), "TGI"+postFix+chanNo, "TGI"+chanNo+postFix);
			modifyOptName(optionSource.getAnyOption("MultiIntTgi" +postFix.toLowerCase()+"Enable"), "TGI"+postFix+chanNo, "TGI"+chanNo+postFix);
		}
		initClkItemsName(optionSource.getAnyOption("CntClk"));
		modifyOptName(optionSource.getAnyOption("TRGAN"), "MTU", "TPU");
		// Same swap for the overflow interrupt: with chanNo "1", "TCIV1" becomes "TCI1V".
		modifyOptName(optionSource.getAnyOption("Tciv"), "TCIV"+chanNo, "TCI"+chanNo+"V");
		modifyOptName(optionSource.getAnyOption("MultiIntTcivEnable"), "TCIV"+chanNo, "TCI"+chanNo+"V");
	}

	protected void initClkItemsName(Option option){
		for( Item item : option.getAnyItems()){
			if(item.getName().contains("MTCLK"))
				modifyItmName(item, "MTCLK", "TCLK");
		}
	}
	
	protected void initInItemsName(Option option, String postFix){
		for(Item item : option.getAnyItems()){
			String itemId = item.getId();
			modifyItmName(item, "MTU", "TPU");
			// With chanNo "1" and postFix "B", "MTIOC1A" in an item name becomes "TIOCB1".
			modifyItmName(item,"MTIOC"+chanNo+"A","TIOC"+postFix+chanNo);
			
			// Only InMTU1 on channel "3" gets U1 renamed to U4; every other case falls to the
			// paired-pin renaming below.
			if(itemId.equals("InMTU1")&&"3".equals(chanNo))
				modifyItmName(item,"U1","U4");
			else{
				// Capture items that name the paired pin: "B#n" becomes "A"+chanNo (for example
				// "A3"), and "D#n" becomes "C"+chanNo.
				if(itemId.equals("InAR")||itemId.equals("InAF")||itemId.equals("InAB"))
					modifyItmName(item,"B#n","A"+chanNo);
				else if( itemId.equals("InCR")||itemId.equals("InCF")||itemId.equals("InCB"))
						modifyItmName(item,"D#n","C"+chanNo);
			}
		}
	}
	
	protected void maskPinPackageDifference(AllocatableOptionSource optionSource){
		Set<String> pinPostFix = mapValidIOitems.keySet();
		int countNApin = 0;
		for(String postFix: pinPostFix){
			if(!isSupportTIOCpin(chanNo, postFix)){
				maskNApin(optionSource, postFix);
				countNApin++;
			}
		}
		// NoiseClock is masked only when every pin of the channel is unavailable: 2 missing pins
		// for a two-pin channel, 4 otherwise, matching the number of map keys.
		if((is2Pin&&countNApin==2)||(!is2Pin&&countNApin==4)){
			Constants.maskOptions(optionSource, new String[]{"NoiseClock"});
		}
	}
	
	protected void initValidIOitems(){
		mapValidIOitems.put("A", getValidIOAitems());
		mapValidIOitems.put("B", getValidIOBitems());
		// Two-pin channels get no C or D entry, so options IOC and IOD are never renamed or masked
		// by the later steps.
		if(!is2Pin){
			mapValidIOitems.put("C", getValidIOCitems());
			mapValidIOitems.put("D", getValidIODitems());
		}
	}
	
	protected void maskIOitems(AllocatableOptionSource optionSource){
		for(Map.Entry<String, List<String>> entry : mapValidIOitems.entrySet()){
			Option optIO = optionSource.getAnyOption("IO"+entry.getKey());
			for(Item item : optIO.getAnyItems()){
				// Any item whose id is not in the postfix's valid list is masked.
				if(! entry.getValue().contains(item.getId())){
					item.setMasked(true);
				}
			}
		}
	}
	
	protected boolean isSupportTIOCpin(String chanNo,String postFix) {
		if (Constants.getPinInfoEntry(getProject()).getFun("TIOC"+postFix+chanNo) != null) {
			return true;
		}
		return false;
	}
	
	protected boolean isSupportTCLKpin(String postFix) {
		if (Constants.getPinInfoEntry(getProject())
				.getFun("TCLK"+postFix) != null) {
			return true;
		}
		return false;
	}

	protected void maskNApin(AllocatableOptionSource optionSource, String postFix){
		// The null check lets an IO option lack some of these item ids without failing.
		String[] maskPinItems={"Out00","Out01","Out0t","Out10","Out11","Out1t","InR","InF","InB"};			
		for( String itemId : maskPinItems){
			Item item = optionSource.getAnyOption("IO"+postFix).getAnyItem(itemId);
			if(item != null)
				item.setMasked(true);
		}
		// A missing A pin also masks the IOB items that use pin A (InAR, InAF, InAB); a missing C
		// pin does the same for IOD.
		if("A".equals(postFix)) 
			Constants.maskItems(optionSource, "IOB","InAR","InAF","InAB");
		else if("C".equals(postFix))
			Constants.maskItems(optionSource, "IOD","InCR","InCF","InCB");	
		
		optionSource.getAnyOption("Noise"+postFix).setMasked(true);
		// Input on the Tgr option is masked only when the valid list holds nothing beyond
		// commonIOitems; B and D lists always carry extra capture items, so Tgrb and Tgrd keep it.
		if(mapValidIOitems.containsKey(postFix) && mapValidIOitems.get(postFix).size() == commonIOitems.length)
			Constants.maskItems(optionSource, "Tgr"+postFix.toLowerCase(),"Input");
	}
	
	protected List<String> getValidIOAitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		// Switching on a String throws NullPointerException if chanNo is null; channels not listed
		// add nothing beyond commonIOitems.
		switch(chanNo){
			case "0":
			case "3":
				validItems.add("InMTU1");
				break;
			case "1":
				validItems.add("InTINA1RA");
				break;
			case "4":
				validItems.add("InTINA4RA");		
				break;
			default:
				break;
		}
		return validItems;
	}
	
	protected List<String> getValidIOBitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		validItems.add("InAR");
		validItems.add("InAF");
		validItems.add("InAB");
		// Besides the paired-pin captures, channels "0" and "3" add InMTU1, and "1" and "4" add
		// their own TINB item.
		switch(chanNo){
			case "0":
			case "3":
				validItems.add("InMTU1");
				break;
			case "1":
				validItems.add("InTINB1RC");
				break;
			case "4":
				validItems.add("InTINB4RC");		
				break;
			default:
				break;
		}
		return validItems;
	}
	protected List<String> getValidIOCitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		// Only channels "0" and "3" add an item beyond commonIOitems, so on other channels a
		// missing C pin also masks Input on Tgrc.
		if("0".equals(chanNo)||"3".equals(chanNo))
			validItems.add("InMTU1");
		
		return validItems;
	}
	
	protected List<String> getValidIODitems(){
		List<String> validItems = new ArrayList<String>();
		validItems.addAll(Arrays.asList(commonIOitems));
		validItems.add("InCR");
		validItems.add("InCF");
		validItems.add("InCB");
		if("0".equals(chanNo)||"3".equals(chanNo))
			validItems.add("InMTU1"); 
		return validItems;
	}

	protected AllocatableTagSource initializeTags() {
		// Keeps the reference so that updateTagValue can modify these tags later.
		tagSource = super.initializeTags();
		
		// Adds one priority tag for each of the A–D and V interrupts, pairing each tag id with its
		// option id and the shared suffix.
		addPriTags(tagSource, "PRIOA", "PrioA", INT_PRIORITY);
		addPriTags(tagSource, "PRIOB", "PrioB", INT_PRIORITY);
		addPriTags(tagSource, "PRIOC", "PrioC", INT_PRIORITY);
		addPriTags(tagSource, "PRIOD", "PrioD", INT_PRIORITY);
		addPriTags(tagSource, "PRIOV", "PrioV", INT_PRIORITY);
		return tagSource;
	}

	protected void initializeCode(AllocatableCodeSource codeSource){
		String[] txtValueIds = {"TGRAValue", "TGRBValue","TGRCValue","TGRDValue"};
		// Each TGR value is set before the templates are attached.
		for(String valueId : txtValueIds)
			setRegValue(valueId);
		
		// Relies on tagSource from initializeTags; if it has not run, the field is still null
		// here.
		updateTagValue();
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(NMPlugin.getEntry(templateFolder+"tpu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(NMPlugin.getEntry(templateFolder+"tpu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(NMPlugin.getEntry(templateFolder+"tpu_user.c"));
		codeSource.addCode(code);
	}
	protected void updateTagValue(){
		// Div1024 is valid only on channels "2", "3" and "4" according to initCntClk; the final
		// else covers "4" and any other channel.
		TagBinding tag1024 = tagSource.getTag("CntClk_Div1024");
		
		if("2".equals(chanNo))
			tag1024.setValue("_07_TPU2_PCLK_1024");
		else if("3".equals(chanNo))
			tag1024.setValue("_05_TPU3_PCLK_1024");
		else
			tag1024.setValue("_06_TPU4_PCLK_1024");
		
		TagBinding tagClkC = tagSource.getTag("CntClk_ExtC");
		// ExtC is valid on channels "0", "2", "4" and "5"; channels "0" and "2" share one value,
		// and every other channel gets the second value.
		if("0".equals(chanNo)||"2".equals(chanNo)){
			tagClkC.setValue("_06_TPU_TCLKC");
		}else
			tagClkC.setValue("_05_TPU_TCLKC");
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
		// A binding whose function id is absent from the project's pin info is dropped, so no pin
		// is bound for a function the device lacks.
		if(Constants.getPinInfoEntry(getProject()).getFun(binding.getFunctionId()) == null)
			return;
		
		pinSource.addBinding(binding);
	}
}
