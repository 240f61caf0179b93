// Stand-in for the host IDE's device list (the maker's plug-in com.velrator.cdt.core.ui, not published): a plug-in's answer to which devices it supports.
package com.velrator.cdt.core.ui.devicesupport.api;

public interface IDeviceSupportTypeExtension {
}
