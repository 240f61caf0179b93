// Stand-in for the host IDE's device change wizard (the maker's plug-in com.velrator.cdt.core.ui, not published): the change of a project to another device that a contribution makes.
package com.velrator.cdt.core.ui.devicemigration;

public interface IDeviceMigration {
}
