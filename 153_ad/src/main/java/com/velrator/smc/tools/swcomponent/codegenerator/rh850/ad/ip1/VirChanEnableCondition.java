/*
 * Makes a condition effective when a fixed virtual channel number lies inside the start-to-end
 * pointer range of any scan group that is in use. attachTo visits scan groups 1 to scanGrpCount,
 * finds each group's start and end pointer items and its "useScanGroup" option, and registers
 * input, issue and selection listeners on them. The two maps keyed by scan group number are the
 * state shared by all these listeners: the listeners keep the maps current, and calculateEffective
 * reads them. Each handler that changes a map, except the non-error path of the issue listener,
 * then pushes a new result through setEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Pointer text is parsed as hexadecimal after a "0x" or "0X" prefix and as decimal otherwise, so
 * "0x1F" gives 31 and "12" gives 12.
 */
public class VirChanEnableCondition extends AbstractComplexCondition {
	private int scanGrpCount;
	/**
	 * Virtual channel number that a scan group range must contain for the condition to be
	 * effective.
	 */
	private int channel;
	/**
	 * Inclusive bounds that a start and end pair must respect before its range is counted.
	 */
	private int minDefaultValue;
	private int maxDefaultValue;
	/**
	 * Parsed start pointer per scan group number; a group counts only when it also has an entry in
	 * endVirChannels.
	 */
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer, Integer>();
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer, Integer>();

	public VirChanEnableCondition(int channel, int scanGrpCount, int minDefaultValue, int maxDefaultValue) {
		this.channel = channel;
		this.scanGrpCount = scanGrpCount;
		this.minDefaultValue = minDefaultValue;
		this.maxDefaultValue = maxDefaultValue;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// A null allocatable returns before super.attachTo, so the condition is left unattached.
		if (allocatable == null) {
			return;
		}
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// Scan groups are numbered from 1 up to scanGrpCount inclusive; for example, a count of 3
		// visits groups 1, 2 and 3.
		for (int scanGrpChan = 1; scanGrpChan <= scanGrpCount; scanGrpChan++) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);

			// A group without either pointer item gets no listeners and never enters the maps.
			if (startPointerItem == null || endPointerItem == null) {
				continue;
			}

			startPointerItem.addInputListener(new ItemPointerInputListener(scanGrpChan, startVirChannels));
			endPointerItem.addInputListener(new ItemPointerInputListener(scanGrpChan, endVirChannels));

			IItemIssueChecker startChecker = startPointerItem.getAdapter(IItemIssueChecker.class);
			startChecker.addIssueListener(new ItemPointerIssueListener(scanGrpChan, startVirChannels, startPointerItem));

			IItemIssueChecker endChecker = endPointerItem.getAdapter(IItemIssueChecker.class);
			endChecker.addIssueListener(new ItemPointerIssueListener(scanGrpChan, endVirChannels, endPointerItem));

			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			usedScanGrpOpt.addSelectionListener(
					new OptUsedScanGrpSelectionListener(scanGrpChan, startPointerItem, endPointerItem));

			// Only groups whose option is currently checked are seeded now; unchecked groups are
			// added later by OptUsedScanGrpSelectionListener.
			boolean selected = usedScanGrpOpt.isActive("checked");
			if (selected) {
				setVirChannels(startPointerItem, startVirChannels, scanGrpChan);
				setVirChannels(endPointerItem, endVirChannels, scanGrpChan);
			}
		}

		// Called last, after the maps hold the current pointer values.
		super.attachTo(allocatable);
	}

	@Override
	protected void parseParameter(String parameter) {
		/* No parameters are used. */
	}

	/**
	 * Example: channel 5, bounds 0 to 63, group 1 with start 3 and end 8 gives a valid range that
	 * contains 5, so the result is true; start 8 with end 3 is skipped as invalid.
	 */
	protected boolean calculateEffective() {

		for (Map.Entry<Integer, Integer> startPointerChan : startVirChannels.entrySet()) {
			if (!endVirChannels.containsKey(startPointerChan.getKey())) {
				continue;
			}
			int startVirChan = startPointerChan.getValue().intValue();
			int endVirChan = endVirChannels.get(startPointerChan.getKey()).intValue();
			boolean valid = checkVirChanValid(startVirChan, endVirChan);
			if (valid && checkChanEffective(startVirChan, endVirChan)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A range is valid when start is not above end and both ends lie within the inclusive bounds.
	 */
	private boolean checkVirChanValid(int startVirChan, int endVirChan) {
		if (startVirChan > endVirChan || startVirChan < minDefaultValue || endVirChan > maxDefaultValue) {
			return false;
		}
		return true;
	}

	private boolean checkChanEffective(int startVirChan, int endVirChan) {
		if (channel >= startVirChan && channel <= endVirChan) {
			return true;
		}
		return false;
	}

	/**
	 * Example: scan group 2 with isStartItem true looks up option "grp2StartPointer" and item
	 * "grp2StartPointerValue".
	 */
	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int scanGrpChan, boolean isStartItem) {
		if (optionSource == null) {
			return null;
		}
		String strChan = Integer.toString(scanGrpChan);
		String optId;
		String itemId;

		if (isStartItem) {
			optId = "grp[#m]StartPointer".replace("[#m]", strChan);
			itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan);
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan);
			itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan);
		}
		return (IDynamicItem) optionSource.getOption(optId).getItem(itemId);
	}

	/**
	 * Example: scan group 2 gives option id "useScanGroup2".
	 */
	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int scanGrpChan) {
		if (optionSource == null) {
			return null;
		}
		String strChan = Integer.toString(scanGrpChan);
		String optId = "useScanGroup[#m]".replace("[#m]", strChan);

		return optionSource.getOption(optId);
	}

	/**
	 * Stores the parsed pointer only when isTextValid accepts the item; otherwise the map is left
	 * as it was.
	 */
	private void setVirChannels(IDynamicItem pointerItem, Map<Integer, Integer> virChannels, int scanGrpChan) {
		if (pointerItem == null || !pointerItem.getEnabled()) {
			return;
		}

		if (isTextValid(pointerItem)) {
			String strValue = pointerItem.getInput().trim();
			int virChannel;

			if (strValue.toLowerCase(Locale.getDefault()).startsWith("0x")) {
				virChannel = Integer.parseInt(strValue.substring(2), 16);
			} else {
				virChannel = Integer.parseInt(strValue);
			}
			virChannels.put(scanGrpChan, virChannel);
		}
	}

	/**
	 * Returns true only when the item exists, is enabled, has an issue checker, and that checker
	 * reports a non-null issue whose severity is not Error.
	 */
	private boolean isTextValid(IDynamicItem itemTxt) {
		if (itemTxt == null || !itemTxt.getEnabled()) {
			return false;
		}
		IItemIssueChecker issueChecker = itemTxt.getAdapter(IItemIssueChecker.class);
		if (issueChecker == null) {
			return false;
		}

		IIssue issue = issueChecker.getIssue();
		if (issue != null && issue.getType() != SeverityType.Error) {
			return true;
		}

		return false;
	}

	/**
	 * Its channel field is the scan group number, which hides the outer channel field inside this
	 * class.
	 */
	private class ItemPointerInputListener implements IItemInputListener {
		private int channel;
		private Map<Integer, Integer> virChannels;

		public ItemPointerInputListener(int channel, Map<Integer, Integer> virChannels) {
			this.channel = channel;
			this.virChannels = virChannels;
		}

		@Override
		public void inputChanged(ItemInputEvent event) {
			IDynamicItem item = (IDynamicItem) event.getItem();
			if (item == null) {
				return;
			}
			String strValue = item.getInput().trim();
			// Text that does not parse removes the group's entry, so a half-filled pair drops out;
			// the result is recomputed in both cases.
			try {
				int intChannel;
				if (strValue.toLowerCase(Locale.getDefault()).startsWith("0x")) {
					intChannel = Integer.parseInt(strValue.substring(2), 16);
				} else {
					intChannel = Integer.parseInt(strValue);
				}
				virChannels.put(channel, intChannel);

				setEffective(calculateEffective());
			} catch (NumberFormatException e) {
				if (virChannels.containsKey(channel)) {
					virChannels.remove(channel);
				}
				setEffective(calculateEffective());
			}
		}

	}

	/**
	 * Keeps one pointer map in step with the issue state of its pointer item.
	 */
	private class ItemPointerIssueListener implements IItemIssueCheckerListener {
		private int channel;
		private Map<Integer, Integer> virChannels;
		private IDynamicItem pointerItem;

		public ItemPointerIssueListener(int channel, Map<Integer, Integer> virChannels, IDynamicItem item) {
			this.channel = channel;
			this.virChannels = virChannels;
			this.pointerItem = item;
		}

		@Override
		public void issueUpdated(ItemIssueEvent event) {
			// Error severity drops the entry and recomputes effectiveness. Otherwise this listener
			// only updates the map and leaves recomputing effectiveness to the other listeners.
			IIssue issue = event.getChecker().getIssue();
			if (issue != null && issue.getType() == SeverityType.Error) {
				if (virChannels.containsKey(channel)) {
					virChannels.remove(channel);
				}
				setEffective(calculateEffective());
				return;
			}
			// Reads the text again here because the issue event carries no value.
			String strValue = pointerItem.getInput().trim();
			int intValue;

			if (strValue.toLowerCase(Locale.getDefault()).startsWith("0x")) {
				intValue = Integer.parseInt(strValue.substring(2), 16);
			} else {
				intValue = Integer.parseInt(strValue);
			}
			virChannels.put(channel, intValue);
		}

	}

	/**
	 * Adds a group's valid pointer values to both maps when its use option becomes checked, and
	 * removes the group from both maps when it is unchecked.
	 */
	private class OptUsedScanGrpSelectionListener implements IOptionSelectionListener {
		private int channel;
		private IDynamicItem startPointerItem;
		private IDynamicItem endPointerItem;

		public OptUsedScanGrpSelectionListener(int channel, IDynamicItem startPointerItem,
				IDynamicItem endPointerItem) {
			this.channel = channel;
			this.startPointerItem = startPointerItem;
			this.endPointerItem = endPointerItem;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The option counts as used when its "checked" item is active.
			boolean selected = event.getOption().isActive("checked");
			if (selected) {
				if (isTextValid(startPointerItem)) {
					addChanInfo(startVirChannels, startPointerItem);
				}

				if (isTextValid(endPointerItem)) {
					addChanInfo(endVirChannels, endPointerItem);
				}
			} else {
				if (startVirChannels.containsKey(channel)) {
					startVirChannels.remove(channel);
				}

				if (endVirChannels.containsKey(channel)) {
					endVirChannels.remove(channel);
				}
			}

			setEffective(calculateEffective());
		}

		/**
		 * Stores the value under this listener's scan group number, not under the outer channel.
		 */
		private void addChanInfo(Map<Integer, Integer> virChannels, IDynamicItem pointerItem) {
			String strValue = pointerItem.getInput().trim();
			int intChannel;
			if (strValue.toLowerCase(Locale.getDefault()).startsWith("0x")) {
				intChannel = Integer.parseInt(strValue.substring(2), 16);
			} else {
				intChannel = Integer.parseInt(strValue);
			}
			virChannels.put(channel, intChannel);
		}
	}

}
