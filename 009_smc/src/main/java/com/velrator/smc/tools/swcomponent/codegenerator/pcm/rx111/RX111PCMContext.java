/*
 * Empty context type; all behaviour comes from AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111PCMContext extends AbstractRXComponentContext
{
}
