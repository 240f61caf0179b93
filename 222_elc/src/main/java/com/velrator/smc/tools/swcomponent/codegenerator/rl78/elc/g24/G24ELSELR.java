/*
 * Link selector for G24. All its behaviour comes from AbstractELSELR; this class only supplies the
 * G24 selector binding id and a composite source that builds the G24 row widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.ui.G24ELSELRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELSELR;

public class G24ELSELR extends AbstractELSELR {

    @Override
    protected String getBindingId() {
        return G24Constants.ELSELR_BINDING;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G24ELSELRCompositeSource(this);
    }
}
