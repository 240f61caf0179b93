/*
 * Tracks how one configuration memento is turned back into a configuration: implementers supply
 * the name, success flag, status, memento and createConfiguration, while the rest default to empty
 * strings, empty lists, validity true, a no-op update and print, a reporter that does nothing, and
 * no adapters.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.NoneReporter;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;

public interface IConfigurationSerializeTracker extends IAdaptable {

	
	String getConfigurationName();
	
	default String getComponent() {
		return "";
	}

	default String getSource() {
		return "";
	}
	
	
	boolean getSucess();
	
	String getStatus();
	
	Memento getMemento();
	
	
	
	default boolean isValid(){
		return true;
	}

	
	
	IConfiguration createConfiguration();
	
	
	default void updateConfiguration(IConfiguration configuration) {
		
	}
	
	default IReporter getReporter(){
		return new NoneReporter();
	}
	
	
	@Deprecated
	default void printTrack(){
		
	}
	
	default String getCurrentVersion() {
		return "";
	}
	
	
	default String getMementoVersion() {
		return "";
	}

	
	default Collection<String> getErrors() {
		return Collections.emptyList();
	}
	
	default Collection<String> getWornings() {
		return Collections.emptyList();
	}
	
	
	/**
	 * Adapts to nothing by default: every request returns null unless an implementer overrides it.
	 */
	@Override
	@SuppressWarnings("unchecked")
	default <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
