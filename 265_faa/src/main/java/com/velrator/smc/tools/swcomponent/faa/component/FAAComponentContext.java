/*
 * Binds one project to a context descriptor and builds that project's FAA data model; initialize
 * must run before the other methods, since they read the descriptor and model it sets. isSupport
 * accepts the project only when both the platform and the active toolchain appear in the
 * descriptor's lists, where an empty list accepts anything. The platform and toolchain are fetched
 * from their services through ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public class FAAComponentContext implements IModelContext {

	private FAAContextDescriptor contextDescriptor;
	private ISMCProject project;
	private FAADataModel model;

	/**
	 * Sets the descriptor and project before creating the model, so whatever the model reads from
	 * this context while being built is already in place.
	 */
	public void initialize(FAAContextDescriptor contextDescriptor, ISMCProject project) {

		this.contextDescriptor = contextDescriptor;
		this.project = project;
		this.model = contextDescriptor.createDataModel(this);
	}

	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IResourceQuery.class) {
			// A new FAAResourceQuery is made on each call; other adapter types get null.
			return (T) new FAAResourceQuery(this);
		}
		return null;
	}

	public ISMCProject getProject() {
		return this.project;
	}

	public IComponent getComponent() {
		return contextDescriptor.getComponent();
	}

	public boolean isSupport() {
		if (!isPlatformMatch())
			return false;
		if (!isToolchainMatch())
			return false;
		return true;
	}

	private boolean isPlatformMatch() {
		Collection<String> devices = contextDescriptor.getSupportDevices();

		// An empty device list means no restriction, and the platform service is not queried.
		if (devices.isEmpty())
			return true;

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// Example: a list holding only a family name accepts every platform of that family,
		// whatever its id, group or series.
		if (devices.contains(platform.getId()) || devices.contains(platform.getGroup())
				|| devices.contains(platform.getSeries()) || devices.contains(platform.getFamily())) {
			return true;
		}

		return false;
	}

	private boolean isToolchainMatch() {
		Collection<String> toolchains = contextDescriptor.getSupportToolchains();
		// The active toolchain of the project must match a listed name exactly.
		if (toolchains.isEmpty())
			return true;

		ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(
				IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				return toolchianServiceEntry.getActive().getToolchain().getName();
			}
		};
		String toolchainName = getToolchainName.run();
		return toolchains.contains(toolchainName);

	}

	public FAADataModel getModel() {
		return model;
	}

	@Override
	public FAADataModel getMatch(Memento modelMemento) {
		return getModel();
	}

	@Override
	public void deserialize(Memento contextMemento) {

	}

	@Override
	public Memento serialize() {
		// Serializes as an empty memento named context; nothing is stored.
		Memento memento = new Memento("context");


		return memento;
	}

}
