/*
 * Connects the widgets of a GPT IP2 channel settings panel, inherited from AbstractGPT2Layout, to
 * options that the allocatable exposes through an IAllocatableOptionSource, each found by a string
 * key. initializeOption must run before initializeUI. It reads the channel, fills the
 * period-register label, stores the option source, seeds Mode from an AbstractGPTIP2, and disposes
 * the HRPWM clock widgets, plus the whole HRPWM section for channels 4 to 9. initializeUI then
 * calls the binding groups in a fixed order, pairing each key with label, combo, text or check box
 * widgets. It ends with updateGUI48pin, which on 48-pin projects disposes widgets whose options
 * are absent. The options and channel fields are the state these steps share, and both
 * deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.TextEnableBindingToOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.TmrRegTextBindingToItemRegValue;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.AbstractGPTIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings({ "unused", "restriction" })
public class GPTIP2Composite extends AbstractGPT2Layout{

	// Option source adapted from the allocatable in initializeOption. Every binding group and
	// updateGUI48pin look options up in it by key, so it must be set before initializeUI runs.
	// Within this class it is assigned nowhere else.
	protected IAllocatableOptionSource options;
	// Channel numbers, compared as strings against channel by checkHRPWMchan; a match disposes the
	// HRPWM section. A channel of "5" matches, while "0" to "3" or a padded "05" do not.
	protected String[] noHRPWMChan = {"4", "5", "6", "7", "8", "9"};
	
	// The "Mode" option, kept so initializeOption can seed its selection from the allocatable's
	// mode.
	protected IOption optMODE;

	
	// Only forwards parent and style. options and optMODE stay null until initializeOption assigns
	// them, so nothing here may look options up.
	public GPTIP2Composite(Composite parent, int style) {
		
		super(parent,style);
		
	}

	// Prepares option state and trims channel-specific widgets before any binding happens. The
	// order matters: checkHRPWMchan compares against the channel read on the first line, and every
	// binding group in initializeUI depends on options being assigned here.
	@Override
	protected void initializeOption() {
		// channel is an inherited field; it feeds both the label text below and the HRPWM channel
		// test at the end of this method.
		channel = this.getAllocatable().getChannel(ChannelLevel.Level0);// get the channel value. ex: '0'
		
		// String.replace swaps every literal "[#n0]" in the message for the channel, so with
		// channel "2" each placeholder becomes "2". A null channel makes replace throw
		// NullPointerException.
		lblOptPeriodReg.setText(Messages.PrdRegVal.replace("[#n0]", channel));
		
		// getOption is called on the result right away, so the allocatable must supply an
		// IAllocatableOptionSource adapter here or the next line throws NullPointerException.
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// If no "Mode" option exists, optMODE is null, and the setSelection below throws whenever
		// the allocatable is an AbstractGPTIP2.
		optMODE = options.getOption("Mode");
		
		// get the initial setting values
		if (this.getAllocatable() instanceof AbstractGPTIP2) {
			// Only an AbstractGPTIP2 exposes getGptMode; for any other allocatable the Mode option
			// keeps whatever selection it already had.
			AbstractGPTIP2 gptIp2 = (AbstractGPTIP2) this.getAllocatable();
			
			optMODE.setSelection(gptIp2.getGptMode());
		}
		
		removeHRPWMClk();// del hrpwm-clk-items
		// Must follow the channel read above. With channel "4" the whole section goes; with "0" it
		// stays, with its clock widgets already removed by the previous call.
		checkHRPWMchan();// del hrpwm-item for no-hrpwm-chan
	}
	
	// Linear scan of noHRPWMChan with String.equals. On the first match the section is disposed
	// and the loop stops, so disposal happens at most once. Example: channel "7" matches the
	// fourth entry and triggers removal, while channel "1" runs all six comparisons with no match
	// and leaves the section. A null channel never matches, because equals(null) is false.
	protected void checkHRPWMchan() {
		for (String chan: noHRPWMChan) {
			if (chan.equals(channel)) {
				removeHRPWMSect();
				break;
			}
		}
	}
	
	// A disposed control can no longer be used, and SWT throws SWTException for most calls on it.
	// Later code touching hrpwmSect must therefore check isDisposed first.
	protected void removeHRPWMSect() {
		hrpwmSect.dispose();
	}
	
	// The note label is only hidden, so it stays a live control that can still be bound or shown
	// again. The clock label, combo, frequency text and MHz label are disposed and leave the
	// layout for good.
	protected void removeHRPWMClk() {
		lblHRPWMClkNote.setVisible(false);
		lblHRPWMClk.dispose();
		cmbHRPWMClk.dispose();
		txtHRPWMFreq.dispose();
		lblHRPWMMHz.dispose();
	}
	
	// Empty: nothing set up in initializeOption is released here.
	@Override
	protected void deinitializeOption() {
		
	}

	// Runs the binding groups in a fixed order, then updateGUI48pin. The pin-count pass must come
	// last because it disposes widgets the groups above have already bound. Each group reads
	// options, which this class sets only in initializeOption; calling this first would throw
	// NullPointerException on the first getOption.
	@Override
	protected void initializeUI() {
		this.bindingGrpCount();
		this.bindingGrpSrc();
		this.bindingGrpOtStp();
		this.bindingGrpCmpRegPin();
		this.bindingGrpGTCCRCtoF();
		this.bindingGrpAutoDT();
		this.bindingGrpADStrGTADTR();
		this.bindingGrpADSrt();
		this.bindingGrpInt();
		this.bindingGrpIntSkp();
		this.bindingGrpExtIntSkp();
		this.bindingGrpExtBufSkp();
		this.bindingGrpHRPWM();
		this.updateGUI48pin();
	}
	
	// Seven label/combo pairs, each pair bound to one ExtBufSkp key. The binding objects are not
	// stored, so whatever link ties a widget to its option is made in their constructors. None of
	// these lookups is null-checked.
	protected void bindingGrpExtBufSkp() {
		new LabelBindingOption(this.lblExtBufSkpGTCCRA, this.options.getOption("ExtBufSkpGTCCRA"));
		new ComboBindingOption(this.cmbExtBufSkpGTCCRA, this.options.getOption("ExtBufSkpGTCCRA"));
		
		new LabelBindingOption(this.lblExtBufSkpGTCCRB, this.options.getOption("ExtBufSkpGTCCRB"));
		new ComboBindingOption(this.cmbExtBufSkpGTCCRB, this.options.getOption("ExtBufSkpGTCCRB"));
		
		new LabelBindingOption(this.lblExtBufSkpGTPR, this.options.getOption("ExtBufSkpGTPR"));
		new ComboBindingOption(this.cmbExtBufSkpGTPR, this.options.getOption("ExtBufSkpGTPR"));
		
		new LabelBindingOption(this.lblExtBufSkpGTADTRA, this.options.getOption("ExtBufSkpGTADTRA"));
		new ComboBindingOption(this.cmbExtBufSkpGTADTRA, this.options.getOption("ExtBufSkpGTADTRA"));
		
		new LabelBindingOption(this.lblExtBufSkpGTADTRB, this.options.getOption("ExtBufSkpGTADTRB"));
		new ComboBindingOption(this.cmbExtBufSkpGTADTRB, this.options.getOption("ExtBufSkpGTADTRB"));
		
		new LabelBindingOption(this.lblExtBufSkpGTDVU, this.options.getOption("ExtBufSkpGTDVU"));
		new ComboBindingOption(this.cmbExtBufSkpGTDVU, this.options.getOption("ExtBufSkpGTDVU"));
		
		new LabelBindingOption(this.lblExtBufSkpGTDVD, this.options.getOption("ExtBufSkpGTDVD"));
		new ComboBindingOption(this.cmbExtBufSkpGTDVD, this.options.getOption("ExtBufSkpGTDVD"));
	}
	
	// Label/combo pairs for the ExtIntSkp keys: two count sources and counts, an initial count,
	// six GTCCR registers, overflow, underflow and both GTADTR registers. The label and combo of
	// each pair share one key, so renaming a key means changing both calls.
	protected void bindingGrpExtIntSkp() {
		new LabelBindingOption(this.lblExtIntSkp1CnSrc, this.options.getOption("ExtIntSkp1CnSrc"));
		new ComboBindingOption(this.cmbExtIntSkp1CnSrc, this.options.getOption("ExtIntSkp1CnSrc"));
		
		new LabelBindingOption(this.lblExtIntSkp1Cn, this.options.getOption("ExtIntSkp1Cn"));
		new ComboBindingOption(this.cmbExtIntSkp1Cn, this.options.getOption("ExtIntSkp1Cn"));
		
		new LabelBindingOption(this.lblExtIntSkp2CnSrc, this.options.getOption("ExtIntSkp2CnSrc"));
		new ComboBindingOption(this.cmbExtIntSkp2CnSrc, this.options.getOption("ExtIntSkp2CnSrc"));
		
		new LabelBindingOption(this.lblExtIntSkp2Cn, this.options.getOption("ExtIntSkp2Cn"));
		new ComboBindingOption(this.cmbExtIntSkp2Cn, this.options.getOption("ExtIntSkp2Cn"));
		
		new LabelBindingOption(this.lblExtIntSkpCnInit, this.options.getOption("ExtIntSkp2CnInit"));
		new ComboBindingOption(this.cmbExtIntSkpCnInit, this.options.getOption("ExtIntSkp2CnInit"));
		
		new LabelBindingOption(this.lblExtIntSkpGTCCRA, this.options.getOption("ExtIntSkpGTCCRA"));
		new ComboBindingOption(this.cmbExtIntSkpGTCCRA, this.options.getOption("ExtIntSkpGTCCRA"));
		
		new LabelBindingOption(this.lblExtIntSkpGTCCRB, this.options.getOption("ExtIntSkpGTCCRB"));
		new ComboBindingOption(this.cmbExtIntSkpGTCCRB, this.options.getOption("ExtIntSkpGTCCRB"));
		
		new LabelBindingOption(this.lblExtIntSkpGTCCRC, this.options.getOption("ExtIntSkpGTCCRC"));
		new ComboBindingOption(this.cmbExtIntSkpGTCCRC, this.options.getOption("ExtIntSkpGTCCRC"));
		
		new LabelBindingOption(this.lblExtIntSkpGTCCRD, this.options.getOption("ExtIntSkpGTCCRD"));
		new ComboBindingOption(this.cmbExtIntSkpGTCCRD, this.options.getOption("ExtIntSkpGTCCRD"));
		
		new LabelBindingOption(this.lblExtIntSkpGTCCRE, this.options.getOption("ExtIntSkpGTCCRE"));
		new ComboBindingOption(this.cmbExtIntSkpGTCCRE, this.options.getOption("ExtIntSkpGTCCRE"));
		
		new LabelBindingOption(this.lblExtIntSkpGTCCRF, this.options.getOption("ExtIntSkpGTCCRF"));
		new ComboBindingOption(this.cmbExtIntSkpGTCCRF, this.options.getOption("ExtIntSkpGTCCRF"));
		
		new LabelBindingOption(this.lblExtIntSkpOvfl, this.options.getOption("ExtIntSkpOvfl"));
		new ComboBindingOption(this.cmbExtIntSkpOvfl, this.options.getOption("ExtIntSkpOvfl"));
		
		new LabelBindingOption(this.lblExtIntSkpUdfl, this.options.getOption("ExtIntSkpUdfl"));
		new ComboBindingOption(this.cmbExtIntSkpUdfl, this.options.getOption("ExtIntSkpUdfl"));
		
		new LabelBindingOption(this.lblExtIntSkpGTADTRA, this.options.getOption("ExtIntSkpGTADTRA"));
		new ComboBindingOption(this.cmbExtIntSkpGTADTRA, this.options.getOption("ExtIntSkpGTADTRA"));
		
		new LabelBindingOption(this.lblExtIntSkpGTADTRB, this.options.getOption("ExtIntSkpGTADTRB"));
		new ComboBindingOption(this.cmbExtIntSkpGTADTRB, this.options.getOption("ExtIntSkpGTADTRB"));
	}
	
	// Binds the skip function and count pairs, then eight link check boxes through the inherited
	// checkButtonBinding, one per linked option. No labels are bound to the check boxes here.
	protected void bindingGrpIntSkp() {
		// The widgets are named IntSkp but read the GTCIUVSkp keys; any key change goes here, not
		// in the widget names.
		new LabelBindingOption(this.lblIntSkpFun, this.options.getOption("GTCIUVSkpFun"));
		new ComboBindingOption(this.cmbIntSkpFun, this.options.getOption("GTCIUVSkpFun"));
		
		new LabelBindingOption(this.lblIntSkpCnt, this.options.getOption("GTCIUVSkpCnt"));
		new ComboBindingOption(this.cmbIntSkpCnt, this.options.getOption("GTCIUVSkpCnt"));
		
		this.checkButtonBinding(this.chkGTCIALnk, this.options.getOption("LnkGTCIASkpFun"));
		this.checkButtonBinding(this.chkGTCIBLnk, this.options.getOption("LnkGTCIBSkpFun"));
		this.checkButtonBinding(this.chkGTCICLnk, this.options.getOption("LnkGTCICSkpFun"));
		this.checkButtonBinding(this.chkGTCIDLnk, this.options.getOption("LnkGTCIDSkpFun"));
		this.checkButtonBinding(this.chkGTCIELnk, this.options.getOption("LnkGTCIESkpFun"));
		this.checkButtonBinding(this.chkGTCIFLnk, this.options.getOption("LnkGTCIFSkpFun"));
		this.checkButtonBinding(this.chkGTADTRALnk, this.options.getOption("LnkGTADTRASkpFun"));
		this.checkButtonBinding(this.chkGTADTRBLnk, this.options.getOption("LnkGTADTRBSkpFun"));
		
	}
	
	// Each interrupt gets an enable check box bound to its ...Int key and a label/combo pair bound
	// to its ...Pty priority key. Only the B, D and U priorities are guarded: when their option is
	// absent, the label and combo stay unbound while the check box is still bound.
	protected void bindingGrpInt() {
		// Enable check boxes go through the inherited checkButtonBinding rather than a binding
		// object created in this class.
		this.checkButtonBinding(this.chkGTCIA, this.options.getOption("GTCIAInt"));
		new LabelBindingOption(this.lblGTCIAPrty, this.options.getOption("GTCIAPty"));
		new ComboBindingOption(this.cmbGTCIA, this.options.getOption("GTCIAPty"));
		
		this.checkButtonBinding(this.chkGTCIB, this.options.getOption("GTCIBInt"));
		if(this.options.getOption("GTCIBPty") != null){
			new LabelBindingOption(this.lblGTCIBPrty, this.options.getOption("GTCIBPty"));
			new ComboBindingOption(this.cmbGTCIB, this.options.getOption("GTCIBPty"));
		}
		
		this.checkButtonBinding(this.chkGTCIC, this.options.getOption("GTCICInt"));
		new LabelBindingOption(this.lblGTCICPrty, this.options.getOption("GTCICPty"));
		new ComboBindingOption(this.cmbGTCIC, this.options.getOption("GTCICPty"));
		
		this.checkButtonBinding(this.chkGTCID, this.options.getOption("GTCIDInt"));
		if(this.options.getOption("GTCIDPty") != null){
			new LabelBindingOption(this.lblGTCIDPrty, this.options.getOption("GTCIDPty"));
			new ComboBindingOption(this.cmbGTCID, this.options.getOption("GTCIDPty"));
		}
		
		this.checkButtonBinding(this.chkGTCIE, this.options.getOption("GTCIEInt"));
		new LabelBindingOption(this.lblGTCIEPrty, this.options.getOption("GTCIEPty"));
		new ComboBindingOption(this.cmbGTCIE, this.options.getOption("GTCIEPty"));
		
		this.checkButtonBinding(this.chkGTCIF, this.options.getOption("GTCIFInt"));
		new LabelBindingOption(this.lblGTCIFPrty, this.options.getOption("GTCIFPty"));
		new ComboBindingOption(this.cmbGTCIF, this.options.getOption("GTCIFPty"));
		
		this.checkButtonBinding(this.chkGDTE, this.options.getOption("GDTEInt"));
		new LabelBindingOption(this.lblGDTEPrty, this.options.getOption("GDTEPty"));
		new ComboBindingOption(this.cmbGDTE, this.options.getOption("GDTEPty"));
		
		this.checkButtonBinding(this.chkGTCIV, this.options.getOption("GTCIVInt"));
		new LabelBindingOption(this.lblGTCIVPrty, this.options.getOption("GTCIVPty"));
		new ComboBindingOption(this.cmbGTCIV, this.options.getOption("GTCIVPty"));
		
		this.checkButtonBinding(this.chkGTCIU, this.options.getOption("GTCIUInt"));
		if(this.options.getOption("GTCIUPty") != null){
			new LabelBindingOption(this.lblGTCIUPrty, this.options.getOption("GTCIUPty"));
			new ComboBindingOption(this.cmbGTCIU, this.options.getOption("GTCIUPty"));
		}
	}
	
	// For each of the two S12AD units, binds a check box to the ...Mnt option and a label/combo
	// pair to the separate ...MntSig option. The check and the signal choice are therefore two
	// independent options.
	protected void bindingGrpADSrt() {
		this.checkButtonBinding(this.chkS12AD0Mnt, this.options.getOption("S12AD0Mnt"));
		new LabelBindingOption(this.lblS12AD0Mnt, this.options.getOption("S12AD0MntSig"));
		new ComboBindingOption(this.cmbS12AD0Mnt, this.options.getOption("S12AD0MntSig"));
		
		this.checkButtonBinding(this.chkS12AD1Mnt, this.options.getOption("S12AD1Mnt"));
		new LabelBindingOption(this.lblS12AD1Mnt, this.options.getOption("S12AD1MntSig"));
		new ComboBindingOption(this.cmbS12AD1Mnt, this.options.getOption("S12AD1MntSig"));
	}
	
	// Same layout for A, then B: up-count and down-count check boxes, then the value as a label
	// plus a text field through the inherited bindingTexttoOption. A buffer option pair and a
	// buffer transfer timing pair follow. The label and text of each value share one key.
	protected void bindingGrpADStrGTADTR() {
		this.checkButtonBinding(this.chkUpCntStrA, this.options.getOption("GTADTRAUpSrt"));
		this.checkButtonBinding(this.chkDwnCntStrA, this.options.getOption("GTADTRADwnSrt"));
		new LabelBindingOption(this.lblGTADTRAVal, this.options.getOption("GTADTRAVal"));
		this.bindingTexttoOption(this.txtGTADTRAVal, this.options.getOption("GTADTRAVal"));
		new LabelBindingOption(this.lblBufOptA, this.options.getOption("GTADTRABufOpt"));
		new ComboBindingOption(this.cmbBufOptA, this.options.getOption("GTADTRABufOpt"));
		new LabelBindingOption(this.lblBufATm, this.options.getOption("GTADTRABufTrsTm"));
		new ComboBindingOption(this.cmbBufATm, this.options.getOption("GTADTRABufTrsTm"));
		
		this.checkButtonBinding(this.chkUpCntStrB, this.options.getOption("GTADTRBUpSrt"));
		this.checkButtonBinding(this.chkDwnCntStrB, this.options.getOption("GTADTRBDwnSrt"));
		new LabelBindingOption(this.lblGTADTRBVal, this.options.getOption("GTADTRBVal"));
		this.bindingTexttoOption(this.txtGTADTRBVal, this.options.getOption("GTADTRBVal"));
		new LabelBindingOption(this.lblBufOptB, this.options.getOption("GTADTRBBufOpt"));
		new ComboBindingOption(this.cmbBufOptB, this.options.getOption("GTADTRBBufOpt"));
		new LabelBindingOption(this.lblBufBTm, this.options.getOption("GTADTRBBufTrsTm"));
		new ComboBindingOption(this.cmbBufBTm, this.options.getOption("GTADTRBBufTrsTm"));
	}
	
	// Binds the dead-time check boxes and the GTDVU value pair.
	protected void bindingGrpAutoDT() {
		this.checkButtonBinding(this.chkAutoABDT, this.options.getOption("AutoDT"));
		this.checkButtonBinding(this.chkAutoSameUDDT, this.options.getOption("GTDVUDSameVal"));
		
		new LabelBindingOption(this.lblGTDVU, this.options.getOption("GTDVUVal"));
		// GTDVU is bound with no null check, unlike GTDVD below.
		this.bindingTexttoOption(this.txtGTDVU, this.options.getOption("GTDVUVal"));
		
		this.checkButtonBinding(this.chkGTDBUBuf, this.options.getOption("GTDBUBuf"));
		// The GTDVD label and text are bound only when GTDVDVal exists, while the GTDBDBuf check
		// box after the guard is bound either way.
		if(this.options.getOption("GTDVDVal") != null){
			new LabelBindingOption(this.lblGTDVD, this.options.getOption("GTDVDVal"));
			this.bindingTexttoOption(this.txtGTDVD, this.options.getOption("GTDVDVal"));
		}
		this.checkButtonBinding(this.chkGTDBDBuf, this.options.getOption("GTDBDBuf"));
	}
	
	// For each of C, D, E and F, binds an option pair from the ...Opt key and a compare value text
	// from the ...Val key. No label is bound to these value texts, unlike the period and GTADTR
	// values.
	protected void bindingGrpGTCCRCtoF() {
		new LabelBindingOption(this.lblGTCCRCOpt, this.options.getOption("GtccrcOpt"));
		new ComboBindingOption(this.cmbGTCCRCOpt, this.options.getOption("GtccrcOpt"));
		
		this.bindingTexttoOption(this.txtGTCCRCCmpVal, this.options.getOption("GtccrcVal"));
		
		new LabelBindingOption(this.lblGTCCRDOpt, this.options.getOption("GtccrdOpt"));
		new ComboBindingOption(this.cmbGTCCRDOpt, this.options.getOption("GtccrdOpt"));
		
		this.bindingTexttoOption(this.txtGTCCRDCmpVal, this.options.getOption("GtccrdVal"));
		
		new LabelBindingOption(this.lblGTCCREOpt, this.options.getOption("GtccreOpt"));
		new ComboBindingOption(this.cmbGTCCREOpt, this.options.getOption("GtccreOpt"));
		
		this.bindingTexttoOption(this.txtGTCCRECmpVal, this.options.getOption("GtccreVal"));
		
		new LabelBindingOption(this.lblGTCCRFOpt, this.options.getOption("GtccrfOpt"));
		new ComboBindingOption(this.cmbGTCCRFOpt, this.options.getOption("GtccrfOpt"));
		
		this.bindingTexttoOption(this.txtGTCCRFCmpVal, this.options.getOption("GtccrfVal"));
	}
	
	// Binds the A register side, then the B side with the same structure. Each side has an option
	// pair, a value text, buffer option, pin function, noise filter, output duty, negation, and
	// start/stop, compare-match and cycle-end outputs. It also has the OADTYROt pair, eight input
	// capture source pairs 0_1 to 14_15 and check boxes for sources 16 to 23. Several of these
	// widgets may later be disposed by updateGUI48pin on 48-pin projects.
	protected void bindingGrpCmpRegPin() {
		new LabelBindingOption(this.lblGTCCRAOpt, this.options.getOption("GtccraOpt"));
		new ComboBindingOption(this.cmbGTCCRAOpt, this.options.getOption("GtccraOpt"));
		
		// Value fields use the inherited bindingTexttoOption, the same helper used for the period
		// and initial count fields.
		this.bindingTexttoOption(this.txtGTCCRAVal, this.options.getOption("GtccraVal"));
		
		new LabelBindingOption(this.lblGTCCRABufOpt, this.options.getOption("GtccraBufOpt"));
		new ComboBindingOption(this.cmbGTCCRABufOpt, this.options.getOption("GtccraBufOpt"));
		
		new LabelBindingOption(this.lblGTIOCAPinFun, this.options.getOption("GtccraPinFun"));
		new ComboBindingOption(this.cmbGTIOCAPinFun, this.options.getOption("GtccraPinFun"));
		
		// The check box and its clock combo use different keys, GtccraNosFlt and NozFltGtccrAClk,
		// so updateGUI48pin can dispose either one alone.
		this.checkButtonBinding(this.chkGTCCRANosFlt, this.options.getOption("GtccraNosFlt"));
		new ComboBindingOption(this.cmbGTCCRANosFlt, this.options.getOption("NozFltGtccrAClk"));
		
		new LabelBindingOption(this.lblGTIOCAOtDuty, this.options.getOption("GTIOC0APinDty"));
		new ComboBindingOption(this.cmbGTIOCAOtDuty, this.options.getOption("GTIOC0APinDty"));
		
		new LabelBindingOption(this.lblGTIOCANegVal, this.options.getOption("GTIOCANeg"));
		new ComboBindingOption(this.cmbGTIOCANegVal, this.options.getOption("GTIOCANeg"));
		
		new LabelBindingOption(this.lblGTCCRAOutStrStp, this.options.getOption("GtccraSrtStpOut"));
		new ComboBindingOption(this.cmbGTCCRAOutStrStp, this.options.getOption("GtccraSrtStpOut"));
		
		new LabelBindingOption(this.lblGTCCRAOutCmp, this.options.getOption("GtccraCmmOut"));
		new ComboBindingOption(this.cmbGTCCRAOutCmp, this.options.getOption("GtccraCmmOut"));
		
		new LabelBindingOption(this.lblGTCCRAOutCylEd, this.options.getOption("GtccraCndOut"));
		new ComboBindingOption(this.cmbGTCCRAOutCylEd, this.options.getOption("GtccraCndOut"));
		
		new LabelBindingOption(this.lblOADTYROtAfRel, this.options.getOption("OADTYROtA"));
		new ComboBindingOption(this.cmbOADTYROtAfRel, this.options.getOption("OADTYROtA"));
		
		new LabelBindingOption(this.lblInCapSrcA0n1, this.options.getOption("CntSrc0_1ICA"));
		new LabelBindingOption(this.lblInCapSrcA2n3, this.options.getOption("CntSrc2_3ICA"));
		new LabelBindingOption(this.lblInCapSrcA4n5, this.options.getOption("CntSrc4_5ICA"));
		new LabelBindingOption(this.lblInCapSrcA6n7, this.options.getOption("CntSrc6_7ICA"));
		new LabelBindingOption(this.lblInCapSrcA8n9, this.options.getOption("CntSrc8_9ICA"));
		new LabelBindingOption(this.lblInCapSrcA10n11, this.options.getOption("CntSrc10_11ICA"));
		new LabelBindingOption(this.lblInCapSrcA12n13, this.options.getOption("CntSrc12_13ICA"));
		new LabelBindingOption(this.lblInCapSrcA14n15, this.options.getOption("CntSrc14_15ICA"));
		new ComboBindingOption(this.cmbInCapSrcA0n1, this.options.getOption("CntSrc0_1ICA"));
		new ComboBindingOption(this.cmbInCapSrcA0n1, this.options.getOption("CntSrc0_1ICA"));
		new ComboBindingOption(this.cmbInCapSrcA2n3, this.options.getOption("CntSrc2_3ICA"));
		new ComboBindingOption(this.cmbInCapSrcA4n5, this.options.getOption("CntSrc4_5ICA"));
		new ComboBindingOption(this.cmbInCapSrcA6n7, this.options.getOption("CntSrc6_7ICA"));
		new ComboBindingOption(this.cmbInCapSrcA8n9, this.options.getOption("CntSrc8_9ICA"));
		new ComboBindingOption(this.cmbInCapSrcA10n11, this.options.getOption("CntSrc10_11ICA"));
		new ComboBindingOption(this.cmbInCapSrcA12n13, this.options.getOption("CntSrc12_13ICA"));
		new ComboBindingOption(this.cmbInCapSrcA14n15, this.options.getOption("CntSrc14_15ICA"));
		// Sources 16 to 23 are single sources with one check box per key, unlike the paired combos
		// above.
		this.checkButtonBinding(this.chkInCapSrcA16, this.options.getOption("CntSrc16ICA"));
		this.checkButtonBinding(this.chkInCapSrcA17, this.options.getOption("CntSrc17ICA"));
		this.checkButtonBinding(this.chkInCapSrcA18, this.options.getOption("CntSrc18ICA"));
		this.checkButtonBinding(this.chkInCapSrcA19, this.options.getOption("CntSrc19ICA"));
		this.checkButtonBinding(this.chkInCapSrcA20, this.options.getOption("CntSrc20ICA"));
		this.checkButtonBinding(this.chkInCapSrcA21, this.options.getOption("CntSrc21ICA"));
		this.checkButtonBinding(this.chkInCapSrcA22, this.options.getOption("CntSrc22ICA"));
		this.checkButtonBinding(this.chkInCapSrcA23, this.options.getOption("CntSrc23ICA"));
		
		new LabelBindingOption(this.lblGTCCRBOpt, this.options.getOption("GtccrbOpt"));
		new ComboBindingOption(this.cmbGTCCRBOpt, this.options.getOption("GtccrbOpt"));
		
		this.bindingTexttoOption(this.txtGTCCRBVal, this.options.getOption("GtccrbVal"));
		
		new LabelBindingOption(this.lblGTCCRBBufOpt, this.options.getOption("GtccrbBufOpt"));
		new ComboBindingOption(this.cmbGTCCRBBufOpt, this.options.getOption("GtccrbBufOpt"));
		
		new LabelBindingOption(this.lblGTIOCBPinFun, this.options.getOption("GtccrbPinFun"));
		new ComboBindingOption(this.cmbGTIOCBPinFun, this.options.getOption("GtccrbPinFun"));
		
		// As on the A side, the check box and clock combo read separate keys and are disposed
		// independently.
		this.checkButtonBinding(this.chkGTCCRBNoiseFlt, this.options.getOption("GtccrbNosFlt"));
		new ComboBindingOption(this.cmbGTCCRBNosFlt, this.options.getOption("NozFltGtccrBClk"));
		
		new LabelBindingOption(this.lblGTIOCBOtDuty, this.options.getOption("GTIOC0BPinDty"));
		new ComboBindingOption(this.cmbGTIOCBOtDuty, this.options.getOption("GTIOC0BPinDty"));
		
		new LabelBindingOption(this.lblGTIOCBNegVal, this.options.getOption("GTIOCBNeg"));
		new ComboBindingOption(this.cmbGTIOCBNegVal, this.options.getOption("GTIOCBNeg"));
		
		new LabelBindingOption(this.lblGTCCRBOutStrStp, this.options.getOption("GtccrbSrtStpOut"));
		new ComboBindingOption(this.cmbGTCCRBOutStrStp, this.options.getOption("GtccrbSrtStpOut"));
		
		new LabelBindingOption(this.lblGTCCRBOutCmp, this.options.getOption("GtccrbCmmOut"));
		new ComboBindingOption(this.cmbGTCCRBOutCmp, this.options.getOption("GtccrbCmmOut"));
		
		new LabelBindingOption(this.lblGTCCRBOutCylEd, this.options.getOption("GtccrbCndOut"));
		new ComboBindingOption(this.cmbGTCCRBOutCylEd, this.options.getOption("GtccrbCndOut"));
		
		new LabelBindingOption(this.lblOBDTYROtAfRel, this.options.getOption("OADTYROtB"));
		new ComboBindingOption(this.cmbOBDTYROtAfRel, this.options.getOption("OADTYROtB"));
		
		new LabelBindingOption(this.lblInCapSrcB0n1, this.options.getOption("CntSrc0_1ICB"));
		new LabelBindingOption(this.lblInCapSrcB2n3, this.options.getOption("CntSrc2_3ICB"));
		new LabelBindingOption(this.lblInCapSrcB4n5, this.options.getOption("CntSrc4_5ICB"));
		new LabelBindingOption(this.lblInCapSrcB6n7, this.options.getOption("CntSrc6_7ICB"));
		new LabelBindingOption(this.lblInCapSrcB8n9, this.options.getOption("CntSrc8_9ICB"));
		new LabelBindingOption(this.lblInCapSrcB10n11, this.options.getOption("CntSrc10_11ICB"));
		new LabelBindingOption(this.lblInCapSrcB12n13, this.options.getOption("CntSrc12_13ICB"));
		new LabelBindingOption(this.lblInCapSrcB14n15, this.options.getOption("CntSrc14_15ICB"));
		new ComboBindingOption(this.cmbInCapSrcB0n1, this.options.getOption("CntSrc0_1ICB"));
		new ComboBindingOption(this.cmbInCapSrcB2n3, this.options.getOption("CntSrc2_3ICB"));
		new ComboBindingOption(this.cmbInCapSrcB4n5, this.options.getOption("CntSrc4_5ICB"));
		new ComboBindingOption(this.cmbInCapSrcB6n7, this.options.getOption("CntSrc6_7ICB"));
		new ComboBindingOption(this.cmbInCapSrcB8n9, this.options.getOption("CntSrc8_9ICB"));
		new ComboBindingOption(this.cmbInCapSrcB10n11, this.options.getOption("CntSrc10_11ICB"));
		new ComboBindingOption(this.cmbInCapSrcB12n13, this.options.getOption("CntSrc12_13ICB"));
		new ComboBindingOption(this.cmbInCapSrcB14n15, this.options.getOption("CntSrc14_15ICB"));
		this.checkButtonBinding(this.chkInCapSrcB16, this.options.getOption("CntSrc16ICB"));
		this.checkButtonBinding(this.chkInCapSrcB17, this.options.getOption("CntSrc17ICB"));
		this.checkButtonBinding(this.chkInCapSrcB18, this.options.getOption("CntSrc18ICB"));
		this.checkButtonBinding(this.chkInCapSrcB19, this.options.getOption("CntSrc19ICB"));
		this.checkButtonBinding(this.chkInCapSrcB20, this.options.getOption("CntSrc20ICB"));
		this.checkButtonBinding(this.chkInCapSrcB21, this.options.getOption("CntSrc21ICB"));
		this.checkButtonBinding(this.chkInCapSrcB22, this.options.getOption("CntSrc22ICB"));
		this.checkButtonBinding(this.chkInCapSrcB23, this.options.getOption("CntSrc23ICB"));
	}
	
	// An output-stop group pair plus three detection check boxes, each bound to its own key.
	protected void bindingGrpOtStp() {
		new LabelBindingOption(this.lblOtStpGrp, this.options.getOption("OtStpGrp"));
		new ComboBindingOption(this.cmbOtStpGrp, this.options.getOption("OtStpGrp"));
		
		this.checkButtonBinding(this.chkDtErDect, this.options.getOption("DteOtStpDect"));
		this.checkButtonBinding(this.chkSimHiDect, this.options.getOption("SimHiOtStpDect"));
		this.checkButtonBinding(this.chkSimLowDect, this.options.getOption("SimLowOtStpDect"));
	}
	
	// Five source tables keyed CntSrc<n>Srt, Stp, Clr, Up and Dn. In each table, sources 0_1
	// through 14_15 are paired on a label/combo sharing one key, and single sources from 16 on get
	// check boxes. Start, stop and clear run their check boxes to 24; up and down stop at 23.
	// Example: key "CntSrc10_11Clr" drives both lblClrSrc10n11 and cmbClrSrc10n11.
	protected void bindingGrpSrc() {
		new LabelBindingOption(this.lblSrtSrc0n1, this.options.getOption("CntSrc0_1Srt"));
		new LabelBindingOption(this.lblSrtSrc2n3, this.options.getOption("CntSrc2_3Srt"));
		new LabelBindingOption(this.lblSrtSrc4n5, this.options.getOption("CntSrc4_5Srt"));
		new LabelBindingOption(this.lblSrtSrc6n7, this.options.getOption("CntSrc6_7Srt"));
		new LabelBindingOption(this.lblSrtSrc8n9, this.options.getOption("CntSrc8_9Srt"));
		new LabelBindingOption(this.lblSrtSrc10n11, this.options.getOption("CntSrc10_11Srt"));
		new LabelBindingOption(this.lblSrtSrc12n13, this.options.getOption("CntSrc12_13Srt"));
		new LabelBindingOption(this.lblSrtSrc14n15, this.options.getOption("CntSrc14_15Srt"));
		new ComboBindingOption(this.cmbSrtSrc0n1, this.options.getOption("CntSrc0_1Srt"));
		new ComboBindingOption(this.cmbSrtSrc2n3, this.options.getOption("CntSrc2_3Srt"));
		new ComboBindingOption(this.cmbSrtSrc4n5, this.options.getOption("CntSrc4_5Srt"));
		new ComboBindingOption(this.cmbSrtSrc6n7, this.options.getOption("CntSrc6_7Srt"));
		new ComboBindingOption(this.cmbSrtSrc8n9, this.options.getOption("CntSrc8_9Srt"));
		new ComboBindingOption(this.cmbSrtSrc10n11, this.options.getOption("CntSrc10_11Srt"));
		new ComboBindingOption(this.cmbSrtSrc12n13, this.options.getOption("CntSrc12_13Srt"));
		new ComboBindingOption(this.cmbSrtSrc14n15, this.options.getOption("CntSrc14_15Srt"));
		// One check box per single source, bound through the inherited checkButtonBinding.
		this.checkButtonBinding(this.chkSrtSrc16, this.options.getOption("CntSrc16Srt"));
		this.checkButtonBinding(this.chkSrtSrc17, this.options.getOption("CntSrc17Srt"));
		this.checkButtonBinding(this.chkSrtSrc18, this.options.getOption("CntSrc18Srt"));
		this.checkButtonBinding(this.chkSrtSrc19, this.options.getOption("CntSrc19Srt"));
		this.checkButtonBinding(this.chkSrtSrc20, this.options.getOption("CntSrc20Srt"));
		this.checkButtonBinding(this.chkSrtSrc21, this.options.getOption("CntSrc21Srt"));
		this.checkButtonBinding(this.chkSrtSrc22, this.options.getOption("CntSrc22Srt"));
		this.checkButtonBinding(this.chkSrtSrc23, this.options.getOption("CntSrc23Srt"));
		this.checkButtonBinding(this.chkSrtSrc24, this.options.getOption("CntSrc24Srt"));
		
		new LabelBindingOption(this.lblStpSrc0n1, this.options.getOption("CntSrc0_1Stp"));
		new LabelBindingOption(this.lblStpSrc2n3, this.options.getOption("CntSrc2_3Stp"));
		new LabelBindingOption(this.lblStpSrc4n5, this.options.getOption("CntSrc4_5Stp"));
		new LabelBindingOption(this.lblStpSrc6n7, this.options.getOption("CntSrc6_7Stp"));
		new LabelBindingOption(this.lblStpSrc8n9, this.options.getOption("CntSrc8_9Stp"));
		new LabelBindingOption(this.lblStpSrc10n11, this.options.getOption("CntSrc10_11Stp"));
		new LabelBindingOption(this.lblStpSrc12n13, this.options.getOption("CntSrc12_13Stp"));
		new LabelBindingOption(this.lblStpSrc14n15, this.options.getOption("CntSrc14_15Stp"));
		new ComboBindingOption(this.cmbStpSrc0n1, this.options.getOption("CntSrc0_1Stp"));
		new ComboBindingOption(this.cmbStpSrc2n3, this.options.getOption("CntSrc2_3Stp"));
		new ComboBindingOption(this.cmbStpSrc4n5, this.options.getOption("CntSrc4_5Stp"));
		new ComboBindingOption(this.cmbStpSrc6n7, this.options.getOption("CntSrc6_7Stp"));
		new ComboBindingOption(this.cmbStpSrc8n9, this.options.getOption("CntSrc8_9Stp"));
		new ComboBindingOption(this.cmbStpSrc10n11, this.options.getOption("CntSrc10_11Stp"));
		new ComboBindingOption(this.cmbStpSrc12n13, this.options.getOption("CntSrc12_13Stp"));
		new ComboBindingOption(this.cmbStpSrc14n15, this.options.getOption("CntSrc14_15Stp"));
		this.checkButtonBinding(this.chkStpSrc16, this.options.getOption("CntSrc16Stp"));
		this.checkButtonBinding(this.chkStpSrc17, this.options.getOption("CntSrc17Stp"));
		this.checkButtonBinding(this.chkStpSrc18, this.options.getOption("CntSrc18Stp"));
		this.checkButtonBinding(this.chkStpSrc19, this.options.getOption("CntSrc19Stp"));
		this.checkButtonBinding(this.chkStpSrc20, this.options.getOption("CntSrc20Stp"));
		this.checkButtonBinding(this.chkStpSrc21, this.options.getOption("CntSrc21Stp"));
		this.checkButtonBinding(this.chkStpSrc22, this.options.getOption("CntSrc22Stp"));
		this.checkButtonBinding(this.chkStpSrc23, this.options.getOption("CntSrc23Stp"));
		this.checkButtonBinding(this.chkStpSrc24, this.options.getOption("CntSrc24Stp"));
		
		new LabelBindingOption(this.lblClrSrc0n1, this.options.getOption("CntSrc0_1Clr"));
		new LabelBindingOption(this.lblClrSrc2n3, this.options.getOption("CntSrc2_3Clr"));
		new LabelBindingOption(this.lblClrSrc4n5, this.options.getOption("CntSrc4_5Clr"));
		new LabelBindingOption(this.lblClrSrc6n7, this.options.getOption("CntSrc6_7Clr"));
		new LabelBindingOption(this.lblClrSrc8n9, this.options.getOption("CntSrc8_9Clr"));
		new LabelBindingOption(this.lblClrSrc10n11, this.options.getOption("CntSrc10_11Clr"));
		new LabelBindingOption(this.lblClrSrc12n13, this.options.getOption("CntSrc12_13Clr"));
		new LabelBindingOption(this.lblClrSrc14n15, this.options.getOption("CntSrc14_15Clr"));
		new ComboBindingOption(this.cmbClrSrc0n1, this.options.getOption("CntSrc0_1Clr"));
		new ComboBindingOption(this.cmbClrSrc2n3, this.options.getOption("CntSrc2_3Clr"));
		new ComboBindingOption(this.cmbClrSrc4n5, this.options.getOption("CntSrc4_5Clr"));
		new ComboBindingOption(this.cmbClrSrc6n7, this.options.getOption("CntSrc6_7Clr"));
		new ComboBindingOption(this.cmbClrSrc8n9, this.options.getOption("CntSrc8_9Clr"));
		new ComboBindingOption(this.cmbClrSrc10n11, this.options.getOption("CntSrc10_11Clr"));
		new ComboBindingOption(this.cmbClrSrc12n13, this.options.getOption("CntSrc12_13Clr"));
		new ComboBindingOption(this.cmbClrSrc14n15, this.options.getOption("CntSrc14_15Clr"));
		this.checkButtonBinding(this.chkClrSrc16, this.options.getOption("CntSrc16Clr"));
		this.checkButtonBinding(this.chkClrSrc17, this.options.getOption("CntSrc17Clr"));
		this.checkButtonBinding(this.chkClrSrc18, this.options.getOption("CntSrc18Clr"));
		this.checkButtonBinding(this.chkClrSrc19, this.options.getOption("CntSrc19Clr"));
		this.checkButtonBinding(this.chkClrSrc20, this.options.getOption("CntSrc20Clr"));
		this.checkButtonBinding(this.chkClrSrc21, this.options.getOption("CntSrc21Clr"));
		this.checkButtonBinding(this.chkClrSrc22, this.options.getOption("CntSrc22Clr"));
		this.checkButtonBinding(this.chkClrSrc23, this.options.getOption("CntSrc23Clr"));
		this.checkButtonBinding(this.chkClrSrc24, this.options.getOption("CntSrc24Clr"));
		
		new LabelBindingOption(this.lblUpSrc0n1, this.options.getOption("CntSrc0_1Up"));
		new LabelBindingOption(this.lblUpSrc2n3, this.options.getOption("CntSrc2_3Up"));
		new LabelBindingOption(this.lblUpSrc4n5, this.options.getOption("CntSrc4_5Up"));
		new LabelBindingOption(this.lblUpSrc6n7, this.options.getOption("CntSrc6_7Up"));
		new LabelBindingOption(this.lblUpSrc8n9, this.options.getOption("CntSrc8_9Up"));
		new LabelBindingOption(this.lblUpSrc10n11, this.options.getOption("CntSrc10_11Up"));
		new LabelBindingOption(this.lblUpSrc12n13, this.options.getOption("CntSrc12_13Up"));
		new LabelBindingOption(this.lblUpSrc14n15, this.options.getOption("CntSrc14_15Up"));
		new ComboBindingOption(this.cmbUpSrc0n1, this.options.getOption("CntSrc0_1Up"));
		new ComboBindingOption(this.cmbUpSrc2n3, this.options.getOption("CntSrc2_3Up"));
		new ComboBindingOption(this.cmbUpSrc4n5, this.options.getOption("CntSrc4_5Up"));
		new ComboBindingOption(this.cmbUpSrc6n7, this.options.getOption("CntSrc6_7Up"));
		new ComboBindingOption(this.cmbUpSrc8n9, this.options.getOption("CntSrc8_9Up"));
		new ComboBindingOption(this.cmbUpSrc10n11, this.options.getOption("CntSrc10_11Up"));
		new ComboBindingOption(this.cmbUpSrc12n13, this.options.getOption("CntSrc12_13Up"));
		new ComboBindingOption(this.cmbUpSrc14n15, this.options.getOption("CntSrc14_15Up"));
		this.checkButtonBinding(this.chkUpSrc16, this.options.getOption("CntSrc16Up"));
		this.checkButtonBinding(this.chkUpSrc17, this.options.getOption("CntSrc17Up"));
		this.checkButtonBinding(this.chkUpSrc18, this.options.getOption("CntSrc18Up"));
		this.checkButtonBinding(this.chkUpSrc19, this.options.getOption("CntSrc19Up"));
		this.checkButtonBinding(this.chkUpSrc20, this.options.getOption("CntSrc20Up"));
		this.checkButtonBinding(this.chkUpSrc21, this.options.getOption("CntSrc21Up"));
		this.checkButtonBinding(this.chkUpSrc22, this.options.getOption("CntSrc22Up"));
		this.checkButtonBinding(this.chkUpSrc23, this.options.getOption("CntSrc23Up"));
		
		new LabelBindingOption(this.lblDownSrc0n1, this.options.getOption("CntSrc0_1Dn"));
		new LabelBindingOption(this.lblDownSrc2n3, this.options.getOption("CntSrc2_3Dn"));
		new LabelBindingOption(this.lblDownSrc4n5, this.options.getOption("CntSrc4_5Dn"));
		new LabelBindingOption(this.lblDownSrc6n7, this.options.getOption("CntSrc6_7Dn"));
		new LabelBindingOption(this.lblDownSrc8n9, this.options.getOption("CntSrc8_9Dn"));
		new LabelBindingOption(this.lblDownSrc10n11, this.options.getOption("CntSrc10_11Dn"));
		new LabelBindingOption(this.lblDownSrc12n13, this.options.getOption("CntSrc12_13Dn"));
		new LabelBindingOption(this.lblDownSrc14n15, this.options.getOption("CntSrc14_15Dn"));
		new ComboBindingOption(this.cmbDownSrc0n1, this.options.getOption("CntSrc0_1Dn"));
		new ComboBindingOption(this.cmbDownSrc2n3, this.options.getOption("CntSrc2_3Dn"));
		new ComboBindingOption(this.cmbDownSrc4n5, this.options.getOption("CntSrc4_5Dn"));
		new ComboBindingOption(this.cmbDownSrc6n7, this.options.getOption("CntSrc6_7Dn"));
		new ComboBindingOption(this.cmbDownSrc8n9, this.options.getOption("CntSrc8_9Dn"));
		new ComboBindingOption(this.cmbDownSrc10n11, this.options.getOption("CntSrc10_11Dn"));
		new ComboBindingOption(this.cmbDownSrc12n13, this.options.getOption("CntSrc12_13Dn"));
		new ComboBindingOption(this.cmbDownSrc14n15, this.options.getOption("CntSrc14_15Dn"));
		this.checkButtonBinding(this.chkDownSrc16, this.options.getOption("CntSrc16Dn"));
		this.checkButtonBinding(this.chkDownSrc17, this.options.getOption("CntSrc17Dn"));
		this.checkButtonBinding(this.chkDownSrc18, this.options.getOption("CntSrc18Dn"));
		this.checkButtonBinding(this.chkDownSrc19, this.options.getOption("CntSrc19Dn"));
		this.checkButtonBinding(this.chkDownSrc20, this.options.getOption("CntSrc20Dn"));
		this.checkButtonBinding(this.chkDownSrc21, this.options.getOption("CntSrc21Dn"));
		this.checkButtonBinding(this.chkDownSrc22, this.options.getOption("CntSrc22Dn"));
		this.checkButtonBinding(this.chkDownSrc23, this.options.getOption("CntSrc23Dn"));
	}
	
	// Binds the count source, timer period, unit, buffer, direction, initial count and input
	// capture stop widgets.
	protected void bindingGrpCount() {
		new LabelBindingOption(this.lblCountSrc, this.options.getOption("ClkSrc"));
		new ComboBindingOption(this.cmbCountSrc, this.options.getOption("ClkSrc"));
		
		// txtFreq is tied to the same ClkSrc option as the count source combo rather than to a key
		// of its own.
		new TextEnableBindingToOptionItem(this.txtFreq, this.options.getOption("ClkSrc"));
		
		// The period label and text share the TmrPrd key; the two derived widgets below take their
		// value from its selection.
		new LabelBindingOption(this.lblOptPeriod, this.options.getOption("TmrPrd"));
		this.bindingTexttoOption(this.txtOptPeriod, this.options.getOption("TmrPrd"));
		
		// getSelection is called on the period option, so the actual-value label and
		// register-value text are bound only when TmrPrd exists. The label and text bindings above
		// receive the option whether or not it is null.
		if(this.options.getOption("TmrPrd") != null){
			// Both derived widgets receive the option's selection at bind time, not the option
			// itself.
			new LabelTextBindingToItemActualValue(this.lblActValue, this.options.getOption("TmrPrd").getSelection());
			new TmrRegTextBindingToItemRegValue(this.txtOptPeriodReg, this.options.getOption("TmrPrd").getSelection());
		}
		
		// The unit combo is bound without a label.
		new ComboBindingOption(this.cmbUnit, this.options.getOption("GptUnit"));
		new LabelBindingOption(this.lblBufOpt, this.options.getOption("BufOpt"));
		new ComboBindingOption(this.cmbBufOpt, this.options.getOption("BufOpt"));
		new LabelBindingOption(this.lblCntDir, this.options.getOption("CntDir"));
		new ComboBindingOption(this.cmbCntDir, this.options.getOption("CntDir"));
		new LabelBindingOption(this.lblCntInit, this.options.getOption("CntInit"));
		this.bindingTexttoOption(this.txtCntInit, this.options.getOption("CntInit"));
		this.checkButtonBinding(this.chkInCapCnStp, this.options.getOption("InCapCnStp"));
	}
	
	// Binds the HRPWM enable and rise/fall adjust check boxes, five widgets that all read
	// HRPWMClk, and the rise and fall delay pairs for GTIOCA and GTIOCB.
	protected void bindingGrpHRPWM() {
		this.checkButtonBinding(this.chkHRPWM, this.options.getOption("HRPWM"));
		this.checkButtonBinding(this.chkRisFalAdj, this.options.getOption("RisFalAdj"));
		
		// The note and MHz labels use enable bindings. The clock label, combo and frequency text
		// use label, combo and actual-value bindings on the same HRPWMClk option.
		new LabelEnableBindingToOptionEnable(this.lblHRPWMClkNote, this.options.getOption("HRPWMClk"));
		new LabelBindingOption(this.lblHRPWMClk, this.options.getOption("HRPWMClk"));
		new ComboBindingOption(this.cmbHRPWMClk, this.options.getOption("HRPWMClk"));
		// txtHRPWMFreq is bound to the option's actual value, not its selection or enable state.
		new TextTextBindingToOptionActualValue(this.txtHRPWMFreq, this.options.getOption("HRPWMClk"));
		new LabelEnableBindingToOptionEnable(this.lblHRPWMMHz, this.options.getOption("HRPWMClk"));
		
		// The delay pairs follow the same label/combo pattern for rise and fall on both pins, each
		// pair sharing one key.
		new LabelBindingOption(this.lblGTIOCARisDelay, this.options.getOption("GTIOCARisDelay"));
		new ComboBindingOption(this.cmbGTIOCARisDelay, this.options.getOption("GTIOCARisDelay"));
		new LabelBindingOption(this.lblGTIOCAFalDelay, this.options.getOption("GTIOCAFalDelay"));
		new ComboBindingOption(this.cmbGTIOCAFalDelay, this.options.getOption("GTIOCAFalDelay"));
		
		new LabelBindingOption(this.lblGTIOCBRisDelay, this.options.getOption("GTIOCBRisDelay"));
		new ComboBindingOption(this.cmbGTIOCBRisDelay, this.options.getOption("GTIOCBRisDelay"));
		new LabelBindingOption(this.lblGTIOCBFalDelay, this.options.getOption("GTIOCBFalDelay"));
		new ComboBindingOption(this.cmbGTIOCBFalDelay, this.options.getOption("GTIOCBFalDelay"));
	}
	
	// Empty: the bindings made in initializeUI are not kept in fields, and nothing is released
	// here.
	@Override
	protected void deinitializeUI() {
		
	}
	
	// When the project's pin count is 48, disposes each widget whose backing option the option
	// source does not provide. Any other pin count leaves every widget in place even if its option
	// is missing. Each key is tested on its own, so an available option keeps its widgets.
	// Example: on a 48-pin project lacking CntSrc8_9Srt but having CntSrc10_11Srt, only
	// lblSrtSrc8n9 and cmbSrtSrc8n9 are disposed. Source pairs 0_1 to 6_7 and the numbered source
	// check boxes are never touched here.
	protected void updateGUI48pin() {
		
		// getPinCount reads the count from the allocatable's project. The comparison is exact, so
		// only the value 48 triggers the pass.
		int pinCount = GPTConstants.getPinCount(this.getAllocatable().getProject());
		
		if (pinCount == 48) {
			// dispose widgets whose options are not available
			// GTCCRA
			if (options.getOption("GtccraNosFlt") == null) {
				// Disposed controls leave their parent, but the fields still hold them. Later code
				// must check isDisposed before touching any field disposed in this method.
				this.chkGTCCRANosFlt.dispose();
			}
			if (options.getOption("NozFltGtccrAClk") == null) {
				this.cmbGTCCRANosFlt.dispose();
			}

			// GTIOCA
			if (options.getOption("GTIOC0APinDty") == null) {
				this.lblGTIOCAOtDuty.dispose();
				this.cmbGTIOCAOtDuty.dispose();
			}
			if (options.getOption("GTIOCANeg") == null) {
				this.lblGTIOCANegVal.dispose();
				this.cmbGTIOCANegVal.dispose();
			}
			if (options.getOption("GtccraSrtStpOut") == null) {
				this.lblGTCCRAOutStrStp.dispose();
				this.cmbGTCCRAOutStrStp.dispose();
			}
			if (options.getOption("GtccraCmmOut") == null) {
				this.lblGTCCRAOutCmp.dispose();
				this.cmbGTCCRAOutCmp.dispose();
			}
			if (options.getOption("GtccraCndOut") == null) {
				this.lblGTCCRAOutCylEd.dispose();
				this.cmbGTCCRAOutCylEd.dispose();
			}
			if (options.getOption("OADTYROtA") == null) {
				this.lblOADTYROtAfRel.dispose();
				this.cmbOADTYROtAfRel.dispose();
			}
			// GTCCRA InCap Source
			if (options.getOption("CntSrc8_9ICA") == null) {
				this.lblInCapSrcA8n9.dispose();
				this.cmbInCapSrcA8n9.dispose();
			}
			if (options.getOption("CntSrc10_11ICA") == null) {
				this.lblInCapSrcA10n11.dispose();
				this.cmbInCapSrcA10n11.dispose();
			}

			// GTCCRB InCap Source
			if (options.getOption("CntSrc8_9ICB") == null) {
				this.lblInCapSrcB8n9.dispose();
				this.cmbInCapSrcB8n9.dispose();
			}
			if (options.getOption("CntSrc10_11ICB") == null) {
				this.lblInCapSrcB10n11.dispose();
				this.cmbInCapSrcB10n11.dispose();
			}

			// Start Source
			if (options.getOption("CntSrc8_9Srt") == null) {
				this.lblSrtSrc8n9.dispose();
				this.cmbSrtSrc8n9.dispose();
			}
			if (options.getOption("CntSrc10_11Srt") == null) {
				this.lblSrtSrc10n11.dispose();
				this.cmbSrtSrc10n11.dispose();
			}

			// Stop Source
			if (options.getOption("CntSrc8_9Stp") == null) {
				this.lblStpSrc8n9.dispose();
				this.cmbStpSrc8n9.dispose();
			}
			if (options.getOption("CntSrc10_11Stp") == null) {
				this.lblStpSrc10n11.dispose();
				this.cmbStpSrc10n11.dispose();
			}

			// Clear Source
			if (options.getOption("CntSrc8_9Clr") == null) {
				this.lblClrSrc8n9.dispose();
				this.cmbClrSrc8n9.dispose();
			}
			if (options.getOption("CntSrc10_11Clr") == null) {
				this.lblClrSrc10n11.dispose();
				this.cmbClrSrc10n11.dispose();
			}

			// Up Count Source
			if (options.getOption("CntSrc8_9Up") == null) {
				this.lblUpSrc8n9.dispose();
				this.cmbUpSrc8n9.dispose();
			}
			if (options.getOption("CntSrc10_11Up") == null) {
				this.lblUpSrc10n11.dispose();
				this.cmbUpSrc10n11.dispose();
			}

			// Down Count Source
			if (options.getOption("CntSrc8_9Dn") == null) {
				this.lblDownSrc8n9.dispose();
				this.cmbDownSrc8n9.dispose();
			}
			if (options.getOption("CntSrc10_11Dn") == null) {
				this.lblDownSrc10n11.dispose();
				this.cmbDownSrc10n11.dispose();
			}
			// GTCCRB
			if (options.getOption("GtccrbNosFlt") == null) {
				this.chkGTCCRBNoiseFlt.dispose();
			}
			if (options.getOption("NozFltGtccrBClk") == null) {
				this.cmbGTCCRBNosFlt.dispose();
			}
			if (options.getOption("GTIOC0BPinDty") == null) {
				this.lblGTIOCBOtDuty.dispose();
				this.cmbGTIOCBOtDuty.dispose();
			}
			if (options.getOption("GTIOCBNeg") == null) {
				this.lblGTIOCBNegVal.dispose();
				this.cmbGTIOCBNegVal.dispose();
			}
			if (options.getOption("GtccrbSrtStpOut") == null) {
				this.lblGTCCRBOutStrStp.dispose();
				this.cmbGTCCRBOutStrStp.dispose();
			}
			if (options.getOption("GtccrbCmmOut") == null) {
				this.lblGTCCRBOutCmp.dispose();
				this.cmbGTCCRBOutCmp.dispose();
			}
			if (options.getOption("GtccrbCndOut") == null) {
				this.lblGTCCRBOutCylEd.dispose();
				this.cmbGTCCRBOutCylEd.dispose();
			}
			if (options.getOption("OADTYROtB") == null) {
				this.lblOBDTYROtAfRel.dispose();
				this.cmbOBDTYROtAfRel.dispose();
			}

			// GTCCRA InCap Source
			if (options.getOption("CntSrc12_13ICA") == null) {
				this.lblInCapSrcA12n13.dispose();
				this.cmbInCapSrcA12n13.dispose();
			}
			if (options.getOption("CntSrc14_15ICA") == null) {
				this.lblInCapSrcA14n15.dispose();
				this.cmbInCapSrcA14n15.dispose();
			}

			// GTCCRB InCap Source
			if (options.getOption("CntSrc12_13ICB") == null) {
				this.lblInCapSrcB12n13.dispose();
				this.cmbInCapSrcB12n13.dispose();
			}
			if (options.getOption("CntSrc14_15ICB") == null) {
				this.lblInCapSrcB14n15.dispose();
				this.cmbInCapSrcB14n15.dispose();
			}

			// Start Source
			if (options.getOption("CntSrc12_13Srt") == null) {
				this.lblSrtSrc12n13.dispose();
				this.cmbSrtSrc12n13.dispose();
			}
			if (options.getOption("CntSrc14_15Srt") == null) {
				this.lblSrtSrc14n15.dispose();
				this.cmbSrtSrc14n15.dispose();
			}

			// Stop Source
			if (options.getOption("CntSrc12_13Stp") == null) {
				this.lblStpSrc12n13.dispose();
				this.cmbStpSrc12n13.dispose();
			}
			if (options.getOption("CntSrc14_15Stp") == null) {
				this.lblStpSrc14n15.dispose();
				this.cmbStpSrc14n15.dispose();
			}

			// Clear Source
			if (options.getOption("CntSrc12_13Clr") == null) {
				this.lblClrSrc12n13.dispose();
				this.cmbClrSrc12n13.dispose();
			}
			if (options.getOption("CntSrc14_15Clr") == null) {
				this.lblClrSrc14n15.dispose();
				this.cmbClrSrc14n15.dispose();
			}

			// Up Count Source
			if (options.getOption("CntSrc12_13Up") == null) {
				this.lblUpSrc12n13.dispose();
				this.cmbUpSrc12n13.dispose();
			}
			if (options.getOption("CntSrc14_15Up") == null) {
				this.lblUpSrc14n15.dispose();
				this.cmbUpSrc14n15.dispose();
			}

			// Down Count Source
			if (options.getOption("CntSrc12_13Dn") == null) {
				this.lblDownSrc12n13.dispose();
				this.cmbDownSrc12n13.dispose();
			}
			// The last check covers the 14_15 down-count row; rows below this suffix range never
			// reach any disposal in this method.
			if (options.getOption("CntSrc14_15Dn") == null) {
				this.lblDownSrc14n15.dispose();
				this.cmbDownSrc14n15.dispose();
			}
		}
	}

}
