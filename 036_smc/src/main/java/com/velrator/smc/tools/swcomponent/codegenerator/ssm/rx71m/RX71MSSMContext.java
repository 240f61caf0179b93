package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * SSM context
 */
public class RX71MSSMContext extends AbstractRXComponentContext {

}
