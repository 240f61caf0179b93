/*
 * Reuses the RX64M DTC context for RX651 and declares no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCContext;

public class RX651DTCContext extends RX64MDTCContext
{
    
}
