package com.velrator.smc.tools.swcomponent.sms.assignment;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Groups assign items, keeping at most one item per diagram data type, and carries the general
 * register that the items' code values refer to.
 */
class AssignGroup implements IAssignGroup {

	private String id;
	private ReplacerItemType type;

	// General register name like SMSG0 , SMSG1 ...
	private String regName;

	// Address of register bit name like SMSG0[2].
	private String regBitName;

	private IDiagramData diagramData;

	// General register name like SMSG0 , SMSG1 ...
	private String generalRegSMSG; // Ex. SMSG123.
	/**
	 * -1 means no number has been set; the SMSG name stays null until setGeneralRegisterNum is
	 * called.
	 */
	private int generalRegNum = -1; // Ex. 123.
	private int generalRegOffset = 0; // Ex. +2 => SMSG123+2.
	private String regBitNum; // Ex. 5.

	private IAssignSource assignSource;

	private Map<DiagramDataType, IAssignItem> itemsMap;

	public AssignGroup(String id) {
		this.id = id;
		this.itemsMap = new HashMap<DiagramDataType, IAssignItem>();
	}

	/**
	 * Sets the type of the replacer item that are allowed to assign.
	 * @param type the type of the replacer item.
	 */
	void setType(ReplacerItemType type) {
		this.type = type;
	}

	void addAssignItem(IAssignItem item) {
		// The first item added for a data type wins; later items with the same type are ignored
		// without notice.
		if (containsItem(item.getDataType())) {
			return;
		}

		DiagramDataType dataType = item.getDataType();
		this.itemsMap.put(dataType, item);
	}

	void setAssignSource(IAssignSource assignSource) {
		this.assignSource = assignSource;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public ReplacerItemType getType() {
		return this.type;
	}

	@Override
	public boolean containsItem(DiagramDataType dataType) {
		if (dataType == null) {
			return false;
		}

		if ( this.itemsMap.containsKey(dataType)) {
			return true;
		}

		return false;
	}

	@Override
	public IAssignItem getAssignItem(DiagramDataType dataType) {
		if (dataType == null) {
			return null ;
		}

		return this.itemsMap.get(dataType);
	}

	@Override
	public Collection<IAssignItem> getAssignItems() {
		Collection<IAssignItem> assignItems =   this.itemsMap.values();
		// Read-only view of the map values, so later additions show through it.
		return Collections.unmodifiableCollection( assignItems);
	}

	// General register name like SMSG0 , SMSG1 ...
	@Override
	public void setRegisterName(String regName) {
		this.regName = regName;
	}

	// General register name like SMSG0 , SMSG1 ...
	@Override
	public String getRegisterName() {
		return this.regName;
	}

	// Address of register bit name like SMSG0[2].
	@Override
	public void setRegisterBitName(String regBitName) {
		this.regBitName = regBitName;
	}

	// Address of register bit name like SMSG0[2].
	@Override
	public String getRegisterBitName() {
		return this.regBitName;
	}

	@Override
	public void setDiagramData(IDiagramData diagramData) {
		this.diagramData = diagramData;
		// Links the diagram data back to this group; a null argument fails here with a
		// NullPointerException.
		this.diagramData.addAssignGroup(this);
	}

	@Override
	public IDiagramData getDiagramData() {
		return this.diagramData;
	}

	// General register number like 123 for SMSG123.
	@Override
	public void setGeneralRegisterNum(int generalRegNum) {
		this.generalRegNum = generalRegNum;

		// Keeps the name in step with the number, e.g. 123 gives "SMSG123". This is the only place
		// the name is set.
		this.setGeneralRegisterSMSG("SMSG" + generalRegNum);
	}

	// General register number like 123 for SMSG123.
	@Override
	public int getGeneralRegisterNum() {
		return this.generalRegNum;
	}

	// General register address offset number like 2 for SMSG123+2.
	@Override
	public void setGeneralRegisterOffset(int generalRegOffset) {
		this.generalRegOffset = generalRegOffset;
	}

	// General register address offset number like 2 for SMSG123+2.
	@Override
	public int getGeneralRegisterOffset() {
		return this.generalRegOffset;
	}

	// General register name like SMSG0, SMSG1, ...
	private void setGeneralRegisterSMSG(String generalRegSMSG) {
		this.generalRegSMSG = generalRegSMSG;
	}

	// General register name like SMSG0, SMSG1, ...
	@Override
	public String getGeneralRegisterSMSG() {
		return this.generalRegSMSG;
	}

	// General register name's bit like 5 for SMSG1[5].
	//   Null means not used.
	@Override
	public void setRegBitNum(String regBitNum) {
		this.regBitNum = regBitNum;
	}

	// General register name's bit like 5 for SMSG1[5].
	//   Null means not used.
	@Override
	public String getRegBitNum() {
		return this.regBitNum;
	}

	@Override
	public IAssignSource getAssignSource() {
		return this.assignSource;
	}

	@Override
	public Collection<IReplacerItem> getReplacerItems(IBaseElement element) {
		// A new list on each call, joining every item's entries for the element; order follows
		// HashMap iteration and is not fixed.
		Collection<IReplacerItem> replacerItems = new LinkedList<IReplacerItem>();
		for (IAssignItem assignItem : this.itemsMap.values()) {
			replacerItems.addAll( assignItem.getReplacerItems( element ));
		}

		return replacerItems;
	}

}
