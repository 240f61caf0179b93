/*
 * Shows an image view only while an option is enabled and the given selection id is active in it,
 * and hides it otherwise. The constructor does the first refresh, then registers enable and
 * selection listeners on the option; each listener re-runs the same visibility check. When the
 * icon is shown, the option's tooltip, if any, is attached to it. Disconnect removes both
 * listeners and clears the references.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;

import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

 /*------------------------------------------------------------------------------
 * Binding an image view with option
 -----------------------------------------------------------------------------*/
public class IconBindingOptionSelection
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   tpIcon
     * @param   option
     * @param   selection
     -----------------------------------------------------------------------------*/
    public IconBindingOptionSelection(ImageView tpIcon,
                                      Option option,
                                      String selection)
    {
        // With a null icon or option nothing is assigned or registered, so the later disconnect
        // sees null fields and does nothing.
        if ((tpIcon != null) && (option != null))
        {
            // assign
            icon = tpIcon;
            this.option = option;
            // The selection id is not checked and is passed as given to isActive on every refresh.
            selectionId = selection;

            // refresh icon
            refreshIcon();

            // install listeners
            installListeners();
        }
    }

  /**------------------------------------------------------------------------------
 * Refresh visibility of icon
 -----------------------------------------------------------------------------*/
    protected void refreshIcon()
    {
        // show/hide
        if (option.getEnabled() && option.isActive(selectionId))
        {
           // Both conditions are needed: an active selection on a disabled option still hides the
           // icon.
           showIcon(option.getTooltip());
        }
        else
        {
            hideIcon();
        }
    }

    /**------------------------------------------------------------------------------
     * Hide icon if it is displayed
     -----------------------------------------------------------------------------*/
    protected final void hideIcon()
    {
        // Only visibility changes; a tooltip installed by an earlier show stays attached to the
        // hidden view.
        icon.setVisible(false);
    }

    /**------------------------------------------------------------------------------
     * Show decoration icon with a message
     -----------------------------------------------------------------------------*/
    protected final void showIcon(String message)
    {
        // create tool tip
        if (message != null)
        {
            // A fresh Tooltip is created and installed on every show with a non-null message, so
            // repeated refreshes each install a new one. A null message leaves any earlier tooltip
            // in place.
            Tooltip tpTooltip = new Tooltip();
            Tooltip.install(icon, tpTooltip);

            // set tooltip
            tpTooltip.setText(message);
        }

        // Runs even when the message is null, so the icon can appear without a tooltip.
        icon.setVisible(true);
    }

/**------------------------------------------------------------------------------
 * Install listeners
 -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        option.addEnableListener(optEnableListener);
        option.addSelectionListener(optSelectionListener);
    }

/**------------------------------------------------------------------------------
 * Remove listeners
 -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        option.removeEnableListener(optEnableListener);
        option.removeSelectionListener(optSelectionListener);
    }

/**------------------------------------------------------------------------------
 * disconnect
 -----------------------------------------------------------------------------*/
    public void disconnect()
    {
        // The guard makes repeat calls harmless and skips instances whose constructor received a
        // null argument.
        if ((icon != null) && (option != null))
        {
            unstallListeners();

            // set null to help gc
            icon = null;
            option = null;
        }
    }

    protected ImageView           icon;
    protected String              selectionId;
    protected Option               option;
    /**
     * Both listeners are created with the object, before the constructor body runs, so they exist
     * when installListeners registers them and are the same instances later removed.
     */
    private OptionEnableListener  optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
            refreshIcon();
        }
    };

    /**
     * A selection change can flip isActive for the stored id, so it triggers the same refresh as
     * an enable change.
     */
    private OptionSelectionListener optSelectionListener = new OptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionEvent event)
        {
            refreshIcon();
        }
    };
}
