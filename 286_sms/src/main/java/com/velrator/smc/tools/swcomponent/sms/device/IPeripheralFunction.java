/*
 * A peripheral function with an id, whose channels can be fetched by key, tested for presence or
 * listed, plus its own project support check.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;

public interface IPeripheralFunction {
	public String getId();

	public IPeripheralChannel getChannel(String channelNameID);

	public boolean containsChannel(String name);

	public boolean isSupport(ISMCProject project);

	public Collection<IPeripheralChannel> getChannels();
}
