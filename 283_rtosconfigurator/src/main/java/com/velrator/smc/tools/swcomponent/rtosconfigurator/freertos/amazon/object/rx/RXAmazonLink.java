/*
 * Link object for the RX Amazon FreeRTOS object tables, whose UI source is an
 * RXAmazonLinkCompositeSource built over this link.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui.RXAmazonLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectLink;

public class RXAmazonLink extends AbastractObjectLink {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RXAmazonLinkCompositeSource(this);
    }

}
