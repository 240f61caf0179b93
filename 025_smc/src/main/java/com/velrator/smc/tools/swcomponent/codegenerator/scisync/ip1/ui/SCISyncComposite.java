/*
 * Builds an SWT settings panel of stacked groups (FIFO mode, data length, transfer direction,
 * clock and bit rate, clock options, hardware flow control, FIFO trigger levels, data handling,
 * interrupt priorities, callbacks) and keeps its widgets in step with the allocatable's option
 * model through one shared SCISyncListeners object. The constructor only creates the widgets, lays
 * them out and picks default selections. initializeOption reads the allocator's display name and
 * the device pin count, attaches listeners to the options and to the clock-B input socket, and
 * then runs each option listener once so the widgets reflect the stored settings. initializeUI
 * writes the channel number into several texts and then attaches listeners to the widgets, which
 * relies on the listener object that initializeOption creates. The two deinitialize methods detach
 * the same listeners, using the same null checks as when they were attached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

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
 * SCISyncListeners is used here without an import, so it sits in this package, and protected
 * members are open to it as well as to subclasses. Widgets and options that other code must reach
 * are also handed out through the getters near the end.
 */
public class SCISyncComposite extends AbstractComposite
{
	/**
	 * This group and the other two private groups are only set up in the constructor. Nothing
	 * outside this class can reach them.
	 */
	private Group		grpDataLengthSetting;
	protected 	Group		grpTransDirSetting;
	protected 	Group		grpTransRateSetting;
	private 	Group		grpClockSetting;
	protected 	Group		grpInterruptSetting;
	private 	Group		grpCallbackFuncSetting;
	protected 	Group		grpHWFlowCtrlSetting;
	protected 	Group		grpFifoModeSetting;
	protected 	Group		grpFifoDataSetting;
	
	protected 	Button    	btnLsbfirst;			//LSB-First radio button
	protected 	Button      btnMsbfirst;			//MSB-First radio button
	protected 	Button      btnMdlDuty;				//Clock duty correction check box
	protected 	Button      btnClockPolarity;		//Clock polarity
	/**
	 * These are three radio buttons in the flow-control group, and each has a text-less label
	 * beside it in the second column. Their texts receive the channel number in initializeUI, and
	 * their listeners are attached only when the FlowControl option exists.
	 */
	protected 	Button      btnHWNone;
	protected 	Button      btnHWCts;
	protected 	Button      btnHWRtsx;
	/**
	 * These are the FIFO and non-FIFO mode radio buttons. This class attaches no listeners to
	 * them; other code reaches them through getBtnFIFOMode and getBtnNonFIFOMode.
	 */
	protected 	Button      btnNonfifoMode;
	protected 	Button      btnFifoMode;
	protected 	Button		btnERIInterrupt;		//ERI interrupt
	protected 	Button		btnTransEnd;			//Transmit end
	protected 	Button		btnRecvEnd;				//Receive end
	protected 	Button		btnRecvError;			//Receive error
	
	protected 	Combo       cmbClock;				//Combo box to select clock for transmission/reception
	protected 	Combo       cmbBitrate;				//Combo box to select Bitrate
	protected 	Combo       cmbClockDelay;			//Combo box to set clock delay
	protected 	Combo       cmbRTSTriggerNo;		//Combo box for RTSX trigger number
	protected 	Combo       cmbTransFIFOData;		//Combo box for Transmit FIFO Data
	protected 	Combo       cmbRecvFIFOData;		//Combo box for Receive FIFO Data
	/**
	 * The data-handling combos offer the same three entries in the same order, so a selection
	 * index means the same choice on both.
	 */
	protected 	Combo       cmbTransHandle;
	protected 	Combo       cmbRecvHandle;
	/**
	 * Each priority combo lists sixteen levels starting at level 0, so the selection index equals
	 * the level number.
	 */
	protected 	Combo       cmbTXIPriority;
	protected 	Combo       cmbRXIPriority;
	protected 	Combo       cmbERIPriority;
	protected 	Combo		cmbDmacTransCfg;
	protected 	Combo		cmbDmacRecvCfg;
	
	protected 	Label       lblBitRate;				//Label Bitrate
	protected 	Label       lblbps;					//bps scale
	protected 	Label       lblActualValue;			//Transmission/reception rate Actual value
	/**
	 * These labels are created with no text in the shown code. They keep the second grid column
	 * filled beside their buttons so the rows stay aligned.
	 */
	protected 	Label       lblHWNone;
	protected 	Label       lblHWCts;
	protected 	Label       lblHWRtsx;
	protected 	Label       lblRtsxOutputActive;
	protected 	Label       lblTransFIFOData;
	protected 	Label       lblTXIPriority;
	protected 	Label       lblRXIPriority;
	protected 	Label       lblRecvFIFOData;
	protected 	Label       lblTransDataHandling;
	protected 	Label       lblRecvDataHandling;
	protected 	Label       lblTeixErixPriority;
	protected 	Label		lblERIInterrupt;		//Label ERI interrupt
	protected 	Label		lblDmacTransCfg;		//Label DMAC transmit HOT Track
	protected 	Label		lblDmacRecvCfg;			//Label DMAC receive HOT Track
	/**
	 * This link-coloured label follows each data-handling combo as the third column of its row.
	 */
	protected 	Label 		lblTransHotTrack;
	protected 	Label 		lblRecvHotTrack;
	
	protected IInputSocket 	inputSocketClockA; 	//Socket
	/**
	 * This is fetched by the key "CountingClockB" in addOptionListeners and is used without a null
	 * check, so the option source must provide that socket.
	 */
	protected IInputSocket 	inputSocketClockB; 	//Socket

	//Option information
	protected IOption optTransDir;
	/**
	 * These options are filled by key in addOptionListeners. The options accessed there without a
	 * null check must exist for every device; the null-checked ones may be absent.
	 */
	protected IOption optTransClock;
	protected IOption optBitrate;
	protected IOption optDuty;
	protected IOption optClockDelay;
	protected IOption optPolarity;
	protected IOption optHWFlow;
	protected IOption optTransHandle;
	/**
	 * This is looked up beside the transmit-handling option, but this class attaches no listener
	 * to it; the same holds for optRecvConfig.
	 */
	protected IOption optTransConfig;
	protected IOption optRecvHandle;
	protected IOption optRecvConfig;
	protected IOption optTXIPriority;
	protected IOption optRXIPriority;
	protected IOption optERIEnable;
	protected IOption optAL0Priority;
	protected IOption optTransEnd;
	protected IOption optRecvEnd;
	protected IOption optRecvErr;
	/**
	 * This and the next three options are not looked up anywhere in this class. Their getters
	 * return whatever a subclass stores in them, and null otherwise.
	 */
	protected IOption optFIFOMode;
	protected IOption optTransFIFOData;
	protected IOption optRecvFIFOData;
	protected IOption optRSTTriggerNo;
	
	/**
	 * This is the "FreeValue" item of the Bitrate option, cast to IDynamicItem. An input listener
	 * is attached to it in addition to the option's own selection listener.
	 */
	protected IDynamicItem itemBitrate;

	/**
	 * This value is written and read only through setPCLKAValue and getPCLKAValue in this class.
	 */
	protected double pclkAValue;
	protected double pclkBValue;
	/**
	 * These bounds are plain values set from outside through the setters. This class does not
	 * check them against each other or against the combo text.
	 */
	protected double bitrateMin;
	protected double bitrateMax;
	
	/**
	 * This is the error marker beside the editable bit-rate combo. The constructor creates it
	 * hidden, and getBitrateErr hands it to code that decides when to show it.
	 */
	protected MyControlDecoration bitRateErr;
	protected MyControlDecoration dmacTransCfgErr;
	protected MyControlDecoration dmacRecvCfgErr;

	/**
	 * This is looked up in addOptionListeners, so it stays null until initializeOption has run.
	 */
	protected IMessageService messageService;
	
	/**
	 * This is created in addOptionListeners and supplies every listener attached to both the
	 * options and the widgets. Detaching only works if each of its getters returns the same object
	 * on every call.
	 */
	protected SCISyncListeners sciSyncListeners;

	/**
	 * This is set in initializeOption from the allocator's display text. Nothing in this class
	 * reads it afterwards.
	 */
	protected String resource;
	/**
	 * This is filled by getDevicePinCount during initializeOption.
	 */
	protected int pinCount;

	/**
	 * These defaults are replaced in the constructor by measured text widths. firstColumWidth is
	 * the width hint of first-column controls across groups, so their second columns line up.
	 */
	protected int firstColumWidth = 250;		
	protected int comboItemWidth = 120;
	
	/**
	 * These texts are measured to size the first column and the combos. They are the
	 * duty-correction check box text and the first clock-delay entry.
	 */
	private String firstColumStr = Messages.SCI_DUTY;
	private String comboItemStr  = Messages.SCI_CLKNOTDELAY;
	
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public SCISyncComposite(Composite parent, int style) {
		super(parent, style);
		// A single-column grid stacks each group under the previous one, in creation order.
		setLayout(new GridLayout(1, false));
		
		// The GC measures text in the parent's font. It is disposed straight away because an SWT
		// GC holds a native resource until disposed.
		GC gc = new GC(parent);
		// For example, a 170-pixel duty text gives 170 + 80 = 250 for the first column, and a
		// 100-pixel delay text gives 100 + 20 = 120 for combos, matching the field defaults.
		firstColumWidth = gc.textExtent(firstColumStr).x + 80;//width fit to the message
		comboItemWidth = gc.textExtent(comboItemStr).x + 20; //width fit to the message
		gc.dispose();
		
		grpFifoModeSetting = new Group(this, SWT.NONE);
		// Two columns put the radio buttons side by side. The first button carries the shared
		// first-column width, so the second lines up with the second column of later groups.
		grpFifoModeSetting.setLayout(new GridLayout(2, false));
		grpFifoModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpFifoModeSetting.setText(Messages.SCI_MODESETTING);
		
		// The constructor selects neither mode button. Radio buttons in the same SWT parent
		// exclude each other when the user picks one.
		btnNonfifoMode = new Button(grpFifoModeSetting, SWT.RADIO);
		GridData gdbtnNonfifoMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNonfifoMode.widthHint = firstColumWidth;
		btnNonfifoMode.setLayoutData(gdbtnNonfifoMode);
		btnNonfifoMode.setText(Messages.SCI_NONFIFOMODE);
		
		btnFifoMode = new Button(grpFifoModeSetting, SWT.RADIO);
		btnFifoMode.setText(Messages.SCI_FIFOMODE);
		
		// This group holds only a fixed 8-bit text label, with no control to change it.
		grpDataLengthSetting = new Group(this, SWT.NONE);
		grpDataLengthSetting.setText(Messages.SCI_DATALENGTH);
		grpDataLengthSetting.setLayout(new GridLayout(1, false));
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblBits = new Label(grpDataLengthSetting, SWT.NONE);
		lblBits.setText(Messages.SCI_8BITS);
		
		grpTransDirSetting = new Group(this, SWT.NONE);
		grpTransDirSetting.setLayout(new GridLayout(2, false));
		grpTransDirSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransDirSetting.setText(Messages.SCI_TRANSDIR);
		
	    // LSB and MSB share this group as parent, so SWT treats them as one radio set. Neither one
	    // is selected here.
	    btnLsbfirst = new Button(grpTransDirSetting, SWT.RADIO);
		GridData gdbtnLsbfirst = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsbfirst.widthHint = firstColumWidth;
	    btnLsbfirst.setLayoutData(gdbtnLsbfirst);
	    btnLsbfirst.setText(Messages.SCI_LSB);
	    
	    btnMsbfirst = new Button(grpTransDirSetting, SWT.RADIO);
	    btnMsbfirst.setText(Messages.SCI_MSB);
	
		grpTransRateSetting = new Group(this, SWT.NONE);
		// Four columns give three rows. Row one holds the clock label, the clock combo and two
		// fillers. Row two holds the bit-rate label, the bit-rate combo, the bps label and the
		// actual-value label. The duty check box starts row three.
		grpTransRateSetting.setLayout(new GridLayout(4, false));
		grpTransRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransRateSetting.setText(Messages.SCI_RATESETTING);
		
		Label lblTransClock = new Label(grpTransRateSetting, SWT.NONE);
		GridData gdlblTransClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransClock.widthHint = firstColumWidth;
		lblTransClock.setLayoutData(gdlblTransClock);
		lblTransClock.setText(Messages.SCI_TRANSCLK);
		
		cmbClock = new Combo(grpTransRateSetting, SWT.READ_ONLY);
		cmbClock.setItems(new String[] {Messages.SCI_INTERNALCLK, Messages.SCI_EXTERNALCLK});
		GridData gdcmbClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClock.widthHint = comboItemWidth;
		cmbClock.setLayoutData(gdcmbClock);
		// Index 0 is the first of the two read-only clock entries.
		cmbClock.select(0);
		
		// These two empty labels fill the last cells of row one so the bit-rate label starts a new
		// row. Removing them would shift every later control in this group.
		new Label(grpTransRateSetting, SWT.NONE);
		new Label(grpTransRateSetting, SWT.NONE);
		
		lblBitRate = new Label(grpTransRateSetting, SWT.NONE);
		lblBitRate.setText(Messages.SCI_BITRATE);
		
		// SWT.NONE instead of READ_ONLY makes this combo editable, so any typed rate can stand
		// beside the nine presets. That is why modify and mouse listeners are attached to it
		// later, together with the error marker.
		cmbBitrate = new Combo(grpTransRateSetting, SWT.NONE);
		cmbBitrate.setItems(new String[] {
			"5000", "10000", "25000", "50000", "100000", "250000", "500000", "750000", "1500000"});
		GridData gdcmbBitrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbBitrate.widthHint = comboItemWidth;
		cmbBitrate.setLayoutData(gdcmbBitrate);
		// Index 0 shows "5000", the first preset.
		cmbBitrate.select(0);
			
		// The marker is anchored at the right centre of the combo and drawn on the rate group. It
		// starts hidden, so no error shows before any value is checked.
		bitRateErr = new MyControlDecoration(cmbBitrate, SWT.RIGHT | SWT.CENTER, grpTransRateSetting);
		bitRateErr.hide();
		bitRateErr.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode",
				"resource/icons/icon_error.png"));

		
		lblbps = new Label(grpTransRateSetting, SWT.NONE);
		GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 15-pixel indent leaves room after the combo, on the side where the error marker is
		// placed.
		gdlblbps.horizontalIndent = 15;
		lblbps.setLayoutData(gdlblbps);
		lblbps.setText("(bps)");
		
		// The actual-value label fills and grabs the rest of row two. It is link coloured and
		// starts with the SCI_ACTUALVAL text until other code replaces it.
		lblActualValue = new Label(grpTransRateSetting, SWT.NONE);
		lblActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	    lblActualValue.setText(Messages.SCI_ACTUALVAL);
	    
		btnMdlDuty = new Button(grpTransRateSetting, SWT.CHECK);
		btnMdlDuty.setText(Messages.SCI_DUTY);
	    
		grpClockSetting = new Group(this, SWT.NONE);
		// Two columns hold a right-aligned delay label with its combo, then the polarity check box
		// with an empty filler label.
		grpClockSetting.setLayout(new GridLayout(2, false));
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpClockSetting.setText(Messages.SCI_CLKSETTING);
		
		Label lblClockDelay = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClockDelay = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblClockDelay.widthHint = firstColumWidth;
		lblClockDelay.setLayoutData(gdlblClockDelay);
		lblClockDelay.setText(Messages.SCI_CLKDELAYSETTING);
		
		cmbClockDelay = new Combo(grpClockSetting, SWT.READ_ONLY);
		cmbClockDelay.setItems(new String[] {Messages.SCI_CLKNOTDELAY, Messages.SCI_CLKDELAY});
		GridData gdcmbClockDelay = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbClockDelay.widthHint = comboItemWidth;
		cmbClockDelay.setLayoutData(gdcmbClockDelay);
		// Index 0 is the first delay entry, the same text measured for comboItemWidth.
		cmbClockDelay.select(0);
		
		btnClockPolarity = new Button(grpClockSetting, SWT.CHECK);
		btnClockPolarity.setText(Messages.SCI_POLARITY);
		
		// This filler completes the polarity row.
		new Label(grpClockSetting, SWT.NONE);
		
		grpHWFlowCtrlSetting = new Group(this, SWT.NONE);
		// The buttons and labels alternate, so each radio button gets its own row with a label in
		// the second column. The trigger-number label and combo form the last row.
		grpHWFlowCtrlSetting.setLayout(new GridLayout(2, false));
		grpHWFlowCtrlSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpHWFlowCtrlSetting.setText(Messages.SCI_HWFLOW);
		
		btnHWNone = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		btnHWNone.setText(Messages.SCI_NONE);
		
		lblHWNone = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		
		btnHWCts = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		// initializeUI replaces only "#x" with the channel number, so channel "1" turns "CTS#x#"
		// into "CTS1#", and the last "#" stays.
		btnHWCts.setText("CTS#x#");
		
		lblHWCts = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		
		btnHWRtsx = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		btnHWRtsx.setText("RTS#x#");
		
		lblHWRtsx = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		
		lblRtsxOutputActive = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		GridData gdlblRtsxOutputActive = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblRtsxOutputActive.widthHint = firstColumWidth;
		lblRtsxOutputActive.setLayoutData(gdlblRtsxOutputActive);
		// The text of this label also has "#x" replaced by the channel number in initializeUI.
		lblRtsxOutputActive.setText(Messages.SCI_RSTTRIGNUM);
		
		cmbRTSTriggerNo = new Combo(grpHWFlowCtrlSetting, SWT.READ_ONLY);
		cmbRTSTriggerNo.setItems(new String[] {"1","2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"});
		GridData gdcmbRTSTriggerNo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbRTSTriggerNo.widthHint = comboItemWidth;
		cmbRTSTriggerNo.setLayoutData(gdcmbRTSTriggerNo);
		// The items run from 1 to 15, so index 14 shows "15", the last entry.
		cmbRTSTriggerNo.select(14);
		
		grpFifoDataSetting = new Group(this, SWT.NONE);
		grpFifoDataSetting.setLayout(new GridLayout(2, false));
		// Unlike the other groups, this one does not grab extra horizontal space.
		grpFifoDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpFifoDataSetting.setText(Messages.SCI_FIFODATASETTING);
		
		lblTransFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
		GridData gdlblTransFifoData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTransFifoData.widthHint = firstColumWidth;
		lblTransFIFOData.setLayoutData(gdlblTransFifoData);
		lblTransFIFOData.setText(Messages.SCI_TRANSTRIGNUM);
		
		cmbTransFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
		// The items run from 0 to 15, so index equals value, and index 0 shows "0".
		cmbTransFIFOData.setItems(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"});
		GridData gdcmbTransFIFOData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTransFIFOData.widthHint = comboItemWidth;
		cmbTransFIFOData.setLayoutData(gdcmbTransFIFOData);
		cmbTransFIFOData.select(0);
		
		
		lblRecvFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
		GridData gdlblRecvFifoData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblRecvFifoData.widthHint = firstColumWidth;
		lblRecvFIFOData.setLayoutData(gdlblRecvFifoData);
		lblRecvFIFOData.setText(Messages.SCI_RECVTRIGNUM);
		
		cmbRecvFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
		// The items run from 1 to 15, so an index is one below its value. Index 8 therefore shows
		// "9".
		cmbRecvFIFOData.setItems(new String[] {"1","2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"});
		GridData gdcmbRecvFIFOData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbRecvFIFOData.widthHint = comboItemWidth;
		cmbRecvFIFOData.setLayoutData(gdcmbRecvFIFOData);
		cmbRecvFIFOData.select(8);
					
		
		
		// This group is a local variable because nothing after the constructor touches it. Its
		// three columns hold a label, a combo and a link-coloured label on each of two rows.
		Group grpDataHandleSetting = new Group(this, SWT.NONE);
		grpDataHandleSetting.setLayout(new GridLayout(3, false));
		grpDataHandleSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataHandleSetting.setText(Messages.SCI_DATAHANDLE);
		
		lblTransDataHandling = new Label(grpDataHandleSetting, SWT.NONE);
		GridData gdlblTransmitDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitDataHandling.widthHint = firstColumWidth;
		lblTransDataHandling.setLayoutData(gdlblTransmitDataHandling);
		lblTransDataHandling.setText(Messages.SCI_TRANSHANDLE);
		
		cmbTransHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
		cmbTransHandle.setItems(new String[] {Messages.SCI_ISR, Messages.SCI_DMAC, Messages.SCI_DTC});
		GridData gdcmbTransHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// These combos are 100 pixels wider than the others, for example 120 + 100 = 220 with the
		// default width.
		gdcmbTransHandle.widthHint = comboItemWidth + 100;
		cmbTransHandle.setLayoutData(gdcmbTransHandle);
		cmbTransHandle.select(0);
		
		lblTransHotTrack = new Label(grpDataHandleSetting, SWT.NONE);
		// replace puts "DMAC" where the message has its "xxx" marker.
		lblTransHotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
		lblTransHotTrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblTransHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		lblTransHotTrack.setLayoutData(gdLblTransHotTrack);
		// The hint is set after setLayoutData but on the same GridData object, so the next layout
		// still uses it. It fixes the label at the width of its current text.
		gdLblTransHotTrack.widthHint = lblTransHotTrack.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				
		lblRecvDataHandling = new Label(grpDataHandleSetting, SWT.NONE);
		GridData gdlblReceiveDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceiveDataHandling.widthHint = firstColumWidth;
		lblRecvDataHandling.setLayoutData(gdlblReceiveDataHandling);
		lblRecvDataHandling.setText(Messages.SCI_RECVHANDLE);
		
		cmbRecvHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
		cmbRecvHandle.setItems(new String[] {Messages.SCI_ISR, Messages.SCI_DMAC, Messages.SCI_DTC});
		GridData gdcmbRecvHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRecvHandle.widthHint = comboItemWidth + 100;
		cmbRecvHandle.setLayoutData(gdcmbRecvHandle);
		cmbRecvHandle.select(0);		
		
		lblRecvHotTrack = new Label(grpDataHandleSetting, SWT.NONE);
		lblRecvHotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
		lblRecvHotTrack.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblRecvHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		lblRecvHotTrack.setLayoutData(gdLblRecvHotTrack);	
		gdLblRecvHotTrack.widthHint = lblRecvHotTrack.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		
		grpInterruptSetting = new Group(this, SWT.NONE);
		// Two columns give four rows: the TXI label and combo, the RXI label and combo, the ERI
		// check box with a blank label, and the ERI priority label and combo.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.SCI_INTSETTING);
		
		lblTXIPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTXIPriority.widthHint = firstColumWidth;
		lblTXIPriority.setLayoutData(gdlblTXIPriority);
		lblTXIPriority.setText(Messages.SCI_TXIPRIORITY);
		
		cmbTXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbTXIPriority.setItems(new String[] {Messages.SCI_LEVEL0, Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2, Messages.SCI_LEVEL3, Messages.SCI_LEVEL4, Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6, Messages.SCI_LEVEL7, Messages.SCI_LEVEL8, Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10, Messages.SCI_LEVEL11, Messages.SCI_LEVEL12, Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14, Messages.SCI_LEVEL15});
		GridData gdcmbTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTXIPriority.widthHint = comboItemWidth;
		cmbTXIPriority.setLayoutData(gdcmbTXIPriority);
		// Index 15 is the last of the sixteen levels, and the RXI and ERI combos below use the
		// same default.
		cmbTXIPriority.select(15);
		
		lblRXIPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRXIPriority.widthHint = firstColumWidth;
		lblRXIPriority.setLayoutData(gdlblRXIPriority);
		lblRXIPriority.setText(Messages.SCI_RXIPRIORITY);
		
		cmbRXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbRXIPriority.setItems(new String[] {Messages.SCI_LEVEL0, Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2, Messages.SCI_LEVEL3, Messages.SCI_LEVEL4, Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6, Messages.SCI_LEVEL7, Messages.SCI_LEVEL8, Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10, Messages.SCI_LEVEL11, Messages.SCI_LEVEL12, Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14, Messages.SCI_LEVEL15});
		GridData gdcmbRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRXIPriority.widthHint = comboItemWidth;
		cmbRXIPriority.setLayoutData(gdcmbRXIPriority);
		cmbRXIPriority.select(15);
		
		// The text of this check box holds "#x", which initializeUI fills in.
		btnERIInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnERIInterrupt.setText(Messages.SCI_ERIENABLE);
		
		lblERIInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		
		lblTeixErixPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblTeixErixPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTeixErixPriority.widthHint = firstColumWidth;
		lblTeixErixPriority.setLayoutData(gdLblTeixErixPriority);
		lblTeixErixPriority.setText(Messages.SCI_AL0PRIORITY);
		
		
		// This combo is tied to the IntERIPriority option, stored as optAL0Priority, through the
		// AL0 priority listeners.
		cmbERIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbERIPriority.setItems(new String[] {Messages.SCI_LEVEL0, Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2, Messages.SCI_LEVEL3, Messages.SCI_LEVEL4, Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6, Messages.SCI_LEVEL7, Messages.SCI_LEVEL8, Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10, Messages.SCI_LEVEL11, Messages.SCI_LEVEL12, Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14, Messages.SCI_LEVEL15});
		GridData gdcmbERIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbERIPriority.widthHint = comboItemWidth;
		cmbERIPriority.setLayoutData(gdcmbERIPriority);
		cmbERIPriority.select(15);
		
		grpCallbackFuncSetting = new Group(this, SWT.NONE);
		// Three columns place all three callback check boxes on one row. The first two take the
		// first-column width so they line up with the groups above.
		grpCallbackFuncSetting.setLayout(new GridLayout(3, false));
		grpCallbackFuncSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCallbackFuncSetting.setText(Messages.SCI_CALLBACK);
		
		btnTransEnd = new Button(grpCallbackFuncSetting, SWT.CHECK);
		GridData gdbtnTransEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransEnd.widthHint = firstColumWidth;
		btnTransEnd.setLayoutData(gdbtnTransEnd);
		btnTransEnd.setText(Messages.SCI_TRANSEND);
		
		btnRecvEnd = new Button(grpCallbackFuncSetting, SWT.CHECK);
		GridData gdbtnRecvEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnRecvEnd.widthHint = firstColumWidth;
		btnRecvEnd.setLayoutData(gdbtnRecvEnd);
		btnRecvEnd.setText(Messages.SCI_RECVEND);
		
		btnRecvError = new Button(grpCallbackFuncSetting, SWT.CHECK);
		btnRecvError.setText(Messages.SCI_RECVERR);
		
		setFocus();
	}
	
	/**
	 * The steps must run in this order, because the replay in initUIFromOptionSetting uses the
	 * sciSyncListeners object that addOptionListeners creates.
	 */
	protected void initializeOption()
	{
		// There is no null check along this chain, so an allocator must be present when this runs.
		resource = getAllocatable().getAllocator().getDisplay();
		pinCount = getDevicePinCount();
		addOptionListeners();
		
		initUIFromOptionSetting();
	}
	
	protected void addOptionListeners() {
		// A fresh listener object is made on each call. If this ran twice without
		// removeOptionListeners, the first set would stay attached and could no longer be reached
		// through this field.
		sciSyncListeners = new SCISyncListeners(this);
		
		// The adapter is used without a null check, so the allocatable must supply an option
		// source.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		
		// Both an input listener and a value listener are attached to the socket. The value
		// listener is also run once at start-up in initUIFromOptionSetting.
		inputSocketClockB = options.getInputSocket("CountingClockB");
		inputSocketClockB.addInputListener(sciSyncListeners.getInputSocketClockBInputListener());
		inputSocketClockB.addValueListener(sciSyncListeners.getInputSocketClockBValueListener());
		
		optTransDir = options.getOption("TransDir");
		optTransDir.addSelectionListener(sciSyncListeners.getOptTransDirectionListener());
		
		optTransClock = options.getOption("TransClock");
		optTransClock.addSelectionListener(sciSyncListeners.getOptTransClockListener());
		
		optBitrate = options.getOption("Bitrate");
		optBitrate.addSelectionListener(sciSyncListeners.getOptBitrateListener());
		
		// The cast fails with a ClassCastException if the "FreeValue" item is not a dynamic item.
		itemBitrate = (IDynamicItem) optBitrate.getItem("FreeValue");
		itemBitrate.addInputListener(sciSyncListeners.getBitrateItemInputListener());
		
		// A null result means this device has no such option, so no listener is attached.
		// removeOptionListeners repeats the same check.
		optDuty = options.getOption("DutyCorrection");
		if(null != optDuty)
		{
			optDuty.addSelectionListener(sciSyncListeners.getOptDutyCorrectionListener());
		}
		
		optClockDelay = options.getOption("ClockDelay");
		optClockDelay.addSelectionListener(sciSyncListeners.getOptClockDelayListener());
		
		optPolarity = options.getOption("Polarity");
		optPolarity.addSelectionListener(sciSyncListeners.getOptPolarityListener());
		
		optHWFlow = options.getOption("FlowControl");
		if(null != optHWFlow)
		{
			optHWFlow.addSelectionListener(sciSyncListeners.getOptHWFlowCtrlListener());
		}
		
		optTransHandle = options.getOption("TransDataHandle");
		if (null != optTransHandle) {
			optTransHandle.addSelectionListener(sciSyncListeners.getOptTransHandleListener());
		}

		// TransConfig and RecvConfig are only stored here. No listener is attached to either.
		optTransConfig = options.getOption("TransConfig");


		optRecvHandle = options.getOption("RecvDataHandle");
		if (null != optRecvHandle) {
			optRecvHandle.addSelectionListener(sciSyncListeners.getOptRecvHandleListener());
		}

		optRecvConfig = options.getOption("RecvConfig");
		
		optTXIPriority = options.getOption("IntTXIPriority");
		if(null != optTXIPriority)
		{
			optTXIPriority.addSelectionListener(sciSyncListeners.getOptTXIPriorityListener());
		}
		
		optRXIPriority = options.getOption("IntRXIPriority");
		if(null != optRXIPriority)
		{
			optRXIPriority.addSelectionListener(sciSyncListeners.getOptRXIPriorityListener());
		}

		// This option is used without a null check, so IntERIPriority must exist. Its listener
		// then drives the ERI priority combo.
		optAL0Priority = options.getOption("IntERIPriority");
		optAL0Priority.addSelectionListener(sciSyncListeners.getOptAL0PriorityListener());
		
		optERIEnable = options.getOption("ERIEnable");
		if(null != optERIEnable)
		{
			optERIEnable.addSelectionListener(sciSyncListeners.getOptERIEnableListener());
		}
		optTransEnd = options.getOption("TransEnd");
		if(null != optTransEnd)
		{
			optTransEnd.addSelectionListener(sciSyncListeners.getOptTransEndListener());
		}

		optRecvEnd = options.getOption("RecvEnd");
		if(null != optRecvEnd)
		{
			optRecvEnd.addSelectionListener(sciSyncListeners.getOptRecvEndListener());
		}
		
		optRecvErr = options.getOption("RecvError");
		if(null != optRecvErr)
		{
			optRecvErr.addSelectionListener(sciSyncListeners.getOptRecvErrListener());
		}
	}
	
	protected void deinitializeOption() {
		// This must run before the listener object or options are replaced, because detaching uses
		// the same field values.
		removeOptionListeners();
	}
	
	protected void removeOptionListeners()
	{
		// Removal finds each listener only if the getter returns the same instance that was
		// attached in addOptionListeners.
		inputSocketClockB.removeInputListener(sciSyncListeners.getInputSocketClockBInputListener());
		inputSocketClockB.removeValueListener(sciSyncListeners.getInputSocketClockBValueListener());
		
		optTransDir.removeSelectionListener(sciSyncListeners.getOptTransDirectionListener());
		optTransClock.removeSelectionListener(sciSyncListeners.getOptTransClockListener());
		optBitrate.removeSelectionListener(sciSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(sciSyncListeners.getBitrateItemInputListener());
		
		if(null != optDuty)
		{
			optDuty.removeSelectionListener(sciSyncListeners.getOptDutyCorrectionListener());
		}
		optClockDelay.removeSelectionListener(sciSyncListeners.getOptClockDelayListener());
		optPolarity.removeSelectionListener(sciSyncListeners.getOptPolarityListener());
		
		if(null != optHWFlow)
		{
			optHWFlow.removeSelectionListener(sciSyncListeners.getOptHWFlowCtrlListener());
		}
		if (null != optTransHandle) {
			optTransHandle.removeSelectionListener(sciSyncListeners.getOptTransHandleListener());
		}
		if (null != optRecvHandle) {
			optRecvHandle.removeSelectionListener(sciSyncListeners.getOptRecvHandleListener());
		}
		if(null != optTXIPriority)
		{
			optTXIPriority.removeSelectionListener(sciSyncListeners.getOptTXIPriorityListener());
		}
		if(null != optRXIPriority)
		{
			optRXIPriority.removeSelectionListener(sciSyncListeners.getOptRXIPriorityListener());
		}
		optAL0Priority.removeSelectionListener(sciSyncListeners.getOptAL0PriorityListener());
		if(null != optERIEnable)
		{
			optERIEnable.removeSelectionListener(sciSyncListeners.getOptERIEnableListener());
		}
		if(null != optTransEnd)
		{
			optTransEnd.removeSelectionListener(sciSyncListeners.getOptTransEndListener());
		}
		if(null != optRecvEnd)
		{
			optRecvEnd.removeSelectionListener(sciSyncListeners.getOptRecvEndListener());
		}
		if(null != optRecvErr)
		{
			optRecvErr.removeSelectionListener(sciSyncListeners.getOptRecvErrListener());
		}
		
	}
	
	protected void initUIFromOptionSetting()
	{
		// Each listener's handler is run once with a null event instead of waiting for a real
		// change, so every handler called here must accept a null argument.
		sciSyncListeners.getInputSocketClockBValueListener().valueChanged(null);
		
		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);	
		sciSyncListeners.getOptTransClockListener().selectionChanged(null);	
		sciSyncListeners.getOptBitrateListener().selectionChanged(null);
		sciSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);
		
		// The flow-control replay is guarded by the same null check that decides whether its
		// listener was attached.
		if(null != optHWFlow)
		{
			sciSyncListeners.getOptHWFlowCtrlListener().selectionChanged(null);
		}
		
		sciSyncListeners.getOptTransHandleListener().selectionChanged(null);
		sciSyncListeners.getOptRecvHandleListener().selectionChanged(null);
		sciSyncListeners.getOptTXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptRXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
		sciSyncListeners.getOptERIEnableListener().selectionChanged(null);

		sciSyncListeners.getOptTransEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvErrListener().selectionChanged(null);
	}

	protected void initializeUI() {
		// Level 0 of the allocatable's channel supplies the text that replaces every "#x" marker
		// below.
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		//HW Flow Control property
		if(!btnHWCts.isDisposed())
		{
			String strName = btnHWCts.getText().replace("#x", channelNo);
			btnHWCts.setText(strName);
			
			strName = btnHWRtsx.getText().replace("#x", channelNo);
			btnHWRtsx.setText(strName);
		}
		
		if(!lblRtsxOutputActive.isDisposed())
		{
			String strName = lblRtsxOutputActive.getText().replace("#x", channelNo);
			lblRtsxOutputActive.setText(strName);
		}
		
		//TXI/RXI Interrupt property
		if(!lblTXIPriority.isDisposed())
		{
			String strName = lblTXIPriority.getText().replace("#x", channelNo);
			lblTXIPriority.setText(strName);
		}
		if(!lblRXIPriority.isDisposed())
		{
			String strName = lblRXIPriority.getText().replace("#x", channelNo);
			lblRXIPriority.setText(strName);
		}
		
		if(!btnERIInterrupt.isDisposed())
		{
			String strName = btnERIInterrupt.getText().replace("#x", channelNo);
			btnERIInterrupt.setText(strName);
		}
		// This label is updated without a dispose check, unlike the texts above.
		String strName = lblTeixErixPriority.getText().replace("#x", channelNo);
		lblTeixErixPriority.setText(strName);

		// Widget listeners are attached only after all the text changes above.
		addUIControlListeners();
	}
	
	protected void addUIControlListeners()
	{
		// These listeners come from the same sciSyncListeners object, so initializeOption must
		// already have run, or this throws a NullPointerException.
		btnLsbfirst.addSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.addSelectionListener(sciSyncListeners.getBtnMSBFirstListener());		
		
		cmbClock.addSelectionListener(sciSyncListeners.getCmbTransClockListener());
		// The editable bit-rate combo gets three listeners: one for picking a preset, one for text
		// edits, and one mouse listener.
		cmbBitrate.addSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.addModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.addMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		btnMdlDuty.addSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		cmbClockDelay.addSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.addSelectionListener(sciSyncListeners.getBtnPolarityListener());
		
		// The flow-control buttons get listeners only when the FlowControl option exists.
		// removeUIControlListeners repeats this check so each add has a matching remove.
		if(null != optHWFlow)
		{
			btnHWNone.addSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.addSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.addSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		cmbTransHandle.addSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		cmbRecvHandle.addSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
		cmbTXIPriority.addSelectionListener(sciSyncListeners.getCmbTXIPriorityListener());
		cmbRXIPriority.addSelectionListener(sciSyncListeners.getCmbRXIPriorityListener());
		cmbERIPriority.addSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnERIInterrupt.addSelectionListener(sciSyncListeners.getBtnERIEnableListener());
		btnTransEnd.addSelectionListener(sciSyncListeners.getBtnTransEndListener());
		btnRecvEnd.addSelectionListener(sciSyncListeners.getBtnRecvEndListener());
		btnRecvError.addSelectionListener(sciSyncListeners.getBtnRecvErrListener());
	}
	
	protected void deinitializeUI() {
		// This detaches exactly the listeners that addUIControlListeners attached, using the same
		// getters.
		removeUIControlListeners();
	}
	
	protected void removeUIControlListeners()
	{
		btnLsbfirst.removeSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.removeSelectionListener(sciSyncListeners.getBtnMSBFirstListener());		
		
		cmbClock.removeSelectionListener(sciSyncListeners.getCmbTransClockListener());
		cmbBitrate.removeSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.removeModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.removeMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		btnMdlDuty.removeSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		cmbClockDelay.removeSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.removeSelectionListener(sciSyncListeners.getBtnPolarityListener());
		
		// This check must match the one used when adding. Otherwise a remove would be skipped, or
		// would be attempted for a listener that was never attached.
		if(null != optHWFlow)
		{
			btnHWNone.removeSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.removeSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.removeSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		cmbTransHandle.removeSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		cmbRecvHandle.removeSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
		cmbTXIPriority.removeSelectionListener(sciSyncListeners.getCmbTXIPriorityListener());
		cmbRXIPriority.removeSelectionListener(sciSyncListeners.getCmbRXIPriorityListener());
		cmbERIPriority.removeSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnERIInterrupt.removeSelectionListener(sciSyncListeners.getBtnERIEnableListener());
		btnTransEnd.removeSelectionListener(sciSyncListeners.getBtnTransEndListener());
		btnRecvEnd.removeSelectionListener(sciSyncListeners.getBtnRecvEndListener());
		btnRecvError.removeSelectionListener(sciSyncListeners.getBtnRecvErrListener());
		
	}
	
	/**
	 * inputSocketClockA is not assigned anywhere in this class, so this returns what a subclass
	 * stores there, or null.
	 */
	public IInputSocket getInputSocketA()
	{
		return inputSocketClockA;
	}

	//Get Bitrate info
	public Combo getCmbBitrate()
	{
		return cmbBitrate;
	}
	
	//Get duty correction info
	public Button getBtnMdlDuty() {
		return btnMdlDuty;
	}
	
	public Button getBtnFIFOMode()
	{
		return btnFifoMode;
	}
	
	public Button getBtnNonFIFOMode()
	{
		return btnNonfifoMode;
	}
	
	public Combo getCmbTransFIFOData()
	{
		return cmbTransFIFOData;
	}
	
	public Label getLblTransFIFOData()
	{
		return lblTransFIFOData;
	}
	
	public Combo getCmbRecvFIFOData()
	{
		return cmbRecvFIFOData;
	}
	
	public Label getLblRecvFIFOData()
	{
		return lblRecvFIFOData;
	}

	/**
	 * This returns the right-aligned label on the flow-control group's last row, the one beside
	 * the trigger-number combo.
	 */
	public Label getLblRSTTriggerNo() {
		return lblRtsxOutputActive;
	}

	//Get Actual Value Label info
	public Label getLblActualValue()
	{
		return lblActualValue;
	}
	
	public Combo getCmbRSTTriggerNo() {
		return cmbRTSTriggerNo;
	}
	
	public Button getBtnHWNone()
	{
		return btnHWNone;
	}
	
	public Button getBtnHWCts()
	{
		return btnHWCts;
	}
	
	public Button getBtnHWRtsx()
	{
		return btnHWRtsx;
	}
	
	/**
	 * This is null when the allocatable has no FlowControl option, so callers must check before
	 * use.
	 */
	public IOption getOptHWFlow()
	{
		return optHWFlow;
	}
	
	/**
	 * Like the FIFO data and trigger-number getters, this returns a field that this class never
	 * fills.
	 */
	public IOption getOptFIFOMode() {
		return optFIFOMode;
	}
	/**
	 * This is null when the device has no DutyCorrection option.
	 */
	public IOption getOptDuty() {
		return optDuty;
	}
	public IOption getOptBitrate() {
		return optBitrate;
	}
	
	public IOption getOptTransFIFOData()
	{
		return optTransFIFOData;
	}
	
	public IOption getOptRecvFIFOData()
	{
		return optRecvFIFOData;
	}
	
	public IOption getOptRSTTriggerNo() {
		return optRSTTriggerNo;
	}
	
	/**
	 * This is the marker created hidden in the constructor and anchored to the bit-rate combo.
	 */
	public MyControlDecoration getBitrateErr()
	{
		return bitRateErr;
	}

	//Set value of fast clock/A 
	public void setPCLKAValue(double pclkAValue) {
		this.pclkAValue = pclkAValue;
	}
	
	//Set bit rate min value
	public void setBitrateMin(double minValue) {
		this.bitrateMin = minValue;
	}

	//Set bit rate max value
	public void setBitrateMax(double maxValue) {
		this.bitrateMax = maxValue;
	}
	
	//Get bit rate min value
	public double getBitrateMin() {
		return this.bitrateMin;
	}

	//Get bit rate max value
	public double getBitrateMax() {
		return this.bitrateMax;
	}
	
	//Get fast clock/A value
	public double getPCLKAValue() {
		return pclkAValue;
	}
	
	public IDynamicItem getItemBitrate()
	{
		return itemBitrate;
	}
	
	/**
	 * This returns null until addOptionListeners has looked up the message service.
	 */
	public IMessageService getMessageSevice()
	{
		return messageService;
	}
	
	/**
	 * This goes from the allocator's context to its project, then asks the platform service for
	 * that project's entry and reads the pin count from its platform.
	 */
	protected int getDevicePinCount() {
		final ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		
		// The anonymous ServiceReader subclass supplies only operation, which maps the resolved
		// platform service to its entry for the captured project.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService target) {
				return target.getServiceEntry(smcProject);
			}
		};

		// The result of run() is dereferenced twice with no null checks. If the service, entry or
		// platform is missing, this throws instead of returning a count.
		return getPlatforService.run().getPlatform().getPinCount();
	}

}
