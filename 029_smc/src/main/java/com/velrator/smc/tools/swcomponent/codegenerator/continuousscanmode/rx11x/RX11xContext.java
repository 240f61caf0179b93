package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * This class is used to be the context class of rx11x module for understanding A/D converting concept.
 */
public class RX11xContext extends AbstractRXComponentContext {

}
