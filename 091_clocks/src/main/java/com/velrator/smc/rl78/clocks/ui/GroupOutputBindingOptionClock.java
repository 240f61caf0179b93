/*
 * Keeps the direct children of a JavaFX Group enabled or disabled to match an Option. The
 * constructor applies the state once and registers an enable listener that applies it again on
 * each change. disconnect removes that listener and drops both references, after which the object
 * does nothing.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.utils.Utils;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;

public class GroupOutputBindingOptionClock {

  // Member variables
  protected Group group;
  protected Option option;

  /**
   * Constructor
   *
   * @param group
   * @param option
   */
  public GroupOutputBindingOptionClock(Group group, Option option) {
    if (group == null || option == null) {
      return;
    }

    this.group = group;
    this.option = option;

    // The tooltip text is set only here, so later changes in the option do not reach it.
    if (option.getTooltip() != null) {
      Tooltip tooltip = new Tooltip();
      Tooltip.install(group, tooltip);
      tooltip.setText(Utils.getTooltip(option));
    }

    refreshEnable();
    installListeners();
  }

  /**
   * Refresh enable state of the group's children (check boxes excluded)
   */
  protected void refreshEnable() {
    for (Node node : group.getChildren()) {
      // Check boxes are skipped and keep whatever disable state they already have. Only direct
      // children are set; nested nodes follow them through JavaFX's inherited disabled state.
      if (node instanceof CheckBox) {
        continue;
      } else {
        node.setDisable(!option.getEnabled());
      }
    }
  }

  /**
   * Disconnect binding
   */
  public void disconnect() {

    // This is also true after an earlier disconnect, so a repeated call returns here without
    // touching listeners.
    if (group == null || option == null) {
      return;
    }

    unstallListeners();

    group = null;
    option = null;
  }

  /**
   * Install necessary listeners
   */
  private void installListeners() {
    option.addEnableListener(optEnableListener);
  }

  /**
   * Uninstall all listeners
   */
  private void unstallListeners() {
    option.removeEnableListener(optEnableListener);
  }

  /**
   * Hold listeners
   */
  private OptionEnableListener optEnableListener = new OptionEnableListener() {
    @Override
    public void enableChanged(OptionEvent event) {
      refreshEnable();
    }
  };

}
