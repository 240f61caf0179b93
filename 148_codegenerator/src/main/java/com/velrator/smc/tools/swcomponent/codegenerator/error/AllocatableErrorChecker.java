/*
 * Holds the errors of one allocatable under string keys and tells listeners whenever an error is
 * set or reset. setError replaces any error stored under the same key and always sends a Setted
 * event; resetError sends a Resetted event only when the key was present. getErrors returns this
 * checker's errors followed by those of its children, reached recursively through each child's
 * AllocatableErrorChecker adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.error;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.error.IError;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

@Deprecated
public class AllocatableErrorChecker {

	private Allocatable allocatable;
	private Map<String, IError> errors = new HashMap<String, IError>();
	/**
	 * Created on the first addCheckerListener; until then it is null, and both notify methods send
	 * nothing.
	 */
	private Set<IAllocatableErrorCheckerListener> checkerListeners;
	
	public AllocatableErrorChecker(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
	
	public Collection<IError> getErrors() {
		Collection<IError> allocatableErrors = new LinkedList<IError>(); 
		allocatableErrors.addAll(errors.values());
		
		// A child without a checker is skipped together with its whole subtree, since descendants
		// are reached only through the child's own checker.
		for(Allocatable childAllocatalbe : allocatable.getChildren()) {
			AllocatableErrorChecker childChecker = childAllocatalbe.getAdapter(AllocatableErrorChecker.class);
			if(childChecker == null) {
				continue;
			}
			
			allocatableErrors.addAll(childChecker.getErrors());
		}
		
		return allocatableErrors;
	}

	public void setError(String key, IError error) {
		// Replacing an error under an existing key still fires a Setted event with the new error.
		errors.put(key, error);
		notifyErrorSetted(key, error);
	}
	
	private void notifyErrorSetted(String key, IError error) {
		if(checkerListeners != null) {
			AllocatableErrorCheckerEvent event = AllocatableErrorCheckerEvent.getSettedEvent(key, error);
			for(IAllocatableErrorCheckerListener listener : checkerListeners) {
				listener.errorChanged(event);
			}
		}
	}

	public void resetError(String key) {
		// Resetting an absent key does nothing and fires no event.
		if(!errors.containsKey(key)) {
			return;
		}

		IError error = errors.remove(key);
		notifyErrorResetted(key, error);
	}
	
	private void notifyErrorResetted(String key, IError error) {
		if(checkerListeners != null) {
			AllocatableErrorCheckerEvent event = AllocatableErrorCheckerEvent.getResettedEvent(key, error);
			for(IAllocatableErrorCheckerListener listener : checkerListeners) {
				listener.errorChanged(event);
			}
		}
	}
	
	public void addCheckerListener(IAllocatableErrorCheckerListener listener) {
		if(checkerListeners == null) {
			checkerListeners = new HashSet<IAllocatableErrorCheckerListener>();
		}
		// Backed by a HashSet, so adding the same listener twice registers it once, and
		// notification order is unspecified.
		checkerListeners.add(listener);
	}

	public void removeCheckerListener(IAllocatableErrorCheckerListener listener) {
		if(checkerListeners == null) {
			return;
		}
		
		checkerListeners.remove(listener);
	}
}
