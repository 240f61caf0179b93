/*
 * Builds physical memories from mappings sized in whole megabytes and checks how
 * getOptimizedBlockData orders blocks, shares them between identical ranges, flags overlaps and
 * merges chains. The end of each expected block is start plus size times 0x100000 minus one.
 */
package com.velrator.smc.tools.mmu.view.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.CombinedBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.PhysicalBlockData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Physical regions as the MMU view lays them out: mappings of the physical memory, highest address
 * first, grouped into drawn blocks.
 */
class MmuGraphicModelHelperTest {

	/**
	 * Creates a mapping of sizeMb megabytes starting at the address. For example, 0x80000000 with
	 * 1 spans 0x80000000 to 0x800FFFFF.
	 */
	private static Mapping mapping(long startAddress, int sizeMb) {
		return new Mapping(startAddress, new Block(startAddress, sizeMb, BlockType.NORMAL));
	}

	private static List<PhysicalBlockData> blocksOf(Mapping... mappings) {
		// No areas: the blocks come from the mappings alone.
		PhysicalMemory memory = new PhysicalMemory(Collections.emptyList(), Arrays.asList(mappings));
		return MmuGraphicModelHelper.getOptimizedBlockData(memory.getMappings());
	}

	@Test
	void separateRegionsGiveOneBlockEachHighestFirstAndSameRangesShareABlock() {
		// low spans 0x40000000 to 0x401FFFFF, and high and highAlias both span 0x80000000 to
		// 0x800FFFFF.
		Mapping low = mapping(0x40000000L, 2);
		Mapping high = mapping(0x80000000L, 1);
		Mapping highAlias = mapping(0x80000000L, 1);

		List<PhysicalBlockData> blocks = blocksOf(low, high, highAlias);

		// The alias joins high's block, which then holds two mappings. That leaves two blocks,
		// high first, and neither touches the other.
		assertEquals(2, blocks.size());
		assertEquals(0x80000000L, blocks.get(0).getStartAddress());
		assertEquals(0x800FFFFFL, blocks.get(0).getEndAddress());
		assertEquals(2, blocks.get(0).getMappings().size());
		assertEquals(0x40000000L, blocks.get(1).getStartAddress());
		assertEquals(0x401FFFFFL, blocks.get(1).getEndAddress());
		assertFalse(blocks.get(0).hasOverlap());
		assertFalse(blocks.get(1).hasOverlap());
	}

	@Test
	void regionReachingIntoTheOneAboveIsMarkedOverlapping() {
		// The lower region spans 0x80000000 to 0x801FFFFF and so reaches into the upper one, which
		// starts at 0x80100000. Only the lower block, listed second, is flagged.
		List<PhysicalBlockData> blocks = blocksOf(mapping(0x80000000L, 2), mapping(0x80100000L, 2));

		assertEquals(2, blocks.size());
		assertFalse(blocks.get(0).hasOverlap());
		assertTrue(blocks.get(1).hasOverlap());
	}

	@Test
	void regionReachingTwoRegionsUpCombinesAllThreeIntoOneBlock() {
		// Ranges: top 0x80200000 to 0x803FFFFF, middle 0x80100000 to 0x802FFFFF, and bottom
		// 0x80000000 to 0x802FFFFF. Bottom reaches past middle into top.
		Mapping top = mapping(0x80200000L, 2);
		Mapping middle = mapping(0x80100000L, 2);
		Mapping bottom = mapping(0x80000000L, 3);

		// Passed lowest first, to show the output order does not follow the input order.
		List<PhysicalBlockData> blocks = blocksOf(bottom, middle, top);

		assertEquals(1, blocks.size());
		assertTrue(blocks.get(0) instanceof CombinedBlockData);
		// The combined block lists its mappings highest first and spans from bottom's start to
		// top's end.
		assertEquals(Arrays.asList(top, middle, bottom), blocks.get(0).getMappings());
		assertEquals(0x80000000L, blocks.get(0).getStartAddress());
		assertEquals(0x803FFFFFL, blocks.get(0).getEndAddress());
	}
}
