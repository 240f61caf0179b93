/*
 * Caches configuration proxies by Eclipse project and loads them in a background job. A first
 * request creates a proxy, announces it as updating, queues it and schedules UpdateJob, which
 * loads queued proxies, swaps them into the cache and announces them as updated. As a workspace
 * listener, the manager disposes a project's proxy before the project closes or is deleted, and
 * queues a fresh proxy when a change gives a cached project's scfg file a new modification stamp.
 */
package com.velrator.smc.devassist.smcproject;

import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.utilities.IUniqueElement;
import com.velrator.smc.devassist.utilities.LRUHashMap;
import com.velrator.smc.devassist.utilities.UniqueElementBlockingQueue;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;

public class SMCProjectProxyManager implements IResourceChangeListener {

    /**
     * Queue entry pairing a project with the proxy to load for it; the project is the element's
     * key in the queue.
     */
    private static class UniqueQueueElement implements IUniqueElement<IProject> {
        private final IProject project;
        private final SMCProjectProxy projectProxy;

        public UniqueQueueElement(IProject project, SMCProjectProxy projectProxy) {
            super();
            this.project = project;
            this.projectProxy = projectProxy;
        }

        public IProject getProject() {
            return project;
        }

        public SMCProjectProxy getProjectProxy() {
            return projectProxy;
        }

        @Override
        public IProject getKey() {
            return getProject();
        }
    }

    private class UpdateJob extends Job {
        public UpdateJob() {
            super("Development Assist update job");
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            SubMonitor subMonitor = SubMonitor.convert(monitor);
            // The queue size is snapshotted, so the job handles exactly that many entries. Eclipse
            // re-runs a job that is scheduled while it runs, so entries added later are taken by
            // that next run.
            int numTotal = uniqueElementqueue.size();
            subMonitor.setWorkRemaining(numTotal);
            int numPending = numTotal;
            int numDone = 0;
            while (numPending-- > 0) {
                UniqueQueueElement elem = null;
                try {
                    // get() can block. An interrupt restores the thread's interrupt flag and
                    // cancels the job.
                    elem = uniqueElementqueue.get();
                } catch (InterruptedException e) {
                    DevAssistUtility.logException(e, "Error occured when updatting job");
                    Thread.currentThread().interrupt();
                    return Status.CANCEL_STATUS;
                }
                // For example, the second of five entries, for project demo, shows "Project: demo
                // (2/5)".
                subMonitor.setTaskName(String.format("Project: %s (%d/%d)", (elem == null) ? "null" : elem.getProject()
                        .getName(), ++numDone, numTotal));
                SubMonitor iterationMonitor = subMonitor.split(1, SubMonitor.SUPPRESS_ALL_LABELS);
                if (elem != null) {
                    SMCProjectProxy projectProxy = elem.getProjectProxy();
                    IProject project = elem.getProject();

                    projectProxy.getProjectLoader().loadProject(iterationMonitor);
                    projectProxy.setInitialized();
                    // replace makes the loaded proxy the cached one for this project, unless the
                    // entry was removed while loading ran.
                    SMCProjectProxy proxyPrev = projectProxies.replace(project, projectProxy);
                    // Nothing is announced for a project whose entry is gone.
                    if (proxyPrev == null) {
                        continue;
                    }
                    // Dispose proxies that were replaced while running the loader.
                    if (proxyPrev != null && proxyPrev != projectProxy) {
                        proxyPrev.dispose();
                    }
                    fireEvent(new ISMCProjectProxyListener.SMCProjectProxyEvent(
                            ISMCProjectProxyListener.EventType.CONFIG_UPDATED, projectProxy, project));
                }
            }
            return Status.OK_STATUS;
        }
    }

    private static final int SMC_PROJECT_PROXY_CATCH_SIZE = 3;
    /**
     * The synchronized wrapper locks on the map object itself, which resourceChanged relies on
     * while iterating.
     */
    private Map<IProject, SMCProjectProxy> projectProxies = Collections.synchronizedMap(new LRUHashMap<IProject, SMCProjectProxy>(SMC_PROJECT_PROXY_CATCH_SIZE));
    /**
     * Double-checked singleton: volatile makes a fully constructed manager visible to threads that
     * skip the lock.
     */
    private static volatile SMCProjectProxyManager proxyManagerInstance = null;
    private final Job updateJob;
    private final UniqueElementBlockingQueue<IProject, UniqueQueueElement> uniqueElementqueue = new UniqueElementBlockingQueue<IProject, UniqueQueueElement>();

    private final ListenerList<ISMCProjectProxyListener> listeners;

    private SMCProjectProxyManager() {
        super();
        updateJob = new UpdateJob();
        listeners = new ListenerList<ISMCProjectProxyListener>();
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
                IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.POST_CHANGE | IResourceChangeEvent.PRE_DELETE);
    }

    public static SMCProjectProxyManager getInstance() {
        if (proxyManagerInstance == null) {
            createProxyManagerInstance();
        }
        return proxyManagerInstance;
    }

    private static synchronized void createProxyManagerInstance() {
        if (proxyManagerInstance == null) {
            proxyManagerInstance = new SMCProjectProxyManager();
        }
    }

    /**
     * The proxy is returned before loading, so isInitialized stays false until UpdateJob has
     * processed it.
     */
    public ISMCProjectProxy getSMCProjectProxy(IProject project) {
        if (!projectProxies.containsKey(project)) {
            projectProxies.put(project, createSMCProjectProxy(project));
        }
        return projectProxies.get(project);
    }

    private SMCProjectProxy createSMCProjectProxy(IProject project) {
        SMCProjectProxy projectProxy = new SMCProjectProxy(project);

        // CONFIG_UPDATING goes out on the caller's thread before the proxy is queued.
        fireEvent(new ISMCProjectProxyListener.SMCProjectProxyEvent(ISMCProjectProxyListener.EventType.CONFIG_UPDATING, projectProxy, project));

        // The new proxy is not cached here; when called from resourceChanged, it enters the cache
        // only when UpdateJob replaces the old entry.
        uniqueElementqueue.put(new UniqueQueueElement(project, projectProxy));

        updateJob.schedule();
        return projectProxy;
    }

    public void addListener(ISMCProjectProxyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ISMCProjectProxyListener listener) {
        listeners.remove(listener);
    }

    private void fireEvent(ISMCProjectProxyListener.SMCProjectProxyEvent event) {
        for (ISMCProjectProxyListener listener : listeners) {
            listener.projectChanged(event);
        }
    }

    @Override
    public void resourceChanged(IResourceChangeEvent event) {
        // Event types are bit flags, so each kind is tested with a mask. For PRE_CLOSE and
        // PRE_DELETE the event's resource is the project itself.
        if ((event.getType() & (IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE)) != 0) {
            IResource resource = event.getResource();
            if (resource instanceof IProject) {
                SMCProjectProxy projectProxy = projectProxies.remove((IProject) resource);
                if (projectProxy != null) {
                    projectProxy.dispose();
                }
            }
        }
        if ((event.getType() & IResourceChangeEvent.POST_CHANGE) != 0) {
            IResourceDelta delta = event.getDelta();
            if ((delta.getKind() & IResourceDelta.CHANGED) != 0) {
                // Iterating a synchronized map requires holding its lock. createSMCProjectProxy
                // does not modify the map, so the loop is not disturbed.
                synchronized (projectProxies) {
                    for (Map.Entry<IProject, SMCProjectProxy> entry : projectProxies.entrySet()) {
                        IFile scfgProjectFile = entry.getValue().getScfgFile();
                        if (scfgProjectFile != null) {
                            if (delta.findMember(scfgProjectFile.getFullPath()) != null) {
                                // The stamp comparison skips deltas that touch the file without
                                // changing its content stamp.
                                if (entry.getValue().isScfgFileUpdated()) {
                                    createSMCProjectProxy(entry.getKey());
                                    // Moving the old proxy's baseline to the current stamp stops
                                    // later deltas from queuing the same change again before the
                                    // job swaps in the new proxy.
                                    entry.getValue().clearScfgFileUpdateRequest();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
