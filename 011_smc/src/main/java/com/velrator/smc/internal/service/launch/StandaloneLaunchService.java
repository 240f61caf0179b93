// Stand-in for the standalone host's launch service: a plain launch service of type STDANDALONE, without helpers.
package com.velrator.smc.internal.service.launch;

import com.velrator.smc.service.launch.AbstractLaunchService;
import com.velrator.smc.service.launch.ILaunchService;

import org.osgi.service.component.annotations.Component;

/**
 * Launch service of a configurator started on its own (the headless generation, or an editor on a
 * plain scfg file): it answers no IGenerationSettingHelper, so the generation settings take their
 * defaults.
 */
@Component(service = ILaunchService.class)
public class StandaloneLaunchService extends AbstractLaunchService {
}
