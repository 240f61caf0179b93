/*
 * Builds the settings panel for an IICA slave component in SWT and ties each widget to a named
 * option of the component's allocatable. The constructor measures a text to size the columns. It
 * then stacks eight groups (clock, address, input mode, operation mode, signal change time,
 * wake-up, interrupt and callbacks) in a one-column grid. initializeOption looks up the options by
 * key, and initializeUI then creates binding objects that link widgets to options or option items,
 * so the widgets and the option fields must both exist before initializeUI runs. Input mode is
 * optional: when its option is absent, its label and combo are disposed and a fixed note is shown
 * instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui.IICALabelVisibleBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui.IICALabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui.IICATextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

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

public class IICAslaveLayout extends AbstractComposite {
	/**
	 * Declared here but never assigned in this class.
	 */
	protected Composite advanceComposite;

	// clock settings
	protected Group grpClockMode;
	protected Label lblClockMode;
	protected Combo cmbClockMode;
	protected Label lblckactualValue;

	// other options
	protected Group grpAddress;
	protected Label lblAddress;
	protected Text txtAddress;

	protected Group grpInputMode;
	protected Label lblInputMode;
	protected Combo cmbInputMode;
	protected Label lblInputNote;

	protected Group grpOperationMode;
	protected Button btnStandard;
	protected Button btnFast;
	protected Button btnFastPlus;
	protected Button chkDigtalFilter;

	protected Group grpSignalChangeTime;
	protected Button chkUseSignalChangeTime;
	protected Label lblRisingTime;
	protected Label lblFallingTime;
	protected Label lblUnit1;
	protected Label lblUnit2;
	protected Label lblMax1;
	protected Label lblMax2;
	protected Text txtRisingTime;
	protected Text txtFallingTime;
	protected Label lblWarning;

	protected Group grpInterrupt;
	protected Label lblInterrupt;
	protected Combo cmbInterrupt;

	protected Group grpCallback;
	protected Button chkTransmitCallback;
	protected Button chkReceiveCallback;
	protected Button chkErrorCallback;

	// calculate the column width
	private int firstColWidth;
	/**
	 * Width hint shared by every read-only combo in the panel.
	 */
	private int comboItemWidth;
	private String firstColWidthStr = Messages.controlWidth;

	/**
	 * Widths must be computed before any group is created, because each create method reads
	 * firstColWidth and comboItemWidth when it sets its width hints.
	 */
	public IICAslaveLayout(Composite parent, int style) {
		super(parent, style);

		// calculate the column width
		GC gc = new GC(parent);
		// Three times the measured text width; for example, a 40 px text gives a 120 px first
		// column.
		firstColWidth = gc.textExtent(firstColWidthStr).x * 3;
		// Twice the text width plus 60 px; the same 40 px text gives a 140 px combo.
		comboItemWidth = gc.textExtent(firstColWidthStr).x * 2 + 60;
		// The GC holds a native resource, so it is disposed as soon as measuring is done.
		gc.dispose();
		// the UI layout for IICA slave
		setLayout(new GridLayout(1, false));
		// clock settings group
		createClockModeSettingGrp(this, style);
		// other options
		createAddressSettingGrp(this, style);
		createInputModeSettingGrp(this, style);
		createOperationModeSettingGrp(this, style);
		createChangeTimeSettingGrp(this, style);
		createWakeupSettingGrp(this, style);
		createInterruptSettingGrp(this, style);
		createCallbackSettingGrp(this, style);
	}

	protected void createClockModeSettingGrp(Composite parent, int style) {
		// the clock setting group
		grpClockMode = new Group(parent, style);
		grpClockMode.setText(Messages.grpClockMode);
		// Three columns: name label, combo and actual-value label.
		GridLayout glgrpClockMode = new GridLayout(3, false);
		glgrpClockMode.horizontalSpacing = 25;
		grpClockMode.setLayout(glgrpClockMode);
		grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		// label
		lblClockMode = new Label(grpClockMode, SWT.NONE);
		GridData gdlblClockMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Set 20 px narrower than the first column of the other groups, which offsets this group's
		// wider 25 px spacing; for example, 120 becomes 100.
		gdlblClockMode.widthHint = firstColWidth - 20;
		lblClockMode.setLayoutData(gdlblClockMode);
		lblClockMode.setText("Clock mode");

		// combo box for clock mode
		cmbClockMode = new Combo(grpClockMode, SWT.READ_ONLY);
		GridData gdcmbClockModet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockModet.widthHint = comboItemWidth;
		cmbClockMode.setLayoutData(gdcmbClockModet);

		// show the clock actual value
		lblckactualValue = new Label(grpClockMode, SWT.NONE);
		// This is the only cell that grabs spare width, so the actual-value text takes up whatever
		// room is left in the row.
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblckactualValue.horizontalIndent = 20;
		gdlblckactualValue.widthHint = 80;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.lblClkActual);
	}

	protected void createAddressSettingGrp(Composite parent, int style) {
		// the address setting group
		grpAddress = new Group(parent, style);
		grpAddress.setText(Messages.grpAddress);
		// Two equal-width columns: label on the left, text box on the right.
		grpAddress.setLayout(new GridLayout(2, true));
		grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		// label
		lblAddress = new Label(grpAddress, SWT.NONE);
		GridData gdAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdAddress.widthHint = firstColWidth;
		lblAddress.setLayoutData(gdAddress);
		lblAddress.setText("Address");

		// text box for address
		txtAddress = new Text(grpAddress, SWT.BORDER);
		GridData gdtxtAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtAddress.widthHint = 90;
		txtAddress.setLayoutData(gdtxtAddress);
		txtAddress.setText("16"); //initial value: 0x10
	}

	protected void createInputModeSettingGrp(Composite parent, int style) {
		// the input mode setting group
		grpInputMode = new Group(parent, style);
		grpInputMode.setText(Messages.inputMode);
		grpInputMode.setLayout(new GridLayout(2, true));
		grpInputMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2,
				1));

		// label
		lblInputMode = new Label(grpInputMode, SWT.NONE);
		GridData gdlblInputMode = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblInputMode.widthHint = firstColWidth;
		lblInputMode.setLayoutData(gdlblInputMode);
		lblInputMode.setText(Messages.inputMode);

		// combo box for input mode
		cmbInputMode = new Combo(grpInputMode, SWT.READ_ONLY);
		GridData gdcmbInputMode = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdcmbInputMode.widthHint = comboItemWidth;
		cmbInputMode.setLayoutData(gdcmbInputMode);

		// Placed after the combo, so the grid wraps it to its own row. In initializeUI its text
		// and visibility come from the input mode option, or it gets a fixed message when that
		// option is absent.
		lblInputNote = new Label(grpInputMode, SWT.NONE);
		lblInputNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				3, 1));
		lblInputNote.setText(Messages.text_InputNote);
	}

	protected void createOperationModeSettingGrp(Composite parent, int style) {
		// the operation mode setting group
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setText(Messages.grpOperationMode);
		// Three equal columns put the three speed radios on one row. The digital filter check then
		// wraps to the first cell of the next row.
		grpOperationMode.setLayout(new GridLayout(3, true));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// SWT radio buttons that share a parent are mutually exclusive, so only one of these three
		// can be selected at a time.
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		btnStandard.setText("Standard");

		btnFast = new Button(grpOperationMode, SWT.RADIO);
		btnFast.setText("Fast mode");

		btnFastPlus = new Button(grpOperationMode, SWT.RADIO);
		btnFastPlus.setText("Fast plus mode");

		// check button
		chkDigtalFilter = new Button(grpOperationMode, SWT.CHECK);
		GridData gdchkDigtalFilter = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdchkDigtalFilter.widthHint = firstColWidth;
		chkDigtalFilter.setLayoutData(gdchkDigtalFilter);
		chkDigtalFilter.setText("Digtal filter on");
	}

	protected void createChangeTimeSettingGrp(Composite parent, int style) {
		// the signal change time setting group
		grpSignalChangeTime = new Group(parent, style);
		grpSignalChangeTime.setText(Messages.grpSingnalTime);

		//details layout
		GridLayout glgrpSignalChangeTime = new GridLayout(4, false);
		glgrpSignalChangeTime.horizontalSpacing = 25;
		grpSignalChangeTime.setLayout(glgrpSignalChangeTime);
		grpSignalChangeTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// check button
		chkUseSignalChangeTime = new Button(grpSignalChangeTime, SWT.CHECK);
		// Spans the whole row so that the tR and tF rows start underneath it.
		chkUseSignalChangeTime.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 4, 1));
		chkUseSignalChangeTime.setText("En:Set tR and tF manually");

		// rising time setting
		lblRisingTime = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRisingTime.widthHint = firstColWidth - 20;
		lblRisingTime.setLayoutData(gdlblRisingTime);
		lblRisingTime.setText("tR");

		txtRisingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtRisingTime.widthHint = 90;
		txtRisingTime.setLayoutData(gdtxtRisingTime);
		txtRisingTime.setText("0");

		lblUnit1 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblUnit1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Half the first-column width; for example, 120 gives 60 px.
		gdlblUnit1.widthHint = firstColWidth/2;
		lblUnit1.setLayoutData(gdlblUnit1);
		lblUnit1.setText("(\u00B5s)");

		lblMax1 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblMax1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMax1.widthHint = firstColWidth;
		// The indent keeps the max text apart from the unit label.
		gdlblMax1.horizontalIndent = 25;
		lblMax1.setLayoutData(gdlblMax1);
		lblMax1.setText(Messages.text_Max);
		// Hidden when created. In this class only the input-mode bindings in initializeUI can
		// change it, so it stays hidden when that option is absent.
		lblMax1.setVisible(false);

		// falling time setting
		lblFallingTime = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblFallingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFallingTime.widthHint = firstColWidth - 20;
		lblFallingTime.setLayoutData(gdlblFallingTime);
		lblFallingTime.setText("tF");

		txtFallingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtFallingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtFallingTime.widthHint = 90;
		txtFallingTime.setLayoutData(gdtxtFallingTime);
		txtFallingTime.setText("0");

		lblUnit2 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblUnit2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUnit2.widthHint = firstColWidth/2;
		lblUnit2.setLayoutData(gdlblUnit2);
		lblUnit2.setText("(\u00B5s)");

		lblMax2 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblMax2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMax2.widthHint = firstColWidth;
		gdlblMax2.horizontalIndent = 25;
		lblMax2.setLayoutData(gdlblMax2);
		lblMax2.setText(Messages.text_Max);
		lblMax2.setVisible(false);

		//warning text
		lblWarning = new Label(grpSignalChangeTime, SWT.NONE);
		// Spans all four columns on a row of its own under the tF row.
		lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		lblWarning.setText(Messages.warning);
		// Red comes from the display's system color, which SWT owns, so it is not disposed here.
		lblWarning.setForeground(lblWarning.getDisplay().getSystemColor(SWT.COLOR_RED));
	}

	// the wake-up setting group
	private Group grpWakeupSetting;
	private Button btnOff;
	private Button btnOn;
	/**
	 * Two radios in a two-column row. Off is given the first-column width so that On lines up with
	 * the other groups' second column.
	 */
	protected void createWakeupSettingGrp(Composite parent, int style) {
		grpWakeupSetting = new Group(parent, SWT.NONE);
		grpWakeupSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpWakeupSetting.setText(Messages.IICAslaveLayout_grpWakeupSetting_text);
		grpWakeupSetting.setLayout(new GridLayout(2, false));

		btnOff = new Button(grpWakeupSetting, SWT.RADIO);
		GridData gdbtnOff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOff.widthHint = firstColWidth;
		btnOff.setLayoutData(gdbtnOff);
		btnOff.setText(Messages.IICAslaveLayout_btnOff_text);

		btnOn = new Button(grpWakeupSetting, SWT.RADIO);
		btnOn.setText(Messages.IICAslaveLayout_btnOn_text);
	}

	protected void createInterruptSettingGrp(Composite parent, int style) {
		grpInterrupt = new Group(parent, style);
		grpInterrupt.setText(Messages.grpInterrupt);
		// Two equal columns: priority label and combo.
		grpInterrupt.setLayout(new GridLayout(2, true));
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));

		lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblInterrupt.widthHint = firstColWidth;
		lblInterrupt.setLayoutData(gdlblInterrupt);
		lblInterrupt.setText("Communication end interrupt priority");

		// combo box for interrupt priority
		cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdcmbInterrupt.widthHint = comboItemWidth;
		cmbInterrupt.setLayoutData(gdcmbInterrupt);
	}

	protected void createCallbackSettingGrp(Composite parent, int style) {
		// the callback setting group
		grpCallback = new Group(parent, style);
		grpCallback.setText(Messages.grpCallback);
		// Three equal columns put the three callback checks on a single row.
		grpCallback.setLayout(new GridLayout(3, true));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				2, 1));

		// check button
		chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdTransmitCallback = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Only the first two checks get the first-column width hint. The last one takes its
		// natural width.
		gdTransmitCallback.widthHint = firstColWidth;
		chkTransmitCallback.setLayoutData(gdTransmitCallback);
		chkTransmitCallback.setText("Slave transmission end");

		chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdReceiveCallback = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdReceiveCallback.widthHint = firstColWidth;
		chkReceiveCallback.setLayoutData(gdReceiveCallback);
		chkReceiveCallback.setText("Slave reception end");

		chkErrorCallback = new Button(grpCallback, SWT.CHECK);
		chkErrorCallback.setText("Slave error");
	}

	protected void deinitializeOption() {

	}

	/**
	 * These option fields are filled by initializeOption and read by initializeUI. Only
	 * optInputMode may be null; every other one is dereferenced without a check.
	 */
	private IOption optClockMode;
	private IOption optAddress;
	private IOption optInputMode;
	private IOption optOperationMode;
	private IOption optDigital;
	private IOption optSignalTimeEnable;
	private IOption optRisingTime;
	private IOption optFallingTime;
	private IOption optWakeup;
	private IOption optInterrupt;
	private IOption optTxCallback;
	private IOption optRxCallback;
	private IOption optErrorCallback;
	protected void initializeOption() {
		// The keys passed to getOption must match the option names the allocatable defines. A key
		// that is not found leaves its field unusable in initializeUI.
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optClockMode = optionSource.getOption("clockMode");
		optAddress = optionSource.getOption("address");
		optInputMode = optionSource.getOption("inputmode");
		optOperationMode = optionSource.getOption("operationMode");
		optDigital = optionSource.getOption("digital");
		optSignalTimeEnable = optionSource.getOption("setSignalTime");
		optRisingTime = optionSource.getOption("timeRising");
		optFallingTime = optionSource.getOption("timeFalling");
		optWakeup = optionSource.getOption("wakeup");
		optInterrupt = optionSource.getOption("Interrupt");
		optTxCallback = optionSource.getOption("txCallback");
		optRxCallback = optionSource.getOption("rxCallback");
		optErrorCallback = optionSource.getOption("rxErrorCallback");
	}

	protected void deinitializeUI() {

	}

	protected void initializeUI() {
		// Each binding object is created only for its effect on the widget and is not kept. The
		// clock option drives three widgets: label name, combo items and actual-value text.
		new LabelTextBindingToOptionName(lblClockMode, optClockMode);
		new ComboBindingOption(cmbClockMode, optClockMode);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optClockMode);
		new LabelTextBindingToOptionName(lblAddress, optAddress);
		// The cast assumes the address option's "input" item is an IDynamicItem. If it is not, a
		// ClassCastException is thrown here.
		new TextBindingItem(txtAddress, (IDynamicItem) optAddress.getItem("input"));
		// input mode is fixed when the option is not available
		if(optInputMode == null) {
			// Disposing removes the label and combo from the grid, so the note moves up into their
			// place. The fields still point to the disposed widgets, so no later code may use
			// them.
			lblInputMode.dispose();
			cmbInputMode.dispose();
			lblInputNote.setText(Messages.TextItemFixed);
		} else {
			new LabelBindingOption(lblInputMode, optInputMode);
			new ComboBindingOption(cmbInputMode, optInputMode);
			// The note gets both its text and its visibility from input mode: the text follows the
			// option's actual value, and it is shown only while the inputSM item is selected.
			new LabelTextBindingToOptionActualValue(lblInputNote, optInputMode);
			new LabelVisibleBindingToItemSelection(lblInputNote, optInputMode.getItem("inputSM"));
		}

		// Each radio is tied to one item of the operation mode option, so the selected radio and
		// the selected item stay in step.
		new RadioButtonBindingItem(btnStandard, optOperationMode.getItem("standard"));
		new RadioButtonBindingItem(btnFast, optOperationMode.getItem("fastmode"));
		new RadioButtonBindingItem(btnFastPlus, optOperationMode.getItem("fastPlusmode"));
		new CheckButtonBindingItem(chkDigtalFilter, optDigital.getItem("enable"));

		new CheckButtonBindingItem(chkUseSignalChangeTime, optSignalTimeEnable.getItem("enable"));
		// Both time text boxes use the same IICATextBindingItem binding, with the same
		// IDynamicItem cast assumption as the address box.
		new IICATextBindingItem(txtRisingTime, (IDynamicItem) optRisingTime.getItem("input"));
		// Each label's enabled state follows the option it is paired with: tR and the first unit
		// follow the rising option, and tF and the second unit follow the falling option.
		new LabelEnableBindingToOptionEnable(lblFallingTime, optFallingTime);
		new LabelEnableBindingToOptionEnable(lblUnit1, optRisingTime);
		new IICATextBindingItem(txtFallingTime, (IDynamicItem) optFallingTime.getItem("input"));
		new LabelEnableBindingToOptionEnable(lblRisingTime, optRisingTime);
		new LabelEnableBindingToOptionEnable(lblUnit2, optFallingTime);
		// A single warning label watches both input items, so its visibility depends on the rising
		// and falling values together.
		new IICALabelVisibleBindingToItemIssue(lblWarning, optRisingTime.getItem("input"), optFallingTime.getItem("input"));
		// The max labels get their visibility and text only when input mode exists. Their
		// visibility depends on both the inputSM selection and the matching time input.
		if(optInputMode != null) {
			new IICALabelVisibleBindingToItemSelection(lblMax1, optInputMode.getItem("inputSM"),
					optRisingTime.getItem("input"));
			new IICALabelVisibleBindingToItemSelection(lblMax2, optInputMode.getItem("inputSM"),
					optFallingTime.getItem("input"));
			new LabelTextBindingToOptionActualValue(lblMax1, optInputMode);
			new LabelTextBindingToOptionActualValue(lblMax2, optInputMode);
		}
		// The two wake-up radios map to the "off" and "on" items of one option.
		new RadioButtonBindingItem(btnOff, optWakeup.getItem("off"));
		new RadioButtonBindingItem(btnOn, optWakeup.getItem("on"));
		new LabelTextBindingToOptionName(lblInterrupt, optInterrupt);
		new ComboBindingOption(cmbInterrupt, optInterrupt);

		// Each callback check is bound to the "enable" item of its own option; the error check
		// uses the option fetched under the key "rxErrorCallback".
		new CheckButtonBindingItem(chkTransmitCallback, optTxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkReceiveCallback, optRxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkErrorCallback, optErrorCallback.getItem("enable"));

	}
}
