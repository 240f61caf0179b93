/*
 * Common contract for each item in a BLE profile tree: caption, renaming, parent link, edit and
 * delete permissions, SIG adoption and error state.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

/**
 * Profile/Service/Characteristic/Descriptor/Field/EnumPattern
 *
 */
public interface IBleProfileDataItem {
	String getCaption();

	void setName(String name);

	IParentBleProfileDataItem getParent();

	boolean canDelete();

	boolean canEdit();
	
	boolean isSigAdopted();

	boolean hasError();
}
