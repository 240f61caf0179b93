/*
 * Component context for this DMAC; it adds nothing to its RX base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231DMACContext extends AbstractRXComponentContext {

}
