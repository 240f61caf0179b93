/*
 * Extends the parent clock-synchronous serial settings panel in three ways: a group of four
 * multiple-interrupt check boxes, FIFO and RTS-trigger listeners, and removal of the hardware flow
 * control group for SCI11 on 64-pin parts. All added listeners come from one
 * RX651SCIFSyncListeners instance created in addOptionListeners. That method also swaps several of
 * the parent's option listeners for its own. The remove, init-from-setting and UI-control methods
 * read that instance, so addOptionListeners must run before them. initializeUI creates the extra
 * group before the parent builds its UI and binds it to options afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX651SCIFSyncComposite extends SCISyncComposite {

	/**
	 * Holds the four check boxes below; created in addMulInterupt and moved to sit after the
	 * parent's interrupt group.
	 */
	protected Group grpMulInterrupt;
	protected Button btnMulTXI;
	protected Button btnMulTEI;
	protected Button btnMulRXI;
	protected Button btnMulERI;

	/**
	 * Fetched in bindingMulInt by the ids "MultiIntTXIEnable" and so on; each is tied to its
	 * button through the option's "Check" item.
	 */
	protected IOption optMulTXI;
	protected IOption optMulTEI;
	protected IOption optMulRXI;
	protected IOption optMulERI;

	/**
	 * Null until addOptionListeners runs; every other method here that uses it depends on that
	 * call having happened.
	 */
	private RX651SCIFSyncListeners rx651SCIFSyncListeners;
	
	public RX651SCIFSyncComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	// SCI11 on 64-pin packages has no hardware flow control
	protected boolean isSupportHWFlowControl() {
		if (64 == pinCount && "SCI11".equals(resource)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Parent options are set up first; the flow-control group is then disposed if this channel
	 * lacks the feature.
	 */
	protected void initializeOption() {
		super.initializeOption();
		if (!isSupportHWFlowControl()) {
			// For example, pinCount 64 with resource "SCI11" makes isSupportHWFlowControl return
			// false and the group is disposed; SCI11 on any other pin count keeps it.
			grpHWFlowCtrlSetting.dispose();
		}
	}

	protected void addOptionListeners() {
		super.addOptionListeners();

		// A fresh instance on each call; removeOptionListeners reads this same field, so add and
		// remove must be paired on one instance.
		rx651SCIFSyncListeners = new RX651SCIFSyncListeners(this);

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// InputSocket
		inputSocketClockA = options.getInputSocket("CountingClockA");
		inputSocketClockA.addInputListener(rx651SCIFSyncListeners.getInputSocketClockAInputListener());
		inputSocketClockA.addValueListener(rx651SCIFSyncListeners.getInputSocketClockAValueListener());

		// Option
		optFIFOMode = options.getOption("FIFOMode");
		optFIFOMode.addSelectionListener(rx651SCIFSyncListeners.getOptFIFOModeListener());

		optTransFIFOData = options.getOption("TransFIFONum");
		optTransFIFOData.addSelectionListener(rx651SCIFSyncListeners.getOptTransFIFODataListener());

		optRecvFIFOData = options.getOption("RecvFIFONum");
		optRecvFIFOData.addSelectionListener(rx651SCIFSyncListeners.getOptRecvFIFODataListener());

		// The "OutActiveNum" option can be absent, so it and its combo listener in
		// addUIControlListeners are only hooked when non-null.
		optRSTTriggerNo = options.getOption("OutActiveNum");
		if (null != optRSTTriggerNo) {
			optRSTTriggerNo.addSelectionListener(rx651SCIFSyncListeners.getOptRSTTriggerNoListener());
		}

		if (null != optHWFlow) {
			optHWFlow.addSelectionListener(rx651SCIFSyncListeners.getOptHWCtrlListener());
		}

		optDuty.addSelectionListener(rx651SCIFSyncListeners.getOptDutyCorrectionListener());

		optBitrate.addSelectionListener(rx651SCIFSyncListeners.getOptBitrateListener());
		itemBitrate.addInputListener(rx651SCIFSyncListeners.getBitrateItemInputListener());

		// remove listeners of super composite
		inputSocketClockB.removeInputListener(sciSyncListeners.getInputSocketClockBInputListener());
		inputSocketClockB.removeValueListener(sciSyncListeners.getInputSocketClockBValueListener());
		if (null != optHWFlow) {
			optHWFlow.removeSelectionListener(sciSyncListeners.getOptHWFlowCtrlListener());
		}
		optDuty.removeSelectionListener(sciSyncListeners.getOptDutyCorrectionListener());
		optBitrate.removeSelectionListener(sciSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(sciSyncListeners.getBitrateItemInputListener());
	}

	protected void removeOptionListeners() {
		// Undoes what addOptionListeners added, using the same guards on optRSTTriggerNo and
		// optHWFlow.
		super.removeOptionListeners();
			
		inputSocketClockA.removeInputListener(rx651SCIFSyncListeners.getInputSocketClockAInputListener());
		inputSocketClockA.removeValueListener(rx651SCIFSyncListeners.getInputSocketClockAValueListener());

		optFIFOMode.removeSelectionListener(rx651SCIFSyncListeners.getOptFIFOModeListener());

		optTransFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getOptTransFIFODataListener());

		optRecvFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getOptRecvFIFODataListener());

		if (null != optRSTTriggerNo) {
			optRSTTriggerNo.removeSelectionListener(rx651SCIFSyncListeners.getOptRSTTriggerNoListener());
		}
		
		if (null != optHWFlow) {
			optHWFlow.removeSelectionListener(rx651SCIFSyncListeners.getOptHWCtrlListener());
		}

		optDuty.removeSelectionListener(rx651SCIFSyncListeners.getOptDutyCorrectionListener());

		optBitrate.removeSelectionListener(rx651SCIFSyncListeners.getOptBitrateListener());
		itemBitrate.removeInputListener(rx651SCIFSyncListeners.getBitrateItemInputListener());
	}

	protected void initUIFromOptionSetting() {
		// Each listener is invoked with a null event so the widgets pick up the current option
		// values. Subclass listeners are used wherever addOptionListeners replaced the parent's.
		rx651SCIFSyncListeners.getInputSocketClockAValueListener().valueChanged(null);

		sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);
		sciSyncListeners.getOptTransClockListener().selectionChanged(null);

		rx651SCIFSyncListeners.getOptBitrateListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
		sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
		sciSyncListeners.getOptPolarityListener().selectionChanged(null);

		sciSyncListeners.getOptTransHandleListener().selectionChanged(null);
		sciSyncListeners.getOptRecvHandleListener().selectionChanged(null);

		sciSyncListeners.getOptTXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptRXIPriorityListener().selectionChanged(null);
		sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null); // Priority of TEI and ERI interrupt
		
		sciSyncListeners.getOptERIEnableListener().selectionChanged(null); // ERI interrupt enable
		sciSyncListeners.getOptTransEndListener().selectionChanged(null);	// TEI interrupt enable
		sciSyncListeners.getOptRecvEndListener().selectionChanged(null);
		sciSyncListeners.getOptRecvErrListener().selectionChanged(null);

		rx651SCIFSyncListeners.getOptFIFOModeListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptTransFIFODataListener().selectionChanged(null);
		rx651SCIFSyncListeners.getOptRecvFIFODataListener().selectionChanged(null);

		// Same null guards as at registration, so listeners for options that do not exist are
		// never fired.
		if (null != optRSTTriggerNo) {
			rx651SCIFSyncListeners.getOptRSTTriggerNoListener().selectionChanged(null);
		}
		
		if (null != optHWFlow) {
			rx651SCIFSyncListeners.getOptHWCtrlListener().selectionChanged(null);
		}
	}

	protected void addUIControlListeners() {
		super.addUIControlListeners();

		// These widget listeners carry user edits back to the options. The RTS combo is hooked
		// only when its option exists.
		btnFifoMode.addSelectionListener(rx651SCIFSyncListeners.getBtnFIFOModeListener());
		cmbTransFIFOData.addSelectionListener(rx651SCIFSyncListeners.getCmbTransFIFODataListener());
		cmbRecvFIFOData.addSelectionListener(rx651SCIFSyncListeners.getCmbRecvFIFODataListener());
		if (null != optRSTTriggerNo) {
			cmbRTSTriggerNo.addSelectionListener(rx651SCIFSyncListeners.getCmbRSTTriggerNoListener());
		}
	}

	protected void removeUIControlListeners() {
		super.removeUIControlListeners();

		// Mirrors addUIControlListeners, with the same optRSTTriggerNo guard.
		btnFifoMode.removeSelectionListener(rx651SCIFSyncListeners.getBtnFIFOModeListener());
		cmbTransFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getCmbTransFIFODataListener());
		cmbRecvFIFOData.removeSelectionListener(rx651SCIFSyncListeners.getCmbRecvFIFODataListener());
		if (null != optRSTTriggerNo) {
			cmbRTSTriggerNo.removeSelectionListener(rx651SCIFSyncListeners.getCmbRSTTriggerNoListener());
		}
	}
	protected void initializeUI() {
		// The extra group is created before the parent UI; the binding is deferred until after
		// super.initializeUI.
		addMulInterupt();

		super.initializeUI();

		bindingMulInt();
	}

	protected void addMulInterupt() {
		GridData gd;
		grpMulInterrupt = new Group(this, SWT.NONE);
		grpMulInterrupt.setLayout(new GridLayout(1, false));
		// Fills the row horizontally without growing vertically, one column wide.
		gd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpMulInterrupt.setLayoutData(gd);
		grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);

		btnMulTXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulTEI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulRXI = new Button(grpMulInterrupt, SWT.CHECK);
		btnMulERI = new Button(grpMulInterrupt, SWT.CHECK);
		// Reorders the group in the composite's child list so it follows the parent's interrupt
		// settings group.
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}

	protected void bindingMulInt() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optMulTXI = options.getOption("MultiIntTXIEnable");
		optMulTEI = options.getOption("MultiIntTEIEnable");
		optMulRXI = options.getOption("MultiIntRXIEnable");
		optMulERI = options.getOption("MultiIntERIEnable");
		// Each check box is bound to the "Check" item of its option; the binding objects are not
		// kept in fields.
		new CheckButtonBindingItem(btnMulTXI, optMulTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulTEI, optMulTEI.getItem("Check"));
		new CheckButtonBindingItem(btnMulRXI, optMulRXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulERI, optMulERI.getItem("Check"));
	}
}
