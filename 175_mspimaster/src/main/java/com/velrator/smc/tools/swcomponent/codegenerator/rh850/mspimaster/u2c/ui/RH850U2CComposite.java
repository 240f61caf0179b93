/*
 * Builds and fills the MSPI master settings panel for this device. It adds two colored hint labels
 * to the baud-rate group, rebuilds the common interrupt group as a four-row, five-column grid, and
 * sets a fixed RAM offset pair. Widgets are built first in the create methods. initializeOption
 * then looks up the four channel-selectable interrupt options, and the init methods bind, hide or
 * dispose each widget depending on which options exist, so they need both the widgets and the
 * option fields to be set already. The priority options and grpBaudrateSetting are inherited
 * fields. The level-0 channel string read from the allocatable sets both the interrupt row names
 * and the baud-rate hint text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c.U2CMessages;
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

public class RH850U2CComposite extends MspiMasterLayout {
	/**
	 * Hint labels in the baud-rate group. They have no text until initBaudrateSettingGUI sets it,
	 * which happens only when the baud-rate option exists.
	 */
	protected Label lblBaudrateInfoPart1;
	protected Label lblBaudrateInfoPart2;

	// Interrupt
	protected Label lblINTMSPInTX;
	/**
	 * Each row's widgets are created in grid order: name label, selection label, selection combo,
	 * priority label, priority combo. Together they fill the five columns of one row.
	 */
	protected Label lblINTMSPInTXIntSelection;
	protected Combo cmbINTMSPInTXIntSelection;
	protected Label lblINTMSPInTXPriority;
	protected Combo cmbINTMSPInTXPriority;
	protected Label lblINTMSPInRX;
	protected Label lblINTMSPInRXIntSelection;
	protected Combo cmbINTMSPInRXIntSelection;
	protected Label lblINTMSPInRXPriority;
	protected Combo cmbINTMSPInRXPriority;
	protected Label lblINTMSPInERR;
	protected Label lblINTMSPInERRIntSelection;
	protected Combo cmbINTMSPInERRIntSelection;
	protected Label lblINTMSPInERRPriority;
	protected Combo cmbINTMSPInERRPriority;
	protected Label lblINTMSPInFE;
	protected Label lblINTMSPInFEIntSelection;
	protected Combo cmbINTMSPInFEIntSelection;
	protected Label lblINTMSPInFEPriority;
	protected Combo cmbINTMSPInFEPriority;

	// Interrupt parameter
	protected IOption optINTMSPInTXIntSelectable;
	/**
	 * Each field is null when the option source has no matching key. That decides whether the
	 * row's selection pair is bound, hidden or disposed.
	 */
	protected IOption optINTMSPInRXIntSelectable;
	protected IOption optINTMSPInERRIntSelectable;
	protected IOption optINTMSPInFEIntSelectable;

	public RH850U2CComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createBaudrateSettingGUI(Composite parent, int style) {
		// grpBaudrateSetting must be non-null once super returns, because both labels below are
		// parented to it.
		super.createBaudrateSettingGUI(parent, style);
		// Part2 is created before Part1, so Part2 appears first in the grid even though it is
		// named second.
		this.lblBaudrateInfoPart2 = new Label(this.grpBaudrateSetting, SWT.NONE);
		GridData gdLblBaudrateInfoPart2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		// The width scales with zoom and rounds up. At zoomFactor 1.1, 616 * 1.1 = 677.6, which
		// becomes 678.
		gdLblBaudrateInfoPart2.widthHint = (int) Math.ceil(616 * zoomFactor);
		this.lblBaudrateInfoPart2.setLayoutData(gdLblBaudrateInfoPart2);
		// Both hint labels use the system link color instead of the default label color.
		lblBaudrateInfoPart2.setForeground(lblBaudrateInfoPart2.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));

		this.lblBaudrateInfoPart1 = new Label(this.grpBaudrateSetting, SWT.NONE);
		GridData gdLblBaudrateInfoPart1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		gdLblBaudrateInfoPart1.widthHint = (int) Math.ceil(616 * zoomFactor);
		this.lblBaudrateInfoPart1.setLayoutData(gdLblBaudrateInfoPart1);
		lblBaudrateInfoPart1.setForeground(lblBaudrateInfoPart1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
	}

	@Override
	protected void createCommonInterruptSettingGUI(Composite parent, int style) {
		// super is not called, so this group is built from scratch and replaces any interrupt
		// layout of the parent. FILL with grab in both directions lets it take the remaining
		// space.
		this.grpCommonIntSetting = new Group(parent, style);
		this.grpCommonIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		this.grpCommonIntSetting.setText(Messages.MspiMasterLayout_grpInterrupt_text);

		// Five columns match the five widgets created per row. A disposed widget gives up its cell
		// and later widgets move into it, which is why the init step hides some widgets instead of
		// disposing them.
		int column = 5;
		GridLayout comIntLayout = new GridLayout(column, false);
		this.grpCommonIntSetting.setLayout(comIntLayout);

		// Row 1:
		this.lblINTMSPInTX = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInTX = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// At zoomFactor 1.5, the name column hint is 308 * 1.5 = 462.
		gdlblINTMSPInTX.widthHint = (int) Math.ceil(308 * zoomFactor);
		this.lblINTMSPInTX.setLayoutData(gdlblINTMSPInTX);
		// This literal is a placeholder. initCommonInterruptSettingGUI replaces it with the
		// channel-bound message, or disposes the label when the row has no options.
		this.lblINTMSPInTX.setText("Transmit status interrupt(INTMSPInTX):");

		this.lblINTMSPInTXIntSelection = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInTXIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInTXIntSelection.widthHint = (int) Math.ceil(185 * zoomFactor);
		this.lblINTMSPInTXIntSelection.setLayoutData(gdlblINTMSPInTXIntSelection);
		this.lblINTMSPInTXIntSelection.setText("Channel selectable interrupt");

		// READ_ONLY limits the user to choosing one of the combo's items; free text cannot be
		// typed.
		this.cmbINTMSPInTXIntSelection = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInTXIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbINTMSPInTXIntSelection.widthHint = (int) Math.ceil(104 * zoomFactor);
		this.cmbINTMSPInTXIntSelection.setLayoutData(gdcmbINTMSPInTXIntSelection);

		this.lblINTMSPInTXPriority = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInTXPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInTXPriority.widthHint = (int) Math.ceil(62 * zoomFactor);
		// The indent separates the priority pair from the selection combo. At zoomFactor 1.25, 39
		// * 1.25 = 48.75, which rounds up to 49.
		gdlblINTMSPInTXPriority.horizontalIndent = (int) Math.ceil(39 * zoomFactor);
		this.lblINTMSPInTXPriority.setLayoutData(gdlblINTMSPInTXPriority);
		this.lblINTMSPInTXPriority.setText("Priority");

		this.cmbINTMSPInTXPriority = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		// Only the priority combos grab extra horizontal space, so the fifth column absorbs any
		// surplus width.
		GridData gdcmbINTMSPInTXPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbINTMSPInTXPriority.widthHint = (int) Math.ceil(86 * zoomFactor);
		this.cmbINTMSPInTXPriority.setLayoutData(gdcmbINTMSPInTXPriority);

		// Row 2:
		this.lblINTMSPInRX = new Label(this.grpCommonIntSetting, SWT.NONE);
		// Rows 2 to 4 repeat row 1's widths, indents and grab flags so the columns stay aligned.
		// Change all four rows together.
		GridData gdlblINTMSPInRX = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInRX.widthHint = (int) Math.ceil(308 * zoomFactor);
		this.lblINTMSPInRX.setLayoutData(gdlblINTMSPInRX);
		this.lblINTMSPInRX.setText("Receive status interrupt(INTMSPInRX):");

		this.lblINTMSPInRXIntSelection = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInRXIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInRXIntSelection.widthHint = (int) Math.ceil(185 * zoomFactor);
		this.lblINTMSPInRXIntSelection.setLayoutData(gdlblINTMSPInRXIntSelection);
		this.lblINTMSPInRXIntSelection.setText("Channel selectable interrupt");

		this.cmbINTMSPInRXIntSelection = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInRXIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbINTMSPInRXIntSelection.widthHint = (int) Math.ceil(104 * zoomFactor);
		this.cmbINTMSPInRXIntSelection.setLayoutData(gdcmbINTMSPInRXIntSelection);

		this.lblINTMSPInRXPriority = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInRXPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInRXPriority.widthHint = (int) Math.ceil(62 * zoomFactor);
		gdlblINTMSPInRXPriority.horizontalIndent = (int) Math.ceil(39 * zoomFactor);
		this.lblINTMSPInRXPriority.setLayoutData(gdlblINTMSPInRXPriority);
		this.lblINTMSPInRXPriority.setText("Priority");

		this.cmbINTMSPInRXPriority = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInRXPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbINTMSPInRXPriority.widthHint = (int) Math.ceil(86 * zoomFactor);
		this.cmbINTMSPInRXPriority.setLayoutData(gdcmbINTMSPInRXPriority);

		// Row 3:
		this.lblINTMSPInERR = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInERR = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInERR.widthHint = (int) Math.ceil(308 * zoomFactor);
		this.lblINTMSPInERR.setLayoutData(gdlblINTMSPInERR);
		this.lblINTMSPInERR.setText("Error interrupt(INTMSPInERR):");

		this.lblINTMSPInERRIntSelection = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInERRIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInERRIntSelection.widthHint = (int) Math.ceil(185 * zoomFactor);
		this.lblINTMSPInERRIntSelection.setLayoutData(gdlblINTMSPInERRIntSelection);
		this.lblINTMSPInERRIntSelection.setText("Channel selectable interrupt");

		this.cmbINTMSPInERRIntSelection = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInERRIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbINTMSPInERRIntSelection.widthHint = (int) Math.ceil(104 * zoomFactor);
		this.cmbINTMSPInERRIntSelection.setLayoutData(gdcmbINTMSPInERRIntSelection);

		this.lblINTMSPInERRPriority = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInERRPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInERRPriority.widthHint = (int) Math.ceil(62 * zoomFactor);
		gdlblINTMSPInERRPriority.horizontalIndent = (int) Math.ceil(39 * zoomFactor);
		this.lblINTMSPInERRPriority.setLayoutData(gdlblINTMSPInERRPriority);
		this.lblINTMSPInERRPriority.setText("Priority");

		this.cmbINTMSPInERRPriority = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInERRPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbINTMSPInERRPriority.widthHint = (int) Math.ceil(86 * zoomFactor);
		this.cmbINTMSPInERRPriority.setLayoutData(gdcmbINTMSPInERRPriority);

		// Row 4:
		this.lblINTMSPInFE = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInFE = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInFE.widthHint = (int) Math.ceil(308 * zoomFactor);
		this.lblINTMSPInFE.setLayoutData(gdlblINTMSPInFE);
		this.lblINTMSPInFE.setText("Frame count end interrupt(INTMSPInFE):");

		this.lblINTMSPInFEIntSelection = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInFEIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInFEIntSelection.widthHint = (int) Math.ceil(185 * zoomFactor);
		this.lblINTMSPInFEIntSelection.setLayoutData(gdlblINTMSPInFEIntSelection);
		this.lblINTMSPInFEIntSelection.setText("Channel selectable interrupt");

		this.cmbINTMSPInFEIntSelection = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInFEIntSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbINTMSPInFEIntSelection.widthHint = (int) Math.ceil(104 * zoomFactor);
		this.cmbINTMSPInFEIntSelection.setLayoutData(gdcmbINTMSPInFEIntSelection);

		this.lblINTMSPInFEPriority = new Label(this.grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInFEPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTMSPInFEPriority.widthHint = (int) Math.ceil(62 * zoomFactor);
		gdlblINTMSPInFEPriority.horizontalIndent = (int) Math.ceil(39 * zoomFactor);
		this.lblINTMSPInFEPriority.setLayoutData(gdlblINTMSPInFEPriority);
		this.lblINTMSPInFEPriority.setText("Priority");

		this.cmbINTMSPInFEPriority = new Combo(this.grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInFEPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbINTMSPInFEPriority.widthHint = (int) Math.ceil(86 * zoomFactor);
		this.cmbINTMSPInFEPriority.setLayoutData(gdcmbINTMSPInFEPriority);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		// If getAdapter returns null, the first getOption call below throws a
		// NullPointerException.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// These IDs must match the option source keys exactly. A null result makes
		// initCommonInterruptSettingGUI dispose or hide that row's selection label and combo.
		optINTMSPInTXIntSelectable = optionSource.getOption("INTMSPInCSTXIntSelection");
		optINTMSPInRXIntSelectable = optionSource.getOption("INTMSPInCSRXIntSelection");
		optINTMSPInERRIntSelectable = optionSource.getOption("INTMSPInCSERRIntSelection");
		optINTMSPInFEIntSelectable = optionSource.getOption("INTMSPInCSFEIntSelection");
	}

	/**
	 * This runs after initializeOption has filled the options and after
	 * createCommonInterruptSettingGUI has built every widget. Each label/combo pair is bound to
	 * its option when that option is present, or disposed (or hidden, to keep the row's cells)
	 * when it is absent. Disposed widgets must
	 * not be touched later.
	 */
	@Override
	protected void initCommonInterruptSettingGUI() {
		// Read once and bound into every surviving row name below.
		String unitStr = getAllocatable().getChannel(ChannelLevel.Level0);
		/* Initialize INTMSPInTx Config */
		if (optINTMSPInTXIntSelectable != null) {
			new LabelBindingOption(lblINTMSPInTXIntSelection, optINTMSPInTXIntSelectable);
			new ComboBindingOption(cmbINTMSPInTXIntSelection, optINTMSPInTXIntSelectable);
		} else if (optINTMSPInTXPriority != null) {
			lblINTMSPInTXIntSelection.setVisible(false);
			cmbINTMSPInTXIntSelection.setVisible(false);
		} else {
			// With neither option present, the whole row is going away, so the cells do not need
			// keeping.
			lblINTMSPInTXIntSelection.dispose();
			cmbINTMSPInTXIntSelection.dispose();
		}
		if (optINTMSPInTXPriority != null) {
			new LabelBindingOption(lblINTMSPInTXPriority, optINTMSPInTXPriority);
			new ComboBindingOption(cmbINTMSPInTXPriority, optINTMSPInTXPriority);
		} else {
			lblINTMSPInTXPriority.dispose();
			cmbINTMSPInTXPriority.dispose();
		}
		// The name label is disposed only when both options are null. Once all five widgets of a
		// row are gone, the next row starts at column 1.
		if (optINTMSPInTXIntSelectable == null && optINTMSPInTXPriority == null) {
			lblINTMSPInTX.dispose();
		} else {
			// NLS.bind fills the message's {0} placeholder with unitStr.
			lblINTMSPInTX.setText(NLS.bind(U2CMessages.LBL_INTMSPInTX_NAME, unitStr));
		}

		/* Initialize INTMSPInRx Config */
		if (optINTMSPInRXIntSelectable != null) {
			new LabelBindingOption(lblINTMSPInRXIntSelection, optINTMSPInRXIntSelectable);
			new ComboBindingOption(cmbINTMSPInRXIntSelection, optINTMSPInRXIntSelectable);
		} else if (optINTMSPInRXPriority != null) {
			lblINTMSPInRXIntSelection.setVisible(false);
			cmbINTMSPInRXIntSelection.setVisible(false);
		} else {
			lblINTMSPInRXIntSelection.dispose();
			cmbINTMSPInRXIntSelection.dispose();
		}
		if (optINTMSPInRXPriority != null) {
			new LabelBindingOption(lblINTMSPInRXPriority, optINTMSPInRXPriority);
			new ComboBindingOption(cmbINTMSPInRXPriority, optINTMSPInRXPriority);
		} else {
			lblINTMSPInRXPriority.dispose();
			cmbINTMSPInRXPriority.dispose();
		}
		if (optINTMSPInRXIntSelectable == null && optINTMSPInRXPriority == null) {
			lblINTMSPInRX.dispose();
		} else {
			lblINTMSPInRX.setText(NLS.bind(U2CMessages.LBL_INTMSPInRX_NAME, unitStr));
		}

		/* Initialize INTMSPInERR Config */
		if (optINTMSPInERRIntSelectable != null) {
			new LabelBindingOption(lblINTMSPInERRIntSelection, optINTMSPInERRIntSelectable);
			new ComboBindingOption(cmbINTMSPInERRIntSelection, optINTMSPInERRIntSelectable);
		} else if (optINTMSPInErrPriority != null) {
			lblINTMSPInERRIntSelection.setVisible(false);
			cmbINTMSPInERRIntSelection.setVisible(false);
		} else {
			lblINTMSPInERRIntSelection.dispose();
			cmbINTMSPInERRIntSelection.dispose();
		}
		if (optINTMSPInErrPriority != null) {
			// Unlike the other three rows, the error row binds its priority label through
			// LabelTextBindingToOptionName instead of LabelBindingOption.
			new LabelTextBindingToOptionName(lblINTMSPInERRPriority, optINTMSPInErrPriority);
			new ComboBindingOption(cmbINTMSPInERRPriority, optINTMSPInErrPriority);
		} else {
			lblINTMSPInERRPriority.dispose();
			cmbINTMSPInERRPriority.dispose();
		}
		if (optINTMSPInERRIntSelectable == null && optINTMSPInErrPriority == null) {
			lblINTMSPInERR.dispose();
		} else {
			lblINTMSPInERR.setText(NLS.bind(U2CMessages.LBL_INTMSPInERR_NAME, unitStr));
		}

		/* Initialize INTMSPInFE Config */
		if (optINTMSPInFEIntSelectable != null) {
			new LabelBindingOption(lblINTMSPInFEIntSelection, optINTMSPInFEIntSelectable);
			new ComboBindingOption(cmbINTMSPInFEIntSelection, optINTMSPInFEIntSelectable);
		} else if (optINTMSPInFEPriority != null) {
			lblINTMSPInFEIntSelection.setVisible(false);
			cmbINTMSPInFEIntSelection.setVisible(false);
		} else {
			lblINTMSPInFEIntSelection.dispose();
			cmbINTMSPInFEIntSelection.dispose();
		}
		if (optINTMSPInFEPriority != null) {
			new LabelBindingOption(lblINTMSPInFEPriority, optINTMSPInFEPriority);
			new ComboBindingOption(cmbINTMSPInFEPriority, optINTMSPInFEPriority);
		} else {
			lblINTMSPInFEPriority.dispose();
			cmbINTMSPInFEPriority.dispose();
		}
		if (optINTMSPInFEIntSelectable == null && optINTMSPInFEPriority == null) {
			lblINTMSPInFE.dispose();
		} else {
			lblINTMSPInFE.setText(NLS.bind(U2CMessages.LBL_INTMSPInFE_NAME, unitStr));
		}
	}

	@Override
	protected void initBaudrateSettingGUI() {
		// The parent's setup runs first. The hint text below is then written only when
		// optionBaudrate exists; otherwise both labels stay empty.
		super.initBaudrateSettingGUI();
		if (optionBaudrate != null) {
			String unit = getAllocatable().getChannel(ChannelLevel.Level0);
			// parseInt throws a NumberFormatException if the channel string is not a decimal
			// integer. It is parsed again in each later branch it reaches.
			if (Integer.parseInt(unit) == 1) {
				// Channel "1": Part2 gets lblBaudrateSta1Txt with "2" and "10", and Part1 gets
				// lblBaudrateSta2Txt with "1", "3" and "20".
				lblBaudrateInfoPart2.setText(NLS.bind(Messages.lblBaudrateSta1Txt, "2", "10"));
				lblBaudrateInfoPart1.setText(NLS.bind(Messages.lblBaudrateSta2Txt, new String[] { "1", "3", "20" }));
			} else if (Integer.parseInt(unit) < 7) {
				// Channels below 7 other than 1, for example "4": Part2 gets lblBaudrateSta1Txt
				// with "1" and "20", and Part1 gets lblBaudrateSta2Txt with "2", "3" and "10".
				lblBaudrateInfoPart2.setText(NLS.bind(Messages.lblBaudrateSta1Txt, "1", "20"));
				lblBaudrateInfoPart1.setText(NLS.bind(Messages.lblBaudrateSta2Txt, new String[] { "2", "3", "10" }));
			} else if (Integer.parseInt(unit) >= 7) {
				// Channels 7 and above: both labels use lblBaudrateSta1Txt, Part2 with "1" and
				// "20" and Part1 with "2" and "10".
				lblBaudrateInfoPart2.setText(NLS.bind(Messages.lblBaudrateSta1Txt, "1", "20"));
				lblBaudrateInfoPart1.setText(NLS.bind(Messages.lblBaudrateSta1Txt, "2", "10"));
			}
		}
	}

	@Override
	protected void initRAMAreaParameters() {
		// super is not called. These constants overwrite the inherited fields, and the end offset
		// lies 0x1FF above the start.
		RAMAddreOffsetInit = 0x1000;
		RAMEndAddreOffset = 0x11ff;
	}
}
