/*
 * This is the RX231 context type, inheriting AbstractRXComponentContext unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231GSMContext extends AbstractRXComponentContext{

}
