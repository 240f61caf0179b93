/*
 * RX231 ELC component context, adding nothing to its RX base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231ELCContext extends AbstractRXComponentContext {

}
