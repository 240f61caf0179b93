/*
 * Script-facing handle for one opened configuration project, wrapping the ISMCProject built when
 * the project is opened. Each operation reaches the platform services through a short-lived
 * service reader or writer. Components are looked up in the component service, and problems come
 * from the problem service plus an issue checker. Imports go through the export utility and the
 * pin allocator, while code generation, saving and closing go through the project service.
 */
package com.velrator.smc.configuration.scripting.ease;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.export.ExportUtility;
import com.velrator.smc.tools.swcomponent.export.IConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.issue.IssueChecker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class SCProject
{
    /**
     * Keys of the generated sections, in the order generateCode puts them into its
     * insertion-ordered map; each is sent with no file source attached.
     */
    private static final Collection<String> SOURCE_KEYS = List.of("Summary",
                                                                  "Device",
                                                                  "Clock",
                                                                  "System",
                                                                  "Component",
                                                                  "Pin",
                                                                  "Interrupt",
                                                                  "MMU");

    /**
     * The project that keys every service call in this class; generateCode, save and close also
     * pass it to the project service.
     */
    private final ISMCProject   fProject;

    public SCProject(ISMCProject project)
    {
        fProject = project;
    }

    public SCComponent getComponent(final String id) throws CoreException
    {
        final ServiceReader<IComponentService, IComponent> componentReader = new ServiceReader<IComponentService, IComponent>(IComponentService.class)
        {
            @Override
            protected IComponent operation(IComponentService service)
            {
                return service.getComponent(id);
            }
        };
        IComponent component = componentReader.run();
        // A missing ID is reported as a CoreException rather than a null component, so script
        // callers fail at the lookup.
        if (component == null)
        {
            throw new CoreException(Status.error("Component not found: " + id));
        }
        // The context ties the component to this project, so the later reads in SCComponent use
        // this project's service entry.
        return new SCComponent(component.createContext(fProject));
    }

    public SCComponent[] getComponents()
    {
        final ServiceReader<IComponentService, Collection<IComponent>> componentsReader = new ServiceReader<IComponentService, Collection<IComponent>>(IComponentService.class)
        {
            @Override
            protected Collection<IComponent> operation(IComponentService service)
            {
                return service.getComponents();
            }
        };
        // Only components that report support for this project are wrapped; an empty result gives
        // a zero-length array.
        return componentsReader.run()
                               .stream()
                               .filter(component -> component.isSupport(fProject))
                               .map(component -> new SCComponent(component.createContext(fProject)))
                               .toArray(i -> new SCComponent[i]);
    }

    public SCProblem[] getProblems()
    {
        /* problemCheckの完了を待機するための準備 */
        // Two checks are queued and both completion events awaited: a check that was already
        // running when this was called (and may have seen the model half changed) sends the first
        // event, and the second comes from a check that started after it.
        final CountDownLatch latch = new CountDownLatch(2);

        /* problemCheckの完了を通知するイベントを登録 */
        final EventHandler eventHandler = event -> latch.countDown();

        // The handler is registered for this topic before the checks below are started, so the
        // completion events of those checks cannot arrive before a listener exists to count them.
        final Dictionary<String, Object> properties = new Hashtable<>();
        properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/syn/ProblemCheck");
        final ServiceRegistration<EventHandler> serviceRegistration = FrameworkUtil.getBundle(getClass())
                                                                                   .getBundleContext()
                                                                                   .registerService(EventHandler.class,
                                                                                                    eventHandler,
                                                                                                    properties);

        /* 問題検出処理を実行 */
        final ServiceWriter<IProblemService> problemsWriter = new ServiceWriter<IProblemService>(IProblemService.class)
        {
            @Override
            protected void operation(final IProblemService service)
            {
                service.getServiceEntry(fProject).check();
                service.getServiceEntry(fProject).check();
            }
        };
        problemsWriter.run();

        final List<SCProblem> problems = new ArrayList<>();
        // Issues from the issue checker are collected before the wait and placed first in the
        // result, ahead of the problem service's entries; both kinds are converted to SCProblem.
        new IssueChecker(fProject).getIssues()
                                  .stream()
                                  .map(SCProblem::new)
                                  .forEach(problems::add);
        // Waits with no timeout for the ProblemCheck event. An interrupt is logged, the interrupt
        // flag is restored and the call ends with an exception instead of returning problems.
        try
        {
            /* 問題の検出完了を待機 */
            latch.await();
        }
        catch (InterruptedException e)
        {
            ILog.get().error("Problem retrieval interrupted", e);
            Thread.currentThread().interrupt();
            // The handler is unregistered on this path too, so an interrupted call leaves no
            // listener behind that would count down a latch nobody waits on.
            serviceRegistration.unregister();
            throw new IllegalStateException("Problem retrieval interrupted", e);
        }
        // Unregistered once both events have come, so later ProblemCheck events from other checks
        // no longer reach this latch.
        serviceRegistration.unregister();

        /* 検出された問題一覧を取得 */
        final ServiceReader<IProblemService, Collection<IProblem>> problemsReader = new ServiceReader<IProblemService, Collection<IProblem>>(IProblemService.class)
        {
            @Override
            protected Collection<IProblem> operation(final IProblemService service)
            {
                return service.getServiceEntry(fProject).getProblems();
            }
        };
        // Read after the completion events, so the list reflects a check that started after this call.
        problemsReader.run()
                      .stream()
                      .map(SCProblem::new)
                      .forEach(problems::add);

        /* SCProblemがゼロの場合は、ゼロの配列が返る */
        return problems.toArray(i -> new SCProblem[i]);
    }

    @SneakyThrows
    public void importConfigurations(String file) throws IOException
    {
        // The file is read as UTF-8, and the reader stays open until the import finishes because
        // the import runs inside the try block.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
        {
            final Memento memento = Memento.load(reader);
            // The dry run returns import items for this project; only those marked valid get their
            // import flag set, and the whole list, invalid items included, is then handed to the
            // import.
            final Collection<IConfigurationImportItem> items = ExportUtility.testImportConfigurations(fProject, memento);
            items.stream()
                 .filter(IConfigurationImportItem::getValid)
                 .forEach(item -> item.setImport(true));
            ExportUtility.importConfigurations(fProject, items);
        }
    }

    public void importPinAssignments(String file) throws IOException
    {
        // Delegates to the pin allocator bound to this project, which reads the given file itself.
        PinAllocatorService.getAllocator(fProject).importSetting(file);
    }

    public void generateCode()
    {
        final ServiceWriter<IProjectService> codeGenerator = new ServiceWriter<IProjectService>(IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                // Built inside the writer's operation, so creating the setting and generating code
                // happen in the same service call.
                AbstractGenerationSetting generationSetting = ContentUtility.createGenerateSetting(fProject);
                generationSetting.setAutoGenerate(true);
                // A LinkedHashMap keeps the SOURCE_KEYS order, for example Summary first and MMU
                // last, when the map is handed to generateCode.
                Map<String, IFileSource> fileSourceEntrys = new LinkedHashMap<>();
                for (String key : SOURCE_KEYS)
                {
                    fileSourceEntrys.put(key, null);
                }
                service.generateCode(fProject, generationSetting, fileSourceEntrys, null);
            }
        };
        codeGenerator.run();

    }

    @SneakyThrows
    public void save() throws IOException
    {
        final ServiceReader<IProjectService, Memento> projectReader = new ServiceReader<IProjectService, Memento>(IProjectService.class)
        {
            @Override
            protected Memento operation(IProjectService service)
            {
                // The project service turns the current in-memory state of this project into a
                // Memento; nothing reaches the file until the stream below.
                return service.saveProject(fProject);
            }
        };

        Memento memento = projectReader.run();

        // Writes as UTF-8 to the ISMCProject.getFullPath location of this project, the same
        // location openSCProject reads from, and replaces the file's previous contents.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(ISMCProject.getFullPath(fProject).toFile()), StandardCharsets.UTF_8))
        {
            Memento.save(writer, memento);
        }
    }

    /**
     * {@link SCProject#close()}
     */
    public void close()
    {
        final ServiceWriter<IProjectService> projectWriter = new ServiceWriter<IProjectService>(IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                // Only removes the project from the project service; nothing is saved here, so
                // call save first to keep changes on disk.
                service.removeProject(fProject);
            }
        };
        projectWriter.run();
    }
}
