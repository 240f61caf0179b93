/*
 * Carries one parent/child change on the Allocatable tree: which parent, which child, and whether
 * the child was added or removed. It is the argument type of IChildChangedListener.childChanged.
 * The fields are set only in the constructor and have no setters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public class ChildChangedEvent {
    private Allocatable parent;
    private Allocatable child;
    private EventType type;

    public enum EventType {
        Added, Removed
    }

    public ChildChangedEvent(Allocatable parent, Allocatable child, EventType type) {
        this.parent = parent;
        this.child = child;
        this.type = type;
    }

    public Allocatable getParent() {
        return parent;
    }

    public Allocatable getChild() {
        return child;
    }

    public EventType getType() {
        return type;
    }

    /**
     * Each factory returns an empty anonymous subclass, so getClass() on the result is not
     * ChildChangedEvent itself.
     */
    public static ChildChangedEvent getAddedEvent(Allocatable parent, Allocatable child){
        return new ChildChangedEvent(parent, child, EventType.Added){
        };
    }

    public static ChildChangedEvent getRemovedEvent(Allocatable parent, Allocatable child){
        return new ChildChangedEvent(parent, child, EventType.Removed){
        };
    }
}
