/*
 * Builds an SWT settings form of stacked groups for clock mode, address, input mode, operation
 * mode, signal change times, interrupt priority and callbacks, then ties each widget to an option
 * of the allocatable. The constructor only creates and lays out widgets. Their values come from
 * the binding objects made in initializeUI. initializeOption looks each option up by string key
 * and stores it in a field, and initializeUI reads those fields, so initializeOption has to run
 * before initializeUI. The pixel widths shared by the groups come from the measured width of one
 * message string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.Messages;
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

public class IICAmasterComposite extends AbstractComposite {
	
	protected Composite advanceComposite;
	
	protected Group grpClockMode;
	protected Label lblClockMode;
	protected Combo cmbClockMode;
	protected Label lblckactualValue;
	
	protected Group grpAddress;	
	protected Label lblAddress;
	protected Text txtAddress;
	
	protected Group grpOperationMode;	
	protected Button btnStandard;
	protected Button btnFast;
	protected Button btnFastPlus;
	protected Button chkDigtalFilter;
	protected Label lblTransferClock;
	protected Text txtTransferClock;
	protected Label lblUnit;
	protected Label lblActual;
	  
  	protected Group grpSignalChangeTime;
  	protected Button chkUseSignalChangeTime;
  	protected Label lblRisingTime;
  	protected Label lblFallingTime;
  	protected Label lblUnit1;
	protected Label lblUnit2;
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
	
	protected Group grpCallbackEnhance; 
	protected Button chkEnhanceCallback;

	protected Group	grpInputMode;
	protected Label lblInputMode;
	protected Combo cmbInputMode;
	protected Label lblInputNote;
	protected Label lblMax1;
	protected Label lblMax2;
	
	/**
	 * Pixel widths set once in the constructor and reused as width hints by every group. For
	 * example, if the measured string is 60 pixels wide, firstColWidth is 120 and comboItemWidth
	 * is 160.
	 */
	private int firstColWidth;
	private int comboItemWidth;

	/**
	 * Only its measured width is used; the text itself is never shown.
	 */
	private String firstColWidthStr = Messages.controlWidth;
	/**
	 * These option fields are filled by initializeOption and read by initializeUI.
	 * optInputModeSetting is the only one that initializeUI checks for null.
	 */
	private IOption optClockMode;
	private IOption optAddress;
	private IOption optOperationMode;
	private IOption optTransferClock;
	private IOption optDigital;
	private IOption optSignalTimeEnable;
	private IOption optRisingTime;
	private IOption optFallingTime;
	private IOption optInterrupt;
	private IOption optTxCallback;
	private IOption optRxCallback;
	private IOption optErrorCallback;
	private IOption optEnhanceCallback;
	private IOption optInputModeSetting;

	public IICAmasterComposite(Composite parent, int style) {
		super(parent, style);

		// The GC is created on the parent so that text is measured in the parent's font. It holds
		// a native resource, which is why it is disposed as soon as the two widths are taken.
		GC gcUI = new GC(parent); 
		
		firstColWidth = gcUI.textExtent(firstColWidthStr).x*2;
		comboItemWidth = gcUI.textExtent(firstColWidthStr).x + 100;
		gcUI.dispose();

		//Create Group control. 
		this.setLayout(new GridLayout(1, false));
		
		//Create group for clock setting
		ClockSettingGroupCreate(this, SWT.NONE);
		//Create group for Address setting
		AddressSettingGroupCreate(this, SWT.NONE);
		//Create group for Input setting
		InputModeSettingGroupCreate(this, SWT.NONE);
		//Create the composite for the operation mode group
		OperationModeSettingGroupCreate(this, SWT.NONE);
		//Create group for time setting
		TimeSettingGroupCreate(this, SWT.NONE);
		//Create group for interrupt setting
		InterruptSettingGroupCreate(this, SWT.NONE);
		//Create group for callback setting
		CallBackSettingGroupCreate(this, SWT.NONE);	
	}
	
	/**
	 * The layout has three columns: label, read-only combo and actual-value label, all on one row.
	 * The combo has no items at this point; its contents are left to the binding made in
	 * initializeUI.
	 */
	protected void ClockSettingGroupCreate(Composite parent, int style){	
		grpClockMode = new Group(parent, style);
		grpClockMode.setText(Messages.grpClockMode);
		GridLayout gl_grpClockMode = new GridLayout(3, false);
		gl_grpClockMode.horizontalSpacing = 25;
		grpClockMode.setLayout(gl_grpClockMode);
		grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
				
		lblClockMode = new Label(grpClockMode, SWT.NONE);
		GridData gdlblClockMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockMode.widthHint = firstColWidth - 20;
		lblClockMode.setLayoutData(gdlblClockMode);
		lblClockMode.setText("Clock mode");
		
		cmbClockMode = new Combo(grpClockMode, SWT.READ_ONLY);
		GridData gdcmbClockModet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockModet.widthHint = comboItemWidth;
		cmbClockMode.setLayoutData(gdcmbClockModet);			

		lblckactualValue = new Label(grpClockMode, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent is added on top of the group's 25-pixel horizontal spacing, which sets the
		// actual-value text further apart from the combo.
		gdlblckactualValue.horizontalIndent = 30;
		gdlblckactualValue.widthHint = firstColWidth;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.lblClkActual);
	}
	
	/**
	 * Both columns have equal width, so the label and the text box share the row evenly whatever
	 * their width hints are.
	 */
	protected void AddressSettingGroupCreate(Composite parent, int style){		
		grpAddress = new Group(parent, style);
		grpAddress.setText(Messages.grpAddress);
		grpAddress.setLayout(new GridLayout(2,true));
		grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		lblAddress = new Label(grpAddress,SWT.NONE);
		GridData gdAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdAddress.widthHint = firstColWidth;
		lblAddress.setLayoutData(gdAddress);
		lblAddress.setText("Address");
		
		txtAddress = new Text(grpAddress, SWT.BORDER);
		GridData gdtxtAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtAddress.widthHint = 90;
		txtAddress.setLayoutData(gdtxtAddress);
		// The address box starts with the text "16" until a binding changes it.
		txtAddress.setText("16");
	}

	/**
	 * The four columns hold three rows. Row one has Standard (1 column), Fast (2 columns) and Fast
	 * plus (1 column), which makes 4. Row two is the digital filter check box, spanning all 4. Row
	 * three has the label, text box, unit and actual value, 1 column each. Changing any span
	 * shifts every widget after it into another cell.
	 */
	protected void OperationModeSettingGroupCreate(Composite parent, int style) {
		grpOperationMode = new Group(parent, style);
		grpOperationMode.setText(Messages.grpOperationMode);
		GridLayout glgrpOperationMode = new GridLayout(4,false);
		glgrpOperationMode.horizontalSpacing = 25;
		grpOperationMode.setLayout(glgrpOperationMode);
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// The three radio buttons share one parent, so SWT lets only one of them be selected at a
		// time.
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		btnStandard.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btnStandard.setText("Standard");
		btnFast = new Button(grpOperationMode, SWT.RADIO);
		btnFast.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnFast.setText("Fast mode");
		btnFastPlus = new Button(grpOperationMode, SWT.RADIO);
		btnFastPlus.setText("Fast plus mode");
		
		chkDigtalFilter = new Button(grpOperationMode, SWT.CHECK);
		chkDigtalFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		chkDigtalFilter.setText("Digtal filter on");
		
		lblTransferClock = new Label(grpOperationMode, SWT.NONE);
		GridData gdlblTransferClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransferClock.widthHint = firstColWidth - 20;
		lblTransferClock.setLayoutData(gdlblTransferClock);
		lblTransferClock.setText("Transfer clock(fSCL)");
		
		txtTransferClock = new Text(grpOperationMode, SWT.BORDER);
		GridData gdtxtTransferClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTransferClock.widthHint = 90;
		txtTransferClock.setLayoutData(gdtxtTransferClock);
		txtTransferClock.setText("100000");
				
		lblUnit = new Label(grpOperationMode, SWT.NONE);
		GridData gdlblUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// With firstColWidth at 120, the unit label is 120 / 4 + 20 = 50 pixels wide. Integer
		// division drops any remainder.
		gdlblUnit.widthHint = firstColWidth / 4 + 20;
		lblUnit.setLayoutData(gdlblUnit);
		lblUnit.setText("(bps)");
		
		lblActual = new Label(grpOperationMode,SWT.NONE);
		GridData gdlblActual = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblActual.widthHint = firstColWidth;
		lblActual.setLayoutData(gdlblActual);
		lblActual.setText(Messages.lblActualValue);	
	}
	
	/**
	 * The layout has four columns. The check box spans a full row. Each of the tR and tF rows then
	 * holds a label, a text box, a unit and a max label. The warning takes the last full row.
	 */
	protected void TimeSettingGroupCreate(Composite parent, int style){		
		grpSignalChangeTime = new Group(parent, style);
		grpSignalChangeTime.setText(Messages.grpSingnalTime);
		GridLayout glgrpSignalChangeTime = new GridLayout(4,false);
		glgrpSignalChangeTime.horizontalSpacing = 25;
		grpSignalChangeTime.setLayout(glgrpSignalChangeTime);
		grpSignalChangeTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		chkUseSignalChangeTime = new Button(grpSignalChangeTime,SWT.CHECK);
		chkUseSignalChangeTime.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 4, 1));
		chkUseSignalChangeTime.setText("En:Set tR and tF manually");
		
		lblRisingTime = new Label(grpSignalChangeTime,SWT.NONE);
		GridData gdlblRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRisingTime.widthHint = firstColWidth - 20;
		lblRisingTime.setLayoutData(gdlblRisingTime);
		lblRisingTime.setText("tR");		
		
		txtRisingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtRisingTime.widthHint = 90;
		txtRisingTime.setLayoutData(gdtxtRisingTime);
		txtRisingTime.setText("0");		
		
		lblUnit1 = new Label(grpSignalChangeTime,SWT.NONE);
		GridData gdlblUnit1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUnit1.widthHint = firstColWidth / 4 + 20;
		lblUnit1.setLayoutData(gdlblUnit1);
		lblUnit1.setText("(\u00B5s)");	
		
		lblMax1 = new Label(grpSignalChangeTime,SWT.NONE);
		GridData gdlblMax1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMax1.widthHint = firstColWidth;
		gdlblMax1.horizontalIndent = 25;
		lblMax1.setLayoutData(gdlblMax1);
		lblMax1.setForeground(lblMax1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblMax1.setText(Messages.text_Max);	
		// The max label starts hidden. Its visibility is only tied to the options when
		// initializeUI finds the input-mode option; without that option it stays hidden.
		lblMax1.setVisible(false);
		
		lblFallingTime = new Label(grpSignalChangeTime,SWT.NONE);
		GridData gdlblFallingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblFallingTime.widthHint = firstColWidth - 20;
		lblFallingTime.setLayoutData(gdlblFallingTime);
		lblFallingTime.setText("tF");	
		
		txtFallingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtFallingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtFallingTime.widthHint = 90;
		txtFallingTime.setLayoutData(gdtxtFallingTime);
		txtFallingTime.setText("0");
		
		lblUnit2 = new Label(grpSignalChangeTime,SWT.NONE);
		GridData gdlblUnit2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUnit2.widthHint = firstColWidth / 4 + 20;
		lblUnit2.setLayoutData(gdlblUnit2);
		lblUnit2.setText("(\u00B5s)");
		
		lblMax2 = new Label(grpSignalChangeTime,SWT.NONE);
		GridData gdlblMax2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMax2.widthHint = firstColWidth;
		gdlblMax2.horizontalIndent = 25;
		lblMax2.setLayoutData(gdlblMax2);
		lblMax2.setForeground(lblMax2.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblMax2.setText(Messages.text_Max);	
		// This label follows the same hidden-by-default rule as lblMax1, but it belongs to the tF
		// row.
		lblMax2.setVisible(false);

		lblWarning = new Label(grpSignalChangeTime,SWT.NONE);
		lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		lblWarning.setText(Messages.warning);
		// The warning is laid out and visible from the start. Its visibility is bound in
		// initializeUI to both time inputs, and that binding does not depend on the input-mode
		// option.
		lblWarning.setForeground(lblWarning.getDisplay().getSystemColor(SWT.COLOR_RED));
	}
	
	/**
	 * The layout has three columns. The label and combo fill the first row and leave the third
	 * cell empty, so the note, spanning 3, starts on its own row.
	 */
	protected void InputModeSettingGroupCreate(Composite parent, int style){
	  grpInputMode = new  Group(parent, style);
	  grpInputMode.setText(Messages.grpInputMode);
	  GridLayout gl_grpInputMode = new GridLayout(3,false);
	  gl_grpInputMode.horizontalSpacing = 25;
	  grpInputMode.setLayout(gl_grpInputMode);
	  grpInputMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

	  lblInputMode = new Label(grpInputMode, SWT.NONE);
	  GridData gdlblInputMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	  gdlblInputMode.widthHint = firstColWidth - 20;
	  lblInputMode.setLayoutData(gdlblInputMode);
	  lblInputMode.setText("Input mode selection");

	  cmbInputMode = new Combo(grpInputMode, SWT.READ_ONLY);
	  GridData gdcmbInputMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	  gdcmbInputMode.widthHint = comboItemWidth;
	  cmbInputMode.setLayoutData(gdcmbInputMode);	  

	  lblInputNote = new Label(grpInputMode, SWT.NONE);
	  GridData gdlblInputNote = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
	  lblInputNote.setLayoutData(gdlblInputNote);
	  lblInputNote.setText(Messages.text_InputNote);	
	  lblInputNote.setForeground(lblInputNote.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
	  // The note is visible by default. Its visibility binding is only made when the input-mode
	  // option exists; otherwise it stays shown.
	  lblInputNote.setVisible(true);	  
	}
	
	/**
	 * The label and the interrupt combo get two equal-width columns.
	 */
	protected void InterruptSettingGroupCreate(Composite parent, int style){
		grpInterrupt = new  Group(parent, style);
		grpInterrupt.setText(Messages.grpInterrupt);
		grpInterrupt.setLayout(new GridLayout(2,true));
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
	
		lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInterrupt.widthHint = firstColWidth;
		lblInterrupt.setLayoutData(gdlblInterrupt);
		lblInterrupt.setText("Communication end interrupt priority");
		
		cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInterrupt.widthHint = comboItemWidth;
		cmbInterrupt.setLayoutData(gdcmbInterrupt);
	}
	
	/**
	 * The three check boxes fill the three columns of a single row.
	 */
	protected void CallBackSettingGroupCreate(Composite parent, int style){
		grpCallback = new Group(parent, style);
		grpCallback.setText(Messages.grpCallback);
		GridLayout gl_grpCallback = new GridLayout(3,false);
		gl_grpCallback.horizontalSpacing = 25;
		grpCallback.setLayout(gl_grpCallback);		
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdTransmitCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTransmitCallback.widthHint = firstColWidth - 20;
		chkTransmitCallback.setLayoutData(gdTransmitCallback);
		chkTransmitCallback.setText("Master transmission end");
		
		chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdReceiveCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdReceiveCallback.widthHint = comboItemWidth + 70;
		chkReceiveCallback.setLayoutData(gdReceiveCallback);	
		chkReceiveCallback.setText("Master reception end");
		
		chkErrorCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdErrorCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdErrorCallback.widthHint = firstColWidth; 
		chkErrorCallback.setLayoutData(gdErrorCallback);
		chkErrorCallback.setText("Master error");
		
		// This group is created on this composite, not on the parent argument, so it is always a
		// direct child of the form and comes right after grpCallback. In the constructor the two
		// are the same widget, since the method receives this.
		grpCallbackEnhance = new Group(this, style);
		grpCallbackEnhance.setText(Messages.grpCallbackEnhanced);
		grpCallbackEnhance.setLayout(new GridLayout(1,true));
		grpCallbackEnhance.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		chkEnhanceCallback = new Button(grpCallbackEnhance, SWT.CHECK);
		chkEnhanceCallback.setText("Master end");		
	}
		
	/**
	 * Each key must match an option name exactly, including case ("Interrupt" and "InputMode"
	 * start with a capital letter). Every option except optInputModeSetting is dereferenced in
	 * initializeUI without a check, so if a lookup gives null there, initializeUI throws a
	 * NullPointerException.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		optClockMode    = optionSource.getOption("clockMode");
		optAddress      = optionSource.getOption("address");
		optOperationMode = optionSource.getOption("operationMode");
		optTransferClock = optionSource.getOption("transferClock");		
		optDigital = optionSource.getOption("digital");		
		optSignalTimeEnable = optionSource.getOption("setSignalTime");
		optRisingTime = optionSource.getOption("timeRising");
		optFallingTime = optionSource.getOption("timeFalling");
		optInterrupt = optionSource.getOption("Interrupt");
		optTxCallback = optionSource.getOption("txCallback");
		optRxCallback = optionSource.getOption("rxCallback");
		optErrorCallback = optionSource.getOption("errorCallback");
		optEnhanceCallback =  optionSource.getOption("enhanceCallback");
		optInputModeSetting = optionSource.getOption("InputMode");
	}

	/**
	 * The binding objects are created and not kept in any field; nothing in this class holds a
	 * reference to them.
	 */
	protected void initializeUI() {
		new LabelTextBindingToOptionName(this.lblClockMode, this.optClockMode);
		new ComboBindingOption(cmbClockMode, optClockMode);	
		new LabelTextBindingToOptionActualValue(this.lblckactualValue, this.optClockMode); 	
		
		new LabelTextBindingToOptionName(lblAddress, this.optAddress);
		// The address option's "input" item has to be an IDynamicItem, or this cast throws
		// ClassCastException. The same holds for the transfer clock and time options below.
		new TextBindingItem(txtAddress, (IDynamicItem)(this.optAddress.getItem("input")));
		
		// All three radio buttons are bound to items of the single operation-mode option, using
		// the item keys "standard", "fastmode" and "fastPlusmode".
		new RadioButtonBindingItem(btnStandard, this.optOperationMode.getItem("standard"));
		new RadioButtonBindingItem(btnFast, this.optOperationMode.getItem("fastmode"));
		new RadioButtonBindingItem(btnFastPlus, this.optOperationMode.getItem("fastPlusmode"));
		
		new CheckButtonBindingItem(chkDigtalFilter, this.optDigital.getItem("enable"));
		
		new LabelTextBindingToOptionName(lblTransferClock, optTransferClock);
		new TextBindingItem(txtTransferClock, (IDynamicItem)(this.optTransferClock.getItem("input")));
		new LabelTextBindingToOptionActualValue(lblActual, optTransferClock); 			
		
		new CheckButtonBindingItem(chkUseSignalChangeTime, this.optSignalTimeEnable.getItem("enable"));
		
		// The two time fields use IICATextBindingItem, while the address and transfer clock fields
		// use the generic TextBindingItem.
		new IICATextBindingItem(txtRisingTime, (IDynamicItem)(this.optRisingTime.getItem("input")));
		// Every tR-row label follows optRisingTime and every tF-row label follows optFallingTime,
		// even though the statements alternate between the two rows.
		new LabelEnableBindingToOptionEnable(lblFallingTime, optFallingTime);
		new LabelEnableBindingToOptionEnable(lblUnit1, optRisingTime);
		if(null != optInputModeSetting){
			// lblMax1 is tied to two things: the "SMBUSInput" item of the input-mode option and
			// the rising-time input item.
			new IICALabelVisibleBindingToItemSelection(lblMax1, optInputModeSetting.getItem("SMBUSInput"), optRisingTime.getItem("input"));
		}
		new IICATextBindingItem(txtFallingTime, (IDynamicItem)(this.optFallingTime.getItem("input")));
		new LabelEnableBindingToOptionEnable(lblRisingTime, optRisingTime);
		new LabelEnableBindingToOptionEnable(lblUnit2, optFallingTime);
		if(null != optInputModeSetting){
			new IICALabelVisibleBindingToItemSelection(lblMax2, optInputModeSetting.getItem("SMBUSInput"), optFallingTime.getItem("input"));
		}
		// The warning label watches both time input items at once.
		new IICALabelVisibleBindingToItemIssue(lblWarning, optRisingTime.getItem("input"), optFallingTime.getItem("input"));
		
		// When the input-mode option is missing, the combo stays empty and the label keeps its
		// "Input mode selection" text.
		if(null != optInputModeSetting){
			new LabelTextBindingToOptionName(lblInputMode, optInputModeSetting);
			new ComboBindingOption(cmbInputMode, optInputModeSetting); 	
			new LabelVisibleBindingToItemSelection(lblInputNote, optInputModeSetting.getItem("SMBUSInput"));
		}

		new LabelTextBindingToOptionName(lblInterrupt, this.optInterrupt);
		new ComboBindingOption(cmbInterrupt, optInterrupt);
		new CheckButtonBindingItem(chkTransmitCallback, this.optTxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkReceiveCallback, this.optRxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkErrorCallback, this.optErrorCallback.getItem("enable"));
		// Each callback check box is bound to the "enable" item of its own option.
		new CheckButtonBindingItem(chkEnhanceCallback, this.optEnhanceCallback.getItem("enable"));
	}

	/**
	 * No widget or binding is released here; the method is empty.
	 */
	protected void deinitializeUI() {
	}

	protected void deinitializeOption() {
	}	
}
