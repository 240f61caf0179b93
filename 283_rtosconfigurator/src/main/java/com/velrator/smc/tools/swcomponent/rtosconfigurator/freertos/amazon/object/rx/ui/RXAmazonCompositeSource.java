/*
 * UI source that creates the RX Amazon FreeRTOS object panel for its allocatable. Before building
 * the RXAmazonComposite, it adds one tab child per object kind to the allocatable. It then keeps
 * the composite in a field so getComposite returns the typed panel.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.RXObjectAmazonFreeRTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RXAmazonCompositeSource extends AbastractObjectCompositeSource {

    /**
     * Null until createCompositeInternal runs, and each run replaces it with a new composite.
     */
    RXAmazonComposite composite;

    @Override
    public RXAmazonComposite getComposite() {
        return composite;
    }

    public RXAmazonCompositeSource(AbstractAllocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Seven tab children, one per tab type, are added on each call, before the panel is
        // constructed.
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.TASK);
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.QUEUE);
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.SEMAPHORE);
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.SWTIMER);
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.EVENTGROUP);
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.STREAMBUFFER);
        RXObjectAmazonFreeRTOS.addChildTab(getAllocatable(), TabType.MESSAGEBUFFER);
        composite = new RXAmazonComposite(parent, style);
        composite.createComposite();
        return composite;
    }

}
