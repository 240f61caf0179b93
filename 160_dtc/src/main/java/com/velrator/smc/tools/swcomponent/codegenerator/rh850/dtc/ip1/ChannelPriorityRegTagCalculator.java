/*
 * Builds a register-value expression for a parent allocatable out of the tags of those children
 * whose Level1 channel falls in the 16-channel bank named by this tag's own stored value. getValue
 * parses each child's channel and hands it, with one shared StringBuilder, to a dispatcher that
 * chooses the bank and whether priority or clear tags are wanted. The priority helper appends
 * effective values joined by " | ", and the clear helper joins them by " & ". After the loop the
 * trailing three-character separator is cut off, and the whole expression is parenthesised when it
 * holds an operator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class ChannelPriorityRegTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		StringBuilder channelPriorityRegTag = new StringBuilder();
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		// The unexpanded stored value, read with getValue(false), is the key the dispatcher
		// switches on, such as "CHANNEL_PRIORITY_REGISTER_2".
		String currentTagValue = ((TagBinding)getTag()).getValue(false);
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);

			// A Level1 channel that is not a decimal integer makes parseInt throw
			// NumberFormatException.
			int childChannel = Integer.parseInt(child.getChannel(ChannelLevel.Level1));

			getChannelPriorityRegisterTag(channelPriorityRegTag, currentTagValue, childTagSource, childChannel);
		}
		String newStr = null;
		if(channelPriorityRegTag.length() > 0) {
			// Both separators, " | " and " & ", are three characters long, so cutting three
			// removes the last one whichever helper wrote it.
			newStr = channelPriorityRegTag.substring(0,channelPriorityRegTag.length()-3);
		}
		// Testing the trimmed copy means a single operand such as "A | " becomes "A" and is
		// returned without parentheses.
		if( (newStr != null) && (!newStr.isEmpty()) && (newStr.length()>0)){
			if (newStr.contains("|")) {
				channelPriorityRegTag.insert(0, "(");
				// Because "(" was inserted first, length-3 still points at the trailing separator,
				// so "A | B | " becomes "(A | B) | ".
				channelPriorityRegTag.insert(channelPriorityRegTag.length() - 3, ")");
			}
			if (newStr.contains("&")) {
				channelPriorityRegTag.insert(0, "(");
				channelPriorityRegTag.insert(channelPriorityRegTag.length() - 3, ")");
			}
			// The trailing separator is cut here, so the example above returns "(A | B)".
			return channelPriorityRegTag.toString().substring(0, channelPriorityRegTag.length() - 3);
		}

		// Null when no child falls in the bank or none of its tags were effective.
		return null;
	}


	/**
	 * Register n, plain or CLEAR, covers channels 16n to 16n+15, so REGISTER_2 accepts channel 35
	 * and rejects 48. Bank 0 only checks the upper bound. Tag values other than these sixteen
	 * names append nothing.
	 */
	private void getChannelPriorityRegisterTag(StringBuilder channelPriorityRegTag, String currentTagValue, IAllocatableTagSource childTagSource, int childChannel) {
		switch (currentTagValue) {
			case "CHANNEL_PRIORITY_REGISTER_0" : {
				if (childChannel < 16) {
					getChannelnPriorityRegisterTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_0" :{
				if (childChannel < 16) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_1" : {
				if (childChannel < 32 && childChannel >= 16) {
					getChannelnPriorityRegisterTag (childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_1" :{
				if (childChannel < 32 && childChannel >= 16) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_2" : {
				if (childChannel < 48 && childChannel >= 32) {
					getChannelnPriorityRegisterTag( childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_2" :{
				if (childChannel < 48 && childChannel >= 32) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_3" : {
				if (childChannel < 64 && childChannel >= 48) {
					getChannelnPriorityRegisterTag( childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_3" :{
				if (childChannel < 64 && childChannel >= 48) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_4" : {
				if (childChannel < 80 && childChannel >= 64) {
					getChannelnPriorityRegisterTag( childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_4" :{
				if (childChannel < 80 && childChannel >= 64) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_5" : {
				if (childChannel < 96 && childChannel >= 80) {
					getChannelnPriorityRegisterTag( childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_5" :{
				if (childChannel < 96 && childChannel >= 80) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_6" : {
				if (childChannel < 112 && childChannel >= 96) {
					getChannelnPriorityRegisterTag( childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_6" :{
				if (childChannel < 112 && childChannel >= 96) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_7" : {
				if (childChannel < 128 && childChannel >= 112) {
					getChannelnPriorityRegisterTag( childTagSource, channelPriorityRegTag);
				}
				break;
			}
			case "CHANNEL_PRIORITY_REGISTER_CLEAR_7" :{
				if (childChannel < 128 && childChannel >= 112) {
					getChannelnPriorityRegisterClearTag(childTagSource, channelPriorityRegTag);
				}
				break;
			}
		}
	}

	/**
	 * Checks chainChannelPriority0 to chainChannelPriority3 in that order, skipping any that are
	 * absent or not effective. Each value is followed by " | ", so appends from every matching
	 * child build one chain.
	 */
	private void getChannelnPriorityRegisterTag(IAllocatableTagSource childTagSource, StringBuilder reqGrpRegTag) {
		ITagBinding reqGrpTag = childTagSource.getTag("chainChannelPriority0");
		if (reqGrpTag != null && reqGrpTag.getEffective()) {
			reqGrpRegTag.append(reqGrpTag.getValue() + " | ");
		}
		reqGrpTag = childTagSource.getTag("chainChannelPriority1");
		if (reqGrpTag != null && reqGrpTag.getEffective()) {
			reqGrpRegTag.append(reqGrpTag.getValue() + " | ");
		}
		reqGrpTag = childTagSource.getTag("chainChannelPriority2");
		if (reqGrpTag != null && reqGrpTag.getEffective()) {
			reqGrpRegTag.append(reqGrpTag.getValue() + " | ");
		}
		reqGrpTag = childTagSource.getTag("chainChannelPriority3");
		if (reqGrpTag != null && reqGrpTag.getEffective()) {
			reqGrpRegTag.append(reqGrpTag.getValue() + " | ");
		}
	}


	/**
	 * Only the single chainChannelPriorityClear tag is read, and it is followed by " & " instead
	 * of " | ".
	 */
	private void getChannelnPriorityRegisterClearTag(IAllocatableTagSource childTagSource, StringBuilder reqGrpRegTag) {
		ITagBinding reqGrpTag = childTagSource.getTag("chainChannelPriorityClear");
		if (reqGrpTag != null && reqGrpTag.getEffective()) {
			reqGrpRegTag.append(reqGrpTag.getValue() +  " & ");
		}
	}
}
