/*
 * Empty context type; all behaviour comes from AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113PCMContext extends AbstractRXComponentContext
{
}
