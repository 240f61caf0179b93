package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.RX64MDMACContext;

/**
 * Context class of RX651 DMAC.
 *
 */
public class RX651DMACContext extends RX64MDMACContext {
}
