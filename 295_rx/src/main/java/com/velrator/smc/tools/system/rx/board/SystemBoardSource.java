/*
 * Saves the system options into a board memento and restores them from one. fillMemento adds a
 * "system" child that holds one "item" child per option, keyed by option id and carrying a "value"
 * attribute. readMemento and readDefaultMemento look for that same child and apply each item to
 * the option with the matching id. readMemento sets both the current and the default values, while
 * readDefaultMemento sets only the defaults. All access to options goes through the
 * SectionsService taken from the model at construction.
 */
package com.velrator.smc.tools.system.rx.board;

import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionsService;

import java.util.Arrays;

public class SystemBoardSource implements IBoardSource {
  private static final String ELEMENT_ITEM = "item";
  private static final String ELEMENT_ID = "system";
  private static final String ATTRIBUTE_ID_VALUE = "value";

  //Add list of options here that are no need to export to board file
  private String[] noExportSettings = new String[] {};

  /**
   * Taken from the model once; every export and import reads and writes options through it.
   */
  private SectionsService sectionsService;

  public SystemBoardSource(SystemModel model) {
    sectionsService = model.getSectionsService();
  }

  /**
   * A null root is ignored; otherwise the "system" child is filled completely before it is
   * attached to root.
   */
  public void fillMemento(Memento root) {
    if (root == null) {
      return;
    }

    Memento pageMemento = new Memento(ELEMENT_ID);
    exportSetting(pageMemento);
    root.putChild(pageMemento);
  }

  private void exportSetting(Memento memento) {
    for (OptionDao option : sectionsService.getOptions()) {
      String optId = option.getId();

      // filter no export settings
      if (Arrays.asList(noExportSettings).contains(optId)) {
        continue;
      }

      //Discard some specific options with "unused" selection
      if (noExportItem(optId, option.getSelection().getId())) {
        continue;
      }

      // The item element's id is the option id, which importSetting later uses to find the option
      // again.
      Memento itemMemento = new Memento(ELEMENT_ITEM, optId);
      ItemDao item = option.getSelection();
      // Dynamic items store their value with trailing zeros trimmed, so "12.500" is saved as
      // "12.5"; every other item stores the id of the selected item.
      if (item.getType().equals("dynamic")) {
        itemMemento.putString(ATTRIBUTE_ID_VALUE, SystemUtility.removeTrailingZero(item.getValue()));
      } else {
        itemMemento.putString(ATTRIBUTE_ID_VALUE, item.getId());
      }
      memento.putChild(itemMemento);
    }
  }

  /**
   * Only the emulator option with its unused item is left out; every other combination is
   * exported.
   */
  private boolean noExportItem(String optId, String itemId) {
    if (optId.equals("emulator") && itemId.equals("unused")) {
      return true;
    }
    return false;
  }

  /**
   * Items whose id matches no option are skipped. For dynamic selections, the value and default
   * value are set, and the input and default input are also set but only when the option is
   * editable. Otherwise the value is treated as an item id and selected, both as the current and
   * the default selection.
   */
  private void importSetting(Memento memento) {
    for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {
      OptionDao option = sectionsService.getOption(itemMemento.getId());
      if (option == null) {
        continue;
      }

      String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
      // The item type comes from the option's current selection before anything is changed, so
      // that type decides how the imported value is applied.
      ItemDao item = option.getSelection();
      if (item.getType().equals("dynamic")) {
        if (option.getEditable()) {
          item.setInput(value);
          item.setDefaultInput(value);
        }
        item.setValue(value);
        item.setDefaultValue(value);
      } else {
        option.setSelection(value);
        option.setDefaultSelection(value);
      }
    }
  }

  /**
   * Mirrors importSetting but touches only the default fields, leaving the current input, value
   * and selection unchanged.
   */
  private void importDefaultSetting(Memento memento) {
    for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {
      OptionDao option = sectionsService.getOption(itemMemento.getId());
      if (option == null) {
        continue;
      }

      String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
      ItemDao item = option.getSelection();
      if (item.getType().equals("dynamic")) {
        if (option.getEditable()) {
          item.setDefaultInput(value);
        }
        item.setDefaultValue(value);
      } else {
        option.setDefaultSelection(value);
      }
    }
  }

  /**
   * Nothing is imported when root is null or has no "system" child.
   */
  public void readMemento(Memento root) {
    if (root == null) {
      return;
    }
    Memento pageMemento = root.getChild(ELEMENT_ID);
    if (pageMemento == null) {
      return;
    }
    importSetting(pageMemento);
  }

  public void readDefaultMemento(Memento root) {
    if (root == null) {
      return;
    }
    Memento pageMemento = root.getChild(ELEMENT_ID);
    if (pageMemento == null) {
      return;
    }
    importDefaultSetting(pageMemento);
  }
}
