/*
 * Subclass of the shared PSRA/PSRB condition with no added behavior; RX231PortItem attaches it to
 * its pin-select tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PSRAPSRBCondition;

public class RX231PSRAPSRBCondition extends PSRAPSRBCondition{
}
