package com.velrator.smc.devassist.api;

import com.velrator.smc.devassist.DevAssistConstants;
import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.store.DevAssistApiResourceFolderStore;
import com.velrator.smc.devassist.store.IComponentApiDescriptor;
import com.velrator.smc.devassist.store.IDevAssistApiStore;
import com.velrator.smc.devassist.utilities.IUniqueElement;
import com.velrator.smc.devassist.utilities.LRUHashMap;
import com.velrator.smc.devassist.utilities.UniqueElementBlockingQueue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;

/**
 * This class manages all the APIs of development assist.
 */
public class DevAssistSMCApiManager implements IDevAssistApiStore.IDevAssistAPIStoreListener
{
  /** object instance. */
  private static volatile DevAssistSMCApiManager apiManagerInstance;

  /** The number of component APIs in the catch. */
  private static final int COMPONENT_API_CATCH_SIZE = 2;
  /** The catch for component APIs. */
  private Map<String, ISMCComponentApi> componentApis = new LRUHashMap<>( COMPONENT_API_CATCH_SIZE );
  /** The map of component API descriptors. */
  private Map<String, IComponentApiDescriptor> componentApiDescriptorsMap = Collections.synchronizedMap( new HashMap<String, IComponentApiDescriptor>() );

  /** The job to update API. */
  private final Job updateApiJob = new UpdateApiJob();
  /** The queue holding API Stores. */
  private final UniqueElementBlockingQueue<IDevAssistApiStore, UniqueQueueElement> uniqueElementqueue = new UniqueElementBlockingQueue<>();
  /** The API stores. */
  private Collection<IDevAssistApiStore> stores = new LinkedList<>();

  /**
   * Element of the unique element queue, keyed by its API store.
   */
  private static class UniqueQueueElement implements IUniqueElement<IDevAssistApiStore>
  {
    /** The API store. */
    private final IDevAssistApiStore apiStore;

    /**
     * Constructor with an API store.
     *
     * @param apiStore
     */
    public UniqueQueueElement( IDevAssistApiStore apiStore )
    {
      // The store is the element's key, so the queue holds at most one pending entry per store and
      // repeated events for that store collapse.
      this.apiStore = apiStore;
    }

    @Override
    public IDevAssistApiStore getKey()
    {
      return apiStore;
    }
  }

  /**
   * Private constructor.
   */
  private DevAssistSMCApiManager()
  {
    // Adds all the API default API stores of development assist.
    stores.add( new DevAssistApiResourceFolderStore( DevAssistConstants.RL78_FAMILY ) );
    // Order matters: descriptors are merged with putAll in this order, so for a component ID
    // present in several stores the later store wins.
    stores.add( new DevAssistApiResourceFolderStore( DevAssistConstants.RX_FAMILY ) );
    // "RISC-V" is passed as "RISCV", without the hyphen.
    stores.add( new DevAssistApiResourceFolderStore( DevAssistConstants.RISCV_FAMILY.replace( "-", "" ) ) );

    // Loads the existing APIs.
    loadComponentApiDescriptors();
  }

  /**
   * Returns the instance of the DevAssistSMCApiManager class.
   *
   * @return the instance of the DevAssistSMCApiManager class.
   */
  public static DevAssistSMCApiManager getInstance()
  {
    // Unlocked fast path. The synchronized method below checks again, so only one instance is
    // constructed.
    if( apiManagerInstance == null )
    {
      createApiManagerInstance();
    }

    return apiManagerInstance;
  }

  /**
   * Synchronous method of creating the API manager instance.
   */
  synchronized private static void createApiManagerInstance()
  {
    // Checked again under the class lock, because another thread may have created the instance
    // after the unlocked check.
    if( apiManagerInstance == null )
    {
      apiManagerInstance = new DevAssistSMCApiManager();
    }
  }

  /**
   * Returns the descriptor's manual file for moduleId, or null if componentId is null or has no
   * descriptor.
   */
  public String getComponentManualFile( String componentId, String moduleId )
  {
    String result = null;

    if( componentId != null )
    {
      IComponentApiDescriptor componentApiDescriptor = componentApiDescriptorsMap.get( componentId );
      if( componentApiDescriptor != null )
      {
        result = componentApiDescriptor.getAPIManualFile( moduleId );
      }
    }

    return result;
  }

  /**
   * Returns the {@link ISMCComponentApi} of the component specified with the provided data, or null if such API does not
   * exist.
   *
   * @param componentId
   * @param moduleId
   * @param configName
   * @return the {@link ISMCComponentApi} of the component specified with the provided data, or null if such API does not
   *         exist.
   */
  public ISMCComponentApi getComponnetApi( String componentId, String moduleId, String configName )
  {
    ISMCComponentApi result = null;

    // For example "c1", "m2", "cfg" gives "c1#m2#cfg". Null parts appear as the text "null".
    String componentApiKey = getComponentApiKey( componentId, moduleId, configName );
    // The cache map is built with capacity COMPONENT_API_CATCH_SIZE (2).
    if( componentApis.containsKey( componentApiKey ) )
    {
      result = componentApis.get( componentApiKey );
    }
    else
    {
      if( componentApiDescriptorsMap.containsKey( componentId ) )
      {
        IComponentApiDescriptor descriptor = componentApiDescriptorsMap.get( componentId );
        ISMCComponentApi componentApi = descriptor.createComponentApi( configName, moduleId );
        // A null result is not cached, so the descriptor is asked again on every later call for
        // that key.
        if( componentApi != null )
        {
          componentApis.put( componentApiKey, componentApi );
          result = componentApi;
        }
      }
    }

    return result;
  }

  /**
   * Returns the key of a component specified with the provided data.
   *
   * @param componentId
   * @param moduleId
   * @param configName
   * @return the key of a component specified with the provided data.
   */
  private String getComponentApiKey( String componentId, String moduleId, String configName )
  {
    return new StringBuilder().append( componentId ).append( "#" ).append( moduleId ).append( "#" ).append( configName ).toString();
  }

  /**
   * (Re)loads the component API descriptors.
   */
  private void loadComponentApiDescriptors()
  {
    // Resets the map.
    componentApiDescriptorsMap.clear();
    componentApis.clear();

    // Adds each of the returned descriptors map to the APIs descriptors map.
    for( IDevAssistApiStore apiStore : stores )
    {
      // Each call on the synchronized map is atomic, but the reload as a whole is not. Between the
      // clear and these putAll calls, readers can see an empty or partial map. Null or empty store
      // results are skipped.
      Map<String, IComponentApiDescriptor> descriptors = apiStore.getComponentApiDescriptors();
      if( descriptors != null && !descriptors.isEmpty() )
      {
        componentApiDescriptorsMap.putAll( descriptors );
      }
    }
  }

  /**
   * Enqueue first, then schedule. If the job is already running, schedule makes it run once more
   * afterwards, so a change during a reload is not lost.
   */
  @Override
  public void storeChanged( IDevAssistApiStore.IDevAssistApiStoreEvent event )
  {
    // Puts the changed store to the queue. And the queue does not allows duplicates.
    uniqueElementqueue.put( new UniqueQueueElement( event.getStore() ) );

    // Schedule the job.
    updateApiJob.schedule();
  }

  /**
   * Job to update the API of the components.
   */
  private class UpdateApiJob extends Job
  {
    /**
     * Constructor.
     */
    public UpdateApiJob()
    {
      super( "Development Assist update job" );
    }

    @Override
    protected IStatus run( IProgressMonitor monitor )
    {
      // Taken entries are only discarded. The reload below rereads every store, whichever one
      // changed.
      while( !uniqueElementqueue.isEmpty() )
      {
        try
        {
          // Takes the first store out of the queue.
          uniqueElementqueue.get();
        }
        catch( InterruptedException e )
        {
          DevAssistUtility.logException( e, "Error occured when updating API" );
          // Restores the interrupt flag for the job framework and returns cancel without
          // reloading.
          Thread.currentThread().interrupt();
          return Status.CANCEL_STATUS;
        }
      }

      // Reloads the component API descriptors.
      loadComponentApiDescriptors();

      // Returns the status of OK.
      SubMonitor subMonitor = SubMonitor.convert( monitor );
      // SubMonitor.convert also accepts a null monitor.
      subMonitor.done();
      return Status.OK_STATUS;
    }
  }
}
