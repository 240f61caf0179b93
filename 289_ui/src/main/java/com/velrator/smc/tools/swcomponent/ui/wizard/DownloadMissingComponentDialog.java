/*
 * Shows the download-capable configurations of a project in a checkable list, probes their
 * download URLs, and downloads the files of the modules the user keeps checked. openDialog
 * collects the configurations, then probes every URL in a cancellable background progress dialog.
 * That probe fills two caches shared with the label provider and check listener: URL lists per
 * configuration, and configurations whose URLs all answered. Only after the probe is the list
 * dialog opened, so reachable entries are found in the cache while rendering. On OK, checked
 * modules are sized with HEAD requests and streamed to each module's download location, and each
 * module is then refreshed with the file names it received.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard;

import com.velrator.smc.common.ui.epl.tree.CachedCheckboxTreeViewer;
import com.velrator.smc.common.ui.epl.tree.FilteredCheckboxTree;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDownloadConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Dialog showing list of missing modules. 
 * User can decide to install the missing modules by pressing "Ok"
 *
 */
public class DownloadMissingComponentDialog
{  
  /**
   * Used both as the list area's height hint and as the initial dialog width.
   */
  private static final int COMPOSITE_SIZE = 520;
  
  /**
   * Only this exact status counts as reachable; any other code, including other 2xx codes, marks
   * the configuration as broken.
   */
  private static final int HTTP_STATUS_SUCCESS_CODE = 200;
  
  private ISMCProject smcProject;
  
  /**
   * Empty means no filtering; otherwise only configurations whose source equals this string are
   * listed.
   */
  private String componentSourceFilter = "";
  
  /**
   * Download URLs per configuration, fetched once per dialog instance through getDownloadUrls.
   */
  private Map<IConfiguration, List<URL>> cachedUrlMap = new HashMap<IConfiguration, List<URL>>();
  
  /**
   * Holds only configurations whose URLs all passed a probe. Failures are not stored, so a failing
   * configuration is probed again on each call.
   */
  private Set<IConfiguration> cachedTestedUrlSet = new HashSet<IConfiguration>();

  /**
   * Show dialog for all missing modules.
   */
  public DownloadMissingComponentDialog(ISMCProject smcProject)
  {
    this.smcProject = smcProject;
  }

  /**
   * Show dialog for missing modules from specific server.
   */
  public DownloadMissingComponentDialog(ISMCProject smcProject, String componentSourceFilter)
  {
    this.smcProject = smcProject;
    this.componentSourceFilter = componentSourceFilter;
  }

  /**
   * Flat content provider: the input is the configuration array itself, and no element has
   * children.
   */
  class ListProvider implements ITreeContentProvider {
    public Object[] getElements(Object inputElement) {
      return (Object[]) inputElement;
    }

    @Override
    public Object[] getChildren(Object parentElement)
    {
      return new Object[0];
    }

    public Object getParent(Object element)
    {
      return null;
    }

    public boolean hasChildren(Object element)
    {
      return false;
    }
  }
  
  /**
   * Renders three columns (name, version, broken-file notice) and greys out rows whose URLs fail
   * the probe.
   */
  class CustomLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider
  {
    @Override
    public String getText(Object element)
    {
      return ((IConfiguration) element).getName();
    }

    public String getColumnText(Object element, int columnIndex)
    {
      if (columnIndex == 0)
      {
        return getText(element);
      }
      else if (columnIndex == 1)
      {
        if (element instanceof IConfiguration)
        {
          IDownloadConfiguration downloadConfiguration = ((IConfiguration) element).getAdapter(IDownloadConfiguration.class);
          if (downloadConfiguration != null)
          {
             return downloadConfiguration.getVersion();
          }
        }
        return "";
      }
      else if (columnIndex == 2)
      {
        // A failing configuration gets the formatted broken-file text in the action column;
        // reachable ones leave it blank.
        if (element instanceof IConfiguration && !testComponentUrls(element))
        {
          return String.format(Messages.DownloadMissingComponent_BrokenFile, ((IConfiguration)element).getName());
        }
        
        return "";
      }
      else
      {
        return "";
      }
    }

    @Override
    public Color getForeground(Object element)
    {
      // Each call may probe the network for a configuration not yet in the success cache.
      if (!testComponentUrls(element))
      {
        return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
      }
      
      return null;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    @Override
    public Color getBackground(Object element)
    {
      return null;
    }
  }
  
  /**
   * Container for keeping the download sizes.
   */
  class DownloadContent
  {
    /**
     * Sum of file sizes in kilobytes, not bytes, because each size is divided by 1024 before it is
     * added; it is the progress task total.
     */
    private int totalDownloadSize;
    
    private List<ModuleDownloadContent> contents = new ArrayList<>();
  }
  
  /**
   * Container for keeping list of download files for each module.
   */
  class ModuleDownloadContent
  {
    /**
     * Per-module download state: files are written under downloadLocation, and downloadedFiles
     * receives each finished file name. After a cancel or unreachable host, downloadedFiles is
     * cleared.
     */
    private IDownloadConfiguration downloadConfiguration;
    private Path downloadLocation;
    private List<URL> urlList = new ArrayList<>();
    private List<String> downloadedFiles = new ArrayList<>();
  }

  /**
   * Dialog of missing modules.
   * User can decide to install the missing modules by pressing "Ok".
   */
  class DownloadMissingModuleDialog extends MessageDialog
  {
    private CachedCheckboxTreeViewer treeViewer;
    private List<IConfiguration> configurationList;

    public DownloadMissingModuleDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage,
        String dialogMessage, int dialogImageType, String[] dialogButtonLabels, int defaultIndex)
    {
      super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels,
          defaultIndex);
    }

    /**
     * Get all checked missing modules.
     */
    public IConfiguration[] getAllCheckedElements()
    {
      // Converts the viewer's checked leaf elements into a typed configuration array for
      // downloadConfigurations.
      return Arrays.asList(treeViewer.getCheckedLeafElements()).toArray(new IConfiguration[0]);
    }

    /**
     * Get list of missing modules.
     */
    public void collectConfigurations()
    {
      // Must run before the dialog opens, because createCustomArea and the server probe both read
      // this list.
      configurationList = new ArrayList<>();
      
      for (IConfiguration config : ComponentUtility.getComponentServiceEntry(smcProject).getConfigurations())
      {
        // Example: with a filter "A", a configuration from source "B" is skipped, but with an
        // empty filter every source passes.
        if (!componentSourceFilter.isEmpty() && !componentSourceFilter.equals(config.getSource()))
        {
          continue;
        }

        IDownloadConfiguration downloadConfiguration = config
            .getAdapter(IDownloadConfiguration.class);

        // Only configurations that adapt to a download configuration are listed; all others are
        // dropped.
        if (downloadConfiguration != null)
        {
          configurationList.add(config);
        }
      }
    }

    @Override
    protected Control createCustomArea(Composite parent)
    {
      Composite container = new Composite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();

      layout.marginHeight = 0;
      layout.marginWidth = 0;

      container.setLayout(layout);
      GridData gridData = new GridData(GridData.FILL_BOTH);

      gridData.heightHint = COMPOSITE_SIZE;
      container.setLayoutData(gridData);

      FilteredCheckboxTree filteredTree = new FilteredCheckboxTree(container, new FormToolkit(container.getDisplay()));
      treeViewer = filteredTree.getCheckboxTreeViewer();

      TreeViewerColumn columnConfig = new TreeViewerColumn(treeViewer, SWT.NONE);
      columnConfig.getColumn().setText(Messages.DownloadMissingComponent_ConfigurationColumn);

      TreeViewerColumn columnVersion = new TreeViewerColumn(treeViewer, SWT.NONE);
      columnVersion.getColumn().setText(Messages.DownloadMissingComponent_VersionColumn);
      
      TreeViewerColumn columnAction = new TreeViewerColumn(treeViewer, SWT.NONE);
      columnAction.getColumn().setText(Messages.Action);

      treeViewer.setContentProvider(new ListProvider());
      treeViewer.setLabelProvider(new CustomLabelProvider());
      // ViewerComparator compares label texts, so rows are sorted by configuration name ignoring
      // case.
      treeViewer.setComparator(new ViewerComparator((a, b) -> a.compareToIgnoreCase(b)));

      treeViewer.getTree().setLinesVisible(true);
      treeViewer.getTree().setHeaderVisible(true);

      treeViewer.setInput(configurationList.toArray(new IConfiguration[0]));

      // Every row starts checked; the check-state listener added below unchecks unreachable
      // entries whenever a check event reaches it.
      treeViewer.setAllChecked(true);

      columnConfig.getColumn().pack();
      columnConfig.getColumn().setWidth(columnConfig.getColumn().getWidth() + 10);

      columnVersion.getColumn().pack();
      columnVersion.getColumn().setWidth(columnVersion.getColumn().getWidth() + 10);

      columnAction.getColumn().pack();
      // The action column takes its packed width plus 10, like the other columns.
      columnAction.getColumn().setWidth(columnAction.getColumn().getWidth() + 10);

      // Modules with unreachable files cannot be checked
      treeViewer.addCheckStateListener(e ->
      {
        if (!testComponentUrls(e.getElement()))
        {
          // Reverts the user's check on a configuration whose URLs failed, so it never appears in
          // getAllCheckedElements.
          treeViewer.setChecked(e.getElement(), false);
          return;
        }
      });

      treeViewer.fireCheckStateChanged(true);

      return container;
    }

    @Override
    protected int getShellStyle()
    {
      // Adds maximise, minimise and resize to the message dialog's default shell style.
      return SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE | SWT.RESIZE | super.getShellStyle();
    }

    @Override
    protected Point getInitialSize()
    {
      return new Point(COMPOSITE_SIZE, 370);
    }
  }
  
  

  /**
   * Open the dialog.
   */
  public void openDialog(final Shell shell)
  {
    String[] buttons = new String[] {IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL};
    DownloadMissingModuleDialog dialog = new DownloadMissingModuleDialog(shell,
        Messages.DownloadMissingComponent_DialogTitle, null, Messages.DownloadMissingComponent_DialogMessage,
        MessageDialog.NONE, buttons, MessageDialog.OK);

    dialog.collectConfigurations();

    // Probing runs before the list dialog opens; if the probe ends with CANCEL, the whole
    // operation stops and nothing is shown.
    if (Window.CANCEL == testDataFromServer(dialog.configurationList, shell))
    {
      return;
    }

    int pressedButton = dialog.open();

    if (pressedButton == Window.OK)
    {
      // Only checked configurations are downloaded, and that happens only when the dialog closes
      // with OK.
      downloadConfigurations(dialog.getAllCheckedElements(), shell);
    }
  }
  
  private int testDataFromServer(final List<IConfiguration> configurationList, final Shell shell)
  {
    try
    {
      // check the download URLs of all configurations
      ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(shell);
      // Runs forked and cancellable. Each configuration counts as one work unit, and the results
      // land in the shared caches.
      progressMonitorDialog.run(true, true, new IRunnableWithProgress()
      {
        @Override
        public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException
        {
          pm.beginTask(Messages.DownloadMissingComponent_CollectingUrls, configurationList.size());

          for (IConfiguration configuration : configurationList)
          {
            if (pm.isCanceled())
            {
              break;
            }

            pm.subTask(String.format(Messages.DownloadMissingComponent_CollectingUrlsProgress, configuration.getName()));

            // Result ignored here: the call exists to fill cachedUrlMap and cachedTestedUrlSet
            // before rendering.
            testComponentUrls(configuration);

            pm.worked(1);
          }

          pm.done();
        }
      });

      return progressMonitorDialog.getReturnCode();
    }
    catch (InterruptedException | InvocationTargetException e)
    {
      // Any failure of the runnable is logged and treated as a cancel. The thread's interrupt flag
      // is restored for an interruption.
      ComponentUtility.logException(e);
      if (e instanceof InterruptedException)
      {
        Thread.currentThread().interrupt();
      }

      return Window.CANCEL;
    }
    
  }
  
  private void downloadConfigurations(final IConfiguration[] configurations, final Shell shell)
  {
    try
    {
      // download all configuration packages
      ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(shell);
      progressMonitorDialog.run(true, true, new IRunnableWithProgress()
      {
        @Override
        public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException
        {
          // Sizing issues one HEAD request per URL before any byte is downloaded, so the task
          // total is known up front.
          DownloadContent downloadContent = getDownloadContent(configurations);
          pm.beginTask(Messages.DownloadMissingComponent_DialogTitle, downloadContent.totalDownloadSize);
          
          int totalBytesRead = 0;
          for (ModuleDownloadContent moduleContent : downloadContent.contents)
          {
            // The byte counter carries across modules so progress is cumulative; -1 signals a
            // cancel or unreachable host and stops further modules.
            totalBytesRead = download(downloadContent, moduleContent, totalBytesRead, pm, shell);
            if (totalBytesRead == -1)
            {
              break;
            }
          }
          
          // Runs even after a break, so every module is refreshed: the aborted module and modules
          // never reached get empty file lists.
          for (ModuleDownloadContent moduleContent : downloadContent.contents)
          {
            moduleContent.downloadConfiguration.refreshConfiguration(moduleContent.downloadedFiles);
          }
          
          pm.done();
        }
      });
    }
    catch (InterruptedException | InvocationTargetException e)
    {
      ComponentUtility.logException(e);
      if (e instanceof InterruptedException)
      {
        Thread.currentThread().interrupt();
      }
    }
  }
  
  /**
   * Get size and list of files for each module.
   * 
   * @param configurations Modules to be downloaded.
   * @return {@link DownloadContent}
   */
  private DownloadContent getDownloadContent(IConfiguration[] configurations)
  {
    int totalDownloadSize = 0;
    
    List<ModuleDownloadContent> contents = new ArrayList<>();
    
    for (IConfiguration configuration : configurations)
    {
      IDownloadConfiguration downloadConfiguration = configuration
          .getAdapter(IDownloadConfiguration.class);

      if (downloadConfiguration != null)
      {
        // A null URL list drops the module from the download. getDownloadUrls returns the cached
        // list, so the second call re-fetches nothing.
        if (getDownloadUrls(configuration, downloadConfiguration) != null)
        {
          ModuleDownloadContent moduleDownloadContent = new ModuleDownloadContent();
          moduleDownloadContent.downloadLocation = downloadConfiguration.getDownloadLocation();
          moduleDownloadContent.downloadConfiguration = downloadConfiguration;
          
          for (URL url : getDownloadUrls(configuration, downloadConfiguration))
          {
            moduleDownloadContent.urlList.add(url);
            // Example: a 5,000,000-byte file adds 4882 KB. An unknown length (-1) or a failed
            // lookup (0) adds 0 after integer division.
            int fileSizeInKByte = getFileSize(url) / 1024;
            
            totalDownloadSize += fileSizeInKByte;
          }
          
          contents.add(moduleDownloadContent);
        }
      }
    }
    
    DownloadContent content = new DownloadContent();
    content.contents = contents;
    content.totalDownloadSize = totalDownloadSize;
    
    return content;
  }
  
  /**
   * Download the file for each module. 
   * @param downloadContent Download information.
   * @param moduleContent Module list of files to be downloaded.
   * @param currentBytesRead Current byte read.
   * @param pm Progress monitor for download progress.
   * @param shell Parent shell
   */
  private int download(DownloadContent downloadContent, ModuleDownloadContent moduleContent, int currentBytesRead, IProgressMonitor pm, Shell shell)
  {
    int totalBytesRead = currentBytesRead;
    
    for (URL url : moduleContent.urlList)
    {
      // Files are named after the last URL path segment. A second URL with the same name in one
      // module is skipped, not overwritten.
      String fileName = Paths.get(url.getPath()).getFileName().toString();
      if (moduleContent.downloadedFiles.contains(fileName))
      {
        continue;
      }
      
      try (BufferedInputStream input = new BufferedInputStream(url.openStream());
          FileOutputStream fileOutputStream = new FileOutputStream(
              moduleContent.downloadLocation.resolve(fileName).toString());)
      {
        // Each read is at most 1 KB, and every chunk advances the monitor by one unit, roughly
        // matching the kilobyte task total.
        byte data[] = new byte[1024];

        int bytesRead = 0;
        
        while ( (bytesRead = input.read(data, 0, data.length)) != -1 )
        {
          if (pm.isCanceled())
          {
            // Cancelling mid-file leaves the partial file on disk, but reports no files for this
            // module.
            moduleContent.downloadedFiles.clear();
            return -1;
          }

          fileOutputStream.write(data, 0, bytesRead);

          totalBytesRead += bytesRead;

          // Shows the file name, kilobytes read so far across all modules, and the total kilobytes
          // from getDownloadContent.
          pm.subTask(String.format(Messages.DownloadMissingComponent_DownloadProgress, fileName,
              totalBytesRead / 1024, downloadContent.totalDownloadSize));

          pm.worked(1);
        }
        
        // Recorded only after the stream ends normally; a file that failed with another
        // IOException is not listed.
        moduleContent.downloadedFiles.add(fileName);
        
      }
      catch(IOException e)
      {
        // Host not reachable
        ComponentUtility.logException(e);
        // Only name-resolution and routing failures abort the whole download. Other IO errors skip
        // just this URL.
        if (e instanceof NoRouteToHostException || e instanceof UnknownHostException)
        {
          showMessageForNoHost(shell);
          moduleContent.downloadedFiles.clear();
          return -1;
        }
      }
    }
    
    return totalBytesRead;
  }
  
  /**
   * Get the size of the file to download.
   * 
   * @param url URL of the file to download.
   * @return file size
   */
  private int getFileSize(URL url)
  {
    URLConnection conn = null;
    try
    {
      conn = url.openConnection();
      // HTTP connections use HEAD so the length comes from headers without fetching the body.
      if (conn instanceof HttpURLConnection)
      {
        ((HttpURLConnection) conn).setRequestMethod("HEAD");
      }
      // Returns -1 when the server sends no Content-Length.
      return conn.getContentLength();
    }
    catch (IOException e)
    {
      ComponentUtility.logException(e);
      return 0;
    }
    finally
    {
      if (conn instanceof HttpURLConnection)
      {
        ((HttpURLConnection) conn).disconnect();
      }
    }
  }

  private boolean testUrls(IConfiguration configuration, List<URL> urls)
  {
    // A configuration with no URLs is treated as unreachable.
    if (urls.isEmpty())
    {
      return false;
    }
    
    if (cachedTestedUrlSet.contains(configuration))
    {
      return true;
    }
    
    for (URL url : urls)
    {
      try
      {
        URLConnection urlConnection = url.openConnection();
        // Non-HTTP URLs count as reachable if a stream opens; opening throws IOException if the
        // resource is missing.
        if (!(urlConnection instanceof HttpURLConnection))
        {
          urlConnection.getInputStream().close();
          continue;
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod("HEAD");
  
        // The first non-200 URL stops the check, and the configuration is not cached as reachable.
        int responseCode = connection.getResponseCode();
        
        if (responseCode != HTTP_STATUS_SUCCESS_CODE)
        {
          return false;
        }
      }
      catch (IOException e)
      {
        ComponentUtility.logException(e);
        return false;
      }
    }
    
    // Cached only when every URL passed, so later label and check-listener calls skip the network.
    cachedTestedUrlSet.add(configuration);
    
    return true;
  }
  
  private boolean testComponentUrls(Object element)
  {
    if (element instanceof IConfiguration)
    {
      IConfiguration config = (IConfiguration)element;
      IDownloadConfiguration downloadConfiguration = config
          .getAdapter(IDownloadConfiguration.class);

      // Non-configuration elements and configurations without a download adapter report false.
      if (downloadConfiguration != null && testUrls(config, getDownloadUrls(config, downloadConfiguration)))
      {
        return true;
      }
    }
    
    return false;
  }
  
  private List<URL> getDownloadUrls(IConfiguration configuration, IDownloadConfiguration downloadConfiguration)
  {
    // HashMap.computeIfAbsent stores nothing when the supplier returns null, so a null list is
    // fetched again on the next call.
    return cachedUrlMap.computeIfAbsent(configuration, key->downloadConfiguration.getDownloadUrls());
  }
  
  private void showMessageForNoHost(final Shell shell)
  {
    // Called from the download worker thread, so the error dialog is posted to the UI thread
    // without waiting for it.
    Display.getDefault().asyncExec(new Runnable()
    {
      @Override
      public void run()
      {
        MessageDialog warnBrokenFile = new MessageDialog(shell, Messages.DownloadMissingComponent_DialogTitle, null,
            Messages.DownloadMissingComponent_NoHost, MessageDialog.ERROR,
            new String[] {IDialogConstants.OK_LABEL}, 0) ;

        warnBrokenFile.open();
      }
    });
  }
}
