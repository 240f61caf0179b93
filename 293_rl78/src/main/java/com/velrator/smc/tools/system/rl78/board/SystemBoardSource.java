/*
 * Saves the system settings held by a SystemModel's sections service into a "system" child memento
 * and reads them back. fillMemento writes one "item" per exportable option, plus one synthetic
 * "emulator" item that encodes the operation mode and the chosen emulator together. readMemento
 * sets both the current and the default selections from such a memento, and readDefaultMemento
 * sets only the defaults. All methods work on the sections service captured at construction.
 */
package com.velrator.smc.tools.system.rl78.board;

import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionsService;

import java.util.Arrays;

public class SystemBoardSource implements IBoardSource {
    private static final String ELEMENT_ITEM = "item";
    /**
     * Name of the child memento under the root that holds every system setting.
     */
    private static final String ELEMENT_ID = "system";

    private static final String ATTRIBUTE_ID_VALUE = "value";

    /**
     * Option whose selection (unused, useUART or useEmulate) decides the encoded emulator value.
     */
    private static final String OPTION_ID_OPERATION = "operation";
    private static final String ITEM_ID_UNUSED = "unused";
    private static final String ITEM_ID_EMULATOR = "useEmulate";
    private static final String ITEM_ID_UART = "useUART";

    /**
     * Id of the single synthetic item that carries the combined operation and emulator setting.
     */
    private static final String ATTRIBUTE_VALUE_EMULATOR = "emulator";
    private static final String ATTRIBUTE_VALUE_UNUSED = "velrator.unused";

    /**
     * The generic export loop skips these two options because exportEmulator encodes both of them
     * in one item. OPTION_ID_EMULATOR is a compile-time constant, so its later declaration is
     * already set here.
     */
    private String[] noExportSettings = new String[]{OPTION_ID_OPERATION, OPTION_ID_EMULATOR};

    private SectionsService sectionsService;

    public SystemBoardSource(SystemModel model) {
        // The sections service is fixed for this source's lifetime and shared by every import and
        // export method.
        sectionsService = model.getSectionsService();
    }

    @Override
    public void fillMemento(Memento root) {
        if (root == null) {
            return;
        }
        Memento pageMemento = new Memento(ELEMENT_ID);
        // The emulator item is written first, then the exportable options in the service's order.
        exportSetting(pageMemento);
        root.putChild(pageMemento);
    }

    private void exportSetting(Memento memento) {
        exportEmulator(memento);
        for (OptionDao option : sectionsService.getOptions()) {
            if (!isExport(option)) {
                continue;
            }
            Memento itemMemento = new Memento(ELEMENT_ITEM, option.getId());
            ItemDao item = option.getSelection();
            // Dynamic items store their value with trailing zeros trimmed, for example "32.000"
            // becomes "32". Other items store the id of the selected item.
            if (item.getType().equals("dynamic")) {
                itemMemento.putString(ATTRIBUTE_ID_VALUE, SystemUtility.removeTrailingZero(item.getValue()));
            } else {
                itemMemento.putString(ATTRIBUTE_ID_VALUE, item.getId());
            }
            memento.putChild(itemMemento);
        }
    }

    private static final String OPTION_ID_EMULATOR = "Emulator";
    private static final String ITEM_ID_E2 = "E2";
    private static final String ITEM_ID_E2LITE = "E2lite";
    private static final String ITEM_ID_E20 = "E20";
    private static final String ATTRIBUTE_VALUE_E2 = "velrator.e2";
    private static final String ATTRIBUTE_VALUE_E2LITE = "velrator.e2lite";
    private static final String ATTRIBUTE_VALUE_SERIAL = "velrator.serial";
    private static final String ATTRIBUTE_VALUE_E20 = "velrator.e20";
    private static final String OPTION_ID_POWER = "powerTarget";

    private boolean isExport(OptionDao option) {
        if (Arrays.asList(noExportSettings).contains(option.getId())) {
            return false;
        }
        // powerTarget is exported only when the operation option has useEmulate active and board
        // development mode is on; otherwise it is dropped.
        if (OPTION_ID_POWER.equals(option.getId())) {
            if (sectionsService.getOption(OPTION_ID_OPERATION).isActive(ITEM_ID_EMULATOR)
                    && SystemUtility.isBoardDevMode()) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private void exportEmulator(Memento memento) {
        // The value stays "velrator.unused" also when operation is the emulator but the Emulator
        // selection is none of E2, E20 or E2lite.
        String emulatorExport = ATTRIBUTE_VALUE_UNUSED;
        OptionDao operationOption = sectionsService.getOption(OPTION_ID_OPERATION);
        ItemDao operationItem = operationOption.getSelection();
        // useUART maps to the serial value. useEmulate maps E2, E20 and E2lite to their own
        // values. Any other operation selection, such as unused, keeps the unused value.
        if (ITEM_ID_UART.equals(operationItem.getId())) {
            emulatorExport = ATTRIBUTE_VALUE_SERIAL;
        } else if (ITEM_ID_EMULATOR.equals(operationItem.getId())) {
            OptionDao emulatorOption = sectionsService.getOption(OPTION_ID_EMULATOR);
            ItemDao emulatorItem = emulatorOption.getSelection();
            if (ITEM_ID_E2.equals(emulatorItem.getId())) {
                emulatorExport = ATTRIBUTE_VALUE_E2;
            } else if (ITEM_ID_E20.equals(emulatorItem.getId())) {
                emulatorExport = ATTRIBUTE_VALUE_E20;
            } else if (ITEM_ID_E2LITE.equals(emulatorItem.getId())) {
                emulatorExport = ATTRIBUTE_VALUE_E2LITE;
            }
        }
        // The id is "emulator", matching what importEmulator looks up.
        Memento itemMemento = new Memento(ELEMENT_ITEM, ATTRIBUTE_VALUE_EMULATOR);
        itemMemento.putString(ATTRIBUTE_ID_VALUE, emulatorExport);
        memento.putChild(itemMemento);
    }

    private void importSetting(Memento memento) {
        for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {
            // Items whose id names no option in the service are skipped.
            OptionDao option = sectionsService.getOption(itemMemento.getId());
            if (option == null) {
                continue;
            }
            String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
            ItemDao item = option.getSelection();
            // The type of the option's current selection, not anything in the memento, picks the
            // branch. Dynamic items take the text as value and default, plus input and default
            // input when the option is editable. Other options select the item whose id equals the
            // text.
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
        // This runs after the loop, so the operation and Emulator selections it sets are the final
        // ones.
        importEmulator(memento);
    }

    private void importEmulator(Memento memento) {
        Memento emulatorMemento = memento.getChild(ELEMENT_ITEM, ATTRIBUTE_VALUE_EMULATOR);
        if (emulatorMemento == null) {
            return;
        }
        
        OptionDao operationOption = sectionsService.getOption(OPTION_ID_OPERATION);
        OptionDao emulatorOption = sectionsService.getOption(OPTION_ID_EMULATOR);
        String emulatorImport = emulatorMemento.getString(ATTRIBUTE_ID_VALUE);
        // An unrecognised value changes neither option. Only the emulator-type values also set the
        // Emulator option.
        if (ATTRIBUTE_VALUE_UNUSED.equals(emulatorImport)) {
            operationOption.setSelection(ITEM_ID_UNUSED);
            operationOption.setDefaultSelection(ITEM_ID_UNUSED);
        } else if (ATTRIBUTE_VALUE_SERIAL.equals(emulatorImport)) {
            operationOption.setSelection(ITEM_ID_UART);
            operationOption.setDefaultSelection(ITEM_ID_UART);
        } else if (ATTRIBUTE_VALUE_E2.equals(emulatorImport)) {
            operationOption.setSelection(ITEM_ID_EMULATOR);
            operationOption.setDefaultSelection(ITEM_ID_EMULATOR);
            emulatorOption.setSelection(ITEM_ID_E2);
            emulatorOption.setDefaultSelection(ITEM_ID_E2);
        } else if (ATTRIBUTE_VALUE_E20.equals(emulatorImport)) {
            operationOption.setSelection(ITEM_ID_EMULATOR);
            operationOption.setDefaultSelection(ITEM_ID_EMULATOR);
            emulatorOption.setSelection(ITEM_ID_E20);
            emulatorOption.setDefaultSelection(ITEM_ID_E20);
        } else if (ATTRIBUTE_VALUE_E2LITE.equals(emulatorImport)) {
            operationOption.setSelection(ITEM_ID_EMULATOR);
            operationOption.setDefaultSelection(ITEM_ID_EMULATOR);
            emulatorOption.setSelection(ITEM_ID_E2LITE);
            emulatorOption.setDefaultSelection(ITEM_ID_E2LITE);
        }
    }

    /**
     * Same walk as importSetting, but only defaults are written; current selections, values and
     * inputs stay as they are.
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
        importDefaultEmulator(memento);
    }

    /**
     * Mirrors importEmulator but sets only default selections.
     */
    private void importDefaultEmulator(Memento memento) {
        Memento emulatorMemento = memento.getChild(ELEMENT_ITEM, ATTRIBUTE_VALUE_EMULATOR);
        if (emulatorMemento == null) {
            return;
        }
        
        OptionDao operationOption = sectionsService.getOption(OPTION_ID_OPERATION);
        OptionDao emulatorOption = sectionsService.getOption(OPTION_ID_EMULATOR);
        String emulatorImport = emulatorMemento.getString(ATTRIBUTE_ID_VALUE);
        if (ATTRIBUTE_VALUE_UNUSED.equals(emulatorImport)) {
            operationOption.setDefaultSelection(ITEM_ID_UNUSED);
        } else if (ATTRIBUTE_VALUE_SERIAL.equals(emulatorImport)) {
            operationOption.setDefaultSelection(ITEM_ID_UART);
        } else if (ATTRIBUTE_VALUE_E2.equals(emulatorImport)) {
            operationOption.setDefaultSelection(ITEM_ID_EMULATOR);
            emulatorOption.setDefaultSelection(ITEM_ID_E2);
        } else if (ATTRIBUTE_VALUE_E20.equals(emulatorImport)) {
            operationOption.setDefaultSelection(ITEM_ID_EMULATOR);
            emulatorOption.setDefaultSelection(ITEM_ID_E20);
        } else if (ATTRIBUTE_VALUE_E2LITE.equals(emulatorImport)) {
            operationOption.setDefaultSelection(ITEM_ID_EMULATOR);
            emulatorOption.setDefaultSelection(ITEM_ID_E2LITE);
        }
    }

    @Override
    public void readMemento(Memento root) {
        if (root == null) {
            return;
        }
        // A root without a "system" child leaves the model unchanged.
        Memento pageMemento = root.getChild(ELEMENT_ID);
        if (pageMemento == null) {
            return;
        }
        importSetting(pageMemento);
    }

    @Override
    public void readDefaultMemento(Memento root) {
        if (root == null) {
            return;
        }
        // As in readMemento, a missing "system" child means no defaults change.
        Memento pageMemento = root.getChild(ELEMENT_ID);
        if (pageMemento == null) {
            return;
        }
        importDefaultSetting(pageMemento);
    }
}
