/*
 * Presents an SMSConfiguration as a dependence source. It uses the configuration's id, gives the
 * configuration's name as both display and description, and gathers capabilities and requirements
 * from the children of its diagram. It forwards configuration name changes to its own listeners,
 * so dependence views can refresh when the configuration is renamed.
 */
package com.velrator.smc.tools.swcomponent.sms.dependence;

import com.velrator.smc.service.dependence.DependenceSourceNameEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationNameEvent;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationNameListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ConfigurationDependenceSource implements
		IConfigurationDependenceSource {

	private SMSConfiguration configuration;

	/**
	 * Created on the first addNameListener call and null until then.
	 */
	private Set<IDependenceNameListener> listeners;

	public ConfigurationDependenceSource(SMSConfiguration configuration) {
		this.configuration = configuration;

		// Each rename of the configuration is passed on through notifyNameChanged.
		this.configuration
				.addNameListener(new IConfigurationNameListener() {

					@Override
					public void nameChanged(ConfigurationNameEvent event) {
						notifyNameChanged();
					}
				});
	}

	private void notifyNameChanged() {
		// With no listener ever added there is nothing to notify. When there are listeners, they
		// all receive one shared event object.
		if (this.listeners == null) {
			return;
		}

		DependenceSourceNameEvent event = new DependenceSourceNameEvent(this);
		for (IDependenceNameListener listener : this.listeners) {
			listener.nameChanged(event);
		}
	}

	@Override
	public String getId() {
		return this.configuration.getId();
	}

	@Override
	public String getDisplay() {
		return this.configuration.getName();
	}

	public String getDescription() {
		return this.configuration.getName();
	}

	public Collection<ICapability> getCapabilities() {
		// Builds a new list on each call by asking the diagram to collect its children's
		// capabilities. Callers may change the list freely, but they see later diagram changes
		// only on the next call.
		Collection<ICapability> results = new LinkedList<ICapability>();
		this.configuration.getDiagram().collectChildrenCapabilities(results);
		return results;
	}

	public Collection<IRequirement> getRequirements() {
		Collection<IRequirement> result = new LinkedList<IRequirement>();
		this.configuration.getDiagram().collectChildrenRequirements(result);
		return result;
	}

	@Override
	public void addNameListener(IDependenceNameListener listener) {
		if (this.listeners == null) {
			// A HashSet, so adding the same listener twice registers it only once.
			this.listeners = new HashSet<IDependenceNameListener>();
		}

		this.listeners.add(listener);
	}

	@Override
	public void removeNameListener(IDependenceNameListener listener) {
		if (this.listeners == null) {
			return;
		}

		this.listeners.remove(listener);
	}

	public IConfiguration getConfiguration() {
		return this.configuration;
	}
}
