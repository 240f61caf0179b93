/*
 * Declares an Azure-specific context type that adds no members to its base class.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.AbstractComponentContext;

public class AzureObjectContext extends AbstractComponentContext {
}
