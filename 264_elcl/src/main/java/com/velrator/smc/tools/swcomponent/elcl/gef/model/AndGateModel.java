/*
 * AndGateModel is a two-input gate model that keeps three child anchors (input zero, input one and
 * output) in childrenMap, keyed by fixed anchor strings. It exposes the anchors to the diagram
 * through getChildren. Each anchor's number is this gate's number followed by its key string. The
 * default constructor sets that number when the anchor is built. Anchors made by the service
 * constructor get it only when refreshChildrenAnchorName runs.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputOneAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputZeroAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;

import java.util.Collection;

public class AndGateModel extends LogicDeviceGateModel
{
	/**
	 * These strings serve both as keys in childrenMap and as suffixes of the anchor numbers, so a
	 * key and its number suffix always match.
	 */
	private String logiccellinputzeroAnchorString = "logiccellinputzeroAnchor";
	private String logiccellinputoneAnchorString = "logiccellinputoneAnchor";
	private String logiccelloutputAnchorString = "logiccelloutputAnchor";
	
	
	//default constructor
	public AndGateModel()
	{
		super();
		// The prefix is whatever getNumber() returns at construction time. If it returns "3", this
		// anchor is numbered "3logiccellinputzeroAnchor".
		childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel(this.getNumber() + logiccellinputzeroAnchorString));
		childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel(this.getNumber() + logiccellinputoneAnchorString));
		childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(this.getNumber() + logiccelloutputAnchorString));
	}
	
	public AndGateModel(DiagramModelService diagramModelService)
	{
		super(diagramModelService);
		// These anchors are built with their no-argument constructors. Their numbers are set only
		// by a later refreshChildrenAnchorName call.
		childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel());
		childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel());
		childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel());
	}

	public Collection<AnchorModel> getChildren()
	{
		// Returns the map's value collection rather than a snapshot, so it reflects later changes
		// to childrenMap.
		return childrenMap.values();
	}

	@Override
	public void refreshChildrenAnchorName()
	{
		// Each anchor is matched by its class, not by its key, and gets this gate's current number
		// plus the suffix for that class. This keeps anchor numbers in step after the gate's
		// number changes.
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
