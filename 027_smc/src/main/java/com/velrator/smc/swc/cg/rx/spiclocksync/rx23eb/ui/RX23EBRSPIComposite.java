/*
 * Settings panel for this RSPI that keeps the RX23EA layout but retains the swap-byte controls.
 * disposeSwapByteUI does nothing, initializeOption looks up the "Swap" option, and initializeUI
 * binds the two radio buttons to that option's items.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23eb.ui;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui.RX23EARSPIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBRSPIComposite extends RX23EARSPIComposite {

    public RX23EBRSPIComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Left empty so the swap radio buttons are not disposed here and are still available for
     * binding in initializeUI.
     */
    @Override
    protected void disposeSwapByteUI() {
        // Swap byte UI is kept
    }
    
    @Override
    protected void initializeOption() {
        super.initializeOption();

        IAllocatableOptionSource opts = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // optSwap must be set before initializeUI runs, since the bindings there call getItem on
        // it.
        optSwap = opts.getOption("Swap");
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        
        // Swap Setting
        new RadioButtonBindingItem(rdoSwDis, optSwap.getItem("Disable"));
        // rdoSwDis is tied to the "Disable" item and rdoSwEn to "Enable", so each button selects
        // one item.
        new RadioButtonBindingItem(rdoSwEn, optSwap.getItem("Enable"));
    }
}
