// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the labels a contribution gives the view's nodes.
package com.velrator.developerassistance.provider;

import org.eclipse.swt.graphics.Image;

public interface IDapLabelProvider {

	String getText(IDapNode element);

	Image getImage(IDapNode element);

	void dispose();
}
