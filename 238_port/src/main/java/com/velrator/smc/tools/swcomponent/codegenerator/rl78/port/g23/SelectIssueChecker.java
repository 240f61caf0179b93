/*
 * Reports pins P16, P17, P50 and P51 whose OutputCurrentSet disagrees with the selection of a
 * related option. attachTo walks from the item's allocatable up two parents to reach the PORT1 and
 * PORT5 units, and records three things for each pin: its UseStatus OutputCurrent item, its
 * UseStatus option, and its unit's PortnEnable option. It then registers listeners on all of these
 * and on the related option, so any selection change reruns checkIssue. checkIssue either sets an
 * InvalidSelectionIssue naming the conflicting pins or clears the issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The issue checker used for output current setting consistency between ports
 *
 */

public class SelectIssueChecker extends AbstractItemIssueChecker {
	/**
	 * The insertion order (P16, P17, P50, P51) fixes the order in which pins appear in the
	 * message. The other two maps are only looked up by the same key.
	 */
	private Map<IOption, IItem> outputCurrentEnableMap = new LinkedHashMap<IOption, IItem>();
	private Map<IOption, IOption> inOutControlMap = new HashMap<IOption, IOption>();
	private Map<IOption, IOption> portUnitControlMap = new HashMap<IOption, IOption>();
	/**
	 * The option whose selected item id every tracked pin must also have active.
	 */
	private IOption relateOption;

	public SelectIssueChecker(IOption option) {
		relateOption = option;
	}
	/**
	 * Attach to a item.
	 * 
	 * @param item
	 *            the item
	 */
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		// The allocatable tree must contain PORT1_Check, PORT1_Chan, PORT5_Check and PORT5_Chan
		// two levels above, along with each named pin.
		IOption option = item.getOption();

		/* P16 */
		IAllocatableOptionSource portUnitOption = option.getPeers().getAllocatable()
				.getParent().getParent().getChild("PORT1_Check").getAdapter(
						IAllocatableOptionSource.class);
		Allocatable portChannel = option.getPeers().getAllocatable().getParent().getParent()
				.getChild("PORT1_Chan");
		IAllocatableOptionSource options = portChannel.getChild("P16").getAdapter(
				IAllocatableOptionSource.class);
		outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
		inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
		portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
		
		/* P17 */
		options = portChannel.getChild("P17").getAdapter(
				IAllocatableOptionSource.class);
		outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
		inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
		portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
		
		/* P50 */
		portUnitOption = option.getPeers().getAllocatable()
				.getParent().getParent().getChild("PORT5_Check").getAdapter(
						IAllocatableOptionSource.class);
		portChannel = option.getPeers().getAllocatable().getParent().getParent()
				.getChild("PORT5_Chan");
		options = portChannel.getChild("P50").getAdapter(
				IAllocatableOptionSource.class);
		outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
		inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
		portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
		/* P51 */
		options = portChannel.getChild("P51").getAdapter(
				IAllocatableOptionSource.class);
		outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
		inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
		portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));

		// re-check when any related option selection changes
		for (IOption opt : outputCurrentEnableMap.keySet()) {
			// Each attachTo call adds its own listeners. Because the maps are keyed by option,
			// repeated attaches overwrite the same entries.
			opt.addSelectionListener(event -> checkIssue());
		}
		for (IOption opt : inOutControlMap.values()) {
			opt.addSelectionListener(event -> checkIssue());
		}
		for (IOption opt : portUnitControlMap.values()) {
			opt.addSelectionListener(event -> checkIssue());
		}
		relateOption.addSelectionListener(event -> checkIssue());
	
		// Runs once immediately so the issue reflects the current selections without waiting for a
		// change event.
		checkIssue();

	}

	private void checkIssue() {
		// For example, if "5mA" is selected here, every valid pin whose OutputCurrentSet does not
		// have 5mA active is reported.
		String selectitem = relateOption.getSelection().getId();
		String portchannel = "";
		for (IOption opt : outputCurrentEnableMap.keySet()) {
			if (!opt.isActive(selectitem) && checkPortVaild(opt)) {
				// The pin label is "P" followed by the level-1 and level-2 channels, so channels 5
				// and 1 give P51.
				portchannel = portchannel + "P" + opt.getPeers().getAllocatable().getChannel(ChannelLevel.Level1)
						+ opt.getPeers().getAllocatable().getChannel(ChannelLevel.Level2) + ", ";
			}

		}
		if (portchannel.isEmpty()) {
			setIssue(null);
		} else {
			// Removes the trailing ", ", so "P16, P50, " becomes "P16, P50".
			portchannel = portchannel.substring(0, portchannel.length() - 2);
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(relateOption.getName() + " setting is inconsistent with " + portchannel + ".");
			// This replaces the description just set, filling {0} with the related option's name
			// and {1} with the pin list.
			issue.generateDescription(Messages.SameChannel_Conflict.replace("{0}", relateOption.getName()).replace("{1}",
					portchannel ));
			setIssue(issue);

		}
	}

	private boolean checkPortVaild(IOption option) {
		// A pin counts only when all three hold: its OutputCurrent item is enabled, its UseStatus
		// has OutputCurrent active, and its port unit has Enable active.
		boolean result = outputCurrentEnableMap.get(option).getEnabled();
		result &= inOutControlMap.get(option).isActive("OutputCurrent");
		result &= portUnitControlMap.get(option).isActive("Enable");
		return result;
	}

}
