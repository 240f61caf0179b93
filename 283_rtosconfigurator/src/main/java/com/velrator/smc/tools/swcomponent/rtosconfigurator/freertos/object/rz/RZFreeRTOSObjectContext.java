/*
 * Marks the RZ FreeRTOS object component context, adding nothing to its base.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rz;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.AbstractComponentContext;

public class RZFreeRTOSObjectContext extends AbstractComponentContext {
}
