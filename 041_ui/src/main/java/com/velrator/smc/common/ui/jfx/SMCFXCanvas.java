package com.velrator.smc.common.ui.jfx;

import javafx.embed.swt.FXCanvas;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * SMC-specific override for FXCanvas
 */
public class SMCFXCanvas extends FXCanvas
{

    public SMCFXCanvas(Composite parent, int style)
    {
        super(parent, style);

        // On GTK, every mouse-up is forwarded to the canvas as a gesture-end event.
        if ("gtk".equalsIgnoreCase(SWT.getPlatform()))
        {
            // Each mouse-up sends a Gesture event to this canvas's own listeners. Only detail is
            // set; position and magnification stay at their defaults.
            addListener(SWT.MouseUp, event ->
            {
                Event e = new Event();
                e.detail = SWT.GESTURE_END;
                notifyListeners(SWT.Gesture, e);
            });
        }
    }
}
