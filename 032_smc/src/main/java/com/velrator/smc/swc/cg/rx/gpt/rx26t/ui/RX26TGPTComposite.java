/*
 * Builds the settings page for one GPT timer variant by reshaping the inherited GPTIP2Composite
 * page. It first passes option keys and their inherited controls to GPTConstants.disposeOptCtrls,
 * then lets the base class build its page, then adds extra groups, combos, check boxes and a tab,
 * each bound to an option looked up by key in the shared options set. Most additions are guarded
 * by a null check on their option, so a key missing from the option set leaves that part out. Many
 * new controls are placed with moveAbove or moveBelow against controls the base class owns, so
 * those anchors must still be live when the init steps run. The build ends with a pin-count check
 * that removes more controls on 32-pin packages.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.GPTIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The overridden initializeUI is the driver; every other method is a protected step it calls, and
 * each step works on inherited fields such as options, alignCombo, toolkit and the base composites
 * and groups.
 */
public class RX26TGPTComposite extends GPTIP2Composite {
	
	/**
	 * Hands parent and style straight to the base class; no state of its own is set up here.
	 */
	public RX26TGPTComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Runs the whole page build in a fixed order: option controls are disposed first, then the
	 * base page is built by super.initializeUI(), then this variant's extra controls are added,
	 * and the 32-pin pruning runs last so it can act on controls from every earlier step.
	 */
	@Override
	protected void initializeUI() {
		// The period option goes with all five of its controls in one call: label, text box,
		// actual-value label, register text box and register label. The helper always receives the
		// option key together with every control tied to it.
		GPTConstants.disposeOptCtrls(options, "TmrPrd", lblOptPeriod, txtOptPeriod, lblActValue, txtOptPeriodReg, lblOptPeriodReg);

		GPTConstants.disposeOptCtrls(options, "GptUnit", cmbUnit);
		GPTConstants.disposeOptCtrls(options, "BufOpt", lblBufOpt, cmbBufOpt);
		GPTConstants.disposeOptCtrls(options, "GTIOCBNeg", lblGTIOCBNegVal, cmbGTIOCBNegVal);
		GPTConstants.disposeOptCtrls(options, "GtccrbSrtStpOut", lblGTCCRBOutStrStp, cmbGTCCRBOutStrStp);
		GPTConstants.disposeOptCtrls(options, "GtccrbCmmOut", lblGTCCRBOutCmp, cmbGTCCRBOutCmp);
		GPTConstants.disposeOptCtrls(options, "GtccrbCndOut", lblGTCCRBOutCylEd, cmbGTCCRBOutCylEd);
		GPTConstants.disposeOptCtrls(options, "ExtBufSkpGTPR", lblExtBufSkpGTPR, cmbExtBufSkpGTPR);
		GPTConstants.disposeOptCtrls(options, "GTIOCBRisDelay", lblGTIOCBRisDelay, cmbGTIOCBRisDelay);
		GPTConstants.disposeOptCtrls(options, "GTIOCBFalDelay", lblGTIOCBFalDelay, cmbGTIOCBFalDelay);
		
		GPTConstants.disposeOptCtrls(options, "CntDir", lblCntDir, cmbCntDir);
		
		// Duty settings for both GTIOC output pins are removed as label and combo pairs.
		GPTConstants.disposeOptCtrls(options, "GTIOC0APinDty", lblGTIOCAOtDuty, cmbGTIOCAOtDuty);
		GPTConstants.disposeOptCtrls(options, "GTIOC0BPinDty", lblGTIOCBOtDuty, cmbGTIOCBOtDuty);
		
		GPTConstants.disposeOptCtrls(options, "OADTYROtA", lblOADTYROtAfRel, cmbOADTYROtAfRel);
		GPTConstants.disposeOptCtrls(options, "OADTYROtB", lblOBDTYROtAfRel, cmbOBDTYROtAfRel);
		GPTConstants.disposeOptCtrls(options, "GtccraCmmOut", lblGTCCRAOutCmp, cmbGTCCRAOutCmp);
		GPTConstants.disposeOptCtrls(options, "GtccraCndOut", lblGTCCRAOutCylEd, cmbGTCCRAOutCylEd);
		GPTConstants.disposeOptCtrls(options, "GtccrbCmmOut", lblGTCCRBOutCmp, cmbGTCCRBOutCmp);
		GPTConstants.disposeOptCtrls(options, "GtccrbCndOut", lblGTCCRBOutCylEd, cmbGTCCRBOutCylEd);
		
		// These twenty calls cover the count-source pairs 8_9, 10_11, 12_13 and 14_15 for each of
		// start, stop, clear, up and down. Lower pairs are kept here; updateGUI32pin later removes
		// the 2_3 and 6_7 pairs on 32-pin packages.
		GPTConstants.disposeOptCtrls(options, "CntSrc8_9Srt", lblSrtSrc8n9, cmbSrtSrc8n9);
		GPTConstants.disposeOptCtrls(options, "CntSrc10_11Srt", lblSrtSrc10n11, cmbSrtSrc10n11);
		GPTConstants.disposeOptCtrls(options, "CntSrc12_13Srt", lblSrtSrc12n13, cmbSrtSrc12n13);
		GPTConstants.disposeOptCtrls(options, "CntSrc14_15Srt", lblSrtSrc14n15, cmbSrtSrc14n15);
		GPTConstants.disposeOptCtrls(options, "CntSrc8_9Stp", lblStpSrc8n9, cmbStpSrc8n9);
		GPTConstants.disposeOptCtrls(options, "CntSrc10_11Stp", lblStpSrc10n11, cmbStpSrc10n11);
		GPTConstants.disposeOptCtrls(options, "CntSrc12_13Stp", lblStpSrc12n13, cmbStpSrc12n13);
		GPTConstants.disposeOptCtrls(options, "CntSrc14_15Stp", lblStpSrc14n15, cmbStpSrc14n15);
		GPTConstants.disposeOptCtrls(options, "CntSrc8_9Clr", lblClrSrc8n9, cmbClrSrc8n9);
		GPTConstants.disposeOptCtrls(options, "CntSrc10_11Clr", lblClrSrc10n11, cmbClrSrc10n11);
		GPTConstants.disposeOptCtrls(options, "CntSrc12_13Clr", lblClrSrc12n13, cmbClrSrc12n13);
		GPTConstants.disposeOptCtrls(options, "CntSrc14_15Clr", lblClrSrc14n15, cmbClrSrc14n15);	
		GPTConstants.disposeOptCtrls(options, "CntSrc8_9Up", lblUpSrc8n9, cmbUpSrc8n9);
		GPTConstants.disposeOptCtrls(options, "CntSrc10_11Up", lblUpSrc10n11, cmbUpSrc10n11);
		GPTConstants.disposeOptCtrls(options, "CntSrc12_13Up", lblUpSrc12n13, cmbUpSrc12n13);
		GPTConstants.disposeOptCtrls(options, "CntSrc14_15Up", lblUpSrc14n15, cmbUpSrc14n15);
		GPTConstants.disposeOptCtrls(options, "CntSrc8_9Dn", lblDownSrc8n9, cmbDownSrc8n9);
		GPTConstants.disposeOptCtrls(options, "CntSrc10_11Dn", lblDownSrc10n11, cmbDownSrc10n11);
		GPTConstants.disposeOptCtrls(options, "CntSrc12_13Dn", lblDownSrc12n13, cmbDownSrc12n13);
		GPTConstants.disposeOptCtrls(options, "CntSrc14_15Dn", lblDownSrc14n15, cmbDownSrc14n15);	
		
		// The GDTE interrupt check box and its priority label and combo are removed under two
		// separate keys.
		GPTConstants.disposeOptCtrls(options, "GDTEInt",chkGDTE);
		GPTConstants.disposeOptCtrls(options, "GDTEPty", lblGDTEPrty, cmbGDTE);
		
		GPTConstants.disposeOptCtrls(options, "DteOtStpDect", chkDtErDect);
		GPTConstants.disposeOptCtrls(options, "AutoDT", grpAutoDT);
		GPTConstants.disposeOptCtrls(options, "BufOpt", lblBufOpt, cmbBufOpt);
		GPTConstants.disposeOptCtrls(options, "InCapCnStp", chkInCapCnStp);
	
		// Capture interrupts B to F are removed, each with its enable check box, priority label
		// and priority combo; none of these calls touches an A-channel interrupt.
		GPTConstants.disposeOptCtrls(options, "GTCIBInt", chkGTCIB, lblGTCIBPrty, cmbGTCIB);
		GPTConstants.disposeOptCtrls(options, "GTCICInt", chkGTCIC, lblGTCICPrty, cmbGTCIC);
		GPTConstants.disposeOptCtrls(options, "GTCIDInt", chkGTCID, lblGTCIDPrty, cmbGTCID);
		GPTConstants.disposeOptCtrls(options, "GTCIEInt", chkGTCIE, lblGTCIEPrty, cmbGTCIE);
		GPTConstants.disposeOptCtrls(options, "GTCIFInt", chkGTCIF, lblGTCIFPrty, cmbGTCIF);
		
		// Five link check boxes for the same B-to-F interrupts, each removed under its own key.
		GPTConstants.disposeOptCtrls(options, "LnkGTCIBSkpFun", chkGTCIBLnk);
		GPTConstants.disposeOptCtrls(options, "LnkGTCICSkpFun", chkGTCICLnk);
		GPTConstants.disposeOptCtrls(options, "LnkGTCIDSkpFun", chkGTCIDLnk);
		GPTConstants.disposeOptCtrls(options, "LnkGTCIESkpFun", chkGTCIELnk);	
		GPTConstants.disposeOptCtrls(options, "LnkGTCIFSkpFun", chkGTCIFLnk);	
	
		// Interrupt-skipping rows for GTCCRB to GTCCRF, then the buffer-skipping rows for GTCCRA,
		// GTCCRB, GTDVU and GTDVD.
		GPTConstants.disposeOptCtrls(options, "ExtIntSkpGTCCRB", lblExtIntSkpGTCCRB, cmbExtIntSkpGTCCRB);
		GPTConstants.disposeOptCtrls(options, "ExtIntSkpGTCCRC", lblExtIntSkpGTCCRC, cmbExtIntSkpGTCCRC);
		GPTConstants.disposeOptCtrls(options, "ExtIntSkpGTCCRD", lblExtIntSkpGTCCRD, cmbExtIntSkpGTCCRD);
		GPTConstants.disposeOptCtrls(options, "ExtIntSkpGTCCRE", lblExtIntSkpGTCCRE, cmbExtIntSkpGTCCRE);
		GPTConstants.disposeOptCtrls(options, "ExtIntSkpGTCCRF", lblExtIntSkpGTCCRF, cmbExtIntSkpGTCCRF);
		
		GPTConstants.disposeOptCtrls(options, "ExtBufSkpGTCCRA", lblExtBufSkpGTCCRA, cmbExtBufSkpGTCCRA);
		GPTConstants.disposeOptCtrls(options, "ExtBufSkpGTCCRB", lblExtBufSkpGTCCRB, cmbExtBufSkpGTCCRB);
		GPTConstants.disposeOptCtrls(options, "ExtBufSkpGTDVU", lblExtBufSkpGTDVU, cmbExtBufSkpGTDVU);
		GPTConstants.disposeOptCtrls(options, "ExtBufSkpGTDVD", lblExtBufSkpGTDVD, cmbExtBufSkpGTDVD);

		
		//In SawOneShotMode and TrianglePwm3 modes, the GTCCRC to GTCCRF text boxes are removed.
		if ((optMODE.isActive("SawOneShotMode") || optMODE.isActive("TrianglePwm3"))){
			// Called only when the mode option has SawOneShotMode or TrianglePwm3 active. It runs
			// before super.initializeUI(), so the four text boxes are gone and grpGTCCRCtoF has
			// its two-column layout before the base build starts.
			removeTxtGTCCRCtoF();
		}
	
		
		// The extension steps below depend on this call having run. They anchor new controls on
		// inherited ones such as lblMHz, grpOtStp and cmbBufOptA through moveBelow or moveAbove,
		// and SWT requires those to be live siblings in the same parent.
		super.initializeUI();
	
		// Most steps guard each addition with a null check on its own option, so a missing key
		// drops only that piece. initAdCmSkipping and the tab in initInputCaptureOtherChan are
		// built with no such check.
		initPeriodCount();
		initGrpCountExt();
		initCntSrcExLvl();
		initGTCCRExt();
		initGTADTRExt();
		initInputCaptureExt();
		initInputCaptureOtherChan();
		initAdCmSkipping();
		initOPSMotorControl();

		// The GTCCRB output-compare combo and the clearing-source row exist only in SawPwm2 mode;
		// in any other mode this check skips both, even when their options are defined.
		if (optMODE.isActive("SawPwm2")){
			initGTCCRBOutputCompare();
			initClearingSource();
		}		
		// Runs whatever the mode, only adjusting the widths of the inherited A/D monitor combos.
		initCreateGrpADSrt();						
			
		// Placed last so the 32-pin pruning runs after every control above has been created or
		// moved.
		updateGUI32pin();
	}
	
	/**
	 * Adds a clearing-source row to cpsClear just after chkClrSrc24: a label, a read-only combo, a
	 * plain label and a hidden link-colored label. The label and combo are bound to
	 * CmbCLRSourceCounter, and the hidden label is handed to two TriggerLabelHottrackCclSource
	 * objects. Nothing is created when CmbCLRSourceCounter is absent.
	 */
	protected void initClearingSource() {
		IOption optCmbclrSourceCounter = options.getOption("CmbCLRSourceCounter");
		// The GTCCRA and GTCCRB options are read here only to pass them to the trigger objects at
		// the end.
		IOption optGtccra = options.getOption("GtccraOpt");
		IOption optGtccrb = options.getOption("GtccrbOpt");
		
		if (optCmbclrSourceCounter == null) {
			return;
		}	

		Label lblClrSource = new Label(cpsClear, SWT.NONE);
		// Each new control is moved directly below the one created before it. The four therefore
		// keep creation order right after chkClrSrc24 instead of landing at the end of cpsClear.
		lblClrSource.moveBelow(chkClrSrc24);
		
		Combo cmbClrSource = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSource.moveBelow(lblClrSource);
		
		Label noneLabel = new Label(cpsClear, SWT.NONE);
		noneLabel.setVisible(true);
		noneLabel.moveBelow(cmbClrSource);
		
		// This GridData is for labelGTCCR, not for the combo. Its width is 30 more than the
		// combo's, for example 130 when alignCombo is 100.
		GridData gdcmbClrSrc02 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClrSrc02.widthHint = alignCombo + 30;
		noneLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		Label labelGTCCR = new Label(cpsClear, SWT.NONE);
		// Starts hidden, and nothing in this method makes it visible again.
		labelGTCCR.setVisible(false);
		labelGTCCR.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		labelGTCCR.moveBelow(noneLabel);
		labelGTCCR.setLayoutData(gdcmbClrSrc02);
		
		// gdcmbClrSrc01 is an inherited GridData, so changing its widthHint here also changes any
		// other control the base class laid out with that same object.
		gdcmbClrSrc01.widthHint = alignCombo;
		cmbClrSource.setLayoutData(gdcmbClrSrc01);
		
		new LabelBindingOption(lblClrSource, options.getOption("CmbCLRSourceCounter"));
		new ComboBindingOption(cmbClrSource, options.getOption("CmbCLRSourceCounter"));
		
		// The same label goes to two trigger objects, one paired with the GTCCRA option and one
		// with the GTCCRB option, and both also take the counter-source option.
		new TriggerLabelHottrackCclSource(labelGTCCR, optGtccra, optCmbclrSourceCounter);
		new TriggerLabelHottrackCclSource(labelGTCCR, optGtccrb, optCmbclrSourceCounter);	
		
	}
	
	/**
	 * Appends a label and a read-only combo to the end of cpsGTCCRB, both bound to CmpGTCCRB, and
	 * returns early when that option is absent. The combo spans two columns, so the pair fills
	 * three grid cells.
	 */
	protected void initGTCCRBOutputCompare(){
		IOption optCmpGTCCRB = options.getOption("CmpGTCCRB");
		
		if (optCmpGTCCRB == null) {
			return;
		}	

		Label lblCmpGTCCRB = new Label(cpsGTCCRB, SWT.NONE);
		
		Combo cmbCmpGTCCRB = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		
		GridData gdcmbCmpGTCCRB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbCmpGTCCRB.widthHint = alignCombo;
		cmbCmpGTCCRB.setLayoutData(gdcmbCmpGTCCRB);
		
		new LabelBindingOption(lblCmpGTCCRB, options.getOption("CmpGTCCRB"));
		new ComboBindingOption(cmbCmpGTCCRB, options.getOption("CmpGTCCRB"));
	}	
	
	/**
	 * Overrides the 48-pin hook with an empty body, so whatever the base implementation changes
	 * for 48-pin packages is not applied on this device. The 32-pin case is handled separately by
	 * updateGUI32pin.
	 */
	@Override
	protected void updateGUI48pin(){
		//Nothing to do for this device
		return;
	}
	
	// Operation of Poles at Motor Control
	protected void initOPSMotorControl() {
		// Only OPSEN is tested. The rest of the method looks up its other OPS keys without checks
		// and calls getItem on OPSFB directly, so the option set must define all of them whenever
		// OPSEN is present.
		IOption optOPSEN = options.getOption("OPSEN");

		if (optOPSEN == null) {
			return;
		}
		
		Group grpOPS = new Group(advancecomposite, SWT.NONE);
		grpOPS.setText(Messages.grpOPS);
		// Three-column grid. Every row below fills exactly three cells, either with three one-cell
		// controls or with a one-cell control followed by a control spanning two.
		GridLayout glgrpOPS = new GridLayout(3, false);
		glgrpOPS.marginWidth = 10;
		glgrpOPS.horizontalSpacing = 22;
		glgrpOPS.marginBottom = 5;
		grpOPS.setLayout(glgrpOPS);
		grpOPS.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOPS.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpOPS);
		
		// Spans all three columns, so the enable check box sits alone on the first row.
		Button chkOPSEN = new Button(grpOPS,  SWT.CHECK);
		chkOPSEN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		checkButtonBinding(chkOPSEN, optOPSEN);
		
		//Upper Edge Output
		Button chkGTOUUP = new Button(grpOPS,  SWT.CHECK);
		Button chkGTOVUP = new Button(grpOPS,  SWT.CHECK);
		Button chkGTOWUP = new Button(grpOPS,  SWT.CHECK);
		//Low Edge Output
		Button chkGTOULO = new Button(grpOPS,  SWT.CHECK);
		Button chkGTOVLO = new Button(grpOPS,  SWT.CHECK);
		Button chkGTOWLO = new Button(grpOPS,  SWT.CHECK);
		
		// The output check boxes were created as upper U, V, W and then lower U, V, W. In the
		// three-column grid the upper set therefore forms one row and the lower set the next.
		checkButtonBinding(chkGTOUUP, options.getOption("GTOUUP"));
		checkButtonBinding(chkGTOVUP, options.getOption("GTOVUP"));
		checkButtonBinding(chkGTOWUP, options.getOption("GTOWUP"));	
		checkButtonBinding(chkGTOULO, options.getOption("GTOULO"));
		checkButtonBinding(chkGTOVLO, options.getOption("GTOVLO"));
		checkButtonBinding(chkGTOWLO, options.getOption("GTOWLO"));
		
		// An empty label spanning three columns acts as a blank spacer row between the outputs and
		// the feedback rows.
		Label lblDum0 = new Label(grpOPS, SWT.NONE);
		lblDum0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		//Feedback Selection Bit
		Label lblFB = new Label(grpOPS, SWT.NONE);
		Button rdoEXIN = new Button(grpOPS, SWT.RADIO);
		Button rdoSW = new Button(grpOPS, SWT.RADIO);
		
		// Each dummy label takes the first cell, so the input check box and its feedback-bit check
		// box land in columns two and three; the rows run U, V, then W.
		Label lblDum2 = new Label(grpOPS, SWT.NONE);
		Button chkGTIU = new Button(grpOPS,  SWT.CHECK);
		Button chkUFBIT = new Button(grpOPS,  SWT.CHECK);
		Label lblDum3 = new Label(grpOPS, SWT.NONE);
		Button chkGTIV = new Button(grpOPS,  SWT.CHECK);
		Button chkVFBIT = new Button(grpOPS,  SWT.CHECK);
		Label lblDum4 = new Label(grpOPS, SWT.NONE);
		Button chkGTIW = new Button(grpOPS,  SWT.CHECK);
		Button chkWFBIT = new Button(grpOPS,  SWT.CHECK);
		
		// The label is bound to OPSFB, and the two radio buttons are bound to that option's EXIN
		// and SW items, giving one row of label, EXIN and SW.
		new LabelBindingOption(lblFB, options.getOption("OPSFB"));
		new RadioButtonBindingItem(rdoEXIN, options.getOption("OPSFB").getItem("EXIN"));
		new RadioButtonBindingItem(rdoSW, options.getOption("OPSFB").getItem("SW"));

		checkButtonBinding(chkGTIU, options.getOption("GTIU"));
		checkButtonBinding(chkGTIV, options.getOption("GTIV"));
		checkButtonBinding(chkGTIW, options.getOption("GTIW"));
		checkButtonBinding(chkUFBIT, options.getOption("OPSUF"));
		checkButtonBinding(chkVFBIT, options.getOption("OPSVF"));
		checkButtonBinding(chkWFBIT, options.getOption("OPSWF"));
		
		//Noise filter setting
		Button chkNFEN = new Button(grpOPS,  SWT.CHECK);
		// Noise filter row: the check box takes column one and the clock combo spans the other
		// two.
		Combo cmbNFCS = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbNFCS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbNFCS.widthHint = alignCombo;
		cmbNFCS.setLayoutData(gdcmbNFCS);
		
		checkButtonBinding(chkNFEN, options.getOption("OPSNFEN"));
		new ComboBindingOption(cmbNFCS, options.getOption("OPSNFCS"));
		
		//Motor Pole Operation During Rotation Axis Alignment
		Label lblALIGN = new Label(grpOPS, SWT.NONE);
		// This label-plus-two-column-combo pattern repeats for the alignment and the four
		// voltage-vector settings. Each pair is bound through LabelBindingOption and
		// ComboBindingOption to its own key.
		Combo cmbALIGN = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbALIGN = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbALIGN.widthHint = alignCombo;
		cmbALIGN.setLayoutData(gdcmbALIGN);	
		
		new LabelBindingOption(lblALIGN, options.getOption("OPSALIGN"));
		new ComboBindingOption(cmbALIGN, options.getOption("OPSALIGN"));

		//Positive Voltage Vector
		Label lblOPSRV = new Label(grpOPS, SWT.NONE);
		Combo cmbOPSRV = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbOPSRV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbOPSRV.widthHint = alignCombo;
		cmbOPSRV.setLayoutData(gdcmbOPSRV);	
		
		new LabelBindingOption(lblOPSRV, options.getOption("OPSRV"));
		new ComboBindingOption(cmbOPSRV, options.getOption("OPSRV"));

		//Forward Voltage Vector
		Label lblOPSP = new Label(grpOPS, SWT.NONE);
		Combo cmbOPSP = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbOPSP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbOPSP.widthHint = alignCombo;
		cmbOPSP.setLayoutData(gdcmbOPSP);	
		
		new LabelBindingOption(lblOPSP, options.getOption("OPSP"));
		new ComboBindingOption(cmbOPSP, options.getOption("OPSP"));


		//Invert Voltage Vector
		Label lblOPSN = new Label(grpOPS, SWT.NONE);
		Combo cmbOPSN = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbOPSN = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbOPSN.widthHint = alignCombo;
		cmbOPSN.setLayoutData(gdcmbOPSN);	
		
		new LabelBindingOption(lblOPSN, options.getOption("OPSN"));
		new ComboBindingOption(cmbOPSN, options.getOption("OPSN"));
		
		//Negative Voltage Vector
		Label lblINV = new Label(grpOPS, SWT.NONE);
		Combo cmbINV = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbINV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbINV.widthHint = alignCombo;
		cmbINV.setLayoutData(gdcmbINV);	
		
		new LabelBindingOption(lblINV, options.getOption("OPSINV"));
		new ComboBindingOption(cmbINV, options.getOption("OPSINV"));

		//OPS Grouping Setting
		Button chkGODF = new Button(grpOPS,  SWT.CHECK);
		Combo cmbGRP = new Combo(grpOPS, SWT.READ_ONLY);
		GridData gdcmbGRP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGRP.widthHint = alignCombo;
		cmbGRP.setLayoutData(gdcmbGRP);	

		checkButtonBinding(chkGODF, options.getOption("OPSGODF"));
		new ComboBindingOption(cmbGRP, options.getOption("OPSGRP"));
	}
	
	/**
	 * Builds the A/D conversion skipping group with no option check, so the group and its ten rows
	 * are added on every call. Each row is a label followed by a combo that fills its cell in a
	 * two-column grid.
	 */
	protected void initAdCmSkipping() {

		Group grpAdCmSkp = new Group(advancecomposite, SWT.NONE);
		grpAdCmSkp.setText(Messages.grpAdCmSkp);
		GridLayout glgrpAdCmSkp = new GridLayout(2, false);
		glgrpAdCmSkp.marginWidth = 10;
		glgrpAdCmSkp.horizontalSpacing = 20;
		grpAdCmSkp.setLayout(glgrpAdCmSkp);
		grpAdCmSkp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpAdCmSkp.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpAdCmSkp);

		//AD Conversion Start Request Counter Source
		Label lblAdCmSkp1CnSrc = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkp1CnSrc = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkp1CnSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//AD Conversion Start Request Counter Setting
		Label lblAdCmSkp1Cn = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkp1Cn = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkp1Cn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		//AD Conversion Start Request Counter Initial Value Setting
		Label lblAdCmSkp1CnInit = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkp1CnInit = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkp1CnInit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//AD Conversion Start Request Thinning Counter 2 Source
		Label lblAdCmSkp2CnSrc = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkp2CnSrc = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkp2CnSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//AD Conversion Start Request Thinning Counter 2 Setting
		Label lblAdCmSkp2Cn = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkp2Cn = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkp2Cn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//AD Conversion Start Request Thinning Counter 2 Initial Value Setting
		Label lblAdCmSkp2CnInit = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkp2CnInit = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkp2CnInit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//AD Conversion Start Request Skipping (GTADTRA)
		Label lblAdCmSkpGTADTRA = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkpGTADTRA = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkpGTADTRA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//AD Conversion Start Request Skipping (GTADTRB)
		Label lblAdCmSkpGTADTRB = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdCmSkpGTADTRB = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdCmSkpGTADTRB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		//Skipping Operation when Updating GTADTR Register (A Channel)
		Label lblAdBufSkpGTADTRA = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdBufSkpGTADTRA = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdBufSkpGTADTRA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));		
	
		//Skipping Operation when Updating GTADTR Register (B Channel)
		Label lblAdBufSkpGTADTRB = new Label(grpAdCmSkp, SWT.NONE);
		Combo cmbAdBufSkpGTADTRB = new Combo(grpAdCmSkp, SWT.READ_ONLY);
		cmbAdBufSkpGTADTRB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));		

		//bindings
		new LabelBindingOption(lblAdCmSkp1CnSrc, options.getOption("AdCmSkp1CnSrc"));
		new ComboBindingOption(cmbAdCmSkp1CnSrc, options.getOption("AdCmSkp1CnSrc"));
		new LabelBindingOption(lblAdCmSkp1Cn, options.getOption("AdCmSkp1Cn"));
		new ComboBindingOption(cmbAdCmSkp1Cn, options.getOption("AdCmSkp1Cn"));
		new LabelBindingOption(lblAdCmSkp1CnInit, options.getOption("AdCmSkp1CnInit"));
		new ComboBindingOption(cmbAdCmSkp1CnInit, options.getOption("AdCmSkp1CnInit"));
		new LabelBindingOption(lblAdCmSkp2CnSrc, options.getOption("AdCmSkp2CnSrc"));
		new ComboBindingOption(cmbAdCmSkp2CnSrc, options.getOption("AdCmSkp2CnSrc"));
		new LabelBindingOption(lblAdCmSkp2Cn, options.getOption("AdCmSkp2Cn"));
		new ComboBindingOption(cmbAdCmSkp2Cn, options.getOption("AdCmSkp2Cn"));
		new LabelBindingOption(lblAdCmSkp2CnInit, options.getOption("AdCmSkp2CnInit"));
		new ComboBindingOption(cmbAdCmSkp2CnInit, options.getOption("AdCmSkp2CnInit"));
		new LabelBindingOption(lblAdCmSkpGTADTRA, options.getOption("AdCmSkpGTADTRA"));
		new ComboBindingOption(cmbAdCmSkpGTADTRA, options.getOption("AdCmSkpGTADTRA"));
		new LabelBindingOption(lblAdCmSkpGTADTRB, options.getOption("AdCmSkpGTADTRB"));
		new ComboBindingOption(cmbAdCmSkpGTADTRB, options.getOption("AdCmSkpGTADTRB"));
		new LabelBindingOption(lblAdBufSkpGTADTRA, options.getOption("AdBufSkpGTADTRA"));
		new ComboBindingOption(cmbAdBufSkpGTADTRA, options.getOption("AdBufSkpGTADTRA"));
		new LabelBindingOption(lblAdBufSkpGTADTRB, options.getOption("AdBufSkpGTADTRB"));
		new ComboBindingOption(cmbAdBufSkpGTADTRB, options.getOption("AdBufSkpGTADTRB"));
		
	}
	
	/*
	 * Remove txtGTCCRC to F text boxes
	 */
	protected void removeTxtGTCCRCtoF() {
		// The four compare-value text boxes for GTCCRC to GTCCRF are disposed as a set.
		// grpGTCCRCtoF then gets a fresh two-column GridLayout with the same margin and spacing
		// used by the other groups in this file.
		GPTConstants.disposeControls(txtGTCCRCCmpVal, 
				txtGTCCRDCmpVal, txtGTCCRECmpVal, txtGTCCRFCmpVal);
		GridLayout glgrpGTCCRCtoF = new GridLayout(2, false);
		glgrpGTCCRCtoF.marginWidth = 10;
		glgrpGTCCRCtoF.horizontalSpacing = 22;
		grpGTCCRCtoF.setLayout(glgrpGTCCRCtoF);
	}	
	
	/*
	 * Add count source (expansion)
	 */
	protected void initCntSrcExLvl() {
		//Create Up Counter External Level Setting Combo Box
		IOption optExLvlUp = options.getOption("CntSrcExLvlUp");
		// The up and down blocks are independent; either row appears only when its own key exists.
		if (optExLvlUp != null) {
			Label lblExLvlUp = new Label(cpsUp, SWT.NONE);
			// Placed above lblUpSrc0n1 so the external-level row comes before the first up-count
			// source row; the combo is then moved directly after its label.
			lblExLvlUp.moveAbove(lblUpSrc0n1);
			// The text comes straight from Messages instead of a label binding, and the same
			// message is reused for the down counter.
			lblExLvlUp.setText(Messages.cntSrcExLvl);
			
			Combo cmbExLvlUp = new Combo(cpsUp, SWT.READ_ONLY);
			cmbExLvlUp.moveBelow(lblExLvlUp);
			GridData gdcmbExLvlUp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbExLvlUp.widthHint = alignCombo;
			cmbExLvlUp.setLayoutData(gdcmbExLvlUp);

			new ComboBindingOption(cmbExLvlUp, optExLvlUp);
		}
		
		//Create Down Counter External Level Setting Combo Box
		IOption optExLvlDn = options.getOption("CntSrcExLvlDn");
		if (optExLvlDn != null) {
			Label lblExLvlDn = new Label(cpsDown, SWT.NONE);
			lblExLvlDn.moveAbove(lblDownSrc0n1);
			lblExLvlDn.setText(Messages.cntSrcExLvl);
			
			Combo cmbExLvlDn = new Combo(cpsDown, SWT.READ_ONLY);
			cmbExLvlDn.moveBelow(lblExLvlDn);
			GridData gdcmbExLvlDn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbExLvlDn.widthHint = alignCombo;
			cmbExLvlDn.setLayoutData(gdcmbExLvlDn);

			new ComboBindingOption(cmbExLvlDn, optExLvlDn);
		}
	}
	
	/**
	 * Adds a period-count group to advancecomposite when PCEN exists. Separately, it adds a
	 * period-count interrupt row to grpInt when PCINT exists, so either can appear without the
	 * other.
	 */
	protected void initPeriodCount() {
		IOption optPCEN = options.getOption("PCEN");
		if (optPCEN != null) {
			Group grpPC = new Group(advancecomposite, SWT.NONE);
			grpPC.setText(Messages.grpPeriodCount);
			GridLayout glgrpPC = new GridLayout(2, false);
			glgrpPC.marginWidth = 10;
			glgrpPC.horizontalSpacing = 22;
			grpPC.setLayout(glgrpPC);
			grpPC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			grpPC.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			toolkit.adapt(grpPC);
			
			// Both check boxes span the two columns and so take a whole row each, leaving the
			// count label and text box as the third row.
			Button chkPCEN= new Button(grpPC, SWT.CHECK);
			chkPCEN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			
			Button chkASTP = new Button(grpPC, SWT.CHECK);
			chkASTP.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			
			Label lblPCNT = new Label(grpPC, SWT.NONE);
			Text txtPCNT = new Text(grpPC, SWT.BORDER);
			GridData gdtxtPCNT = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtxtPCNT.widthHint = alignTextBox;
			txtPCNT.setLayoutData(gdtxtPCNT);
			
			// Moves the new group ahead of the inherited grpOtStp inside advancecomposite. Without
			// this it would stay at the end of advancecomposite's children as they stood at
			// creation time.
			grpPC.moveAbove(grpOtStp);
			
			checkButtonBinding(chkPCEN, optPCEN);
			checkButtonBinding(chkASTP, options.getOption("ASTP"));
			new LabelBindingOption(lblPCNT, options.getOption("PCNT"));
			bindingTexttoOption(txtPCNT, options.getOption("PCNT"));
		}
		
		IOption optPCINT = options.getOption("PCINT");
		if (optPCINT != null) {
			// The check box, priority label and combo are appended to grpInt with no layout data
			// and no reordering, so they follow whatever interrupt controls are still there.
			Button chkPCINT = new Button(grpInt, SWT.CHECK);
			Label lblPCINTPty = new Label(grpInt, SWT.NONE);
			Combo cmbPCINTPty = new Combo(grpInt, SWT.READ_ONLY);
			
			checkButtonBinding(chkPCINT, optPCINT);
			new LabelBindingOption(lblPCINTPty, options.getOption("PCINTPty"));
			new ComboBindingOption(cmbPCINTPty, options.getOption("PCINTPty"));			
		}
	}
	
	protected void initGrpCountExt() {
		// Resets the inherited count-source combo to fill its single cell, before the optional
		// clock-edge controls are inserted nearby.
		cmbCountSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		IOption optClkEdg = options.getOption("ClkEdg");
		if (optClkEdg != null) {
			Label lblClkEdg = new Label(grpCount, SWT.NONE);
			// Inserted after lblMHz in grpCount as label, combo, then an empty two-column label.
			// Each is moved below the previous one so they keep that order.
			lblClkEdg.moveBelow(lblMHz);
			
			Combo cmbClkEdg = new Combo(grpCount, SWT.READ_ONLY);
			cmbClkEdg.moveBelow(lblClkEdg);
			cmbClkEdg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			
			Label lblDum = new Label(grpCount, SWT.NONE);
			lblDum.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblDum.moveBelow(cmbClkEdg);					
			
			new LabelBindingOption(lblClkEdg, optClkEdg);
			new ComboBindingOption(cmbClkEdg, optClkEdg);
		}
		
		//One-shot Pulse Output Function
		IOption optPSYE = options.getOption("PSYE");
		if (optPSYE != null) {
			Button chkPSYE = new Button(grpCount, SWT.CHECK);
			// Spans five columns, so the one-shot check box claims a five-cell stretch of the
			// grpCount grid, appended after the existing controls.
			chkPSYE.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
			checkButtonBinding(chkPSYE, optPSYE);
		}
	}
	
	/*
	 * Add repeat setting combo box to GTCCRA and GTCCRB
	 */
	protected void initGTCCRExt() {
		// GTCCRA and GTCCRB are handled the same way. The existing buffer-option combo gets a
		// fresh one-cell layout at the standard combo width, and a new unlabeled repeat combo is
		// placed directly after it.
		IOption optCCRARepeat = options.getOption("CcraDBRepeat");
		if (optCCRARepeat != null) {

			GridData gdcmbGTCCRABufOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbGTCCRABufOpt.widthHint = alignCombo;
			cmbGTCCRABufOpt.setLayoutData(gdcmbGTCCRABufOpt);
			
			Combo cmbGTCCRARepeat = new Combo(cpsGTCCRA, SWT.READ_ONLY);
			// moveBelow takes the inherited cmbGTCCRABufOpt control, not the local GridData with
			// the similar name.
			cmbGTCCRARepeat.moveBelow(cmbGTCCRABufOpt);
			
			new ComboBindingOption(cmbGTCCRARepeat, optCCRARepeat);
		}
					
		IOption optCCRBRepeat = options.getOption("CcrbDBRepeat");
		if (optCCRBRepeat != null) {
			GridData gdcmbGTCCRBBufOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbGTCCRBBufOpt.widthHint = alignCombo;
			cmbGTCCRBBufOpt.setLayoutData(gdcmbGTCCRBBufOpt);
			
			Combo cmbGTCCRBRepeat = new Combo(cpsGTCCRB, SWT.READ_ONLY);
			cmbGTCCRBRepeat.moveBelow(cmbGTCCRBBufOpt);
			
			new ComboBindingOption(cmbGTCCRBRepeat, optCCRBRepeat);
		}
	}

	/*
	 * Add input capture options
	 */
	protected void initInputCaptureExt() {
		// For each of channels A and B, a check box goes above the first input-capture source
		// label and a group combo goes right after that check box. Only ASOC or BSOC is tested;
		// the group combo binds ICAGRP or ICBGRP without a check of its own.
		IOption optASOC = options.getOption("ASOC");
		if (optASOC != null) {
			Button chkASOC = new Button(cpsInCapA, SWT.CHECK);
			chkASOC.moveAbove(lblInCapSrcA0n1);
			checkButtonBinding(chkASOC, optASOC);
			
			Combo cmbICAGRP = new Combo(cpsInCapA, SWT.READ_ONLY);
			cmbICAGRP.moveBelow(chkASOC);
			cmbICAGRP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			new ComboBindingOption(cmbICAGRP, options.getOption("ICAGRP"));
		}
		
		IOption optBSOC = options.getOption("BSOC");
		if (optBSOC != null) {
			Button chkBSOC = new Button(cpsInCapB, SWT.CHECK);
			chkBSOC.moveAbove(lblInCapSrcB0n1);
			checkButtonBinding(chkBSOC, optBSOC);
			
			Combo cmbICBGRP = new Combo(cpsInCapB, SWT.READ_ONLY);
			cmbICBGRP.moveBelow(chkBSOC);
			cmbICBGRP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			new ComboBindingOption(cmbICBGRP, options.getOption("ICBGRP"));
		}		
	}
	
	/*
	 * Add tab for input capture options for other channels
	 */
	protected void initInputCaptureOtherChan() {
	    // Adds an extra tab to tabFoldGTCCR whose page is a two-column grid, with a GTCCRA column
	    // on the left and a GTCCRB column on the right.
	    TabItem tabICAB = new TabItem(tabFoldGTCCR, SWT.NONE);
		tabICAB.setText(Messages.tabICAB);
		
		Composite cpsICAB = new Composite(tabFoldGTCCR, SWT.NONE);
		tabICAB.setControl(cpsICAB);
		GridLayout glcpsICAB = new GridLayout(2, false);
		glcpsICAB.horizontalSpacing = 30;
		glcpsICAB.verticalSpacing = 10;
		glcpsICAB.marginTop = 5;
		cpsICAB.setLayout(glcpsICAB);
		
		// GTCCRA label: the tab text without "/GTCCRB"
		Label lblICA = new Label(cpsICAB, SWT.NONE);
		// Both headings come from the one tab text. If that text were "GTCCRA/GTCCRB", the first
		// heading would become "GTCCRA:" and the second "GTCCRB:". If the text lacks the substring
		// being removed, replace leaves it unchanged and the heading is the full tab text plus a
		// colon.
		lblICA.setText(Messages.tabICAB.replace("/GTCCRB", "") + ":");		
		lblICA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// GTCCRB label: the tab text without "GTCCRA/"
		Label lblICB = new Label(cpsICAB, SWT.NONE);
		lblICB.setText(Messages.tabICAB.replace("GTCCRA/", "") + ":");
		lblICB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		// The nine sources are tried in this order for both channels, and the grid fills left to
		// right. Each row pairs an ICA check box with an ICB check box only while both options
		// exist; a missing option shifts every later check box by one cell.
		String[] icSources = new String[] { "FA", "FB", "FC", "FD", "FE", "FF", "FPO", "FPU", "CLK" };
		for (String source : icSources) {
			IOption optICA = options.getOption("ICA" + source);
			if (optICA != null) {
				Button chkICA = new Button(cpsICAB, SWT.CHECK);
				checkButtonBinding(chkICA, optICA);
			}
			IOption optICB = options.getOption("ICB" + source);
			if (optICB != null) {
				Button chkICB = new Button(cpsICAB, SWT.CHECK);
				checkButtonBinding(chkICB, optICB);
			}			
		}
	}
	
	/*
	 * Add repeat combo box to GTADTRA and GTADTRB
	 */
	protected void initGTADTRExt() {
		
		// For each GTADTR channel, a label is placed after the inherited buffer-option combo and a
		// one-cell combo after that label, both bound to the repeat option. Each channel is
		// skipped when its key is missing.
		IOption optADTRARepeat = options.getOption("ADTRADBRepeat");
		if (optADTRARepeat != null) {
			Label lblDBRepeatA = new Label(cpsGTADTRA, SWT.NONE);
			lblDBRepeatA.moveBelow(cmbBufOptA);
			
			Combo cmbDBRepeatA = new Combo(cpsGTADTRA, SWT.READ_ONLY);
			GridData gdcmbDBRepeatA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbDBRepeatA.widthHint = alignCombo;
			cmbDBRepeatA.setLayoutData(gdcmbDBRepeatA);
			
			// The move comes only after the label has been created, because moveBelow needs that
			// label as a live sibling in cpsGTADTRA.
			cmbDBRepeatA.moveBelow(lblDBRepeatA);
					
			new LabelBindingOption(lblDBRepeatA, optADTRARepeat);
			new ComboBindingOption(cmbDBRepeatA, optADTRARepeat);
		}
		
		IOption optADTRBRepeat = options.getOption("ADTRBDBRepeat");
		if (optADTRBRepeat != null) {
			Label lblDBRepeatB = new Label(cpsGTADTRB, SWT.NONE);
			lblDBRepeatB.moveBelow(cmbBufOptB);
			
			Combo cmbDBRepeatB = new Combo(cpsGTADTRB, SWT.READ_ONLY);
			GridData gdcmbDBRepeatB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
			gdcmbDBRepeatB.widthHint = alignCombo;
			cmbDBRepeatB.setLayoutData(gdcmbDBRepeatB);
			
			cmbDBRepeatB.moveBelow(lblDBRepeatB);
			
			new LabelBindingOption(lblDBRepeatB, optADTRBRepeat);
			new ComboBindingOption(cmbDBRepeatB, optADTRBRepeat);
		}
	}

	/**
	 * Narrows the inherited A/D monitor combos to 27 less than the standard combo width, for
	 * example 73 when alignCombo is 100. Each combo is changed only when its monitor-signal option
	 * exists.
	 */
	protected void initCreateGrpADSrt() {
		IOption optS12AD0MntSig = options.getOption("S12AD0MntSig");
		IOption optS12AD1MntSig = options.getOption("S12AD1MntSig");
		GridData gdcmbmonitor = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbmonitor.widthHint = alignCombo - 27;
		// Unit 0 takes the GridData built above. Unit 1 gets its own object, because an SWT
		// GridData must not be shared between controls.
		if (optS12AD0MntSig != null) {
		cmbS12AD0Mnt.setLayoutData(gdcmbmonitor);
		}
		if (optS12AD1MntSig != null) {
		GridData gdcmbmonitor1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbmonitor1.widthHint = alignCombo - 27;
		cmbS12AD1Mnt.setLayoutData(gdcmbmonitor1);
		}
	}
		
	/*
	 * Remove GTCCRB Noise Filter for the 32 pin package
	 */
	protected void updateGUI32pin() {
		// The pin count comes from the project of the allocatable, and only a count of exactly 32
		// triggers removal; any other count leaves the page as built.
		int pinCount = GPTConstants.getPinCount(getAllocatable().getProject());
		if (pinCount == 32){
			// On 32 pins, the GTCCRB noise filter check box and clock combo are removed under two
			// separate keys. The input-capture source pairs 2_3, 6_7, 12_13 and 14_15 follow for
			// both channels, and the 2_3 and 6_7 pairs for start, stop, clear, up and down.
			GPTConstants.disposeOptCtrls(options, "GtccrbNosFlt", 
					chkGTCCRBNoiseFlt);
			GPTConstants.disposeOptCtrls(options, "NozFltGtccrBClk",
					cmbGTCCRBNosFlt);
			//Remove count source inputs not available on the 32 pin package
			GPTConstants.disposeOptCtrls(options, "CntSrc12_13ICA", lblInCapSrcA12n13, cmbInCapSrcA12n13);
			GPTConstants.disposeOptCtrls(options, "CntSrc14_15ICA", lblInCapSrcA14n15, cmbInCapSrcA14n15);
			GPTConstants.disposeOptCtrls(options, "CntSrc12_13ICB", lblInCapSrcB12n13, cmbInCapSrcB12n13);
			GPTConstants.disposeOptCtrls(options, "CntSrc14_15ICB", lblInCapSrcB14n15, cmbInCapSrcB14n15);
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3ICA", lblInCapSrcA2n3, cmbInCapSrcA2n3);
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3ICB", lblInCapSrcB2n3, cmbInCapSrcB2n3);
		
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3Srt", lblSrtSrc2n3, cmbSrtSrc2n3);
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3Stp", lblStpSrc2n3, cmbStpSrc2n3);
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3Clr", lblClrSrc2n3, cmbClrSrc2n3);
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3Up", lblUpSrc2n3, cmbUpSrc2n3);
			GPTConstants.disposeOptCtrls(options, "CntSrc2_3Dn", lblDownSrc2n3, cmbDownSrc2n3);
			
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7ICA", lblInCapSrcA6n7, cmbInCapSrcA6n7);
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7ICB", lblInCapSrcB6n7, cmbInCapSrcB6n7);
			
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7Srt", lblSrtSrc6n7, cmbSrtSrc6n7);
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7Stp", lblStpSrc6n7, cmbStpSrc6n7);
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7Clr", lblClrSrc6n7, cmbClrSrc6n7);
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7Up", lblUpSrc6n7, cmbUpSrc6n7);
			GPTConstants.disposeOptCtrls(options, "CntSrc6_7Dn", lblDownSrc6n7, cmbDownSrc6n7);

		}
	}
}
