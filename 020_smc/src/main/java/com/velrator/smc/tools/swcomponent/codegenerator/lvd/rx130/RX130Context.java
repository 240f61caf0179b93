package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**                                                                   
 * LVD component context for RX130
 *
 */
public class RX130Context extends AbstractRXComponentContext{

}
