/*
 * Specializes the IP1 motor code generator for IP2 by swapping in IP2 setting and binding ids,
 * renumbering option names and some interrupt bindings by channel, and turning option selections
 * into generated tag values. setInterruptSkippingTags reads three options and rewrites eight tags,
 * converting MTU-style skip identifiers into GPT-style ones. GetDutyRegisterTagValue maps a
 * generation-channel selection to a GPTW register name. setDutyRefreshRegisterTags then scans the
 * duty register tags holding those names and decides which of two refresh register tags to enable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class MOTORMotorIP2 extends MOTORMotorIP1
{
	protected String	chanN1;
	protected String	chanN2;

	@Override
	protected void initializeOption(Option option)
	{
		super.initializeOption(option);
		// Runs after the parent's initialization and replaces each "#o" in the name with the
		// numeric channel plus two, so chanNo "1" gives "3"; Integer.valueOf throws
		// NumberFormatException if chanNo is not a decimal number.
		option.setName(option.getName().replace("#o", String.valueOf(Integer.valueOf(chanNo).intValue() + 2)));
	}

	@Override
	protected String getSettingId()
	{
		// Returning the IP2 id here makes the inherited setup load IP2 settings instead of the IP1
		// ones.
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip2";
	}

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip2";
	}

	/**
	 * @brief set interrupt skiping tag for IP2
	 */
	@Override
	public void setInterruptSkippingTags()
	{
		String creSkipId ;
		// All eight tags and three options fetched below are dereferenced without null checks, so
		// each must exist in its source before this method is called.
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);

		TagBinding tagIntAdSynch = (TagBinding)tags.getTag("IntSkipAdSynch");
		TagBinding tagAdSkipSrc = (TagBinding)tags.getTag("AdSkipCntSrc");
		TagBinding tagAdSkipAt = (TagBinding)tags.getTag("AdSkAt");
		TagBinding tagAdSkipInit = (TagBinding)tags.getTag("AdSkInit");
		TagBinding tagIntCrestSkAt = (TagBinding)tags.getTag("ExtCrestSkAt");
		TagBinding tagIntCrestCount = (TagBinding)tags.getTag("ExtCrestCntSrc");
		TagBinding tagSkipCountA36 = (TagBinding)tags.getTag("IntSkipCountA36");
		TagBinding tagSkipCountV47 = (TagBinding)tags.getTag("IntSkipCountV47");

		String strCreIntEna = optionSource.getOption("UseCrestInt").getSelection().getId();
		String strAdSkipCount = optionSource.getOption("AdSkip").getSelection().getId();
		String strCreSkipCount = optionSource.getOption("CreIntSkip").getSelection().getId();

		// Appended to every AD skip value, so the generated expression shifts the chosen count
		// left by 16, for example "_00000010_MTR_GPT_INT_SKIP_COUNT_1 << 16U".
		String adBitShift = " << 16U";


		// When the crest interrupt is not set to "Use", the crest count, skip-at and A36 tags are
		// only disabled and keep whatever values they held.
		if(strCreIntEna.equals("Use"))
		{
			// crest skip count
			creSkipId = strCreSkipCount;
			// Translates MTU-named skip ids into the GPT-named ids used in generated code; an
			// unlisted id falls to the default and is written unchanged.
			switch(creSkipId)
			{
			case "_00_MTR_MTU_INT_SKIP_DISABLE":
				tagSkipCountA36.setValue("_00000000_MTR_GPT_INT_SKIP_DISABLE");
				break;
			case "_09_MTR_MTU_INT_SKIP_COUNT_1":
				tagSkipCountA36.setValue("_00000010_MTR_GPT_INT_SKIP_COUNT_1");
				break;
			case "_0A_MTR_MTU_INT_SKIP_COUNT_2":
				tagSkipCountA36.setValue("_00000020_MTR_GPT_INT_SKIP_COUNT_2");
				break;
			case "_0B_MTR_MTU_INT_SKIP_COUNT_3":
				tagSkipCountA36.setValue("_00000030_MTR_GPT_INT_SKIP_COUNT_3");
				break;
			case "_0C_MTR_MTU_INT_SKIP_COUNT_4":
				tagSkipCountA36.setValue("_00000040_MTR_GPT_INT_SKIP_COUNT_4");
				break;
			case "_0D_MTR_MTU_INT_SKIP_COUNT_5":
				tagSkipCountA36.setValue("_00000050_MTR_GPT_INT_SKIP_COUNT_5");
				break;
			case "_0E_MTR_MTU_INT_SKIP_COUNT_6":
				tagSkipCountA36.setValue("_00000060_MTR_GPT_INT_SKIP_COUNT_6");
				break;
			case "_0F_MTR_MTU_INT_SKIP_COUNT_7":
				tagSkipCountA36.setValue("_00000070_MTR_GPT_INT_SKIP_COUNT_7");
				break;
			default:
				tagSkipCountA36.setValue(strCreSkipCount);
				break;
			}

			// crest count
			if(!strCreSkipCount.equals("_00_MTR_MTU_INT_SKIP_DISABLE"))
			{
				// Any nonzero crest skip selects the not-skip count source and exposes the skip-at
				// tag; with skipping disabled the source is cleared and skip-at is hidden, while
				// the count and A36 tags stay enabled in both cases.
				tagIntCrestCount.setValue("_05000000_MTR_EXT1_NOT_SKIP_COUNT");
				tagIntCrestSkAt.setEnable(true);
			}
			else
			{
				tagIntCrestCount.setValue("_00000000_MTR_NO_INT_SKIP_COUNT");
				tagIntCrestSkAt.setEnable(false);
			}
			tagIntCrestCount.setEnable(true);
			tagSkipCountA36.setEnable(true);
		}
		else
		{
			tagIntCrestCount.setEnable(false);
			tagSkipCountA36.setEnable(false);
			tagIntCrestSkAt.setEnable(false);
		}

		// AD skip
			switch(strAdSkipCount)
			{
			// The AD skip mapping runs whatever the crest option is, using the same table as the
			// crest mapping, and an unlisted id still gets the shift suffix.
			case "_00_MTR_MTU_INT_SKIP_DISABLE":
				tagSkipCountV47.setValue("_00000000_MTR_GPT_INT_SKIP_DISABLE" + adBitShift);
				break;
			case "_09_MTR_MTU_INT_SKIP_COUNT_1":
				tagSkipCountV47.setValue("_00000010_MTR_GPT_INT_SKIP_COUNT_1" + adBitShift);
				break;
			case "_0A_MTR_MTU_INT_SKIP_COUNT_2":
				tagSkipCountV47.setValue("_00000020_MTR_GPT_INT_SKIP_COUNT_2" + adBitShift);
				break;
			case "_0B_MTR_MTU_INT_SKIP_COUNT_3":
				tagSkipCountV47.setValue("_00000030_MTR_GPT_INT_SKIP_COUNT_3" + adBitShift);
				break;
			case "_0C_MTR_MTU_INT_SKIP_COUNT_4":
				tagSkipCountV47.setValue("_00000040_MTR_GPT_INT_SKIP_COUNT_4" + adBitShift);
				break;
			case "_0D_MTR_MTU_INT_SKIP_COUNT_5":
				tagSkipCountV47.setValue("_00000050_MTR_GPT_INT_SKIP_COUNT_5" + adBitShift);
				break;
			case "_0E_MTR_MTU_INT_SKIP_COUNT_6":
				tagSkipCountV47.setValue("_00000060_MTR_GPT_INT_SKIP_COUNT_6" + adBitShift);
				break;
			case "_0F_MTR_MTU_INT_SKIP_COUNT_7":
				tagSkipCountV47.setValue("_00000070_MTR_GPT_INT_SKIP_COUNT_7" + adBitShift);
				break;
			default:
				tagSkipCountV47.setValue(strAdSkipCount + adBitShift);
				break;
			}

			// Unlike A36, the V47 tag is enabled unconditionally because an AD skip value is
			// always written.
			tagSkipCountV47.setEnable(true);

			if(!strAdSkipCount.equals("_00_MTR_MTU_INT_SKIP_DISABLE"))
			{
				// AD skip-at and init tags are exposed only when AD skipping is active; the source
				// tag is enabled in both cases with a disabled or counting value.
				tagAdSkipSrc.setValue("_00000006_MTR_ADCMSAL_COUNT2_NOTSCNT");
				tagAdSkipAt.setEnable(true);
				tagAdSkipInit.setEnable(true);
			}
			else
			{
				tagAdSkipSrc.setValue("_00000000_MTR_ADCM2_SKIP_DISABLE");
				tagAdSkipAt.setEnable(false);
				tagAdSkipInit.setEnable(false);
			}

			// The AD synch tag always receives this fixed value, independent of all three options.
			tagIntAdSynch.setValue("_00020000_MTR_ADTRA_DOWNCOUNTING_ENABLE");

			tagIntAdSynch.setEnable(true);
			tagAdSkipSrc.setEnable(true);
	}
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		String id = binding.getId();
		// For channel "4" and bindings whose id contains "Gtciv", every '0' in the name and
		// function id becomes '4' before the parent sees the binding, so "A0B10" would become
		// "A4B14".
		if ("4".equals(chanNo) && id.contains("Gtciv")) {
	        binding.setName(binding.getName().replaceAll("0", "4"));
	        binding.setFunctionId(binding.getFunctionId().replaceAll("0", "4"));

	    }
		super.initializeInt(interruptSource, binding);
	 }

	/**
	 * @brief Get the duty register name for the generation channel (GPT).
	 * @param optChan option of generation channel
	 * @return duty register name, or an empty string if the channel is not handled
	 */
	@Override
	protected String GetDutyRegisterTagValue(IOption optChan)
	{
		// Duty register name initialization
		String strDutyReg = "";

		// Acquire the selection value of generation channel
		String strChanSelectionId = optChan.getSelection().getId();

		// Select the duty register for the generation channel
		if (strChanSelectionId.equals("MTU3 B-D"))
		{
			// The six listed selections map to GPTW0–2 and GPTW4–6; any other selection keeps the
			// empty string, which matches no name that setDutyRefreshRegisterTags looks for.
			strDutyReg = "GPTW0";
		}
		else if (strChanSelectionId.equals("MTU4 A-C"))
		{
			strDutyReg = "GPTW1";
		}
		else if (strChanSelectionId.equals("MTU4 B-D"))
		{
			strDutyReg = "GPTW2";
		}
		else if (strChanSelectionId.equals("MTU6 B-D"))
		{
			strDutyReg = "GPTW4";
		}
		else if (strChanSelectionId.equals("MTU7 A-C"))
		{
			strDutyReg = "GPTW5";
		}
		else if (strChanSelectionId.equals("MTU7 B-D"))
		{
			strDutyReg = "GPTW6";
		}

		// Return the duty register name
		return strDutyReg;

	}
	/**
	 * @brief Set a value to the refresh register.
	 * @param tags Tag list
	 * @param tagsDutyReg Duty setting register tag list
	 */
	@Override
	protected void setDutyRefreshRegisterTags(IAllocatableTagSource tags, String[] tagsDutyReg)
	{

		// Each flag records whether any effective duty tag holds that register name; duplicates
		// simply set the same flag again.
		boolean useGPTW0 = false;
    	boolean useGPTW1 = false;
    	boolean useGPTW2 = false;
    	boolean useGPTW4 = false;
    	boolean useGPTW5 = false;
    	boolean useGPTW6 = false;
    	for (int i = 0; i < tagsDutyReg.length; i++)
		{
			TagBinding tag = (TagBinding)tags.getTag(tagsDutyReg[i]);
			// Tags that are missing or not effective are skipped, so they cannot trigger a refresh
			// register.
			if ((tag != null) && tag.getEffective())
			{
	    		if (tag.getValue().equals("GPTW0")) {
	    			useGPTW0 = true;
	    		} else if (tag.getValue().equals("GPTW1")) {
	    			useGPTW1 = true;
	    		} else if (tag.getValue().equals("GPTW2")) {
	    			useGPTW2 = true;
	    		} else if (tag.getValue().equals("GPTW4")) {
	    			useGPTW4 = true;
	    		} else if (tag.getValue().equals("GPTW5")) {
	    			useGPTW5 = true;
	    		} else if (tag.getValue().equals("GPTW6")) {
	    			useGPTW6 = true;
	    		}
		    }
		}

    	// Disable all refresh register.
        setTagEnable(tags, "tagDutyRefReg_4d", false);
        // Both refresh tags are switched off first, so a refresh tag enabled by an earlier call
        // goes off unless the current duty tags still require it.
        setTagEnable(tags, "tagDutyRefReg_7d", false);

        // Obtain tag_tagDutyReg_4d/7d. But they may be null.
        TagBinding tagRefReg4d = (TagBinding)tags.getTag("tagDutyRefReg_4d");
        TagBinding tagRefReg7d = (TagBinding)tags.getTag("tagDutyRefReg_7d");

        // Enable necessary refresh register.
        if ((useGPTW0 || useGPTW1) && (useGPTW2 != true)){
            if (tagRefReg4d != null) {
            	tagRefReg4d.setEnable(true);
            }
        }
        // Same rule for the 7d refresh tag with GPTW4, GPTW5 and GPTW6; the null checks skip
        // refresh tags absent from the source.
        if ((useGPTW4 || useGPTW5) && (useGPTW6 != true)){
            if (tagRefReg7d != null) {
            	tagRefReg7d.setEnable(true);
            }
        }
	}
}
