/*
 * Adapts the shared SCISync receive-only page to the RX130 in the same way as
 * RX130SCISyncComposite, but only for the receive side. The constructor disposes the FIFO groups,
 * the RTS trigger controls and the RXI priority controls, and initializeOption captures the
 * level-0 channel. addOptionListeners detaches the RXI priority listener and sets supportHWFlow,
 * which later gates the flow-control listeners. No multi-interrupt group is added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCIServiceUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncRecvComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX130SCISyncRecvComposite extends SCISyncRecvComposite {

	/**
	 * Level-0 channel; null until initializeOption runs.
	 */
	private String channelNo;
	
	/**
	 * Set in addOptionListeners and false until then, so the flow-control steps are skipped if
	 * they run earlier.
	 */
	private boolean supportHWFlow;
	
	public RX130SCISyncRecvComposite(Composite parent, int style) {
		super(parent, style);

		// Remove the FIFO settings
		for (Control control : this.grpFifoModeSetting.getChildren()) {
			control.dispose();
		}
		grpFifoModeSetting.dispose();

		for (Control control : grpFifoDataSetting.getChildren()) {
			control.dispose();
		}
		grpFifoDataSetting.dispose();

		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
		
		
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();

	}
	
	
	private void removeDMACInfo()
	{
		String []items = {Messages.SCI_ISR,Messages.SCI_DTC};
		int index;
		
		// Limits the receive handler combo to the ISR and DTC entries and reselects the old entry
		// by text. getItem throws if nothing is selected; if the old text is no longer listed,
		// select(-1) is ignored and nothing is reselected.
		index = cmbRecvHandle.getSelectionIndex();
		String strCur = cmbRecvHandle.getItem(index);
		
		cmbRecvHandle.setItems(items);
		
		index = cmbRecvHandle.indexOf(strCur);
		cmbRecvHandle.select(index);
		
	}
	
	
	
	@Override
	public void initializeUI() {
		// These edits follow super.initializeUI, so they act on the state it leaves.
		super.initializeUI();
		updateInterruptLabel();
		removeDMACInfo();
	}
	
	
	@Override
	protected void initializeOption() {
		
		// Stored before the parent's option setup, so later steps see the channel.
		channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		super.initializeOption();
	}
	
	
	protected void updateInterruptLabel() {


		// Keeps the text before the first '(' and prefixes "RXI" plus the channel: with channelNo
		// "5", "Priority (x)" becomes "RXI5, Priority ".
		String lblText = lblTeixErixPriority.getText();
		
		int index = lblText.indexOf('(');
		if(index != -1)
		{
			lblText = lblText.substring(0, index);
		}
		
		
		String tmpStr = "RXI" + channelNo;
		
		lblText = tmpStr + ", " + lblText;
		
		lblTeixErixPriority.setText(lblText);
		

	}
	
	
	@Override
	protected void addOptionListeners() {
		super.addOptionListeners();
		
		if(optRXIPriority != null)
		{
			optRXIPriority.removeSelectionListener(sciSyncListeners.getOptRXIPriorityListener());
		}
		
		// Cached for the listener methods below; when false, the flow-control group and its
		// children are disposed.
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
		
		
		// Option listeners get a null event to copy the current option values into the widgets, so
		// each must accept null. Transmit-side listeners and RXI priority are left out.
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
		
		
		sciSyncListeners.getOptRecvHandleListener().selectionChanged(null);

		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);

		sciSyncListeners.getOptERIEnableListener().selectionChanged(null);
		sciSyncListeners.getOptRecvEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvErrListener().selectionChanged(null);
			
		
	}




	@Override
	protected void addUIControlListeners() {
		btnLsbfirst.addSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.addSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		cmbClock.addSelectionListener(sciSyncListeners.getCmbTransClockListener());
		cmbBitrate.addSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.addModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		// btnMdlDuty may be disposed, and SWT throws when a listener is added to a disposed
		// widget.
		if(!btnMdlDuty.isDisposed())
		{
			btnMdlDuty.addSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		}
		cmbBitrate.addMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		cmbClockDelay.addSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.addSelectionListener(sciSyncListeners.getBtnPolarityListener());
		// These buttons exist only if addOptionListeners kept their group.
		if(supportHWFlow)
		{
			btnHWNone.addSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.addSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.addSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		cmbRecvHandle.addSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
		
		cmbERIPriority.addSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnERIInterrupt.addSelectionListener(sciSyncListeners.getBtnERIEnableListener());

		btnRecvEnd.addSelectionListener(sciSyncListeners.getBtnRecvEndListener());
		btnRecvError.addSelectionListener(sciSyncListeners.getBtnRecvErrListener());

		
	}



	@Override
	protected void removeUIControlListeners() {
		// Must detach exactly what addUIControlListeners attached, with the same guards.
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
		
		cmbRecvHandle.removeSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
		
		cmbERIPriority.removeSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnERIInterrupt.removeSelectionListener(sciSyncListeners.getBtnERIEnableListener());
		
		btnRecvEnd.removeSelectionListener(sciSyncListeners.getBtnRecvEndListener());
		btnRecvError.removeSelectionListener(sciSyncListeners.getBtnRecvErrListener());

		
	}


	protected  boolean isSupportHWFlowControl()
	{
		// False only for channel "6" on a 48- or 64-pin project: channel "6" with 48 pins gives
		// false, and channel "2" gives true without reading the pin count.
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
	 * see {@code com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncRecvComposite}
	 */
	protected  void initGrandParentUI()
	{
		
		// Skips the label rewrite and the handler combo trimming that initializeUI adds.
		super.initializeUI();
		
		
	}
	
	

}
