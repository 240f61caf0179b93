/*
 * Re-checks, after any change to the A/D channel, S/H, reference or VDD settings, how the
 * temperature sensor and internal reference voltage inputs are placed, and sets at most one error
 * issue or clears it. attachTo registers a single listener on every watched option and on the VDD
 * socket, then runs a first check. Each check rebuilds two maps from the ADS channels, linking
 * inputs to trigger sources and trigger sources to inputs. It then runs the rule checks in a fixed
 * order, and only the first one that fails is reported.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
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

public class TEMPAndINREFChecker extends AbstractItemIssueChecker {

	/**
	 * Stands in for both the input and the trigger of a channel that is off, so all disabled
	 * channels share one key in mapTriggertoInput.
	 */
	static final String DISABLED = "disabled"; //$NON-NLS-1$
	/**
	 * Keys are only "temperatureSensor" and "internalReferenceVoltage"; each list holds the
	 * distinct triggers of the channels reading that input.
	 */
	private HashMap<String, List<String>> mapInputtoTrigger = new HashMap<String, List<String>>();
	/**
	 * Each trigger id, or DISABLED, maps to the distinct inputs of the channels using it.
	 */
	private HashMap<String, List<String>> mapTriggertoInput = new HashMap<String, List<String>>();
	
	/**
	 * Entry i here and in triggerOptIDs belong to the same channel, so both arrays must keep the
	 * same length and order.
	 */
	private String[] inputOptIDs = { "ADS0Input",
									"ADS1Input",
									"ADS2Input",
									"ADS3Input"
									};
	private String[] triggerOptIDs = { "ADS0TriggerSource", 
										"ADS1TriggerSource",
										"ADS2TriggerSource", 
										"ADS3TriggerSource" 
									};
									
	private IAllocatableOptionSource optionSource;
	private IOption optADS0Enable;
	private IOption optADS1Enable;
	private IOption optADS2Enable;
	private IOption optADS3Enable;
	private IOption optSHTrigger;
	private IOption optSHMode;
	private IOption optVrefPositive;
	private IInputSocket vddRange;

	/**
	 * One shared listener, so any watched selection change reruns the whole check.
	 */
	private IOptionSelectionListener optSelectionListener = (OptionSelectionEvent e) -> checkIssue();

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);

		// checkIssue and getCurrentSetting read optionSource, so attachTo has to run before any
		// check.
		optionSource = item.getOption().getPeers().getAllocatable()
						.getAdapter(IAllocatableOptionSource.class);

		optSHTrigger = optionSource.getOption("SHTriggerSource");
		optSHTrigger.addSelectionListener(optSelectionListener);
		
		optSHMode = optionSource.getOption("SimultaneousMode");
		optSHMode.addSelectionListener(optSelectionListener);
		
		optVrefPositive = optionSource.getOption("vrefPositive");
		optVrefPositive.addSelectionListener(optSelectionListener);
		
		optADS0Enable = optionSource.getOption("ADS0Enable");
		optADS0Enable.addSelectionListener(optSelectionListener);
		
		optADS1Enable = optionSource.getOption("ADS1Enable");
		optADS1Enable.addSelectionListener(optSelectionListener);
		
		optADS2Enable = optionSource.getOption("ADS2Enable");
		optADS2Enable.addSelectionListener(optSelectionListener);
		
		optADS3Enable = optionSource.getOption("ADS3Enable");
		optADS3Enable.addSelectionListener(optSelectionListener);
		
		vddRange = optionSource.getInputSocket("vddRange");
		
		// Both input events and value events of the VDD socket rerun the check.
		vddRange.addInputListener((InputSockectInputEvent e) -> checkIssue());

		vddRange.addValueListener((InputSockectValueEvent e) -> checkIssue());

		for (int i = 0; i < inputOptIDs.length; i++) {
			IOption optInput = optionSource.getOption(inputOptIDs[i]);
			IOption optTrigger = optionSource.getOption(triggerOptIDs[i]);
			optInput.addSelectionListener(optSelectionListener);
			optTrigger.addSelectionListener(optSelectionListener);
		}

		// Sets the issue from the state at attach time, before any change arrives.
		checkIssue();
	}

	private void checkIssue() {
		// Step1: Get current setting and store it in mapInputtoTrigger and mapTriggertoInput.
		
		// Step2 : Use the mapInputtoTrigger and mapTriggertoInput data to check whether error issue generated.
		
		getCurrentSetting();
		
		// The checks run in priority order, and the first true one wins. For example, with
		// vrefPositive on the internal reference and both special inputs selected, only the
		// reference message is set.
		if (checkVREFPositiveIssue()) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgTEMPPositiveVREF);
			super.setIssue(issue);
			return;
		}
		if (checkTEMPAndINREFIssue()) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgTEMPAndINREFVOLT);
			super.setIssue(issue);
			return;
		}		
		if (checkDifferentTriggerIssue()) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgTEMPDifferentTrigger);
			super.setIssue(issue);
			return;
		}
		if (checkSameTriggerWithOthersIssue()) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgTEMPSameTriggerADSn);
			super.setIssue(issue);
			return;
		}
		
		if(checkVDDRangeIssue()) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.errMsgVDD18);
			super.setIssue(issue);
			return;
		}
		
		// No rule failed, so any earlier issue is cleared.
		super.setIssue(null);
	}

	/**
	 * For example, with ADS0 on temperatureSensor and trigger trigA, ADS2 on temperatureSensor and
	 * trigB, and ADS1 and ADS3 off, the maps become temperatureSensor→[trigA, trigB],
	 * trigA→[temperatureSensor], trigB→[temperatureSensor] and DISABLED→[DISABLED].
	 */
	private void getCurrentSetting() {
		mapInputtoTrigger.clear();
		mapInputtoTrigger.put("temperatureSensor",new ArrayList<String>());
		mapInputtoTrigger.put("internalReferenceVoltage",new ArrayList<String>());
		
		mapTriggertoInput.clear();
		
		for (int i = 0; i < inputOptIDs.length; i++) {
			IOption optInput = optionSource.getOption(inputOptIDs[i]);
			IOption optTrigger = optionSource.getOption(triggerOptIDs[i]);
			String optInputSelection = getEnableStatus(i) ? optInput.getSelection().getId() : DISABLED;
			String optTriggerSelection = getEnableStatus(i) ? optTrigger.getSelection().getId() : DISABLED;
			
			// Only the two tracked inputs are recorded, and repeated triggers are skipped, so the
			// list size counts distinct triggers.
			if (mapInputtoTrigger.containsKey(optInputSelection) && !mapInputtoTrigger.get(optInputSelection).contains(optTriggerSelection)) {
				mapInputtoTrigger.get(optInputSelection).add(optTriggerSelection);
			}
			
			// Every channel, disabled ones included, is entered here.
			if (!mapTriggertoInput.containsKey(optTriggerSelection)) {
				mapTriggertoInput.put(optTriggerSelection, new ArrayList<String>());
				mapTriggertoInput.get(optTriggerSelection).add(optInputSelection);
			} else {
				if (!mapTriggertoInput.get(optTriggerSelection).contains(optInputSelection)) {
					mapTriggertoInput.get(optTriggerSelection).add(optInputSelection);
				}
			}
		}
	}

	private boolean checkVREFPositiveIssue() {
		// True whenever the positive reference is the internal reference voltage, whatever the
		// channels select.
		return optVrefPositive.isActive("internalReferenceVoltage");
	}
	
	/**
	 * Case1:  Both the temperature sensor and the internal reference voltage are selected as ADS channel inputs
	 * @return true if both are selected
	 */
	private boolean checkTEMPAndINREFIssue() {
		if (!mapInputtoTrigger.get("temperatureSensor").isEmpty() && !mapInputtoTrigger.get("internalReferenceVoltage").isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Case2:  If more than one ADS channel selects the temperature sensor or the internal reference voltage, their Trigger Sources cannot be different
	 * @return true if different trigger sources are used
	 */
	private boolean checkDifferentTriggerIssue() {
		
		// Two channels on the same input with the same trigger leave one entry, so a size above
		// one means their triggers differ.
		if (mapInputtoTrigger.get("temperatureSensor").size() > 1 || mapInputtoTrigger.get("internalReferenceVoltage").size() > 1) {
			return true;
		}
		
		return false;
	}

	/**
	 * Case3:  The trigger source of the temperature sensor or the internal reference voltage is shared with other inputs or with the S/H trigger
	 * @return true if the trigger source is shared
	 */
	private boolean checkSameTriggerWithOthersIssue() {

		// The S/H trigger only counts when the S/H mode is in use.
		String triggerSourceSH = optSHMode.isActive("Unused") ? DISABLED : optSHTrigger
				.getSelection().getId();
		
		if (!mapInputtoTrigger.get("temperatureSensor").isEmpty()) {
			// Case1 and Case2 have already failed by now, so only one of the two inputs is
			// selected and its list holds exactly one trigger.
			String triggerSource = mapInputtoTrigger.get("temperatureSensor").get(0);
			// A size above one means some other input uses the same trigger.
			if (mapTriggertoInput.get(triggerSource).size() > 1 || triggerSource.equals(triggerSourceSH)) {
				return true;
			}
		} else if (!mapInputtoTrigger.get("internalReferenceVoltage").isEmpty()) {
			String triggerSource = mapInputtoTrigger.get("internalReferenceVoltage").get(0);
			if (mapTriggertoInput.get(triggerSource).size() > 1 || triggerSource.equals(triggerSourceSH)) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * The VDD range 1.6~5.5 V is reported as an issue
	 * @return true if the VDD range is 1.6~5.5 V
	 */
	private boolean checkVDDRangeIssue() {
		// Reached only when every earlier rule passes, and it fires on VDD "1.6~5.5" even if
		// neither special input is selected.
		String vddRangeValue = (String)vddRange.getValue();
		if(vddRangeValue.equals("1.6~5.5"))
			return true;
		else
			return false;		
	}

	/**
	 * Any index outside 0 to 3 counts as disabled.
	 */
	private boolean getEnableStatus(int index) {
		switch (index) {
			case 0 :
				return getChan0EnableStatus();
			case 1 :
				return getChan1EnableStatus();
			case 2 :
				return getChan2EnableStatus();
			case 3 :
				return getChan3EnableStatus();
		}

		return false;
	}

	/**
	 * Channel 0 counts as off in "TwoChan01" and "ThreeChan012", which are treated as claiming it,
	 * whatever its enable box says.
	 */
	private boolean getChan0EnableStatus() {
		String selectionSHMode = optSHMode.getSelection().getId();
		String selectionADSEn = optADS0Enable.getSelection().getId();
		if (selectionSHMode.equals("TwoChan01") || selectionSHMode.equals("ThreeChan012")) {
			return false;
		}
		return selectionADSEn.equals("checked");
	}

	/**
	 * Channel 1 is claimed by four of the S/H modes.
	 */
	private boolean getChan1EnableStatus() {
		String selectionSHMode = optSHMode.getSelection().getId();
		String selectionADSEn = optADS1Enable.getSelection().getId();
		if (selectionSHMode.equals("TwoChan01") || selectionSHMode.equals("ThreeChan012") || selectionSHMode.equals("TwoChan12")
				|| selectionSHMode.equals("ThreeChan123")) {
			return false;
		}
		return selectionADSEn.equals("checked");
	}

	/**
	 * Channel 2 is claimed by "TwoChan12", "ThreeChan012", "TwoChan23" and "ThreeChan123".
	 */
	private boolean getChan2EnableStatus() {
		String selectionSHMode = optSHMode.getSelection().getId();
		String selectionADSEn = optADS2Enable.getSelection().getId();
		if (selectionSHMode.equals("TwoChan12") || selectionSHMode.equals("ThreeChan012") || selectionSHMode.equals("TwoChan23")
				|| selectionSHMode.equals("ThreeChan123")) {
			return false;
		}
		return selectionADSEn.equals("checked");
	}

	/**
	 * Channel 3 is claimed only by "TwoChan23" and "ThreeChan123".
	 */
	private boolean getChan3EnableStatus() {
		String selectionSHMode = optSHMode.getSelection().getId();
		String selectionADSEn = optADS3Enable.getSelection().getId();
		if (selectionSHMode.equals("TwoChan23") || selectionSHMode.equals("ThreeChan123")) {
			return false;
		}
		return selectionADSEn.equals("checked");
	}
}
