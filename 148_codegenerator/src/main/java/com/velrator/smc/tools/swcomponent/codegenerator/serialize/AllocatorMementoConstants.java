/*
 * Holds the element and attribute names for allocator mementos: the allocator element with its id,
 * display, description, type and six channel-level attributes, plus the context, option and item
 * elements with their selection and enabled attributes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class AllocatorMementoConstants
{
	public static final String Ele_Allocator = "allocator";
	
	public static final String Att_Allocator_Id = "id"; 
	public static final String Att_Allocator_Display = "display"; 
	public static final String Att_Allocator_Description = "description"; 
	/**
	 * One attribute per channel level, numbered 0 through 5, each with its own key.
	 */
	public static final String Att_Allocator_ChannelLevel0 = "channelLevel0"; 
	public static final String Att_Allocator_ChannelLevel1 = "channelLevel1"; 
	public static final String Att_Allocator_ChannelLevel2 = "channelLevel2"; 
	public static final String Att_Allocator_ChannelLevel3 = "channelLevel3"; 
	public static final String Att_Allocator_ChannelLevel4 = "channelLevel4"; 
	public static final String Att_Allocator_ChannelLevel5 = "channelLevel5"; 
	public static final String Att_Allocator_Type = "type";
	
	public static final String ELE_CONTEXT = "context";
	public static final String ELE_OPTION = "option";
	public static final String ATT_OPTION_SELECTION="selection";
	/**
	 * Same string as ATT_ITEM_ENABLED; they are told apart only by the element they sit on, option
	 * or item.
	 */
	public static final String ATT_OPTION_ENABLED="enabled";
	public static final String ELE_ITEM="item";
	public static final String ATT_ITEM_ENABLED = "enabled";
}
