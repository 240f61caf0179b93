/*
 * Entry point that offers device migration for any project with at least one configuration file,
 * and chooses the migration class from the project's device family.
 */
package com.velrator.smc.ui.pgsupport.devicemigration;

import com.velrator.cdt.core.ui.devicemigration.IDeviceMigration;
import com.velrator.cdt.core.ui.devicemigration.IDeviceMigrationContribution;
import com.velrator.common.utils.DeviceNameUtils;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;

public class DeviceMigrationContribution implements IDeviceMigrationContribution {
  
  public boolean isApplicable(IProject project) {
    return MigrationUtility.canApplyToProject( project );
  }
  
  public IDeviceMigration createMigration(IProject project) {
    Assert.isNotNull(project);

    String deviceName = DeviceNameUtils.getProjectDevice(project, true, false);
    String deviceFamily = DeviceNameUtils.getDeviceFamily(deviceName);
    // This one family gets the subclass with its own device-ID conversion; every other family,
    // including an unknown one, uses the default migration.
    if ("RH850".equals(deviceFamily)) {
    	return new RH850DeviceMigration(project);
    }
    return new DeviceMigration(project);
  }
}
