/*
 * Supplies the property-grid composite for an RTOS configuration and keeps it in step with the
 * configuration's module info. createComposite builds the PropertyComponent and fills it right
 * away through updateComposite. The grid shows a NoInfoModule placeholder when no module info
 * exists, or when an application-configuration allocator has no application node. After that, it
 * is enabled or disabled from the configuration's exclude or enable flag. updateModuleInfo only
 * swaps the stored module info; updateComposite applies it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import org.eclipse.swt.widgets.Composite;

/**
 * Implementation of property composites for viewers.
 *
 */
public class GridComposite implements ICompositeSource {

    /**
     * Null until createComposite runs, and it stays null if the PropertyComponent constructor
     * throws.
     */
    private PropertyComponent pgrid;

    private RTOSConfiguration configuration;
    private ModuleInfo moduleInfo ;

    /**
     * Instantiates a new property composite implements.
     *
     */
    public GridComposite() {

    }

    /**
     * Instantiates a new property composite implements.
     *
     * @param config the RTOS configuration
     * @param moduleInfo the module information
     */
    public GridComposite(RTOSConfiguration config, ModuleInfo moduleInfo ) {
        this.configuration = config;
        this.moduleInfo = moduleInfo;

    }

    @Override
    public Composite createComposite(Composite parent, int style) {

    	try {
            // Any exception is logged, and the method then returns the null or previous grid.
            pgrid = new PropertyComponent(parent, style,configuration);
            updateComposite();
    	} catch (Exception e) {
            RTOSConfiguratorPlugin.logException(e);
        }
    	
        return pgrid;
    }


    public void updateComposite() {
    	String type = configuration.getAllocatable().getAllocator().getType();
    	
    	// Application-configuration allocators need an app node under the RTOS's setting node.
    	// Without it, the grid shows the placeholder and the method returns before the enable
    	// state is changed.
    	if ("appConfiguration".equals(type)) { //$NON-NLS-1$
    		ApplicationNode appNode = null;
    		RTOS rtos = RTOSManager.getRtosByType(configuration.getRtosType().toString(),
    				configuration.getRtosVersion());
    		if (rtos != null) {
    			if(rtos.getPackage().getSettingNode()!=null) {
    				appNode = rtos.getPackage().getSettingNode().getAppNode();
    			}
    		}
    	
    		if (appNode == null) {
    			// updateComposite can run before createComposite, hence the null check.
    			if (pgrid != null) {
    				pgrid.update(new NoInfoModule());
    			}
    			return;
    		}
    	}
    	
    	// Missing module info shows the placeholder, sends a message naming the RTOS version, and
    	// still goes on to set the enable state.
    	if (moduleInfo == null) {
    		if (pgrid != null) {
    			pgrid.update(new NoInfoModule());
    		}
    		MessageUtility.sendMessUnavailablePkg(configuration.getRtosVersion());
    	}
    	
    	if (pgrid != null && !pgrid.isDisposed()  && moduleInfo != null)
    	{
    		pgrid.update(moduleInfo);
    	}

    	boolean canBeConfigured = true;
		// AmazonFreeRTOS configurations are enabled unless excluded; the others are enabled only
		// when their enable flag is set. For example, an AmazonFreeRTOS configuration with
		// isExclude false gets an enabled tree.
		if (RTOSType.AMAZONFREERTOS.equals(configuration.getRtosType())) {
			canBeConfigured = !configuration.isExclude();
		} else {
			canBeConfigured = configuration.isEnable();
		}
		setEnablePropertygrid(canBeConfigured);
    }

    @Override
    public AbstractAllocatable getAllocatable() {

        // Always returns null.
        return null;

    }

    public void updateModuleInfo(ModuleInfo moduleInfo ) {
        // Only stores the value; updateComposite must be called to show it.
        this.moduleInfo = moduleInfo;
    }

	private void setEnablePropertygrid(boolean bool) {
		if (pgrid != null) {
			pgrid.getTreeViewer().getTree().setEnabled(bool);
		}
	}
}
