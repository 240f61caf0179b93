/*
 * Builds an SWT settings panel for one timer channel on top of the inherited panel, adding an
 * external clock pin group and an A/D signal group. Every widget is then tied to a named option
 * from the allocatable's option source. The constructor lays out the two new groups after the
 * superclass has built its widgets. initializeOption fetches the channel, the option source and
 * three options that get selection listeners, and initializeUI then binds widgets to options group
 * by group using string keys. The options field is assigned only in initializeOption and read by
 * every binding method, so initializeOption must run before initializeUI.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.TmrRegTextBindingToItemRegValue;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.AbstractGPTIP1Composite;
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
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractGPTIP3Composite extends AbstractGPTIP1Composite {


	/**
	 * Option values that updateHWNote checks in this order. Entry i pairs with entry i of
	 * hwSrcNoteTxt, so both arrays must keep the same length (12 each) and order. A longer
	 * hwSrcVal would make updateHWNote index past the end of hwSrcNoteTxt.
	 */
	protected String[] hwSrcVal = new String[] {
			"CMPC0out", "CMPC1out", "CMPC2out", "CMPC3out", "MTU0Cnt", "MTU1Cnt", 
			"MTU2Cnt", "MTU4Cnt", "MTU7Cnt", "MTU9Cnt", "GTIOC3APinIn", "GTIOC3BPinIn"};
	
	/**
	 * Text put into the note for the matching hwSrcVal entry. For example, index 4 "MTU0Cnt" gives
	 * "MTU0", and both GTIOC3 pin inputs (indices 10 and 11) give "GPT3".
	 */
	protected String[] hwSrcNoteTxt = new String[] {
			"CMPC0", "CMPC1", "CMPC2", "CMPC3", "MTU0", "MTU1", "MTU2", "MTU4", "MTU7", "MTU9",
			"GPT3", "GPT3"
	};

	/**
	 * Set only in initializeOption. Every binding method calls getOption on it, so it must be
	 * non-null before initializeUI runs.
	 */
	protected IAllocatableOptionSource options;
	/**
	 * Group and widgets of the external clock pin section, created in createGrpExtClkPin and bound
	 * in bindingGrpExtClkPinIP3.
	 */
	protected Group grpExtClkPin;
	protected Button chkGTECLKAPin;
	protected Button chkGTECLKAPol;
	protected Button chkNoiseFltA;
	protected Combo cmbNoiseFltA;
	protected Button chkGTECLKBPin;
	protected Button chkGTECLKBPol;
	protected Button chkNoiseFltB;
	protected Combo cmbNoiseFltB;
	protected Button chkGTECLKCPin;
	protected Button chkGTECLKCPol;
	protected Button chkNoiseFltC;
	protected Combo cmbNoiseFltC;
	protected Button chkGTECLKDPin;
	protected Button chkGTECLKDPol;
	protected Button chkNoiseFltD;
	protected Combo cmbNoiseFltD;
	/**
	 * Group and widgets of the A/D signal section, created in createGrpADsignl and bound in
	 * bindingGrpADsignlIP3.
	 */
	protected Group grpADsignl;
	protected Button chkGTADSM0;
	protected Combo cmbSource0;
	protected Label lblSrc0Note;
	protected Button chkGTADSM1;
	protected Combo cmbSource1;
	protected Label lblSrc1Note;

	public AbstractGPTIP3Composite(Composite parent, int style) {
		// The superclass must build generalcomposite and toolkit first, because both create
		// methods use them. The clock group is then added as a child of generalcomposite before
		// the A/D group.
		super(parent, style);
		
		createGrpExtClkPin();
		
		createGrpADsignl();
		
	}

	/**
	 * Creates the clock pin group and its 16 widgets for pins A to D. Only the layout is set here;
	 * values and enablement come later from bindingGrpExtClkPinIP3.
	 */
	protected void createGrpExtClkPin() {

		grpExtClkPin = new Group(generalcomposite, SWT.NONE);
		// Two columns with 16 widgets created in order, so each pin takes two rows: pin check and
		// polarity check on the first, noise filter check and its combo on the second. Changing
		// the creation order moves widgets into other cells.
		GridLayout glgrpExtClkPin = new GridLayout(2, false);
		glgrpExtClkPin.marginWidth = 10;
		glgrpExtClkPin.horizontalSpacing = 20;
		grpExtClkPin.setLayout(glgrpExtClkPin);
		grpExtClkPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExtClkPin.setText(Messages.GrpExtClkPin); 
		toolkit.adapt(grpExtClkPin);
		
		chkGTECLKAPin = new Button(grpExtClkPin, SWT.CHECK); 
		GridData gdchkGTECLKAPin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// GridLayout sizes a column from its widest cell, so this single hint on the first cell
		// sets the first column width for all eight rows.
		gdchkGTECLKAPin.widthHint = aln1stColIndex;  
		chkGTECLKAPin.setLayoutData(gdchkGTECLKAPin);
							
		chkGTECLKAPol = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKAPol.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkNoiseFltA = new Button(grpExtClkPin, SWT.CHECK); 
		chkNoiseFltA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// Read-only, so the user can only pick listed entries. No items are added here.
		cmbNoiseFltA = new Combo(grpExtClkPin, SWT.READ_ONLY); 
		GridData gdcmbNoiseFltA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// alignCombo is applied to all four noise filter combos so they line up with combos in the
		// other groups.
		gdcmbNoiseFltA.widthHint = alignCombo;  
		cmbNoiseFltA.setLayoutData(gdcmbNoiseFltA);

		chkGTECLKBPin = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKBPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkGTECLKBPol = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKBPol.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkNoiseFltB = new Button(grpExtClkPin, SWT.CHECK); 
		chkNoiseFltB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		cmbNoiseFltB = new Combo(grpExtClkPin, SWT.READ_ONLY); 
		GridData gdcmbNoiseFltB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbNoiseFltB.widthHint = alignCombo;  
		cmbNoiseFltB.setLayoutData(gdcmbNoiseFltB);

		chkGTECLKCPin = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKCPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkGTECLKCPol = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKCPol.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkNoiseFltC = new Button(grpExtClkPin, SWT.CHECK); 
		chkNoiseFltC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		cmbNoiseFltC = new Combo(grpExtClkPin, SWT.READ_ONLY); 
		GridData gdcmbNoiseFltC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbNoiseFltC.widthHint = alignCombo;  
		cmbNoiseFltC.setLayoutData(gdcmbNoiseFltC);

		chkGTECLKDPin = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKDPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkGTECLKDPol = new Button(grpExtClkPin, SWT.CHECK); 
		chkGTECLKDPol.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		chkNoiseFltD = new Button(grpExtClkPin, SWT.CHECK); 
		chkNoiseFltD.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		cmbNoiseFltD = new Combo(grpExtClkPin, SWT.READ_ONLY); 
		GridData gdcmbNoiseFltD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbNoiseFltD.widthHint = alignCombo;  
		cmbNoiseFltD.setLayoutData(gdcmbNoiseFltD);

		
	}

	/**
	 * Creates the A/D signal group with one row per source (0 and 1): enable check, source combo
	 * and note label.
	 */
	protected void createGrpADsignl() {
		
		grpADsignl = new Group(generalcomposite, SWT.NONE);
		// Three columns match the three widgets per row; adding a widget to a row without changing
		// this count shifts every later cell.
		GridLayout glgrpExtClkPin = new GridLayout(3, false);
		glgrpExtClkPin.marginWidth = 10;
		glgrpExtClkPin.horizontalSpacing = 20;
		grpADsignl.setLayout(glgrpExtClkPin);
		grpADsignl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpADsignl.setText(Messages.GrpADsignl); 
		toolkit.adapt(grpADsignl);
		
		chkGTADSM0 = new Button(grpADsignl, SWT.CHECK); 
		GridData gdchkGTADSM0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Same first-column hint as the clock group, so the check boxes in both groups share a
		// width.
		gdchkGTADSM0.widthHint = aln1stColIndex;  
		chkGTADSM0.setLayoutData(gdchkGTADSM0);
							
		cmbSource0 = new Combo(grpADsignl, SWT.READ_ONLY); 
		GridData gdcmbSource0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSource0.widthHint = alignCombo;  
		cmbSource0.setLayoutData(gdcmbSource0);
							
		lblSrc0Note = new Label(grpADsignl, SWT.NONE);  
		// Both notes start with the same Messages.ADNote text. Their enabled state is later bound
		// to the source option in bindingGrpADsignlIP3.
		lblSrc0Note.setText(Messages.ADNote);  
		lblSrc0Note.setForeground(SWTResourceManager.getColor(36));
		
		chkGTADSM1 = new Button(grpADsignl, SWT.CHECK); 
		chkGTADSM1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		cmbSource1 = new Combo(grpADsignl, SWT.READ_ONLY); 
		GridData gdcmbSource1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSource1.widthHint = alignCombo;  
		cmbSource1.setLayoutData(gdcmbSource1);
							
		lblSrc1Note = new Label(grpADsignl, SWT.NONE);  
		lblSrc1Note.setText(Messages.ADNote);  
		lblSrc1Note.setForeground(SWTResourceManager.getColor(36));
		
	}
	
	


	/**
	 * Fetches the channel name, the option source and three options, then attaches a listener to
	 * each. The three option fields are all assigned before the first listener is fired.
	 */
	@Override
	protected void initializeOption() {
		
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// The "[#n0]" placeholder in the message is replaced with the Level0 channel string. For
		// example, a channel "3" gives a label showing "3" where the placeholder was.
		lblOptPeriodReg.setText(Messages.PrdRegVal.replace("[#n0]",channel));
		// Every later getOption call in this class goes through this adapter, so it must not
		// return null.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optCNTCLR = options.getOption("CntClr");
		optCNTCLR.addSelectionListener(counterCleraListener);
		optHWSRCSRT = options.getOption("HwSrcSrt");
		optHWSRCSTPCLR = options.getOption("HwSrcStpClr");
		// Each listener is called once with a null argument right after it is added, so the
		// dependent UI reflects the current selection without waiting for a change. The listener
		// bodies must therefore accept null.
		counterCleraListener.selectionChanged(null);
		optHWSRCSRT.addSelectionListener(hWSrcListener);
		hWSrcListener.selectionChanged(null);
		optHWSRCSTPCLR.addSelectionListener(hWStpClrListener);
		hWStpClrListener.selectionChanged(null);
		
		
	}

	/**
	 * Removes exactly the three listeners added in initializeOption. It reads the same fields, so
	 * it is meant to run after initializeOption.
	 */
	@Override
	protected void deinitializeOption() {
		optCNTCLR.removeSelectionListener(counterCleraListener);
		optHWSRCSRT.removeSelectionListener(hWSrcListener);
		optHWSRCSTPCLR.removeSelectionListener(hWStpClrListener);
	}

	/**
	 * Calls one binding method per group. Each creates binding objects that are not stored in
	 * fields. The string keys must match the ids the option source defines.
	 */
	@Override
	protected void initializeUI() {

		bindingGrpExtTrgIP3(); 
				
		bindingGrpExtClkPinIP3(); 

		bindingGrpADsignlIP3();
				
		bindingGrpCountIP3(); 		
		
		bindingGrpHWOptIP3(); 

		bindingGrpCmpRegPinIP3(); 
		
		bindingGrpNoiseFltIP3(); 

		bindingGrpGTCCRCtoFIP3(); 
				
		bindingGrpOutNegIP3(); 
		
		bindingGrpADStrGTADTRIP3(); 

		bindingGrpIntIP3(); 

		bindingGrpIntSkpIP3(); 

		bindingCDEFIntItemsIP3();
		
		bindingGTCCRCtoFCompareValIP3();

		bindingGTCICtoFIntSkpIP3();
		
		bindingDTItemsIP3(); 			
		
	}

	

	@Override
	protected void deinitializeUI() {
	

	}
	
	/**
	 * Binds the inherited external trigger widgets: three check boxes, the noise filter clock
	 * combo and two priority label/combo pairs.
	 */
	protected void bindingGrpExtTrgIP3() {

		checkButtonBinding(chkGETETRGPin, options.getOption("GPT_GTETRGPIN"));

		checkButtonBinding(chkNoiseFlt, options.getOption("GPT_NosFlt"));

		checkButtonBinding(chkETGIPInt, options.getOption("GPT_ETGIPInt"));

		checkButtonBinding(chkETGINInt, options.getOption("GPT_ETGINInt"));

		new ComboBindingOption(cmbNoiseFlt,options.getOption("GPT_NosFltClk"));

		// Each priority row binds its label's enablement and its combo to one option key. The
		// label and key pairing is taken as written.
		new LabelEnableBindingToOptionEnable(lblETGINIntPrty, options.getOption("GPT_ETGIPPty"));
		new ComboBindingOption(cmbETGIPIntPrty, options.getOption("GPT_ETGIPPty"));

		new LabelEnableBindingToOptionEnable(lblETGIPIntPrty, options.getOption("GPT_ETGINPty"));
		new ComboBindingOption(cmbETGINIntPrty, options.getOption("GPT_ETGINPty"));
	}
	
	
	/**
	 * Binds the four clock pins with the same four keys per pin. For example, pin A uses
	 * GTECLKAPin, PolInvA, GTECLKANF and GTECLKANFCLK.
	 */
	protected void bindingGrpExtClkPinIP3() {
		
		checkButtonBinding(chkGTECLKAPin, options.getOption("GTECLKAPin"));
		
		checkButtonBinding(chkGTECLKAPol, options.getOption("PolInvA"));
		
		checkButtonBinding(chkNoiseFltA , options.getOption("GTECLKANF"));
		
		new ComboBindingOption(cmbNoiseFltA, options.getOption("GTECLKANFCLK"));

		checkButtonBinding(chkGTECLKBPin, options.getOption("GTECLKBPin"));
		
		checkButtonBinding(chkGTECLKBPol, options.getOption("PolInvB"));
		
		checkButtonBinding(chkNoiseFltB , options.getOption("GTECLKBNF"));
		
		new ComboBindingOption(cmbNoiseFltB, options.getOption("GTECLKBNFCLK"));

		checkButtonBinding(chkGTECLKCPin, options.getOption("GTECLKCPin"));
		
		checkButtonBinding(chkGTECLKCPol, options.getOption("PolInvC"));
		
		checkButtonBinding(chkNoiseFltC , options.getOption("GTECLKCNF"));
		
		new ComboBindingOption(cmbNoiseFltC, options.getOption("GTECLKCNFCLK"));

		checkButtonBinding(chkGTECLKDPin, options.getOption("GTECLKDPin"));
		
		checkButtonBinding(chkGTECLKDPol, options.getOption("PolInvD"));
		
		checkButtonBinding(chkNoiseFltD , options.getOption("GTECLKDNF"));
		
		new ComboBindingOption(cmbNoiseFltD, options.getOption("GTECLKDNFCLK"));
		
	}
	
	/**
	 * For each source, the combo and the note label are bound to the same Src option, so the
	 * note's enablement follows the source selection.
	 */
	protected void bindingGrpADsignlIP3() {
		
		checkButtonBinding(chkGTADSM0, options.getOption("GTADSM0Pin"));
		
		new ComboBindingOption(cmbSource0, options.getOption("GTADSM0Src"));
		
		new LabelEnableBindingToOptionEnable(lblSrc0Note, options.getOption("GTADSM0Src"));
		
		checkButtonBinding(chkGTADSM1, options.getOption("GTADSM1Pin"));
		
		new ComboBindingOption(cmbSource1, options.getOption("GTADSM1Src"));
		
		new LabelEnableBindingToOptionEnable(lblSrc1Note, options.getOption("GTADSM1Src"));
		
	}

	/**
	 * Binds the count settings. TmrPrd is used by four bindings: the text box, the label, the
	 * actual-value label and the register text.
	 */
	protected void bindingGrpCountIP3() {
		
		bindingTexttoOption(txtOptPeriod, options.getOption("TmrPrd"));
		
		bindingTexttoOption(txtCntInit, options.getOption("CntInit"));

		new LabelBindingOption(lblCountSrc, options.getOption("ClkSrc"));

		new ComboBindingOption(cmbCountSrc, options.getOption("ClkSrc"));
		
		new TextTextBindingToOptionActualValue(txtFreq, options.getOption("ClkFreq"));
		
		new LabelEnableBindingToOptionEnable(lblMHz, options.getOption("ClkFreq"));
		
		new LabelBindingOption(lblOptPeriod, options.getOption("TmrPrd"));
		
		new ComboBindingOption(cmbUnit, options.getOption("GptUnit"));
		
		// getSelection is read once, here, so this binding is tied to the item selected at the
		// time initializeUI runs.
		new LabelTextBindingToItemActualValue(lblActValue,
				options.getOption("TmrPrd").getSelection());
		
		// The cast requires TmrPrd's selected item to be an IDynamicItem. Any other item type
		// throws ClassCastException during initializeUI.
		new TmrRegTextBindingToItemRegValue(txtOptPeriodReg,
				(IDynamicItem) options.getOption("TmrPrd").getSelection());

		new LabelBindingOption(lblBufOpt, options.getOption("BufOpt"));
		
		new ComboBindingOption(cmbBufOpt, options.getOption("BufOpt"));
		
		new LabelBindingOption(lblCntDir, options.getOption("CntDir"));
		
		new ComboBindingOption(cmbCntDir, options.getOption("CntDir"));

		new LabelBindingOption(lblCntInit, options.getOption("CntInit"));
		
		new LabelBindingOption(lblCntClr, options.getOption("CntClr"));
		
		new ComboBindingOption(cmbCntClr, options.getOption("CntClr"));
		
	}
	
	/**
	 * Binds the hardware start, stop and clear source widgets. The HwSrcSrt and HwSrcStpClr
	 * options bound here also carry the listeners added in initializeOption.
	 */
	protected void bindingGrpHWOptIP3() {
		
		new LabelBindingOption(lblHWStartSrc, options.getOption("HwSrcSrt"));
		
		new ComboBindingOption(cmbHWStartSrc, options.getOption("HwSrcSrt"));

		new LabelBindingOption(lblCntrHWStart, options.getOption("HwSrcSrtCntr"));
		
		new ComboBindingOption(cmbCntrHWStart, options.getOption("HwSrcSrtCntr"));

		new LabelBindingOption(lblHWStpclrSrc, options.getOption("HwSrcStpClr"));
		
		new ComboBindingOption(cmbHWStpclrSrc, options.getOption("HwSrcStpClr"));
		
		new LabelBindingOption(lblCntrHWStp, options.getOption("HwSrcStpCntr"));

		new ComboBindingOption(cmbCntrHWStp, options.getOption("HwSrcStpCntr"));

		new LabelBindingOption(lblCntrHWClr, options.getOption("HwSrcClrCntr"));
		
		new ComboBindingOption(cmbCntrHWClr, options.getOption("HwSrcClrCntr"));
		
		
	}
	
	/**
	 * Binds the compare register A and B widgets. The noise filter check boxes are bound twice:
	 * checkButtonBinding and ButtonEnableBindingToOptionEnable, both on the same NosFlt key.
	 */
	protected void bindingGrpCmpRegPinIP3() {
		
		bindingTexttoOption(txtGTCCRAVal, options.getOption("GtccraVal"));
		bindingTexttoOption(txtGTCCRBVal, options.getOption("GtccrbVal"));
		
		checkButtonBinding(chkGTCCRANosFlt, options.getOption("GtccraNosFlt"));

		checkButtonBinding(chkGTCCRBNoiseFlt, options.getOption("GtccrbNosFlt"));
		
		new LabelBindingOption(lblGTCCRAOpt, options.getOption("GtccraOpt"));
		
		new ComboBindingOption(cmbGTCCRAOpt, options.getOption("GtccraOpt"));

		new LabelBindingOption(lblGTIOCAPinFun, options.getOption("GtccraPinFun"));
		
		new ComboBindingOption(cmbGTIOCAPinFun, options.getOption("GtccraPinFun"));

		// Output rows bind only the label's enablement to the option, while the paired combo gets
		// a ComboBindingOption on the same key.
		new LabelEnableBindingToOptionEnable(lblGTCCRAOutStrStp, options.getOption("GtccraSrtStpOut"));
		
		new ButtonEnableBindingToOptionEnable(chkGTCCRANosFlt, options.getOption("GtccraNosFlt"));
		
		new ComboBindingOption(cmbGTCCRAOutStrStp, options.getOption("GtccraSrtStpOut"));

		new LabelEnableBindingToOptionEnable(lblGTCCRAOutCmp, options.getOption("GtccraCmmOut"));
		
		new ComboBindingOption(cmbGTCCRAOutCmp, options.getOption("GtccraCmmOut"));
		
		new LabelEnableBindingToOptionEnable(lblGTCCRAOutCylEd, options.getOption("GtccraCndOut"));
		
		new ComboBindingOption(cmbGTCCRAOutCylEd, options.getOption("GtccraCndOut"));

		new ComboBindingOption(cmbGTCCRABufOpt, options.getOption("GtccraBufOpt"));

		new LabelBindingOption(lblGTCCRBOpt, options.getOption("GtccrbOpt"));
		
		new ComboBindingOption(cmbGTCCRBOpt, options.getOption("GtccrbOpt"));

		new LabelBindingOption(lblGTIOCBPinFun, options.getOption("GtccrbPinFun"));
		
		new ComboBindingOption(cmbGTIOCBPinFun, options.getOption("GtccrbPinFun"));
		
		new ButtonEnableBindingToOptionEnable(chkGTCCRBNoiseFlt, options.getOption("GtccrbNosFlt"));
		
		new LabelEnableBindingToOptionEnable(lblGTCCRBOutStrStp, options.getOption("GtccrbSrtStpOut"));
		
		new ComboBindingOption(cmbGTCCRBOutStrStp, options.getOption("GtccrbSrtStpOut"));

		new LabelEnableBindingToOptionEnable(lblGTCCRBOutCmp, options.getOption("GtccrbCmmOut"));
		
		new ComboBindingOption(cmbGTCCRBOutCmp, options.getOption("GtccrbCmmOut"));
		
		new LabelEnableBindingToOptionEnable(lblGTCCRBOutCylEd, options.getOption("GtccrbCndOut"));
		
		new ComboBindingOption(cmbGTCCRBOutCylEd, options.getOption("GtccrbCndOut"));

		new ComboBindingOption(cmbGTCCRBBufOpt, options.getOption("GtccrbBufOpt"));
		
	}
	
	/**
	 * Binds the shared compare register noise filter clock label and combo to one option.
	 */
	protected void bindingGrpNoiseFltIP3() {
		
		new LabelBindingOption(lblGTCCRNosFlt, options.getOption("NosFltGTCCRClk"));
		
		new ComboBindingOption(cmbGTCCRNosFlt, options.getOption("NosFltGTCCRClk"));
		
	}
	/**
	 * Binds the option label and combo for compare registers C to F, one key per register.
	 */
	protected void bindingGrpGTCCRCtoFIP3() {
		
		new LabelBindingOption(lblGTCCRCOpt, options.getOption("GtccrcOpt"));
		
		new ComboBindingOption(cmbGTCCRCOpt, options.getOption("GtccrcOpt"));
		
		new LabelBindingOption(lblGTCCRDOpt, options.getOption("GtccrdOpt"));
		
		new ComboBindingOption(cmbGTCCRDOpt, options.getOption("GtccrdOpt"));
		
		new LabelBindingOption(lblGTCCREOpt, options.getOption("GtccreOpt"));
		
		new ComboBindingOption(cmbGTCCREOpt, options.getOption("GtccreOpt"));
		
		new LabelBindingOption(lblGTCCRFOpt, options.getOption("GtccrfOpt"));
		
		new ComboBindingOption(cmbGTCCRFOpt, options.getOption("GtccrfOpt"));
		
	}
	
	
	/**
	 * Binds the output negation settings for pins A and B and the negation source with its
	 * polarity.
	 */
	protected void bindingGrpOutNegIP3() {
		
		new LabelBindingOption(lblGTIOCANeg, options.getOption("GTIOCANeg"));
		
		new ComboBindingOption(cmbGTIOCANeg, options.getOption("GTIOCANeg"));

		new LabelBindingOption(lblGTIOCBNeg, options.getOption("GTIOCBNeg"));
		
		new ComboBindingOption(cmbGTIOCBNeg, options.getOption("GTIOCBNeg"));

		new LabelBindingOption(lblNegSrc, options.getOption("GTIOCCNegSrc"));
		
		new ComboBindingOption(cmbNegSrc, options.getOption("GTIOCCNegSrc"));
		
		new LabelBindingOption(lblNegSrcPol, options.getOption("NegSrcPlr"));
		
		new ComboBindingOption(cmbNegSrcPol, options.getOption("NegSrcPlr"));
		
	}
	
	/**
	 * Binds the A/D start request widgets for A and B: up and down count checks, compare values,
	 * buffer options and buffer transfer timing.
	 */
	protected void bindingGrpADStrGTADTRIP3() {
		
		checkButtonBinding(chkUpCntStrA, options.getOption("GTADTRAUpSrt"));
		
		checkButtonBinding(chkDwnCntStrA, options.getOption("GTADTRADwnSrt"));

		checkButtonBinding(chkUpCntStrB, options.getOption("GTADTRBUpSrt"));
		
		checkButtonBinding(chkDwnCntStrB, options.getOption("GTADTRBDwnSrt"));
		
		bindingTexttoOption(txtGTADTRAVal, options.getOption("GTADTRAVal"));
		
		bindingTexttoOption(txtGTADTRBVal, options.getOption("GTADTRBVal"));

		new LabelBindingOption(lblGTADTRAVal, options.getOption("GTADTRAVal"));
		
		new LabelEnableBindingToOptionEnable(lblBufOptA, options.getOption("GTADTRABufOpt"));
		
		new ComboBindingOption(cmbBufOptA, options.getOption("GTADTRABufOpt"));

		new LabelEnableBindingToOptionEnable(lblBufATm, options.getOption("GTADTRABufTrsTm"));
		
		new ComboBindingOption(cmbBufATm, options.getOption("GTADTRABufTrsTm"));
		
		new LabelBindingOption(lblGTADTRBVal, options.getOption("GTADTRBVal"));
		
		new LabelEnableBindingToOptionEnable(lblBufOptB, options.getOption("GTADTRBBufOpt"));
		
		new ComboBindingOption(cmbBufOptB, options.getOption("GTADTRBBufOpt"));

		new LabelEnableBindingToOptionEnable(lblBufBTm, options.getOption("GTADTRBBufTrsTm"));
		
		new ComboBindingOption(cmbBufBTm, options.getOption("GTADTRBBufTrsTm"));
	
	}
	
	/**
	 * Binds the four interrupt enable checks (A, B, V, U) and their priority label/combo pairs.
	 */
	protected void bindingGrpIntIP3() {
		
		checkButtonBinding(chkGTCIA, options.getOption("GTCIAInt"));
		
		checkButtonBinding(chkGTCIB, options.getOption("GTCIBInt"));

		checkButtonBinding(chkGTCIV, options.getOption("GTCIVInt"));
		
		checkButtonBinding(chkGTCIU, options.getOption("GTCIUInt"));

		new LabelEnableBindingToOptionEnable(lblGTCIAPrty, options.getOption("GTCIAPty"));
		
		new ComboBindingOption(cmbGTCIA, options.getOption("GTCIAPty"));

		new LabelEnableBindingToOptionEnable(lblGTCIBPrty, options.getOption("GTCIBPty"));
		
		new ComboBindingOption(cmbGTCIB, options.getOption("GTCIBPty"));

		new LabelEnableBindingToOptionEnable(lblGTCIVPrty, options.getOption("GTCIVPty"));
		
		new ComboBindingOption(cmbGTCIV, options.getOption("GTCIVPty"));

		new LabelEnableBindingToOptionEnable(lblGTCIUPrty, options.getOption("GTCIUPty"));
		
		new ComboBindingOption(cmbGTCIU, options.getOption("GTCIUPty"));

	}

	
	/**
	 * Binds the link checks for interrupt skipping and the shared skip function and skip count
	 * widgets.
	 */
	protected void bindingGrpIntSkpIP3() {
		
		checkButtonBinding(chkGTCIALnk, options.getOption("LnkGTCIASkpFun"));

		checkButtonBinding(chkGTCIBLnk, options.getOption("LnkGTCIBSkpFun"));
		
		checkButtonBinding(chkGTADTRALnk, options.getOption("LnkGTADTRASkpFun"));

		checkButtonBinding(chkGTADTRBLnk, options.getOption("LnkGTADTRBSkpFun"));
		
		new LabelBindingOption(lblIntSkpFun, options.getOption("GTCIUVSkpFun"));
		
		new ComboBindingOption(cmbIntSkpFun, options.getOption("GTCIUVSkpFun"));

		new LabelBindingOption(lblIntSkpCnt, options.getOption("GTCIUVSkpCnt"));
		
		new ComboBindingOption(cmbIntSkpCnt, options.getOption("GTCIUVSkpCnt"));

	}

		
	/**
	 * Binds the skip link checks for interrupts C to F. It is called after bindingCDEFIntItemsIP3
	 * in initializeUI.
	 */
	protected void bindingGTCICtoFIntSkpIP3() {
		
		checkButtonBinding(chkGTCICLnk, options.getOption("LnkGTCICSkpFun"));
				
		checkButtonBinding(chkGTCIDLnk, options.getOption("LnkGTCIDSkpFun"));
		
		checkButtonBinding(chkGTCIELnk, options.getOption("LnkGTCIESkpFun"));
		
		checkButtonBinding(chkGTCIFLnk, options.getOption("LnkGTCIFSkpFun"));

	}
	
	/**
	 * Binds interrupt enable checks C to F and their priority label/combo pairs, following the
	 * same pattern as bindingGrpIntIP3.
	 */
	protected void bindingCDEFIntItemsIP3() {
		
		checkButtonBinding(chkGTCIC, options.getOption("GTCICInt"));
		
		checkButtonBinding(chkGTCID, options.getOption("GTCIDInt"));

		checkButtonBinding(chkGTCIE, options.getOption("GTCIEInt"));
		
		checkButtonBinding(chkGTCIF, options.getOption("GTCIFInt"));

		new LabelEnableBindingToOptionEnable(lblGTCICPrty, options.getOption("GTCICPty"));
		
		new ComboBindingOption(cmbGTCIC, options.getOption("GTCICPty"));

		new LabelEnableBindingToOptionEnable(lblGTCIDPrty, options.getOption("GTCIDPty"));
		
		new ComboBindingOption(cmbGTCID, options.getOption("GTCIDPty"));

		new LabelEnableBindingToOptionEnable(lblGTCIEPrty, options.getOption("GTCIEPty"));
		
		new ComboBindingOption(cmbGTCIE, options.getOption("GTCIEPty"));

		new LabelEnableBindingToOptionEnable(lblGTCIFPrty, options.getOption("GTCIFPty"));
		
		new ComboBindingOption(cmbGTCIF, options.getOption("GTCIFPty"));
		
	}
	
	/**
	 * Binds the compare value text boxes for registers C to F to their value options.
	 */
	protected void bindingGTCCRCtoFCompareValIP3() {
		
		bindingTexttoOption(txtGTCCRCCmpVal, options.getOption("GtccrcVal"));
		
		bindingTexttoOption(txtGTCCRDCmpVal, options.getOption("GtccrdVal"));

		bindingTexttoOption(txtGTCCRECmpVal, options.getOption("GtccreVal"));
		
		bindingTexttoOption(txtGTCCRFCmpVal, options.getOption("GtccrfVal"));

	}
	
	/**
	 * Binds the dead time widgets. The GTDVUVal option drives the text box, its label and the
	 * enablement of lblDTpic.
	 */
	protected void bindingDTItemsIP3() {
		
		checkButtonBinding(chkAutoABDT, options.getOption("AutoDT"));
		
		checkButtonBinding(chkGTDBUBuf, options.getOption("GTDBUBuf"));

		checkButtonBinding(chkAutoSameUDDT, options.getOption("GTDVUDSameVal"));

		checkButtonBinding(chkGTDBDBuf, options.getOption("GTDBDBuf"));
		
		checkButtonBinding(chkGDTE, options.getOption("GDTEInt"));			
		
		bindingTexttoOption(txtGTDUV, options.getOption("GTDVUVal"));
	
		bindingTexttoOption(txtGTDUD, options.getOption("GTDVDVal"));
		
		new LabelBindingOption(lblGTDUV, options.getOption("GTDVUVal"));
		new LabelEnableBindingToOptionEnable(lblDTpic, options.getOption("GTDVUVal"));
		
		new LabelBindingOption(lblGTDUD, options.getOption("GTDVDVal"));
		
		new LabelEnableBindingToOptionEnable(lblGDTEPrty, options.getOption("GDTEPty"));
		new ComboBindingOption(cmbGDTE, options.getOption("GDTEPty"));
		
	}

	
	/**
	 * Chooses the note text from which option value is active. The GTIOC3A pin output is checked
	 * first, then the B output, then hwSrcVal in order. Only the first match counts.
	 */
	@Override
	protected void updateHWNote(IOption option,Label note){

		if(option.isActive("GTIOC3APinOut")){
			// Two-step fill: "xxx" is replaced with "GPT3" in the message, then "yy" is replaced
			// with "A" in the label's current text.
			note.setText(Messages.GPTHotTraclabel.replace("xxx", "GPT3"));
			note.setText(note.getText().replace("yy", "A"));
			note.setVisible(true);
		}else if(option.isActive("GTIOC3BPinOut")){
			note.setText(Messages.GPTHotTraclabel.replace("xxx", "GPT3"));
			note.setText(note.getText().replace("yy", "B"));
			note.setVisible(true);
		}else{
			// For example, if only "MTU4Cnt" is active, the loop stops at i = 7 and the note shows
			// Messages.SetNote with "xxx" replaced by hwSrcNoteTxt[7], "MTU4". It then returns
			// without reaching the hide step.
			for(int i = 0 ; i < hwSrcVal.length ; i++){
				if(option.isActive(hwSrcVal[i])){
					note.setText(Messages.SetNote.replace("xxx", hwSrcNoteTxt[i]));
					note.setVisible(true);
					return;
				}
			}
			// Reached only when no listed value is active. The note is hidden but its old text is
			// left in place.
			note.setVisible(false);
		}
	
	}
}
