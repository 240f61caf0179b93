/*
 * Adds nothing to AbstractRXComponentContext; all behavior is inherited from that base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231Context extends AbstractRXComponentContext {

    public RX231Context() {

    }

}
