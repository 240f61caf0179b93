package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.ui.G22ELSELRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELSELR;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This class is used for implementing the link with elc module.
 */
public class G22ELSELR extends AbstractELSELR
{

    /**
     * Uses the ELSELR id, not the ELC one, so links bind apart from their parent ELC.
     */
    @Override
    protected String getBindingId()
    {
        return G22Constants.ELSELR_BINDING;
    }

    /**
     * Each link supplies its own composite source, which is what the parent's composite source
     * looks up through getAdapter.
     */
    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G22ELSELRCompositeSource(this);
    }

}
