package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * A class represents the RX130 CMPB context of allocation.
 */
public class RX130CMPBContext extends AbstractRXComponentContext {

}
