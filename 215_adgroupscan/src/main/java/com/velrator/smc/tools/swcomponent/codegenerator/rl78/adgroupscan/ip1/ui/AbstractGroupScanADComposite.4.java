package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Base for the group scan A/D settings pages. It holds the widgets as protected fields and builds
 * one titled group per init method. No listeners are attached here. Each init method gives its
 * group GridData, so the parent passed in is expected to use a GridLayout. Calling an init method
 * twice adds a second set of widgets to the parent and repoints the fields to the newest set.
 */
public class AbstractGroupScanADComposite extends AbstractComposite
{
	protected Group grpAddAverageInputChannel;
	protected Button btnAddAverANI0;
	protected Button btnAddAverANI1;
	protected Button btnAddAverANI2;
	protected Button btnAddAverANI3;
	protected Button btnAddAverANI4;
	protected Button btnAddAverANI5;
	protected Button btnAddAverANI6;
	protected Button btnAddAverANI7;
	protected Button btnAddAverANI8;
	protected Button btnAddAverANI9;
	protected Button btnAddAverANI10;
	protected Button btnAddAverANI11;
	protected Button btnAddAverANI12;
	protected Button btnAddAverANI13;
	protected Button btnAddAverANI14;
	protected Button btnAddAverANI15;
	protected Button btnAddAverANI16;
	protected Button btnAddAverANI17;
	protected Button btnAddAverANI18;
	protected Button btnAddAverANI19;
	protected Button btnAddAverANI20;
	protected Button btnAddAverANI21;
	protected Button btnAddAverANI22;
	protected Button btnAddAverANI23;
	protected Button btnAddAverANI24;
	protected Button btnAddAverANI25;
	protected Button btnAddAverANI26;
	protected Button btnAddAverANI27;
	protected Button btnAddAverANI28;
	protected Button btnAddAverANI29;
	protected Button btnAddAverANI30;
	protected Group grpAnalogBlockStandyState;
	protected Button btnNormalOperation;
	protected Button btnAnalogBlockStandy;
	protected Group grpHighPotentialRefVoltage;
	protected Button btnRefVDD;
	protected Button btnRefAVREFP;
	protected Group grpLowPotentialRefVoltage;
	protected Button btnRefVSS;
	protected Button btnRefAVREFM;
	protected Group grpSelfDiagnosisSetting;
	protected Label lblSelfDiagnosisMode;
	protected Combo cmbSelfDiagnosisMode;
	protected Label lblVoltageUsed;
	protected Combo cmbVoltageUsed;
	/**
	 * Size unit for every width hint below. It must be assigned before any init method runs,
	 * because each hint is computed once at creation. Changing it later does not resize widgets
	 * that already exist. Left unassigned it is 0, which makes every hint 0.
	 */
	protected int lengthUnit;

	/**
	 * Builds 31 check boxes, ANI0 to ANI30, in a ten-column grid. Unlike the other groups, this
	 * group does not grab extra horizontal space, so its width comes from the check box hints.
	 */
	protected void initAddAverageInputChannelGrpGUI(final Composite parent, int style)
	{
		grpAddAverageInputChannel = new Group(parent, style);
		grpAddAverageInputChannel.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		grpAddAverageInputChannel.setText(Messages.GroupScanAD_AddAverageInputChannel);
		// Ten columns put ANI0-ANI9, ANI10-ANI19 and ANI20-ANI29 on full rows. ANI30 ends up alone
		// in the first cell of a fourth row. Changing the column count reflows every row.
		grpAddAverageInputChannel.setLayout(new GridLayout(10, false));

		btnAddAverANI0 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Every check box gets the same hint so the columns line up. For example, a lengthUnit of
		// 7 gives 63 per box and 630 across one row, before spacing and margins.
		gd_btnAddAverANI0.widthHint = lengthUnit * 9;
		btnAddAverANI0.setLayoutData(gd_btnAddAverANI0);
		btnAddAverANI0.setText("ANI0");

		btnAddAverANI1 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI1.widthHint = lengthUnit * 9;
		btnAddAverANI1.setLayoutData(gd_btnAddAverANI1);
		btnAddAverANI1.setText("ANI1");

		btnAddAverANI2 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI2 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI2.widthHint = lengthUnit * 9;
		btnAddAverANI2.setLayoutData(gd_btnAddAverANI2);
		btnAddAverANI2.setText("ANI2");
		
		btnAddAverANI3 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI3 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI3.widthHint = lengthUnit * 9;
		btnAddAverANI3.setLayoutData(gd_btnAddAverANI3);
		btnAddAverANI3.setText("ANI3");
		
		btnAddAverANI4 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI4 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI4.widthHint = lengthUnit * 9;
		btnAddAverANI4.setLayoutData(gd_btnAddAverANI4);
		btnAddAverANI4.setText("ANI4");

		btnAddAverANI5 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI5 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI5.widthHint = lengthUnit * 9;
		btnAddAverANI5.setLayoutData(gd_btnAddAverANI5);
		btnAddAverANI5.setText("ANI5");
		
		btnAddAverANI6 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI6 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI6.widthHint = lengthUnit * 9;
		btnAddAverANI6.setLayoutData(gd_btnAddAverANI6);
		btnAddAverANI6.setText("ANI6");
		
		btnAddAverANI7 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI7 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI7.widthHint = lengthUnit * 9;
		btnAddAverANI7.setLayoutData(gd_btnAddAverANI7);
		btnAddAverANI7.setText("ANI7");
		
		btnAddAverANI8 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI8 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI8.widthHint = lengthUnit * 9;
		btnAddAverANI8.setLayoutData(gd_btnAddAverANI8);
		btnAddAverANI8.setText("ANI8");
		
		btnAddAverANI9 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI9 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI9.widthHint = lengthUnit * 9;
		btnAddAverANI9.setLayoutData(gd_btnAddAverANI9);
		btnAddAverANI9.setText("ANI9");
		
		btnAddAverANI10 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI10 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI10.widthHint = lengthUnit * 9;
		btnAddAverANI10.setLayoutData(gd_btnAddAverANI10);
		btnAddAverANI10.setText("ANI10");
		
		btnAddAverANI11 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI11 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI11.widthHint = lengthUnit * 9;
		btnAddAverANI11.setLayoutData(gd_btnAddAverANI11);
		btnAddAverANI11.setText("ANI11");
		
		btnAddAverANI12 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI12 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI12.widthHint = lengthUnit * 9;
		btnAddAverANI12.setLayoutData(gd_btnAddAverANI12);
		btnAddAverANI12.setText("ANI12");
		
		btnAddAverANI13 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI13 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI13.widthHint = lengthUnit * 9;
		btnAddAverANI13.setLayoutData(gd_btnAddAverANI13);
		btnAddAverANI13.setText("ANI13");
		
		btnAddAverANI14 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI14 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI14.widthHint = lengthUnit * 9;
		btnAddAverANI14.setLayoutData(gd_btnAddAverANI14);
		btnAddAverANI14.setText("ANI14");
		
		btnAddAverANI15 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI15 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI15.widthHint = lengthUnit * 9;
		btnAddAverANI15.setLayoutData(gd_btnAddAverANI15);
		btnAddAverANI15.setText("ANI15");
		
		btnAddAverANI16 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI16 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI16.widthHint = lengthUnit * 9;
		btnAddAverANI16.setLayoutData(gd_btnAddAverANI16);
		btnAddAverANI16.setText("ANI16");
		
		btnAddAverANI17 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI17 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI17.widthHint = lengthUnit * 9;
		btnAddAverANI17.setLayoutData(gd_btnAddAverANI17);
		btnAddAverANI17.setText("ANI17");
		
		btnAddAverANI18 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI18 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI18.widthHint = lengthUnit * 9;
		btnAddAverANI18.setLayoutData(gd_btnAddAverANI18);
		btnAddAverANI18.setText("ANI18");
		
		btnAddAverANI19 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI19 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI19.widthHint = lengthUnit * 9;
		btnAddAverANI19.setLayoutData(gd_btnAddAverANI19);
		btnAddAverANI19.setText("ANI19");
		
		btnAddAverANI20 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI20 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI20.widthHint = lengthUnit * 9;
		btnAddAverANI20.setLayoutData(gd_btnAddAverANI20);
		btnAddAverANI20.setText("ANI20");
		
		btnAddAverANI21 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI21 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI21.widthHint = lengthUnit * 9;
		btnAddAverANI21.setLayoutData(gd_btnAddAverANI21);
		btnAddAverANI21.setText("ANI21");
		
		btnAddAverANI22 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI22 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI22.widthHint = lengthUnit * 9;
		btnAddAverANI22.setLayoutData(gd_btnAddAverANI22);
		btnAddAverANI22.setText("ANI22");
		
		btnAddAverANI23 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI23 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI23.widthHint = lengthUnit * 9;
		btnAddAverANI23.setLayoutData(gd_btnAddAverANI23);
		btnAddAverANI23.setText("ANI23");
		
		btnAddAverANI24 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI24 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI24.widthHint = lengthUnit * 9;
		btnAddAverANI24.setLayoutData(gd_btnAddAverANI24);
		btnAddAverANI24.setText("ANI24");
		
		btnAddAverANI25 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI25 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI25.widthHint = lengthUnit * 9;
		btnAddAverANI25.setLayoutData(gd_btnAddAverANI25);
		btnAddAverANI25.setText("ANI25");
		
		btnAddAverANI26 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI26 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI26.widthHint = lengthUnit * 9;
		btnAddAverANI26.setLayoutData(gd_btnAddAverANI26);
		btnAddAverANI26.setText("ANI26");
		
		btnAddAverANI27 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI27 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI27.widthHint = lengthUnit * 9;
		btnAddAverANI27.setLayoutData(gd_btnAddAverANI27);
		btnAddAverANI27.setText("ANI27");
		
		btnAddAverANI28 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI28 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI28.widthHint = lengthUnit * 9;
		btnAddAverANI28.setLayoutData(gd_btnAddAverANI28);
		btnAddAverANI28.setText("ANI28");
		
		btnAddAverANI29 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI29 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI29.widthHint = lengthUnit * 9;
		btnAddAverANI29.setLayoutData(gd_btnAddAverANI29);
		btnAddAverANI29.setText("ANI29");
		
		// Index 30 divided by 10 columns puts this box at row 4, column 1.
		btnAddAverANI30 = new Button(grpAddAverageInputChannel, SWT.CHECK);
		GridData gd_btnAddAverANI30 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnAddAverANI30.widthHint = lengthUnit * 9;
		btnAddAverANI30.setLayoutData(gd_btnAddAverANI30);
		btnAddAverANI30.setText("ANI30");
	}

	/**
	 * Two radio buttons in their own group. SWT makes radio buttons sharing a parent mutually
	 * exclusive, so selecting one clears the other only within this group.
	 */
	protected void initAnalogBlockStandyStateGrpGUI(final Composite parent,
			int style)
	{
		grpAnalogBlockStandyState = new Group(parent, style);
		grpAnalogBlockStandyState.setLayout(new GridLayout(2, false));
		grpAnalogBlockStandyState.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpAnalogBlockStandyState.setText(Messages.GroupScanAD_AnalogBlockStandyState);

		btnNormalOperation = new Button(grpAnalogBlockStandyState, SWT.RADIO);
		GridData gd_btnNormalOperation = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// The first column is given lengthUnit * 32 in every two-column group of this class. That
		// way, when the groups share width and margins, the second column starts at the same
		// offset in each group.
		gd_btnNormalOperation.widthHint = lengthUnit * 32;
		btnNormalOperation.setLayoutData(gd_btnNormalOperation);
		// Sets the default choice. In SWT, setSelection sends no selection event, so listeners
		// added later do not see this initial state.
		btnNormalOperation.setSelection(true);
		btnNormalOperation.setText("Normal operation");

		// The second radio button grabs the remaining width instead of taking a fixed hint. Only
		// the first column is pinned.
		btnAnalogBlockStandy = new Button(grpAnalogBlockStandyState, SWT.RADIO);
		btnAnalogBlockStandy.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1));
		btnAnalogBlockStandy.setText("A/D analog block standby state");
	}

	/**
	 * Same layout as the standby group, one radio pair. VDD starts selected and AVREFP does not.
	 */
	protected void initHighPotentialRefVoltageGrpGUI(final Composite parent,
			int style)
	{
		grpHighPotentialRefVoltage = new Group(parent, style);
		grpHighPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpHighPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpHighPotentialRefVoltage.setText(Messages.GroupScanAD_HighPotentialRefVoltage);

		btnRefVDD = new Button(grpHighPotentialRefVoltage, SWT.RADIO);
		GridData gd_btnRefVDD = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnRefVDD.widthHint = lengthUnit * 32;
		btnRefVDD.setLayoutData(gd_btnRefVDD);
		btnRefVDD.setSelection(true);
		btnRefVDD.setText("VDD");

		btnRefAVREFP = new Button(grpHighPotentialRefVoltage, SWT.RADIO);
		btnRefAVREFP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		btnRefAVREFP.setText("AVREFP");
	}

	/**
	 * Same layout as the high-side group. VSS starts selected and AVREFM does not.
	 */
	protected void initLowPotentialRefVoltageGrpGUI(final Composite parent,
			int style)
	{
		grpLowPotentialRefVoltage = new Group(parent, style);
		grpLowPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpLowPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpLowPotentialRefVoltage.setText(Messages.GroupScanAD_LowPotentialRefVoltage);

		btnRefVSS = new Button(grpLowPotentialRefVoltage, SWT.RADIO);
		// Selecting before the layout data is set has the same effect as the reverse order here.
		// Layout data only affects sizing, not selection.
		btnRefVSS.setSelection(true);
		GridData gd_btnRefVSS = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btnRefVSS.widthHint = lengthUnit * 32;
		btnRefVSS.setLayoutData(gd_btnRefVSS);
		btnRefVSS.setText("VSS");

		btnRefAVREFM = new Button(grpLowPotentialRefVoltage, SWT.RADIO);
		btnRefAVREFM.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		btnRefAVREFM.setText("AVREFM");
	}

	/**
	 * Two label and combo rows in a two-column grid. Labels use the same lengthUnit * 32
	 * first-column hint as the radio groups.
	 */
	protected void initSelfDiagonsisGrpGUI(final Composite parent, int style)
	{
		grpSelfDiagnosisSetting = new Group(parent, style);
		grpSelfDiagnosisSetting.setLayout(new GridLayout(2, false));
		grpSelfDiagnosisSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpSelfDiagnosisSetting.setText(Messages.GroupScanAD_SelfDiagnosis);

		lblSelfDiagnosisMode = new Label(grpSelfDiagnosisSetting, SWT.NONE);
		GridData gd_lblSelfDiagnosisMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblSelfDiagnosisMode.widthHint = lengthUnit * 32;
		lblSelfDiagnosisMode.setLayoutData(gd_lblSelfDiagnosisMode);
		lblSelfDiagnosisMode.setText("Mode");

		// Read-only, so the user can only pick from the items list, and no items are added here.
		// Until items are added and one is selected, getSelectionIndex returns -1 and getText
		// returns an empty string.
		cmbSelfDiagnosisMode = new Combo(grpSelfDiagnosisSetting, SWT.READ_ONLY);
		GridData gd_cmbSelfDiagnosisMode = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		// A combo's hint is two units narrower than its label's. Because the combo also grabs
		// excess width, the hint only sets its preferred size.
		gd_cmbSelfDiagnosisMode.widthHint = lengthUnit * 30;
		cmbSelfDiagnosisMode.setLayoutData(gd_cmbSelfDiagnosisMode);

		lblVoltageUsed = new Label(grpSelfDiagnosisSetting, SWT.NONE);
		GridData gd_lblVoltageUsed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblVoltageUsed.widthHint = lengthUnit * 32;
		lblVoltageUsed.setLayoutData(gd_lblVoltageUsed);
		lblVoltageUsed.setText("Voltage used");

		// Filled and defaulted the same way as the mode combo. It stays empty until items are
		// added outside this method.
		cmbVoltageUsed = new Combo(grpSelfDiagnosisSetting, SWT.READ_ONLY);
		GridData gd_cmbVoltageUsed = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_cmbVoltageUsed.widthHint = lengthUnit * 30;
		cmbVoltageUsed.setLayoutData(gd_cmbVoltageUsed);
	}
}
