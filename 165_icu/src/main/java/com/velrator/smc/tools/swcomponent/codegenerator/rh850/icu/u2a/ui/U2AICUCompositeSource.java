/*
 * Factory for the U2A interrupt controller's settings page. It creates a U2AICUComposite, then
 * fills that composite's external-interrupt area by asking each IRQ child of the allocatable for
 * its own composite source. The page is returned only after the children have added their widgets,
 * so the caller receives it already populated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class extends AbstractCompositeSource, it is a factory class of U2AICUComposite .
 *
 */
public class U2AICUCompositeSource extends AbstractCompositeSource {

    public U2AICUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        U2AICUComposite u2aICUComposite = new U2AICUComposite(parent, style);
        // The child widgets go into the external-interrupt sub-area returned by
        // getExternalIntComposite, not into the top-level composite.
        this.createINTPComposite(u2aICUComposite.getExternalIntComposite(), style);
        return u2aICUComposite;
    }

    /**
     * create INT composite except NMI composite.
     */
    private void createINTPComposite(Composite parent, int style){
        // Uses the same fixed range as U2AICUComposite, IRQ0 to IRQ39, and skips any index whose
        // child is not present.
        for(int i=0;i<40;i++){
            Allocatable intpAllocatable = this.getAllocatable().getChild("IRQ"+Integer.toString(i)); //$NON-NLS-1$
            //get the ui composite source by binding script.
            if(intpAllocatable != null){
                ICompositeSource compositeSource = intpAllocatable.getAdapter(ICompositeSource.class);
                compositeSource.createComposite(parent, style);
            }
        }
    }

}
