/*
 * Builds the settings panel for an IIC master component as a one-column stack of groups: clock
 * mode, address, operation mode with transfer clock, tR and tF signal times, interrupt priority,
 * and two callback groups. The constructor only creates and lays out the widgets, sizing columns
 * from the measured width of a message string. initializeOption then looks up each setting by its
 * string id in the allocatable's option source and keeps it in a field. initializeUI ties each
 * widget to an option, or to one named item of an option, through binding objects. Because
 * initializeUI dereferences the fields that initializeOption fills, initializeOption must have run
 * first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.Messages;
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

/**
 * @brief IICAmaster UI .
 */
public class IICAmasterComposite extends AbstractComposite {
	/**
	 * @uml.property name="advanceComposite"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Composite advanceComposite;
	/**
	 * @uml.property name="grpClockMode"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpClockMode;
	/**
	 * @uml.property name="lblClockMode"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblClockMode;
	/**
	 * @uml.property name="cmbClockMode"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Combo cmbClockMode;
	/**
	 * @uml.property name="lblckactualValue"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblckactualValue;
	/**
	 * @uml.property name="grpAddress"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpAddress;
	/**
	 * @uml.property name="lblAddress"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblAddress;
	/**
	 * @uml.property name="txtAddress"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Text txtAddress;
	/**
	 * @uml.property name="grpOperationMode"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpOperationMode;
	/**
	 * @uml.property name="btnStandard"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button btnStandard;
	/**
	 * @uml.property name="btnFast"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button btnFast;
	/**
	 * @uml.property name="btnFastPlus"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button btnFastPlus;
	/**
	 * @uml.property name="chkDigtalFilter"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button chkDigtalFilter;
	/**
	 * @uml.property name="lblTransferClock"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblTransferClock;
	/**
	 * @uml.property name="txtTransferClock"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Text txtTransferClock;
	/**
	 * @uml.property name="lblUnit"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblUnit;
	/**
	 * @uml.property name="lblActual"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblActual;
	/**
	 * @uml.property name="grpSignalChangeTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpSignalChangeTime;
	/**
	 * @uml.property name="chkUseSignalChangeTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button chkUseSignalChangeTime;
	/**
	 * @uml.property name="lblRisingTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblRisingTime;
	/**
	 * @uml.property name="lblFallingTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblFallingTime;
	/**
	 * @uml.property name="lblUnit1"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblUnit1;
	/**
	 * @uml.property name="lblUnit2"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblUnit2;
	/**
	 * @uml.property name="txtRisingTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Text txtRisingTime;
	/**
	 * @uml.property name="txtFallingTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Text txtFallingTime;
	/**
	 * @uml.property name="lblWarning"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblWarning;
	/**
	 * @uml.property name="grpInterrupt"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpInterrupt;
	/**
	 * @uml.property name="lblInterrupt"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Label lblInterrupt;
	/**
	 * @uml.property name="cmbInterrupt"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Combo cmbInterrupt;
	/**
	 * @uml.property name="grpCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpCallback;
	/**
	 * @uml.property name="chkTransmitCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button chkTransmitCallback;
	/**
	 * @uml.property name="chkReceiveCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button chkReceiveCallback;
	/**
	 * @uml.property name="chkErrorCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button chkErrorCallback;
	/**
	 * @uml.property name="grpCallbackEnhance"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Group grpCallbackEnhance;
	/**
	 * @uml.property name="chkEnhanceCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	protected Button chkEnhanceCallback;

	/**
	 * Twice the pixel width of firstColWidthStr in the parent's font, used for first-column labels
	 * (often less 20 px). Example: if the string measures 80 px, this is 160, those labels get 140
	 * and lblUnit gets 160/4+20 = 60.
	 */
	private int 	firstColWidth;
	/**
	 * One times that measured width, used as the width hint for both read-only combos (80 px in
	 * the example above).
	 */
	private int 	comboItemWidth;
	
	/**
	 * Text that is only measured, never shown, so column widths scale with the font in use.
	 */
	private String	firstColWidthStr = Messages.controlWidth;
	

	/**
	 * @uml.property name="optClockMode"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optClockMode;
	/**
	 * @uml.property name="optAddress"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optAddress;
	/**
	 * @uml.property name="optOperationMode"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optOperationMode;
	/**
	 * @uml.property name="optTransferClock"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optTransferClock;
	/**
	 * @uml.property name="optDigital"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optDigital;
	/**
	 * @uml.property name="optSignalTimeEnable"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optSignalTimeEnable;
	/**
	 * @uml.property name="optRisingTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optRisingTime;
	/**
	 * @uml.property name="optFallingTime"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optFallingTime;
	/**
	 * @uml.property name="optInterrupt"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optInterrupt;
	/**
	 * @uml.property name="optTxCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optTxCallback;
	/**
	 * @uml.property name="optRxCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optRxCallback;
	/**
	 * @uml.property name="optErrorCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optErrorCallback;
	/**
	 * @uml.property name="optEnhanceCallback"
	 * @uml.associationEnd multiplicity="(1 1)"
	 */
	private IOption optEnhanceCallback;

	/**
	 * Creates every widget and layout but binds none of them; the texts set here are only initial
	 * values until initializeUI runs.
	 */
	public IICAmasterComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent measures text in the parent's font; it holds a native resource, so it
		// is disposed as soon as both widths are computed.
		GC gc=new GC(parent);
		firstColWidth=gc.textExtent(firstColWidthStr).x*2;
		comboItemWidth=gc.textExtent(firstColWidthStr).x;
		gc.dispose();
		// One column, so each group below takes its own row in creation order.
		setLayout(new GridLayout(1, false));

		grpClockMode = new Group(this, style);
		grpClockMode.setText(Messages.grpClockMode);		
		// Three columns: label, combo, and the actual-value label indented 30 px.
		GridLayout gl_grpClockMode=new GridLayout(3, false);
		gl_grpClockMode.horizontalSpacing=25;
		grpClockMode.setLayout(gl_grpClockMode);
		grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));

		lblClockMode = new Label(grpClockMode, SWT.NONE);
		GridData gdlblClockMode= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		// Width hint of firstColWidth less 20 px; the same hint is reused for the transfer clock,
		// tR, tF and transmit callback first-column widgets.
		gdlblClockMode.widthHint=firstColWidth-20;
		lblClockMode.setLayoutData(gdlblClockMode);
		lblClockMode.setText("Clock mode");

		// Read-only, so text cannot be typed, only picked from the list.
		cmbClockMode = new Combo(grpClockMode, SWT.READ_ONLY);
		GridData gdcmbClockModet= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdcmbClockModet.widthHint=comboItemWidth;
		cmbClockMode.setLayoutData(gdcmbClockModet);

		lblckactualValue = new Label(grpClockMode, SWT.NONE);
		GridData gdlblckactualValue= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblckactualValue.horizontalIndent=30;
		gdlblckactualValue.widthHint=firstColWidth;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.lblClkActual);

		grpAddress = new Group(this, style);
		grpAddress.setText(Messages.grpAddress);
		// Two equal-width columns for the label and the address text box.
		grpAddress.setLayout(new GridLayout(2, true));
		grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));
		lblAddress = new Label(grpAddress, SWT.NONE);
		GridData gdAddress= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdAddress.widthHint=firstColWidth;
		lblAddress.setLayoutData(gdAddress);
		lblAddress.setText("Address");

		txtAddress = new Text(grpAddress, SWT.BORDER);
		GridData gdtxtAddress= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdtxtAddress.widthHint=90;
		txtAddress.setLayoutData(gdtxtAddress);
		// Initial text only; initializeUI binds this box to the address option's input item.
		txtAddress.setText("16");
		
		
		grpOperationMode = new Group(this, style);
		grpOperationMode.setText(Messages.grpOperationMode);
		// Four columns: the three radio buttons fill row one (Fast spans two), the filter check
		// box fills row two, and label, text, unit and actual value fill row three.
		GridLayout glgrpOperationMode=new GridLayout(4, false); 
		glgrpOperationMode.horizontalSpacing=25;
		grpOperationMode.setLayout(glgrpOperationMode);
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// Radio buttons in the same group are mutually exclusive in SWT; initializeUI binds each
		// one to its own item of the operation-mode option.
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		btnStandard.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));
		btnStandard.setText("Standard");

		btnFast = new Button(grpOperationMode, SWT.RADIO);
		btnFast.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));
		btnFast.setText("Fast mode");

		// No layout data is set, so it takes default grid data in the fourth column.
		btnFastPlus = new Button(grpOperationMode, SWT.RADIO);
		btnFastPlus.setText("Fast plus mode");
		
		// Spans all four columns so it sits alone on the row below the radio buttons.
		chkDigtalFilter= new Button(grpOperationMode, SWT.CHECK);
		chkDigtalFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));
		chkDigtalFilter.setText("Digtal filter on");
		
		lblTransferClock= new Label(grpOperationMode, SWT.NONE);
		GridData gdlblTransferClock=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblTransferClock.widthHint=firstColWidth-20;
		lblTransferClock.setLayoutData(gdlblTransferClock);
		lblTransferClock.setText("Transfer clock(fSCL)");
		
		txtTransferClock = new Text(grpOperationMode, SWT.BORDER);
		GridData gdtxtTransferClock= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdtxtTransferClock.widthHint=90;
		txtTransferClock.setLayoutData(gdtxtTransferClock);
		txtTransferClock.setText("100000");
		
		lblUnit= new Label(grpOperationMode, SWT.NONE);
		GridData gdlblUnit= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		// A quarter of firstColWidth plus 20 px; with firstColWidth 160 that is 60 px for the unit
		// text.
		gdlblUnit.widthHint=firstColWidth/4+20;
		lblUnit.setLayoutData(gdlblUnit);
		lblUnit.setText("(bps)");
		
		lblActual= new Label(grpOperationMode, SWT.NONE);
		GridData gdlblActual=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblActual.widthHint=firstColWidth;
		lblActual.setLayoutData(gdlblActual);
		lblActual.setText(Messages.lblActualValue);		
		
		
		grpSignalChangeTime = new Group(this, style);
		grpSignalChangeTime.setText(Messages.grpSingnalTime);
		// Three columns: the check box spans the first row, then label, text and unit rows for tR
		// and tF, then the warning label.
		GridLayout glgrpSignalChangeTime=new GridLayout(3,false);
		glgrpSignalChangeTime.horizontalSpacing=25;
		grpSignalChangeTime.setLayout(glgrpSignalChangeTime);
		grpSignalChangeTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		
		chkUseSignalChangeTime= new Button(grpSignalChangeTime, SWT.CHECK);
		chkUseSignalChangeTime.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true,
				false, 3, 1));
		chkUseSignalChangeTime.setText("En:Set tR and tF manually");

		lblRisingTime= new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblRisingTime=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblRisingTime.widthHint=firstColWidth-20;
		lblRisingTime.setLayoutData(gdlblRisingTime);
		lblRisingTime.setText("tR");
		
		
		txtRisingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtRisingTime= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdtxtRisingTime.widthHint=90;
		txtRisingTime.setLayoutData(gdtxtRisingTime);
		// Initial text; initializeUI binds this box to the rising-time input item.
		txtRisingTime.setText("0");		
		
		lblUnit1 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblUnit1=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblUnit1.widthHint=firstColWidth-20;
		lblUnit1.setLayoutData(gdlblUnit1);
		lblUnit1.setText("(µs)");
		

		lblFallingTime= new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblFallingTime=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblFallingTime.widthHint=firstColWidth-20;
		lblFallingTime.setLayoutData(gdlblFallingTime);
		lblFallingTime.setText("tF");
		
		
		txtFallingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtFallingTime= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdtxtFallingTime.widthHint=90;
		txtFallingTime.setLayoutData(gdtxtFallingTime);
		txtFallingTime.setText("0");		
		
		lblUnit2 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblUnit2=new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblUnit2.widthHint=firstColWidth-20;
		lblUnit2.setLayoutData(gdlblUnit2);
		lblUnit2.setText("(µs)");

		// Placed on its own row after the tF row.
		lblWarning = new Label(grpSignalChangeTime, SWT.NONE);
		lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));
		lblWarning.setText(Messages.warning);
		// Red system color; SWT owns system colors, so this one needs no dispose.
		lblWarning.setForeground(lblWarning.getDisplay().getSystemColor(SWT.COLOR_RED));
		

		
		
		grpInterrupt = new Group(this, style);
		grpInterrupt.setText(Messages.grpInterrupt);
		// Two equal columns for the priority label and combo.
		grpInterrupt.setLayout(new GridLayout(2, true));
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));
		lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblInterrupt= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblInterrupt.widthHint=firstColWidth;
		lblInterrupt.setLayoutData(gdlblInterrupt);
		lblInterrupt.setText("Communication end interrupt priority");
		
		cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbInterrupt= new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdcmbInterrupt.widthHint=comboItemWidth;
		cmbInterrupt.setLayoutData(gdcmbInterrupt);		

	

		grpCallback = new Group(this, style);
		grpCallback.setText(Messages.grpCallback);
		// Three columns so the three callback check boxes share one row, each with its own width
		// hint.
		GridLayout gl_grpCallback=new GridLayout(3, false);
		gl_grpCallback.horizontalSpacing=25;
		grpCallback.setLayout(gl_grpCallback);
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,false, 2, 1));


		chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdTransmitCallback=new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdTransmitCallback.widthHint=firstColWidth-20;
		chkTransmitCallback.setLayoutData(gdTransmitCallback);
		chkTransmitCallback.setText("Master transmission end");

		chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdReceiveCallback=new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		// Combo width plus 70 px; with the 80 px example this is 150 px.
		gdReceiveCallback.widthHint=comboItemWidth+70;
		chkReceiveCallback.setLayoutData(gdReceiveCallback);
		chkReceiveCallback.setText("Master reception end");
		
		chkErrorCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdErrorCallback=new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdErrorCallback.widthHint=firstColWidth;
		chkErrorCallback.setLayoutData(gdErrorCallback);
		chkErrorCallback.setText("Master error");
		

		grpCallbackEnhance = new Group(this, style);
		grpCallbackEnhance.setText(Messages.grpCallbackEnhanced);
		// Single column holding one check box.
		grpCallbackEnhance.setLayout(new GridLayout(1, true));
		grpCallbackEnhance.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));
		
		chkEnhanceCallback = new Button(grpCallbackEnhance, SWT.CHECK);
		chkEnhanceCallback.setText("Master end");

	}

	/**
	 * Fetches each option by string id and stores it for initializeUI; the ids must match the ones
	 * the option source holds, because each resulting field is dereferenced there without a null
	 * check.
	 */
	protected void initializeOption() {
		// This assumes getAdapter returns an IAllocatableOptionSource, and the next line
		// dereferences the result without a null check.
		IAllocatableOptionSource optionSrc = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optClockMode = optionSrc.getOption("clockMode");
		optAddress = optionSrc.getOption("address");
		optOperationMode = optionSrc.getOption("operationMode");
		optTransferClock = optionSrc.getOption("transferClock");
		optDigital = optionSrc.getOption("digital");
		optSignalTimeEnable = optionSrc.getOption("setSignalTime");       
		optRisingTime = optionSrc.getOption("timeRising");
		optFallingTime = optionSrc.getOption("timeFalling");
		optInterrupt = optionSrc.getOption("Interrupt");       
		optTxCallback = optionSrc.getOption("txCallback");
		optRxCallback = optionSrc.getOption("rxCallback");
		optErrorCallback = optionSrc.getOption("errorCallback");
		optEnhanceCallback = optionSrc.getOption("enhanceCallback");


	}

	/**
	 * Creates one binding object per widget, linking it to an option's name, value, actual value
	 * or enable state, or to one named item of an option; the bindings are not stored in fields.
	 * Needs every option field set by initializeOption.
	 */
	protected void initializeUI() {
		// Clock mode row: the first label shows the option's name, the combo its choices, and the
		// third label its actual value.
		new LabelTextBindingToOptionName(lblClockMode, optClockMode);
		new ComboBindingOption(cmbClockMode, optClockMode);
		new LabelTextBindingToOptionActualValue(lblckactualValue,optClockMode);
		
		new LabelTextBindingToOptionName(lblAddress, optAddress);
		// The cast needs the input item to be an IDynamicItem; any other type throws
		// ClassCastException here.
		new TextBindingItem(txtAddress, (IDynamicItem) optAddress
				.getItem("input"));
		
		// Each radio button gets one item of the operation-mode option, keyed standard, fastmode
		// and fastPlusmode.
		new RadioButtonBindingItem(btnStandard, optOperationMode
				.getItem("standard"));
		new RadioButtonBindingItem(btnFast, optOperationMode
				.getItem("fastmode"));
		new RadioButtonBindingItem(btnFastPlus, optOperationMode
				.getItem("fastPlusmode"));
		
		// Check boxes bind to the enable item of their option.
		new CheckButtonBindingItem(chkDigtalFilter,optDigital.getItem("enable"));
		
		new LabelTextBindingToOptionName(lblTransferClock, optTransferClock);
		new TextBindingItem(txtTransferClock, (IDynamicItem) optTransferClock
				.getItem("input"));
		new LabelTextBindingToOptionActualValue(lblActual,optTransferClock);
		
		

		new CheckButtonBindingItem(chkUseSignalChangeTime,optSignalTimeEnable.getItem("enable"));
	
		// tR and tF text boxes use IICATextBindingItem, not the generic TextBindingItem used for
		// address and transfer clock.
		new IICATextBindingItem(txtRisingTime, (IDynamicItem) optRisingTime
				.getItem("input"));
		// Each tR/tF label and unit follows the enable state of its own row's option:
		// lblRisingTime and lblUnit1 follow rising time, lblFallingTime and lblUnit2 follow
		// falling time.
		new LabelEnableBindingToOptionEnable(lblFallingTime,optFallingTime);
		new LabelEnableBindingToOptionEnable(lblUnit1,optRisingTime);
		new IICATextBindingItem(txtFallingTime, (IDynamicItem) optFallingTime
				.getItem("input"));
		new LabelEnableBindingToOptionEnable(lblRisingTime,optRisingTime);
		new LabelEnableBindingToOptionEnable(lblUnit2,optFallingTime);
		// The warning label is bound to the rising and falling input items together.
		new IICALabelVisibleBindingToItemIssue(lblWarning,optRisingTime.getItem("input"),optFallingTime.getItem("input"));
		
		new LabelTextBindingToOptionName(lblInterrupt,optInterrupt);
		new ComboBindingOption(cmbInterrupt,optInterrupt);

		
		// Each callback check box binds to the enable item of a separate option.
		new CheckButtonBindingItem(chkTransmitCallback,optTxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkReceiveCallback,optRxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkErrorCallback,optErrorCallback.getItem("enable"));
		
		
		new CheckButtonBindingItem(chkEnhanceCallback,optEnhanceCallback.getItem("enable"));
		
	}

	/**
	 * Left empty; this class keeps no references to the binding objects created in initializeUI.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Left empty as well; the widgets are children of this composite and SWT disposes them with
	 * it.
	 */
	protected void deinitializeUI() {
	}

}
