/*
 * Context for RX23T smart card SCI that adds nothing to RX231SCIContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCIContext;

public class RX23TSCIContext extends RX231SCIContext {
}
