package com.velrator.smc.tools.mmu.view.model;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.SortedList;

/**
 * Fixed areas plus observable mappings. Mappings are kept in insertion order and exposed through a
 * descending sorted view.
 */
public class PhysicalMemory {
	private static final String TYPE = "Physical";
	private List<Area> areas;
	private ObservableList<Mapping> mappings;
	private SortedList<Mapping> sortedMappings;

	/**
	 * マッピング無しのPhysical領域インスタンスを生成します。
	 * @param areas 領域のリスト。
	 */
	public PhysicalMemory(List<Area> areas) {
		this(areas, new ArrayList<Mapping>()); 
	}

	/**
	 * PhysicalMemoryインスタンスを生成します。
	 * @param areas 領域のリスト。
	 * @param mappings マッピングのリスト。
	 */
	public PhysicalMemory(List<Area> areas, List<Mapping> mappings) {
		// Copied, so sorting does not reorder the caller's list. Areas are sorted only here.
		this.areas = new ArrayList<>(areas);
		this.areas.sort(new Area.ReverseAreaComparator());
		this.mappings = FXCollections.observableArrayList(mappings);
		// The sorted view follows later changes to mappings but cannot itself be modified. Changes
		// go through addMapping, removeMapping and clearMapping.
		this.sortedMappings = new SortedList<>(this.mappings, new Mapping.ReverseMappingComparator());
	}

	/**
	 * このメモリーのタイプを取得します。
	 * @return メモリーのタイプ。
	 */
	public String getType() {
		return TYPE;
	}
	
	/**
	 * 領域リストを取得する。
	 * @return 領域のリスト。
	 */
	public List<Area> getAreas() {
		return areas;
	}
	
	/**
	 * {@link ObservableList}形式のマッピングを取得する。
	 * @return 降順に並べたマッピングのリスト。
	 */
	public ObservableList<Mapping> getMappings() {
		return sortedMappings;
	}
	
	/**
	 * 渡されたブロックに属しているマッピングを取得する。
	 * @param block マッピングを取得するブロック
	 * @return 渡されたブロックに属しているマッピング
	 */
	public Mapping findMapping(Block block) {
		// Searches in insertion order and returns the first mapping of the block, or null if there
		// is none.
		for (Mapping m: mappings) {
			if (m.getBlock().equals(block))
				return m;
		}
		return null;
	}
	
	/**
	 * マッピングを追加する。
	 * @param mapping　マッピング
	 */
	public void addMapping(Mapping mapping) {
		mappings.add(mapping);
	}
	
	/**
	 * マッピングを削除する。
	 * @param mapping　マッピング
	 */
	public void removeMapping(Mapping mapping) {
		mappings.remove(mapping);
	}
	
	/**
	 * マッピングを空にする。
	 */
	public void clearMapping() {
		mappings.clear();
	}
}
