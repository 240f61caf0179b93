package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * RX231 S12AD context
 */
public class RX231SSMContext extends AbstractRXComponentContext {
}
