/*
 * Component context for the RX Amazon FreeRTOS objects, adding nothing to
 * AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.AbstractComponentContext;

public class RXObjectAmazonFreeRTOSContext extends AbstractComponentContext {
}
