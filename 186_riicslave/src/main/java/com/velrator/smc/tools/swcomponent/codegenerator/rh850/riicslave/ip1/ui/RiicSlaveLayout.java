/*
 * Builds the settings panel for an RIIC slave component and ties each control to a configuration
 * option. The constructor first works out a zoom factor from the measured width of a sample
 * string. It scales all column widths by that factor, then stacks the setting groups top to bottom
 * in creation order. initializeOption looks up every IOption by a fixed string key from the
 * allocatable's IAllocatableOptionSource. initializeUI then creates one binding object per widget,
 * linking it to an option or to one of the option's items; it reads the option fields, so it must
 * run after initializeOption. The drive-strength group is disposed when its option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The widget fields and the create and init methods are all protected, so a subclass can override
 * one of the group-building methods or read a widget through its field.
 */
public class RiicSlaveLayout extends AbstractComposite {
	/**
	 * Pixel widths that the constructor computes as ceil(zoomFactor * base); they are zero until
	 * that happens, and the group-building methods read them, so they must be set before any group
	 * is created.
	 */
	protected int firstColWidth;
	protected int comboItemWidth;
	protected int textWidth;
	protected int textWidth1;
	protected int horizWidth;
	protected int lblWidth;
	protected int horizWidth1;
	protected int horizWidth2;
	protected String filtermode;
	protected String resource;
	/**
	 * Option handles set only by initializeOption; they stay null until it runs, and initializeUI
	 * dereferences all of them except the drive-strength option.
	 */
	protected IOption optBaudrate;
	protected IOption optSetAddress0;
	protected IOption optSetAddress1;
	protected IOption optSetAddress2;
	protected IOption optAddress0;
	protected IOption optAddress1;
	protected IOption optAddress2;
	protected IOption optAddressFormat0;
	protected IOption optAddressFormat1;
	protected IOption optAddressFormat2;
	/**
	 * Widgets created in the constructor or in the create*GUI helpers; the field order here does
	 * not match the on-screen order, which follows creation order.
	 */
	protected Label lblBaudrate;
	protected Combo cmbBaudrate;
	protected Label lblkbps;
	protected Button btnSetSlaveAddress;
	protected Label lblAddressFormat;
	protected Combo cmbAddressFormat;
	protected Label lblAddress;
	protected Label lblAddress1;
	protected Text txtAddressFormat;
	protected Button btnSetSlaveAddress1;
	protected Label lblAddressFormat1;
	protected Combo cmbAddressFormat1;
	protected Button btnSetSlaveAddress2;
	protected Label lblAddressFormat2;
	protected Text txtAddressFormat1;
	protected Text txtAddressFormat2;
	protected Text txtSDAOutput;
	protected Combo cmbAddressFormat2;
	protected Label lblAddress2;
	protected Button btnGneralCallAddress;
	protected Button btnDeviceidAddressDetection;
	protected Button btnEnableNoiseFilter;
	protected Label lblNoiseFilterStage;
	protected Combo cmbNoiseFilterStage;
	protected Button btnEnableSdaOutput;
	protected Label lblSdaOutputDelay;
	protected Combo cmbSDAOutputClock;
	protected Label lblmhz;
	protected Label lblSdaOutputDelay1;
	protected Combo cmbSDAOutputValue;
	protected Button btnEnableTimeoutFunction;
	protected Label lblDetectionCondition;
	protected Label lblDetectionTime;
	protected Combo cmbDetectionCondition;
	protected Combo cmbDetectionTime;	
	protected Button btnEnableSlaveArbitrationlost;
	protected Button btnEnableTransferOperation;
	protected Button btnEnableNackTransmission;
	protected Label lblTransmitDataEmpty;
	protected Combo cmbTransmitDataEmpty;
	protected Label lblTransmitEndInterrupt;
	protected Combo cmbTransmitEndInterrupt;
	protected Label lblReceiveDataFull;
	protected Combo cmbReceiveDataFull;
	protected Button btnEnableTimeoutInterrupt;
	protected Button btnEnableArbitrationlostInterrupt;
	protected Button btnEnableNackReception;
	protected Button btnTransferEnd;
	protected Button btnReceiveEnd;
	protected Button btnReceiveError;
	protected Group grpDriveStrengthSetting;
	protected Label lblRIICnSDADriveStrength;
	protected Combo cmbRIICnSDADriveStrength;
	
	/**
	 * Option handles for the noise filter, SDA delay, timeout, other-function, drive-strength,
	 * interrupt, priority and callback groups, filled in the same pass as the address options
	 * above.
	 */
	protected IOption optCallAddressEnable;
	protected IOption optIDAAddressEnable;
	protected IOption optNoiseEnable;
	protected IOption optNoiseStage;
	protected IOption optSDAEnable;
	protected IOption optSDAClock;
	protected IOption optSDAValue;
	protected IOption optTimeOutEnable;
	protected IOption optDeteCondition;
	protected IOption optDeteTime;
	protected IOption optEnableArbitration;
	protected IOption optEnableNACKTransmission;
	protected IOption optEnableTransfer;
	protected IOption optRIICnSDADriveStrength;
	protected IOption optTI;
	protected IOption optTEI;
	protected IOption optRI;
	protected IOption optTMOI;
	protected IOption optALI;
	protected IOption optNAKI;
	protected IOption optPriority;
	protected IOption optTransferEnd;
	protected IOption optReceiveEnd;
	protected IOption optReceiveError;
	
	protected Label lblPriority;
	protected Combo cmbpriority;
	
	/**
	 * Initial label texts for the three address-format rows and three address rows; they are
	 * applied in the constructor, before initializeUI attaches bindings to those labels.
	 */
	protected String format = "Address format:";
	protected String address = "Address:";

	/**
	 * Ratio of the measured pixel width of Messages.lengthMessage to 60 (Japanese default locale)
	 * or 61 (any other), so widths grow with the font and the language; 0 means not yet measured.
	 */
	protected double zoomFactor;

	/**
	 * Measures Messages.lengthMessage with a GC on this composite and divides its pixel width by a
	 * per-language constant. For example, a 122-pixel measurement in a non-Japanese locale gives
	 * 122 / 61.0 = 2.0. The divisor is a double, so the factor keeps its fraction and is not
	 * truncated.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		// Compares only the language code of the JVM default locale with "ja"; the country and
		// variant are ignored, so ja_JP and plain ja both take the 60.0 divisor.
		boolean langIsJapanese = Locale.getDefault().getLanguage()
				.equals(new Locale("ja").getLanguage());
		zoomFactor = (gc
				.textExtent(Messages.lengthMessage).x / (langIsJapanese ? 60.0
				: 61.0));
		// A GC holds a native graphics resource that SWT does not free automatically, so it is
		// released straight after the single measurement.
		gc.dispose();
	}	
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public RiicSlaveLayout(Composite parent, int style) {
		super(parent, style);

		// A new instance starts with zoomFactor at 0, so the measurement runs here, after super
		// has created the native widget that the GC draws on.
		if (zoomFactor == 0)
			calculateZoomFactor();
				// Every base width is multiplied and rounded up. At zoom 1.0 these are 335, 210,
				// 80, 50, 400, 30 and 5 pixels. At zoom 1.25 firstColWidth is ceil(418.75) = 419
				// and horizWidth2 is ceil(6.25) = 7.
				firstColWidth = (int) Math.ceil(zoomFactor * 335);
				comboItemWidth = (int) Math.ceil(zoomFactor * 210);
				textWidth = (int) Math.ceil(zoomFactor * 80);
				textWidth1 = (int) Math.ceil(zoomFactor * 50);
				lblWidth = (int) Math.ceil(zoomFactor * 400);
				horizWidth1 = (int) Math.ceil(zoomFactor * 30);
				horizWidth2 = (int) Math.ceil(zoomFactor * 5);
		
		// A single column, so each group added below sits on its own row; each group fills and
		// grabs the width.
		setLayout(new GridLayout(1, false));
		
		Group grpTransferRateSetting = new Group(this, SWT.NONE);
		// Three columns: the rate label, the rate combo, and the unit label.
		GridLayout gl_grpTransferRateSetting = new GridLayout(3, false);
		grpTransferRateSetting.setLayout(gl_grpTransferRateSetting);
		grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferRateSetting.setText(Messages.abstractBaudrateLayout);
		
		lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gd_lblBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Half the first-column width less 10 pixels; at zoom 1.0 this is 335 / 2 - 10 = 157 with
		// integer division.
		gd_lblBaudrate.widthHint = firstColWidth / 2 - 10; 
		lblBaudrate.setLayoutData(gd_lblBaudrate);
		lblBaudrate.setText("Baudrate");
		
		// Created without READ_ONLY so that a value can be typed in; initializeUI binds it with
		// InputableComboBindingOption to the option's "FreeValue" item.
		cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = comboItemWidth / 2;
		cmbBaudrate.setLayoutData(gd_combo);
		
		lblkbps = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gd_lblkbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblkbps.horizontalIndent = horizWidth1;
		lblkbps.setLayoutData(gd_lblkbps);
		lblkbps.setText("(kbps)");
		
		Group grpSlaveAddressSetting = new Group(this, SWT.NONE);
		// Four columns: format label, format combo, address label, address text. Each check box
		// spans two cells and is followed by two empty labels, so that each following format row
		// starts again at the first column.
		GridLayout gl_grpSlaveAddressSetting = new GridLayout(4, false);
		grpSlaveAddressSetting.setLayout(gl_grpSlaveAddressSetting);
		GridData gdGrpSlaveAddressSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// A fixed 185-pixel hint, unlike the zoom-scaled hints elsewhere; FILL plus horizontal
		// grab still lets the group stretch wider.
		gdGrpSlaveAddressSetting.widthHint = 185;
		grpSlaveAddressSetting.setLayoutData(gdGrpSlaveAddressSetting);
		grpSlaveAddressSetting.setText(Messages.abstractSlaveAdressLayout);
		
		btnSetSlaveAddress = new Button(grpSlaveAddressSetting, SWT.CHECK);
		btnSetSlaveAddress.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnSetSlaveAddress.setText("Set slave address 0");
		// Fillers for columns three and four of the check-box row; without them the next format
		// label would move up into this row and shift the grid.
		new Label(grpSlaveAddressSetting, SWT.NONE);
		new Label(grpSlaveAddressSetting, SWT.NONE);
		
		lblAddressFormat = new Label(grpSlaveAddressSetting, SWT.NONE);
		GridData gd_lblAddressFormat = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddressFormat.widthHint = firstColWidth / 2 - 10; 
		lblAddressFormat.setLayoutData(gd_lblAddressFormat);
		lblAddressFormat.setText(format);
		
		cmbAddressFormat = new Combo(grpSlaveAddressSetting, SWT.READ_ONLY);
		GridData gd_combo1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The combo hint is a third of the first-column width (111 at zoom 1.0); the later address
		// rows set no width of their own and share this column width.
		gd_combo1.widthHint = firstColWidth / 3; 
		cmbAddressFormat.setLayoutData(gd_combo1);
		
		lblAddress = new Label(grpSlaveAddressSetting, SWT.NONE);
		GridData gd_lblAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddress.horizontalIndent = horizWidth1;
		lblAddress.setLayoutData(gd_lblAddress);
		lblAddress.setText(address);
		
		// With SWT.BORDER and no READ_ONLY the field is editable; initializeUI binds its text to
		// the option's Address0Value item.
		txtAddressFormat = new Text(grpSlaveAddressSetting, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.horizontalIndent = horizWidth2;
		gd_text.widthHint = textWidth;
		txtAddressFormat.setLayoutData(gd_text);
		
		btnSetSlaveAddress1 = new Button(grpSlaveAddressSetting, SWT.CHECK);
		btnSetSlaveAddress1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnSetSlaveAddress1.setText("Set slave address 1");
		new Label(grpSlaveAddressSetting, SWT.NONE);
		new Label(grpSlaveAddressSetting, SWT.NONE);
		
		// No layout data is set: a GridLayout column is as wide as its widest cell, so this label
		// lines up under lblAddressFormat, whose hint sets the column width.
		lblAddressFormat1 = new Label(grpSlaveAddressSetting, SWT.NONE);
		lblAddressFormat1.setText(format);
		
		cmbAddressFormat1 = new Combo(grpSlaveAddressSetting, SWT.READ_ONLY);
		cmbAddressFormat1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		lblAddress1 = new Label(grpSlaveAddressSetting, SWT.NONE);
		GridData gd_lblAddress1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddress1.horizontalIndent = horizWidth1;
		lblAddress1.setLayoutData(gd_lblAddress1);
		lblAddress1.setText(address);
		
		txtAddressFormat1 = new Text(grpSlaveAddressSetting, SWT.BORDER);
		GridData gd_text1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text1.horizontalIndent = horizWidth2;
		gd_text1.widthHint = textWidth;
		txtAddressFormat1.setLayoutData(gd_text1);
		
		// Third slave-address block, built the same way as the first two: a two-cell check box,
		// two fillers, then a format and address row.
		btnSetSlaveAddress2 = new Button(grpSlaveAddressSetting, SWT.CHECK);
		btnSetSlaveAddress2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnSetSlaveAddress2.setText("Set slave address 2");
		new Label(grpSlaveAddressSetting, SWT.NONE);
		new Label(grpSlaveAddressSetting, SWT.NONE);
		
		lblAddressFormat2 = new Label(grpSlaveAddressSetting, SWT.NONE);
		lblAddressFormat2.setText(format);
		
		cmbAddressFormat2 = new Combo(grpSlaveAddressSetting, SWT.READ_ONLY);
		cmbAddressFormat2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		lblAddress2 = new Label(grpSlaveAddressSetting, SWT.NONE);
		GridData gd_lblAddress2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblAddress2.horizontalIndent = horizWidth1;
		lblAddress2.setLayoutData(gd_lblAddress2);
		lblAddress2.setText(address);
		
		txtAddressFormat2 = new Text(grpSlaveAddressSetting, SWT.BORDER);
		GridData gd_text2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text2.horizontalIndent = horizWidth2;
		gd_text2.widthHint = textWidth;
		txtAddressFormat2.setLayoutData(gd_text2);
		
		// Spans two cells like the address check boxes, and the two labels that follow complete
		// the four-cell row.
		btnGneralCallAddress = new Button(grpSlaveAddressSetting, SWT.CHECK);
		btnGneralCallAddress.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnGneralCallAddress.setText("Gneral call address enable");
		
		new Label(grpSlaveAddressSetting, SWT.NONE);
		new Label(grpSlaveAddressSetting, SWT.NONE);
		
		// Last row of the address group, padded to four cells by the two labels after it.
		btnDeviceidAddressDetection = new Button(grpSlaveAddressSetting, SWT.CHECK);
		btnDeviceidAddressDetection.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnDeviceidAddressDetection.setText("Device-ID address detection enable");
		new Label(grpSlaveAddressSetting, SWT.NONE);
		new Label(grpSlaveAddressSetting, SWT.NONE);
		
		Group grpNoiseFilterSetting = new Group(this, SWT.NONE);
		// Two columns: the check box with a filler on its row, then the stage label and combo.
		grpNoiseFilterSetting.setLayout(new GridLayout(2, false));
		grpNoiseFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpNoiseFilterSetting.setText(Messages.abstractNoiseFilterLayout);
		
		btnEnableNoiseFilter = new Button(grpNoiseFilterSetting, SWT.CHECK);
		btnEnableNoiseFilter.setText("Enable noise filter");
		// Empty cell beside the check box, so that the stage label starts a new row.
		new Label(grpNoiseFilterSetting, SWT.NONE);
		
		lblNoiseFilterStage = new Label(grpNoiseFilterSetting, SWT.NONE);
		GridData gd_lblNoiseFilterStage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Sets the width of the first column of this group; groups are separate grids, so each one
		// sets its own label width.
		gd_lblNoiseFilterStage.widthHint = firstColWidth;
		lblNoiseFilterStage.setLayoutData(gd_lblNoiseFilterStage);
		lblNoiseFilterStage.setText("Noise filter stage");
		
		cmbNoiseFilterStage = new Combo(grpNoiseFilterSetting, SWT.READ_ONLY);
		GridData gd_combo4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo4.widthHint = comboItemWidth;
		cmbNoiseFilterStage.setLayoutData(gd_combo4);
		
		Group grpSdaOutputDelay = new Group(this, SWT.NONE);
		
		// Four columns: label, combo, read-only frequency text, and the MHz unit label.
		grpSdaOutputDelay.setLayout(new GridLayout(4, false));
		grpSdaOutputDelay.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSdaOutputDelay.setText(Messages.abstractSDADelayLayout);
		
		btnEnableSdaOutput = new Button(grpSdaOutputDelay, SWT.CHECK);
		btnEnableSdaOutput.setText("Enable SDA output delay");
		// Three fillers complete the check box's four-cell row.
		new Label(grpSdaOutputDelay, SWT.NONE);
		new Label(grpSdaOutputDelay, SWT.NONE);
		new Label(grpSdaOutputDelay, SWT.NONE);
		
		lblSdaOutputDelay = new Label(grpSdaOutputDelay, SWT.NONE);
		GridData gd_lblSdaOutputDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblSdaOutputDelay.widthHint = firstColWidth;
		lblSdaOutputDelay.setLayoutData(gd_lblSdaOutputDelay);
		lblSdaOutputDelay.setText("SDA output delay counter clock");
		
		cmbSDAOutputClock = new Combo(grpSdaOutputDelay, SWT.READ_ONLY);
		GridData gd_combo5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo5.widthHint = comboItemWidth;
		// A fixed 16-pixel height hint that is not scaled by zoomFactor.
		gd_combo5.heightHint = 16;
		cmbSDAOutputClock.setLayoutData(gd_combo5);
		
		// Read-only, so the user cannot type here; its content and enabled state are driven by the
		// bindings made in initializeUI.
		txtSDAOutput = new Text(grpSdaOutputDelay, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text3 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// The indent is twice horizWidth2, for example 10 pixels at zoom 1.0.
		gd_text3.horizontalIndent = horizWidth2*2;
		gd_text3.widthHint = textWidth1;
		txtSDAOutput.setLayoutData(gd_text3);
		
		lblmhz = new Label(grpSdaOutputDelay, SWT.NONE);
		GridData gd_lblmhz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblmhz.horizontalIndent = horizWidth2;		
		lblmhz.setLayoutData(gd_lblmhz);
		lblmhz.setText("(MHz)");
		
		// No layout data; it takes the first-column width set by lblSdaOutputDelay.
		lblSdaOutputDelay1 = new Label(grpSdaOutputDelay, SWT.NONE);
		lblSdaOutputDelay1.setText("SDA output delay counter value");
		
		cmbSDAOutputValue = new Combo(grpSdaOutputDelay, SWT.READ_ONLY);
		GridData gd_combo6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo6.widthHint = comboItemWidth;
		cmbSDAOutputValue.setLayoutData(gd_combo6);
		// Two fillers stand in for the text and unit columns, which this row does not use.
		new Label(grpSdaOutputDelay, SWT.NONE);
		new Label(grpSdaOutputDelay, SWT.NONE);
		
		
		// These calls must stay between the SDA group and the interrupt group, because children
		// are laid out in creation order; moving a call moves its group on screen.
		createTimeoutSettingGUI();
		createOtherSettingGUI();
		// The group is parented to this composite. Its field is kept so that
		// initDriveStrengthSettingGUI can dispose it later.
		createDriveStrengthSettingGUI(this, SWT.NONE);
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		// Two columns: labels and check boxes on the left, combos on the right.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.abstractInterruptLayout);
		
		lblTransmitDataEmpty = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblTransmitDataEmpty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTransmitDataEmpty.widthHint = firstColWidth;
		lblTransmitDataEmpty.setLayoutData(gd_lblTransmitDataEmpty);
		// Placeholder text; initializeUI attaches LabelTextBindingToOptionName to this label with
		// optTI.
		lblTransmitDataEmpty.setText("Transmit data empty interrupt (TI)");
		
		cmbTransmitDataEmpty = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_combo9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo9.widthHint = comboItemWidth;
		cmbTransmitDataEmpty.setLayoutData(gd_combo9);
		
		lblTransmitEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		lblTransmitEndInterrupt.setText("Transmit end interrupt (TEI)");
		
		cmbTransmitEndInterrupt = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_combo10 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo10.widthHint = comboItemWidth;
		cmbTransmitEndInterrupt.setLayoutData(gd_combo10);
		
		lblReceiveDataFull = new Label(grpInterruptSetting, SWT.NONE);
		lblReceiveDataFull.setText("Receive data full interrupt (RI)");
		
		cmbReceiveDataFull = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_combo11 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo11.widthHint = comboItemWidth;
		cmbReceiveDataFull.setLayoutData(gd_combo11);
		
		btnEnableTimeoutInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableTimeoutInterrupt.setText("Enable timeout interrupt (TMOI)");
		// Filler needed because this check box spans one cell; without it the next check box would
		// share the row.
		new Label(grpInterruptSetting, SWT.NONE);
		
		btnEnableArbitrationlostInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns, so no filler is needed after it.
		btnEnableArbitrationlostInterrupt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnEnableArbitrationlostInterrupt.setText("Enable arbitration-lost interrupt (ALI)");
		
		btnEnableNackReception = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableNackReception.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnEnableNackReception.setText("Enable NACK reception interrupt (NAKI)");
		
		// The priority label and combo end the interrupt group; initializeUI binds both to
		// optPriority.
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		lblPriority.setText("Priority");
		
		cmbpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbpriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_cmbpriority.widthHint = comboItemWidth;
		cmbpriority.setLayoutData(gd_cmbpriority);
		
		Group grpCallbackFunctionSetting = new Group(this, SWT.NONE);
		grpCallbackFunctionSetting.setText(Messages.abstractCallBackLayout);
		// Three columns, so the three callback check boxes share one row.
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		btnTransferEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gd_btnTransferEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Two thirds of the first-column width, using integer arithmetic: at zoom 1.0, 335 * 2 / 3
		// = 670 / 3 = 223.
		gd_btnTransferEnd.widthHint = firstColWidth * 2 /3; 
		btnTransferEnd.setLayoutData(gd_btnTransferEnd);
		btnTransferEnd.setText("Transfer end");
		
		btnReceiveEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gd_btnReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnReceiveEnd.widthHint = firstColWidth * 2 /3; 
		btnReceiveEnd.setLayoutData(gd_btnReceiveEnd);
		btnReceiveEnd.setText("Receive end");
		
		btnReceiveError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		// The last check box grabs the extra horizontal space, so the first two keep their hinted
		// widths.
		btnReceiveError.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		btnReceiveError.setText("Receive error");
	}
	/**
	 * Builds a two-column timeout group: an enable check box with a filler, then the condition and
	 * time rows. It uses firstColWidth and comboItemWidth, so it must be called after the
	 * constructor has computed them.
	 */
	protected void createTimeoutSettingGUI() {

		Group grpTimeroutSetting = new Group(this, SWT.NONE);
		GridLayout gl_grpTimeroutSetting = new GridLayout(2, false);
		grpTimeroutSetting.setLayout(gl_grpTimeroutSetting);
		grpTimeroutSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTimeroutSetting.setText(Messages.abstractTimeoutLayout);
		
		btnEnableTimeoutFunction = new Button(grpTimeroutSetting, SWT.CHECK);
		GridData gd_btnEnableTimeoutFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The hint on the check box sets the first-column width that the two labels below inherit.
		gd_btnEnableTimeoutFunction.widthHint = firstColWidth;
		btnEnableTimeoutFunction.setLayoutData(gd_btnEnableTimeoutFunction);
		btnEnableTimeoutFunction.setText("Enable timeout function");
		// Filler that ends the check-box row.
		new Label(grpTimeroutSetting, SWT.NONE);
		
		lblDetectionCondition = new Label(grpTimeroutSetting, SWT.NONE);
		lblDetectionCondition.setText("Detection condition");
		
		cmbDetectionCondition = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gd_combo7 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_combo7.widthHint = comboItemWidth;
		cmbDetectionCondition.setLayoutData(gd_combo7);
		
		lblDetectionTime = new Label(grpTimeroutSetting, SWT.NONE);
		lblDetectionTime.setText("Detection time");
		
		cmbDetectionTime = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
		GridData gd_combo8 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_combo8.widthHint = comboItemWidth;
		cmbDetectionTime.setLayoutData(gd_combo8);
	}
	
	/**
	 * Builds a one-column group holding three check boxes, one per row. It takes no widths from
	 * the zoom factor.
	 */
	protected void createOtherSettingGUI() {
		
		Group grpOtherFunctionSetting = new Group(this, SWT.NONE);
		grpOtherFunctionSetting.setLayout(new GridLayout(1, false));
		grpOtherFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOtherFunctionSetting.setText(Messages.abstractOtherLayout);
		
		btnEnableSlaveArbitrationlost = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableSlaveArbitrationlost.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnEnableSlaveArbitrationlost.setText("Enable slave arbitration-lost detection");
		
		btnEnableNackTransmission = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableNackTransmission.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnEnableNackTransmission.setText("Enable NACK transmission arbitration-lost detection");
		
		// Only this last check box grabs horizontal space; the first two fill their cells without
		// grabbing.
		btnEnableTransferOperation = new Button(grpOtherFunctionSetting, SWT.CHECK);
		btnEnableTransferOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		btnEnableTransferOperation.setText("Enable transfer operation during NACK reception");
	}
	
	/**
	 * Builds the drive-strength group under the given parent with the given style, and stores it
	 * in grpDriveStrengthSetting. The group may later be disposed if its option is missing, so
	 * that field must be set here.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
		grpDriveStrengthSetting = new Group(parent, style);
		grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDriveStrengthSetting.setText(Messages.grpDriveStrengthSettingName);
		grpDriveStrengthSetting.setLayout(new GridLayout(2, false));		
	
		lblRIICnSDADriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblRIICnSDADriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Uses the same first-column width as the other single-row groups, so the labels line up
		// visually from group to group.
		gdlblRIICnSDADriveStrength.widthHint = firstColWidth;
		lblRIICnSDADriveStrength.setLayoutData(gdlblRIICnSDADriveStrength);
		lblRIICnSDADriveStrength.setText("RIICnSDA");
		
		cmbRIICnSDADriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbRIICnSDADriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRIICnSDADriveStrength.widthHint = comboItemWidth;
		cmbRIICnSDADriveStrength.setLayoutData(gdcmbRIICnSDADriveStrength);
	}
	/**
	 * Fetches each option by its string key and stores it in a field. Only
	 * optRIICnSDADriveStrength is later checked for null. Every other key must resolve, or
	 * initializeUI fails on the first getItem call.
	 */
	protected void initializeOption() {
		// The adapter result is used without a null check; if the allocatable does not supply an
		// IAllocatableOptionSource, the next line throws a NullPointerException.
		IAllocatableOptionSource allocatableOptionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optBaudrate = allocatableOptionSource.getOption("Bitrate");
		optSetAddress0 = allocatableOptionSource.getOption("SlaveAddress0");
		optSetAddress1 = allocatableOptionSource.getOption("SlaveAddress1");
		optSetAddress2 = allocatableOptionSource.getOption("SlaveAddress2");
		
		optAddressFormat0 = allocatableOptionSource.getOption("AddressFormat0");
		optAddressFormat1 = allocatableOptionSource.getOption("AddressFormat1");
		optAddressFormat2 = allocatableOptionSource.getOption("AddressFormat2");
		optAddress0 = allocatableOptionSource.getOption("Address0");
		optAddress1 = allocatableOptionSource.getOption("Address1");
		optAddress2 = allocatableOptionSource.getOption("Address2");
		optCallAddressEnable = allocatableOptionSource.getOption("CallAddressEnable");
		optIDAAddressEnable = allocatableOptionSource.getOption("IDAddressEnable");
		optNoiseEnable = allocatableOptionSource.getOption("NoiseFilterEnable");
		optNoiseStage = allocatableOptionSource.getOption("NoiseFilterStage");
		optSDAEnable = allocatableOptionSource.getOption("SDAOutputEnable");
		optSDAClock = allocatableOptionSource.getOption("SDACounterClock");
		optSDAValue = allocatableOptionSource.getOption("SDACounterValue");
		optTimeOutEnable = allocatableOptionSource.getOption("TimeOutEnable");
		optDeteCondition = allocatableOptionSource.getOption("DeteCondition");
		optDeteTime = allocatableOptionSource.getOption("DeteTime");
		optEnableArbitration = allocatableOptionSource.getOption("SlaveLostDeteFun");
		optEnableNACKTransmission = allocatableOptionSource.getOption("NACKLostDeteFun");
		optEnableTransfer = allocatableOptionSource.getOption("NACKReceptionFun");
		
		// This option may be absent; initDriveStrengthSettingGUI uses a null result to decide
		// whether the drive-strength group is kept.
		optRIICnSDADriveStrength = allocatableOptionSource.getOption("RIICnSDADriveStrength");
		
		// The interrupt options use the keys TXIInter, TEIInter and RXIInter for the TI, TEI and
		// RI combos, and the keys ending in Enable for the three interrupt check boxes.
		optTI = allocatableOptionSource.getOption("TXIInter");
		optTEI = allocatableOptionSource.getOption("TEIInter");
		optRI = allocatableOptionSource.getOption("RXIInter");
		optTMOI = allocatableOptionSource.getOption("TMOIEnable");
		optALI = allocatableOptionSource.getOption("ALIEnable");
		optNAKI = allocatableOptionSource.getOption("NAKIEnable");
		optPriority = allocatableOptionSource.getOption("GrpBL1Priority");
		
		optTransferEnd = allocatableOptionSource.getOption("TransferEnd");
		optReceiveEnd = allocatableOptionSource.getOption("ReceiveEnd");
		optReceiveError = allocatableOptionSource.getOption("ReceiveError");
	}

	/**
	 * Connects every widget to its option with a binding object. The bindings are not stored in
	 * fields; each is created once per call. Both the constructor and initializeOption must have
	 * run first, because this method dereferences widget and option fields alike.
	 */
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblBaudrate, optBaudrate);
		
		// The "FreeValue" item is cast to IDynamicItem; if the option's item is of another type, a
		// ClassCastException stops the whole initialization.
		new InputableComboBindingOption(cmbBaudrate, optBaudrate, (IDynamicItem)optBaudrate.getItem("FreeValue"));
		// Check boxes bind to the option's "Enable" item, not to the option itself; each option
		// used this way must provide that item.
		new CheckButtonBindingItem(btnSetSlaveAddress,optSetAddress0.getItem("Enable"));
		
		new LabelBindingOption(lblAddressFormat, optAddressFormat0);
		new ComboBindingOption(cmbAddressFormat, optAddressFormat0);
		
		new LabelBindingOption(lblAddress, optAddress0);
		// The text field binds to the dynamic item named after its address option, here
		// Address0Value; rows 1 and 2 use Address1Value and Address2Value.
		new TextBindingItem(txtAddressFormat,((IDynamicItem)optAddress0.getItem("Address0Value")));
	
		new CheckButtonBindingItem(btnSetSlaveAddress1,optSetAddress1.getItem("Enable"));
		
		new LabelBindingOption(lblAddressFormat1, optAddressFormat1);
		new ComboBindingOption(cmbAddressFormat1, optAddressFormat1);
		
		new LabelBindingOption(lblAddress1, optAddress1);
		new TextBindingItem(txtAddressFormat1,((IDynamicItem)optAddress1.getItem("Address1Value")));
		
		new CheckButtonBindingItem(btnSetSlaveAddress2,optSetAddress2.getItem("Enable"));
		
		new LabelBindingOption(lblAddressFormat2, optAddressFormat2);
		new ComboBindingOption(cmbAddressFormat2, optAddressFormat2);
		
		new LabelBindingOption(lblAddress2, optAddress2);
		new TextBindingItem(txtAddressFormat2,((IDynamicItem)optAddress2.getItem("Address2Value")));
		
		new CheckButtonBindingItem(btnGneralCallAddress,optCallAddressEnable.getItem("Enable"));
		new CheckButtonBindingItem(btnDeviceidAddressDetection,optIDAAddressEnable.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableNoiseFilter,optNoiseEnable.getItem("Enable"));
		
		new LabelBindingOption(lblNoiseFilterStage, optNoiseStage);
		new ComboBindingOption(cmbNoiseFilterStage, optNoiseStage);
		
		new CheckButtonBindingItem(btnEnableSdaOutput,optSDAEnable.getItem("Enable"));
		// optSDAClock drives four widgets: the label, the enabled state of the read-only text, the
		// enabled state of the MHz label, and the combo bound below.
		new LabelBindingOption(lblSdaOutputDelay, optSDAClock);
		new TextEnableBindingToOptionEnable(txtSDAOutput,optSDAClock);
		new LabelEnableBindingToOptionEnable(lblmhz,optSDAClock);
		
		new ComboBindingOption(cmbSDAOutputClock, optSDAClock);
		new LabelBindingOption(lblSdaOutputDelay1, optSDAValue);
		new ComboBindingOption(cmbSDAOutputValue, optSDAValue);
		
		new CheckButtonBindingItem(btnEnableTimeoutFunction,optTimeOutEnable.getItem("Enable"));
		new LabelBindingOption(lblDetectionCondition, optDeteCondition);
		new ComboBindingOption(cmbDetectionCondition, optDeteCondition);
		
		new LabelBindingOption(lblDetectionTime, optDeteTime);
		new ComboBindingOption(cmbDetectionTime, optDeteTime);
		
		new CheckButtonBindingItem(btnEnableSlaveArbitrationlost,optEnableArbitration.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableTransferOperation,optEnableTransfer.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableNackTransmission,optEnableNACKTransmission.getItem("Enable"));
		
		// Must run after initializeOption, which decides whether the drive-strength group
		// survives.
		initDriveStrengthSettingGUI();
		
		// Interrupt labels use LabelTextBindingToOptionName, unlike the LabelBindingOption used
		// for most other labels.
		new LabelTextBindingToOptionName(lblTransmitDataEmpty, optTI);
		new ComboBindingOption(cmbTransmitDataEmpty, optTI);
		
		new LabelTextBindingToOptionName(lblTransmitEndInterrupt, optTEI);
		new ComboBindingOption(cmbTransmitEndInterrupt, optTEI);
		
		new LabelTextBindingToOptionName(lblReceiveDataFull, optRI);
		new ComboBindingOption(cmbReceiveDataFull, optRI);
		
		new CheckButtonBindingItem(btnEnableTimeoutInterrupt,optTMOI.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableArbitrationlostInterrupt,optALI.getItem("Enable"));
		new CheckButtonBindingItem(btnEnableNackReception,optNAKI.getItem("Enable"));
		// Priority is bound with LabelBindingOption and ComboBindingOption, the same pair used by
		// the other combo settings.
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbpriority, optPriority);
		
		// The three callback check boxes each bind to the "Enable" item of their own option.
		new CheckButtonBindingItem(btnTransferEnd,optTransferEnd.getItem("Enable"));
		new CheckButtonBindingItem(btnReceiveEnd,optReceiveEnd.getItem("Enable"));
		new CheckButtonBindingItem(btnReceiveError,optReceiveError.getItem("Enable"));
		// The option source is fetched again here, because initializeOption kept it only in a
		// local variable.
		IAllocatableOptionSource allocatableOptionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Created last, after all other bindings, and given the option source, the clock combo,
		// the frequency text and the clock option together.
		new LabelTextBdingToSDA(allocatableOptionSource,cmbSDAOutputClock,txtSDAOutput,optSDAClock);
	}
	
	/**
	 * Binds the drive-strength label and combo when the option exists. Otherwise it disposes the
	 * whole group, which also disposes the label and combo inside it; after that their fields
	 * refer to disposed widgets, and any call on them raises an SWTException.
	 */
	protected void initDriveStrengthSettingGUI(){
		if(optRIICnSDADriveStrength != null) {
			new LabelBindingOption(lblRIICnSDADriveStrength, optRIICnSDADriveStrength);
			new ComboBindingOption(cmbRIICnSDADriveStrength, optRIICnSDADriveStrength);
		} else {
			grpDriveStrengthSetting.dispose();
		}
	}
	/**
	 * The bindings made in initializeUI are not kept in fields, so this method has none of them to
	 * release.
	 */
	protected void deinitializeOption() {
		// not used.
	}

	/**
	 * Nothing is undone here. The widgets are children of this composite and are disposed with it.
	 */
	protected void deinitializeUI() {
		// not used.
	}
}
