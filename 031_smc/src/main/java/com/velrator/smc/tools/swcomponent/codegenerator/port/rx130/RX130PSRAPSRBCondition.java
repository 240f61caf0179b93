/*
 * Adds nothing to the inherited condition; all behaviour comes from the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PSRAPSRBCondition;

public class RX130PSRAPSRBCondition extends PSRAPSRBCondition
{
}
