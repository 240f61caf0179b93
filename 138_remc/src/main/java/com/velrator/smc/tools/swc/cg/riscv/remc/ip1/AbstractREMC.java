/*
 * Base class for the REMC allocatable. It binds the editor-generated allocatable to the IP1REMC
 * setting id and to a REMCCompositeSource built around this instance, and it reports the fixed
 * string "REMC" as its id, name and type.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swc.cg.riscv.remc.ip1.ui.REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

public abstract class AbstractREMC extends EditorGeneratedAllcatable
{
    protected String getSettingId()
    {
        return IP1Constants.IP1REMC;
    }
    
    @Override
    protected ICompositeSource initializeComposite() {
        return new REMCCompositeSource(this);
    }

    public String getId() {
        return "REMC";
    }

    public String getName() {
        return "REMC";
    }

    public String getType() {
        return "REMC";
    }
}
