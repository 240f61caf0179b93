/*
 * Shows or hides an SWT label from an item's active state and unit/channel trigger rules, chosen
 * by the "dmaenable" item of a separate option. An item whose id is "EnableItem" is shown only
 * when it is active and the trigger matches. Any other item is shown when it is active or when the
 * trigger does not match. Listeners on both options re-evaluate visibility. Disposing the label,
 * or calling disconnect, removes them.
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

public class MSPILabelVisibleBindingToItemSelection {

	protected Label label;

	protected IItem item1;

	protected IOption option;

	/**
	 * Read once from the item's allocatable at construction, together with channel, and not
	 * refreshed afterwards.
	 */
	private String unit;

	private String channel;

	public MSPILabelVisibleBindingToItemSelection(Label label, IOption option, IItem item) {
		if (label != null && option != null && item != null) {
			unit = item.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
			channel = item.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
			this.label = label;
			item1 = item;
			this.option = option;
			refreshVisible();
			installListeners();
		}
	}

	/**
	 * Example: an item other than "EnableItem" that is not active, with "dmaenable" active, unit
	 * "1" and channel "3". getDMATrigger is true, so visibility is false || !true and the label is
	 * hidden. With channel "4" the trigger is false and the label shows.
	 */
	protected void refreshVisible() {

		if ("EnableItem".equals(item1.getId())) {
			if (option.isActive("dmaenable")) {
				label.setVisible(item1.getOption().isActive(item1.getId()) && getDMATrigger());
			} else {
				label.setVisible(item1.getOption().isActive(item1.getId()) && getDTSTrigger());
			}
		} else {
			if (option.isActive("dmaenable")) {
				label.setVisible(item1.getOption().isActive(item1.getId()) || !getDMATrigger());
			} else {
				label.setVisible(item1.getOption().isActive(item1.getId()) || !getDTSTrigger());
			}
		}
	}

	/**
	 * Repeated calls, and the dispose event after an explicit call, do nothing. Listeners are
	 * removed before the fields are nulled because removal reads them.
	 */
	public void disconnect() {
		if (this.label == null || this.item1 == null || this.option == null) {
			return;
		}
		unstallListeners();
		label = null;
		item1 = null;
		option = null;

	}

	private void installListeners() {
		item1.getOption().addSelectionListener(optionSelectionListener);
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item1.getOption().removeSelectionListener(optionSelectionListener);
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

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshVisible();
		}
	};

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
	 * Example: unit "0" with channel "7" returns true. Unit "3" with channel "2" fails
	 * getDTSChannelLevel2 and returns false.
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
