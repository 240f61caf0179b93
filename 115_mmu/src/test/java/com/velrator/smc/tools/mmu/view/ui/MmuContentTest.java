/*
 * Lays out a model whose physical column holds three chained regions. It then reads MmuContent's
 * private mappingToPos map by reflection to check where each mapping's link attaches within the
 * single combined block. The outer pieces each span one unit, and the middle piece is inset 0.75
 * from both of them.
 */
package com.velrator.smc.tools.mmu.view.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.mmu.view.model.Area;
import com.velrator.smc.tools.mmu.view.model.Block;
import com.velrator.smc.tools.mmu.view.model.BlockType;
import com.velrator.smc.tools.mmu.view.model.Mapping;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.PhysicalBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuModel;
import com.velrator.smc.tools.mmu.view.model.PhysicalMemory;
import com.velrator.smc.tools.mmu.view.model.VirtualMemory;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Where the link from a virtual block lands in the physical column.
 */
class MmuContentTest {

	/**
	 * Creates a mapping of sizeMb megabytes starting at the address, as in the helper test.
	 */
	private static Mapping mapping(long startAddress, int sizeMb) {
		return new Mapping(startAddress, new Block(startAddress, sizeMb, BlockType.NORMAL));
	}

	@Test
	void linksIntoACombinedBlockLandOnThePieceCarryingTheSharedAddress() throws Exception {
		// Three regions reaching into each other form one combined block: the top row carries
		// its end address, the bottom row its start address, and the middle piece neither.
		Mapping top = mapping(0x80200000L, 2);
		// middle spans 0x80100000 to 0x802FFFFF, and bottom spans 0x80000000 to 0x802FFFFF, so
		// bottom reaches two regions up.
		Mapping middle = mapping(0x80100000L, 2);
		Mapping bottom = mapping(0x80000000L, 3);
		// One RAM area starts where the combined block starts, with size 4, the block's span in
		// megabytes.
		PhysicalMemory physical = new PhysicalMemory(
				Collections.singletonList(new Area("RAM", 0x80000000L, 4)), Arrays.asList(bottom, middle, top));

		MmuContent content = new MmuContent();
		// No virtual blocks. The map is read right after setModel, so setModel is what fills it.
		content.setModel(new MmuModel(physical, new VirtualMemory(Collections.emptyList())));

		// Reflection ties the test to the field name: renaming the field makes this throw
		// NoSuchFieldException.
		Field field = MmuContent.class.getDeclaredField("mappingToPos");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<Mapping, PhysicalBlockData> mappingToPos = (Map<Mapping, PhysicalBlockData>) field.get(content);

		PhysicalBlockData topPos = mappingToPos.get(top);
		PhysicalBlockData middlePos = mappingToPos.get(middle);
		PhysicalBlockData bottomPos = mappingToPos.get(bottom);
		// The top piece spans one unit, and the bottom piece below does too.
		assertEquals(1, topPos.getEndPosition() - topPos.getStartPosition(), 1e-9);
		// The middle piece starts 0.75 past the top piece's start and ends 0.75 before the bottom
		// piece's end.
		assertEquals(topPos.getStartPosition() + 0.75, middlePos.getStartPosition(), 1e-9);
		assertEquals(bottomPos.getEndPosition() - 0.75, middlePos.getEndPosition(), 1e-9);
		assertEquals(1, bottomPos.getEndPosition() - bottomPos.getStartPosition(), 1e-9);
	}
}
