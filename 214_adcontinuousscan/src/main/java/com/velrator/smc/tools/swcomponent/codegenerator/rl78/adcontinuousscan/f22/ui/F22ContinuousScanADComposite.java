/*
 * Builds the F22 A/D continuous-scan settings panel by letting the superclass create its controls
 * and then disposing the ones the selected pin count does not have. The channel, add-average and
 * sample-time hooks first call the superclass version so the controls exist. They then read the
 * pin count from the allocatable, cast to F22ContinuousScanAD, and pass the matching field arrays
 * to disposeControls. The reference-voltage hooks skip the superclass and build groups that show
 * only a fixed AVREFP or AVREFM label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22.F22ContinuousScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui.AbstractContinuousScanADComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class F22ContinuousScanADComposite extends AbstractContinuousScanADComposite {

	private Label lblHighPotentialRefVoltage;
	private Label lblLowPotentialRefVoltage;
	/**
	 * Java fills these arrays only after the superclass constructor returns, so each one holds
	 * whatever the inherited fields reference at that moment. The F22 list is disposed for every
	 * pin count, while the 24-pin and 32-pin lists are disposed only for those counts.
	 */
	private Button disposedAnalogInputChannelButtonsF22[] = { btnANI11, btnANI12, btnANI13, btnANI14, btnANI15,
			btnANI16, btnANI17, btnANI18, btnANI19, btnANI20, btnANI21, btnANI28, btnANI30 };
	private Button disposedAnalogInputChannelButtons32pin[] = { btnANI6, btnANI7, btnANI8, btnANI9, btnANI10, btnANI24,
			btnANI25, btnANI26, btnANI27 };
	private Button disposedAnalogInputChannelButtons24pin[] = { btnANI3, btnANI4, btnANI5, btnANI6, btnANI7, btnANI8,
			btnANI9, btnANI10, btnANI21, btnANI22, btnANI24, btnANI25, btnANI26, btnANI27 };
	
	private Button disposedAddAverButtonsF22[] = { btnAddAverANI11, btnAddAverANI12, btnAddAverANI13, btnAddAverANI14, btnAddAverANI15,
			btnAddAverANI16, btnAddAverANI17, btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI28, btnAddAverANI30 };
	private Button disposedAddAverButtons32pin[] = { btnAddAverANI6, btnAddAverANI7, btnAddAverANI8, btnAddAverANI9, btnAddAverANI10, btnAddAverANI24,
			btnAddAverANI25, btnAddAverANI26, btnAddAverANI27 };
	private Button disposedAddAverButtons24pin[] = { btnAddAverANI3, btnAddAverANI4, btnAddAverANI5, btnAddAverANI6,
			btnAddAverANI7, btnAddAverANI8, btnAddAverANI9, btnAddAverANI10, btnAddAverANI21, btnAddAverANI22, btnAddAverANI24,
			btnAddAverANI25, btnAddAverANI26, btnAddAverANI27 };

	/**
	 * The sample-time controls come in four parallel arrays per pin count (unit label, channel
	 * label, actual-value label, text field) covering the same channels, so a chosen count removes
	 * whole rows.
	 */
	private Label disposedLblunitSampleTime48pin[] = { lblSampleANI11Us, lblSampleANI12Us, lblSampleANI13Us,
			lblSampleANI14Us, lblSampleANI15Us };
	private Label disposedLblSampleTimeChannels48pin[] = { lblSampleANI11, lblSampleANI12, lblSampleANI13, lblSampleANI14,
			lblSampleANI15 };
	private Label disposedLblSampleTimeActuals48pin[] = { lblSampleANI11ActualValue, lblSampleANI12ActualValue,
			lblSampleANI13ActualValue, lblSampleANI14ActualValue, lblSampleANI15ActualValue };
	private Text disposedLblSampleTimeTxt48pin[] = { txtSampleANI11, txtSampleANI12, txtSampleANI13, txtSampleANI14,
			txtSampleANI15 };
	private Label disposedLblunitSampleTime32pin[] = { lblSampleANI6Us, lblSampleANI7Us, lblSampleANI8Us,
			lblSampleANI9Us, lblSampleANI10Us, lblSampleANI11Us, lblSampleANI12Us, lblSampleANI13Us, lblSampleANI14Us,
			lblSampleANI15Us };
	private Label disposedLblSampleTimeChannels32pin[] = { lblSampleANI6, lblSampleANI7, lblSampleANI8, lblSampleANI9,
			lblSampleANI10, lblSampleANI11, lblSampleANI12, lblSampleANI13, lblSampleANI14, lblSampleANI15 };
	private Label disposedLblSampleTimeActuals32pin[] = { lblSampleANI6ActualValue, lblSampleANI7ActualValue,
			lblSampleANI8ActualValue, lblSampleANI9ActualValue, lblSampleANI10ActualValue, lblSampleANI11ActualValue,
			lblSampleANI12ActualValue, lblSampleANI13ActualValue, lblSampleANI14ActualValue, lblSampleANI15ActualValue };
	private Text disposedLblSampleTimeTxt32pin[] = { txtSampleANI6, txtSampleANI7, txtSampleANI8, txtSampleANI9,
			txtSampleANI10, txtSampleANI11, txtSampleANI12, txtSampleANI13, txtSampleANI14, txtSampleANI15 };
	private Label disposedLblunitSampleTime24pin[] = { lblSampleANI3Us, lblSampleANI4Us, lblSampleANI5Us,
			lblSampleANI6Us, lblSampleANI7Us, lblSampleANI8Us, lblSampleANI9Us, lblSampleANI10Us, lblSampleANI11Us,
			lblSampleANI12Us, lblSampleANI13Us, lblSampleANI14Us, lblSampleANI15Us };
	private Label disposedLblSampleTimeChannels24pin[] = { lblSampleANI3, lblSampleANI4, lblSampleANI5, lblSampleANI6,
			lblSampleANI7, lblSampleANI8, lblSampleANI9, lblSampleANI10, lblSampleANI11, lblSampleANI12, lblSampleANI13,
			lblSampleANI14, lblSampleANI15 };
	private Label disposedLblSampleTimeActuals24pin[] = { lblSampleANI3ActualValue, lblSampleANI4ActualValue,
			lblSampleANI5ActualValue, lblSampleANI6ActualValue, lblSampleANI7ActualValue, lblSampleANI8ActualValue,
			lblSampleANI9ActualValue, lblSampleANI10ActualValue, lblSampleANI11ActualValue, lblSampleANI12ActualValue,
			lblSampleANI13ActualValue, lblSampleANI14ActualValue, lblSampleANI15ActualValue };
	private Text disposedLblSampleTimeTxt24pin[] = { txtSampleANI3, txtSampleANI4, txtSampleANI5, txtSampleANI6,
			txtSampleANI7, txtSampleANI8, txtSampleANI9, txtSampleANI10, txtSampleANI11, txtSampleANI12, txtSampleANI13,
			txtSampleANI14, txtSampleANI15 };

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public F22ContinuousScanADComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initHighPotentialRefVoltageGrpGUI(Composite parent, int style) {
		// The group is laid out as a two-column grid that stretches horizontally but not
		// vertically, and holds one left-aligned label.
		grpHighPotentialRefVoltage = new Group(parent, style);
		grpHighPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpHighPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpHighPotentialRefVoltage.setText(Messages.ContinuousScanAD_HighPotentialRefVoltage);

		lblHighPotentialRefVoltage = new Label(grpHighPotentialRefVoltage, SWT.NONE);
		GridData gd_lblHighPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHighPotentialRefVoltage.setLayoutData(gd_lblHighPotentialRefVoltage);
		lblHighPotentialRefVoltage.setText(Messages.AVREFP);
	}

	@Override
	protected void initLowPotentialRefVoltageGrpGUI(Composite parent, int style) {
		grpLowPotentialRefVoltage = new Group(parent, style);
		grpLowPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpLowPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpLowPotentialRefVoltage.setText(Messages.ContinuousScanAD_LowPotentialRefVoltage);

		lblLowPotentialRefVoltage = new Label(grpLowPotentialRefVoltage, SWT.NONE);
		GridData gd_lblLowPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblLowPotentialRefVoltage.setLayoutData(gd_lblLowPotentialRefVoltage);
		lblLowPotentialRefVoltage.setText(Messages.AVREFM);
	}

	/**
	 * The empty body replaces the superclass implementation, so this hook adds nothing to the
	 * group built above.
	 */
	@Override
	protected void initHighPotentialRefVoltageGUI() {

	}

	@Override
	protected void initLowPotentialRefVoltageGUI() {

	}

	/**
	 * Walks each group and disposes every Label, Text or Button in it. A null group is skipped,
	 * and a null element is also skipped because instanceof is false for null. Elements of any
	 * other type are ignored.
	 */
	private void disposeControls(Object[]... controlGroups) {
		for (Object[] controls : controlGroups) {
			if (controls == null)
				continue;
			for (Object control : controls) {
				if (control instanceof Label)
					((Label) control).dispose();
				else if (control instanceof Text)
					((Text) control).dispose();
				else if (control instanceof Button)
					((Button) control).dispose();
			}
		}
	}

	@Override
	protected void initAnalogInputChannelGrpGUI() {
		// The superclass must build the channel group first, otherwise the fields disposed below
		// would not yet refer to the new widgets.
		super.initAnalogInputChannelGrpGUI();

		// Remove the analog block standby controls
		grpAnalogBlockStandyState.dispose();
		btnNormalOperation.dispose();
		btnAnalogBlockStandy.dispose();

		// ANI29 is given a ten-column horizontal span and the VTSCAP caption.
		GridData gd_btnANI29 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 10, 1);
		btnANI29.setLayoutData(gd_btnANI29);
		btnANI29.setText(Messages.ANI29_VTSCAP);

		// dispose the controls not available for the pin count
		F22ContinuousScanAD continuousScanAD = (F22ContinuousScanAD) this.getAllocatable();
		int pinCount = continuousScanAD.getPinCount();
		Button disposedButtons[] = null;

		// Any count other than 24 or 32, including 40, 44 and 48, leaves disposedButtons null, so
		// only the F22 list is removed. For example, a 32-pin device loses the 13 F22 buttons plus
		// the 9 buttons ANI6–ANI10 and ANI24–ANI27.
		switch (pinCount) {
		case 24:
			disposedButtons = disposedAnalogInputChannelButtons24pin;
			break;
		case 32:
			disposedButtons = disposedAnalogInputChannelButtons32pin;
			break;
		case 40:
		case 44:
		case 48:
			//do nothing
			break;
		}

		// disposeControls tolerates the null second argument for the counts that add no extra
		// list.
		disposeControls(disposedAnalogInputChannelButtonsF22, disposedButtons);
	}

	@Override
	protected void initAddAverageChannelGrpGUI() {
		// The superclass must create the add-average buttons before they can be relaid out or
		// disposed.
		super.initAddAverageChannelGrpGUI();

		GridData gd_btnAddAverANI29 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 10, 1);
		btnAddAverANI29.setLayoutData(gd_btnAddAverANI29);
		btnAddAverANI29.setText(Messages.ANI29_VTSCAP);
		
		// dispose the controls not available for the pin count
				F22ContinuousScanAD continuousScanAD = (F22ContinuousScanAD) this.getAllocatable();
				int pinCount = continuousScanAD.getPinCount();
				Button disposedButtons[] = null;

				// This follows the same per-pin-count choice as the channel group, so the
				// add-average buttons match the channel buttons that remain. For example, a 24-pin
				// device disposes the 13 F22 buttons and the 14 buttons in the 24-pin list.
				switch (pinCount) {
				case 24:
					disposedButtons = disposedAddAverButtons24pin;
					break;
				case 32:
					disposedButtons = disposedAddAverButtons32pin;
					break;
				case 40:
				case 44:
				case 48:
					//do nothing
					break;
				}
				disposeControls(disposedAddAverButtonsF22, disposedButtons);
	}

	@Override
	protected void initSampleTimeGrpGUI() {
		super.initSampleTimeGrpGUI();

		// dispose the controls not available for the pin count
		F22ContinuousScanAD continuousScanAD = (F22ContinuousScanAD) this.getAllocatable();
		int pinCount = continuousScanAD.getPinCount();
		Label disposedLabelUnit[] = null;
		Label disposedLabelChannel[] = null;
		Label disposedLabelActual[] = null;
		Text disposedtxtSample[] = null;

		// Unlike the two button groups, this group has no list that applies to every pin count.
		// Counts 40 and 44, and any unlisted count, keep every sample-time row, while 48 removes
		// ANI11–ANI15. For example, 32 removes the ten rows ANI6–ANI15, each with a unit label, a
		// channel label, an actual-value label and a text field.
		switch (pinCount) {
		case 24:
			disposedLabelUnit = disposedLblunitSampleTime24pin;
			disposedLabelChannel = disposedLblSampleTimeChannels24pin;
			disposedLabelActual = disposedLblSampleTimeActuals24pin;
			disposedtxtSample = disposedLblSampleTimeTxt24pin;
			break;
		case 32:
			disposedLabelUnit = disposedLblunitSampleTime32pin;
			disposedLabelChannel = disposedLblSampleTimeChannels32pin;
			disposedLabelActual = disposedLblSampleTimeActuals32pin;
			disposedtxtSample = disposedLblSampleTimeTxt32pin;
			break;
		case 48:
			disposedLabelUnit = disposedLblunitSampleTime48pin;
			disposedLabelChannel = disposedLblSampleTimeChannels48pin;
			disposedLabelActual = disposedLblSampleTimeActuals48pin;
			disposedtxtSample = disposedLblSampleTimeTxt48pin;
			break;
		}

		// All four arrays stay null together for unhandled counts, so nothing is disposed in that
		// case.
		disposeControls(disposedLabelUnit, disposedLabelChannel, disposedLabelActual, disposedtxtSample);
	}

	@Override
	protected void initSampleHoldSettingGrpGUI() {
		super.initSampleHoldSettingGrpGUI();

		// The layout data of btnSampleHoldANI1 is replaced with a single left-aligned cell that
		// does not grab extra space.
		GridData gd_btnANI31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSampleHoldANI1.setLayoutData(gd_btnANI31);
	}

}
