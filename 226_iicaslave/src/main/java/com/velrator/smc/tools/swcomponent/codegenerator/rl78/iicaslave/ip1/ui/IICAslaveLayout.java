/*
 * Builds the SWT settings panel for an IICA slave component and ties each widget to a named option
 * taken from the allocatable's option source. The constructor only creates and lays out the groups
 * and widgets, with literal placeholder texts and widths derived from one measured message string.
 * initializeOption then fetches the options by string key into fields. initializeUI reads those
 * fields to create binding objects between widgets and options or their items, so it depends on
 * initializeOption having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICALabelVisibleBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICATextBindingItem;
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
 * Groups are stacked top to bottom in a single-column grid, each holding one setting area: clock
 * mode, address, operation mode, signal change time, wakeup, interrupt priority and callbacks.
 */
public class IICAslaveLayout extends AbstractComposite {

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
		
    /**
     * Three times the pixel width of firstColWidthStr; if that string measures 60 px this is 180,
     * and the labels that use firstColWidth - 20 get 160.
     */
    private int firstColWidth;
    /**
     * Pixel width of firstColWidthStr plus 50, so 110 when the string measures 60 px; used for the
     * combos and the address text box.
     */
    private int comboItemWidth;
    /**
     * Only used as sample text for measuring, never shown in a widget.
     */
    private String firstColWidthStr = Messages.controlWidth;
    
    /**
     * These stay null until initializeOption assigns them.
     */
    private IOption optClockMode;
    private IOption optAddress;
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
	private Group grpWakeupSetting;
	private Button btnOff;
	private Button btnOn;
	



	public IICAslaveLayout(Composite parent, int style) {
		super(parent, style);
		
		//Calculate preferredWidth of leftControl;
		GC gc = new GC(parent);
		
		this.firstColWidth = gc.textExtent(firstColWidthStr).x * 3;
		this.comboItemWidth = gc.textExtent(firstColWidthStr).x + 50;
		
		// The GC holds a native graphics resource, so it is released as soon as both widths are
		// computed.
		gc.dispose();
		
		setLayout(new GridLayout(1, false));
		
		grpClockMode = new Group(this, style);
		grpClockMode.setText(Messages.grpClockMode);
		// Three columns hold the name label, the combo and the actual-value label; spacing 25
		// separates them.
		GridLayout glgrpClockMode = new GridLayout(3, false);
		glgrpClockMode.horizontalSpacing = 25;
		grpClockMode.setLayout(glgrpClockMode);
		grpClockMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		
		lblClockMode = new Label(grpClockMode, SWT.NONE);
		GridData gdlblClockMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Narrower by 20 px than the firstColWidth used for the address and interrupt labels.
		gdlblClockMode.widthHint = firstColWidth - 20;
		lblClockMode.setLayoutData(gdlblClockMode);
		lblClockMode.setText("Clock mode");
		
		// READ_ONLY stops free typing, and no items are added here; initializeUI passes this combo
		// to ComboBindingOption with optClockMode.
		cmbClockMode = new Combo(grpClockMode, SWT.READ_ONLY);
		GridData gdcmbClockModet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockModet.widthHint = comboItemWidth;
		cmbClockMode.setLayoutData(gdcmbClockModet);
		
		lblckactualValue = new Label(grpClockMode, SWT.NONE);
		// This is the only cell in the row that grabs extra width, so the actual value expands
		// while the label and combo keep their hinted widths.
		GridData gdlblckactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblckactualValue.horizontalIndent = 20;
		gdlblckactualValue.widthHint = 80;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		lblckactualValue.setText(Messages.lblClkActual);
		
		grpAddress = new Group(this, style);
		grpAddress.setText(Messages.grpAddress);
		// Two equal-width columns, label then text box.
		grpAddress.setLayout(new GridLayout(2, true));
		grpAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));;
		
		lblAddress = new Label(grpAddress, SWT.NONE);
		GridData gdAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdAddress.widthHint = firstColWidth;
		lblAddress.setLayoutData(gdAddress);
		lblAddress.setText("Address");
	
		txtAddress = new Text(grpAddress, SWT.BORDER);
		GridData gdtxtAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtAddress.widthHint = comboItemWidth;
		txtAddress.setLayoutData(gdtxtAddress);
		// Placeholder value; initializeUI binds this text box to the address option's "input"
		// item.
		txtAddress.setText("16");
		
	
		
		grpOperationMode = new Group(this, style);
		grpOperationMode.setText(Messages.grpOperationMode);
		// Three equal columns: the three radio buttons fill the first row and the digital filter
		// checkbox wraps onto a second row.
		grpOperationMode.setLayout(new GridLayout(3, true));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// In SWT, radio buttons that share a parent are mutually exclusive, so these three act as
		// one choice.
		btnStandard = new Button(grpOperationMode, SWT.RADIO);
		GridData gdbtnStandard = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnStandard.setLayoutData(gdbtnStandard);
		btnStandard.setText("Standard");
		
		btnFast = new Button(grpOperationMode, SWT.RADIO);
		btnFast.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btnFast.setText("Fast mode");
		
		btnFastPlus = new Button(grpOperationMode, SWT.RADIO);
		btnFastPlus.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btnFastPlus.setText("Fast plus mode");
		
		chkDigtalFilter = new Button(grpOperationMode, SWT.CHECK);
		GridData gdchkDigtalFilter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkDigtalFilter.widthHint = firstColWidth;
		chkDigtalFilter.setLayoutData(gdchkDigtalFilter);
		chkDigtalFilter.setText("Digtal filter on");
	
		grpSignalChangeTime = new Group(this, style);
		grpSignalChangeTime.setText(Messages.grpSingnalTime);
		
		// Three columns make each of the tR and tF rows read as label, text box and unit.
		GridLayout glgrpSignalChangeTime = new GridLayout(3, false);
		glgrpSignalChangeTime.horizontalSpacing = 25;
		grpSignalChangeTime.setLayout(glgrpSignalChangeTime);
		grpSignalChangeTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		chkUseSignalChangeTime = new Button(grpSignalChangeTime, SWT.CHECK);
		// Spans all three columns so the checkbox sits alone on the first row and the tR row
		// starts on a fresh line.
		chkUseSignalChangeTime.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 3, 1));
		chkUseSignalChangeTime.setText("En:Set tR and tF manually");
		
		
		lblRisingTime = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRisingTime.widthHint = firstColWidth - 20;
		lblRisingTime.setLayoutData(gdlblRisingTime);
		lblRisingTime.setText("tR");
		
		txtRisingTime = new Text(grpSignalChangeTime, SWT.BORDER);
		GridData gdtxtRisingTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed 90 px rather than comboItemWidth, so both time boxes have the same width whatever
		// font is in use.
		gdtxtRisingTime.widthHint = 90;
		txtRisingTime.setLayoutData(gdtxtRisingTime);
		txtRisingTime.setText("0");
	
		lblUnit1 = new Label(grpSignalChangeTime, SWT.NONE);
		GridData gdlblUnit1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblUnit1.widthHint = firstColWidth - 20;
		lblUnit1.setLayoutData(gdlblUnit1);
		lblUnit1.setText("(µs)");
		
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
		gdlblUnit2.widthHint = firstColWidth - 20;
		lblUnit2.setLayoutData(gdlblUnit2);
		lblUnit2.setText("(µs)");
		
		// Shown in the system red; initializeUI makes its visibility depend on the "input" items
		// of both the rising and falling time options.
		lblWarning = new Label(grpSignalChangeTime, SWT.NONE);
		lblWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		lblWarning.setText(Messages.warning);
		lblWarning.setForeground(lblWarning.getDisplay().getSystemColor(SWT.COLOR_RED));
		
		// Built with SWT.NONE rather than the constructor's style, unlike the other groups.
		grpWakeupSetting = new Group(this, SWT.NONE);
		grpWakeupSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpWakeupSetting.setText(Messages.IICAslaveLayout_grpWakeupSetting_text);
		grpWakeupSetting.setLayout(new GridLayout(2, false));
		
		// Keeping these radio buttons in their own group makes Off/On exclusive only with each
		// other, separate from the operation-mode radios.
		btnOff = new Button(grpWakeupSetting, SWT.RADIO);
		GridData gdbtnOff = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOff.widthHint = firstColWidth;
		btnOff.setLayoutData(gdbtnOff);
		btnOff.setText(Messages.IICAslaveLayout_btnOff_text);
		
		btnOn = new Button(grpWakeupSetting, SWT.RADIO);
		btnOn.setText(Messages.IICAslaveLayout_btnOn_text);		
		
		grpInterrupt = new Group(this, style);
		grpInterrupt.setText(Messages.grpInterrupt);
		// Two equal columns, label then priority combo.
		grpInterrupt.setLayout(new GridLayout(2, true));
		grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));;
		
		lblInterrupt = new Label(grpInterrupt, SWT.NONE);
		GridData gdlblInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblInterrupt.widthHint = firstColWidth;
		lblInterrupt.setLayoutData(gdlblInterrupt);
		// Fixed literal text; initializeUI also passes this label to LabelTextBindingToOptionName
		// with optInterrupt.
		lblInterrupt.setText("Communication end interrupt priority");
	
		cmbInterrupt = new Combo(grpInterrupt, SWT.READ_ONLY);
		GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInterrupt.widthHint = comboItemWidth;
		cmbInterrupt.setLayoutData(gdcmbInterrupt);
		
		grpCallback = new Group(this, style);
		grpCallback.setText(Messages.grpCallback);
		// Three equal columns put the transmission, reception and error checkboxes side by side on
		// one row.
		grpCallback.setLayout(new GridLayout(3, true));
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));;
		
		chkTransmitCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdTransmitCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTransmitCallback.widthHint = firstColWidth;
		chkTransmitCallback.setLayoutData(gdTransmitCallback);
		chkTransmitCallback.setText("Slave transmission end");
	
		chkReceiveCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdReceiveCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdReceiveCallback.widthHint = firstColWidth;
		chkReceiveCallback.setLayoutData(gdReceiveCallback);
		chkReceiveCallback.setText("Slave reception end");
		
		chkErrorCallback = new Button(grpCallback, SWT.CHECK);
		chkErrorCallback.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		chkErrorCallback.setText("Slave error");
	}

	/**
	 * Fetches every option this panel needs from the allocatable's IAllocatableOptionSource
	 * adapter, by string key, and stores each in its field.
	 */
	protected void initializeOption() {
		
		IAllocatableOptionSource optionSource
			 	= this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		this.optClockMode = optionSource.getOption("clockMode");
		
		this.optAddress = optionSource.getOption("address");
		
		this.optOperationMode = optionSource.getOption("operationMode");
		
		this.optDigital = optionSource.getOption("digital");
		
		this.optSignalTimeEnable = optionSource.getOption("setSignalTime");
		
		this.optRisingTime = optionSource.getOption("timeRising");
		this.optFallingTime = optionSource.getOption("timeFalling");
		
		this.optWakeup = optionSource.getOption("wakeup");
		
		// The key is "Interrupt" with a capital I, unlike the other keys.
		this.optInterrupt = optionSource.getOption("Interrupt");
		
		this.optTxCallback = optionSource.getOption("txCallback");
		this.optRxCallback = optionSource.getOption("rxCallback");		
		// The error callback checkbox gets its option from the key "rxErrorCallback".
		this.optErrorCallback = optionSource.getOption("rxErrorCallback");
	}

	/**
	 * Connects each widget to its option or to a named item of that option; optAddress.getItem at
	 * the address binding throws NullPointerException if initializeOption has not filled the
	 * fields first.
	 */
	protected void initializeUI() {
		new LabelTextBindingToOptionName(this.lblClockMode, this.optClockMode);
        new ComboBindingOption(this.cmbClockMode, this.optClockMode);
        new LabelTextBindingToOptionActualValue(this.lblckactualValue, this.optClockMode);
		
		new LabelTextBindingToOptionName(lblAddress, optAddress);
		// The "input" item is cast to IDynamicItem, so a ClassCastException follows if the
		// option's item is some other type.
		new TextBindingItem(txtAddress, (IDynamicItem) optAddress.getItem("input"));
		
		// Each radio button gets its own item of the same operation-mode option: "standard",
		// "fastmode" or "fastPlusmode".
		new RadioButtonBindingItem(btnStandard, optOperationMode.getItem("standard"));
		new RadioButtonBindingItem(btnFast, optOperationMode.getItem("fastmode"));
		new RadioButtonBindingItem(btnFastPlus, optOperationMode.getItem("fastPlusmode"));
		new CheckButtonBindingItem(chkDigtalFilter, optDigital.getItem("enable"));
		
		
		// This checkbox binds the "enable" item of the setSignalTime option.
		new CheckButtonBindingItem(chkUseSignalChangeTime, optSignalTimeEnable.getItem("enable"));
		
		// The time text boxes use IICATextBindingItem from the iicmaster package instead of
		// TextBindingItem, which the address box uses.
		new IICATextBindingItem(txtRisingTime, (IDynamicItem) optRisingTime.getItem("input"));
		
		// Each label's enabled state follows its option's enabled state. lblFallingTime and
		// lblUnit2 follow optFallingTime, and lblRisingTime and lblUnit1 follow optRisingTime.
		new LabelEnableBindingToOptionEnable(lblFallingTime, optFallingTime);
		new LabelEnableBindingToOptionEnable(lblUnit1, optRisingTime);
		new IICATextBindingItem(txtFallingTime, (IDynamicItem) optFallingTime.getItem("input"));
		
		new LabelEnableBindingToOptionEnable(lblRisingTime, optRisingTime);
		new LabelEnableBindingToOptionEnable(lblUnit2, optFallingTime);
		
		
		// One warning label watches two items, the rising and falling time inputs, through a
		// single binding.
		new IICALabelVisibleBindingToItemIssue(lblWarning, optRisingTime.getItem("input"),
	                                            optFallingTime.getItem("input"));
		
		
		
		// The two wakeup radios map to the "off" and "on" items of one option.
		new RadioButtonBindingItem(btnOff, optWakeup.getItem("off"));
		new RadioButtonBindingItem(btnOn, optWakeup.getItem("on"));
		
		
		new LabelTextBindingToOptionName(this.lblInterrupt, this.optInterrupt);
        new ComboBindingOption(this.cmbInterrupt, this.optInterrupt);
		
		// Each callback checkbox binds the "enable" item of its own option.
		new CheckButtonBindingItem(chkTransmitCallback, optTxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkReceiveCallback, optRxCallback.getItem("enable"));
		new CheckButtonBindingItem(chkErrorCallback, optErrorCallback.getItem("enable"));
	}

	/**
	 * Empty; initializeOption only assigns the option fields.
	 */
	protected void deinitializeOption() {
		
	}

	/**
	 * Empty; the binding objects made in initializeUI are kept in no field of this class.
	 */
	protected void deinitializeUI() {
		
	}

}
