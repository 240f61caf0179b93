/*
 * Contract for one selectable input: identity, display text, an effective flag and a typed value,
 * plus joining or leaving a socket and listening for effective, value and name changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInput {
	
	public String getId();
	
	public String getName();
	
	public String getDescription();
	
	public boolean getEffective();

	public <T> T getValue();
	
	
	
	public IInputSource getSource();
	
	
	public void addTo(IInputSocket socket); 
	
	public void removeFrom(IInputSocket socket);

	
	
	public void addEffectiveListener(IInputEffectiveListener listener);
	
	public void removeEffectiveListener(IInputEffectiveListener listener);
	
	public void addValueListener(IInputValueListener listener);
	
	public void removeValueListener(IInputValueListener listener);
	
	public void addNameListener(IInputNameListener listener);
	
	public void removeNameListener(IInputNameListener listener);
	
	
	
	
}
