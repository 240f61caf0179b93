// Replacement for the maker's JFace viewer extension library, which no registry serves: a column label provider drawn by a styled cell label provider.
package com.velrator.jface.viewers.epl;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Column label provider whose cells are owner drawn. Subclasses answer text, image, colours and
 * font per element, as with a plain column label provider.
 */
public class StyledColumnLabelProvider extends StyledCellLabelProvider implements ILabelProvider {

	public String getText(Object element) {
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}

	public Image getImage(Object element) {
		return null;
	}

	public Color getForeground(Object element) {
		return null;
	}

	public Color getBackground(Object element) {
		return null;
	}

	public Font getFont(Object element) {
		return null;
	}

	public StyledString getStyledText(Object element) {
		String text = getText(element);
		return new StyledString(text == null ? "" : text); //$NON-NLS-1$
	}

	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();
		StyledString styledText = getStyledText(element);
		cell.setText(styledText.getString());
		cell.setStyleRanges(styledText.getStyleRanges());
		cell.setImage(getImage(element));
		cell.setForeground(getForeground(element));
		cell.setBackground(getBackground(element));
		cell.setFont(getFont(element));
		super.update(cell);
	}
}
