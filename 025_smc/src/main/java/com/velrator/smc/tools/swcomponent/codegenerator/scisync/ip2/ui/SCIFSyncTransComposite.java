/*
 * Transmit-only variant of the SCIF synchronous settings panel, mirroring the receive variant. The
 * constructor lets the superclass build the full panel and then disposes the receive controls. The
 * overridden hooks wire only the transmit-side option and control listeners. initializeUI adds two
 * check boxes bound to the TXI and TEI multiple-interrupt options, and rewrites the leading part
 * of lblTeixErixPriority. Option listeners are registered before being fired once with null, so
 * the controls start from the current option values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui;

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

public class SCIFSyncTransComposite extends SCIFSyncComposite {

    /**
     * Group holding the two multiple-interrupt check boxes, placed directly after
     * grpInterruptSetting.
     */
    protected Group grpMulInterrupt;
    protected Button btnMulTXI;
    protected Button btnMulTEI;

    /**
     * Options behind the two check boxes, looked up by key in bindingMulInt.
     */
    protected IOption optMulTXI;
    protected IOption optMulTEI;

    public SCIFSyncTransComposite(Composite parent, int style) {
        super(parent, style);
        // The receive controls must already exist when super returns; disposing them here removes
        // them from the transmit-only layout.
        lblRecvFIFOData.dispose();
        cmbRecvFIFOData.dispose();
        lblRecvDataHandling.dispose();
        cmbRecvHandle.dispose();
        lblRecvHotTrack.dispose();
        lblRXIPriority.dispose();
        cmbRXIPriority.dispose();
        btnRecvEnd.dispose();
        btnRecvError.dispose();
    }

    protected void initializeOption() {
        // Listeners are attached before initUIFromOptionSetting fires them, so each firing updates
        // controls that are already wired.
        addOptionListeners();
        initUIFromOptionSetting();
    }

    protected void initUIFromOptionSetting() {
        // Each listener is called with a null event, so these handlers must work from the option
        // state alone. Receive-side listeners, including the receive-error one, are omitted
        // because their controls no longer exist.
        scifSyncListeners.getInputSocketClockAValueListener().valueChanged(null);
        scifSyncListeners.getInputSocketIClockValueListener().valueChanged(null);
        scifSyncListeners.getOptTransDirectionListener().selectionChanged(null);
        scifSyncListeners.getOptTransClockListener().selectionChanged(null);
        scifSyncListeners.getOptBitrateListener().selectionChanged(null);
        scifSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
        scifSyncListeners.getOptTransFIFODataListener().selectionChanged(null);
        scifSyncListeners.getOptLoopTestListener().selectionChanged(null);
        scifSyncListeners.getOptTransHandleListener().selectionChanged(null);
        scifSyncListeners.getOptTXIPriorityListener().selectionChanged(null);
        scifSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
        scifSyncListeners.getOptTransEndListener().selectionChanged(null);
    }

    protected void addOptionListeners() {
        // The superclass registers listeners for every option; the receive-side ones are detached
        // again so that they never act on the disposed receive controls.
        super.addOptionListeners();
        optRecvFIFOData.removeSelectionListener(scifSyncListeners.getOptRecvFIFODataListener());
        // These options are null-checked, while optRecvFIFOData above is dereferenced directly and
        // so must be present.
        if (optRecvHandle != null) {
            optRecvHandle.removeSelectionListener(scifSyncListeners.getOptRecvHandleListener());
        }
        if (optRXIPriority != null) {
            optRXIPriority.removeSelectionListener(scifSyncListeners.getOptRXIPriorityListener());
        }
        if (optRecvEnd != null) {
            optRecvEnd.removeSelectionListener(scifSyncListeners.getOptRecvEndListener());
        }
        if (optRecvErr != null) {
            optRecvErr.removeSelectionListener(scifSyncListeners.getOptRecvErrListener());
        }
    }

    /**
     * Must stay an exact mirror of removeUIControlListeners, which detaches the same listener
     * instances.
     */
    protected void addUIControlListeners() {
        btnLsbfirst.addSelectionListener(scifSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.addSelectionListener(scifSyncListeners.getBtnMSBFirstListener());
        cmbClock.addSelectionListener(scifSyncListeners.getCmbTransClockListener());
        cmbBitrate.addSelectionListener(scifSyncListeners.getCmbBitrateListener());
        cmbBitrate.addModifyListener(scifSyncListeners.getCmbBitrateModifyListener());
        cmbBitrate.addMouseListener(scifSyncListeners.getCmbBitrateDoubleClickListener());
        btnMdlDuty.addSelectionListener(scifSyncListeners.getBtnDutyCorrectionListener());
        cmbTransFIFOData.addSelectionListener(scifSyncListeners.getCmbTransFIFODataListener());
        cmbLoopTest.addSelectionListener(scifSyncListeners.getCmbLoopTestListener());
        cmbTransHandle.addSelectionListener(scifSyncListeners.getCmbTransHandleListener());
        cmbTXIPriority.addSelectionListener(scifSyncListeners.getCmbTXIPriorityListener());
        // The ERI priority combo is driven by the AL0 priority listener.
        cmbERIPriority.addSelectionListener(scifSyncListeners.getCmbAL0PriorityListener());
        btnTransEnd.addSelectionListener(scifSyncListeners.getBtnTransEndListener());
    }

    protected void removeUIControlListeners() {
        btnLsbfirst.removeSelectionListener(scifSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.removeSelectionListener(scifSyncListeners.getBtnMSBFirstListener());
        cmbClock.removeSelectionListener(scifSyncListeners.getCmbTransClockListener());
        cmbBitrate.removeSelectionListener(scifSyncListeners.getCmbBitrateListener());
        cmbBitrate.removeModifyListener(scifSyncListeners.getCmbBitrateModifyListener());
        cmbBitrate.removeMouseListener(scifSyncListeners.getCmbBitrateDoubleClickListener());
        btnMdlDuty.removeSelectionListener(scifSyncListeners.getBtnDutyCorrectionListener());
        cmbTransFIFOData.removeSelectionListener(scifSyncListeners.getCmbTransFIFODataListener());
        cmbLoopTest.removeSelectionListener(scifSyncListeners.getCmbLoopTestListener());
        cmbTransHandle.removeSelectionListener(scifSyncListeners.getCmbTransHandleListener());
        cmbTXIPriority.removeSelectionListener(scifSyncListeners.getCmbTXIPriorityListener());
        cmbERIPriority.removeSelectionListener(scifSyncListeners.getCmbAL0PriorityListener());
        btnTransEnd.removeSelectionListener(scifSyncListeners.getBtnTransEndListener());
    }

    @Override
    protected void initializeUI() {
        // The extra group is created before the superclass sets up the panel and is bound to its
        // options only afterwards.
        addMulInterupt();
        super.initializeUI();
        String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
        String lblText = lblTeixErixPriority.getText();
        // The search starts at offset 15, so any occurrence of the channel number in the first 15
        // characters is skipped. For example, with channelNo "3" first found at index 20, tmpText
        // is the first 21 characters, and every occurrence of that prefix becomes "TEIF3".
        int index = lblText.indexOf(channelNo, 15);
        String tmpText = lblText.substring(0, index + channelNo.length());
        lblText = lblText.replace(tmpText, "TEIF" + channelNo);
        lblTeixErixPriority.setText(lblText);

        bindingMulInt();
    }

    protected void addMulInterupt() {
        grpMulInterrupt = new Group(this, SWT.NONE);

        GridLayout gridLayout = new GridLayout(1, false);
        grpMulInterrupt.setLayout(gridLayout);
        grpMulInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);

        btnMulTXI = new Button(grpMulInterrupt, SWT.CHECK);
        btnMulTEI = new Button(grpMulInterrupt, SWT.CHECK);

        // Places the group right after grpInterruptSetting in the sibling order, which GridLayout
        // follows when it lays out the children.
        grpMulInterrupt.moveBelow(grpInterruptSetting);
    }

    protected void bindingMulInt() {
        // Each check box binds to the "Check" item of its option from the allocatable's option
        // source. The binding objects are not kept in fields.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        optMulTXI = options.getOption("MultiIntTXIEnable");
        optMulTEI = options.getOption("MultiIntTEIEnable");

        new CheckButtonBindingItem(btnMulTXI, optMulTXI.getItem("Check"));
        new CheckButtonBindingItem(btnMulTEI, optMulTEI.getItem("Check"));
    }
}
