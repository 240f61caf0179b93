/*
 * Empty RX231 comparator B context that inherits all behaviour from RX130CMPBContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.RX130CMPBContext;

public class RX231CMPBContext extends RX130CMPBContext{

}
