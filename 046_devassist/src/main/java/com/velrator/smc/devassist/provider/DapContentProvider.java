/*
 * Builds the three-level tree shown in the developer assistance view: configurations of the
 * provider's project at the root, API functions under each configuration, and templates under each
 * function. Child nodes are created again on every call from the project proxy and the API
 * manager, and each node carries its position among its siblings as an index. The constructor
 * registers this object with the project proxy manager and dispose unregisters it. Project events
 * for the provider's project toggle the provider's updating flag and refresh the viewer once a
 * configuration update finishes.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.developerassistance.provider.IDapContentProvider;
import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;
import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.api.DevAssistSMCApiManager;
import com.velrator.smc.devassist.api.ISMCApiFunction;
import com.velrator.smc.devassist.api.ISMCApiTemplate;
import com.velrator.smc.devassist.api.ISMCComponentApi;
import com.velrator.smc.devassist.nodes.ConfigurationNode;
import com.velrator.smc.devassist.nodes.FunctionNode;
import com.velrator.smc.devassist.nodes.IChildNode;
import com.velrator.smc.devassist.nodes.IConfigurationNode;
import com.velrator.smc.devassist.nodes.IFunctionNode;
import com.velrator.smc.devassist.nodes.TemplateNode;
import com.velrator.smc.devassist.smcproject.ISMCConfigurationProxy;
import com.velrator.smc.devassist.smcproject.ISMCProjectProxy;
import com.velrator.smc.devassist.smcproject.ISMCProjectProxyListener;
import com.velrator.smc.devassist.smcproject.SMCProjectProxyManager;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.resources.IProject;

public class DapContentProvider implements ISMCProjectProxyListener, IDapContentProvider {
	
	private IDeveloperAssistanceProvider fProvider;
	
	public DapContentProvider(IDeveloperAssistanceProvider provider) {
		fProvider = provider;
		
		SMCProjectProxyManager.getInstance().addListener(this);
	}
		
	@Override
	public IDapNode[] getDapRootChildren() {
		return getConfigurationNodes().toArray(new IDapNode[0]);
	}

	@Override
	public IDapNode[] getChildren(IDapNode parent) {
		return getChildNodes(parent).toArray(new IDapNode[0]);
	}

	@Override
	public IDapNode getParent(IDapNode element) {
		if(element instanceof IChildNode) {
			return ((IChildNode) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasDapRootChildren() {
		// Root children exist only when the proxy is valid, initialized and lists at least one
		// configuration; getConfigurationNodes is guarded by the same first two conditions.
		ISMCProjectProxy projectProxy = SMCProjectProxyManager.getInstance()
		                                                      .getSMCProjectProxy(fProvider.getProject());
		if (projectProxy.isValid() && projectProxy.isInitialized()) {
			if(projectProxy.getSMCConfigurationProxies().isEmpty()) {
				return false;	
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean hasChildren(IDapNode parent) {
		// Configuration nodes report children without asking the API, so a configuration whose
		// component API is absent still reports children but yields none.
		if (parent instanceof IConfigurationNode) {
			return true;
		}
		else if (parent instanceof IFunctionNode) {
			IFunctionNode functionNode = (IFunctionNode) parent;
			// A function node has children exactly when its API function lists templates.
			return !functionNode.getApiFunction().getTemplates().isEmpty();
		}
		
		return false;
	}
	
	@Override
	public void dispose() {
		SMCProjectProxyManager.getInstance().removeListener(this);
	}
	
	private Collection<IConfigurationNode> getConfigurationNodes() {
		Collection<IConfigurationNode> configurationNodes = new LinkedList<>();
		// Any exception is logged and whatever nodes were built before it are returned, giving a
		// partial list.
		try {
			IProject project = fProvider.getProject();
			ISMCProjectProxy projectProxy = SMCProjectProxyManager.getInstance().getSMCProjectProxy(project);
			// An invalid or uninitialized proxy yields an empty root rather than an error.
			if (projectProxy.isValid() && projectProxy.isInitialized()) {
				Collection<ISMCConfigurationProxy> configurationProxies = projectProxy.getSMCConfigurationProxies();
				// The index counts configurations in iteration order, so the third one gets 2.
				int index = 0;
				for (ISMCConfigurationProxy configurationProxy : configurationProxies) {
					String componentId = configurationProxy.getComponnetId();
					String moduleId = configurationProxy.getModuleId();
					// The manual file is looked up per component and module and handed to the
					// node.
					String manualFile = DevAssistSMCApiManager.getInstance().getComponentManualFile(componentId, moduleId);
					configurationNodes.add(new ConfigurationNode(fProvider, configurationProxy, manualFile,	index));
					index ++;
				}
			}
		} catch (Exception e) {
			DevAssistUtility.logException(e, "Error occured when getting local variables");
		}
		return configurationNodes;
	}
	
	
	private Collection<IChildNode> getChildNodes(IDapNode parent) {
		// Any other node kind, including template nodes, gets an empty list.
		if (parent instanceof IConfigurationNode) {
			return getApiFunctionNodes((IConfigurationNode)parent);
		}
		else if (parent instanceof IFunctionNode) {
			return getApiTemplateNodes((IFunctionNode)parent);
		}
		else
			return Collections.emptyList();
	}
	
	private Collection<IChildNode> getApiFunctionNodes(IConfigurationNode parent) {
		Collection<IChildNode> functionNodes = new LinkedList<>();
		try {
			String componentId = parent.getConfigurationProxy().getComponnetId();
			String moduleId = parent.getConfigurationProxy().getModuleId();
			String configName = parent.getConfigurationProxy().getConfigurationName();
			ISMCComponentApi componentApi = DevAssistSMCApiManager.getInstance().getComponnetApi(componentId, moduleId, configName);
			// A missing component API leaves the configuration with no function nodes.
			if(componentApi != null) {
				int index = 0;
				for (ISMCApiFunction apiFunction : componentApi.getFunctions()) {
					functionNodes.add(new FunctionNode(apiFunction, parent, parent.getProvider(), index));
					index ++;
				}
			}
		} catch (Exception e) {
			DevAssistUtility.logException(e, "Error occured when get API function nodes");
		}
		return functionNodes;
	}


	private Collection<IChildNode> getApiTemplateNodes(IFunctionNode parent) {
		Collection<IChildNode> templateNodes = new LinkedList<>();
		try {
			ISMCApiFunction apiFunction = parent.getApiFunction();
			// A null API function gives no template nodes.
			if (apiFunction != null) {
				int index = 0;
				for (ISMCApiTemplate apiTemplate : apiFunction.getTemplates()) {
					templateNodes.add(new TemplateNode(apiTemplate, parent, parent.getProvider(), index));
					index ++;
				}
			}
		} catch (Exception e) {
			DevAssistUtility.logException(e, "Error occured when getting API template nodes");
		}
        
		return templateNodes;
	}

	@Override
	public void projectChanged(SMCProjectProxyEvent event) {
		// Events for other projects are ignored.
		if (event.getProject().equals(fProvider.getProject())) {
			// The flag is true only during CONFIG_UPDATING; any other event type for this project
			// clears it.
			fProvider.setIsUpdating(event.getType() == EventType.CONFIG_UPDATING);
			if (event.getType() == EventType.CONFIG_UPDATED) {
				// Only a finished update triggers a viewer refresh.
				fProvider.updateViewer(false);
			}
		}
	}
}
