/*
 * A channel of a peripheral function, with id, localized names, tags and a link to its parent
 * function.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Map;

public interface IPeripheralChannel extends IBaseResource {
	public String getId();

	public String getName();

	public String getEnName();

	public String getJpName();

	public Map<String, String> getTags();// key--n 代表Channel编号

	public IPeripheralFunction getParent();
}
