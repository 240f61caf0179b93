package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.serialize.Memento;

import java.util.Map;

public class RISCVToolchainStuff implements AbstractToolchainAdapter.IMementoStuff {

	/**
	 * Becomes the id of the configuration element.
	 */
	private String configurationType;

	public RISCVToolchainStuff(String configurationType) {
		super();
		this.configurationType = configurationType;
	}

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
		Memento artefactType = new Memento("option", "com.velrator.smc.toolchain.option.buildArtefactType");
		artefactType.putString("key", "com.velrator.smc.toolchain.option.buildArtefactType.exe");
		Memento rtos = new Memento("option", "com.velrator.smc.toolchain.option.rtos");
		rtos.putString("key", "com.velrator.smc.toolchain.option.rtos.none");
		Memento toolChain = new Memento("toolchain", toolchainId);
		toolChain.putChild(artefactType);
		toolChain.putChild(rtos);
		// The language option appears only when the key is present; only the exact value "cpp"
		// maps to C++, and anything else maps to C.
		if(properties.containsKey("language")) {
			Memento language = new Memento("option", "com.velrator.smc.toolchain.option.language");
			if("cpp".equals(properties.get("language"))) {
				language.putString("key", "com.velrator.smc.toolchain.option.language.cpp");
			}else {
				language.putString("key", "com.velrator.smc.toolchain.option.language.c");
			}
			
			toolChain.putChild(language);
		}

		Memento artefactTypeProperties = new Memento("property", "com.velrator.smc.service.project.buildArtefactType");
		artefactTypeProperties.putString("values", "com.velrator.smc.service.project.buildArtefactType.exe");

		Memento buildTypeProperties = new Memento("property", "com.velrator.smc.service.project.buildType");
		buildTypeProperties.putString("values", "com.velrator.smc.service.project.buildType.release");

		Memento cfgMemento = new Memento("configuration", configurationType);
		cfgMemento.putString("active", "true");
		cfgMemento.putChild(toolChain);
		cfgMemento.putChild(artefactTypeProperties);
		cfgMemento.putChild(buildTypeProperties);

		// add configuration to the general section of the root
		Memento rootGeneral = root.getChild("general");
		// Reusing an existing "general" element means each call adds another configuration beside
		// any already there.
		if (rootGeneral == null) {
			rootGeneral = new Memento("general");
			rootGeneral.putString("version", "2.0.0.0");
			root.putChild(rootGeneral);
		}
		rootGeneral.putChild(cfgMemento);
	}

}
