/*
 * Validates a user-entered comparison reference value for one compare register of a single scan
 * mode unit and turns it into a register value. registerCalculateTriggers reads the peer options,
 * collects the unit's AD channels and subscribes to them, and it must run before calculateInput
 * because it fills every field that setRange reads. calculateInput parses the input and asks
 * setRange for bounds. The lower bound comes from the paired Cmp0 register. The upper bound
 * depends on whether addition mode is in use on an enabled AD channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public  class RefDataValueCalculator extends AbstractItemValueCalculator {
	
	/**
	 * ADchannel option  
	 */
	protected SortedMap<String, IOption> optionADchan = new TreeMap();
	/**
	 * Keys are the channel ids from adChan; the second map uses the same ids with "_Add" appended.
	 */
	protected SortedMap<String, IOption> optionADchanAdd = new TreeMap();
	
	/**
	 * Per-channel information for this unit's S12AD block; entries whose channelID is "-" are not
	 * used as channels.
	 */
	protected ArrayList<ADinformation> adInfor; 
	
	protected List<String> adChan = new ArrayList();
	
	/**
	 * ref0 option
	 */
	protected IOption ref0;
	
	/**
	 * ref1 option
	 */
	protected IOption ref1;
		
	protected IOption optDoubleMode;
	
	protected IOption optCountMode;
	
	protected IOption optValueCount;

	/**
	 * 选择的ref模块
	 */
	protected String optRef;
	
	/**
	 * input AD clock gen
	 */
	protected IInputSocket inputADClock;
	
	/**
	 * min Ref
	 */
	protected Integer minRef;
	/**
	 * max Ref
	 */
	protected Integer maxRef;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		// The item's own option id picks the register pair and tells setRange whether this is a
		// Cmp1 register.
		optRef = getItem().getOption().getId();
		optDoubleMode = source.getOption("DoubleTriggermode");
		optCountMode = source.getOption("Countmode");
		optValueCount = source.getOption("Valuecount");
		
		
		// Cmp0A or Cmp1A selects the A pair; any other id falls back to the B pair.
		if(optRef.equals("Cmp0A") || optRef.equals("Cmp1A")){
			ref0 = source.getOption("Cmp0A");
			ref1 = source.getOption("Cmp1A");
		}else{			
			ref0 = source.getOption("Cmp0B");
			ref1 = source.getOption("Cmp1B");			
		}
		
		if( source.getAllocatable() instanceof AbstractSSM){
			AbstractSSM tempSSM = (AbstractSSM)source.getAllocatable();
			// The lookup key joins "S12AD" with the Level0 channel, so channel "0" reads entry
			// "S12AD0".
			String chanNo = source.getAllocatable().getChannel(ChannelLevel.Level0);
			adInfor = tempSSM.getS12ADinfor().get("S12AD" + chanNo);
		}
		
		for (int i = 0; i < adInfor.size(); i++) {
			String chanId = adInfor.get(i).channelID;			
			if(!"-".equals(chanId)){
				adChan.add(chanId);
			}	
		}
		for (String ad : adChan) {
			optionADchan.put(ad, source.getOption(ad));
			optionADchanAdd.put(ad + "_Add", source.getOption(ad + "_Add"));
		}

		// ref0
		registerCalculateTrigger(ref0.getSelection());
		
		// ref1
		registerCalculateTrigger(ref1.getSelection());
		
		registerCalculateTrigger(optDoubleMode);
		
		registerCalculateTrigger(optCountMode);
		
		registerCalculateTrigger(optValueCount);
		
		// Each channel's option and its "_Add" option is a trigger, so toggling either one re-runs
		// the range check.
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			registerCalculateTrigger(optionADchan.get(opt.getKey()));
		}
		
		for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
			registerCalculateTrigger(optionADchanAdd.get(opt.getKey()));
		}
		
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		
		// A parse result of -1 means the text is not an integer; a format issue is set and the
		// stored input is left as it was.
		int intInput = IP2SSMConstants.parseIntegerValue(item.getInput());
		if(intInput == -1){
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		
		setRange();
		
		// The bounds are inclusive. Only an in-range value is stored, but both branches attach the
		// range to the issue, passing max before min.
		if(intInput >= minRef &&  intInput <= maxRef){
			setInput(intInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(maxRef.toString(), minRef.toString());
			setIssue(issue);
		}else{
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxRef.toString(), minRef.toString());
			setIssue(issue);
		}
	}
	
	/**
	 * For a Cmp1 register the minimum is the paired Cmp0 input, so Cmp1A with Cmp0A at 100 accepts
	 * 100 to maxRef. A Cmp0 register, or an unparseable or non-positive Cmp0 value, gives a
	 * minimum of 0.
	 */
	protected void setRange(){
		minRef = 0;
		int intInputRef0 = 0;
		if(optRef.equals("Cmp1A") || optRef.equals("Cmp1B")){
			intInputRef0 = IP2SSMConstants.parseIntegerValue(ref0.getSelection().getInput());
			if(intInputRef0 == -1){
				intInputRef0 = 0;
			}
			if(intInputRef0 > 0){
				minRef = intInputRef0;
			}
		}
		setMaxRef();
	}
	
	protected void setMaxRef(){
		// Addition counting on an add-enabled channel raises the maximum to 65535 with "16times"
		// or 16383 otherwise; in every other case it is 4095.
		if(checkAddChanUse() && optCountMode.isActive("Addition")){
			if(optValueCount.isActive("16times")){
				maxRef = 65535;
			}else{
				maxRef = 16383;
			}
		}else{
			maxRef = 4095;
		}
	}
	
	/**
	 * Returns true at the first channel whose option and "_Add" option are both "Use", provided
	 * double trigger mode is off or doubleChanAdduse accepts that channel.
	 */
	protected boolean checkAddChanUse(){
		boolean addChanUsed = false;
		for(Map.Entry<String, IOption> opt : optionADchan.entrySet()){
			if(opt.getValue().isActive("Use") 
			   && optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use")){
				if(optDoubleMode.isActive("Use")){
					addChanUsed = doubleChanAdduse(opt);
				}else{
					addChanUsed = true;
				}
			}
			if(addChanUsed){
				break;
			}
		}
		return addChanUsed;
	}
	
	/**
	 * In double trigger mode, channel ids containing "Temperature" or "Internal" never count as
	 * using addition.
	 */
	protected boolean doubleChanAdduse(Map.Entry<String, IOption> opt){
		boolean chanAdduse = false;
		if(opt.getKey().contains("Temperature") || opt.getKey().contains("Internal")){
			; //double mode not used chan add
		}else{
			chanAdduse = true;
		}

		return chanAdduse;
	}
	

	
	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		
		// The input was parsed as an integer, so the cast to long keeps its value.
		long registerValue = (long)doubleInput;
		
		setRegisterValue(registerValue);
	}
	
	/**
	 * No separate actual input is derived for this item.
	 */
	@Override
	protected void calculateActualInput() {
		// nop
	}
}
