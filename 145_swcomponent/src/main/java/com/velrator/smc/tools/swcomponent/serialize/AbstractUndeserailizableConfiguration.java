/*
 * Configuration backed directly by its memento: the name and in-use flag are read from and written
 * to the memento's attributes, and component and source details are read from its component and
 * source child elements. The project is known only after initialize is called with a service
 * entry, so getProject returns null before that. The dirty flag is held in memory, and listeners
 * are notified only when the flag actually changes.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractUndeserailizableConfiguration implements IConfiguration {

	private boolean dirty;
	
	private ISMCProject project;
	private Memento configurationMemento;
	
	/**
	 * Created lazily by addDirtyListener; being a HashSet, adding the same listener twice
	 * registers it once and notification order is unspecified.
	 */
	private Set<IDirtyable.IDirtyListener> dirtyListeners;
	
	public AbstractUndeserailizableConfiguration( Memento configurationMemento ) {
		super();
		this.configurationMemento = configurationMemento;
	}

	public Memento getMemento() {
		return this.configurationMemento;
	}

	@Override
	public void initialize(IComponentServiceEntry entry) {
		this.project = entry.getProject();		
	}

	@Override
	public void deinitialize(IComponentServiceEntry entry) {
	}

	@Override
	public ISMCProject getProject() {
		return this.project;
	}

	@Override
	public String getName() {
		// The name lives only in the memento, so setName changes the memento itself rather than a
		// value held in this object.
		return this.configurationMemento.getString(ConfigurationMementoConstants.Att_Configuration_Name);
	}

	@Override
	public void setName(String name) {
		this.configurationMemento.putString(ConfigurationMementoConstants.Att_Configuration_Name, name);
	}

	@Override
	public boolean getInuse() {
		return this.configurationMemento.getBoolean(ConfigurationMementoConstants.Att_Configuration_Inuse);
	}

	@Override
	public void setInuse(boolean inuse) {
		this.configurationMemento.putBoolean(ConfigurationMementoConstants.Att_Configuration_Inuse, inuse);
	}

	@Override
	public String getSource() {
		// Precondition: the memento must contain a source child element, since the returned child
		// is used directly; the same holds for the other two source getters.
		Memento sourceMemento = this.configurationMemento.getChild(SourceMementoConstants.Ele_Source);
		return sourceMemento.getId();
	}
	
	public String getSourceName() {
		Memento sourceMemento = this.configurationMemento.getChild(SourceMementoConstants.Ele_Source);
		return sourceMemento.getString(SourceMementoConstants.Att_Source_Display);
	}
	
	public String getSourceDescription() {
		Memento sourceMemento = this.configurationMemento.getChild(SourceMementoConstants.Ele_Source);
		return sourceMemento.getString(SourceMementoConstants.Att_Source_Description);
	}

	@Override
	public String getComponent() {
		// Same precondition for the component child element, shared by the component name, version
		// and description getters.
		Memento componentMemento = this.configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return componentMemento.getId();
	}
	
	public String getComponentName() {
		Memento sourceMemento = this.configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return sourceMemento.getString(ComponentMementoConstants.Att_Component_Display);
	}
	
	public String getComponentVersion() {
		Memento sourceMemento = this.configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return sourceMemento.getString(ComponentMementoConstants.Att_Component_Version);
	}
	
	
	public String getComponentDescription() {
		Memento sourceMemento = this.configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return sourceMemento.getString(ComponentMementoConstants.Att_Component_Description);
	}
	

	@Override
	public void setDirty(boolean dirty) {
		// Setting the current value again returns early, so listeners fire only on a real change;
		// for example, calling setDirty(true) twice fires once.
		if ( this.dirty == dirty ) {
			return;
		}
		this.dirty = dirty;
		
		// The set is still null if no listener was ever added, in which case there is nothing to
		// notify.
		if (this.dirtyListeners != null) {
			for (IDirtyable.IDirtyListener listener : this.dirtyListeners) {
				listener.dirtyChanged();
			}
		}
	}
	
	@Override
	public boolean isDirty() {
		return this.dirty;
	}
	
	@Override
	public void addDirtyListener(IDirtyable.IDirtyListener listener) {
		if (this.dirtyListeners == null) {
			this.dirtyListeners = new HashSet<>();
		}
		this.dirtyListeners.add(listener);
		
	}
	
	@Override
	public void removeDirtyListener(IDirtyable.IDirtyListener listener) {
		// No listener was ever added, so there is nothing to remove.
		if (this.dirtyListeners == null) {
			return;
		}		
		
		this.dirtyListeners.remove(listener);
	}
	
	
	

}
