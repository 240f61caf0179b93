/*
 * Turns the interrupt declarations of one FIT configuration into interrupt bindings and stores
 * them in the grid's GridInterruptSource adapter. The constructor builds the bindings once from
 * the module's ConfigInfo. Properties whose binding type carries a priority get a priority, a
 * handler and an optional nested-property link, while the rest get a plain binding. getBindings
 * later reads back whatever the adapter holds, so the adapter owns the binding list. Display text,
 * description and in-use state all come from the configuration.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.setting.Condition;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ConfigurationInterruptSource implements IConfigurationInterruptSource {
    /**
     * Priority used when a property's default value cannot be parsed as an integer.
     */
    private static final int DEFAULT_PRIOROTY_VALUE = 15; 
    private FitConfiguration configuration;
    private GridCompositeWrapper gridWrapper;
    /**
     * Created by the first addSourceListener call and null until then.
     */
    private Set<IConfigurationInterruptSourceListener> sourceListeners;

    public ConfigurationInterruptSource(FitConfiguration configuration) {
        this.configuration = configuration;

        if (configuration != null) {
            this.gridWrapper = configuration.getGridWrapper();
            ModuleInfo modInfo = configuration.getModuleInfo();
            // With no grid wrapper or no module info, nothing is bound here.
            if ((gridWrapper != null) && (modInfo != null)) {
                GridInterruptSource interruptSource = gridWrapper.getAdapter(GridInterruptSource.class);
                setGridInterrupts(interruptSource, modInfo.getConfigInfo());
            }
        }
    }

    @Override
    public String getDisplay() {
        return configuration.getName();
    }

    @Override
    public String getDescription() {
        return configuration.getName();
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public Collection<IInterruptBinding> getBindings() {
        Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();

        getGridInterrupts(results);

        return results;
    }

    private void getGridInterrupts(Collection<IInterruptBinding> results) {

        if (gridWrapper != null) {
            GridInterruptSource interruptSource = gridWrapper.getAdapter(GridInterruptSource.class);

            if (interruptSource != null) {
                results.addAll(interruptSource.getBindings());
            }
        }
    }

    /**
     * Only ConfigInfo nodes are handled; any other node leaves the adapter unchanged. Priority
     * bindings are added in the first pass. Plain bindings wait for the second pass so that each
     * one can be checked against ids already present.
     */
    private void setGridInterrupts(GridInterruptSource intSource, BaseNodeModel data) {
        List<String> interruptOnlyList = new ArrayList<String>();
        List<Property> interruptOnlyPropertyList = new ArrayList<Property>();
        String interruptHandler = null;
        String propertyId = null;

        if (data instanceof ConfigInfo) {
            List<Property> nestedInterruptPropertyList = this.getNestedInterruptProperties(data,
                    configuration.getName());

            for (Property prop : ((ConfigInfo) data).getPropertyList()) {
                for (String interrupt : prop.getTotalInterruptList()) {
                    // Combo and priority-only properties both need a priority, so both take this
                    // branch.
                    if (prop.getInterruptBindType().equals(
                            Property.InterruptBindingType.INTERRUPT_PRIORITY_COMBO)
                            || (prop.getInterruptBindType().equals(Property.InterruptBindingType.PRIORITY_ONLY))) {
                        // Set interrupt list to bind by priority
                        interruptHandler = prop.getInterruptHandler(interrupt);
                        // Empty when no nested property names this interrupt, and the empty value
                        // later skips the MultipleInterrupt link.
                        propertyId = getNestedPropertyId(nestedInterruptPropertyList, interrupt);
                        setInterruptBind(intSource, interrupt, prop.getDefault(), interruptHandler, propertyId);
                    } else {
                        // Interrupt bound without priority
                        interruptOnlyList.add(interrupt);
                        // Remember its property for the option refresh below
                        interruptOnlyPropertyList.add(prop);
                    }
                }
            }

            // Set interrupt list to bind by single function
            for (String interrupt : interruptOnlyList) {

                // Ids are the component name plus the interrupt name. An interrupt already bound,
                // whether by a priority property or by an earlier entry in this list, is therefore
                // not added again.
                if (!intSource.contains(configuration.getComponent() + interrupt)) {
                    setInterruptNoPriorityBind(intSource, interrupt);
                }
            }

            for (Property property : interruptOnlyPropertyList) {
                // Synchronize with the currently selected option
                if (property.getCurrentSelectedIndex() < property.getOptionList().size()) {
                    Option selectedOption = property.getOptionList().get(property.getCurrentSelectedIndex());
                    gridWrapper.refreshOptionForInterruptOnly(property, selectedOption);
                }
            }
        }
    }

    /**
     * Collects the properties whose multiple-interrupt value is non-empty. getNestedPropertyId
     * then matches interrupt names against that value.
     */
    private List<Property> getNestedInterruptProperties(BaseNodeModel data, String componentName) {
        List<Property> nestedISR = new ArrayList<Property>();

        for (Property prop : ((ConfigInfo) data).getPropertyList()) {
            if (!prop.getMultipleInterrupt().isEmpty()) {
                nestedISR.add(prop);
            }
        }
        return nestedISR;
    }

    /**
     * Returns the id of the first nested property whose multiple-interrupt value equals the
     * interrupt name exactly, or an empty string when none does.
     */
    private String getNestedPropertyId(List<Property> nestedPropertyList, String interrupt) {
        for (Property nestedProperty : nestedPropertyList) {
            if (interrupt.equals(nestedProperty.getMultipleInterrupt())) {
                return nestedProperty.getId();
            }
        }
        return "";
    }

    private void setInterruptBind(GridInterruptSource intSource, String actualInterrupt, String priority,
            String interruptHandler, String propertyId) {
        InterruptPriority intPriority = new InterruptPriority(actualInterrupt);
        InterruptBinding intBinding = new InterruptBinding(configuration);

        intBinding.setId(configuration.getComponent() + actualInterrupt);
        intBinding.setFunctionId(actualInterrupt);
        intBinding.setCondition(new Condition(actualInterrupt));
        intBinding.setInterruptPriority(intPriority);

        if (!propertyId.isEmpty()) {
            MultipleInterrupt multipleInterrupt = new MultipleInterrupt(propertyId);
            intBinding.setMultipleInterrupt(multipleInterrupt);
        }

        if (!interruptHandler.isEmpty()) {
            InterruptHandler intHandler = new InterruptHandler(interruptHandler);
            intBinding.setInterruptHandler(intHandler);
        }
        intSource.addBinding(intBinding);

        // Integer.decode accepts decimal, hex with 0x or #, and octal with a leading zero, so
        // "0x0A" gives 10 and "010" gives 8. A value such as "high" is logged and leaves the
        // default of 15.
        int priorityVal = DEFAULT_PRIOROTY_VALUE;
        try {
            priorityVal = Integer.decode(priority);
        } catch (NumberFormatException e) {
            Activator.logException(e);
        }

        intPriority.setPriority(priorityVal);
    }

    /**
     * Uses the same id, function id and condition scheme as setInterruptBind, but sets no
     * priority, handler or nested link.
     */
    private void setInterruptNoPriorityBind(GridInterruptSource intSource, String actualInterrupt) {
        InterruptBinding intBinding = new InterruptBinding(configuration);

        intBinding.setId(configuration.getComponent() + actualInterrupt);
        intBinding.setFunctionId(actualInterrupt);
        intBinding.setCondition(new Condition(actualInterrupt));

        intSource.addBinding(intBinding);
    }

    /**
     * A HashSet, so adding the same listener twice keeps one entry.
     */
    public void addSourceListener(IConfigurationInterruptSourceListener listener) {
        if (sourceListeners == null) {
            sourceListeners = new HashSet<IConfigurationInterruptSourceListener>();
        }

        sourceListeners.add(listener);
    }

    /**
     * Does nothing when no listener has ever been added.
     */
    public void removeSourceListener(IConfigurationInterruptSourceListener listener) {
        if (sourceListeners == null) {
            return;
        }

        sourceListeners.remove(listener);
    }

    @Override
    public void addNameListener(IInterruptSourceNameListener listener) {
    }

    @Override
    public void removeNameListener(IInterruptSourceNameListener listener) {
    }

    @Override
    public boolean getInuse() {
    	
    	return this.configuration.getInuse();
    }

    @Override
    public void addInuseListener(IInterruptSourceInuseListener listener) {
    }

    @Override
    public void removeInuseListener(IInterruptSourceInuseListener listener) {
    }

}
