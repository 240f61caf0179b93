/*
 * Shows a dismissible yellow hint bar at the top of the pin page. refreshHint rebuilds it: it
 * disposes any existing bar and clears hintMap. If the "pinPageHint" preference is true (the
 * default) and the page has board pins, it fills the map with one text and image and builds the
 * bar. The text marks the image position with "%i", which becomes a space sized to the image and
 * painted over by a listener. "Don't show again" stores false so later refreshes skip the bar,
 * while the close button only disposes the current bar.
 */
package com.velrator.smc.tools.pins.ui.page;

import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;

import java.util.LinkedHashMap;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.osgi.service.prefs.Preferences;

public class PinPageHint {
	/**
	 * Stays 0 in this class, so the first hintMap entry is the one shown and later disposed.
	 */
	private int hintIndex = 0;
	/**
	 * Insertion order matters: keySet().toArray()[0] must be the first hint added.
	 */
	private LinkedHashMap<String, Image> hintMap = new LinkedHashMap<String, Image>();
	private final static String PIN_PAGE_HINT = "pinPageHint"; //$NON-NLS-1$
	private Preferences preferences = InstanceScope.INSTANCE.getNode("com.velrator.smc.tools.pins.ui"); //$NON-NLS-1$
	private PinPage pinPage;
	private Composite hintTextComposite;
	private Composite pinPageComposite;

	public PinPageHint(Composite composite, PinPage pinPage) {
		this.pinPageComposite = composite;
		this.pinPage = pinPage;
		// Builds the bar at once, so pinPage and composite must be non-null here; refreshHint
		// calls hasBoardPins and layout on them.
		refreshHint();
	}

	private void createHintComposite(Composite composite) {
		hintTextComposite = new Composite(composite, SWT.BORDER);
		// Four columns: the "Hint" label, the text, the "Don't show again" button and the close
		// button.
		hintTextComposite.setLayout(new GridLayout(4, false));
		Color yellow = new Color(composite.getDisplay(), 252, 239, 138);
		hintTextComposite.setBackground(yellow);
		GridData gd_hintComp = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_hintComp.heightHint = 40;
		gd_hintComp.widthHint = 40;
		hintTextComposite.setLayoutData(gd_hintComp);
		// Moving above the first existing child places the bar first in the grid, at the top of
		// the page.
		if (composite.getChildren().length > 0) {
			hintTextComposite.moveAbove(composite.getChildren()[0]);
		}
		Label hintCounterLabel = new Label(hintTextComposite, SWT.NONE);
		hintCounterLabel.setBackground(composite.getDisplay().getSystemColor(SWT.COLOR_TRANSPARENT));
		hintCounterLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		hintCounterLabel.setText(Messages.PinPageHint_Hint);
		StyledText styledText = new StyledText(hintTextComposite, SWT.WRAP);
		styledText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		styledText.setEnabled(false);
		styledText.setBackground(composite.getDisplay().getSystemColor(SWT.COLOR_TRANSPARENT));
		styledText.setForeground(composite.getDisplay().getSystemColor(SWT.COLOR_BLACK));
		// Safe to index 0 because this method is only called when hintMap is non-empty.
		styledText.setText(hintMap.keySet().toArray()[0].toString());
		// Ties the hint image's lifetime to the text widget, so disposing the bar on close,
		// refresh or "don't show" frees the image.
		styledText.addDisposeListener(e -> {
			hintMap.get((String) hintMap.keySet().toArray()[hintIndex]).dispose();
		});
		// The offset is taken before "%i" is replaced; since it becomes a single space, the offset
		// then points at that space.
		insertImageToText(styledText, hintMap.get((String) hintMap.keySet().toArray()[hintIndex]),
				styledText.getText().indexOf("%i")); //$NON-NLS-1$
		final Button buttonDontShow = new Button(hintTextComposite, SWT.PUSH);
		buttonDontShow.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		buttonDontShow.setText(Messages.PinPageHint_DontShowAgain);
		buttonDontShow.addListener(SWT.Selection, e -> {
			// With false stored, every later refreshHint skips building the bar.
			preferences.putBoolean(PIN_PAGE_HINT, false);
			hintTextComposite.dispose();
			composite.layout();
		});
		final Button buttonClose = new Button(hintTextComposite, SWT.PUSH);
		buttonClose.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The created image is freed through the button's dispose listener.
		final Image elclRemove = Activator.getImageDescriptor("IMG_ELCL_REMOVE").createImage(); //$NON-NLS-1$
		buttonClose.addDisposeListener(e -> {
			elclRemove.dispose();
		});
		buttonClose.setImage(elclRemove);

		buttonClose.addListener(SWT.Selection, e -> {
			hintTextComposite.dispose();
			composite.layout();
		});
	}

	private void insertImageToText(final StyledText text, final Image img, int offset) {
		if (text == null || img == null) {
			return;
		}
		// Example: "Use %i here" puts "%i" at index 4; it becomes "Use   here" and the style
		// covers the space at index 4.
		text.setText(text.getText().replace("%i", " ")); //$NON-NLS-1$ //$NON-NLS-2$
		final StyleRange style = new StyleRange();
		style.start = offset;
		style.length = 1;
		Rectangle rect = img.getBounds();
		// Ascent set to the image height and descent to 0 reserve an image-sized box that sits on
		// the baseline.
		style.metrics = new GlyphMetrics(rect.height, 0, rect.width);
		text.setStyleRange(style);

		text.addPaintObjectListener(event -> {
			GC gc = event.gc;
			int x = event.x;
			// Subtracting the glyph ascent from the line's baseline (y plus line ascent) puts the
			// image bottom on the baseline.
			int y = event.y + event.ascent - style.metrics.ascent;
			gc.drawImage(img, x, y);
		});
	}

	public void refreshHint() {
		if (hintTextComposite != null) {
			hintTextComposite.dispose();
		}
		hintMap.clear();
		// A missing preference reads as true, so the hint shows until the user dismisses it for
		// good.
		if (preferences != null && preferences.getBoolean(PIN_PAGE_HINT, true)) {

			if (pinPage.hasBoardPins()) {
				hintMap.put(Messages.PinPageHint_Hint1,
						Activator.getImageDescriptor("res/defaultBoardLarger.png").createImage()); //$NON-NLS-1$
			}
			if (hintMap.size() != 0 && pinPageComposite != null) {
				createHintComposite(pinPageComposite);
			}
		}
		// Runs even when no bar was built, so space freed by a disposed bar is reclaimed.
		pinPageComposite.layout();
	}
}
