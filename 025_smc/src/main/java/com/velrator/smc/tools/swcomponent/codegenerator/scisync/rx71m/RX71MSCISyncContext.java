/*
 * Reuses RX64MSCISyncContext unchanged, adding no fields or methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.RX64MSCISyncContext;

public class RX71MSCISyncContext extends RX64MSCISyncContext
{
}
