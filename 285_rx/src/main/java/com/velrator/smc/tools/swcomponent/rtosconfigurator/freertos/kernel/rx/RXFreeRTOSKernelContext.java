/*
 * Adds no members; it only gives the kernel component its own context subtype.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.AbstractComponentContext;

public class RXFreeRTOSKernelContext extends AbstractComponentContext
{

}
