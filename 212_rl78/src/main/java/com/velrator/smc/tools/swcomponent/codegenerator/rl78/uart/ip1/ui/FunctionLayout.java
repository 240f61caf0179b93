/*
 * Builds the SWT settings panel for one serial channel: groups for the operation clock, transfer
 * mode, data length, direction, parity, stop bits, data level, baud rate, interrupt priorities and
 * callbacks. The constructor creates every widget with fixed default items and selections.
 * initializeOption looks up the channel's options by fixed keys and stores them in fields.
 * initializeUI reads those fields, so it depends on initializeOption having run first. It binds
 * each widget to an option or item, or disposes the widget when the option or item is absent, and
 * picks a reception or a transmission layout depending on whether an rxPriority option exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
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

/**
 * Every widget field is created once in the constructor. After initializeUI, a field may refer to
 * a disposed widget, so code added later must not touch widgets that initializeUI may have
 * disposed.
 */
public class FunctionLayout extends AbstractComposite{
    //Width
    protected int firstColWidth;
    /**
     * Width hint for the combo boxes: the pixel width of a sample text in the parent's font plus
     * 30, set once in the constructor.
     */
    private int comboItemWidth;
    
    //Widget
    //Clock source group
    protected Group grpPrescalerSetting;
    protected Label lblCkClockSource;
    /**
     * Read-only combo that starts with one preselected item; initializeUI binds it to the
     * Operation option.
     */
    protected Combo cmbCk;
    protected Label lblClockSource;
    /**
     * Read-only combo that starts with one preselected item; initializeUI binds it to the
     * Prescaler option.
     */
    protected Combo comclockck;
    protected Label lblckactualValue;
    
    //Transfer mode group
    protected Group grpTransferModeSetting; 
    /**
     * Both buttons go away with their group when the option source has no transferSetting option.
     */
    protected Button btnSingleTransferMode;
    protected Button btnContinuousTransferMode;
    
    //Data length group
    protected Group grpTxDataLengthSetting;
    protected Button btn7Bits;
    protected Button btn8Bits;
    /**
     * Disposed by initializeUI when the dataLength option has no 9bits item.
     */
    protected Button btn9Bits;
    
    //Transfer direction group
    protected Group grpTransferDirectionSetting;
    protected Button btnLsb;
    protected Button btnMsb;
    
    //Parity setting group
    protected Group grpParitySetting;
    /**
     * Bound to the none, zero, odd and even items of the paritySetting option, which are
     * dereferenced without null checks.
     */
    protected Button btnNone;
    protected Button btnZero;
    protected Button btnOdd;
    protected Button btnEven;
    
    //Stop bit length group
    protected Group grpStopBitLength;
    /**
     * Both stop-bit buttons are replaced by the fixed-length label lblBitFixed when the
     * stopBitSetting option has no 2bits item.
     */
    protected Button btn1Bit;
    protected Button btn2Bits;
    
    //Transfer data level group
    protected Group grpTransmitDataLevel;
    protected Button btnNormal;
    protected Button btnReverse;
    
    //Transfer rate group
    protected Group grpTransferRateSetting;
    protected Label lblBaudrate;
    /**
     * Created without READ_ONLY, so the user can type a rate as well as pick one; it is bound to
     * the option's dynamic "input" item.
     */
    protected Combo cmbBaudrate;
    
    //Interrupt Setting Group
    protected Group grpInterruptSetting;
    //Widget for transmission
    protected Label lblTransmitEndInterrupt;
    protected Combo cmbTxPriority;
    //Widgets to adjust layout 
    protected Label lblbps;
    /**
     * Empty spacer labels that fill grid cells in the five-column transfer rate group and so
     * decide the row in which lblActual appears; see createTransferRateGroup and the transmission
     * branch of initializeUI.
     */
    protected Label lblspace0;
    protected Label lblspace1;
    protected Label lblspace2;
    protected Label lblspace3;
    protected Label lblspace4;
    /**
     * Shows the actual value of the baud rate "input" item; its text and width change in the
     * transmission layout.
     */
    protected Label lblActual;
    //Widget for reception
    protected Label lblReceptionEndInterrupt;
    protected Combo cmbRxPriority;
    /**
     * Check box that stands in the label column of the error row; it is disposed together with
     * cmbErrorPriority when there is no rxErrorFunction option.
     */
    protected Button chkReceptionErrorInterrupt;
    protected Combo cmbErrorPriority;

    protected Group grpCallback;
    protected Button btnTransmissionEndCallback;
    protected Button btnReceptionEndCallback;
    protected Button btnReceptionErrorCallback;
    
    //Option
    private IOption optCk;
    /**
     * Filled by initializeOption from the option source, one field per key. initializeUI checks
     * only transferSetting, rxPriority and rxErrorFunction for null, and dereferences the others
     * directly.
     */
    private IOption optPrescaler;
    private IOption optTransferSetting;
    private IOption optDataLength;
    private IOption optDirectionSetting;
    private IOption optParitySetting;
    private IOption optStopBitSetting;
    private IOption optDataLevelSetting;
    private IOption optBaudrateSetting;
    private IOption optTxPriority;
    private IOption optRxPriority;
    private IOption optRxErrorFunction;
    private IOption optRxErrorPriority;
    private IOption optTxCallback;
    private IOption optRxCallback;
    private IOption optRxErrorCallback;
    /**
     * Created only when the stop bit length is fixed; otherwise it stays null.
     */
    private Label lblBitFixed;

    /**
     * Create the composite.
     */
    public FunctionLayout(Composite parent, int style) {
        // The widgets below are all created here, before the allocatable's options are known;
        // their final content comes from initializeUI.
        super(parent, style);
        //Calculate minimum width
        GC gc = new GC(parent);
        // The widths follow the parent's font. Radio rows with three or four columns use
        // firstColWidth/2 - 2 per cell, so two cells plus the default 5-pixel spacing about equal
        // one first column. Example: a sample width of 178 gives 300, so each half cell is 148,
        // and 148 + 5 + 148 = 301.
        firstColWidth = gc.textExtent("SDA output delay counter clock").x + 122;
        comboItemWidth = gc.textExtent("SDA output delay").x + 30;
        // The GC holds a native graphics resource, so it is disposed once measuring is done.
        gc.dispose();
        // A single-column grid places each group on its own row, in the order of the create calls
        // below. The create methods are protected, so a subclass may replace one, but initializeUI
        // still dereferences every field.
        setLayout(new GridLayout(1, false));
        //Clock Setting Group
        createClockSettingGroup();

        //Transfer Mode Group
        createTransferModeGroup();
        
        //Transmission Data Length Group
        createTxDataLengthSettingGroup();

        //Transfer Direction Group
        createTransferDirectionGroup();

        //Parity Checking Group
        createParitySettingGroup();
 
        //Stop Bit Length Group
        createStopBitLengthGroup();
        
        //Transmit Data Level Group
        createTransferDataLevelGroup();
        
        //Transfer Rate Group
        createTransferRateGroup();
         
        //Interrupt Group
        createInterruptGroup();
        
        //Interrupt Callback Group
        createInterruptCallbackGroup();
    }
    
    /**
     * A three-column grid. Row one holds the operation-clock label and its combo spanning two
     * columns. Row two holds the clock-source label, its combo, and the actual-value label, which
     * fills the rest of the row with a 15-pixel indent.
     */
    protected void createClockSettingGroup(){
        grpPrescalerSetting = new Group(this, SWT.NONE);
        grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                false, 1, 1));
        // initializeUI replaces any "#n0" in this text with the level-0 channel of the
        // allocatable, so the message text decides whether the channel shows in the title.
        grpPrescalerSetting.setText(Messages.grpclk);
        GridLayout glgrpPrescalerSetting = new GridLayout(3, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
        
        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText("Operation clock");

        cmbCk = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomCk = new GridData(SWT.LEFT, 
                SWT.CENTER, true, false, 2, 1);
        gdcomCk.widthHint = comboItemWidth;
        cmbCk.setLayoutData(gdcomCk);
        // One preselected item keeps the combo from being empty before initializeUI binds it.
        cmbCk.setItems(new String[] {"CK00"});
        cmbCk.select(0);
        
        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblClockSource = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdlblClockSource.widthHint = firstColWidth;
        lblClockSource.setLayoutData(gdlblClockSource);
        lblClockSource.setText("Clock source");

        comclockck = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomclockck = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdcomclockck.widthHint = comboItemWidth;
        comclockck.setLayoutData(gdcomclockck);
        comclockck.setItems(new String[] {"fCLK"});
        comclockck.select(0);

        lblckactualValue = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblckactualValue = new GridData(SWT.FILL, 
                SWT.CENTER, true, false, 1, 1);
        gdlblckactualValue.horizontalIndent = 15;
        lblckactualValue.setLayoutData(gdlblckactualValue);
        lblckactualValue.setText(Messages.lblClkActual);
    }

    /**
     * Two columns. The first button gets firstColWidth, so the second lines up with the second
     * column of the other groups.
     */
    protected void createTransferModeGroup(){
        grpTransferModeSetting = new Group(this, SWT.NONE);
        grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTransferModeSetting.setText(Messages.transferMode);
        GridLayout glgrpTransfermode = new GridLayout(2, false);
        grpTransferModeSetting.setLayout(glgrpTransfermode);

        btnSingleTransferMode = new Button(grpTransferModeSetting,SWT.RADIO);
        btnSingleTransferMode.setSelection(true);
        GridData gdbtnSingleTransferMode = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnSingleTransferMode.widthHint = firstColWidth;
        btnSingleTransferMode.setLayoutData(gdbtnSingleTransferMode);
        btnSingleTransferMode.setText("Single transfer mode");
        
        btnContinuousTransferMode = new Button(grpTransferModeSetting,SWT.RADIO);
        btnContinuousTransferMode.setText("Continuous transfer mode");
    }

    /**
     * Three columns of half width. If the 9bits item is missing, initializeUI widens 7 bits to a
     * full first column and disposes 9 bits.
     */
    protected void createTxDataLengthSettingGroup() {
        grpTxDataLengthSetting = new Group(this, SWT.NONE);
        grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, 
                false, 1, 1));
        grpTxDataLengthSetting.setText(Messages.length);
        GridLayout glgrpTxDataLength = new GridLayout(3, false);
        grpTxDataLengthSetting.setLayout(glgrpTxDataLength);

        btn7Bits = new Button(grpTxDataLengthSetting,SWT.RADIO);
        btn7Bits.setSelection(true);
        GridData gdbtn7Bits = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtn7Bits.widthHint = firstColWidth/2 - 2;
        btn7Bits.setLayoutData(gdbtn7Bits);
        btn7Bits.setText("7 bits");
        
        btn8Bits = new Button(grpTxDataLengthSetting,SWT.RADIO);
        GridData gdbtnTx8Bits = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnTx8Bits.widthHint = firstColWidth/2 - 2;
        btn8Bits.setLayoutData(gdbtnTx8Bits);
        btn8Bits.setText("8 bits");
        
        btn9Bits = new Button(grpTxDataLengthSetting,SWT.RADIO);
        btn9Bits.setText("9 bits");
    }
    
    protected void createTransferDirectionGroup(){
        grpTransferDirectionSetting = new Group(this, SWT.NONE);
        grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, 
                false, false, 1, 1));
        grpTransferDirectionSetting.setText(Messages.direction);
        grpTransferDirectionSetting.setLayout(new GridLayout(2, false));
        
        btnLsb = new Button(grpTransferDirectionSetting,SWT.RADIO);
        GridData gdbtnLsb = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnLsb.widthHint = firstColWidth;
        btnLsb.setLayoutData(gdbtnLsb);
        btnLsb.setSelection(true);
        btnLsb.setText("LSB");
        
        btnMsb = new Button(grpTransferDirectionSetting,SWT.RADIO);
        btnMsb.setText("MSB");
    }
    
    /**
     * Four columns. The first three buttons get half of the first column each, so the row keeps
     * the alignment of the two-button groups at its start.
     */
    protected void createParitySettingGroup() {
        grpParitySetting = new Group(this, SWT.NONE);
        grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
                false, 1, 1));
        grpParitySetting.setText(Messages.parity);
        grpParitySetting.setLayout(new GridLayout(4, false));

        btnNone = new Button(grpParitySetting, SWT.RADIO);
        GridData gdbtnNone = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnNone.widthHint = firstColWidth/2 - 2;
        btnNone.setLayoutData(gdbtnNone);
        btnNone.setText("None");
        btnNone.setSelection(true);
        
        btnZero = new Button(grpParitySetting, SWT.RADIO);
        GridData gdbtnZero = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        gdbtnZero.widthHint = firstColWidth/2 - 2;
        btnZero.setLayoutData(gdbtnZero);
        btnZero.setText("Zero");
        
        btnOdd = new Button(grpParitySetting,SWT.RADIO);
        GridData gdbtnOdd = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnOdd.widthHint = firstColWidth/2 - 2;
        btnOdd.setLayoutData(gdbtnOdd);
        btnOdd.setText("Odd");
        btnOdd.setSelection(true);

        btnEven = new Button(grpParitySetting, SWT.RADIO);
        btnEven.setText("Even");
        btnEven.setSelection(true);
    }

    /**
     * initializeUI may dispose both buttons and add lblBitFixed to this group instead.
     */
    protected void createStopBitLengthGroup() {
        grpStopBitLength = new Group(this, SWT.NONE);
        grpStopBitLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpStopBitLength.setText(Messages.stopBitLength);
        grpStopBitLength.setLayout(new GridLayout(2, false));

        btn1Bit = new Button(grpStopBitLength,SWT.RADIO);
        GridData gdbtnBit = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnBit.widthHint = firstColWidth;
        btn1Bit.setLayoutData(gdbtnBit);
        btn1Bit.setText("1 bit");
        btn1Bit.setSelection(true);
        
        btn2Bits = new Button(grpStopBitLength,SWT.RADIO);
        btn2Bits.setText("2 bits");
    }

    protected void createTransferDataLevelGroup() {
        grpTransmitDataLevel = new Group(this, SWT.NONE);
        grpTransmitDataLevel.setLayoutData(new GridData(SWT.FILL, 
                SWT.CENTER, false, false, 1, 1));
        grpTransmitDataLevel.setText(Messages.dataLevel);
        grpTransmitDataLevel.setLayout(new GridLayout(2, false));

        btnNormal = new Button(grpTransmitDataLevel,SWT.RADIO);
        GridData gdbtnNormal = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnNormal.widthHint = firstColWidth;
        btnNormal.setLayoutData(gdbtnNormal);
        btnNormal.setText("Normal");
        btnNormal.setSelection(true);
        
        btnReverse = new Button(grpTransmitDataLevel,SWT.RADIO);
        btnReverse.setText("Reverse");
    }

    /**
     * A five-column grid with 30-pixel spacing. Row one holds Baudrate, the combo, (bps), and
     * spacers 0 and 1. Row two holds spacer 2, lblActual spanning two columns, and spacers 3 and
     * 4, which puts lblActual under the combo and (bps).
     */
    protected void createTransferRateGroup() {
        grpTransferRateSetting = new Group(this, SWT.NONE);
        grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, 
                false, false, 1, 1));
        grpTransferRateSetting.setText(Messages.baudrate);
        GridLayout glgrpTransferRateSetting = new GridLayout(5, false);
        glgrpTransferRateSetting.horizontalSpacing = 30;
        grpTransferRateSetting.setLayout(glgrpTransferRateSetting);
        
        lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
        GridData gdlblBaudrate = new GridData(SWT.TRAIL, SWT.CENTER, false,
                false, 1, 1);
        gdlblBaudrate.widthHint = firstColWidth - 25;
        lblBaudrate.setLayoutData(gdlblBaudrate);
        lblBaudrate.setText("Baudrate");

        cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
        cmbBaudrate.setItems(new String[] {"9600"});
        GridData gdcmbBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbBaudrate.widthHint = comboItemWidth;
        cmbBaudrate.setLayoutData(gdcmbBaudrate);
        cmbBaudrate.select(0);

        lblbps = new Label(grpTransferRateSetting, SWT.NONE);
        lblbps.setText("(bps)");
        
        // Creation order matters here: the grid fills cells in the order the children are made, so
        // moving or removing a spacer shifts lblActual to another row or column.
        lblspace0 = new Label(grpTransferRateSetting, SWT.NONE);
        lblspace1 = new Label(grpTransferRateSetting, SWT.NONE);
        lblspace2 = new Label(grpTransferRateSetting, SWT.NONE);

        lblActual = new Label(grpTransferRateSetting, SWT.NONE);
        GridData gdcmbBaudrateActual = new GridData(SWT.FILL, SWT.CENTER, false,
                false, 2, 1);
        // The actual-value label spans two columns with a width of twice the first column less
        // 120. The transmission layout resets it to firstColWidth.
        gdcmbBaudrateActual.widthHint = firstColWidth*2 - 120;
        lblActual.setLayoutData(gdcmbBaudrateActual);
        lblActual.setText(Messages.actual);
        
        lblspace3 = new Label(grpTransferRateSetting, SWT.NONE);
        lblspace4 = new Label(grpTransferRateSetting, SWT.NONE);
    }
    
    /**
     * A two-column grid with three rows: transmit end, reception end and reception error.
     * initializeUI keeps either the transmit row or the two reception rows.
     */
    protected void createInterruptGroup(){
        grpInterruptSetting = new Group(this, SWT.NONE);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
                false, 1, 1));
        grpInterruptSetting.setText(Messages.interrupt);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        
        //Widget for transmission
        lblTransmitEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblTransmitEndInterrupt = new GridData(SWT.TRAIL, SWT.CENTER, 
                false, false, 1, 1);
        gdlblTransmitEndInterrupt.widthHint = firstColWidth;
        lblTransmitEndInterrupt.setLayoutData(gdlblTransmitEndInterrupt);
        lblTransmitEndInterrupt.setText("Transmit end interrupt priority (SAU#n_ENDI#y)");
        
        cmbTxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbTxPriority.setItems(new String[] {"Low"});
        GridData gdcmbTxPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbTxPriority.widthHint = comboItemWidth;
        cmbTxPriority.setLayoutData(gdcmbTxPriority);
        cmbTxPriority.select(0);
        
        //Widget for reception
        lblReceptionEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblReceptionEndInterrupt = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdlblReceptionEndInterrupt.widthHint = firstColWidth;
        lblReceptionEndInterrupt.setLayoutData(gdlblReceptionEndInterrupt);
        lblReceptionEndInterrupt.setText("Reception end interrupt priority (SAU#n_ENDI#y)");

        cmbRxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbRxPriority.setItems(new String[] {"Low"});
        GridData gdcmbRxPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbRxPriority.widthHint = comboItemWidth;
        cmbRxPriority.setLayoutData(gdcmbRxPriority);
        cmbRxPriority.select(0);

        // A check box rather than a label fills the first column, so the error priority row can be
        // switched on and off.
        chkReceptionErrorInterrupt = new Button(grpInterruptSetting,SWT.CHECK);
        chkReceptionErrorInterrupt.setText("Reception error interrupt priority " +
        		"(SAU#n_INTSRE#y)");

        cmbErrorPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbErrorPriority.setItems(new String[] {"Low"});
        cmbErrorPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbErrorPriority.select(0);
    }
    
    /**
     * A three-column grid holding one row of check boxes. initializeUI keeps either transmission
     * end alone, or reception end with reception error.
     */
    protected void createInterruptCallbackGroup(){
        grpCallback = new Group(this, SWT.NONE);
        grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCallback.setText(Messages.callback);
        grpCallback.setLayout(new GridLayout(3, false));
        
        btnTransmissionEndCallback = new Button(grpCallback, SWT.CHECK);
        GridData gdbtnTransmissionEnd = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnTransmissionEnd.widthHint = firstColWidth;
        btnTransmissionEndCallback.setLayoutData(gdbtnTransmissionEnd);
        btnTransmissionEndCallback.setText("Transmission end");
        
        btnReceptionEndCallback = new Button(grpCallback, SWT.CHECK);
        GridData gdbtnReceptionEnd = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnReceptionEnd.widthHint = firstColWidth;
        btnReceptionEndCallback.setLayoutData(gdbtnReceptionEnd);
        btnReceptionEndCallback.setText("Reception end");
        
        btnReceptionErrorCallback = new Button(grpCallback, SWT.CHECK);
        GridData gdbtnReceptionError = new GridData(SWT.LEFT, 
                SWT.CENTER, false, false, 1, 1);
        gdbtnReceptionError.widthHint = firstColWidth;
        btnReceptionErrorCallback.setLayoutData(gdbtnReceptionError);
        btnReceptionErrorCallback.setText("Reception error");
    }

    @Override
    protected void initializeOption() {
        // Every option in this panel comes from the allocatable's option source, obtained through
        // getAdapter.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // The keys must match the option ids exactly as written, including case.
        optCk = options.getOption("Operation");
        optPrescaler = options.getOption("Prescaler");
        optTransferSetting = options.getOption("transferSetting");
        optDataLength = options.getOption("dataLength");
        optDirectionSetting = options.getOption("directionSetting");
        optParitySetting = options.getOption("paritySetting");
        optStopBitSetting = options.getOption("stopBitSetting");
        optDataLevelSetting = options.getOption("dataLevelSetting");
        optBaudrateSetting = options.getOption("baudrateSetting");
        optTxPriority = options.getOption("txPriority");
        optRxPriority = options.getOption("rxPriority");
        optRxErrorFunction = options.getOption("rxErrorFunction");
        optRxErrorPriority = options.getOption("rxErrorPriority");
        optTxCallback = options.getOption("txCallback");
        optRxCallback = options.getOption("rxCallback");
        optRxErrorCallback = options.getOption("rxErrorCallback");
    }

    /**
     * initialize User Interface
     */
    @Override
    protected void initializeUI() {
        // set the title of group depending on the allocatable setting
        grpPrescalerSetting.setText(grpPrescalerSetting.getText().replace("#n0",getAllocatable().getChannel(ChannelLevel.Level0)));
        
        // Each label takes its text from the option name, and each combo is bound to its option.
        // None of the binding objects is kept in a field.
        new LabelTextBindingToOptionName(lblCkClockSource, optCk);
        new LabelTextBindingToOptionName(lblClockSource, optPrescaler);
        new ComboBindingOption(cmbCk, optCk);
        new ComboBindingOption(comclockck, optPrescaler);
        new LabelTextBindingToOptionActualValue(lblckactualValue, optPrescaler);
        
        // Disposing the group also disposes both of its buttons, so the group's row disappears
        // from the panel.
        if (optTransferSetting != null) {
            new RadioButtonBindingItem(btnSingleTransferMode, optTransferSetting.getItem("singleMode"));
            new RadioButtonBindingItem(btnContinuousTransferMode,optTransferSetting.getItem("continuousMode"));
        } else {
            grpTransferModeSetting.dispose();
        }
        
        new RadioButtonBindingItem(btn7Bits, optDataLength.getItem("7bits"));
        new RadioButtonBindingItem(btn8Bits, optDataLength.getItem("8bits"));
        // When there is no 9-bit length, 7 bits gets a full first-column width. This places 8 bits
        // in the second column, like the two-button groups, before 9 bits is disposed.
        if (optDataLength.getItem("9bits") != null) {
            new RadioButtonBindingItem(btn9Bits, optDataLength.getItem("9bits"));
        } else {
            GridData gdbtn7Bits = new GridData(SWT.LEFT, 
                    SWT.CENTER, false, false, 1, 1);
            gdbtn7Bits.widthHint = firstColWidth;
            btn7Bits.setLayoutData(gdbtn7Bits);
            btn9Bits.dispose();
        }

        new RadioButtonBindingItem(btnLsb, optDirectionSetting.getItem("lsb"));
        new RadioButtonBindingItem(btnMsb, optDirectionSetting.getItem("msb"));

        new RadioButtonBindingItem(btnNone, optParitySetting.getItem("none"));
        new RadioButtonBindingItem(btnZero, optParitySetting.getItem("zero"));
        new RadioButtonBindingItem(btnOdd, optParitySetting.getItem("odd"));
        new RadioButtonBindingItem(btnEven, optParitySetting.getItem("even"));
        
        // A fixed stop bit length has no 2bits item. Both buttons are then disposed and a plain
        // label takes their place in the group's first cell.
        if ((optStopBitSetting.getItem("2bits")) == null) {
            btn1Bit.dispose();
            btn2Bits.dispose();
            lblBitFixed = new Label(grpStopBitLength, SWT.NONE);
            lblBitFixed.setText(Messages.lblBitFixed);
        } else {
            new RadioButtonBindingItem(btn1Bit, optStopBitSetting.getItem("1bit"));
            new RadioButtonBindingItem(btn2Bits, optStopBitSetting.getItem("2bits"));
        }

        new RadioButtonBindingItem(btnNormal, optDataLevelSetting.getItem("normal"));
        new RadioButtonBindingItem(btnReverse, optDataLevelSetting.getItem("reverse"));

        // This label binding is needed in both layouts, so it is made before the branch.
        new LabelTextBindingToOptionName(lblBaudrate, optBaudrateSetting);
        
        // The presence of an rxPriority option selects the reception layout; otherwise the channel
        // is set up for transmission. Each branch reads only its own priority and callback
        // options.
        if(optRxPriority != null){
            new LabelTextBindingToOptionName(lblReceptionEndInterrupt, optRxPriority);
            new ComboBindingOption(cmbRxPriority, optRxPriority);
            
            // The error row is optional inside the reception layout. optRxErrorPriority is only
            // read when rxErrorFunction exists.
            if (optRxErrorFunction != null) {
                new CheckButtonBindingItem(chkReceptionErrorInterrupt, optRxErrorFunction.getItem("enable"));
                new ComboBindingOption(cmbErrorPriority, optRxErrorPriority);
            } else {
                chkReceptionErrorInterrupt.dispose();
                cmbErrorPriority.dispose();
            }

            // Both callback options are dereferenced without checks, so the reception layout
            // requires rxCallback and rxErrorCallback to have an enable item.
            new CheckButtonBindingItem(btnReceptionEndCallback, optRxCallback.getItem("enable"));
            new CheckButtonBindingItem(btnReceptionErrorCallback, optRxErrorCallback.getItem("enable"));

            // In the reception layout, the data level group is titled for received data.
            grpTransmitDataLevel.setText(Messages.receiveDataLevel);

            // The transmit-only widgets are disposed so that their cells are left out of the
            // layout.
            lblTransmitEndInterrupt.dispose();
            cmbTxPriority.dispose();
            btnTransmissionEndCallback.dispose();
        }else{
            // Removing the three leading spacers moves lblActual up into row one, right after
            // (bps). Row one then holds Baudrate, combo, (bps) and lblActual spanning two columns,
            // which is five cells, and row two keeps spacers 3 and 4.
            lblspace0.dispose();
            lblspace1.dispose();
            lblspace2.dispose();

            lblActual.setText(Messages.transmitActual);
            GridData gdcmbBaudrateActual = new GridData(SWT.FILL, SWT.CENTER, false,
                    false, 2, 1);
            // Row one now has less room, so the label's width drops from firstColWidth*2 - 120 to
            // firstColWidth.
            gdcmbBaudrateActual.widthHint = firstColWidth;
            lblActual.setLayoutData(gdcmbBaudrateActual);
            
            new LabelTextBindingToOptionName(lblTransmitEndInterrupt, optTxPriority);
            new ComboBindingOption(cmbTxPriority, optTxPriority);
            
            // The transmit callback option is dereferenced without a check, so the transmission
            // layout requires txCallback to have an enable item.
            new CheckButtonBindingItem(btnTransmissionEndCallback, optTxCallback.getItem("enable"));

            // The reception-only widgets are disposed so that only the transmit row and callback
            // remain.
            lblReceptionEndInterrupt.dispose();
            cmbRxPriority.dispose();
            chkReceptionErrorInterrupt.dispose();
            cmbErrorPriority.dispose();
            btnReceptionEndCallback.dispose();
            btnReceptionErrorCallback.dispose();
        }

        // These bindings run after the branch, so they apply to either layout. The cast requires
        // the "input" item to implement IDynamicItem, or a ClassCastException is thrown.
        new InputableComboBindingOption(cmbBaudrate, optBaudrateSetting, (IDynamicItem) optBaudrateSetting.getItem("input"));
        new LabelTextBindingToItemActualValue(lblActual, optBaudrateSetting.getItem("input"));
    }

    /**
     * Nothing is released here; the binding objects made in initializeUI are not held in fields.
     */
    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
    }
}
