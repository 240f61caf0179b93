/*
 * Supplies the shared setup for CSI master channel allocatables: it derives a resource type by
 * stripping every digit from the allocator's display name (for example "CSIH1" becomes "CSIH") and
 * uses it to filter the peripheral, interrupt, pin and tag bindings offered to this channel.
 * initializeOptionSource is where that type is stored in the resource field, so it has to run
 * before initializeInt, initializePin and initializeTag, which read the field and would pass null
 * to String.contains otherwise. The same method mirrors the filter's Mode selection into the
 * hidden Mode option and, for non-CSIG channels, attaches baudrate value calculators that share
 * one state object. The layout comes from CsiMasterLayoutSource, bound to this allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m.C1MCsihBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.CalculatorShareVariable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.CsihBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public abstract class AbstractCsiAllcatable extends EditorGeneratedAllcatable
{

    /**
     * Overwritten on every initializePin call with the pin information entry for the allocator's
     * project.
     */
    protected IPinInformationServiceEntry pinInformationServiceEntry = null;

    /**
     * Resource type without channel digits, such as "CSIG" or "CSIH"; assigned in
     * initializeOptionSource and read by the interrupt, pin and tag filters.
     */
    protected String                      resource;

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new CsiMasterLayoutSource(this);
    }

    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding)
    {
        // The type is derived locally from the display name instead of read from resource, so this
        // filter does not depend on initializeOptionSource having run; "CSIH2" yields "CSIH".
        String resourcename = getAllocator().getDisplay().replaceAll("[0-9]", "");
        // A substring test, so for a "CSIH" channel every peripheral ID that contains "CSIH" is
        // kept, whatever its number.
        if (binding.getPeripheralId().contains(resourcename))
        {
            peripheralSource.addBinding(binding);
        }
    }

    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
    {
        // Keeps only interrupt bindings whose function ID contains the resource type; resource
        // must already be set.
        if (binding.getFunctionId().contains(resource))
        {
            interruptSource.addBinding(binding);
        }
    }

    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {

        final ISMCProject project = this.getAllocator().getProject();

        // The callback stores the project's pin information entry in the field, and the lookup is
        // repeated for each pin binding passed in.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class)
        {

            @Override
            protected void operation(IPinInformationService service)
            {
                pinInformationServiceEntry = service.getServiceEntry(project);

            }
        };
        parsePin.run();

        // Same substring filter as for interrupts: a binding is kept only when its function ID
        // contains the resource type.
        if (binding.getFunctionId().contains(resource))
        {
            pinSource.addBinding(binding);
        }
    }

    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        // Drops tags that belong to the other controller type: a CSIH channel rejects IDs
        // containing "CSIG", and a CSIG channel rejects IDs containing "CSIH".
        if ((Constants.ITEM_CSIH.equalsIgnoreCase(resource) && binding.getId().contains(Constants.ITEM_CSIG))
                || (Constants.ITEM_CSIG.equalsIgnoreCase(resource) && binding.getId().contains(Constants.ITEM_CSIH)))
        {
            return;
        }
        // When the filter Mode is "receive" (compared case-insensitively), tags whose ID contains
        // "CSISO" are left out.
        if (getFilterMode().equalsIgnoreCase(Constants.ITEM_RECEIVE) && binding.getId().contains("CSISO"))
        {
            return;
        }
        // Only fixed-value tags are rewritten, because calculated tags produce their value later.
        // "CSIG" in the text becomes the resource type, so on a CSIH channel "CSIG_x" turns into
        // "CSIH_x", while on a CSIG channel it stays the same.
        if (binding != null && binding.getValueCalculator() == null)
        {
            binding.setValue(binding.getValue().replace(Constants.ITEM_CSIG, resource));
        }
        tagSource.addBinding(binding);
    }

    /**
     * ID and name are both the level-0 channel string, so a channel "1" allocatable reports "1"
     * for both.
     */
    public String getId()
    {
        return getChannel(ChannelLevel.Level0);
    }

    public String getName()
    {
        return getChannel(ChannelLevel.Level0);
    }

    public String getType()
    {
        // No type string is reported for these allocatables.
        return "";
    }

    /**
     * Substitutes the level-0 channel for its placeholder in the given text; a null text (the
     * value of a calculated tag) is passed through as the method it overrides does.
     */
    protected String parseChannel(String string)
    {
        if (string == null)
        {
            return string;
        }
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
    }

    /**
     * Scans the filter options for the one whose ID is "Mode" and returns the ID of its selected
     * item, such as "transmit", "receive" or "both". It returns "" when there is no such option,
     * and every option element has to be a FilterOption for the cast to succeed.
     */
    protected String getFilterMode()
    {
        IFilter filter = getAllocator().getContext().getFilter();
        for (Object element : filter.getOptions())
        {
            FilterOption opt = (FilterOption) element;
            if (opt.getId().equals(Constants.OPTION_MODE))
            {
                return opt.getSelection().getId();
            }
        }
        return "";
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        Allocator allocator = getAllocator();

        ISMCProject smcProject = allocator.getContext().getProject();
        // Platform lookup through the plugin's OSGi service helper; the platform group decides
        // which baudrate calculator class is used below.
        IPlatformServiceEntry serviceEntry = CSIPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
        IPlatform platform = serviceEntry.getPlatform();

        // The Mode option copies the filter's current selection and is marked hidden and not
        // relocatable through an adapter registered on the option.
        Option option = optionSource.getOption(Constants.OPTION_MODE);
        option.setSelection(getFilterMode());
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        relocateProperty.setRelocate(false);
        option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
        // This is where resource is set, which is why this method has to precede the interrupt,
        // pin and tag initializers.
        resource = this.getAllocator().getDisplay().replaceAll("[0-9]", "");
        // CSIG channels get no baudrate value calculators
        if (resource.equalsIgnoreCase(Constants.ITEM_CSIG))
        {
            return;
        }
        // One shared variable object is handed to every calculator created below, so all baudrate
        // items of this channel work from common state.
        CalculatorShareVariable variable = new CalculatorShareVariable();
        for (IOption optionitem : optionSource.getOptions())
        {
            // Matches options whose ID extends the message key (contains it but is not exactly
            // equal to it), which skips the base option itself.
            if (optionitem.getId().contains(Messages.AbstractCsiMasterLayout_73) && !(optionitem.getId().equalsIgnoreCase(Messages.AbstractCsiMasterLayout_73)))
            {
                IItem item = optionitem.getSelection();
                // Only dynamic items receive a calculator; other selections are left as they are.
                if (item instanceof IDynamicItem)
                {
                    CsihBaudrateValueCalculator valueCalculator = null;
                    // A platform group containing "C1M" gets the C1M subclass, and every other
                    // group gets the base CsihBaudrateValueCalculator.
                    if (platform.getGroup().contains("C1M"))
                    {
                        valueCalculator = new C1MCsihBaudrateValueCalculator(variable);
                    }
                    else
                    {
                        valueCalculator = new CsihBaudrateValueCalculator(variable);
                    }

                    ((Item) item).setValueCalculator(valueCalculator);
                    // The calculator is both set on the item and attached to it, so the item and
                    // the calculator each hold a reference to the other.
                    valueCalculator.attachTo(item);
                }
            }
        }
    }
}
