/*
 * Reuses the RX113 source but swaps in RX111WDTIWDTComposite. After the inherited option setup,
 * that composite enables both the CountStopEn and CountStopDis items of CountStopSel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113.ui.RX113WDTIWDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for RX111 WDT/IWDT
 */
public class RX111WDTIWDTCompositeSource extends RX113WDTIWDTCompositeSource {

    /**
     * Constructor of RX111WDTIWDTCompositeSource class
     * 
     * @param allocatalbe
     */
    public RX111WDTIWDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The allocatable passed to the constructor is not handed to the composite here.
        return new RX111WDTIWDTComposite(parent, style);
    }
}
