// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the kinds of documents it lists.
package com.velrator.tools.smartbrowser.view.api;

public enum DocumentType {
	APPLICATION_NOTES
}
