/*
 * Produces a tag's text: the chosen compare value as at least four uppercase hex digits. The tag
 * id picks the value item. A and B use their own values. C and D use the A or B value when their
 * function is set as that buffer, and any id other than A, B or C takes the D branch.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRjTagValueCalculator  extends AbstractTagValueCalculator{
	
	/**
	 * Both fields are reassigned on each call to getValue.
	 */
	private String tagID;
	private IItem TRDGRjItem;
	@Override
	public String getValue() {
		IAllocatableOptionSource ops = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		tagID=getTag().getId();
		
	
		if(tagID.equals("TRDGRAvalue")){
			TRDGRjItem =ops.getOption("TRDGRAValue").getItem("TRDGRAValueText");
			}
		else if(tagID.equals("TRDGRBvalue")){
			TRDGRjItem =ops.getOption("TRDGRBValue").getItem("TRDGRBValueText");
			}
		else if(tagID.equals("TRDGRCvalue")){
			if(ops.getOption("TRDGRCFunction").getSelection().getId().equals("BufferOfTRDGRA")){
				TRDGRjItem =ops.getOption("TRDGRAValue").getItem("TRDGRAValueText");
			}
			else{
				TRDGRjItem =ops.getOption("TRDGRCValue").getItem("TRDGRCValueText");
			}
		}
		else{
			if(ops.getOption("TRDGRDFunction").getSelection().getId().equals("BufferOfTRDGRB")){
				TRDGRjItem =ops.getOption("TRDGRBValue").getItem("TRDGRBValueText");
			}
			else{
				TRDGRjItem =ops.getOption("TRDGRDValue").getItem("TRDGRDValueText");
			}
		}
		
		// Assumes the chosen item is an IDynamicItem.
		IDynamicItem TRDGRjValue = ((IDynamicItem) TRDGRjItem);
		
		// A value of 9999 gives "270F"; Locale.ENGLISH keeps the digits ASCII, and values above
		// FFFF produce more than four digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(TRDGRjValue.getValue()));
	}
}
