/*
 * Base for an input source that tells its name listeners when subclasses call notifyNameChanged.
 * The listener set is created on first add, and a removal before any add does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInputSource implements IInputSource {

	
	private Set<IInputSourceNameListener> nameListeners;

	
	protected void notifyNameChanged(){
		if(nameListeners == null){
			return;
		}
		InputSourceNameEvent event = new InputSourceNameEvent(this);
		for(IInputSourceNameListener l:nameListeners){
			l.nameChanged(event);
		}
	}

	@Override
	public void addNameListener(IInputSourceNameListener listener) {
		if(nameListeners == null){
			nameListeners = new HashSet<IInputSourceNameListener>();
		}
		nameListeners.add(listener);
	}

	@Override
	public void removeNameListener(IInputSourceNameListener listener) {
		if(nameListeners == null){
			return;
		}
		nameListeners.remove(listener);
	}

}
