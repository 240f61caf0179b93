/*
 * Connects a GPT timer settings panel to its configuration options. initializeOption looks up each
 * named option from the allocatable's option source and stores it in a protected field.
 * initializeUI then binds widget fields from the superclass to those options in groups, so every
 * binding method depends on initializeOption having filled the fields first. Three selection
 * listeners keep note labels in step with the counter clear, hardware start and hardware
 * stop/clear choices; each runs once when it is registered and is removed again in
 * deinitializeOption. Four further binding methods are not called from initializeUI and take
 * effect only when called from elsewhere, such as a subclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.AbstractGPTLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.TmrRegTextBindingToItemRegValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds one IOption field per setting plus three listener instances. The option fields stay null
 * until initializeOption runs, so any code that touches them earlier fails with a
 * NullPointerException.
 */
public abstract class AbstractGPTIP1Composite extends AbstractGPTLayout {

	/**
	 * Passes parent and style straight to AbstractGPTLayout and looks up no options, so every
	 * option field is still null when construction ends.
	 */
	public AbstractGPTIP1Composite(Composite parent, int style) {
		super(parent, style);		
	}

	
	protected double clockAFreq;	
	protected double clockGPTFreq;	

	/**
	 * Each field below is filled in initializeOption by the key passed to getOption; only this
	 * first external-trigger group uses keys with the GPT_ prefix, such as GPT_GTETRGPIN for this
	 * field.
	 */
	protected IOption optGTETRGPIN;	
	protected IOption optNOSFLT;	
	protected IOption optNOSFLTCLK;	
	protected IOption optETGIP;	
	protected IOption optETGIN;	
	protected IOption optETGIPPTY;	
	protected IOption optETGINPTY;	

	protected IOption optCLKSRC;	
	protected IOption optTMRPRD;	
	protected IOption optUNIT;		
	protected IOption optBUFOPT;	
	protected IOption optGTCCRABUFOPT;	
	protected IOption optGTCCRBBUFOPT;	
	protected IOption optCNTDIR;	
	protected IOption optCNTINIT;	
	protected IOption optCNTCLR;    

	protected IOption optHWSRCSRT;	
	protected IOption optHWSRCSTPCLR;	
	protected IOption optHWSRCSRTCNTR;	
	protected IOption optHWSRCSTPCNTR;	
	protected IOption optHWSRCCLRCNTR;	

	protected IOption optGTCCRAOPT;	
	protected IOption optGTCCRBOPT;	
	protected IOption optGTCCRAVAL;	
	protected IOption optGTCCRBVAL;	

	protected IOption optGTCCRAPINFUN;	
	protected IOption optGTCCRBPINFUN;	
	protected IOption optGTCCRANOSFLT;	
	protected IOption optGTCCRBNOSFLT;	
	protected IOption optGTCCRASRTSTPOUT;	
	protected IOption optGTCCRBSRTSTPOUT;	
	protected IOption optGTCCRACMMOUT;	
	protected IOption optGTCCRACNDOUT;	
	protected IOption optGTCCRBCMMOUT;	
	protected IOption optGTCCRBCNDOUT;	

	protected IOption optNOSFLTGTCCRCLK;	

	protected IOption optGTCCRCOPT;	
	protected IOption optGTCCRDOPT;	
	protected IOption optGTCCREOPT;	
	protected IOption optGTCCRFOPT;	
	protected IOption optGTCCRCVAL;	
	protected IOption optGTCCRDVAL;	
	protected IOption optGTCCREVAL;	
	protected IOption optGTCCRFVAL;	

	protected IOption optAUTODT;	
	protected IOption optGTDVUDSAMEVAL;	
	protected IOption optGTDBUBUF;	
	protected IOption optGTDBDBUF;	
	protected IOption optGTDVUVAL;	
	protected IOption optGTDVDVAL;	

	protected IOption optGTADTRAUPSRT;	
	protected IOption optGTADTRADWNSRT;	
	protected IOption optGTADTRBUPSRT;	
	protected IOption optGTADTRBDWNSRT;	
	protected IOption optGTADTRAVAL;	
	protected IOption optGTADTRBVAL;	
	protected IOption optGTADTRABUFOPT;	
	protected IOption optGTADTRBBUFOPT;	
	protected IOption optGTADTRABUFTRSTM;	
	protected IOption optGTADTRBBUFTRSTM;	

	protected IOption optGTIOCANEG;	
	protected IOption optGTIOCBNEG;	
	protected IOption optGTIOCANEGOPT;	
	protected IOption optGTIOCBNEGOPT;	
	protected IOption optGTIOCCNEGSRC;	
	protected IOption optNEGSRCPLR;	

    /**
     * Interrupt enable options for A to F, GDTE, V and U; their priority options follow in the
     * same order.
     */
    protected IOption optGTCIAINT;    
    protected IOption optGTCIBINT;    
    protected IOption optGTCICINT;    
    protected IOption optGTCIDINT;    
    protected IOption optGTCIEINT;    
    protected IOption optGTCIFINT;    
    protected IOption optGDTEINT;     
    protected IOption optGTCIVINT;    
    protected IOption optGTCIUINT;    

    protected IOption optGTCIAPTY;    
    protected IOption optGTCIBPTY;    
    protected IOption optGTCICPTY;    
    protected IOption optGTCIDPTY;    
    protected IOption optGTCIEPTY;    
    protected IOption optGTCIFPTY;    
    protected IOption optGDTEPTY;     
    protected IOption optGTCIVPTY;    
    protected IOption optGTCIUPTY;    

	/**
	 * Skip function and skip count for the V and U interrupts, followed by the per-source options
	 * that link a source to skipping.
	 */
	protected IOption optGTCIUVSKPFUN;	
	protected IOption optGTCIUVSKPCNT;	

	protected IOption optLNKGTCIASKPFUN;	
	protected IOption optLNKGTCIBSKPFUN;	
	protected IOption optLNKGTCICSKPFUN;	
	protected IOption optLNKGTCIDSKPFUN;	
	protected IOption optLNKGTCIESKPFUN;	
	protected IOption optLNKGTCIFSKPFUN;	

	protected IOption optLNKGTADTRASKPFUN;	
	protected IOption optLNKGTADTRBSKPFUN;	

	/**
	 * Each listener is created once per panel, so deinitializeOption removes the same object that
	 * initializeOption added; a fresh instance would not match the registered one.
	 */
	protected CounterCleraListener counterCleraListener = new CounterCleraListener();
		
	protected HWSrcListener hWSrcListener = new HWSrcListener();

	protected HWStpClrListener hWStpClrListener = new HWStpClrListener();
	

	/**
	 * Fills the channel and every option field, then hooks up the three note listeners. The
	 * binding methods dereference these fields, so this must have run before any of them, and the
	 * option source has to return an option for every key used here.
	 */
	@Override
	protected void initializeOption() {
		// Update Channel
		channel = getAllocatable().getChannel(
		        ChannelLevel.Level0);
		// String.replace swaps every "[#n0]" in the message, so with channel "1" the period
		// register label shows the message with 1 in place of each marker.
		lblOptPeriodReg.setText(Messages.PrdRegVal.replace("[#n0]",channel));
		
		// All option lookups go through this adapter, so every field below depends on this call
		// succeeding.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// getOption results are not checked here; a key that the source lacks leaves the field
		// null, which shows up later as a NullPointerException in a binding or listener that uses
		// it.
		optGTETRGPIN = options.getOption("GPT_GTETRGPIN");	
		optNOSFLT = options.getOption("GPT_NosFlt");	
		optNOSFLTCLK = options.getOption("GPT_NosFltClk");	
		optETGIP = options.getOption("GPT_ETGIPInt");	
		optETGIN = options.getOption("GPT_ETGINInt");	
		optETGIPPTY = options.getOption("GPT_ETGIPPty");	
		optETGINPTY = options.getOption("GPT_ETGINPty");	

		optCLKSRC = options.getOption("ClkSrc");	
		optTMRPRD = options.getOption("TmrPrd");	
		optUNIT = options.getOption("GptUnit");	
		optBUFOPT = options.getOption("BufOpt");	
		optGTCCRABUFOPT = options.getOption("GtccraBufOpt");	
		optGTCCRBBUFOPT = options.getOption("GtccrbBufOpt");	
		optCNTDIR = options.getOption("CntDir");	
		optCNTINIT = options.getOption("CntInit");	
		optCNTCLR = options.getOption("CntClr");	

		optHWSRCSRT = options.getOption("HwSrcSrt");	
		optHWSRCSTPCLR = options.getOption("HwSrcStpClr");	
		optHWSRCSRTCNTR = options.getOption("HwSrcSrtCntr");	
		optHWSRCSTPCNTR = options.getOption("HwSrcStpCntr");	
		optHWSRCCLRCNTR = options.getOption("HwSrcClrCntr");	

		optGTCCRAOPT = options.getOption("GtccraOpt");	
		optGTCCRBOPT = options.getOption("GtccrbOpt");	
		optGTCCRAVAL = options.getOption("GtccraVal");	
		optGTCCRBVAL = options.getOption("GtccrbVal");	

		optGTCCRAPINFUN = options.getOption("GtccraPinFun");	
		optGTCCRBPINFUN = options.getOption("GtccrbPinFun");	
		optGTCCRANOSFLT = options.getOption("GtccraNosFlt");	
		optGTCCRBNOSFLT = options.getOption("GtccrbNosFlt");	
		optGTCCRASRTSTPOUT = options.getOption("GtccraSrtStpOut");	
		optGTCCRBSRTSTPOUT = options.getOption("GtccrbSrtStpOut");	
		optGTCCRACMMOUT = options.getOption("GtccraCmmOut");	
		optGTCCRACNDOUT = options.getOption("GtccraCndOut");	
		optGTCCRBCMMOUT = options.getOption("GtccrbCmmOut");	
		optGTCCRBCNDOUT = options.getOption("GtccrbCndOut");	

		optNOSFLTGTCCRCLK = options.getOption("NosFltGTCCRClk");	

		optGTCCRCOPT = options.getOption("GtccrcOpt");	
		optGTCCRDOPT = options.getOption("GtccrdOpt");	
		optGTCCREOPT = options.getOption("GtccreOpt");	
		optGTCCRFOPT = options.getOption("GtccrfOpt");	
		optGTCCRCVAL = options.getOption("GtccrcVal");	
		optGTCCRDVAL = options.getOption("GtccrdVal");	
		optGTCCREVAL = options.getOption("GtccreVal");	
		optGTCCRFVAL = options.getOption("GtccrfVal");	

		optAUTODT = options.getOption("AutoDT");	
		optGTDVUDSAMEVAL = options.getOption("GTDVUDSameVal");	
		optGTDBUBUF = options.getOption("GTDBUBuf");	
		optGTDBDBUF = options.getOption("GTDBDBuf");	
		optGTDVUVAL = options.getOption("GTDVUVal");	
		optGTDVDVAL = options.getOption("GTDVDVal");	

		optGTADTRAUPSRT = options.getOption("GTADTRAUpSrt");	
		optGTADTRADWNSRT = options.getOption("GTADTRADwnSrt");	
		optGTADTRBUPSRT = options.getOption("GTADTRBUpSrt");	
		optGTADTRBDWNSRT = options.getOption("GTADTRBDwnSrt");	
		optGTADTRAVAL = options.getOption("GTADTRAVal");	
		optGTADTRBVAL = options.getOption("GTADTRBVal");	
		optGTADTRABUFOPT = options.getOption("GTADTRABufOpt");	
		optGTADTRBBUFOPT = options.getOption("GTADTRBBufOpt");	
		optGTADTRABUFTRSTM = options.getOption("GTADTRABufTrsTm");	
		optGTADTRBBUFTRSTM = options.getOption("GTADTRBBufTrsTm");	

		optGTIOCANEG = options.getOption("GTIOCANeg");	
		optGTIOCBNEG = options.getOption("GTIOCBNeg");	
		optGTIOCANEGOPT = options.getOption("GTIOCANegOpt");	
		optGTIOCBNEGOPT = options.getOption("GTIOCBNegOpt");	
		optGTIOCCNEGSRC = options.getOption("GTIOCCNegSrc");	
		optNEGSRCPLR = options.getOption("NegSrcPlr");	

        optGTCIAINT = options.getOption("GTCIAInt");        
        optGTCIBINT = options.getOption("GTCIBInt");        
        optGTCICINT = options.getOption("GTCICInt");        
        optGTCIDINT = options.getOption("GTCIDInt");        
        optGTCIEINT = options.getOption("GTCIEInt");        
        optGTCIFINT = options.getOption("GTCIFInt");        
        optGDTEINT = options.getOption("GDTEInt");         
        optGTCIVINT = options.getOption("GTCIVInt");        
        optGTCIUINT = options.getOption("GTCIUInt");        

        optGTCIAPTY = options.getOption("GTCIAPty");        
        optGTCIBPTY = options.getOption("GTCIBPty");        
        optGTCICPTY = options.getOption("GTCICPty");        
        optGTCIDPTY = options.getOption("GTCIDPty");        
        optGTCIEPTY = options.getOption("GTCIEPty");        
        optGTCIFPTY = options.getOption("GTCIFPty");        
        optGDTEPTY = options.getOption("GDTEPty");         
        optGTCIVPTY = options.getOption("GTCIVPty");        
        optGTCIUPTY = options.getOption("GTCIUPty");        

		optGTCIUVSKPFUN = options.getOption("GTCIUVSkpFun");	
		optGTCIUVSKPCNT = options.getOption("GTCIUVSkpCnt");	

		optLNKGTCIASKPFUN = options.getOption("LnkGTCIASkpFun");	
		optLNKGTCIBSKPFUN = options.getOption("LnkGTCIBSkpFun");	
		optLNKGTCICSKPFUN = options.getOption("LnkGTCICSkpFun");	
		optLNKGTCIDSKPFUN = options.getOption("LnkGTCIDSkpFun");	
		optLNKGTCIESKPFUN = options.getOption("LnkGTCIESkpFun");	
		optLNKGTCIFSKPFUN = options.getOption("LnkGTCIFSkpFun");	

		optLNKGTADTRASKPFUN = options.getOption("LnkGTADTRASkpFun");	
		optLNKGTADTRBSKPFUN = options.getOption("LnkGTADTRBSkpFun");	

		// Register first, then call the handler once with a null event. The handler ignores its
		// argument, and this first call makes the note match the selection already stored in the
		// option before the user changes anything.
		optCNTCLR.addSelectionListener(counterCleraListener);
		counterCleraListener.selectionChanged(null);
	
		// Same pattern for the hardware start source: register, then sync lblHWStartSrcNote with
		// the current selection.
		optHWSRCSRT.addSelectionListener(hWSrcListener);
		hWSrcListener.selectionChanged(null);

		// Same pattern for the hardware stop/clear source and its note label.
		optHWSRCSTPCLR.addSelectionListener(hWStpClrListener);
		hWStpClrListener.selectionChanged(null);
	}

	@Override
	protected void deinitializeOption() {
	    // Removes the exact listener objects added in initializeOption, so later selection changes
	    // on these three options no longer update this panel's note labels.
	    optCNTCLR.removeSelectionListener(counterCleraListener);
		optHWSRCSRT.removeSelectionListener(hWSrcListener);
		optHWSRCSTPCLR.removeSelectionListener(hWStpClrListener);
	}
	
	/**
	 * Runs ten group binders in a fixed order. bindingGTCCRCtoFCompareVal, bindingGTCICtoFIntSkp,
	 * bindingCDEFIntItems and bindingDTItems are not among them.
	 */
	@Override
	protected void initializeUI() {

		bindingGrpExtTrg();
		bindingGrpCount();
		bindingGrpHWOpt();
		bindingGrpCmpRegPin();
		bindingGrpNoiseFlt();
		bindingGrpGTCCRCtoF();
		bindingGrpOutNeg();
		bindingGrpADStrGTADTR();
		bindingGrpInt();
		bindingGrpIntSkp();
	}

	/**
	 * Check buttons bind to each option's Enable item, combos bind to the whole option, and the
	 * two priority labels follow the enabled state of a priority option.
	 */
	protected void bindingGrpExtTrg() {
		
		// No reference to any binding is kept, here or elsewhere in this class, so whatever
		// linking a binding does has to happen inside its constructor.
		new CheckButtonBindingItem(chkGETETRGPin, optGTETRGPIN.getItem("Enable")); 
		new CheckButtonBindingItem(chkNoiseFlt, optNOSFLT.getItem("Enable"));	 
		new CheckButtonBindingItem(chkETGIPInt, optETGIP.getItem("Enable"));	 
		new CheckButtonBindingItem(chkETGINInt, optETGIN.getItem("Enable"));	 
		new ComboBindingOption(cmbNoiseFlt, optNOSFLTCLK);
		new LabelEnableBindingToOptionEnable(lblETGINIntPrty, optETGIPPTY); 
		new ComboBindingOption(cmbETGIPIntPrty, optETGIPPTY);
		new LabelEnableBindingToOptionEnable(lblETGIPIntPrty, optETGINPTY); 
		new ComboBindingOption(cmbETGINIntPrty, optETGINPTY);
	}

	/**
	 * Counter settings: clock source with its frequency text, the timer period with its unit,
	 * buffer, direction, initial value and clear source.
	 */
	protected void bindingGrpCount() {
		new LabelBindingOption(lblCountSrc, optCLKSRC); 
		new ComboBindingOption(cmbCountSrc, optCLKSRC);
		// The same clock source option drives three widgets: the label, the combo for choosing,
		// and txtFreq, which shows the option's actual value.
		new TextTextBindingToOptionActualValue(txtFreq, optCLKSRC);
		new LabelBindingOption(lblOptPeriod, optTMRPRD); 
		// The cast requires the selected item of TmrPrd to be an IDynamicItem, otherwise a
		// ClassCastException is thrown. The item passed is the one selected when this line runs.
		new TextBindingItem(txtOptPeriod, (IDynamicItem) optTMRPRD.getSelection()); 
		new ComboBindingOption(cmbUnit, optUNIT); 
		
         // Three bindings share the same selected period item: txtOptPeriod for the entered value,
         // lblActValue for the actual value and txtOptPeriodReg for the register value.
         new LabelTextBindingToItemActualValue(lblActValue, 
                 optTMRPRD.getSelection()); 
         // Only the foreground colour is set here; the label's text comes from the binding created
         // just above.
         lblActValue.setForeground(SWTResourceManager.getColor(36));
         new TmrRegTextBindingToItemRegValue(txtOptPeriodReg,
                 (IDynamicItem) optTMRPRD.getSelection());

		new LabelBindingOption(lblBufOpt, optBUFOPT); 
		new ComboBindingOption(cmbBufOpt, optBUFOPT);
		new LabelBindingOption(lblCntDir, optCNTDIR); 
		new ComboBindingOption(cmbCntDir, optCNTDIR);
		new LabelBindingOption(lblCntInit, optCNTINIT); 
		// Same IDynamicItem cast rule as the period field, applied to the initial counter value.
		new TextBindingItem(txtCntInit, (IDynamicItem) optCNTINIT.getSelection()); 
		// CntClr is also watched by counterCleraListener, so picking one of the SynGPT entries in
		// this combo shows lblCntClrNote.
		new LabelBindingOption(lblCntClr, optCNTCLR); 
		new ComboBindingOption(cmbCntClr, optCNTCLR); 
	}
	
	/**
	 * Hardware start, stop/clear and counter sources. The start and stop/clear options also drive
	 * lblHWStartSrcNote and lblHWStpclrSrcNote through the listeners registered in
	 * initializeOption.
	 */
	protected void bindingGrpHWOpt() {
		new LabelBindingOption(lblHWStartSrc, optHWSRCSRT); 
		new ComboBindingOption(cmbHWStartSrc, optHWSRCSRT); 
		new LabelBindingOption(lblCntrHWStart, optHWSRCSRTCNTR); 
		new ComboBindingOption(cmbCntrHWStart, optHWSRCSRTCNTR);
		new LabelBindingOption(lblHWStpclrSrc, optHWSRCSTPCLR); 
		new ComboBindingOption(cmbHWStpclrSrc, optHWSRCSTPCLR);
		new LabelBindingOption(lblCntrHWStp, optHWSRCSTPCNTR); 
		new ComboBindingOption(cmbCntrHWStp, optHWSRCSTPCNTR); 
		new LabelBindingOption(lblCntrHWClr, optHWSRCCLRCNTR); 
		new ComboBindingOption(cmbCntrHWClr, optHWSRCCLRCNTR);
	}

	/**
	 * Binds compare register A and then B with the same sequence: option, value text, pin
	 * function, noise filter, start/stop, compare and cycle end outputs, and buffer option.
	 */
	protected void bindingGrpCmpRegPin() {

		new LabelBindingOption(lblGTCCRAOpt, optGTCCRAOPT); 
		new ComboBindingOption(cmbGTCCRAOpt, optGTCCRAOPT); 
		// The value text needs the selected item of GtccraVal to be an IDynamicItem, as with the
		// other text bindings.
		new TextBindingItem(txtGTCCRAVal, (IDynamicItem) optGTCCRAVAL.getSelection()); 
		new LabelBindingOption(lblGTIOCAPinFun, optGTCCRAPINFUN); 
		new ComboBindingOption(cmbGTIOCAPinFun, optGTCCRAPINFUN); 
        new LabelEnableBindingToOptionEnable(lblGTCCRAOutStrStp, optGTCCRASRTSTPOUT); 
        // chkGTCCRANosFlt gets two bindings: its checked state follows the Enable item, and the
        // next binding ties whether the button is enabled to the option's enabled state.
        new CheckButtonSelectionBindingToOptionSelection(chkGTCCRANosFlt, optGTCCRANOSFLT.getItem("Enable")); 
        
        new ButtonEnableBindingToOptionEnable(chkGTCCRANosFlt, optGTCCRANOSFLT);
		// The start/stop output combo is bound after the label that follows the same option's
		// enabled state.
		new ComboBindingOption(cmbGTCCRAOutStrStp, optGTCCRASRTSTPOUT); 
        new LabelEnableBindingToOptionEnable(lblGTCCRAOutCmp, optGTCCRACMMOUT); 
        new ComboBindingOption(cmbGTCCRAOutCmp, optGTCCRACMMOUT); 
        new LabelEnableBindingToOptionEnable(lblGTCCRAOutCylEd, optGTCCRACNDOUT); 
        new ComboBindingOption(cmbGTCCRAOutCylEd, optGTCCRACNDOUT); 
		// The buffer option for A is bound separately from the general BufOpt in bindingGrpCount.
		new ComboBindingOption(cmbGTCCRABufOpt, optGTCCRABUFOPT);

		new LabelBindingOption(lblGTCCRBOpt, optGTCCRBOPT); 
		new ComboBindingOption(cmbGTCCRBOpt, optGTCCRBOPT); 
		new TextBindingItem(txtGTCCRBVal, (IDynamicItem) optGTCCRBVAL.getSelection()); 
		new LabelBindingOption(lblGTIOCBPinFun, optGTCCRBPINFUN); 
		new ComboBindingOption(cmbGTIOCBPinFun, optGTCCRBPINFUN); 
		// Same pair of bindings as for A: the checked state follows the Enable item, and the
		// enabled state follows the option.
		new CheckButtonSelectionBindingToOptionSelection(chkGTCCRBNoiseFlt, optGTCCRBNOSFLT.getItem("Enable"));	 
        new ButtonEnableBindingToOptionEnable(chkGTCCRBNoiseFlt, optGTCCRBNOSFLT);
        new LabelEnableBindingToOptionEnable(lblGTCCRBOutStrStp, optGTCCRBSRTSTPOUT); 
		new ComboBindingOption(cmbGTCCRBOutStrStp, optGTCCRBSRTSTPOUT); 
        new LabelEnableBindingToOptionEnable(lblGTCCRBOutCmp, optGTCCRBCMMOUT); 
        new ComboBindingOption(cmbGTCCRBOutCmp, optGTCCRBCMMOUT); 
        new LabelEnableBindingToOptionEnable(lblGTCCRBOutCylEd, optGTCCRBCNDOUT); 
		new ComboBindingOption(cmbGTCCRBOutCylEd, optGTCCRBCNDOUT); 
		new ComboBindingOption(cmbGTCCRBBufOpt, optGTCCRBBUFOPT);
	}

    /**
     * Binds the noise filter clock used for the compare register pins, which is separate from the
     * external trigger filter clock in bindingGrpExtTrg.
     */
    protected void bindingGrpNoiseFlt() {
        new LabelBindingOption(lblGTCCRNosFlt, optNOSFLTGTCCRCLK); 
        new ComboBindingOption(cmbGTCCRNosFlt, optNOSFLTGTCCRCLK); 
    }

	/**
	 * Only the option combos for compare registers C to F are bound here; their value fields are
	 * handled in bindingGTCCRCtoFCompareVal.
	 */
	protected void bindingGrpGTCCRCtoF() {
		new LabelBindingOption(lblGTCCRCOpt, optGTCCRCOPT); 
		new ComboBindingOption(cmbGTCCRCOpt, optGTCCRCOPT); 
		new LabelBindingOption(lblGTCCRDOpt, optGTCCRDOPT); 
		new ComboBindingOption(cmbGTCCRDOpt, optGTCCRDOPT);
		new LabelBindingOption(lblGTCCREOpt, optGTCCREOPT); 
		new ComboBindingOption(cmbGTCCREOpt, optGTCCREOPT); 
		new LabelBindingOption(lblGTCCRFOpt, optGTCCRFOPT); 
		new ComboBindingOption(cmbGTCCRFOpt, optGTCCRFOPT);
	}

    /**
     * Binds the C to F compare value texts; each option's selection has to be an IDynamicItem, or
     * the cast throws.
     */
    protected void bindingGTCCRCtoFCompareVal() {
        new TextBindingItem(txtGTCCRCCmpVal, (IDynamicItem) optGTCCRCVAL.getSelection()); 
        new TextBindingItem(txtGTCCRDCmpVal, (IDynamicItem) optGTCCRDVAL.getSelection());
        new TextBindingItem(txtGTCCRECmpVal, (IDynamicItem) optGTCCREVAL.getSelection());
        new TextBindingItem(txtGTCCRFCmpVal, (IDynamicItem) optGTCCRFVAL.getSelection()); 
    }
    
	/**
	 * Output negation for pins A and B, plus the negation source and its polarity.
	 */
	protected void bindingGrpOutNeg() {
		new LabelBindingOption(lblGTIOCANeg, optGTIOCANEG); 
		new ComboBindingOption(cmbGTIOCANeg, optGTIOCANEG); 
		new LabelBindingOption(lblGTIOCBNeg, optGTIOCBNEG); 
		new ComboBindingOption(cmbGTIOCBNeg, optGTIOCBNEG);
		new LabelBindingOption(lblNegSrc, optGTIOCCNEGSRC); 
		new ComboBindingOption(cmbNegSrc, optGTIOCCNEGSRC);
		new LabelBindingOption(lblNegSrcPol, optNEGSRCPLR); 
		new ComboBindingOption(cmbNegSrcPol, optNEGSRCPLR);
	}

	/**
	 * The A and B blocks are alike apart from the options and widgets. Each block binds up-count
	 * and down-count start check buttons, the value text, and a buffer option and buffer transfer
	 * time whose labels follow the enabled state.
	 */
	protected void bindingGrpADStrGTADTR() {
		new CheckButtonBindingItem(chkUpCntStrA, optGTADTRAUPSRT.getItem("Enable"));
		new CheckButtonBindingItem(chkDwnCntStrA, optGTADTRADWNSRT.getItem("Enable"));
		new LabelBindingOption(lblGTADTRAVal, optGTADTRAVAL); 
		new TextBindingItem(txtGTADTRAVal, (IDynamicItem) optGTADTRAVAL.getSelection());
        new LabelEnableBindingToOptionEnable(lblBufOptA, optGTADTRABUFOPT); 
		new ComboBindingOption(cmbBufOptA, optGTADTRABUFOPT); 
        new LabelEnableBindingToOptionEnable(lblBufATm, optGTADTRABUFTRSTM); 
		new ComboBindingOption(cmbBufATm, optGTADTRABUFTRSTM); 

		new CheckButtonBindingItem(chkUpCntStrB, optGTADTRBUPSRT.getItem("Enable"));
		new CheckButtonBindingItem(chkDwnCntStrB, optGTADTRBDWNSRT.getItem("Enable"));
		new LabelBindingOption(lblGTADTRBVal, optGTADTRBVAL); 
		new TextBindingItem(txtGTADTRBVal, (IDynamicItem) optGTADTRBVAL.getSelection());
		new LabelEnableBindingToOptionEnable(lblBufOptB, optGTADTRBBUFOPT); 
		new ComboBindingOption(cmbBufOptB, optGTADTRBBUFOPT); 
		new LabelEnableBindingToOptionEnable(lblBufBTm, optGTADTRBBUFTRSTM); 
		new ComboBindingOption(cmbBufBTm, optGTADTRBBUFTRSTM); 
	}
	
	/**
	 * Binds only the A, B, V and U interrupts; the C to F interrupts and their priorities are in
	 * bindingCDEFIntItems.
	 */
	protected void bindingGrpInt() {
		new CheckButtonBindingItem(chkGTCIA, optGTCIAINT.getItem("Enable"));
		new CheckButtonBindingItem(chkGTCIB, optGTCIBINT.getItem("Enable"));
		new CheckButtonBindingItem(chkGTCIV, optGTCIVINT.getItem("Enable"));
		new CheckButtonBindingItem(chkGTCIU, optGTCIUINT.getItem("Enable"));
		new LabelEnableBindingToOptionEnable(lblGTCIAPrty, optGTCIAPTY);
		new ComboBindingOption(cmbGTCIA, optGTCIAPTY);
		new LabelEnableBindingToOptionEnable(lblGTCIBPrty, optGTCIBPTY);
		new ComboBindingOption(cmbGTCIB, optGTCIBPTY);
		new LabelEnableBindingToOptionEnable(lblGTCIVPrty, optGTCIVPTY);
		new ComboBindingOption(cmbGTCIV, optGTCIVPTY);
		new LabelEnableBindingToOptionEnable(lblGTCIUPrty, optGTCIUPTY);
		new ComboBindingOption(cmbGTCIU, optGTCIUPTY);
	}

	/**
	 * Binds the skip function, the skip count and the links for A, B and the two GTADTR sources;
	 * the C to F links are in bindingGTCICtoFIntSkp.
	 */
	protected void bindingGrpIntSkp() {
		new LabelBindingOption(lblIntSkpFun, optGTCIUVSKPFUN); 
		new ComboBindingOption(cmbIntSkpFun, optGTCIUVSKPFUN);
		new LabelBindingOption(lblIntSkpCnt, optGTCIUVSKPCNT); 
		new ComboBindingOption(cmbIntSkpCnt, optGTCIUVSKPCNT);
		new CheckButtonBindingItem(chkGTCIALnk, optLNKGTCIASKPFUN.getItem("Enable"));
		new CheckButtonBindingItem(chkGTCIBLnk, optLNKGTCIBSKPFUN.getItem("Enable"));
		new CheckButtonBindingItem(chkGTADTRALnk, optLNKGTADTRASKPFUN.getItem("Enable"));
		new CheckButtonBindingItem(chkGTADTRBLnk, optLNKGTADTRBSKPFUN.getItem("Enable"));
	}

    /**
     * Binds the C to F skip link check buttons to each option's Enable item.
     */
    protected void bindingGTCICtoFIntSkp() {
        new CheckButtonBindingItem(chkGTCICLnk, optLNKGTCICSKPFUN.getItem("Enable"));
        new CheckButtonBindingItem(chkGTCIDLnk, optLNKGTCIDSKPFUN.getItem("Enable"));
        new CheckButtonBindingItem(chkGTCIELnk, optLNKGTCIESKPFUN.getItem("Enable"));
        new CheckButtonBindingItem(chkGTCIFLnk, optLNKGTCIFSKPFUN.getItem("Enable"));
    }

    /**
     * Binds the C to F interrupt enables and their priority combos; each priority label follows
     * its option's enabled state.
     */
    protected void bindingCDEFIntItems() {
        new CheckButtonBindingItem(chkGTCIC, optGTCICINT.getItem("Enable"));
        new CheckButtonBindingItem(chkGTCID, optGTCIDINT.getItem("Enable"));
        new CheckButtonBindingItem(chkGTCIE, optGTCIEINT.getItem("Enable"));
        new CheckButtonBindingItem(chkGTCIF, optGTCIFINT.getItem("Enable"));
        new LabelEnableBindingToOptionEnable(lblGTCICPrty, optGTCICPTY); 
        new ComboBindingOption(cmbGTCIC, optGTCICPTY);
        new LabelEnableBindingToOptionEnable(lblGTCIDPrty, optGTCIDPTY); 
        new ComboBindingOption(cmbGTCID, optGTCIDPTY);
        new LabelEnableBindingToOptionEnable(lblGTCIEPrty, optGTCIEPTY); 
        new ComboBindingOption(cmbGTCIE, optGTCIEPTY);
        new LabelEnableBindingToOptionEnable(lblGTCIFPrty, optGTCIFPTY); 
        new ComboBindingOption(cmbGTCIF, optGTCIFPTY);
    }

    /**
     * Dead-time settings: automatic dead time, up and down values with their buffer enables, the
     * same-value switch, and the GDTE interrupt.
     */
    protected void bindingDTItems() {
        new CheckButtonBindingItem(chkAutoABDT, optAUTODT.getItem("Enable"));
        // gtdvu
        new LabelBindingOption(lblGTDUV, optGTDVUVAL); 
        // The value option for the upward dead time drives both the name label and lblDTpic;
        // lblDTpic only follows the option's enabled state.
        new LabelEnableBindingToOptionEnable(lblDTpic, optGTDVUVAL);
        new TextBindingItem(txtGTDUV, (IDynamicItem) optGTDVUVAL.getSelection());

        new CheckButtonBindingItem(chkGTDBUBuf, optGTDBUBUF.getItem("Enable"));

        // This check button is bound to the GTDVUDSameVal Enable item and sits between the up and
        // down value bindings.
        new CheckButtonBindingItem(chkAutoSameUDDT, optGTDVUDSAMEVAL.getItem("Enable"));        
        // gtdvd
        new LabelBindingOption(lblGTDUD, optGTDVDVAL); 
        new TextBindingItem(txtGTDUD, (IDynamicItem) optGTDVDVAL.getSelection());

        new CheckButtonBindingItem(chkGTDBDBuf, optGTDBDBUF.getItem("Enable"));
        
        // The GDTE interrupt and its priority are bound here rather than in bindingGrpInt, so they
        // are bound only when this method is called.
        new CheckButtonBindingItem(chkGDTE, optGDTEINT.getItem("Enable"));
        new LabelEnableBindingToOptionEnable(lblGDTEPrty, optGDTEPTY); 
        new ComboBindingOption(cmbGDTE, optGDTEPTY);
    }

	/**
	 * Ignores the event and recomputes the note from the current state of optCNTCLR, which is why
	 * initializeOption can call it with null.
	 */
	protected class CounterCleraListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
		    updateCntClrNote();
		}
	}

    /**
     * Tests SynGPT0 to SynGPT3 in that order and acts on the first active one. For example, with
     * SynGPT2 active, "xxx" in the template becomes "GPT2" and the label is shown. If none is
     * active the label is hidden, and its earlier text stays.
     */
    protected void updateCntClrNote() {
        if (optCNTCLR.isActive("SynGPT0")) {
            lblCntClrNote.setText(Messages.GPTSyncHotTraclabel.replace("xxx","GPT0"));
            lblCntClrNote.setVisible(true);
        } else if (optCNTCLR.isActive("SynGPT1")) {
            lblCntClrNote.setText(Messages.GPTSyncHotTraclabel.replace("xxx","GPT1"));
            lblCntClrNote.setVisible(true);
        } else if (optCNTCLR.isActive("SynGPT2")) {
            lblCntClrNote.setText(Messages.GPTSyncHotTraclabel.replace("xxx","GPT2"));
            lblCntClrNote.setVisible(true);
        } else if (optCNTCLR.isActive("SynGPT3")) {
            lblCntClrNote.setText(Messages.GPTSyncHotTraclabel.replace("xxx","GPT3"));
            lblCntClrNote.setVisible(true);
        } else {
            lblCntClrNote.setVisible(false);
        }
    }

	/**
	 * Refreshes the start-source note from optHWSRCSRT; the event is not read, so a null event
	 * works.
	 */
	protected class HWSrcListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateHWNote(optHWSRCSRT,lblHWStartSrcNote);
		}
	}
	
	/**
	 * Refreshes the stop/clear-source note from optHWSRCSTPCLR, with the same indifference to the
	 * event.
	 */
	protected class HWStpClrListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
		    updateHWNote(optHWSRCSTPCLR,lblHWStpclrSrcNote);
		}
	}
	
	/**
	 * Used by both hardware listeners. The option and label are parameters, so one rule serves
	 * both the start source and the stop/clear source.
	 */
	protected void updateHWNote(IOption option, Label note) {
		// Channel "3" always hides the note, whatever the selection. "3".equals also copes with a
		// null channel, which then falls to the else branch.
		if ("3".equals(channel)) {
			note.setVisible(false);
		} else {
			if(option.isActive("GTIOC3APinOut")) {
				// Two-step fill: the template's "xxx" becomes "GPT3", then the label's own text
				// has "yy" replaced. For example, on channel "0" with GTIOC3APinOut active, the
				// note shows GPT3 and A in place of the markers.
				note.setText(Messages.GPTHotTraclabel.replace("xxx","GPT3"));
				note.setText(note.getText().replace("yy","A"));
				note.setVisible(true);
			}else if(option.isActive("GTIOC3BPinOut")){
				// Same two-step fill for pin B; the A test comes first, so B is only shown when
				// the A entry is not active.
				note.setText(Messages.GPTHotTraclabel.replace("xxx","GPT3"));
				note.setText(note.getText().replace("yy","B"));
				note.setVisible(true);
			}else {
				// Neither GTIOC3 pin source is active, so the note is hidden and keeps its last
				// text.
				note.setVisible(false);
			}
		}
	}

	/**
	 * No cleanup is done here: the bindings were never stored, and the option listeners are
	 * removed in deinitializeOption.
	 */
	@Override
	protected void deinitializeUI() {
	}


}
