package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.RX71MDMACContext;

/**
 * Context class of RX66T DMAC.
 *
 */

public class RX66TDMACContext extends RX71MDMACContext {

}
