/*
 * Turns physical-memory mappings into drawable blocks and places areas and blocks on one vertical
 * position scale. getOptimizedBlockData merges mappings that share a range into one block and
 * folds runs of overlapping neighbours into combined blocks. assignPositions then splits each area
 * and block into a start element and an end element, sorts them by descending address and walks
 * them once. During the walk it advances a running position so that each area is at least 1 high,
 * each block at least its element size, and each address gap adds 0.25. The walk shares the
 * current area and a stack of open blocks with three helpers that nudge the boundaries of adjacent
 * or nested items.
 */
package com.velrator.smc.tools.mmu.view.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.BlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.CombinedBlockData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.PhysicalAreaData;
import com.velrator.smc.tools.mmu.view.model.MmuGraphicModel.PhysicalBlockData;

public class MmuGraphicModelHelper {
	/** 
	 * 物理ブロックメモリデータを最適化する
	 * @param mappings マッピングのリスト。
	 * @return 物理ブロックデータのリスト
	 */
	public static List<PhysicalBlockData> getOptimizedBlockData(List<Mapping> mappings) {
		// Walks the mappings in the given order and compares each one only with the most recent
		// blocks, so overlaps are found only between neighbours in that order. Outside a run,
		// curData is the newest block and preTwoData the block before it. An empty input gives an
		// empty list.
		PhysicalBlockData preTwoData = null;
		PhysicalBlockData preOneData = null;
		PhysicalBlockData curData = null;
		boolean terminate = false;

		// Holds a run of mutually overlapping blocks. While the run is open its blocks are kept
		// out of blocksData, and it is later replaced there by a single CombinedBlockData.
		List<PhysicalBlockData> overlappingData = new ArrayList<>();
		List<PhysicalBlockData> blocksData = new ArrayList<>();

		for (Mapping curMapping : mappings) {
			// terminate marks that the current mapping has already been placed, so the later
			// branches must skip it.
			terminate = false;
			
			// A mapping with the same start and end as the newest block joins that block instead
			// of making a new one. For example, two mappings that both cover 0x1000-0x1FFF give
			// one block holding two mappings.
			if (curData != null && curMapping.getStartAddress() == curData.getStartAddress() && curMapping.getEndAddress() == curData.getEndAddress()) {
				curData.getMappings().add(curMapping);
				terminate = true;
			}

			if (!terminate && !overlappingData.isEmpty()) {
				// The run keeps growing while the new mapping reaches the start of any run member
				// except the last two. With a run of three members, only the first member is
				// tested.
				boolean completed = false;
				// マッピングの終了アドレスがoverlappingデータの開始アドレスの以上であるかどうかを確認します。 Array.get (length-3)及びそれ以下のデータだけが処理されます。
				for (int x = 0; x < overlappingData.size() - 2; x++) {
					PhysicalBlockData second = overlappingData.get(x);

					// 条件を満たす場合データを追加する。
					if (curMapping.getEndAddress() >= second.getStartAddress()) {
						completed = true;
						break;
					}
				}

				// If the mapping reaches, it becomes a new run member. Otherwise the run is closed
				// but terminate stays false, so the mapping is then added below as an ordinary
				// block whose predecessor is the combined block.
				if (completed) {
					curData = new PhysicalBlockData(curMapping);
					overlappingData.add(curData);
					terminate = true;

				} else {
					// CombinedBlockData を作成し、  blocksData リストに追加する。
					curData = new CombinedBlockData();
					// Continuing the example below, D 100-150 tests only A (150 < 300). A, B and C
					// therefore become one combined block, and D follows it as a normal block.
					blocksData.add(curData);
					for (PhysicalBlockData data : overlappingData) {
						curData.getMappings().addAll(data.getMappings());
					}
					
					// The combined block takes the overlap flag of the run's first member only.
					if(overlappingData.get(0).hasOverlap()) {
						curData.setOverlap();
					}
					
					overlappingData.clear();
				}
			} else if (!terminate && overlappingData.isEmpty() && preTwoData != null) {
				// マッピングの終了アドレスが２つ前の開始アドレス以上の場合。
				if (curMapping.getEndAddress() >= preTwoData.getStartAddress()) {
					// overlappingデータ追加。
					blocksData.remove(preTwoData);
					// Three neighbours where the newest reaches back to the start of the block two
					// before open a run. The two previous blocks leave blocksData and join the run
					// together with the new one. Example in descending order: A 300-399, B
					// 250-349, C 200-320; C's end 320 is at least A's start 300, so A, B and C
					// form a run.
					blocksData.remove(curData);
					overlappingData.add(preTwoData);
					overlappingData.add(curData);

					// Inside a run, preTwoData and curData only track the last two members;
					// neither is in blocksData until the run closes.
					preTwoData = curData;
					curData = new PhysicalBlockData(curMapping);
					overlappingData.add(curData);
					terminate = true;
				}
			}
			
			// In the ordinary case, the new block is flagged as overlapping when its end reaches
			// the previous block's start. For example, B 250-349 after A 300-399 is flagged.
			if (!terminate) {
				// その他条件の場合。
				preTwoData = curData;
				curData = new PhysicalBlockData(curMapping);

				// PhysicalBlockDataがオーバーラップしているかどうかを確認します。
				if (preTwoData != null && curData.getEndAddress() >= preTwoData.getStartAddress()) {
					curData.setOverlap();
				}

				blocksData.add(curData);
			}
		}
		
		// A run still open after the last mapping is flushed the same way as inside the loop.
		if (!overlappingData.isEmpty()) {
			// CombinedBlockData を作成し、  blocksData リストに追加する。
			curData = new CombinedBlockData();
			blocksData.add(curData);
			for (PhysicalBlockData data : overlappingData) {
				curData.getMappings().addAll(data.getMappings());
			}
			
			if(overlappingData.get(0).hasOverlap()) {
				curData.setOverlap();
			}
		}
		
		return blocksData;
	}
	
	/**
	 * データの位置を割り当てる。
	 * @param areasData 物理領域のデータのリスト。
	 * @param blocksData 物理ブロックのデータのリスト。
	 */
	public static void assignPositions(List<PhysicalAreaData> areasData, List<PhysicalBlockData> blocksData) {
		// Positions grow as addresses fall. previousPosition is the running position and
		// currentAddress the last address placed; currentAddress starts at 0xFFFFFFFF.
		final double GAP = 0.25;
		final List<AddressElement> addresses = getAddressElements(areasData, blocksData);
		
		// 同一アドレスの場合、処理順番は 領域(始) -> ブロック(始) -> ブロック(終) -> 領域(終)。
		double previousPosition = 0;
		long currentAddress = 0xFFFFFFFFL;
		// Holds the most recently ended blocks that share one start address, so that a later area
		// or block ending at that address can align its end with them.
		List<PhysicalBlockData> lastBlocks = new ArrayList<>();

		// Height of the last started block, 1 or 2.5 for a combined block. An end element pushed
		// down by more than half of this height is marked STRONG.
		double lastBlockSize = 1;
		PhysicalAreaData currentArea = null;
		// Blocks that have started but not yet ended, in start order. The last entry is the
		// innermost open block.
		List<PhysicalBlockData> currentBlocks = new ArrayList<>();

		for (int i = 0; i < addresses.size(); i++) {
			final AddressElement addressElement = addresses.get(i);
			switch (addressElement.getType()) {
			case AddressElementType.AREA_END: {
				// The area end goes at the running position, plus 0.25 if the address fell, but
				// never less than 1 below the area's start.
				final double startPosition = previousPosition;
	 			/*
	 			 * 前のアドレスより小さいアドレスの場合、
	 			 * 前の位置からGAPだけ離れた位置を初期位置とする。
	 			 */
				if (currentAddress > addressElement.getAddress()) {
					previousPosition += GAP;
				}

				/*
				 * エリアの高さは最低1とする。
				 */
				final double currentAreaEndPosition = currentArea.getStartPosition() + 1;
				previousPosition = Math.max(previousPosition, currentAreaEndPosition);
				
				// 修正後の位置と修正前の位置の差が既定間隔の2分の1より大きい場合、位置の修正を行う
				double positionOffset = previousPosition - startPosition;
				// Example: the running position is 3.0 and the address fell, giving 3.25; the area
				// started at 2.75, so the minimum is 3.75. The offset is 0.75, more than half of a
				// 1-high block, so the neighbourhood is corrected and the element is marked
				// STRONG.
				addressElement.offset = positionOffset;
				
				if (positionOffset > lastBlockSize / 2.0) {
					correctPositions(i, addresses);
					addressElement.kind = AddressPositionKind.STRONG;
				}

				/*
				 * エリアの終了アドレスが直前のブロックの開始アドレスと同じ場合、
				 * それらのブロックの終了位置をエリアの終了位置に揃える。
				 */
				if (Double.compare(currentAreaEndPosition, previousPosition) == 0
						&& !lastBlocks.isEmpty() && lastBlocks.get(0).getStartAddress() == addressElement.getAddress()
						&& currentAddress == addressElement.getAddress()) {
					// The previously ended blocks are stretched to the area's end only when the
					// minimum height did not move the position and those blocks started exactly at
					// this address.
					for (PhysicalBlockData block : lastBlocks) {
						block.setEndPosition(previousPosition);
					}
				}

				currentAddress = addressElement.getAddress();
				currentArea.setEndPosition(previousPosition);
				
				// An area that ends inside an open block may pull that block's start up; see
				// correctOverlappedBlocks.
				if (!currentBlocks.isEmpty()) {
					PhysicalBlockData lastBlock = currentBlocks.get(currentBlocks.size() - 1);
					correctOverlappedBlocks(i, addresses, lastBlock);
				}
				break;
			}
			case AddressElementType.BLOCK_START: {
				final PhysicalBlockData currentBlock = addressElement.blockData;
				// The start is shifted down, and currentAddress updated, only when the gap is more
				// than one address. For example, after 0x1000 a start at 0x0FFF is adjacent, while
				// a start at 0x0FFE shifts by 0.25.
				lastBlockSize = addressElement.size;
	 			/*
	 			 * 前のアドレスとの間に隙間がある場合、
	 			 * 位置を 0.25 ずつシフトする。
	 			 */
				if (currentAddress - 1 > addressElement.getAddress()) {
					previousPosition += GAP;
					addressElement.offset = addressElement.offset + GAP;
					currentAddress = addressElement.getAddress();
					
					/*
					 * 他のブロックの中にある場合、
					 * OVERLAPとする。
					 */
					if (!currentBlocks.isEmpty()) {
						addressElement.kind = AddressPositionKind.OVERLAP;
					}
				}
				
				/**
				 * +-+----------+
				 * | ブロック|
				 * +-+----------+
				 * ^
				 */
				currentBlock.setStartPosition(previousPosition);
				// The block is pushed onto the stack after its position is set, so any start
				// nested inside it sees it as the enclosing block.
				currentBlocks.add(currentBlock);
				break;
			}
			case AddressElementType.BLOCK_END: {
				final PhysicalBlockData currentBlock = addressElement.blockData;
				// The block is removed first, so currentBlocks holds only the blocks that enclose
				// this one when the corrections below run.
				currentBlocks.remove(currentBlock);
				
				final double startPosition = previousPosition;

	 			/*
	 			 * 前のアドレスより小さいアドレスの場合、
	 			 * 前の位置からGAPだけ離れた位置を初期位置とする。
	 			 */
				if (currentAddress > addressElement.getAddress()) {
					previousPosition += GAP;
				}
				
				/*
				 * ブロックの終了位置は開始位置にブロックの高さを加えた位置以上とする。
				 */
				final double currentBlockEndPosition = currentBlock.getStartPosition() + addressElement.size;
				// A block's end is at least its start plus its element size, 1 or 2.5. For
				// example, a combined block starting at 2.0 ends at 4.5 or later.
				previousPosition = Math.max(previousPosition, currentBlockEndPosition);

				double positionOffset = previousPosition - startPosition;
				addressElement.offset = positionOffset;
				
				if (positionOffset > lastBlockSize / 2.0) {
					correctPositions(i, addresses);
					addressElement.kind = AddressPositionKind.STRONG;
				}
				
				/*
				 * 2つのブロックの開始アドレスが等しい場合、
				 * 前のブロックの終了位置をこのブロックの終了位置に揃える。
				 */ 	
				if (Double.compare(currentBlockEndPosition, previousPosition) == 0
						&& !lastBlocks.isEmpty() && lastBlocks.get(0).getStartAddress() == addressElement.getAddress()
						&& currentAddress == addressElement.getAddress()) {
					// Only the first block of lastBlocks is aligned here, whereas an area end
					// aligns every block in the list.
					lastBlocks.get(0).setEndPosition(previousPosition);
				}
				
				currentAddress = addressElement.getAddress();
				currentBlock.setEndPosition(previousPosition);

				/*
				 * 開始アドレスが異なるブロックの場合、
				 * 直前のブロックのリストを空にする。
				 */
				
				if (!lastBlocks.isEmpty() && lastBlocks.get(0).getStartAddress() != addressElement.getAddress()) {
					// lastBlocks only keeps blocks that share one start address; a different start
					// address begins a new group.
					lastBlocks.clear();
				}
				lastBlocks.add(currentBlock);
				
				/*
				 * 他のブロックの中にある場合はブロックの位置を、
				 * そうでなく結合ブロックの場合はエリアの位置を修正する。
				 */
				if (!currentBlocks.isEmpty()) {
					// A nested block corrects the start of the block that encloses it. A top-level
					// combined block may instead pull the current area's start up.
					PhysicalBlockData lastBlock = currentBlocks.get(currentBlocks.size() - 1);
					correctOverlappedBlocks(i, addresses, lastBlock);
				} else if (currentBlock instanceof CombinedBlockData) {
					correctOverlappedAreas(i, addresses, currentArea);
				}
				break;
			}
			case AddressElementType.AREA_START: {
				// The running position is not advanced here, so the area's start equals the
				// position reached by the last element placed.
				currentArea = addressElement.areaData;
	 			/*
	 			 * 位置を更新せずにエリアの開始位置を設定する。
	 			 */
				currentArea.setStartPosition(previousPosition);
	
	 			/*
	 			 * ブロックの中にある場合、
	 			 * OVERLAPとする。
	 			 */
				if (!currentBlocks.isEmpty()) {
					addressElement.kind = AddressPositionKind.OVERLAP;
				}
			}
			}
		}
	}
	
	/**
	 * 物理領域データと物理ブロックデータから{@link AddressElement}のリストを取得する。
	 * @param areasData 物理領域データのリスト。
	 * @param blocksData 物理ブロックデータのリスト。
	 * @return　AddressElementのリスト。
	 */
	private static List<AddressElement> getAddressElements(List<PhysicalAreaData> areasData, List<PhysicalBlockData> blocksData){
		// Each item yields a start element at its end address and an end element at its start
		// address, because the layout runs from high addresses to low. Blocks get size 1, combined
		// blocks 2.5, and areas keep size 0.
		final List<AddressElement> addressElements = new ArrayList<>();
		
		for (PhysicalBlockData blockData : blocksData) {
			if(blockData instanceof CombinedBlockData) {
				addressElements.add(new AddressElement(blockData, blockData.getEndAddress(), AddressElementType.BLOCK_START, 2.5));
				addressElements.add(new AddressElement(blockData, blockData.getStartAddress(), AddressElementType.BLOCK_END, 2.5));
			} else {
				addressElements.add(new AddressElement(blockData, blockData.getEndAddress(), AddressElementType.BLOCK_START));
				addressElements.add(new AddressElement(blockData, blockData.getStartAddress(), AddressElementType.BLOCK_END));
			}
		}
		
		for (PhysicalAreaData areaData : areasData) {
			addressElements.add(new AddressElement(areaData, areaData.getEndAddress(), AddressElementType.AREA_START));
			addressElements.add(new AddressElement(areaData, areaData.getStartAddress(), AddressElementType.AREA_END));
		}
		
		// Sorting puts higher addresses first. The type values make ties at one address resolve in
		// the order that assignPositions relies on.
		addressElements.sort(AddressElement.COMPARATOR);
		
		return addressElements;
	}
	
	/**
	 * 下記1の場合、位置を修正します。
	 * <p>
	 * 1.　２つのブロックの接点に位置する２つのエリアの開始アドレスと終了アドレスの重複によって引き起こされる場合、
	 * どちらエリアの間に境界線を引くべきのわかりにくいです。したがって、下記のように描画して修正します。
	 * </p>
	 * <pre>
	 * {@code
	 *        接点
	 *          |
	 * block1   | block2
	 *          |
	 *   | area1  | area2 |
	 * }       
	 * </pre>
	 * @param index　アドレス{@link AddressElement}リストの中の現在{@link AddressElement}番地。
	 * @param addresses AddressElementのリスト。
	 */
	private static void correctPositions(int index, List<AddressElement> addresses){
		// Needs four elements before the current one and one after it; otherwise nothing moves.
		if(index < 4 || index == addresses.size() - 1)
			return;
		
		final AddressElement preFour = addresses.get(index - 4);
		final AddressElement preThree = addresses.get(index - 3);
		final AddressElement preTwo = addresses.get(index - 2);
		final AddressElement preOne = addresses.get(index - 1);
		final AddressElement current = addresses.get(index);
		final AddressElement next = addresses.get(index + 1);
		
		// 移動すべきかどうかを確認します。
		if(!AddressElementType.isSame(preTwo.getType(), preOne.getType()) 
				|| !AddressElementType.isSame(preThree.getType(), current.getType())
				|| !AddressElementType.isSame(preFour.getType(), next.getType()))
			return;

		// Together with the checks above, the accepted window has an end and then a start of one
		// kind, which is the boundary between two neighbours, directly before an end of the other
		// kind. An example is BLOCK_END, BLOCK_START, AREA_END.
		if (!AddressElementType.isDifferent(preOne.getType(), current.getType())
				|| !AddressElementType.isEnd(current.getType()) 
				|| !AddressElementType.isEnd(preTwo.getType()) 
				|| !AddressElementType.isStart(preOne.getType()))
			return;
		
		// STRONGの場合、移動は不要。
		if(preTwo.kind == AddressPositionKind.STRONG)
			return;
		
		// 位置を移動する。
		final BlockData first = AddressElementType.isArea(current.getType()) ? preTwo.blockData : preTwo.areaData;
		// When the current element is an area, the two neighbours are blocks; otherwise they are
		// areas.
		final BlockData second = AddressElementType.isArea(current.getType()) ? preOne.blockData : preOne.areaData;
		if (first == null || second == null)
			return;

		// The two neighbours' shared edge moves by half of the extra offset. For example, a
		// current offset of 0.75 and a preTwo offset of 0.25 move first's end and second's start
		// by 0.25 each.
		double offset = (current.offset - preTwo.offset) / 2.0;
		first.setEndPosition(first.getEndPosition() + offset);
		second.setStartPosition(second.getStartPosition() + offset);
	}
	
	/**
	 * {@link AddressElement}の種別。
	 */
	private static class AddressElementType{
		/**
		 * The values make COMPARATOR's descending type order handle, at one address, area start,
		 * then block start, then block end, then area end.
		 */
		public static final int BLOCK_END = 1;
		public static final int BLOCK_START = 2;
		public static final int AREA_END = 0;
		public static final int AREA_START = 3;
		
		/**
		 * 引数のAddressElementが同じの種別の場合<code>true</code>を返す。
		 * <p>
		 * <code>true</code>を返す場合条件：<br>
		 * <code>BLOCK_END==BLOCK_END</code><br>
		 * <code>BLOCK_END==BLOCK_START</code><br>
		 * <code>BLOCK_START==BLOCK_END</code><br>
		 * <code>BLOCK_START==BLOCK_START</code><br>
		 * <code>AREA_END==AREA_END</code><br>
		 * <code>AREA_END==AREA_START</code><br>
		 * <code>AREA_START==AREA_END</code><br>
		 * <code>AREA_START==AREA_START</code>
		 * <p>
		 * @param type1 {@link AddressElement}種別
		 * @param type2　{@link AddressElement}種別
		 * @return 引数のAddressElementが同じの種別の場合は<code>true</code>を、異なる種別の場合は<code>false</code>を返す。
		 */
		public static boolean isSame(int type1, int type2) {
			// Any type1 that is not an area type is treated as a block, so only type2 is checked
			// against the block values.
			return (type1 == AREA_START || type1 == AREA_END) ? (type2 == AREA_START || type2 == AREA_END) : (type2 == BLOCK_START || type2 == BLOCK_END);
		}
		
		/**
		 * 引数のAddressElementが異なる種別の場合<code>true</code>を返す。
		 * <p>
		 * <code>true</code>を返す場合条件：<br>
		 * <code>BLOCK_END!=AREA_END</code><br>
		 * <code>BLOCK_END!=AREA_START</code><br>
		 * <code>BLOCK_START!=AREA_END</code><br>
		 * <code>BLOCK_START!=AREA_START</code><br>
		 * <code>AREA_END!=BLOCK_START</code><br>
		 * <code>AREA_END!=BLOCK_END</code><br>
		 * <code>AREA_START!=BLOCK_START</code><br>
		 * <code>AREA_START!=BLOCK_END</code>
		 * <p>
		 * @param type1 {@link AddressElement}種別
		 * @param type2　{@link AddressElement}種別
		 * @return 引数のAddressElementが異なる種別の場合は<code>true</code>を、同じ種別の場合は<code>false</code>を返す。
		 */
		public static boolean isDifferent(int type1, int type2) {
			return (type1 == AREA_START || type1 == AREA_END) ? (type2 == BLOCK_START || type2 == BLOCK_END) : (type2 == AREA_START || type2 == AREA_END);
		}

		/**
		 * AddressElement種別が開始アドレスの場合<code>true</code>を返す。
		 * <p>
		 * <code>true</code>を返す場合条件：　<code>type</code>==<code>AREA_START</code>または<code>type</code>==<code>BLOCK_START</code>。
		 * <p>
		 * @param type AddressElement種別
		 * @return AddressElement種別が開始アドレスの場合<code>true</code>を、終了アドレスの場合<code>false</code>を返す。
		 */
		public static boolean isStart(int type){
			return type == AREA_START || type == BLOCK_START;
		} 

		/**
		 * AddressElement種別が終了アドレスの場合<code>true</code>を返す。
		 * <p>
		 * <code>true</code>を返す場合条件：　<code>type</code>==<code>AREA_END</code>または<code>type</code>==<code>BLOCK_END</code>。
		 * <p>
		 * @param type AddressElement種別
		 * @return AddressElement種別が終了アドレスの場合<code>true</code>を、開始アドレスの場合<code>false</code>を返す。
		 */
		public static boolean isEnd(int type){
			return type == AREA_END || type == BLOCK_END;
		} 
		
		/**
		 * AddressElement種別がエリアの場合<code>true</code>を返す。
		 * <p>
		 * <code>true</code>を返す場合条件：　<code>type</code>==<code>AREA_START</code>または<code>type</code>==<code>AREA_END</code>。
		 * <p>
		 * @param type AddressElement種別
		 * @return AddressElement種別がエリアの場合<code>true</code>を、ブロックの場合<code>false</code>を返す。
		 */
		public static boolean isArea(int type){
			return type == AREA_START || type == AREA_END;
		}

		/**
		 * AddressElement種別がブロックの場合<code>true</code>を返す。
		 * <p>
		 * <code>true</code>を返す場合条件：　<code>type</code>==<code>BLOCK_START</code>または<code>type</code>==<code>BLOCK_END</code>。
		 * <p>
		 * @param type AddressElement種別
		 * @return AddressElement種別がブロックの場合<code>true</code>を、エリアの場合<code>false</code>を返す。
		 */
		public static boolean isBlock(int type){
			return type == BLOCK_START || type == BLOCK_END;
		}
	}
	
	/**
	 * 下記1の場合、位置を修正します。
	 * <p>
	 * 1. エリアがオーバーラップしている場合またはアドレスがブロックのアドレスより多い場合。
	 * どちらエリアの間に境界線を引くべきのわかりにくいです。したがって、下記のように描画して修正します。
	 * </p><pre>
	 * {@code
	 * (1)
	 *              | area2 |
	 * +----------+----------+
	 * |        block        |
	 * +----------+----------+
	 * 
	 * (2)
	 * |  area1   | area2　|
	 * +----------+----------+
	 * |        block        |
	 * +----------+----------+
	 * 
	 * (3)
	 *            | area1  |
	 * +----------+----------+
	 * |          block     |
	 * +----------+----------+
	 * }
	 * </pre>
	 * @param index アドレス{@link AddressElement}リストの中の現在{@link AddressElement}番地。
	 * @param addresses AddressElementのリスト。
	 * @param current 対象のデータ。
	 */
	private static void correctOverlappedAreas(int index, List<AddressElement> addresses, BlockData current){
		// Needs one element on each side of the current one.
		if(index == 0 || index == addresses.size() - 1)
			return;
		
		final AddressElement preOne = addresses.get(index - 1);
		final AddressElement second = addresses.get(index);
		final AddressElement preTwo = addresses.get(index + 1);
		
		/*
		 * アドレスが同じの場合、処理せずに。
		 * 例　area[100-500], area[100-10]
		 * 		以上の場合は、一番目は開始、二番目は終了。
		 */
		if (second.getAddress() == preTwo.getAddress())
			return;

		// Below, preOne must be the OVERLAP start of the given area, the current element must be
		// an end at another address, and the next element must belong to a block.
		BlockData currentData = AddressElementType.isArea(preOne.getType()) ? preOne.areaData : preOne.blockData;

		if (!current.equals(currentData) || preOne.getAddress() == second.getAddress())
			return;
		
		if (!AddressElementType.isArea(preOne.getType()) || !AddressElementType.isStart(preOne.getType()) || !AddressElementType.isEnd(second.getType())
				|| AddressElementType.isArea(preTwo.getType()))
			return;

		// オーバーラップしていない場合、移動は不要。
		if (preOne.kind != AddressPositionKind.OVERLAP)
			return;

		// 位置を移動する。
		currentData = AddressElementType.isArea(preOne.getType()) ? preOne.areaData : preOne.blockData;
		BlockData preData = second.blockData;
		double epsilon = 0.25;
		// The area starts 0.25 above the end of the block that just ended; for example, a block
		// end of 5.0 gives 4.75.
		currentData.setStartPosition(preData.getEndPosition() - epsilon);

		if (AddressElementType.isArea(preOne.getType()) && index > 1) {
			AddressElement preFour = addresses.get(index - 2);
			currentData = preFour.areaData;
			// The element two back is taken as an area and ends at the same point, so the two
			// areas meet at that point.
			currentData.setEndPosition(preData.getEndPosition() - epsilon);
		}
	}
	
	/**
	 * 下記1の場合、位置を修正します。
	 * <p>
	 * 1. エリアがオーバーラップしている場合またはエリアのアドレスがブロックのアドレス以下の場合。
	 * どちらエリアの間に境界線を引くべきのわかりにくいです。したがって、下記のように描画して修正します。
	 * </p>
	 * <pre>
	 * {@code
	 * (1)
	 *              | area2 |
	 * +----------+----------+
	 * |        block        |
	 * +----------+----------+
	 * 
	 * (2)
	 * |  area1   | area2　|
	 * +----------+----------+
	 * |        block        |
	 * +----------+----------+
	 * 
	 * (3)
	 *            | area1  |
	 * +----------+----------+
	 * |          block     |
	 * +----------+----------+
	 * }
	 * </pre>
	 * @param index アドレス{@link AddressElement}リストの中の現在{@link AddressElement}番地。
	 * @param addresses AddressElementのリスト。
	 * @param current 現在のブロック。
	 */
	private static void correctOverlappedBlocks(int index, List<AddressElement> addresses, BlockData current){
		// Needs one element on each side of the current one.
		if(index == 0 || index == addresses.size() - 1)
			return;
		
		AddressElement prevOne = addresses.get(index - 1);
		final AddressElement second = addresses.get(index);

		// Proceeds only when the previous element, or at an equal address the one before it,
		// belongs to current.
		if (!current.equals(prevOne.blockData) && prevOne.getAddress() != second.getAddress())
			return;

		// 同一アドレスの場合、２つ前の要素を確認する。
		if (!current.equals(prevOne.blockData) && index > 1) {
			prevOne = addresses.get(index - 2);
			if (!current.equals(prevOne.blockData))
				return;
		}

		// current's element must be a block start directly followed by this end, and it must carry
		// OVERLAP.
		if (!AddressElementType.isBlock(prevOne.getType()) || !AddressElementType.isStart(prevOne.getType())
				|| !AddressElementType.isEnd(second.getType())) {
			return;
		}

		// オーバーラップしていない場合、移動は不要。
		if (prevOne.kind != AddressPositionKind.OVERLAP)
			return;

		// 位置を移動する。
		BlockData preTwo = (prevOne).blockData;
		BlockData preOne = AddressElementType.isArea(second.getType()) ? second.areaData : second.blockData;
		double epsilon = 0.25;
		// The block starts 0.25 above the end of the item that just ended; for example, an end at
		// 3.0 gives 2.75.
		preTwo.setStartPosition(preOne.getEndPosition() - epsilon);
	}
	
	/**
	 * AddressElement位置の種別
	 *<ul>
	 * <li>STRONGとWEAK：前のブロック後に新しいブロックを描く時、
	 * もし新ブロックの開始位置と前ブロックの終了位置の差が既定の間隔の半分より大きいの場合、STRONGとし合わない場合、WEAKとし、
	 * どちらブロック間の境界線を定めるときの判断条件になる。</li>
	 * <li>OVERLAP：他のブロックと重なっている場合。</li>
	 *</ul>
	 */
	private static enum AddressPositionKind{
		/**
		 * WEAK is every element's default. STRONG is set only on end elements, and OVERLAP only on
		 * start elements.
		 */
		STRONG,WEAK,OVERLAP
	}
	
	/**
	 * アドレス要素。
	 *
	 */
	private static class AddressElement{
		/**
		 * Each constructor sets only one of areaData and blockData.
		 */
		private PhysicalAreaData areaData;
		private PhysicalBlockData blockData;
		private AddressPositionKind kind = AddressPositionKind.WEAK;
		
		private long address;
		private int type;
		/**
		 * Size is 0 for areas and 1 or 2.5 for blocks; it is used as the minimum block height.
		 */
		private double size;
		/**
		 * How far the running position moved at this element. correctPositions compares these
		 * values.
		 */
		private double offset = 0;
		
		/**
		 * Comparing a2 to a1 reverses the natural order, giving descending address and then
		 * descending type.
		 */
		public static final Comparator<AddressElement> COMPARATOR = (a1, a2)->Comparator.comparing(AddressElement::getAddress).thenComparing(AddressElement::getType).compare(a2, a1);

		public AddressElement(PhysicalAreaData areaData, long address, int type){
			this.areaData = areaData;
			this.address = address;
			this.type = type;
		}

		public AddressElement(PhysicalBlockData blockData, long address, int type){
			// Blocks created without a size default to height 1.
			this(blockData, address, type, 1);
		}
		
		public AddressElement(PhysicalBlockData blockData, long address, int type, double size) {
			this.blockData = blockData;
			this.address = address;
			this.type = type;
			this.size = size;
		}

		/**
		 * アドレスを取得する。
		 * @return アドレス
		 */
		public long getAddress() {
			return address;
		}

		/**
		 * 種別を取得する。
		 * @return 種別
		 */
		public int getType() {
			return type;
		}

	}
}
