/*
 * Builds a tree of hardware entries: each category holds child categories and leaf components.
 * Callers use add and remove with any ComponentModel, and the child's accept dispatches to a
 * shared static visitor. That visitor's visitComponent or visitPeripheral casts the pass-along
 * argument back to this category and calls the matching protected list method. Adding links the
 * child's parent to this node and fires an add event. Removing attaches NullDeltaListener's sole
 * instance to the child and fires a remove event.
 */
package com.velrator.smc.tools.pins.model.info.component;

import java.util.ArrayList;
import java.util.List;

public class HwCategory extends ComponentModel {
	protected List<HwCategory> categories;
	protected List<HwComponent> components;

	/**
	 * Default constructor makes a root node whose name and id are both root, with empty child
	 * lists.
	 */
	public HwCategory() {
		super("root", "root");
		this.name = "root";
		this.id = "root";
		this.categories = new ArrayList<HwCategory>();
		this.components = new ArrayList<HwComponent>();
	}

	public HwCategory(String name, String id) {
		super(name, id);
		this.name = name;
		this.id = id;
		this.categories = new ArrayList<HwCategory>();
		this.components = new ArrayList<HwComponent>();
	}

	/**
	 * Stateless visitors shared by every category; the target category travels as the pass-along
	 * argument, so one instance serves all nodes.
	 */
	private static IModelVisitor adder = new Adder();
	private static IModelVisitor remover = new Remover();

	private static class Adder implements IModelVisitor {
		@Override
		public void visitComponent(HwComponent component, Object argument) {
			((HwCategory) argument).addComponent(component);
		}

		@Override
		public void visitPeripheral(HwCategory category, Object argument) {
			((HwCategory) argument).addCategory(category);
		}
	}

	private static class Remover implements IModelVisitor {
		@Override
		public void visitComponent(HwComponent component, Object argument) {
			((HwCategory) argument).removeComponent(component);
		}

		@Override
		public void visitPeripheral(HwCategory category, Object argument) {
			((HwCategory) argument).removeCategory(category);
			category.addListener(NullDeltaListener.getSoleInstance());
		}
	}

	// CATEGORIES
	public List<HwCategory> getCategories() {
		return this.categories;
	}

	/**
	 * Linear scan that returns the first child category whose id equals the given one, or null
	 * when none match; a null id also yields null, since equals never matches it.
	 */
	public HwCategory getCategoryById(String id) {
		for (Object obj : categories) {
			if (obj instanceof HwCategory) {
				if (((HwCategory) obj).id.equals(id)) {
					return (HwCategory) obj;
				}
			}
		}
		return null;
	}

	protected void addCategory(HwCategory category) {
		this.categories.add(category);
		category.parent = this;
		fireAdd(category);
	}

	protected void removeCategory(HwCategory category) {
		this.categories.remove(category);
		category.addListener(NullDeltaListener.getSoleInstance());
		fireRemove(category);
	}

	public boolean containsCategoryId(String id) {
		for (Object obj : categories) {

			if (obj instanceof HwCategory) {
				if (((HwCategory) obj).id.equals(id)) {
					return true;
				}
			}
		}
		return false;
	}

	// COMPONENTS
	public List<HwComponent> getComponents() {
		return this.components;
	}

	public HwComponent getComponentById(String id) {
		for (Object obj : components) {
			if (obj instanceof HwComponent) {
				if (((HwComponent) obj).id.equals(id)) {
					return (HwComponent) obj;
				}
			}
		}
		return null;
	}

	protected void addComponent(HwComponent component) {
		this.components.add(component);
		component.parent = this;
		fireAdd(component);
	}

	protected void removeComponent(HwComponent component) {
		this.components.remove(component);
		component.addListener(NullDeltaListener.getSoleInstance());
		fireRemove(component);
	}

	public void add(ComponentModel toAdd) {
		toAdd.accept(adder, this);
	}

	public void remove(ComponentModel toRemove) {
		toRemove.accept(remover, this);
	}

	/**
	 * Counts only direct components; child categories are not included.
	 */
	public int size() {
		return this.getComponents().size();
	}


	// Accept Visitor
	@Override
	public void accept(IModelVisitor visitor, Object passAlongArgument) {
		visitor.visitPeripheral(this, passAlongArgument);
	}
}
