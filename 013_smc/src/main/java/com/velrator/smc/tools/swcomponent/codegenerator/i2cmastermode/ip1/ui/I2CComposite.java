/*
 * Builds the SWT settings page for an I2C master-mode component and keeps its widgets and the
 * component's stored options in step. The constructor lays out every group and fills each combo
 * with defaults. initializeOption then reads the mode from the allocator's filter, looks up each
 * option by its string id, attaches one handler per option from a shared I2CListeners object, and
 * replays those handlers so the widgets show the stored values. initializeUI adjusts the bitrate
 * list and the priority labels for the channel and hooks the widget handlers. The two deinitialize
 * methods detach the same handler instances, so i2cListeners must stay the same object from attach
 * to detach.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;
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
 * The Class I2CComposite.
 */
public class I2CComposite extends AbstractComposite {
	// group
	private Group grpTransferSetting;
	private Group grpNFSetting;
	private Group grpSDASetting;
	private Group grpTimeoutSetting;
	private Group grpOtherSetting;
	private Group grpIntSetting;
	protected Group grpMultipleInterruptsSetting;
    private Group grpCallbackSetting;

	// label
	protected Label lblBaudrate;
	protected Label lblBaudrateUnit;
	protected Label lblNFStage;
	protected Label lblSDAClock;
	protected Label lblSDAClockUnit;
	protected Label lblSDAValue;
	protected Label lblDetCondition;
	protected Label lblDetTime;
	protected Label lblTXIPriority;
	protected Label lblTEIPriority;
	protected Label lblRXIPriority;
	protected Label lblEEIPriority;
	protected Label lblActualValue;

	// combo
	protected Combo cmbBitrate;
	protected Combo cmbNFStage;
	protected Combo cmbSDAClock;
	protected Combo cmbSDAValue;
	protected Combo cmbDetCondition;
	protected Combo cmbDetTime;
	protected Combo cmbTXIPriority;
	protected Combo cmbTEIPriority;
	protected Combo cmbRXIPriority;
	protected Combo cmbEEIPriority;

	// check button
	protected Button btnNFEnable;
	protected Button btnSDAEnable;
	protected Button btnTimeoutEnable;
	protected Button btnMasterALDEnable;
	protected Button btnNACKALDEnable;
	protected Button btnSPNEnable;
	protected Button btnALIEnable;
	protected Button btnSTIEnable;
	protected Button btnTMOIEnable;
	protected Button btnSPIEnable;
	protected Button btnNAKIEnable;
	protected Button btnMultiIntTXI;
	protected Button btnMultiIntTEI;
	protected Button btnMultiIntRXI;
	protected Button btnMultiIntEEI;
    protected Button btnTransferEnd;
    protected Button btnReceiveEnd;
    protected Button btnReceiveError;

	// options interface
	protected IOption optBitrate;
	protected IOption optNFilter;
	protected IOption optNFStage;
	protected IOption optSDADelay;
	protected IOption optSDAClock;
	protected IOption optSDAValue;
	protected IOption optTimeOut;
	protected IOption optDetCond;
	protected IOption optDetTime;
	protected IOption optMasterDet;
	protected IOption optNACKDet;
	protected IOption optSPN;
	protected IOption optTXIPriority;
	protected IOption optTEIPriority;
	protected IOption optRXIPriority;
	protected IOption optTMOI;
	protected IOption optALI;
	protected IOption optSTI;
	protected IOption optSPI;
	protected IOption optNAKI;
	protected IOption optEEIPriority;
    protected IOption optMultiIntTXI;
    protected IOption optMultiIntRXI;
    protected IOption optMultiIntTEI;
    protected IOption optMultiIntEEI;
    protected IOption optTransEnd;
    protected IOption optRecvEnd;
    protected IOption optRecvErr;
	/** Bitrate item. */
	protected IDynamicItem itemBitrate;
	protected IOption optMode;

	protected double bitrateMin;
	protected double bitrateMax;
	protected double pclkAValue;
	protected double pclkBValue;
	protected IMessageService messageService;

	protected Text txtSDAClock;

	protected I2CListeners i2cListeners;

	/** Clock A input socket. */
	protected IInputSocket inputSocketClockA;

	/** Clock B input socket. */
	protected IInputSocket inputSocketClockB;

	protected MyControlDecoration bitRateErr;
	protected MyControlDecoration sdaCNTErr;

    /**
     * Starting widths in pixels; the constructor always replaces both with values measured from
     * real text before any widget uses them.
     */
    private int firstColumnWidth = 250;
    private int comboItemWidth = 120;
    /**
     * Sample strings whose rendered width sets the two column widths: the first column is sized to
     * fit this label, and every combo to fit comboItemStr.
     */
    private String firstColumStr = Messages.I2C_NACKALDENABLE;
    private String comboItemStr = Messages.I2C_BOTHLEVEL;

	/**
	 * Builds all groups top to bottom in one grid column; the multiple-interrupts group is created
	 * last but then moved so it sits right under the interrupt group.
	 */
	public I2CComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		/** initialize UI position **/
		GC gc = new GC(parent);
        // Padding added to the measured width; for example, a label measuring 180 px gives a first
        // column 200 px wide, and a combo sample of 60 px gives combos 130 px wide.
        firstColumnWidth = gc.textExtent(firstColumStr).x + 20;
        comboItemWidth = gc.textExtent(comboItemStr).x + 70;
        // A GC holds a native graphics resource, so it is released as soon as the two measurements
        // are taken.
        gc.dispose();

		/** Group Transfer Setting **/
		grpTransferSetting = new Group(this, SWT.NULL);
		// Four columns give one row of bitrate label, bitrate combo, unit label and actual-value
		// label.
		grpTransferSetting.setLayout(new GridLayout(4, false));

		GridData gdGrpBaudrateSetting = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpTransferSetting.setLayoutData(gdGrpBaudrateSetting);
		grpTransferSetting.setText(Messages.SCI_TRANSSETTING);

		lblBaudrate = new Label(grpTransferSetting, SWT.NULL);
		GridData gdLblBaudrate = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblBaudrate.widthHint = firstColumnWidth;
		lblBaudrate.setLayoutData(gdLblBaudrate);
		lblBaudrate.setText(Messages.I2C_BITRATE);

		// Created with SWT.NULL rather than READ_ONLY, so the user can type a value as well as
		// choose one of the listed rates.
		cmbBitrate = new Combo(grpTransferSetting, SWT.NULL);
		GridData gdCmbBaudrate = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbBaudrate.widthHint = comboItemWidth;
		cmbBitrate.setLayoutData(gdCmbBaudrate);
		cmbBitrate.setItems(new String[]{"10", "50", "100", "400", "1000"}); // 10, 50, 100, 400, 1000
		// Index 0 picks the first rate, 10; updateBitrateComboItem may later swap the item list
		// for the channel and mode.
		cmbBitrate.select(0);

		// control Decoration for bit rate
		bitRateErr = new MyControlDecoration(cmbBitrate, SWT.RIGHT | SWT.CENTER, grpTransferSetting);
		bitRateErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode", "resource/icons/icon_error.png"));

		lblBaudrateUnit = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblBaudrateUnit = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblBaudrateUnit.horizontalIndent = 15;
		lblBaudrateUnit.setLayoutData(gdLblBaudrateUnit);
		lblBaudrateUnit.setText("(kbps)");

		lblActualValue = new Label(grpTransferSetting, SWT.NULL);
		// Colours the actual-value label with a system colour looked up by its numeric SWT id.
		lblActualValue.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblActualValue = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblActualValue.widthHint = firstColumnWidth;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setText(Messages.SCI_ACTUALVAL);

		/** Group Noise Filter Setting **/
		grpNFSetting = new Group(this, SWT.NULL);
		// Two columns: the enable checkbox with an empty filler label on its row, then the stage
		// label with its combo.
		grpNFSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpNFSetting = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpNFSetting.setLayoutData(gdGrpNFSetting);
		grpNFSetting.setText(Messages.SCI_NFSETTING);

		btnNFEnable = new Button(grpNFSetting, SWT.CHECK);
		btnNFEnable.setSelection(true);
		GridData gdChkNFEnable = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkNFEnable.widthHint = firstColumnWidth;
		btnNFEnable.setLayoutData(gdChkNFEnable);
		btnNFEnable.setText(Messages.SCI_NFENABLE);

		// Empty label that fills the second cell of the checkbox row, so the stage label starts on
		// a new row.
		new Label(grpNFSetting, SWT.NULL);

		lblNFStage = new Label(grpNFSetting, SWT.NULL);
		lblNFStage.setText(Messages.I2C_NFSTAGE);

		cmbNFStage = new Combo(grpNFSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbNFStage = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdCmbNFStage.widthHint = comboItemWidth;
		cmbNFStage.setLayoutData(gdCmbNFStage);
		cmbNFStage.setItems(new String[]{Messages.I2C_1STAGE, Messages.I2C_2STAGE, Messages.I2C_3STAGE, Messages.I2C_4STAGE});
		cmbNFStage.select(0);

		/** Group SDA Setting **/
		grpSDASetting = new Group(this, SWT.NULL);
		// Four columns: checkbox row, clock row (label, combo, read-only text, unit) and delay row
		// (label, combo, two fillers).
		grpSDASetting.setLayout(new GridLayout(4, false));

		GridData gdGrpSdaOutputDelay = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpSDASetting.setLayoutData(gdGrpSdaOutputDelay);
		grpSDASetting.setText(Messages.I2C_SDASETTING);

		btnSDAEnable = new Button(grpSDASetting, SWT.CHECK);
		btnSDAEnable.setSelection(true);

		GridData gdChkSDAEnable = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkSDAEnable.widthHint = firstColumnWidth;
		btnSDAEnable.setLayoutData(gdChkSDAEnable);
		btnSDAEnable.setText(Messages.I2C_SDAENABLE);
		// Three fillers complete the checkbox row of the four-column grid.
		new Label(grpSDASetting, SWT.NULL);
		new Label(grpSDASetting, SWT.NULL);
		new Label(grpSDASetting, SWT.NULL);

		lblSDAClock = new Label(grpSDASetting, SWT.NULL);
		lblSDAClock.setText(Messages.I2C_SDACLOCK);

		cmbSDAClock = new Combo(grpSDASetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbSDAClock = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbSDAClock.widthHint = comboItemWidth;
		cmbSDAClock.setLayoutData(gdCmbSDAClock);
		cmbSDAClock.setItems(new String[]{Messages.I2C_INTCLOCK, Messages.I2C_INTCLOCKHALF});
		cmbSDAClock.select(0);

		txtSDAClock = new Text(grpSDASetting, SWT.BORDER);
		GridData gdTxtSDAClock = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		// The text box is 100 px narrower than a combo; with a combo width of 150 the box is 50
		// px. A width of 100 or less gives a hint of zero or below.
		gdTxtSDAClock.widthHint = comboItemWidth - 100;
		txtSDAClock.setLayoutData(gdTxtSDAClock);
		// Not editable: the box only displays a clock value written by other code.
		txtSDAClock.setEditable(false);

		lblSDAClockUnit = new Label(grpSDASetting, SWT.NONE);
		GridData gdLblSDAClockUnit = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		lblSDAClockUnit.setLayoutData(gdLblSDAClockUnit);
		lblSDAClockUnit.setText("(MHz)");

		lblSDAValue = new Label(grpSDASetting, SWT.NULL);
		lblSDAValue.setText(Messages.I2C_SDAVAL);

		cmbSDAValue = new Combo(grpSDASetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbSDAValue = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbSDAValue.widthHint = comboItemWidth;
		cmbSDAValue.setLayoutData(gdCmbSDAValue);
		cmbSDAValue.setItems(new String[] {
				Messages.I2C_1CYCLE,
				Messages.I2C_2CYCLE,
				Messages.I2C_3CYCLE,
				Messages.I2C_4CYCLE,
				Messages.I2C_5CYCLE,
				Messages.I2C_6CYCLE,
				Messages.I2C_7CYCLE,
				Messages.I2C_1OR2CYCLE,
				Messages.I2C_3OR4CYCLE,
				Messages.I2C_5OR6CYCLE,
				Messages.I2C_7OR8CYCLE,
				Messages.I2C_9OR10CYCLE,
				Messages.I2C_11OR12CYCLE,
				Messages.I2C_13OR14CYCLE
				});

		// Two fillers close the delay row after its label and combo, so the grid stays aligned.
		new Label(grpSDASetting, SWT.NULL);
		new Label(grpSDASetting, SWT.NULL);

		// Error decoration for the delay combo, built the same way as the bitrate one.
		sdaCNTErr = new MyControlDecoration(cmbSDAValue, SWT.RIGHT | SWT.CENTER, grpSDASetting);
		cmbSDAValue.select(0);
		sdaCNTErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode", "resource/icons/icon_error.png"));

		/** Group Timeout Setting **/
		grpTimeoutSetting = new Group(this, SWT.NULL);
		// Two columns: enable checkbox with a filler, then condition and time label/combo pairs.
		grpTimeoutSetting.setLayout(new GridLayout(2, false));

		GridData gdGrpTimeoutSetting = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpTimeoutSetting.setLayoutData(gdGrpTimeoutSetting);
		grpTimeoutSetting.setText(Messages.I2C_TIMEOUTSETTING);

		btnTimeoutEnable = new Button(grpTimeoutSetting, SWT.CHECK);
		GridData gdChkTimeoutEnable = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkTimeoutEnable.widthHint = firstColumnWidth;
		btnTimeoutEnable.setLayoutData(gdChkTimeoutEnable);
		btnTimeoutEnable.setText(Messages.I2C_TIMEOUTENABLE);
		new Label(grpTimeoutSetting, SWT.NULL);

		lblDetCondition = new Label(grpTimeoutSetting, SWT.NULL);
		lblDetCondition.setText(Messages.I2C_DETCOND);

		cmbDetCondition = new Combo(grpTimeoutSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbDetCondition = new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdCmbDetCondition.widthHint = comboItemWidth;
		cmbDetCondition.setLayoutData(gdCmbDetCondition);
		cmbDetCondition.setItems(new String[]{Messages.I2C_LOWLEVEL, Messages.I2C_HIGHLEVEL, Messages.I2C_BOTHLEVEL});
		// Index 2 selects the third entry, the both-levels condition.
		cmbDetCondition.select(2);

		lblDetTime = new Label(grpTimeoutSetting, SWT.NULL);
		lblDetTime.setText(Messages.I2C_DETTIME);

		cmbDetTime = new Combo(grpTimeoutSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbDetTime = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbDetTime.widthHint = comboItemWidth;
		cmbDetTime.setLayoutData(gdCmbDetTime);
		cmbDetTime.setItems(new String[]{Messages.I2C_LONGMODE, Messages.I2C_SHORTMODE});
		cmbDetTime.select(0);

		/** Group Other Settings **/
		grpOtherSetting = new Group(this, SWT.NULL);
		// One column, so the three checkboxes stack vertically.
		grpOtherSetting.setLayout(new GridLayout(1, false));
		GridData gdGrpOtherSetting = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		grpOtherSetting.setLayoutData(gdGrpOtherSetting);
		grpOtherSetting.setText(Messages.I2C_OTHERSETTING);

		btnMasterALDEnable = new Button(grpOtherSetting, SWT.CHECK);
		btnMasterALDEnable.setSelection(true);
		btnMasterALDEnable.setText(Messages.I2C_MASTERALDENABLE);

		btnNACKALDEnable = new Button(grpOtherSetting, SWT.CHECK);
		btnNACKALDEnable.setText(Messages.I2C_NACKALDENABLE);

		btnSPNEnable = new Button(grpOtherSetting, SWT.CHECK);
		btnSPNEnable.setSelection(true);
		btnSPNEnable.setText(Messages.I2C_SUSENABLE);

		/** Group Interrupt Setting **/
		grpIntSetting = new Group(this, SWT.NULL);
		// Two columns: each priority label sits beside its combo, and each interrupt checkbox is
		// followed by an empty filler so it takes a whole row.
		grpIntSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpIntSetting = new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1);
		grpIntSetting.setLayoutData(gdGrpIntSetting);
		grpIntSetting.setText(Messages.SCI_INTSETTING);

		lblTXIPriority = new Label(grpIntSetting, SWT.NULL);
		GridData gdLblTXIPriority = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdLblTXIPriority.widthHint = firstColumnWidth;
		lblTXIPriority.setLayoutData(gdLblTXIPriority);
		lblTXIPriority.setText(Messages.I2C_TXIPRIORITY);

		cmbTXIPriority = new Combo(grpIntSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbTXIPriority = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbTXIPriority.widthHint = comboItemWidth;
		cmbTXIPriority.setLayoutData(gdCmbTXIPriority);
		cmbTXIPriority.setItems(new String[] {
				Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3,
				Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7,
				Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11,
				Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15
				});
		// Index 15 selects the last of the sixteen items, level 15; the TEI, RXI and EEI combos
		// use the same default.
		cmbTXIPriority.select(15);

		lblTEIPriority = new Label(grpIntSetting, SWT.NULL);
		lblTEIPriority.setText(Messages.I2C_TEIPRIORITY);

		cmbTEIPriority = new Combo(grpIntSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbTEIPriority = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbTEIPriority.widthHint = comboItemWidth;
		cmbTEIPriority.setLayoutData(gdCmbTEIPriority);
		cmbTEIPriority.setItems(new String[] {
				Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3,
				Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7,
				Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11,
				Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15
				});
		cmbTEIPriority.select(15);

		lblRXIPriority = new Label(grpIntSetting, SWT.NULL);
		lblRXIPriority.setText(Messages.I2C_RXIPRIORITY);

		cmbRXIPriority = new Combo(grpIntSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbRXIPriority = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbRXIPriority.widthHint = comboItemWidth;
		cmbRXIPriority.setLayoutData(gdCmbRXIPriority);
		cmbRXIPriority.setItems(new String[] {
				Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3,
				Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7,
				Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11,
				Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15
				});
		cmbRXIPriority.select(15);

		// Each checkbox below takes the first cell and an empty label the second, keeping one
		// checkbox per row.
		btnTMOIEnable = new Button(grpIntSetting, SWT.CHECK);
		btnTMOIEnable.setText(Messages.I2C_TMOIENABLE);

		new Label(grpIntSetting, SWT.NULL);

		btnALIEnable = new Button(grpIntSetting, SWT.CHECK);
		btnALIEnable.setText(Messages.I2C_ALIENABLE);

		new Label(grpIntSetting, SWT.NULL);

		btnSTIEnable = new Button(grpIntSetting, SWT.CHECK);
		btnSTIEnable.setText(Messages.I2C_STIENABLE);

		new Label(grpIntSetting, SWT.NULL);

		btnSPIEnable = new Button(grpIntSetting, SWT.CHECK);
		btnSPIEnable.setText(Messages.I2C_SPIENABLE);

		new Label(grpIntSetting, SWT.NULL);

		btnNAKIEnable = new Button(grpIntSetting, SWT.CHECK);
		btnNAKIEnable.setText(Messages.I2C_NAKIENABLE);

		new Label(grpIntSetting, SWT.NULL);

		lblEEIPriority = new Label(grpIntSetting, SWT.NULL);
		lblEEIPriority.setText(Messages.I2C_EEIPRIORITY);

		cmbEEIPriority = new Combo(grpIntSetting, SWT.BORDER | SWT.READ_ONLY);
		GridData gdCmbEEIPriority = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdCmbEEIPriority.widthHint = comboItemWidth;
		cmbEEIPriority.setLayoutData(gdCmbEEIPriority);
		cmbEEIPriority.setItems(new String[] {
				Messages.SCI_LEVEL0,
				Messages.SCI_LEVEL1,
				Messages.SCI_LEVEL2,
				Messages.SCI_LEVEL3,
				Messages.SCI_LEVEL4,
				Messages.SCI_LEVEL5,
				Messages.SCI_LEVEL6,
				Messages.SCI_LEVEL7,
				Messages.SCI_LEVEL8,
				Messages.SCI_LEVEL9,
				Messages.SCI_LEVEL10,
				Messages.SCI_LEVEL11,
				Messages.SCI_LEVEL12,
				Messages.SCI_LEVEL13,
				Messages.SCI_LEVEL14,
				Messages.SCI_LEVEL15
				});
		cmbEEIPriority.select(15);

		/** Group Callback Setting **/
		grpCallbackSetting = new Group(this, SWT.NONE);
		// Three columns place the three callback checkboxes side by side on one row.
		grpCallbackSetting.setLayout(new GridLayout(3, false));
		GridData gdGrpCallbackFunctionSetting = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
		// Fixed width hint of 488 px, unlike the other groups whose widths come from measured
		// text.
		gdGrpCallbackFunctionSetting.widthHint = 488;
		grpCallbackSetting.setLayoutData(gdGrpCallbackFunctionSetting);
		grpCallbackSetting.setText(Messages.SCI_CALLBACKSETTING);

		btnTransferEnd = new Button(grpCallbackSetting, SWT.CHECK);
		btnTransferEnd.setSelection(true);
		GridData gdChkTransferEnd = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkTransferEnd.widthHint = firstColumnWidth;
		btnTransferEnd.setLayoutData(gdChkTransferEnd);
		btnTransferEnd.setText(Messages.I2C_TRANSEND);

		btnReceiveEnd = new Button(grpCallbackSetting, SWT.CHECK);
		btnReceiveEnd.setSelection(true);
		GridData gdChkReceiveEnd = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdChkReceiveEnd.widthHint = firstColumnWidth;
		btnReceiveEnd.setLayoutData(gdChkReceiveEnd);
		btnReceiveEnd.setText(Messages.I2C_RECVEND);

		btnReceiveError = new Button(grpCallbackSetting, SWT.CHECK);
		btnReceiveError.setText(Messages.I2C_RECVERR);

		// Called last, after grpIntSetting exists, because the method moves the new group relative
		// to it.
		createMultipleInterruptsGroup();
	}

	/**
	 * Order matters: the mode must be stored before handlers are attached, and handlers must exist
	 * before the replay that pushes stored values into the widgets.
	 */
	protected void initializeOption() {
		updateCurrentMode();
		addOptionListeners();
		initUIFromOptionSettings();
	}

    /**
     * Copies the mode chosen in the allocator context's filter into the component's "Mode" option,
     * falling back to "I2C" when no filter option has the id "Mode".
     */
    protected void updateCurrentMode()
    {
    	String curMode = "I2C";
        // The cast assumes the context filter is the master-mode filter class; any other filter
        // type throws ClassCastException here.
        RX64MI2CMasterModeFilter filter = (RX64MI2CMasterModeFilter)getAllocatable().getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("Mode")) {
                // Stores the id of the selected choice, not its label; the loop stops at the first
                // option with id "Mode".
                curMode = opt.getSelection().getId();
                break;
            }
        }

        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optMode = options.getOption("Mode");
        // Updates optMode so updateBitrateComboItem, which compares its selection id to "I2C",
        // sees the current mode.
        optMode.setSelection(curMode);
    }

	/**
	 * Replays each option handler with a null event so every widget takes its state from the
	 * stored options; any handler that read its event argument would fail on this call.
	 */
	protected void initUIFromOptionSettings() {
		// The counting-clock value handler runs first, ahead of the bitrate handler and the rest.
		i2cListeners.inputSocketClockBValueListener.valueChanged(null);
	    i2cListeners.optBitrateClockListener.selectionChanged(null);
		i2cListeners.optNFilterListener.selectionChanged(null);
		i2cListeners.optNFilterStageListener.selectionChanged(null);
		i2cListeners.optSDAListener.selectionChanged(null);
		i2cListeners.optSDAValueListener.selectionChanged(null);
		i2cListeners.optSDAClockListener.selectionChanged(null);
		i2cListeners.optTimeOutListener.selectionChanged(null);
		i2cListeners.optDetCondListener.selectionChanged(null);
		i2cListeners.optDetTimeListener.selectionChanged(null);
		i2cListeners.optMasterDetListener.selectionChanged(null);
		i2cListeners.optNACKDetListener.selectionChanged(null);
		i2cListeners.optSPNListener.selectionChanged(null);
		i2cListeners.optTXIPriorityListener.selectionChanged(null);
		i2cListeners.optRXIPriorityListener.selectionChanged(null);
		i2cListeners.optTEIPriorityListener.selectionChanged(null);
		i2cListeners.optEEIPriorityListener.selectionChanged(null);
		i2cListeners.optTMOIListener.selectionChanged(null);
		i2cListeners.optALIListener.selectionChanged(null);
		i2cListeners.optSTIListener.selectionChanged(null);
		i2cListeners.optSPIListener.selectionChanged(null);
		i2cListeners.optNAKIListener.selectionChanged(null);
        i2cListeners.optTransEndListener.selectionChanged(null);
        i2cListeners.optRecvEndListener.selectionChanged(null);
        // No handlers are replayed for the four multiple-interrupt options, which this class never
        // looks up.
        i2cListeners.optRecvErrListener.selectionChanged(null);
	}

	/**
	 * Creates the handler set, then fetches each option by its string id, keeps it in a field and
	 * attaches its handler; removeOptionListeners later detaches the same pairs from these fields.
	 */
	protected void addOptionListeners() {
		// Must come first: every addSelectionListener call below reads a handler from
		// i2cListeners.
		registerI2CListener();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Fetched from the plugin activator's service registry and kept in a field.
		messageService = Activator.getInstance().getService(IMessageService.class);

		// The counting-clock socket gets both an input handler and a value handler, and both are
		// removed in removeOptionListeners.
		inputSocketClockB = options.getInputSocket("CountingClock");
		inputSocketClockB.addInputListener(i2cListeners.inputSocketClockBInputListener);
		inputSocketClockB.addValueListener(i2cListeners.inputSocketClockBValueListener);

		// Looks up "Mode" again, the same id updateCurrentMode used.
		optMode = options.getOption("Mode");

		optBitrate = options.getOption("Bitrate");
		optBitrate.addSelectionListener(i2cListeners.optBitrateClockListener);
		
		// The bitrate option's "FreeValue" item must be an IDynamicItem, or the cast throws
		// ClassCastException; its input handler is added separately from the option's selection
		// handler.
		itemBitrate = (IDynamicItem)optBitrate.getItem("FreeValue");
		itemBitrate.addInputListener(i2cListeners.bitrateItemInputListener);

		optNFilter = options.getOption("NFEnable");
		optNFilter.addSelectionListener(i2cListeners.optNFilterListener);

		optNFStage = options.getOption("NFStage");
		optNFStage.addSelectionListener(i2cListeners.optNFilterStageListener);

		optSDADelay = options.getOption("SDAEnable");
		optSDADelay.addSelectionListener(i2cListeners.optSDAListener);

		optSDAClock = options.getOption("SDACNTClock");
		optSDAClock.addSelectionListener(i2cListeners.optSDAClockListener);

		optSDAValue = options.getOption("SDAOutDelay");
		optSDAValue.addSelectionListener(i2cListeners.optSDAValueListener);

		optTimeOut = options.getOption("Timeout");
		optTimeOut.addSelectionListener(i2cListeners.optTimeOutListener);

		optDetCond = options.getOption("DetCondition");
		optDetCond.addSelectionListener(i2cListeners.optDetCondListener);

		optDetTime = options.getOption("DetTime");
		optDetTime.addSelectionListener(i2cListeners.optDetTimeListener);

		optMasterDet = options.getOption("MasterALDEnable");
		optMasterDet.addSelectionListener(i2cListeners.optMasterDetListener);

		optNACKDet = options.getOption("NACKALDEnable");
		optNACKDet.addSelectionListener(i2cListeners.optNACKDetListener);

		optSPN = options.getOption("TSusEnable");
		optSPN.addSelectionListener(i2cListeners.optSPNListener);

		optTXIPriority = options.getOption("IntTXIPriority");
		optTXIPriority.addSelectionListener(i2cListeners.optTXIPriorityListener);

		optRXIPriority = options.getOption("IntRXIPriority");
		optRXIPriority.addSelectionListener(i2cListeners.optRXIPriorityListener);

		optTEIPriority = options.getOption("IntTEIPriority");
		optTEIPriority.addSelectionListener(i2cListeners.optTEIPriorityListener);

		optEEIPriority = options.getOption("IntEEIPriority");
		optEEIPriority.addSelectionListener(i2cListeners.optEEIPriorityListener);

		optTMOI = options.getOption("TMOIEnable");
		optTMOI.addSelectionListener(i2cListeners.optTMOIListener);

		optALI = options.getOption("ALIEnable");
		optALI.addSelectionListener(i2cListeners.optALIListener);

		optSTI = options.getOption("STIEnable");
		optSTI.addSelectionListener(i2cListeners.optSTIListener);

		optSPI = options.getOption("SPIEnable");
		optSPI.addSelectionListener(i2cListeners.optSPIListener);

		optNAKI = options.getOption("NAKIEnable");
		optNAKI.addSelectionListener(i2cListeners.optNAKIListener);

		optTransEnd = options.getOption("TransEnd");
        optTransEnd.addSelectionListener(i2cListeners.optTransEndListener);

        optRecvEnd = options.getOption("RecvEnd");
        optRecvEnd.addSelectionListener(i2cListeners.optRecvEndListener);

        optRecvErr = options.getOption("RecvErr");
        optRecvErr.addSelectionListener(i2cListeners.optRecvErrListener);

	}

	/**
	 * Register the I2C listeners.
	 */
	protected void registerI2CListener()
	{
		i2cListeners = new I2CListeners(this);
	}

	/**
	 * Initialize Bit rate, interrupt label .etc.
	 */
	protected void initializeUI()
	{
		// Needs optMode and i2cListeners, which initializeOption sets, so this method must run
		// after it.
		updateBitrateComboItem();
        updateIntPriorityLabels();
		// Replays the bitrate handler after the item list changes, so the combo shows the stored
		// bitrate among the new items.
		i2cListeners.optBitrateClockListener.selectionChanged(null);

		cmbBitrate.addSelectionListener(i2cListeners.cmbBitrateListener);
		cmbBitrate.addModifyListener(i2cListeners.cmbBitrateModifyListener);
		// The bitrate combo gets selection, modify and mouse handlers; deinitializeUI removes all
		// three.
		cmbBitrate.addMouseListener(i2cListeners.cmbBitrateDoubleClickListener);

		btnNFEnable.addSelectionListener(i2cListeners.btnNFilterListener);

		cmbNFStage.addSelectionListener(i2cListeners.cmbNFStageListener);

		btnSDAEnable.addSelectionListener(i2cListeners.btnSDAListener);
		cmbSDAClock.addSelectionListener(i2cListeners.cmbSDAClockListener);
		cmbSDAValue.addSelectionListener(i2cListeners.cmbSDAValueListener);

		btnTimeoutEnable.addSelectionListener(i2cListeners.btnTimeOutListener);
		cmbDetCondition.addSelectionListener(i2cListeners.cmbDetCondListener);
		cmbDetTime.addSelectionListener(i2cListeners.cmbDetTimeListener);

		btnMasterALDEnable.addSelectionListener(i2cListeners.btnMasterDetListener);
		btnNACKALDEnable.addSelectionListener(i2cListeners.btnNACKDetListener);
		btnSPNEnable.addSelectionListener(i2cListeners.btnSPNListener);

		cmbTXIPriority.addSelectionListener(i2cListeners.cmbTXIPriorityListener);
		cmbRXIPriority.addSelectionListener(i2cListeners.cmbRXIPriorityListener);
		cmbTEIPriority.addSelectionListener(i2cListeners.cmbTEIPriorityListener);
		cmbEEIPriority.addSelectionListener(i2cListeners.cmbEEIPriorityListener);
		btnTMOIEnable.addSelectionListener(i2cListeners.btnTMOIListener);
		btnALIEnable.addSelectionListener(i2cListeners.btnALIListener);
		btnSTIEnable.addSelectionListener(i2cListeners.btnSTIListener);
		btnSPIEnable.addSelectionListener(i2cListeners.btnSPIListener);
		btnNAKIEnable.addSelectionListener(i2cListeners.btnNAKIListener);
		btnTransferEnd.addSelectionListener(i2cListeners.btnTransEndListener);
		btnReceiveEnd.addSelectionListener(i2cListeners.btnRecvEndListener);
		btnReceiveError.addSelectionListener(i2cListeners.btnRecvErrListener);
	}

	/**
	 * Protected so a subclass can build this group differently; the constructor calls it once
	 * after all other groups exist.
	 */
	protected void createMultipleInterruptsGroup() {
		/** Group Multiple Interrupts Setting **/
		grpMultipleInterruptsSetting = new Group(this, SWT.NULL);
		grpMultipleInterruptsSetting.setLayout(new GridLayout(1, false));
		GridData gdGrpMultipleInterrupts = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		grpMultipleInterruptsSetting.setLayoutData(gdGrpMultipleInterrupts);
		grpMultipleInterruptsSetting.setText(Messages.MULTIPLE_INTERRUPT);

		// The four checkboxes get no text here and are not wired to any option or handler in this
		// class.
		btnMultiIntTXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		btnMultiIntTEI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		btnMultiIntRXI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		btnMultiIntEEI = new Button(grpMultipleInterruptsSetting, SWT.CHECK);
		// moveBelow changes the child order, which GridLayout follows, so this group shows
		// directly after the interrupt group and before the callback group, even though it was
		// created last.
		grpMultipleInterruptsSetting.moveBelow(grpIntSetting);
	}

	/**
	 * Narrows the bitrate list from the constructor's five rates: in "I2C" mode channel 0 keeps
	 * all five and other channels get 10 to 400; any other mode gets 10, 50 and 100.
	 */
	protected void updateBitrateComboItem()
	{
		if(optMode.getSelection().getId().equals("I2C")) {
			// channel 0 keeps the full bit rate list
			if(!("0").equals(getAllocatable().getChannel(ChannelLevel.Level0))) {
				// For example, mode "I2C" on channel "1" drops 1000 and leaves four rates.
				cmbBitrate.setItems(new String[]{"10", "50", "100", "400"}); // 10, 50, 100, 400
			}
		} else {
			cmbBitrate.setItems(new String[]{"10", "50", "100"}); // 10, 50, 100
		}
	}

	/**
	 * Updates the name of the each label which are related with
	 * interrupt priority by current channel.
	 */
	protected void updateIntPriorityLabels()
	{
		// Channel number of the allocatable at level 0, such as "0".
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);

		// Replaces each "#x" in the label text with the channel; with channel "2", "#x" becomes
		// "2". Once replaced, the marker is gone, so a second call leaves the labels unchanged,
		// and a null channel makes String.replace throw NullPointerException.
		String strName = lblTXIPriority.getText().replace("#x", channelNo);
		lblTXIPriority.setText(strName);

		strName = lblTEIPriority.getText().replace("#x", channelNo);
		lblTEIPriority.setText(strName);

		strName = lblRXIPriority.getText().replace("#x", channelNo);
		lblRXIPriority.setText(strName);

		strName = lblEEIPriority.getText().replace("#x", channelNo);
		lblEEIPriority.setText(strName);
	}

	/**
	 * Counterpart of initializeOption; only the option-side handlers are detached here, and widget
	 * handlers are removed by deinitializeUI.
	 */
	protected void deinitializeOption() {
		removeOptionListeners();
	}

	/**
	 * Detaches each handler from the field it was added to in addOptionListeners; removal matches
	 * by instance, so the fields and i2cListeners must still hold the objects used when adding.
	 */
	protected void removeOptionListeners() {
		inputSocketClockB.removeInputListener(i2cListeners.inputSocketClockBInputListener);
		inputSocketClockB.removeValueListener(i2cListeners.inputSocketClockBValueListener);
		optBitrate.removeSelectionListener(i2cListeners.optBitrateClockListener);
		itemBitrate.removeInputListener(i2cListeners.bitrateItemInputListener);
		optNFilter.removeSelectionListener(i2cListeners.optNFilterListener);
		optNFStage.removeSelectionListener(i2cListeners.optNFilterStageListener);
		optSDADelay.removeSelectionListener(i2cListeners.optSDAListener);
		optSDAClock.removeSelectionListener(i2cListeners.optSDAClockListener);
		optSDAValue.removeSelectionListener(i2cListeners.optSDAValueListener);
		optTimeOut.removeSelectionListener(i2cListeners.optTimeOutListener);
		optDetCond.removeSelectionListener(i2cListeners.optDetCondListener);
		optDetTime.removeSelectionListener(i2cListeners.optDetTimeListener);
		optMasterDet.removeSelectionListener(i2cListeners.optMasterDetListener);
		optNACKDet.removeSelectionListener(i2cListeners.optNACKDetListener);
		optSPN.removeSelectionListener(i2cListeners.optSPNListener);
		optTXIPriority.removeSelectionListener(i2cListeners.optTXIPriorityListener);
		optRXIPriority.removeSelectionListener(i2cListeners.optRXIPriorityListener);
		optTEIPriority.removeSelectionListener(i2cListeners.optTEIPriorityListener);
		optEEIPriority.removeSelectionListener(i2cListeners.optEEIPriorityListener);
		optTMOI.removeSelectionListener(i2cListeners.optTMOIListener);
		optALI.removeSelectionListener(i2cListeners.optALIListener);
		optSTI.removeSelectionListener(i2cListeners.optSTIListener);
		optSPI.removeSelectionListener(i2cListeners.optSPIListener);
		optNAKI.removeSelectionListener(i2cListeners.optNAKIListener);
        optTransEnd.removeSelectionListener(i2cListeners.optTransEndListener);
        optRecvEnd.removeSelectionListener(i2cListeners.optRecvEndListener);
        optRecvErr.removeSelectionListener(i2cListeners.optRecvErrListener);
	}

	/**
	 * Mirror of the handler wiring in initializeUI, removing the same instances from the same
	 * widgets.
	 */
	protected void deinitializeUI() {
		cmbBitrate.removeSelectionListener(i2cListeners.cmbBitrateListener);
		cmbBitrate.removeModifyListener(i2cListeners.cmbBitrateModifyListener);
		cmbBitrate.removeMouseListener(i2cListeners.cmbBitrateDoubleClickListener);
		btnNFEnable.removeSelectionListener(i2cListeners.btnNFilterListener);
		cmbNFStage.removeSelectionListener(i2cListeners.cmbNFStageListener);
		btnSDAEnable.removeSelectionListener(i2cListeners.btnSDAListener);
		cmbSDAClock.removeSelectionListener(i2cListeners.cmbSDAClockListener);
		cmbSDAValue.removeSelectionListener(i2cListeners.cmbSDAValueListener);
		btnTimeoutEnable.removeSelectionListener(i2cListeners.btnTimeOutListener);
		cmbDetCondition.removeSelectionListener(i2cListeners.cmbDetCondListener);
		cmbDetTime.removeSelectionListener(i2cListeners.cmbDetTimeListener);
		btnMasterALDEnable.removeSelectionListener(i2cListeners.btnMasterDetListener);
		btnNACKALDEnable.removeSelectionListener(i2cListeners.btnNACKDetListener);
		btnSPNEnable.removeSelectionListener(i2cListeners.btnSPNListener);
		cmbTXIPriority.removeSelectionListener(i2cListeners.cmbTXIPriorityListener);
		cmbRXIPriority.removeSelectionListener(i2cListeners.cmbRXIPriorityListener);
		cmbTEIPriority.removeSelectionListener(i2cListeners.cmbTEIPriorityListener);
		cmbEEIPriority.removeSelectionListener(i2cListeners.cmbEEIPriorityListener);
		btnTMOIEnable.removeSelectionListener(i2cListeners.btnTMOIListener);
		btnALIEnable.removeSelectionListener(i2cListeners.btnALIListener);
		btnSTIEnable.removeSelectionListener(i2cListeners.btnSTIListener);
		btnSPIEnable.removeSelectionListener(i2cListeners.btnSPIListener);
		btnNAKIEnable.removeSelectionListener(i2cListeners.btnNAKIListener);
        btnTransferEnd.removeSelectionListener(i2cListeners.btnTransEndListener);
        btnReceiveEnd.removeSelectionListener(i2cListeners.btnRecvEndListener);
        btnReceiveError.removeSelectionListener(i2cListeners.btnRecvErrListener);
	}
}
