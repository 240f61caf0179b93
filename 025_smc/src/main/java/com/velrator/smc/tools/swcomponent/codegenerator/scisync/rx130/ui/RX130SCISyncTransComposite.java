/*
 * Adapts the shared SCI synchronous transmit panel for RX130. The constructor disposes the FIFO
 * groups, the RTS trigger controls and the TXI priority controls that the parent built. The
 * overridden setup steps then read the channel, trim the transfer-handling list to ISR and DTC,
 * and prefix the interrupt label with TXI and the channel. Hardware flow control support is
 * decided once in addOptionListeners and cached in supportHWFlow. initUIFromOptionSetting and the
 * add and remove listener methods check that flag, so they skip the flow-control buttons when
 * their group has been disposed. updateInterruptLabel and isSupportHWFlowControl both need
 * channelNo, which initializeOption sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCIServiceUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncTransComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX130SCISyncTransComposite extends SCISyncTransComposite {
	
	/**
	 * Level-0 channel string, set in initializeOption. Until then it is null, which would make the
	 * label read "TXInull" and make the flow-control check return true.
	 */
	private String channelNo;
	
	/**
	 * Cached result of isSupportHWFlowControl, set in addOptionListeners. It defaults to false, so
	 * any method that reads it earlier skips the flow-control buttons.
	 */
	private boolean supportHWFlow;

	public RX130SCISyncTransComposite(Composite parent, int style) {
		// The parent constructor builds every widget first, so the disposals below only act on
		// controls that already exist.
		super(parent, style);
		
/**
 * 
 * Removes the FIFO mode setting controls from the RX130 SCI Sync Mode composite:
 * grpFifoModeSetting, grpFifoDataSetting, cmbRTSTriggerNo
 */
		
		for (Control item : grpFifoModeSetting.getChildren()) {
			item.dispose();
		}
		grpFifoModeSetting.dispose();
		
		for (Control item : grpFifoDataSetting.getChildren()) {
			item.dispose();
		}
		grpFifoDataSetting.dispose();
		
		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
		
		/**
		 * Remove TXIPriority setting for RX130
		 */
		lblTXIPriority.dispose();
		cmbTXIPriority.dispose();
	}
	
	@Override
	public void initializeUI() {
		super.initializeUI();
		
		updateInterruptLabel();
		
		/**
		 * Remove the DMAC method from cmbTransHandle.
		 */
		
		removeDMACInfo();	
	}
	
	/**
	 * Reads the channel number before the parent initializes the options.
	 */
	@Override
	protected void initializeOption() {

		channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		super.initializeOption();
	}
	
	/**
	 * Cuts the current interrupt-priority label at its first '(' and prepends "TXI" plus the
	 * channel. For example, with channel "1" a label "TEI, ERI (x)" becomes "TXI1, TEI, ERI " and
	 * keeps its trailing space. A label without '(' is kept whole. Only the bracketed tail is
	 * trimmed, so a second call would prepend TXI again.
	 */
	protected void updateInterruptLabel() {
		String lblText = lblTeixErixPriority.getText();
		int index = lblText.indexOf('(');
		if (index != -1) {
			lblText = lblText.substring(0, index);
		}
		
		String tmpStr = "TXI" + channelNo;
		lblText = tmpStr + ", " + lblText;
		
		lblTeixErixPriority.setText(lblText);
	}
	
	/**
	 * Remove the DMAC method, leaving only ISR and DTC in the transfer handling list.
	 */
	private void removeDMACInfo() {
		// Keeps the selection across the item swap. The selected text is read first, the list is
		// replaced, and the same text is selected again. If the old choice was DMAC, indexOf
		// returns -1 and that choice no longer exists.
		String[] items = {Messages.SCI_ISR, Messages.SCI_DTC};
		
		int index = cmbTransHandle.getSelectionIndex();
		String strCur = cmbTransHandle.getItem(index);
		cmbTransHandle.setItems(items);

		index = cmbTransHandle.indexOf(strCur);
		cmbTransHandle.select(index);
	}
	
	@Override
	protected void addOptionListeners() {
		super.addOptionListeners();
		
		/**
		 * The TXI priority option listener is not used here.
		 */
		if (optTXIPriority != null) {
			// The TXI priority combo was disposed in the constructor, so its parent listener is
			// detached here.
			optTXIPriority.removeSelectionListener(sciSyncListeners.getOptTXIPriorityListener());
		}
		
		// Computed here, once channelNo is known, so each later method that touches flow-control
		// buttons uses the same answer.
		supportHWFlow = isSupportHWFlowControl();
		if (!supportHWFlow) {
			// When flow control is unsupported the whole group is disposed, and later methods skip
			// its buttons through supportHWFlow.
			for (Control item : grpHWFlowCtrlSetting.getChildren()) {
				item.dispose();
			}
			grpHWFlowCtrlSetting.dispose();
	
			return ;
		}
	}
	
	@Override
	protected void initUIFromOptionSetting() {
		// Fires each option listener once with a null event so the dependent controls match the
		// current option values. It skips the TXI priority listener and, when the guards fail, the
		// duty and flow-control listeners.
		sciSyncListeners.getInputSocketClockBValueListener().valueChanged(null);

		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);

		sciSyncListeners.getOptTransClockListener().selectionChanged(null);
		
		sciSyncListeners.getOptBitrateListener().selectionChanged(null);
		
		if (optDuty != null) {
			sciSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
		}
		
		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);
		
		if (supportHWFlow) {
			sciSyncListeners.getOptHWFlowCtrlListener().selectionChanged(null);
		}
		
		sciSyncListeners.getOptTransHandleListener().selectionChanged(null);

		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);// Error, eri  priority  label  setting 

		sciSyncListeners.getOptTransEndListener().selectionChanged(null);
	}
	
	@Override
	protected void addUIControlListeners() {
		// Attaches exactly the listener objects that removeUIControlListeners detaches, so the two
		// lists must stay in step, guards included.
		btnLsbfirst.addSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.addSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		cmbClock.addSelectionListener(sciSyncListeners.getCmbTransClockListener());

		cmbBitrate.addSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.addModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.addMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		// btnMdlDuty can be disposed by the time this runs, so it is checked before a listener is
		// added.
		if (!btnMdlDuty.isDisposed()) {
			btnMdlDuty.addSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		}
		
		cmbClockDelay.addSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.addSelectionListener(sciSyncListeners.getBtnPolarityListener());

		if (supportHWFlow) {
			btnHWNone.addSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.addSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.addSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		cmbTransHandle.addSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		cmbERIPriority.addSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnTransEnd.addSelectionListener(sciSyncListeners.getBtnTransEndListener());
	}
	
	@Override
	protected void removeUIControlListeners() {
		// Mirrors addUIControlListeners with the same guards, so a disposed duty button or
		// flow-control group is never touched.
		btnLsbfirst.removeSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.removeSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		cmbClock.removeSelectionListener(sciSyncListeners.getCmbTransClockListener());

		cmbBitrate.removeSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.removeModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.removeMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		if (!btnMdlDuty.isDisposed()) {
			btnMdlDuty.removeSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		}
		
		cmbClockDelay.removeSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.removeSelectionListener(sciSyncListeners.getBtnPolarityListener());

		if (supportHWFlow) {
				btnHWNone.removeSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
				btnHWCts.removeSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
				btnHWRtsx.removeSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		cmbTransHandle.removeSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		cmbERIPriority.removeSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnTransEnd.removeSelectionListener(sciSyncListeners.getBtnTransEndListener());
	}
	
	/**
	 * Only channel "6" on a 64- or 48-pin package reports no flow control. Channel "6" with 100
	 * pins returns true, channel "6" with 48 pins returns false, and every other channel returns
	 * true without a pin lookup.
	 */
	protected boolean isSupportHWFlowControl() {
		if ("6".equals(channelNo)) {
			int pinCount = SCIServiceUtility.getPinCounts(getAllocatable().getProject());
			if (64 == pinCount || 48 == pinCount) {
				return false;
			} else {
				return true;
			}
		}
			
		return true;
	}
	
	/**
	 * Invoke the grand parent method, only for subclass:RX231SCISyncTransComposite to invoke
	 */
	protected void initGrandParentUI() {
		// Runs SCISyncTransComposite.initializeUI directly, so a subclass gets the base setup
		// without this class's label update and DMAC removal.
		super.initializeUI();
	}

}
