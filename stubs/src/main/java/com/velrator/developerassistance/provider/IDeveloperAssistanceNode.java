// Stand-in for the host IDE's developer assistance view (the maker's plug-in com.velrator.developerassistance, not published): the view's own root node.
package com.velrator.developerassistance.provider;

public interface IDeveloperAssistanceNode extends IDapNode {
}
