/*
 * Script-callable entry point that opens a configuration project from a workspace project name or
 * a file system path. It resolves the .scfg file, builds a lightweight ISMCProject from that
 * file's folder and base name, loads the file as a Memento and registers project, Memento, path
 * and attachment with the project service. It then returns an SCProject wrapper that later script
 * calls use.
 */
package com.velrator.smc.configuration.scripting.ease;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.utility.ServiceWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import lombok.SneakyThrows;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ease.modules.WrapToScript;

/**
 * {@link ConfigurationScriptModule}
 */
public class ConfigurationScriptModule
{
    /**
     * {@link ConfigurationScriptModule#openSCProject(String)}
     * @param project  {@link String}
     * @return {@link SCProject}
     * @throws IOException {@link IOException}
     */
    @WrapToScript
    @SneakyThrows
    public SCProject openSCProject(final String project) throws IOException
    {
        /* Projectを開く */
        IResource projectResource = ResourcesPlugin.getWorkspace().getRoot().findMember(project);
        // A name not found in the workspace is taken as a file system path as given; otherwise the
        // resource's location on disk is used.
        IPath path = projectResource == null ? new Path(project) : projectResource.getLocation();
        if (path.toFile().isDirectory())
        {
            // A folder is mapped to the file named after it, for example /work/demo becomes
            // /work/demo/demo.scfg; a path to a file is kept as it is.
            path = path.append(path.lastSegment()).addFileExtension("scfg");
        }

        final ISMCProject smcProject = createSmcProject(path);
        final IPath scfgPath = ISMCProject.getFullPath(smcProject);

        final Memento memento;

        // The file is read as UTF-8, and the reader is closed once the Memento is loaded, before
        // the project is registered with the service.
        try (Reader reader = new InputStreamReader(new FileInputStream(scfgPath.toFile()), StandardCharsets.UTF_8))
        {
            memento = Memento.load(reader);
        }

        /* ワークスペースのプロジェクトが見つからない場合は、指定された文字列を添付する */
        Object attachment = projectResource == null ? project : projectResource.getProject();

        final ServiceWriter<IProjectService> projectWriter = new ServiceWriter<IProjectService>(IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                service.setProject(smcProject, memento, scfgPath, attachment, true);
            }
        };
        projectWriter.run();

        return new SCProject(smcProject);
    }

    /**
     * {@link ConfigurationScriptModule#createSmcProject(IPath)}
     * @param scfgFile {@link IPath}
     * @return {@link ISMCProject}
     */
    private ISMCProject createSmcProject(IPath scfgFile)
    {
        IPath path = scfgFile.removeLastSegments(1);
        // For /work/demo/demo.scfg the folder is /work/demo and the name is demo.
        String name = scfgFile.removeFileExtension().lastSegment();

        return new ISMCProject()
        {
            @Override
            public IPath getPath()
            {
                return path;
            }

            @Override
            public String getName()
            {
                return name;
            }
        };
    }
}
