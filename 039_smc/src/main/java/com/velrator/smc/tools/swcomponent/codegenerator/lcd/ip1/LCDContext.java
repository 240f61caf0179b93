package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 *
 * @ClassName: LCDContext
 * @Description: LCD Context
 */
public class LCDContext extends AbstractRXComponentContext {

}
