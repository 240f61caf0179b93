package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * RXGSM custom context class
 * 
 * 
 */

public class RX11xGSMContext extends AbstractRXComponentContext {
}
