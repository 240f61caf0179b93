/*
 * Supplies one bus-settings item for the chip-select group: it names its setting and binding id,
 * builds its UI composite, and turns the current option choices into code-generation tags. When
 * tags are refreshed, the inherited BusesItem update runs first. Each chip-select timing option is
 * then mapped to a tag through updateComboToTag. Every call passes a tag name, an option id and an
 * ordered list of tag strings, each pairing a hexadecimal field with a setting index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BusesItem;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESCSItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX65NBUSESCSItem extends BusesItem
{

	@Override
	protected String getSettingId()
	{
		// Returns the same string as getBindingId below, so a rename has to change both.
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.item";
	}

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx65n.item";
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Each call creates a new composite source and gives it this item instance.
		return new RX65NBUSESCSItemCompositeSource(this);
	}

	@Override
	public void updateTags(boolean needToOut)
	{
		// The base tag update runs before the item-specific mappings below, and only the base call
		// receives the needToOut flag.
		super.updateTags(needToOut);
		// In this list the hexadecimal part is the setting index in the lowest digit, so index 5
		// gives _00000005.
		updateComboToTag("CSPWWAIT", "PageWriteCycle", "_00000000_BSC_CSPWWAIT_0", "_00000001_BSC_CSPWWAIT_1", "_00000002_BSC_CSPWWAIT_2", "_00000003_BSC_CSPWWAIT_3", "_00000004_BSC_CSPWWAIT_4", "_00000005_BSC_CSPWWAIT_5", "_00000006_BSC_CSPWWAIT_6", "_00000007_BSC_CSPWWAIT_7");
		// This list has the same eight entries, but the index sits two hex digits higher, so index
		// 3 gives 00000300.
		updateComboToTag("CSPRWAIT", "PageReadCycle", "_00000000_BSC_CSPRWAIT_0", "_00000100_BSC_CSPRWAIT_1", "_00000200_BSC_CSPRWAIT_2", "_00000300_BSC_CSPRWAIT_3", "_00000400_BSC_CSPRWAIT_4", "_00000500_BSC_CSPRWAIT_5", "_00000600_BSC_CSPRWAIT_6", "_00000700_BSC_CSPRWAIT_7");
		// This list has thirty-two entries, for indexes 0 to 31, in steps of 0x10000, so index 10
		// gives 000A0000 and index 16 gives 00100000.
		updateComboToTag("CSWWAIT", "NormalWriteCycle", "_00000000_BSC_CSWWAIT_0", "_00010000_BSC_CSWWAIT_1", "_00020000_BSC_CSWWAIT_2", "_00030000_BSC_CSWWAIT_3", "_00040000_BSC_CSWWAIT_4", "_00050000_BSC_CSWWAIT_5", "_00060000_BSC_CSWWAIT_6", "_00070000_BSC_CSWWAIT_7", "_00080000_BSC_CSWWAIT_8", "_00090000_BSC_CSWWAIT_9", "_000A0000_BSC_CSWWAIT_10", "_000B0000_BSC_CSWWAIT_11", "_000C0000_BSC_CSWWAIT_12", "_000D0000_BSC_CSWWAIT_13", "_000E0000_BSC_CSWWAIT_14", "_000F0000_BSC_CSWWAIT_15", "_00100000_BSC_CSWWAIT_16", "_00110000_BSC_CSWWAIT_17", "_00120000_BSC_CSWWAIT_18", "_00130000_BSC_CSWWAIT_19", "_00140000_BSC_CSWWAIT_20", "_00150000_BSC_CSWWAIT_21", "_00160000_BSC_CSWWAIT_22", "_00170000_BSC_CSWWAIT_23", "_00180000_BSC_CSWWAIT_24", "_00190000_BSC_CSWWAIT_25", "_001A0000_BSC_CSWWAIT_26", "_001B0000_BSC_CSWWAIT_27", "_001C0000_BSC_CSWWAIT_28", "_001D0000_BSC_CSWWAIT_29", "_001E0000_BSC_CSWWAIT_30", "_001F0000_BSC_CSWWAIT_31");
		// This list also runs from 0 to 31, shifted two more hex digits, so index 26 gives
		// 1A000000.
		updateComboToTag("CSRWAIT", "NormalReadCycle", "_00000000_BSC_CSRWAIT_0", "_01000000_BSC_CSRWAIT_1", "_02000000_BSC_CSRWAIT_2", "_03000000_BSC_CSRWAIT_3", "_04000000_BSC_CSRWAIT_4", "_05000000_BSC_CSRWAIT_5", "_06000000_BSC_CSRWAIT_6", "_07000000_BSC_CSRWAIT_7", "_08000000_BSC_CSRWAIT_8", "_09000000_BSC_CSRWAIT_9", "_0A000000_BSC_CSRWAIT_10", "_0B000000_BSC_CSRWAIT_11", "_0C000000_BSC_CSRWAIT_12", "_0D000000_BSC_CSRWAIT_13", "_0E000000_BSC_CSRWAIT_14", "_0F000000_BSC_CSRWAIT_15", "_10000000_BSC_CSRWAIT_16", "_11000000_BSC_CSRWAIT_17", "_12000000_BSC_CSRWAIT_18", "_13000000_BSC_CSRWAIT_19", "_14000000_BSC_CSRWAIT_20", "_15000000_BSC_CSRWAIT_21", "_16000000_BSC_CSRWAIT_22", "_17000000_BSC_CSRWAIT_23", "_18000000_BSC_CSRWAIT_24", "_19000000_BSC_CSRWAIT_25", "_1A000000_BSC_CSRWAIT_26", "_1B000000_BSC_CSRWAIT_27", "_1C000000_BSC_CSRWAIT_28", "_1D000000_BSC_CSRWAIT_29", "_1E000000_BSC_CSRWAIT_30", "_1F000000_BSC_CSRWAIT_31");
		// CSROFF uses the lowest digit and CSWOFF the next digit up, so index 2 gives 00000002
		// here and 00000020 on the following line.
		updateComboToTag("CSROFF", "ReadaccessCsExtension", "_00000000_BSC_CSROFF_0", "_00000001_BSC_CSROFF_1", "_00000002_BSC_CSROFF_2", "_00000003_BSC_CSROFF_3", "_00000004_BSC_CSROFF_4", "_00000005_BSC_CSROFF_5", "_00000006_BSC_CSROFF_6", "_00000007_BSC_CSROFF_7");
		updateComboToTag("CSWOFF", "WriteaccessCsExtension", "_00000000_BSC_CSWOFF_0", "_00000010_BSC_CSWOFF_1", "_00000020_BSC_CSWOFF_2", "_00000030_BSC_CSWOFF_3", "_00000040_BSC_CSWOFF_4", "_00000050_BSC_CSWOFF_5", "_00000060_BSC_CSWOFF_6", "_00000070_BSC_CSWOFF_7");
		// WDOFF steps by 0x100, so index 7 gives 00000700.
		updateComboToTag("WDOFF", "WriteDataOutputExtension", "_00000000_BSC_WDOFF_0", "_00000100_BSC_WDOFF_1", "_00000200_BSC_WDOFF_2", "_00000300_BSC_WDOFF_3", "_00000400_BSC_WDOFF_4", "_00000500_BSC_WDOFF_5", "_00000600_BSC_WDOFF_6", "_00000700_BSC_WDOFF_7");
		// This option has only four choices, 0 to 3, in steps of 0x1000.
		updateComboToTag("AWAIT", "AddressCycleWait", "_00000000_BSC_AWAIT_0", "_00001000_BSC_AWAIT_1", "_00002000_BSC_AWAIT_2", "_00003000_BSC_AWAIT_3");
		// RDON, WRON, WDON and CSON each have eight entries, and each steps one hex digit higher
		// than the one before: 0x10000, 0x100000, 0x1000000 and 0x10000000 per index.
		updateComboToTag("RDON", "RdAssetWait", "_00000000_BSC_RDON_0", "_00010000_BSC_RDON_1", "_00020000_BSC_RDON_2", "_00030000_BSC_RDON_3", "_00040000_BSC_RDON_4", "_00050000_BSC_RDON_5", "_00060000_BSC_RDON_6", "_00070000_BSC_RDON_7");
		updateComboToTag("WRON", "WrAssetWait", "_00000000_BSC_WRON_0", "_00100000_BSC_WRON_1", "_00200000_BSC_WRON_2", "_00300000_BSC_WRON_3", "_00400000_BSC_WRON_4", "_00500000_BSC_WRON_5", "_00600000_BSC_WRON_6", "_00700000_BSC_WRON_7");
		updateComboToTag("WDON", "WriteDataOutput", "_00000000_BSC_WDON_0", "_01000000_BSC_WDON_1", "_02000000_BSC_WDON_2", "_03000000_BSC_WDON_3", "_04000000_BSC_WDON_4", "_05000000_BSC_WDON_5", "_06000000_BSC_WDON_6", "_07000000_BSC_WDON_7");
		updateComboToTag("CSON", "CsAssetWait", "_00000000_BSC_CSON_0", "_10000000_BSC_CSON_1", "_20000000_BSC_CSON_2", "_30000000_BSC_CSON_3", "_40000000_BSC_CSON_4", "_50000000_BSC_CSON_5", "_60000000_BSC_CSON_6", "_70000000_BSC_CSON_7");
		// The recovery lists use four-digit hex parts instead of eight. Read recovery uses the
		// lowest digit (index 12 gives 000C), and write recovery the third digit (index 12 gives
		// 0C00).
		updateComboToTag("RRCV", "ReadRecoveryCycle", "_0000_BSC_RRCV_0", "_0001_BSC_RRCV_1", "_0002_BSC_RRCV_2", "_0003_BSC_RRCV_3", "_0004_BSC_RRCV_4", "_0005_BSC_RRCV_5", "_0006_BSC_RRCV_6", "_0007_BSC_RRCV_7", "_0008_BSC_RRCV_8", "_0009_BSC_RRCV_9", "_000A_BSC_RRCV_10", "_000B_BSC_RRCV_11", "_000C_BSC_RRCV_12", "_000D_BSC_RRCV_13", "_000E_BSC_RRCV_14", "_000F_BSC_RRCV_15");
		updateComboToTag("WRCV", "WriteRecoveyCycle", "_0000_BSC_WRCV_0", "_0100_BSC_WRCV_1", "_0200_BSC_WRCV_2", "_0300_BSC_WRCV_3", "_0400_BSC_WRCV_4", "_0500_BSC_WRCV_5", "_0600_BSC_WRCV_6", "_0700_BSC_WRCV_7", "_0800_BSC_WRCV_8", "_0900_BSC_WRCV_9", "_0A00_BSC_WRCV_10", "_0B00_BSC_WRCV_11", "_0C00_BSC_WRCV_12", "_0D00_BSC_WRCV_13", "_0E00_BSC_WRCV_14", "_0F00_BSC_WRCV_15");
	}
}
