/*
 * Adds an RXD signal selection group to the inherited RSCI synchronous settings panel, and removes
 * the FIFO and RTS controls when their options are absent. initializeOption looks up the options,
 * disposes the controls whose option is missing, then builds the RXD group through updateUI unless
 * the mode is TransMode. initializeUI binds the group's label, combo and note to the RxdSigSel
 * option, so it depends on the widgets that createRXDGroup made. FIFO binding is kept only for
 * channel 11.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx660.ui.RX660RSCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX26TRSCISyncComposite extends RX660RSCISyncComposite {

    protected Group grpRXDSigSelSetting;
    protected Label lblRXDSel;
    protected Combo cmbRXDSel;
    protected Label lblNoteCMPC;

    protected IOption optRXDSigSel;

    /**
     * Selection ids for which the CMPC note is shown.
     */
    protected static final String[] RXDitems = new String[] {"COMP3", "COMP4"};

    public RX26TRSCISyncComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options =
                getAllocatable().getAdapter(
                        IAllocatableOptionSource.class);
        IOption optRTSTrgNum = options.getOption("OutActiveNum");
        IOption optFIFO = options.getOption("FIFOMode");
        optRXDSigSel = options.getOption("RxdSigSel");

        // Widgets for an option this allocatable does not define are disposed, so no control is
        // left on screen without a backing option.
        if (optFIFO == null) {
            grpFifoModeSetting.dispose();
            grpFifoDataSetting.dispose();
        }
        if (optRTSTrgNum == null) {
            lblRtsxOutputActive.dispose();
            cmbRTSTriggerNo.dispose();
        }
        updateUI();
    }

    @Override
    protected void bindingFIFOControl() {
        // For any channel other than "11" no FIFO bindings are made. Putting the constant first
        // keeps a null chanNo from throwing.
        if("11".equals(chanNo)) {
            super.bindingFIFOControl();
        }
    }

	@Override
    protected void initializeUI() {
        super.initializeUI();
        // Bindings are made only when the option exists. The note binding then shows or hides
        // lblNoteCMPC as the selection changes.
        if (optRXDSigSel != null) {
            new LabelBindingOption(lblRXDSel, optRXDSigSel);
            new ComboBindingOption(cmbRXDSel, optRXDSigSel);
            new CMPCLabelVisibleBindingToOption(lblNoteCMPC,
                    optRXDSigSel, RXDitems);
        }
    }

    protected void updateUI() {
        if (!mode.equals("TransMode")) {
            createRXDGroup();
        }
    }

    /**
     * Three grid columns hold the label, the read-only combo and the note, in that order.
     */
    protected void createRXDGroup() {
        grpRXDSigSelSetting = new Group(this, SWT.NONE);
        grpRXDSigSelSetting.setLayout(new GridLayout(3, false));
        grpRXDSigSelSetting.setLayoutData(new GridData(GridData.FILL,
                GridData.CENTER, true, false, 1, 1));
        grpRXDSigSelSetting.setText(Messages.RXDSIGNALSETTING);

        lblRXDSel = new Label(grpRXDSigSelSetting, SWT.NONE);
        GridData gdlblRXDSel = new GridData(SWT.LEFT, GridData.CENTER,
                false, false, 1, 1);
        gdlblRXDSel.widthHint = firstColumWidth;
        lblRXDSel.setLayoutData(gdlblRXDSel);

        cmbRXDSel = new Combo(grpRXDSigSelSetting, SWT.READ_ONLY);
        GridData gdcmbRXDSel = new GridData(SWT.LEFT, GridData.CENTER,
                false, false, 1, 1);
        gdcmbRXDSel.widthHint = comboItemWidth + 100;
        cmbRXDSel.setLayoutData(gdcmbRXDSel);

        // Message
        lblNoteCMPC = new Label(grpRXDSigSelSetting, SWT.NONE);
        // The note starts hidden. Its width hint is measured from the placeholder text, so the
        // column keeps room for the note when it appears.
        lblNoteCMPC.setVisible(false);
        GridData gdlblNoteCMPC = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        lblNoteCMPC.setLayoutData(gdlblNoteCMPC);
        lblNoteCMPC.setText(Messages.NOTECMPC);
        gdlblNoteCMPC.widthHint = lblNoteCMPC.computeSize(-1, -1).x;
        lblNoteCMPC.setForeground(SWTResourceManager.getColor(36));

        // Moves the new group in front of the interrupt group among the composite's children,
        // which sets its place in the layout.
        grpRXDSigSelSetting.moveAbove(grpInterruptSetting);
    }
}
