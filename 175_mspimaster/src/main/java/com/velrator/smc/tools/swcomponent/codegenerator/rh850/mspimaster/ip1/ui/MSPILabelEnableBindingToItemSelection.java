/*
 * Enables or disables an SWT label from an item's active state combined with fixed sets of unit
 * and channel strings read from the item's allocatable. A separate option chooses the rule: when
 * its "dmaenable" item is active the DMA rule applies, otherwise the DTS rule. Selection changes
 * on either option re-run refreshEnable. Disposing the label, or calling disconnect, unregisters
 * everything and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class MSPILabelEnableBindingToItemSelection {

	protected Label label;

	protected IItem item;

	protected IOption option;

	private String unit;

	/**
	 * Level0 and Level1 channel strings of the item's allocatable, read once in the constructor
	 * and not refreshed afterwards. Both stay null if construction was skipped.
	 */
	private String channel;

	public MSPILabelEnableBindingToItemSelection(Label label, IOption option, IItem item) {
		if (label != null && option != null && item != null) {
			unit = item.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
			channel = item.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
			this.label = label;
			this.option = option;
			this.item = item;
			refreshEnable();
			installListeners();
		}
	}

	/**
	 * Example: the item is active, "dmaenable" is not active, the unit is "2" and the channel is
	 * "5". getDTSTrigger returns true, so the label is enabled. With unit "0" and channel "5" it
	 * is disabled.
	 */
	protected void refreshEnable() {
		if (option.isActive("dmaenable")) {
			label.setEnabled(item.getOption().isActive(item.getId()) && getDMATrigger());
		} else {
			label.setEnabled(item.getOption().isActive(item.getId()) && getDTSTrigger());
		}
	}

	public void disconnect() {
		if (this.label == null || this.item == null || this.option == null) {
			return;
		}
		unstallListeners();
		label = null;
		item = null;
		option = null;

	}

	private void installListeners() {
		item.getOption().addSelectionListener(optionSelectionListener);
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.getOption().removeSelectionListener(optionSelectionListener);
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		// Calls refreshEnable directly, on the thread that fires the event.
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshEnable();
		}
	};

	/**
	 * True only for unit "0" or "1" together with channel "2", "3", "6" or "7". A null unit or
	 * channel compares false.
	 */
	private boolean getDMATrigger() {
		if ("0".equals(unit) || "1".equals(unit)) {
			if ("2".equals(channel) || "3".equals(channel) || "6".equals(channel)
					|| "7".equals(channel)) {
				return true;
			} else
				return false;
		}

		else
			return false;

	}

	/**
	 * Unit "0" accepts only channels "6" and "7". Units "1" to "3" accept channels "4" to "7"
	 * through the two helpers. Any other unit gives false.
	 */
	private boolean getDTSTrigger() {
		boolean result = false;
		if ("0".equals(unit)) {
			if ("6".equals(channel) || "7".equals(channel)) {
				result = true;
			}
		} else if (getDTSChannelLevel1() && getDTSChannelLevel2()) {
			result = true;
		}
		return result;
	}

	private boolean getDTSChannelLevel1() {
		if ("1".equals(unit) || "2".equals(unit) || "3".equals(unit)) {
			return true;
		} else
			return false;
	}

	private boolean getDTSChannelLevel2() {
		if ("4".equals(channel) || "5".equals(channel) || "6".equals(channel)
				|| "7".equals(channel)) {
			return true;
		} else
			return false;
	}

}
