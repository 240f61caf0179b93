/*
 * UI source for a single RX Amazon FreeRTOS object link, building an RXAmazonLinkComposite.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RXAmazonLinkCompositeSource extends AbastractObjectLinkCompositeSource {

    public RXAmazonLinkCompositeSource(AbstractAllocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        RXAmazonLinkComposite link = new RXAmazonLinkComposite(parent, style);
        // table, item, tabType and readOnly are inherited fields that must be set first.
        // RXAmazonTabCompsite.createLinkComposite sets them through the setters before it calls
        // createComposite.
        link.addOneLink(table, item, tabType, readOnly);
        return link;
    }
}
