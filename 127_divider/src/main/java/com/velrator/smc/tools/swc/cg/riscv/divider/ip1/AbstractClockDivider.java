/*
 * Base for editor-generated divider allocatables: it builds a DividerCompositeSource bound to this
 * allocatable as the editor composite, and gives subclasses one hook that adds a given requirement
 * binding to a dependence source unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.tools.swc.cg.riscv.divider.ip1.ui.DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;

public abstract class AbstractClockDivider extends EditorGeneratedAllcatable
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new DividerCompositeSource(this);
    }

    protected void initializeInputBinding(AllocatableDependenceSource source, RequirementBinding binding)
    {
        source.addRequirement(binding);
    }
}
