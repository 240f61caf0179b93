package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * RX651 Component Context.
 */
public class RX651GroupscanContext extends AbstractRXComponentContext{
}
