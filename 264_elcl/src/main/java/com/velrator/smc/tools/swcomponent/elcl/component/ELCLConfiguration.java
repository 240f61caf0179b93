/*
 * Holds one named configuration: its id, name, in-use flag, API mode, diagram and owning project,
 * with change notification for the dirty state, the name and the in-use status. Helpers for
 * composite, file, interrupt, peripheral, problem, issue and report handling are created through
 * getAdapter on first request, one per configuration, and reused afterwards. initialize must be
 * called before anything that needs the project, and it attaches the diagram's allocatable to this
 * configuration. The command stack comes from an edit domain made on first request. The label and
 * combo fields only hold widget references that callers set.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.allocate.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.elcl.allocate.problem.ConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.elcl.component.code.ConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.reporter.NewELCLConfigurationReporter;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.eclipse.gef.EditDomain;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;

public class ELCLConfiguration implements IConfiguration
{

  private String id;
  private String name;
  private boolean inuse;

  private APIMode apiMode;

  private Diagram diagram;

  private ISMCProject project;
  private IConfigurationCompositeSource compositeSource;
  private IConfigurationFileSource fileSource;
  private IConfigurationInterruptSource interruptSource;
  private IConfigurationPeripheralSource peripheralSource;
  private IConfigurationProblemChecker problemChecker;
  private IConfigurationIssueChecker issueChecker;
  private IConfigurationReporter configurationReporter;

  private Label lblPriority;
  private Combo cmbPriority;

  /**
   * Starts false. Listeners hear only about real changes.
   */
  private boolean dirty;
  /**
   * Each listener set is created on the first add, so it stays null until then, and remove or
   * notify on null does nothing. Because these are hash sets, adding the same listener twice keeps
   * a single entry.
   */
  private Set<IDirtyable.IDirtyListener> dirtyListeners;

  private Set<IConfigurationNameListener> nameListeners;

  private Set<IConfigurationInuseListener> inuseListeners;

  /**
   * Created on the first getEditDomain call and kept for the life of this configuration.
   */
  private EditDomain editDomain;

  /**
   * A new configuration gets a random UUID string as its id and starts in FULL_API mode.
   */
  public ELCLConfiguration(String name,
      boolean inuse, Diagram diagram)
  {
    this(UUID.randomUUID().toString(), name, inuse, APIMode.FULL_API, diagram);
  }

  /**
   * No argument is checked. name must be non-null, because setName calls equals on the stored
   * value.
   */
  public ELCLConfiguration(String id, String name,
      boolean inuse, APIMode apiMode, Diagram diagram)
  {
    this.id = id;
    this.name = name;
    this.inuse = inuse;
    this.apiMode = apiMode;
    this.diagram = diagram;
  }

  /**
   * Ignores its argument. The file source is only ever the one getAdapter creates.
   */
  public void setCodeSource(IConfigurationFileSource codeSource)
  {
    
  }

  public Diagram getDiagram()
  {
    return diagram;
  }

  /**
   * Requires a non-null diagram.
   */
  public Allocatable getAllocatable()
  {
    return diagram.getAllocatable();
  }

  /**
   * The memento is unused. Refresh and reset both just re-run initializeDiagram.
   */
  public void refreshDiagram(Memento diagramMemento)
  {
    initializeDiagram();
  }

  public void resetDiagram()
  {
    initializeDiagram();
  }

  /**
   * Listeners fire only when the value actually flips, so setDirty(true) twice notifies once. They
   * get no arguments and must call isDirty to read the state.
   */
  public void setDirty(boolean dirty)
  {
    if (this.dirty == dirty)
      return;
    this.dirty = dirty;
    
    if (dirtyListeners != null)
    {
      for (IDirtyable.IDirtyListener listener : dirtyListeners)
      {
        listener.dirtyChanged();
      }
    }
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void addDirtyListener(IDirtyable.IDirtyListener listener)
  {
    if (dirtyListeners == null)
      dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
    dirtyListeners.add(listener);
  }

  public void removeDirtyListener(IDirtyable.IDirtyListener listener)
  {
    if (dirtyListeners == null)
      return;
    dirtyListeners.remove(listener);
  }

  public void addNameListener(IConfigurationNameListener listener)
  {
    if (nameListeners == null)
      nameListeners = new HashSet<IConfigurationNameListener>();
    nameListeners.add(listener);
  }

  public void removeNameListener(IConfigurationNameListener listener)
  {
    if (nameListeners == null)
      return;
    nameListeners.remove(listener);
  }

  public void addInuseListener(IConfigurationInuseListener listener)
  {
    if (inuseListeners == null)
      inuseListeners = new HashSet<IConfigurationInuseListener>();
    inuseListeners.add(listener);
  }

  public void removeInuseListener(IConfigurationInuseListener listener)
  {
    if (inuseListeners == null)
      return;
    inuseListeners.remove(listener);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getAdapter(Class<T> adapter)
  {

    // Goes through getEditDomain, so the domain is created here if it does not exist yet.
    if (adapter == CommandStack.class)
      return (T) this.getCommandStack();

    // Each helper below is built on first request with this configuration and cached, so later
    // calls return the same object. Adapter types not listed return null.
    if (adapter == IConfigurationCompositeSource.class)
    {

      if (compositeSource == null)
        compositeSource = new ConfigurationCompositeSource(this);

      return (T) compositeSource;
    }

    if (adapter == IConfigurationFileSource.class)
    {
      if (fileSource == null)
      {
        fileSource = new ConfigurationFileSource(this);
      }
      return (T) fileSource;
    }

    if (adapter == IConfigurationInterruptSource.class)
    {
      if (interruptSource == null)
        interruptSource = new ConfigurationInterruptSource(this);
      return (T) interruptSource;
    }
    
    if (adapter == IConfigurationPeripheralSource.class)
    {
        if (peripheralSource == null)
            peripheralSource = new ConfigurationPeripheralSource(this);
        return (T) peripheralSource;
    }
    
    if (adapter == IConfigurationProblemChecker.class)
    {
        if (problemChecker == null)
            problemChecker = new ConfigurationProblemChecker(
                    this);
        return (T) problemChecker;
    }

    if (adapter == IConfigurationReporter.class)
    {
      if (configurationReporter == null)
      {
    	  configurationReporter = new NewELCLConfigurationReporter(this);
      }
      return (T) configurationReporter;
    }
    
    if (adapter == IConfigurationIssueChecker.class)
    {
        if (issueChecker == null)
            issueChecker = new ConfigurationIssueChecker(
                    this);
        return (T) issueChecker;
    }

    return null;
  }

  public String getId()
  {
    return id;
  }

  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    // Renaming to an equal name returns early without notifying anyone.
    if(this.name.equals(name))
      return ;
    String oldName = this.name;
    this.name = name;
    notifyNameChanged(oldName);
  }

  /**
   * A new event is built for each listener. A listener that throws is logged, and the loop goes on
   * to the rest. Order follows the hash set, not the order of registration.
   */
  private void notifyNameChanged(String oldName)
  {
    if (nameListeners == null)
      return;
    for (IConfigurationNameListener listener : nameListeners)
    {
      ConfigurationNameEvent event = new ConfigurationNameEvent(
          this, oldName);
      try
      {
        listener.nameChanged(event);
      }
      catch (Exception e)
      {
        ELCLPlugin.logException(ELCLConfiguration.class,
            "Rename failed", e);
      }
    }
  }

  public boolean getInuse()
  {
    return inuse;
  }

  public void setInuse(boolean inuse)
  {
    if(this.inuse == inuse)
      return ;
    this.inuse = inuse;
    // Listeners are notified after the field changes, so getInuse already returns the new value
    // during the callback.
    notifyInuseChanged();
  }
  
  /**
   * Same pattern as name changes: one event per listener, and failures are logged and skipped.
   */
  private void notifyInuseChanged()
  {
    
    if (inuseListeners == null)
      return;
    for (IConfigurationInuseListener listener : inuseListeners)
    {
      ConfigurationInuseEvent event = new ConfigurationInuseEvent(
          this);
      try
      {
        listener.inuseChanged(event);
      }
      catch (Exception e)
      {
        ELCLPlugin.logException(ELCLConfiguration.class,
            "Change status failed!", e);
      }
    }
  }

  public APIMode getAPIMode()
  {
    return apiMode;
  }

  /**
   * Unlike name and in-use changes, a mode change notifies no one and does not mark the
   * configuration dirty.
   */
  public void setAPIMode(APIMode apiMode)
  {
    if(this.apiMode == apiMode)
      return ;
    this.apiMode = apiMode;
  }

  public Combo getCmbPriority()
  {
    return cmbPriority;
  }

  public void setCmbPriority(Combo cmbPriority)
  {
    this.cmbPriority = cmbPriority;
  }
  
  public Label getLblPriority()
  {
    return lblPriority;
  }

  public void setLblPriority(Label lblPriority)
  {
    this.lblPriority = lblPriority;
  }

  public String getSource()
  {
    return "com.velrator.smc.tools.swcomponent.elcl.source";
  }

  public String getComponent()
  {
    return "com.velrator.smc.tools.swcomponent.elcl";
  }

  public ISMCProject getProject()
  {
    return project;
  }

  /**
   * The project is stored before attachTo runs, so getProject already returns it when the
   * allocatable receives this configuration.
   */
  public void initialize(IComponentServiceEntry entry)
  {
    project = entry.getProject();
    getAllocatable().attachTo(this);
    initializeDiagram();
  }
  
  /**
   * Empty body. Refresh, reset and initialize all route through it.
   */
  public void initializeDiagram()
  {
    
  }

  /**
   * Protected, but outside code can reach it through getAdapter(CommandStack.class).
   */
  protected CommandStack getCommandStack()
  {
    return getEditDomain().getCommandStack();
  }

  /**
   * Empty: listeners, cached helpers and the edit domain are not released here.
   */
  public void deinitialize(IComponentServiceEntry entry)
  {
  }

  public EditDomain getEditDomain()
  {
    if (editDomain == null)
    {
      editDomain = new EditDomain();
    }
    return editDomain;
  }

}
