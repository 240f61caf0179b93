/*
 * Loads, at construction, four kinds of tree providers from the given extension point and keys
 * each kind by source id. Within each extension, a "navigatorContent" element supplies the label,
 * tip, switch-configurator and action providers, and any other element supplies the id. The four
 * getters return null for unknown ids, and dispose releases every label provider.
 */
package com.velrator.smc.tools.swcomponent.ui.extension.service;

import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;

public class ReadTreePrvoiderRegisteryService extends ReadRegistryService {

	private HashMap<String, ITreeLabelProvider> treeLabelProviders = new HashMap<String, ITreeLabelProvider>();
	private HashMap<String, ITreeTipProvider> treeTipProviders = new HashMap<String, ITreeTipProvider>();
	private HashMap<String, ISwitchConfiguratorProvider> switchConfiguratonProviders = new HashMap<String, ISwitchConfiguratorProvider>();
	private HashMap<String, TreeActionsProvider> treeActionsProviders = new HashMap<String, TreeActionsProvider>();
	private final static String attchId = "id";
	private final static String attchLbl = "lableProvider";
	private final static String attchTip = "tipviewProvider";
	private final static String attchSwtich = "switchConfigProvider";
	private final static String attchActions = "treeActionProvider";
	/**
	 * sourceId and the four provider fields persist across extensions, so an extension that lacks
	 * an id element or a navigatorContent element is stored with the values left from the previous
	 * extension.
	 */
	private String sourceId;
	private ITreeLabelProvider treeLabelProvider;
	private ITreeTipProvider treeTipProvider;
	private ISwitchConfiguratorProvider switchConfiguratorProvider;
	private TreeActionsProvider treeActionsProvider;

	public ReadTreePrvoiderRegisteryService(String anExtensionPoint) {
		super(anExtensionPoint);
		getTreePrivoderMap();
	}

	/**
	 * dispose resource
	 */
	public void dispose() {
		// Only label providers hold resources to release; the other three maps are left as they
		// are.
		for (ITreeLabelProvider itreeLabelProvider : treeLabelProviders.values()) {
			itreeLabelProvider.dispose();
		}
	}

	public ITreeLabelProvider getTreeLableProvider(String sourceId) {
		return treeLabelProviders.get(sourceId);
	}

	public ITreeTipProvider geTreeTipProvider(String sourceId) {
		return treeTipProviders.get(sourceId);
	}

	public ISwitchConfiguratorProvider getSwtichConfiguratorProvider(String sourceId) {
		return switchConfiguratonProviders.get(sourceId);
	}

	public TreeActionsProvider getTreeActionsProvider(String sourceId) {
		return treeActionsProviders.get(sourceId);
	}

	private void getTreePrivoderMap() {
		for (IExtension extension : getExtensions()) {
			IConfigurationElement[] configurationElement = extension.getConfigurationElements();
			analysisExtentionPoints(configurationElement);
		}
	}

	private void analysisExtentionPoints(IConfigurationElement[] configurationElement) {
		try {
			for (IConfigurationElement iConfigurationElement : configurationElement) {
				// Element order within an extension does not matter, because the maps are written
				// only after every element has been read.
				if ("navigatorContent".equals(iConfigurationElement.getName())) {
					treeLabelProvider = (ITreeLabelProvider) iConfigurationElement.createExecutableExtension(attchLbl);
					treeTipProvider = (ITreeTipProvider) iConfigurationElement.createExecutableExtension(attchTip);
					switchConfiguratorProvider = (ISwitchConfiguratorProvider) iConfigurationElement
							.createExecutableExtension(attchSwtich);
					treeActionsProvider = (TreeActionsProvider) iConfigurationElement
							.createExecutableExtension(attchActions);

				} else {
					// Any element not named navigatorContent is treated as carrying the "id"
					// attribute; when there are several, the last one wins.
					sourceId = iConfigurationElement.getAttribute(attchId);
				}
			}
			// All four maps receive the same key, so for a given source id the four getters return
			// providers from the same extension. A repeated id replaces the earlier entries.
			treeLabelProviders.put(sourceId, treeLabelProvider);
			treeTipProviders.put(sourceId, treeTipProvider);
			switchConfiguratonProviders.put(sourceId, switchConfiguratorProvider);
			treeActionsProviders.put(sourceId, treeActionsProvider);
		} catch (CoreException e) {
			
			Logger.getGlobal().log(Level.INFO, "can't find expoint",e);
		}
	}

}
