/*
 * SWT composite for the U2A interrupt controller that fills its external-interrupt and
 * software-interrupt areas from the controller's children. For each expected child id it looks the
 * child up, asks it for its ICompositeSource adapter and lets that source build its own widgets
 * inside the given parent. Children that are not present are skipped without error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.AbstractICUComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AICUComposite extends AbstractICUComposite {


    public U2AICUComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void addINTPPartGUI(Composite parent, int style) {
        // Probes IRQ0 to IRQ39 in order, so widgets appear in channel order, and an IRQ child
        // numbered above 39 gets no widget here.
        for (int i = 0; i < 40; i++) {
            Allocatable intpAllocatable = this.getAllocatable().getChild("IRQ"+Integer.toString(i)); //$NON-NLS-1$
            //get the ui composite source by binding script.
            if(intpAllocatable != null){
                ICompositeSource compositeSource = intpAllocatable.getAdapter(ICompositeSource.class);
                compositeSource.createComposite(parent, style);
            }
        }
    }

    @Override
    protected void addSoftwareIntPartGUI(Composite parent, int style) {
        // Probes SINT0 to SINT3 in the same way, skipping any index that has no child.
        for (int i = 0; i < 4; i++) {
            Allocatable swIntAllocatable = this.getAllocatable().getChild("SINT"+Integer.toString(i)); //$NON-NLS-1$
            //get the ui composite source by binding script.
            if(swIntAllocatable != null){
                ICompositeSource compositeSource = swIntAllocatable.getAdapter(ICompositeSource.class);
                compositeSource.createComposite(parent, style);
            }
        }
    }
}
