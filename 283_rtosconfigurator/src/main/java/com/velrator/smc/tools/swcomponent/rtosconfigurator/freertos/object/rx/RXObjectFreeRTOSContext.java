package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.AbstractComponentContext;

/**
 * content management  
 */
public class RXObjectFreeRTOSContext extends AbstractComponentContext {
}
