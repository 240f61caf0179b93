/*
 * Adds a third scan group, a second comparison window, a group C trigger and interrupt, and
 * clock-dependent checks to the group scan settings page inherited from GRPSComposite. Setup runs
 * through overridden hooks that each call the superclass first: adjustUI builds the extra controls
 * and combo lists, initOptionListeners registers option and socket listeners, and initializeUI
 * registers widget listeners. deinitializeOption and deinitializeUI detach the same listener
 * instances again. Option changes arrive through the listener objects in
 * RX651GRPSCompositeOptionListeners and RX651GRPSCompositeControlListeners, which call back into
 * the refresh and check methods here. Those methods re-derive enablement, combo contents and error
 * decorations from the current widget state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.CompareTwovalue;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.AddRemoveMapControlListener;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.GRPSComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX651GRPSComposite extends GRPSComposite {
	/**
	 * Reduced group action list that checkGrpActionItem swaps in when the clock ratio is not 1 and
	 * the current item is not the restart item; it holds only the no-action and continue entries.
	 */
	protected static final String[] GRPACtionItems2  = {Messages.ItemNoAction,Messages.ItemContinue};
	protected RX651GRPSNewUIItems		rx651GRPSAdjustUI;
	protected static final String[] RestartSetItems = {Messages.Item1stChan,Messages.ItemIncompChan};
	
	/**
	 * Clock value passed as the first clock argument to each gettDValue call in
	 * displayTotalconvertiotime; nothing in this class changes it.
	 */
	protected double pclka = 60.0; 
	
	protected Group grpGroupselect;
	protected Button rdoTwogroup;
	protected Button rdoThreegroup;
	
	
	protected Label  lblGroupC;
	protected Button chkS12GCADI;
	protected Label  lblS12GCADIPriority;
	protected Combo  cmbS12GCADIPriority;


	protected Label  lblTriggerC;
	protected Combo  cmbTriggerC;	
	
	protected Label lblNoteC;
	protected Label lblRestartSet;
	protected Combo cmbRestartSet;	
	protected Label lblTotaltimeC;
	
	protected Button chkS12CMPBI;
	
		
	protected String[] valueTriggersRX651A;
	protected String[] triggerItemsRX651A;
	
	
	protected IInputSocket inputSocketClockA;
	protected IOption optGroupselect;
	protected IOption optcmbStarttriggerC;
	protected IOption optcmbS12GCADIpriority;

	protected IOption optchkS12GCADIinterrupt;
	protected IOption optchkS12CMPBIinterrupt;
	
	protected IOption optcmbRestartSet;
	protected IOption optchkWindowA;
	protected IOption optchkWindowB;	
	
	protected IOption optcmbCMPBchannel;//comparison B channel
	protected IOption optcmbCMPBLevel;//comparison B level
	
		
	protected IDynamicItem valData0B;
	protected IDynamicItem valData1B;
	/**
	 * Lower sampling-state limit that checkSamplingtime and validateSamplingtime use for
	 * temperature and internal channels, and that setTempIRFRangeMsg compares with maxSampleState.
	 */
	protected Double minTempSampleState = 5.0;
	/**
	 * The "xxx" placeholder is filled here and "yyy" in the constructor; field initializers run
	 * after super returns, so both are filled once construction ends.
	 */
	protected String errMsgTempIRF = Messages.errNotvalidClock.replace("xxx", "PCLKD");
	
	protected MyControlDecoration ctlTempA;
	protected MyControlDecoration ctlTempB;
	protected MyControlDecoration ctlTempC;
	protected MyControlDecoration ctlIRFA;
	protected MyControlDecoration ctlIRFB;
	protected MyControlDecoration ctlIRFC;
	
	protected MyControlDecoration ctlGrpAction;
	
	/**
	 * Holders that create the listener instances; initOptionListeners copies those instances into
	 * the fields below so that removal later passes exactly the objects that were added.
	 */
	private RX651GRPSCompositeOptionListeners 	rx651Options;
	private RX651GRPSCompositeControlListeners 	rx651Controls;
	
	protected IInputSocketValueListener inputSocketClockAValueListener;
	protected IInputSocketInputListener inputSocketInputClockAValueListener;	
	protected IOptionSelectionListener	optGroupselectSelectionListenerRX651;
	protected IOptionSelectionListener	optStarttriggerCSelectionListenerRX651;
	protected IOptionSelectionListener	optchkS12GCADIinterruptSelectionListenerRX651;
	protected IOptionSelectionListener	optcmbS12GCADIprioritySelectionListenerRX651;
	protected IOptionSelectionListener	optcmbRestartSetSelectionListenerRX651;
	
	protected IOptionSelectionListener	optchkWindowASelectionListenerRX651;
	protected IOptionSelectionListener	optchkWindowBSelectionListenerRX651;	
	protected IItemInputListener		valData0BInputListenerRX651;
	protected IItemInputListener		valData1BInputListenerRX651;
	protected IOptionSelectionListener	optcmbCMPBchannelSelectionListenerRX651;
	protected IOptionSelectionListener	optcmbCMPBLevelSelectionListenerRX651;
	protected IOptionSelectionListener	optchkCompareBInterruptSelectionListenerRX651;
	protected ModifyListener			txtWNDdataModifyListenerRX651;
	
	
	
	
	public RX651GRPSComposite(Composite parent, int style) {
		super(parent, style);
		this.errMsgTempIRF = this.errMsgTempIRF.replace("yyy", "<=51");
	}

	@Override
	protected void deinitializeOption()
	{
		super.deinitializeOption();
		this.removeOptionListenersRX651();
	}
	@Override
	protected void adjustUI() {		
		// The group C, GCADI and CMPB controls used below are read only after
		// RX651GRPSNewUIItems.addRX651Controls has run.
		super.adjustUI();
		this.rx651GRPSAdjustUI = new RX651GRPSNewUIItems(this);
		this.rx651GRPSAdjustUI.addRX651Controls();
		
		// In the inherited comparison A texts, "mm" becomes emptySpace followed by "A" and "nn"
		// becomes "A".
		this.grpCMPA.setText(this.grpCMPA.getText().replace("mm", this.emptySpace+"A"));
		this.chkS12CMPAI.setText(this.chkS12CMPAI.getText().replace("mm", this.emptySpace+"A"));
		this.chkS12CMPAI.setText(this.chkS12CMPAI.getText().replace("nn", "A"));
		
		// Channel "0" drops the "xx" placeholder; any other channel string is put in its place, so
		// channel "1" turns "xx" into "1".
		if("0".equals(this.channel))
		{
			this.chkS12GCADI.setText(this.chkS12GCADI.getText().replace("xx", ""));
			this.chkS12CMPBI.setText(this.chkS12CMPBI.getText().replace("xx", ""));
		}else
		{
			this.chkS12GCADI.setText(this.chkS12GCADI.getText().replace("xx", this.channel));
			this.chkS12CMPBI.setText(this.chkS12CMPBI.getText().replace("xx", this.channel));
		}
		
			
		
		// Fills the trigger, value-count and CMPB channel combos, which the listeners registered
		// later read from.
		this.initializeComboItemsRX651();
		
		
		updateNote();
	}
	
        /**
         * The whole current text of lblNote is the search target, so the replacement yields
         * Messages.labelNote09DE_9093 no matter what lblNote shows; the result goes to lblNote2,
         * and lblNote stays unchanged.
         */
        protected void updateNote() {
          lblNote2.setText(lblNote.getText().replace(lblNote.getText(), Messages.labelNote09DE_9093));
        }
	
	@Override
	protected void initOptionListeners() {
		// The superclass listeners must exist first, because addOptionListenersRX651 also
		// registers several of them (clock C, resolution, compare A interrupt, group BL1
		// priority).
		super.initOptionListeners();
		this.rx651Options = new RX651GRPSCompositeOptionListeners(this);
		this.rx651Controls = new RX651GRPSCompositeControlListeners(this);
		// Each listener is stored in a field of this class so that removeOptionListenersRX651 and
		// callAllOptionsListenersRX651 use the same instance.
		this.inputSocketClockAValueListener = rx651Options.inputClockAValueListener;
		this.inputSocketInputClockAValueListener = rx651Options.inputClockAListener;

		this.optGroupselectSelectionListenerRX651 = rx651Options.optGroupselectListenerRX651;
		this.optStarttriggerCSelectionListenerRX651 = rx651Options.optStarttriggerCListenerRX651;
		this.optchkS12GCADIinterruptSelectionListenerRX651 = rx651Options.optchkS12GCADIListenerRX651;
		this.optcmbS12GCADIprioritySelectionListenerRX651 = rx651Options.optcmbS12GCADIPriorityListener;
		
		this.optcmbRestartSetSelectionListenerRX651 = rx651Options.optcmbRestartSetListenerRX651;
		this.optchkWindowASelectionListenerRX651 = rx651Options.optchkWindowAListenerRX651;
		this.optchkWindowBSelectionListenerRX651 = rx651Options.optchkWindowBListenerRX651;
		this.valData0BInputListenerRX651 =rx651Options.valData0BListenerRX651;
		this.valData1BInputListenerRX651 =rx651Options.valData1BListenerRX651;
		this.optcmbCMPBchannelSelectionListenerRX651 = rx651Options.optcmbCMPBchannelListenerRX651;
		this.optcmbCMPBLevelSelectionListenerRX651 = rx651Options.optcmbCMPBLevelListenerRX651;
		this.optchkCompareBInterruptSelectionListenerRX651 = rx651Options.optchkCMPBIListenerRX651;
		this.txtWNDdataModifyListenerRX651 = rx651Options.txtWNDdataListenerRX651;
		
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		this.addOptionListenersRX651(options);
	}
	
	//! Add option listeners
	private void addOptionListenersRX651(IAllocatableOptionSource options)
	{
		// Sockets and options are looked up by fixed key; apart from Temperature_WaitTime, each
		// key is dereferenced at once, so each must resolve to a non-null object.
		this.inputSocketClockA = options.getInputSocket("CountingClockA");
		this.inputSocketClockA.addValueListener(this.inputSocketClockAValueListener);
		this.inputSocketClockA.addInputListener(this.inputSocketInputClockAValueListener);
		//Clock C part
		this.inputSocketClockC = options.getInputSocket("CountingClockC");
		this.inputSocketClockC.addValueListener(this.inputSocketClockCValueListener);
		this.inputSocketClockC.addInputListener(this.inputSocketInputClockCValueListener);
		//Temperature wait time
		if ((options.getOption("Temperature_WaitTime") != null) && (options.getOption("Temperature_WaitTime").getSelection() instanceof DynamicItem))
		{
			// valTempWait is assigned only when the option exists and its selection is a
			// DynamicItem; removeOptionListenersRX651 relies on the null check for the other case.
			valTempWait = (DynamicItem) options.getOption("Temperature_WaitTime").getSelection();
			valTempWait.addInputListener(this.valTempWaitInputListener);
		}
		
		this.optGroupselect = options.getOption("GroupScanSelect");
		this.optGroupselect.addSelectionListener(this.optGroupselectSelectionListenerRX651);
		this.optcmbStarttriggerC = options.getOption("StartTriggerC");
		this.optcmbStarttriggerC.addSelectionListener(this.optStarttriggerCSelectionListenerRX651);
		this.optchkS12GCADIinterrupt = options.getOption("S12GCADIinterruptcheck");
		this.optchkS12GCADIinterrupt.addSelectionListener(this.optchkS12GCADIinterruptSelectionListenerRX651);
		this.optcmbS12GCADIpriority = options.getOption("S12GCADIpriority");
		this.optcmbS12GCADIpriority.addSelectionListener(this.optcmbS12GCADIprioritySelectionListenerRX651);
		
		this.optcmbRestartSet = options.getOption("GRPRestartSet");
		this.optcmbRestartSet.addSelectionListener(this.optcmbRestartSetSelectionListenerRX651);
		this.optcmbResolution = options.getOption("Resolution");
		this.optcmbResolution.addSelectionListener(this.optcmbResolutionSelectionListener);
		
		this.optchkWindowA = options.getOption("WindowfunctionA");
		this.optchkWindowA.addSelectionListener(this.optchkWindowASelectionListenerRX651);		
		this.optchkWindowB = options.getOption("WindowfunctionB");
		this.optchkWindowB.addSelectionListener(this.optchkWindowBSelectionListenerRX651);
		
	
		
		// The compare data selections are cast to IDynamicItem, so these options must hold dynamic
		// items as their selection.
		this.valData0B =  (IDynamicItem)options.getOption("CompareData0B").getSelection();
		this.valData0B.addInputListener(this.valData0BInputListenerRX651);
		this.valData1B = (IDynamicItem)options.getOption("CompareData1B").getSelection();
		this.valData1B.addInputListener(this.valData1BInputListenerRX651);
		this.optcmbCMPBchannel = options.getOption("ComparisionBchannel");
		this.optcmbCMPBchannel.addSelectionListener(this.optcmbCMPBchannelSelectionListenerRX651);
		this.optcmbCMPBLevel = options.getOption("ComparisionBLevel");
		this.optcmbCMPBLevel.addSelectionListener(this.optcmbCMPBLevelSelectionListenerRX651);
		
		
		
		
		this.optchkS12CMPAIinterrupt = options.getOption("S12CMPAIinterruptcheck");
		this.optchkS12CMPAIinterrupt.addSelectionListener(this.optchkCompareInterruptSelectionListener);
		
		this.optchkS12CMPBIinterrupt = options.getOption("S12CMPBIinterruptcheck");
		this.optchkS12CMPBIinterrupt.addSelectionListener(this.optchkCompareBInterruptSelectionListenerRX651);
		this.optcmbGroupBL1priority= options.getOption("GBL1priority");
		this.optcmbGroupBL1priority.addSelectionListener(this.optcmbS12CMPIprioritySelectionListener);
		// Channel-0 listeners are added last; removeOptionListenersRX651 also removes them last.
		this.addCh0optionListeners(options);
		
	}

	/**
	 * Mirrors addOptionListenersRX651 item for item and passes the same listener fields, which the
	 * add method must already have filled.
	 */
	private void removeOptionListenersRX651()
	{
		this.inputSocketClockA.removeValueListener(this.inputSocketClockAValueListener);
		this.inputSocketClockA.removeInputListener(inputSocketInputClockAValueListener);
		//Clock C part
		this.inputSocketClockC.removeValueListener(this.inputSocketClockCValueListener);
		this.inputSocketClockC.removeInputListener(this.inputSocketInputClockCValueListener);
		//Temperature wait time
		if (this.valTempWait != null)
		{
			valTempWait.removeInputListener(this.valTempWaitInputListener);
		}
		
		
		
		this.optGroupselect.removeSelectionListener(this.optGroupselectSelectionListenerRX651);
		this.optcmbStarttriggerC.removeSelectionListener(this.optStarttriggerCSelectionListenerRX651);
		this.optchkS12GCADIinterrupt.removeSelectionListener(this.optchkS12GCADIinterruptSelectionListenerRX651);
		this.optcmbS12GCADIpriority.removeSelectionListener(this.optcmbS12GCADIprioritySelectionListenerRX651);
		this.optcmbRestartSet.removeSelectionListener(this.optcmbRestartSetSelectionListenerRX651);
		this.optcmbResolution.removeSelectionListener(this.optcmbResolutionSelectionListener);
		this.optchkWindowA.removeSelectionListener(this.optchkWindowASelectionListenerRX651);
		this.optchkWindowB.removeSelectionListener(this.optchkWindowBSelectionListenerRX651);
		
		this.valData0B.removeInputListener(this.valData0BInputListenerRX651);
		this.valData1B.removeInputListener(this.valData1BInputListenerRX651);
		this.optcmbCMPBchannel.removeSelectionListener(this.optcmbCMPBchannelSelectionListenerRX651);
		this.optcmbCMPBLevel.removeSelectionListener(this.optcmbCMPBLevelSelectionListenerRX651);
		
		
		this.optchkS12CMPAIinterrupt.removeSelectionListener(this.optchkCompareInterruptSelectionListener);
		this.optchkS12CMPBIinterrupt.removeSelectionListener(this.optchkCompareBInterruptSelectionListenerRX651);
		this.optcmbGroupBL1priority.removeSelectionListener(this.optcmbS12CMPIprioritySelectionListener);
		
		this.removeCh0optionListeners();
	}
	
	private void initializeComboItemsRX651()
	{
		// Value and label arrays are parallel: setTriggerOptionValue maps a label at index i to
		// the value at the same index, so both arrays must keep the same order and length.
		this.valueTriggersRX651A = RX651Strings.valuesRX651Trigger_A;
		this.valueTriggers = RX651Strings.valuesRX651Trigger;
		
		this.triggerItemsRX651A = RX651Strings.RX651TriggerItems_A;
			
		// Triggers B and C share one label list; trigger A gets its own list, and
		// refreshTriggerAItems may switch it to the shared one.
		this.triggerItems = RX651Strings.RX651TriggerItems_sync;
		
			 
		// Stored option values line up one to one with the addCountItems labels added below, five
		// entries in the same order.
		this.valuesValuecount.add("1time");
		this.valuesValuecount.add("2times");
		this.valuesValuecount.add("3times");
		this.valuesValuecount.add("4times");
		this.valuesValuecount.add("16times");
		
		
		
		this.addCountItems.add(Messages.item1time);	
	
		this.addCountItems.add(Messages.item2time);
		this.addCountItems.add(Messages.item3time);
		this.addCountItems.add(Messages.item4time);
		this.addCountItems.add(Messages.item16time);
		
		
		// Averaging offers only the two-time and four-time counts; checkValuecount picks this list
		// when the count mode selection index is above 0.
		this.averageCountItems.add(Messages.item2time);	
		
		this.averageCountItems.add(Messages.item4time);
		
		
		
		
		
		this.cmbTriggerA.setItems(this.triggerItemsRX651A);
		this.cmbTriggerB.setItems(this.triggerItems);
		this.cmbTriggerC.setItems(this.triggerItems);
		// itemsCMPB keeps its full order here; refreshCMPBchanRX651 later narrows it to the
		// channels that are actually available.
		this.cmbCMPBchannel.setItems(this.itemsCMPB.toArray(new String[0]));
		this.cmbValueCount.setItems(this.addCountItems.toArray(new String[0]));
	}
	@Override
	protected void checkS12ADclocks()
	{
		// The inherited clock checks run first; the temperature and PCLKD checks then add their
		// own decorations.
		super.checkS12ADclocks();
		this.checkPCLKDRX651();
	}
	
	/**
	 * Every flag defaults to false, so the decorations are cleared unless the clock rule below
	 * finds an error.
	 */
	private void checkPCLKDRX651() {
		boolean tempAerror = false;
		boolean tempBerror = false;
		
		boolean tempCerror = false;
		boolean internalAerror = false;
		boolean internalBerror = false;
		boolean internalCerror = false;
		// Runs only when the group A map has a "Temperature" entry; the other group maps are then
		// read with the same keys.
		if(this.rdoANGrpA.get("Temperature")!=null)
		{
			// Only channel "1" is checked; for other channels the six decorations are left as they
			// were.
			if("1".equals(this.channel))
			{
				// Above 51 each flag takes the selection of the matching radio. For example, adclk
				// 60.0 with Temperature assigned to group B marks ctlTempB only, while adclk 50.0
				// clears all six.
				if(this.adclk > 51.0)
				{
					tempAerror = this.rdoANGrpA.get("Temperature").getSelection();
					tempBerror = this.rdoANGrpB.get("Temperature").getSelection();				
					tempCerror = this.rdoANGrpC.get("Temperature").getSelection();
					internalAerror = this.rdoANGrpA.get("Internal").getSelection();
					internalBerror = this.rdoANGrpB.get("Internal").getSelection();				
					internalCerror = this.rdoANGrpC.get("Internal").getSelection();
				}
				this.seterror(this.ctlTempA, tempAerror);			
				this.seterror(this.ctlTempB, tempBerror);
			
				this.seterror(this.ctlTempC, tempCerror);
				this.seterror(this.ctlIRFA, internalAerror);		
				this.seterror(this.ctlIRFB, internalBerror);
			
				this.seterror(this.ctlIRFC, internalCerror);
			}
			
		}
		

		// Runs on every call, whether or not the temperature branch ran.
		this.checkGrpActionItem();
	}
	
	/**
	 * The item name is read before the combo list is replaced, so the selection can be restored by
	 * text afterwards.
	 */
	private void checkGrpActionItem() {
		String item = this.optcmbGRPAction.getSelection().getName();
		
		//A/D converter operating clock check
		boolean hasErr = false;
		// With pclkb 30.0 and adclk 60.0 the ratio is 0.5, not 1, so the restart item becomes an
		// error or the reduced list is offered.
		double ratio = this.pclkb/this.adclk;
		if(!(CompareTwovalue.isEqual(ratio, 1.0)))
		{		
			
			if(item.equals(Messages.ItemRestart))
			{
				// Restart keeps the full list so the invalid choice stays visible; it counts as an
				// error only while the combo is enabled.
				this.cmbGRPAction.setItems(GRPACtionItems);
				if(this.cmbGRPAction.getEnabled())
				{
					hasErr = true;
				}
				
			}else
			{
				this.cmbGRPAction.setItems(GRPACtionItems2);
			}
		}
		else
		{
			this.cmbGRPAction.setItems(GRPACtionItems);
		}
		// If the item is missing from the new list, indexOf returns -1 and SWT ignores the
		// out-of-range select.
		this.cmbGRPAction.select(this.cmbGRPAction.indexOf(item));
		this.seterror(this.ctlGrpAction, hasErr);
	}
        
        
        /*Checks the sampling time against its valid range.*/
	@Override
	protected void checkSamplingtime(Map.Entry<String, InputSamletimeInfo> sampling) {
		// Temperature and internal keys use the 5.0 limit; every other key uses the inherited
		// minimum.
		double minValue =this.minSampleState;		
		if(sampling.getKey().contains("Temperature") || sampling.getKey().contains("Internal"))
		{			
			minValue = this.minTempSampleState;
		}
		TextErrorType errType=this.checInput.refreshInputValue(sampling.getKey(),this.sampletimeInputs.get(sampling.getKey()),minValue,this.maxSampleState);
		if(TextErrorType.NOERROR==errType)
		{
			// A valid value shows the actual time in the link color; an invalid one replaces that
			// text with the invalid-input message in red.
			this.sampletimeInputs.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		}else
		{
			this.sampletimeInputs.get(sampling.getKey()).getActualTime().setText(Messages.errInputinvalid);
			this.sampletimeInputs.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}
	}
	

	@Override
	protected void validateSamplingtime(Map.Entry<String, IDynamicItem> inputitem,Map.Entry<String, InputSamletimeInfo> inputsampling) 
	{
		double minValue =this.minSampleState;
		double maxValue =this.maxSampleState;
		String input = inputitem.getValue().getInput().trim();
		// The sampling text is set only when it differs from the item's trimmed input, so an
		// unchanged value is not written back to the widget.
		if(!inputsampling.getValue().getSamplingTime().getText().trim().equals(input))
		{
			this.sampletimeInputs.get(inputsampling.getKey()).getSamplingTime().setText(input);
		}
		
		// A key containing "DSH" gets the DSH minimum and takes precedence over the temperature
		// check, even if it also names a temperature or internal channel.
		if(inputitem.getKey().contains("DSH"))
		{
			minValue = this.minDSHSampleState;
			this.enableDSHsampling();
		}else if(inputitem.getKey().contains("Temperature") || inputitem.getKey().contains("Internal"))
		{			
			minValue = this.minTempSampleState;
		}
		
		// ANx00 also refreshes its SDF sampling time, independent of which minimum was chosen
		// above.
		if(inputitem.getKey().contains("ANx00"))
		{
			this.refreshANx00SDFsamplingtime();
		}
		
		
		this.setSamplingErrorTag(inputitem, inputsampling, minValue, maxValue);
		
	}
	
	@Override
	protected void setTempIRFRangeMsg() {	
		
		
		// When the maximum is below 5.0 no value can pass, so a clock-source message is sent
		// instead of a range; otherwise the range is sent as two doubles, for example "5.0" and
		// the current maximum.
		if (this.maxSampleState < this.minTempSampleState) {
			String[] rangMsg = { "PCLKD", "<=51" };
			this.messageService.sendMessage(this.messageService
					.getErrorMessage("textE_ValidClockSource", rangMsg));
		} else {
			String[] rangMsg = { Double.toString(this.minTempSampleState),
					Double.toString(this.maxSampleState) };
			this.messageService.sendMessage(this.messageService
					.getErrorMessage("textE_OutOfRange", rangMsg));
		}
	}
	
	protected void checkCMPBchanErrorRX651() {
		String selectItem = this.cmbCMPBchannel.getText();
		boolean haserror = false;
		//AD A Conversion check
		haserror = this.checkANandCMPBerror(selectItem);
				
		//CMPA and CMPB(chanel select) not same channel.
		if(!haserror)
		{
			haserror = this.checkCMPACMPBchanRX651(selectItem);
		}
		
		
		
		this.seterror(this.ctlCMPBChanERR, haserror);

	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		this.addControlListenersRX651();
		
		
	}

	@Override
	protected void deinitializeUI() {
		
		super.deinitializeUI();
		this.removeControlListenersRX651();
	}
	
	/**
	 * The two group-count radios share one listener; group C radios are held in a map, so
	 * AddRemoveMapControlListener attaches the listener to each of them.
	 */
	private void addControlListenersRX651()
	{
		this.rdoTwogroup.addSelectionListener(this.rx651Controls.groupselectSelectionListernerRX651);
		this.rdoThreegroup.addSelectionListener(this.rx651Controls.groupselectSelectionListernerRX651);
		AddRemoveMapControlListener.addButtonListener(this.rdoANGrpC, this.rx651Controls.rdoANChanGrpCSelectionListernerRX651);
		this.cmbTriggerC.addSelectionListener(this.rx651Controls.cmbTriggerCSelectionListernerRX651);

		this.chkS12GCADI.addSelectionListener(this.rx651Controls.chkS12GCADISelectionListernerRX651);				
		this.cmbS12GCADIPriority.addSelectionListener(this.rx651Controls.cmbS12GCADIPrioritySelectionListernerRX651);
				
		this.addChan0ControlListener();
		
		this.cmbRestartSet.addSelectionListener(this.rx651Controls.cmbRestartSetSelectionListernerRX651);
		this.cmbDataAccuary.addSelectionListener(this.cmbDataAccuarySelectionListerner);
		this.chkWindowA.addSelectionListener(this.rx651Controls.chkWindowASelectionListernerRX651);
		this.chkWindowB.addSelectionListener(this.rx651Controls.chkWindowBSelectionListernerRX651);
		
		this.txtWNDdata0B.addMouseListener(this.txtWNDdataMouseListener);
		this.txtWNDdata1B.addMouseListener(this.txtWNDdataMouseListener);
		
		this.txtWNDdata0B.addModifyListener(this.txtWNDdataModifyListenerRX651);
		this.txtWNDdata1B.addModifyListener(this.txtWNDdataModifyListenerRX651);
		
		this.cmbCMPBchannel.addSelectionListener(this.rx651Controls.cmbCMPBchannelSelectionListernerRX651);
		this.cmbCMPBLevel.addSelectionListener(this.rx651Controls.cmbCMPBLevelSelectionListernerRX651);
		
		this.chkS12CMPAI.addSelectionListener(this.chkS12CMPAISelectionListerner);
		this.chkS12CMPBI.addSelectionListener(this.rx651Controls.chkS12CMPBISelectionListernerRX651);
		this.cmbGrpBL1priority.addSelectionListener(this.cmbGroupBL1PRTYSelectionListerner);
	}
	
	/**
	 * Must pass the same instances that addControlListenersRX651 added; SWT removes a listener
	 * only when given that instance.
	 */
	private void removeControlListenersRX651()
	{
		this.rdoTwogroup.removeSelectionListener(this.rx651Controls.groupselectSelectionListernerRX651);
		this.rdoThreegroup.removeSelectionListener(this.rx651Controls.groupselectSelectionListernerRX651);
		AddRemoveMapControlListener.removeButtonListener(this.rdoANGrpC, this.rx651Controls.rdoANChanGrpCSelectionListernerRX651);
		this.cmbTriggerC.removeSelectionListener(this.rx651Controls.cmbTriggerCSelectionListernerRX651);

		
		this.chkS12GCADI.removeSelectionListener(this.rx651Controls.chkS12GCADISelectionListernerRX651);				
		this.cmbS12GCADIPriority.removeSelectionListener(this.rx651Controls.cmbS12GCADIPrioritySelectionListernerRX651);
			
		this.removeChan0ControlListener();
		this.cmbRestartSet.removeSelectionListener(this.rx651Controls.cmbRestartSetSelectionListernerRX651);
		this.cmbDataAccuary.removeSelectionListener(this.cmbDataAccuarySelectionListerner);
		this.chkWindowA.removeSelectionListener(this.rx651Controls.chkWindowASelectionListernerRX651);
		this.chkWindowB.removeSelectionListener(this.rx651Controls.chkWindowBSelectionListernerRX651);
		//Window B Compare data 0/1
		this.txtWNDdata0B.removeMouseListener(this.txtWNDdataMouseListener);
		this.txtWNDdata1B.removeMouseListener(this.txtWNDdataMouseListener);
		this.txtWNDdata0B.removeModifyListener(this.txtWNDdataModifyListenerRX651);
		this.txtWNDdata1B.removeModifyListener(this.txtWNDdataModifyListenerRX651);
		
		this.cmbCMPBchannel.removeSelectionListener(this.rx651Controls.cmbCMPBchannelSelectionListernerRX651);
		this.cmbCMPBLevel.removeSelectionListener(this.rx651Controls.cmbCMPBLevelSelectionListernerRX651);
		
		this.chkS12CMPAI.removeSelectionListener(this.chkS12CMPAISelectionListerner);
		this.chkS12CMPBI.removeSelectionListener(this.rx651Controls.chkS12CMPBISelectionListernerRX651);
		this.cmbGrpBL1priority.removeSelectionListener(this.cmbGroupBL1PRTYSelectionListerner);
		
	}

	@Override
	protected void callAllOptionsListeners()
	{
		super.callAllOptionsListeners();
		this.callAllOptionsListenersRX651();
	}
	
	/**
	 * Each listener is called with a null event to push the current option state into the widgets,
	 * so every one of them must accept null.
	 */
	private void callAllOptionsListenersRX651()
	{
		// Clock listeners are called first; the later listeners and the checks they trigger read
		// the clock values they update.
		this.inputSocketClockAValueListener.valueChanged(null);
		this.inputSocketClockCValueListener.valueChanged(null);
		this.valTempWaitInputListener.inputChanged(null);
		
		this.optcmbCMPBLevelSelectionListenerRX651.selectionChanged(null);
		this.optcmbCMPBchannelSelectionListenerRX651.selectionChanged(null);
		this.optchkCompareBInterruptSelectionListenerRX651.selectionChanged(null);
		this.optcmbResolutionSelectionListener.selectionChanged(null);
		this.optcmbRestartSetSelectionListenerRX651.selectionChanged(null);
		this.optchkCompareInterruptSelectionListener.selectionChanged(null);
		this.optchkCompareBInterruptSelectionListenerRX651.selectionChanged(null);
		this.optcmbS12CMPIprioritySelectionListener.selectionChanged(null);
		
		this.optGroupselectSelectionListenerRX651.selectionChanged(null);
		this.optStarttriggerCSelectionListenerRX651.selectionChanged(null);
		this.optchkS12GCADIinterruptSelectionListenerRX651.selectionChanged(null);
		this.optcmbS12GCADIprioritySelectionListenerRX651.selectionChanged(null);
		this.optchkWindowASelectionListenerRX651.selectionChanged(null);
		this.optchkWindowBSelectionListenerRX651.selectionChanged(null);		
		this.valData0BInputListenerRX651.inputChanged(null);
		this.valData1BInputListenerRX651.inputChanged(null);
	}
	
	
	@Override
	protected void optrdoANInputchan(Map.Entry<String, IOption> opt) {
		
		// A channel assigned to group C is shown there only while group C is available (lblGroupC
		// enabled); otherwise it is shown as unused.
		if (opt.getValue().isActive("GroupC")) 
		{
			if(this.lblGroupC.getEnabled())
			{
				this.rdoANGrpC.get(opt.getKey()).setSelection(true);
				
			}else
			{
				this.rdoANUnused.get(opt.getKey()).setSelection(true);
			}
		}else
		{
			// set the flag of channel is enable or not
			this.rdoANUnused.get(opt.getKey()).setSelection(opt
					.getValue().isActive("Unuse"));
			this.rdoANGrpA.get(opt.getKey()).setSelection(opt
					.getValue().isActive("GroupA"));
			this.rdoANGrpB.get(opt.getKey()).setSelection(opt
					.getValue().isActive("GroupB"));
		}
		
		// Recomputes the lists and checks that depend on channel assignment; the DSH refresh
		// applies to channel "0" only.
		this.refreshADItemsRX651(this.rdoANUnused.get(opt.getKey()),opt.getKey());
		if("0".equals(this.channel))
		{
			this.refreshDSHchannel();
			this.checkDSHsampling();
		}
	}
	
	
	
	@Override
	protected void optchkCMPAchan(Map.Entry<String, IOption> opt) 
	{
		// A changed comparison A channel can clash with the comparison B channel, so that conflict
		// is re-checked.
		super.optchkCMPAchan(opt);
		this.checkCMPBchanErrorRX651();
	}
	
	
	@Override
	protected void refreshCompareALevel() 
	{
		super.refreshCompareALevel();
		// The comparison B level is re-validated with the same routine as the A level.
		this.refreshCompareLevel(this.cmbCMPBLevel.getText(),this.cmbCMPBLevel,this.ctlCMPBLevelERR);
	}
	
	
	@Override
	protected void setCompareRefData(Text txtRef) 
	{		
		super.setCompareRefData(txtRef);
		IAllocatableTagSource tags = this.getAllocatable().getAdapter(IAllocatableTagSource.class);
		// Only a B data field that passes the range check updates the option and the tag; an
		// invalid value leaves both unchanged.
		if(txtRef.equals(this.txtWNDdata0B) && TextErrorType.NOERROR==this.checInput.refreshInputRefvalue(txtRef,this.ctlERRCmpBData0,this.minRefData,this.maxRefData))
		{
			this.checkRefData1(txtRef);
			// The tag takes four uppercase hex digits, for example 1000 becomes "03E8"; the option
			// takes the plain int.
			String regValue = String.format(Locale.ENGLISH, "%04X", this.refData0B);
			this.valData0B.setValue(this.refData0B.intValue());
			TagBinding tag = (TagBinding) tags.getTag("Data0BValue");
			tag.setValue(regValue);
		}
		else if(txtRef.equals(this.txtWNDdata1B) && TextErrorType.NOERROR==this.checInput.refreshInputRefvalue(txtRef,this.ctlERRCmpBData1,this.minRefData,this.maxRefData))
		{
			this.checkRefData1(txtRef);
			String regValue = String.format(Locale.ENGLISH, "%04X", this.refData1B);
			this.valData1B.setValue(this.refData1B.intValue());
			TagBinding tag = (TagBinding) tags.getTag("Data1BValue");
			tag.setValue(regValue);
		}	
	}
	
	
	@Override
	protected void checkRefData1(Text txt) 
	{
		super.checkRefData1(txt);
		//data1 may equal data0
		if((txt.equals(this.txtWNDdata0B) || txt.equals(this.txtWNDdata1B)) && TextErrorType.NOERROR==this.checInput.refreshInputRefvalue(this.txtWNDdata1B,this.ctlERRCmpBData1,this.minRefData,this.maxRefData))
		{
			// Equal values pass; for example data 0 of 200 with data 1 of 100 turns data 1 red,
			// but only while that field is enabled.
			if(this.refData1B.intValue() < this.refData0B.intValue() && this.txtWNDdata1B.getEnabled())
			{
				this.txtWNDdata1B.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				this.ctlERRCmpBData1.setDescriptionText(Messages.ERROR_LOWREFDATA1);
				this.seterror(this.ctlERRCmpBData1, true);
			}else
			{
				this.txtWNDdata1B.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				this.seterror(this.ctlERRCmpBData1, false);
			}
		}
	}
	
	
	@Override
	protected void checkSametrigger() {
		String triggerA = this.cmbTriggerA.getText();
		String triggerB = this.cmbTriggerB.getText();
		String triggerC = this.cmbTriggerC.getText();
		String messageA = Messages.errSametrigger.replace("xx", "A");
		String messageB = Messages.errSametrigger.replace("xx", "B");
		messageB = messageB.replace("yy", "C");			
		
		boolean haserrorA = false;
		boolean haserrorB = false;
		
	
		//A against B and C
		if(triggerA.equals(triggerB)|| (triggerA.equals(triggerC) && this.cmbTriggerC.getEnabled()))
		{
			haserrorA = true;
			if(triggerA.equals(triggerB))
			{
				messageA = messageA.replace("yy", "B");
			}else
			{
				messageA = messageA.replace("yy", "C");
			}
			
		}
		//B and C
		if(triggerB.equals(triggerC) && 
				this.cmbTriggerC.getEnabled())
		{
			haserrorB = true;
		}
		
		// Only the B decoration is set here; the A decoration is applied in refreshTriggerAItems,
		// which may turn the error on for its own reason.
		this.ctlERRTriggerA.setDescriptionText(messageA);		
		this.ctlERRTriggerB.setDescriptionText(messageB);
		this.seterror(this.ctlERRTriggerB, haserrorB);
		
		this.refreshTriggerAItems(this.cmbTriggerA.getText(), haserrorA);
	}
	
	
	protected void refreshTriggerAItems(String adTrigger,boolean haserrorA)
	{
		// When chkDBTmode is selected, ADTRG on trigger A is an error; the A list stays so that
		// choice remains visible, and any other choice narrows A to the shared list.
		if(this.chkDBTmode.getSelection())
		{
			if(adTrigger.equals(Messages.itemADTRG))
			{
				haserrorA = true;
				this.ctlERRTriggerA.setDescriptionText(Messages.errNotvalidbcsOthers.replace("xxxx", this.chkDBTmode.getText()));
				this.cmbTriggerA.setItems(this.triggerItemsRX651A);
			}else
			{
				this.cmbTriggerA.setItems(this.triggerItems);
			}
		}else
		{
			this.cmbTriggerA.setItems(this.triggerItemsRX651A);
		}	
		
		// Restores the previous selection by text after the list is replaced; a -1 index is
		// ignored by SWT.
		this.cmbTriggerA.select(this.cmbTriggerA.indexOf(adTrigger));
		this.seterror(this.ctlERRTriggerA, haserrorA);
	}
	
	
	@Override
	protected boolean refreshS12adpage() {
		boolean needRefresh = super.refreshS12adpage();
		//Check same trigger
		this.checkSametrigger();
		
		return needRefresh;
	}
	
	@Override
	protected void setTriggerOptionValue(Combo trigger,IOption opttrigger)
	{
		String item = trigger.getText();
		if(trigger.equals(this.cmbTriggerA))
		{
			// Maps the visible label back to the stored value through the parallel arrays;
			// unmatched text leaves the option's selection unchanged.
			for(int i=0; i<this.valueTriggersRX651A.length;i++)
			{
				if(item.equals(this.triggerItemsRX651A[i]))
				{
					opttrigger.setSelection(valueTriggersRX651A[i]);
					break;
				}
			}
			
		}else
		{
			for(int i=0; i<this.valueTriggers.length;i++)
			{
				if(item.equals(this.triggerItems[i]))
				{
					opttrigger.setSelection(valueTriggers[i]);
					break;
				}
			}
		}
		
	}
	
	@Override
	protected void refreshGRPPriorityItems()
	{
		
		// Index 1 of valuesGRPpriority enables the action controls; restart settings also need
		// index 1 of valuesGRPACtion to be active.
		this.lblGRPAction.setEnabled(this.optcmbGRPPriority.isActive(valuesGRPpriority[1]));
		this.cmbGRPAction.setEnabled(this.optcmbGRPPriority.isActive(valuesGRPpriority[1]));
		this.lblRestartSet.setEnabled(this.optcmbGRPPriority.isActive(valuesGRPpriority[1]) && this.optcmbGRPAction.isActive(valuesGRPACtion[1]));
		this.cmbRestartSet.setEnabled(this.optcmbGRPPriority.isActive(valuesGRPpriority[1]) && this.optcmbGRPAction.isActive(valuesGRPACtion[1]));
		this.checkGrpActionItem();
	}
	
	@Override
	protected void refreshRefrangeValidation()
	{
		// The range is refreshed first so that all four reference fields are validated against the
		// new limits.
		this.refreshRefDatarange();
		this.setCompareRefData(this.txtWNDdata0A);
		this.setCompareRefData(this.txtWNDdata1A);
		this.setCompareRefData(this.txtWNDdata0B);
		this.setCompareRefData(this.txtWNDdata1B);
	}
	
  @Override
  protected void checkChanForConverter() 
  {
    if(this.rdoANUnused != null)
      {
        for(Map.Entry<String, Button> anchan: this.rdoANUnused.entrySet())
        {
          // Counts how many groups claim this channel; group C counts only while its radio is
          // enabled.
          int i=0;
          if(this.rdoANGrpA.get(anchan.getKey()).getSelection())
          {
            i++;
          }
          if(this.rdoANGrpB.get(anchan.getKey()).getSelection())
          {
            i++;
          }
          if(this.rdoANGrpC.get(anchan.getKey()).getEnabled()&&
        		  this.rdoANGrpC.get(anchan.getKey()).getSelection())
          {
            i++;
          }
          // More than one claim is an error whose text names the channel label and the count, so a
          // channel in A and B reports "2".
          if(i>1)
          {
            String errMsg = Messages.notSingleGroup.replace("xx", this.lblANInChan.get(anchan.getKey()).getText());
            errMsg = errMsg.replace("yy", Integer.toString(i));
            this.ctlANERR.get(anchan.getKey()).setDescriptionText(errMsg);
            this.seterror(this.ctlANERR.get(anchan.getKey()), true);
          }else
          {
            this.seterror(this.ctlANERR.get(anchan.getKey()), false);
          }
          
        }
      }
	}
  
	@Override
	protected void checkValuecount(String valueCount, 
			String valueCountItem) 
	{
		boolean haserror = false;
		List<String> countItems = new ArrayList<String>();
		// A count mode index above 0 allows two and four times only; an invalid current value
		// (one, three or sixteen times) is kept in the list beside them and flagged.
		if(this.cmbCountmode.getSelectionIndex() >0)
		{
			if(valueCount.equals("1time"))
			{
				haserror = true;
				countItems.add(Messages.item1time);				
				countItems.add(Messages.item2time);				
				countItems.add(Messages.item4time);
				
			}else if(valueCount.equals("3times"))
			{
				haserror = true;
				countItems.add(Messages.item2time);				
				countItems.add(Messages.item3time);				
				countItems.add(Messages.item4time);
			}else if(valueCount.equals("16times"))
			{
				haserror = true;
				countItems.add(Messages.item2time);				
				countItems.add(Messages.item4time);
				countItems.add(Messages.item16time);
			}else
			{					
					countItems = this.averageCountItems;			
			}
		}
		else if(this.cmbDataAccuary.getSelectionIndex() ==0)
		{
			countItems = this.addCountItems;
			
		}else
		{
			
			countItems.add(Messages.item1time);				
			countItems.add(Messages.item2time);				
			countItems.add(Messages.item3time);
			countItems.add(Messages.item4time);
			if(valueCount.equals("16times"))
			{
				this.ctlERRValuecount.setDescriptionText(Messages.errNotvalidbcsOthers.replace("xxxx", this.cmbDataAccuary.getText()));
				countItems.add(Messages.item16time);
				haserror = true;
			}else
			{
				this.ctlERRValuecount.setDescriptionText(Messages.errNotvalidbcsOthers.replace("xxxx", this.cmbCountmode.getText()));
			}
		}		
		
		// The item list is refreshed before the decoration is set, so the current value stays
		// selectable even when it is flagged.
		this.refreshValucount(valueCountItem, countItems);
		this.seterror(this.ctlERRValuecount, haserror);
	}

	private void refreshADItemsRX651(Button anunused,String name)
	{
		// The CMPB channel list is rebuilt first, because a channel's group change decides whether
		// it may be offered there.
		this.refreshCMPBchanRX651();//CMPB channel
		//Add channel
		this.refreshANAddchan(anunused,name);
		this.checkMuliplechannel();
		
		//Compare A group
		if(this.grpCMPA.getEnabled())
		{
			this.refreshCMPA(anunused, name);
		}
		
		
		// Window function B
		if(this.grpCMPB.getEnabled())
		{
			
			// The CMPB channel controls are re-enabled only while the comparison B group is
			// enabled.
			this.enableCMPBchanRX651();
		}
		
		
		//Temperature and PCLKD check
		this.checkPCLKDRX651();
		this.refreshANSampling(name);
		
	}
	private boolean windowAfunctionEnableRX651()
	{
		boolean windowAEnable = this.chkWindowA.getEnabled()&&
			this.chkWindowA.getSelection();
		return windowAEnable;
	}
	
	@Override
	protected void enableWDFitems()
	{
		
		//Compare A 
		boolean windowAcheck = this.chkWindowA.getSelection();
		this.grpCMPA.setEnabled(windowAcheck);
		//Ref1
		this.lblRefdata1A.setEnabled(this.rdoWDFenable.getSelection() &&
				windowAcheck);
		this.txtWNDdata1A.setEnabled(this.rdoWDFenable.getSelection() &&
				windowAcheck);
		// Revalidation follows the enable change, because checkRefData1 reports a low data 1 only
		// while the field is enabled.
		this.setCompareRefData(this.txtWNDdata1A);
		
		//Compare B
		boolean windowBcheck = this.chkWindowB.getSelection();
		this.lblRefdata1B.setEnabled(this.rdoWDFenable.getSelection() &&
				windowBcheck);
		this.txtWNDdata1B.setEnabled(this.rdoWDFenable.getSelection() &&
				windowBcheck);
		this.setCompareRefData(this.txtWNDdata1B);
	}
	
	@Override
	protected void refreshComparisonFunctions() {
		if (this.compareFunctionEnable())
		{
			
			this.grpWindowFun.setEnabled(true);
			this.rdoWDFdisable.setEnabled(true);
			this.rdoWDFenable.setEnabled(true);
			this.grpWindowABOpt.setEnabled(true);
			this.chkWindowA.setEnabled(true);
			this.chkWindowB.setEnabled(true);
			// Window A and B content is enabled only when each checkbox is both enabled and
			// selected.
			this.enableWindowA(windowAfunctionEnableRX651());
			this.enableWindowBRX651(this.windowBfunctionEnableRX651());
			this.enableWDFitems();
			this.enableAdvanceinterrupt();

		}else
		{
			// With comparison off, every window, compare and advanced interrupt group is disabled
			// as a whole.
			this.setgroupitemsenabel(this.grpWindowFun, false);
			this.setgroupitemsenabel(this.grpCMPA, false);
			this.setgroupitemsenabel(this.grpINTAdvance, false);
			this.setgroupitemsenabel(this.grpWindowABOpt, false);
			this.setgroupitemsenabel(this.grpCMPB, false);
		}
	}
	
	protected void enableCMPBchanRX651()
	{
		this.lblCMPB.setEnabled(true);
		this.cmbCMPBchannel.setEnabled(true);
		this.refreshCMPBchanRX651();
	}
	
	protected void refreshCMPBchanRX651()
	{
		List<String> items = new ArrayList<String>();
		String selectItem = this.cmbCMPBchannel.getText();	
		// The list starts with Unused; channels not marked unused are offered, and a now-unused
		// channel stays only if it is the current selection.
		items.add(Messages.itemUnused);
		if(this.rdoANUnused != null)
		{
			for(Map.Entry<String, Button> anunuse: this.rdoANUnused.entrySet())
			{
				//unused channels are listed only when currently selected
				if(anunuse.getValue().getSelection())
				{
					if(selectItem.equals
							(this.lblANInChan.get(anunuse.getKey()).getText()))
					{
						items.add(this.lblANInChan.get(anunuse.getKey()).getText());
					}
				}else
				{
					items.add(this.lblANInChan.get(anunuse.getKey()).getText());
				}
			}
		}
		
		//keep the channel order of itemsCMPB
		items = this.arrangeCMPBchanRX651(items);
		
		this.cmbCMPBchannel.setItems(items.toArray(new String[0]));
		this.cmbCMPBchannel.select(this.cmbCMPBchannel.indexOf(selectItem));
		// The error check and level enablement read the reselected channel, so they run after
		// select.
		this.checkCMPBchanErrorRX651();
		this.enableCMPBLevelRX651();
	}
	
	private List<String> arrangeCMPBchanRX651(List<String> items)
	{
		List<String> newitems = new ArrayList<String>();
		for(int i=0; i<this.itemsCMPB.size(); i++)
		{
			// Outer loop over itemsCMPB fixes the order; the break adds each matching name only
			// once.
			for(String item: items)
			{
				if(item.equals(this.itemsCMPB.get(i)))
				{
					newitems.add(item);
					break;
				}
			}
			
		}
		return newitems;
	}
	
	private void enableCMPBLevelRX651()
	{
		// A level is meaningful only when a channel beyond the first entry is chosen and the combo
		// is enabled; otherwise the level combo is disabled and its error hidden.
		if(this.cmbCMPBchannel.getSelectionIndex()>0&&
				this.cmbCMPBchannel.getEnabled())
		{
			this.cmbCMPBLevel.setEnabled(true);
			this.refreshCompareLevel(this.cmbCMPBLevel.getText(),this.cmbCMPBLevel,this.ctlCMPBLevelERR);
		}else
		{
			this.cmbCMPBLevel.setEnabled(false);
			
			this.ctlCMPBLevelERR.hide();
		}
	}
	
	protected void enableWindowBRX651(boolean enable)
	{
		if(enable)
		{
			this.grpCMPB.setEnabled(true);
			this.lblRefdata0B.setEnabled(true);
			this.txtWNDdata0B.setEnabled(true);
			// Data 1 for B also requires the WDF enable radio, matching enableWDFitems.
			this.lblRefdata1B.setEnabled(this.rdoWDFenable.getSelection());
			this.txtWNDdata1B.setEnabled(this.rdoWDFenable.getSelection());
			this.lblCMPB.setEnabled(true);
			this.cmbCMPBchannel.setEnabled(true);
			this.enableCMPBLevelRX651();
			this.checkCMPBchanErrorRX651();
			// Both B fields are revalidated once they are enabled, so their decorations reflect
			// the enabled state.
			this.setCompareRefData(this.txtWNDdata0B);
			this.setCompareRefData(this.txtWNDdata1B);
		}else
		{
			this.setgroupitemsenabel(this.grpCMPB, false);
		}
		
	}
	
	private boolean windowBfunctionEnableRX651()
	{
		boolean windowBEnable = this.chkWindowB.getEnabled()&&
			this.chkWindowB.getSelection();
		return windowBEnable;
	}
	
	
	//Same channel selected in comparison A and comparison B
	private boolean checkCMPACMPBchanRX651(String selectItem)
	{
		boolean haserror = false;
		// Only runs while the CMPB channel combo is enabled; any enabled, checked CMPA box whose
		// text contains the selected name counts as a clash.
		if(this.chkANCMPA != null && this.cmbCMPBchannel.getEnabled())
		{
			for(Map.Entry<String, Button> chkCMPA: this.chkANCMPA.entrySet())
			{
				if(chkCMPA.getValue().getEnabled()&&chkCMPA.getValue().getSelection())
				{
					
					if(chkCMPA.getValue().getText().contains(selectItem))
					{
						haserror = true;
						String errMsg = Messages.errSameChan.replace("xx", "A");
						errMsg = errMsg.replace("yy", "B");
						this.ctlCMPBChanERR.setDescriptionText(errMsg);
					}
				}
			}
			return haserror;
		}
		
		return haserror;
	}
	
	
	@Override
	protected void enableAdvanceinterrupt()
	{

		this.grpINTAdvance.setEnabled(true);
		this.chkS12CMPAI.setEnabled(this.windowAfunctionEnableRX651());
		this.chkS12CMPBI.setEnabled(this.windowBfunctionEnableRX651());
		this.refreshAdvancePriority();
	}
	
	@Override
	protected void refreshAdvancePriority()
	{
		// The group BL1 priority is usable if either compare interrupt is both enabled and
		// checked.
		boolean groupBLenable = this.chkS12CMPAI.getSelection()&&
				this.chkS12CMPAI.getEnabled();
		groupBLenable = groupBLenable||
				(this.chkS12CMPBI.getSelection()&&
				this.chkS12CMPBI.getEnabled());
		this.lblPriorityGrpBL1.setEnabled(groupBLenable);
		this.cmbGrpBL1priority.setEnabled(groupBLenable);
	}
	
	@Override
	protected void displayTotalconvertiotime()
	{
		// The D term depends on each group's trigger, so it is computed once per group; the
		// remaining terms are shared or are per-group conversion sums.
		CalculateADConverTimeRX651 adConvertTime = new CalculateADConverTimeRX651();
        //AD DA time	
		double timeDA = adConvertTime.gettDValue(
				this.cmbTriggerA,this.cmbSFDvoltage,this.cmbGRPAction,
				this.pclka,this.pclkb,this.adclk);
		
		double timeDB = adConvertTime.gettDValue(this.cmbTriggerB,
				this.cmbSFDvoltage,
				this.cmbGRPAction,this.pclka,this.pclkb,this.adclk);
		
		double timeDC = adConvertTime.gettDValue(
				this.cmbTriggerC,
				this.cmbSFDvoltage,this.cmbGRPAction,this.pclka,this.pclkb,this.adclk);		
				
		//SPLSH time
		double timeSPLSH = adConvertTime.gettSPLSHValue(this.sampletimeInputs,this.adclk);
		//Disconnect detection assist time
		double timeDIS = adConvertTime.gettDISValue(
				this.cmbDDperiod,this.adclk);
		//Diagnostic conversion time
		double timeDIAG = adConvertTime.gettDIAGValue(
				this.sampletimeInputs,
				this.cmbSFDvoltage,this.cmbDataAccuary,
				this.channel,this.adclk);
		//Group A conversion time
		double timeCONVA = adConvertTime.gettCONV(
				this.rdoANGrpA,
				this.cmbDataAccuary,
				this.sampletimeInputs,this.channel,this.adclk);
		//Group B conversion time	
		double timeCONVB = adConvertTime.gettCONV(
				this.rdoANGrpB,
				this.cmbDataAccuary,
				this.sampletimeInputs,this.channel,this.adclk);
		//Group C conversion time		
		double timeCONVC = adConvertTime.gettCONV(
				this.rdoANGrpC,
				this.cmbDataAccuary,
				this.sampletimeInputs,this.channel,this.adclk);
		

		//ED time
		double timeED =adConvertTime.gettED(this.pclkb,this.adclk);
		
		
		// Scan time for A and C adds D, SPLSH, DIS, DIAG, that group's conversion time and ED; B
		// leaves out the DIS term.
		double timeSCANA = timeDA+timeSPLSH+timeDIS+
				timeDIAG+timeCONVA+timeED;
		
		// Rounding goes through df's text format and back to a double before display.
		timeSCANA = 	Double.valueOf(df.format(timeSCANA));
				
		this.lblTotaltimeA.setText(Messages.TotalConvertTimeLabelA.replace("oooooooooooo", Double.toString(timeSCANA)));
		
		double timeSCANB =timeDB+timeSPLSH+timeDIAG+timeCONVB+timeED;
		
		timeSCANB = 	Double.valueOf(df.format(timeSCANB));
		this.lblTotaltimeB.setText(Messages.TotalConvertTimeLabelB.replace(
				"oooooooooooo", Double.toString(timeSCANB)));
		
		double timeSCANC = timeDC+timeSPLSH+timeDIS+timeDIAG+
				timeCONVC+timeED;
		timeSCANC = 	Double.valueOf(df.format(timeSCANC));
		// Group C's total is written only while its label is enabled; otherwise the label keeps
		// its previous text.
		if(this.lblTotaltimeC.getEnabled())
		{
			this.lblTotaltimeC.setText(Messages.TotalConvertTimeLabelC.replace(
					"oooooooooooo", Double.toString(timeSCANC)));
		}
		
	}


}
