/*
 * Adds U2B-specific "apply to all" settings to the base port-channel composite: a pin-level combo
 * for open-drain errors, a check box with an input-edge combo, and sample-count and sampling-clock
 * combos. createGroupAll builds these widgets in groupAll, disabled, after the base widgets.
 * initializeOption and initializeUI bind the two sampling combos to options or dispose them.
 * checkPortstatus folds every pin into tempportPin, which later decides what is hidden, disposed
 * or written. U2BSelectionlistener re-enables the controls and copies the group values into each
 * child item, and getPreference and setPreference save and restore the same values under shared
 * keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class U2BPortChanComposite extends PortChanComposite {
	/**
	 * Check box whose state gates the edge-select label and combo in refleshUIenable and is copied
	 * to items as "Enable" or "Disable".
	 */
	protected Button btnEnabledne;

	protected Label lblEdgeSelect;
	protected Combo cmbEdgeSelect;
	/**
	 * Looked up under "numos" in initializeOption; if null, initializeUI disposes the matching
	 * label and combo.
	 */
	private IOption optNumberOfSamples;
	/**
	 * Looked up under "sampling" in initializeOption; if null, initializeUI disposes the matching
	 * label and combo.
	 */
	private IOption optSamplingClockFrequency;
	protected Combo cmbErrorInOpenDrain;
	protected Combo cmbNumberOfSamples;
	protected Combo cmbSamplingClockFrequency;

	protected Label lblErrorInOpenDrain;
	protected Label lblNumberOfSamples;
	protected Label lblSamplingClockFrequency;

	/**
	 * One shared instance for every group control, so removeAllListener can detach the same object
	 * that addAllListener attached.
	 */
	protected U2BSelectionlistener uiControlSelectionListener = new U2BSelectionlistener();

	public U2BPortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Create group All in the Port Channel Composite
	 * 
	 * @param parent
	 *            - current object's parent
	 *
	 */
	@Override
	protected void createGroupAll(Composite parent) {

		// Runs first so the base rows fill groupAll's grid before the U2B rows, which also take
		// their widths from lblConfigurationOfElectrical and cmbResistorAll.
		super.createGroupAll(parent);

		createErrorInOpenDrainSetting();
		createDNFSetting();
	}

	/**
	 * Builds the safe-trigger label and combo with "disable" plus eight triggers, so indexes 0 to
	 * 8 match the mapping in setSafeSelection. Both start disabled; refleshUIenable enables them
	 * only when apply-all is on and Out is chosen.
	 */
	@Override
	protected void createSafeTrigger() {
		lblSafeAll = new Label(groupAll, SWT.NONE);
		lblSafeAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblSafeAll.setText(Messages.PortItemComposite_btnChksafe_text);
		lblSafeAll.setEnabled(false);

		cmbSafeTriggerAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbSafeTriggerAll
				.setItems(new String[] { Messages.port_SafeDisable, Messages.port_SafeTrigger0,
						Messages.port_SafeTrigger1, Messages.port_SafeTrigger2, Messages.port_SafeTrigger3,
						Messages.port_SafeTrigger4, Messages.port_SafeTrigger5, Messages.port_SafeTrigger6,
						Messages.port_SafeTrigger7 });

		cmbSafeTriggerAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSafeTriggerAll.setEnabled(false);
		cmbSafeTriggerAll.select(0);
	}

	/**
	 * Create Error on open drain
	 */
	protected void createErrorInOpenDrainSetting() {

		lblErrorInOpenDrain = new Label(groupAll, SWT.NONE);
		lblErrorInOpenDrain.setText(Messages.port_pinlevel);
		GridData gdlabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// Takes the width of the electrical-configuration label so the labels in this column line
		// up.
		gdlabel.widthHint = lblConfigurationOfElectrical.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblErrorInOpenDrain.setLayoutData(gdlabel);
		lblErrorInOpenDrain.setEnabled(false);

		cmbErrorInOpenDrain = new Combo(groupAll, SWT.READ_ONLY);
		cmbErrorInOpenDrain.setItems(new String[] { Messages.port_pinlevelNch, Messages.port_pinlevelHiz });

		GridData gdcmb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		// The combo is 20 pixels narrower than the resistor combo's preferred width.
		gdcmb.widthHint = cmbResistorAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 20;
		cmbErrorInOpenDrain.setLayoutData(gdcmb);
		cmbErrorInOpenDrain.setEnabled(false);

		// Index 0 (Nch) is the default; setErrorInOpenDrainSelection maps 0 and 1 in this item
		// order.
		cmbErrorInOpenDrain.select(0);

		btnEnabledne = new Button(groupAll, SWT.CHECK);
		btnEnabledne.setText(Messages.port_enabledne);
		GridData gdbtnEnabledne = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		btnEnabledne.setLayoutData(gdbtnEnabledne);
		btnEnabledne.setEnabled(false);

		lblEdgeSelect = new Label(groupAll, SWT.NONE);
		lblEdgeSelect.setText(Messages.port_inputedge);
		GridData gdlabelEdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblEdgeSelect.setLayoutData(gdlabelEdgeSelect);
		lblEdgeSelect.setEnabled(false);

		cmbEdgeSelect = new Combo(groupAll, SWT.READ_ONLY);
		// Item order sets the indexes that setEdgeSelect maps: 0 disable, 1 rising, 2 falling, 3
		// both.
		cmbEdgeSelect.setItems(
				new String[] { Messages.port_disable, Messages.port_iere, Messages.port_iefe, Messages.port_be });

		GridData gdcmbEdgeSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		cmbEdgeSelect.setLayoutData(gdcmbEdgeSelect);
		cmbEdgeSelect.setEnabled(false);

		cmbEdgeSelect.select(0);
	}

	/**
	 * Create DNF settings
	 */
	protected void createDNFSetting() {

		// No text or items are set here; initializeUI either binds these widgets to their options
		// or disposes them.
		lblNumberOfSamples = new Label(groupAll, SWT.NONE);
		GridData gdlabelNos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdlabelNos.widthHint = lblConfigurationOfElectrical.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblNumberOfSamples.setLayoutData(gdlabelNos);

		cmbNumberOfSamples = new Combo(groupAll, SWT.READ_ONLY);
		cmbNumberOfSamples.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblSamplingClockFrequency = new Label(groupAll, SWT.NONE);
		GridData gdlabelScf = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1);
		lblSamplingClockFrequency.setLayoutData(gdlabelScf);

		cmbSamplingClockFrequency = new Combo(groupAll, SWT.READ_ONLY);
		cmbSamplingClockFrequency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		// The options come from the allocatable's option source, keyed by the fixed names that
		// initializeUI's null checks rely on.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optNumberOfSamples = options.getOption("numos");
		optSamplingClockFrequency = options.getOption("sampling");

	}

	@Override
	protected void initializeUI() {

		// Each pair is bound only when its option exists; otherwise both widgets are disposed, so
		// later code must check isDisposed before touching them.
		if (optNumberOfSamples != null) {
			new LabelBindingOption(lblNumberOfSamples, optNumberOfSamples);
			new ComboBindingOption(cmbNumberOfSamples, optNumberOfSamples);
		} else {
			lblNumberOfSamples.dispose();
			cmbNumberOfSamples.dispose();
		}
		if (optSamplingClockFrequency != null) {
			new LabelBindingOption(lblSamplingClockFrequency, optSamplingClockFrequency);
			new ComboBindingOption(cmbSamplingClockFrequency, optSamplingClockFrequency);
		} else {
			lblSamplingClockFrequency.dispose();
			cmbSamplingClockFrequency.dispose();
		}
		super.initializeUI();

	}

	@Override
	protected void checkPortstatus() {
		// A new summary pin on each call keeps flags from an earlier check from carrying over.
		// Each entry in portninfor is folded in by index through the three setTempPin steps.
		tempportPin = new PortPin();
		for (int i = 0; i < portninfor.size(); i++) {
			super.setTempportInputOutput(portninfor.get(i));
			super.setTempPin1(i);
			super.setTempPin2(i);
			setTempPin3(i);
		}
	}

	/**
	 * Marks the summary pin as lacking error-in-open-drain or DNF support when
	 * pin i lacks it.
	 */
	protected void setTempPin3(int i) {
		// A value of "false" on any pin turns the summary flag off; other values, null included,
		// leave it unchanged. Example: three pins with the second's DNF register "false" gives a
		// summary of "false", so the DNF controls are hidden and disposed.
		if ("false".equals(portninfor.get(i).getErrorInOpenDrainRegister())) {
			tempportPin.setErrorInOpenDrainRegister("false");
		}
		if ("false".equals(portninfor.get(i).getDnfSettingRegister())) {
			tempportPin.setDnfSettingRegister("false");
		}
	}

	/**
	 * set the unsupported options invisible
	 * 
	 * @param portn-
	 *            the unuse pin information
	 * 
	 *
	 */
	@Override
	protected void setUnvisonlecontrol(PortPin portn) {
		super.setUnvisonlecontrol(portn);
		// One DNF flag controls the visibility of the check box, the edge select and both sampling
		// combos, and each is checked for null and disposal first because setVisible on a disposed
		// SWT widget throws.
		cmbErrorInOpenDrain.setVisible(!"false".equals(portn.getErrorInOpenDrainRegister()));
		if (btnEnabledne != null && !btnEnabledne.isDisposed()) {
			btnEnabledne.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
		if (lblEdgeSelect != null && !lblEdgeSelect.isDisposed()) {
			lblEdgeSelect.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
		if (cmbEdgeSelect != null && !cmbEdgeSelect.isDisposed()) {
			cmbEdgeSelect.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
		if (cmbNumberOfSamples != null && !cmbNumberOfSamples.isDisposed()) {
			cmbNumberOfSamples.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
		if (cmbSamplingClockFrequency != null && !cmbSamplingClockFrequency.isDisposed()) {
			cmbSamplingClockFrequency.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
	}

	/**
	 * @param pin
	 *            - unuse pin information
	 */
	@Override
	protected void setDisposedcontrol(PortPin pin) {
		super.setDisposedcontrol(pin);

		// Disposing removes the widgets from the grid entirely, which is why the other methods
		// test isDisposed before using them.
		if ("false".equals(pin.getErrorInOpenDrainRegister())) {
			lblErrorInOpenDrain.dispose();
			cmbErrorInOpenDrain.dispose();

		}
		if ("false".equals(pin.getDnfSettingRegister())) {
			btnEnabledne.dispose();
			lblEdgeSelect.dispose();
			cmbEdgeSelect.dispose();
			lblNumberOfSamples.dispose();
			lblSamplingClockFrequency.dispose();
			cmbNumberOfSamples.dispose();
			cmbSamplingClockFrequency.dispose();

		}
		// The output-invert check box from the base set is disposed here when the summary pin
		// lacks that feature.
		if ("false".equals(pin.getOutputInverted())) {
			chkOutputInvertedAll.dispose();
		}

	}

	/**
	 * refresh the enable or disable control
	 * 
	 * @param status-
	 *            whether selection the apply option or not
	 */
	@Override
	protected void refleshUIenable(boolean status) {
		// Rules: the radios follow status alone; output-only controls also need Out; resistor and
		// input buffer need Out not chosen; edge select needs In and the check box ticked.
		// Example: status true, In chosen, check box clear gives an enabled check box but a
		// disabled edge label and combo.
		rdoUnusedAll.setEnabled(status);
		rdoOutAll.setEnabled(status);
		rdoInAll.setEnabled(status);
		if (!(chkBidirectionalAll.isDisposed())) {
			chkBidirectionalAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(chkOut1All.isDisposed())) {
			chkOut1All.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(chkOutputInvertedAll.isDisposed())) {
			chkOutputInvertedAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(lblSafeAll.isDisposed())) {
			lblSafeAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(cmbSafeTriggerAll.isDisposed())) {
			cmbSafeTriggerAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(lblConfigurationOfElectrical.isDisposed())) {
			lblConfigurationOfElectrical.setEnabled(status);
		}
		if (!(cmbResistorAll.isDisposed())) {
			cmbResistorAll.setEnabled(status && !rdoOutAll.getSelection());
		}
		if (!(cmbInputbufferAll.isDisposed())) {
			cmbInputbufferAll.setEnabled(status && !rdoOutAll.getSelection());
		}
		if (!(cmbDriveStrengthAll.isDisposed())) {
			cmbDriveStrengthAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(cmbOpendrainAll.isDisposed())) {
			cmbOpendrainAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(lblErrorInOpenDrain.isDisposed())) {
			lblErrorInOpenDrain.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(cmbErrorInOpenDrain.isDisposed())) {
			cmbErrorInOpenDrain.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!(btnEnabledne.isDisposed())) {
			btnEnabledne.setEnabled(status && rdoInAll.getSelection());
		}
		if (!(lblEdgeSelect.isDisposed())) {
			lblEdgeSelect.setEnabled(status && rdoInAll.getSelection() && btnEnabledne.getSelection());
		}
		if (!(cmbEdgeSelect.isDisposed())) {
			cmbEdgeSelect.setEnabled(status && rdoInAll.getSelection() && btnEnabledne.getSelection());
		}
	}

	/**
	 * Runs on every change to apply-all, the radios or a group control: it recomputes enablement
	 * and, only while apply-all is ticked, pushes the group values to every child item.
	 */
	protected class U2BSelectionlistener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);

			// Enablement is refreshed even when apply-all is cleared, so the group controls turn
			// grey without touching the items.
			refleshUIenable(chkApplyall.getSelection());
			if (chkApplyall.getSelection()) {
				groupAllitemsRefresh();
			}
		}

		/**
		 * refresh the items at the group all
		 * 
		 *
		 */
		protected void groupAllitemsRefresh() {

			// getChildren belongs to the enclosing composite; children that are not
			// U2BPortItemComposite are skipped.
			Control[] controls = getChildren();
			for (Control control : controls) {

				if (control instanceof U2BPortItemComposite) {
					U2BPortItemComposite tempitem = (U2BPortItemComposite) control;
					// When neither Unused nor In is selected, items are set to "Out".
					if (rdoUnusedAll.getSelection()) {
						tempitem.setoptUseStatus("Unuse");
					} else if (rdoInAll.getSelection()) {
						tempitem.setoptUseStatus("In");
					} else {
						tempitem.setoptUseStatus("Out");
					}
					setChkSelection(tempitem);
					setCmbSelection(tempitem);
				}
			}
		}

		/**
		 * Each check box maps to a fixed pair of strings on the item; disposed check boxes leave
		 * the item's value unchanged.
		 */
		private void setChkSelection(U2BPortItemComposite tempitem) {
			if (!chkBidirectionalAll.isDisposed()) {
				if (chkBidirectionalAll.getSelection()) {
					tempitem.setoptbidirectional("bidirectionalUse");
				} else {
					tempitem.setoptbidirectional("bidirectionalUnuse");
				}
			}

			if (!chkOut1All.isDisposed()) {
				if (chkOut1All.getSelection()) {
					tempitem.setoptOutput1("Output1Use");
				} else {
					tempitem.setoptOutput1("Output1Unuse");
				}
			}
			if (!chkOutputInvertedAll.isDisposed()) {
				if (chkOutputInvertedAll.getSelection()) {
					tempitem.setOutputInvertedAll("OutputInvertUse");
				} else {
					tempitem.setOutputInvertedAll("OutputInvertUnuse");
				}
			}

			if (!btnEnabledne.isDisposed()) {
				if (btnEnabledne.getSelection()) {
					tempitem.setEnabledne("Enable");
				} else {
					tempitem.setEnabledne("Disable");
				}
			}
		}

		/**
		 * Applies only when the summary pin supports safe selection. Index 0 maps to "triggerItem"
		 * and index n from 1 to 8 to "trigger(n-1)Item", so index 3 gives "trigger2Item"; index -1
		 * sets nothing.
		 */
		private void setSafeSelection(U2BPortItemComposite tempitem) {
			if (cmbSafeTriggerAll.isDisposed()) {
				return;
			}
			if (!"false".equals(tempportPin.getSafeSelection())) {
				if (cmbSafeTriggerAll.getSelectionIndex() == 0) {
					tempitem.setSafeTriggerAll("triggerItem");
				} else if (1 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger0Item");
				} else if (2 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger1Item");
				} else if (3 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger2Item");
				} else if (4 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger3Item");
				} else if (5 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger4Item");
				} else if (6 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger5Item");
				} else if (7 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger6Item");
				} else if (8 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger7Item");
				}
			}

		}

		/**
		 * Applies if the summary supports pull-up or pull-down. Index 1 means pull-up only when
		 * hasPullupfunc is set; otherwise any nonzero index gives pull-down, so with hasPullupfunc
		 * false index 1 gives "resistorPulldown".
		 */
		private void setResistorSelection(U2BPortItemComposite tempitem) {
			if (cmbResistorAll.isDisposed()) {
				return;
			}
			if (!"false".equals(tempportPin.getPullupRegister()) || !"false".equals(tempportPin.getPulldownRegister())) {
				if (cmbResistorAll.getSelectionIndex() == 0) {
					tempitem.setoptResistor("resistorUnuse");
				} else if ((1 == cmbResistorAll.getSelectionIndex()) && hasPullupfunc) {
					tempitem.setoptResistor("resistorPullup");
				} else {
					tempitem.setoptResistor("resistorPulldown");
				}
			}

		}

		/**
		 * Indexes 0, 1 and 2 map to named buffers; any other index, -1 included, gives
		 * "shmtmscItem".
		 */
		private void setInputbufferSelection(U2BPortItemComposite tempitem) {
			if (!"false".equals(tempportPin.getInputbuffer())) {
				if (cmbInputbufferAll.getSelectionIndex() == 0) {
					tempitem.setoptInputbuffere("shmt1Item");
				} else if (1 == cmbInputbufferAll.getSelectionIndex()) {
					tempitem.setoptInputbuffere("shmt4Item");
				} else if (2 == cmbInputbufferAll.getSelectionIndex()) {
					tempitem.setoptInputbuffere("ttlItem");
				} else {
					tempitem.setoptInputbuffere("shmtmscItem");
				}
			}

		}

		/**
		 * Indexes 0, 1 and 2 map to named strengths; any other index gives "highItem".
		 */
		private void setDriveStrengthSelection(U2BPortItemComposite tempitem) {
			if (!"false".equals(tempportPin.getDrivestrength())) {
				if (cmbDriveStrengthAll.getSelectionIndex() == 0) {
					tempitem.setoptDrivestrength("StrengthItem0");
				} else if (1 == cmbDriveStrengthAll.getSelectionIndex()) {
					tempitem.setoptDrivestrength("lowerItem");
				} else if (2 == cmbDriveStrengthAll.getSelectionIndex()) {
					tempitem.setoptDrivestrength("StrengthItem2");
				} else {
					tempitem.setoptDrivestrength("highItem");
				}
			}

		}

		/**
		 * Index 0 clears open drain, 1 sets it, and any other index gives "PopendrainUse".
		 */
		private void setOpendrainSelection(U2BPortItemComposite tempitem) {
			if (!"false".equals(tempportPin.getOpenDrain())) {
				if (cmbOpendrainAll.getSelectionIndex() == 0) {
					tempitem.setOpendrain("opendrainUnUse");
				} else if (1 == cmbOpendrainAll.getSelectionIndex()) {
					tempitem.setOpendrain("opendrainUse");
				} else {
					tempitem.setOpendrain("PopendrainUse");
				}
			}

		}

		/**
		 * Index 0 gives "pinlevel_nch" and 1 gives "pinlevel_hiz", matching the combo's item
		 * order; other indexes set nothing.
		 */
		private void setErrorInOpenDrainSelection(U2BPortItemComposite tempitem) {
			if (!"false".equals(tempportPin.getErrorInOpenDrainRegister())) {
				if (cmbErrorInOpenDrain.getSelectionIndex() == 0) {
					tempitem.setErrorInOpenDrain("pinlevel_nch");
				} else if (1 == cmbErrorInOpenDrain.getSelectionIndex()) {
					tempitem.setErrorInOpenDrain("pinlevel_hiz");
				}
			}

		}

		/**
		 * Runs only when the summary supports DNF; indexes outside 0 to 3 set nothing.
		 */
		private void setEdgeSelect(U2BPortItemComposite tempitem) {
			if (!"false".equals(tempportPin.getDnfSettingRegister())) {
				if (cmbEdgeSelect.getSelectionIndex() == 0) {
					tempitem.setEdgeSelect("disable");
				} else if (1 == cmbEdgeSelect.getSelectionIndex()) {
					tempitem.setEdgeSelect("rising");
				} else if (2 == cmbEdgeSelect.getSelectionIndex()) {
					tempitem.setEdgeSelect("falling");
				} else if (3 == cmbEdgeSelect.getSelectionIndex()) {
					tempitem.setEdgeSelect("both");
				}
			}

		}

		/**
		 * Each helper checks its own support flag on tempportPin, so one unsupported feature does
		 * not block the others.
		 */
		protected void setCmbSelection(U2BPortItemComposite tempitem) {

			setSafeSelection(tempitem);

			setResistorSelection(tempitem);

			setInputbufferSelection(tempitem);

			setDriveStrengthSelection(tempitem);

			setOpendrainSelection(tempitem);

			setErrorInOpenDrainSelection(tempitem);

			setEdgeSelect(tempitem);

		}
	}

	/**
	 * add the listener for the build controls
	 */
	@Override
	protected void addAllListener() {
		// The base applyallSelectionListener is attached before the U2B listener, and SWT notifies
		// listeners in the order they were added. Apply-all and the radios are attached without a
		// disposal check because no code here disposes them.
		chkApplyall.addSelectionListener(applyallSelectionListener);
		chkApplyall.addSelectionListener(uiControlSelectionListener);

		rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
		rdoInAll.addSelectionListener(uiControlSelectionListener);
		rdoOutAll.addSelectionListener(uiControlSelectionListener);
		if (!chkBidirectionalAll.isDisposed()) {
			chkBidirectionalAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!chkOut1All.isDisposed()) {
			chkOut1All.addSelectionListener(uiControlSelectionListener);
		}

		if (!cmbSafeTriggerAll.isDisposed()) {
			cmbSafeTriggerAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbErrorInOpenDrain.isDisposed()) {
			cmbErrorInOpenDrain.addSelectionListener(uiControlSelectionListener);
		}

		if (!btnEnabledne.isDisposed()) {
			btnEnabledne.addSelectionListener(uiControlSelectionListener);

		}

		if (!cmbEdgeSelect.isDisposed()) {
			cmbEdgeSelect.addSelectionListener(uiControlSelectionListener);

		}
	}

	/**
	 * remove the listener of the controls
	 * 
	 * 
	 *
	 */
	@Override
	protected void removeAllListener() {
		// Detaches the same listener instances addAllListener attached, with the same disposal
		// checks for optional controls.
		chkApplyall.removeSelectionListener(applyallSelectionListener);
		chkApplyall.removeSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);
		if (!chkBidirectionalAll.isDisposed()) {
			chkBidirectionalAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!chkOut1All.isDisposed()) {
			chkOut1All.removeSelectionListener(uiControlSelectionListener);
		}

		if (!cmbSafeTriggerAll.isDisposed()) {
			cmbSafeTriggerAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.removeSelectionListener(uiControlSelectionListener);
		}

		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.removeSelectionListener(uiControlSelectionListener);
		}

		if (!cmbErrorInOpenDrain.isDisposed()) {
			cmbErrorInOpenDrain.removeSelectionListener(uiControlSelectionListener);
		}

	}

	@Override
	public CompositePreference getPreference() {
		// Keys here must match those read in setPreference. When Unused is selected no "usestatus"
		// is stored, and combo indexes are stored as returned, -1 when nothing is selected.
		CompositePreference preference = new CompositePreference();
		preference.putBoolean("ApplytoAll", chkApplyall.getSelection());

		if (rdoInAll.getSelection()) {
			preference.putString("usestatus", "In");
		} else if (rdoOutAll.getSelection()) {
			preference.putString("usestatus", "Out");
		}
		preference.putBoolean("bidirectional", chkBidirectionalAll.getSelection());
		preference.putBoolean("output1", chkOut1All.getSelection());
		if (!chkOutputInvertedAll.isDisposed()) {
			preference.putBoolean("outputInvert", chkOutputInvertedAll.getSelection());
		}

		preference.putInteger("safeSelection", cmbSafeTriggerAll.getSelectionIndex());
		if (!cmbResistorAll.isDisposed()) {
			preference.putInteger("Resistor", cmbResistorAll.getSelectionIndex());
		}
		if (!cmbInputbufferAll.isDisposed()) {
			preference.putInteger("Inputbuffer", cmbInputbufferAll.getSelectionIndex());
		}

		if (!cmbDriveStrengthAll.isDisposed()) {
			preference.putInteger("driverstrength", cmbDriveStrengthAll.getSelectionIndex());
		}
		if (!cmbOpendrainAll.isDisposed()) {
			preference.putInteger("opendrain", cmbOpendrainAll.getSelectionIndex());
		}
		if (!cmbErrorInOpenDrain.isDisposed()) {
			preference.putInteger("errorInOpenDrain", cmbErrorInOpenDrain.getSelectionIndex());
		}
		if (!btnEnabledne.isDisposed()) {
			preference.putBoolean("enableDNF", btnEnabledne.getSelection());
		}
		if (!cmbEdgeSelect.isDisposed()) {
			preference.putInteger("edgeSelect", cmbEdgeSelect.getSelectionIndex());
		}
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		chkApplyall.setSelection(preference.getBoolean("ApplytoAll"));

		// The match ignores case; a missing or unknown value leaves the radios as they are.
		if ("In".equalsIgnoreCase(preference.getString("usestatus"))) {
			rdoUnusedAll.setSelection(false);
			rdoInAll.setSelection(true);
		} else if ("Out".equalsIgnoreCase(preference.getString("usestatus"))) {
			rdoOutAll.setSelection(true);
			rdoUnusedAll.setSelection(false);
		}

		chkBidirectionalAll.setSelection(preference.getBoolean("bidirectional"));
		chkOut1All.setSelection(preference.getBoolean("output1"));
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.setSelection(preference.getBoolean("outputInvert"));
		}

		cmbSafeTriggerAll.select(preference.getInteger("safeSelection"));
		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.select(preference.getInteger("Resistor"));
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.select(preference.getInteger("Inputbuffer"));
		}

		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.select(preference.getInteger("driverstrength"));
		}
		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.select(preference.getInteger("opendrain"));
		}
		if (!cmbErrorInOpenDrain.isDisposed()) {
			cmbErrorInOpenDrain.select(preference.getInteger("errorInOpenDrain"));
		}
		if (!btnEnabledne.isDisposed()) {
			btnEnabledne.setSelection(preference.getBoolean("enableDNF"));
		}
		if (!cmbEdgeSelect.isDisposed()) {
			cmbEdgeSelect.select(preference.getInteger("edgeSelect"));
		}
		// Setting selections in code sends no SWT selection event, so enablement is recomputed
		// here to match the restored radio and check box states.
		refleshUIenable(chkApplyall.getSelection());
	}
}
