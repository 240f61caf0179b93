package com.velrator.smc.ui.pgsupport.launch;

import com.velrator.smc.service.launch.AbstractLaunchService;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.LauncherType;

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
