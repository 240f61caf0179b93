/*
 * Adapts the shared SSM4 settings panel for this device. It adds a reference voltage group with
 * two radio buttons and binds them to the AVCC_AVSS and VREFH_VREFL items of the RefVolSelect
 * option. The buttons are created in adjustUI and bound in initializeUI, so binding relies on
 * adjustUI having run first. The parent's DSH channel group is disposed, and the channel-01 option
 * and UI hooks are left empty.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui.SSM4Composite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RX660Composite extends SSM4Composite {
    protected Group grpRefVolSet;
    protected Button rdoAVCC;
    protected Button rdoVREF;

    /**
     *
     * @fn RX660Composite
     *
     *
     * @brief Constructor of class RX660Composite.
     *
     * @param	parent	: the parent composite.
     * @param	style	: the style of this composite.
     */
    public RX660Composite(Composite parent, int style) {
        super(parent, style);
    }


    /**
     * Builds a two-column group inside inadvancecomposite and moves it above grpSFDsetting, so
     * both must already exist when this runs. No text is set on the radio buttons in this method.
     */
    protected void createRefVolSetGrp() {
        this.grpRefVolSet = new Group(this.inadvancecomposite, SWT.NONE);
        this.grpRefVolSet.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
        GridLayout glgrpConvCycle = new GridLayout(2, false);
        glgrpConvCycle.marginTop = 3;
        glgrpConvCycle.marginBottom = 3;
        glgrpConvCycle.horizontalSpacing = 20;
        this.grpRefVolSet.setLayout(glgrpConvCycle);
        this.grpRefVolSet.setText(Messages.RefVolSetGRP);
        this.toolkit.adapt(this.grpRefVolSet);

        this.rdoAVCC = new Button(this.grpRefVolSet, SWT.RADIO);
        GridData gdrdoAVCC = new GridData(GridData.BEGINNING, GridData.CENTER, false, false, 1, 1);
        this.rdoAVCC.setLayoutData(gdrdoAVCC);
        // widthHint is set after setLayoutData on the same GridData object. It still applies
        // because the layout reads the object when it lays out the button.
        gdrdoAVCC.widthHint = alignLengthIndex;

        this.rdoVREF = new Button(this.grpRefVolSet, SWT.RADIO);
        this.rdoVREF.setLayoutData(new GridData(GridData.BEGINNING, GridData.CENTER, false, false, 1, 1));
        this.grpRefVolSet.moveAbove(grpSFDsetting);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui.SSM4Composite#getOptChan01()
     */

    @Override
    protected void getOptChan01(IAllocatableOptionSource options) {
         //do nothing.
    }

    @Override
    protected void adjustUI() {
        super.adjustUI();

        // Called after super.adjustUI, so the group is created once the parent's adjustments are
        // done.
        this.createRefVolSetGrp();

    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui.SSM4Composite#initializeCh01UI()
     */
    @Override
    protected void initializeCh01UI() {
        // Disposes the parent's DSH channel group instead of initializing it. It then adjusts the
        // interrupt text using the placeholder xx and this composite's channel.
        this.grpDSHChansetting.dispose();
        adjustInterruptText("xx", this.channel) ;
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class) ;
        // The null check leaves both buttons unbound when the option source has no RefVolSelect
        // option. Otherwise each button is bound to exactly one item of that option.
        if (options.getOption("RefVolSelect") != null) {
            new RadioButtonBindingItem(this.rdoAVCC, options.getOption("RefVolSelect").getItem("AVCC_AVSS"));
            new RadioButtonBindingItem(this.rdoVREF, options.getOption("RefVolSelect").getItem("VREFH_VREFL"));
        }
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui.SSM4Composite#initializeUIChan01()
     */
    @Override
    protected void initializeUIChan01() {
        // Do nothing for DSH channel
    }


}
