/*
 * Base for an input that belongs to one input socket at a time and reports changes to its name,
 * value and effective state. Subclasses call the notify methods after changing their own state.
 * Value and effective changes also reach the socket. When this input is the socket's selection and
 * the socket has a source, they fire a synchronous and an asynchronous configuration-changed event
 * for that source's configuration. Listener sets are made on first add, so an input nobody listens
 * to holds no sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.tools.swcomponent.codegenerator.internal.iosocket.AsynConfigurationInputChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.iosocket.SynConfigurationInputChangedEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInput implements IInput {

	/**
	 * Identifier that the socket compares against its selection in isSelected.
	 */
	private String id;

	private Set<IInputEffectiveListener> effectiveListeners;
	private Set<IInputValueListener> valueListeners;
	private Set<IInputNameListener> nameListeners;
	
	
	public String getId(){
		return id;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	@Override
	public void addTo(IInputSocket socket) {
		// Remembers the socket so that later notifications can ask it whether this input is
		// selected.
		this.socket = socket;
	}

	@Override
	public void removeFrom(IInputSocket socket) {
		// Clears the socket regardless of which socket is passed in.
		this.socket = null;
	}

	
	
	protected void notifyNameChanged(){
		if(nameListeners == null){
			return;
		}
		InputNameEvent event = new InputNameEvent(this);
		for(IInputNameListener l:nameListeners){
			l.nameChanged(event);
		}
	}
	
	
	protected void notifyValueChanged(){
		// The socket is read without a null check, so addTo must have run first. The value is
		// pushed into the socket before listeners run, so listeners that read the socket see the
		// new value.
		if(socket.isSelected(id)){
			socket.setValue(getValue());
		}
		
		if(valueListeners != null){
			InputValueEvent event = new InputValueEvent(this);
			for(IInputValueListener l:valueListeners){
				l.valueChanged(event);
			}
		}
		
		
		// Only the selected input, on a socket that has a source, triggers the configuration
		// events. The same pair of events is sent for effective changes below.
		if(socket.isSelected(id) && socket.getSource() != null){
			IConfiguration configuration = socket.getSource().getConfiguration();
			SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
			
		}
	}
	
	protected void notifyEffectiveChanged(){
		if(effectiveListeners != null){
			InputEffectiveChangedEvent event = new InputEffectiveChangedEvent(this);
			for(IInputEffectiveListener l: effectiveListeners){
				l.effectiveChanged(event);
			}
		}
		
		
		if(socket.isSelected(id) && socket.getSource() != null){
			IConfiguration configuration = socket.getSource().getConfiguration();
			SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
		}
	}
	
	private IInputSocket socket;
	
	
	@Override
	public void addEffectiveListener(IInputEffectiveListener listener) {
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IInputEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}


	@Override
	public void removeEffectiveListener(IInputEffectiveListener listener) {
		if(effectiveListeners == null){
			return;
		}
		effectiveListeners.remove(listener);
	}


	@Override
	public void addValueListener(IInputValueListener listener) {
		if(valueListeners == null){
			valueListeners = new HashSet<IInputValueListener>();
		}
		valueListeners.add(listener);
	}


	@Override
	public void removeValueListener(IInputValueListener listener) {
		if(valueListeners == null){
			return;
		}
		valueListeners.remove(listener);
	}


	@Override
	public void addNameListener(IInputNameListener listener) {
		if(nameListeners == null){
			nameListeners = new HashSet<IInputNameListener>();
		}
		nameListeners.add(listener);
	}


	@Override
	public void removeNameListener(IInputNameListener listener) {
		if(nameListeners == null){
			return;
		}
		nameListeners.remove(listener);
	}

}
