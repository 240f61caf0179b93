/*
 * Models a node in a tree of allocatable items. Each node takes channel strings from an Allocator
 * or from its parent, tracks in-use and enable flags from an attached Configuration and condition,
 * and hands out subclass-built sources through getAdapter. The lifecycle runs initialize
 * (allocator, parent, channels, then children) before attachTo (configuration, listeners, options,
 * sockets, then children). dettachFrom and uninitialize handle children before clearing this
 * node's own fields. addChild and removeChild drive the same steps for a child when this node is
 * already initialized or attached, and in-use, enable and child changes go to listener sets
 * created on first registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.IAllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.error.AllocatableErrorChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.SynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.IAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.register.IAllocatableRegisterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IAdaptable;

public abstract class Allocatable implements IAdaptable{
    
    /**
     * Each node owns its own Channel, and initialize fills it by copying strings, so a later
     * change to a parent's channels reaches children only when initialize runs again.
     */
    private Channel channel = new Channel();
    
    private Allocator allocator;

    private Configuration configuration;
    
    /**
     * Both flags start false and change only through setInuse and setEnable, which notify
     * listeners only when the stored value really changes.
     */
    private boolean inuse;
    private boolean enable;
    

    private Allocatable parent;
    /**
     * Keyed by child id. LinkedHashMap keeps insertion order, so getChildren and every recursive
     * pass visit children in the order they were first added.
     */
    private Map<String, Allocatable> children = new LinkedHashMap<String, Allocatable>();
    
    
    /**
     * Set by a subclass through setCondition. When it is null, attachTo enables this node
     * unconditionally.
     */
    private ICondition condition;
    /**
     * Each of these sources is built lazily by getAdapter and then reused; neither uninitialize
     * nor dettachFrom clears them.
     */
    private IAllocatableOptionSource optionSource;
    private IAllocatableInterruptSource interruptSource;
    private IAllocatablePinSource pinSource;
    private IAllocatablePeripheralSource peripheralSource;
    private IAllocatableDependenceSource dependenceSource;
    private IAllocatableTagSource tagSource;
    private IAllocatableSynSource synSource;
    private ICompositeSource compositeSource;
    private IAllocatableProblemChecker problemChecker;
    private IAllocatableIssueChecker issueChecker;
    private AllocatableErrorChecker errorChecker;
    
    public abstract String getId();
    public abstract String getName();
    public abstract String getType();
    /**
     * Defaults to the id; subclasses may override it because the method is not final.
     */
    public String getFunctionId() {
        return getId();
    }
    
    /**
     * A null allocator returns at once, leaving parent, allocator and channels unchanged. Channels
     * must be set before the loop over children, because each child copies its channels from this
     * node.
     */
    public void initialize(Allocatable parent, Allocator allocator) {
        if(allocator == null) {
            return;
        }
        this.allocator = allocator;
        this.parent = parent;
        // A root takes its channels from the allocator. An empty string is skipped rather than
        // stored, so a level already set on this node keeps its value: with allocator Level0 "0"
        // and Level1 "", Level0 becomes "0" and Level1 stays as it was.
        if(this.parent == null) {
            String channel = allocator.getChannelLevel0();
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level0, channel);
            }
            channel = allocator.getChannelLevel1();
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level1, channel);
            }
            channel = allocator.getChannelLevel2();
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level2, channel);
            }
            channel = allocator.getChannelLevel3();
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level3, channel);
            }
            channel = allocator.getChannelLevel4();
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level4, channel);
            }
            channel = allocator.getChannelLevel5();
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level5, channel);
            }
        }else {
            String channel = this.parent.getChannel(ChannelLevel.Level0);
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level0, channel);
            }
            channel = this.parent.getChannel(ChannelLevel.Level1);
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level1, channel);
            }
            channel = this.parent.getChannel(ChannelLevel.Level2);
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level2, channel);
            }
            channel = this.parent.getChannel(ChannelLevel.Level3);
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level3, channel);
            }
            channel = this.parent.getChannel(ChannelLevel.Level4);
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level4, channel);
            }
            channel = this.parent.getChannel(ChannelLevel.Level5);
            if(!"".equals(channel)) {
                setChannel(ChannelLevel.Level5, channel);
            }
        }
        // Each child receives this node as its parent and the same allocator, so the whole subtree
        // shares one allocator.
        for(Allocatable child: getChildren()) {
            child.initialize(this, this.allocator);
        }
    }
    
    /**
     * A null allocator argument returns at once. Otherwise children are released with this node's
     * stored allocator before this node drops its parent and allocator; channels and cached
     * sources keep their values.
     */
    public void uninitialize(Allocatable parent, Allocator allocator) {
        if(allocator == null) {
            return;
        }
        for(Allocatable child: getChildren()) {
            child.uninitialize(this, this.allocator);
        }
        this.parent = null;
        this.allocator = null;
    }
    
    /**
     * Null before initialize and after uninitialize.
     */
    public final Allocator getAllocator() {
        return allocator;
    }
    
    /**
     * Needs a prior initialize with a non-null allocator; otherwise allocator is null and this
     * call throws NullPointerException.
     */
    public final ISMCProject getProject() {
        return allocator.getProject();
    }
    
    /**
     * A null configuration is ignored. The in-use flag and its listener are set first, then the
     * condition decides the enable flag, then options, sockets and children are bound to the same
     * configuration.
     */
    public final void attachTo(Configuration configuration) {
        if(configuration == null) {
            return;
        }
        this.configuration = configuration;
        setInuse(this.configuration.getInuse());
        this.configuration.addInuseListener(inuseListener);
        if(condition != null) {
            // The condition is attached to the parent node, not to this one. Its current effective
            // value becomes the enable flag before the listener starts tracking later changes.
            condition.attachTo(parent);
            setEnable(condition.getEffective());
            condition.addEffectiveListener(effectiveListener);
        }else {
            setEnable(true);
        }
        
        // The first request builds the option source, so a subclass's initializeOptions must
        // return a non-null source here or the loops below throw NullPointerException.
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        for(IOption option: options.getOptions()) {
            option.attachTo(configuration);
        }
        for(IInputSocket socket: options.getInputSockets()) {
            socket.attachTo(configuration);
        }
        for(IOutputSocket socket: options.getOutputSockets()) {
            socket.attachTo(configuration);
        }
        // Recursing last means a child is bound only after its parent's own options and sockets.
        for(Allocatable child: getChildren()) {
            child.attachTo(configuration);
        }
    }
    
    /**
     * Whether anything is attached is decided from the stored configuration, not the argument, so
     * a node that was never attached returns at once. The in-use and enable flags keep their last
     * values after detaching.
     */
    public final void dettachFrom(Configuration configuration) {
        if(this.configuration == null) {
            return;
        }
        this.configuration.removeInuseListener(inuseListener);
        
        if(condition != null) {
            condition.removeEffectiveListener(effectiveListener);
        }
        // Children are detached before this node's own sockets and options, the reverse of the
        // order in attachTo.
        for(Allocatable child: getChildren()) {
            child.dettachFrom(this.configuration);
        }
        
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        // Sockets and options are detached from the argument, whereas the listener removal and the
        // recursion into children use the stored configuration.
        for(IInputSocket socket: options.getInputSockets()) {
            socket.dettachFrom(configuration);
        }
        for(IOutputSocket socket: options.getOutputSockets()) {
            socket.dettachFrom(configuration);
        }
        for(IOption option: options.getOptions()) {
            option.dettachFrom(configuration);
        }
        this.configuration.removeInuseListener(inuseListener);
        
        // Clearing the reference lets a later attachTo start fresh and makes a repeated
        // dettachFrom return early.
        this.configuration = null;
        
    }
    
    /**
     * Mirrors the configuration's in-use flag; setInuse still applies its own check and notifies
     * only on a change.
     */
    private IConfigurationInuseListener inuseListener = new IConfigurationInuseListener() {
        @Override
        public void inuseChanged(ConfigurationInuseEvent event) {
            setInuse(event.getConfiguraiton().getInuse());
        }
    };
    /**
     * Keeps the enable flag equal to the condition's effective value for as long as this node
     * stays attached.
     */
    private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener() {
        @Override
        public void effectiveChanged(ConditionEffectiveEvent event) {
            setEnable(event.getCondition().getEffective());
        }
    };
    
    /**
     * Null until attachTo and again after dettachFrom.
     */
    public final Configuration getConfiguration() {
        return configuration;
    }
    
    
    
    
    /**
     * Never null, because Channel stores a null value as the empty string.
     */
    public final String getChannel(ChannelLevel level) {
            return channel.getChannel(level);
    }

    public final void setChannel(ChannelLevel level, String channel) {
            this.channel.setChannel(level, channel);
    }
    
    /**
     * Matches any of the six literal placeholders [#n0] to [#n5]. The \Q and \E quoting keeps the
     * brackets and # from being read as regex syntax.
     */
    private static Pattern channelParser = Pattern.compile("(\\Q[#n0]\\E)|(\\Q[#n1]\\E)"
            + "|(\\Q[#n2]\\E)|(\\Q[#n3]\\E)|(\\Q[#n4]\\E)|(\\Q[#n5]\\E)");
    
    /**
     * Replaces each placeholder with this node's channel for the matching level and copies all
     * other text unchanged; a null source is returned as null. Example: with Level0 "1" and Level1
     * "A", "TMR[#n0]_[#n1]" becomes "TMR1_A", and a placeholder for an unset level disappears
     * because its channel is empty. Channel strings go in as Matcher replacement text, so a $ or
     * backslash in them keeps its replacement meaning.
     */
    public String parseChannel_temp(String source) {
        if(source == null) {
            return source;
        }
        Matcher matcher = channelParser.matcher(source);
        StringBuffer buffer = new StringBuffer();
        while(matcher.find()) {
            switch(matcher.group()) {
            case "[#n0]":
                matcher.appendReplacement(buffer, getChannel(ChannelLevel.Level0));
                break;
            case "[#n1]":
                matcher.appendReplacement(buffer, getChannel(ChannelLevel.Level1));
                break;
            case "[#n2]":
                matcher.appendReplacement(buffer, getChannel(ChannelLevel.Level2));
                break;
            case "[#n3]":
                matcher.appendReplacement(buffer, getChannel(ChannelLevel.Level3));
                break;
            case "[#n4]":
                matcher.appendReplacement(buffer, getChannel(ChannelLevel.Level4));
                break;
            case "[#n5]":
                matcher.appendReplacement(buffer, getChannel(ChannelLevel.Level5));
                break;
                default:break;
            }
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
    
    /**
     * Must be called before attachTo for the condition to drive the enable flag, because attachTo
     * reads this field once and registers its listener at that point.
     */
    protected final void setCondition(ICondition condition) {
        this.condition = condition;
    }
    
    public final boolean getInuse() {
        return inuse;
    }
    /**
     * Being in use needs both the given value and, when attached, a configuration that is in use.
     * Example: attached to a configuration whose getInuse is false, setInuse(true) stores false.
     * Listeners hear only of an actual change.
     */
    private void setInuse(boolean inuse) {
        boolean resultInuse = inuse;
        if(configuration != null) {
            if(!configuration.getInuse()) {
                resultInuse = false;
            }
        }
        if(this.inuse == resultInuse) {
            return;
        }
        this.inuse = resultInuse;
        notifyInuseChanged();
    }
    
    private Set<IAllocatableInuseListener> inuseListeners;
    /**
     * Each listener gets its own new event naming this node, and the HashSet gives no fixed order
     * among listeners.
     */
    private void notifyInuseChanged() {
        if(inuseListeners != null) {
            for(IAllocatableInuseListener listener: inuseListeners) {
                listener.inuseChanged(new AllocatableInuseEvent(this));
            }
        }
    }
    /**
     * The set is created on first registration. A listener equal to one already present is not
     * added twice.
     */
    public final void addInuseListener(IAllocatableInuseListener listener) {
        if(inuseListeners == null) {
            inuseListeners = new HashSet<IAllocatableInuseListener>();
        }
        inuseListeners.add(listener);
    }
    /**
     * Removing before any registration, or removing an absent listener, does nothing.
     */
    public final void removeInuseListener(IAllocatableInuseListener listener) {
        if(inuseListeners == null) {
            return;
        }
        inuseListeners.remove(listener);
    }
    
    
    public final boolean getEnable() {
        return enable;
    }
    /**
     * Stores the value and notifies only on a change. Unlike setInuse, it applies no configuration
     * check.
     */
    private void setEnable(boolean enalbe) {
        if(enable == enalbe) {
            return;
        }
        enable = enalbe;
        notifyEnalbeChanged();
    }
    
    private Set<IAllocatableEnableListener> enableListeners;
    private void notifyEnalbeChanged() {
        if(enableListeners != null) {
            for(IAllocatableEnableListener listener: enableListeners) {
                listener.enableChanged(new AllocatableEnableEvent(this));
            }
        }
    }
    public final void addEnableListener(IAllocatableEnableListener listener) {
        if(enableListeners == null) {
            enableListeners = new HashSet<IAllocatableEnableListener>();
        }
        enableListeners.add(listener);
    }
    public final void removeEnableListener(IAllocatableEnableListener listener) {
        if(enableListeners == null) {
            return;
        }
        enableListeners.remove(listener);
    }
    
    public final boolean hasParent() {
        if(parent != null) {
            return true;
        }else {
            return false;
        }
    }
    
    /**
     * Null for a root and after uninitialize.
     */
    public final Allocatable getParent() {
        return parent;
    }
    
    /**
     * The child is stored under its getId; an entry with the same id is replaced but keeps its
     * place in iteration order. Initializing before attaching gives the child its channels and
     * allocator before its condition and options bind. Only while this node is attached are child
     * listeners told, after binding, followed by marking the configuration dirty and sending the
     * Syn and posting the Asyn setting-changed events for its project.
     */
    public final void addChild(Allocatable allocatable) {
        children.put(allocatable.getId(), allocatable);
        if(allocator != null) { 
           allocatable.initialize(this, allocator);
        }
        if(configuration != null) {
            allocatable.attachTo(configuration);
            notifyChildAdded(allocatable);
            
            configuration.setDirty(true);
            SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(), configuration);
            AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(), configuration);
        }
    }
    
    private void notifyChildAdded(Allocatable child) {
        if(childListeners != null) {
            ChildChangedEvent event = ChildChangedEvent.getAddedEvent(this, child);
            for(IChildChangedListener listener: childListeners) {
                listener.childChanged(event);
            }
        }
    }
    /**
     * An unknown key is ignored. Listeners are notified while the removed child is still attached,
     * then it is detached and finally uninitialized, the reverse of addChild. Unlike addChild, no
     * dirty flag or setting-changed event is raised here.
     */
    public final void removeChild(String key) {
        if(!children.containsKey(key)) {
            return;
        }
        Allocatable allocatable = children.remove(key);
        if(configuration != null) {
            this.notifyChildRemoved(allocatable);
            allocatable.dettachFrom(configuration);    
        }
        if(allocator != null) {
            allocatable.uninitialize(this, allocator);
        }
    }
    
    private void notifyChildRemoved(Allocatable child) {
        if(childListeners != null) {
            ChildChangedEvent event = ChildChangedEvent.getRemovedEvent(this, child);
            for(IChildChangedListener listener: childListeners) {
                listener.childChanged(event);
            }
        }
    }
    
    public final boolean containsChild(String key) {
        return children.containsKey(key);
    }
    
    public final Allocatable getChild(String key) {
        return children.get(key);
    }
    
    /**
     * A read-only live view: it reflects later addChild and removeChild calls, but it cannot be
     * used to change the map.
     */
    public final Collection<Allocatable> getChildren() {
        return Collections.unmodifiableCollection(children.values());
    }
    
    /**
     * Created on first registration, like the other listener sets. Child events fire only while
     * this node is attached.
     */
    private Set<IChildChangedListener> childListeners;
    public final void addChildListener(IChildChangedListener listener) {
        if(childListeners == null) {
            childListeners = new HashSet<IChildChangedListener>();
        }
        childListeners.add(listener);
    }
    public final void removeChildListener(IChildChangedListener listener) {
        if(childListeners == null) {
            return;
        }
        childListeners.remove(listener);
    }
    /**
     * Matches by exact Class identity, so a subtype, a superinterface or any unlisted type returns
     * null. Option, pin, interrupt, peripheral, dependence, tag, syn, composite, problem, issue
     * and error sources are built once and cached (synchronized: the problem check job asks for them
     * while a configuration is added on another thread, and a second source would hold bindings that
     * the services never saw). Hooked peripherals, serializers, deserializers, relocater and code
     * source are requested from the subclass on every call.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getAdapter(Class<T> adapterType) {
        if(adapterType == Allocatable.class) {
            return (T)this;
        }else
        if(adapterType == IAllocatableOptionSource.class) {
            // The subclass result is cached only when it is non-null, so a null result makes the
            // next request call the factory again.
            if(optionSource == null) {
                optionSource = initializeOptions();
            }
            return (T)optionSource;
        }else if(adapterType == IAllocatablePinSource.class) {
            if(pinSource == null) {
                pinSource = initializePins();
            }
            return (T)pinSource;
        }else if(adapterType == IAllocatableInterruptSource.class) {
            if(interruptSource == null) {
                interruptSource = initializeInterrupts();
            }
            return (T)interruptSource;
        }else if(adapterType == IAllocatablePeripheralSource.class) {
            if(peripheralSource == null) {
                peripheralSource = initializePeripherals();
            }
            return (T)peripheralSource;
        }else if(adapterType == IAllocatableHookedPeripherals.class){
            return (T)getHookedPeripherals();
        }else if(adapterType == IAllocatableDependenceSource.class) {
            if(dependenceSource == null) {
                dependenceSource = initializeDependences();
            }
            return (T)dependenceSource;
        }else if(adapterType == IAllocatableTagSource.class) {
            if(tagSource == null) {
                tagSource = initializeTags();
            }
            return (T)tagSource;
        }else if(adapterType == IAllocatableSynSource.class) {
            if(synSource == null) {
                synSource = initializeSyns();
            }
            return (T)synSource;
        }else if(adapterType == ICompositeSource.class) {
            if(compositeSource == null) {
                compositeSource = initializeComposite();
            }
            return (T)compositeSource;
        }else if(adapterType == IAllocatableProblemChecker.class) {
            if(problemChecker == null) {
                problemChecker = initializeProblemChecker();
            }
            return (T)problemChecker;
        }else if(adapterType == IAllocatableIssueChecker.class) {
            if(issueChecker == null) {
                issueChecker = initializeAllocatableIssueChecker();
            }
            return (T)issueChecker;
        }else if(adapterType == AllocatableErrorChecker.class) {
            if(errorChecker == null) {
                // Among the cached sources, the error checker is the only one built here rather
                // than by the subclass, and it is given this node.
                errorChecker = new AllocatableErrorChecker(this);
            }
            return (T)errorChecker;
        }else if(adapterType == IAllocatableSerializer.class) {
            return (T)initializeAllocatableSerializer();
        }else if(adapterType == IAllocatableDeserializer.class) {
            return (T)initializeAllocatableDeserializer();
        }else if(adapterType == IAllocatableRelocater.class) {
            return (T)initializeAllocatableRelocater();
        }
        //code
        else if(adapterType == IAllocatableCodeSource.class) {
            return (T)initializeCodes();
        }
        
        else if(adapterType ==IAllocatableFullSerializer.class) {
            return (T)initializeAllocatableFullSerializer();
        }else if(adapterType ==IAllocatableFullDeserializer.class) {
            return (T)initializeAllocatableFullDeserializer();
        }
        return null;
    }
    
    /**
     * Each of these factories runs while getAdapter holds this node's monitor, so a factory that
     * calls back into getAdapter on the same node re-enters that lock without blocking.
     */
    protected abstract IAllocatableIssueChecker initializeAllocatableIssueChecker();
    protected abstract IAllocatableRelocater initializeAllocatableRelocater();
    protected abstract IAllocatableDeserializer initializeAllocatableDeserializer();
    protected abstract IAllocatableFullDeserializer initializeAllocatableFullDeserializer();
    protected abstract IAllocatableSerializer initializeAllocatableSerializer();
    protected abstract IAllocatableFullSerializer initializeAllocatableFullSerializer();
    protected abstract IAllocatableProblemChecker initializeProblemChecker();
    protected abstract ICompositeSource initializeComposite();
    protected abstract IAllocatableCodeSource initializeCodes();
    protected abstract IAllocatableTagSource initializeTags();
    protected abstract IAllocatableSynSource initializeSyns();
    protected abstract IAllocatableDependenceSource initializeDependences();
    protected abstract IAllocatableOptionSource initializeOptions();

    protected abstract IAllocatableRegisterSource initializeRegisters();
    protected abstract IAllocatablePeripheralSource initializePeripherals();
    protected abstract IAllocatableHookedPeripherals getHookedPeripherals();
    protected abstract IAllocatableInterruptSource initializeInterrupts();
    protected abstract IAllocatablePinSource initializePins();
    
    

}
