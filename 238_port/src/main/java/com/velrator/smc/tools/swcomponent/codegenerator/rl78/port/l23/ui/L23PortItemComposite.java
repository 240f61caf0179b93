/*
 * Per-pin port panel that adds an output ELCL check box bound to the pin's outputELCL option and
 * disposes the output-current controls on pins outside ports 6 and 7. initializeOption looks up
 * the option. initializeUI creates the box before the base layout, then binds it, or hides it when
 * the pin lacks the option. setOptOutputELCL lets the channel panel set the option on every pin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class L23PortItemComposite extends PortItemComposite {

    protected Button chkOutputELCL;
    
    /**
     * Null when the pin has no outputELCL option; the box is then hidden and setOptOutputELCL does
     * nothing.
     */
    private IOption optOutputELCL;
    public L23PortItemComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void DisposeControls() {
        // Level1 of the pin's channel decides: a pin with Level1 "7" or "6" keeps the
        // output-current controls, and any other value, such as "1", disposes them.
        if (! optUseStatus.getPeers().getAllocatable().getChannel(ChannelLevel.Level1).equals("7") &&
                ! optUseStatus.getPeers().getAllocatable().getChannel(ChannelLevel.Level1).equals("6") ){
            rdoOutputCurrent.dispose();
            cmbOutputCurrentSet.dispose();
            lbOutputCurrent.dispose();
        }
    }

    @Override
    protected void initializeUI() {

        GridLayout glgrpPnn = new GridLayout(14, false);
        glgrpPnn.horizontalSpacing = 20;
        grpPnn.setLayout(glgrpPnn);
        chkOutputELCL = new Button(grpPnn, SWT.CHECK);
        chkOutputELCL.setEnabled(false);
        chkOutputELCL.setText(Messages.Port_OutputELCL);
        GridData gridchkOutputELCL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        chkOutputELCL.setLayoutData(gridchkOutputELCL);
        // Placed directly after chkOut1 in the group's child order, which sets its grid cell.
        chkOutputELCL.moveBelow(chkOut1);

        super.initializeUI();
        if (optOutputELCL != null) {
            // Binds the box to the outputELCLUse item, so checking the box and selecting that item
            // go together.
            new CheckButtonBindingItem(chkOutputELCL, optOutputELCL.getItem("outputELCLUse"));
        } else {
            chkOutputELCL.setVisible(false);
        }
        // Added even when the box is hidden; deinitializeUI removes it again.
        chkOutputELCL.addSelectionListener(itemChangeListener);

    }
    
    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optOutputELCL = options.getOption("outputELCL");

    }
    @Override
    protected void deinitializeUI() {
        super.deinitializeUI();
        chkOutputELCL.removeSelectionListener(itemChangeListener);
    }
    public void setOptOutputELCL(String itemId) {
        if (optOutputELCL != null) {
            optOutputELCL.setSelection(itemId);
        }
    }
}
