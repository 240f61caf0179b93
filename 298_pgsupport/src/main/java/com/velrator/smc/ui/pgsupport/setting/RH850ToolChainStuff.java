/*
 * Adds one build configuration to a settings memento tree. The configuration is named by the type
 * given at construction and is marked active. It holds a toolchain element set to an executable
 * artefact with no RTOS and an optional language option, plus project properties for an executable
 * artefact and a release build. It is appended under the root's "general" child.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.smc.service.serialize.Memento;

import java.util.Map;

public class RH850ToolChainStuff implements AbstractToolchainAdapter.IMementoStuff {

	/**
	 * Used as the id of each configuration element created.
	 */
	private String configurationType;

	public RH850ToolChainStuff(String configurationType) {
		super();
		this.configurationType = configurationType;
	}

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId, Map<String, String> properties) {
		Memento toolChain = createToolChainMemento(toolchainId, properties);
		Memento artefactType = new Memento("property", "com.velrator.smc.service.project.buildArtefactType");
		artefactType.putString("values", "com.velrator.smc.service.project.buildArtefactType.exe");
		Memento buildType = new Memento("property", "com.velrator.smc.service.project.buildType");
		buildType.putString("values", "com.velrator.smc.service.project.buildType.release");

		Memento cfgMemento = new Memento("configuration", configurationType);
		cfgMemento.putString("active", "true");
		cfgMemento.putChild(toolChain);
		cfgMemento.putChild(artefactType);
		cfgMemento.putChild(buildType);

		// An existing "general" element is reused, so repeated calls add more configurations under
		// it; a new one starts at version 2.0.0.0.
		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			general.putString("version", "2.0.0.0");
			root.putChild(general);
		}
		general.putChild(cfgMemento);
	}
	
	/**
	 * The language option is added only when the "language" key exists; "cpp" selects C++ and any
	 * other value, such as "c++" or null, selects C.
	 */
	private Memento createToolChainMemento(String toolChainId, Map<String, String> properties) {
		Memento artefactType = new Memento("option", "com.velrator.smc.toolchain.option.buildArtefactType");
		artefactType.putString("key", "com.velrator.smc.toolchain.option.buildArtefactType.exe");
		Memento rtos = new Memento("option", "com.velrator.smc.toolchain.option.rtos");
		rtos.putString("key", "com.velrator.smc.toolchain.option.rtos.none");
		Memento toolChain = new Memento("toolchain", toolChainId);
		toolChain.putChild(artefactType);
		toolChain.putChild(rtos);
		if(properties.containsKey("language")) {
			Memento language = new Memento("option", "com.velrator.smc.toolchain.option.language");
			if("cpp".equals(properties.get("language"))) {
				language.putString("key", "com.velrator.smc.toolchain.option.language.cpp");
			}else {
				language.putString("key", "com.velrator.smc.toolchain.option.language.c");
			}
			
			toolChain.putChild(language);
		}
		
		return toolChain;
    }

}
