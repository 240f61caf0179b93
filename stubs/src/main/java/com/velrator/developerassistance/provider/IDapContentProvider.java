// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the tree content a contribution gives the view.
package com.velrator.developerassistance.provider;

public interface IDapContentProvider {

	IDapNode[] getDapRootChildren();

	boolean hasDapRootChildren();

	IDapNode[] getChildren(IDapNode parent);

	boolean hasChildren(IDapNode parent);

	IDapNode getParent(IDapNode element);

	void dispose();
}
