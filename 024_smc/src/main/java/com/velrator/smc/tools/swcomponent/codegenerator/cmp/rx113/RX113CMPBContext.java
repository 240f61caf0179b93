/*
 * Supplies the RX113 CMPB allocation context, taking all of its behaviour from
 * AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113CMPBContext extends AbstractRXComponentContext {

    
}
