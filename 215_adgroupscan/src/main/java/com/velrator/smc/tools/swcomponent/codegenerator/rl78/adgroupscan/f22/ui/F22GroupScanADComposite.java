/*
 * Adapts the shared group-scan A/D settings panel to the F22 device by giving it fixed
 * reference-voltage texts and then disposing the widgets for channels that the chosen package
 * lacks. The analog-input, add-average and sample-time overrides each let the base class build its
 * widgets first. They then read the pin count from the allocatable, which is cast to
 * F22GroupScanAD, and dispose the matching set. A count of 24, 32 or 48 picks a set, and any other
 * count removes nothing. The ANI30 widgets and the analog standby group are removed whatever the
 * pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22.F22GroupScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22.F22Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui.AbstractGroupScanADComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * @description : F22 group scan AD Composite
 */
public class F22GroupScanADComposite extends AbstractGroupScanADComposite {
	/**
	 * Hold the fixed reference-voltage texts; each is created in its group builder below and is
	 * not changed anywhere else in this class.
	 */
	private Label lblHighPotentialRefVoltage;
	private Label lblLowPotentialRefVoltage;
	
	/**
	 * Label and composite pairs for the channels a 48-pin package lacks, ANI11 to ANI21 and ANI28;
	 * they are disposed in initAnalogInputChannelGrpGUI, which skips null entries.
	 */
	private Control[] disposedAnalogInputChannelControls48pin = {
			lblANI11, cmpANI11, lblANI12, cmpANI12, lblANI13, cmpANI13, lblANI14, cmpANI14,
			lblANI15, cmpANI15, lblANI16, cmpANI16, lblANI17, cmpANI17, lblANI18, cmpANI18,
			lblANI19, cmpANI19, lblANI20, cmpANI20, lblANI21, cmpANI21, lblANI28, cmpANI28,
	};
	
	/**
	 * Pairs disposed for 32 pins: ANI6 to ANI21 and ANI24 to ANI28, so ANI22 is not in this list.
	 */
	private Control[] disposedAnalogInputChannelControls32pin = {
			lblANI6, cmpANI6, lblANI7, cmpANI7,	lblANI8, cmpANI8, lblANI9, cmpANI9,
			lblANI10, cmpANI10, lblANI11, cmpANI11, lblANI12, cmpANI12, lblANI13, cmpANI13,
			lblANI14, cmpANI14, lblANI15, cmpANI15, lblANI16, cmpANI16, lblANI17, cmpANI17, lblANI18, cmpANI18,
			lblANI19, cmpANI19, lblANI20, cmpANI20, lblANI21, cmpANI21, 
			lblANI24, cmpANI24, lblANI25, cmpANI25, lblANI26, cmpANI26, lblANI27, cmpANI27, lblANI28, cmpANI28,
	};
	/**
	 * Pairs disposed for 24 pins: ANI3 to ANI22 and ANI24 to ANI28.
	 */
	private Control[] disposedAnalogInputChannelControls24pin = {
			lblANI3, cmpANI3, lblANI4, cmpANI4,	lblANI5, cmpANI5, lblANI6, cmpANI6,
			lblANI7, cmpANI7, lblANI8, cmpANI8, lblANI9, cmpANI9, lblANI10, cmpANI10,
			lblANI11, cmpANI11, lblANI12, cmpANI12, lblANI13, cmpANI13, lblANI14, cmpANI14, lblANI15, cmpANI15,
			lblANI16, cmpANI16, lblANI17, cmpANI17, lblANI18, cmpANI18, lblANI19, cmpANI19, lblANI20, cmpANI20,
			lblANI21, cmpANI21, lblANI22, cmpANI22, lblANI24, cmpANI24, lblANI25, cmpANI25, lblANI26, cmpANI26,
			lblANI27, cmpANI27, lblANI28, cmpANI28,
	};
	/**
	 * Add-average buttons for the same channels as the 48-pin control list; the two lists must
	 * stay in step, or a channel keeps its button after losing its row.
	 */
	private Button[] disposedAddAverButtons48pin = {
			btnAddAverANI11, btnAddAverANI12, btnAddAverANI13, btnAddAverANI14,
			btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, btnAddAverANI18,
			btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI28,
	};
	
	/**
	 * Buttons disposed for 32 pins, matching the 32-pin control list channel for channel.
	 */
	private Button[] disposedAddAverButtons32pin = {
			btnAddAverANI6, btnAddAverANI7, btnAddAverANI8, btnAddAverANI9,
			btnAddAverANI10, btnAddAverANI11, btnAddAverANI12, btnAddAverANI13,
			btnAddAverANI14, btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, 
			btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, 
			btnAddAverANI24, btnAddAverANI25, btnAddAverANI26, btnAddAverANI27, 
			btnAddAverANI28, 
	};
	
	/**
	 * Buttons disposed for 24 pins, matching the 24-pin control list.
	 */
	private Button[] disposedAddAverButtons24pin = {
			btnAddAverANI3, btnAddAverANI4, btnAddAverANI5, btnAddAverANI6,
			btnAddAverANI7, btnAddAverANI8, btnAddAverANI9, btnAddAverANI10,
			btnAddAverANI11, btnAddAverANI12, btnAddAverANI13, btnAddAverANI14,
			btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, btnAddAverANI18,
			btnAddAverANI19, btnAddAverANI20, btnAddAverANI21, btnAddAverANI22,
			btnAddAverANI24, btnAddAverANI25, btnAddAverANI26, btnAddAverANI27, 
			btnAddAverANI28, 
	};
	
	
	/**
	 * Create the composite
	 * @param parent the parent composite
	 * @param style refer to org.eclipse.swt.SWT
	 */
	public F22GroupScanADComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initHighPotentialRefVoltageGrpGUI (Composite parent, int style) {
		// The group holds one label with fixed text, so the second column of its two-column layout
		// stays empty.
		grpHighPotentialRefVoltage = new Group(parent, style);
		grpHighPotentialRefVoltage.setLayout(new GridLayout(2, false));
		
		// Fills its cell and takes spare horizontal space but no extra height.
		GridData gd_grpHighPotentialRefVoltage = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpHighPotentialRefVoltage.setLayoutData(gd_grpHighPotentialRefVoltage);
		grpHighPotentialRefVoltage.setText(Messages.GroupScanAD_HighPotentialRefVoltage);
		
		lblHighPotentialRefVoltage = new Label(grpHighPotentialRefVoltage, SWT.NONE);
		GridData gd_lblHighPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHighPotentialRefVoltage.setLayoutData(gd_lblHighPotentialRefVoltage);
		lblHighPotentialRefVoltage.setText(F22Messages.AVREFP_fixed);
	}
	
	@Override
	protected void initLowPotentialRefVoltageGrpGUI (Composite parent, int style) {
		// Built the same way as the high-potential group, with the fixed AVREFM text.
		grpLowPotentialRefVoltage = new Group(parent, style);
		grpLowPotentialRefVoltage.setLayout(new GridLayout(2, false));
		
		GridData gd_grpLowPotentialRefVoltage = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpLowPotentialRefVoltage.setLayoutData(gd_grpLowPotentialRefVoltage);
		grpLowPotentialRefVoltage.setText(Messages.GroupScanAD_LowPotentialRefVoltage);
		
		lblLowPotentialRefVoltage = new Label(grpLowPotentialRefVoltage, SWT.NONE);
		GridData gd_lblLowPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblLowPotentialRefVoltage.setLayoutData(gd_lblLowPotentialRefVoltage);
		lblLowPotentialRefVoltage.setText(F22Messages.AVREFM_fixed);
	}
	
	@Override
	protected void initAnalogInputChannelGrpGUI() {
		// The base call must come first, because every later step only resizes or disposes the
		// widgets it creates.
		super.initAnalogInputChannelGrpGUI();
		
		GridData gd_lblANI29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width hint is ten times lengthUnit so that the combined ANI29 text fits on one line.
		gd_lblANI29.widthHint = this.lengthUnit * 10;
		lblANI29.setLayoutData(gd_lblANI29);
		lblANI29.setText("ANI29-VTSCAP");
		
		// The ANI30 row is removed for every pin count, together with its unused, group A and
		// group B buttons.
		lblANI30.dispose();
		cmpANI30.dispose();
		btnANI30Unused.dispose();
		btnANI30GrpA.dispose();
		btnANI30GrpB.dispose();
		
		lblEmpty1.dispose();
		lblEmpty2.dispose();
		lblEmpty3.dispose();
		lblEmpty4.dispose();
		
		// Assumes the allocatable is an F22GroupScanAD; any other type throws ClassCastException
		// here.
		F22GroupScanAD groupScanAD = (F22GroupScanAD)this.getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		
		// Remove the channels that the package with this pin count does not have
		Control[] disposedControls = null;
		// For example, a count of 32 picks the 32-pin list and removes ANI6 to ANI21 and ANI24 to
		// ANI28, while a count of 64 leaves disposedControls null and keeps every row.
		switch (pinCount) {
		case 24:
			disposedControls = disposedAnalogInputChannelControls24pin;
			break;
		case 32:
			disposedControls = disposedAnalogInputChannelControls32pin;
			break;
		case 48:
			disposedControls = disposedAnalogInputChannelControls48pin;
			break;
		default:
			break;
		}
		if (disposedControls != null) {
			for(Control control : disposedControls) {
				// Skips null entries so that one missing widget does not stop the rest from being
				// disposed.
				if (control != null) {
					control.dispose();
				}
			}
		}
	}
	
	@Override
	protected void initAddAverageChannelGrpGUI() {
		super.initAddAverageChannelGrpGUI();
		
		// The ANI29 button spans ten columns of the parent grid.
		GridData gd_btnAddAverANI29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1);
		btnAddAverANI29.setLayoutData(gd_btnAddAverANI29);
		
		// As with the channel rows, the ANI30 button is removed whatever the pin count.
		btnAddAverANI30.dispose();
		
		F22GroupScanAD groupScanAD = (F22GroupScanAD)this.getAllocatable();
		int pinCount = groupScanAD.getPinCount();

		Button[] disposedButtons = null;
		// Uses the same pin-count choice as the channel rows, so that both removals agree.
		switch (pinCount) {
		case 24:
			disposedButtons = disposedAddAverButtons24pin;
			break;
		case 32:
			disposedButtons = disposedAddAverButtons32pin;
			break;
		case 48:
			disposedButtons = disposedAddAverButtons48pin;
			break;
		default:
			break;
		}
		if (disposedButtons != null) {
			for (Button button : disposedButtons) {
				if (button != null) {
					button.dispose();
				}
			}
		}
	}
	
	@Override
	protected void initSampleTimeGrpGUI() {
		super.initSampleTimeGrpGUI();
		F22GroupScanAD groupScanAD = (F22GroupScanAD)this.getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		
		int[] aniIndexes = null;
		// Only rows ANI3 to ANI15 are removed here. For example, 48 pins removes ANI11 to ANI15,
		// 32 pins removes ANI6 to ANI15, and any other count returns at once with nothing removed.
		if (pinCount == 48) {
			aniIndexes = new int[] {11, 12, 13, 14, 15};
		} else if (pinCount == 32) {
			aniIndexes = new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
		} else if (pinCount == 24) {
			aniIndexes = new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
		} else {
			return;
		}
		for (int aniIndex : aniIndexes) {
			disposeComponent(aniIndex);
		}
	}
	
	/**
	 * Disposes the four widgets of one sample-time row: the name label, the text field, the unit
	 * label and the actual-value label. An index outside 3 to 15 does nothing, and unlike the
	 * array loops there is no null check.
	 */
	private void disposeComponent(int aniIndex) {
		switch (aniIndex) {
		case 3:
			lblSampleANI3.dispose();
			txtSampleANI3.dispose();
			lblSampleANI3Us.dispose();
			lblSampleANI3ActualValue.dispose();
			break;
		case 4:
			lblSampleANI4.dispose();
			txtSampleANI4.dispose();
			lblSampleANI4Us.dispose();
			lblSampleANI4ActualValue.dispose();				
			break;
		case 5:
			lblSampleANI5.dispose();
			txtSampleANI5.dispose();
			lblSampleANI5Us.dispose();
			lblSampleANI5ActualValue.dispose();
			break;
		case 6:
			lblSampleANI6.dispose();
			txtSampleANI6.dispose();
			lblSampleANI6Us.dispose();
			lblSampleANI6ActualValue.dispose();
			break;
		case 7:
			lblSampleANI7.dispose();
			txtSampleANI7.dispose();
			lblSampleANI7Us.dispose();
			lblSampleANI7ActualValue.dispose();
			break;
		case 8:
			lblSampleANI8.dispose();
			txtSampleANI8.dispose();
			lblSampleANI8Us.dispose();
			lblSampleANI8ActualValue.dispose();
			break;
		case 9:
			lblSampleANI9.dispose();
			txtSampleANI9.dispose();
			lblSampleANI9Us.dispose();
			lblSampleANI9ActualValue.dispose();
			break;
		case 10:
			lblSampleANI10.dispose();
			txtSampleANI10.dispose();
			lblSampleANI10Us.dispose();
			lblSampleANI10ActualValue.dispose();
			break;
		case 11:
			lblSampleANI11.dispose();
			txtSampleANI11.dispose();
			lblSampleANI11Us.dispose();
			lblSampleANI11ActualValue.dispose();
			break;
		case 12:
			lblSampleANI12.dispose();
			txtSampleANI12.dispose();
			lblSampleANI12Us.dispose();
			lblSampleANI12ActualValue.dispose();
			break;
		case 13:
			lblSampleANI13.dispose();
			txtSampleANI13.dispose();
			lblSampleANI13Us.dispose();
			lblSampleANI13ActualValue.dispose();
			break;
		case 14:
			lblSampleANI14.dispose();
			txtSampleANI14.dispose();
			lblSampleANI14Us.dispose();
			lblSampleANI14ActualValue.dispose();
			break;
		case 15:
			lblSampleANI15.dispose();
			txtSampleANI15.dispose();
			lblSampleANI15Us.dispose();
			lblSampleANI15ActualValue.dispose();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initAnalogBlockStandbyStateGUI() {
		// The base step is not called; the standby group and both of its buttons are disposed.
		grpAnalogBlockStandyState.dispose();
		btnNormalOperation.dispose();
		btnAnalogBlockStandy.dispose();
	}

	/**
	 * This empty override means the inherited step does not run; the AVREFP label is set in
	 * initHighPotentialRefVoltageGrpGUI instead.
	 */
	@Override
	protected void initHighPotentialRefVoltageGUI() {
	}
	
	/**
	 * This empty override matches the one above; the AVREFM label comes from
	 * initLowPotentialRefVoltageGrpGUI.
	 */
	@Override
	protected void initLowPotentialRefVoltageGUI() {
	}
	
	@Override
	protected void initSampleHoldSettingGrpGUI() {
		// After the base builds the sample-hold group, the layout data of btnSampleHoldANI1 is
		// replaced with a single left-aligned, vertically centred cell.
		super.initSampleHoldSettingGrpGUI();
		
		GridData gd_btnANI31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSampleHoldANI1.setLayoutData(gd_btnANI31);
	}
}
