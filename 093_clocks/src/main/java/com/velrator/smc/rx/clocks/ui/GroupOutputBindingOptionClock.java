/*
 * Ties the enabled state of a group's child nodes to an option. Each child except check boxes is
 * disabled while the option is disabled. When the option has a tooltip, one built from it is
 * attached to the whole group. The constructor applies the current state once and then registers
 * an enable listener, which re-runs the same refresh on later changes. Disconnect removes that
 * listener and drops both references.
 */
package com.velrator.smc.rx.clocks.ui;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.utils.Utils;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;

/*------------------------------------------------------------------------------
 * Binding between output clocks and option
 -----------------------------------------------------------------------------*/
public class GroupOutputBindingOptionClock
{
    /**------------------------------------------------------------------------------
     * Constructor
     * @param   group
     * @param   option
     -----------------------------------------------------------------------------*/
    public GroupOutputBindingOptionClock(Group group, Option option)
    {
        // check null
        if ((group == null) || (option == null))return;

        // assign
        this.group = group;
        // With a null group or option the constructor returns before this point, so both fields
        // stay null and disconnect later does nothing.
        this.option = option;

        // create tooltip
        if (option.getTooltip() != null)
        {
            // Installed only when the option has its own tooltip. The displayed text comes from
            // Utils.getTooltip rather than from the raw option tooltip.
            Tooltip tpTooltip = new Tooltip();
            Tooltip.install(group, tpTooltip);
            tpTooltip.setText(Utils.getTooltip(option));
        }

        // refresh component
        refreshEnable();

        // install listener
        installListeners();
    }

    /**------------------------------------------------------------------------------
    * Refresh enable
    -----------------------------------------------------------------------------*/
    protected void refreshEnable()
    {
       // Loop each component
       for (Node n : group.getChildren())
       {
           // if this is check box
           if (n instanceof CheckBox)
           {
               // Check boxes are skipped, so their disabled state is never touched by this
               // binding. Every other direct child follows the option.
               continue;
           }
           // enable/disable component
           n.setDisable(!option.getEnabled());
       }
    }

    /**------------------------------------------------------------------------------
     * Disconnect binding
     -----------------------------------------------------------------------------*/
    public void disconnect()
    {
       // check null
       if ((group == null) || (option == null))return;

       // Remove listeners
       unstallListeners();

       // set null to free memory
       group = null;
       // After this, refreshEnable would fail on the null fields, which is why the listener is
       // removed first. A second disconnect stops at the null check.
       option = null;
    }

    /**------------------------------------------------------------------------------
     * Install listeners
     -----------------------------------------------------------------------------*/
    private void installListeners()
    {
        option.addEnableListener(optEnableListener);
    }

    /**------------------------------------------------------------------------------
     * Remove listeners
     -----------------------------------------------------------------------------*/
    private void unstallListeners()
    {
        option.removeEnableListener(optEnableListener);
    }

    /**
     * Both stay null if the constructor got a null argument.
     */
    protected Group         group;
    protected Option       option;
    /**
     * Field initializers run before the constructor body, so installListeners registers a real
     * instance, and the same instance is later handed to removeEnableListener.
     */
    private OptionEnableListener  optEnableListener = new OptionEnableListener()
    {
        @Override
        public void enableChanged(OptionEvent event)
        {
            refreshEnable();
        }
    };
}
