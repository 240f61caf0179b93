/*
 * Collects replacer items into assign groups keyed by each item's value, with one group per id.
 * The first add for an id creates its group and fills the group's register and diagram data fields
 * from the replacer item type. Inside a group there is at most one assign item per diagram data
 * type, and each assign item gathers the replacer items that share its id and data type. The
 * getters read groups, items and replacer items back in the order ids were first added. clear
 * drops every group and also clears the assign items held by the diagram's data source.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

class AssignSource implements IAssignSource {
    private Diagram diagram;
    /**
     * Keyed by group id; the linked map keeps groups in the order their ids were first added, and
     * every getter here follows that order.
     */
    private Map<String,AssignGroup> itemGroupsMap = new LinkedHashMap<String,AssignGroup>();
    
    /**
     * Create a replacer item source.
     *
     */
    public AssignSource(Diagram diagram) {
        this.diagram = diagram;
    }
    
    @Override
    public void addAssignItem(IReplacerItem replacerItem) {
        if(replacerItem == null) {
            return;
        }

        String assignItemId = replacerItem.getValue();

        // An item without a value has no group key, so it is dropped silently.
        if(assignItemId == null || assignItemId.isEmpty()) {
            return;
        }

        //search assign group by id
        AssignGroup assignGroup = itemGroupsMap.get(assignItemId);
        // Register and diagram data are set only when the group is created, so a later item with
        // the same id but another type does not change the group's type or info.
        if(assignGroup == null) {
        	assignGroup = new AssignGroup(assignItemId);
        	assignGroup.setType(replacerItem.getType());
        	assignGroup.setAssignSource(this);
            
            // update for register info
            setRegisterInfo(assignGroup, replacerItem.getType());
            
            // update for variable info
            setDiagramDataInfo(assignGroup, replacerItem.getType());
            
        	itemGroupsMap.put(assignItemId, assignGroup);
        }
        
        // A group holds one assign item per diagram data type: an existing one is reused,
        // otherwise a new one is linked back to this source and group before it is added.
        AssignItem assignItem = null;
        //if the assign item existed in assign group
        if(assignGroup.containsItem(replacerItem.getDataType())) {
        	assignItem = (AssignItem) assignGroup.getAssignItem(replacerItem.getDataType());
        } else {
        	assignItem = new AssignItem();
            assignItem.setId(assignItemId);
            assignItem.setAssignSource(this);
            assignItem.setAssignGroup(assignGroup);
            assignItem.setDiagramDataType(replacerItem.getDataType());
            assignGroup.addAssignItem(assignItem);
        }
                    
        // The replacer item is added in both branches, so repeated calls for the same id and data
        // type accumulate in one assign item.
        assignItem.addReplacerItem(replacerItem);
    }
    
	/**
	 * Registers an id without any replacer item; if the id already has a group, nothing changes,
	 * not even its type. A new group gets exactly one assign item, with data type VARIABLE for a
	 * VARIABLE type and NULL for any other type.
	 */
	@Override
	public void addAssignItem(String id, ReplacerItemType type) {
		if(id == null || id.isEmpty() || type == null) {
			return;
		}
		
		AssignGroup assignGroup = null;
		if(!itemGroupsMap.containsKey(id)) {
			assignGroup = new AssignGroup(id);
			assignGroup.setType(type);
            assignGroup.setAssignSource(this);
            
        	setRegisterInfo(assignGroup, type);
        	
        	setDiagramDataInfo(assignGroup, type);

        	itemGroupsMap.put(id, assignGroup);
            
            AssignItem item = new AssignItem();
            item.setId(id);
            item.setAssignSource(this);
            item.setAssignGroup(assignGroup);
            item.setDiagramDataType(type.equals(ReplacerItemType.VARIABLE) ? DiagramDataType.VARIABLE : DiagramDataType.NULL);
            assignGroup.addAssignItem(item);
		}
	}

	/**
	 * For REGISTER_BIT the id is split on underscores: "P1_B3" gives register name "P1" and bit
	 * name "B3", extra parts as in "A_B_C" are ignored, and an id with no underscore leaves both
	 * unset. For REGISTER the whole id becomes the register name; other types set nothing.
	 */
	private void setRegisterInfo(AssignGroup assignGroup, ReplacerItemType type) {
		if(type == null) 
			return;
		
		if(type.equals(ReplacerItemType.REGISTER_BIT)) {
            String[] names = assignGroup.getId().split("_");
            if(names.length >= 2) {
                assignGroup.setRegisterName(names[0]);
                assignGroup.setRegisterBitName(names[1]);
            }
        } else if(type.equals(ReplacerItemType.REGISTER)){
            assignGroup.setRegisterName(assignGroup.getId());        	
        }
	}
	
	/**
	 * Only VARIABLE groups are linked to diagram data: the group id is used as the variable name
	 * to look up table data through the diagram's IDiagramDataSource adapter. If the adapter or
	 * the entry is missing, the group keeps no diagram data.
	 */
	private void setDiagramDataInfo(AssignGroup assignGroup, ReplacerItemType type) {
        if(assignGroup == null || type == null) {
            return;
        }
        
		if(type.equals(ReplacerItemType.VARIABLE)) {
            String varName = assignGroup.getId();
            IDiagramDataSource dataSource = getDiagram().getAdapter(IDiagramDataSource.class);
            if(dataSource != null) {
                ITableData tableData = dataSource.getDiagramData(varName);
                if(tableData != null) {
                    // The cast requires the object returned by the data source to implement
                    // IDiagramData as well as ITableData.
                    assignGroup.setDiagramData((IDiagramData) tableData);
                }
            }
        }   		
	}
    /** 
    * {@inheritDoc} <br> 
    * @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource#getAssignGroup(java.lang.String)
    */
    @Override
    public IAssignGroup getAssignGroup(String id) {
        if(id == null) {
            return null;
        }

        return itemGroupsMap.get(id);
    }
    
	/**
	 * Results are ordered by the types argument first and then by group insertion order, so a type
	 * given twice adds its groups twice. A null array gives an empty, unmodifiable collection.
	 */
	@Override
	public Collection<IAssignGroup> getAssignGroups(ReplacerItemType... types) {
		Collection<IAssignGroup> assignGroups = new LinkedList<IAssignGroup>();
		if(types == null) {
			return Collections.unmodifiableCollection(assignGroups);
		}
		
		for(ReplacerItemType type : types) {
			for(IAssignGroup assignGroup : itemGroupsMap.values()) {
				if(assignGroup.getType().equals(type)) {
					assignGroups.add(assignGroup);
				}
			}
		}
		
		return Collections.unmodifiableCollection(assignGroups);
	}
    
	/**
	 * Gathers the replacer items that each assign item of every group reports for the given
	 * element; a null element gives an empty collection.
	 */
	@Override
	public Collection<IReplacerItem> getReplacerItems(IBaseElement element) {
		Collection<IReplacerItem> replacerItems = new LinkedList<IReplacerItem>();
		if(element == null) {
			return Collections.unmodifiableCollection(replacerItems);
		}

		for ( IAssignItem assignItem : getAssignItems()) {
			replacerItems.addAll(assignItem.getReplacerItems(element));
		}
		
		return Collections.unmodifiableCollection(replacerItems);

	}
	
	/**
	 * Copies every group's items into a new list, so a collection that was already returned does
	 * not show items added to groups afterwards.
	 */
	@Override
	public Collection<IAssignItem> getAssignItems() {
		Collection<IAssignItem> items = new LinkedList<IAssignItem>();
		for(IAssignGroup assignGroup : itemGroupsMap.values()) {
			items.addAll(assignGroup.getAssignItems());
		}
		return Collections.unmodifiableCollection(items);
	}
	
	/**
	 * The diagram's data source, when the adapter is present, clears its assign items before the
	 * groups here are dropped, so both sides are emptied together.
	 */
	@Override
	public void clear() {
	    IDiagramDataSource diagramDataSource = diagram.getAdapter(IDiagramDataSource.class); 
	    if (diagramDataSource != null) {
	        diagramDataSource.clearAllAssignItems();
	    }
		itemGroupsMap.clear();
	}

    @Override
    public Diagram getDiagram() {
        return diagram;
    }
}
