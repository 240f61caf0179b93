/*
 * Represents one diagram data type's slot within an assignment group: it turns the group's
 * register settings into a code string and keeps the replacer items bound to it, grouped per
 * diagram element. getCodeValue reads the group's replacer type, diagram data and general register
 * fields, so setAssignGroup must be called before it. addReplacerItem files each item under its
 * element and links the item back to this assign item, and getReplacerItems hands out read-only
 * views of those lists.
 */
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

class AssignItem implements IAssignItem {

	private String id;
	private DiagramDataType dataType;

	private IAssignSource assignSource;
	private IAssignGroup assignGroup;

	/**
	 * One list per element, created on the first add for that element.
	 */
	private Map<IBaseElement,Collection<IReplacerItem>> replacerItems;

	public AssignItem() {
		this.replacerItems = new HashMap<IBaseElement,Collection<IReplacerItem>>();
	}

	void setId(String id) {
		this.id = id;
	}

	void setAssignSource(IAssignSource assignSource) {
		this.assignSource = assignSource;
	}

	void setAssignGroup(IAssignGroup assignGroup) {
		this.assignGroup = assignGroup;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public void setDiagramDataType(DiagramDataType dataType) {
		this.dataType = dataType;
	}

	@Override
	public DiagramDataType getDataType() {
		return this.dataType;
	}

	@Override
	public String getCodeValue() {
		ReplacerItemType type = this.assignGroup.getType();
		// A null group type yields null, while a type not handled below yields an empty string.
		if( type == null) {
			return null;
		}

		StringBuilder valueBuilder = new StringBuilder();

		switch ( type) {
		case VARIABLE:
		case VAR_LINK:
			IDiagramData diagramData = this.assignGroup.getDiagramData();

			// Code is only produced when the group has a diagram data.
			if ( diagramData != null ) {
				// The data type must be set by now, because a switch on a null enum throws
				// NullPointerException.
				switch ( this.dataType) {
				case VARIABLE:
					getVarTypeCode(valueBuilder);
					break;

				case LABEL:
					getAddrTypeCode(valueBuilder);
					break;

				default:
					break;
				}
			}
			break;

		case CONSTANT:
		case VALUE_TEMP:
			// These types emit the bare register name, e.g. "SMSG123", whether or not the group
			// has diagram data.
			getVarTypeCode(valueBuilder);
			break;

		case REGISTER:
		case REGISTER_BIT:
		case ADDR_TEMP:
		case ADDR_DIRECT:
		case VAR_ADDR_LINK:
			getAddrTypeCode(valueBuilder);
			break;

		default:
			break;
		}

		return valueBuilder.toString();
	}

	/**
	 * Gets a code of an address type.
	 * @param valueBuilder a synthetic code.
	 */
	private void getAddrTypeCode(StringBuilder valueBuilder) {
		//global_var_addr
		valueBuilder.append( "[" );
		// With register number 123, offset 2 and bit "5" this builds "[SMSG123+2].5"; with a null
		// bit it stops at "[SMSG123+2]".
		valueBuilder.append( this.assignGroup.getGeneralRegisterSMSG() );
		valueBuilder.append( "+" );
		valueBuilder.append( this.assignGroup.getGeneralRegisterOffset() );
		valueBuilder.append( "]" );

		if ( this.assignGroup.getRegBitNum() != null ) {
			valueBuilder.append( "." );
			valueBuilder.append( this.assignGroup.getRegBitNum() );
		}
	}

	/**
	 * Gets a code of a value type.
	 * @param valueBuilder a synthetic code.
	 */
	private void getVarTypeCode(StringBuilder valueBuilder) {
		//global_var
		valueBuilder.append( this.assignGroup.getGeneralRegisterSMSG() );
	}

	@Override
	public IAssignSource getAssignSource() {
		return this.assignSource;
	}

	@Override
	public IAssignGroup getAssignGroup() {
		return this.assignGroup;
	}

	@Override
	public void addReplacerItem(IReplacerItem replacerItem) {
		if( replacerItem == null) {
			return;
		}

		Collection<IReplacerItem> items = null;

		IBaseElement element = replacerItem.getElement();
		// No duplicate check is made, so adding the same item twice stores it twice in the
		// element's list.
		if( ! this.replacerItems.containsKey( element)) {
			items = new LinkedList<IReplacerItem>();
			this.replacerItems.put( element, items);
		} else {
			items = this.replacerItems.get( element);
		}

		items.add( replacerItem);
		// Sets the back-link so the replacer item can reach this assign item and, through it, the
		// group.
		replacerItem.setAssignItem( this);
	}

	@Override
	public Collection<IReplacerItem> getReplacerItems(IBaseElement element) {
		if(     (element != null)
			&&  this.replacerItems.containsKey( element)) {

			return Collections.unmodifiableCollection( this.replacerItems.get( element)) ;

		}
		// A null or unknown element gets an empty read-only collection instead of null.
		return Collections.unmodifiableCollection( new LinkedList<IReplacerItem>() ) ;
	}
}
