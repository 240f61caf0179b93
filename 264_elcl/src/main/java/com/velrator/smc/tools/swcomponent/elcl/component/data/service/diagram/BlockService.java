/*
 * Wraps one block of the diagram data and builds a CellService for each of its cells, keyed by
 * cell id in document order. It sits at the top of the block, cell and diagram model tree.
 * serialize and deserialize walk the cells and give each one its own child memento of type
 * CellService, named by the cell id. The used flag is plain state with no side effects here.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.SerializeContants;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class BlockService implements ILogicLayerService
{
	private Map<String, CellService> cellServices;
	private DiagramData.Block block;
	private ILogicLayerService parent;
	private boolean used = false;
	/**
	 * Cells with the same id overwrite one another, so the last one wins. Each cell receives this
	 * block as its parent and shares the same allocatable.
	 */
	public BlockService(DiagramData.Block block,Allocatable allocatable,ILogicLayerService parent)
	{
		this.block = block;
		cellServices = new LinkedHashMap<String, CellService>();
		for(DiagramData.Block.Cell cell : block.getCell())
		{
			cellServices.put(cell.getId(), new CellService(cell,allocatable,this));
		}
		this.parent = parent;
	}
	
	public boolean getUsed()
	{
		return used;
	}
	
	public String getBlockNumber()
	{
		// ids without the "lcbl" prefix count as block "0"
		if (block.getId().contains("lcbl"))
		{
			// For example, an id of lcbl3 gives 3. replace removes every occurrence of lcbl, not
			// only a leading one.
			String blocknumberString = block.getId().replace("lcbl","");
			return blocknumberString;
		}
		else
		{
			return  "0";
		}

	}
	
	public void setUsed(boolean used)
	{
		this.used = used;
	}
	
	public String getDisplay()
	{
		return block.getDisplay();
	}
	public String getType()
	{
		return block.getType();
	}
	public String getId()
	{
		return block.getId();
	}
	public Collection<CellService> getCellServices()
	{
		return cellServices.values();
	}
	public CellService getCellService(String id)
	{
		return cellServices.get(id);
	}
	public ILogicLayerService getParent()
	{
		return parent;
	}
	
	public void setCellServices(Map<String, CellService> cellServices)
	{
		this.cellServices = cellServices;
	}
	@Override
	public void serialize(Memento memento)
	{
		for(CellService cellService : cellServices.values())
		{
			Memento cellServiceMemento = new Memento(SerializeContants.CellService,cellService.getId());		
			cellService.serialize(cellServiceMemento);
			memento.putChild(cellServiceMemento);
		}
		
	}
	@Override
	public void deserialize(Memento memento)
	{
		for(CellService cellService : cellServices.values())
		{
			Memento cellserviceMemento = memento.getChild(SerializeContants.CellService, cellService.getId());
			cellService.deserialize(cellserviceMemento);
		}
		
	}

}
