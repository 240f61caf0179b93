/*
 * Context type that adds nothing to the inherited RX113 context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.RX113SCIContext;

public class RX111SCIContext extends RX113SCIContext {

}
