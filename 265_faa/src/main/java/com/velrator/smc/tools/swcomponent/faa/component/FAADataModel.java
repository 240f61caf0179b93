/*
 * Per-context data model that owns one Allocate created at construction and hands out new
 * allocatables through it; serialize wraps the context's memento in a model memento tagged with
 * the model id.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocate;

public class FAADataModel {
	private FAAComponentContext context;

	private static final String MODEL_ID = "com.velrator.smc.tools.swcomponent.faa.model";
	private Allocate allocate;
	public FAADataModel(IComponentContext context) {
		// The cast means the context must be a FAAComponentContext, or construction fails with a
		// ClassCastException.
		this.context = (FAAComponentContext) context;
		allocate = new Allocate(this);
		
	}

	public FAAComponent getComponent() {
		return (FAAComponent) context.getComponent();
	}

	public IModelContext getContext() {
		return context;
	}

	protected String getModelId() {
		return MODEL_ID;
	}

	public Allocatable createAllocatable() {
		Allocatable allocatable = allocate.createAllocatable();		
		return allocatable;
	}

	public Memento serialize() {
		Memento modelMemento = new Memento("model", getModelId());
		modelMemento.putChild(context.serialize());
		return modelMemento;
	}

	public void deserialize(Memento modelMemento) {
		Memento contextMemento = modelMemento.getChild("model");
		context.deserialize(contextMemento);
	}

}
