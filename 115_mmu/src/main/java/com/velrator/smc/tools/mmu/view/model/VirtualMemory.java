package com.velrator.smc.tools.mmu.view.model;

import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.SortedList;

public class VirtualMemory {
	private static final String TYPE = "Virtual";
	private ObservableList<Block> blocks;
	private SortedList<Block> sortedBlocks;

	/**
	 * 仮想メモリインスタンス。
	 * @param blocks ブロックリスト。
	 */
	public VirtualMemory(List<Block> blocks) {
		// Copied into an observable list. The sorted view follows changes made through addBlock,
		// removeBlock and clearBlocks.
		this.blocks = FXCollections.observableArrayList(blocks);
		this.sortedBlocks = new SortedList<>(this.blocks, new Block.ReverseBlockComparator());
	}
	
	/**
	 * このメモリーのタイプを取得します。
	 * @return メモリーのタイプ。
	 */
	public String getType() {
		return TYPE;
	}
	
	/**
	 * {@link ObservableList}形式のブロックを取得する。
	 * @return 降順に並べたブロックのリスト。
	 */
	public ObservableList<Block> getBlocks() {
		return sortedBlocks;
	}
	
	/**
	 * 渡された開始アドレスに基づいて、ブロックを取得します。
	 * @param startAddress　ブロックの開始アドレス。
	 * @return　ブロック。
	 */
	public Block getBlock(long startAddress) {
		// Returns the first block in sorted order with that start address, or null if there is
		// none.
		for (Block b: sortedBlocks) {
			if (b.getStartAddress() == startAddress)
				return b;
		}
		return null;
	}
	
	/**
	 * ブロックを追加する。
	 * @param block　ブロック
	 */
	public void addBlock(Block block) {
		blocks.add(block);
	}
	
	/**
	 * ブロックを削除する。
	 * @param block　ブロック
	 */
	public void removeBlock(Block block) {
		blocks.remove(block);
	}
	
	/**
	 * ブロックを空にする。
	 */
	public void clearBlocks() {
		blocks.clear();
	}
}
