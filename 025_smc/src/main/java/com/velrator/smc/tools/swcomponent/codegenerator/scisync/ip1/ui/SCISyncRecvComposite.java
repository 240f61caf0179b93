/*
 * Receive-only form of the SCI sync settings panel. The parent constructor builds the full panel,
 * and this constructor then disposes the transmit-side controls. Every listener method is
 * overridden so that option and control listeners skip those disposed controls. The panel also
 * adds a group with two check boxes. After the parent's UI is built, these are bound to the
 * multiple-interrupt RXI and ERI options.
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

public class SCISyncRecvComposite extends SCISyncComposite {

    /**
     * Created in addMulInterupt and bound to their options in bindingMulInt.
     */
    protected Group grpMulInterrupt;
    protected Button btnMulRXI;
    protected Button btnMulERI;
    protected IOption optMulRXI;
    protected IOption optMulERI;

    public SCISyncRecvComposite(Composite parent, int style) {
        super(parent, style);

        // These controls come from the parent constructor and are disposed right after it returns;
        // SWT throws an SWTException on most calls to a disposed widget, so no listener here may
        // touch them.
        lblTransFIFOData.dispose();
        cmbTransFIFOData.dispose();

        lblTransDataHandling.dispose();
        cmbTransHandle.dispose();

        lblTransHotTrack.dispose();

        lblTXIPriority.dispose();
        cmbTXIPriority.dispose();
        btnTransEnd.dispose();
    }

    /**
     * Does not call the parent version, so only the receive-side listeners chosen below are wired
     * and replayed.
     */
    @Override
    protected void initializeOption() {
        addOptionListeners();
        initUIFromOptionSetting();
    }

    @Override
    protected void initUIFromOptionSetting() {
        // Calling each option listener with a null event pushes the stored option value into its
        // control. Transmit-side listeners are left out because their controls are gone, and the
        // flow control listener runs only when optHWFlow exists.
        sciSyncListeners.getInputSocketClockBValueListener().valueChanged(null);
        sciSyncListeners.getOptTransDirectionListener().selectionChanged(null);
        sciSyncListeners.getOptTransClockListener().selectionChanged(null);
        sciSyncListeners.getOptBitrateListener().selectionChanged(null);
        sciSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
        sciSyncListeners.getOptClockDelayListener().selectionChanged(null);
        sciSyncListeners.getOptPolarityListener().selectionChanged(null);
        if (optHWFlow != null) {
            sciSyncListeners.getOptHWFlowCtrlListener().selectionChanged(null);
        }
        sciSyncListeners.getOptRecvHandleListener().selectionChanged(null);
        sciSyncListeners.getOptRXIPriorityListener().selectionChanged(null);
        // The AL0 priority listener drives the ERI priority combo in this panel, matching the
        // pairing in addUIControlListeners.
        sciSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
        sciSyncListeners.getOptERIEnableListener().selectionChanged(null);
        sciSyncListeners.getOptRecvEndListener().selectionChanged(null);
        sciSyncListeners.getOptRecvErrListener().selectionChanged(null);
    }

    /**
     * The parent registers every option listener; the three transmit-side ones are removed again
     * so that option changes never reach disposed controls.
     */
    @Override
    protected void addOptionListeners() {
        super.addOptionListeners();
        if (null != optTransHandle) {
            optTransHandle.removeSelectionListener(sciSyncListeners.getOptTransHandleListener());
        }
        if (null != optTXIPriority) {
            optTXIPriority.removeSelectionListener(sciSyncListeners.getOptTXIPriorityListener());
        }
        if (null != optTransEnd) {
            optTransEnd.removeSelectionListener(sciSyncListeners.getOptTransEndListener());
        }
    }

    /**
     * Must register the same listener and control pairs that removeUIControlListeners removes,
     * otherwise a listener is left attached or a removal does nothing.
     */
    @Override
    protected void addUIControlListeners() {
        btnLsbfirst.addSelectionListener(sciSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.addSelectionListener(sciSyncListeners.getBtnMSBFirstListener());
        cmbClock.addSelectionListener(sciSyncListeners.getCmbTransClockListener());
        cmbBitrate.addSelectionListener(sciSyncListeners.getCmbBitrateListener());
        cmbBitrate.addModifyListener(sciSyncListeners.getCmbBitrateModifyListener());
        btnMdlDuty.addSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());
        cmbBitrate.addMouseListener(sciSyncListeners.getCmbBitrateDoubleClickListener());

        cmbClockDelay.addSelectionListener(sciSyncListeners.getCmbClockDelayListener());
        btnClockPolarity.addSelectionListener(sciSyncListeners.getBtnPolarityListener());

        if (optHWFlow != null) {
            btnHWNone.addSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
            btnHWCts.addSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
            btnHWRtsx.addSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
        }

        cmbRecvHandle.addSelectionListener(sciSyncListeners.getCmbRecvHandleListener());

        cmbRXIPriority.addSelectionListener(sciSyncListeners.getCmbRXIPriorityListener());
        // The ERI priority combo reuses the AL0 priority listener.
        cmbERIPriority.addSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
        btnERIInterrupt.addSelectionListener(sciSyncListeners.getBtnERIEnableListener());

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
        btnMdlDuty.removeSelectionListener(sciSyncListeners.getBtnDutyCorrectionListener());

        cmbClockDelay.removeSelectionListener(sciSyncListeners.getCmbClockDelayListener());
        btnClockPolarity.removeSelectionListener(sciSyncListeners.getBtnPolarityListener());

        if (optHWFlow != null) {
            btnHWNone.removeSelectionListener(sciSyncListeners.getBtnNoneHWFlowCtrlListener());
            btnHWCts.removeSelectionListener(sciSyncListeners.getBtnCtsHWFlowCtrlListener());
            btnHWRtsx.removeSelectionListener(sciSyncListeners.getBtnRtsHWFlowCtrlListener());
        }

        cmbRecvHandle.removeSelectionListener(sciSyncListeners.getCmbRecvHandleListener());
        cmbRXIPriority.removeSelectionListener(sciSyncListeners.getCmbRXIPriorityListener());
        cmbERIPriority.removeSelectionListener(sciSyncListeners.getCmbAL0PriorityListener());
        btnERIInterrupt.removeSelectionListener(sciSyncListeners.getBtnERIEnableListener());

        btnRecvEnd.removeSelectionListener(sciSyncListeners.getBtnRecvEndListener());

        btnRecvError.removeSelectionListener(sciSyncListeners.getBtnRecvErrListener());
    }

    /**
     * The extra group is created before the parent's controls, and binding waits until all
     * controls exist.
     */
    @Override
    protected void initializeUI() {
        addMulInterupt();
        // Create UI radio buttons, combo list and other UI interface.
        super.initializeUI();

        // Replace the label prefix up to the channel number with "ERI"
        String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);

        String lblText = lblTeixErixPriority.getText();
        // The search starts at offset 6, and the channel number must occur there or later.
        // Example: label "xxxxxx12 Priority" with channel "12" finds index 6, cuts the prefix
        // "xxxxxx12" and yields "ERI12 Priority".
        int index = lblText.indexOf(channelNo, 6);

        String tmpText = lblText.substring(0, index + channelNo.length());
        lblText = lblText.replace(tmpText, "ERI" + channelNo);

        lblTeixErixPriority.setText(lblText);

        bindingMulInt();
    }

    protected void addMulInterupt() {

        // One-column grid, so the two check boxes stack vertically and the group fills the row
        // width.
        grpMulInterrupt = new Group(this, SWT.NONE);
        GridLayout glRxInterruptPriority = new GridLayout(1, false);
        grpMulInterrupt.setLayout(glRxInterruptPriority);
        grpMulInterrupt.setLayoutData(new GridData(SWT.FILL,
                SWT.CENTER, true, false, 1, 1));
        grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);

        btnMulRXI = new Button(grpMulInterrupt, SWT.CHECK);
        btnMulERI = new Button(grpMulInterrupt, SWT.CHECK);
        grpMulInterrupt.moveBelow(grpInterruptSetting);
    }

    /**
     * Assumes the option source and both options exist, since none of them is null-checked. Each
     * check box is bound to the "Check" item of its option.
     */
    protected void bindingMulInt() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        optMulRXI = options.getOption("MultiIntRXIEnable");
        optMulERI = options.getOption("MultiIntERIEnable");

        new CheckButtonBindingItem(btnMulRXI, optMulRXI.getItem("Check"));
        new CheckButtonBindingItem(btnMulERI, optMulERI.getItem("Check"));
    }
}
