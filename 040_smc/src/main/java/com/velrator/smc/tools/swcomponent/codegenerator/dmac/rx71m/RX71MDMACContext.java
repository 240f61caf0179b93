/*
 * Empty context type for the RX71M DMAC that relies wholly on the RX component context base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX71MDMACContext extends AbstractRXComponentContext {

}
