/*
 * Reacts to two preference topics. For pin preference changes it recolors every pin of every
 * package view registered in PinViewService. For error/warning preference changes it reruns the
 * problem check, choosing the scope by launcher type: only the active project when standalone, and
 * every project known to the project service under E2STUDIO. The launcher type comes from the
 * static getLauncherType, which reads it from the launch service through a ServiceReader.
 */
package com.velrator.smc.tools.pins.ui.evenhandler;

import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.view.PinViewService;
import com.velrator.smc.tools.pins.ui.view.top.PackageWrapper;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;
import com.velrator.smc.ui.utils.SmcSupport;
import com.velrator.smc.utility.AbstractEventHandler;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;

import org.osgi.service.event.Event;

public class PackageViewPreferenceUpdateEventHandler extends AbstractEventHandler
{

    public PackageViewPreferenceUpdateEventHandler()
    {
        super(null, new String[] { "com/velrator/smc/ui/onpreferenceupdate/pin", "com/velrator/smc/ui/onpreferenceupdate/ErrorWarning" }, false);
    }

    public void handleEvent(Event event)
    {
        // The two topic tests are separate ifs rather than else-if, but an event carries a single
        // topic, so at most one branch runs.
        if (event.getTopic().equals("com/velrator/smc/ui/onpreferenceupdate/pin"))
        {
            HashMap<ISMCProject, PackageWrapper> pkgWrappers = PinViewService.getPkgMap();

            // Every registered wrapper is refreshed, not only the active project's, because the
            // preference change applies to all open package views.
            for (PackageWrapper pkgWrapper : pkgWrappers.values())
            {

                PackageViewModel viewModel = pkgWrapper.getPackageViewModel();
                // A wrapper without a view model has nothing to recolor and is skipped.
                if (viewModel == null)
                {
                    continue;
                }

                // All four refreshes run for every pin model in the map, whatever preference
                // actually changed.
                for (PackagePinModel packagePinModel : viewModel.getPinModelMap().values())
                {
                    packagePinModel.updatePinHighted();

                    packagePinModel.updatePinColor();

                    packagePinModel.updatePinCategoryColor();

                    packagePinModel.colorUsedPinOfCore();
                }

                // The separate grid of a huge BGA package is recolored once per wrapper, after all
                // of its pin models.
                if (pkgWrapper.isHugeBgaPkg())
                {
                    pkgWrapper.updateHugePkgColor();
                }
            }
        }

        if (event.getTopic().equals("com/velrator/smc/ui/onpreferenceupdate/ErrorWarning"))
        {
            LauncherType type = getLauncherType();

            // Standalone mode checks just the active project; if there is no active project,
            // nothing is checked.
            if (type.equals(LauncherType.STDANDALONE))
            {
                ISMCProject project = SmcSupport.getActiveProject();
                if (project == null)
                {
                    return;
                }
                IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
                // A project without a problem-service entry is left unchecked rather than causing
                // a failure.
                IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(project);

                if (problemServiceEntry != null)
                {
                    problemServiceEntry.check();
                }
            }
            else if (type.equals(LauncherType.E2STUDIO))
            {
                // Under E2STUDIO every project from the project service is rechecked; a launcher
                // type other than these two rechecks nothing.
                ServiceWriter<IProjectService> problemCheck = new ServiceWriter<IProjectService>(IProjectService.class)
                {

                    @Override
                    protected void operation(IProjectService service)
                    {
                        // A null service or a null project collection ends the check without
                        // error.
                        if (service == null)
                        {
                            return;
                        }
                        Collection<ISMCProject> projects = service.getProjects();
                        if (projects == null)
                        {
                            return;
                        }
                        IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
                        for (ISMCProject project : projects)
                        {
                            IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(project);
                            if (problemServiceEntry != null)
                            {
                                problemServiceEntry.check();
                            }
                        }
                    }

                };
                problemCheck.run();
            }
        }
    }

    /**
     * Both problem-check branches depend on this result; because the method is public and static,
     * it needs no handler instance.
     */
    public static LauncherType getLauncherType()
    {
        ServiceReader<ILaunchService, LauncherType> getLauncherType = new ServiceReader<ILaunchService, LauncherType>(ILaunchService.class)
        {

            @Override
            protected LauncherType operation(ILaunchService service)
            {
                return service.getType();
            }
        };

        return getLauncherType.run();
    }
}
