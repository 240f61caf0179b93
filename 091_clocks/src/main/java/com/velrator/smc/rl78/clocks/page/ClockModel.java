/*
 * Holds one project's clock configuration and connects it to the rest of the tool. The options and
 * bindings live in a SettingServiceEntry built for this model. deserializeSetting builds the
 * options through a device-specific ClockSetting, restores saved choices from a Memento, and then
 * registers each binding with the dependence or pin service. saveContent and saveFullContent write
 * the state back to a Memento. createClockReport and getBigDataClockInfo summarize the enabled
 * clock bindings. dispose unregisters what loadBindings registered, so deserializeSetting should
 * come before any save or report, and dispose should come last.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.rl78.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.rl78.clocks.binding.PinAllocatorSource;
import com.velrator.smc.rl78.clocks.binding.PinBinding;
import com.velrator.smc.rl78.clocks.board.ClockBoardSource;
import com.velrator.smc.rl78.clocks.code.ClockFileSource;
import com.velrator.smc.rl78.clocks.common.DeviceType;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Condition;
import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.services.IModelChangeListener;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Also serves as an IAdaptable that hands out a board source, a file source and an issue checker,
 * each created lazily on first request and bound to this model.
 */
public class ClockModel implements IAdaptable
{

    private ISMCProject smcProject;

    private IPlatform platform;

    private SettingServiceEntry settingService;

    private DeviceType deviceType;

    private Properties properties;

    private IBoardSource boardSource;

    private IFileSource fileSource;

    /**
     * Created on the first addModleListener call, so it stays null until a listener is added.
     * Because it is a HashSet, adding the same listener twice registers it once.
     */
    private Set<IModelChangeListener> modelListners;

    private IIssueChecker iIssueChecker;

    /**
     * Leaves the project, platform and setting service unset, because initServiceModel runs only
     * from the project constructor.
     */
    public ClockModel()
    {
    }

    public ClockModel(ISMCProject smcProject)
    {
        this.smcProject = smcProject;
        initServiceModel();
    }

    /**
     * The platform is resolved first because the device type is matched from it. The
     * SettingServiceEntry receives this model, so it is created last, when platform and deviceType
     * are already assigned.
     */
    private void initServiceModel()
    {
        platform = Utils.getPlatform(smcProject);
        deviceType = DeviceType.findMatchType(platform);
        settingService = new SettingServiceEntry(this);
    }

    /**
     * 判断模型是否有错误
     * 
     * @return
     */
    public boolean checkModelHasIssue()
    {
        // Returns true at the first offending option and false only when every checked option
        // passes.
        for (Option option : settingService.getOptions())
        {
            // Masked or disabled options are not checked at all, so an invalid value in them never
            // counts as an issue.
            if (option.getMasked() || !option.getEnabled())
            {
                continue;
            }
            /* 不可编辑的直接判断当前项是否合法 */
            if (!option.getEditable())
            {
                if (option.getSelection().getCondition() != null && !option.getSelection().getCondition().checkIsValided())
                {
                    return true;
                }
                continue;
            }
            /* 如果可编辑，则先判断取值合法性，再判断值变化后是否合法 */
            String input = option.getSelection().getInput();
            // Any negative result counts as an issue. That includes the -1 error code and also
            // valid negative numbers: "-5" parses to -5. An empty string fails Double.valueOf and
            // so also yields -1.
            if (validateInput(input) < 0)
            {
                return true;
            }
            Condition cond = option.getSelection().getCondition();
            // The condition is checked as if the option's id held the raw input. That catches an
            // entry which parses but breaks a rule involving other options.
            if (cond != null && !cond.checkIsValidedWithNewValue(option.getId(), input))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验input的合法性
     * 
     * @param input
     * @return <br>
     *         -1 输入的首尾含有空格或不是数字<br>
     *         0 如果输入为空
     */
    protected double validateInput(String input)
    {
        // A null input yields 0, which passes the caller's negative check. Any other input returns
        // its parsed value, so "12.5" returns 12.5.
        if (input == null)
        {
            return 0;
        }

        // Trimming shortens the text only if it has leading or trailing whitespace. For example, "
        // 8" has length 2 but trims to length 1, so it is rejected.
        if (input.length() > input.trim().length())
        {
            return -1;
        }

        try
        {
            return Double.valueOf(input);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public ISMCProject getSmcProject()
    {
        return smcProject;
    }

    public void saveContent(Memento rootMemento)
    {
        // Reuses the existing tool/Clock child if there is one, so repeated saves write into the
        // same node.
        Memento memento = rootMemento.getChild("tool", "Clock");
    
        if (memento == null)
        {
            memento = new Memento("tool", "Clock");
            rootMemento.putChild(memento);
        }
    
        // Clears what the node held before, so a second save replaces the first instead of
        // appending duplicate option entries.
        memento.cleanChildren();
    
        for (Option option : settingService.getOptions())
        {
            // Masked options are not written, so on load they keep whatever initSettings gave
            // them.
            if (option.getMasked())
            {
                continue;
            }
    
            Memento optionMemento = new Memento("option", option.getId());
            memento.putChild(optionMemento);
            optionMemento.putString("selection", option.getSelection().getId());
            optionMemento.putBoolean("enabled", option.getEnabled());
    
            for (Item item : option.getItems())
            {
                Memento itemMemento = new Memento("item", item.getId());
                optionMemento.putChild(itemMemento);
    
                // Only dynamic items carry input and value. Other items are saved as an id only,
                // which records the item list without any per-item data.
                if (item.getType().equals("dynamic"))
                {
                    itemMemento.putString("input", item.getInput());
                    itemMemento.putString("value", item.getValue());
                }
            }
    
        }
    }

    /**
     * Writes everything saveContent writes, plus each item's enabled flag, one entry per enabled
     * bsp or clock binding, and a high-speed on-chip oscillator frequency entry.
     */
    public void saveFullContent(Memento rootMemento)
    {
        Memento memento = rootMemento.getChild("tool", "Clock");
    
        if (memento == null)
        {
            memento = new Memento("tool", "Clock");
            rootMemento.putChild(memento);
        }
    
        memento.cleanChildren();
    
        for (Option option : settingService.getOptions())
        {
            if (option.getMasked())
            {
                continue;
            }
    
            Memento optionMemento = new Memento("option", option.getId());
            memento.putChild(optionMemento);
            optionMemento.putString("selection", option.getSelection().getId());
            optionMemento.putBoolean("enabled", option.getEnabled());
    
            for (Item item : option.getItems())
            {
                Memento itemMemento = new Memento("item", item.getId());
                optionMemento.putChild(itemMemento);
                itemMemento.putBoolean("enabled", item.getEnabled());
    
                if (item.getType().equals("dynamic"))
                {
                    itemMemento.putString("input", item.getInput());
                    itemMemento.putString("value", item.getValue());
                }
            }
    
        }
    
        // Uses the same filter as createClockReport: enabled bsp bindings, and enabled clock
        // bindings whose key has no underscore.
        for (Binding binding : settingService.getBindings())
        {
            if (binding.getType().equals("bsp") && binding.getEnabled())
            {
                Memento macroMemento = new Memento("bsp", binding.getId());
                memento.putChild(macroMemento);
                macroMemento.putString("item", binding.getKey());
                macroMemento.putString("value", binding.getActualValue());
            }
            if ("clock".equals(binding.getType()) && binding.getEnabled() && !binding.getKey().contains("_"))
            {
                Memento macroMemento = new Memento("clock", binding.getId());
                memento.putChild(macroMemento);
                macroMemento.putString("item", binding.getKey());
                macroMemento.putString("value", binding.getActualValue());
            }
        }
            // The entry is added only when the model has an option with id hsocofrequency.
            Option optionhss = settingService.getOption("hsocofrequency");
            if (optionhss != null)
            {
                Memento boardMemento = new Memento("hsocofrequency", optionhss.getId());
                memento.putChild(boardMemento);
                boardMemento.putString("name", Messages.High_SpeedOCO);
                // A disabled option is saved as "-". Otherwise the selection's value is saved
                // after passing through Utils.removeTrailingZero.
                String value = "-";
                if (optionhss.getEnabled())
                {
                    value = Utils.removeTrailingZero(optionhss.getSelection().getValue());
                }
                boardMemento.putString("value", value);
            }
    }

    /**
     * Does nothing until at least one listener has been added. Otherwise it calls modelChanged on
     * each registered listener, in HashSet order.
     */
    public void notifyIsDirty()
    {
        if (modelListners == null)
        {
            return;
        }
        for (IModelChangeListener listener : modelListners)
        {
            listener.modelChanged();
        }
    }

    public void addModleListener(IModelChangeListener listener)
    {
        if (modelListners == null)
        {
            modelListners = new HashSet<IModelChangeListener>();
        }
        modelListners.add(listener);
    }

    public void removeModleListener(IModelChangeListener listener)
    {
        if (modelListners == null)
        {
            return;
        }
        modelListners.remove(listener);
    }

    public SettingServiceEntry getSettingService()
    {
        return settingService;
    }

    public DeviceType getDeviceType()
    {
        return deviceType;
    }

    public IPlatform getPlatform()
    {
        return platform;
    }

    /**
     * The device-specific ClockSetting sets up the options first. Only after that is each unmasked
     * option initialized. Masked ones are skipped here, but deInitSettings still deinitializes
     * them.
     */
    private void initSettings()
    {
        ClockSetting setting = getClockSetting();
        setting.initializeOptions();
        
        for(Option option : settingService.getOptions())
        {
            if(!option.getMasked())
            {
                option.initialize();   
            }
        }
    }
    
    /**
     * A binding of type bsp, clock or evdd becomes a capability, and a pin binding becomes a pin
     * allocation. Every binding is initialized first, including any of another type, which is then
     * not registered with a service.
     */
    private void loadBindings()
    {
        for (Binding binding : settingService.getBindings())
        {
            binding.initialize();
            if (binding.getType().equals("bsp") || binding.getType().equals("clock") || binding.getType().equals("evdd"))
            {
                loadCapabilityBinding(binding);
            }
            else if (binding.getType().equals("pin"))
            {
                loadPinBinding(binding);
            }
        }
    }

    private ClockSetting getClockSetting()
    {
        // The class is found by name, so "RL78G23" resolves to
        // com.velrator.smc.rl78.clocks.rl78g23.RL78G23ClockSetting. It needs a public
        // (SettingServiceEntry, ISMCProject) constructor. Any failure is logged and falls back to
        // the base ClockSetting.
        String device = Utils.getDeviceGroup(smcProject);
        // Lowercasing with Locale.ENGLISH keeps the package segment the same under any default
        // locale. A Turkish locale, for instance, would otherwise turn "I" into a dotless i.
        String className = "com.velrator.smc.rl78.clocks." + device.toLowerCase(Locale.ENGLISH) + "." + device + "ClockSetting";
        try
        {
            @SuppressWarnings("rawtypes") 
            Class clazz = Class.forName(className);
            @SuppressWarnings({ "unchecked", "rawtypes" })
            Constructor constructor = clazz.getConstructor(SettingServiceEntry.class, ISMCProject.class);
            return (ClockSetting) constructor.newInstance(settingService, smcProject);
        }
        catch (Exception e)
        {
            Utils.logException(e);
            // With the fallback, initSettings always gets a usable setting object, even for a
            // device group that has no dedicated subclass.
            return new ClockSetting(settingService, smcProject);
        }
    }

    /**
     * Both lists are null-checked here, unlike in the other loops. This lets dispose run even if
     * options or bindings were never set up.
     */
    public void deInitSettings()
    {
        if(settingService.getOptions()!=null)
        {
            // Every option is deinitialized, masked ones included.
            for (Option option : settingService.getOptions())
            {
                option.deInitialize();
            }            
        }
        
        if(settingService.getBindings()!=null)
        {
            for (Binding binding : settingService.getBindings())
            {
                if (binding.getType().equals("bsp") || binding.getType().equals("clock") || binding.getType().equals("evdd"))
                {
                    unloadCapabilityBinding(binding);
                }
                else if (binding.getType().equals("pin"))
                {
                    unloadPinBinding(binding);
                }
            }
        }
    }

    /**
     * Builds one section. With no bindings it holds only a message. Otherwise it holds a
     * two-column table of clock source and frequency.
     */
    public List<SectionItem> createClockReport()
    {
        List<SectionItem> sectionList = new ArrayList<SectionItem>();
        SectionItem sectionItem = new SectionItem(Messages.ClockPage_ClockSettings);
        sectionList.add(sectionItem);
        // A null or empty binding list both lead to the message-only report.
        if (settingService.getBindings() == null || settingService.getBindings().isEmpty())
        {
            sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message));
            return sectionList;
        }
        sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message1));
        List<Column> headercolumns = new ArrayList<Column>();
        headercolumns.add(new Column(Messages.ClockPage_ClockSource));
        headercolumns.add(new Column(Messages.ClockPage_SourceFrequency));
        int rowNum = 0;
        Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
        // Row keys count up from 0 in binding order, counting only the rows that pass a filter.
        // For example, bindings [enabled bsp, disabled clock, enabled clock "a"] produce rows 0
        // and 1.
        for (Binding one : settingService.getBindings())
        {
            if ("bsp".equals(one.getType()) && one.getEnabled())
            {
                ArrayList<CellData> datas = new ArrayList<>();
                content.put(rowNum, datas);
                datas.add(new CellData(one.getKey()));
                datas.add(new CellData(one.getActualValue()));
                rowNum++;
            }
            // A bsp row is labelled with its key, while a clock row is labelled with its display
            // name. A clock key containing an underscore is left out.
            if ("clock".equals(one.getType()) && one.getEnabled() && !one.getKey().contains("_"))
            {
                ArrayList<CellData> datas = new ArrayList<>();
                content.put(rowNum, datas);
                datas.add(new CellData(one.getName()));
                datas.add(new CellData(one.getActualValue()));
                rowNum++;
            }
        }

        // The English and Japanese messages.properties resources are looked up relative to this
        // class's package and given to the table.
        TableX table = new TableX(headercolumns, content, Messages.ClockPage_ClockValueSettings, getClass().getResource("messages.properties"), getClass().getResource("messages_ja.properties"));
        sectionItem.addTableItem(table);

        return sectionList;

    }

    /**
     * Reuses and clears the existing Properties object when one is present, so a reload leaves no
     * stale keys behind.
     */
    private void initialLanguage()
    {
        if (properties == null)
        {
            properties = new Properties();
        }
        else
        {
            properties.clear();
        }
        // The path follows the device type's folder. For example, folder "x" gives
        // /device/x/bundle/fxMessage_en.properties.
        String propertyPath = "/device/" + deviceType.getFolder() + "/bundle/fxMessage_en.properties";
        // When the JVM's default language is Japanese, the _ja file is used instead. Otherwise
        // English is used.
        if ("ja".equals(Locale.getDefault().getLanguage()))
        {
            propertyPath = propertyPath.replace("_en", "_ja");
        }
        try (InputStream stream = getClass().getResourceAsStream(propertyPath))
        {
            properties.load(stream);
        }
        catch (IOException e)
        {
            Utils.logException(e);
        }
    }

    /**
     * The file is loaded on the first call only. After that, properties is non-null, so a failed
     * load is not retried.
     */
    public String getLanguageByKey(String name)
    {
        if (properties == null)
        {
            initialLanguage();
        }
        return replaceProperty(name);
    }

    /**
     * Expands ${key} references using other keys in the same file. For example, with a=Clock ${b}
     * and b=Main, looking up a returns "Clock Main". A missing name returns null.
     */
    private String replaceProperty(String name)
    {
        String property = properties.getProperty(name);
        // The loop repeats because a substituted value may itself contain ${...}. Each pass
        // replaces every occurrence of the first reference found.
        while (property != null && property.contains("${"))
        {
            String subString = property.substring(property.indexOf("${") + 2, property.indexOf('}', property.indexOf("${")));
            if (properties.getProperty(subString) != null)
            {
                property = property.replace("${" + subString + "}", properties.getProperty(subString));
            }
            else
            {
                // Stops at the first reference with no matching key. That placeholder and any
                // later ones stay in the returned text as written.
                break;
            }
        }
        return property;
    }

    /**
     * Builds a capability whose namespace and id come from the binding key, then registers it with
     * the project's dependence service. The capability is kept on the binding so that
     * unloadCapabilityBinding can later remove the same object.
     */
    private void loadCapabilityBinding(Binding binding)
    {
        ClockCapabilityBinding capability = new ClockCapabilityBinding();
        capability.setNamespace("com.velrator.smc.tools.swcomponent.codegenerator.io." + binding.getKey());
        // For example, key "fclk" gives the id tool_clock_fclk.
        capability.setId("tool_clock_" + binding.getKey());
        capability.setEffective(true);
        binding.setCapability(capability);

        // A disabled bsp binding is still registered as effective, but it carries no outputValue.
        if (binding.getType().equals("bsp") && binding.getEnabled()) 
        {
            capability.setAttribute("outputValue", binding.getActualValue());
        }
        
        if(binding.getType().equals("evdd"))
        {
            capability.setAttribute("outputValue", binding.getActualValue());
        }
        
        // For clock bindings, effectiveness follows the binding's enabled flag, replacing the true
        // set above.
        if (binding.getType().equals("clock"))
        {
            try
            {
                capability.setEffective(binding.getEnabled());
                // A plain decimal string such as "32" or "0.5" is multiplied by 1,000,000 and
                // stored as a Double, so "32" becomes 3.2E7. Anything else, such as "-", is stored
                // unchanged as text.
                if (binding.getActualValue().matches("^\\d+(\\.\\d+)?$"))
                {
                    Double valueHz = Double.valueOf(binding.getActualValue()) * 1000000;
                    capability.setAttribute("outputValue", valueHz);
                    capability.setAttribute("name", binding.getKey());

                }
                else
                {
                    capability.setAttribute("outputValue", binding.getActualValue());
                    capability.setAttribute("name", binding.getKey());
                }

            }
            catch (NumberFormatException e)
            {
                Utils.logException(e);
            }
        }

        // Registration happens for every bsp, clock and evdd binding, whether or not it is
        // enabled.
        Utils.getDependenceServiceEntry(smcProject).loadCapability(capability);
    }

    /**
     * A binding that was never loaded has no capability, so there is nothing to unregister.
     */
    private void unloadCapabilityBinding(Binding binding)
    {
        ClockCapabilityBinding capability = binding.getCapability();
        if (capability != null)
        {
            Utils.getDependenceServiceEntry(smcProject).unloadCapability(capability);
        }
    }

    /**
     * The pin binding is effective only while the clock binding is enabled. It is stored on the
     * binding so that unloadPinBinding can remove the same object.
     */
    private void loadPinBinding(Binding binding)
    {
        PinBinding pinBinding = new PinBinding();
        pinBinding.setFunctionId(binding.getKey());
        pinBinding.setSource(new PinAllocatorSource());
        pinBinding.setEffective(binding.getEnabled());
        Utils.getPinServiceEntry(smcProject).loadBinding(pinBinding);
        binding.setPinBinding(pinBinding);
    }

    private void unloadPinBinding(Binding binding)
    {
        PinBinding pinBinding = binding.getPinBinding();
        if (pinBinding != null)
        {
            Utils.getPinServiceEntry(smcProject).unloadBinding(pinBinding);
        }
    }

    /**
     * Options are rebuilt before the saved state is applied. Bindings are loaded only after the
     * restore, so that they are registered against the restored settings.
     */
    public void deserializeSetting(Memento rootMemento)
    {
        initSettings();
        
        Memento memento = rootMemento.getChild("tool", "Clock");
    
        if (memento != null)
        {
            for (Memento optionMemento : memento.getChildren("option"))
            {
                Option option = settingService.getOption(optionMemento.getId());
                if (null == option)
                {
                    continue;
                }
                // A saved selection is applied only if the option still has an item with that id.
                // An unknown id leaves the initial selection in place.
                if(option.containsItem(optionMemento.getString("selection")))
                {
                    option.setSelection(optionMemento.getString("selection"));
                }
                
                for (Memento itemMemento : optionMemento.getChildren("item"))
                {
                    if (!option.containsItem(itemMemento.getId()))
                    {
                        continue;
                    }
                    Item item = option.getItem(itemMemento.getId());

                    // Saved input and value are restored only for dynamic items of editable
                    // options. In non-editable options they keep their initialized values.
                    if (item.getType().equals("dynamic") && option.getEditable())
                    {
                         item.setInput(itemMemento.getString("input"));
                         item.setValue(itemMemento.getString("value"));
                    }
                }
            }
            
            // Data saved without an enablesubClock entry gets that option derived from the
            // fsxlswitcher option, but only for the device groups named in needToCompability.
            Memento subEnableMemento = memento.getChild("option", "enablesubClock");
            if(subEnableMemento==null && needToCompability())
            {
                Option subSwitcherOption = settingService.getOption("fsxlswitcher");
                Option subEnableOption = settingService.getOption("enablesubClock");
                // If both items were active, the second check would run last and leave the option
                // unchecked.
                if(subSwitcherOption.isActive("subclock_fsxlswitcher") && subEnableOption!=null)
                {
                    subEnableOption.setSelection("check");
                }
                if(subSwitcherOption.isActive("lococlock_fsxlswitcher") && subEnableOption!=null)
                {
                    subEnableOption.setSelection("uncheck");
                }
            }
        }

        // Runs even when the Memento has no Clock node, so a fresh project still gets its bindings
        // registered.
        loadBindings();
    }

    /**
     * Matches on the end of the device group string. For example, "RL78G23" gives true, while
     * "RL78G14" gives false.
     */
    public boolean needToCompability()
    {
        String deviceName = Utils.getDeviceGroup(getSmcProject());
        if(deviceName.endsWith("RL78G23") || deviceName.endsWith("RL78G24") || deviceName.endsWith("RL78G22"))
        {
            return true;
        }
        return false;
    }

    /**
     * Each adapter is created once and cached in its field, so later calls return the same
     * instance.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        if (adapter == IBoardSource.class)
        {
            if (boardSource == null)
            {
                boardSource = new ClockBoardSource(this);
            }
            return (T) boardSource;
        }
        if (adapter == IFileSource.class)
        {
            if (fileSource == null)
            {
                fileSource = ClockFileSource.createClockFileSource(this);
            }
            return (T) fileSource;
        }
        if (adapter == IIssueChecker.class)
        {
            if (iIssueChecker == null)
            {
                iIssueChecker = new ClockIssueChecker(this);
            }
            return (T) iIssueChecker;
        }
        // Any other adapter type returns null.
        return null;
    }

    /**
     * Unregisters the capabilities and pin bindings, and deinitializes the options.
     */
    public void dispose()
    {
        deInitSettings();
    }

    /**
     * Joins id:value pairs for enabled clock bindings whose key has no underscore, separated by
     * commas. For example, two such bindings give "a:32,b:24".
     */
    public String getBigDataClockInfo()
    {
        StringBuilder data = new StringBuilder();
        for (Binding one : settingService.getBindings())
        {
            if ("clock".equals(one.getType()) && one.getEnabled() && !one.getKey().contains("_"))
            {
                data.append(one.getId()+ ":" +  one.getActualValue().toString() + ",");
            }
        }
        if (data.length() == 0)
        {
            return "";
        }
        // Drops the trailing comma left by the last append. An empty builder already returned ""
        // above.
        return data.toString().substring(0, data.toString().length()-1);
    }

}
