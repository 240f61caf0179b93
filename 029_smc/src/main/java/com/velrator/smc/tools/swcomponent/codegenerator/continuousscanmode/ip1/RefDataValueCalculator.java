/*
 * Validates the number typed into a comparison reference item and converts it to a register value,
 * bounding it by a range that follows the peer scan options. registerCalculateTriggers resolves
 * the peer options and collects each channel ID other than "-" from the group's AD information. It
 * subscribes to all of them, so a change to any of them recalculates this item. calculateInput
 * parses the text and calls setRange, which sets minRef and then maxRef through setMaxRef and
 * checkAddChanUse. It then records a format issue, an out-of-range issue or range information, and
 * calculateRegisterValue truncates the accepted input to a long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RefDataValueCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Maps each channel ID to its own option, in sorted ID order; filled by
	 * registerCalculateTriggers.
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	/**
	 * Maps the same channel IDs, keyed as ID plus "_Add", to their addition options, which
	 * checkAddChanUse looks up.
	 */
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();
	private List<ADinformation> adInfor;
	/**
	 * Channel IDs other than "-", in list order; a repeated ID collapses to one key once it goes
	 * into the maps.
	 */
	private List<String> adChan = new ArrayList<String>();//n channel
	
	
	/**
	 * Reference pair that shares this item's A or B suffix; the value of ref0's selection sets the
	 * lower bound for Cmp1A and Cmp1B.
	 */
	protected IOption ref0;
	protected IOption ref1;
	protected IOption optExtendmode;
	protected IOption optResolution;
	protected IOption optCountMode;
	protected IOption optValueCount;
	protected String optRef;
	protected IInputSocket inputADClock;
	
	/**
	 * Bounds are recomputed on each calculateInput and stay null until setRange first runs.
	 */
	protected Integer minRef;
	protected Integer maxRef;
	
	/**
	 * Channels whose addition state in checkAddChanUse does not depend on Extendmode.
	 */
	private String[] chAN07 = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};
	
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Peer options are looked up by fixed IDs; Extendmode may be absent, which is why it gets
		// a null check before it is registered.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optRef = getItem().getOption().getId();
		
		optExtendmode = source.getOption("Extendmode");
		optResolution = source.getOption("Resolution");
		optCountMode = source.getOption("Countmode");
		optValueCount = source.getOption("Valuecount");
		
		// Cmp0A and Cmp1A use the A pair, and any other ID, such as Cmp0B or Cmp1B, uses the B
		// pair.
		if(optRef.equals("Cmp0A") || optRef.equals("Cmp1A")){
			ref0 = source.getOption("Cmp0A");
			ref1 = source.getOption("Cmp1A");
		} else {
			ref0 = source.getOption("Cmp0B");
			ref1 = source.getOption("Cmp1B");
		}
		
		//refer to infor_st of ADchan 
		if(source.getAllocatable() instanceof AbstractCSM){
			AbstractCSM grpScan = (AbstractCSM)source.getAllocatable();//Infor_st object
			adInfor = grpScan.getS12ADinfor();
		}
		// A chanID of "-" marks an unassigned entry and is skipped.
		for(int i=0;i<adInfor.size();i++){//get n channel;
			String chanId = adInfor.get(i).getChanID();
			if(!"-".equals(chanId)){
				adChan.add(chanId);
			}
		}

		for(String ad:adChan){
			optionADchan.put(ad, source.getOption(ad));
			optionADchanAdd.put(ad+"_Add", source.getOption(ad+"_Add"));
		}
	
		// The references are registered through their selections, so a new ref0 value recalculates
		// the bound of the second reference.
		registerCalculateTrigger(ref0.getSelection());		
		registerCalculateTrigger(ref1.getSelection());
		if(optExtendmode!=null){
			registerCalculateTrigger(optExtendmode);
		}
		registerCalculateTrigger(optResolution);
		registerCalculateTrigger(optCountMode);
		registerCalculateTrigger(optValueCount);	
		for(Map.Entry<String, IOption> opt:optionADchan.entrySet()){
			registerCalculateTrigger(optionADchan.get(opt.getKey()));
		}
		for(Map.Entry<String, IOption> opt:optionADchanAdd.entrySet()){
			registerCalculateTrigger(optionADchanAdd.get(opt.getKey()));
		}		
	}
	
	protected void calculateActualInput() {
	}

	protected void calculateInput() {
		
		IItem item = getItem();
		//check the input
		int intInput;
		// Example: " 0x1F " is trimmed and decoded to 31, and "31" parses to 31, while "1F"
		// without a prefix fails parseInt.
		String stringInput = item.getInput().trim();
		try {
			// Hex input beyond the int range, such as "0xFFFFFFFF", is a format error.
			if (stringInput.startsWith("0x") || stringInput.startsWith("0X"))//HexaDecial input:Unsigned long. 
				intInput = Integer.decode(stringInput);
			else
				intInput = Integer.parseInt(stringInput);
		} catch (NumberFormatException e) {
			// On a format error no range is computed and no input is stored.
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		 // Bounds must be refreshed before the check below, because they depend on the current
		 // peer selections.
		 setRange();

		// Example: with 10bit resolution and no addition channel, maxRef is 0x3FF, so 1024 is
		// rejected and 1023 is stored.
		if (intInput < minRef || intInput > maxRef) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxRef.toString(), minRef.toString());
			setIssue(issue);
			return;
		}
		// An accepted value is stored, and the item still carries a RangeInformation issue that
		// shows the bounds.
		setInput(intInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxRef.toString(), minRef.toString());
		setIssue(issue);
	}

	protected void setRange() {
		minRef = 0;
		// For Cmp1A or Cmp1B the lower bound becomes ref0's current value when it parses to a
		// positive number: ref0 "0x100" gives minRef 256, while a value that fails to parse or is
		// not positive leaves minRef at 0.
		if(optRef.equals("Cmp1A")||optRef.equals("Cmp1B")){
			int intInputRef0;
			
			String ref0Input = ref0.getSelection().getInput().trim();
			try {
				if (ref0Input.startsWith("0x") || ref0Input.startsWith("0X"))//HexaDecial input:Unsigned long. 
					intInputRef0 = Integer.decode(ref0Input);
				else
					intInputRef0 = Integer.parseInt(ref0Input);
			} catch (NumberFormatException e) {
				intInputRef0 = 0;
			}
			if(intInputRef0>0){
				minRef = intInputRef0;
			}
		}
		setMaxRef();
	}
	
	protected void setMaxRef() {

		// checkAddChanUse is evaluated first and the Addition count mode is required as well; with
		// addition, 12bit gives 0xFFFF for 16times and otherwise 0x3FFF, 10bit gives 0xFFF, and
		// anything else gives 0x3FF.
		if ((checkAddChanUse())
				&& (optCountMode.isActive("Addition"))) {
			if (optResolution.isActive("12bit")) {
				if (optValueCount.isActive("16times")){
					maxRef = 0xFFFF;
				} else {
					maxRef = 0x3FFF;
				}
			}else if(optResolution.isActive("10bit")) {
				maxRef = 0xFFF;
			} else {
				maxRef = 0x3FF;
			}
		} else {
			// Without addition the bound is the plain resolution range: 12bit 0xFFF, 10bit 0x3FF,
			// anything else 0xFF.
			if(optResolution.isActive("12bit")) {
				maxRef = 0xFFF;
			} else if(optResolution.isActive("10bit")){
				maxRef = 0x3FF;
			} else {
				maxRef = 0xFF;
			}
		}

	}
	
	/**
	 * True when any channel has both its own option and its "_Add" option at Use; for channels
	 * outside ANx00-ANx07, that pair counts only when Extendmode is absent or Unuse. The loop does
	 * not stop at the first match.
	 */
	protected boolean checkAddChanUse(){
		boolean addChanUsed = false;
		for(Map.Entry<String, IOption> opt:optionADchan.entrySet()){
			if(isAN07(opt)){
				if(opt.getValue().isActive("Use")
					&&(optionADchanAdd.get(opt.getKey()+"_Add").isActive("Use"))){
					addChanUsed = true;
				}
			} else {//other channels also depend on Extendmode
				if(opt.getValue().isActive("Use")
						&&(optionADchanAdd.get(opt.getKey()+"_Add").isActive("Use"))){
					if(optExtendmode==null || optExtendmode.isActive("Unuse")){
						addChanUsed = true;
					}
				}
			} 
		}
		return addChanUsed;
	}
	/**
	 * Exact match of the entry key against chAN07: "ANx07" gives true and "ANx08" gives false.
	 */
	protected boolean isAN07(Map.Entry<String, IOption> opt){
		boolean isAN07 = false;
		for(String chan:chAN07){
			if(opt.getKey().equals(chan)){
				isAN07 = true;
				break;
			}
		}
		return isAN07;
	}
	protected void calculateRegisterValue() {
		// The long cast truncates toward zero; for values stored by calculateInput, which are
		// whole ints within bounds, it keeps the value unchanged.
		double doubleInput = getInput();
		long registerValue = (long)doubleInput;
		setRegisterValue(registerValue);
	}
	
}
