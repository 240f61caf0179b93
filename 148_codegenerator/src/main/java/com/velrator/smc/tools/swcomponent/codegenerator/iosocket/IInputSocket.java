/*
 * Contract for a socket that holds a value and chooses one of several inputs by id. It is tied to
 * a configuration and its option sources, with listeners for enable, input, value and selection
 * changes. Because it is IAdaptable, calculators obtain an issue checker from it through
 * getAdapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IInputSocket extends IAdaptable {
	

	public String getKey();
	
	
	public String getFunctionKey();
	
	
	public String getName();
	
	
	public boolean getEnabled();

	
	
	public boolean hasValue();
	
	public <T> T getValue();
	
	public <T> void setValue(T value);
	
	public boolean hasDefaultValue();

	public <T> T getDefaultValue();
	
	
	
	/**
	 * AbstractInput calls this with its own id to decide whether to push its value into the
	 * socket.
	 */
	public boolean isSelected(String inputId);
	
	
	public boolean hasSelection();
	
	
	public String getSelection();
	
	
	/**
	 * Selection is by input id; containsInput tells whether an id names an input of this socket,
	 * which the calculators check before getInput.
	 */
	public void setSelection(String inputId);
	
	public boolean containsInput(String inputId);
	
	public IInput getInput(String inputId);
	
	public Collection<IInput> getInputs();

	
	
	public void attachTo(Configuration configuration);
	
	
	public void dettachFrom(IConfiguration configuration);
	
	
	
	public IConfigurationOptionSource getSource();
	
	
	public IAllocatableOptionSource getPeers();
	
	
	
	
	
	public void addEnableListener(IInputSocketEnableListener listener);
	
	public void removeEnableListener(IInputSocketEnableListener listener);
	
	
	public void addInputListener(IInputSocketInputListener listener);
	
	public void removeInputListener(IInputSocketInputListener listener);
	
	
	public void addValueListener(IInputSocketValueListener listener);
	
	public void removeValueListener(IInputSocketValueListener listener);
	
	
	public void addSelectionListener(IInputSocketSelectionListener listener);
	
	public void removeSelectionListener(IInputSocketSelectionListener listener);


	
	
}
