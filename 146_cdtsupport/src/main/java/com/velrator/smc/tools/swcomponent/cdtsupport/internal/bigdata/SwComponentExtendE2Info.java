/*
 * Builds one summary string of what a project has configured, reading configurations, component,
 * pin and peripheral information from platform services. getConfigedComponent walks the project's
 * configurations once. Code generator, pfg, sms and faa sources are grouped by name into a map,
 * fit and rl78.sis sources are written straight into a module list with their peripheral ids, and
 * every configuration is checked for effective pin functions. The result is the grouped modules,
 * then "$" and the module list if any, then "{" and the pin functions. The services are looked up
 * once, when the class is initialised, and shared by all calls.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.bigdata;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.Activator;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SwComponentExtendE2Info {

    private static IComponentService iComponentService = Activator.getInstance()
            .getService(IComponentService.class);
    private static IPinInformationService iPinInformationService = Activator.getInstance().getService(IPinInformationService.class);
    private static IPeripheralInformationService iPeripheralInformationService = Activator.getInstance().getService(
            IPeripheralInformationService.class);

    /**
     * Static helpers only; no instances.
     */
    private SwComponentExtendE2Info() {
    }

    /**
     * Returns, for example, "Ports,Compare Match Timer(CMT0,CMT1)$A(P1),B{F1/F2,F3}" for two
     * groups, two module entries and pins from two configurations. With no configurations at all
     * it returns just "{".
     */
    public static String getConfigedComponent(ISMCProject project) {
        Collection<IConfiguration> configurations = iComponentService.getServiceEntry(project)
                .getConfigurations();
        StringBuilder pinFuncdata = new StringBuilder();
        StringBuilder fitComponentData = new StringBuilder();
        StringBuilder cgComponentData = new StringBuilder();
        // Maps a group name to a comma-terminated list of entries such as "CMT0,CMT1,". An empty
        // value means the group has no entries and is printed without parentheses.
        Map<String, String> cgKeyValue = new HashMap<String, String>();

        for (IConfiguration iConfiguration : configurations) {
            // Each source test is a separate substring match, so a configuration goes to every
            // branch whose marker its source contains.
            if (iConfiguration.getSource().contains("com.velrator.smc.tools.swcomponent.codegenerator.source")) {
                getCGModuleDate(cgKeyValue, iConfiguration);
            }

            // fit and rl78.sis configurations are not grouped; each one adds its own entry to
            // fitComponentData.
            if (iConfiguration.getSource().contains("com.velrator.smc.tools.swcomponent.fit.source") || iConfiguration.getSource().contains("com.velrator.smc.tools.swcomponent.rl78.sis.source")) {
                getModuleData(fitComponentData, iConfiguration, project);
            }
            // pfg, sms and faa configurations share cgKeyValue with the code generator groups, so
            // they print in the same section before "$".
            if (iConfiguration.getSource().contains("com.velrator.smc.tools.swcomponent.pfg.source")) {
                getELCLModuleDate(cgKeyValue, iConfiguration);
            }
            if (iConfiguration.getSource().contains("com.velrator.smc.tools.swcomponent.sms.source")) {
                getSMSModuleDate(cgKeyValue, iConfiguration);
            }

            if (iConfiguration.getSource().contains("com.velrator.smc.tools.swcomponent.faa.source")) {
                getFAAModuleDate(cgKeyValue, iConfiguration);
            }

            // Runs for every configuration whatever its source; a configuration without a pin
            // source adds nothing.
            getPinData(pinFuncdata, iConfiguration, project);
        }

        // HashMap iteration order is unspecified, so the groups do not come out in configuration
        // order.
        Iterator iter = cgKeyValue.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            //the String of the module data
            if (!val.toString().isEmpty()) {
                // The stored value ends in a comma. Dropping it turns the entry "CMT0,CMT1," into
                // "Compare Match Timer(CMT0,CMT1),".
                cgComponentData.append(key.toString() + "(" + val.toString().substring(0, val.toString().length() - 1) + "),");

            } else {
                cgComponentData.append(key.toString() + ",");
            }
        }
        //remove "," of the tail
        String moduleData = "";
        if (!cgComponentData.toString().isEmpty()) {
            moduleData = cgComponentData.toString().substring(0, cgComponentData.toString().length() - 1);
        }
        // The "$" is added even when there are no grouped modules, which gives a result that
        // starts with "$".
        if (!fitComponentData.toString().isEmpty()) {
            moduleData = moduleData + "$" + fitComponentData.toString().substring(0, fitComponentData.toString().length() - 1);
        }
        String pinData = "";
        if (!pinFuncdata.toString().isEmpty()) {
            pinData = pinFuncdata.toString().substring(0, pinFuncdata.toString().length() - 1);
        }
        // The "{" separator is always present, even when pinData is empty.
        return moduleData + "{" + pinData;
    }

    /***
     * put Modules and peripheral to Map
     */
    private static void getCGModuleDate(Map<String, String> keyValue, IConfiguration iConfiguration) {
        // A configuration whose component is unknown leaves no group at all, not even an empty
        // one.
        if (iComponentService.getComponent(iConfiguration.getComponent()) == null) {
            return;
        }
        String id = iComponentService.getComponent(iConfiguration.getComponent()).getId();
        String key = iComponentService.getComponent(iConfiguration.getComponent()).getDisplay();
        // Uses the English name from ComponentIdNameMap when the id is listed there, otherwise the
        // component's own display text. Configurations of the same component therefore land on the
        // same key.
        if (ComponentIdNameMap.getComponentEnName(id) != null) {
            key = ComponentIdNameMap.getComponentEnName(id);
        }
        // The group is created with an empty value first, so it is printed even when none of its
        // configurations has an Allocatable.
        if (!keyValue.containsKey(key)) {
            keyValue.put(key, "");
        }
        Allocatable allocatable = iConfiguration.getAdapter(Allocatable.class);
        StringBuilder moduledata = new StringBuilder();
        if (allocatable != null) {
            moduledata.append(allocatable.getAllocator().getDisplay() + ",");

            // Appends rather than overwrites: two configurations allocated to CMT0 and CMT1 leave
            // "CMT0,CMT1,".
            keyValue.replace(key, keyValue.get(key) + moduledata.toString());
        }

    }

    /**
     * Collects every pfg configuration under one fixed group, adding each component's display text
     * as an entry. Configurations whose component is unknown are skipped.
     */
    private static void getELCLModuleDate(Map<String, String> keyValue, IConfiguration iConfiguration) {
        if (iComponentService.getComponent(iConfiguration.getComponent()) == null) {
            return;
        }
        String key ="Logic and Event Link Controller";
        if (!keyValue.containsKey(key)) {
            keyValue.put(key, "");
        }
        StringBuilder moduledata = new StringBuilder();
        moduledata.append(iComponentService.getComponent(iConfiguration.getComponent()).getDisplay() + ",");

        keyValue.replace(key, keyValue.get(key) + moduledata.toString());
    }

    /**
     * Collects sms configurations under one fixed group. Each one adds the constant entry "SMS",
     * so two configurations print as "Snooze Mode Sequencer(SMS,SMS)".
     */
    private static void getSMSModuleDate(Map<String, String> keyValue, IConfiguration iConfiguration) {
        if (iComponentService.getComponent(iConfiguration.getComponent()) == null) {
            return;
        }
        String key ="Snooze Mode Sequencer";
        if (!keyValue.containsKey(key)) {
            keyValue.put(key, "");
        }

        StringBuilder moduledata = new StringBuilder();
        moduledata.append("SMS" + ",");

        keyValue.replace(key, keyValue.get(key) + moduledata.toString());
    }

    /**
     * Works like the sms case, but adds the entry "FAA" under its own group.
     */
    private static void getFAAModuleDate(Map<String, String> keyValue, IConfiguration iConfiguration) {
        if (iComponentService.getComponent(iConfiguration.getComponent()) == null) {
            return;
        }
        String key ="Flexible Application Accelerator";
        if (!keyValue.containsKey(key)) {
            keyValue.put(key, "");
        }

        StringBuilder moduledata = new StringBuilder();
        moduledata.append("FAA" + ",");

        keyValue.replace(key, keyValue.get(key) + moduledata.toString());
    }

    // FIT and RL78 module data
    private static void getModuleData(StringBuilder componentdata, IConfiguration iConfiguration, ISMCProject project) {

        // Without a peripheral source, the entry is just the display name and a comma, and it is
        // added only if the component is known.
        IConfigurationPeripheralSource peripheralSource = iConfiguration.getAdapter(IConfigurationPeripheralSource.class);
        if (peripheralSource == null) {
            if (iComponentService.getComponent(iConfiguration.getComponent()) != null) {
                componentdata.append(iComponentService.getComponent(iConfiguration.getComponent()).getDisplay() + ",");
            }
            return;
        }

        Collection<IPeripheralBinding> peripheralBindings = peripheralSource.getBindings();
        IPeripheralInformationServiceEntry peripheralInfoServiceEntry = iPeripheralInformationService.getServiceEntry(project);
        // Checked after the bindings and service entry are fetched; an unknown component adds
        // nothing.
        if (iComponentService.getComponent(iConfiguration.getComponent()) == null) {
            return;
        }
        // A configuration with no bindings gives a bare "Name," entry.
        if (peripheralBindings == null || peripheralBindings.isEmpty()) {
            componentdata.append(iComponentService.getComponent(iConfiguration.getComponent()).getDisplay() + ",");
            return;
        }

        StringBuilder moduledata = new StringBuilder();
        // The name goes in without a comma. The code below closes it as "Name(P1,P2)," or, if no
        // binding resolved to a peripheral, as "Name,".
        componentdata.append(iComponentService.getComponent(iConfiguration.getComponent()).getDisplay());
        for (IPeripheralBinding peripheralBinding : peripheralBindings) {

            IPeripheralInformation peripheralInformation = peripheralInfoServiceEntry.getPeripheral(peripheralBinding.getPeripheralId());
            // Bindings whose peripheral id is not found in the device information are left out of
            // the list.
            if (peripheralInformation != null) {
                moduledata.append(peripheralInformation.getId() + ",");
            }
        }
        //remove "," of the tail.
        if (!moduledata.toString().isEmpty()) {
            componentdata.append("(" + moduledata.toString().substring(0, moduledata.toString().length() - 1) + ")").append(",");
            return;
        }
        componentdata.append(",");
    }

    /**
     * Appends one entry for the configuration: the names of its effective pin functions joined by
     * "/" and ended by ",", e.g. "F1/F2,". Bindings that are not effective, or whose function id
     * does not resolve, are skipped, and if none remain nothing is appended.
     */
    private static void getPinData(StringBuilder pinFuncdata, IConfiguration iConfiguration, ISMCProject project) {
        IConfigurationPinSource pinSource = iConfiguration
                .getAdapter(IConfigurationPinSource.class);
        if (pinSource == null) {
            return;
        }
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(project);
        Collection<IPinBinding> pinSources = pinSource.getBindings();

        StringBuilder pindata = new StringBuilder();
        for (IPinBinding pinBinding : pinSources) {
            if (!pinBinding.getEffective()) {
                continue;
            }
            IPinFunction pinFunction = pinInfoServiceEntry.getFun(pinBinding.getFunctionId());
            if (pinFunction != null) {
                pindata.append(pinFunction.getName()).append("/");
            }

        }
        //remove "/" of the tail.
        if (!pindata.toString().isEmpty()) {
            pinFuncdata.append(pindata.toString().substring(0, pindata.toString().length() - 1)).append(",");
        }
    }
}
