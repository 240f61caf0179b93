/*
 * Builds a transmit-only variant of the SCI sync settings panel on top of the full panel built by
 * SCISyncComposite. The constructor disposes the receive-side widgets, and addOptionListeners
 * drops the receive-side option listeners that the parent registers. The UI-control listener
 * methods attach and detach only transmit-side handlers. initializeUI adds a multiple-interrupt
 * group before the parent lays out the panel. Afterwards it relabels the shared TEI/ERI priority
 * label and binds the group's two check buttons to their options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Customized UI of IP1 in SCI Sync component for only transmission.
 */
public class SCISyncTransComposite extends SCISyncComposite {

	/**
	 * For multiple interrupts setting.
	 */
	protected Group grpMulInterrupt;
	
	/**
	 * Option - Multiple TXI settings.
	 */
	protected Button btnMulTXI;
	
	/**
	 * Option - Multiple TEI settings.
	 */
	protected Button btnMulTEI;
	
	/**
	 * Option bound to btnMulTXI; it is null until bindingMulInt runs.
	 */
	protected IOption optMulTXI;
	
	/**
	 * Option bound to btnMulTEI; it is null until bindingMulInt runs.
	 */
	protected IOption optMulTEI;
	
	/**
	 * The parent constructor must have created every widget disposed below, or these calls throw a
	 * NullPointerException.
	 */
	public SCISyncTransComposite(Composite parent, int style) {
		super(parent, style);
		
		// Completely for transmission purpose.
		lblRecvFIFOData.dispose();
		// Disposing removes the receive widgets from the panel, so only transmission controls stay
		// visible.
		cmbRecvFIFOData.dispose();
		
		lblRecvDataHandling.dispose();
		cmbRecvHandle.dispose();
		
		lblRecvHotTrack.dispose();
		
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
		
		btnERIInterrupt.dispose();
		lblERIInterrupt.dispose();

		btnRecvEnd.dispose();
		btnRecvError.dispose();
	}

	/**
	 * OVERRIDE METHODS.
	 */
	
	@Override
	protected void initializeOption()
	{
		// Option listeners are attached first, so the forced listener calls that follow run
		// against the final listener set.
		addOptionListeners();
		initUIFromOptionSetting();
	}
	
	@Override
	protected void initUIFromOptionSetting()
	{
		// Each shared listener is invoked directly with a null event, once per transmit-side
		// option, in a fixed order. Receive-side listeners are left out because their widgets no
		// longer exist.
		sciSyncListeners.getInputSocketClockBValueListener().valueChanged(null);
		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);
		sciSyncListeners.getOptTransClockListener().selectionChanged(null);
		sciSyncListeners.getOptBitrateListener().selectionChanged(null);
		sciSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);
		
		// The hardware flow option may be absent for a device. The same guard appears in the add
		// and remove methods, so the three flow buttons are wired only when it exists.
		if (optHWFlow != null)
		{
			sciSyncListeners.getOptHWFlowCtrlListener().selectionChanged(null);
		}
		
		sciSyncListeners.getOptTransHandleListener().selectionChanged(null);
		sciSyncListeners.getOptTXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
		sciSyncListeners.getOptTransEndListener().selectionChanged(null);
	}
	
	@Override
	protected void addOptionListeners()
	{
		// The parent registers listeners on every option, receive ones included. Each receive
		// listener is then removed again, and each is guarded because the option may not exist.
		super.addOptionListeners();
		
		if (optRecvHandle != null)
		{
			optRecvHandle.removeSelectionListener(sciSyncListeners.getOptRecvHandleListener());
		}
		
		if (optRXIPriority != null)
		{
			optRXIPriority.removeSelectionListener(sciSyncListeners.getOptRXIPriorityListener());
		}
		
		if (optERIEnable != null)
		{
			optERIEnable.removeSelectionListener(sciSyncListeners.getOptERIEnableListener());
		}
		
		if (optRecvEnd != null)
		{
			optRecvEnd.removeSelectionListener(sciSyncListeners.getOptRecvEndListener());
		}
		
		if (optRecvErr != null)
		{
			optRecvErr.removeSelectionListener(sciSyncListeners.getOptRecvErrListener());
		}
	}
	
	@Override
	protected void addUIControlListeners()
	{
		// Every listener added here must be removed in removeUIControlListeners through the same
		// getter. Removal works only if the getter returns the same instance that was added.
		btnLsbfirst.addSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.addSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		
		cmbClock.addSelectionListener(sciSyncListeners.getCmbTransClockListener());
		
		cmbBitrate.addSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.addModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.addMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		btnMdlDuty.addSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		cmbClockDelay.addSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.addSelectionListener(sciSyncListeners.getBtnPolarityListener());
		
		if (optHWFlow != null)
		{
			btnHWNone.addSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.addSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.addSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		// Only the transmit-handling combo gets a handler; the receive-handling combo was disposed
		// in the constructor.
		cmbTransHandle.addSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		
		cmbTXIPriority.addSelectionListener(sciSyncListeners.getCmbTXIPriorityListener());
		// The ERI priority combo is driven by the AL0 priority listener.
		cmbERIPriority.addSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnTransEnd.addSelectionListener(sciSyncListeners.getBtnTransEndListener());
	}

	@Override
	protected void removeUIControlListeners()
	{
		// Mirrors addUIControlListeners call for call, including the hardware-flow guard.
		btnLsbfirst.removeSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
		btnMsbfirst.removeSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
		
		cmbClock.removeSelectionListener(sciSyncListeners.getCmbTransClockListener());
		
		cmbBitrate.removeSelectionListener(sciSyncListeners.getCmbBitrateListener());
		cmbBitrate.removeModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
		cmbBitrate.removeMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());
		
		btnMdlDuty.removeSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
		cmbClockDelay.removeSelectionListener(sciSyncListeners.getCmbClockDelayListener());
		btnClockPolarity.removeSelectionListener(sciSyncListeners.getBtnPolarityListener());
		
		if (optHWFlow != null)
		{
			btnHWNone.removeSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
			btnHWCts.removeSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
			btnHWRtsx.removeSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
		}
		
		cmbTransHandle.removeSelectionListener(sciSyncListeners.getCmbTransHandleListener());
		
		cmbTXIPriority.removeSelectionListener(sciSyncListeners.getCmbTXIPriorityListener());
		cmbERIPriority.removeSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
		
		btnTransEnd.removeSelectionListener(sciSyncListeners.getBtnTransEndListener());
	}
	
	@Override
	protected void initializeUI() {
		
		// The group is created before the parent lays out its own controls.
		addMulInterupt();
		
		// The relabeling and binding below rely on widgets this call sets up.
		super.initializeUI();

		/*
		 * Change text on UI.
		 */
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// For channel "1" and a label "ABCDEF1 x", indexOf from position 6 finds "1" at 7, so the
		// prefix "ABCDEF1" is replaced and the label becomes "TEI1 x".
		String lblText = lblTeixErixPriority.getText();
		// The search starts at offset 6, so a channel digit inside the first six characters is
		// skipped.
		int index = lblText.indexOf(channelNo, 6);
		String tmpText = lblText.substring(0, index + channelNo.length());
		lblText = lblText.replace(tmpText, "TEI" + channelNo);
		lblTeixErixPriority.setText(lblText);
		
		// Binding needs btnMulTXI and btnMulTEI, which exist only after addMulInterupt.
		bindingMulInt();
	}
	
	/**
	 * Add two new check-buttons for multiple interrupts settings.
	 */
	protected void addMulInterupt()
	{
		// A one-column group that fills the width, holding one check button per row.
		grpMulInterrupt = new Group(this, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		grpMulInterrupt.setLayout(layout);
		
		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpMulInterrupt.setLayoutData(layoutData);
		grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);
		
		btnMulTXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulTEI = new Button(grpMulInterrupt, SWT.CHECK);
		
		// Reorders the group in the parent's layout so that it sits directly after the interrupt
		// settings group.
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}
	
	/**
	 * Bind the multiple interrupts check-buttons to their options.
	 */
	protected void bindingMulInt()
	{
		// Both option ids must exist in this source, because getItem is called on the result
		// without a null check.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optMulTXI = options.getOption("MultiIntTXIEnable");
		optMulTEI = options.getOption("MultiIntTEIEnable");

		// Each binding pairs a check button with the option's "Check" item. The binding objects
		// are not kept in fields.
		new CheckButtonBindingItem(btnMulTXI, optMulTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulTEI, optMulTEI.getItem("Check"));
	}
}
