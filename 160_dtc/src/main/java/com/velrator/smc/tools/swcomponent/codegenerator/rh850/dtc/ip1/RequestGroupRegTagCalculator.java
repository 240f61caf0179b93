/*
 * Builds the text of a request-group register tag for a parent allocatable by joining the tag
 * values of those children whose Level1 channels fall in the register's eight-channel block.
 * getValue resets the shared builder and hands each child whose transferRequestgroup option is
 * present and unmasked to getRequestGroupRegisterTag. That method picks the block from the tag
 * name and calls one of two appenders, which add values ending in " | " or " & ". getValue then
 * strips the last separator and wraps multi-part results in parentheses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RequestGroupRegTagCalculator extends AbstractTagValueCalculator
{
	/**
	 * Shared by getValue and both appenders; every entry ends in a three-character separator, and
	 * the trimming in getValue relies on that.
	 */
	private StringBuilder reqGrpRegTag;

	public String getValue()
	{

		// Reset on each call so that results from an earlier tag do not leak into this one.
		reqGrpRegTag = new StringBuilder();

		Allocatable allocatable = getTag().getAdapter( Allocatable.class );
		// The unresolved tag value names the register, for example REQUEST_REGISTER_3, and is the
		// switch key used below.
		String currentTagValue = ( (TagBinding)getTag() ).getValue( false );

		for ( Allocatable child : allocatable.getChildren() )
		{
			IAllocatableTagSource childTagSource = child.getAdapter( IAllocatableTagSource.class );
			int childChannel = Integer.parseInt( child.getChannel( ChannelLevel.Level1 ) );

			AllocatableOptionSource optionSource = (AllocatableOptionSource)child.getAdapter(IAllocatableOptionSource.class);
			// Cast to the concrete option source so that getAnyOption can be used.
			Option optTransReqGroup = optionSource.getAnyOption( "transferRequestgroup" );
			// A child that lacks the option, or has it masked, adds nothing.
			if (optTransReqGroup != null && !optTransReqGroup.getMasked()){
				getRequestGroupRegisterTag( currentTagValue, childTagSource, childChannel );

			}
		}

		String newStr = null;
		// Drops the final three-character separator; an empty builder makes the whole tag value an
		// empty string.
		if (reqGrpRegTag != null && reqGrpRegTag.length() > 0){
			newStr = reqGrpRegTag.substring(0, reqGrpRegTag.length() - 3);
		}
		
		if (newStr == null){
			return "";
		}
		
		// Example: the builder "A | B | " gives newStr "A | B". "(" goes to the front and ")" goes
		// before the trailing " | ", giving "(A | B) | ", and the return strips the separator to
		// leave "(A | B)". A single value "A | " returns plain "A".
		if ( !newStr.isEmpty() && newStr.contains( "|" ) ) {
			reqGrpRegTag.insert( 0, "(" );
			reqGrpRegTag.insert( reqGrpRegTag.length() - 3, ")" );
		}
		
		// This check runs on newStr as well, so a result containing both "|" and "&" is wrapped
		// twice.
		if ( !newStr.isEmpty() && newStr.contains( "&" ) ) {
			reqGrpRegTag.insert( 0, "(" );
			reqGrpRegTag.insert( reqGrpRegTag.length() - 3, ")" );
		}
		
		return reqGrpRegTag.toString().substring(0, reqGrpRegTag.length() - 3);
	}

	private void getRequestGroupRegisterTag( String currentTagValue, IAllocatableTagSource childTagSource, int childChannel )
	{

		// Register n covers channels 8n to 8n+7; for example, REQUEST_REGISTER_3 takes 24 to 31
		// and REQUEST_REGISTER_CLEAR_15 takes 120 to 127. A tag value not listed here adds
		// nothing.
		switch ( currentTagValue )
		{
			case "REQUEST_REGISTER_0":
				if ( childChannel < 8)
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_1":
				if ( childChannel >= 8 && childChannel < 16 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_2":
				if ( childChannel >= 16 && childChannel < 24 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_3":
				if ( childChannel >= 24 && childChannel < 32 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_4":
				if ( childChannel >= 32 && childChannel < 40 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_5":
				if ( childChannel >= 40 && childChannel < 48 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_6":
				if ( childChannel >= 48 && childChannel < 56 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_7":
				if ( childChannel >= 56 && childChannel < 64 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_8":
				if ( childChannel >= 64 && childChannel < 72 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_9":
				if ( childChannel >= 72 && childChannel < 80 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_10":
				if ( childChannel >= 80 && childChannel < 88 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_11":
				if ( childChannel >= 88 && childChannel < 96 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_12":
				if ( childChannel >= 96 && childChannel < 104 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_13":
				if ( childChannel >= 104 && childChannel < 112 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_14":
				if ( childChannel >= 112 && childChannel < 120 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_15":
				if ( childChannel >= 120 && childChannel < 128 )
				{
					getChannelGroupRegisterTag( childTagSource );
				}
				break;
			// Clear registers use the same channel blocks but append the single clear tag, joined
			// with " & ".
			case "REQUEST_REGISTER_CLEAR_0":
				if ( childChannel < 8 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_1":
				if ( childChannel >= 8 && childChannel < 16 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_2":
				if ( childChannel >= 16 && childChannel < 24 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_3":
				if ( childChannel >= 24 && childChannel < 32 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_4":
				if ( childChannel >= 32 && childChannel < 40 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_5":
				if ( childChannel >= 40 && childChannel < 48 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_6":
				if ( childChannel >= 48 && childChannel < 56 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_7":
				if ( childChannel >= 56 && childChannel < 64 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_8":
				if ( childChannel >= 64 && childChannel < 72 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_9":
				if ( childChannel >= 72 && childChannel < 80 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_10":
				if ( childChannel >= 80 && childChannel < 88 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_11":
				if ( childChannel >= 88 && childChannel < 96 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_12":
				if ( childChannel >= 96 && childChannel < 104 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_13":
				if ( childChannel >= 104 && childChannel < 112 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_14":
				if ( childChannel >= 112 && childChannel < 120 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
				break;
			case "REQUEST_REGISTER_CLEAR_15":
				if ( childChannel >= 120 && childChannel < 128 )
				{
					getChannelGroupyRegisterClearTag( childTagSource );
				}
		}
	}

	/**
	 * Appends each effective group tag of the child in the order 1, 2, 3, 4, then 0, each followed
	 * by " | ".
	 */
	private void getChannelGroupRegisterTag( IAllocatableTagSource childTagSource )
	{
		ITagBinding reqGrpTag = childTagSource.getTag( "transferRequestGroup1" );
		if ( reqGrpTag != null && reqGrpTag.getEffective() )
		{
			reqGrpRegTag.append( reqGrpTag.getValue() + " | " );
		}

		reqGrpTag = childTagSource.getTag( "transferRequestGroup2" );
		if ( reqGrpTag != null && reqGrpTag.getEffective() )
		{
			reqGrpRegTag.append( reqGrpTag.getValue() + " | " );
		}

		reqGrpTag = childTagSource.getTag( "transferRequestGroup3" );
		if ( reqGrpTag != null && reqGrpTag.getEffective() )
		{
			reqGrpRegTag.append( reqGrpTag.getValue() + " | " );
		}

		reqGrpTag = childTagSource.getTag( "transferRequestGroup4" );
		if ( reqGrpTag != null && reqGrpTag.getEffective() )
		{
			reqGrpRegTag.append( reqGrpTag.getValue() + " | " );
		}

		reqGrpTag = childTagSource.getTag( "transferRequestGroup0" );
		if ( reqGrpTag != null && reqGrpTag.getEffective() )
		{
			reqGrpRegTag.append( reqGrpTag.getValue() + " | " );
		}
		
		// This checks the length of the whole builder. So only while no child has added anything
		// yet is the transferRequestGroup0 value appended, even when that tag is not effective.
		if (reqGrpRegTag.length() == 0)  {
			reqGrpRegTag.append( reqGrpTag.getValue() + " | " );
		}

	}
	/**
	 * Adds the child's transferRequestGroupClear value followed by " & ", but only when that tag
	 * exists and is effective.
	 */
	private void getChannelGroupyRegisterClearTag( IAllocatableTagSource childTagSource )
	{

		ITagBinding reqGrpTag = childTagSource.getTag( "transferRequestGroupClear" );
		if ( reqGrpTag != null && reqGrpTag.getEffective() )
		{
			reqGrpRegTag.append( reqGrpTag.getValue() + " & " );
		}

	}
}
