/*
 * Owner-draws tree rows for feature and library items. A feature gets a checkbox image showing
 * whether it is used, plus a conflict or error marker; known and unknown libraries each get their
 * own icon; every row then shows the item's name. The constructor chooses 16- or 24-pixel icons
 * from the text height of the parent's font, loads the images and computes the checkbox hit
 * rectangle that isMouseEvenWithinCheckbox uses to map clicks to the checkbox. measure reports row
 * sizes, paint draws left to right by advancing an x offset, and dispose releases every image the
 * constructor created.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.allocate.UnknownFAALibraryService;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class CheckBoxTreeLableProvider extends OwnerDrawLabelProvider {
	/**
	 * Starts at 16 and is raised to 24 in the constructor for larger fonts; both the checkbox
	 * image set and the horizontal spacing in paint follow this value.
	 */
	private int ICON_SIZE = 16; // Icon size
	private Rectangle checkboxRectangle;
	private Image imageCheckUnticked = null;
	private Image imageCheckTicked = null;
	private Image imageError = null;
	private Image imageLib = null;
	private String test = "test"; // get height of button
	private Image imageConflict = null; // Conflict image
	private Image unknowLib = null; //unknow library's icon

	public CheckBoxTreeLableProvider(Composite parent) {
		GC gc = new GC(parent);
		// The height of the sample string in the parent's font decides the icon size: 24 pixels or
		// more selects the larger checkbox images, while a 17-pixel height keeps the 16-pixel
		// ones.
		int btnWidth = gc.textExtent(test).y; // get height of button
		if (btnWidth >= 24) {
			ICON_SIZE = 24;
		}
		if (ICON_SIZE == 16) {
			imageCheckUnticked = FAAPlugin.getImageDescriptor("resources/icons/checkboxnotick.png").createImage();
			imageCheckTicked = FAAPlugin.getImageDescriptor("resources/icons/checkboxtick.png").createImage();
		} else {
			imageCheckUnticked = FAAPlugin.getImageDescriptor("resources/icons/checkboxnotick21.png").createImage();
			imageCheckTicked = FAAPlugin.getImageDescriptor("resources/icons/checkboxtick21.png").createImage();
		}
		imageError = FAAPlugin.getImageDescriptor("resources/icons/Icon_ErrorOverlap.png").createImage();
		// The conflict marker comes from the workbench's shared images rather than plugin
		// resources, so the workbench must be available when this provider is constructed.
		ImageDescriptor ID = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR");
		imageConflict = ID.createImage();
		imageLib = FAAPlugin.getImageDescriptor("resources/icons/ch_callees.png").createImage();
		unknowLib = FAAPlugin.getImageDescriptor("resources/icons/dis_ch_callees.png").createImage();
		// The hit area is the ticked image size plus 2 pixels in each dimension, centred
		// vertically in an ICON_SIZE+1 row. For example, a 16x16 image with ICON_SIZE 16 gives y =
		// (17-16)/2 = 0 and an 18x18 rectangle.
		Rectangle boundsCheckTicked = getCheckboxBounds();
		checkboxRectangle = new Rectangle(0, (ICON_SIZE + 1 - boundsCheckTicked.height) / 2,
				boundsCheckTicked.width + 2, boundsCheckTicked.height + 2);
		gc.dispose();
	}

	/**
	 * Converts the mouse position to item-relative coordinates before testing it, so the check
	 * works at any row position or indentation.
	 */
	public boolean isMouseEvenWithinCheckbox(MouseEvent e, TreeItem item) {
		Rectangle itemBounds = item.getBounds();
		return checkboxRectangle.contains(e.x - itemBounds.x, e.y - itemBounds.y);
	}

	/**
	 * An empty rectangle leaves a zero-sized hit area when no ticked image exists.
	 */
	private Rectangle getCheckboxBounds() {
		if (imageCheckTicked != null) {
			return imageCheckTicked.getBounds();
		} else {
			return new Rectangle(0, 0, 0, 0);
		}
	}

	/**
	 * Width is 50 pixels plus the name's text width, with ICON_SIZE added only for features;
	 * height is fixed at 16. For example, a feature whose name measures 40 pixels at ICON_SIZE 16
	 * is 106 wide.
	 */
	@Override
	protected void measure(Event event, Object element) {
		int width = 50;
		int height = 16;
		if (element != null && element instanceof FeatureService) {
			if (element instanceof FeatureService) {
				FeatureService feature = (FeatureService) element;
				width += ICON_SIZE;
				if (feature.getName() != null) {
					width += event.gc.stringExtent(feature.getName()).x;
				}
			}
		} else if(element instanceof FAALibraryService){
			FAALibraryService library = (FAALibraryService) element;
			width += event.gc.stringExtent(library.getName()).x;
		} else if(element instanceof UnknownFAALibraryService){
			UnknownFAALibraryService unknownLibrary = (UnknownFAALibraryService) element;
			width += event.gc.stringExtent(unknownLibrary.getName()).x;
		}
		event.setBounds(new Rectangle(event.x, event.y, width, height));
	}

	/**
	 * boundsXNext advances past each drawn icon, so the label always starts after whatever was
	 * drawn before it.
	 */
	@Override
	protected void paint(Event event, Object element) {
		boolean selected = false;
		String label = "";
		Rectangle bounds = event.getBounds();
		int boundsXNext = bounds.x;
		if (element != null) {
			if (element instanceof FeatureService) {
				FeatureService feature = (FeatureService) element;
				selected = feature.isUsed();
				label = feature.getName();
				if (imageCheckTicked != null && imageCheckUnticked != null) {
					event.gc.drawImage(selected ? imageCheckTicked : imageCheckUnticked,
							boundsXNext + checkboxRectangle.x, bounds.y + checkboxRectangle.y);
					boundsXNext += ICON_SIZE;
				}
				// A resource conflict takes precedence over an error, so at most one marker is
				// drawn; it is offset 5 pixels and advances the x position by half an icon.
				if (feature.checkResourceConflict()) {
					event.gc.drawImage(imageConflict, boundsXNext + 5, bounds.y + 5);
					boundsXNext += ICON_SIZE / 2;
				} else if (feature.checkError()) {
					event.gc.drawImage(imageError, boundsXNext + 5, bounds.y + 5);
					boundsXNext += ICON_SIZE / 2;
				}
			} else if(element instanceof FAALibraryService){
				FAALibraryService library = (FAALibraryService) element;
				event.gc.drawImage(imageLib, boundsXNext + checkboxRectangle.x,bounds.y + checkboxRectangle.y);
				boundsXNext += ICON_SIZE;
				label = library.getName();
			} else if(element instanceof UnknownFAALibraryService){
				UnknownFAALibraryService unknownLibrary = (UnknownFAALibraryService) element;
				event.gc.drawImage(unknowLib, boundsXNext + checkboxRectangle.x,bounds.y + checkboxRectangle.y);
				boundsXNext += ICON_SIZE;
				label = unknownLibrary.getName();
			}
			// A null or empty label draws nothing; otherwise a 5-pixel gap precedes text drawn
			// transparently with line delimiters and tabs processed.
			if (null != label && !label.isEmpty()) {
				boundsXNext += 5;
				event.gc.drawText(label, boundsXNext, bounds.y, SWT.DRAW_TRANSPARENT | SWT.DRAW_DELIMITER | SWT.DRAW_TAB);
			}
		}
	}

	@Override
	protected void erase(Event event, Object element) {
	}

	/**
	 * Every image here was made with createImage, including the one taken from the shared
	 * workbench image, so this provider owns and must dispose all of them.
	 */
	@Override
	public void dispose() {
		imageCheckUnticked.dispose();
		imageCheckTicked.dispose();
		imageError.dispose();
		imageConflict.dispose();
		imageLib.dispose();
		unknowLib.dispose();
		super.dispose();
	}
}
