/*
 * Lets the tree content providers report a configuration's parent nodes and the configurations
 * under a node.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.List;

public interface INodeParents {
        List<Object> getNodeParents(Object elementt);
        void dispose(List<Object> objects);
       Object getConfigurationParent(IConfiguration iConfiguration);
       Object[] checkCategoryHasConfiguration(Object object);
}
