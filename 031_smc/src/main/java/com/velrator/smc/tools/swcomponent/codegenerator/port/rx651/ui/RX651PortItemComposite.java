/*
 * Replaces the per-pin high-drive checkbox with a combo box whose labels depend on the pin's
 * high-drive type, and keeps that combo in step with the pin's HighdriveSelect option.
 * valuescmbHighdrive and itemscmbHighdrive pair option values with labels by index.
 * iniHighdriveOption fills the combo, copies the option into it and then listens for option
 * changes, while setHighdriveOption writes the combo back. A user selection triggers the inherited
 * item refresh and group refresh.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class RX651PortItemComposite extends PortItemComposite {

	/** Special strings (distinguishable by locale) for cmbHighdrive */
	protected String[] valuescmbHighdrive = { "HighdriveNormal", "HighdriveOut", "HighdriveHispeed" };
	protected String[] itemscmbHighdrive = { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut,
			Messages.Port_HighdriveInterface };
	/**
	 * Reduced label lists chosen by setcmbHighdriveitems from the pin's high-drive type. They hold
	 * labels only, so values are still looked up through the full three-entry pair.
	 */
	protected String[] itemsType2 = { Messages.Port_NormalHighdrive, Messages.Port_HighdriveInterface };
	protected String[] itemsType3 = { Messages.Port_HighdriveOut, Messages.Port_HighdriveInterface };
	protected String[] itemsType4 = { Messages.Port_NormalHighdrive };
	protected String[] itemsType5 = { Messages.Port_HighdriveOut };

	/** Optionizer **/

	private IOptionSelectionListener optHighdriveValueChangedListenerRX651 = null;

	/**
	 * Syncs the single pin combo: the first active value in valuescmbHighdrive selects the label
	 * at the same index by text. The event is not read, so a null call is allowed.
	 */
	private class OptHDRAllRX651 implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (int i = 0; i < valuescmbHighdrive.length; i++) {
				if (optHighdrive.isActive(valuescmbHighdrive[i])) {
					cmbHighdrive.select(cmbHighdrive.indexOf(itemscmbHighdrive[i]));
					break;
				}
			}
		}
	}

	/*************Listener***************/
	private SelectionAdapter cmbHighdriveSelectionListenerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			allitem_SelectionListener_fresh();
			groupitemsRefresh();
		}
	};

	public RX651PortItemComposite(Composite parent, int style) {
		super(parent, style);
		// The combo takes over from the checkbox that the parent constructor built.
		chkHighdrive.dispose();
	}

	protected void setcmbHighdriveitems() {
		// Types 2 to 5 choose a reduced list and preselect its first entry. Any other type, or
		// none, leaves the combo items as they were.
		if ("type2".equals(Pininfor.getHighDrivetype())) {
			cmbHighdrive.setItems(itemsType2);
			cmbHighdrive.select(0);
		} else if ("type3".equals(Pininfor.getHighDrivetype())) {
			cmbHighdrive.setItems(itemsType3);
			cmbHighdrive.select(0);
		} else if ("type4".equals(Pininfor.getHighDrivetype())) {
			cmbHighdrive.setItems(itemsType4);
			cmbHighdrive.select(0);
		} else if ("type5".equals(Pininfor.getHighDrivetype())) {
			cmbHighdrive.setItems(itemsType5);
			cmbHighdrive.select(0);
		}
	}

	/** For option *******************************************/

	@Override
	protected void iniHighdriveOption(IAllocatableOptionSource optionsportitem) {
		// Items are set first so that the direct listener call can find the labels. Registration
		// comes after that initial sync.
		setcmbHighdriveitems();
		optHighdrive = optionsportitem.getOption("HighdriveSelect");
		optHighdriveValueChangedListenerRX651 = new OptHDRAllRX651();
		optHighdriveValueChangedListenerRX651.selectionChanged(null);
		optHighdrive.addSelectionListener(optHighdriveValueChangedListenerRX651);
	}

	@Override
	protected void deiniHighdriveOption() {
		optHighdrive.removeSelectionListener(optHighdriveValueChangedListenerRX651);
	}

	/*******************************************************************************/

	@Override
	protected void addHighdriveListener() {
		cmbHighdrive.addSelectionListener(cmbHighdriveSelectionListenerRX651);
	}

	@Override
	protected void removeHighdriveListener() {
		cmbHighdrive.removeSelectionListener(cmbHighdriveSelectionListenerRX651);

	}

	@Override
	protected void disableHighDriveAll(PortChanComposite tempchan) {
		// Disables the channel-level combo of the given channel panel and leaves this pin's combo
		// untouched.
		tempchan.getcomHighdriveAll().setEnabled(false);
	}

	@Override
	protected void setHighdrivecontrol(PortPin pin) {
		if ("false".equalsIgnoreCase(pin.getHighDrive()) || "fixed".equalsIgnoreCase(pin.getHighDrive())||pin.getHighDrive()==null) {
			cmbHighdrive.setVisible(false);
		}
	}

	@Override
	protected void setHighdriveOption() {
		// A hidden combo writes HighdriveDisable. A visible one maps its label to the value at the
		// same index, so the second label gives HighdriveOut, and an unmatched label writes
		// nothing.
		if (cmbHighdrive.getVisible()) {
			String item = cmbHighdrive.getText();
			for (int i = 0; i < itemscmbHighdrive.length; i++) {
				if (item.equals(itemscmbHighdrive[i])) {
					optHighdrive.setSelection(valuescmbHighdrive[i]);
					return;
				}
			}
		} else {
			optHighdrive.setSelection("HighdriveDisable");
		}
	}

	@Override
	protected void highDriveenable() {
		// Enabled only while the output or unused radio button is both enabled and selected.
		cmbHighdrive.setEnabled((rdoOut.getEnabled() && rdoOut.getSelection())||(rdoUnused.getEnabled() && rdoUnused.getSelection()));
	}

}
