/*
 * Builds the RX13T mode filter for the clock-synchronous component by reusing the RX651 filter and
 * changing two steps according to the device pin count. createOptions builds the Mode option and
 * adds the slave items only when the pin count differs from 32. refreshAllocators then narrows the
 * context's allocators using whichever mode is active. Both steps call getPinCount, which reads
 * the pin count from the project's platform service on every call instead of keeping it in a
 * field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651ClockSyncFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class RX13TClockSyncFilter extends RX651ClockSyncFilter {
	/**
	 * This pin count marks the small package: at this count the slave items are not offered, and
	 * sci5 and sci12 are dropped in slave modes.
	 */
	private int pinNo = 32;
	public RX13TClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
    @Override
    protected Collection<FilterOption> createOptions() {

        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        /* Mode */
        FilterOption optionMode = new FilterOption();
        optionMode.setId("Mode");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        // Slave items are added only when the device is not 32-pin, so on a 32-pin device Mode
        // holds just MasterFull and MasterTx.
        if (getPinCount() != pinNo) {
        /* Mode-Value:Slave Full Duplex*/
        FilterItem item1 = new FilterItem();
        item1.setId("SlaveFull");
        item1.setName(Messages.filterItem1Name);
        item1.setEnabled(true);
        optionMode.addValue(item1);

        /* Mode-Value:Slave Transmit Only */
        FilterItem item2 = new FilterItem();
        item2.setId("SlaveTx");
        item2.setName(Messages.filterItem2Name);
        item2.setEnabled(true);
        optionMode.addValue(item2);
        }
        
        /* Mode-Value:Master Full Duplex */
        FilterItem item3 = new FilterItem();
        item3.setId("MasterFull");
        item3.setName(Messages.filterItem3Name);
        item3.setEnabled(true);
        optionMode.addValue(item3);

        /* Mode-Value:Master Transmit Only */
        FilterItem item4 = new FilterItem();
        item4.setId("MasterTx");
        item4.setName(Messages.filterItem4Name);
        item4.setEnabled(true);
        optionMode.addValue(item4);

        // The default selection must be an item that was added: a 64-pin device gets SlaveFull,
        // and a 32-pin device gets MasterFull because its slave items are absent.
        optionMode.setSelection(getPinCount() != pinNo ? "SlaveFull" : "MasterFull");

        return options;
    }
    

    @Override
    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        
        FilterOption optMode = getOption("Mode");
        
        for (Allocator allocator : getContext().getAllocators()) {
            boolean notSPORT = true;
            // Only slave modes can drop an allocator; in master modes every allocator from the
            // context passes through in its original order.
            if (optMode.isActive("SlaveFull")
                    || optMode.isActive("SlaveTx")) {
                // Ids are matched by suffix, and an id ending in sci5 or sci12 is removed only
                // when the device is also 32-pin; for example, sci12 on a 48-pin device stays.
                if ((allocator.getId().endsWith("sci5") || allocator.getId()
                        .endsWith("sci12"))
                        && (getPinCount() == pinNo)) {
                    notSPORT = false;
                }
            }

            if (notSPORT) {
                allocators.add(allocator);
            }
        }


        return allocators;
    }

    
    protected int getPinCount(){
        final ISMCProject project = getContext().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        // The platform is looked up through the service for the context's project on each call, so
        // refreshAllocators can repeat this lookup once per allocator it checks.
        IPlatform platform = getPlatform.run();

        return platform.getPinCount();
    
    }

}
