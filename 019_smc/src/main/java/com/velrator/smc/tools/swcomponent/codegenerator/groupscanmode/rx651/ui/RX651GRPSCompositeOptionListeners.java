/*
 * Keeps the RX651 group-scan settings page and its option models in step, one listener class per
 * setting. Each listener reacts to a model event (option selection, input-socket value or input,
 * or item input) or an SWT text edit. It then copies the new state onto the page's widgets and
 * calls the page's refresh or check methods. Every listener reads and writes the single composite
 * stored by the constructor, so it must exist before any callback fires. The reference-data values
 * sync both ways: the ValData listeners write the model input into text fields, and
 * TxtWNDdataListenerRX651 writes edited text back into the models.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.GRPSCompositeOptionListeners;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;

public class RX651GRPSCompositeOptionListeners extends GRPSCompositeOptionListeners {

	/**
	 * The page whose public widgets and option models every inner listener reads and writes; it is
	 * the same object handed to the superclass.
	 */
	private RX651GRPSComposite rx651grpsSComposite;
	protected OptcmbS12GCADIPriorityListener optcmbS12GCADIPriorityListener;
	protected InputClockAValueListener inputClockAValueListener;
	protected InputClockAListener inputClockAListener;
	protected OptGroupselectListenerRX651 optGroupselectListenerRX651;
	protected OptStarttriggerCListenerRX651 optStarttriggerCListenerRX651;
	protected OptchkS12GCADIListenerRX651 optchkS12GCADIListenerRX651;
	protected OptcmbRestartSetListenerRX651 optcmbRestartSetListenerRX651;
	protected OptchkWindowAListenerRX651 optchkWindowAListenerRX651;
	protected OptchkWindowBListenerRX651 optchkWindowBListenerRX651;
	protected ValData0BListenerRX651 valData0BListenerRX651;
	protected ValData1BListenerRX651 valData1BListenerRX651;
	protected OptcmbCMPBchannelListenerRX651 optcmbCMPBchannelListenerRX651;
	protected OptcmbCMPBLevelListenerRX651 optcmbCMPBLevelListenerRX651;
	protected OptchkCMPBIListenerRX651 optchkCMPBIListenerRX651;
	protected TxtWNDdataListenerRX651 txtWNDdataListenerRX651;

	/**
	 * Stores the page before creating the listeners, since each callback dereferences it; every
	 * listener is kept in a protected field so the page can attach it.
	 */
	public RX651GRPSCompositeOptionListeners(RX651GRPSComposite grpsSComposite) {
		super(grpsSComposite);
		this.rx651grpsSComposite = grpsSComposite;
		optcmbS12GCADIPriorityListener = new OptcmbS12GCADIPriorityListener();
		this.inputClockAValueListener = new InputClockAValueListener();
		this.inputClockAListener = new InputClockAListener();
		this.optGroupselectListenerRX651 = new OptGroupselectListenerRX651();
		this.optStarttriggerCListenerRX651 = new OptStarttriggerCListenerRX651();
		this.optchkS12GCADIListenerRX651 = new OptchkS12GCADIListenerRX651();
		this.optcmbS12GCADIPriorityListener = new OptcmbS12GCADIPriorityListener();
		this.optcmbRestartSetListenerRX651 = new OptcmbRestartSetListenerRX651();
		this.optchkWindowAListenerRX651 = new OptchkWindowAListenerRX651();
		this.optchkWindowBListenerRX651 = new OptchkWindowBListenerRX651();
		this.valData0BListenerRX651 = new ValData0BListenerRX651();
		this.valData1BListenerRX651 = new ValData1BListenerRX651();
		this.optcmbCMPBchannelListenerRX651 = new OptcmbCMPBchannelListenerRX651();
		this.optcmbCMPBLevelListenerRX651 = new OptcmbCMPBLevelListenerRX651();
		this.optchkCMPBIListenerRX651 = new OptchkCMPBIListenerRX651();
		this.txtWNDdataListenerRX651 = new TxtWNDdataListenerRX651();

	}

	protected class OptcmbS12GCADIPriorityListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Delegates to the inherited setProrityItem to copy the group C interrupt priority
			// from the option model into its combo.
			setProrityItem(rx651grpsSComposite.optcmbS12GCADIpriority, rx651grpsSComposite.cmbS12GCADIPriority);

		}
	}

	protected class InputClockAValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A socket with no value yet is ignored, so pclka keeps its previous value.
			if (rx651grpsSComposite.inputSocketClockA.getValue() != null) {
				Double frequency = (Double) rx651grpsSComposite.inputSocketClockA.getValue();
				// A zero frequency is skipped, leaving pclka and the displayed conversion time
				// unchanged.
				if (Double.compare(frequency, 0d) != 0) {
					// Converts hertz to megahertz, e.g. 120000000.0 / 10^6 = 120.0, before the
					// total conversion time is recomputed from it.
					rx651grpsSComposite.pclka = frequency / Math.pow(10d, 6);
					rx651grpsSComposite.displayTotalconvertiotime();
				}
			}
		}

	}

	protected class InputClockAListener implements IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				// Selects, on the clock socket, the input whose id the event carries; a null event
				// changes nothing.
				rx651grpsSComposite.inputSocketClockA.setSelection(event.getInput().getId());
			}
		}

	}

	protected class OptGroupselectListenerRX651 implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Mirrors the model's group mode onto the two radio buttons; if neither mode is active
			// the radios keep their current state.
			if (rx651grpsSComposite.optGroupselect.isActive("Twogroup")) {
				rx651grpsSComposite.rdoTwogroup.setSelection(true);
				rx651grpsSComposite.rdoThreegroup.setSelection(false);
			} else if (rx651grpsSComposite.optGroupselect.isActive("Threegroup")) {
				rx651grpsSComposite.rdoThreegroup.setSelection(true);
				rx651grpsSComposite.rdoTwogroup.setSelection(false);
			}
			// The branch follows the radio state, not the model, so it still runs sensibly when
			// neither mode matched above.
			if (rx651grpsSComposite.rdoTwogroup.getSelection()) {
				for (Map.Entry<String, Button> adGroupC : rx651grpsSComposite.getRrdoANGrpC().entrySet()) {
					rx651grpsSComposite.getRrdoANGrpC().get(adGroupC.getKey()).setEnabled(false);
					// A channel still assigned to group C is moved to Unuse in both the radio
					// widgets and the channel option model, so no channel stays in a group that
					// two-group mode lacks.
					if (adGroupC.getValue().getSelection()) {
						rx651grpsSComposite.getRrdoANGrpC().get(adGroupC.getKey()).setSelection(false);
						rx651grpsSComposite.getRdoANUnused().get(adGroupC.getKey()).setSelection(true);
						rx651grpsSComposite.getOptrdoANChanInput().get(adGroupC.getKey())
								.setSelection("Unuse");
					}
				}
				rx651grpsSComposite.lblGroupC.setEnabled(false);
				rx651grpsSComposite.chkS12GCADI.setEnabled(false);
				rx651grpsSComposite.lblS12GCADIPriority.setEnabled(false);
				rx651grpsSComposite.cmbS12GCADIPriority.setEnabled(false);
				rx651grpsSComposite.lblTriggerC.setEnabled(false);
				rx651grpsSComposite.cmbTriggerC.setEnabled(false);
				rx651grpsSComposite.lblNoteC.setEnabled(false);
				rx651grpsSComposite.lblTotaltimeC.setEnabled(false);
			} else {
				for (Map.Entry<String, Button> adGroupC : rx651grpsSComposite.getRrdoANGrpC().entrySet()) {
					rx651grpsSComposite.getRrdoANGrpC().get(adGroupC.getKey()).setEnabled(true);
				}
				rx651grpsSComposite.lblGroupC.setEnabled(true);
				rx651grpsSComposite.chkS12GCADI.setEnabled(true);
				// In three-group mode the priority label and combo come back only if the group C
				// interrupt is set to Use.
				rx651grpsSComposite.lblS12GCADIPriority
						.setEnabled(rx651grpsSComposite.optchkS12GCADIinterrupt.isActive("Use"));
				rx651grpsSComposite.cmbS12GCADIPriority
						.setEnabled(rx651grpsSComposite.optchkS12GCADIinterrupt.isActive("Use"));
				rx651grpsSComposite.lblTriggerC.setEnabled(true);
				rx651grpsSComposite.cmbTriggerC.setEnabled(true);
				rx651grpsSComposite.lblNoteC.setEnabled(true);
				rx651grpsSComposite.lblTotaltimeC.setEnabled(true);

			}
			// Trigger conflicts are re-checked because group C's trigger has just been enabled or
			// disabled.
			rx651grpsSComposite.checkSametrigger();
		}

	}

	protected class OptStarttriggerCListenerRX651 implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			String item = rx651grpsSComposite.optcmbStarttriggerC.getSelection().getName();
			// If the name is not in the combo, indexOf returns -1 and SWT ignores select(-1),
			// leaving the previous trigger shown.
			rx651grpsSComposite.cmbTriggerC.select(rx651grpsSComposite.cmbTriggerC.indexOf(item));
			// After the combo changes, the order matters: the note for the new trigger, then the
			// shared-trigger check, then the conversion time.
			rx651grpsSComposite.refreshTriggerNote(rx651grpsSComposite.cmbTriggerC, rx651grpsSComposite.lblNoteC);
			rx651grpsSComposite.checkSametrigger();
			rx651grpsSComposite.displayTotalconvertiotime();
		}
	}

	protected class OptchkS12GCADIListenerRX651 implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			rx651grpsSComposite.chkS12GCADI
					.setSelection(rx651grpsSComposite.optchkS12GCADIinterrupt.isActive("Use"));
			// Priority widgets need both the interrupt set to Use and three-group mode; in
			// two-group mode they stay disabled even with Use selected.
			rx651grpsSComposite.lblS12GCADIPriority
					.setEnabled(rx651grpsSComposite.optchkS12GCADIinterrupt.isActive("Use")
							&& rx651grpsSComposite.optGroupselect.isActive("Threegroup"));
			rx651grpsSComposite.cmbS12GCADIPriority
					.setEnabled(rx651grpsSComposite.optchkS12GCADIinterrupt.isActive("Use")
							&& rx651grpsSComposite.optGroupselect.isActive("Threegroup"));
		}
	}

	protected class OptcmbRestartSetListenerRX651 implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// Maps the first restart value to combo index 0 and the second to index 1; any other
			// value leaves the combo as it is.
			if (rx651grpsSComposite.optcmbRestartSet.isActive(RX651Strings.valuesRestartSet[0])) {
				rx651grpsSComposite.cmbRestartSet.select(0);
			} else if (rx651grpsSComposite.optcmbRestartSet.isActive(RX651Strings.valuesRestartSet[1])) {
				rx651grpsSComposite.cmbRestartSet.select(1);
			}
		}
	}

	protected class OptchkWindowAListenerRX651 implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// The check box always mirrors the model, but its dependent widgets change only while
			// the window function group is enabled.
			rx651grpsSComposite.getButtonList().get("WindowfunctionA")
					.setSelection(rx651grpsSComposite.optchkWindowA.isActive("Use"));
			if (rx651grpsSComposite.getGroupList().get("WindowfunctionGroup").getEnabled()) {
				rx651grpsSComposite.enableWindowA(rx651grpsSComposite.getButtonList().get("WindowfunctionA")
						.getSelection());
				rx651grpsSComposite.enableAdvanceinterrupt();
			}
			// The comparison B channel error check runs even when the window group is disabled.
			rx651grpsSComposite.checkCMPBchanErrorRX651();
		}
	}

	protected class OptchkWindowBListenerRX651 implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// Same as window A, except that no channel error check follows.
			rx651grpsSComposite.getButtonList().get("WindowfunctionB")
					.setSelection(rx651grpsSComposite.optchkWindowB.isActive("Use"));
			if (rx651grpsSComposite.getGroupList().get("WindowfunctionGroup").getEnabled()) {
				rx651grpsSComposite.enableWindowBRX651(rx651grpsSComposite.getButtonList().get("WindowfunctionB")
						.getSelection());
				rx651grpsSComposite.enableAdvanceinterrupt();
			}
		}
	}

	protected class OptcmbCMPBchannelListenerRX651 implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			String cmpbChan = rx651grpsSComposite.optcmbCMPBchannel.getSelection().getName();
			// A name already in the combo is selected through the parallel lists: index i of the
			// active option in getOptionCMPBchans picks getItemsCMPB().get(i) as the combo text.
			if (rx651grpsSComposite.getComboList().get("ComparisionBchannel").indexOf(cmpbChan) >= 0) {
				for (int i = 0; i < rx651grpsSComposite.getOptionCMPBchans().size(); i++) {
					if (rx651grpsSComposite.optcmbCMPBchannel.isActive(rx651grpsSComposite.getOptionCMPBchans()
							.get(i))) {
						rx651grpsSComposite.getComboList().get("ComparisionBchannel")
								.select(rx651grpsSComposite
										.getComboList()
										.get("ComparisionBchannel")
										.indexOf(rx651grpsSComposite.getItemsCMPB().get(i)));
						// Stops at the first active option, so at most one combo item is selected.
						break;
					}
				}
			} else {
				// Channel not listed yet: add it to the combo and select it
				rx651grpsSComposite.getComboList().get("ComparisionBchannel").add(cmpbChan);
				rx651grpsSComposite
						.getComboList()
						.get("ComparisionBchannel")
						.select(rx651grpsSComposite.getComboList().get("ComparisionBchannel")
								.indexOf(cmpbChan));
			}
			// Runs on both branches, after the combo holds the new channel.
			rx651grpsSComposite.refreshCMPBchanRX651();
		}
	}

	protected class OptcmbCMPBLevelListenerRX651 implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Passes the selected level name, the level combo and its decoration to the shared
			// refreshCompareLevel.
			rx651grpsSComposite.refreshCompareLevel(rx651grpsSComposite.optcmbCMPBLevel.getSelection().getName(),
					rx651grpsSComposite.getComboList().get("ComparisionBLevel"),
					rx651grpsSComposite.getDecorList().get("ComparisionBLevel"));

		}
	}

	protected class ValData0BListenerRX651 implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// Input is trimmed, so "  0x10 " is compared and shown as "0x10".
			String input = rx651grpsSComposite.valData0B.getInput().trim();
			// setText is skipped when the trimmed field already matches, so a value echoed back
			// from TxtWNDdataListenerRX651 is not written again.
			if (!rx651grpsSComposite.getTextList().get("RefData0BValue").getText().trim().equals(input)) {
				rx651grpsSComposite.getTextList().get("RefData0BValue").setText(input);
			}
			// The reference value is applied from the text field, whether or not the field
			// changed.
			rx651grpsSComposite.setCompareRefData(rx651grpsSComposite.getTextList().get("RefData0BValue"));
		}
	}

	protected class ValData1BListenerRX651 implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			// Same flow as for data 0B, for the RefData1BValue field and valData1B.
			String input = rx651grpsSComposite.valData1B.getInput().trim();
			if (!rx651grpsSComposite.getTextList().get("RefData1BValue").getText().trim().equals(input)) {
				rx651grpsSComposite.getTextList().get("RefData1BValue").setText(input);
			}
			rx651grpsSComposite.setCompareRefData(rx651grpsSComposite.getTextList().get("RefData1BValue"));
		}
	}

	protected class OptchkCMPBIListenerRX651 implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			// Mirrors the comparison B interrupt choice onto its check box, then refreshes the
			// advanced priority, which depends on it.
			rx651grpsSComposite.chkS12CMPBI.setSelection(rx651grpsSComposite.optchkS12CMPBIinterrupt
					.isActive("Use"));
			rx651grpsSComposite.refreshAdvancePriority();
		}
	}

	protected class TxtWNDdataListenerRX651 implements ModifyListener {

		public void modifyText(ModifyEvent e) {
			// One listener serves both reference fields; it picks the target model by comparing
			// the event source with each field, and other sources are ignored.
			if (e.getSource().equals(rx651grpsSComposite.getTextList().get("RefData0BValue"))) {
				rx651grpsSComposite.valData0B.setInput((rx651grpsSComposite.getTextList().get(
						"RefData0BValue")).getText().trim());
			} else if (e.getSource().equals(rx651grpsSComposite.getTextList().get("RefData1BValue"))) {
				rx651grpsSComposite.valData1B.setInput((rx651grpsSComposite.getTextList().get(
						"RefData1BValue")).getText().trim());
			}
		}
	}

}
