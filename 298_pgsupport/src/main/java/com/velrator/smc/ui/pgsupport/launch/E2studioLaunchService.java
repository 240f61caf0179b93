package com.velrator.smc.ui.pgsupport.launch;

import com.velrator.smc.service.launch.AbstractLaunchService;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;

import org.eclipse.ui.IWorkbench;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * Launch service of the configurator inside the host IDE, whose projects are the workspace's: registered while the
 * workbench runs, and then ranked before the launch service of a configurator started on its own.
 */
@Component(service = ILaunchService.class, property = "service.ranking:Integer=1",
        reference = @Reference(name = "workbench", service = IWorkbench.class))
public class E2studioLaunchService extends AbstractLaunchService
{

    @Override
    public LauncherType getType()
    {
        return LauncherType.E2STUDIO;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        if (adapter == IGenerationSettingHelper.class)
        {
            return (T) new GenerationSettingHelper();
        }

        return null;
    }

}
