/*
 * Wraps a FieldData with its parent wrapper and the path of child indices from the root, so a
 * nested field can be found by position.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Retain target data and index list of parent relationship from root.
 *
 */
public class FieldDataWithIndex {
	private FieldDataWithIndex parent;
	private FieldData data;
	private List<Integer> indexList; 

	public FieldDataWithIndex(FieldDataWithIndex parent, FieldData data, int index) {
		this.parent = parent;
		this.data = data;
		indexList = new ArrayList<Integer>();
		if(parent != null) {
			// Copies the parent's path before appending, so each node has its own full path:
			// parent path [0, 2] plus index 1 gives [0, 2, 1].
			indexList.addAll(parent.indexList);
		}
		indexList.add(index);
	}

	public FieldDataWithIndex getParent() {
		return parent;
	}
	
	public FieldData getData() {
		return data;
	}
	
	public int[] getIndices() {
		return indexList.stream().mapToInt(i -> i).toArray();
	}
	
	public List<Integer> getIndexList() {
		return Collections.unmodifiableList(indexList);
	}

	public int getIndex() {
		// Returns the last step of the path, which is this node's index among its siblings.
		if(!indexList.isEmpty()) {
			return indexList.get(indexList.size() -1);
		} else {
			return 0;
		}
	}

}
