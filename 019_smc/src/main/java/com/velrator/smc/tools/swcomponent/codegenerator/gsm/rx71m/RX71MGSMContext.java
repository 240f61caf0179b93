package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * The RX71MGSMContext class.
 */
public class RX71MGSMContext extends AbstractRXComponentContext
{
    
}
