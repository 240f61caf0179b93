/*
 * Extends the inherited SCI synchronous panel with an RXD signal selection group and a note that
 * appears for the COMP3 and COMP4 selections. The group exists only for channel 5 outside
 * TransMode. adjustUI creates the group after the inherited adjustments, initializeOption fetches
 * the RxdSigSel option, and initializeUI binds the group's label, combo and note to it.
 * adjustUIBaseResource replaces the inherited step: it adds an invert setting for every channel
 * but 12, and it removes the hardware flow group when its option is absent.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx26t.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCISyncComposite;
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

public class RX26TSCISyncComposite extends RX671SCISyncComposite {

    protected Group grpRXDSigSelSetting;
    protected Label lblRXDSel;
    protected Combo cmbRXDSel;
    protected Label lblNoteCMPC;

    protected IOption optRXDSigSel;

    protected static final String[] RXDitems = new String[] {"COMP3", "COMP4"};

    public RX26TSCISyncComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Uses the same three-column layout as the RSCI panel: a label, a read-only combo, then a note
     * label. The note starts hidden, is sized from its placeholder text, and the group is moved
     * above the interrupt group.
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
        lblNoteCMPC.setVisible(false);
        GridData gdlblNoteCMPC = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        lblNoteCMPC.setLayoutData(gdlblNoteCMPC);
        lblNoteCMPC.setText(Messages.NOTECMPC);
        gdlblNoteCMPC.widthHint = lblNoteCMPC.computeSize(-1, -1).x;
        lblNoteCMPC.setForeground(SWTResourceManager.getColor(36));

        grpRXDSigSelSetting.moveAbove(grpInterruptSetting);
    }

    @Override
    protected void adjustUI() {
        super.adjustUI();

        // Both conditions must hold. Channel 5 in RecvMode gets the group, while channel 5 in
        // TransMode or channel 6 in any mode does not.
        if ("5".equals(chanNo) && !mode.equals("TransMode")) {
            createRXDGroup();
        }
    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options =
                getAllocatable().getAdapter(
                        IAllocatableOptionSource.class);
        // Null when the allocatable defines no such option, and then initializeUI skips all RXD
        // bindings.
        optRXDSigSel = options.getOption("RxdSigSel");
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        if (optRXDSigSel != null) {
            new LabelBindingOption(lblRXDSel, optRXDSigSel);
            new ComboBindingOption(cmbRXDSel, optRXDSigSel);
            new CMPCLabelVisibleBindingToOption(lblNoteCMPC,
                    optRXDSigSel, RXDitems);
        }
    }

    @Override
    protected void adjustUIBaseResource() {
        // Does not call the superclass, so only these two steps run here.
        if(!chanNo.equals("12")) {
            addInvertSetting();
        }

        if (optHWFlow == null) {
            grpHWFlowCtrlSetting.dispose();
        }
    }

}
