/*
 * A trigger with id and localized names that can be checked against a project.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

public interface ITriggerInfo extends IBaseResource {

	public String getId();

	public String getName();

	public String getEnName();

	public String getJpName();

}
