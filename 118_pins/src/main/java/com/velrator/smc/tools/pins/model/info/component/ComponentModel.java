package com.velrator.smc.tools.pins.model.info.component;

import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Base node of the resource tree: a name and id, the pin functions of the node, a conflict status,
 * an icon and one delta listener that is told when children are added or removed.
 */
public abstract class ComponentModel {
	protected String name;
	protected String id;
	protected HwCategory parent;
	protected IDeltaListener listener = NullDeltaListener.getSoleInstance();

	private List<FunInfoBase> funs = new ArrayList<FunInfoBase>();
	private int status;
	private String iconUrl;

	public ComponentModel(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * The live list of pin functions of this node.
	 */
	public List<FunInfoBase> getFuns() {
		return this.funs;
	}

	/**
	 * Conflict flags of the node, 0 when there is none.
	 */
	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * Replaces the current listener; a node reports to one listener at a time.
	 */
	public void addListener(IDeltaListener listener) {
		this.listener = listener;
	}

	protected void fireAdd(Object added) {
		this.listener.add(new DeltaEvent(added));
	}

	protected void fireRemove(Object removed) {
		this.listener.remove(new DeltaEvent(removed));
	}

	public abstract void accept(IModelVisitor visitor, Object passAlongArgument);
}
