/*
 * Table composite for the Azure object model; it returns the same AzureObject singleton as the
 * allocatable, so the UI edits the shared tabs and columns.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ui.ObjectComposite;

import org.eclipse.swt.widgets.Composite;

public class AzureRTOSComposite extends ObjectComposite {

    public AzureRTOSComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    public RtosObject getRtosObject() {
        return AzureObject.getInstance();
    }
}
