/*
 * Raises an error on a channel's OutputCurrentSet items when pins P16, P17, P62 or P63 in enabled
 * port units hold a current choice that differs from the related option's selection. attachTo
 * climbs two parents from the item's allocatable and records each present pin's OutputCurrentSet
 * with the options that enable it. It then registers listeners on all of these and on the related
 * option, and checks once. checkIssue rebuilds the conflict list from scratch on every selection
 * change of a watched option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectIssueChecker extends AbstractItemIssueChecker{
	/**
	 * The OutputCurrentSet option whose selected id every recorded pin is compared against.
	 */
	private IOption relateOption;
	/**
	 * The key is a pin's OutputCurrentSet option and the value is its UseStatus OutputCurrent
	 * item. Insertion order fixes the order in which pins appear in the message.
	 */
	private Map<IOption, IItem> outputCurrentEnableMap = new LinkedHashMap<IOption, IItem>();
	/**
	 * This map and the next use the same keys as the map above. checkPortVaild reads all three, so
	 * every key must be put into each of them.
	 */
	private Map<IOption, IOption> inOutControlMap = new HashMap<IOption, IOption>();
	private Map<IOption, IOption> portUnitControlMap = new HashMap<IOption, IOption>();
	
	public SelectIssueChecker (IOption option)
	{
		super();	
		relateOption = option;
	}
	
	@Override
	public void attachTo (final IItem item) {
		super.attachTo(item);
		
		
		final IOption option = item.getOption();
		// When a PORTn_Check child is present, a PORTn_Chan sibling is expected beside it. A unit
		// without the check child is skipped together with its pins.
		if (option.getPeers().getAllocatable().getParent().getParent().getChild("PORT1_Check") != null) {
			IAllocatableOptionSource portUnitOption = option.getPeers().getAllocatable().getParent().getParent().getChild("PORT1_Check").getAdapter(IAllocatableOptionSource.class);
			Allocatable portChannel = option.getPeers().getAllocatable().getParent().getParent().getChild("PORT1_Chan");
			// Absent pins are not recorded. Putting the same key again keeps one entry per pin, so
			// the message never lists a pin twice.
			if (portChannel.getChild("P16") != null) {
				IAllocatableOptionSource options = portChannel.getChild("P16").getAdapter(IAllocatableOptionSource.class);
				outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
				inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
				portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
			}
			if (portChannel.getChild("P17") != null) {
				IAllocatableOptionSource options = portChannel.getChild("P17").getAdapter(IAllocatableOptionSource.class);
				outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
				inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
				portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
			}
		}
		if (option.getPeers().getAllocatable().getParent().getParent().getChild("PORT6_Check") != null) {
			IAllocatableOptionSource portUnitOption = option.getPeers().getAllocatable().getParent().getParent().getChild("PORT6_Check").getAdapter(IAllocatableOptionSource.class);
			Allocatable portChannel = option.getPeers().getAllocatable().getParent().getParent().getChild("PORT6_Chan");
			if (portChannel.getChild("P62") != null) {
				IAllocatableOptionSource options = portChannel.getChild("P62").getAdapter(IAllocatableOptionSource.class);
				outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
				inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
				portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
			}
			if (portChannel.getChild("P63") != null) {
				IAllocatableOptionSource options = portChannel.getChild("P63").getAdapter(IAllocatableOptionSource.class);
				outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus").getItem("OutputCurrent"));
				inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
				portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
			}
		}
		
		// The listeners cover every input of checkIssue: pin current choices, pin UseStatus, unit
		// enable, and the related option itself.
		for (IOption opt :outputCurrentEnableMap.keySet()) {
			opt.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
		}
		
		for (IOption opt :inOutControlMap.values()) {
			opt.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
		}
		
		for (IOption opt :portUnitControlMap.values()) {
			opt.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
		}
		relateOption.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
		
		
		// The immediate check reports an existing conflict without waiting for a selection change.
		checkIssue();
	}
	
	
	private void checkIssue ()
	{
		String selectitem = relateOption.getSelection().getId();
		String portchannel = "";
		
		for (IOption opt :outputCurrentEnableMap.keySet())
		{
			// For example, with relateOption at 5mA and P17 at 2mA, in output-current mode with
			// PORT1 enabled, portchannel becomes "P17, ".
			if (!opt.isActive(selectitem) && checkPortVaild(opt))
			{
				portchannel += "P" + opt.getPeers().getAllocatable().getChannel(ChannelLevel.Level1) + opt.getPeers().getAllocatable().getChannel(ChannelLevel.Level2) + ", ";
			}
		}
		
		
		if (portchannel.isEmpty())
		{
			setIssue(null);
			
		}
		else
		{
			// Removes the trailing separator, so "P16, P62, " becomes "P16, P62".
			portchannel = portchannel.substring(0, portchannel.length()-2);
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(relateOption.getName() + " setting is inconsistent with " +portchannel+ ".");
			
			// The text passed to setMessage is replaced here, because generateDescription sets the
			// description again with this text as its parameter.
			String description = Messages.SameChannel_Conflict.replace("{0}", relateOption.getName()).replace("{1}", portchannel);
			issue.generateDescription(description);
			setIssue(issue);
		}
	}

	/**
	 * A pin counts only when all three hold: its OutputCurrent item is enabled, its UseStatus is
	 * at OutputCurrent, and its unit's PortnEnable is at Enable.
	 */
	private boolean checkPortVaild (IOption option) {
		boolean result = outputCurrentEnableMap.get(option).getEnabled();
		result &= (inOutControlMap.get(option).isActive("OutputCurrent"));
		result &= (portUnitControlMap.get(option).isActive("Enable"));
		return result;
	}
}
