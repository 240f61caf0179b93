/*
 * Builds a tree of component dependencies in which each node links to its parent and children. A
 * node with no parent acts as a root whose own component is left out of searches and listings.
 * Lookups walk descendants with a deque used as a stack.
 */
package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.tools.swcomponent.component.IComponent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class DependencyNode {

    private IComponent component;
    private List<DependencyNode> children = new ArrayList<>();
    private DependencyNode parent;
    private boolean required;

    public DependencyNode(IComponent depComp, DependencyNode parentNode, boolean isRequired) {
        component = depComp;
        parent = parentNode;
        required = isRequired;
    }

    public boolean isRequired() {
        return required;
    }

    public IComponent getComponent() {
        return component;
    }

    public void addChild(DependencyNode node) {
        children.add(node);
    }

    public DependencyNode findNodeByValue(String componentName) {
        if (!isRoot() && componentName.equals(component.getDisplay())) {
            return this;
        }

        Deque<DependencyNode> depQueue = new ArrayDeque<>();
        depQueue.addAll(children);
        while (!depQueue.isEmpty()) {
            // pollLast makes the walk depth-first from the last added child: with children A then
            // B, B and its descendants are checked before A, so among duplicate names the first
            // one reached wins.
            DependencyNode node = depQueue.pollLast();
            if (componentName.equals(node.component.getDisplay())) {
                return node;
            }
            depQueue.addAll(node.children);
        }

        return null;
    }

    public List<IComponent> getAllDepComponents() {
        List<IComponent> componentList = new ArrayList<>();
        if (!isRoot()) {
            componentList.add(component);
        }

        Deque<DependencyNode> depQueue = new ArrayDeque<>();
        depQueue.addAll(children);
        while (!depQueue.isEmpty()) {
            DependencyNode node = depQueue.pollLast();
            // No de-duplication is done, so a component reached through two branches appears
            // twice.
            componentList.add(node.component);
            depQueue.addAll(node.children);
        }

        return componentList;
    }

    public void remove() {
        if (!isRoot()) {
            // The detached node keeps its own parent reference, so isChildOf still reports its
            // former ancestors.
            parent.children.remove(this);
        }
    }

    public boolean isChildOf(DependencyNode node) {
        // Starts from the parent, so a node is never its own child; equals is not overridden here,
        // so ancestors are matched by identity.
        DependencyNode ancestor = parent;
        while (ancestor != null) {
            if (ancestor.equals(node))
                return true;

            ancestor = ancestor.parent;
        }
        return false;
    }

    private boolean isRoot() {
        if (parent == null) {
            return true;
        }
        return false;
    }
}
