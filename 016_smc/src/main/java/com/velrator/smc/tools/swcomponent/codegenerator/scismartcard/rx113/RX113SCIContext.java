/*
 * Context type that adds nothing to the inherited RX231 context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCIContext;

public class RX113SCIContext extends RX231SCIContext {

}
