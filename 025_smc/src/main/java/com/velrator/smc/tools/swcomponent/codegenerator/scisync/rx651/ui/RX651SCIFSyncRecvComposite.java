/*
 * Builds the synchronous receive settings panel for an SCIF channel on top of the base receive
 * panel. Before the base option setup, it records the allocator's display name and the device pin
 * count. The hardware flow control group is dropped for the 64-pin SCI11 case. addOptionListeners
 * creates a device-specific listener set and attaches it to clock A, FIFO mode, receive FIFO
 * count, RTS trigger, flow control, duty and bitrate, and it detaches the base handlers for those
 * same duty, bitrate, flow and clock B inputs. initUIFromOptionSetting then replays the handlers
 * with null events to align the widgets with the stored options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncRecvComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIFSyncRecvComposite extends SCISyncRecvComposite {

	
	/**
	 * Created in addOptionListeners and null before that, so removeOptionListeners,
	 * initUIFromOptionSetting and both UI control hook methods must run after it.
	 */
	private RX651SCIFSyncListeners rx651SCIFSyncListeners;
	
	
	public RX651SCIFSyncRecvComposite(Composite parent, int style) 
	{
		super(parent, style);		
	}
	
	/**
	 * Returns false only when pinCount is exactly 64 and resource is exactly "SCI11". For example,
	 * 64 with "SCI12" gives true, and 100 with "SCI11" gives true. Both fields come from
	 * initializeOption.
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
		// Both fields are filled before the base setup runs and before the flow control check
		// below reads them.
		resource = getAllocatable().getAllocator().getDisplay();
		pinCount = this.getDevicePinCount();
		super.initializeOption();
		if (!isSupportHWFlowControl())
		{
			// Disposing the group removes all hardware flow control widgets from this panel when
			// the check fails.
			grpHWFlowCtrlSetting.dispose();
		}
	}
	
	
	protected void addOptionListeners() 
	{
		super.addOptionListeners();
		// A new listener set bound to this panel is built on each call. The remove methods detach
		// through this same instance, so replacing it between add and remove would leave the old
		// handlers attached.
		rx651SCIFSyncListeners = new RX651SCIFSyncListeners(this);
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// The clock A socket, FIFO mode and receive FIFO count are used without a null check, so
		// these ids must exist in the option source.
		inputSocketClockA = options.getInputSocket("CountingClockA");
		inputSocketClockA.addInputListener(rx651SCIFSyncListeners.getInputSocketClockAInputListener());
		inputSocketClockA.addValueListener(rx651SCIFSyncListeners.getInputSocketClockAValueListener());
		
		optFIFOMode = options.getOption("FIFOMode");
		optFIFOMode.addSelectionListener(rx651SCIFSyncListeners.getOptFIFOModeListener());
		
		optRecvFIFOData = options.getOption("RecvFIFONum");
		optRecvFIFOData.addSelectionListener(rx651SCIFSyncListeners.getOptRecvFIFODataListener());
		

		// "OutActiveNum" may be absent. When it is null, its option listener, its replay and the
		// RTS combo listener are all skipped.
		optRSTTriggerNo = options.getOption("OutActiveNum");
		if(null != optRSTTriggerNo)
			optRSTTriggerNo.addSelectionListener(rx651SCIFSyncListeners.getOptRSTTriggerNoListener());;

		
		// optHWFlow is touched only when it is non-null, here and in each later method.
		if(null != this.optHWFlow)
			optHWFlow.addSelectionListener(rx651SCIFSyncListeners.getOptHWCtrlListener());
		// Duty, bitrate and the bitrate item get the device handlers here and lose the base
		// handlers below, so each of these inputs ends up with the device handler in place of the
		// base one.
		optDuty.addSelectionListener(rx651SCIFSyncListeners.getOptDutyCorrectionListener());
		optBitrate.addSelectionListener(rx651SCIFSyncListeners.getOptBitrateListener());
		itemBitrate.addInputListener(rx651SCIFSyncListeners.getBitrateItemInputListener());
		
		
		/*************************** 移除父类中不需要的监听器 ********************/
		inputSocketClockB.removeInputListener(sciSyncListeners.getInputSocketClockBInputListener());
		// After this, clock B keeps no handlers from the base set; clock A is the socket this
		// class watches.
		inputSocketClockB.removeValueListener(sciSyncListeners.getInputSocketClockBValueListener());
		if(null != this.optHWFlow)
		{
			// The base flow control handler is detached only when the option exists, matching the
			// guarded add above.
			optHWFlow.removeSelectionListener(sciSyncListeners.getOptHWFlowCtrlListener());
		}
		optDuty.removeSelectionListener(sciSyncListeners.getOptDutyCorrectionListener());
		optBitrate.removeSelectionListener(sciSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(sciSyncListeners.getBitrateItemInputListener());
	}
	
	protected void removeOptionListeners()
	{
		// The base handlers are detached first, then the device set. The device set must already
		// exist from addOptionListeners.
		super.removeOptionListeners();
		inputSocketClockA.removeInputListener(rx651SCIFSyncListeners.getInputSocketClockAInputListener());
		inputSocketClockA.removeValueListener(rx651SCIFSyncListeners.getInputSocketClockAValueListener());
		optFIFOMode.removeSelectionListener(rx651SCIFSyncListeners.getOptFIFOModeListener());
		optRecvFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getOptRecvFIFODataListener());
		if(null != optRSTTriggerNo)
			optRSTTriggerNo.removeSelectionListener(rx651SCIFSyncListeners.getOptRSTTriggerNoListener());
		if(null != this.optHWFlow)
			optHWFlow.removeSelectionListener(rx651SCIFSyncListeners.getOptHWCtrlListener());
		optDuty.removeSelectionListener(rx651SCIFSyncListeners.getOptDutyCorrectionListener());
		optBitrate.removeSelectionListener(rx651SCIFSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(rx651SCIFSyncListeners.getBitrateItemInputListener());
	}
	
	
	
	
	protected void initUIFromOptionSetting()
	{
		// Each handler gets a null event, so it has to work from the current option values rather
		// than from the event. Clock A is replayed first, ahead of the bitrate and duty handlers.
		this.rx651SCIFSyncListeners.getInputSocketClockAValueListener().valueChanged(null);
		
		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);
		sciSyncListeners.getOptTransClockListener().selectionChanged(null);
		// The device bitrate and duty handlers are replayed in place of the base ones, mirroring
		// the swap made in addOptionListeners.
		rx651SCIFSyncListeners.getOptBitrateListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);

		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);
		
		//设置中断优先级
		sciSyncListeners.getOptRecvHandleListener().selectionChanged(null);
		sciSyncListeners.getOptRXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
		sciSyncListeners.getOptERIEnableListener().selectionChanged(null);

		sciSyncListeners.getOptRecvEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvErrListener().selectionChanged(null);

		// FIFO mode is replayed before the receive FIFO count.
		rx651SCIFSyncListeners.getOptFIFOModeListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptRecvFIFODataListener().selectionChanged(null);
		
		if(null != optRSTTriggerNo)
			rx651SCIFSyncListeners.getOptRSTTriggerNoListener().selectionChanged(null);
		
		// Flow control is replayed last and only when the option exists, because the group may
		// have been disposed.
		if (null != optHWFlow)
		{
			rx651SCIFSyncListeners.getOptHWCtrlListener().selectionChanged(null);
		}
	}
	
	
	protected void addUIControlListeners()
	{
		super.addUIControlListeners();
		// The FIFO mode button and the receive FIFO combo get the device handlers. The RTS combo
		// is wired only when its option was found, which keeps add and remove symmetric.
		btnFifoMode.addSelectionListener(rx651SCIFSyncListeners.getBtnFIFOModeListener());
		cmbRecvFIFOData.addSelectionListener(rx651SCIFSyncListeners.getCmbRecvFIFODataListener());
		if(null != optRSTTriggerNo)
			cmbRTSTriggerNo.addSelectionListener(rx651SCIFSyncListeners.getCmbRSTTriggerNoListener());
	}
	
	protected void removeUIControlListeners()
	{
		// This mirrors addUIControlListeners, using the same guard on the RTS trigger option.
		super.removeUIControlListeners();
		btnFifoMode.removeSelectionListener(rx651SCIFSyncListeners.getBtnFIFOModeListener());
		cmbRecvFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getCmbRecvFIFODataListener());
		if(null != optRSTTriggerNo)
			cmbRTSTriggerNo.removeSelectionListener(rx651SCIFSyncListeners.getCmbRSTTriggerNoListener());
	}
	
	
	
}
