/*
 * Supplies the macro values for a configuration header from the configuration's properties, for
 * the generation done through AbstractMacroCode on the given path.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class ConfigMacroCode extends AbstractMacroCode {

	private RTOSConfiguration configuration;
	
	public ConfigMacroCode(RTOSConfiguration configuration, IPath path) {
		super(path);
		this.configuration = configuration;
	}

	@Override
	protected void prepareMacro(Map<String, String> macros, List<Property> keywords) {
		if (configuration == null || configuration.getConfigInfo() == null) {
			return;
		}
		ConfigInfo configs = configuration.getConfigInfo();
		for (Property property : configs.getPropertyList()) {
			if (property.getKeyword().isEmpty()) {
				macros.put(property.getId(), property.getEvaluatedValue());
			} else {
				keywords.add(property);
			}
		}
	}
}
