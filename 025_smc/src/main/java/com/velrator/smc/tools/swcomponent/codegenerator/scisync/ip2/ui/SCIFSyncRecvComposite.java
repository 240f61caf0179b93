/*
 * Receive-only variant of the SCIF synchronous settings panel. The constructor lets the superclass
 * build the full panel and then disposes the transmit controls. The overridden hooks then wire
 * only the receive-side option and control listeners. initializeUI adds a group of three check
 * boxes, bound to the RXI, ERI and BRI multiple-interrupt options. Option listeners are registered
 * first and then fired once with null, which copies the current option values into the controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui;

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

public class SCIFSyncRecvComposite extends SCIFSyncComposite {

    /**
     * Group holding the multiple-interrupt check boxes, placed directly after grpInterruptSetting
     * in the panel.
     */
    protected Group grpMulInterrupt;
    protected Button btnMulRXI;
    protected Button btnMulERI;
    protected Button btnMulBRI;

    /**
     * Options behind the three check boxes, looked up by key in bindingMulInt.
     */
    protected IOption optMulRXI;
    protected IOption optMulERI;
    protected IOption optMulBRI;

    public SCIFSyncRecvComposite(Composite parent, int style) {
        super(parent, style);
        // The transmit controls must already exist when super returns; disposing them removes them
        // from this receive-only layout.
        lblTransFIFOData.dispose();
        cmbTransFIFOData.dispose();
        lblTransDataHandling.dispose();
        cmbTransHandle.dispose();
        lblTransHotTrack.dispose();
        lblTXIPriority.dispose();
        cmbTXIPriority.dispose();
        btnTransEnd.dispose();
    }

    protected void initializeOption() {
        // Order matters: listeners are attached before initUIFromOptionSetting fires them, so the
        // controls end up showing the current option values.
        addOptionListeners();
        initUIFromOptionSetting();
    }

    protected void initUIFromOptionSetting() {
        // Each listener is called with a null event, so these handlers must work from the option
        // state alone. Transmit-side listeners are left out because their controls were disposed
        // in the constructor.
        scifSyncListeners.getInputSocketClockAValueListener().valueChanged(null);
        scifSyncListeners.getInputSocketIClockValueListener().valueChanged(null);
        scifSyncListeners.getOptTransDirectionListener().selectionChanged(null);
        scifSyncListeners.getOptTransClockListener().selectionChanged(null);
        scifSyncListeners.getOptBitrateListener().selectionChanged(null);
        scifSyncListeners.getOptDutyCorrectionListener().selectionChanged(null);
        scifSyncListeners.getOptRecvFIFODataListener().selectionChanged(null);
        scifSyncListeners.getOptLoopTestListener().selectionChanged(null);
        scifSyncListeners.getOptRecvHandleListener().selectionChanged(null);
        scifSyncListeners.getOptRXIPriorityListener().selectionChanged(null);
        scifSyncListeners.getOptAL0PriorityListener().selectionChanged(null);
        scifSyncListeners.getOptRecvEndListener().selectionChanged(null);
        scifSyncListeners.getOptRecvErrListener().selectionChanged(null);
    }

    protected void addOptionListeners() {
        // The superclass registers listeners for every option, including the transmit ones. Those
        // are removed again here so that they never act on the disposed transmit controls.
        super.addOptionListeners();
        optTransFIFOData.removeSelectionListener(scifSyncListeners.getOptTransFIFODataListener());
        // These three options are null-checked, while optTransFIFOData above is dereferenced
        // directly and so must be present.
        if (optTransHandle != null) {
            optTransHandle.removeSelectionListener(scifSyncListeners.getOptTransHandleListener());
        }
        if (optTXIPriority != null) {
            optTXIPriority.removeSelectionListener(scifSyncListeners.getOptTXIPriorityListener());
        }
        if (optTransEnd != null) {
            optTransEnd.removeSelectionListener(scifSyncListeners.getOptTransEndListener());
        }
    }

    /**
     * Must stay an exact mirror of removeUIControlListeners, which detaches the same listener
     * instances. No transmit-side control is wired here.
     */
    protected void addUIControlListeners() {
        btnLsbfirst.addSelectionListener(scifSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.addSelectionListener(scifSyncListeners.getBtnMSBFirstListener());
        cmbClock.addSelectionListener(scifSyncListeners.getCmbTransClockListener());
        cmbBitrate.addSelectionListener(scifSyncListeners.getCmbBitrateListener());
        cmbBitrate.addModifyListener(scifSyncListeners.getCmbBitrateModifyListener());
        btnMdlDuty.addSelectionListener(scifSyncListeners.getBtnDutyCorrectionListener());
        cmbRecvFIFOData.addSelectionListener(scifSyncListeners.getCmbRecvFIFODataListener());
        cmbLoopTest.addSelectionListener(scifSyncListeners.getCmbLoopTestListener());
        cmbBitrate.addMouseListener(scifSyncListeners.getCmbBitrateDoubleClickListener());
        cmbRecvHandle.addSelectionListener(scifSyncListeners.getCmbRecvHandleListener());
        cmbRXIPriority.addSelectionListener(scifSyncListeners.getCmbRXIPriorityListener());
        // The ERI priority combo is driven by the AL0 priority listener, matching the AL0 option
        // listener fired in initUIFromOptionSetting.
        cmbERIPriority.addSelectionListener(scifSyncListeners.getCmbAL0PriorityListener());
        btnRecvEnd.addSelectionListener(scifSyncListeners.getBtnRecvEndListener());
        btnRecvError.addSelectionListener(scifSyncListeners.getBtnRecvErrListener());
    }

    protected void removeUIControlListeners() {
        btnLsbfirst.removeSelectionListener(scifSyncListeners.getBtnLSBFirstListener());
        btnMsbfirst.removeSelectionListener(scifSyncListeners.getBtnMSBFirstListener());
        cmbClock.removeSelectionListener(scifSyncListeners.getCmbTransClockListener());
        cmbBitrate.removeSelectionListener(scifSyncListeners.getCmbBitrateListener());
        cmbBitrate.removeModifyListener(scifSyncListeners.getCmbBitrateModifyListener());
        cmbBitrate.removeMouseListener(scifSyncListeners.getCmbBitrateDoubleClickListener());
        btnMdlDuty.removeSelectionListener(scifSyncListeners.getBtnDutyCorrectionListener());
        cmbRecvFIFOData.removeSelectionListener(scifSyncListeners.getCmbRecvFIFODataListener());
        cmbLoopTest.removeSelectionListener(scifSyncListeners.getCmbLoopTestListener());
        cmbRecvHandle.removeSelectionListener(scifSyncListeners.getCmbRecvHandleListener());
        cmbRXIPriority.removeSelectionListener(scifSyncListeners.getCmbRXIPriorityListener());
        cmbERIPriority.removeSelectionListener(scifSyncListeners.getCmbAL0PriorityListener());
        btnRecvEnd.removeSelectionListener(scifSyncListeners.getBtnRecvEndListener());
        btnRecvError.removeSelectionListener(scifSyncListeners.getBtnRecvErrListener());
    }

    @Override
    protected void initializeUI() {
        // The extra group is created before the superclass sets up the panel, and it is bound to
        // its options only afterwards.
        addMulInterupt();
        super.initializeUI();
        // Keeps only the text after the first comma and the one character that follows it: "A, B"
        // gives index 1 and leaves "B". With no comma, index is -1 and only the first character is
        // dropped.
        String lblText = lblTeixErixPriority.getText();
        int index = lblText.indexOf(',');
        lblTeixErixPriority.setText(lblText.substring(index + 2));
        bindingMulInt();
    }

    protected void addMulInterupt() {
        grpMulInterrupt = new Group(this, SWT.NONE);

        GridLayout gridLayout = new GridLayout(1, false);
        grpMulInterrupt.setLayout(gridLayout);
        grpMulInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);

        btnMulRXI = new Button(grpMulInterrupt, SWT.CHECK);
        btnMulERI = new Button(grpMulInterrupt, SWT.CHECK);
        btnMulBRI = new Button(grpMulInterrupt, SWT.CHECK);

        // Places the group right after grpInterruptSetting in the sibling order, which GridLayout
        // follows when it lays out the children.
        grpMulInterrupt.moveBelow(grpInterruptSetting);
    }

    protected void bindingMulInt() {
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        // The option source comes from the allocatable's adapter; each check box binds to the
        // "Check" item of its option. The binding objects are not kept in fields.
        optMulRXI = options.getOption("MultiIntRXIEnable");
        optMulERI = options.getOption("MultiIntERIEnable");
        optMulBRI = options.getOption("MultiIntBRIEnable");

        new CheckButtonBindingItem(btnMulRXI, optMulRXI.getItem("Check"));
        new CheckButtonBindingItem(btnMulERI, optMulERI.getItem("Check"));
        new CheckButtonBindingItem(btnMulBRI, optMulBRI.getItem("Check"));
    }
}
