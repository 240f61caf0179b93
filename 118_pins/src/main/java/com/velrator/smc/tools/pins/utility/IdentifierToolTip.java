package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.tools.pins.international.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolTip;

/**
 * 
 * Show error message around UI (e.g.: when entering wrong Pin identifier).
 * The message shows the title and details of the error.
 * 
 *
 */
public class IdentifierToolTip {

	/**
	 * Class information on notification tooltips about errors.
	 * Error message shown on screen includes title and its content.
	 */
	public record IdentifierToolTipInfo(String title, String message){}

	/**
	 * Tooltip information about error: value is not valid.
	 */
	public static final IdentifierToolTipInfo INFO_INVALID = new IdentifierToolTipInfo(Messages.Pins_InvalidIdentifier,
						Messages.Pins_EnterValidIdentifier);
	/**
	 * Tooltip information about error: value is duplicated.
	 */
	public static final IdentifierToolTipInfo INFO_DUPLICATE = new IdentifierToolTipInfo(Messages.Pins_DuplicatedIdentifier,
						Messages.Pins_IdentifierNotUnique);
	
	private ToolTip toolTip;
	private Point location;
	private Control parent;
	
	/**
	 * Constructor of this class.
	 * Add display filters for event types 10, 38 and 37
	 * which hide the tooltip when they fire.
	 * @param parent The parent of this tooltip.
	 * @param style The additional style bits of this tooltip, e.g.:
	 * 		- 0.
	 * 		- SWT.ICON_ERROR: Show the error icon.
	 * 		- SWT.ICON_INFORMATION: Show the information icon.
	 * 		- SWT.ICON_WARNING: Show the warning icon.
	 */
	public IdentifierToolTip(Control parent, int style) {
		this.parent = parent;
		
		// SWT ToolTip needs a Shell parent, so the tooltip belongs to the control's shell rather
		// than to the control.
		toolTip = new ToolTip(parent.getShell(), SWT.BALLOON | style);
		// Disposes the tooltip with the control, not only when the shell closes.
		parent.addDisposeListener(event -> toolTip.dispose());

		toolTip.setVisible(false);
		
		Listener eventListener = event -> this.hide();
				
		// These filters are display-wide. Any such event anywhere in the application hides the
		// tooltip.
		for (Integer eventType : List.of(10, 38, 37)) {
			toolTip.getDisplay().addFilter(eventType, eventListener);
			// Each filter is removed when the tooltip is disposed, so the display keeps no
			// listener that calls hide on a disposed tooltip.
			toolTip.addDisposeListener(event -> toolTip.getDisplay().removeFilter(eventType, eventListener));
		}		
	}

	/**
	 * Set the location for this tooltip.
	 * @param location The related location to set.
	 */
	public void setLocation(Point location) {
		// Converts from parent-relative to display coordinates. It must be called before show,
		// because location starts out null.
		this.location = parent.toDisplay(location);
	}
	
	/**
	 * Display the error for this tooltip.
	 * @param info The tooltip information about the error.
	 */
	public void show(IdentifierToolTipInfo info) {
		toolTip.setLocation(location);
		toolTip.setText(info.title());
		toolTip.setMessage(info.message());
		toolTip.setVisible(true);
	}
	
	/**
	 * Hide the error for this tooltip.
	 */
	public void hide() {
		toolTip.setVisible(false);
	}
}
