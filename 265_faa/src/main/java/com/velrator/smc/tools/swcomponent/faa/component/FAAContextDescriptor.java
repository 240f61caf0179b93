/*
 * Describes which projects the FAA component supports, by turning semicolon-separated device and
 * toolchain constants into sets on first access and handing out read-only views. It also acts as
 * the factory for contexts and their data models: createContext builds and initializes a context
 * for a project, which in turn calls createDataModel.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FAAContextDescriptor {

	private static final String Device = "RL78G24";

	private static final String ToolChain = "";

	/**
	 * Separator for both lists; pieces that are blank after trimming are skipped.
	 */
	private static final String ATT_SPLITOR_CHAR = ";";

	private IComponent component;
	private Set<String> supportDevices;
	private Set<String> supportToolchains;

	public FAAContextDescriptor(FAAComponent component) {
		this.component = component;
	}

	public Collection<String> getSupportDevices() {
		if (supportDevices == null)
			supportDevices = analysisDevices();
		return Collections.unmodifiableCollection(supportDevices);
	}

	public Collection<String> getSupportToolchains() {
		if (supportToolchains == null)
			supportToolchains = analysisToolchains();
		return Collections.unmodifiableCollection(supportToolchains);
	}

	private Set<String> analysisDevices() {
		Set<String> devices = new HashSet<String>();

		String strDevices = Device;
		if (strDevices != null) {
			// Example: " A ; B;;" yields the set {A, B}; a string with no non-blank piece yields
			// an empty set, which the context treats as no restriction.
			for (String device : strDevices.split(ATT_SPLITOR_CHAR)) {
				device = device.trim();
				if (device.isEmpty())
					continue;
				devices.add(device);
			}
		}
		return devices;
	}

	private Set<String> analysisToolchains() {
		Set<String> toolchains = new HashSet<String>();

		String strToolchians = ToolChain;
		if (strToolchians != null) {
			for (String toolchain : strToolchians.split(ATT_SPLITOR_CHAR)) {
				toolchain = toolchain.trim();
				if (toolchain.isEmpty())
					continue;
				toolchains.add(toolchain);
			}
		}

		return toolchains;
	}

	public IComponent getComponent() {
		return this.component;
	}

	public boolean isSupport(ISMCProject project) {
		// Builds a full context, including a new data model, only to test it; the context is then
		// discarded.
		FAAComponentContext context = createContext(project);
		return context.isSupport();
	}

	public FAADataModel createDataModel(FAAComponentContext context) {
		return new FAADataModel(context);
	}

	public FAAComponentContext createContext(ISMCProject project) {
		FAAComponentContext context = new FAAComponentContext();
		context.initialize(this, project);
		return context;
	}

}
