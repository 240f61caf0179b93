// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): one condition the listed documents must meet.
package com.velrator.tools.smartbrowser.view.api;

public interface IFilterCondition {

	FilterType getType();

	/**
	 * @return the value the condition compares, such as a list of product keys
	 */
	Object getCondition();
}
