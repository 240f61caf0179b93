/*
 * Builds the synchronous transmit settings panel for an SCIF channel on top of the base transmit
 * panel. The allocator's display name and the device pin count are captured before the base option
 * setup, and the hardware flow control group is removed for the 64-pin SCI11 case. A
 * device-specific listener set replaces the base handlers for duty, bitrate, flow control and the
 * bitrate item, drops the clock B handlers, and adds handlers for clock A, FIFO mode, transmit
 * FIFO count and the optional RTS trigger. initUIFromOptionSetting replays these handlers with
 * null events so the widgets match the saved options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncTransComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIFSyncTransComposite extends SCISyncTransComposite {

	/**
	 * Assigned in addOptionListeners and null until then, so every method that uses it depends on
	 * that call having run first.
	 */
	private RX651SCIFSyncListeners rx651SCIFSyncListeners;
	public RX651SCIFSyncTransComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Returns false only when pinCount is exactly 64 and resource is exactly "SCI11"; any other
	 * pin count or resource gives true.
	 */
	protected boolean isSupportHWFlowControl()
	{
		if(64 == this.pinCount && "SCI11".equals(this.resource))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	protected void initializeOption()
	{
		// Filled before the base setup and before the flow control check reads them.
		resource = getAllocatable().getAllocator().getDisplay();
		pinCount = this.getDevicePinCount();
		super.initializeOption();
		if (!isSupportHWFlowControl())
		{
			// Removes the whole flow control group from this panel when the check fails.
			grpHWFlowCtrlSetting.dispose();
		}
	}
	
	
	protected void addOptionListeners() 
	{
		super.addOptionListeners();
		// A fresh listener set is built on each call, and the remove methods detach through this
		// instance.
		rx651SCIFSyncListeners = new RX651SCIFSyncListeners(this);
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Clock A, FIFO mode and the transmit FIFO count are used without a null check, so these
		// ids must be present in the option source.
		inputSocketClockA = options.getInputSocket("CountingClockA");
		inputSocketClockA.addInputListener(rx651SCIFSyncListeners.getInputSocketClockAInputListener());
		inputSocketClockA.addValueListener(rx651SCIFSyncListeners.getInputSocketClockAValueListener());
		
		optFIFOMode = options.getOption("FIFOMode");
		optFIFOMode.addSelectionListener(rx651SCIFSyncListeners.getOptFIFOModeListener());
		
		optTransFIFOData = options.getOption("TransFIFONum");
		optTransFIFOData.addSelectionListener(rx651SCIFSyncListeners.getOptTransFIFODataListener());

		// The RTS trigger option may be null. Every later use is guarded the same way, including
		// the combo listener and the replay.
		optRSTTriggerNo = options.getOption("OutActiveNum");
		if(null != optRSTTriggerNo)
			optRSTTriggerNo.addSelectionListener(rx651SCIFSyncListeners.getOptRSTTriggerNoListener());;

		
		if(null != optHWFlow)
			optHWFlow.addSelectionListener(rx651SCIFSyncListeners.getOptHWCtrlListener());
		// Duty and bitrate receive device handlers here; their base handlers are removed below.
		optDuty.addSelectionListener(rx651SCIFSyncListeners.getOptDutyCorrectionListener());
		optBitrate.addSelectionListener(rx651SCIFSyncListeners.getOptBitrateListener());
		
		
		/*************************** 移除父类中不需要的监听器 ********************/
		inputSocketClockB.removeInputListener(sciSyncListeners.getInputSocketClockBInputListener());
		// Clock B loses both base handlers and gains none from this class.
		inputSocketClockB.removeValueListener(sciSyncListeners.getInputSocketClockBValueListener());
		// The bitrate item receives the device input handler, and its base handler is removed a
		// few lines below.
		itemBitrate.addInputListener(rx651SCIFSyncListeners.getBitrateItemInputListener());
		if(null != optHWFlow)
		{
			optHWFlow.removeSelectionListener(sciSyncListeners.getOptHWFlowCtrlListener());
		}
		optDuty.removeSelectionListener(sciSyncListeners.getOptDutyCorrectionListener());
		optBitrate.removeSelectionListener(sciSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(sciSyncListeners.getBitrateItemInputListener());
	}
	
	protected void removeOptionListeners()
	{
		// Detaches the base handlers first, then the device set created in addOptionListeners.
		super.removeOptionListeners();
		inputSocketClockA.removeInputListener(rx651SCIFSyncListeners.getInputSocketClockAInputListener());
		inputSocketClockA.removeValueListener(rx651SCIFSyncListeners.getInputSocketClockAValueListener());
		optFIFOMode.removeSelectionListener(rx651SCIFSyncListeners.getOptFIFOModeListener());
		optTransFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getOptTransFIFODataListener());
		if(null != optRSTTriggerNo)
			optRSTTriggerNo.removeSelectionListener(rx651SCIFSyncListeners.getOptRSTTriggerNoListener());
		if(null != optHWFlow)
			optHWFlow.removeSelectionListener(rx651SCIFSyncListeners.getOptHWCtrlListener());
		optDuty.removeSelectionListener(rx651SCIFSyncListeners.getOptDutyCorrectionListener());
		optBitrate.removeSelectionListener(rx651SCIFSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(rx651SCIFSyncListeners.getBitrateItemInputListener());
	}
	
	
	
	
	protected void initUIFromOptionSetting()
	{
		// Each handler gets a null event, so it works from the current option values; clock A is
		// replayed before bitrate and duty.
		this.rx651SCIFSyncListeners.getInputSocketClockAValueListener().valueChanged(null);
		
		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);
		sciSyncListeners.getOptTransClockListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptBitrateListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);

		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);
		
		//设置中断优先级
		sciSyncListeners.getOptTransHandleListener().selectionChanged(null);
		sciSyncListeners.getOptTXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);

		sciSyncListeners.getOptTransEndListener().selectionChanged(null);

		// FIFO mode is replayed before the transmit FIFO count.
		rx651SCIFSyncListeners.getOptFIFOModeListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptTransFIFODataListener().selectionChanged(null);
		if(null != optRSTTriggerNo)
			rx651SCIFSyncListeners.getOptRSTTriggerNoListener().selectionChanged(null);
		
		// The flow control replay is skipped when the option is absent.
		if (null != optHWFlow)
		{
			rx651SCIFSyncListeners.getOptHWCtrlListener().selectionChanged(null);
		}
		
	}
	
	
	protected void addUIControlListeners()
	{
		super.addUIControlListeners();
		// The FIFO mode button and the transmit FIFO combo get the device handlers; the RTS combo
		// is wired only if its option exists.
		btnFifoMode.addSelectionListener(rx651SCIFSyncListeners.getBtnFIFOModeListener());
		cmbTransFIFOData.addSelectionListener(rx651SCIFSyncListeners.getCmbTransFIFODataListener());;
		if(null != optRSTTriggerNo)
			cmbRTSTriggerNo.addSelectionListener(rx651SCIFSyncListeners.getCmbRSTTriggerNoListener());
	}
	
	protected void removeUIControlListeners()
	{
		// This mirrors addUIControlListeners, with the same guard on the RTS trigger option.
		super.removeUIControlListeners();
		btnFifoMode.removeSelectionListener(rx651SCIFSyncListeners.getBtnFIFOModeListener());
		cmbTransFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getCmbTransFIFODataListener());
		if(null != optRSTTriggerNo)
			cmbRTSTriggerNo.removeSelectionListener(rx651SCIFSyncListeners.getCmbRSTTriggerNoListener());
	}

	
	
}
