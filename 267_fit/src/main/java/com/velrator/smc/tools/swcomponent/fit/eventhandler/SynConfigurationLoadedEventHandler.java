/*
 * Prepares the configurations delivered in a synchronous configuration-loaded event. Each
 * ComponentNotFoundConfiguration gets a RefInfo holding one PackageInfo built from its component
 * name and version. Each FitConfiguration has its heap constraint applied. After the loop, the
 * RefInfo objects, one per distinct id, go to the ModuleRegistry singleton in a single call.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationLoadedEvent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.MemoryInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String=" + "com/velrator/smc/swcomponent/syn/ConfigurationLoaded")
public class SynConfigurationLoadedEventHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        // There is no try/catch here, so a bad cast or any exception from the loop reaches the
        // event admin and the registry call below is skipped.
        SynConfigurationLoadedEvent loaded_event = (SynConfigurationLoadedEvent) event;
        // Missing components sharing an id share one RefInfo
        Map<String, RefInfo> componentInfoMap = new HashMap<String, RefInfo>();
        for (IConfiguration configuration : loaded_event.getConfiguration()) {
            if (configuration instanceof ComponentNotFoundConfiguration) {
                ComponentNotFoundConfiguration componentNotFoundConfig = (ComponentNotFoundConfiguration) configuration;
                // Example: two missing configurations with id "a" and one with id "b": the first
                // "a" creates and stores a RefInfo, the second reuses it, "b" creates its own, and
                // the registry receives two RefInfo objects.
                if (!componentInfoMap.containsKey(componentNotFoundConfig.getId())) {
                    RefInfo refInfo = new RefInfo();
                    PackageInfo pkgInfo = new PackageInfo();
                    pkgInfo.name = componentNotFoundConfig.getComponentName();
                    pkgInfo.version = componentNotFoundConfig.getComponentVersion();
                    // Only the first configuration with a given id supplies the name and version;
                    // later ones with the same id but different values are not recorded.
                    refInfo.packages.add(pkgInfo);
                    componentNotFoundConfig.setRefInfo(refInfo);
                    componentInfoMap.put(componentNotFoundConfig.getId(), refInfo);
                } else {
                    componentNotFoundConfig.setRefInfo(componentInfoMap.get(componentNotFoundConfig.getId()));
                }

            } else if (configuration instanceof FitConfiguration) {
                MemoryInfoUtil.handleHeapBspConstraint(configuration);
            }
        }
        ModuleRegistry.getInstance().addComponentNotFoundInfo(componentInfoMap.values());
    }
}
