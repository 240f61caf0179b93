/*
 * Produces the text substituted for one GPT code-generation tag: it reads the tag's id, looks up
 * the option of the same name on the tag's peer allocatable, and returns the selected dynamic
 * item's value as upper-case hex, except for CNT_CLK, which reads the ClockDivRate option and
 * returns a fixed symbol name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class used to calculate tag value for GPT module.
 * 
 */
public class TagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		// Fallback for any tag id not matched below; it is emitted as 00000064.
		long value = 100;
		IAllocatableOptionSource opts = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		if(getTag().getId().equals("PeriodValue")) {
			/*period value = GTPR value /2*/
			IDynamicItem itemPeriod = (IDynamicItem)opts.getOption("PeriodValue").getSelection();
			// Integer division drops any odd remainder: a selection of 1001 yields 500, which is
			// formatted as 000001F4.
			value = itemPeriod.getValue()/2;
		}
		else if(getTag().getId().equals("DdTmValue")) {
			IDynamicItem itemDdTm = (IDynamicItem)opts.getOption("DdTmValue").getSelection();
			value = itemDdTm.getValue();
		}
		else if(getTag().getId().equals("TGRBValue")) {
			IDynamicItem itemtgrb = (IDynamicItem)opts.getOption("TGRBValue").getSelection();
			value = itemtgrb.getValue();
		}
        else if(getTag().getId().equals("TGRA4Value")) {
            IDynamicItem item = (IDynamicItem)opts.getOption("TGRA4Value").getSelection();
            value = item.getValue();
        }
		else if(getTag().getId().equals("TGRB4Value")) {
			IDynamicItem item = (IDynamicItem)opts.getOption("TGRB4Value").getSelection();
			value = item.getValue();
		}
		else if(getTag().getId().equals("ClockDivRate")) {
			IDynamicItem item = (IDynamicItem)opts.getOption("ClockDivRate").getSelection();
			value = item.getValue();
		}
		else if(getTag().getId().equals("CNT_CLK")) {
			// CNT_CLK has no option of its own; it reuses the ClockDivRate selection and returns a
			// symbol name directly instead of a hex number.
			IDynamicItem item = (IDynamicItem)opts.getOption("ClockDivRate").getSelection();
			switch((int)item.getValue())
			{
				case 1:
					return "_00000000_MTR_GPT_PCLK";
				case 2:
					return "_00800000_MTR_GPT_PCLK_2";
				case 4:
					return "_01000000_MTR_GPT_PCLK_4";
				case 8:
					return "_01800000_MTR_GPT_PCLK_8";
				case 16:
					return "_02000000_MTR_GPT_PCLK_16";
				case 32:
					return "_02800000_MTR_GPT_PCLK_32";
				case 64:
					return "_03000000_MTR_GPT_PCLK_64";
				case 128:
					return "_03800000_MTR_GPT_PCLK_128";
				case 256:
					return "_04000000_MTR_GPT_PCLK_256";
				case 512:
					return "_04800000_MTR_GPT_PCLK_512";
				case 1024:
					return "_05000000_MTR_GPT_PCLK_1024";
				// Dividers other than the eleven powers of two listed above give null rather than
				// a formatted value.
				default:
					return null;
			}
		}
		// Zero-pads to at least eight upper-case hex digits, and the explicit locale keeps the
		// output independent of the default locale.
		return String.format(Locale.ENGLISH,"%08X",value);
	}

}
