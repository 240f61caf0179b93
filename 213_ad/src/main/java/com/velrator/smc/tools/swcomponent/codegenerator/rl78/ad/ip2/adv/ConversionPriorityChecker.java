/*
 * Checks a conversion priority item of the advance A/D configuration against the other sources'
 * trigger and priority choices. attachTo records the item's option and its index among the five
 * priority options. It then adds one shared listener to the simultaneous mode, the four channel
 * enables and all five priority and trigger options, so any change reruns checkIssue. checkIssue
 * rebuilds a map from each trigger source to the priorities used with it and reports at most one
 * issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversionPriorityChecker extends AbstractItemIssueChecker{
	static final String DISABLED = "disabled";
	/**
	 * Maps a trigger id to its distinct priority ids and is rebuilt on each check. Disabled
	 * sources are stored under "disabled" with priority "disabled", so they never conflict with
	 * each other or with enabled ones.
	 */
	private HashMap<String, List<String>> mapTriggertoPriority = new HashMap<String, List<String>>();
	/**
	 * Index i of this array and of priorityOptIDs describes the same source: 0 to 3 are channels
	 * ADS0 to ADS3, and 4 is the simultaneous group, as in getEnableStatus.
	 */
	private String[] triggerOptIDs = {"ADS0TriggerSource", "ADS1TriggerSource", 
									  "ADS2TriggerSource", "ADS3TriggerSource",
									  "SHTriggerSource"};
	private String[] priorityOptIDs = {"ADS0Priority", "ADS1Priority",
									   "ADS2Priority", "ADS3Priority",
									   "SimultaneousPriority"};
	private IAllocatableOptionSource optionSource;
	//channel enable
	private IOption optADS0Enable; 
	private IOption optADS1Enable;
	private IOption optADS2Enable; 
	private IOption optADS3Enable;
	//SH mode
	private IOption optSHMode;
	//option of the item being checked
	private IOption curOption;
	//index of the current option in the priority option list
	private int curIndex;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker#attachTo(com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem)
	 */
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		curOption = item.getOption();
		optionSource =item.getOption().getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//mode change
		optSHMode = optionSource.getOption("SimultaneousMode");
		optSHMode.addSelectionListener(optSelectionListener );
		
		//items that might trigger the A/D source conversion: Enable 
		optADS0Enable = optionSource.getOption("ADS0Enable");
		optADS0Enable.addSelectionListener(optSelectionListener );
		optADS1Enable = optionSource.getOption("ADS1Enable");
		optADS1Enable.addSelectionListener(optSelectionListener );
		optADS2Enable = optionSource.getOption("ADS2Enable");
		optADS2Enable.addSelectionListener(optSelectionListener );
		optADS3Enable = optionSource.getOption("ADS3Enable");
		optADS3Enable.addSelectionListener(optSelectionListener );
					
		for(int index = 0; index< priorityOptIDs.length; index++){
			IOption optPriority = optionSource.getOption(priorityOptIDs[index]);
			IOption optTrigger = optionSource.getOption(triggerOptIDs[index]);
			optPriority.addSelectionListener(optSelectionListener );
			optTrigger.addSelectionListener(optSelectionListener );
			// If the item's option is none of the priority options, curIndex keeps its default 0
			// and the checks use channel 0.
			if(curOption.getId().equals(priorityOptIDs[index])){
				curIndex = index;
			}
		}
		// Checking once on attach makes the item's issue reflect the current configuration before
		// any change arrives.
		checkIssue();
	}
	
	//Condition 1: the same trigger is used with different priorities
	//Condition 2: SH has low priority while an ADSn has high priority
	private void checkIssue() {
		getCurrentSetting();
		// The same-trigger check takes precedence: when both conditions hold, only its message is
		// reported.
		if(checkSameTriggerIssue()){
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgSameTriggerNotSamePriority);
			setIssue(issue);
		    return;
		}
		if(checkSHLowADSHigh()){
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgSHLowADSnHighPriority);
			setIssue(issue);
			return;
		}
		//clear issue
		setIssue(null);
	}
	
	private void getCurrentSetting() {
		mapTriggertoPriority.clear();
		for(int index = 0; index< priorityOptIDs.length; index++){
			IOption optPriority = optionSource.getOption(priorityOptIDs[index]);
			IOption optTrigger = optionSource.getOption(triggerOptIDs[index]);
			// Priority and trigger are read only for enabled sources. For example, ADS0 and ADS2
			// both on trigger "T" with High and Low give "T" mapped to [High, Low], while disabled
			// sources only add "disabled" mapped to [disabled].
			String optPrioritySelection = getEnableStatus(index) ? optPriority.getSelection().getId() : DISABLED;
			String optTriggerSelection = getEnableStatus(index) ? optTrigger.getSelection().getId(): DISABLED;
			//new trigger
			if(!mapTriggertoPriority.containsKey(optTriggerSelection)){
				mapTriggertoPriority.put(optTriggerSelection, new ArrayList<String>());
				mapTriggertoPriority.get(optTriggerSelection).add(optPrioritySelection);
			}
			//new priority
			else if(!mapTriggertoPriority.get(optTriggerSelection).contains(optPrioritySelection)){
				mapTriggertoPriority.get(optTriggerSelection).add(optPrioritySelection);
			}
		}
	}

	//triggered by the same trigger but have different priorities
	private boolean checkSameTriggerIssue() {
		//current trigger selection
		String triggerSource = getEnableStatus(curIndex) ? 
				optionSource.getOption(triggerOptIDs[curIndex]).getSelection().getId(): DISABLED;
		//there are more than 1 type of priorities and it is not legal
		if(mapTriggertoPriority.get(triggerSource).size()>1){
			// The lookup above always finds an entry, because getCurrentSetting stored one for
			// every source using the same enable rule.
			return true;
		}
		return false;
	}
	
	private boolean checkSHLowADSHigh(){
		IOption optSHPriority = optionSource.getOption("SimultaneousPriority");
		// Index 4 is the simultaneous group, which counts as enabled when the mode is not
		// "Unused".
		String optSHPrioritySelection = getEnableStatus(4)? optSHPriority.getSelection().getId():DISABLED;
		//SH has low priority
		if(optSHPrioritySelection.equals("Low")){
			//if the changing option is SHnPriority, check if there is ADSnPriority as High
			if(curOption.getId().equals("SimultaneousPriority")){
				// When the simultaneous priority item itself is checked, any enabled channel set
				// to High is an error.
				return isADSnHighPriority();
			}
			//the change happens after Sh's priority is set to low
			return getEnableStatus(curIndex) && curOption.isActive("High");
		}
		// A High or disabled simultaneous priority never raises this issue.
		return false;
	}
	
	//check if any current ADSn is set to high priority
	private boolean isADSnHighPriority(){
		// Stopping one short of the length excludes the simultaneous priority itself.
		for(int index = 0; index< priorityOptIDs.length-1; index++){
			IOption adsPriority = optionSource.getOption(priorityOptIDs[index]);
			String adsPrioritySelection = getEnableStatus(index) ? adsPriority.getSelection().getId(): DISABLED;
			if(adsPrioritySelection.equals("High")){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Created while the checker is constructed, so it exists before attachTo registers it; every
	 * registered option shares it.
	 */
	private IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(final OptionSelectionEvent event) {
			checkIssue();
		}
	};
	
	private boolean getEnableStatus(int index){
		// Any index outside 0 to 4 counts as disabled.
		switch(index){
			case 0: return getChan0EnableStatus();
			case 1: return getChan1EnableStatus();
			case 2: return getChan2EnableStatus();
			case 3: return getChan3EnableStatus();
			case 4: return !optSHMode.isActive("Unused");
		}
		return false;
	}
	
	/**
	 * A channel taken into the simultaneous group is disabled whatever its enable option; channel
	 * 0 is taken by "TwoChan01" and "ThreeChan012" and otherwise follows ADS0Enable being
	 * "checked".
	 */
	private boolean getChan0EnableStatus(){
		String selectionSHMode =optSHMode.getSelection().getId();
		String selectionADSEn = optADS0Enable.getSelection().getId();
		if(selectionSHMode.equals("TwoChan01")||
			selectionSHMode.equals("ThreeChan012")){
			return false;
		}
		else {
			return selectionADSEn.equals("checked");
		}	
	}
	
	/**
	 * Channel 1 follows ADS1Enable only in "TwoChan23", "Unused" or any other mode not listed
	 * here.
	 */
	private boolean getChan1EnableStatus(){
		String selectionSHMode =optSHMode.getSelection().getId();
		String selectionADSEn = optADS1Enable.getSelection().getId();
		if(selectionSHMode.equals("TwoChan01")||
			selectionSHMode.equals("ThreeChan012")||
			selectionSHMode.equals("TwoChan12")||
			selectionSHMode.equals("ThreeChan123")){
			return false;
		}
		else {
			return selectionADSEn.equals("checked");
		}	
	}
	
	/**
	 * Channel 2 follows ADS2Enable only in "TwoChan01", "Unused" or any other mode not listed
	 * here.
	 */
	private boolean getChan2EnableStatus(){
		String selectionSHMode =optSHMode.getSelection().getId();
		String selectionADSEn = optADS2Enable.getSelection().getId();
		if(selectionSHMode.equals("TwoChan12")||
			selectionSHMode.equals("ThreeChan012")||
			selectionSHMode.equals("TwoChan23")||
			selectionSHMode.equals("ThreeChan123")){
			return false;
		}
		else {
			return selectionADSEn.equals("checked");
		}	
	}
	
	/**
	 * Channel 3 is disabled only by "TwoChan23" and "ThreeChan123".
	 */
	private boolean getChan3EnableStatus(){
		String selectionSHMode =optSHMode.getSelection().getId();
		String selectionADSEn = optADS3Enable.getSelection().getId();
		if(selectionSHMode.equals("TwoChan23")||
			selectionSHMode.equals("ThreeChan123")){
			return false;
		}
		else {
			return selectionADSEn.equals("checked");
		}	
	}
}
