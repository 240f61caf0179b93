package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MContext;

/**
 * The RX651 LVD context, same as the RX64M one.
 *
 */
public class RX651Context extends RX64MContext {
}
