/*
 * Exposes a FitConfiguration to the scripting API and builds a new SCFitOption for each ConfigInfo
 * property on every request.
 */
package com.velrator.smc.tools.swcomponent.fit.scripting;

import com.velrator.smc.configuration.scripting.api.AbstractSCConfiguration;
import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;

import java.util.Collections;
import java.util.Optional;

public class SCFitConfiguration extends AbstractSCConfiguration {
    private final FitConfiguration fConfiguration;

    public SCFitConfiguration(IConfiguration configuration) {
        super(configuration);
        // The cast throws ClassCastException for any IConfiguration that is not a
        // FitConfiguration.
        fConfiguration = (FitConfiguration) configuration;
    }

    @Override
    public String getName() {
        return fConfiguration.getName();
    }

    @Override
    public ISCOption[] getOptions() {
        ConfigInfo configInfo = fConfiguration.getConfigInfo();
        // A missing ConfigInfo yields an empty array rather than null.
        return Optional.ofNullable(configInfo)
                .map(ConfigInfo::getPropertyList)
                .orElse(Collections.emptyList())
                .stream()
                .map(SCFitOption::new)
                .toArray(ISCOption[]::new);
    }

    @Override
    public ISCOption getOption(String id) {
        ConfigInfo configInfo = fConfiguration.getConfigInfo();
        // Ids are compared exactly. With duplicate ids, the first property in list order wins; a
        // missing ConfigInfo or no match returns null.
        return Optional.ofNullable(configInfo)
                .map(ConfigInfo::getPropertyList)
                .orElse(Collections.emptyList())
                .stream()
                .filter(p -> p.getId().equals(id))
                .findFirst()
                .map(SCFitOption::new)
                .orElse(null);
    }
}
