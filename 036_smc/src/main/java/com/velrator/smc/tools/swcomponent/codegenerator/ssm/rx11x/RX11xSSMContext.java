/*
 * Declares an empty context type that inherits all behavior from AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX11xSSMContext extends AbstractRXComponentContext {}
