/*
 * Base tracker over a configuration memento with neutral defaults: the configuration name and the
 * component and source ids are read from the memento through ConfigurationMementoUtility, validity
 * and success are true, versions and status are empty strings, and the reporter does nothing.
 * Subclasses record warnings and errors through addWorning and addError, whose lists are created
 * on first use.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.NoneReporter;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public abstract class AbstractConfigurationSerializeTracker implements IConfigurationSerializeTracker {

	private Memento configurationMemento;
	
	private Collection<String> wornings;
	private Collection<String> errors;

	public AbstractConfigurationSerializeTracker(Memento configurationMemento) {
		super();
		this.configurationMemento = configurationMemento;
	}
	
	@Override
	public String getConfigurationName() {
		return ConfigurationMementoUtility.getConfigurationName(this.configurationMemento);
	}

	@Override
	public String getComponent() {
		return ConfigurationMementoUtility.getComponentId(this.configurationMemento);
	}

	@Override
	public String getSource() {
		return ConfigurationMementoUtility.getSourceId(this.configurationMemento);
	}

	@Override
	public Memento getMemento() {
		return this.configurationMemento;
	}
	
	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void updateConfiguration(IConfiguration configuration) {
		
	}
	
	@Override
	public String getCurrentVersion() {
		return "";
	}
	
	@Override
	public String getMementoVersion() {
		
		return "";
	}

	@Override
	public Collection<String> getWornings() {
		// Until addWorning first runs the field is null, so an empty immutable list is returned;
		// after that callers receive the live list itself.
		if ( this.wornings == null ) {
			return Collections.emptyList();
		}
		return this.wornings;
	}
	
	protected void addWorning( String worning){
		if ( this.wornings == null ) {
			this.wornings = new LinkedList<>();
		}
		this.wornings.add(worning);
	}

	@Override
	public Collection<String> getErrors() {
		// Same lazy pattern as warnings: an empty immutable list until addError first runs, the
		// live list afterwards.
		if ( this.errors == null ) {
			return Collections.emptyList();
		}
		return this.errors;
	}

	protected void addError( String error){
		if ( this.errors == null ) {
			this.errors = new LinkedList<>();
		}
		this.errors.add(error);
	}

	/**
	 * Returns null in this base, so callers must handle a null import tracker.
	 */
	public ISettingGroupImportTracker getISettingGroupImportTracker() {
		return null;
	}

	@Override
	public IReporter getReporter() {
		return new NoneReporter();
	}

	@Override
	public boolean getSucess() {
		return true;
	}

	@Override
	public String getStatus() {
		return "";
	}

	@Override
	public void printTrack() {
	}
}
