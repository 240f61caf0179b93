/*
 * Builds, for a project, a map from each configuration name to the function ids of its effective
 * pin bindings. The configurations are read through the component service inside a ServiceReader.
 * The map is produced by run().
 */
package com.velrator.smc.tools.pins.sw.source;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.codes.rz.IConfigPinSource;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigPinSource implements IConfigPinSource {

	@Override
	public Map<String, List<String>> getConfigPinSources(ISMCProject project) {
		ServiceReader<IComponentService, Map<String, List<String>>> projectService = new ServiceReader<IComponentService, Map<String, List<String>>>(IComponentService.class) {
			@Override
			protected Map<String, List<String>> operation(final IComponentService service) {
				Map<String, List<String>> configPinSource = new HashMap<String, List<String>>();
				IComponentServiceEntry componentEntry = service.getServiceEntry(project);
				for (IConfiguration configuration : componentEntry.getConfigurations()) {
					IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
					// Configurations with no pin source are left out of the map entirely.
					if (pinSource == null) {
						continue;
					}
					Collection<IPinBinding> bindings = pinSource.getBindings();
					List<String> effectiveBindings = new ArrayList<String>();
					for (IPinBinding binding : bindings) {
						if (binding.getEffective()) {
							effectiveBindings.add(binding.getFunctionId());
						}
					}
					// A configuration with bindings but none effective still gets an entry, mapped
					// to an empty list; one with no bindings gets no entry.
					if (!bindings.isEmpty()) {
						// Configurations sharing a name overwrite each other in the HashMap, so
						// the one read last wins.
						configPinSource.put(configuration.getName(), effectiveBindings);
					}
				}
				return configPinSource;
			}
		};
		return projectService.run();
	}
}
