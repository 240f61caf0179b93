package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

/**
 * Interface ICheckConstrain
 */
public interface ICheckConstrain {

	/**
	 * Check whether the constraint is violated
	 *
	 * @param categoryId
	 *            the category Id
	 * @param itemId
	 *            the item which need to check
	 * @return message if constraint is violated, null otherwise
	 */
	public String checkConstrain(String categoryId, String itemId, String value, ISMCProject project);

	/**
	 * Remove an item from evaluation database.
	 *
	 * @param itemId the item id
	 */
	void removeItem(String itemId);

	/**
	 * Check all data of the allocatable.
	 */
	void checkAllData(AbstractAllocatable allocatable);

	/**
	 * Check constraints of the allocatable.
	 */
	default void checkConstraint(AbstractAllocatable allocatable) {
	}
}
