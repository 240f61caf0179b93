// Stand-in for the host IDE's device change wizard (the maker's plug-in com.velrator.cdt.core.ui, not published): a plug-in's contribution to the change of a project's device.
package com.velrator.cdt.core.ui.devicemigration;

public interface IDeviceMigrationContribution {
}
