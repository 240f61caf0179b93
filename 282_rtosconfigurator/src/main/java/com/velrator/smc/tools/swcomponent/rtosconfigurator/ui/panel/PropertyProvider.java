/*
 * Supplies the rows of the property tree for whichever node is set as input, choosing a filter by
 * the node's type. The platform for the configuration's project is looked up once in the
 * constructor and returned by getPlatform, and isPinShown returns false for every pin.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Category;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.ui.AbstractPropertyProvider;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

class PropertyProvider extends AbstractPropertyProvider {

    /** holds the PlatformInfo. */
    private IPlatform platform;

    /**
     * constructor.
     * @param configuration configuration
     */
    public PropertyProvider(RTOSConfiguration configuration)
    {
        // Resolves the platform service, then the service entry for the configuration's project,
        // then its platform; this lookup happens once per provider.
        IPlatformService platformService = RTOSConfigDataUtility.getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(configuration.getProject());
        platform = platformEntry.getPlatform();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] getElements(Object inputElement)
    {
        // NoInfoModule is tested first; ConfigInfo, Category and Property inputs go through the
        // property-holder filter; any other input must be a BaseNodeModel, whose children are
        // returned unfiltered in list order.
        if (inputElement instanceof NoInfoModule) {
            return getFilteredNodesForNoInfoModule(inputElement);
        } else if(inputElement instanceof ConfigInfo || inputElement instanceof Category || inputElement instanceof Property) {
            return getFilteredNodesForPropertyHolder(inputElement);
        } else {
            BaseNodeModel nodeModel = (BaseNodeModel)inputElement;
            return nodeModel.getChild().toArray();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isPinShown(PinInfo pinInfo)
    {
        /* Not used in RTOS Configurator */
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected IPlatform getPlatform() {
         // Returns the platform captured in the constructor; it is not looked up again.
         return platform;
    }

}
