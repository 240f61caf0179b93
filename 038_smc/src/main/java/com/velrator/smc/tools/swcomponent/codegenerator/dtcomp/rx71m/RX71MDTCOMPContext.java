/*
 * Declares an RX71M context that adds nothing to RX651DTCOMPContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.RX651DTCOMPContext;

public class RX71MDTCOMPContext extends RX651DTCOMPContext {
    
}
