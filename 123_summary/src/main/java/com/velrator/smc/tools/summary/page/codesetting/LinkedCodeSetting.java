/*
 * Connects a project's code-generation folder to path variables instead of storing a fixed folder.
 * The constructor finds the Eclipse project attached to the SMC project and computes a first
 * project-relative path. load() restores the saved code type, recomputes that path and builds the
 * CodeSettingCapability, which receives the resolved locations and the resource type. The
 * capability field is set only during load(), so updateResourceType and the path-variable listener
 * both need load() to have run first. The page composite shows the unresolved variable values, and
 * a listener keeps it and the capability current while the page is open.
 */
package com.velrator.smc.tools.summary.page.codesetting;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.summary.BundleUtils;
import com.velrator.smc.tools.summary.page.SummaryPage;
import com.velrator.smc.tools.summary.page.extension.IExtensionLinkedResource;
import com.velrator.smc.tools.summary.utility.PathVariableUtil;
import com.velrator.smc.utility.ServiceReader;

import java.nio.file.Paths;

import org.eclipse.core.resources.IPathVariableChangeEvent;
import org.eclipse.core.resources.IPathVariableChangeListener;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Same ICodeSetting contract as NormalCodeSetting, but the generated location comes from the
 * SMC_GENERATED_LOC path variable rather than from a folder the user picks.
 */
public class LinkedCodeSetting implements ICodeSetting {

    /**
     * Extension point that is queried for the page used to edit linked-resource locations.
     */
    private static final String LINKED_RESOURCE_EXTENSION_ID = "com.velrator.smc.tools.summary.linkedResource";

    private IProject project;

    private ISMCProject smcProject;

    private CodeSettingModel model;

    /**
     * Null until createDependencies runs from load().
     */
    private CodeSettingCapability capability;

    /**
     * The ServiceReader subclass maps the SMC project to its attached IProject. The path is
     * computed here so the model holds a value even if load() is never called.
     */
    public LinkedCodeSetting(ISMCProject smcProject, CodeSettingModel model) {
        ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(smcProject);
            }
        };
        project = projectService.run();
        this.model = model;
        this.smcProject = smcProject;
        model.setResourceType("Normal Folder");
        setGeneratedRelativePath();
    }

    @Override
    public void save(Memento rootMemento) {
        // Only the code-type part of the model is written. NormalCodeSetting writes the whole
        // model instead.
        model.serializeCodeType(rootMemento);
    }

    @Override
    public void load(Memento rootMemento) {
        // The order matters: the restored model comes first, the path variables are then added to
        // the project, and only then are the relative path and the capability derived from the
        // resolved locations.
        model.deserializeCodeType(rootMemento);
        PathVariableUtil.addVariablesToCDTResource(project);
        setGeneratedRelativePath();
        createDependencies();
    }

    @Override
    public void createComposite(Composite parent, FormToolkit toolkit, SummaryPage page) {
        CodeSettingComposite composite = new CodeSettingComposite(smcProject);
        composite.insertToCompositeForLinkedResource(parent, toolkit, page);
        // The display gets the unresolved variable values (getGeneratedLoc and getLinkedLoc),
        // while the capability is fed the resolved ones.
        composite.updateResourceType(model.getResourceType());
        composite.updateGeneratedLoc(PathVariableUtil.getGeneratedLoc(project));
        composite.updateLinkedLoc(PathVariableUtil.getLinkedLoc(project));
        addPathVariableChangeListener(composite, parent);
    }

    @Override
    public boolean updateResourceType(String resourceType) {
        // An unchanged type returns false and does not touch the capability. resourceType must be
        // non-null because equals is called on it.
        if (resourceType.equals(model.getResourceType())) {
            return false;
        }
        model.setResourceType(resourceType);
        capability.updateResourceType(project, resourceType);
        return true;
    }

    @Override
    public String editLocation(Shell shell) {
        IExtensionLinkedResource linkedResource = null;
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IConfigurationElement[] elements = registry.getConfigurationElementsFor(LINKED_RESOURCE_EXTENSION_ID);
        // Every contributed element is instantiated and the last one that succeeds is kept.
        // Elements that fail are logged and skipped.
        for (IConfigurationElement element : elements) {
            try {
                linkedResource = (IExtensionLinkedResource) element.createExecutableExtension("class");
            } catch (CoreException e) {
                BundleUtils.logException(e);
            }
        }
        if (linkedResource == null) {
            // With no usable contribution the user sees no dialog and gets an empty string, and
            // the model is left unchanged.
            return "";
        }
        linkedResource.openLinkedResourcePage(project, shell);
        // The page may have changed SMC_GENERATED_LOC, so the relative path is derived again
        // before it is returned.
        setGeneratedRelativePath();
        return model.getGeneratedPath();
    }

    /**
     * Only SMC_GENERATED_LOC and SMC_LINKED_LOC are handled. The display gets the unresolved value
     * and the capability gets the resolved one. All other variables are ignored. The listener is
     * removed when the parent is disposed.
     */
    private void addPathVariableChangeListener(final CodeSettingComposite composite, Composite parent) {
        IPathVariableChangeListener listener = new IPathVariableChangeListener() {

            @Override
            public void pathVariableChanged(IPathVariableChangeEvent event) {
                String variableName = event.getVariableName();
                if ("SMC_GENERATED_LOC".equals(variableName)) {
                    composite.updateGeneratedLoc(PathVariableUtil.getGeneratedLoc(project));
                    capability.updateGeneratedLoc(PathVariableUtil.getResolvedGeneratedLoc(project));
                } else if ("SMC_LINKED_LOC".equals(variableName)) {
                    composite.updateLinkedLoc(PathVariableUtil.getLinkedLoc(project));
                    capability.updateLinkedLoc(PathVariableUtil.getResolvedLinkedLoc(project));
                }
            }

        };
        project.getPathVariableManager().addChangeListener(listener);
        parent.addDisposeListener(e -> project.getPathVariableManager().removeChangeListener(listener));
    }

    private void createDependencies() {
        final ServiceReader<IDependenceService, IDependenceServiceEntry> projectService =
                new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class) {

                    @Override
                    protected IDependenceServiceEntry operation(IDependenceService service) {
                        return service.getServiceEntry(smcProject);
                    }
                };
        final IDependenceServiceEntry serviceEntry = projectService.run();
        // A new capability is created on each call and seeded with the resolved locations and the
        // model's resource type before it is registered with the dependence entry.
        capability = new CodeSettingCapability();
        capability.initialize(serviceEntry);
        capability.updateGeneratedLoc(PathVariableUtil.getResolvedGeneratedLoc(project));
        capability.updateLinkedLoc(PathVariableUtil.getResolvedLinkedLoc(project));
        capability.updateResourceType(project, model.getResourceType());
        serviceEntry.addCapability(capability);
    }

    private void setGeneratedRelativePath() {
        // The result is relative to the project folder. For example, project /ws/p and resolved
        // location /ws/p/src/gen give "src/gen". Paths.relativize throws IllegalArgumentException
        // if only one of the two paths is absolute.
        model.setGeneratedPath(Paths.get(smcProject.getPath().toOSString())
            .relativize(Paths.get(PathVariableUtil.getResolvedGeneratedLoc(project))).toString());
    }

}
