/*
 * Connects the RX clock configuration to the project page framework: it saves and restores option
 * state, serves helper adapters and listens for generated-content events. `initialize` must run
 * first, because it registers this page as the project's allocator and creates the
 * `SettingServiceEntry` that every save and restore path reads and writes. Saving always writes
 * the option/item layout under a `tool` child with id `Clock`. Restoring reads that layout, or an
 * older layout of `Item` children that `backwardmap.properties` maps onto options. `disposeModel`
 * releases what `initialize` registered.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.rx.clocks.board.ClockBoardSource;
import com.velrator.smc.rx.clocks.code.ClockFileSource;
import com.velrator.smc.rx.clocks.common.Constants;
import com.velrator.smc.rx.clocks.common.DeviceType;
import com.velrator.smc.rx.clocks.configuration.IClockConfiguration;
import com.velrator.smc.rx.clocks.configuration.RXClockConfiguration;
import com.velrator.smc.rx.clocks.debug.ClockDebugSetting;
import com.velrator.smc.rx.clocks.debug.IDebugSetting;
import com.velrator.smc.rx.clocks.events.SynContentGeneratedEventHandler;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.services.ClockPageService;
import com.velrator.smc.rx.clocks.services.SettingService;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.JavaScriptUtils;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

/**
 * Instances of this class are responsible to allocate the clock configuration.
 */
public class ClockPage extends AbstractClockPage {

    /**
     * Static, so every instance reports the same id from `getId`.
     */
    private static String pageId = "Clock"; //$NON-NLS-1$

    /**
     * These four helpers are created by `getAdapter` on first request and then cached, so later
     * lookups of the same adapter type get the same instance.
     */
    private IBoardSource boardSource;
    private IFileSource fileSource;
    private IClockConfiguration clockConfiguration;
    private IDebugSetting debugSetting;
    // Listener for the generated code.
    private SynContentGeneratedEventHandler contentEventHandler;

    /**
     * @see com.velrator.smc.service.IPage#getId()
     */
    @Override
    public String getId() {
        return pageId;
    }

    /**
     * @see com.velrator.smc.service.IPage#initialize(ISMCProject)
     */
    @Override
    public void initialize(ISMCProject smcProject) {
        // The start time is taken before any work, so the warning below covers the whole
        // initialization; only runs slower than 1000 ms are logged.
        long startTime = System.currentTimeMillis();
        this.smcProject = smcProject;
        // `disposeModel` undoes this registration through `ClockPageService.releaseAllocator`.
        ClockPageService.setAllocatorByProject(this.smcProject, this);
        this.context = Utils.getContext();
        this.platform = getPlatform();
        this.deviceType = getDeviceType();
        // `saveContent`, `deserializeSetting` and `getSettingService` all use this field, so
        // `initialize` must come before any serialize or deserialize call.
        this.settingService = new SettingServiceEntry(this);
        // This runs last, after the platform, device type and setting service fields have been
        // assigned.
        this.mpcInfo = JavaScriptUtils.getMpcInformation(this);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1000) {
            Utils.logWarning("Initialize clock page time is : " + time + "ms");  //$NON-NLS-1$
        }
    }

    /**
     * Get the settingService
     * @return
     */
    @Override
    public SettingServiceEntry getSettingService() {
        return this.settingService;
    }

    /**
     * Finds or creates the `tool`/`Clock` child and empties it. It then writes one `option` child
     * per option, holding its selection id and enabled flag. Under that goes one `item` child per
     * item, with its enabled flag, plus `input` and `value` for dynamic items only. For example,
     * an option with two items, one of them dynamic, yields one option child with two item
     * children, and only the dynamic one carries input and value.
     */
    private void saveContent(Memento memento) {
        Memento bindingItemsMemento = memento.getChild("tool", //$NON-NLS-1$
            "Clock"); //$NON-NLS-1$
        if (bindingItemsMemento == null) {
            bindingItemsMemento = new Memento("tool", "Clock"); //$NON-NLS-1$ //$NON-NLS-2$
            memento.putChild(bindingItemsMemento);
        }
        // remove the old items and add the new items.
        bindingItemsMemento.cleanChildren();
        for (Option option : this.settingService.getOptions()) {
            Memento optionsMemento = new Memento("option", option.getId()); //$NON-NLS-1$
            bindingItemsMemento.putChild(optionsMemento);
            optionsMemento.putString("selection", option.getSelection().getId()); //$NON-NLS-1$
            optionsMemento.putBoolean("enabled", option.getEnabled()); //$NON-NLS-1$
            for (Item item : option.getItems()) {
                Memento itemMemento = new Memento("item", item.getId()); //$NON-NLS-1$
                optionsMemento.putChild(itemMemento);
                itemMemento.putBoolean("enabled", item.getEnabled()); //$NON-NLS-1$
                // Only dynamic items have input and value
                if (item.getType().equals("dynamic")) { //$NON-NLS-1$
                    itemMemento.putString("input", item.getInput()); //$NON-NLS-1$
                    itemMemento.putString("value", item.getValue()); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * @see com.velrator.smc.service.IPage#testDeserializeModel(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    public IToolDeserializeTracker testDeserializeModel(final Memento memento) {
        // Only builds a tracker over the memento; the model itself is not changed here.
        return new ClockDeserializeTracker(this, memento);
    }

    /**
     * @see com.velrator.smc.service.IPage#deserializeModel(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    public void deserializeModel(Memento memento, IToolDeserializeTracker tracker) {
        // Initial all system boundary variables for clock settings.
        this.settings = getClockSetting();
        // Order matters: the saved values are applied to the option model first, then
        // `initSettings` and `loadBindings` run on the restored values. Migration status is
        // gathered only when a tracker is supplied.
        deserializeSetting(memento);
        initSettings();
        loadBindings();
        if (tracker != null) {
            SettingService.collectMigrationStatus(this);
        }
    }

    /**
     * With no `tool`/`Clock` child the model keeps its defaults. Having no `Item` children marks
     * the current option/item layout; otherwise the legacy layout is restored.
     */
    private void deserializeSetting(Memento memento) {
        Memento bindingItemsMemento = memento.getChild("tool", //$NON-NLS-1$
            "Clock"); //$NON-NLS-1$
        if (bindingItemsMemento == null) {
            return;
        }
        if (bindingItemsMemento.getChildren("Item").isEmpty()) { //$NON-NLS-1$
            // This rewrites the memento before it is read, so the reset HOCO selections are the
            // ones applied below.
            backwardConvertHocoOsc(bindingItemsMemento);
            for (Memento optionsMemento : bindingItemsMemento.getChildren(("option"))) { //$NON-NLS-1$
                Option option = this.settingService.getOption(optionsMemento.getId());
                // An option that is missing from the model, or whose saved selection is not one of
                // its items, is skipped entirely. Its selection, enabled flag and items then keep
                // their current values.
                if (option == null || option.getItem(optionsMemento.getString("selection")) == null) { //$NON-NLS-1$
                    continue;
                }
                option.setSelection(optionsMemento.getString("selection")); //$NON-NLS-1$
                option.setEnabled(optionsMemento.getBoolean("enabled")); //$NON-NLS-1$
                for (Memento itemMemento : optionsMemento.getChildren(("item"))) { //$NON-NLS-1$
                    Item item = option.getItem(itemMemento.getId());
                    if (item != null) {
                        item.setEnabled(itemMemento.getBoolean("enabled")); //$NON-NLS-1$
                        // Input and value are restored only for dynamic items of editable options;
                        // every other item keeps its current input and value.
                        if (item.getType().equals("dynamic") && option.getEditable()) { //$NON-NLS-1$
                            item.setInput(itemMemento.getString("input")); //$NON-NLS-1$
                            item.setValue(itemMemento.getString("value")); //$NON-NLS-1$
                        }
                    }
                }
            }
        } else {
            // Legacy layout: `Item` children are mapped onto options through the backward property
            // map.
            restoreBackwardContent(this.settingService, bindingItemsMemento);
        }
    }

    /**
     * Acts only when the saved `hocooscenable` option has selection `check`. It then overwrites
     * the saved `hocofrequency` selection with the model's default selection. It does the same for
     * `hocowaitcycle`, unless that memento child or model option is absent.
     */
    private void backwardConvertHocoOsc(Memento bindingItemsMemento) {
        Memento openItem = bindingItemsMemento.getChild("option", "hocooscenable"); //$NON-NLS-1$ //$NON-NLS-2$
        if (openItem == null || !openItem.getString("selection").equals("check")) { //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        Memento hocoItem = bindingItemsMemento.getChild(("option"), "hocofrequency"); //$NON-NLS-1$ //$NON-NLS-2$
        String defaultSelection = this.settingService.getOption("hocofrequency").getDefaultSelection().getId(); //$NON-NLS-1$
        if (!hocoItem.getString("selection").equals(defaultSelection)) { //$NON-NLS-1$
            hocoItem.putString("selection", defaultSelection); //$NON-NLS-1$
        }
        hocoItem = bindingItemsMemento.getChild(("option"), "hocowaitcycle"); //$NON-NLS-1$ //$NON-NLS-2$
        Option option = this.settingService.getOption("hocowaitcycle"); //$NON-NLS-1$
        if (hocoItem == null || option == null) {
            return;
        }
        defaultSelection = this.settingService.getOption("hocowaitcycle").getDefaultSelection().getId(); //$NON-NLS-1$
        if (!hocoItem.getString("selection").equals(defaultSelection)) { //$NON-NLS-1$
            hocoItem.putString("selection", defaultSelection); //$NON-NLS-1$
        }
    }

    /**
     * The property map is loaded on the first call and kept in `backwardProperties`, so later
     * calls skip the load. An `IOException` is logged and leaves the map with whatever was read.
     * Each `Item` id is looked up in the map; unmapped ids and unknown options are skipped.
     * Options with a condition first get their enabled flag from sibling items, then every mapped
     * option gets its selection. A second VOLSR pass follows for supported device groups.
     */
    private void restoreBackwardContent(SettingServiceEntry settingService, Memento bindingItemsMemento) {
        if (backwardProperties == null) {
            backwardProperties = new Properties();
            try (InputStream stream = getClass().getResourceAsStream("/device/backwardmap.properties")) { //$NON-NLS-1$
                backwardProperties.load(stream);
            } catch (IOException e) {
                Utils.logException(e);
            }
        }
        for (Memento itemMemento : bindingItemsMemento.getChildren("Item")) { //$NON-NLS-1$
            String itemId = itemMemento.getId();
            // Get the option id first. It could be null if there is no option was changed.
            String optionId = backwardProperties.getProperty(itemId);
            if (optionId == null) {
                continue;
            }
            // Get the option by option id.
            Option option = settingService.getOption(optionId);
            if (option == null) {
                continue;
            }
            // there are compatibility issue on some device. should restore the items state as well.
            if (option.getCondition() != null) {
                // Each call overwrites the enabled flag when its sibling item exists, so if
                // several exist the last one wins. Note that `.isSelected` enables on `true`,
                // while `.Disabled` and `.SelectBoxDisabled` enable on `false`.
                restoreOptionEnable(option, bindingItemsMemento, itemId, ".isSelected", "true"); //$NON-NLS-1$ //$NON-NLS-2$
                restoreOptionEnable(option, bindingItemsMemento, itemId, ".Disabled", "false"); //$NON-NLS-1$ //$NON-NLS-2$
                // Workaround for the selectBox enable/disable.
                if (itemId.contains("selectBox")) { //$NON-NLS-1$
                    restoreOptionEnable(option, bindingItemsMemento, itemId,
                        ".SelectBoxDisabled", "false"); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
            // restore the selection value.
            restoreOptionSelection(bindingItemsMemento, itemMemento, itemId, option);
        }
        // The VOLSR pass runs after the general pass, so where both touch the same option, its
        // result stands.
        if (Constants.SUPPORTED_VOLSR_DEVICE_GROUPS.contains(Utils.getDeviceGroup(this.smcProject))) {
            volsrRestoreBackwardContent(settingService, bindingItemsMemento, backwardProperties);
        }
    }

    /**
     * Builds the sibling id from the text before the first dot plus the suffix. For example,
     * `x.selectBox` with `.Disabled` looks up `x.Disabled`. The option is enabled exactly when
     * that sibling's `current` equals `checked`; with no sibling the flag is left alone.
     */
    private void restoreOptionEnable(Option option, Memento bindingItemsMemento, String itemId, String enableProperty,
        String checked) {
        String[] subId = itemId.split("\\."); //$NON-NLS-1$
        Memento enableItem = bindingItemsMemento.getChild("Item", subId[0] + enableProperty); //$NON-NLS-1$
        if (enableItem != null) {
            option.setEnabled(checked.equals(enableItem.getString("current"))); //$NON-NLS-1$
        }
    }

    private void restoreOptionSelection(Memento bindingItemsMemento, Memento itemMemento, String itemId, Option option) {
        // restore the option selection state.
        String value = itemMemento.getString("current"); //$NON-NLS-1$
        String[] subIds = itemId.split("\\."); //$NON-NLS-1$
        String optionId = option.getId();
        // The `selectBox` test must come before the generic `Box` test, because such ids also end
        // with `Box`. `true` selects `check`; any other value, including null, selects `uncheck`.
        if (itemId.endsWith("selectBox")) { //$NON-NLS-1$
            // selectBox
            option.setSelection("true".equals(value) ? "check" //$NON-NLS-1$ //$NON-NLS-2$
                : "uncheck"); //$NON-NLS-1$
        } else if (itemId.endsWith("Box") && option.getItem(value) != null) { //$NON-NLS-1$
            // Radio button.
            option.setSelection(value);
        } else if (itemId.endsWith("Txt")) { //$NON-NLS-1$
            // Frequency fields go through the kHz-to-MHz conversion. Other text fields store the
            // raw value as input on editable options, or as value otherwise.
            if (itemId.contains("frequencyTxt")) { //$NON-NLS-1$
                restoreFrequencyTxtValue(bindingItemsMemento, option, value, subIds[0]);
            } else if (option.getEditable()) {
                option.getSelection().setInput(value);
            } else {
                option.getSelection().setValue(value);
            }
        } else if (itemId.endsWith("radiobutton") && optionId.contains("switcher")) { //$NON-NLS-1$
            // Reverse lookup: selects the first item whose own id maps to the saved value in the
            // backward properties. If none matches, the selection is unchanged.
            for (Item item : option.getItems()) {
                String mapOldId = backwardProperties.getProperty(item.getId());
                if (mapOldId != null && mapOldId.equals(value)) {
                    option.setSelection(item.getId());
                    break;
                }
            }
        }
    }

    /**
     * A value of `-` or an empty value restores nothing, so the option keeps its current
     * frequency.
     */
    private void restoreFrequencyTxtValue(Memento bindingItemsMemento, Option option, String value, String subId) {
        if ("-".equals(value) || value.isEmpty()) { //$NON-NLS-1$
            return;
        }
        // the subclocks
        String[] kHzTexts = new String[] { "caclclk", "cacsclk", "rtcsclk", "cacilclk", "lptclk" }; //$NON-NLS-1$
        String newValue = value;
        // old file may record the unit as kHz, should do the unit conversion, except the sub clock part.
        Memento unitItem = bindingItemsMemento.getChild("Item", subId + ".unitTxt"); //$NON-NLS-1$
        // Conversion happens only when the sibling `<subId>.unitTxt` item says kHz, in any letter
        // case, and the option is not in the list above.
        if (unitItem != null && "kHz".equalsIgnoreCase(unitItem.getString("current")) //$NON-NLS-1$
            && !Arrays.asList(kHzTexts).contains(option.getId())) {
            // Convert the value to MHz
            try {
                // `Locale.ENGLISH` keeps the decimal point as `.` under any default locale. For
                // example, `12500` becomes 12.5, formatted as `12.500000`, and is then passed to
                // `Utils.removeTrailingZero`. If parsing fails, the error is logged and the raw
                // value is stored unchanged.
                newValue = String.format(Locale.ENGLISH, "%.6f", Double.parseDouble(value) / 1000); //$NON-NLS-1$
                newValue = Utils.removeTrailingZero(newValue);
            } catch (NumberFormatException nfee) {
                Utils.logException(nfee);
            }
        }
        if (option.getEditable()) {
            option.getSelection().setInput(newValue);
        } else {
            option.getSelection().setValue(newValue);
        }
    }

    /**
     * @see com.velrator.smc.service.IPage#disposeModel()
     */
    @Override
    public void disposeModel() {
        // Settings are de-initialized before the allocator registered in `initialize` is released.
        deInitSettings();
        ClockPageService.releaseAllocator(this.smcProject);
    }

    /**
     * @see com.velrator.smc.service.IPage#isSupport(ISMCProject)
     */
    @Override
    public boolean isSupport(ISMCProject smcProject) {
        // A project is supported exactly when its platform matches a `DeviceType`.
        return DeviceType.findMatchType(Utils.getPlatform(smcProject)) != null;
    }

    /**
     * @see IPage#getAdapter(Class)
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // Any adapter type other than the four below yields null.
        if (adapter == IBoardSource.class) {
            if (boardSource == null) {
                boardSource = new ClockBoardSource(this);
            }
            return (T) boardSource;
        }

        if (adapter == IFileSource.class) {
            if (fileSource == null) {
                fileSource = new ClockFileSource(this);
            }
            return (T) fileSource;
        }

        if (adapter == IClockConfiguration.class) {
            if (clockConfiguration == null) {
                clockConfiguration = new RXClockConfiguration(this);
            }
            return (T) clockConfiguration;
        }

        if (adapter == IDebugSetting.class) {
            if (debugSetting == null) {
                debugSetting = new ClockDebugSetting(this);
            }
            return (T) debugSetting;
        }

        return null;
    }

    /**
     * @see com.velrator.smc.service.IPage#serializeModel(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    public void serializeModel(Memento memento) {
        saveContent(memento);
    }

    /**
     * Unlike `serializeModel`, this resets the migration tracker before writing, so a full save
     * carries no earlier migration state.
     */
    @Override
    public void fullSerializeModel(Memento memento) {
        // Clear the migrated status information when serializing all content.
        SettingService.initOldSettingTracker(this.settingService);
        saveContent(memento);
    }

    /**
     * @see com.velrator.smc.service.IPage#checkupModel()
     */
    @Override
    public void checkupModel() {
        // Do nothing here;
    }

    /**
     * @see com.velrator.smc.service.IPage#startMonitorModel()
     */
    @Override
    public void startMonitorModel() {
        // Subscribes to the content-generated topic. `stopMonitorModel` uses this handler, so it
        // must be called after this method.
        this.contentEventHandler = new SynContentGeneratedEventHandler(this.smcProject,
            new String[] { "com/velrator/smc/syn/ContentGenerated" }); //$NON-NLS-1$
        this.contentEventHandler.register(Utils.getContext());
    }

    /**
     * @see com.velrator.smc.service.IPage#stopMonitorModel()
     */
    @Override
    public void stopMonitorModel() {
        this.contentEventHandler.unregister();
    }

    /**
     * Reads the `value` attribute rather than `current`. Unmapped ids, empty values and unknown
     * options are skipped. The AVCC item becomes the selection's input; any other item selects
     * `check` only for `1`, and `uncheck` otherwise.
     */
    private void volsrRestoreBackwardContent(SettingServiceEntry settingService, Memento bindingItemsMemento,
        Properties backwardProperties) {
        // there are compatibility issue on some device. should restore the items state as well.
        for (Memento itemMemento : bindingItemsMemento.getChildren("Item")) { //$NON-NLS-1$
            String itemId = itemMemento.getId();
            // Get the option id first. It could be null if there is no option was changed.
            String optionId = backwardProperties.getProperty(itemId);
            String value = itemMemento.getString("value"); //$NON-NLS-1$
            if (optionId == null || value.isEmpty()) {
                continue;
            }
            // Get the option by option id.
            Option option = settingService.getOption(optionId);
            if (option == null) {
                continue;
            }
            // The id comparison ignores letter case.
            if ("BSP_CFG_MCU_AVCC_MV".equalsIgnoreCase(itemId)) { //$NON-NLS-1$
                option.getSelection().setInput(value);
            } else {
                option.setSelection("1".equals(value) ? "check" //$NON-NLS-1$ //$NON-NLS-2$
                    : "uncheck"); //$NON-NLS-1$
            }
        }
    }
}
