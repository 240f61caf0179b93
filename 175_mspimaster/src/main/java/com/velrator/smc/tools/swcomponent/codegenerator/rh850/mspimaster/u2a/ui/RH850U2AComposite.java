/*
 * Builds the RH850U2A MSPI master settings panel by overriding the hooks of MspiMasterLayout. The
 * create methods build a drive-strength group and add two baudrate info labels to the inherited
 * baudrate group, and initializeOption looks up the two drive-strength options. The init methods
 * then bind those widgets to their options or dispose them, fill the info text according to the
 * unit, and set the RAM offsets from the project's group id. The init methods dereference widgets
 * and options stored in fields, so the create methods and initializeOption must have run before
 * them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a.ui;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a.U2AMSPIMasterConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Class define a composite for RH850U2A composite.
 * 
 *
 */
public class RH850U2AComposite extends MspiMasterLayout {

	// Baudrate info and drive strength setting controls
	protected Label lblBaudrateInfoPart1;
	protected Label lblBaudrateInfoPart2;
	/**
	 * A four-column grid: the caution label fills the first row, and the MSPInSC and MSPInSO
	 * label/combo pairs share the next row.
	 */
	protected Group grpDriveStrengthSetting;
	protected Label lblDriveStrengthCaution;
	protected Label lblMSPInSCDriveStrength;
	protected Label lblMSPInSODriveStrength;
	protected Combo cmbMSPInSCDriveStrength;
	protected Combo cmbMSPInSODriveStrength;

	// Option
	protected IOption optMSPInSCDriveStrength;
	/**
	 * Either option field stays null when the option source has no matching option, and
	 * initDriveStrengthSettingGUI then disposes that option's label and combo.
	 */
	protected IOption optMSPInSODriveStrength;

	public RH850U2AComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
		grpDriveStrengthSetting = new Group(parent, style);
		grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpDriveStrengthSetting
				.setText(Messages.MspiMasterLayout_grpDriveStrengthSetting_text);
		GridLayout glDriveStrengthSetting = new GridLayout(4, false);
		// Each pixel size is scaled by zoomFactor and rounded up: at zoomFactor 1.25 the spacing
		// is ceil(38.75) = 39.
		glDriveStrengthSetting.horizontalSpacing = (int) Math
				.ceil(31 * zoomFactor);
		grpDriveStrengthSetting.setLayout(glDriveStrengthSetting);

		lblDriveStrengthCaution = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblDriveStrengthCaution = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 4, 1);
		gdlblDriveStrengthCaution.widthHint = (int) Math.ceil(454 * zoomFactor);
		lblDriveStrengthCaution.setLayoutData(gdlblDriveStrengthCaution);
		// Set caution label text color
		lblDriveStrengthCaution.setForeground(lblDriveStrengthCaution
				.getDisplay().getSystemColor(36));
		// NLS.bind fills the message placeholders in order, first with "1" and then with the pin
		// list text.
		lblDriveStrengthCaution.setText(NLS.bind(
				Messages.lblDriveStrengthCaution, "1",
				"P2_0, P2_5, P22_0, P22_4"));

		lblMSPInSCDriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblMSPInSCDriveStrength = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblMSPInSCDriveStrength.widthHint = (int) Math.ceil(123 * zoomFactor);
		lblMSPInSCDriveStrength.setLayoutData(gdlblMSPInSCDriveStrength);
		lblMSPInSCDriveStrength.setText("MSPInSC"); //$NON-NLS-1$

		// READ_ONLY lets the user pick a listed entry but not type free text.
		cmbMSPInSCDriveStrength = new Combo(grpDriveStrengthSetting,
				SWT.READ_ONLY);
		GridData gdcmbMSPInSCDriveStrength = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdcmbMSPInSCDriveStrength.widthHint = (int) Math
				.ceil(104 * zoomFactor);
		cmbMSPInSCDriveStrength.setLayoutData(gdcmbMSPInSCDriveStrength);

		lblMSPInSODriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblMSPInSODriveStrength = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblMSPInSODriveStrength.widthHint = (int) Math
				.ceil(123 * zoomFactor);
		lblMSPInSODriveStrength.setLayoutData(gdlblMSPInSODriveStrength);
		lblMSPInSODriveStrength.setText("MSPInSO"); //$NON-NLS-1$

		cmbMSPInSODriveStrength = new Combo(grpDriveStrengthSetting,
				SWT.READ_ONLY);
		GridData gdcmbMSPInSODriveStrength = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdcmbMSPInSODriveStrength.widthHint = (int) Math
				.ceil(104 * zoomFactor);
		cmbMSPInSODriveStrength.setLayoutData(gdcmbMSPInSODriveStrength);
	}

	@Override
	protected void createBaudrateSettingGUI(Composite parent, int style) {
		// The base method runs first because it creates grpBaudrateSetting, which the two info
		// labels are added to. Each label spans four grid columns, so each takes its own row under
		// the inherited widgets.
		super.createBaudrateSettingGUI(parent, style);

		lblBaudrateInfoPart1 = new Label(grpBaudrateSetting, SWT.NONE);
		GridData gdLblBaudrateInfoPart1 = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 4, 1);
		gdLblBaudrateInfoPart1.widthHint = (int) Math.ceil(616 * zoomFactor);
		lblBaudrateInfoPart1.setLayoutData(gdLblBaudrateInfoPart1);
		// Set info label text color
		lblBaudrateInfoPart1.setForeground(lblBaudrateInfoPart1.getDisplay()
				.getSystemColor(36));

		lblBaudrateInfoPart2 = new Label(grpBaudrateSetting, SWT.NONE);
		GridData gdLblBaudrateInfoPart2 = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 4, 1);
		gdLblBaudrateInfoPart2.widthHint = (int) Math.ceil(616 * zoomFactor);
		lblBaudrateInfoPart2.setLayoutData(gdLblBaudrateInfoPart2);
		// Set info label text color
		lblBaudrateInfoPart2.setForeground(lblBaudrateInfoPart2.getDisplay()
				.getSystemColor(36));
	}

	@Override
	protected void initializeOption() {
		// The base options are looked up first. The two drive-strength options then come from the
		// option source of the same allocatable.
		super.initializeOption();

		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		optMSPInSCDriveStrength = optionSource
				.getOption("MSPInSCDriveStrength"); //$NON-NLS-1$
		optMSPInSODriveStrength = optionSource
				.getOption("MSPInSODriveStrength"); //$NON-NLS-1$
	}

	@Override
	protected void initDriveStrengthSettingGUI() {
		super.initDriveStrengthSettingGUI();

		// When the option exists, the label and the combo are bound to it. Otherwise both widgets
		// are disposed and no longer appear in the group.
		if (optMSPInSCDriveStrength != null) {
			new LabelBindingOption(lblMSPInSCDriveStrength,
					optMSPInSCDriveStrength);
			new ComboBindingOption(cmbMSPInSCDriveStrength,
					optMSPInSCDriveStrength);
		} else {
			lblMSPInSCDriveStrength.dispose();
			cmbMSPInSCDriveStrength.dispose();
		}

		if (optMSPInSODriveStrength != null) {
			new LabelBindingOption(lblMSPInSODriveStrength,
					optMSPInSODriveStrength);
			new ComboBindingOption(cmbMSPInSODriveStrength,
					optMSPInSODriveStrength);
		} else {
			lblMSPInSODriveStrength.dispose();
			cmbMSPInSODriveStrength.dispose();

		}
	}

	@Override
	protected void initBaudrateSettingGUI() {
		super.initBaudrateSettingGUI();

		// Without a baudrate option, the method returns before any text is set, so both info
		// labels stay empty but are not disposed.
		if (optionBaudrate == null) {
			return;
		}

		// The Level0 channel string chooses the text. For unit "2", part 1 is lblBaudrateSta2Txt
		// bound with "2", "3" and "10", and part 2 is lblBaudrateSta1Txt bound with "1" and "20".
		String unit = getAllocatable().getChannel(
				ChannelLevel.Level0);
		switch (unit) {
		case "0": //$NON-NLS-1$
		case "1": //$NON-NLS-1$
		case "3": //$NON-NLS-1$
			lblBaudrateInfoPart1.setText(NLS.bind(
					Messages.lblBaudrateSta2Txt, new String[] { "1", "2", "10" })); //$NON-NLS-1$
			lblBaudrateInfoPart2.setText(NLS.bind(
					Messages.lblBaudrateSta1Txt, "3", "20")); //$NON-NLS-1$
			break;
		case "2": //$NON-NLS-1$
			lblBaudrateInfoPart1.setText(NLS.bind(
					Messages.lblBaudrateSta2Txt, new String[] { "2", "3", "10" })); //$NON-NLS-1$
			lblBaudrateInfoPart2.setText(NLS.bind(
					Messages.lblBaudrateSta1Txt, "1", "20")); //$NON-NLS-1$
			break;
		case "4": //$NON-NLS-1$
		case "5": //$NON-NLS-1$
			lblBaudrateInfoPart1.setText(NLS.bind(
					Messages.lblBaudrateSta1Txt, "1", "10")); //$NON-NLS-1$
			lblBaudrateInfoPart2.setText(NLS.bind(
					Messages.lblBaudrateSta1Txt, "2", "20")); //$NON-NLS-1$
			break;

		// For any unit other than "0" to "5", both info labels are disposed rather than left
		// blank.
		default:
			lblBaudrateInfoPart1.dispose();
			lblBaudrateInfoPart2.dispose();
			break;
		}

	}

	@Override
	protected void initRAMAreaParameters() {
		// The start offset is always 0x1000. The end offset is 0x107F for RH850U2A8 and
		// RH850U2A16, 0x11FF for RH850U2A6, and 0 for any other group id.
		RAMAddreOffsetInit = 0x1000;
		String grpInfo = PlatformUtility.getGroupId(getAllocatable().getProject());
		switch(grpInfo){
		case U2AMSPIMasterConstants.RH850U2A8:
		case U2AMSPIMasterConstants.RH850U2A16:
			RAMEndAddreOffset = 0x107F;
			break;
		case U2AMSPIMasterConstants.RH850U2A6:
			RAMEndAddreOffset = 0x11FF;
			break;
		default:
			RAMEndAddreOffset = 0;
			break;		
		}
	}

}
