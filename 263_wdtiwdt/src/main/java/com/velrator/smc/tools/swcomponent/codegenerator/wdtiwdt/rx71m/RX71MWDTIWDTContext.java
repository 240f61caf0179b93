/*
 * Reuses the inherited watchdog context as it is and adds no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.RX64MWDTIWDTContext;

public class RX71MWDTIWDTContext extends RX64MWDTIWDTContext {
}
