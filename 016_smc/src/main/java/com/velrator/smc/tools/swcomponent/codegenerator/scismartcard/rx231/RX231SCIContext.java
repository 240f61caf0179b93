/*
 * Context type that adds nothing to the inherited RX71M context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCIContext;

public class RX231SCIContext extends RX71MSCIContext {

}
