/*
 * Builds an SWT form of grouped labels, combos, check boxes and a read-only text field for
 * transfer, noise filter, SDA delay, data handling, interrupt, multiple-interrupt and callback
 * settings, and ties it to options fetched from the allocatable. The constructor only creates and
 * lays out widgets. initializeOption then creates an SCIListeners instance, fetches each option by
 * key, registers option-side listeners and replays their handlers to bring the widgets in line
 * with stored values. initializeUI puts the channel number into "#x" placeholders and attaches
 * widget-side listeners. The deinitialize methods remove both listener sets, and the getters
 * expose widgets and options to SCIListeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Simple composite class for SCI component
 */
public class SCIComposite extends AbstractComposite {
	/**
	 * Each group is a direct child of this composite, whose one-column GridLayout stacks them top
	 * to bottom in child order.
	 */
	private Group grpTransferSetting;
	private Group grpNFSetting;
	protected Group grpSDASetting;
	private Group grpDataHandleSetting;
	private Group grpIntSetting;
	protected Group grpMultipleInterruptsSetting;
	private Group grpCallbackSetting;

	protected Label lblTransClock;
	protected Label lblBaudrate;
	protected Label lblBaudrateUnit;
	protected Label lblActualValue;
	protected Label lblNFClock;
	protected Label lblNFClockUnit;
	protected Label lblSDADelay;
	protected Label lblTransData;
	protected Label lblIntMode;
	protected Label lblRecvData;
	protected Label lblTXIPriority;
	protected Label lblDmacRecvCfg;
	protected Label lblDmacTransCfg;
	protected Label lblRXIPriority;
	protected Label lblTEIPrority;
	protected Label lblTransHotTrack;
	protected Label lblRecvHotTrack;

	protected Combo cmbTransClock;
	protected Combo cmbBitrate;
	protected Combo cmbNFClock;
	protected Combo cmbSDADelay;
	protected Combo cmbTransHandle;
	protected Combo cmbRecvHandle;
	protected Combo cmbIntMode;
	protected Combo cmbTXIPriority;
	protected Combo cmbRXIPriority;
	protected Combo cmbTEIPriority;
	protected Combo cmbDmacTransCfg;
	protected Combo cmbDmacRecvCfg;

	protected Button btnNFEnable;
	protected Button btnTransEndEnable;
	protected Button btnRecvEndEnable;
	protected Button btnMdlDuty;
	
	protected Button btnMultiIntTXI;
	protected Button btnMultiIntTEI;
	protected Button btnMultiIntRXI;

	protected Text txtNFClock;

	/**
	 * Error markers drawn beside cmbBitrate and cmbIntMode; both are created in the constructor,
	 * and the bitrate one is handed out through getBitrateErr.
	 */
	protected MyControlDecoration bitRateErr;
	protected MyControlDecoration dmacTransCfgErr;
	protected MyControlDecoration dmacRecvCfgErr;
	protected MyControlDecoration modeErr;

	/**
	 * Both widths are replaced in the constructor by pixel widths measured from firstColumStr and
	 * comboItemStr, so these starting numbers never reach the layout.
	 */
	private int firstColumnWidth = 250;
	private int comboItemWidth = 120;
	private String firstColumStr = Messages.SCI_TRANSCONFIG;
	private String comboItemStr = Messages.SCI_HANDLEISR;


	/**
	 * Option fields stay null until addOptionListeners fetches them by key; the TXI and RXI
	 * priority options are the only ones checked for null before use.
	 */
	protected IOption optTransClock;
	protected IOption optBitrate;
	protected IOption optDuty;
	protected IOption optNFilter;
	protected IOption optNFClock;
	protected IOption optNFClkVal;

	protected IOption optSDADelay;

	protected IOption optTransHandle;
	protected IOption optTransConfig;
	protected IOption optRecvHandle;
	protected IOption optRecvConfig;
	protected IOption optIntMode;
	protected IOption optTXIPriority;
	protected IOption optRXIPriority;
	protected IOption optTEIPriority;
	
	protected IOption optMultiIntTXI;
	protected IOption optMultiIntRXI;
	protected IOption optMultiIntTEI;
	
	protected IOption optTransEnd;
	protected IOption optRecvEnd;

	/**
	 * Created in addOptionListeners and used again by addUIControlListeners and both remove
	 * methods, so widget listeners can only be attached after the options have been initialized.
	 */
	protected SCIListeners sciListeners;

	protected IInputSocket inputSocketClockA;
	protected IInputSocket inputSocketClockB;

	protected IDynamicItem itemBitrate;

	protected IMessageService messageService;

	/**
	 * Values stored through the setters below and read back by the getters; this class never
	 * computes them itself.
	 */
	protected double bitrateMin;
	protected double bitrateMax;
	protected double pclkAValue;
	protected double pclkBValue;

	/**
	 * Fillers that complete the third row of the four-column transfer group, after the duty check
	 * box.
	 */
	protected Label newlable1;
	protected Label newlable2;
	protected Label newlable3;

	/**
	 * Create the composite
	 *
	 * @param parent
	 * @param style
	 */
	public SCIComposite(final Composite parent, final int style) {
		// Creating the composite builds only widgets; no option or listener is touched until
		// initializeOption and initializeUI run.
		super(parent, style);

		// measure UI strings with a temporary GC to size the columns
		setLayout(new GridLayout(1, false));
		// The GC measures strings in the parent's font and is disposed at once because it holds a
		// native resource. Example: if firstColumStr measures 150 px and comboItemStr 110 px, the
		// first column becomes 250 and comboItemWidth 130, so the narrower combos that use
		// comboItemWidth - 80 get 50.
		GC gc = new GC(parent);
		firstColumnWidth = gc.textExtent(this.firstColumStr).x + 100;
		comboItemWidth = gc.textExtent(this.comboItemStr).x + 20;
		gc.dispose();

		// group transfer setting
		grpTransferSetting = new Group(this, SWT.NONE);
		grpTransferSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));
		grpTransferSetting.setText(Messages.SCI_TRANSSETTING);
		// Four columns per row: transfer clock label, combo and two fillers; bitrate label, combo,
		// unit label and actual-value label; duty check box and three fillers.
		grpTransferSetting.setLayout(new GridLayout(4, false));

		lblTransClock = new Label(grpTransferSetting, SWT.NONE);
		final GridData gdLblTransClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblTransClock.widthHint = this.firstColumnWidth;
		lblTransClock.setLayoutData(gdLblTransClock);
		lblTransClock.setText(Messages.SCI_TRANSCLOCK);

		// Read-only with a single item, selected at index 0 so the combo never shows empty text.
		cmbTransClock = new Combo(grpTransferSetting, SWT.BORDER | SWT.READ_ONLY);
		cmbTransClock.setItems(new String[] { Messages.SCI_INTCLOCK });
		final GridData gdCmbTransClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbTransClock.widthHint = this.comboItemWidth - 80;
		cmbTransClock.setLayoutData(gdCmbTransClock);
		cmbTransClock.select(0);
		// Two empty labels fill the last two cells so the bitrate label starts a new row.
		new Label(grpTransferSetting, SWT.NONE);
		new Label(grpTransferSetting, SWT.NONE);

		lblBaudrate = new Label(grpTransferSetting, SWT.NONE);
		lblBaudrate.setText(Messages.I2C_BITRATE);

		// Without SWT.READ_ONLY the user can type a value as well as pick one of the five listed
		// kbps values; select(3) shows "100" initially.
		cmbBitrate = new Combo(grpTransferSetting, SWT.BORDER);
		final GridData gdCmbBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbBaudrate.widthHint = this.comboItemWidth - 80;
		cmbBitrate.setLayoutData(gdCmbBaudrate);
		cmbBitrate.setItems(new String[] { "10", "25", "50", "100", "187.5" });
		cmbBitrate.select(3);

		// The decoration is tied to the bitrate combo so an error icon can be shown next to it.
		this.bitRateErr = new MyControlDecoration(cmbBitrate, SWT.CENTER | SWT.RIGHT, grpTransferSetting);
		this.bitRateErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode", "resource/icons/icon_error.png"));

		lblBaudrateUnit = new Label(grpTransferSetting, SWT.NONE);
		final GridData gdLblBaudrateUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblBaudrateUnit.horizontalIndent = 15;
		lblBaudrateUnit.setLayoutData(gdLblBaudrateUnit);
		lblBaudrateUnit.setText("(kbps)");

		lblActualValue = new Label(grpTransferSetting, SWT.NONE);
		final GridData gdlblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblActualValue.widthHint = this.firstColumnWidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setForeground(SWTResourceManager
				.getColor(36));
		lblActualValue.setText(Messages.SCI_ACTUALVAL);

		// duty correction
		btnMdlDuty = new Button(grpTransferSetting, SWT.CHECK);
		btnMdlDuty.setText(Messages.SCI_DUTY);

		// Kept as fields rather than anonymous fillers, so code with access to them can still
		// reach these cells after construction.
		newlable1 = new Label(grpTransferSetting, SWT.NONE);
		newlable2 = new Label(grpTransferSetting, SWT.NONE);
		newlable3 = new Label(grpTransferSetting, SWT.NONE);

		// Noise Filter
		grpNFSetting = new Group(this, SWT.NONE);
		// Four columns: the enable check box plus three fillers on the first row, then label,
		// divider combo, frequency text and unit on the second.
		grpNFSetting.setLayout(new GridLayout(4, false));
		grpNFSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		grpNFSetting.setText(Messages.SCI_NFSETTING);

		btnNFEnable = new Button(grpNFSetting, SWT.CHECK);
		final GridData gdChkNFEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdChkNFEnable.widthHint = this.firstColumnWidth;
		btnNFEnable.setLayoutData(gdChkNFEnable);
		// Starts ticked, like the two callback check boxes further down.
		btnNFEnable.setSelection(true);
		btnNFEnable.setText(Messages.SCI_NFENABLE);
		new Label(grpNFSetting, SWT.NONE);
		new Label(grpNFSetting, SWT.NONE);
		new Label(grpNFSetting, SWT.NONE);

		lblNFClock = new Label(grpNFSetting, SWT.NONE);
		lblNFClock.setText(Messages.SCI_NFCLOCK);
		cmbNFClock = new Combo(grpNFSetting, SWT.BORDER | SWT.READ_ONLY);
		final GridData gdCmbNFClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbNFClock.widthHint = this.comboItemWidth - 80;
		cmbNFClock.setLayoutData(gdCmbNFClock);
		// Four divider choices; index 0 is selected so the combo starts with the first one.
		cmbNFClock.setItems(new String[] { Messages.SCI_DIV1,
				Messages.SCI_DIV2, Messages.SCI_DIV4, Messages.SCI_DIV8 });
		cmbNFClock.select(0);

		// Read-only, so the field only displays a value; it starts with a fixed literal, and
		// getTxtNFClock lets other code replace the text.
		txtNFClock = new Text(grpNFSetting, SWT.BORDER | SWT.READ_ONLY);
		final GridData gdTxtNFClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtNFClock.widthHint = 80;
		txtNFClock.setLayoutData(gdTxtNFClock);
		txtNFClock.setText("120000000");

		lblNFClockUnit = new Label(grpNFSetting, SWT.NONE);
		lblNFClockUnit.setText("(Hz)");

		// group for SDA delay selection
		grpSDASetting = new Group(this, SWT.NONE);
		// Two columns: the delay label and its combo.
		grpSDASetting.setLayout(new GridLayout(2, false));
		grpSDASetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		grpSDASetting.setText(Messages.SCI_SSDASETTING);

		lblSDADelay = new Label(grpSDASetting, SWT.NONE);
		final GridData gdLblSDADelay = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdLblSDADelay.widthHint = this.firstColumnWidth;
		lblSDADelay.setLayoutData(gdLblSDADelay);
		// This text and the group title may carry a "#x" placeholder that initializeUI replaces
		// with the channel number.
		lblSDADelay.setText(Messages.SCI_SSDADELAY);

		cmbSDADelay = new Combo(grpSDASetting, SWT.BORDER | SWT.READ_ONLY);
		final GridData gdCmbSDADelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbSDADelay.widthHint = this.comboItemWidth - 80;
		cmbSDADelay.setLayoutData(gdCmbSDADelay);
		// Thirty-two entries: index 0 is no delay and index n is the n-cycle entry, for n from 1
		// to 31; index 0 is the default.
		cmbSDADelay.setItems(new String[] { Messages.SCI_NODELAY,
				Messages.SCI_1CYCLE, Messages.SCI_2CYCLE,
				Messages.SCI_3CYCLE, Messages.SCI_4CYCLE,
				Messages.SCI_5CYCLE, Messages.SCI_6CYCLE,
				Messages.SCI_7CYCLE, Messages.SCI_8CYCLE,
				Messages.SCI_9CYCLE, Messages.SCI_10CYCLE,
				Messages.SCI_11CYCLE, Messages.SCI_12CYCLE,
				Messages.SCI_13CYCLE, Messages.SCI_14CYCLE,
				Messages.SCI_15CYCLE, Messages.SCI_16CYCLE,
				Messages.SCI_17CYCLE, Messages.SCI_18CYCLE,
				Messages.SCI_19CYCLE, Messages.SCI_20CYCLE,
				Messages.SCI_21CYCLE, Messages.SCI_22CYCLE,
				Messages.SCI_23CYCLE, Messages.SCI_24CYCLE,
				Messages.SCI_25CYCLE, Messages.SCI_26CYCLE,
				Messages.SCI_27CYCLE, Messages.SCI_28CYCLE,
				Messages.SCI_29CYCLE, Messages.SCI_30CYCLE,
				Messages.SCI_31CYCLE });
		cmbSDADelay.select(0);

		// group data handle setting
		grpDataHandleSetting = new Group(this, SWT.NONE);
		// Three columns per row: label, handler combo and a hint label.
		grpDataHandleSetting.setLayout(new GridLayout(3, false));
		grpDataHandleSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		grpDataHandleSetting.setText(Messages.SCI_DATAHANDLESETTING);

		lblTransData = new Label(grpDataHandleSetting, SWT.NONE);
		final GridData gdLblTransData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransData.widthHint = this.firstColumnWidth;
		lblTransData.setLayoutData(gdLblTransData);
		lblTransData.setText(Messages.SCI_TRANSHANDLE);

		cmbTransHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
		final GridData gdCmbTransHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTransHandle.widthHint = this.comboItemWidth;
		cmbTransHandle.setLayoutData(gdCmbTransHandle);
		// Handling choices in the order ISR, DMAC, DTC at indices 0 to 2; index 0 is the default.
		// The receive combo uses the same list and order.
		cmbTransHandle.setItems(new String[] { Messages.SCI_HANDLEISR,
				Messages.SCI_HANDLEDMAC, Messages.SCI_HANDLEDTC });
		cmbTransHandle.select(0);

		lblTransHotTrack = new Label(grpDataHandleSetting, SWT.NONE);
		// The message contains "xxx", which is replaced with "DMAC" before display.
		lblTransHotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx", "DMAC"));
		lblTransHotTrack.setForeground(SWTResourceManager
				.getColor(36));
		final GridData gdLblTransHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		lblTransHotTrack.setLayoutData(gdLblTransHotTrack);
		// The width hint is set after setLayoutData, which still works because GridLayout reads
		// the GridData object when it lays out. computeSize(-1, -1) asks for the preferred size
		// with no width or height limit, so the hint fits the text just set.
		gdLblTransHotTrack.widthHint = lblTransHotTrack.computeSize(-1,-1).x;

		lblRecvData = new Label(grpDataHandleSetting, SWT.NONE);
		lblRecvData.setText(Messages.SCI_RECVHANDLE);

		cmbRecvHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
		final GridData gdCmbRecvHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbRecvHandle.widthHint = this.comboItemWidth;
		cmbRecvHandle.setLayoutData(gdCmbRecvHandle);
		cmbRecvHandle.setItems(new String[] { Messages.SCI_HANDLEISR,
				Messages.SCI_HANDLEDMAC, Messages.SCI_HANDLEDTC });
		cmbRecvHandle.select(0);

		lblRecvHotTrack = new Label(grpDataHandleSetting, SWT.NONE);
		lblRecvHotTrack.setText(Messages.SCI_CONFIGHOTTRACK.replace("xxx","DMAC"));
		lblRecvHotTrack.setForeground(SWTResourceManager
				.getColor(36));
		final GridData gdLblRecvHotTrack = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		lblRecvHotTrack.setLayoutData(gdLblRecvHotTrack);
		// Same sizing as the transmit hint label: preferred width of the text already in the
		// label.
		gdLblRecvHotTrack.widthHint = lblRecvHotTrack.computeSize(-1,-1).x;

		// group for SCI Interrupt setting
		grpIntSetting = new Group(this, SWT.NONE);
		// Two columns: interrupt mode, then TXI, RXI and TEI priority rows, each made of a label
		// and a combo.
		grpIntSetting.setLayout(new GridLayout(2, false));
		grpIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		grpIntSetting.setText(Messages.SCI_INTSETTING);

		lblIntMode = new Label(grpIntSetting, SWT.NONE);
		final GridData gdLblIntMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblIntMode.widthHint = this.firstColumnWidth;
		lblIntMode.setLayoutData(gdLblIntMode);
		lblIntMode.setText(Messages.SCI_IICMODE);

		cmbIntMode = new Combo(grpIntSetting, SWT.BORDER | SWT.READ_ONLY);
		final GridData gdCmbIntMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdCmbIntMode.widthHint = this.comboItemWidth;
		cmbIntMode.setLayoutData(gdCmbIntMode);
		// Two interrupt modes at indices 0 and 1; index 0 is selected.
		cmbIntMode.setItems(new String[] { Messages.SCI_ACKNACKINT,
				Messages.SCI_RXITXIINT });
		cmbIntMode.select(0);

		// Error marker for the interrupt mode combo, using the same plugin icon as the bitrate
		// marker.
		this.modeErr = new MyControlDecoration(this.cmbIntMode, SWT.CENTER | SWT.RIGHT, grpIntSetting);
		this.modeErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode", "resource/icons/icon_error.png"));

		lblTXIPriority = new Label(grpIntSetting, SWT.NONE);
		lblTXIPriority.setText(Messages.SCI_TXIPRIORITY);
		cmbTXIPriority = new Combo(grpIntSetting, SWT.BORDER | SWT.READ_ONLY);
		final GridData gdCmbTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdCmbTXIPriority.widthHint = this.comboItemWidth;
		cmbTXIPriority.setLayoutData(gdCmbTXIPriority);
		// Sixteen priority levels at indices 0 to 15; select(15) picks the last one. The RXI and
		// TEI combos below use the same list and default.
		cmbTXIPriority.setItems(new String[] { Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1, Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3, Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5, Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7, Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9, Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11, Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13, Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15 });
		cmbTXIPriority.select(15);

		lblRXIPriority = new Label(grpIntSetting, SWT.NONE);
		lblRXIPriority.setText(Messages.SCI_RXIPRIORITY);
		cmbRXIPriority = new Combo(grpIntSetting, SWT.READ_ONLY);
		cmbRXIPriority.setItems(new String[] { Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1, Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3, Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5, Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7, Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9, Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11, Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13, Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15 });
		final GridData gdCmbRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdCmbRXIPriority.widthHint = this.comboItemWidth;
		cmbRXIPriority.setLayoutData(gdCmbRXIPriority);
		cmbRXIPriority.select(15);

		lblTEIPrority = new Label(grpIntSetting, SWT.NONE);
		lblTEIPrority.setText(Messages.SCI_TEIPRIORITY);
		cmbTEIPriority = new Combo(grpIntSetting, SWT.READ_ONLY);
		cmbTEIPriority.setItems(new String[] { Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1, Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3, Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5, Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7, Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9, Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11, Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13, Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15 });
		final GridData gdCmbTEIPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdCmbTEIPriority.widthHint = this.comboItemWidth;
		cmbTEIPriority.setLayoutData(gdCmbTEIPriority);
		cmbTEIPriority.select(15);

		// group callback setting
		grpCallbackSetting = new Group(this, SWT.NONE);
		// Two columns, so the transmit-end and receive-end check boxes share one row.
		grpCallbackSetting.setLayout(new GridLayout(2, false));
		grpCallbackSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1));
		grpCallbackSetting.setText(Messages.SCI_CALLBACKSETTING);

		btnTransEndEnable = new Button(grpCallbackSetting, SWT.CHECK);
		btnTransEndEnable.setSelection(true);
		final GridData gdChkTransferEndEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdChkTransferEndEnable.widthHint = this.firstColumnWidth;
		btnTransEndEnable.setLayoutData(gdChkTransferEndEnable);
		btnTransEndEnable.setText(Messages.I2C_TRANSEND);

		btnRecvEndEnable = new Button(grpCallbackSetting, SWT.CHECK);
		btnRecvEndEnable.setSelection(true);
		btnRecvEndEnable.setText(Messages.I2C_RECVEND);
		
		// Created after the callback group, so it is first added at the bottom and then moved
		// inside the method.
		createMultipleInterruptsGroup();
	
	}

	/**
	 * Order matters: addOptionListeners creates sciListeners and fetches the options that the
	 * replay in initUIFromOptionSettings works with.
	 */
	protected void initializeOption() {
		this.addOptionListeners();

		// init option UI according to option/item value
		this.initUIFromOptionSettings();
	}

	/**
	 * Calls each option-side handler directly with a null event, so each handler must work without
	 * one; the clock-B value handler runs first, and the others follow in the order the options
	 * are registered.
	 */
	protected void initUIFromOptionSettings() {
		this.sciListeners.getInputSocketClockBValueListener().valueChanged(null);
		this.sciListeners.getOptTransClockListener().selectionChanged(null);
		this.sciListeners.getBitrateClockListener().selectionChanged(null);
		this.sciListeners.getDutyCorrectionListener().selectionChanged(null);
		this.sciListeners.getNFilterListener().selectionChanged(null);
		this.sciListeners.getNFilterClockListener().selectionChanged(null);
		this.sciListeners.getSDADelayListener().selectionChanged(null);
		this.sciListeners.getTransHandlerListener().selectionChanged(null);
		this.sciListeners.getRecvHandlerListener().selectionChanged(null);
		this.sciListeners.getIntModeListener().selectionChanged(null);
		this.sciListeners.getTXIPriorityListener().selectionChanged(null);
		this.sciListeners.getRXIPriorityListener().selectionChanged(null);
		this.sciListeners.getTEIPriorityListener().selectionChanged(null);
		this.sciListeners.getTransEndListener().selectionChanged(null);
		this.sciListeners.getRecvEndListener().selectionChanged(null);
	}

	/**
	 * A new SCIListeners instance is created on every call, so removal only matches what was added
	 * by the most recent call. Options without a null check fail with a NullPointerException if
	 * the allocatable has no option under that key.
	 */
	protected void addOptionListeners() {
		this.sciListeners = new SCIListeners(this);
		// get IOptions from allocatable as IAllocatableOptionSource
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// get the message service
		this.messageService = Activator.getInstance().getService(IMessageService.class);

		// Clock B gets both an input listener and a value listener; the value listener's handler
		// is also the first one replayed during initialization.
		this.inputSocketClockB = options.getInputSocket("CountingClockB");
		this.inputSocketClockB.addInputListener(this.sciListeners.getInputSocketClockBInputListener());
		this.inputSocketClockB.addValueListener(this.sciListeners.getInputSocketClockBValueListener());

		this.optTransClock = options.getOption("TransferClock");
		this.optTransClock.addSelectionListener(this.sciListeners.getOptTransClockListener());

		this.optBitrate = options.getOption("Bitrate");
		this.optBitrate.addSelectionListener(this.sciListeners.getBitrateClockListener());
		// The "FreeValue" item of the bitrate option must be an IDynamicItem, or the cast throws
		// ClassCastException; it is the item that receives typed bitrate input.
		this.itemBitrate = (IDynamicItem) this.optBitrate.getItem("FreeValue");
		this.itemBitrate.addInputListener(this.sciListeners.getBitrateItemInputListener());

		this.optDuty = options.getOption("DutyCorrection");
		this.optDuty.addSelectionListener(this.sciListeners.getDutyCorrectionListener());

		this.optNFilter = options.getOption("NFEnable");
		this.optNFilter.addSelectionListener(this.sciListeners.getNFilterListener());

		this.optNFClock = options.getOption("NFClock");
		this.optNFClock.addSelectionListener(this.sciListeners.getNFilterClockListener());

		this.optSDADelay = options.getOption("SDAOutDelay");
		this.optSDADelay.addSelectionListener(this.sciListeners.getSDADelayListener());

		this.optTransHandle = options.getOption("TransHandler");
		this.optTransHandle.addSelectionListener(this.sciListeners.getTransHandlerListener());

		this.optRecvHandle = options.getOption("RecvHandler");
		this.optRecvHandle.addSelectionListener(this.sciListeners.getRecvHandlerListener());

		this.optIntMode = options.getOption("ISRMode");
		this.optIntMode.addSelectionListener(this.sciListeners.getIntModeListener());

		this.optTXIPriority = options.getOption("IntTXIPriority");
		// The TXI and RXI priority options are the only ones allowed to be missing; the removal
		// code uses the same checks.
		if ( this.optTXIPriority != null ) {
			this.optTXIPriority.addSelectionListener(this.sciListeners.getTXIPriorityListener());
		}

		this.optRXIPriority = options.getOption("IntRXIPriority");
		if ( this.optRXIPriority != null ) {
			this.optRXIPriority.addSelectionListener(this.sciListeners.getRXIPriorityListener());
		}

		this.optTEIPriority = options.getOption("IntTEIPriority");
		this.optTEIPriority.addSelectionListener(this.sciListeners.getTEIPriorityListener());
		
		this.optTransEnd = options.getOption("TransEnd");
		this.optTransEnd.addSelectionListener(this.sciListeners.getTransEndListener());

		this.optRecvEnd = options.getOption("RecvEnd");
		this.optRecvEnd.addSelectionListener(this.sciListeners.getRecvEndListener());

		// Fetched for reading only; no listener is attached, so removeOptionListeners has nothing
		// to undo for it.
		this.optNFClkVal = options.getOption("NFClockFreq");
	}

	/**
	 * The "#x" replacements work on the current text, so a second call finds no placeholder and
	 * leaves the labels as they are. It finishes by attaching widget listeners from sciListeners,
	 * so initializeOption must have run first.
	 */
	protected void initializeUI() {
		// adjust ui UI according to channel number
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		String strName = this.lblSDADelay.getText().replace("#x", channelNo);
		this.lblSDADelay.setText(strName);
		strName = this.grpSDASetting.getText().replace("#x", channelNo);
		this.grpSDASetting.setText(strName);
		// The TXI and RXI labels are renamed only while the TXI label has not been disposed; the
		// TEI label is always renamed.
		if ( !this.lblTXIPriority.isDisposed() ) {
			strName = this.lblTXIPriority.getText().replace("#x", channelNo);
			this.lblTXIPriority.setText(strName);
			strName = this.lblRXIPriority.getText().replace("#x", channelNo);
			this.lblRXIPriority.setText(strName);
		}
		strName = this.lblTEIPrority.getText().replace("#x", channelNo);
		this.lblTEIPrority.setText(strName);

		this.addUIControlListeners();

	}

	/**
	 * Builds three check boxes with no text in a one-column group, one each for TXI, RXI and TEI.
	 */
	protected void createMultipleInterruptsGroup(){	
	
		grpMultipleInterruptsSetting = new Group(this, SWT.NONE);
		grpMultipleInterruptsSetting.setLayout(new GridLayout(1, false));
		grpMultipleInterruptsSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		grpMultipleInterruptsSetting.setText(Messages.MULTIPLE_INTERRUPT);
		
		btnMultiIntTXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);    	   			
		btnMultiIntRXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		btnMultiIntTEI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		
		// moveBelow changes the group's place among this composite's children, and GridLayout
		// follows child order, so the group shows right after the interrupt group and before the
		// callback group even though it was created last.
		grpMultipleInterruptsSetting.moveBelow(grpIntSetting);
	
	}

	/**
	 * The bitrate combo gets selection, modify and mouse listeners because it accepts typed text
	 * as well as picks from its list; every other widget gets only a selection listener.
	 */
	protected void addUIControlListeners() {
		this.cmbTransClock.addSelectionListener(this.sciListeners.getCmbTransClockListener());
		this.cmbBitrate.addSelectionListener(this.sciListeners.getCmbBitrateListener());
		this.cmbBitrate.addModifyListener(this.sciListeners.getCmbBitrateModifyListener());
		this.cmbBitrate.addMouseListener(this.sciListeners.getCmbBitrateDoubleClickListener());
		this.btnMdlDuty.addSelectionListener(this.sciListeners.getBtnDutyCorrectionListener());
		this.btnNFEnable.addSelectionListener(this.sciListeners.getBtnNFilterListener());
		this.cmbNFClock.addSelectionListener(this.sciListeners.getCmbNFClockListener());
		this.cmbSDADelay.addSelectionListener(this.sciListeners.getCmbSDADelayListener());
		this.cmbTransHandle.addSelectionListener(this.sciListeners.getCmbTransHandlerListener());
		this.cmbRecvHandle.addSelectionListener(this.sciListeners.getCmbRecvHandlerListener());
		this.cmbIntMode.addSelectionListener(this.sciListeners.getCmbIntModeListener());
		this.cmbTXIPriority.addSelectionListener(this.sciListeners.getCmbTXIPriorityListener());
		this.cmbRXIPriority.addSelectionListener(this.sciListeners.getCmbRXIPriorityListener());
		this.cmbTEIPriority.addSelectionListener(this.sciListeners.getCmbTEIPriorityListener());
		this.btnTransEndEnable.addSelectionListener(this.sciListeners.getBtnTransEndListener());
		this.btnRecvEndEnable.addSelectionListener(this.sciListeners.getBtnRecvEndListener());
	}

	/**
	 * Undoes only the option-side listeners; widget-side ones are removed by deinitializeUI.
	 */
	protected void deinitializeOption() {
		this.removeOptionListeners();
	}

	/**
	 * Mirrors addOptionListeners call for call, including the null checks on the TXI and RXI
	 * priority options. Removal depends on each getter returning the same listener instance that
	 * was added.
	 */
	protected void removeOptionListeners() {
		this.inputSocketClockB.removeInputListener(this.sciListeners.getInputSocketClockBInputListener());
		this.inputSocketClockB.removeValueListener(this.sciListeners.getInputSocketClockBValueListener());

		this.optTransClock.removeSelectionListener(this.sciListeners.getOptTransClockListener());

		this.optBitrate.removeSelectionListener(this.sciListeners.getBitrateClockListener());
		this.itemBitrate.removeInputListener(this.sciListeners.getBitrateItemInputListener());

		this.optDuty.removeSelectionListener(this.sciListeners.getDutyCorrectionListener());

		this.optNFilter.removeSelectionListener(this.sciListeners.getNFilterListener());

		this.optNFClock.removeSelectionListener(this.sciListeners.getNFilterClockListener());

		this.optSDADelay.removeSelectionListener(this.sciListeners.getSDADelayListener());

		this.optTransHandle.removeSelectionListener(this.sciListeners.getTransHandlerListener());

		this.optRecvHandle.removeSelectionListener(this.sciListeners.getRecvHandlerListener());

		this.optIntMode.removeSelectionListener(this.sciListeners.getIntModeListener());

		if ( optTXIPriority != null ) {
			this.optTXIPriority.removeSelectionListener(this.sciListeners.getTXIPriorityListener());
		}

		if ( this.optRXIPriority != null ) {
			this.optRXIPriority.removeSelectionListener(this.sciListeners.getRXIPriorityListener());
		}

		this.optTEIPriority.removeSelectionListener(this.sciListeners.getTEIPriorityListener());

		this.optTransEnd.removeSelectionListener(this.sciListeners.getTransEndListener());

		this.optRecvEnd.removeSelectionListener(this.sciListeners.getRecvEndListener());
	}

	/**
	 * Undoes what addUIControlListeners attached; it needs the same sciListeners instance that was
	 * used when attaching.
	 */
	protected void deinitializeUI() {
		this.removeUIControlListeners();
	}
	/**
	 * Mirrors addUIControlListeners, including the three listeners on the bitrate combo.
	 */
	protected void removeUIControlListeners() {
		this.cmbTransClock.removeSelectionListener(this.sciListeners.getCmbTransClockListener());
		this.cmbBitrate.removeSelectionListener(this.sciListeners.getCmbBitrateListener());
		this.cmbBitrate.removeModifyListener(this.sciListeners.getCmbBitrateModifyListener());
		this.cmbBitrate.removeMouseListener(this.sciListeners.getCmbBitrateDoubleClickListener());
		this.btnMdlDuty.removeSelectionListener(this.sciListeners.getBtnDutyCorrectionListener());
		this.btnNFEnable.removeSelectionListener(this.sciListeners.getBtnNFilterListener());
		this.cmbNFClock.removeSelectionListener(this.sciListeners.getCmbNFClockListener());
		this.cmbSDADelay.removeSelectionListener(this.sciListeners.getCmbSDADelayListener());
		this.cmbTransHandle.removeSelectionListener(this.sciListeners.getCmbTransHandlerListener());
		this.cmbRecvHandle.removeSelectionListener(this.sciListeners.getCmbRecvHandlerListener());
		this.cmbIntMode.removeSelectionListener(this.sciListeners.getCmbIntModeListener());
		this.cmbTXIPriority.removeSelectionListener(this.sciListeners.getCmbTXIPriorityListener());
		this.cmbRXIPriority.removeSelectionListener(this.sciListeners.getCmbRXIPriorityListener());
		this.cmbTEIPriority.removeSelectionListener(this.sciListeners.getCmbTEIPriorityListener());
		this.btnTransEndEnable.removeSelectionListener(this.sciListeners.getBtnTransEndListener());
		this.btnRecvEndEnable.removeSelectionListener(this.sciListeners.getBtnRecvEndListener());
	}

	/**
	 * Returns whatever value setPCLKAValue last stored, or 0.0 if it was never called.
	 */
	public double getPCLKAValue() {
		return pclkAValue;
	}

	public void setPCLKAValue(double pCLKAValue) {
		pclkAValue = pCLKAValue;
	}

	/**
	 * Stores the lower bitrate limit given by the caller; this class does no range checking with
	 * it.
	 */
	public void setBitrateMin(double minValue) {
		this.bitrateMin = minValue;
	}

	/**
	 * Stores the upper bitrate limit given by the caller; like the lower limit, it is only kept
	 * here for getBitrateMax.
	 */
	public void setBitrateMax(double maxValue) {
		this.bitrateMax = maxValue;
	}

	public double getBitrateMin() {
		return this.bitrateMin;
	}

	public double getBitrateMax() {
		return this.bitrateMax;
	}

	public IInputSocket getInputSocketA() {
		return inputSocketClockA;
	}

	public Combo getCmbBitrate() {
		return cmbBitrate;
	}

	public Combo getCmbNFClock() {
		return cmbNFClock;
	}

	/**
	 * The "FreeValue" item fetched in addOptionListeners; null before that method runs.
	 */
	public IDynamicItem getItemBitrate() {
		return itemBitrate;
	}

	/**
	 * Returns the option or null; the branch returns exactly the field either way, so the result
	 * is null until addOptionListeners has run.
	 */
	public IOption getOptNFClock() {
		if (this.optNFClock != null) {
			return this.optNFClock;
		} else {
			return null;
		}
	}

	public MyControlDecoration getBitrateErr() {
		return bitRateErr;
	}

	/**
	 * Like getOptNFClock: returns the duty correction option, or null before addOptionListeners.
	 */
	public IOption getOptDuty() {
		if (this.optDuty != null) {
			return this.optDuty;
		} else {
			return null;
		}
	}

	public Button getBtnMdlDuty() {
		return btnMdlDuty;
	}

	public Label getLblActualValue() {
		return lblActualValue;
	}

	/**
	 * Service looked up through the Activator in addOptionListeners; null before that method runs.
	 */
	public IMessageService getMessageSevice() {
		return messageService;
	}

	public IOption getOptBitrate() {
		return this.optBitrate;
	}

	/**
	 * Gives access to the read-only frequency text so its displayed value can be replaced from
	 * outside this class.
	 */
	public Text getTxtNFClock() {
		return txtNFClock;
	}

}
