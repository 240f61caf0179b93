/*
 * Saves and restores the options of the model's SectionsService through a Memento. fillMemento
 * writes a "system" child with one "item" per option, keyed by option id, whose "value" attribute
 * holds the option's state. readMemento loads such a child into both current and default state,
 * while readDefaultMemento updates only defaults. Dynamic items carry a value; other options carry
 * the id of the selected item.
 */
package com.velrator.smc.tools.system.riscv.board;

import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.service.ItemDao;
import com.velrator.smc.tools.system.riscv.model.service.OptionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionsService;

import java.util.Arrays;

public class SystemBoardSource implements IBoardSource {

    private static final String ELEMENT_ITEM = "item";
    private static final String ELEMENT_ID = "system";
    private static final String ATTRIBUTE_ID_VALUE = "value";

    /**
     * Option ids listed here are skipped on export; the list is empty, so every option is written.
     */
    private String[] noExportSettings = new String[] {
    };

    /**
     * Taken from the model at construction and shared by export and import.
     */
    private SectionsService sectionsService;

    public SystemBoardSource(SystemModel systemModel) {
        this.sectionsService = systemModel.getSectionsService();
    }

    @Override
    public void fillMemento(Memento memento) {
        if (memento == null) {
            return;
        }
        final Memento page = new Memento(ELEMENT_ID);
        exportSetting(page);
        memento.putChild(page);
    }

    private void exportSetting(Memento memento) {
        for (final OptionDao option : sectionsService.getOptions()) {
            if (Arrays.asList(noExportSettings).contains(option.getId())) {
                continue;
            }
            final Memento item = new Memento(ELEMENT_ITEM, option.getId());
            ItemDao itemDao = option.getSelection();
            // Dynamic selections save their value with trailing zeros trimmed, so "3.300" is
            // stored as "3.3"; other selections save the chosen item's id.
            if (itemDao.getType().equals("dynamic")) {
                item.putString(ATTRIBUTE_ID_VALUE, SystemUtility.removeTrailingZero(itemDao.getValue()));
            } else {
                item.putString(ATTRIBUTE_ID_VALUE, itemDao.getId());
            }
            memento.putChild(item);
        }
    }

    private void importSetting(Memento memento) {
        for (final Memento item : memento.getChildren(ELEMENT_ITEM)) {
            final OptionDao option = sectionsService.getOption(item.getId());
            // Saved items whose id matches no current option are skipped.
            if (option == null) {
                continue;
            }
            final String value = item.getString(ATTRIBUTE_ID_VALUE);
            ItemDao itemDao = option.getSelection();
            if (itemDao.getType().equals("dynamic")) {
                // Input text is written only for editable options; the value and its default are
                // always set.
                if (option.getEditable()) {
                    itemDao.setInput(value);
                    itemDao.setDefaultInput(value);
                }
                itemDao.setValue(value);
                itemDao.setDefaultValue(value);
            } else {
                // Here value is an item id, the same form that export writes for non-dynamic
                // selections.
                option.setSelection(value);
                option.setDefaultSelection(value);
            }
        }
    }

    /**
     * Like importSetting, but touches only the default input, value and selection, leaving current
     * state unchanged.
     */
    private void importDefaultSetting(Memento memento) {
        for (final Memento item : memento.getChildren(ELEMENT_ITEM)) {
            final OptionDao option = sectionsService.getOption(item.getId());
            if (option == null) {
                continue;
            }
            final String value = item.getString(ATTRIBUTE_ID_VALUE);
            ItemDao itemDao = option.getSelection();
            if (itemDao.getType().equals("dynamic")) {
                if (option.getEditable()) {
                    itemDao.setDefaultInput(value);
                }
                itemDao.setDefaultValue(value);
            } else {
                option.setDefaultSelection(value);
            }
        }
    }

    /**
     * A null memento or one without a "system" child leaves the options as they are.
     */
    @Override
    public void readMemento(Memento memento) {
        if (memento == null) {
            return;
        }
        final Memento page = memento.getChild(ELEMENT_ID);
        if (page == null) {
            return;
        }
        importSetting(page);
    }

    /**
     * Same guards as readMemento, but loads into defaults only.
     */
    @Override
    public void readDefaultMemento(Memento memento) {
        if (memento == null) {
            return;
        }
        final Memento page = memento.getChild(ELEMENT_ID);
        if (page == null) {
            return;
        }
        importDefaultSetting(page);
    }

}
