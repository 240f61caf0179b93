/*
 * Builds a variant of the MTU3 settings panel with a read-only count clock combo and an external
 * clock noise filter group of four check boxes, a label and a combo. Widgets are created in
 * extClkItem and createExtClk, options are fetched in initializeOption and maskChanDif, and
 * bindings are made in initializeUI. The C and D check boxes are kept, given options and bound
 * only when the allocator's display name is MTU2; otherwise they are disposed.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui.MTU3Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * UI component of MTU3
 */
public class RX72MMTUComposite extends MTU3Composite {

    /**
     * Constructor
     * 
     * @param parent
     *            Composite
     * @param style
     *            int
     */
    public RX72MMTUComposite(final Composite parent, final int style) {
        super(parent, style);

    }

    /**
     * Create combo of count clock.
     */
    @Override
    protected void extClkItem() {
        // The combo fills one cell of grpCntCond, and the empty Label created after it takes the
        // next grid cell.
        cmbCntClk = new Combo(grpCntCond, SWT.READ_ONLY);
        cmbCntClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
                1));

        new Label(grpCntCond, SWT.NONE);
    }

    /**
     * Create group of external clock noise filter.
     */
    @Override
    protected void createExtClk() {

        grpExtClk = new Group(this, SWT.NONE);
        // With two columns, A and B sit on the first row, C and D on the second, and the label
        // with its combo on the third.
        GridLayout glgrpExtClk = new GridLayout(2, false);
        glgrpExtClk.verticalSpacing = 14;
        glgrpExtClk.marginTop = 5;
        glgrpExtClk.marginBottom = 5;
        glgrpExtClk.horizontalSpacing = 20;
        grpExtClk.setLayout(glgrpExtClk);
        grpExtClk.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpExtClk.setText(Messages.Text_grpExtClk);

        chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseA.setText(Messages.Text_chkExtNoiseA);

        chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseB.setText(Messages.Text_chkExtNoiseB);

        chkExtNoiseC = new Button(grpExtClk, SWT.CHECK);
        // The C and D captions are derived from the A and B captions by swapping the clock name,
        // so a caption naming MTCLKA becomes one naming MTCLKC.
        chkExtNoiseC.setText(chkExtNoiseA.getText().replace(Messages.MTCLKA,
                Messages.MTCLKC));

        chkExtNoiseD = new Button(grpExtClk, SWT.CHECK);
        chkExtNoiseD.setText(chkExtNoiseB.getText().replace(Messages.MTCLKB,
                Messages.MTCLKD));

        lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
        lblExtNoiseClk.setText(Messages.Text_lblExtNoiseClk);

        cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);

    }

    /**
     * For activating appropriate component and model.
     * 
     * @param options
     *            IAllocatableOptionSource
     */
    @Override
    protected void maskChanDif(final IAllocatableOptionSource options) {
        // For any allocator other than MTU2, the C and D boxes are disposed. Only chkExtNoiseC is
        // checked for null because createExtClk creates both together.
        if (!"MTU2".equals(getAllocatable().getAllocator().getDisplay())) {
            if (chkExtNoiseC != null) {
                chkExtNoiseC.dispose();
                chkExtNoiseD.dispose();
            }
        }

        optExtNoiseA = options.getOption("ExtNoiseA");
        optExtNoiseB = options.getOption("ExtNoiseB");

        // The C and D options are fetched only for MTU2, matching the boxes kept above.
        if ("MTU2".equals(getAllocatable().getAllocator().getDisplay())) {
            optExtNoiseC = options.getOption("ExtNoiseC");
            optExtNoiseD = options.getOption("ExtNoiseD");
        }
    }

    /**
     * For activating appropriate component and model.
     * 
     */
    @Override
    protected void initializeOption() {

        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // optExtClk is read before super.initializeOption, so it is already set by the time
        // initializeUI checks it.
        optExtClk = options.getOption("Externalclock");
        super.initializeOption();

        // When chanNo is "2", the C and D options are also read here, regardless of the allocator
        // check in maskChanDif.
        if ("2".equals(chanNo)) {
            optExtNoiseC = options.getOption("ExtNoiseC");
            optExtNoiseD = options.getOption("ExtNoiseD");
        }
    }

    /**
     * Finalize binding UI component to model data and event setting.
     * 
     */
    @Override
    protected void initializeUI() {
        // The count clock combo is bound only when the Externalclock option exists, and this
        // binding happens before the superclass bindings.
        if (optExtClk != null) {
            new ComboBindingOption(cmbCntClk, optExtClk);
        }
        super.initializeUI();
        // properties binding editing component and model object
        if ("MTU2".equals(getAllocatable().getAllocator().getDisplay())) {
            // These bindings happen only for MTU2, the same condition under which maskChanDif
            // keeps the C and D boxes and reads their options.
            new CheckButtonBindingItem(chkExtNoiseC,
                    optExtNoiseC.getItem("Enable"));

            new CheckButtonBindingItem(chkExtNoiseD,
                    optExtNoiseD.getItem("Enable"));

        }
    }

}
