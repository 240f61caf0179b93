/*
 * Builds the SWT settings panel for one SPI channel as a single column of titled groups: buffer,
 * data format, speed, output timing, auto stop, pin control, mode fault, data handling,
 * interrupts, callbacks, and a command group with one tab per command. The constructor builds
 * every group, then aligns label and combo widths across groups from measured text sizes. The
 * update methods run later, once chanNo, optMode, isSlave and isTx are set. They dispose the
 * widgets a mode does not use, substitute channel text into "#n" and "xxx" templates, and keep the
 * command tabs in step with the allocatable's "RSPI_CMD" children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractSPICMD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Subclasses fill the item lists and mode fields and choose when to call the update methods. Any
 * override of a createGrp method must still assign every field that the two align methods read, or
 * construction fails with a NullPointerException.
 */
public abstract class AbstractSPIModeLayout extends AbstractComposite {
	/*======= DECLARATION SECTION ==========*/
	protected List<String> itemsBufWid = new ArrayList<String>();
	/**
	 * Of these item lists, only itemsParity is read or written in this class, by
	 * updateParityItems.
	 */
	protected List<String> itemsParity = new ArrayList<String>();
	protected List<String> itemsCKdelay = new ArrayList<String>();
	protected List<String> itemsSLNdelay = new ArrayList<String>();
	protected List<String> itemsNAdelay = new ArrayList<String>();
	protected List<String> itemsMosiIdle = new ArrayList<String>();
	protected List<String> itemsOutMode = new ArrayList<String>();
	protected List<String> itemsSSLApol = new ArrayList<String>();
	protected List<String> itemsLoop = new ArrayList<String>();
	protected List<String> itemsDataHdl = new ArrayList<String>();
	protected List<String> itemsConfigFx = new ArrayList<String>();
	protected List<String> itemsPri = new ArrayList<String>();
	protected List<String> itemsCmdNum = new ArrayList<String>();
	/**
	 * Maps a command number string such as "0" to its tab, so updateCmdNum can tell which tabs
	 * already exist and removeTabCMD can find the tab to dispose.
	 */
	protected Map<String, TabItem> tabsCMD = new HashMap<String, TabItem>();
	
	/**
	 * Must be set before updateControlText or updateSSLpinText runs: "#n" is replaced with it, and
	 * String.replace throws on a null replacement.
	 */
	protected String chanNo;
    /**
     * Queried by mode name with isActive, for example "MasterTx", "MultiMasterTx" and
     * "MasterFull".
     */
    protected IOption optMode;
    protected boolean isMultiMaster;
    protected boolean isSlave;
    protected boolean isTx;
    /**
     * Measured label widths, in pixels, written by alignLayoutVertical and read by alignComboLen,
     * so the two must run in that order.
     */
    protected int vAlign;
    protected int vAlign2;
    protected int vAlign3;
    
	protected Group grpBuffer;
	protected Label lblBufWid;
	protected Combo cmbBufWid;
	protected Group grpDataFormat;
	protected Button rdoSwDis;
	protected Button rdoSwEn;
	protected Label lblSwap;
	protected Label lblParity;
	protected Combo cmbParity;
	protected MyControlDecoration eSwEn;
	protected MyControlDecoration eParity;
	protected Group grpSpeed;
	protected Label lblBitrate;
	protected Label lblUnit;
	protected Label lblActual;
	protected Text txtBitrate;
	protected MyControlDecoration eBitrate;
	protected Group grpOutTime;
	protected Label lblCKdelay;
	protected Label lblSLNdelay;
	protected Label lblNAdelay;
	protected Label lblCKD;
	protected Label lblSLND;
	protected Label lblNAD;
	protected Combo cmbCKdelay;
	protected Combo cmbSLNdelay;
	protected Combo cmbNAdelay;
	/**
	 * Kept as fields because alignComboLen reads the label's widthHint and the layout's
	 * horizontalSpacing to size the clock delay combo.
	 */
	protected GridData gdLblSLNdelay;
	protected GridLayout glgrpOutTime;
	protected Group grpAutoStp;
	protected Button chkAutoStp;
	protected Group grpPinCtrl;
	protected Label lblMosiIdle;
	protected Label lblSSLA0;
	protected Label lblOutMode;
	protected Label lblLoop;
	protected Button chkSSLA0;
	protected Button chkSSLA1;
	protected Button chkSSLA2;
	protected Button chkSSLA3;
	protected Combo cmbMosiIdle;
	protected Combo cmbSSLA0Pol;
	protected Combo cmbSSLA1Pol;
	protected Combo cmbSSLA2Pol;
	protected Combo cmbSSLA3Pol;
	protected Combo cmbOutMode;
	protected Combo cmbLoop;
	protected Group grpModeFalt;
	protected Button chkModeFault;
	protected Group grpDataHdl;
	protected Label lblDataFx;
	protected Combo cmbDataFx;
	protected Label lblConfigFx;
	protected Combo cmbConfigFx;
	protected MyControlDecoration eConfigFx;
	protected Label lblNoteDMACDTCConfig;
	protected Group grpInt;
	protected GridLayout glgrpInt;
	protected GridData gdgrpInt;
	protected Combo cmbPriTx;
	protected Combo cmbPriRx;
	protected Button chkEri;
	protected Label lblPriTx;
	protected Label lblPriRx;
	protected Label lblPriEx;
	protected Combo cmbPriEx;
	protected Group grpCallback;
	protected GridLayout glgrpCallback;
	protected GridData gdgrpCallback;
	protected Button chkCbTx;
	protected Button chkCbRx;
	protected Button chkCbEr;
	protected Group grpCommand;
	protected Label lblCmdNum;
	protected Combo cmbCmdNum;
	protected TabFolder tabFolder;

	/**
	 * Subclass overrides of createContents and the createGrp methods run here, before the
	 * subclass's own field initializers, so they cannot rely on subclass fields set by
	 * initializers.
	 */
	public AbstractSPIModeLayout(Composite parent, int style) {
		super(parent, style);
		createContents(this);
		forceFocus();
	}
	
	/**
	 * Groups stack top to bottom in the order they are created here, because the parent uses a
	 * one-column grid.
	 */
	protected void createContents(Composite parent) {
		parent.setLayout(new GridLayout(1, false));
		createGrpBuffer(parent);
		createGrpDataformat(parent);
		createGrpSpeed(parent);
		createGrpOutTime(parent);
		createGrpAutoStp(parent);
		createGrpPinCtrl(parent);
		createGrpModeFalt(parent);
		createGrpDataHdl(parent);
		createGrpInt(parent);
		createGrpCallback(parent);
		createGrpCommand(parent);
		// The two align steps run last because they measure labels that the group builders
		// created. alignLayoutVertical must come first because it sets vAlign, vAlign2 and
		// vAlign3, which alignComboLen uses.
		alignLayoutVertical();	
		alignComboLen();
	}
	protected void createGrpBuffer(Composite parent) {
		grpBuffer = new Group(parent, SWT.NONE);
		GridLayout glgrpBuffer = new GridLayout(2, false);
		glgrpBuffer.verticalSpacing = 7;
		glgrpBuffer.marginTop = 5;
		glgrpBuffer.marginBottom = 5;
		glgrpBuffer.horizontalSpacing = 20;
		grpBuffer.setLayout(glgrpBuffer);
		grpBuffer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpBuffer.setText(Messages.textgrpBuffer);
	
		lblBufWid = new Label(grpBuffer, SWT.NONE);
		lblBufWid.setText(Messages.textlblBufWid);
		
		// Gets no layout data here. alignComboLen later gives it the same width as the parity
		// combo.
		cmbBufWid = new Combo(grpBuffer, SWT.READ_ONLY);
	}

	protected void createGrpDataformat(Composite parent) {
		grpDataFormat = new Group(parent, SWT.NONE);
		GridLayout glgrpDataFormat = new GridLayout(3, false);
		glgrpDataFormat.verticalSpacing = 7;
		glgrpDataFormat.horizontalSpacing = 20;
		glgrpDataFormat.marginTop = 5;
		glgrpDataFormat.marginBottom = 5;
		grpDataFormat.setLayout(glgrpDataFormat);
		grpDataFormat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataFormat.setText(Messages.textgrpDataFormat);

		lblSwap = new Label(grpDataFormat, SWT.NONE);
		lblSwap.setText(Messages.textlblSwap);
		rdoSwDis = new Button(grpDataFormat, SWT.RADIO);
		rdoSwDis.setText(Messages.textrdoSwDis);
		rdoSwEn = new Button(grpDataFormat, SWT.RADIO);
		rdoSwEn.setText(Messages.textrdoSwEn);
		// The decoration starts hidden. Its text is the invalid-setting message with "xxx"
		// replaced by the buffer width label text, so the error on swap enable names the buffer
		// width setting.
		eSwEn = new MyControlDecoration(rdoSwEn, SWT.RIGHT | SWT.CENTER, grpDataFormat);
		eSwEn.hide();
		eSwEn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spimode", "resource/icons/Icon_error.png"));
		eSwEn.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblBufWid));

		lblParity = new Label(grpDataFormat, SWT.NONE);
		lblParity.setText(Messages.textlblParity);
		cmbParity = new Combo(grpDataFormat, SWT.READ_ONLY);
		eParity = new MyControlDecoration(cmbParity, SWT.RIGHT | SWT.CENTER, grpDataFormat);
		eParity.hide();
		eParity.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spimode", "resource/icons/Icon_error.png"));
		// The parity error message names the swap setting, in the same way that eSwEn names the
		// buffer width.
		eParity.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblSwap));
	}

	protected void createGrpSpeed(Composite parent) {
		grpSpeed = new Group(parent, SWT.NONE);
		GridLayout glgrpSpeed = new GridLayout(4, false);
		glgrpSpeed.verticalSpacing = 7;
		glgrpSpeed.marginTop = 5;
		glgrpSpeed.marginBottom = 5;
		glgrpSpeed.horizontalSpacing = 20;
		grpSpeed.setLayout(glgrpSpeed);
		grpSpeed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpSpeed.setText(Messages.textgrpSpeed);

		lblBitrate = new Label(grpSpeed, SWT.NONE);
		lblBitrate.setText(Messages.textlblBitrateBase);
		txtBitrate = new Text(grpSpeed, SWT.BORDER);
		txtBitrate.setText("1234567890.123456");
		GridData gdTxtBitrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width hint is measured from the text set just above. The field keeps that width
		// whatever value later goes in.
		gdTxtBitrate.widthHint = txtBitrate.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		txtBitrate.setLayoutData(gdTxtBitrate);
		eBitrate = new MyControlDecoration(txtBitrate, SWT.RIGHT | SWT.CENTER, grpSpeed);
		eBitrate.hide();
		eBitrate.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.spimode", "resource/icons/Icon_error.png"));
		lblUnit = new Label(grpSpeed, SWT.NONE);
		lblUnit.setText(Messages.textlblUnitKbps);
		lblActual = new Label(grpSpeed, SWT.NONE);
		lblActual.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblActual.setText(Messages.textlblActual);
		lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}
	
	protected void createGrpOutTime(Composite parent) {
		grpOutTime = new Group(parent, SWT.NONE);
		glgrpOutTime = new GridLayout(3, false);
		glgrpOutTime.verticalSpacing = 7;
		glgrpOutTime.marginTop = 5;
		glgrpOutTime.marginBottom = 5;
		glgrpOutTime.horizontalSpacing = 7;
		grpOutTime.setLayout(glgrpOutTime);
		grpOutTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOutTime.setText(Messages.textgrpOutTime);
		
		lblCKdelay = new Label(grpOutTime, SWT.NONE);
		lblCKdelay.setText(Messages.textlblCKdelay);
		lblCKD = new Label(grpOutTime, SWT.NONE);
		lblCKD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblCKD.setText("SPCKD");
		cmbCKdelay = new Combo(grpOutTime, SWT.READ_ONLY);
		
		lblSLNdelay = new Label(grpOutTime, SWT.NONE);
		lblSLNdelay.setText(Messages.textlblSLNdelay);
		gdLblSLNdelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// This label is 20 pixels wider than its text. alignComboLen subtracts this widthHint when
		// it sizes cmbCKdelay.
		gdLblSLNdelay.widthHint = lblSLNdelay.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 20;
		lblSLNdelay.setLayoutData(gdLblSLNdelay);
		lblSLND = new Label(grpOutTime, SWT.NONE);
		lblSLND.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSLND.setText("SSLND");
		cmbSLNdelay = new Combo(grpOutTime, SWT.READ_ONLY);
		// The SSL and NA delay combos fill their column, so they take the width that cmbCKdelay's
		// hint gives that column.
		cmbSLNdelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNAdelay = new Label(grpOutTime, SWT.NONE);
		lblNAdelay.setText(Messages.textlblNAdelay);
		lblNAD = new Label(grpOutTime, SWT.NONE);
		lblNAD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNAD.setText("SPND");
		cmbNAdelay = new Combo(grpOutTime, SWT.READ_ONLY);
		cmbNAdelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	protected void createGrpAutoStp(Composite parent) {
		grpAutoStp = new Group(parent, SWT.NONE);
		GridLayout glgrpAutoStp = new GridLayout(1, false);
		glgrpAutoStp.verticalSpacing = 7;
		glgrpAutoStp.marginTop = 5;
		glgrpAutoStp.marginBottom = 5;
		grpAutoStp.setLayout(glgrpAutoStp);
		grpAutoStp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpAutoStp.setText(Messages.textgrpAutoStp);
		
		chkAutoStp = new Button(grpAutoStp, SWT.CHECK);
		chkAutoStp.setText(Messages.textchkAutoStp);
	}

	protected void createGrpPinCtrl(Composite parent) {
		grpPinCtrl = new Group(parent, SWT.NONE);
		GridLayout glGrpPinCtrl = new GridLayout(2, false);
		glGrpPinCtrl.verticalSpacing = 7;
		glGrpPinCtrl.marginTop = 5;
		glGrpPinCtrl.marginBottom = 5;
		glGrpPinCtrl.horizontalSpacing = 20;
		grpPinCtrl.setLayout(glGrpPinCtrl);
		grpPinCtrl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpPinCtrl.setText(Messages.textgrpPinCtrl);
		
		lblMosiIdle = new Label(grpPinCtrl, SWT.NONE);
		lblMosiIdle.setText(Messages.textlblMosiIdle);
		cmbMosiIdle = new Combo(grpPinCtrl, SWT.READ_ONLY);
		cmbMosiIdle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Of lblSSLA0 and chkSSLA0, updateLayoutbyMode disposes exactly one. In the master layout
		// the group then holds twelve controls, which this two-column grid pairs into six
		// label/value rows.
		lblSSLA0 = new Label(grpPinCtrl, SWT.NONE);
		lblSSLA0.setText(Messages.textlblSSLA0);
		chkSSLA0 = new Button(grpPinCtrl, SWT.CHECK);
		chkSSLA0.setText(Messages.textchkSSLA0);
		cmbSSLA0Pol = new Combo(grpPinCtrl, SWT.READ_ONLY);
		cmbSSLA0Pol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		
		chkSSLA1 = new Button(grpPinCtrl, SWT.CHECK);
		chkSSLA1.setText(Messages.textchkSSLA1);
		cmbSSLA1Pol = new Combo(grpPinCtrl, SWT.READ_ONLY);
		cmbSSLA1Pol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		chkSSLA2 = new Button(grpPinCtrl, SWT.CHECK);
		chkSSLA2.setText(Messages.textchkSSLA2);
		cmbSSLA2Pol = new Combo(grpPinCtrl, SWT.READ_ONLY);
		cmbSSLA2Pol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkSSLA3 = new Button(grpPinCtrl, SWT.CHECK);
		chkSSLA3.setText(Messages.textchkSSLA3);
		cmbSSLA3Pol = new Combo(grpPinCtrl, SWT.READ_ONLY);
		cmbSSLA3Pol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		
		lblOutMode = new Label(grpPinCtrl, SWT.NONE);
		lblOutMode.setText(Messages.textlblOutMode);
		cmbOutMode = new Combo(grpPinCtrl, SWT.READ_ONLY);
		
		lblLoop = new Label(grpPinCtrl, SWT.NONE);
		lblLoop.setText(Messages.textlblLoop);
		cmbLoop = new Combo(grpPinCtrl, SWT.READ_ONLY);
		cmbLoop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	protected void createGrpModeFalt(Composite parent) {
		grpModeFalt = new Group(parent, SWT.NONE);
		grpModeFalt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpModeFalt.setText(Messages.textgrpModeFalt);
		grpModeFalt.setLayout(new GridLayout(1, false));
		chkModeFault = new Button(grpModeFalt, SWT.CHECK);
		chkModeFault.setText(Messages.textchkModeFalt);
	}

	protected void createGrpDataHdl(Composite parent) {
		grpDataHdl = new Group(parent, SWT.NONE);
		GridLayout glGrpDataHdl = new GridLayout(3, false);
		glGrpDataHdl.verticalSpacing = 7;
		glGrpDataHdl.marginTop = 5;
		glGrpDataHdl.marginBottom = 5;
		glGrpDataHdl.horizontalSpacing = 20;
		grpDataHdl.setLayout(glGrpDataHdl);
		grpDataHdl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpDataHdl.setText(Messages.textgrpDataHdl);
		
		lblDataFx = new Label(grpDataHdl, SWT.NONE);
		lblDataFx.setText(Messages.textlblDataFx);
		cmbDataFx = new Combo(grpDataHdl, SWT.READ_ONLY);
		lblNoteDMACDTCConfig = new Label(grpDataHdl, SWT.NONE);
		lblNoteDMACDTCConfig.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The note text is the DMACDTC_Config template with "xxx" replaced by a fixed string. It
		// is not channel-dependent.
		lblNoteDMACDTCConfig.setText(Messages.DMACDTC_Config.replace("xxx", "DMACDTC"));
		lblNoteDMACDTCConfig.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	protected void createGrpInt(Composite parent) {
		grpInt = new Group(parent, SWT.NONE);
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);

		lblPriTx = new Label(grpInt, SWT.NONE);
		lblPriTx.setText(Messages.textlblPriTxSpi);
		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);
		lblPriRx = new Label(grpInt, SWT.NONE);
		lblPriRx.setText(Messages.textlblPriRxSpi);
		cmbPriRx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriRx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		chkEri = new Button(grpInt, SWT.CHECK);
		// Spans both columns, so the error checkbox sits on its own row and the extra priority
		// label and combo start on the next row.
		chkEri.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkEri.setText(Messages.textchkEriSpi);
		lblPriEx = new Label(grpInt, SWT.NONE);
		lblPriEx.setText(Messages.textlblPriExSpi);
		cmbPriEx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriEx.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	protected void createGrpCallback(Composite parent) {
		grpCallback = new Group(parent, SWT.NONE);
		glgrpCallback = new GridLayout(3, false);
		glgrpCallback.verticalSpacing = 7;
		glgrpCallback.marginTop = 5;
		glgrpCallback.marginBottom = 5;
		glgrpCallback.horizontalSpacing = 20;
		grpCallback.setLayout(glgrpCallback);
		gdgrpCallback = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpCallback.setLayoutData(gdgrpCallback);
		grpCallback.setText(Messages.textgrpCallback);
		
		chkCbTx = new Button(grpCallback, SWT.CHECK);
		chkCbTx.setText(Messages.textchkCbTx);
		chkCbRx = new Button(grpCallback, SWT.CHECK);
		chkCbRx.setText(Messages.textchkCbRx);
		chkCbEr = new Button(grpCallback, SWT.CHECK);
		chkCbEr.setText(Messages.textchkCbErSpi);
	}

	protected void createGrpCommand(Composite parent) {
		grpCommand = new Group(parent, SWT.NONE);
		GridLayout glgrpCommand = new GridLayout(2, false);
		glgrpCommand.verticalSpacing = 7;
		glgrpCommand.marginTop = 5;
		glgrpCommand.marginBottom = 5;
		glgrpCommand.horizontalSpacing = 20;
		grpCommand.setLayout(glgrpCommand);
		grpCommand.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCommand.setText(Messages.textgrpCommand);
		lblCmdNum = new Label(grpCommand, SWT.NONE);
		lblCmdNum.setText(Messages.textlblCmdNum);
		cmbCmdNum = new Combo(grpCommand, SWT.READ_ONLY);
		tabFolder = new TabFolder(grpCommand, SWT.NONE);
		// The tab folder spans both columns below the command-count row. createTabCMD adds tabs to
		// it later.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
	}
	/**
	 * Adds one tab titled from the texttabCMD template with "#n" set to cmdNo, and registers it in
	 * tabsCMD. The tab body is filled only when the allocatable has a child "RSPI_CMD" + cmdNo
	 * that is an AbstractSPICMD; otherwise the tab stays empty.
	 */
	protected void createTabCMD(String cmdNo) {
		TabItem tabCMD = new TabItem(tabFolder, SWT.NONE);
		tabCMD.setText(Messages.texttabCMD.replace("#n", cmdNo));
		// The body composite is a child of tabFolder, not of the TabItem. removeTabCMD therefore
		// disposes it separately.
		Composite comCMD = new Composite(tabFolder, SWT.NONE);
		comCMD.setLayout(new GridLayout(1, false));
		comCMD.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		tabCMD.setControl(comCMD);
		tabsCMD.put(cmdNo, tabCMD);
		String cmdKey = "RSPI_CMD" + cmdNo;
		if (this.getAllocatable().containsChild(cmdKey)) {
			Allocatable cmd = this.getAllocatable().getChild(cmdKey);
			if (cmd instanceof AbstractSPICMD) {
				ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
				// The child's ICompositeSource adapter builds the command's own controls inside
				// comCMD.
				guiSource.createComposite(comCMD, 0);
			}
		}
	}
	
	/**
	 * Precondition: a tab is registered for cmdNo; otherwise the null tab is dereferenced.
	 */
	protected void removeTabCMD(String cmdNo) {
		TabItem tabCMD = tabsCMD.get(cmdNo);
		tabsCMD.remove(cmdNo);
		// The control is fetched before the item is disposed, because SWT throws when a method is
		// called on a disposed TabItem.
		Control comCMD = tabCMD.getControl();
		tabCMD.dispose();
		// Disposing the TabItem does not dispose the composite that was its control, since that
		// composite belongs to tabFolder.
		comCMD.dispose();
	}
	
	/**
	 * Makes commands 0..numCmd-1 exist, each with a tab, and removes the tabs and children for
	 * numCmd..7. For example, numCmd 3 ensures 0, 1 and 2 and removes 3 through 7, while numCmd 0
	 * removes all eight. With numCmd above 8, tabs past 7 are created but the removal loop does
	 * not run.
	 */
	protected void updateCmdNum(int numCmd) {
		for (int i = 0; i < numCmd; i++) {
			String cmdNo = Integer.toString(i);
			String cmdKey = "RSPI_CMD" + cmdNo;
			if (!this.getAllocatable().containsChild(cmdKey)) {
				// The child is added before the tab, so createTabCMD can find it and build the tab
				// body from it.
				addChildCMD(cmdNo);
			}
			// Existing tabs are kept as they are, so a repeated call with the same count creates
			// nothing new.
			if (tabsCMD.get(cmdNo) == null) {
				createTabCMD(cmdNo);
			}
		}
		for (int i = numCmd; i < 8; i++) {
			String cmdNo = Integer.toString(i);
			String cmdKey = "RSPI_CMD" + cmdNo;
			if (tabsCMD.get(cmdNo) != null) {
				// The tab and its body are disposed before the allocatable child is removed.
				removeTabCMD(cmdNo);
			}
			if (this.getAllocatable().containsChild(cmdKey)) {
				this.getAllocatable().removeChild(cmdKey);
			}
		}
		tabFolder.redraw();
	}
	
	/**
	 * Does nothing here. updateCmdNum calls it for each missing command number, so a subclass that
	 * creates children overrides it.
	 */
	protected void addChildCMD(String cmdNo) {}
	
	/**
	 * Gives labels in different groups the same width so their value columns line up. Buffer width
	 * sets the width for data format and bitrate, MOSI idle for output mode, data handling and TX
	 * priority, and command number for the TX and RX callback checkboxes.
	 */
	protected void alignLayoutVertical() {
		//Align Buffer
		vAlign = lblBufWid.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		GridData gdLblBufWid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblBufWid.widthHint = vAlign;
		lblBufWid.setLayoutData(gdLblBufWid);
		GridData gdLblSwap = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSwap.widthHint = vAlign;
		lblSwap.setLayoutData(gdLblSwap);
		GridData gdRdoSwDis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdRdoSwDis.widthHint = vAlign;
		rdoSwDis.setLayoutData(gdRdoSwDis);
		GridData gdlblParity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblParity.widthHint = vAlign;
		lblParity.setLayoutData(gdlblParity);
		//Align Baudrate
		GridData gdLblBitrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblBitrate.widthHint = vAlign;
		lblBitrate.setLayoutData(gdLblBitrate);
		// lblMosiIdle gets no hint of its own. It shares a grid column with lblOutMode, so that
		// column is at least vAlign2 wide anyway. The width is measured here, before
		// updateLayoutSlave may dispose the label.
		vAlign2 = lblMosiIdle.computeSize(SWT.DEFAULT, SWT.DEFAULT).x; 
		GridData gdLblOutMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutMode.widthHint = vAlign2;
		lblOutMode.setLayoutData(gdLblOutMode);
		GridData gdlblDataFx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDataFx.widthHint = vAlign2;
		lblDataFx.setLayoutData(gdlblDataFx);
		GridData gdLblPriTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriTx.widthHint = vAlign2;
		lblPriTx.setLayoutData(gdLblPriTx);
		vAlign3 = lblCmdNum.computeSize(SWT.DEFAULT, SWT.DEFAULT).x; 
		GridData gdLblCmdNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCmdNum.widthHint = vAlign3;
		lblCmdNum.setLayoutData(gdLblCmdNum);
		// The combo is given one item so computeSize returns a width that fits it. alignComboLen
		// measures it again with the same item.
		cmbCmdNum.setItems(new String[] { Constants.COMBO_LEN });
		GridData gdcmbCmdNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCmdNum.widthHint = cmbCmdNum.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		cmbCmdNum.setLayoutData(gdcmbCmdNum);
		GridData gdChkCbTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdChkCbTx.widthHint = vAlign3;
		chkCbTx.setLayoutData(gdChkCbTx);
		GridData gdChkCbRx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdChkCbRx.widthHint = vAlign3;
		chkCbRx.setLayoutData(gdChkCbRx);
	}
	
	/**
	 * Sets combo widths from measured sizes so the right edges of the combos line up across
	 * groups.
	 */
	protected void alignComboLen() {
		//Parity 
		cmbParity.setItems(new String[] { Messages.longestItemParity });
		int len = cmbParity.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		GridData gdcmbParity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbParity.widthHint = len;
		cmbParity.setLayoutData(gdcmbParity);
		cmbParity.select(0);
		//Buffer width
		GridData gdcmbBufWid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbBufWid.widthHint = len;
		cmbBufWid.setLayoutData(gdcmbBufWid);
		//Clock delay
		int lenLblCKD = lblCKD.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		// Makes the delay row about as wide as the buffer row, that is label, a 20-pixel gap and
		// the combo. For example, with vAlign 100, len 120, an SLN label hint of 110, spacing 7
		// and an SPCKD label 40 wide: 100 + 120 + 20 - 110 - 14 - 40 = 76 pixels.
		int lenDly = vAlign + len + 20 - gdLblSLNdelay.widthHint - glgrpOutTime.horizontalSpacing * 2 - lenLblCKD;
		GridData gdCmbCKdelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbCKdelay.widthHint = lenDly;
		cmbCKdelay.setLayoutData(gdCmbCKdelay);
		// Makes label plus combo in these groups as wide as the command-count label plus its
		// combo. For example, with vAlign3 80, a count combo 60 wide and vAlign2 100, the result
		// is 80 + 60 - 100 = 40 pixels.
		int len2 = vAlign3 + cmbCmdNum.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - vAlign2;
		GridData gdCmbOutMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbOutMode.widthHint = len2;
		cmbOutMode.setLayoutData(gdCmbOutMode);
		GridData gdcmbDataFxRx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDataFxRx.widthHint = len2;
		cmbDataFx.setLayoutData(gdcmbDataFxRx);
		GridData gdcmbPriTx = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPriTx.widthHint = len2;
		cmbPriTx.setLayoutData(gdcmbPriTx);
	}
	
	/**
	 * Requires chanNo, isSlave, isTx and optMode to be set, and itemsParity to hold at least three
	 * entries. Widgets disposed here stay disposed, so any later code must check isDisposed before
	 * touching the mode-specific fields.
	 */
	protected void updateLayoutbyMode() {
		// SSL texts are updated before any disposal, because setText on a disposed widget throws.
		// This step also consumes "#n" in those texts, so a later updateLayoutbyChan leaves them
		// unchanged.
		updateSSLpinText();
		if (isSlave) {
			updateLayoutSlave();
		} else {
			updateLayoutMaster();
		}
		if (isTx) {
			updateLayoutTxOnly();
		}
		if (optMode.isActive("MasterTx") 
				|| (optMode.isActive("MultiMasterTx"))) {
			updateLayoutMasterTx();
		}
		// Master full and master transmit keep the SSL0 checkbox and drop its label. Every other
		// mode keeps the label, so the pin grid stays paired.
		if (! (optMode.isActive("MasterFull") 
				|| (optMode.isActive("MasterTx")))) {
			chkSSLA0.dispose();
		} else {
			lblSSLA0.dispose();
		}
		// Changes only the list entries; no combo is touched here.
		updateParityItems();
	}

	/**
	 * Disposing the speed, output timing and auto stop groups also disposes all their children. Of
	 * the SSL controls, only lblSSLA0 and cmbSSLA0Pol remain.
	 */
	protected void updateLayoutSlave() {
		grpSpeed.dispose();
		grpOutTime.dispose();
		grpAutoStp.dispose();
		lblMosiIdle.dispose();
		cmbMosiIdle.dispose();
		chkSSLA0.dispose();
		chkSSLA1.dispose();
		chkSSLA2.dispose();
		chkSSLA3.dispose();
		cmbSSLA1Pol.dispose();
		cmbSSLA2Pol.dispose();
		cmbSSLA3Pol.dispose();
		// Replaces the text, so any "#n" or "xxx" in the new template is substituted only by a
		// later updateLayoutbyChan.
		lblPriEx.setText(Messages.textlblPriExSpei);
	}

	/**
	 * The mode fault group is shown only when isSlave is true, because every master layout
	 * disposes it here.
	 */
	protected void updateLayoutMaster() {
		grpModeFalt.dispose();
		if (optMode.isActive("MasterTx")) {
			lblPriEx.setText(Messages.textlblPriExSpii);
		} else {
			lblPriEx.setText(Messages.textlblPriExSpi);
		}
	}

	/**
	 * Removes the receive priority label and combo together, so the two-column interrupt grid
	 * keeps its pairing.
	 */
	protected void updateLayoutTxOnly() {
		cmbPriRx.dispose();
		lblPriRx.dispose();
		chkCbRx.dispose();
	}
	
	/**
	 * Called for both MasterTx and MultiMasterTx, but only MasterTx drops the error interrupt and
	 * error callback checkboxes.
	 */
	protected void updateLayoutMasterTx() {
		if (optMode.isActive("MasterTx")) {
			chkEri.dispose();
			chkCbEr.dispose();
		} 
	}
	
	/**
	 * Overwrites entries 1 and 2 with transmit or full-duplex parity texts and leaves the others
	 * as they are. With fewer than three entries, set throws IndexOutOfBoundsException.
	 */
	protected void updateParityItems() {
		if (isTx) {
			itemsParity.set(1, Messages.parityEvenTx);
			itemsParity.set(2, Messages.parityOddTx);
		} else {
			itemsParity.set(1, Messages.parityEvenFx);
			itemsParity.set(2, Messages.parityOddFx);
		}
	}
	
	/**
	 * Each direct child of parent is cast to Group, so parent must hold only groups. Only the
	 * groups' direct children are visited; controls inside the command tabs are not.
	 */
	protected void updateLayoutbyChan(Composite parent) {
		for (Control c : parent.getChildren()) {
			Group grp = (Group) c;
			for (Control ctrl : grp.getChildren()) {
				updateControlText(ctrl);
			}
		}
		if (!lblPriEx.isDisposed()) {
			// Fills the "xxx" slot in the extra priority text with a fixed string after the
			// channel pass.
			lblPriEx.setText(lblPriEx.getText().replace("xxx", "AL0"));
		}
	}

	/**
	 * Replaces "#n" with chanNo in any Button or Label text. Other control types pass through
	 * unchanged, and text without "#n" stays as it is.
	 */
	protected void updateControlText(Control ctrl) {
		if (ctrl instanceof Button) {
			Button chk = (Button) ctrl;
			String itemUp = chk.getText().replace("#n", chanNo);
			chk.setText(itemUp);
		} 
		if (ctrl instanceof Label) {
			Label lbl = (Label) ctrl;
			String itemUp = lbl.getText().replace("#n", chanNo);
			lbl.setText(itemUp);
		}
	}
	
	/**
	 * Maps channel "0", "1" and "2" to the SSL pin letters A, B and C. For any other chanNo these
	 * texts keep "#n", which updateControlText then replaces with the channel number.
	 */
	protected void updateSSLpinText(){
		if("0".equals(chanNo)){
			lblSSLA0.setText(lblSSLA0.getText().replace("#n", "A"));
			chkSSLA0.setText(chkSSLA0.getText().replace("#n", "A"));
			chkSSLA1.setText(chkSSLA1.getText().replace("#n", "A"));
			chkSSLA2.setText(chkSSLA2.getText().replace("#n", "A"));
			chkSSLA3.setText(chkSSLA3.getText().replace("#n", "A"));
		}else if("1".equals(chanNo)){
			lblSSLA0.setText(lblSSLA0.getText().replace("#n", "B"));
			chkSSLA0.setText(chkSSLA0.getText().replace("#n", "B"));
			chkSSLA1.setText(chkSSLA1.getText().replace("#n", "B"));
			chkSSLA2.setText(chkSSLA2.getText().replace("#n", "B"));
			chkSSLA3.setText(chkSSLA3.getText().replace("#n", "B"));
		}else if("2".equals(chanNo)){
			lblSSLA0.setText(lblSSLA0.getText().replace("#n", "C"));
			chkSSLA0.setText(chkSSLA0.getText().replace("#n", "C"));
			chkSSLA1.setText(chkSSLA1.getText().replace("#n", "C"));
			chkSSLA2.setText(chkSSLA2.getText().replace("#n", "C"));
			chkSSLA3.setText(chkSSLA3.getText().replace("#n", "C"));
		}
	}
	
	/**
	 * lbl may be null, in which case only the text field and decoration are reset. txt and elbl
	 * must not be null.
	 */
	protected void hideTextError(Text txt, MyControlDecoration elbl, Label lbl) {
		if(lbl != null) {
			lbl.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}
		// The label goes back to the link color it was given at creation, and the text goes back
		// to black.
		txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		elbl.hide();
	}
}
