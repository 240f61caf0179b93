/*
 * Supplies the field tree to a viewer. The top-level fields come from a List input, and a node's
 * children are its sub-fields repeated once per array element, its enumerations, or its bits.
 * Field and enumeration nodes are wrapper objects cached in a map keyed by the wrapped data's
 * identity plus its index path, so asking for the same children twice returns the same wrapper
 * instances. The cache lasts until the input changes, and getParent climbs back up through the
 * parent each node records.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BitData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.EnumerationData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ValueSizeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class FieldTreeContentProvider implements
		ITreeContentProvider {

	/**
	 * Created lazily by getElementMap and set to null on every input change, so wrappers built for
	 * an old input are never handed out again.
	 */
	private Map<ElementKey, Object> treeElementMap;

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// reset cache
		treeElementMap = null;
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List<?>) {
			final List<?> list = (List<?>) inputElement;
			final List<FieldDataWithIndex> fdList = new ArrayList<FieldDataWithIndex>();
			for (final Object obj : list) {
				if (obj instanceof FieldData) {
					// Top-level fields get no tree parent and index 0.
					final FieldDataWithIndex fdwi = new FieldDataWithIndex(
							null, (FieldData) obj, 0);
					fdList.add(fdwi);
				}
			}
			final List<Object> retList = new ArrayList<Object>();
			for (FieldDataWithIndex fdwi : fdList) {
				ElementKey key = new ElementKey(fdwi);
				// putIfAbsent followed by get keeps the first wrapper made for this key, and the
				// freshly built one is discarded.
				getElementMap().putIfAbsent(key, fdwi);
				retList.add(getElementMap().get(key));
			}
			return retList.toArray(new Object[retList.size()]);
		} else {
			// A non-List input is treated as a single node, and its children become the roots.
			return getChildren(inputElement);
		}
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		Object[] ret = new Object[0];
		if (parentElement instanceof FieldDataWithIndex) {
			final FieldDataWithIndex treeParent = (FieldDataWithIndex) parentElement;
			final FieldData parent = treeParent.getData();
			
			// Sub-fields take precedence over enumerations, and enumerations over bits. A field
			// with none of these has no children.
			if (!parent.getFields().isEmpty()) {
				// has sub field
				if (parent.getFormat().equals(ValueSizeType.STRUCT)) {
					final List<FieldData> fdList = parent.getFields();
					final List<FieldDataWithIndex> fdwiList = new ArrayList<FieldDataWithIndex>();
					// With a length of 3 and sub-fields a and b, the order is a[0], b[0], a[1],
					// b[1], a[2], b[2]. A length of 0 or less gives no children.
					for (int i = 0; i < parent.getLength(); i++) {
						for (final FieldData child : fdList) {
							final FieldDataWithIndex fdwi = new FieldDataWithIndex(
									(FieldDataWithIndex) parentElement, child, i);
							fdwiList.add(fdwi);
						}
					}
					List<Object> retList = new ArrayList<Object>();
					for (FieldDataWithIndex fdwi : fdwiList) {
						ElementKey key = new ElementKey(fdwi);
						getElementMap().putIfAbsent(key, fdwi);
						retList.add(getElementMap().get(key));
					}
					ret = retList.toArray(new Object[retList.size()]);
				} else {
					// sub fields are only expected for STRUCT format
					assert(false);
					// With assertions disabled, a non-STRUCT field that has sub-fields shows no
					// children.
					ret = new Object[0];
				}
			} else if (!parent.getEnumerations().isEmpty()) {
				// has enumerations
				List<EnumerationDataWithTreeParent> list = parent.getEnumerations().stream()
						.map((EnumerationData e) -> new EnumerationDataWithTreeParent(e, treeParent))
						.collect(Collectors.toList());

				List<Object> retList = new ArrayList<Object>();
				for (EnumerationDataWithTreeParent edwp : list) {
					ElementKey key = new ElementKey(edwp);
					getElementMap().putIfAbsent(key, edwp);
					retList.add(getElementMap().get(key));					
				}
				ret = retList.toArray(new Object[retList.size()]);
			} else if (!parent.getBits().isEmpty()) {
				// has bits
				ret = parent.getBits().toArray(new Object[parent.getBits().size()]);
			}
		}
		
		return ret;
	}

	@Override
	public Object getParent(Object element) {
		// Bits are returned by getChildren without a wrapper, so their parent comes from the bit
		// data itself.
		if (element instanceof BitData) {
			final BitData bd = (BitData) element;
			return bd.getParent();
		} else if (element instanceof FieldDataWithIndex) {
			return ((FieldDataWithIndex) element).getParent();
		} else if (element instanceof EnumerationDataWithTreeParent) {
			return ((EnumerationDataWithTreeParent) element).getTreeParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// This builds the full child array, which also fills the cache with wrappers for those
		// children.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * get map of element
	 * 
	 * @return Map of element
	 */
	private Map<ElementKey, Object> getElementMap() {
		if (treeElementMap == null) {
			treeElementMap = new HashMap<ElementKey, Object>();
		}
		return treeElementMap;
	}

	/**
	 * key of tree element for hash
	 */
	private class ElementKey {
		/**
		 * core object
		 */
		private Object obj;

		/**
		 * index of object
		 */
		private int[] indices;

		/**
		 * constructor
		 * 
		 * @param element
		 */
		@SuppressWarnings("hiding")
		public ElementKey(FieldDataWithIndex element) {
			this.obj = element.getData();
			this.indices = element.getIndices();
		}

		@SuppressWarnings("hiding")
		public ElementKey(EnumerationDataWithTreeParent element) {
			this.obj = element.getData();
			this.indices = element.getIndices();
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ElementKey) {
				ElementKey key = (ElementKey) obj;
				// Data is compared by identity, so two equal but separate field objects produce
				// different keys.
				if (key.obj != this.obj) {
					return false;
				}
				return Arrays.equals(key.indices, indices);
			}
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			// Only the low byte of each index is added, shifted by 0, 8, 16 and then 24 bits in
			// rotation. For indices {2, 1} the hash is the data's hash plus 2 + 256. Keys that
			// collide are still told apart by equals.
			int hash = (obj != null) ? obj.hashCode() : 0;
			if (indices != null) {
				for (int i = 0; i < indices.length; i++) {
					hash += (indices[i] & 0xFF) << (8 * (i % 4));
				}
				return hash;
			} else {
				return hash;
			}
		}

	}
}
