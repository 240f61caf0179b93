/*
 * RX231 CAC context; it inherits everything from RX130CACContext and adds no state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.RX130CACContext;

public class RX231CACContext extends RX130CACContext {
    
    public RX231CACContext() {
        super();
    }
}
