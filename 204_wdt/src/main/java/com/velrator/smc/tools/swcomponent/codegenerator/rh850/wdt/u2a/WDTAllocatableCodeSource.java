/*
 * Supplies WDT code files only while the processor element on the same channel is usable. getFiles
 * asks the dependence service for the capabilities named after that channel's PE and returns an
 * empty view if any of them is not effective. generateCode empties the codes list when the
 * channel's system-info "Used" global ends in "false".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

public class WDTAllocatableCodeSource extends AllocatableCodeSource {
    /**
     * Filled on each getFiles call by the service reader and read right after it.
     */
    private Collection<ICapability> capability;

    public WDTAllocatableCodeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<ICode> getFiles() {

        ServiceReader<IDependenceService, IDependenceServiceEntry> getdependence = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class) {
            @Override
            protected IDependenceServiceEntry operation(IDependenceService service) {
                IDependenceServiceEntry entry = service.getServiceEntry(WDTAllocatableCodeSource.this.getAllocatable()
                        .getProject());
                // The capability key ends with the channel; for example, channel "1" gives the key
                // ending in "io.PE1".
                capability = entry.getCapabilities(
                		"com.velrator.smc.tools.swcomponent.codegenerator.io.PE" + WDTAllocatableCodeSource.this.getAllocatable().getChannel(ChannelLevel.Level0));
                return entry;
            }
        };
        getdependence.run();
        // A single capability that is not effective is enough to hide all files; an empty
        // capability set keeps them.
        for (ICapability item : capability) {
            if (item.getEffective() == false)
                return Collections.unmodifiableCollection(new LinkedList<ICode>());
        }
        // The view is read-only over the live codes list, so a later clear in generateCode shows
        // through it.
        return Collections.unmodifiableCollection(codes);
    }
    
	@Override
	public void generateCode(Globals globles, SubMonitor progress){
		String namespace = "PE#n_System_Info".replaceAll("#n", getAllocatable().getChannel(ChannelLevel.Level0));
		Global info = globles.getGlobal(namespace, "Used");
		
		// A missing global leaves the codes as they are. Clearing is permanent for this instance,
		// so the base generation and any later getFiles call see no codes.
		if (info != null && info.getValue().endsWith("false"))
			codes.clear();
		
		super.generateCode(globles, progress);
	}
}
