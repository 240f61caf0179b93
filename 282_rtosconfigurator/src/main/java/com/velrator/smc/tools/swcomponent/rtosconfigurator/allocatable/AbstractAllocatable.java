/*
 * Models a node in a tree of allocatable items keyed by id, where each node links to its parent,
 * an allocator and a configuration. Adding a child pushes the parent's allocator and configuration
 * down into the child's whole subtree. Removing a child undoes both and marks the configuration
 * dirty. Option, tag and composite sources are built once, on first request through getAdapter,
 * and then cached. Code sources and serializers are built anew on each request, and subclasses
 * supply all five factories.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.Allocator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ISerializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IAllocatableTagSource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Represents a group of objects, or single object form group.
 *
 */
public abstract class AbstractAllocatable implements IAdaptable {

	private Allocator allocator;

	private AbstractAllocatable parent;

	private RTOSConfiguration configuration;

	private IAllocatableOptionSource optionSource;

	private IAllocatableTagSource tagSource;

	private ICompositeSource compositeSource;

	/**
	 * Insertion-ordered map keyed by child id. getChildren returns children in the order they were
	 * first added, and one id maps to at most one child.
	 */
	private Map<String, AbstractAllocatable> children = new LinkedHashMap<String, AbstractAllocatable>();

	public void initialize(AbstractAllocatable parent, Allocator allocator) {
		// A null allocator leaves this node and its subtree untouched, so any earlier parent and
		// allocator are kept.
		if (allocator == null) {
			return;
		}

		this.allocator = allocator;
		this.parent = parent;

		// The recursion gives every descendant the same allocator, and each descendant gets its
		// own direct parent.
		for (AbstractAllocatable child : getChildren()) {
			child.initialize(this, allocator);
		}
	}

	public final Allocator getAllocator() {
		return allocator;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// The first three adapter types are created lazily and cached in their fields, so later
		// calls return the same instance. Code sources and serializers are not cached, and each
		// call runs the factory again.
		if (adapterType == IAllocatableOptionSource.class) {
			if (this.optionSource == null) {
				this.optionSource = this.initializeOptions();
			}
			return (T) this.optionSource;
		} else if (adapterType == IAllocatableTagSource.class) {
			if (this.tagSource == null) {
				this.tagSource = this.initializeTags();
			}
			return (T) this.tagSource;
		} else if (adapterType == ICompositeSource.class) {
			if (this.compositeSource == null) {
				this.compositeSource = this.initializeComposite();
			}
			return (T) this.compositeSource;
		} else if (adapterType == IAllocatableCodeSource.class) {
			return (T) this.initializeCodes();
		} else if (adapterType == ISerializer.class) {
			return (T) this.initializeAllocatableSerializer();
		}
		// Any other adapter type yields null.
		return null;
	}

	public final AbstractAllocatable getParent() {
		return this.parent;
	}

	public final void addChild(AbstractAllocatable allocatable) {
		// With a duplicate id, the child already stored stays in the map, but the passed object is
		// still initialized and attached below.
		if (!children.containsKey(allocatable.getId())) {
			children.put(allocatable.getId(), allocatable);
		}
		// The new child inherits the allocator and configuration only if this node already has
		// them. Otherwise it gets them later, when initialize or attachTo reaches this node.
		if (allocator != null) {
			allocatable.initialize(this, allocator);
		}
		if (this.configuration != null) {
			allocatable.attachTo(this.configuration);
		}
	}

	//gan nay cho cau hinh RTOS
	public final void attachTo(RTOSConfiguration configuration) {
		if (configuration == null) {
			return;
		}

		this.configuration = configuration;
		//quan ly cac tuy chon dinh nghia
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		// Attaches each option of this node's option source before moving on to the children. The
		// option source is created here if this is its first use.
		for(IOption option : options.getOptions()) {
			option.attachTo(configuration);
		}

		for (AbstractAllocatable child : getChildren()) {
			child.attachTo(configuration);
		}
	}

	public final void removeChild(String key) {
		if (!children.containsKey(key)) {
			return;
		}

		AbstractAllocatable allocatable = children.remove(key);

		// An unknown key has already returned with no change. The detach step and the dirty flag
		// apply only when this node is attached to a configuration.
		if (this.configuration != null) {
			allocatable.detach();
			this.configuration.setDirty(true);
		}

		if (this.allocator != null) {
			allocatable.uninitialize();
		}
	}

	private void detach() {
		if (this.configuration == null) {
			return;
		}

		for (AbstractAllocatable child : getChildren()) {
			child.detach();
		}

		// Cleared after the children. detach returns early on any node that has no configuration,
		// and that node's subtree is then left as it is.
		this.configuration = null;
	}

	public void uninitialize() {
		if (this.allocator == null) {
			return;
		}

		for (AbstractAllocatable child : getChildren()) {
			child.uninitialize();
		}

		// The children stay in the map, so a later initialize on this node reaches the same
		// subtree again.
		this.parent = null;
		this.allocator = null;
	}

	public final RTOSConfiguration getConfiguration() {
		return this.configuration;
	}

	public final AbstractAllocatable getChild(String key) {
		return children.get(key);
	}

	public final boolean containsChild(String key) {
		return children.containsKey(key);
	}

	public final Collection<AbstractAllocatable> getChildren() {
		// Read-only view backed by the map, so it reflects later adds and removes. Changing the
		// map while iterating this view raises ConcurrentModificationException.
		return Collections.unmodifiableCollection(children.values());
	}

	public abstract String getId();

	public abstract String getName();

	/**
	 * The default type is an empty string, and subclasses override it to report one.
	 */
	public String getType() {
		return "";
	}

	public boolean isReadOnly() {
		return false;
	}

	protected abstract ICompositeSource initializeComposite();

	protected abstract IAllocatableCodeSource initializeCodes();

	protected abstract IAllocatableTagSource initializeTags();

	protected abstract IAllocatableOptionSource initializeOptions();

	protected abstract ISerializer initializeAllocatableSerializer();

	/**
	 * Defaults to null. It is separate from the ICompositeSource that getAdapter caches.
	 */
	public AbstractCompositeSource getCompositeSource() {
		return null;
	}

	/**
	 * Empty hook that subclasses may override with their own checks.
	 */
	public void checkContrain() {

	}

	public boolean hasChild() {
		return !this.children.isEmpty();
	}
}
