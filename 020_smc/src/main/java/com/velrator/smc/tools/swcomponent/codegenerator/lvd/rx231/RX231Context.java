/*
 * Inherits all behaviour from AbstractRXComponentContext and adds no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231Context extends AbstractRXComponentContext{}
