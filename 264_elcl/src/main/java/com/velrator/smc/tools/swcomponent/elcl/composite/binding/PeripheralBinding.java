/*
 * Presents an ELCL configuration as a peripheral binding with id "ELCL", never shared and with no
 * adapters. setAllocatable must be called before initialize, which reads the configuration through
 * it. initialize uses the configuration's peripheral source adapter as the source and copies the
 * in-use flag into the effective state. A listener then updates that state on each in-use change.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.tools.swcomponent.elcl.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;

public class PeripheralBinding extends AbstractPeripheralBinding {
	private Allocatable allocatable;
	/**
	 * Kept so the in-use listener can read the flag without going through the allocatable.
	 */
	private ELCLConfiguration configuration;

	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}

	public boolean getShare() {
		return false;
	}

	public String getPeripheralId() {
		return "ELCL";
	}

	public void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public void initialize(IPeripheralServiceEntry serviceEntry) {
		super.initialize(serviceEntry);

		// Source
		this.configuration = this.allocatable.getConfiguration();
		setSource((IPeripheralSource) this.allocatable.getConfiguration()
				.getAdapter(IConfigurationPeripheralSource.class));
		// Sets the starting value; the listener below keeps it current afterwards.
		setEffective(this.allocatable.getConfiguration().getInuse());

		this.allocatable.getConfiguration().addInuseListener(
				new IConfigurationInuseListener() {

					@Override
					public void inuseChanged(ConfigurationInuseEvent event) {
						// Reads the flag from the configuration itself instead of from the event.
						setEffective(configuration.getInuse());
					}
				});
	}

}
