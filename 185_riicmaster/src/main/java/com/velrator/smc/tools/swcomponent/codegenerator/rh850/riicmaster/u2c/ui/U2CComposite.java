/*
 * Builds the U2C variant of the RIIC master settings card on top of RiicMasterLayout. It leaves
 * out the drive strength section, rebuilds the timeout group with an extra timeout detection
 * condition combo and an info label, and adds a bus free detect time text field to the
 * other-settings group. The create methods build the widgets, and initializeOption fetches the two
 * extra options from the allocatable. initializeUI then binds those widgets to those options, so
 * it relies on both steps having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * @description Card setting GUI of U2C
 * 
 * 
 */

public class U2CComposite extends RiicMasterLayout {
	//Detection Condition Setting
	private Label lblTimeoutDetectionCondition;
	/**
	 * Widgets and options added by this card on top of those inherited from the base layout.
	 */
	private Combo cmbTimeoutDetectionCondition;
	private Label lblTimeoutDetectionConditionInfo;
	//Bus Free Detect Time
	private Label lblBusFreeDetectTime;
	private Text txtBusFreeDetectTime;
	// Declare options
	private IOption optTimeoutDetectionCondition;
	private IOption optBusFreeDetectTime;
	
	/**
	 * Constructor
	 * @param parent
	 * @param swtStyle
	 */
	public U2CComposite(Composite parent, int swtStyle) {
		super(parent, swtStyle);

	}

	/**
	 * Left empty so that the U2C card shows no drive strength section.
	 */
	@Override
	protected void createDriveStrengthSettingGUI(Composite parent, int swtStyle) {
	}

	/**
	 * Also empty, which keeps the base initialisation from touching drive strength widgets that
	 * this card never creates.
	 */
	@Override
	protected void initDriveStrengthSettingGUI() {
	}

	@Override
	protected void createTimeoutSettingGUI() {
		// A zoomFactor of zero means it has not been computed yet, and the indent and width hints
		// below are multiplied by it.
		if(zoomFactor == 0)
			calculateZoomFactor();
		Group grpTimeroutSetting = new Group(this, SWT.NONE);
		// The grid has three columns (label, control, info or filler), so every row needs three
		// cells; empty Labels pad the short rows.
		GridLayout glgrpTimeroutSetting = new GridLayout(3, false);
		grpTimeroutSetting.setLayout(glgrpTimeroutSetting);
		GridData gdGrpTimeroutSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpTimeroutSetting.setLayoutData(gdGrpTimeroutSetting);
		grpTimeroutSetting.setText(Messages.abstractTimeoutLayout);

		// Enable Timeout Function
		btnEnableTimeoutFunction = new Button(grpTimeroutSetting, SWT.CHECK);

		GridData gdbtnEnableTimeoutFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnEnableTimeoutFunction.widthHint = firstColWidth;
		btnEnableTimeoutFunction.setLayoutData(gdbtnEnableTimeoutFunction);

		// These two placeholders finish the checkbox row, so the detection condition label starts
		// on a new row.
		new Label(grpTimeroutSetting, SWT.NONE);
		new Label(grpTimeroutSetting, SWT.NONE);

		lblTimeoutDetectionCondition = new Label(grpTimeroutSetting, SWT.NONE);
		
		cmbTimeoutDetectionCondition = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gdcmbTimeoutDetectionMode = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdcmbTimeoutDetectionMode.widthHint = comboItemWidth;
		cmbTimeoutDetectionCondition.setLayoutData(gdcmbTimeoutDetectionMode);
		
		// The info label fills the third cell of the timeout detection condition row.
		lblTimeoutDetectionConditionInfo = new Label(grpTimeroutSetting, SWT.NONE);
		lblTimeoutDetectionConditionInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblTimeoutDetectionConditionInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Both hints scale with the zoom. At zoomFactor 1.5 the indent is ceil(15) = 15 and the
		// width is ceil(525) = 525.
		gdLblTimeoutDetectionConditionInfo.horizontalIndent = (int)Math.ceil(10*zoomFactor);
		gdLblTimeoutDetectionConditionInfo.widthHint = (int)Math.ceil(350*zoomFactor);
		lblTimeoutDetectionConditionInfo.setLayoutData(gdLblTimeoutDetectionConditionInfo);
		lblTimeoutDetectionConditionInfo.setText(Messages.lblTimeoutDetectionConditionInfo);
		
		// These detection condition and detection time widgets are inherited fields, created here
		// inside this card's own group.
		lblDetectionCondition = new Label(grpTimeroutSetting, SWT.NONE);
		cmbDetectionCondition = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gdcombo7 = new GridData(SWT.LEFT, SWT.FILL, false, false,
				1, 1);
		gdcombo7.widthHint = comboItemWidth;
		cmbDetectionCondition.setLayoutData(gdcombo7);

		// Filler for the third column of the detection condition row.
		new Label(grpTimeroutSetting, SWT.NONE);
		lblDetectionTime = new Label(grpTimeroutSetting, SWT.NONE);

		cmbDetectionTime = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gdcombo8 = new GridData(SWT.LEFT, SWT.FILL, false, false,
				1, 1);
		gdcombo8.widthHint = comboItemWidth;
		cmbDetectionTime.setLayoutData(gdcombo8);

		// Filler that completes the detection time row.
		new Label(grpTimeroutSetting, SWT.NONE);
	}

	@Override
	protected void createOtherSettingGUI() {
		if(zoomFactor == 0)
			calculateZoomFactor();
		Group grpOtherFunctionSetting = new Group(this, SWT.NONE);
		// The group has two columns, and each checkbox spans both, so each one sits on its own
		// row.
		grpOtherFunctionSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpOtherFunctionSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpOtherFunctionSetting.setLayoutData(gdGrpOtherFunctionSetting);
		grpOtherFunctionSetting.setText(Messages.abstractOtherLayout);

		// Enable Slave Arbitration Lost
		btnEnableSlaveArbitrationlost = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableSlaveArbitrationlost.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		// Enable NACK Transmission
		btnEnableNackTransmission = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableNackTransmission.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		// Enable Transfer Operation
		btnEnableTransferOperation = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableTransferOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

		//Bus Free Detect Time
		lblBusFreeDetectTime = new Label(grpOtherFunctionSetting, SWT.NONE);
		GridData gdLblBusFreeDetectTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The label uses firstColWidth, the same width hint as the timeout checkbox column, so the
		// first columns of the two groups line up.
		gdLblBusFreeDetectTime.widthHint = firstColWidth;
		lblBusFreeDetectTime.setLayoutData(gdLblBusFreeDetectTime);
		txtBusFreeDetectTime = new Text(grpOtherFunctionSetting, SWT.BORDER);
		GridData gdtxtBusFreeDetectTime = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// The width is scaled by zoom, for example 230 at 1.0 and 345 at 1.5.
		gdtxtBusFreeDetectTime.widthHint = (int)Math.ceil(230*zoomFactor);
		txtBusFreeDetectTime.setLayoutData(gdtxtBusFreeDetectTime);
	}

	@Override
	protected void initializeOption() {
		// The base options are fetched first, since the base initializeUI binds them.
		super.initializeOption();
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// These IDs must name existing options, because initializeUI calls getItem on both results
		// without a null check.
		optTimeoutDetectionCondition = options.getOption("TimeoutDeteCondition");
		optBusFreeDetectTime = options.getOption("BusFreeDetectTime");
		
	}

	@Override
	protected void initializeUI() {
		// The base widgets are bound first, and then the widgets added by this card.
		super.initializeUI();
		
		new LabelBindingOption(lblTimeoutDetectionCondition, optTimeoutDetectionCondition);	
		new ComboBindingOption(cmbTimeoutDetectionCondition, optTimeoutDetectionCondition);
		// The info label's visibility is tied to the "Default" item of the condition option.
		new LabelVisibleBindingToOption(lblTimeoutDetectionConditionInfo, optTimeoutDetectionCondition.getItem("Default"));
		
		new LabelBindingOption(lblBusFreeDetectTime, optBusFreeDetectTime);	
		// The "FreeDetectTime" item must be an IDynamicItem, or this cast throws a
		// ClassCastException.
		new TextBindingItem(txtBusFreeDetectTime, (IDynamicItem) optBusFreeDetectTime.getItem("FreeDetectTime"));
	}
}
