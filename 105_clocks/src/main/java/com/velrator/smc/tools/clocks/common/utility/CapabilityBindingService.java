package com.velrator.smc.tools.clocks.common.utility;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps one set of clock capability bindings for a project, indexed by option id and, when a funId
 * is known, by funId. getCapabilityBinding creates a binding the first time an id is asked for and
 * registers it with the project's dependence service. The refresh overloads read a controller or
 * service's disabled flag and output frequency, write the "outputValue" attribute only when it
 * differs from the stored one, and copy the enabled state onto both the binding and the option
 * item. clearCache unregisters every binding and empties both indexes.
 */
public class CapabilityBindingService
{
    /**
     * Primary index by option id; it holds every binding made here and every entry passed to
     * setCapbilityBinding.
     */
    private Map<String, ICapability> capabilityMap = new HashMap<String, ICapability>();
    /**
     * Secondary index by funId; lookups by funId see only bindings that had a funId when created
     * or bound.
     */
    private Map<String, ICapability> capabilityFunIdMap = new HashMap<String, ICapability>();
    /**
     * Prefix joined with the option id to form each new binding's namespace.
     */
    private static String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io."; //$NON-NLS-1$
    /**
     * Attribute key under which the computed output frequency is stored.
     */
    private static String OutPutKey = "outputValue"; //$NON-NLS-1$
    private ISMCProject project;
    private OptionService optionService;
    
    public CapabilityBindingService(ISMCProject project)
    {
        this.project = project;
        // The option service is fetched once for the project and reused by every getOption call.
        this.optionService=OptionEntryService.getOptionService(this.project);
    }
    
    public Map<String, ICapability> getCapabilityMap()
    {
        return capabilityMap;
    }
    
    /**
     * Every value must be a CapabilityBinding because of the cast below; entries with an existing
     * id replace the old ones. Unlike getCapabilityBinding, these are not registered with the
     * dependence service here.
     */
    public void setCapbilityBinding(Map<String, ICapability> uiCapability)
    {
        capabilityMap.putAll(uiCapability);
        for(ICapability capability :uiCapability.values())
        {
            String funId=((CapabilityBinding) capability).getFunId();
            // Null or empty funIds are skipped, so such bindings can be found only by id.
            if(funId==null||funId.isEmpty())
            {
                continue;
            }
            capabilityFunIdMap.put(funId, capability);
        }
         
    }
    
    
    
    /**
     * Uses the option's currently selected item: when there is none it logs the selection key and
     * returns. Otherwise that item must be a DynamicItem, and when it is enabled its input text
     * must parse as a double, for example "8000.0" to 8000.0.
     */
    public void initializeCapabilites(OptionItem option)
    {
        
        if (option.getItem(option.getSelection())==null)
        {
            outputLog(option.getSelection());
            return;
        }
        DynamicItem dItem = (DynamicItem) option.getItem(option.getSelection());
        // A binding that already exists keeps its original funId; the option's funId matters only
        // when the binding is first created.
        CapabilityBinding capabilityBinding = getCapabilityBinding(option.getId(), option.getFunId());
        if (dItem.getEnable())
        {
            double value = Double.parseDouble(dItem.getInputVaule());
            if (outPutValueChange(capabilityBinding, value))
            {
                capabilityBinding.setAttribute(OutPutKey, value);
            }
            
            capabilityBinding.setEffective(true);
        }
        else
        {
            
            capabilityBinding.setEffective(false);
        }
        
    }
    
    /**
     * Service variant: the value is frequency * 1000.0 / dividor, so frequency 24 with dividor 3
     * gives 8000.0. A dividor of 0 gives infinity, not an exception. A missing option returns
     * silently, without a log entry.
     */
    public void refreshCapabilitesValue(String key, AbstractBaseService relocateController,
        double dividor)
    {
        OptionItem item = getOption(key);
        if (item == null)
        {
            return;
        }
        // A null funId here means a newly created binding is not added to the funId index.
        CapabilityBinding capabilityBinding = getCapabilityBinding(key,
            null);
        if (!relocateController.getDisable())
        {
            double value = (relocateController.getOutPutFrequency() * 1000.0 / dividor);
            if (outPutValueChange(capabilityBinding, value))
            {
                capabilityBinding.setAttribute(OutPutKey,value);
            }
            
            capabilityBinding.setEffective(true);
            item.setEnable(true);
        }
        else
        {
            
            capabilityBinding.setEffective(false);
            item.setEnable(false);
        }
    }
    
    /**
     * An int third argument selects this overload; a double argument with a CommonOutPutController
     * selects the later one, which treats the number as the final value, not a divider. The value
     * is computed in floating point, so frequency 24 with dividor 3 gives 8000.0.
     */
    public void refreshCapabilitesValue(String key, CommonOutPutController relocateController,
        int dividor)
    {
        OptionItem item = getOption(key);
        if (item == null)
        {
            outputLog(key);
            return;
        }
        CapabilityBinding capabilityBinding = getCapabilityBinding(key,
            null);
        if (!relocateController.getDisable())
        {
            // When the controller cannot output, the stored value and item input stay as they
            // were, but the binding is still marked effective.
            if(relocateController.getCanOutPut())
            {
                
                if(outPutValueChange(capabilityBinding, relocateController.getOutPutFrequency()
                    * 1000.0 / dividor))
                {
                    capabilityBinding.setAttribute(OutPutKey, relocateController.getOutPutFrequency()
                        * 1000.0 / dividor);
                    
                    // The selected item must be a DynamicItem. Its input is set to the value's
                    // text, such as "8000.0", so a later initializeCapabilites parses the same
                    // number back.
                    DynamicItem dynamicItem=(DynamicItem) item.getItem(item.getSelection());
                    dynamicItem.setInput(""+relocateController.getOutPutFrequency()
                        * 1000.0 / dividor);
                }
            }
            
            
            capabilityBinding.setEffective(true);
            item.setEnable(true);
        }
        else
        {
            
            capabilityBinding.setEffective(false);
            item.setEnable(false);
        }
    }
    
    /**
     * Same calculation and enable handling as the service variant, but a missing option is logged.
     */
    public void refreshCapabilitesValue(String key, AbstractBaseController relocateController,
        double dividor)
    {
        OptionItem item = getOption(key);
        if (item == null)
        {
            outputLog(key);
            return;
        }
        CapabilityBinding capabilityBinding = getCapabilityBinding(key,
            null);
        if (!relocateController.getDisable())
        {
            double value = (relocateController.getOutPutFrequency() * 1000.0 / dividor);
            if (outPutValueChange(capabilityBinding, value))
            {
                capabilityBinding.setAttribute(OutPutKey,value);
            }
            
            capabilityBinding.setEffective(true);
            item.setEnable(true);
        }
        else
        {
            
            capabilityBinding.setEffective(false);
            item.setEnable(false);
        }
    }
    
    private OptionItem getOption(String key)
    {
        OptionItem item = optionService.getOptionItem(key);
        return item;
    }
    
    private void outputLog(String key)
    {
        // The key fills the {0} placeholder of the warning on the global logger.
        Logger.getGlobal().log(Level.WARNING, "please add {0} option",
            key);
    }
    
    /**
     * The value arrives already computed. The "name" attribute is refreshed from the title on
     * every call, even when the controller is disabled, while outputValue changes only when output
     * is allowed and the value differs.
     */
    public void refreshCapabilitesValue(String id,
        CommonOutPutController outPutController, double value)
    {
        OptionItem item = getOption(id);
        if (item == null)
        {
            outputLog(id);
            return;
        }
        CapabilityBinding capabilityBinding = getCapabilityBinding(id, null);
        capabilityBinding.setAttribute("name", outPutController.getTitle());  //$NON-NLS-1$
        if (!outPutController.getDisable())
        {
            
            if(outPutController.getCanOutPut()&&outPutValueChange(capabilityBinding, value))
            {
                capabilityBinding.setAttribute(OutPutKey, value);
            }
            
            capabilityBinding.setEffective(true);
            item.setEnable(true);
        }
        else
        {
            
            capabilityBinding.setEffective(false);
            item.setEnable(false);
        }
    }
    
    /**
     * A read-only view backed by the live map, so it reflects bindings added or cleared
     * afterwards.
     */
    public Collection<ICapability> getAllCapblity()
    {
        return Collections.unmodifiableCollection(capabilityMap.values());
    }
    
    /**
     * Service variant that passes the service's funId, so a binding created here is also indexed
     * by funId. A missing option returns silently.
     */
    public void refreshCapabilitesValue(String id,
        CommonOutputService outPutController, double value)
    {
        OptionItem item = getOption(id);
        if (item == null)
        {
            return;
        }
        CapabilityBinding capabilityBinding = getCapabilityBinding(id, outPutController.getFunId());
        capabilityBinding.setAttribute("name", outPutController.getOutputTitle());  //$NON-NLS-1$
        if (!outPutController.getDisable())
        {
            
            if(outPutController.getCanOutPut()&&outPutValueChange(capabilityBinding, value))
            {
                capabilityBinding.setAttribute(OutPutKey, value);
            }
            
            capabilityBinding.setEffective(true);
            item.setEnable(true);
        }
        else
        {
            capabilityBinding.setEffective(false);
            item.setEnable(false);
        }
    }
    
    /**
     * Returns true when nothing is stored yet or the stored object does not equal the boxed value.
     * For example, a stored Double 8000.0 against 8000.0 returns false, and setAttribute is
     * skipped.
     */
    private boolean outPutValueChange(CapabilityBinding capabilityBinding,
        double outFrequecy)
    {
        if (capabilityBinding.getAttribute(OutPutKey)!=null&&(capabilityBinding.getAttribute(OutPutKey)).equals(outFrequecy))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Creates, indexes and registers a binding only on the first request for an id. Later calls
     * return the existing binding and ignore funId, so a funId supplied after creation is never
     * indexed.
     */
    public CapabilityBinding getCapabilityBinding(String id, String funId)
    {
        if (!this.capabilityMap.containsKey(id))
        {
            CapabilityBinding capabilityBinding = new CapabilityBinding();
            capabilityBinding.setNamespace(NameSpace + id);
            capabilityBinding.setId(id);
            capabilityBinding.setFunId(funId);
            this.capabilityMap.put(id, capabilityBinding);
            // Only null is excluded here, so an empty funId is indexed, unlike in
            // setCapbilityBinding.
            if(funId!=null)
            {
                this.capabilityFunIdMap.put(funId, capabilityBinding);
            }
            
            ClockPlugin.getDependenceServiceEntry(project)
                .addCapability(capabilityBinding);
        }
        return (CapabilityBinding) this.capabilityMap.get(id);
    }
    
    /**
     * Lookup without creation: returns null for an unknown id instead of registering a new
     * binding.
     */
    public CapabilityBinding getCurrentCapabilityBinding(String id)
    {
        if (this.capabilityMap.containsKey(id))
        {
            return (CapabilityBinding) this.capabilityMap.get(id);
        }
        return null;
    }
    
    /**
     * Returns null when no binding was indexed under this funId.
     */
    public CapabilityBinding getCurrentCapabilityBindingByFunId(String funId)
    {
        if (this.capabilityFunIdMap.containsKey(funId))
        {
            return (CapabilityBinding) this.capabilityFunIdMap.get(funId);
        }
        return null;
    }
    
    /**
     * Unregistering must come before clearing, because values() is a view that would be empty
     * afterwards. The next getCapabilityBinding call recreates and re-registers its binding.
     */
    public void clearCache()
    {
        ClockPlugin.getDependenceServiceEntry(project)
            .removeCapabilities(capabilityMap.values());
        capabilityMap.clear();
        capabilityFunIdMap.clear();
    }
    
    
}
