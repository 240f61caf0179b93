/*
 * Supplies icons and per-column text for the field tree, covering field wrappers, bits and
 * enumeration wrappers. Columns are fixed indices 0 to 5, and a cell that a node kind does not
 * fill gets null text. The three icons are created once in the constructor and released in
 * dispose.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BitData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.EnumerationData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ValueSizeTypeManager;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class FieldTreeLabelProvider implements ITableLabelProvider {

	/**
	 * column number of "name"
	 */
	private static final int COLUMN_NAME = 0;

	/**
	 * column number of "format/value"
	 */
	private static final int COLUMN_FORMAT_VALUE = 1;

	/**
	 * column number of "size"
	 */
	private static final int COLUMN_SIZE = 2;

	/**
	 * column number of "abbreviation"
	 */
	private static final int COLUMN_ABBREVIATION = 3;

	/**
	 * column number of "description"
	 */
	private static final int COLUMN_DESCRIPTION = 4;

	/**
	 * column number of "value"
	 */
	private static final int COLUMN_VALUE = 5;

	/**
	 * Each image is created in the constructor and released in dispose, after which it is null.
	 */
	private Image bitIcon;
	private Image fieldIcon;
	private Image enumIcon;

	/**
	 * constructor
	 */
	public FieldTreeLabelProvider() {
		bitIcon = CpcPlugin.getImageDescriptor("resource/icons/itemFldBit.png")
				.createImage();
		fieldIcon = CpcPlugin.getImageDescriptor(
				"resource/icons/itemFldField.png").createImage();
		enumIcon = CpcPlugin.getImageDescriptor(
				"resource/icons/itemFldEnumeration.png").createImage();
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		// nothing to do
	}

	@Override
	public void dispose() {
		// The null checks let dispose run more than once without disposing an image twice.
		if (bitIcon != null) {
			bitIcon.dispose();
			bitIcon = null;
		}
		if (enumIcon != null) {
			enumIcon.dispose();
			enumIcon = null;
		}
		if (fieldIcon != null) {
			fieldIcon.dispose();
			fieldIcon = null;
		}

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// labels do not depend on any property
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// nothing to do
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Icons appear only in the name column. Any other element type gets no icon.
		if (columnIndex == COLUMN_NAME) {
			if (element instanceof BitData) {
				return bitIcon;
			} else if (element instanceof FieldDataWithIndex) {
				return fieldIcon;
			} else if (element instanceof EnumerationDataWithTreeParent) {
				return enumIcon;
			}
		}

		// no image
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof FieldDataWithIndex) {
			return getColumnTextField(columnIndex, (FieldDataWithIndex) element);
		} else if (element instanceof BitData) {
			final BitData bd = (BitData) element;
			switch (columnIndex) {
			case COLUMN_NAME:
				return bd.getName();
			case COLUMN_FORMAT_VALUE:
				// A single-bit entry leaves this cell empty. A wider bit field, for example width
				// 3 with value 5, shows "5".
				if (bd.getBitWidth() > 1) {
					return Long.toString(bd.getValue());
				} else {
					return null;
				}
			default:
				return null;
			}
		} else if (element instanceof EnumerationDataWithTreeParent) {
			final EnumerationDataWithTreeParent edwp = (EnumerationDataWithTreeParent) element;
			final EnumerationData ed = edwp.getData();
			switch (columnIndex) {
			case COLUMN_NAME:
				return ed.getName();
			case COLUMN_FORMAT_VALUE:
				return Long.toString(ed.getKey());
			case COLUMN_DESCRIPTION:
				return ed.getDescription();
			default:
				return null;
			}
		} else {
			// An element of any other type shows its toString in every column.
			return element.toString();
		}
	}

	private String getColumnTextField(int columnIndex,
			FieldDataWithIndex element) {
		final FieldData field = element.getData();
		switch (columnIndex) {
		case COLUMN_NAME:
			// An array element shows its index. For a parent of length 4, the child named len at
			// index 2 reads "[2].len". With length 1 or no parent, only the name is shown.
			if (field.getParent() != null && field.getParent().getLength() > 1) {
				return "[" + element.getIndex() + "]." + field.getName();
			} else {
				return field.getName();
			}
		case COLUMN_FORMAT_VALUE:
			return ValueSizeTypeManager.getInstance().getSizeTypeText(field.getFormat());
		case COLUMN_SIZE:
			return Integer.toString(field.getLength());
		case COLUMN_ABBREVIATION:
			return field.getAbbreviation();
		case COLUMN_DESCRIPTION:
			return field.getDescription();
		case COLUMN_VALUE:
			// The value is looked up with this node's whole index path, not just its own index.
			return field.getValue(element.getIndices());
		default:
			return null;
		}
	}
}
