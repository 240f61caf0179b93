/*
 * One configuration of the SMS component, identified by an id that setName never changes, and
 * backed by a flow-chart diagram. initialize must run before use: it records the project and
 * attaches the diagram to this configuration. refreshDiagram and resetDiagram replace the diagram:
 * they build a new one from the same model, detach the old one, attach the new one, then notify
 * diagram listeners. Name, in-use and dirty setters notify their listener sets only when the value
 * actually changes. getAdapter lazily creates and caches the per-configuration sources and
 * checkers that other tools request.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.sms.ErrorReporter;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.code.SMSConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.sms.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.dependence.ConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.interrupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.sms.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.sms.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.sms.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.sms.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.peripheral.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.sms.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.sms.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.sms.problem.ConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.sms.report.SMSConfigurationReporter;
import com.velrator.smc.tools.swcomponent.sms.serialize.IDiagramDeserializer;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;

/**
 * 代表一个配置方案，每个配置方案都有一个稳定的UUID，
 * 不会因为名称的变化而改变。
 */
public class SMSConfiguration implements IConfiguration {

	/**
	 * A random UUID string when the three-argument constructor is used; otherwise whatever the
	 * caller supplies.
	 */
	private String id;
	private String name;
	private boolean inuse;
	private APIMode apiMode;
	private Diagram diagram;
	/**
	 * Null until initialize assigns it from the service entry.
	 */
	private ISMCProject project;
	
	/**
	 * Adapter objects, each created on its first getAdapter request and then reused; fileSource
	 * may be set earlier through setCodeSource.
	 */
	private IConfigurationPeripheralSource peripheralSource;
	private IConfigurationPinSource pinSource;
	private IConfigurationInterruptSource interruptSource;
	private IConfigurationCompositeSource compositeSource;
	private IConfigurationFileSource fileSource;
	private IConfigurationProblemChecker problemChecker;
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationDependenceSource dependenceSource;
	
	/**
	 * Each listener set is created on the first add, so null means no listener was ever
	 * registered. Being sets, adding an equal listener twice keeps one entry.
	 */
	private boolean dirty;
	private Set<IDirtyable.IDirtyListener> dirtyListeners;
	private Set<IConfigurationNameListener> nameListeners;
	private Set<IConfigurationInuseListener> inuseListeners;
	private Set<IConfigurationDiagramChangedListener> diagramChangedListeners;
	/**
	 * Created lazily by getEditDomain; the CommandStack adapter comes from it.
	 */
	private EditDomain editDomain;
	/** The flow chart viewer of the page that shows this configuration; null while none does. */
	private GraphicalViewer graphicalViewer;
	
	public SMSConfiguration(String name, boolean inuse, Diagram diagram) {
		// A fresh id is generated and the API mode defaults to FULL_API.
		this(UUID.randomUUID().toString(), name, inuse, APIMode.FULL_API, diagram);
	}
	
	/**
	 * Neither constructor attaches the diagram or sets the project; initialize does both.
	 */
	public SMSConfiguration(String id, String name, boolean inuse, APIMode apiMode, Diagram diagram) {
		this.id = id;
		this.name = name;
		this.inuse = inuse;
		this.apiMode = apiMode;
		this.diagram = diagram;
	}

	public void setCodeSource(IConfigurationFileSource codeSource) {
		// Replaces any cached file source; if this is never called, getAdapter falls back to an
		// SMSConfigurationCodeSource.
		this.fileSource = codeSource;
	}
	
	public Diagram getDiagram() {
		return this.diagram;
	}
	
	public void refreshDiagram(Memento diagramMemento) {
		// A null memento is a no-op: the diagram is kept and no event is sent.
		if (diagramMemento == null) {
			return;
		}
		Diagram newDiagram = this.diagram.getModel().createDiagram();
		IDiagramDeserializer deserializer = newDiagram.getAdapter(IDiagramDeserializer.class);
		// The new diagram is filled before the current one is detached, so if deserialization
		// throws, the old diagram stays attached and in place.
		deserializer.deserialize(deserializer.testDeserialize(diagramMemento));
		this.diagram.dettachFrom(this);
		this.diagram = newDiagram;
		// Attachment and the listener notification happen only after the field points at the new
		// diagram, so listeners see it through getDiagram.
		initializeDiagram();
		notifyDiagramChanged();
	}
	
	public void resetDiagram() {
		// Same replacement sequence as refreshDiagram, but the new diagram keeps whatever content
		// createDiagram gives it.
		Diagram newDiagram = this.diagram.getModel().createDiagram();
		this.diagram.dettachFrom(this);
		this.diagram = newDiagram;
		initializeDiagram();
		notifyDiagramChanged();
	}
	
	private void notifyDiagramChanged() {
		if (diagramChangedListeners == null) {
			return;
		}
		
		// Each listener gets its own event. An exception from one is logged and the remaining
		// listeners are still called.
		for (IConfigurationDiagramChangedListener listener : diagramChangedListeners) {
			ConfigurationDiagramChangedEvent event = new ConfigurationDiagramChangedEvent(this);
			try {
				listener.diagramChanged(event);
			} catch (Exception e) {
				SMSPlugin.logException("An error occurred when SMSConfiguration notified Diagram of changes", e);
			}
		}
	}
	
	
	@Override
	public void setDirty(boolean dirty) {
		// Repeated calls with the same value are ignored, so listeners hear only real transitions.
		if (this.dirty == dirty) {
			return;
		}
		this.dirty = dirty;
		
		if (dirtyListeners != null) {
			// dirtyChanged takes no argument, so listeners read the flag through isDirty.
			// Exceptions are not caught here and reach the caller.
			for (IDirtyable.IDirtyListener listener : dirtyListeners) {
				listener.dirtyChanged();
			}
			return;
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}
	
	public void addDirtyListener(IDirtyable.IDirtyListener listener) {
		if (dirtyListeners == null) {
			dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
		}
		dirtyListeners.add(listener);
	}

	/**
	 * Removing when no listener was ever added does nothing.
	 */
	public void removeDirtyListener(IDirtyable.IDirtyListener listener) {
		if (dirtyListeners == null) {
			return;
		}
		dirtyListeners.remove(listener);
	}

	public void addNameListener(IConfigurationNameListener listener) {
		if (this.nameListeners == null) {
			nameListeners = new HashSet<IConfigurationNameListener>();
		}
		nameListeners.add(listener);
	}
	
	public void removeNameListener(IConfigurationNameListener listener) {
		if (nameListeners == null) {
			return;
		}
		nameListeners.remove(listener);
	}
	
	public void addInuseListener(IConfigurationInuseListener listener) {
		if (this.inuseListeners == null) {
			inuseListeners = new HashSet<IConfigurationInuseListener>();
		}
		inuseListeners.add(listener);
	}
	
	public void removeInuseListener(IConfigurationInuseListener listener) {
		if (this.inuseListeners == null) {
			return;
		}
		inuseListeners.remove(listener);
	}
	
	public void addDiagramChangedListener(IConfigurationDiagramChangedListener listener) {
		if (diagramChangedListeners == null) {
			diagramChangedListeners = new HashSet<IConfigurationDiagramChangedListener>();
		}
		diagramChangedListeners.add(listener);
	}
	
	public void removeDiagramChangedListener(IConfigurationDiagramChangedListener listener) {
		if (diagramChangedListeners == null) {
			return;
		}
		diagramChangedListeners.remove(listener);
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Every branch except GraphicalViewer and IConfigurationReporter caches its object. The
		// viewer is whatever setGraphicalViewer last stored and may be null. A new reporter is
		// built on each request. Unknown types yield null.
		if (adapter == CommandStack.class) {
			return (T) getCommandStack();
		} else if (adapter == GraphicalViewer.class) {
			return (T) graphicalViewer;
		} else if (adapter == IConfigurationPeripheralSource.class) {
			if (peripheralSource == null) {
				peripheralSource = initializePeripheralSource();
			}
			return (T) peripheralSource;
		} else if (adapter == IConfigurationPinSource.class) {
			if (pinSource == null) {
				pinSource = initializePinSource();
			}
			return (T) pinSource;
		} else if (adapter == IConfigurationInterruptSource.class) {
			if (interruptSource == null) {
				interruptSource = initializeIntSource();
			}
			return (T) interruptSource;
		} else if (adapter == IConfigurationFileSource.class) {
			if (fileSource == null) {
				fileSource = new SMSConfigurationCodeSource(this);
			}
			return (T) fileSource;
		} else if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null) {
				compositeSource = new ConfigurationCompositeSource(this);
			}
			return (T) compositeSource;
		} else if (adapter == IConfigurationProblemChecker.class) {
			if (problemChecker == null) {
				problemChecker = new ConfigurationProblemChecker(this);
			}
			return (T) problemChecker;
		} else if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null) {
				issueChecker = new ConfigurationIssueChecker(this);
			}
			return (T) issueChecker;
		} else if(adapter == IConfigurationDependenceSource.class) {
			if(dependenceSource == null) {
				dependenceSource = new ConfigurationDependenceSource(this);
			}
			return (T) dependenceSource;
		} else if(adapter == IConfigurationReporter.class) {
			return (T) new SMSConfigurationReporter(this);
		}
		return null;
	}

	/**
	 * Builds a peripheral source holding one binding whose id and peripheral id are both "SMS".
	 */
	private IConfigurationPeripheralSource initializePeripheralSource() {
		//这里初始化ConfigurationPeripheralSource
		ConfigurationPeripheralSource peripheralSource = new ConfigurationPeripheralSource(this);
		//这里初始化PeripheralBinding
		PeripheralBinding peripheralBinding = new PeripheralBinding(this);
		peripheralBinding.setId("SMS");
		peripheralBinding.setPeripheralId("SMS");
		peripheralSource.addPeripheralBinding(peripheralBinding);
		return peripheralSource;
	}
	
	private IConfigurationPinSource initializePinSource() {
		//这里初始化ConfigurationPinSource
		ConfigurationPinSource pinSource = new ConfigurationPinSource(this);
		return pinSource;
	}
	
	/**
	 * Builds an interrupt source with a single binding: id and function id "SMS_INTSMSE", name
	 * "INTSMSE", plus handler and priority objects named "interrupt" and "priority".
	 */
	private IConfigurationInterruptSource initializeIntSource() {
		//这里初始化ConfigurationInterruptSource
		ConfigurationInterruptSource interruptSource = new ConfigurationInterruptSource(this);
		//这里初始化InterruptBinding对象
		InterruptBinding interruptBinding = new InterruptBinding(this);
		interruptBinding.setId("SMS_INTSMSE");
		interruptBinding.setFunctionId("SMS_INTSMSE");
		interruptBinding.setName("INTSMSE");
		interruptBinding.setInterruptHanlder(new InterruptHandler("interrupt"));
		interruptBinding.setInterruptPriority(new InterruptPriority("priority"));
		interruptSource.addIntBinding(interruptBinding);
	
		return interruptSource;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		// The current name must be non-null because equals is called on it; setting the same name
		// sends no event.
		if(this.name.equals(name)) {
    		return;
    	}
		// The old name is saved before the overwrite. For example, renaming "A" to "B" leaves
		// getName returning "B" and sends an event whose getOldName is "A".
		String oldName = this.name;
    	this.name = name;
    	notifyNameChanged(oldName);
	}
	
	private void notifyNameChanged(String oldName) {
		if(nameListeners == null) {
			return;
		}
		// A listener that throws is logged and skipped; the others are still notified.
		for(IConfigurationNameListener listener : nameListeners) {
			ConfigurationNameEvent event = new ConfigurationNameEvent(this, oldName);
			try {
				listener.nameChanged(event);
			} catch(Exception e) {
				SMSPlugin.logException(e);
			}
		}
	}
	
	@Override
	public boolean getInuse() {
		return this.inuse;
	}

	public void setInuse(boolean inuse) {
		// Only an actual change of the flag reaches the listeners.
		if(this.inuse == inuse) {
    		return;
    	}
    	this.inuse = inuse;
    	notifyInuseChanged();
	}
	
	private void notifyInuseChanged() {
		if(inuseListeners == null) {
			return;
		}
		for(IConfigurationInuseListener listener : inuseListeners) {
			ConfigurationInuseEvent event = new ConfigurationInuseEvent(this);
			try {
				listener.inuseChanged(event);
			} catch(Exception e) {
				SMSPlugin.logException(e);
			}
		}
	}
	
	public APIMode getAPIMode() {
		return apiMode;
	}
	
	public void setAPIMode(APIMode apiMode) {
		// Changing the mode sends no event and does not touch the dirty flag.
		if(this.apiMode == apiMode) {
			return;
		}
		this.apiMode = apiMode;
	}

	public String getSource() {
		// Both getSource and getComponent follow the current diagram's model, so they stay correct
		// after the diagram is replaced.
		return diagram.getModel().getComponent().getSource();
	}

	public String getComponent() {
		return diagram.getModel().getComponent().getId();
	}

	@Override
	public ISMCProject getProject() {
		return project;
	}

	/**
	 * 初始化Configuration，在Configuration第一次显示前，或一个新的
	 * Confugration创建时加入当前Model，需要调用这个接口。
	 */
	public void initialize(IComponentServiceEntry entry) {
		//清空之前记录的错误
		ErrorReporter.getInstance().clear();
		
		// The project is set before the diagram is attached, so getProject is non-null from here
		// on.
		project = entry.getProject();
		initializeDiagram();
	}
	
	public void initializeDiagram() {
		// The diagram is attached first, then its children are refreshed while it is linked to
		// this configuration.
		getDiagram().attachTo(this);
		getDiagram().refreshChildren();
	}

	protected CommandStack getCommandStack() {
		// Creates the edit domain on first use, so this never returns a stack from a null domain.
		return getEditDomain().getCommandStack();
	}
	
	/**
	 * 当前Configuration系统移除时需要做
	 * 相关清除工作。
	 */
	public void deinitialize(IComponentServiceEntry entry) {
		// Only the diagram is detached; the project, listeners, cached adapters and edit domain
		// are kept, and entry is not used.
		getDiagram().dettachFrom(this);
	}
	
	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		// Stored as is and returned for the GraphicalViewer adapter; nothing here attaches it to
		// the edit domain.
		this.graphicalViewer = graphicalViewer;
	}

	public EditDomain getEditDomain() {
		// One edit domain per configuration, so every CommandStack request shares the same undo
		// stack.
		if(editDomain == null) {
			editDomain = new EditDomain();
		}
		return editDomain;
	}
}
