package com.velrator.smc.tools.swcomponent.sms.setting.support;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * This is a abstract base class for <code>IBaseSupportCondition</code> implementation.
 * The child class should implement the <code>calculateSupported()</code> method.
 * @see com.velrator.smc.tools.swcomponent.sms.setting.support.IBaseSupportCondition
 */
public abstract class AbstractBaseSupportCondition implements IBaseSupportCondition {
	
	private boolean supported;
	private IBaseSupportCondition parent;
	/**
	 * Children keep insertion order, and the And and Or nodes evaluate them in that order,
	 * stopping early.
	 */
	private Collection<IBaseSupportCondition> children = new LinkedList<IBaseSupportCondition>();
	private IBaseElement element;

	protected AbstractBaseSupportCondition() {
		super();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only the IBaseElement adapter is supported. It stays null until attachTo is called.
		if (adapter == IBaseElement.class) {
			return (T) element;
		}
		return null;
	}

	/**
	 * Children are attached first, so their cached results exist before this node's
	 * calculateSupported reads them. The result is cached and is only recomputed by another
	 * attachTo.
	 */
	@Override
	public void attachTo(IBaseElement element) {	
		setElement(element);
		for (IBaseSupportCondition child : children) {
			child.attachTo(element);
		}
		
		setSupportResult(calculateSupported());
	}
	
	/**
	 * Add child <code>IBaseSupportCondition</code>.
	 * @param supportCondition The child <code>IBaseSupportCondition</code> to add.
	 */
	public void addChild(IBaseSupportCondition supportCondition) {
		// A null child is ignored. Adding the same child twice lists it twice.
		if (supportCondition == null) {
			return;
		}
		children.add(supportCondition);
		supportCondition.setParent(this);
	}
	
	/**
	 * Get the child <code>IBaseSupportCondition</code> projection collection.
	 * The collection is unmodifiable. An exception will be threw if try to modify it.
	 * @return The child collection.
	 */
	protected Collection<IBaseSupportCondition> getChildren() {
		return Collections.unmodifiableCollection(children);
	}

	/**
	 * Set the parent.
	 * @param parent The parent to set.
	 */
	public void setParent(IBaseSupportCondition parent) {
		this.parent = parent;
	}

	/**
	 * Get the parent.
	 * @return The parent or null if has no parent.
	 */
	protected IBaseSupportCondition getParent() {
		return parent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getSupportResult() {
		return supported;
	}
	
	/**
	 * Set support result.
	 * @param supported The supported result.
	 */
	private void setSupportResult(boolean supported) {
		this.supported = supported;
	}
	
	/**
	 * Set the adapter element.
	 * @param element The <code>IBaseElement</code> to be set.
	 */
	protected void setElement(IBaseElement element) {
		this.element = element;
	}
	
	/**
	 * The project comes from the configuration first, then the diagram's context, then the
	 * connectable's diagram. Returns null when none of these apply.
	 */
	protected ISMCProject getProject(IBaseElement element) {
		IConfiguration configuration = element.getConfiguration();
		if (configuration != null) {
			return configuration.getProject();
		}
		
		if (element instanceof Diagram) {
			return ((Diagram) element).getModel().getContext().getProject();
		}
		
		if (element instanceof IElementConnectable) {
			return ((IElementConnectable) element).getDiagram().getModel().getContext().getProject();
		}
		
		return null;
	}

	/**
	 * Calculate support result.
	 * This is abstract method which hook method for child classes.
	 * @return The support rusult.
	 */
	protected abstract boolean calculateSupported();
}
