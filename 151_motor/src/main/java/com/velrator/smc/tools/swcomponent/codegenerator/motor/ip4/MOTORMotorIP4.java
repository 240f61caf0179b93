/*
 * Variant of MOTORMotorIP3 with its own setting and binding ids that fills the GPT interrupt-skip
 * tags and names the GPT duty register from the selected options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORMotorIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class MOTORMotorIP4 extends MOTORMotorIP3 
{
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip4";
	}
	
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip4";
	}
	
	/**
	 * Reads the AdSkip option's selected id and writes three tags: IntSkipCountV47 gets the GPT
	 * symbol with the same skip count as the selected MTU symbol, AdSkipCntSrc records whether
	 * skipping is on, and IntSkipAdSynch is set to down-counting enabled for every selection.
	 */
	public void setInterruptSkippingTags() 
	{
		IAllocatableTagSource tagSource= this.getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		TagBinding tagAdSynch = (TagBinding)tagSource.getTag("IntSkipAdSynch");
		TagBinding tagSkipAdSource = (TagBinding)tagSource.getTag("AdSkipCntSrc");
		TagBinding tagSkipAdResult = (TagBinding)tagSource.getTag("IntSkipCountV47");
		IOption adinterSkip4 = optionSource.getOption("AdSkip");
	    String str = adinterSkip4.getSelection().getId();
	    // An id matching no case leaves IntSkipCountV47 unchanged, yet the check below still marks
	    // skipping as enabled for it.
	    switch(str)
		{
		
		case "_09_MTR_MTU_INT_SKIP_COUNT_1":
			tagSkipAdResult.setValue("_0100_MTR_GPT_INT_SKIP_COUNT_1");
			break;
		case "_0A_MTR_MTU_INT_SKIP_COUNT_2":
			tagSkipAdResult.setValue("_0200_MTR_GPT_INT_SKIP_COUNT_2");
			break;
		case "_0B_MTR_MTU_INT_SKIP_COUNT_3":
			tagSkipAdResult.setValue("_0300_MTR_GPT_INT_SKIP_COUNT_3");
			break;
		case "_0C_MTR_MTU_INT_SKIP_COUNT_4":
			tagSkipAdResult.setValue("_0400_MTR_GPT_INT_SKIP_COUNT_4");
			break;
		case "_0D_MTR_MTU_INT_SKIP_COUNT_5":
			tagSkipAdResult.setValue("_0500_MTR_GPT_INT_SKIP_COUNT_5");
			break;
		case "_0E_MTR_MTU_INT_SKIP_COUNT_6":
			tagSkipAdResult.setValue("_0600_MTR_GPT_INT_SKIP_COUNT_6");
			break;
		case "_0F_MTR_MTU_INT_SKIP_COUNT_7":
			tagSkipAdResult.setValue("_0700_MTR_GPT_INT_SKIP_COUNT_7");
			break;
		case "_00_MTR_MTU_INT_SKIP_DISABLE":
			tagSkipAdResult.setValue("_0000_MTR_GPT_INT_SKIP_DISABLE");
			break;	
		}		
		// Every selection other than the disable id, e.g. a skip count of 3, turns the skip
		// request on.
		if(!str.equals("_00_MTR_MTU_INT_SKIP_DISABLE"))
		{
			 tagSkipAdSource.setValue("_1000_MTR_ADTRA_REQ_SKIP_ENABLE");
		}
		else
		{
			tagSkipAdSource.setValue("_0000_MTR_ADTRA_REQ_SKIP_DISABLE");
		}

		
		tagAdSynch.setValue("_2000_MTR_ADTRA_DOWNCOUNTING_ENABLE");		

	}
	
	/**
	 * Maps a channel selection such as "GPT2 A-B" to "GPT2"; any other id returns the empty
	 * string.
	 */
	protected String GetDutyRegisterTagValue(IOption optChan)
	{
		String strDutyReg="";
		 String chanID = optChan.getSelection().getId();
		 
		 if(chanID.equals("GPT0 A-B"))
		 {
		    strDutyReg="GPT0";
		 }
		 else if(chanID.equals("GPT1 A-B"))
		 {
			 strDutyReg="GPT1";
		 }
		 else if(chanID.equals("GPT2 A-B"))
		 {
			 strDutyReg="GPT2";
		 }		
		 else if(chanID.equals("GPT3 A-B"))
		 {
			 strDutyReg="GPT3";
		 }			
		 return strDutyReg;

	}
}
