/*
 * Holds the configuration proxies loaded for one Eclipse project, together with its scfg file
 * tracker and the loader that fills it. The manager creates it, has its loader add configurations,
 * marks it initialized and finally disposes it.
 */
package com.velrator.smc.devassist.smcproject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

class SMCProjectProxy implements ISMCProjectProxy {

	// the SMCConfiguration Proxies of this project
	private Collection<ISMCConfigurationProxy> configProxies;
	private SMCProjectLoader projectLoader;
	private boolean isInitialized = false;
	private SMCProjectFileUtility projectFileUtility;

	public SMCProjectProxy(IProject project) {
		super();
		configProxies = new LinkedList<ISMCConfigurationProxy>();
		projectFileUtility = new SMCProjectFileUtility(project);
		// The file utility is built first because the loader receives it, and the loader gets this
		// proxy so it can add configurations back into it.
		projectLoader = new SMCProjectLoader(project, this, projectFileUtility);
	}

	public boolean isValid() {
		return projectFileUtility.hasScfgFile();
	}

	public IFile getScfgFile() {
		return projectFileUtility.getScfgFile();
	}

	public boolean isScfgFileUpdated() {
		return projectFileUtility.isScfgModified();
	}

	public void clearScfgFileUpdateRequest() {
		projectFileUtility.cleanScfgModifiedRequest();
	}

	@Override
	public boolean isInitialized() {
		return isInitialized;
	}

	@Override
	public Collection<ISMCConfigurationProxy> getSMCConfigurationProxies() {
		// The view is unmodifiable but live, so configurations the loader adds later show through
		// it.
		return Collections.unmodifiableCollection(configProxies);
	}

	public SMCProjectLoader getProjectLoader() {
		return projectLoader;
	}

	public void addSMCConfigurationProxy(ISMCConfigurationProxy configurationProxy) {
		configProxies.add(configurationProxy);
	}

	public void addSMCConfigurationProxies(Collection<ISMCConfigurationProxy> configurationProxies) {
		configProxies.addAll(configurationProxies);
	}

	public void setInitialized() {
		isInitialized = true;
	}

	/**
	 * The manager calls this once the proxy is no longer its cached entry.
	 */
	public void dispose() {
		configProxies.clear();
		configProxies = null;
		projectLoader = null;
		projectFileUtility = null;
	}
}
