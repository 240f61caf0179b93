/*
 * Wraps one cell of a block and builds a diagram model service for each of its diagram models,
 * choosing the input, output or plain kind from the model id. On save it writes each diagram
 * model's display, current value and used flag, plus the neg flag for output cells, into a child
 * memento. It then lets the diagram model add its option children. Loading reads the same child
 * back by type and id. Which attributes are stored or restored depends on this cell's own type,
 * compared with the Output and Input constants.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.SerializeContants;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CellService implements ILogicLayerService
{
	private Map<String, DiagramModelService> diagramModelServices;
	private DiagramData.Block.Cell cell;
	private ILogicLayerService parent;
	private boolean used = false;
	private Allocatable allocatable;
	
	/**
	 * The inputmodel test runs first, so an id containing both inputmodel and outputmodel gets an
	 * InputDiagramModelService. Models with equal ids replace earlier ones in the map.
	 */
	public CellService(DiagramData.Block.Cell cell,Allocatable allocatable,ILogicLayerService parent)
	{
		this.cell = cell;
		this.parent = parent;
		this.allocatable = allocatable;
		diagramModelServices = new LinkedHashMap<String, DiagramModelService>();
		for(DiagramData.Block.Cell.DiagramModel diagramModel : cell.getDiagramModel())
		{
			if(diagramModel.getId().contains("inputmodel"))
			{
				diagramModelServices.put(diagramModel.getId(), new InputDiagramModelService(diagramModel,allocatable,this));
			}
			else if(diagramModel.getId().contains("outputmodel"))
			{
				diagramModelServices.put(diagramModel.getId(), new OutputDiagramModelService(diagramModel,allocatable,this));
			}
			else
			{
				diagramModelServices.put(diagramModel.getId(), new DiagramModelService(diagramModel,allocatable,this));
			}
		}
	}
	
	public boolean getUsed()
	{
		return used;
	}
	
	public void setUsed(boolean used)
	{
		this.used = used;
	}
	public String getDisplay()
	{
		return cell.getDisplay();
	}
	
	public String getId()
	{
		return cell.getId();
	}
	public String getType()
	{
		return cell.getType();
	}
	public DiagramModelService getDiagramModelService(String id)
	{
		return diagramModelServices.get(id);
	}
	public Collection<DiagramModelService> getDiagramModelServices()
	{
		return diagramModelServices.values();
	}
	public ILogicLayerService getParent()
	{
		return parent;
	}
	
	public void setDiagramModelServices(Map<String, DiagramModelService> diagramModelServices)
	{
		this.diagramModelServices = diagramModelServices;
	}
	@Override
	public void serialize(Memento memento)
	{
		DiagramModelService diagramModelService;
		Memento diagramServiceMemento;
		Collection<DiagramModelService> diagramModelServiceCollections = diagramModelServices.values();
		Iterator<DiagramModelService> iterator = diagramModelServiceCollections.iterator();
		while(iterator.hasNext())
		{
			diagramModelService = iterator.next();
			diagramServiceMemento = new Memento(SerializeContants.DiagramModelService,diagramModelService.getId());
			diagramServiceMemento.putString(SerializeContants.display, diagramModelService.getDisplay());
			diagramServiceMemento.putString("currentValue", diagramModelService.getCurrentValue());
			diagramServiceMemento.putBoolean(SerializeContants.UsedATT, diagramModelService.getUsed());
			// The check uses the cell's type, not the diagram model's, so neg is stored for every
			// model of an Output cell.
			if(SerializeContants.outputType.equals(this.getType()))
			{
				diagramServiceMemento.putBoolean(SerializeContants.NegATT, diagramModelService.getNeg());
			}
			diagramModelService.serialize(diagramServiceMemento);
			memento.putChild(diagramServiceMemento);
		}
		
	}
	
	@Override
	public void deserialize(Memento memento)
	{
		DiagramModelService diagramModelService;
		Memento diagrammodelserviceMemento;
		Collection<DiagramModelService> diagramModelServiceCollections= diagramModelServices.values();
		Iterator<DiagramModelService> iterator = diagramModelServiceCollections.iterator();
		while(iterator.hasNext())
		{
			diagramModelService = iterator.next();
			// The child is looked up by the same type and id that serialize used, so renaming a
			// diagram model id stops earlier saves from loading for that model.
			Memento diagrammodelserviceMemento_earlierversion = memento.getChild(SerializeContants.DiagramModelService, diagramModelService.getId());
			diagrammodelserviceMemento = diagrammodelserviceMemento_earlierversion;
			if(SerializeContants.outputType.equals(this.getType())||SerializeContants.inputType.equals(this.getType()))
			{
				diagramModelService.setDisplay(diagrammodelserviceMemento.getString(SerializeContants.display));
			}
			diagramModelService.setUsed(diagrammodelserviceMemento.getBoolean(SerializeContants.UsedATT));
			// currentValue is restored only here; the base DiagramModelService.deserialize does
			// not read it.
			diagramModelService.setCurrentValue(diagrammodelserviceMemento.getString("currentValue"));
			if(SerializeContants.outputType.equals(this.getType()))
			{
				diagramModelService.setNeg(diagrammodelserviceMemento.getBoolean(SerializeContants.NegATT));
			}
			// The base DiagramModelService.deserialize reads display, used and neg again, this
			// time using its own type. Because setUsed and setNeg return early on an unchanged
			// value, this second pass does not fire listeners or mark the allocatable dirty again.
			diagramModelService.deserialize(diagrammodelserviceMemento_earlierversion);
		}
		
	}

}
