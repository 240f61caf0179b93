/*
 * An RX71M component context that declares no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX71MBUSESContext extends AbstractRXComponentContext {
}
