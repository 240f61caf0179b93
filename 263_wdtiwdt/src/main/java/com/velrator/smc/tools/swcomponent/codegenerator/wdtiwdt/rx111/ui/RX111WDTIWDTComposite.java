package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui.RX231WDTIWDTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * WDT/IWDT Composite class for RX111.
 */
public class RX111WDTIWDTComposite extends RX231WDTIWDTComposite {

    /**
     * Constructor for RX111WDTIWDTComposite class.
     * 
     * @param parent
     *            the Composite to be set.
     * @param style
     *            the style to be set.
     */
    public RX111WDTIWDTComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeOption() {
        // The options are fetched before super runs but used only after it.
        IAllocatableOptionSource options = 
           getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // super runs first so these two enables take effect last. Swapping the order would let any
        // inherited setting for CountStopSel win.
        super.initializeOption();
        options.getOption("CountStopSel").getItem("CountStopEn").setEnabled(true);
        options.getOption("CountStopSel").getItem("CountStopDis").setEnabled(true);
    }
}
