/*
 * Builds and wires an SWT settings panel for one RSCI channel of a code generator. The constructor
 * measures two sample widgets to fix shared column widths, then stacks 23 option groups in a
 * one-column grid in a fixed order. initializeOption reads the channel number and an
 * IAllocatableOptionSource from the allocatable. initializeUI reads that source, so it depends on
 * initializeOption having run first. It looks up each option by a string key and binds it to its
 * widgets, and where an option is missing it disposes the matching widgets or the whole group.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rsci.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rsci.AbstractRSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.LabelTextBindingToActualBitrate;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Every widget is a protected field and every build and init step is a protected method, so a
 * subclass can reach each control or replace a single step. Groups are created in the constructor
 * and may later be disposed by initializeUI, so code that touches them afterwards has to allow for
 * disposed widgets.
 */
public class RSCIComposite extends AbstractComposite {
	protected Group grpEdgDetectSetting;
	protected Button btnLowLvl;
	protected Button btnFallEdg;
	protected Group grpDataLengthSetting;
	protected Button btn9Bits;
	protected Button btn8Bits;
	protected Button btn7Bits;
	protected Group grpStopBitSetting;
	protected Button btn1Bit;
	protected Button btn2Bits;
	protected Group grpTransDirSetting;
	protected Button btnLsbfirst;
	protected Button btnMsbfirst;
	protected Group grpTransRateSetting;
	protected Label lblTransClock;
	protected Combo cmbClock;
	protected Label lblBaseClk;
	protected Combo cmbBaseClk;
	protected Label lblBitRate;
	protected Combo cmbBitrate;
	protected Label lblbps;
	protected Label lblActualValue;
	protected Button btnMdlDuty;
	protected Label lblSCKPinFun;
	protected Combo cmbSCKPinFun;
	protected Group grpNoiseFiltSetting;
	protected Button btnNoiseFltEnable;
	protected Label lblNoiseFiltClk;
	protected Combo cmbNoiseFilt;
	protected Group grpHWFlowCtrlSetting;
	protected Button btnHWNone;
	protected Button btnHWCts;
	protected Button btnHWRtsx;
	protected Group grpDataHandleSetting;
	protected Label lblTransDataHandling;
	protected Combo cmbTransHandle;
	protected Label lblDmacTransCfg;
	protected Combo cmbDmacTransCfg;
	protected Label lblRecvDataHandling;
	protected Combo cmbRecvHandle;
	protected Label lblDmacRecvCfg;
	protected Combo cmbDmacRecvCfg;
	protected Label lblNoteTxConfig;
	protected Label lblNoteRvConfig;
	protected Group grpInterruptSetting;
	protected Label lblTXIPriority;
	protected Combo cmbTXIPriority;
	protected Label lblRXIPriority;
	protected Combo cmbRXIPriority;
	protected Button btnERIInterrupt;
	protected Label lblTeixErixPriority;
	protected Combo cmbERIPriority;
	protected Group grpCallbackFuncSetting;
	protected Button btnTransEnd;
	protected Button btnRecvEnd;
	protected Button btnRecvError;
	protected Group grpMultipleInterruptsSetting;
	protected Button btnMultiIntTXI;
	protected Button btnMultiIntTEI;
	protected Button btnMultiIntRXI;
	protected Button btnMultiIntERI;
	protected Group grpMultiIDSetting;
	protected Label lblMultiID;
	protected Text txtMultiID;
	protected Group grpParitySetting;
	protected Button btnNone;
	protected Button btnEven;
	protected Button btnOdd;
	protected Group grpFifoModeSetting;
	protected Button btnNonfifoMode;
	protected Button btnFifoMode;
	protected Button chkCRSEP;
	protected Label lblCRSEP;
	protected Label lblRtsxOutputActive;
	protected Combo cmbRTSTrgNum;
	protected Group grpFifoDataSetting;
	protected Label lblTxFIFOData;
	protected Combo cmbTxFIFOData;
	protected Label lblRvFIFOData;
	protected Combo cmbRvFIFOData;
	protected Group grpDataDetectSetting;
	protected Button btnDataDetect;
	protected Label lblIDFrame;
	protected Combo cmbFrame;
	protected Label lblCmpData;
	protected Text txtCmpData;
	protected Label lblRvDataRdyInt;
	protected Combo cmbRvDataRdyInt;
	protected Group grpDataInverSetting;
	protected Button btnDataNormal;
	protected Button btnDataInvert;
	protected Group grpTransmitOutSetting;
	protected Group grpReceiveInSetting;
	protected Group grpTimingAdjust;
	protected Button btnTransmitNormal;
	protected Button btnTransmitInvert;
	protected Button btnReceiveNormal;
	protected Button btnReceiveInvert;
	protected Button btnTransmitAdjust;
	protected Button btnReceiveAdjust;
	protected Combo cmbTransmitAdjust;
	protected Combo cmbReceiveAdjust;
	
	protected Group grpDEControl;
	protected Button chkDEEN;
	protected Label lblDELVL;
	protected Combo cmbDELVL;
	protected Label lblDESU;
	protected Combo cmbDESU;
	protected Label lblDEHLD;
	protected Combo cmbDEHLD;
	
	protected Group grpHalfDuplex;
	protected Button btnHDDis;
	protected Button btnHDEn;
	
	protected Group grpLoop;
	protected Button btnNM;
	protected Button btnLoop;
	
	/**
	 * Shared width hints in pixels, computed once in the constructor. Most first-column controls
	 * get firstColumWidth and most combos and text fields get comboItemWidth, which lines the
	 * second column up across the groups.
	 */
	protected int firstColumWidth;
	protected int comboItemWidth;
	/**
	 * Sample texts used only to size the throwaway widgets the constructor measures: the check box
	 * label sets the first column width and the combo item sets the combo width.
	 */
	protected String firstColumStr = Messages.chkCRSEP;
	protected String comboItemStr = Messages.itmCKSDIV8;

	protected IAllocatableOptionSource options;
	/**
	 * Channel number at Level0, read in initializeOption; initHwFlowControl puts it into the CRSEP
	 * label text in place of "#n".
	 */
	protected String chanNo;
	//for multi ID support
	protected Integer minID = 0;
	protected Integer maxID = 255;
	protected Integer multiID = 0;
	
	/**
	 * Set in initHwFlowControl to true when the allocatable reports no CTS dedicated pins, which
	 * selects the GPIO wording for the CRSEP label.
	 */
	protected boolean noDedicatedPin;
	
	/**
	 * Item names passed with each data handling option to LabelVisibleBindingToOption for the two
	 * note labels in the data handling group.
	 */
	protected static final String[] DMAitems = { "DTC", "DMAC"};

	/**
	 * Builds every widget but binds none of them; the option source is only read later, in
	 * initializeUI. The one-column layout stacks the groups top to bottom in the order the create
	 * methods are called.
	 */
	public RSCIComposite(Composite parent, int style) {
		super(parent, style);

		setLayout(new GridLayout(1, false));
		
		// Measures a throwaway check box carrying the sample first-column text. computeSize(-1,
		// -1) asks for its preferred size, because -1 is SWT.DEFAULT. The code adds 20 pixels of
		// padding and disposes the widget so it never shows. A check box measuring 140 pixels
		// gives firstColumWidth 160.
		Button chk = new Button(this, SWT.CHECK);
		chk.setText(firstColumStr);
		firstColumWidth = chk.computeSize(-1, -1).x + 20;
		chk.dispose();
		
		// Same measurement for a read-only combo holding only the sample item. It has to run
		// before any create method, because they all read these two widths.
		Combo cmb = new Combo(this, SWT.READ_ONLY);
		cmb.setItems(new String[] {comboItemStr});
		comboItemWidth = cmb.computeSize(-1, -1).x + 20;
		cmb.dispose();	

		// The call order here is the vertical order of the groups on screen. createParityGroup
		// also moves its group directly below the data length group, so createDatalengthGroup has
		// to run before it.
		createMultiIDGroup();
		createFIFOModeGroup();
		createEdgDetectGroup();
		createDatalengthGroup();
		createParityGroup();
		createStopBitGroup();
		createGrpHalfDuplex();
				
		createTransDirectGroup();
		createDataInvertGroup();
		createTransmitInvertGroup();
		createReceiveInvertGroup();
		
		createTransRateGroup();
		createGrpLoop();
		createTransferTimingAdjustGroup();
		
		createNoiseFiltGroup();
		createHWFlowSCIFGroup();
		
		createFIFODataGroup();
		createDataMchDetectGroup();
		
		createGrpDEControl();
		
		createDataHandleGroup();
		createInterruptGroup();
		createMultipleInterruptsGroup();
		createCallbackGroup();

		
	}

	/**
	 * Label and text field in two columns. The text starts as the literal 0x01. initMultiID later
	 * either binds the text field to the MultiID selection or hands the group to
	 * Constants.disposeControls.
	 */
	protected void createMultiIDGroup() {
		grpMultiIDSetting = new Group(this, SWT.NONE);
		grpMultiIDSetting.setLayout(new GridLayout(2, false));
		grpMultiIDSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMultiIDSetting.setText(Messages.MULTIIDSETTING);
		
		lblMultiID = new Label(grpMultiIDSetting, SWT.NONE);
		lblMultiID.setText(Messages.MULTIID);
		GridData gdlblMultiID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMultiID.widthHint = firstColumWidth;
		lblMultiID.setLayoutData(gdlblMultiID);
		
		txtMultiID = new Text(grpMultiIDSetting, SWT.BORDER);
		GridData gdtxtMultiID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtMultiID.widthHint = comboItemWidth;
		txtMultiID.setLayoutData(gdtxtMultiID);
		txtMultiID.setText("0x01");
	}
	
	/**
	 * Two radio buttons with no text set here. The first takes firstColumWidth so the second lines
	 * up with the second column of the other groups.
	 */
	protected void createFIFOModeGroup() { 
		grpFifoModeSetting = new Group(this, SWT.NONE);
		grpFifoModeSetting.setLayout(new GridLayout(2, false));
		grpFifoModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpFifoModeSetting.setText(Messages.MODESETTING);
		
		btnNonfifoMode = new Button(grpFifoModeSetting, SWT.RADIO);
		GridData gdbtnNonfifoMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNonfifoMode.widthHint = firstColumWidth;
		btnNonfifoMode.setLayoutData(gdbtnNonfifoMode);
		
		btnFifoMode = new Button(grpFifoModeSetting, SWT.RADIO);
	}
	
	/**
	 * makeColumnsEqualWidth is true, so both radios get cells of the same width. The group's title
	 * is not set here; initEdgeDetect passes the group to GroupTextBindingToOptionName.
	 */
	protected void createEdgDetectGroup() {
		grpEdgDetectSetting = new Group(this, SWT.NONE);
		grpEdgDetectSetting.setText(Messages.BITEDGEDETECTSETTING);
		grpEdgDetectSetting.setLayout(new GridLayout(2, true));
		grpEdgDetectSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnLowLvl = new Button(grpEdgDetectSetting, SWT.RADIO);
		GridData gdbtnLowLvl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLowLvl.widthHint = firstColumWidth;
		btnLowLvl.setLayoutData(gdbtnLowLvl);
		
		btnFallEdg = new Button(grpEdgDetectSetting, SWT.RADIO);
	}

	/**
	 * Three equal columns put the 9, 8 and 7 bit radios in one row. As SWT radio siblings in one
	 * parent they form one set, so selecting one clears the others.
	 */
	protected void createDatalengthGroup() {
		grpDataLengthSetting = new Group(this, SWT.NONE);
		grpDataLengthSetting.setText(Messages.DATALENGTH);
		grpDataLengthSetting.setLayout(new GridLayout(3, true));
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btn9Bits = new Button(grpDataLengthSetting, SWT.RADIO);
		GridData gdbtn9Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn9Bits.widthHint = firstColumWidth;
		btn9Bits.setLayoutData(gdbtn9Bits);

		btn8Bits = new Button(grpDataLengthSetting, SWT.RADIO);
		btn7Bits = new Button(grpDataLengthSetting, SWT.RADIO);
	}

	/**
	 * Same two-equal-column radio layout as edge detect, holding the 1 and 2 stop bit radios.
	 */
	protected void createStopBitGroup() {
		grpStopBitSetting = new Group(this, SWT.NONE);
		grpStopBitSetting.setText(Messages.STOPBITSETTING);
		grpStopBitSetting.setLayout(new GridLayout(2, true));
		grpStopBitSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btn1Bit = new Button(grpStopBitSetting, SWT.RADIO);
		GridData gdbtn1Bit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn1Bit.widthHint = firstColumWidth;
		btn1Bit.setLayoutData(gdbtn1Bit);

		btn2Bits = new Button(grpStopBitSetting, SWT.RADIO);
	}
	
	/**
	 * No title is set here. initHalfDuplex passes the group to GroupTextBindingToOptionName, or
	 * disposes it when the HalfDuplex option is missing.
	 */
	protected void createGrpHalfDuplex() {
		grpHalfDuplex = new Group(this, SWT.NONE);
		grpHalfDuplex.setLayout(new GridLayout(2, false));
		grpHalfDuplex.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnHDDis = new Button(grpHalfDuplex, SWT.RADIO);
		GridData gdbtnHDDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnHDDis.widthHint = firstColumWidth;
		btnHDDis.setLayoutData(gdbtnHDDis);
		
		btnHDEn = new Button(grpHalfDuplex, SWT.RADIO);
	}

	/**
	 * Same untitled two-radio layout as half duplex. initLoop names the group from the LOOP option
	 * or disposes it.
	 */
	protected void createGrpLoop() {
		grpLoop = new Group(this, SWT.NONE);
		grpLoop.setLayout(new GridLayout(2, false));
		grpLoop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnNM = new Button(grpLoop, SWT.RADIO);
		GridData gdbtnNM = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNM.widthHint = firstColumWidth;
		btnNM.setLayoutData(gdbtnNM);
		
		btnLoop = new Button(grpLoop, SWT.RADIO);
	}
	
	/**
	 * LSB and MSB radios. Unlike the equal-column groups, both columns here size to their content,
	 * and the first is forced to firstColumWidth.
	 */
	protected void createTransDirectGroup() {
		grpTransDirSetting = new Group(this, SWT.NONE);
		grpTransDirSetting.setLayout(new GridLayout(2, false));
		grpTransDirSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransDirSetting.setText(Messages.TRANSDIR);
		
		btnLsbfirst = new Button(grpTransDirSetting, SWT.RADIO);
		GridData gdbtnLsbfirst = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsbfirst.widthHint = firstColumWidth;
		btnLsbfirst.setLayoutData(gdbtnLsbfirst);
		
		btnMsbfirst = new Button(grpTransDirSetting, SWT.RADIO);
	}

	/**
	 * Normal and inverted data radios, bound in initDataTxRvInvert to the DataInvert option.
	 */
	protected void createDataInvertGroup() {
		grpDataInverSetting = new Group(this, SWT.NONE);
		grpDataInverSetting.setLayout(new GridLayout(2, false));
		grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataInverSetting.setText(Messages.SCI_DATAINVERT);
		
		btnDataNormal = new Button(grpDataInverSetting, SWT.RADIO);
		GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDataNormal.widthHint = firstColumWidth;
		btnDataNormal.setLayoutData(gdbtnDataNormal);
		
		btnDataInvert = new Button(grpDataInverSetting, SWT.RADIO);
	}
	
	/**
	 * Four-column grid in five rows. The clock and base clock rows each put a combo across three
	 * columns. The bit rate row holds its label, the editable combo, the (bps) label and an
	 * actual-value label that takes the spare width. The duty check box fills a whole row, and the
	 * SCK pin row comes last. Changing any span moves every later control into different cells.
	 */
	protected void createTransRateGroup() {
		grpTransRateSetting = new Group(this, SWT.NONE);
		grpTransRateSetting.setLayout(new GridLayout(4, false));
		grpTransRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransRateSetting.setText(Messages.RATESETTING);

		lblTransClock = new Label(grpTransRateSetting, SWT.NONE);
		GridData gdlblTransClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransClock.widthHint = firstColumWidth;
		lblTransClock.setLayoutData(gdlblTransClock);
		lblTransClock.setText(Messages.TRANSCLK);

		cmbClock = new Combo(grpTransRateSetting, SWT.READ_ONLY);
		GridData gdcmbClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbClock.widthHint = comboItemWidth;
		cmbClock.setLayoutData(gdcmbClock);

		lblBaseClk = new Label(grpTransRateSetting, SWT.NONE);
		lblBaseClk.setText(Messages.BASECLK);
		GridData gdlblBaseClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaseClk.widthHint = firstColumWidth;
		lblBaseClk.setLayoutData(gdlblBaseClk);

		cmbBaseClk = new Combo(grpTransRateSetting, SWT.READ_ONLY);
		GridData gdcmbBaseClk = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbBaseClk.widthHint = comboItemWidth;
		cmbBaseClk.setLayoutData(gdcmbBaseClk);

		lblBitRate = new Label(grpTransRateSetting, SWT.NONE);
		lblBitRate.setText(Messages.BITRATE);

		// SWT.NONE rather than READ_ONLY, so the user can type a bit rate as well as pick one.
		// initializeUI binds it with InputableComboBindingOption and the FreeValue item.
		cmbBitrate = new Combo(grpTransRateSetting, SWT.NONE);
		GridData gdcmbBitrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbBitrate.widthHint = comboItemWidth;
		cmbBitrate.setLayoutData(gdcmbBitrate);

		// Fixed unit text that is not bound to an option. Only its enabled state follows the
		// Bitrate option in initializeUI. The 15 pixel indent separates it from the combo.
		lblbps = new Label(grpTransRateSetting, SWT.NONE);
		GridData gdlblbps = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblbps.horizontalIndent = 15;
		lblbps.setLayoutData(gdlblbps);
		lblbps.setText("(bps)");

		// Starts with the LBL_ACTUAL text in link colour. initializeUI hands it to
		// LabelTextBindingToActualBitrate with the FreeValue item.
		lblActualValue = new Label(grpTransRateSetting, SWT.NONE);
		lblActualValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActualValue.setText(Messages.LBL_ACTUAL);
		
		// Spans all four columns so the duty correction check box gets its own row. It is passed
		// to Constants.checkboxBindingOrDispose with the DutyCorrection option.
		btnMdlDuty = new Button(grpTransRateSetting, SWT.CHECK);
		btnMdlDuty.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		lblSCKPinFun = new Label(grpTransRateSetting, SWT.NONE);
		lblSCKPinFun.setText(Messages.SCKPINFUN);
		
		cmbSCKPinFun = new Combo(grpTransRateSetting, SWT.READ_ONLY);
		GridData gdcmbSCKPinFun = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbSCKPinFun.widthHint = comboItemWidth;
		cmbSCKPinFun.setLayoutData(gdcmbSCKPinFun);
	}
	
	/**
	 * The check box spans all four columns on the first row, and the filter clock label and combo
	 * take two of the four cells on the second row. initNoiseFilt disposes the whole group when
	 * the NoiseFilt option is absent.
	 */
	protected void createNoiseFiltGroup() {
		grpNoiseFiltSetting = new Group(this, SWT.NONE); 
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
		
		cmbNoiseFilt = new Combo(grpNoiseFiltSetting, SWT.READ_ONLY); 
		GridData gdcmbNoiseFilt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbNoiseFilt.widthHint = comboItemWidth;
		cmbNoiseFilt.setLayoutData(gdcmbNoiseFilt);
	}

	/**
	 * Three columns, with vertical spacing 7 and top and bottom margins 5, over three rows. The
	 * first row holds the None, CTS and RTS radios. The second holds the CRSEP check box and its
	 * label across two columns. The third holds the RTS trigger label and combo, with one cell
	 * left empty.
	 */
	protected void createHWFlowSCIFGroup() {
		grpHWFlowCtrlSetting = new Group(this, SWT.NONE);
		GridLayout glgrpHWFlowCtrlSetting = new GridLayout(3, false);
		glgrpHWFlowCtrlSetting.verticalSpacing = 7;
		glgrpHWFlowCtrlSetting.marginTop = 5;
		glgrpHWFlowCtrlSetting.marginBottom = 5;
		grpHWFlowCtrlSetting.setLayout(glgrpHWFlowCtrlSetting);
		grpHWFlowCtrlSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpHWFlowCtrlSetting.setText(Messages.HWFLOW);
			
		btnHWNone = new Button(grpHWFlowCtrlSetting, SWT.RADIO );
		GridData gdbtnHWNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnHWNone.widthHint = firstColumWidth;
		btnHWNone.setLayoutData(gdbtnHWNone);
						
		btnHWCts = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		
		btnHWRtsx = new Button(grpHWFlowCtrlSetting, SWT.RADIO);
		
		// The check box text is left empty. lblCRSEP carries the descriptive text in link colour,
		// and initHwFlowControl rewrites it with the channel number and pin names.
		chkCRSEP = new Button(grpHWFlowCtrlSetting, SWT.CHECK);		
		lblCRSEP = new Label(grpHWFlowCtrlSetting, SWT.NONE);
		lblCRSEP.setText(Messages.lblCRSEP);
		lblCRSEP.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblCRSEP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		lblRtsxOutputActive = new Label(grpHWFlowCtrlSetting, SWT.NONE); 		
		cmbRTSTrgNum = new Combo(grpHWFlowCtrlSetting, SWT.READ_ONLY); 
		GridData gdcmbRTSTrgNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRTSTrgNum.widthHint = comboItemWidth;
		cmbRTSTrgNum.setLayoutData(gdcmbRTSTrgNum);
	}

	/**
	 * Three columns per row: label, combo and a hidden note. initDataHandle disposes each row as a
	 * unit, so the row that remains still fills its three cells.
	 */
	protected void createDataHandleGroup() {
		grpDataHandleSetting = new Group(this, SWT.NONE);
		grpDataHandleSetting.setLayout(new GridLayout(3, false));
		grpDataHandleSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataHandleSetting.setText(Messages.DATAHANDLE);

		lblTransDataHandling = new Label(grpDataHandleSetting, SWT.NONE);
		GridData gdlblTransmitDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitDataHandling.widthHint = firstColumWidth;
		lblTransDataHandling.setLayoutData(gdlblTransmitDataHandling);
		lblTransDataHandling.setText(Messages.TRANSHANDLE);

		cmbTransHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
		GridData gdcmbTransHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTransHandle.widthHint = comboItemWidth;
		cmbTransHandle.setLayoutData(gdcmbTransHandle);

		// Created invisible. It carries the DMACDTC_Config text with its xxx placeholder replaced
		// by DMACDTC. initDataHandle later ties it to the TransDataHandle option with DMAitems.
		lblNoteTxConfig = new Label(grpDataHandleSetting, SWT.NONE);
		lblNoteTxConfig.setVisible(false);
		GridData gdlblTxConfig = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblTxConfig.horizontalIndent = 15;
		lblNoteTxConfig.setLayoutData(gdlblTxConfig);
		lblNoteTxConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DMACDTC"));
		lblNoteTxConfig.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblRecvDataHandling = new Label(grpDataHandleSetting, SWT.NONE);
		GridData gdlblReceiveDataHandling = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceiveDataHandling.widthHint = firstColumWidth;
		lblRecvDataHandling.setLayoutData(gdlblReceiveDataHandling);
		lblRecvDataHandling.setText(Messages.RECVHANDLE);

		cmbRecvHandle = new Combo(grpDataHandleSetting, SWT.READ_ONLY);
		GridData gdcmbRecvHandle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRecvHandle.widthHint = comboItemWidth;
		cmbRecvHandle.setLayoutData(gdcmbRecvHandle);

		// Same hidden note for the receive row, tied to RecvDataHandle in initDataHandle.
		lblNoteRvConfig = new Label(grpDataHandleSetting, SWT.NONE);
		lblNoteRvConfig.setVisible(false);
		GridData gdlblRvConfig = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblRvConfig.horizontalIndent = 15;
		lblNoteRvConfig.setLayoutData(gdlblRvConfig);
		lblNoteRvConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DMACDTC"));
		lblNoteRvConfig.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

	}

	/**
	 * Two columns holding the TXI and RXI priority rows, the ERI check box across both columns,
	 * the ERI priority row and the receive-data-ready row. initInterruptCallback either binds or
	 * disposes each row.
	 */
	protected void createInterruptGroup() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.INTSETTING);
	
		lblTXIPriority = new Label(grpInterruptSetting, SWT.NONE); 
		GridData gdlblTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTXIPriority.widthHint = firstColumWidth;
		lblTXIPriority.setLayoutData(gdlblTXIPriority);
		
		cmbTXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY); 
		GridData gdcmbTXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTXIPriority.widthHint = comboItemWidth;
		cmbTXIPriority.setLayoutData(gdcmbTXIPriority);
		
		lblRXIPriority = new Label(grpInterruptSetting, SWT.NONE); 
		GridData gdlblRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRXIPriority.widthHint = firstColumWidth;
		lblRXIPriority.setLayoutData(gdlblRXIPriority);
		
		cmbRXIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY); 
		GridData gdcmbRXIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRXIPriority.widthHint = comboItemWidth;
		cmbRXIPriority.setLayoutData(gdcmbRXIPriority);
		
		btnERIInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnERIInterrupt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		lblTeixErixPriority = new Label(grpInterruptSetting, SWT.NONE); 
		GridData gdlblTeixErixPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTeixErixPriority.widthHint = firstColumWidth;
		lblTeixErixPriority.setLayoutData(gdlblTeixErixPriority);
		
		cmbERIPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY); 
		GridData gdcmbERIPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbERIPriority.widthHint = comboItemWidth;
		cmbERIPriority.setLayoutData(gdcmbERIPriority);
		
		// This label gets its text here and no width hint, unlike the other first-column labels.
		// While the rows above are present, the column is still at least firstColumWidth wide,
		// because they carry that hint.
		lblRvDataRdyInt = new Label(grpInterruptSetting, SWT.NONE); 
		lblRvDataRdyInt.setText(Messages.RvDataRdyInt);
		
		cmbRvDataRdyInt = new Combo(grpInterruptSetting, SWT.READ_ONLY); 
		GridData gdcmbRvDataRdyInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRvDataRdyInt.widthHint = comboItemWidth;
		cmbRvDataRdyInt.setLayoutData(gdcmbRvDataRdyInt);
	}
	
	/**
	 * One column, so the four check boxes stack vertically. initMulInt binds or disposes each box
	 * but never the group, which can therefore stay with only its title.
	 */
	protected void createMultipleInterruptsGroup() {
		grpMultipleInterruptsSetting = new Group(this, SWT.NONE);
		grpMultipleInterruptsSetting.setLayout(new GridLayout(1, false));
		grpMultipleInterruptsSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMultipleInterruptsSetting.setText(Messages.MULTIPLE_INTERRUPT);
		
		btnMultiIntTXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		
		btnMultiIntTEI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		
		btnMultiIntRXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		
		btnMultiIntERI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
	}
	
	/**
	 * Transmit end, receive end and receive error check boxes in one row of three columns. The
	 * first two take firstColumWidth.
	 */
	protected void createCallbackGroup() {
		grpCallbackFuncSetting = new Group(this, SWT.NONE);
		grpCallbackFuncSetting.setLayout(new GridLayout(3, false));
		grpCallbackFuncSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCallbackFuncSetting.setText(Messages.CALLBACK);
		
		btnTransEnd = new Button(grpCallbackFuncSetting, SWT.CHECK);
		GridData gdbtnTransEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransEnd.widthHint = firstColumWidth;
		btnTransEnd.setLayoutData(gdbtnTransEnd);
		
		btnRecvEnd = new Button(grpCallbackFuncSetting, SWT.CHECK);
		GridData gdbtnRecvEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnRecvEnd.widthHint = firstColumWidth;
		btnRecvEnd.setLayoutData(gdbtnRecvEnd);	
		
		btnRecvError = new Button(grpCallbackFuncSetting, SWT.CHECK);
	}
	
	/**
	 * Three equal columns for the None, Even and Odd radios.
	 */
	protected void createParityGroup() {
		grpParitySetting = new Group(this, SWT.NONE); 
		grpParitySetting.setText(Messages.PARITYSETTING);
		grpParitySetting.setLayout(new GridLayout(3, true));
		grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));	
	
		btnNone = new Button(grpParitySetting, SWT.RADIO); 
		GridData gdbtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNone.widthHint = firstColumWidth;
		btnNone.setLayoutData(gdbtnNone);
			
		btnEven = new Button(grpParitySetting, SWT.RADIO);
		
		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		// Places the group right after the data length group in the parent's child order, which
		// sets its position in the grid. With the constructor's current order it already sits
		// there, so the call matters only if the creation order changes. grpDataLengthSetting must
		// already be set.
		grpParitySetting.moveBelow(grpDataLengthSetting);
	}
	
	/**
	 * Unlike most groups, this one does not grab extra horizontal space. Its labels are
	 * right-aligned within firstColumWidth, and its combos grab the rest of their row.
	 */
	protected void createFIFODataGroup() {
		grpFifoDataSetting = new Group(this, SWT.NONE);
		grpFifoDataSetting.setLayout(new GridLayout(2, false));
		grpFifoDataSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpFifoDataSetting.setText(Messages.FIFODATASETTING);
		
		lblTxFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
		GridData gdlblTransFifoData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTransFifoData.widthHint = firstColumWidth;
		lblTxFIFOData.setLayoutData(gdlblTransFifoData);
		lblTxFIFOData.setText(Messages.TRANSTRIGNUM);
		
		cmbTxFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
		GridData gdcmbTransFIFOData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbTransFIFOData.widthHint = comboItemWidth;
		cmbTxFIFOData.setLayoutData(gdcmbTransFIFOData);
		
		lblRvFIFOData = new Label(grpFifoDataSetting, SWT.NONE);
		lblRvFIFOData.setText(Messages.RECVTRIGNUM);
		GridData gdlblRvFIFOData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblRvFIFOData.widthHint = firstColumWidth;
		lblRvFIFOData.setLayoutData(gdlblRvFIFOData);
		
		cmbRvFIFOData = new Combo(grpFifoDataSetting, SWT.READ_ONLY);
		GridData gdcmbRecvFIFOData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbRecvFIFOData.widthHint = comboItemWidth;
		cmbRvFIFOData.setLayoutData(gdcmbRecvFIFOData);
	}
	
	/**
	 * Check box row first, then the ID frame label and combo. Last come the compare data label and
	 * a text field 13 pixels wider than comboItemWidth.
	 */
	protected void createDataMchDetectGroup() {
		grpDataDetectSetting = new Group(this, SWT.NONE);
		grpDataDetectSetting.setLayout(new GridLayout(2, false));
		grpDataDetectSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataDetectSetting.setText(Messages.DATADETECTSETTING);
		
		btnDataDetect = new Button(grpDataDetectSetting, SWT.CHECK);
		btnDataDetect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		
		lblIDFrame = new Label(grpDataDetectSetting, SWT.NONE); 
		GridData gdlblIDFrame = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblIDFrame.widthHint = firstColumWidth;
		lblIDFrame.setLayoutData(gdlblIDFrame);
		lblIDFrame.setText(Messages.IDFRAME); 
		
		cmbFrame = new Combo(grpDataDetectSetting, SWT.READ_ONLY); 
		GridData gdcmbFrame = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbFrame.widthHint = comboItemWidth;
		cmbFrame.setLayoutData(gdcmbFrame);
		
		lblCmpData = new Label(grpDataDetectSetting, SWT.NONE); 
		lblCmpData.setText(Messages.DATACMP); 
		GridData gdlblCmpData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCmpData.widthHint = firstColumWidth;
		lblCmpData.setLayoutData(gdlblCmpData);
		
		txtCmpData = new Text(grpDataDetectSetting, SWT.BORDER); 
		GridData gdtxtCmpData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtCmpData.widthHint = comboItemWidth + 13;
		txtCmpData.setLayoutData(gdtxtCmpData);
	}
	
	/**
	 * The DE enable check box runs across both columns, followed by the DELVL, DESU and DEHLD
	 * label and combo rows. initDEControl disposes the whole group when DEEN is missing.
	 */
	protected void createGrpDEControl() {
		grpDEControl = new Group(this, SWT.NONE);
		grpDEControl.setLayout(new GridLayout(2, false));
		grpDEControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDEControl.setText(Messages.grpDEControl);
		
		chkDEEN = new Button(grpDEControl, SWT.CHECK);
		chkDEEN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		lblDELVL = new Label(grpDEControl, SWT.NONE); 
		GridData gdlblDELVL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDELVL.widthHint = firstColumWidth;
		lblDELVL.setLayoutData(gdlblDELVL);
		
		cmbDELVL = new Combo(grpDEControl, SWT.READ_ONLY); 
		GridData gdcmbDELVL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDELVL.widthHint = comboItemWidth;
		cmbDELVL.setLayoutData(gdcmbDELVL);
		
		lblDESU = new Label(grpDEControl, SWT.NONE); 
		GridData gdlblDESU = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDESU.widthHint = firstColumWidth;
		lblDESU.setLayoutData(gdlblDESU);
		
		cmbDESU = new Combo(grpDEControl, SWT.READ_ONLY); 
		GridData gdcmbDESU = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDESU.widthHint = comboItemWidth;
		cmbDESU.setLayoutData(gdcmbDESU);
		
		lblDEHLD = new Label(grpDEControl, SWT.NONE); 
		GridData gdlblDEHLD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDEHLD.widthHint = firstColumWidth;
		lblDEHLD.setLayoutData(gdlblDEHLD);
		
		cmbDEHLD = new Combo(grpDEControl, SWT.READ_ONLY); 
		GridData gdcmbDEHLD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDEHLD.widthHint = comboItemWidth;
		cmbDEHLD.setLayoutData(gdcmbDEHLD);
	}
	
	/**
	 * Normal and inverted radios for the transmit signal. initDataTxRvInvert binds them to
	 * TransSignal or drops the group.
	 */
	protected void createTransmitInvertGroup() {
		grpTransmitOutSetting = new Group(this, SWT.NONE);
		grpTransmitOutSetting.setLayout(new GridLayout(2, false));
		grpTransmitOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransmitOutSetting.setText(Messages.SCI_TRANSSIGNAL);
		
		btnTransmitNormal = new Button(grpTransmitOutSetting, SWT.RADIO);
		GridData gdbtnTransmitNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmitNormal.widthHint = firstColumWidth;
		btnTransmitNormal.setLayoutData(gdbtnTransmitNormal);
		
		btnTransmitInvert = new Button(grpTransmitOutSetting, SWT.RADIO);
	}
	
	/**
	 * Same pair for the receive signal, bound to RecvSignal or dropped with its group.
	 */
	protected void createReceiveInvertGroup() {
		grpReceiveInSetting = new Group(this, SWT.NONE);
		grpReceiveInSetting.setLayout(new GridLayout(2, false));
		grpReceiveInSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpReceiveInSetting.setText(Messages.SCI_RECVSIGNAL);
		
		btnReceiveNormal = new Button(grpReceiveInSetting, SWT.RADIO);
		GridData gdbtnReceiveNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveNormal.widthHint = firstColumWidth;
		btnReceiveNormal.setLayoutData(gdbtnReceiveNormal);
		
		btnReceiveInvert = new Button(grpReceiveInSetting, SWT.RADIO);
	}
	
	
	/**
	 * Each row pairs an enable check box with a timing combo, one row for transmit and one for
	 * receive. initTimingAdjust disposes a row's two controls when its option is missing but
	 * always keeps the group.
	 */
	protected void createTransferTimingAdjustGroup() {
		grpTimingAdjust = new Group(this, SWT.NONE);
		grpTimingAdjust.setLayout(new GridLayout(2, false));
		grpTimingAdjust.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTimingAdjust.setText(Messages.SCI_ADJUSTTIMING);
		
		btnTransmitAdjust = new Button(grpTimingAdjust, SWT.CHECK);
		GridData gdbtnTransmitAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmitAdjust.widthHint = firstColumWidth;
		btnTransmitAdjust.setLayoutData(gdbtnTransmitAdjust);
		
		cmbTransmitAdjust = new Combo(grpTimingAdjust, SWT.READ_ONLY); 
		GridData gdcmbTransmitAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTransmitAdjust.widthHint = comboItemWidth;
		cmbTransmitAdjust.setLayoutData(gdcmbTransmitAdjust);
		
		btnReceiveAdjust = new Button(grpTimingAdjust, SWT.CHECK);
		GridData gdbtnReceiveAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceiveAdjust.widthHint = firstColumWidth;
		btnReceiveAdjust.setLayoutData(gdbtnReceiveAdjust);	
		
		cmbReceiveAdjust = new Combo(grpTimingAdjust, SWT.READ_ONLY); 
		GridData gdcmbReceiveAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbReceiveAdjust.widthHint = comboItemWidth;
		cmbReceiveAdjust.setLayoutData(gdcmbReceiveAdjust);
	}
	

	
	/**
	 * Both deinitialize hooks are empty, so nothing this class sets up is released in them.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Reads the Level0 channel and the option source from the allocatable. initializeUI and every
	 * init helper read the options field, so this has to run before them.
	 */
	@Override
	protected void initializeOption() {
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	}

	/**
	 * Binds options in roughly on-screen order. FIFOMode, DataLength, TransDir, TransClock,
	 * BaseClk, Bitrate and SCKPinFun are looked up here without a null check. Bitrate is
	 * dereferenced at once, so the source has to supply it. The other settings go through init
	 * helpers that dispose their controls when an option is missing.
	 */
	@Override
	protected void initializeUI() {
		initMultiID();
		// Each radio is tied to one named item of a shared option: FIFO or NonFIFO of FIFOMode
		// here, and below 9Bits, 8Bits and 7Bits of DataLength.
		Constants.buttonBinding(btnFifoMode, options.getOption("FIFOMode"), "FIFO");
		Constants.buttonBinding(btnNonfifoMode, options.getOption("FIFOMode"), "NonFIFO");
		initEdgeDetect();
		IOption optDataLen = options.getOption("DataLength");
		Constants.buttonBinding(btn9Bits, optDataLen, "9Bits");
		Constants.buttonBinding(btn8Bits, optDataLen, "8Bits");
		Constants.buttonBinding(btn7Bits, optDataLen, "7Bits");
		initParityStopBit();		
		initHalfDuplex();
		Constants.buttonBinding(btnLsbfirst, options.getOption("TransDir"), "LSB");
		Constants.buttonBinding(btnMsbfirst, options.getOption("TransDir"), "MSB");
		initDataTxRvInvert();
		
		new ComboBindingOption(cmbClock, options.getOption("TransClock"));
		
		// The base clock label's enabled state and the combo both follow the same BaseClk option
		// object.
		IOption optBaseClk = options.getOption("BaseClk");
		new LabelEnableBindingToOptionEnable(lblBaseClk, optBaseClk);
		new ComboBindingOption(cmbBaseClk, optBaseClk);	
		
		// FreeValue is cast to IDynamicItem, which throws a ClassCastException if it is another
		// type. The editable combo and the actual-value label text use it. The enabled state of
		// the bit rate, unit and actual-value labels follows the option itself.
		IOption optBitrate = options.getOption("Bitrate");
		IDynamicItem  itemBitrate = (IDynamicItem)optBitrate.getItem("FreeValue");
		new LabelEnableBindingToOptionEnable(lblBitRate, optBitrate);
		new InputableComboBindingOption(cmbBitrate, optBitrate, itemBitrate);
		new LabelEnableBindingToOptionEnable(lblbps, optBitrate);
		new LabelTextBindingToActualBitrate(lblActualValue, itemBitrate);
		new LabelEnableBindingToOptionEnable(lblActualValue, optBitrate);
		
		// The duty correction check box goes through checkboxBindingOrDispose, the helper this
		// class uses for its optional check boxes.
		Constants.checkboxBindingOrDispose(btnMdlDuty, options.getOption("DutyCorrection"));
		
		// The SCKPinFun option feeds both the label and the combo.
		new LabelBindingOption(lblSCKPinFun, options.getOption("SCKPinFun"));
		new ComboBindingOption(cmbSCKPinFun, options.getOption("SCKPinFun"));
		
		initLoop();
		initTimingAdjust();
		initNoiseFilt(); 
				
		initHwFlowControl();
		
		initFIFOData();
		initDataMatchDetect();
		initDEControl();
		
		initDataHandle();		
		initInterruptCallback();	
		initMulInt();
	}

	/**
	 * Transmit and receive are handled independently. Each enable check box binds to the Enable
	 * item of AdjustTrans or AdjustRecv. Each combo binds to a separate option, TransTiming or
	 * RecvTiming, which is not checked for null. When an adjust option is absent, only that row's
	 * check box and combo are disposed.
	 */
	protected void initTimingAdjust() {
		IOption optTxAdj = options.getOption("AdjustTrans");
		if (optTxAdj != null){
			new CheckButtonBindingItem(btnTransmitAdjust, optTxAdj.getItem("Enable"));
			new ComboBindingOption(cmbTransmitAdjust, options.getOption("TransTiming"));
		} else {
			btnTransmitAdjust.dispose();
			cmbTransmitAdjust.dispose();
		}
		IOption optRvAdj = options.getOption("AdjustRecv");
		if (optRvAdj != null){
			new CheckButtonBindingItem(btnReceiveAdjust, optRvAdj.getItem("Enable"));
			new ComboBindingOption(cmbReceiveAdjust, options.getOption("RecvTiming"));
		} else {
			btnReceiveAdjust.dispose();
			cmbReceiveAdjust.dispose();
		}
	}
	
	/**
	 * The transmit and receive trigger rows are optional one by one. A missing option disposes
	 * only that row's label and combo and leaves the group, even when both rows go.
	 */
	protected void initFIFOData() {
		IOption optTxFIFO = options.getOption("TransFIFONum");
		if (optTxFIFO != null) {
			new LabelBindingOption(lblTxFIFOData, optTxFIFO);
			new ComboBindingOption(cmbTxFIFOData, optTxFIFO);
		} else {
			lblTxFIFOData.dispose();
			cmbTxFIFOData.dispose();
		}

		IOption optRvFIFO = options.getOption("RecvFIFONum");
		if (optRvFIFO != null) {
			new LabelBindingOption(lblRvFIFOData, optRvFIFO);
			new ComboBindingOption(cmbRvFIFOData, optRvFIFO);
		} else {
			lblRvFIFOData.dispose();
			cmbRvFIFOData.dispose();
		}
	}
	
	/**
	 * One local variable is reused for each lookup. The TXI and RXI labels take their text through
	 * LabelTextBindingToOptionName, while the ERI and receive-data-ready labels use
	 * LabelBindingOption. A null option disposes exactly that row's label and combo.
	 */
	protected void initInterruptCallback() {		
		IOption option = options.getOption("TXIPriority");
		if (option != null) {
			new LabelTextBindingToOptionName(lblTXIPriority, option);
			new ComboBindingOption(cmbTXIPriority, option);
		} else {
			lblTXIPriority.dispose();
			cmbTXIPriority.dispose();
		}
		
		option = options.getOption("RXIPriority");
		if (option != null) {
			new LabelTextBindingToOptionName(lblRXIPriority, option);
			new ComboBindingOption(cmbRXIPriority, option);
		} else {
			lblRXIPriority.dispose();
			cmbRXIPriority.dispose();
		}
		
		// ERIEnable and the three callback options go through checkboxBindingOrDispose, rather
		// than through the explicit null checks used for the combo rows.
		Constants.checkboxBindingOrDispose(btnERIInterrupt, options.getOption("ERIEnable"));
		option = options.getOption("ERIPriority");
		if (option != null)
		{
			new LabelBindingOption(lblTeixErixPriority, option);
			new ComboBindingOption(cmbERIPriority, option);
		} else {
			lblTeixErixPriority.dispose();
			cmbERIPriority.dispose();
		}
		
		option = options.getOption("RvDataInt");
		if (option != null)
		{
			new LabelBindingOption(lblRvDataRdyInt, option);
			new ComboBindingOption(cmbRvDataRdyInt, option);
		} else {
			lblRvDataRdyInt.dispose();
			cmbRvDataRdyInt.dispose();
		}
		
		Constants.checkboxBindingOrDispose(btnTransEnd, options.getOption("TransEnd"));
		Constants.checkboxBindingOrDispose(btnRecvEnd, options.getOption("RecvEnd"));
		Constants.checkboxBindingOrDispose(btnRecvError, options.getOption("RecvError"));
	}
	
	
	/**
	 * For each direction, a present option binds the combo and ties the note label to the option
	 * and DMAitems. An absent option disposes the label, combo and note together, so the other row
	 * keeps its three cells.
	 */
	protected void initDataHandle() {
		IOption option = options.getOption("TransDataHandle");
		if (option != null) {
			new ComboBindingOption(cmbTransHandle, option);	
			new LabelVisibleBindingToOption(lblNoteTxConfig, option, DMAitems);
		} else {
			lblTransDataHandling.dispose();
			cmbTransHandle.dispose();
			lblNoteTxConfig.dispose();
		}	

		option = options.getOption("RecvDataHandle");
		if (option != null) {
			new ComboBindingOption(cmbRecvHandle, option);
			new LabelVisibleBindingToOption(lblNoteRvConfig, option, DMAitems);
		} else {
			lblRecvDataHandling.dispose();
			cmbRecvHandle.dispose();
			lblNoteRvConfig.dispose();
		}
		
	}
	
	/**
	 * NoiseFilt supplies only the Enable item for the check box. The clock label and combo bind to
	 * the separate FiltClk option, which is fetched twice and not checked for null. Without
	 * NoiseFilt the whole group is disposed.
	 */
	protected void initNoiseFilt() {
		IOption option = options.getOption("NoiseFilt");
		if (option != null) {
			new CheckButtonBindingItem(btnNoiseFltEnable, option.getItem("Enable"));
			new LabelBindingOption(lblNoiseFiltClk, options.getOption("FiltClk"));
			new ComboBindingOption(cmbNoiseFilt, options.getOption("FiltClk"));			
		} else {
			grpNoiseFiltSetting.dispose();
		}
	}
	
	/**
	 * BitEdge drives both radios, through its LowLevel and FallEdge items, and the group title.
	 * Without it the group is disposed.
	 */
	protected void initEdgeDetect() {
		IOption option = options.getOption("BitEdge");
		if (option != null) {
			Constants.buttonBinding(btnLowLvl, option, "LowLevel");
			Constants.buttonBinding(btnFallEdg, option, "FallEdge");
			new GroupTextBindingToOptionName (grpEdgDetectSetting, option);
		} else {
			grpEdgDetectSetting.dispose();
		}
	}	
	
	/**
	 * MultiID is looked up twice. Its current selection is cast to IDynamicItem for
	 * TextBindingItem. Without the option, the group goes to Constants.disposeControls.
	 */
	protected void initMultiID() {	
		if (options.getOption("MultiID") != null) {
			new TextBindingItem (txtMultiID, (IDynamicItem) options.getOption("MultiID").getSelection());
		} else {
			Constants.disposeControls(grpMultiIDSetting);
		}
	}
	
	/**
	 * Parity and stop bits are independent. Each present option binds its radios by item name.
	 * Each absent option removes its group: parity by a direct dispose, stop bits through
	 * disposeControls.
	 */
	protected void initParityStopBit() {
		IOption optParity = options.getOption("Parity");
		if (optParity != null) {	
			Constants.buttonBinding(btnNone, optParity, "None");
			Constants.buttonBinding(btnEven, optParity, "Even");			
			Constants.buttonBinding(btnOdd, optParity, "Odd");				
		} else {
			grpParitySetting.dispose();
		}
		
		IOption optStpBit = options.getOption("StopBit");
		if (optStpBit != null) {							
			Constants.buttonBinding(btn1Bit, optStpBit, "1Bit");		
			Constants.buttonBinding(btn2Bits, optStpBit, "2Bits");
		} else {
			Constants.disposeControls(grpStopBitSetting);
		}
	}
	
	/**
	 * The whole group depends on FlowControl. The None radio is bound unconditionally and CTS and
	 * RTS go through buttonBindingOrDispose. The optional CRSEP check box with its label and the
	 * optional RTS trigger row follow. Without FlowControl the group is handed to disposeControls.
	 */
	protected void initHwFlowControl() {		
		IOption optHWFlow = options.getOption("FlowControl");
		if (optHWFlow != null) {
			Constants.buttonBinding(btnHWNone, optHWFlow, "None");
			Constants.buttonBindingOrDispose(btnHWCts, optHWFlow, "CTS");
			
			// Without a CTS item, the CTS radio may be removed, leaving one cell fewer in the
			// first row. Spanning RTS over two columns keeps that three-column row full, so the
			// CRSEP check box still starts the next row instead of sliding up beside RTS.
			if(optHWFlow.getItem("CTS") == null){
				btnHWRtsx.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));				
			}
			Constants.buttonBindingOrDispose(btnHWRtsx, optHWFlow, "RTS");
			
			IOption optCRSEP = options.getOption("CRSEP");
			Constants.checkboxBindingOrDispose(chkCRSEP, optCRSEP);			
			if (optCRSEP != null){

				// getAllocatable() is cast to AbstractRSCI, which throws a ClassCastException for
				// any other type. An empty CTS dedicated pin collection selects the CTS_GPIO
				// wording; otherwise the label names the pins.
				noDedicatedPin = ((AbstractRSCI)getAllocatable()).getCtsDedicatedPins().isEmpty();
				// Both branches bind the label's visibility with the same arguments; only the text
				// set before that binding differs.
				if (noDedicatedPin) {
					lblCRSEP.setText(Messages.CTS_GPIO);
					new LabelVisibleBindingToOption(lblCRSEP, optCRSEP, "Enable");
				} else {	
					// Builds the pin text by removing every [ and ] from the collection's string
					// form, so a list shown as [A, B] becomes A, B. In the lblCRSEP template, #n
					// is then replaced by chanNo and xx by that pin text.
					String pins = ((AbstractRSCI)getAllocatable()).getCtsDedicatedPins().toString().replaceAll("[\\[\\]]", "");
					lblCRSEP.setText(Messages.lblCRSEP.replace("#n", chanNo).replace("xx", pins));
					new LabelVisibleBindingToOption(lblCRSEP, optCRSEP, "Enable");
				}				
			} else {
				Constants.disposeControls(lblCRSEP);
			}
			
			// OutActiveNum is fetched three times. When it is missing, its label and combo are
			// disposed together, leaving the first two rows of the group.
			IOption optRTSTrgNum = options.getOption("OutActiveNum");
			if (optRTSTrgNum != null){
				new LabelBindingOption(lblRtsxOutputActive, options.getOption("OutActiveNum"));
				new ComboBindingOption(cmbRTSTrgNum, options.getOption("OutActiveNum"));	
			} else {
				Constants.disposeControls(lblRtsxOutputActive, cmbRTSTrgNum);			}
		} else {
			Constants.disposeControls(grpHWFlowCtrlSetting);
		}
	}	
	
	/**
	 * DataMatch gates the whole group and binds the check box to its Enable item. Inside it,
	 * IDFrame and CmpData are each optional on their own, and a missing one disposes only its
	 * label and control. CmpData's current selection is cast to IDynamicItem for the text field.
	 */
	protected void initDataMatchDetect() {
		IOption optDataMatch = options.getOption("DataMatch");		
		if (optDataMatch != null){
			new CheckButtonBindingItem(btnDataDetect, optDataMatch.getItem("Enable"));

			IOption optFrame = options.getOption("IDFrame");
			if (optFrame != null) {
				new LabelBindingOption(lblIDFrame, optFrame);
				new ComboBindingOption(cmbFrame, optFrame);
			} else {
				Constants.disposeControls(lblIDFrame, cmbFrame);
			}

			IOption optCmpData = options.getOption("CmpData");
			if (optCmpData != null) {
				new LabelBindingOption(lblCmpData, optCmpData);
				new TextBindingItem(txtCmpData, (IDynamicItem)optCmpData.getSelection());
			} else {
				Constants.disposeControls(lblCmpData, txtCmpData);
			}
		} else {
			Constants.disposeControls(grpDataDetectSetting);
		}
	}
	
	/**
	 * DataInvert, TransSignal and RecvSignal each bind Normal and Inverted radios in their own
	 * group. A missing option removes only its own group.
	 */
	protected void initDataTxRvInvert() {
		IOption optDataInvert = options.getOption("DataInvert");
		if (optDataInvert != null){
			Constants.buttonBinding(btnDataNormal, optDataInvert, "Normal");
			Constants.buttonBinding(btnDataInvert, optDataInvert, "Inverted");
		} else {
			Constants.disposeControls(grpDataInverSetting);
		}
		
		IOption optTxInv = options.getOption("TransSignal");
		if (optTxInv != null){
			Constants.buttonBinding(btnTransmitNormal, optTxInv, "Normal");
			Constants.buttonBinding(btnTransmitInvert, optTxInv, "Inverted");
		} else {
			Constants.disposeControls(grpTransmitOutSetting);
		}
		
		IOption optRvInv = options.getOption("RecvSignal");
		if (optRvInv != null){
			Constants.buttonBinding(btnReceiveNormal, optRvInv, "Normal");
			Constants.buttonBinding(btnReceiveInvert, optRvInv, "Inverted");
		} else {
			Constants.disposeControls(grpReceiveInSetting);
		}
		
	}	

	/**
	 * The HDDis and HDEn items drive the two radios, and the option also names the group. Without
	 * HalfDuplex the group is handed to disposeControls.
	 */
	protected void initHalfDuplex() {
		IOption optHD = options.getOption("HalfDuplex");
		if (optHD != null) {
			Constants.buttonBinding(btnHDDis, optHD, "HDDis");
			Constants.buttonBinding(btnHDEn, optHD, "HDEn");	
			new GroupTextBindingToOptionName (grpHalfDuplex, optHD);
		} else {
			Constants.disposeControls(grpHalfDuplex);
		}
	}
	
	/**
	 * Same pattern for the LOOP option, with items NM and LOOP and the group named from the
	 * option.
	 */
	protected void initLoop() {
		IOption optLoop = options.getOption("LOOP");
		if (optLoop != null) {
			Constants.buttonBinding(btnNM, optLoop, "NM");
			Constants.buttonBinding(btnLoop, optLoop, "LOOP");	
			new GroupTextBindingToOptionName (grpLoop, optLoop);
		} else {
			Constants.disposeControls(grpLoop);
		}
	}
	
	/**
	 * When DEEN is present, the check box binds to its Enable item, and the three label and combo
	 * pairs bind to DELVL, DESU and DEHLD, which are not checked for null. When DEEN is absent,
	 * the whole group is disposed.
	 */
	protected void initDEControl() {
		IOption optDEEN = options.getOption("DEEN");
		if (optDEEN != null) {
			new CheckButtonBindingItem(chkDEEN, optDEEN.getItem("Enable"));
			new LabelBindingOption(lblDELVL, options.getOption("DELVL"));
			new ComboBindingOption(cmbDELVL, options.getOption("DELVL"));
			new LabelBindingOption(lblDESU, options.getOption("DESU"));
			new ComboBindingOption(cmbDESU, options.getOption("DESU"));
			new LabelBindingOption(lblDEHLD, options.getOption("DEHLD"));
			new ComboBindingOption(cmbDEHLD, options.getOption("DEHLD"));
		} else {
			grpDEControl.dispose();
		}
	}

	/**
	 * Each of the four check boxes goes through checkboxBindingOrDispose with its own option and
	 * the extra argument Check. The group itself is never disposed here.
	 */
	protected void initMulInt() {
		IOption optMultiIntTXI = options.getOption("MultiIntTXIEnable");
		IOption optMultiIntTEI = options.getOption("MultiIntTEIEnable");
		IOption optMultiIntRXI = options.getOption("MultiIntRXIEnable");
		IOption optMultiIntERI = options.getOption("MultiIntERIEnable");
		
		Constants.checkboxBindingOrDispose(btnMultiIntTXI, optMultiIntTXI,"Check");
		Constants.checkboxBindingOrDispose(btnMultiIntTEI, optMultiIntTEI,"Check");
		Constants.checkboxBindingOrDispose(btnMultiIntRXI, optMultiIntRXI,"Check");
		Constants.checkboxBindingOrDispose(btnMultiIntERI, optMultiIntERI,"Check");
	}
}
