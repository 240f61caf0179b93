// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): what a document filter looks at.
package com.velrator.tools.smartbrowser.view.api;

public enum FilterType {
	PRODUCT_INFO
}
