// Stand-in for the host IDE's QE project-configuration proxy API (not published): one module's configuration.
package com.velrator.cdt.qe.project.config.proxy;

import java.util.Map;

public interface IModuleConfiguration {

	String getId();

	String getRequiresId();

	Map<String, IModuleConfiguration> getModuleConfigurationHierarchy();

	Map<String, Map<String, String>> getPropertyMap();
}
