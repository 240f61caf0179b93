/*
 * Item contract for tree nodes that own an ordered child list, which callers can read, add to,
 * remove from and reorder one step at a time.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import java.util.List;

/**
 * Profile/Service/Characteristic/Descriptor
 *
 */
public interface IParentBleProfileDataItem extends IBleProfileDataItem {
	List<IBleProfileDataItem> getChildren();

	boolean removeChild(IBleProfileDataItem child);

	boolean addChild(IBleProfileDataItem child);

	boolean moveUp(IBleProfileDataItem child);

	boolean moveDown(IBleProfileDataItem child);
}
