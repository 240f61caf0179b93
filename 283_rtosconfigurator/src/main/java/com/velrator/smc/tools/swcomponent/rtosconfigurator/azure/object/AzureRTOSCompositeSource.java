/*
 * Factory that AzureObjectAllocatable creates with itself as the allocatable; when it is asked for
 * a composite, it creates an AzureRTOSComposite under the given parent and builds it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ui.ObjectComposite;

import org.eclipse.swt.widgets.Composite;

public class AzureRTOSCompositeSource extends AbstractCompositeSource {

    public AzureRTOSCompositeSource(AbstractAllocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        ObjectComposite composite = new AzureRTOSComposite(parent, style);
        // Builds the composite's contents before returning it, so the caller receives a ready
        // composite rather than an empty shell.
        composite.createComposite();

        return composite;
    }
}
