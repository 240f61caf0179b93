/*
 * Adapts the shared SCISync settings page to the RX130 in transmit-and-receive mode by removing
 * and adding widgets around the parent's lifecycle. The constructor disposes the FIFO groups, the
 * RTS trigger controls and the TXI and RXI priority controls. initializeOption captures the
 * level-0 channel, and addOptionListeners detaches the priority listeners and sets supportHWFlow.
 * That flag decides whether the flow-control listeners are fired, added and removed, so
 * addOptionListeners must run before those methods. initializeUI also adds a group of four
 * multi-interrupt check boxes bound to options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCIServiceUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class RX130SCISyncComposite extends SCISyncComposite{
	
	/**
	 * Level-0 channel, read by the label update and the flow-control check; null until
	 * initializeOption runs.
	 */
	private String channelNo;
	
	/**
	 * Set in addOptionListeners and false until then, so the flow-control steps are skipped if
	 * they run earlier.
	 */
	private boolean supportHWFlow;
	
	
	
	public RX130SCISyncComposite(Composite parent, int style) {
		super(parent, style);
		
		// Remove the FIFO settings
		for (Control control : grpFifoModeSetting.getChildren()) {
			control.dispose();
		}
		grpFifoModeSetting.dispose();
		
		for (Control control : grpFifoDataSetting.getChildren()) {
			control.dispose();
		}
		grpFifoDataSetting.dispose();
		
		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
		
		
		lblTXIPriority.dispose();
		cmbTXIPriority.dispose();
		
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
		
	}
	
	@Override
	public void initializeUI() {
		// The multi-interrupt group is created before the parent initialization and bound after
		// it; the label and combo edits follow super.initializeUI, so they act on the state it
		// leaves.
		addMulInterupt();
		super.initializeUI();
		updateInteruptLabel();
		removeDMACInfo();
		bindingMulInt();
	}
	
	
	@Override
	protected void initializeOption() {
		
		// Stored before delegating, so the channel is known to the parent's option setup and to
		// later steps.
		channelNo = getAllocatable().getChannel(ChannelLevel.Level0);

		super.initializeOption();
	}
	
	
	
	protected void updateInteruptLabel()
	{
		// Keeps the text before the first '(' and prefixes the channel's interrupt names: with
		// channelNo "1", "Priority (x)" becomes "TXI1, RXI1, Priority ". Text with no '(' is kept
		// whole.
		String lblText = lblTeixErixPriority.getText();
		
		int index = lblText.indexOf('(');
		if(index != -1)
		{
			lblText = lblText.substring(0, index);
		}
		
		String tmpStr = "TXI" + channelNo + ", RXI" + channelNo;
		
		lblText = tmpStr + ", " + lblText;
		
		lblTeixErixPriority.setText(lblText);
		
		
	}
	
	
	private void removeDMACInfo()
	{
		String []items = {Messages.SCI_ISR,Messages.SCI_DTC};
		int index;
		
		// Limits both handler combos to the ISR and DTC entries and reselects each old entry by
		// its text. getItem throws if nothing is selected; if the old text is no longer listed,
		// indexOf gives -1, SWT ignores select(-1), and nothing is reselected.
		index = cmbTransHandle.getSelectionIndex();
		String strCur = cmbTransHandle.getItem(index);
		
		cmbTransHandle.setItems(items);
		
		index = cmbTransHandle.indexOf(strCur);
		cmbTransHandle.select(index);
		
		
		index = cmbRecvHandle.getSelectionIndex();
		strCur = cmbRecvHandle.getItem(index);
		
		cmbRecvHandle.setItems(items);
		
		index = cmbRecvHandle.indexOf(strCur);
		cmbRecvHandle.select(index);
		
	}
	
	

	@Override
	protected void addOptionListeners() {
		super.addOptionListeners();
		
		// Each check covers that option being null.
		if(optTXIPriority != null)
		{
			optTXIPriority.removeSelectionListener(sciSyncListeners.getOptTXIPriorityListener());
		}
		
		if(optRXIPriority != null)
		{
			optRXIPriority.removeSelectionListener(sciSyncListeners.getOptRXIPriorityListener());
		}
		
		// When false, the whole flow-control group and its children are disposed here.
		supportHWFlow = isSupportHWFlowControl();
		
		if(!supportHWFlow)
		{
			for (Control control : grpHWFlowCtrlSetting.getChildren()) {
				control.dispose();
			}
			grpHWFlowCtrlSetting.dispose();
			
		}
		
	}
	
	
	@Override
	protected void initUIFromOptionSetting() {
		
		
		// Each option listener is called with a null event to copy the current option values into
		// the widgets, so every listener used here must accept null. TXI and RXI priority are left
		// out to match the disposed controls.
		sciSyncListeners.getInputSocketClockBValueListener().valueChanged(null);
		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);
		
		sciSyncListeners.getOptTransClockListener().selectionChanged(null);
		sciSyncListeners.getOptBitrateListener().selectionChanged(null);
		
		if(optDuty != null)
		{
			sciSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
		}
		
		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);
		if(supportHWFlow)
		{
			sciSyncListeners.getOptHWFlowCtrlListener().selectionChanged(null);
		}

		
		sciSyncListeners.getOptTransHandleListener().selectionChanged(null);
		sciSyncListeners.getOptRecvHandleListener().selectionChanged(null);

		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
		
		
		sciSyncListeners.getOptERIEnableListener().selectionChanged(null);
		
		
		sciSyncListeners.getOptTransEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvErrListener().selectionChanged(null);
		
	}



	@Override
	protected void addUIControlListeners() {
		// Attaches the same listener instances that removeUIControlListeners detaches, so the two
		// methods must stay paired, guards included.
		btnLsbfirst.addSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.addSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		cmbClock.addSelectionListener(sciSyncListeners.getCmbTransClockListener());
		cmbBitrate.addSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.addModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.addMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		// btnMdlDuty may already be disposed, and SWT throws when a listener is added to a
		// disposed widget.
		if(!btnMdlDuty.isDisposed())
		{
			btnMdlDuty.addSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		}
		
		cmbClockDelay.addSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.addSelectionListener(sciSyncListeners.getBtnPolarityListener());
		
		// These buttons exist only if addOptionListeners kept their group.
		if(supportHWFlow)
		{
			btnHWNone.addSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.addSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.addSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		cmbTransHandle.addSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		cmbRecvHandle.addSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
		
		cmbERIPriority.addSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnERIInterrupt.addSelectionListener(sciSyncListeners.getBtnERIEnableListener());

		btnTransEnd.addSelectionListener(sciSyncListeners.getBtnTransEndListener());
		btnRecvEnd.addSelectionListener(sciSyncListeners.getBtnRecvEndListener());
		btnRecvError.addSelectionListener(sciSyncListeners.getBtnRecvErrListener());
		
	}



	@Override
	protected void removeUIControlListeners() {
		btnLsbfirst.removeSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.removeSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		cmbClock.removeSelectionListener(sciSyncListeners.getCmbTransClockListener());
		cmbBitrate.removeSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.removeModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.removeMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		if(!btnMdlDuty.isDisposed())
		{
			btnMdlDuty.removeSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		}
		cmbClockDelay.removeSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.removeSelectionListener(sciSyncListeners.getBtnPolarityListener());
		
		if(supportHWFlow)
		{
			btnHWNone.removeSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.removeSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.removeSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		cmbTransHandle.removeSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		cmbRecvHandle.removeSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
		
		cmbERIPriority.removeSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnERIInterrupt.removeSelectionListener(sciSyncListeners.getBtnERIEnableListener());
		

		btnTransEnd.removeSelectionListener(sciSyncListeners.getBtnTransEndListener());
		btnRecvEnd.removeSelectionListener(sciSyncListeners.getBtnRecvEndListener());
		btnRecvError.removeSelectionListener(sciSyncListeners.getBtnRecvErrListener());
		
	}



	protected  boolean isSupportHWFlowControl()
	{
		// False only for channel "6" on a 48- or 64-pin project: channel "6" with 64 pins gives
		// false, with 100 pins gives true, and any other channel, null included, gives true
		// without reading the pin count.
		if("6".equals(channelNo))
		{
			int pinCount = SCIServiceUtility.getPinCounts(getAllocatable().getProject());
			if(64 == pinCount || 48 == pinCount)
			{
				return false;
			}
			
		}
		
		return true;
		
	}
	
	
	/**
	 * Initializes the UI through the parent implementation,
	 * see {@code com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite}
	 */
	protected  void initGrandParentUI()
	{
		
		// Unlike initializeUI, this skips the label rewrite and the handler combo trimming, but it
		// still adds and binds the multi-interrupt group.
		addMulInterupt();
		super.initializeUI();
		bindingMulInt();
		
	}
	
	// Add Multi interupt setting
	protected Group grpMulInterrupt;
	/**
	 * Created by addMulInterupt and bound by bindingMulInt; no text is set on them here.
	 */
	protected Button btnMulTXI;
	protected Button btnMulTEI;
	protected Button btnMulRXI;
	protected Button btnMulERI;
	
	
	/**
	 * Null until bindingMulInt looks them up by id.
	 */
	protected IOption optMulTXI;
	protected IOption optMulTEI;
	protected IOption optMulRXI;
	protected IOption optMulERI;
	
	protected void addMulInterupt()
	{
		// Add Multi interupt setting
		grpMulInterrupt = new Group(this, SWT.NONE);
		// One column stacks the check boxes; the group fills the row horizontally but does not
		// grow vertically.
		grpMulInterrupt.setLayout(new GridLayout(1, false));
		grpMulInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);
		
		btnMulTXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulTEI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulRXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulERI = new Button(grpMulInterrupt, SWT.CHECK);
		
		
		// Reorders the group among its siblings so the layout places it right after
		// grpInterruptSetting, which must already exist.
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}
	protected void bindingMulInt()
	{
		
		// Each id below must resolve to an option, because getItem is called on every result.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		optMulTXI = options.getOption("MultiIntTXIEnable"); //$NON-NLS-1$
		optMulTEI = options.getOption("MultiIntTEIEnable"); //$NON-NLS-1$
	    optMulRXI = options.getOption("MultiIntRXIEnable"); //$NON-NLS-1$
	    optMulERI = options.getOption("MultiIntERIEnable"); //$NON-NLS-1$
		
		
		
		// Each binding links a check box to its option's "Check" item and is not kept in a field.
		new CheckButtonBindingItem(btnMulTXI,optMulTXI.getItem("Check"));

		new CheckButtonBindingItem(btnMulTEI,optMulTEI.getItem("Check"));
		
		new CheckButtonBindingItem(btnMulRXI,optMulRXI.getItem("Check"));
		
		new CheckButtonBindingItem(btnMulERI,optMulERI.getItem("Check"));
		
		
	}
	
}
