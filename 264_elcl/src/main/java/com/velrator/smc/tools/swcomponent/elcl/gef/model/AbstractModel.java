package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Base of every model of the ELC link diagram. Edit parts listen to its property changes and
 * refresh; the awake methods tell the listeners that a shown state of the model changed.
 */
public abstract class AbstractModel {

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		listeners.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * @return the bounds of the model in the diagram, or null when it has none of its own
	 */
	public abstract Rectangle getConstraint();

	/**
	 * A negation was switched on; fires "Neg".
	 */
	public void awakeChildNeg(String id, AbstractModel subModel) {
		firePropertyChange("Neg", null, subModel); //$NON-NLS-1$
	}

	/**
	 * The shown text changed; fires "TextChange".
	 */
	public void awakeChildTextContentChange(String id, AbstractModel subModel) {
		firePropertyChange("TextChange", null, subModel); //$NON-NLS-1$
	}

	/**
	 * Whether the resource of the model is used by another changed; fires
	 * "ResourceOccuptionSitutionChange".
	 */
	public void awakeChildResourceOccuptionSitutionChange(String id, AbstractModel subModel) {
		firePropertyChange("ResourceOccuptionSitutionChange", null, subModel); //$NON-NLS-1$
	}
}
