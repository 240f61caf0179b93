/*
 * A context type that adds no members and relies entirely on its base class.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.AbstractComponentContext;

public class AmazonFreeRTOSLibraryContext extends AbstractComponentContext {

}
