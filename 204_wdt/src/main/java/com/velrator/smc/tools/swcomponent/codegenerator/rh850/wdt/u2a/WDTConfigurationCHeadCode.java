/*
 * Header code that contributes its globals only while every dependence capability of the channel's
 * PE is effective, and otherwise contributes an empty list. It mirrors WDTConfigurationCBodyCode,
 * so both sides of the generated pair drop their globals together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;

public class WDTConfigurationCHeadCode extends ConfigurationCHeadCode {
    /** 依赖Capability集合 */
    private Collection<ICapability> capability;

    /**
     * @param allocatable
     */
    public WDTConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {

        ServiceReader<IDependenceService, IDependenceServiceEntry> getdependence = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class) {
            @Override
            protected IDependenceServiceEntry operation(IDependenceService service) {
                IDependenceServiceEntry entry = service.getServiceEntry(WDTConfigurationCHeadCode.this.getAllocatable()
                        .getProject());
                // The key is the io.PE prefix followed by the level-0 channel.
                capability = entry.getCapabilities(
                		"com.velrator.smc.tools.swcomponent.codegenerator.io.PE" + WDTConfigurationCHeadCode.this.getAllocatable().getChannel(ChannelLevel.Level0));
                return entry;
            }
        };
        getdependence.run();
        // Any capability that is not effective yields an immutable empty list; if none is, or the
        // set is empty, the base globals are used.
        for (ICapability item : capability) {
            if (item.getEffective() == false)
                return Collections.emptyList();
        }
        return super.getGlobal();
    }

}
