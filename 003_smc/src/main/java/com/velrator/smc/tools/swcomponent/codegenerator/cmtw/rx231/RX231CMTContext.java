package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX231CMTContext extends AbstractRXComponentContext {

}
