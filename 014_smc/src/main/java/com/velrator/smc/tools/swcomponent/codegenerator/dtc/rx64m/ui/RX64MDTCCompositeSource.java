/*
 * Supplies the RX64M DTC settings UI to the code generator. createCompositeInternal builds an
 * RX64MDTCComposite from the parent and style it is given. getPlatform looks up the platform of
 * the project that owns this allocatable through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

/**
 * Source of DTC's composite component
 *
 */
public class RX64MDTCCompositeSource extends DTCCompositeSource
{
    public RX64MDTCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(
			final Composite parent, final int style) 
    {
        return new RX64MDTCComposite(parent, style);
    }
    
    public IPlatform getPlatform() {
        // Reaches the project through the allocatable's allocator and its context; a null anywhere
        // in this chain throws a NullPointerException.
        final ISMCProject smcProject = getAllocatable().getAllocator()
                .getContext().getProject();
        // The anonymous ServiceReader calls operation with the IPlatformService, and the project
        // is held in a final local so the inner class can capture it.
        final ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {

            @Override
            protected IPlatformServiceEntry operation(
                    final IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }
        };
        final IPlatformServiceEntry platformEntry = getPlatforService.run();
        // If run returns null, this line throws a NullPointerException instead of returning null.
        return platformEntry.getPlatform();
    }
}
