/*
 * Context for RX66T smart card SCI that reuses RX651SCIContext unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIContext;

public class RX66TSCIContext extends RX651SCIContext {
}
