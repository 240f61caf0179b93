/*
 * Complex condition that is effective when the project's device pin count appears in its parameter
 * text. parseParameter stores the raw parameter. calculateEffective then fetches the pin count
 * from the platform service and checks whether the parameter contains it. parseParameter must run
 * before calculateEffective, or the stored parameter is still null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/** 
 * AD input channel value complex condition.
 */
public class ADInputChannelValibleCondition extends AbstractComplexCondition {
    private String paramerter;

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#parseParameter(java.lang.String)
     */
    @Override
    protected void parseParameter(String parameter) {
        paramerter = parameter;
    }

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        int pinCount = getPinCount(getAllocatalbe().getProject());
        // This is a plain substring test, not a parsed list. For example, pin count 48 against
        // "32,48,64" is found and gives true.
        return this.paramerter.contains(String.valueOf(pinCount));
    }

    /**
     * Gets the pin count.
     * 
     * @param project the project
     * 
     * @return the pin count
     */
    private static int getPinCount(final ISMCProject project) {

        // The anonymous ServiceReader runs operation against the IPlatformService it obtains, and
        // run returns that result, here the project's platform.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }
}
