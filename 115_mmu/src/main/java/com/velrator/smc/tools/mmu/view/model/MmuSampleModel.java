/*
 * Builds and refreshes the display model from device and page-table data. createModel lays out a
 * fixed physical area map for one device group and starts with no blocks or mappings. updateModel
 * clears the model's blocks and mappings and refills them from a page table, turning each entry
 * into a block plus a mapping of its physical address. Each entry's attribute text is turned into
 * a block type through a fixed lookup.
 */
package com.velrator.smc.tools.mmu.view.model;

import com.velrator.smc.tools.mmu.model.PageTable;
import com.velrator.smc.tools.mmu.model.PageTableEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmuSampleModel {
	/**
	 * Maps attribute texts to block types; the secure, non-secure and cache variants collapse into
	 * a few types.
	 */
	private static Map<String, BlockType> attributeMap;
	
	static {
		attributeMap = new HashMap<>();
		
		attributeMap.put("Strongly-ordered (Secure)", BlockType.STRONGLY_ORDERED);
		attributeMap.put("Strongly-ordered (Non-secure)", BlockType.STRONGLY_ORDERED);
		attributeMap.put("Strongly-ordered (Non-secure, Executable)", BlockType.STRONGLY_ORDERED);
		
		attributeMap.put("Device (Secure)", BlockType.DEVICE);
		attributeMap.put("Device (Non-secure)", BlockType.DEVICE);
		
		attributeMap.put("Normal (L1-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (L2-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (L1/L2-cacheable)", BlockType.NORMAL);
		
		attributeMap.put("Normal (Non-cacheable)", BlockType.NORMAL_NONCACHE);
		attributeMap.put("Reserved", BlockType.RESERVED);
		attributeMap.put("Normal (Non-secure, L1-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (Non-secure, L2-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (Non-secure, L1/L2-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (Non-secure, Non-cacheable)", BlockType.NORMAL_NONCACHE);
		attributeMap.put("Normal (Secure, L1-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (Secure, L2-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (Secure, L1/L2-cacheable)", BlockType.NORMAL);
		attributeMap.put("Normal (Secure, Non-cacheable)", BlockType.NORMAL_NONCACHE);
	}

	private MmuSampleModel() {
	}

	/**
	 * 引数の <code>String</code>に基づいて、Model構造を生成します。
	 * @param deviceGroup　Model構造を生成する基にする<code>String</code>。
	 * @return <code>MmuModel</code>instance。
	 */
	public static MmuModel createModel(String deviceGroup) {
		// Only the group name "RZA2M", compared ignoring case, gets areas. Any other value, null
		// included, gives an empty physical memory.
		List<Area> areas = new ArrayList<>();

		if ("RZA2M".equalsIgnoreCase(deviceGroup)) {
			// Each third argument equals the distance to the next area's base in units of
			// 0x10_0000; for example, 0x0400_0000 / 0x10_0000 = 64. The last area, 0xE800_0000
			// plus 384 units, reaches 0x1_0000_0000.
			areas.add(new Area("CS0 area", 0L, 64));
		    areas.add(new Area("CS1 area", 0x0400_0000L, 64));
		    areas.add(new Area("CS2 area", 0x0800_0000L, 64));
		    areas.add(new Area("CS3 area", 0x0C00_0000L, 64));
		    areas.add(new Area("CS4 area", 0x1000_0000L, 64));
		    areas.add(new Area("CS5 area", 0x1400_0000L, 64));
		    areas.add(new Area("Reserved", 0x1800_0000L, 112));
		    areas.add(new Area("IO area", 0x1F00_0000L, 16));
		    areas.add(new Area("SPI multi\nI/O bus space\n", 0x2000_0000L, 256));
		    areas.add(new Area("HyperFlash space\n", 0x3000_0000L, 256));
		    areas.add(new Area("HyperRAM space\n", 0x4000_0000L, 256));
		    areas.add(new Area("OctaFlash space\n", 0x5000_0000L, 256));
		    areas.add(new Area("OctaRAM space\n", 0x6000_0000L, 256));
		    areas.add(new Area("Reserved", 0x7000_0000L, 256));
		    areas.add(new Area("On-Chip\nlarge-capacity RAM\n", 0x8000_0000L, 4));
		    areas.add(new Area("Reserved", 0x8040_0000L, 1660));
		    areas.add(new Area("IO area", 0xE800_0000L, 384));
		}

		// PhysicalMemory copies and sorts the areas itself. The block list starts empty and is
		// filled by updateModel.
		PhysicalMemory physicalMemory = new PhysicalMemory(areas);
		List<Block> blocks = new ArrayList<>();
		VirtualMemory virtualMemory = new VirtualMemory(blocks);

		return new MmuModel(physicalMemory, virtualMemory);
	}

	/**
	 * 渡されたテーブルのデータとレイアウトの更新。
	 * @param fPageTable ページテーブル
	 * @param fMmuLayout 更新するMMUモデル
	 */
	public static void updateModel(PageTable fPageTable, MmuModel fMmuLayout) {
		// Works on the model's own memories, so anything holding their sorted views sees the
		// changes as they are made.
		VirtualMemory vm = fMmuLayout.getVirtualMemory();
		
		PhysicalMemory pm = fMmuLayout.getPhysicalMemory();
		
		//ブロックを空に。
		vm.clearBlocks();
		// Clearing both lists first makes each call a full rebuild from the table rather than an
		// addition to earlier entries.
		pm.clearMapping();
		
		// Each entry adds exactly one block and one mapping. Every entry needs at least one
		// attribute.
		for (PageTableEntry pageTableEntry : fPageTable.getTable()) {			
			//ブロックを追加。
			Block b = new Block(pageTableEntry.getName(), pageTableEntry.getVirtualAddress().longValue(), pageTableEntry.getSize().intValue(), attributeMap.get((pageTableEntry.getAttributes().get(0).getSelectedValue())));
			// The block type comes from the entry's first attribute.
			// An unlisted value gives a null type.
			vm.addBlock(b);
			
			//ブロックに対応したマッピング。
			Mapping map = new Mapping(pageTableEntry.getPhysicalAddress().longValue(), b);
			// The mapping holds the block, which is how PhysicalMemory.findMapping later finds it
			// again.
			pm.addMapping(map);
		}
	}
}
