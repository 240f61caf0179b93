/*
 * Builds the settings panel for a synchronous serial channel and keeps its widgets and an option
 * model in step in both directions. The constructor lays out seven stacked groups: data length,
 * transfer direction, transfer rate, FIFO, data handling, interrupt priorities and callbacks. All
 * listener objects live in one SCIFSyncListeners instance. initializeOption creates that instance,
 * registers it on clock input sockets and named options, then replays every option listener with a
 * null event so the widgets show the current settings. initializeUI puts the channel name into the
 * interrupt labels and registers the widget listeners, which needs the SCIFSyncListeners instance,
 * so initializeOption must run first. The two deinitialize methods detach the same listener
 * objects again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds every widget and option handle as a field, most of them protected, so SCIFSyncListeners
 * can reach them through the reference it receives in addOptionListeners.
 */
public class SCIFSyncComposite extends AbstractComposite {

    /**
     * Section containers. Each one is a direct child of this composite and fills the single column
     * of its layout.
     */
    private Group grpDataLengthSetting;
    private Group grpTransferDirectionSetting;
    private Group grpTransferRateSetting;
    private Group grpFifoDataSetting;
    private Group grpDataHandlingSetting;
    protected Group grpInterruptSetting;
    private Group grpCallbackFunctionSetting;

    /**
     * Labels that are read again after construction: initializeUI patches the priority labels, and
     * the other fields stay reachable for code outside the constructor.
     */
    private Label lblTransferClock;
    private Label lblLoopbackTest;
    protected Label lblBitRate;
    protected Label lblbps;
    protected Label lblActualValue;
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

    /**
     * LSB and MSB share one parent group and use SWT.RADIO, so SWT lets only one of them be
     * selected at a time.
     */
    protected Button btnLsbfirst;
    protected Button btnMsbfirst;
    protected Button btnMdlDuty;

    protected Button btnTransEnd;
    protected Button btnRecvEnd;
    protected Button btnRecvError;

    protected Combo cmbClock;
    protected Combo cmbBitrate;
    protected Combo cmbLoopTest;
    protected Combo cmbERIPriority;
    protected Combo cmbTransFIFOData;
    protected Combo cmbRecvFIFOData;
    protected Combo cmbTransHandle;
    protected Combo cmbDmacTransCfg;
    protected Combo cmbRecvHandle;
    protected Combo cmbDmacRecvCfg;
    protected Combo cmbTXIPriority;
    protected Combo cmbRXIPriority;

    /**
     * Clock sources looked up by the names "CountingClockA" and "CountingIClock". Each gets both
     * an input listener and a value listener.
     */
    protected IInputSocket inputSocketClockA;
    protected IInputSocket inputSocketIClock;

    /**
     * Option handles fetched by string key in addOptionListeners. Some of them may be null, and
     * every later use checks for null in the same places.
     */
    protected IOption optTransDir;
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
    protected IOption optTransFIFOData;
    protected IOption optRecvFIFOData;
    protected IOption optLoopTest;

    /**
     * The "FreeValue" item of the Bitrate option, cast to IDynamicItem so that an input listener
     * can follow a typed, non-preset bitrate.
     */
    protected IDynamicItem itemBitrate;

    /**
     * This class never assigns these values. They start at 0.0, and any other value is written by
     * code outside this class.
     */
    protected double pclkAValue;
    protected double iclockValue;
    protected double bitrateMin;
    protected double bitrateMax;

    /**
     * Only bitRateErr is created here: it is attached to cmbBitrate and starts hidden. The two
     * DMAC decorations are not created in this class.
     */
    protected MyControlDecoration bitRateErr;
    protected MyControlDecoration dmacTransCfgErr;
    protected MyControlDecoration dmacRecvCfgErr;

    /**
     * Looked up from the plug-in Activator during addOptionListeners. Nothing in this class calls
     * it.
     */
    protected IMessageService messageService;

    /**
     * Created once per addOptionListeners call. Removing listeners only works if each getter
     * returns the same object it returned when the listener was added.
     */
    protected SCIFSyncListeners scifSyncListeners;

    /**
     * The defaults 250 and 120 are replaced in the constructor by widths measured from the two
     * message strings below.
     */
    private int firstColumWidth = 250;
    private int comboItemWidth = 120;
    /**
     * The duty-correction text and the level-15 text serve as width samples for the label column
     * and the combo column.
     */
    private String firstColumStr = Messages.SCI_DUTY;
    private String comboItemStr = Messages.SCIF_LEVEL15WIDTH;

    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public SCIFSyncComposite(Composite parent, int style) {
        // One column, so the groups created below stack top to bottom in the order they are made.
        super(parent, style);

        setLayout(new GridLayout(1, false));

        // Calculation the first column width and combo item width
        GC gc = new GC(parent);
        // Adds 80 px to the measured text. For example, a text 170 px wide gives a first column
        // 250 px wide. Using this width as widthHint in every group lines up the second column
        // across groups.
        firstColumWidth = gc.textExtent(firstColumStr).x + 80;
        // Adds 35 px to the measured level text. For example, 85 px of text gives a combo 120 px
        // wide.
        comboItemWidth = gc.textExtent(comboItemStr).x + 35;
        // A GC holds a native graphics resource, so it is disposed here as soon as the two
        // measurements are done.
        gc.dispose();

        // Data length cannot be changed: the group holds only a fixed 8-bit label and no control.
        grpDataLengthSetting = new Group(this, SWT.NONE);
        grpDataLengthSetting.setLayout(new GridLayout(1, false));
        grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpDataLengthSetting.setText(Messages.SCI_DATALENGTH);

        Label lblBits = new Label(grpDataLengthSetting, SWT.NONE);
        lblBits.setText(Messages.SCI_8BITS);

        grpTransferDirectionSetting = new Group(this, SWT.NONE);
        grpTransferDirectionSetting.setLayout(new GridLayout(2, false));
        grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTransferDirectionSetting.setText(Messages.SCI_TRANSDIR);

        btnLsbfirst = new Button(grpTransferDirectionSetting, SWT.RADIO);
        GridData gdbtnLsbfirst = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Giving the first radio the first-column width puts MSB under the second column, in line
        // with the combos in the other groups.
        gdbtnLsbfirst.widthHint = firstColumWidth;
        btnLsbfirst.setLayoutData(gdbtnLsbfirst);
        btnLsbfirst.setText(Messages.SCI_LSB);

        btnMsbfirst = new Button(grpTransferDirectionSetting, SWT.RADIO);
        btnMsbfirst.setText(Messages.SCI_MSB);

        grpTransferRateSetting = new Group(this, SWT.NONE);
        // Four cells per row. Row one is clock label, clock combo and two blanks. Row two is
        // bitrate label, bitrate combo, "(bps)" and the actual-value label. Row three is the duty
        // check box and three blanks.
        grpTransferRateSetting.setLayout(new GridLayout(4, false));
        grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTransferRateSetting.setText(Messages.SCI_RATESETTING);

        lblTransferClock = new Label(grpTransferRateSetting, SWT.NONE);
        GridData gdlblTransferClock = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTransferClock.widthHint = firstColumWidth;
        lblTransferClock.setLayoutData(gdlblTransferClock);
        lblTransferClock.setText(Messages.SCI_TRANSCLK);

        // Read-only combo: index 0 is the internal clock and index 1 the external clock, and index
        // 0 is the default.
        cmbClock = new Combo(grpTransferRateSetting, SWT.READ_ONLY);
        GridData gdcmbClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbClock.widthHint = comboItemWidth;
        cmbClock.setLayoutData(gdcmbClock);
        cmbClock.setItems(new String[] {Messages.SCI_INTERNALCLK, Messages.SCI_EXTERNALCLK});
        cmbClock.select(0);

        // First blank
        new Label(grpTransferRateSetting, SWT.NONE);
        // Second blank
        new Label(grpTransferRateSetting, SWT.NONE);

        lblBitRate = new Label(grpTransferRateSetting, SWT.NONE);
        lblBitRate.setText(Messages.SCI_BITRATE);

        // Created with SWT.NONE instead of READ_ONLY, so the user can type any bitrate as well as
        // choose one of the nine presets. That typed text is why a modify listener and the
        // FreeValue item exist.
        cmbBitrate = new Combo(grpTransferRateSetting, SWT.NONE);
        cmbBitrate.setItems(new String[] {"5000", "10000", "25000", "50000", "100000", "250000", "500000",
                "750000", "1500000"});

        GridData gdcmbBitrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbBitrate.widthHint = comboItemWidth;
        cmbBitrate.setLayoutData(gdcmbBitrate);
        cmbBitrate.select(0);

        // combo error decoration
        bitRateErr = new MyControlDecoration(cmbBitrate, SWT.RIGHT | SWT.CENTER, grpTransferRateSetting);
        // Hidden at start. The image comes from the icons folder of the named plug-in bundle.
        bitRateErr.hide();
        bitRateErr.setImage(ResourceManager.getPluginImage(
                "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode", "resource/icons/icon_error.png"));

        lblbps = new Label(grpTransferRateSetting, SWT.NONE);
        GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // A 15 px indent keeps the "(bps)" text away from the right edge of the bitrate combo,
        // where bitRateErr is placed with SWT.RIGHT.
        gdlblbps.horizontalIndent = 15;
        lblbps.setLayoutData(gdlblbps);
        lblbps.setText("(bps)");

        lblActualValue = new Label(grpTransferRateSetting, SWT.NONE);
        // The actual-value text uses the system link colour, which sets it apart from the plain
        // labels.
        lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActualValue.setText(Messages.SCI_ACTUALVAL);

        btnMdlDuty = new Button(grpTransferRateSetting, SWT.CHECK);
        btnMdlDuty.setText(Messages.SCI_DUTY);

        // Blanks filling the rest of the row
        new Label(grpTransferRateSetting, SWT.NONE);
        new Label(grpTransferRateSetting, SWT.NONE);
        new Label(grpTransferRateSetting, SWT.NONE);

        grpFifoDataSetting = new Group(this, SWT.NONE);
        // Two cells per row: transmit trigger, receive trigger and loopback, each as a label
        // followed by a read-only combo.
        grpFifoDataSetting.setLayout(new GridLayout(2, false));
        grpFifoDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpFifoDataSetting.setText(Messages.SCI_FIFODATASETTING);

        lblTransFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
        GridData gdlblTransFIFOData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTransFIFOData.widthHint = firstColumWidth;
        lblTransFIFOData.setLayoutData(gdlblTransFIFOData);
        lblTransFIFOData.setText(Messages.SCI_TRANSTRIGNUM);

        cmbTransFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
        // The transmit list runs 0 to 15, so the selection index equals the trigger number.
        // Choosing "4" is index 4.
        cmbTransFIFOData.setItems(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
                "13", "14", "15"});

        GridData gdcmbTransFIFOData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // A fixed 120 px, not the measured comboItemWidth, so this one combo keeps the same width
        // whatever the font size.
        gdcmbTransFIFOData.widthHint = 120;
        cmbTransFIFOData.setLayoutData(gdcmbTransFIFOData);
        cmbTransFIFOData.select(0);

        lblRecvFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
        GridData gdlblRecvFIFOData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRecvFIFOData.widthHint = firstColumWidth;
        lblRecvFIFOData.setLayoutData(gdlblRecvFIFOData);
        lblRecvFIFOData.setText(Messages.SCI_RECVTRIGNUM);

        cmbRecvFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
        // The receive list starts at 1, so its index is one less than the value. Choosing "4" is
        // index 3, and index 0 means a trigger of 1.
        cmbRecvFIFOData.setItems(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
                "14", "15"});

        GridData gdcmbRecvFIFOData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbRecvFIFOData.widthHint = comboItemWidth;
        cmbRecvFIFOData.setLayoutData(gdcmbRecvFIFOData);
        cmbRecvFIFOData.select(0);

        lblLoopbackTest = new Label(grpFifoDataSetting, SWT.NONE);
        GridData gdlblLoopbackTest = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblLoopbackTest.widthHint = firstColumWidth;
        lblLoopbackTest.setLayoutData(gdlblLoopbackTest);
        lblLoopbackTest.setText(Messages.SCIF_LOOPBACK);

        cmbLoopTest = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
        // Index 0 is disable and index 1 is enable, and select(0) below makes disable the default.
        cmbLoopTest.setItems(new String[] {Messages.SCIF_DISABLE, Messages.SCIF_ENABLE});

        GridData gdcmbLoopTest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbLoopTest.widthHint = comboItemWidth;
        cmbLoopTest.setLayoutData(gdcmbLoopTest);
        cmbLoopTest.select(0);
        //*****************************************end group

        grpDataHandlingSetting = new Group(this, SWT.NONE);
        // Three cells per row: label, handling combo, and a link-coloured hint label for the DMAC
        // configuration.
        grpDataHandlingSetting.setLayout(new GridLayout(3, false));
        grpDataHandlingSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpDataHandlingSetting.setText(Messages.SCI_DATAHANDLE);

        lblTransDataHandling = new Label(grpDataHandlingSetting, SWT.NONE);
        GridData gdlblTransDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTransDataHandling.widthHint = firstColumWidth;
        lblTransDataHandling.setLayoutData(gdlblTransDataHandling);
        lblTransDataHandling.setText(Messages.SCI_TRANSHANDLE);

        cmbTransHandle = new Combo(grpDataHandlingSetting, SWT.READ_ONLY);
        GridData gdcmbTransHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Each handling combo is 100 px wider than the other combos.
        gdcmbTransHandle.widthHint = comboItemWidth + 100;
        cmbTransHandle.setLayoutData(gdcmbTransHandle);
        // The item order is ISR at 0, DMAC at 1 and DTC at 2, so code that reads the selection
        // index depends on this order.
        cmbTransHandle.setItems(new String[] {Messages.SCI_ISR, Messages.SCI_DMAC, Messages.SCI_DTC});
        cmbTransHandle.select(0);

        lblTransHotTrack = new Label(grpDataHandlingSetting, SWT.NONE);
        // "xxx" in the message template is replaced by "DMAC" before the label is measured.
        lblTransHotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
        lblTransHotTrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblTransHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        lblTransHotTrack.setLayoutData(gdLblTransHotTrack);
        // Calculate width of label
        gdLblTransHotTrack.widthHint = lblTransHotTrack.computeSize(-1, -1).x;

        lblRecvDataHandling = new Label(grpDataHandlingSetting, SWT.NONE);
        GridData gdlblRecvDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRecvDataHandling.widthHint = firstColumWidth;
        lblRecvDataHandling.setLayoutData(gdlblRecvDataHandling);
        lblRecvDataHandling.setText(Messages.SCI_RECVHANDLE);

        cmbRecvHandle = new Combo(grpDataHandlingSetting, SWT.READ_ONLY);
        GridData gdcmbRecvDataHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbRecvDataHandle.widthHint = comboItemWidth + 100;
        cmbRecvHandle.setLayoutData(gdcmbRecvDataHandle);
        cmbRecvHandle.setItems(new String[] {Messages.SCI_ISR, Messages.SCI_DMAC, Messages.SCI_DTC});
        cmbRecvHandle.select(0);

        lblRecvHotTrack = new Label(grpDataHandlingSetting, SWT.NONE);
        // Same template and the same replacement as the transmit hint, for the receive row.
        lblRecvHotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
        lblRecvHotTrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblRecvHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        lblRecvHotTrack.setLayoutData(gdLblRecvHotTrack);
        // Calculate width of label
        gdLblRecvHotTrack.widthHint = lblRecvHotTrack.computeSize(-1, -1).x;

        //*****************************************end group

        grpInterruptSetting = new Group(this, SWT.NONE);
        // Two cells per row: TXI, RXI and the shared priority, each as a label followed by a
        // read-only combo of levels 0 to 15.
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpInterruptSetting.setText(Messages.SCI_INTSETTING);

        lblTXIPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblTXIPriority = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTXIPriority.widthHint = firstColumWidth;
        lblTXIPriority.setLayoutData(gdlblTXIPriority);
        // This message text holds a "#x" placeholder that initializeUI replaces with the channel
        // name.
        lblTXIPriority.setText(Messages.SCI_TXIPRIORITY);

        cmbTXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbTXIPriority.setItems(new String[] {Messages.SCI_LEVEL0, Messages.SCI_LEVEL1, Messages.SCI_LEVEL2,
                Messages.SCI_LEVEL3, Messages.SCI_LEVEL4, Messages.SCI_LEVEL5, Messages.SCI_LEVEL6,
                Messages.SCI_LEVEL7, Messages.SCI_LEVEL8, Messages.SCI_LEVEL9, Messages.SCI_LEVEL10,
                Messages.SCI_LEVEL11, Messages.SCI_LEVEL12, Messages.SCI_LEVEL13, Messages.SCI_LEVEL14,
                Messages.SCI_LEVEL15});

        GridData gdcmbTXIPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbTXIPriority.widthHint = comboItemWidth;
        cmbTXIPriority.setLayoutData(gdcmbTXIPriority);
        // There are 16 items, so index 15 is the last one, level 15, which is the default for all
        // three priority combos.
        cmbTXIPriority.select(15);

        lblRXIPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblRXIPriority.widthHint = firstColumWidth;
        lblRXIPriority.setLayoutData(gdlblRXIPriority);
        lblRXIPriority.setText(Messages.SCI_RXIPRIORITY);

        cmbRXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbRXIPriority.setItems(new String[] {Messages.SCI_LEVEL0, Messages.SCI_LEVEL1, Messages.SCI_LEVEL2,
                Messages.SCI_LEVEL3, Messages.SCI_LEVEL4, Messages.SCI_LEVEL5, Messages.SCI_LEVEL6,
                Messages.SCI_LEVEL7, Messages.SCI_LEVEL8, Messages.SCI_LEVEL9, Messages.SCI_LEVEL10,
                Messages.SCI_LEVEL11, Messages.SCI_LEVEL12, Messages.SCI_LEVEL13, Messages.SCI_LEVEL14,
                Messages.SCI_LEVEL15});

        GridData gdcmbRXIPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbRXIPriority.widthHint = comboItemWidth;
        cmbRXIPriority.setLayoutData(gdcmbRXIPriority);
        cmbRXIPriority.select(15);

        lblTeixErixPriority = new Label(grpInterruptSetting, SWT.NONE);
        // Unlike TXI and RXI, this label gets no layout data, so its width follows its text and
        // not firstColumWidth.
        lblTeixErixPriority.setText(Messages.SCIF_AL0PRIORITY);

        cmbERIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        cmbERIPriority.setItems(new String[] {Messages.SCI_LEVEL0, Messages.SCI_LEVEL1, Messages.SCI_LEVEL2,
                Messages.SCI_LEVEL3, Messages.SCI_LEVEL4, Messages.SCI_LEVEL5, Messages.SCI_LEVEL6,
                Messages.SCI_LEVEL7, Messages.SCI_LEVEL8, Messages.SCI_LEVEL9, Messages.SCI_LEVEL10,
                Messages.SCI_LEVEL11, Messages.SCI_LEVEL12, Messages.SCI_LEVEL13, Messages.SCI_LEVEL14,
                Messages.SCI_LEVEL15});

        GridData gdcmbERIPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbERIPriority.widthHint = comboItemWidth;
        cmbERIPriority.setLayoutData(gdcmbERIPriority);
        cmbERIPriority.select(15);

        //*****************************************end group

        grpCallbackFunctionSetting = new Group(this, SWT.NONE);
        // Three cells, so the three callback check boxes sit side by side in one row. The first
        // two get the first-column width.
        grpCallbackFunctionSetting.setLayout(new GridLayout(3, false));
        grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpCallbackFunctionSetting.setText(Messages.SCI_CALLBACK);

        btnTransEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
        GridData gdbtnTransEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTransEnd.widthHint = firstColumWidth;
        btnTransEnd.setLayoutData(gdbtnTransEnd);
        btnTransEnd.setText(Messages.SCI_TRANSEND);

        btnRecvEnd = new Button(grpCallbackFunctionSetting, SWT.CHECK);
        GridData gdbtnRecvEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnRecvEnd.widthHint = firstColumWidth;
        btnRecvEnd.setLayoutData(gdbtnRecvEnd);
        btnRecvEnd.setText(Messages.SCI_RECVEND);

        btnRecvError = new Button(grpCallbackFunctionSetting, SWT.CHECK);
        btnRecvError.setText(Messages.SCI_RECVERR);

        //*****************************************end group

        setFocus();
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
     */
    protected void initializeOption() {
        // Listeners are attached before the replay, so the SCIFSyncListeners instance exists when
        // initUIFromOptionSetting calls its getters.
        addOptionListeners();
        initUIFromOptionSetting();
    }

    /**
     * Calling this again without removeOptionListeners replaces scifSyncListeners, and removal
     * then targets only the newer listener objects.
     */
    protected void addOptionListeners() {
        scifSyncListeners = new SCIFSyncListeners(this);

        // The option source comes from the allocatable this composite edits. Every socket and
        // option below is looked up by name from it.
        IAllocatableOptionSource options =
                this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.messageService =
                Activator.getInstance().getService(IMessageService.class);

        // input sockets
        inputSocketClockA = options.getInputSocket("CountingClockA");
        inputSocketClockA.addInputListener(scifSyncListeners.getInputSocketClockAInputListener());
        inputSocketClockA.addValueListener(scifSyncListeners.getInputSocketClockAValueListener());

        inputSocketIClock = options.getInputSocket("CountingIClock");
        inputSocketIClock.addInputListener(scifSyncListeners.getInputSocketIClockInputListener());
        inputSocketIClock.addValueListener(scifSyncListeners.getInputSocketIClockValueListener());

        // Transfer direction selection
        optTransDir = options.getOption("TransDir");
        optTransDir.addSelectionListener(scifSyncListeners.getOptTransDirectionListener());

        // Transfer clock selection
        optTransClock = options.getOption("TransClock");
        optTransClock.addSelectionListener(scifSyncListeners.getOptTransClockListener());

        // Bitrate
        optBitrate = options.getOption("Bitrate");
        optBitrate.addSelectionListener(scifSyncListeners.getOptBitrateListener());
        // getItem returns the general item type. The cast to IDynamicItem is needed to register an
        // input listener, and it throws ClassCastException if the FreeValue item has another type.
        itemBitrate = (IDynamicItem) optBitrate.getItem("FreeValue");
        itemBitrate.addInputListener(scifSyncListeners.getBitrateItemInputListener());

        // Duty correction
        optDuty = options.getOption("DutyCorrection");
        optDuty.addSelectionListener(scifSyncListeners.getOptDutyCorrectionListener());

        // Transmit FIFO data trigger
        optTransFIFOData = options.getOption("TransFIFONum");
        optTransFIFOData.addSelectionListener(scifSyncListeners.getOptTransFIFODataListener());

        // Recieve FIFO data trigger
        optRecvFIFOData = options.getOption("RecvFIFONum");
        optRecvFIFOData.addSelectionListener(scifSyncListeners.getOptRecvFIFODataListener());

        // Loopback test
        optLoopTest = options.getOption("Loopback");
        optLoopTest.addSelectionListener(scifSyncListeners.getOptLoopTestListener());

        // Transfer data handling
        optTransHandle = options.getOption("TransDataHandle");
        // Data handling, TXI and RXI priority, and the three callbacks are checked for null.
        // TransDir, TransClock, Bitrate, DutyCorrection, the two FIFO options, Loopback and
        // IntERIPriority are not, so a missing one throws NullPointerException here.
        if (null != optTransHandle)
            optTransHandle.addSelectionListener(scifSyncListeners.getOptTransHandleListener());

        // Receive data handling
        optRecvHandle = options.getOption("RecvDataHandle");
        if (null != optRecvHandle)
            optRecvHandle.addSelectionListener(scifSyncListeners.getOptRecvHandleListener());

        // TXI priority
        optTXIPriority = options.getOption("IntTXIPriority");
        if (null != optTXIPriority)
            optTXIPriority.addSelectionListener(scifSyncListeners.getOptTXIPriorityListener());

        // RXI priority
        optRXIPriority = options.getOption("IntRXIPriority");
        if (null != optRXIPriority)
            optRXIPriority.addSelectionListener(scifSyncListeners.getOptRXIPriorityListener());

        // AL0 priority
        optAL0Priority = options.getOption("IntERIPriority");
        // IntERIPriority feeds the field named AL0 priority and the combo cmbERIPriority, which
        // carries the SCIF_AL0PRIORITY label.
        optAL0Priority.addSelectionListener(scifSyncListeners.getOptAL0PriorityListener());

        // Enable callback
        optTransEnd = options.getOption("TransEnd");
        if (null != optTransEnd)
            optTransEnd.addSelectionListener(scifSyncListeners.getOptTransEndListener());

        optRecvEnd = options.getOption("RecvEnd");
        if (null != optRecvEnd)
            optRecvEnd.addSelectionListener(scifSyncListeners.getOptRecvEndListener());

        optRecvErr = options.getOption("RecvError");
        if (null != optRecvErr)
            optRecvErr.addSelectionListener(scifSyncListeners.getOptRecvErrListener());
    }

    /**
     * Copies the model into the widgets by calling each option listener directly with a null
     * event. Every handler must therefore read the current value from its option and not from the
     * event argument.
     */
    protected void initUIFromOptionSetting() {
        // The two clock sockets are replayed first, ahead of the transfer-clock and bitrate
        // options, and the callbacks come last.
        scifSyncListeners.getInputSocketClockAValueListener().valueChanged(null);
        scifSyncListeners.getInputSocketIClockValueListener().valueChanged(null);
        scifSyncListeners.getOptTransDirectionListener().selectionChanged(null);
        scifSyncListeners.getOptTransClockListener().selectionChanged(null);
        scifSyncListeners.getOptBitrateListener().selectionChanged(null);
        scifSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
        scifSyncListeners.getOptTransFIFODataListener().selectionChanged(null);
        scifSyncListeners.getOptRecvFIFODataListener().selectionChanged(null);
        scifSyncListeners.getOptLoopTestListener().selectionChanged(null);
        // This replay runs even when optTransHandle was null in addOptionListeners, so the handler
        // itself must cope with a missing option. The same holds for the later optional entries.
        scifSyncListeners.getOptTransHandleListener().selectionChanged(null);

        scifSyncListeners.getOptRecvHandleListener().selectionChanged(null);
        scifSyncListeners.getOptTXIPriorityListener().selectionChanged(null);
        scifSyncListeners.getOptRXIPriorityListener().selectionChanged(null);
        scifSyncListeners.getOptAL0PriorityListener().selectionChanged(null);

        scifSyncListeners.getOptTransEndListener().selectionChanged(null);
        scifSyncListeners.getOptRecvEndListener().selectionChanged(null);
        scifSyncListeners.getOptRecvErrListener().selectionChanged(null);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
     */
    protected void deinitializeOption() {
        removeOptionListeners();
    }

    /**
     * Mirrors addOptionListeners, with the same null checks and the same getters, so that each
     * remove call receives the object that was added.
     */
    protected void removeOptionListeners() {
        inputSocketClockA.removeInputListener(scifSyncListeners.getInputSocketClockAInputListener());
        inputSocketClockA.removeValueListener(scifSyncListeners.getInputSocketClockAValueListener());

        inputSocketIClock.removeInputListener(scifSyncListeners.getInputSocketIClockInputListener());
        inputSocketIClock.removeValueListener(scifSyncListeners.getInputSocketIClockValueListener());

        optTransDir.removeSelectionListener(scifSyncListeners.getOptTransDirectionListener());

        optTransClock.removeSelectionListener(scifSyncListeners.getOptTransClockListener());

        optBitrate.removeSelectionListener(scifSyncListeners.getOptBitrateListener());
        // The FreeValue input listener is removed along with the Bitrate selection listener.
        itemBitrate.removeInputListener(scifSyncListeners.getBitrateItemInputListener());

        optDuty.removeSelectionListener(scifSyncListeners.getOptDutyCorrectionListener());

        optTransFIFOData.removeSelectionListener(scifSyncListeners.getOptTransFIFODataListener());

        optRecvFIFOData.removeSelectionListener(scifSyncListeners.getOptRecvFIFODataListener());

        optLoopTest.removeSelectionListener(scifSyncListeners.getOptLoopTestListener());

        if (null != optTransHandle)
            optTransHandle.removeSelectionListener(scifSyncListeners.getOptTransHandleListener());

        if (null != optRecvHandle)
            optRecvHandle.removeSelectionListener(scifSyncListeners.getOptRecvHandleListener());
        if (null != optTXIPriority)
            optTXIPriority.removeSelectionListener(scifSyncListeners.getOptTXIPriorityListener());
        if (null != optRXIPriority)
            optRXIPriority.removeSelectionListener(scifSyncListeners.getOptRXIPriorityListener());
        // IntERIPriority is removed without a null check, just as it was added without one.
        optAL0Priority.removeSelectionListener(scifSyncListeners.getOptAL0PriorityListener());
        if (null != optTransEnd)
            optTransEnd.removeSelectionListener(scifSyncListeners.getOptTransEndListener());
        if (null != optRecvEnd)
            optRecvEnd.removeSelectionListener(scifSyncListeners.getOptRecvEndListener());
        if (null != optRecvErr)
            optRecvErr.removeSelectionListener(scifSyncListeners.getOptRecvErrListener());
    }

    protected void initializeUI() {
        // The level-0 channel gets an "F" prefix, so a channel "1" becomes "F1" and a label such
        // as "TXI#x priority" reads "TXIF1 priority".
        String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
        channelNo = "F".concat(channelNo);
        
        // TXI and RXI are skipped if their labels are already disposed. A second call finds no
        // "#x" left and leaves the text unchanged.
        if (!lblTXIPriority.isDisposed()) {
            String strName = lblTXIPriority.getText();
            strName = strName.replace("#x", channelNo);
            lblTXIPriority.setText(strName);
        }
        
        if (!lblRXIPriority.isDisposed()) {
            String strName = lblRXIPriority.getText();
            strName = strName.replace("#x", channelNo);
            lblRXIPriority.setText(strName);
        }

        // This label has no isDisposed check, so it must still exist when initializeUI runs.
        String strName = lblTeixErixPriority.getText();
        strName = strName.replace("#x", channelNo);
        lblTeixErixPriority.setText(strName);

        // Uses scifSyncListeners, which only addOptionListeners creates, so initializeOption must
        // have run before this call.
        addUIControlListeners();
    }

    protected void addUIControlListeners() {
        btnLsbfirst.addSelectionListener(scifSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.addSelectionListener(scifSyncListeners.getBtnMSBFirstListener());

        cmbClock.addSelectionListener(scifSyncListeners.getCmbTransClockListener());
        // The bitrate combo gets three listeners: selection for a preset, modify for typed text,
        // and a mouse listener for double clicks.
        cmbBitrate.addSelectionListener(scifSyncListeners.getCmbBitrateListener());
        cmbBitrate.addModifyListener(scifSyncListeners.getCmbBitrateModifyListener());
        cmbBitrate.addMouseListener(scifSyncListeners.getCmbBitrateDoubleClickListener());
        btnMdlDuty.addSelectionListener(scifSyncListeners.getBtnDutyCorrectionListener());

        cmbTransFIFOData.addSelectionListener(scifSyncListeners.getCmbTransFIFODataListener());
        cmbRecvFIFOData.addSelectionListener(scifSyncListeners.getCmbRecvFIFODataListener());
        cmbLoopTest.addSelectionListener(scifSyncListeners.getCmbLoopTestListener());

        cmbTransHandle.addSelectionListener(scifSyncListeners.getCmbTransHandleListener());
        cmbRecvHandle.addSelectionListener(scifSyncListeners.getCmbRecvHandleListener());

        cmbTXIPriority.addSelectionListener(scifSyncListeners.getCmbTXIPriorityListener());
        cmbRXIPriority.addSelectionListener(scifSyncListeners.getCmbRXIPriorityListener());
        // The ERI combo is paired with the AL0 listener, matching how optAL0Priority is bound to
        // IntERIPriority.
        cmbERIPriority.addSelectionListener(scifSyncListeners.getCmbAL0PriorityListener());

        btnTransEnd.addSelectionListener(scifSyncListeners.getBtnTransEndListener());
        btnRecvEnd.addSelectionListener(scifSyncListeners.getBtnRecvEndListener());
        btnRecvError.addSelectionListener(scifSyncListeners.getBtnRecvErrListener());
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    protected void deinitializeUI() {
        // Removes exactly the listeners added by addUIControlListeners and leaves the option-side
        // listeners to deinitializeOption.
        removeUIControlListeners();
    }

    /**
     * Each line mirrors a line in addUIControlListeners. A listener added there without a matching
     * removal here would keep firing on these widgets.
     */
    protected void removeUIControlListeners() {
        btnLsbfirst.removeSelectionListener(scifSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.removeSelectionListener(scifSyncListeners.getBtnMSBFirstListener());

        cmbClock.removeSelectionListener(scifSyncListeners.getCmbTransClockListener());
        cmbBitrate.removeSelectionListener(scifSyncListeners.getCmbBitrateListener());
        cmbBitrate.removeModifyListener(scifSyncListeners.getCmbBitrateModifyListener());
        // The mouse listener is removed together with the selection and modify listeners, so no
        // bitrate listener stays on the combo.
        cmbBitrate.removeMouseListener(scifSyncListeners.getCmbBitrateDoubleClickListener());
        btnMdlDuty.removeSelectionListener(scifSyncListeners.getBtnDutyCorrectionListener());

        cmbTransFIFOData.removeSelectionListener(scifSyncListeners.getCmbTransFIFODataListener());
        cmbRecvFIFOData.removeSelectionListener(scifSyncListeners.getCmbRecvFIFODataListener());
        cmbLoopTest.removeSelectionListener(scifSyncListeners.getCmbLoopTestListener());

        cmbTransHandle.removeSelectionListener(scifSyncListeners.getCmbTransHandleListener());
        cmbRecvHandle.removeSelectionListener(scifSyncListeners.getCmbRecvHandleListener());

        cmbTXIPriority.removeSelectionListener(scifSyncListeners.getCmbTXIPriorityListener());
        cmbRXIPriority.removeSelectionListener(scifSyncListeners.getCmbRXIPriorityListener());
        cmbERIPriority.removeSelectionListener(scifSyncListeners.getCmbAL0PriorityListener());

        btnTransEnd.removeSelectionListener(scifSyncListeners.getBtnTransEndListener());
        btnRecvEnd.removeSelectionListener(scifSyncListeners.getBtnRecvEndListener());
        btnRecvError.removeSelectionListener(scifSyncListeners.getBtnRecvErrListener());
    }
}
