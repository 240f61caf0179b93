/*
 * Returns the regValue of the ResourceInfo whose resourceId is active in the allocatable's
 * Resource option. The resource list comes from the parent allocatable, cast to AbstractELC.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

public class ResourceNumberTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        List<ResourceInfo> resrcInfo = ((AbstractELC) allocatable.getParent()).getReSrcInfo();

        String regName = "";
        IOption optSourceEvent = optionSource.getOption(IP1Constants.OPT_RESOURCE);
        // The loop has no break, so when several ids are active the last matching entry wins; with
        // no match the empty string is returned.
        for (ResourceInfo info : resrcInfo) {
            if (optSourceEvent.isActive(info.getResourceId())) {
                regName = info.getRegValue();
            }
        }
        return regName;
    }

}
