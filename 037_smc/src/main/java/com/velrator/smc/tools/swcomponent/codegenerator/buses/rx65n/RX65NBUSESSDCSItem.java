/*
 * Supplies a second bus-settings item with its own setting and binding id and UI composite, and
 * turns its option choices into tags. After the inherited tag update, nine options are mapped
 * through updateComboToTag. Two more options are read as DynamicItem selections and written as
 * uppercase hexadecimal tag values of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BusesItem;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESSDCSItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;

import java.util.Locale;

public class RX65NBUSESSDCSItem extends BusesItem
{

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.item.sdcs";
	}

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.item.sdcs";
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX65NBUSESSDCSItemCompositeSource(this);
	}

	@Override
	public void updateTags(boolean needToOut)
	{
		super.updateTags(needToOut);
		// Here the suffix index does not always match the hex field. REFW pairs 0000 with 1 and
		// F000 with 16, so the top digit holds the suffix minus one.
		updateComboToTag("REFW", "AutorefreshCycleselfrefreshClearing", "_0000_BSC_REFW_1", "_1000_BSC_REFW_2", "_2000_BSC_REFW_3", "_3000_BSC_REFW_4", "_4000_BSC_REFW_5", "_5000_BSC_REFW_6", "_6000_BSC_REFW_7", "_7000_BSC_REFW_8", "_8000_BSC_REFW_9", "_9000_BSC_REFW_10", "_A000_BSC_REFW_11", "_B000_BSC_REFW_12", "_C000_BSC_REFW_13", "_D000_BSC_REFW_14", "_E000_BSC_REFW_15", "_F000_BSC_REFW_16");
		// ARFI is offset by three: 0000 pairs with 3, and 000F pairs with 18.
		updateComboToTag("ARFI", "InitializationAutorefreshInterval", "_0000_BSC_ARFI_3", "_0001_BSC_ARFI_4", "_0002_BSC_ARFI_5", "_0003_BSC_ARFI_6", "_0004_BSC_ARFI_7", "_0005_BSC_ARFI_8", "_0006_BSC_ARFI_9", "_0007_BSC_ARFI_10", "_0008_BSC_ARFI_11", "_0009_BSC_ARFI_12", "_000A_BSC_ARFI_13", "_000B_BSC_ARFI_14", "_000C_BSC_ARFI_15", "_000D_BSC_ARFI_16", "_000E_BSC_ARFI_17", "_000F_BSC_ARFI_18");
		// ARFC has no zero entry; it runs from 0010 for 1 to 00F0 for 15.
		updateComboToTag("ARFC", "InitializationAutorefreshCount", "_0010_BSC_ARFC_1", "_0020_BSC_ARFC_2", "_0030_BSC_ARFC_3", "_0040_BSC_ARFC_4", "_0050_BSC_ARFC_5", "_0060_BSC_ARFC_6", "_0070_BSC_ARFC_7", "_0080_BSC_ARFC_8", "_0090_BSC_ARFC_9", "_00A0_BSC_ARFC_10", "_00B0_BSC_ARFC_11", "_00C0_BSC_ARFC_12", "_00D0_BSC_ARFC_13", "_00E0_BSC_ARFC_14", "_00F0_BSC_ARFC_15");
		// PRC is also offset by three, in steps of 0x100: 0300 pairs with 6.
		updateComboToTag("PRC", "InitializationPrechargeCycle", "_0000_BSC_PRC_3", "_0100_BSC_PRC_4", "_0200_BSC_PRC_5", "_0300_BSC_PRC_6", "_0400_BSC_PRC_7", "_0500_BSC_PRC_8", "_0600_BSC_PRC_9", "_0700_BSC_PRC_10");
		// For CL the hex field equals the suffix directly, for example 00000002 for 2.
		updateComboToTag("CL", "SdramcColumnLatency", "_00000001_BSC_CL_1", "_00000002_BSC_CL_2", "_00000003_BSC_CL_3");
		updateComboToTag("WR", "WriteRecoveryInterval", "_00000000_BSC_WR_1", "_00000100_BSC_WR_2");
		// RP steps by 0x200, so suffix 4 gives 00000600.
		updateComboToTag("RP", "RowprechargeInterval", "_00000000_BSC_RP_1", "_00000200_BSC_RP_2", "_00000400_BSC_RP_3", "_00000600_BSC_RP_4", "_00000800_BSC_RP_5", "_00000A00_BSC_RP_6", "_00000C00_BSC_RP_7", "_00000E00_BSC_RP_8");
		updateComboToTag("RCD", "RowColumnLatency", "_00000000_BSC_RCD_1", "_00001000_BSC_RCD_2", "_00002000_BSC_RCD_3", "_00003000_BSC_RCD_4");
		updateComboToTag("RAS", "RowActiveInterval", "_00000000_BSC_RAS_1", "_00010000_BSC_RAS_2", "_00020000_BSC_RAS_3", "_00030000_BSC_RAS_4", "_00040000_BSC_RAS_5", "_00050000_BSC_RAS_6", "_00060000_BSC_RAS_7");
		// The cast requires this option's selection to be a DynamicItem; any other type throws
		// ClassCastException. The %04X format pads to four uppercase digits without truncating, so
		// a value of 48 becomes 0030.
		DynamicItem dynamicItem = (DynamicItem) this.options.getOption("ModeRegistervalue").getSelection();
		updateTagValue("SDMOD_VALUE", String.format(Locale.ENGLISH, "%04X", dynamicItem.getValue()));
		// For example, a chosen interval of 1000 becomes 999 and is written as 03E7.
		dynamicItem = (DynamicItem) this.options.getOption("AutorefreshRequestInterval").getSelection();
		// the register holds the request interval minus one
		updateTagValue("RFC_VALUE", String.format(Locale.ENGLISH, "%04X", dynamicItem.getValue() - 1L));
	}
}
