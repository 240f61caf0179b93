/*
 * ExOrGateModel is a two-input gate model with three child anchors (input zero, input one and
 * output), kept in childrenMap under fixed key strings. Each anchor's number is this gate's number
 * followed by its key string. Both constructors set that prefix at build time, and
 * refreshChildrenAnchorName resets it from the current number. getChildren exposes the anchors to
 * the diagram.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputOneAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputZeroAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;

import java.util.Collection;

public class ExOrGateModel extends LogicDeviceGateModel
{
	/**
	 * Each string is both the map key and the suffix of the anchor number, so keys and number
	 * suffixes stay the same text.
	 */
	private String logiccellinputzeroAnchorString = "logiccellinputzeroAnchor";
	private String logiccellinputoneAnchorString = "logiccellinputoneAnchor";
	private String logiccelloutputAnchorString = "logiccelloutputAnchor";
	
	
	//default constructor
	public ExOrGateModel()
	{
		super();
		// Anchor numbers use getNumber() as it stands right after super(). If that returns "5",
		// the output anchor becomes "5logiccelloutputAnchor".
		childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel(this.getNumber() + logiccellinputzeroAnchorString));
		childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel(this.getNumber() + logiccellinputoneAnchorString));
		childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(this.getNumber() + logiccelloutputAnchorString));
	}
	
	public ExOrGateModel(DiagramModelService diagramModelService)
	{
		super(diagramModelService);
		// Unlike the gate constructors that take no-argument anchors, this one names its anchors
		// right away, using whatever number the service-based super constructor leaves.
		childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel(this.getNumber() + logiccellinputzeroAnchorString));
		childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel(this.getNumber() + logiccellinputoneAnchorString));
		childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(this.getNumber() + logiccelloutputAnchorString));
	}

	public Collection<AnchorModel> getChildren()
	{
		// Returns the value view of childrenMap, so callers see later changes to the anchors.
		return childrenMap.values();
	}

	@Override
	public void refreshChildrenAnchorName()
	{
		// The suffix is chosen by anchor class, not by key, and prefixed with the current gate
		// number. This must run again whenever the gate's number changes, or the anchors keep
		// stale numbers.
		for (String anchorTypeString : childrenMap.keySet())
		{
			AnchorModel anchorModel=childrenMap.get(anchorTypeString);
			if(anchorModel instanceof LogicCellInputZeroAnchorModel)
			{
				anchorModel.setNumber(this.getNumber()+logiccellinputzeroAnchorString);
			}
			if(anchorModel instanceof LogicCellInputOneAnchorModel)
			{
				anchorModel.setNumber(this.getNumber()+logiccellinputoneAnchorString);
			}
			if(anchorModel instanceof LogicCellOutputAnchorModel)
			{
				anchorModel.setNumber(this.getNumber()+logiccelloutputAnchorString);
			}
		}
	}
}
