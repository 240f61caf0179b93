/*
 * Settings panel for the S1S4 key return. It builds the shared key return controls and then, on an
 * S1 group device with 48 pins, disposes the btnKRnI6 and btnKRnI7 buttons. This matches the
 * option masking in S1S4KeyReturn, so the panel and the generated options agree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kms1s4.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1.ui.AbstractKeyReturnComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

public class S1S4KeyReturnComposite extends AbstractKeyReturnComposite
{
    public S1S4KeyReturnComposite(Composite parent, int style)
    {
        super(parent, style);
    }
    
    @Override
    protected void initializeUI()
    {
        super.initializeUI();
        IPlatform platform = getPlatform();
        if(platform.getGroup().contains("S1") && platform.getPinCount() == 48)
        {
            this.btnKRnI6.dispose();
            this.btnKRnI7.dispose();
        }      
    }
    
    private IPlatform getPlatform()
    {
        // The project comes from the allocatable that this panel edits, whereas S1S4KeyReturn
        // takes it from its allocator; the platform lookup is otherwise the same.
        final ISMCProject project = getAllocatable().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return getPlatform.run();
    }
}
