package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * Pulse output context.
 */
public class G22PulseOutputContext extends AbstractComponentContext {

}
