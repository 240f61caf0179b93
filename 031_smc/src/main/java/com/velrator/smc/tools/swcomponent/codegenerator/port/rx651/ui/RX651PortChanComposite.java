/*
 * Replaces the inherited channel-wide high-drive checkbox with a combo box that picks one
 * high-drive mode for all pins of a port channel. valuescmbHighdriveAll and itemscmbHighdriveAll
 * pair option values with labels by index, and every translation between the HighdriveSelectAll
 * option and the combo goes through that pairing. iniHighdriveAllOption fills the combo, syncs it
 * from the option and then listens for option changes. highDriveAllrefresh copies the chosen label
 * to each visible pin combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class RX651PortChanComposite extends PortChanComposite {
	/** Special strings (distinguishable by locale) for cmbHighdriveAll */
	protected String[] valuescmbHighdriveAll = { "HighdriveNormalAll", "HighdriveOutAll", "HighdriveHispeedAll" };
	/**
	 * Labels in the same order as valuescmbHighdriveAll: index i here matches index i there, so
	 * reordering only one array breaks both directions of the mapping.
	 */
	protected String[] itemscmbHighdriveAll = { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut,
			Messages.Port_HighdriveInterface };

	/** Special strings (distinguishable by locale) for cmbHighdriveAll, per channel type */
	protected String[] itemsType1 = { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut,
			Messages.Port_HighdriveInterface };
	protected String[] itemsType3 = { Messages.Port_HighdriveOut, Messages.Port_HighdriveInterface };

	protected String chan;

	/** Optionizer **/

	private IOptionSelectionListener optHighdriveAllValueChangedListenerRX651 = null;

	/**
	 * Takes the first value in valuescmbHighdriveAll that the option reports active and selects
	 * the label at the same index, found in the combo by its text. The event is never read, so a
	 * direct call with null is allowed.
	 */
	private class OptHDRAllRX651 implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (int i = 0; i < valuescmbHighdriveAll.length; i++) {
				if (optHighdriveAll.isActive(valuescmbHighdriveAll[i])) {
					cmbHighdriveAll.select(cmbHighdriveAll.indexOf(itemscmbHighdriveAll[i]));
					break;
				}
			}
		}
	}

	/*************Listener***************/

	private SelectionAdapter cmbHighdriveAllSelectionListenerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			all_SelectionListener_fresh();
		}
	};

	public RX651PortChanComposite(Composite parent, int style) {
		super(parent, style);
		// The parent constructor builds the checkbox; it is disposed so the overrides below drive
		// cmbHighdriveAll instead.
		chkHighdriveAll.dispose();
	}

	protected void setcmbHighdriveAllitems() {
		chan = getAllocatable().getChannel(ChannelLevel.Level1);
		// Channel 5 gets only the out and interface labels, while 9, A and E get all three. Each
		// listed case preselects the first entry; any other id leaves the combo's items unchanged.
		switch (chan) {
		case "5":
			cmbHighdriveAll.setItems(itemsType3);
			cmbHighdriveAll.select(0);
			break;
		case "9":
			cmbHighdriveAll.setItems(itemsType1);
			cmbHighdriveAll.select(0);
			break;
		case "A":
			cmbHighdriveAll.setItems(itemsType1);
			cmbHighdriveAll.select(0);
			break;
		case "E":
			cmbHighdriveAll.setItems(itemsType1);
			cmbHighdriveAll.select(0);
			break;
		}
	}

	/** For option *******************************************/

	@Override
	protected void iniHighdriveAllOption(IAllocatableOptionSource options) {
		// Items must be set first so the listener's call below can find labels. The listener runs
		// once to show the current option value and is registered only after that.
		setcmbHighdriveAllitems();
		optHighdriveAll = options.getOption("HighdriveSelectAll");
		optHighdriveAllValueChangedListenerRX651 = new OptHDRAllRX651();
		optHighdriveAllValueChangedListenerRX651.selectionChanged(null);
		optHighdriveAll.addSelectionListener(optHighdriveAllValueChangedListenerRX651);
	}

	@Override
	protected void deiniHighdriveAllOption() {
		optHighdriveAll.removeSelectionListener(optHighdriveAllValueChangedListenerRX651);
	}

	/*******************************************************************************/

	@Override
	protected void addHighdriveAllListener() {
		cmbHighdriveAll.addSelectionListener(cmbHighdriveAllSelectionListenerRX651);

	}

	@Override
	protected void removeHighdriveAllListener() {
		cmbHighdriveAll.removeSelectionListener(cmbHighdriveAllSelectionListenerRX651);

	}

	@Override
	protected void setHighdriveAllcontrol(PortPin portn) {
		// The combo is hidden for a pin with no high drive, a fixed one, or none reported; in any
		// other case its visibility is left as it is.
		if ("false".equals(portn.getHighDrive()) || "fixed".equals(portn.getHighDrive())||portn.getHighDrive()==null) {
			cmbHighdriveAll.setVisible(false);
			
		}
	}

	@Override
	protected void setHighdriveAllOption() {
		// For example, a combo showing the second label sets the option to HighdriveOutAll. Text
		// matching no label leaves the option unchanged.
		String item = cmbHighdriveAll.getText();
		for (int i = 0; i < itemscmbHighdriveAll.length; i++) {
			if (item.equals(itemscmbHighdriveAll[i])) {
				optHighdriveAll.setSelection(valuescmbHighdriveAll[i]);
				return;
			}
		}

	}

	@Override
	protected void highDriveAllenable() {
		cmbHighdriveAll.setEnabled((rdoOutAll.getEnabled() && rdoOutAll.getSelection())||(rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection()));
	}

	@Override
	protected void highDriveAllrefresh(PortItemComposite tempitem) {
		String highdriveAllitem = cmbHighdriveAll.getText();
		if (tempitem.getcmbHighdrive().getVisible()== true) {
			tempitem.getcmbHighdrive().setEnabled((rdoOutAll.getEnabled() && rdoOutAll.getSelection())||(rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection()));
			tempitem.getcmbHighdrive().select(tempitem.getcmbHighdrive().indexOf(highdriveAllitem));
		}
	}

}
