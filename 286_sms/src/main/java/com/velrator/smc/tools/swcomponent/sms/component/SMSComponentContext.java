/*
 * Per-project context for the SMS component, tying a context descriptor and a project to one data
 * model. initialize must run first: it stores the descriptor and project and creates the model
 * through the descriptor. isSupport combines a device check and a toolchain check. Both read their
 * allowed lists from the descriptor and their current values from platform and toolchain services
 * for this context's project. Memento support is minimal: getMatch ignores the memento,
 * deserialize restores nothing, and serialize writes only a memento named "context".
 */
package com.velrator.smc.tools.swcomponent.sms.component;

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

public class SMSComponentContext implements IModelContext {

	/**
	 * Set only by initialize; before that call, getComponent and isSupport dereference a null
	 * descriptor.
	 */
	private SMSContextDescriptor contextDescriptor;
	private ISMCProject project;
	private SMSDataModel model;

	/**
	 * Descriptor and project are assigned first, so they are already in place when createDataModel
	 * receives this context.
	 */
	public void initialize(SMSContextDescriptor contextDescriptor, ISMCProject project) {
		this.contextDescriptor = contextDescriptor;
		this.project = project;
		this.model = contextDescriptor.createDataModel(this);
	}

	/**
	 * Creates a new SMSResourceQuery on every IResourceQuery request, with nothing cached; any
	 * other type gives null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IResourceQuery.class) {
			return (T) new SMSResourceQuery(this);
		}
		return null;
	}
	
	@Override
	public ISMCProject getProject() {
		return project;
	}
	
	public IComponent getComponent() {
		return this.contextDescriptor.getComponent();
	}

	/**
	 * With &&, the toolchain service is never queried when the platform check already fails.
	 */
	public boolean isSupport() {
		return isPlatformMatch() && isToolchainMatch();
	}

	/**
	 * An empty device list means no restriction. Otherwise any one of the platform's id, group,
	 * series or family must appear in the list. For example, with devices {"F1"} and a platform
	 * whose family is "F1", this returns true.
	 */
	private boolean isPlatformMatch() {
		Collection<String> devices = contextDescriptor.getSupportDevices();
		if (devices.isEmpty()) {
			return true;
		}

		ServiceReader<IPlatformService, IPlatform> getPlatform = 
				new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(SMSComponentContext.this.project).getPlatform();
			} };
		// run() yields what operation returned for the platform service, that is, the platform set
		// for this context's project.
		IPlatform platform = getPlatform.run();
		if(devices.contains(platform.getId())
				|| devices.contains(platform.getGroup())
				|| devices.contains(platform.getSeries())
				|| devices.contains(platform.getFamily())) {
			return true;
		}
		return false;
	}

	/**
	 * 判断编译设置中的toolchain是否与SupportToolchain中的名称相同
	 */
	private boolean isToolchainMatch() {
		// An empty list accepts any toolchain.
		Collection<String> toolchains = contextDescriptor.getSupportToolchains();
		if (toolchains.isEmpty()) {
			return true;
		}
		
		ServiceReader<IToolchainService, String> getToolchainName = 
				new ServiceReader<IToolchainService, String>(IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(SMSComponentContext.this.project);
				// Reads the name of the toolchain in the project's active build setting; the match
				// below is an exact string comparison through contains.
				return toolchianServiceEntry.getActive().getToolchain().getName();
			} 
		};
		String toolchainName = getToolchainName.run();
		
		return toolchains.contains(toolchainName);
	}

	public SMSDataModel getModel() {
		return this.model;
	}

	/**
	 * The memento is ignored; the context's single model is always returned.
	 */
	@Override
	public SMSDataModel getMatch(Memento modelMemento) {
		return getModel();
	}

	/**
	 * Nothing is restored, matching serialize, which stores no state.
	 */
	@Override
	public void deserialize(Memento contextMemento) {
	}

	@Override
	public Memento serialize() {
		// A new memento named "context"; nothing is added to it here.
		Memento memento = new Memento("context");
		return memento;
	}
}
