/*
 * A port page with id, localized names and tags, whose port channels can be listed and tested for
 * presence per PortPage.IODirection.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;
import java.util.Map;

public interface IPortPage extends IBaseResource {
	public String getId();

	public String getName();

	public String getEnName();

	public String getJpName();

	public boolean hasChannel(PortPage.IODirection ioDirection);

	public Map<String, String> getTags();

	public Collection<IPortChannel> getPortChannels(PortPage.IODirection IOdirection);
}
