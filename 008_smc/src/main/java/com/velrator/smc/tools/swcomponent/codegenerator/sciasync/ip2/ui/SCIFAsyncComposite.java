/*
 * Builds an SWT settings panel for an asynchronous serial channel and links each widget to an
 * option taken from the allocatable's option source. The constructor only creates and lays out the
 * widgets, in stacked groups whose column widths come from measured sample text. initializeOption
 * then looks up the options and one clock input socket by string id, and initializeUI puts the
 * channel number into several captions before creating the binding objects that tie widgets to
 * options. initializeUI dereferences the option fields, so initializeOption must run before it.
 * When the clock socket reports a new input, the listener copies the socket's default value into
 * pclkValue and pushes it to the noise filter clock text and option; deinitializeOption detaches
 * that listener again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.LabelTextBindingToActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.LabelVisibleBindingToOptionItems;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Apart from their initial selection, the widgets carry no setting values here. The option objects
 * fetched in initializeOption hold the values, and the binding objects created in
 * bindCommonUIItems and bindSpecificUIItems link each widget to its option.
 */
public class SCIFAsyncComposite extends AbstractComposite {
    private Group grpDataLengthSetting;
    private Group grpParitySetting;
    private Group grpTransferDirectionSetting;
    
    /**
     * The constructor body does not create this group. createInstantTransNoWaitGroup creates it to
     * hold the single check button for the TransInstant option.
     */
    protected Group grpInsTransNoWaitSetting;
    private Group grpTransferRateSetting;
    private Group grpHWFlowCtrlSetting;
    private Group grpFifoDataSetting;
    private Group grpDataHandlingSetting;
    private Group grpInterruptSetting;
    private Group grpMultipleInterruptsSetting;
    private Group grpCallbackFunctionSetting;
    protected Group grpNoiseFiltSetting;
    protected Group grpStopBitSetting;   
    
    private Label lblTransferClock;
    private Label lblLoopbackTest;
     

    protected Label lblBitRate;
    protected Label lblbps;
    protected Label lblActualValue;
    
    protected Label lblSCKPinFun;
    protected Label lblTransFIFOData;
    protected Label lblRecvFIFOData;
    protected Label lblTransDataHandling;
    protected Label lblDmacTransCfg;
    protected Label lblRecvDataHandling;
    protected Label lblDmacRecvCfg;
    protected Label lblTXIPriority;
    protected Label lblRXIPriority;
    protected Label lblTeixErixPriority;
    protected Label lblTransHotTrack;
    protected Label lblRecvHotTrack;

    protected Label lblNoiseFiltClk;
    protected Label lblHz;
    protected Label lblRtsxOutputActive;
     
    /**
     * In SWT, radio buttons that share a parent form one exclusive choice. Each group's radio
     * buttons therefore map onto the items of one option: data length, parity, stop bits or
     * transfer direction.
     */
    protected Button btn8Bits;
    protected Button btn7Bits;
    protected Button btnNone;
    protected Button btnEven;
    protected Button btnOdd;
    
    protected Button btn1Bit;
    
    protected Button btn2Bits;
    protected Button btnLsbfirst;
    protected Button btnMsbfirst;
    
    /**
     * Created by createInstantTransNoWaitGroup. It is bound only when the TransInstant option
     * exists; otherwise the button is shown but left unbound.
     */
    protected Button btnInstantNoWaitEnable;
    protected Button btnMdlDuty;
    protected Button btnTransEnd;
    protected Button btnRecvEnd;
    protected Button btnRecvError;
    
    protected Button btnNoiseFltEnable;
    protected Button btnHWModemCtrl;
    protected Button btnHWCts;
    protected Button btnHWRtsx;
    
    /**
     * createMultipleInterruptsGroup creates these six check buttons without any text.
     * bindSpecificUIItems binds each one to the "Check" item of its MultiInt option.
     */
    protected Button btnMultiIntTXI;
    protected Button btnMultiIntTEI;
    protected Button btnMultiIntRXI;
    protected Button btnMultiIntERI;
    protected Button btnMultiIntBRI;
    protected Button btnMultiIntDRI;
    
    /**
     * Of these combos, only cmbBitrate is created editable; the rest are read-only. The edited
     * value reaches the option through InputableComboBindingOption together with itemBitrate.
     */
    protected Combo cmbClock;
    protected Combo cmbBitrate;
    protected Combo cmbSCKPinFun;
    protected Combo cmbLoopTest;
    protected Combo cmbAL0Priority;
    protected Combo cmbTransFIFOData;
    protected Combo cmbRecvFIFOData;
    protected Combo cmbTransHandle;
    protected Combo cmbDmacTransCfg;
    protected Combo cmbRecvHandle;
    protected Combo cmbDmacRecvCfg;
    protected Combo cmbTXIPriority;
    protected Combo cmbRXIPriority;
    
    protected Combo cmbRTSTriggerNo;
    
    protected Text txtClkFreq;
    
    /**
     * Looked up as "CountingClockA" in initializeOption. It is the only socket that gets a
     * listener in this class, and the listener changes its selection whenever an input event
     * arrives.
     */
    protected IInputSocket inputSocketClockA;
    protected IInputSocket inputSocketIClock;
    protected IOption optStopBit; 
    protected IOption optDataLen;   
    protected IOption optParity;
    
    protected IOption optSCKPin;
    protected IOption optNFilter;
    protected IOption optNFClock;
    protected IOption optModemCtrl;
    protected IOption optCTS;
    protected IOption optRTS;
    protected IOption optRTSTrigNum;
    
    protected IOption optTransDir;
    protected IOption optInstantTransNoWait;
    protected IOption optTransClock;
    protected IOption optBitrate;
    protected IOption optDuty;
    
    protected IOption optTransHandle;
    
    protected IOption optTransConfig;
    protected IOption optRecvHandle;
    
    protected IOption optRecvConfig;
   
    protected IOption optTXIPriority;
    protected IOption optRXIPriority;
    
    protected IOption optAL0Priority;
    
    protected IOption optTransEnd;
    
    protected IOption optRecvEnd;
    
    protected IOption optRecvErr;
    
    protected IOption optMultiIntTXI;
    protected IOption optMultiIntRXI;
    protected IOption optMultiIntTEI;
    protected IOption optMultiIntERI;
    protected IOption optMultiIntBRI;
    protected IOption optMultiIntDRI;  
    
    protected IOption optTransFIFOData;
    protected IOption optRecvFIFOData;
    
    protected IOption optLoopTest;
    
   
    /**
     * The "FreeValue" item of the Bitrate option, cast to IDynamicItem. It feeds both the editable
     * bitrate combo binding and the actual-value label binding.
     */
    protected IDynamicItem itemBitrate;
    /**
     * Starts at 6000000 and is replaced on each clock socket event. updateNoiseFilterClock
     * displays the value first, and the listener then divides it by 1000. Between events the field
     * therefore holds the last socket value scaled down by 1000, while the text box shows the
     * unscaled value.
     */
    protected Double pclkValue=6000000d;
    protected double pclkAValue;
    protected double iclockValue;
    protected double bitrateMin;
    protected double bitrateMax;
    /**
     * Error decoration placed at the right centre of the bitrate combo. The constructor creates it
     * hidden and gives it the plugin's error icon.
     */
    protected MyControlDecoration bitRateErr;
  
    protected MyControlDecoration dmacTransCfgErr;
    protected MyControlDecoration dmacRecvCfgErr;
    
    protected IMessageService messageService;
    
    /**
     * These defaults are overwritten in the constructor by widths derived from measured text, so
     * they only hold until the GC measurement runs.
     */
    private int firstColumWidth = 250;
    private int comboItemWidth = 120;
    
    
    /**
     * Sample strings that are measured to size the shared first column and the combo widths, so
     * that every group lines up on the same column edges.
     */
    private String firstColumStr = Messages.DUTY;
    private String comboItemStr = Messages.SCIF_LEVEL15WIDTH;
    
    /**
     * Created in initializeOption and kept in a field, because deinitializeOption must pass this
     * same instance to removeInputListener to detach it.
     */
    protected InputSocketClockInputListener inputSocketClockInputListener;

    /**
     * Reacts to a new input on the CountingClockA socket. It reselects that input, takes the
     * socket's default value as the clock, refreshes the noise filter clock display, and then
     * rescales the stored value.
     */
    protected class InputSocketClockInputListener implements
            IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent event) {
            // Null events are ignored and leave pclkValue and the text box unchanged.
            if (event != null) {
                // Uses the inputSocketClockA field, not the event's socket, so initializeOption
                // must have assigned it. The socket is set to the input whose id the event
                // carries.
                inputSocketClockA.setSelection(event.getInput().getId());
                // The cast requires the event socket's default value to be a Double. Any other
                // type throws ClassCastException before the display is updated.
                pclkValue = (Double)(event.getInputSocket().getDefaultValue());
                // The order matters: updateNoiseFilterClock reads pclkValue before the division,
                // so the text and the option receive the full value. For example, a default of
                // 6000000 puts "6000000" in the text box and then leaves pclkValue at 6000.0.
                updateNoiseFilterClock();
                pclkValue = pclkValue / 1000;
            }
        } 
    }
    
    /**
     * Creates every group in a fixed top-to-bottom order inside a one-column grid. Two further
     * groups are built last by protected methods and moved into place. The resulting order is data
     * length, parity, stop bit, direction, instant transfer, rate, noise filter, flow control,
     * FIFO, data handling, interrupts, multiple interrupts, callbacks.
     */
    public SCIFAsyncComposite(Composite parent, int style) {
        super(parent, style);

        
        // One column means each group takes a full-width row, in the order of the composite's
        // children.
        setLayout(new GridLayout(1, false));
        
        // Measures with a GC on the parent so the widths follow the parent's font. If the DUTY
        // text measures 170 pixels, firstColumWidth becomes 170 + 80 = 250. comboItemWidth is the
        // width of SCIF_LEVEL15WIDTH plus 35.
        GC gc= new GC(parent);
        firstColumWidth=gc.textExtent(firstColumStr).x+80;
        comboItemWidth=gc.textExtent(comboItemStr).x+35;
        
        // A GC holds a native resource, so it is disposed right after the two measurements.
        // Nothing later in the constructor uses it.
        gc.dispose();
        
        grpDataLengthSetting = new Group(this, SWT.NONE);
        grpDataLengthSetting.setLayout(new GridLayout(2, false));
        grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
                true, false, 1, 1));
        grpDataLengthSetting.setText(Messages.DATALENGTH);
        
        btn8Bits = new Button(grpDataLengthSetting, SWT.RADIO);         
        // Giving the first cell of each group the same width hint makes the second column start at
        // the same x position across the stacked groups.
        GridData gdbtn8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtn8Bits.widthHint = firstColumWidth;
        btn8Bits.setLayoutData(gdbtn8Bits);
        // The message contains an "xx" placeholder, which is replaced with the digit. The same
        // message supplies the 7-bit and 2-stop-bit captions.
        btn8Bits.setText(Messages.xxBITS.replace("xx", "8"));
        
        btn7Bits = new Button(grpDataLengthSetting, SWT.RADIO);
        btn7Bits.setText(Messages.xxBITS.replace("xx", "7"));      
        
        grpParitySetting = new Group(this, SWT.NONE);
        grpParitySetting.setText(Messages.PARITYSETTING);
        // Three equal-width columns (the true argument) place None, Even and Odd on a single row.
        grpParitySetting.setLayout(new GridLayout(3, true));
        grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        btnNone = new Button(grpParitySetting, SWT.RADIO);
        btnNone.setText(Messages.NONE);
        GridData gdbtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnNone.widthHint=firstColumWidth;
        btnNone.setLayoutData(gdbtnNone);
        btnEven = new Button(grpParitySetting, SWT.RADIO);
        btnEven.setText(Messages.EVEN);
        btnOdd= new Button(grpParitySetting, SWT.RADIO);
        btnOdd.setText(Messages.ODD);
        
            
        grpStopBitSetting = new Group(this, SWT.NONE);
        grpStopBitSetting.setText(Messages.STOPBITSETTING);
        grpStopBitSetting.setLayout(new GridLayout(2, true));
        grpStopBitSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));         
        btn1Bit= new Button(grpStopBitSetting, SWT.RADIO);
        btn1Bit.setText(Messages.BIT1);
        GridData gdbtn1Bit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtn1Bit.widthHint=firstColumWidth;
        btn1Bit.setLayoutData(gdbtn1Bit);
        
        btn2Bits= new Button(grpStopBitSetting, SWT.RADIO);
        btn2Bits.setText(Messages.xxBITS.replace("xx", "2"));
            
        grpTransferDirectionSetting = new Group(this, SWT.NONE);
        grpTransferDirectionSetting.setLayout(new GridLayout(2, false));
        grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
                true, false, 1, 1));
        grpTransferDirectionSetting.setText(Messages.TRANSDIR);
        
        btnLsbfirst= new Button(grpTransferDirectionSetting, SWT.RADIO);
        GridData gdbtnLsbfirst = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnLsbfirst.widthHint = firstColumWidth;
        btnLsbfirst.setLayoutData(gdbtnLsbfirst);
        btnLsbfirst.setText(Messages.LSB); 
        
        btnMsbfirst= new Button(grpTransferDirectionSetting, SWT.RADIO);
        btnMsbfirst.setText(Messages.MSB);
        
        // A four-column grid. Row one holds the clock label, the clock combo and two blanks. Row
        // two holds the bitrate label, the combo, "(bps)" and the actual value. Row three holds
        // the duty check button and three blanks. Row four holds the SCK label and a combo
        // spanning three cells.
        grpTransferRateSetting = new Group(this, SWT.NONE);
        grpTransferRateSetting.setLayout(new GridLayout(4, false));
        grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTransferRateSetting.setText(Messages.RATESETTING);
        
        lblTransferClock = new Label(grpTransferRateSetting, SWT.NONE);
        GridData gdlblTransferClock = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTransferClock.widthHint = firstColumWidth;
        lblTransferClock.setLayoutData(gdlblTransferClock);
        lblTransferClock.setText(Messages.TRANSCLK);
        
        cmbClock = new Combo(grpTransferRateSetting, SWT.READ_ONLY);
        GridData gdcmbClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbClock.widthHint = comboItemWidth;
        cmbClock.setLayoutData(gdcmbClock);
        // The first item is selected as the combo's initial state.
        cmbClock.setItems(new String[] {
                Messages.INTERNALCLK,
                Messages.EXTERNALCLK });
        cmbClock.select(0);
        
        // These two empty labels fill cells three and four of the first row, so lblBitRate begins
        // the second row instead of following cmbClock.
        new Label(grpTransferRateSetting, SWT.NONE);
        new Label(grpTransferRateSetting, SWT.NONE);
        lblBitRate = new Label(grpTransferRateSetting, SWT.NONE);
        lblBitRate.setText(Messages.BITRATE);
        
        // Created with SWT.NONE rather than READ_ONLY, so a rate outside the preset list from 5000
        // to 1500000 can be typed in.
        cmbBitrate = new Combo(grpTransferRateSetting, SWT.NONE);
        cmbBitrate.setItems(new String[] {
                "5000", //$NON-NLS-1$
                "10000", //$NON-NLS-1$
                "25000", //$NON-NLS-1$
                "50000", //$NON-NLS-1$
                "100000", //$NON-NLS-1$
                "250000", //$NON-NLS-1$
                "500000", //$NON-NLS-1$
                "750000", //$NON-NLS-1$
                "1500000" //$NON-NLS-1$
        });
        GridData gdcmbBitrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbBitrate.widthHint = comboItemWidth;
        cmbBitrate.setLayoutData(gdcmbBitrate);
        cmbBitrate.select(0);
        // The decoration is parented in relation to grpTransferRateSetting and starts hidden, so
        // only the icon is set up here.
        bitRateErr = new MyControlDecoration(cmbBitrate, SWT.CENTER | SWT.RIGHT,grpTransferRateSetting);
        bitRateErr.hide();
        bitRateErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode",
                "resource/icons/icon_error.png"));
        
        lblbps = new Label(grpTransferRateSetting, SWT.NONE);
        GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblbps.horizontalIndent=15;
        lblbps.setLayoutData(gdlblbps);
        lblbps.setText("(bps)"); //$NON-NLS-1$
        
        lblActualValue = new Label(grpTransferRateSetting, SWT.NONE);
        // Shown in the link foreground colour. Its enabled state follows optBitrate, and its text
        // follows itemBitrate, as set up in bindCommonUIItems.
        lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActualValue.setText(Messages.ACTUALVALSTR);
        
        // The duty check button takes the first cell of row three. The three padding labels after
        // it complete that row, so the SCK label starts row four.
        btnMdlDuty = new Button(grpTransferRateSetting, SWT.CHECK);
        btnMdlDuty.setText(Messages.DUTY);
        
        //Label Padding for GUI alignment
        new Label(grpTransferRateSetting, SWT.NONE);
        new Label(grpTransferRateSetting, SWT.NONE);
        new Label(grpTransferRateSetting, SWT.NONE);
        lblSCKPinFun = new Label(grpTransferRateSetting, SWT.NONE);
        lblSCKPinFun.setText(Messages.SCKPINFUN);
        cmbSCKPinFun = new Combo(grpTransferRateSetting, SWT.READ_ONLY);
        // Spanning three columns, the SCK label and combo together fill all four cells of the last
        // row.
        GridData gdcmbSCKPinFun = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gdcmbSCKPinFun.widthHint = comboItemWidth;
        cmbSCKPinFun.setLayoutData(gdcmbSCKPinFun);
        // Unlike the other read-only combos built here, this one gets no select call and starts
        // with no item selected.
        cmbSCKPinFun.setItems(new String[] {
        		Messages.SCKUSE,
                Messages.CLKOUT,
                });
        
        // Four columns. The enable check button spans the whole first row. The second row holds
        // the clock label, the read-only frequency text, "(Hz)" and a blank filler cell.
        grpNoiseFiltSetting =new Group(this, SWT.NONE);
        grpNoiseFiltSetting.setLayout(new GridLayout(4, false));
        grpNoiseFiltSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpNoiseFiltSetting.setText(Messages.NOISEFLTSETTING);
        
        btnNoiseFltEnable = new Button(grpNoiseFiltSetting, SWT.CHECK);
        btnNoiseFltEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        btnNoiseFltEnable.setText(Messages.FLTUSE); 
        
        lblNoiseFiltClk = new Label(grpNoiseFiltSetting, SWT.NONE);
        GridData gdlblClockDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblClockDelay.widthHint = firstColumWidth;
        lblNoiseFiltClk.setLayoutData(gdlblClockDelay);
        lblNoiseFiltClk.setText(Messages.FLTCLK);
        
        // Read-only because its content is written by code: by updateNoiseFilterClock and by the
        // actual-value binding to optNFClock.
        txtClkFreq = new Text(grpNoiseFiltSetting, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtClkFreq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtClkFreq.widthHint = comboItemWidth+15;
        txtClkFreq.setLayoutData(gdtxtClkFreq);  
        
        lblHz = new Label(grpNoiseFiltSetting, SWT.NONE);
        GridData gdlblHz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblHz.horizontalIndent = 15;
        lblHz.setLayoutData(gdlblHz);
        lblHz.setText("(Hz)");
        new Label(grpNoiseFiltSetting, SWT.NONE);
        
        // Two columns. Each check button is followed by an empty label, so every button sits on a
        // row of its own. The last row pairs the trigger-number label with its combo.
        grpHWFlowCtrlSetting = new Group(this, SWT.NONE);
        grpHWFlowCtrlSetting.setLayout(new GridLayout(2, false));
        grpHWFlowCtrlSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpHWFlowCtrlSetting.setText(Messages.HWFLOW);
        
        btnHWModemCtrl = new Button(grpHWFlowCtrlSetting, SWT.CHECK);
        btnHWModemCtrl.setText(Messages.MODEMCTRL);
        new Label(grpHWFlowCtrlSetting, SWT.NONE);
        
        btnHWCts = new Button(grpHWFlowCtrlSetting, SWT.CHECK);
        // The "#x" part is replaced by the channel number in initializeUI, and the trailing "#"
        // remains. For example, channel "2" gives "CTS2#".
        btnHWCts.setText("CTS#x#"); //$NON-NLS-1$
        new Label(grpHWFlowCtrlSetting, SWT.NONE);
        
        btnHWRtsx = new Button(grpHWFlowCtrlSetting, SWT.CHECK);
        btnHWRtsx.setText("RTS#x#");
        new Label(grpHWFlowCtrlSetting, SWT.NONE);
        
        lblRtsxOutputActive = new Label(grpHWFlowCtrlSetting, SWT.NONE);
        GridData gdlblRtsxOutputActive = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblRtsxOutputActive.widthHint = firstColumWidth;                
        lblRtsxOutputActive.setLayoutData(gdlblRtsxOutputActive);
        // This caption also goes through "#x" substitution in initializeUI, using replaceAll
        // instead of replace.
        lblRtsxOutputActive.setText(Messages.RSTTRIGNUM);
        cmbRTSTriggerNo = new Combo(grpHWFlowCtrlSetting, SWT.READ_ONLY);
        // Fifteen items, "1" to "15". select(14) picks the last one, "15".
        cmbRTSTriggerNo.setItems(new String[] {
                "1", //$NON-NLS-1$
                "2", //$NON-NLS-1$
                "3", //$NON-NLS-1$
                "4", //$NON-NLS-1$
                "5", //$NON-NLS-1$
                "6", //$NON-NLS-1$
                "7", //$NON-NLS-1$
                "8", //$NON-NLS-1$
                "9", //$NON-NLS-1$
                "10",//$NON-NLS-1$
                "11",//$NON-NLS-1$
                "12",//$NON-NLS-1$
                "13",//$NON-NLS-1$
                "14",//$NON-NLS-1$
                "15",//$NON-NLS-1$
                });
        GridData gdcmbRTSTriggerNo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbRTSTriggerNo.widthHint = comboItemWidth;
        cmbRTSTriggerNo.setLayoutData(gdcmbRTSTriggerNo);
        cmbRTSTriggerNo.select(14);
       
        
        
        // Two columns with three label/combo rows: the transmit trigger number, the receive
        // trigger number and loopback.
        grpFifoDataSetting = new Group(this, SWT.NONE);
        grpFifoDataSetting.setLayout(new GridLayout(2, false));
        grpFifoDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpFifoDataSetting.setText(Messages.FIFODATASETTING);
        lblTransFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
        GridData gdlblTransFIFOData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTransFIFOData.widthHint = firstColumWidth;                
        lblTransFIFOData.setLayoutData(gdlblTransFIFOData);
        lblTransFIFOData.setText(Messages.TRANSTRIGNUM);
        cmbTransFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
        // The transmit list has 16 entries starting at "0", while the receive list below has 15
        // entries starting at "1". Index 0 therefore means "0" here but "1" there.
        cmbTransFIFOData.setItems(new String[] {
                "0", //$NON-NLS-1$
                "1", //$NON-NLS-1$
                "2", //$NON-NLS-1$
                "3", //$NON-NLS-1$
                "4", //$NON-NLS-1$
                "5", //$NON-NLS-1$
                "6", //$NON-NLS-1$
                "7", //$NON-NLS-1$
                "8", //$NON-NLS-1$
                "9", //$NON-NLS-1$
                "10",//$NON-NLS-1$
                "11",//$NON-NLS-1$
                "12",//$NON-NLS-1$
                "13",//$NON-NLS-1$
                "14",//$NON-NLS-1$
                "15",//$NON-NLS-1$
                });
        GridData gdcmbTransFIFOData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbTransFIFOData.widthHint = 120;
        cmbTransFIFOData.setLayoutData(gdcmbTransFIFOData);
        cmbTransFIFOData.select(0);
       
        lblRecvFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
        GridData gdlblRecvFIFOData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRecvFIFOData.widthHint = firstColumWidth;
        lblRecvFIFOData.setLayoutData(gdlblRecvFIFOData);
        lblRecvFIFOData.setText(Messages.RECVTRIGNUM);
        
        cmbRecvFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
        cmbRecvFIFOData.setItems(new String[] {
                "1", //$NON-NLS-1$
                "2", //$NON-NLS-1$
                "3", //$NON-NLS-1$
                "4", //$NON-NLS-1$
                "5", //$NON-NLS-1$
                "6", //$NON-NLS-1$
                "7", //$NON-NLS-1$
                "8", //$NON-NLS-1$
                "9", //$NON-NLS-1$
                "10",//$NON-NLS-1$
                "11",//$NON-NLS-1$
                "12",//$NON-NLS-1$
                "13",//$NON-NLS-1$
                "14",//$NON-NLS-1$
                "15",//$NON-NLS-1$
        });
        GridData gdcmbRecvFIFOData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbRecvFIFOData.widthHint = comboItemWidth;
        cmbRecvFIFOData.setLayoutData(gdcmbRecvFIFOData);
        cmbRecvFIFOData.select(0);
        
       
        lblLoopbackTest = new Label(grpFifoDataSetting, SWT.NONE);
        GridData gdlblLoopbackTest = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblLoopbackTest.widthHint = firstColumWidth;
        lblLoopbackTest.setLayoutData(gdlblLoopbackTest);
        lblLoopbackTest.setText(Messages.LOOPBACK); 
        
        cmbLoopTest = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
        cmbLoopTest.setItems(new String[] { 
                Messages.SCIF_DISABLE, 
                Messages.SCIF_ENABLE,
                });
        GridData gdcmbLoopTest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbLoopTest.widthHint = comboItemWidth;
        cmbLoopTest.setLayoutData(gdcmbLoopTest);
        cmbLoopTest.select(0);
        
        // Three columns per row: a caption, a handling combo 100 pixels wider than the standard
        // combos, and a link-coloured configuration label.
        grpDataHandlingSetting = new Group(this, SWT.NONE);
        grpDataHandlingSetting.setLayout(new GridLayout(3, false));
        grpDataHandlingSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpDataHandlingSetting.setText(Messages.DATAHANDLE);
        
        lblTransDataHandling = new Label(grpDataHandlingSetting, SWT.NONE);
        GridData gdlblTransDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTransDataHandling.widthHint = firstColumWidth;               
        lblTransDataHandling.setLayoutData(gdlblTransDataHandling);
        lblTransDataHandling.setText(Messages.TRANSHANDLE);
        
        cmbTransHandle = new Combo(grpDataHandlingSetting, SWT.READ_ONLY);
        GridData gdcmbTransHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTransHandle.widthHint = comboItemWidth+100;
        cmbTransHandle.setLayoutData(gdcmbTransHandle);
        cmbTransHandle.setItems(new String[] {
        		Messages.ISR,
        		Messages.DMAC,
        		Messages.DTC});
        cmbTransHandle.select(0);
      
        
        lblTransHotTrack = new Label(grpDataHandlingSetting, SWT.NONE);
        // Both rows use the DMACDTC_Config text with "xxx" replaced by "DMAC". Visibility of the
        // label is tied to the handle option in bindSpecificUIItems.
        lblTransHotTrack.setText(Messages.DMACDTC_Config.replace("xxx", "DMAC")); //$NON-NLS-1$
        lblTransHotTrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblTransHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        lblTransHotTrack.setLayoutData(gdLblTransHotTrack);
        // The width hint is set after the GridData is attached, which still works because the
        // label keeps the same GridData object. Measuring after setText makes the hint match the
        // text just set.
        gdLblTransHotTrack.widthHint = lblTransHotTrack.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        
        lblRecvDataHandling = new Label(grpDataHandlingSetting, SWT.NONE);
        GridData gdlblRecvDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRecvDataHandling.widthHint = firstColumWidth;   
        lblRecvDataHandling.setLayoutData(gdlblRecvDataHandling);
        lblRecvDataHandling.setText(Messages.RECVHANDLE);
        
        cmbRecvHandle = new Combo(grpDataHandlingSetting, SWT.READ_ONLY);
        GridData gdcmbRecvDataHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbRecvDataHandle.widthHint = comboItemWidth+100;
        cmbRecvHandle.setLayoutData(gdcmbRecvDataHandle);
        cmbRecvHandle.setItems(new String[] {
        		Messages.ISR,
        		Messages.DMAC,
        		Messages.DTC});
        cmbRecvHandle.select(0);
        
       
        lblRecvHotTrack = new Label(grpDataHandlingSetting, SWT.NONE);
        lblRecvHotTrack.setText(Messages.DMACDTC_Config.replace("xxx", "DMAC")); //$NON-NLS-1$
        lblRecvHotTrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblRecvHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        lblRecvHotTrack.setLayoutData(gdLblRecvHotTrack);
        gdLblRecvHotTrack.widthHint = lblRecvHotTrack.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        
        
        // Two columns with three label/combo rows: TXI, RXI and the AL0 priority.
        grpInterruptSetting = new Group (this, SWT.NONE);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpInterruptSetting.setText(Messages.INTSETTING);
        
        lblTXIPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblTXIPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTXIPriority.widthHint = firstColumWidth;  
        lblTXIPriority.setLayoutData(gdlblTXIPriority);
        lblTXIPriority.setText(Messages.TXIPRIORITY);
        
        cmbTXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Sixteen levels, LEVEL0 to LEVEL15. select(15) on the next lines starts at the highest
        // index, and the RXI and AL0 combos below do the same.
        cmbTXIPriority.setItems(new String[] {
                Messages.LEVEL0,
                Messages.LEVEL1,
                Messages.LEVEL2,
                Messages.LEVEL3,
                Messages.LEVEL4,
                Messages.LEVEL5,
                Messages.LEVEL6,
                Messages.LEVEL7,
                Messages.LEVEL8,
                Messages.LEVEL9,
                Messages.LEVEL10,
                Messages.LEVEL11,
                Messages.LEVEL12,
                Messages.LEVEL13,
                Messages.LEVEL14,
                Messages.LEVEL15
                });
                
        GridData gdcmbTXIPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbTXIPriority.widthHint = comboItemWidth;
        cmbTXIPriority.setLayoutData(gdcmbTXIPriority);
        cmbTXIPriority.select(15);
        
        lblRXIPriority
        = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRXIPriority.widthHint = firstColumWidth; 
        lblRXIPriority.setLayoutData(gdlblRXIPriority);
        lblRXIPriority.setText(Messages.RXIPRIORITY);
        
        cmbRXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbRXIPriority.setItems(new String[] {
                Messages.LEVEL0,
                Messages.LEVEL1,
                Messages.LEVEL2,
                Messages.LEVEL3,
                Messages.LEVEL4,
                Messages.LEVEL5,
                Messages.LEVEL6,
                Messages.LEVEL7,
                Messages.LEVEL8,
                Messages.LEVEL9,
                Messages.LEVEL10,
                Messages.LEVEL11,
                Messages.LEVEL12,
                Messages.LEVEL13,
                Messages.LEVEL14,
                Messages.LEVEL15
                });
                
        GridData gdcmbRXIPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbRXIPriority.widthHint = comboItemWidth;
        cmbRXIPriority.setLayoutData(gdcmbRXIPriority);
        cmbRXIPriority.select(15);
        
        // This label has no GridData of its own. bindCommonUIItems binds it with
        // LabelBindingOption to optAL0Priority, the same option as the combo beside it.
        lblTeixErixPriority = new Label(grpInterruptSetting, SWT.NONE);
        lblTeixErixPriority.setText(Messages.SCIF_AL0PRIORITY);

        cmbAL0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbAL0Priority.setItems(new String[] {
                Messages.LEVEL0,
                Messages.LEVEL1,
                Messages.LEVEL2,
                Messages.LEVEL3,
                Messages.LEVEL4,
                Messages.LEVEL5,
                Messages.LEVEL6,
                Messages.LEVEL7,
                Messages.LEVEL8,
                Messages.LEVEL9,
                Messages.LEVEL10,
                Messages.LEVEL11,
                Messages.LEVEL12,
                Messages.LEVEL13,
                Messages.LEVEL14,
                Messages.LEVEL15
                });
                
        GridData gdcmbERIPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbERIPriority.widthHint = comboItemWidth;
        cmbAL0Priority.setLayoutData(gdcmbERIPriority);
        cmbAL0Priority.select(15);
      
        // Three columns, so the transmit-end, receive-end and receive-error check buttons share a
        // single row.
        grpCallbackFunctionSetting = new Group(this, SWT.NONE);
        grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
        grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCallbackFunctionSetting.setText(Messages.CALLBACK);
        
        btnTransEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
        GridData gdbtnTransEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTransEnd.widthHint = firstColumWidth;
        btnTransEnd.setLayoutData(gdbtnTransEnd);
        btnTransEnd.setText(Messages.TRANSEND);
        
        
        btnRecvEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
        GridData gdbtnRecvEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnRecvEnd.widthHint = firstColumWidth;  
        btnRecvEnd.setLayoutData(gdbtnRecvEnd);
        btnRecvEnd.setText(Messages.RECVEND);
        
        btnRecvError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
        btnRecvError.setText(Messages.RECVERR);
        
        setFocus();
        
        // These two builders run after all other groups exist, because they place their groups
        // relative to grpInterruptSetting and grpTransferRateSetting. Called earlier, those fields
        // would still be null and the new groups would not end up next to them.
        createMultipleInterruptsGroup();
        createInstantTransNoWaitGroup();
    }

    
    /**
     * Fetches the option source by adapting the allocatable, registers the clock listener, and
     * stores each option found under its string id. Later, only TransInstant is checked for null;
     * every other option is dereferenced directly, so the source must supply each of those ids.
     */
    protected void initializeOption() {
    	// The listener is created before it is registered, so deinitializeOption can later remove
    	// this exact instance.
    	inputSocketClockInputListener = new InputSocketClockInputListener();
    	IAllocatableOptionSource options = this
    	 .getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	inputSocketClockA = options.getInputSocket("CountingClockA");
    	// From this point, any input change on CountingClockA runs the listener.
    	// updateNoiseFilterClock skips the option update while optNFClock is still unassigned.
    	inputSocketClockA.addInputListener(inputSocketClockInputListener);
    	optStopBit=options.getOption("StopBit");
    	optDataLen=options.getOption("DataLength");
    	optParity = options.getOption("Parity");
    	
    	optTransDir = options.getOption("TransDir");
    	optInstantTransNoWait = options.getOption("TransInstant");
    	optTransClock = options.getOption("TransClock");
    	optBitrate = options.getOption("Bitrate");
    	// The FreeValue item must be an IDynamicItem, or this cast throws before any of the
    	// options below are fetched.
    	itemBitrate = (IDynamicItem) optBitrate.getItem("FreeValue");
    	optDuty = options.getOption("DutyCorrection");
    	
    	optSCKPin = options.getOption("SCKPinFun");
    	optNFilter = options.getOption("NoiseFilt");
    	optNFClock = options.getOption("FiltClk");
    	optModemCtrl = options.getOption("ModemCtrl");
    	optCTS = options.getOption("CTS");
    	optRTS = options.getOption("RTS");
    	optRTSTrigNum = options.getOption("OutActiveNum");
    	optTransFIFOData = options.getOption("TransFIFONum");
    	optRecvFIFOData = options.getOption("RecvFIFONum");
    	optLoopTest = options.getOption("Loopback");
    	    	
    	optTransHandle = options.getOption("TransDataHandle");
    	
    	optRecvHandle = options.getOption("RecvDataHandle");
    	
    	optTXIPriority = options.getOption("TXIPriority");
    	optRXIPriority = options.getOption("RXIPriority");
    	
    	optAL0Priority = options.getOption("AL0Priority");
       	
    	optTransEnd = options.getOption("TransEnd");
       	
    	optRecvEnd = options.getOption("RecvEnd");
       	
    	optRecvErr = options.getOption("RecvError");
       	
       	optMultiIntTXI = options.getOption("MultiIntTXIEnable");
       	optMultiIntRXI = options.getOption("MultiIntRXIEnable");
       	optMultiIntTEI = options.getOption("MultiIntTEIEnable");
       	optMultiIntERI = options.getOption("MultiIntERIEnable");
       	optMultiIntBRI = options.getOption("MultiIntBRIEnable");
       	optMultiIntDRI = options.getOption("MultiIntDRIEnable");
       	
    }
    
    /**
     * Takes the Level0 channel string, writes it into every caption that contains "#x", and then
     * creates all bindings. It needs initializeOption to have run first, because the binding calls
     * dereference the option fields.
     */
    protected void initializeUI() {
        String channelNo=this.getAllocatable().getChannel(ChannelLevel.Level0);
        // For example, with channel "1" a caption containing "#x" gets "1" in that place. Only the
        // placeholder changes; the rest of the text stays as it is.
        String strName= lblSCKPinFun.getText().replace("#x", channelNo);
        lblSCKPinFun.setText(strName);
        
        strName = btnHWCts.getText().replace("#x", channelNo);
        btnHWCts.setText(strName);
        
        strName = btnHWRtsx.getText().replace("#x", channelNo);
        btnHWRtsx.setText(strName);
        
        // replaceAll treats "#x" as a regular expression. It has no special characters, so it
        // matches the same literal text that replace matches.
        strName = lblRtsxOutputActive.getText().replaceAll("#x", channelNo);
        lblRtsxOutputActive.setText(strName);
        
        // The TXI and RXI captions are updated only while their labels are not disposed. The other
        // captions are rewritten without this check.
        if (!lblTXIPriority.isDisposed()) {
	        strName = lblTXIPriority.getText().replace("#x", channelNo);
	        lblTXIPriority.setText(strName);
        }
        if (!lblRXIPriority.isDisposed()) {
	        strName = lblRXIPriority.getText().replace("#x", channelNo);
	        lblRXIPriority.setText(strName);
        }
        
        strName = lblTeixErixPriority.getText().replace("#x", channelNo);
        lblTeixErixPriority.setText(strName);
        
        // Common bindings are created first. bindSpecificUIItems follows and is protected, so it
        // can be overridden.
        bindCommonUIItems();
        
        bindSpecificUIItems();
    }
    
    /**
     * Binds the stop bits, noise filter, FIFO trigger numbers, data handling, TXI and RXI
     * priorities, callbacks and multiple interrupt flags. Each binding object is created and not
     * kept in a field.
     */
    protected void bindSpecificUIItems() {
        new RadioButtonBindingItem(btn1Bit, optStopBit.getItem("1Bit")); //$NON-NLS-1$
        new RadioButtonBindingItem(btn2Bits, optStopBit.getItem("2Bits")); //$NON-NLS-1$
        
        new CheckButtonBindingItem(btnNoiseFltEnable, optNFilter.getItem("Enable")); //$NON-NLS-1$
        
        // The text box and its two labels follow optNFClock's enabled state, and the text box also
        // shows the option's actual value. updateNoiseFilterClock writes into the same text box.
        new TextEnableBindingToOptionEnable(txtClkFreq, optNFClock);
        new LabelEnableBindingToOptionEnable(lblNoiseFiltClk, optNFClock);
        new TextTextBindingToOptionActualValue(txtClkFreq, optNFClock);
        new LabelEnableBindingToOptionEnable(lblHz, optNFClock);
                    
        new ComboBindingOption(cmbTransFIFOData, optTransFIFOData);
        new ComboBindingOption(cmbRecvFIFOData, optRecvFIFOData);
       
        new ComboBindingOption(cmbTransHandle, optTransHandle);
        
        // One id array is shared by the transmit and receive label bindings, so both labels react
        // to the same two handle item ids.
        String[] handleIDs ={"DMAC", "DTC"};
        new LabelVisibleBindingToOptionItems(lblTransHotTrack,optTransHandle,
                handleIDs);
        
        new ComboBindingOption(cmbRecvHandle, optRecvHandle);
        new LabelVisibleBindingToOptionItems(lblRecvHotTrack, optRecvHandle,
                handleIDs);
        
        new ComboBindingOption(cmbTXIPriority, optTXIPriority);
        new ComboBindingOption(cmbRXIPriority, optRXIPriority);
        
        new CheckButtonBindingItem(btnTransEnd, optTransEnd.getItem("Enable")); //$NON-NLS-1$
        new CheckButtonBindingItem(btnRecvEnd, optRecvEnd.getItem("Enable")); //$NON-NLS-1$
        new CheckButtonBindingItem(btnRecvError, optRecvErr.getItem("Enable")); //$NON-NLS-1$
        // The multiple interrupt options are bound through their "Check" item, while the callback
        // options above use "Enable".
        new CheckButtonBindingItem(btnMultiIntTXI, optMultiIntTXI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntTEI, optMultiIntTEI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntRXI, optMultiIntRXI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntERI, optMultiIntERI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntBRI, optMultiIntBRI.getItem("Check"));
        new CheckButtonBindingItem(btnMultiIntDRI, optMultiIntDRI.getItem("Check"));
    }
    
    /**
     * Binds the data length, parity, direction, instant transfer, clock, bitrate, duty, SCK pin,
     * flow control, loopback and AL0 priority widgets to their options.
     */
    private void bindCommonUIItems() {
    	new RadioButtonBindingItem(btn7Bits, optDataLen.getItem("7Bits")); //$NON-NLS-1$
    	new RadioButtonBindingItem(btn8Bits, optDataLen.getItem("8Bits")); //$NON-NLS-1$
    	new RadioButtonBindingItem(btnNone, optParity.getItem("None"));
    	new RadioButtonBindingItem(btnEven, optParity.getItem("Even"));
    	new RadioButtonBindingItem(btnOdd, optParity.getItem("Odd"));
    	
    	new RadioButtonBindingItem(btnLsbfirst, optTransDir.getItem("LSB"));
    	new RadioButtonBindingItem(btnMsbfirst,optTransDir.getItem("MSB"));
        
    	// TransInstant is the only option treated as optional. When the source lacks it,
    	// btnInstantNoWaitEnable stays visible but unbound.
    	if (optInstantTransNoWait!=null) {
        new CheckButtonBindingItem(btnInstantNoWaitEnable, optInstantTransNoWait.getItem("Enable")); //$NON-NLS-1$
    	}
         
        new ComboBindingOption(cmbClock, optTransClock);
        
        // The editable combo is bound together with the FreeValue item. The labels around it
        // follow optBitrate's enabled state, and lblActualValue also takes its text from
        // itemBitrate.
        new InputableComboBindingOption(cmbBitrate, optBitrate, itemBitrate);
        new LabelEnableBindingToOptionEnable(lblBitRate, optBitrate);
        new LabelEnableBindingToOptionEnable(lblbps, optBitrate);
        new LabelEnableBindingToOptionEnable(lblActualValue, optBitrate);
        new LabelTextBindingToActualValue(lblActualValue, itemBitrate);
        
        new CheckButtonBindingItem(btnMdlDuty, optDuty.getItem("Enable")); //$NON-NLS-1$
        
        new ComboBindingOption(cmbSCKPinFun, optSCKPin);
        new LabelEnableBindingToOptionEnable(lblSCKPinFun, optSCKPin);
        
        new CheckButtonBindingItem(btnHWModemCtrl, optModemCtrl.getItem("Enable")); //$NON-NLS-1$
        new CheckButtonBindingItem(btnHWCts, optCTS.getItem("Enable")); //$NON-NLS-1$ 
        new CheckButtonBindingItem(btnHWRtsx, optRTS.getItem("Enable"));
        new ComboBindingOption(cmbRTSTriggerNo, optRTSTrigNum);
        new LabelEnableBindingToOptionEnable(lblRtsxOutputActive, optRTSTrigNum);
                
        new ComboBindingOption(cmbLoopTest, optLoopTest);
        
        // The label and the combo are both bound to AL0Priority: the label through
        // LabelBindingOption and the combo through ComboBindingOption.
        new LabelBindingOption(lblTeixErixPriority, optAL0Priority);
        new ComboBindingOption(cmbAL0Priority, optAL0Priority);
    }
    
    /**
     * Undoes the registration made in initializeOption. It needs that method to have run, since it
     * uses both the socket field and the stored listener instance.
     */
    protected void deinitializeOption() {
    	inputSocketClockA.removeInputListener (inputSocketClockInputListener);
    }
    
    protected void deinitializeUI() {
    }
    
    /**
     * Formats pclkValue with "%.0f", which rounds to a whole number (4000000.6 gives "4000001").
     * The result goes to the text box and then as input to optNFClock's default selection. Nothing
     * happens once the text box is disposed.
     */
    protected void updateNoiseFilterClock() {
        if (!txtClkFreq.isDisposed()) {
            String txtValue = String.format("%.0f", pclkValue);
            txtClkFreq.setText(txtValue);
            if (optNFClock != null) {
                optNFClock.getDefaultSelection().setInput(txtValue);
            }
        }
    }
    
    protected void createMultipleInterruptsGroup() {
    	// A one-column group, so the six unlabeled check buttons stack vertically.
    	grpMultipleInterruptsSetting = new Group(this, SWT.NONE);
        grpMultipleInterruptsSetting.setLayout(new GridLayout(1, false));
        grpMultipleInterruptsSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpMultipleInterruptsSetting.setText(Messages.MULTIPLE_INTERRUPT);
        
        btnMultiIntTXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntTEI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntRXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntERI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntBRI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
        btnMultiIntDRI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
       
        // moveBelow changes the sibling order that GridLayout uses for its cells. The group
        // therefore appears right after the interrupt group and before the callback group.
        grpMultipleInterruptsSetting.moveBelow(grpInterruptSetting);
    }
    
    protected void createInstantTransNoWaitGroup() {
    	grpInsTransNoWaitSetting = new Group(this, SWT.NONE);
    	grpInsTransNoWaitSetting.setLayout(new GridLayout(1, false));
    	grpInsTransNoWaitSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    	grpInsTransNoWaitSetting.setText(Messages.SCI_INSTANTTRANS);
        
    	btnInstantNoWaitEnable = new Button(grpInsTransNoWaitSetting, SWT.CHECK);
       
    	// moveAbove places this group directly before the transfer rate group, which puts it after
    	// the transfer direction group.
    	grpInsTransNoWaitSetting.moveAbove(grpTransferRateSetting);
    }
}
