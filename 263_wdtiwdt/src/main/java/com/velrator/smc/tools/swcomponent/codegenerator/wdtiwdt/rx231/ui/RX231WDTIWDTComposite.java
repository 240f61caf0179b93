package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui.RX71MWDTIWDTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Suppress the difference between commonly used RX231 WDT/IWDT classes.
 * 
 * 
 */
public class RX231WDTIWDTComposite extends RX71MWDTIWDTComposite {

    /**
     * Create the composite.
     * 
     * @param parent
     *            the Composite of the parent
     * @param style
     *            the value of style
     */
    public RX231WDTIWDTComposite(Composite parent, int style) {
        super(parent, style);

        // Disposed after super has built them, to match the masked Int item and IntPriority
        // option; the fields still point at disposed widgets, and SWT throws on most calls to
        // them.
        btnInterruptRequestOutput.dispose();
        lblPriority.dispose();
        cmbPriority.dispose();
    }
}
