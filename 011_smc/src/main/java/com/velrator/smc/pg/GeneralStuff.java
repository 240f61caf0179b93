package com.velrator.smc.pg;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IConfiguration;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.Property;
import com.velrator.smc.utility.ServiceWriter;

import java.util.HashMap;
import java.util.Map;

class GeneralStuff implements IProjectFileStuff {
	public void fillMemento(Memento root, final StuffProperties properties) {
		Memento general = new Memento("general");
		general.putString("version", "2.0.0.0");
		root.putChild(general);

		this.fillPlatform(general, properties);
		this.fillConfiguration(general, properties);
	}

	private void fillPlatform(Memento general, final StuffProperties properties) {
		Memento platformMemento = new Memento("platform", properties.getDeviceId());
		general.putChild(platformMemento);
	}

	private void fillConfiguration(final Memento general, final StuffProperties properties) {
		Property artifactType = new Property();
		artifactType.setTypeId("com.velrator.smc.service.project.buildArtefactType");
		artifactType.addValues(properties.getProperty("com.velrator.smc.service.project.buildArtefactType"));

		Property buildType = new Property();
		buildType.setTypeId("com.velrator.smc.service.project.buildType");
		buildType.addValues(properties.getProperty("com.velrator.smc.service.project.buildType"));

		// Keyed by type id, the same map shape that IConfiguration.clone receives in
		// ToolchainServiceEntry.
		final Map<String, Property> conditions = new HashMap<String, Property>();
		conditions.put(artifactType.getTypeId(), artifactType);
		conditions.put(buildType.getTypeId(), buildType);

		// The configuration work runs inside operation, which receives the toolchain service;
		// general and properties are final so the anonymous class can use them.
		ServiceWriter<IToolchainService> createConfigurationMement = new ServiceWriter<IToolchainService>(IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				boolean active = false;
				for (String configurationId : properties.getConfigurations()) {
					IConfiguration configuration = service.getConfiguation(configurationId).clone(conditions);

					GeneralStuff.this.setupConfiguration(configuration, properties);

					Memento configurationMemento = configuration.serialize();
					// the first configuration becomes the active one
					if (!active) {
						configurationMemento.putBoolean("active", true);
						active = true;
					}
					general.putChild(configurationMemento);

				}
			}
		};

		createConfigurationMement.run();
	}

	/**
	 * Selects the stored item for each toolchain option whose id is a key in properties. For
	 * example, an entry mapping an option id to "itemA" selects itemA only if the option offers
	 * it; otherwise the option keeps its current selection.
	 */
	private void setupConfiguration(IConfiguration configuration, final StuffProperties properties) {
		IToolchain toolchain = configuration.getToolchain();
		for (IOption option : toolchain.getOptions()) {
			if (!properties.containsProperty(option.getId())) {
				continue;
			}

			String itemId = properties.getProperty(option.getId());
			if (option.containsItem(itemId)) {
				option.setSelection(itemId);
			}
		}
	}
}
