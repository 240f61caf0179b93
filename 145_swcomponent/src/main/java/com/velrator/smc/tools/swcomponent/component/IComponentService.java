/*
 * Holds the components and sources, plus one service entry per project. Entries are checked,
 * loaded, fetched and released by project. The commands in this package reach a project's
 * configurations through getServiceEntry. Components and sources are found by id. add, remove,
 * load and unload each come in single and collection forms.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;

public interface IComponentService {

	public boolean containsServiceEntry(ISMCProject project);

	public void loadServiceEntry(ISMCProject project);

	public IComponentServiceEntry getServiceEntry(ISMCProject project);

	public void releaseServiceEntry(ISMCProject project);

	public void addComponent(IComponent component);

	public void addComponents(Collection<IComponent> components);

	public void removeComponent(IComponent component);

	public void removeComponents(Collection<IComponent> components);

	public void loadComponent(IComponent component);

	public void loadComponents(Collection<IComponent> components);

	public void unloadComponent(IComponent component);

	public void unloadComponents(Collection<IComponent> components);

	public boolean containsComponent(String componentId);

	public IComponent getComponent(String componentId);

	public Collection<IComponent> getComponents();

	public boolean containsSource(String sourceId);

	public Source getSource(String sourceId);

	public Collection<Source> getSources();

}
