/*
 * Builds a macro definition from a DOM element. The constructor reads attributes first, including
 * the override flag. It then walks the direct element children and collects the text of each
 * compiler and assembler element into two separate lists, in document order. Any other child
 * element is passed by tag name to the inherited parseFilter. The list getters return the same
 * live lists that the add methods append to.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MacroDefinition extends AbstractBaseNodeModel
{
    private boolean isOverride = false;
    private Collection<String> compilerMacros = new LinkedList<>();
    private Collection<String> assemblerMacros = new LinkedList<>();

    private static final String ATT_OVERRIDE = "override";

    public MacroDefinition(Element mNode)
    {
        // Runs the overriding parseAttribute below, which calls the inherited version first and
        // then sets the override flag.
        parseAttribute(mNode);
        NodeList thisChildren = mNode.getChildNodes();
        for (int i = 0; i < thisChildren.getLength(); i++)
        {
            Node thisChild = thisChildren.item(i);
            // Only element nodes are handled, so whitespace text and comment nodes between
            // elements are skipped.
            if (thisChild.getNodeType() == Node.ELEMENT_NODE) {
                Element el = (Element) thisChild;
                String thisChildName = el.getTagName();

                switch (thisChildName)
                {
                    case "compiler":
                    {
                        // getTextContent is stored untrimmed, so whitespace around the macro text
                        // in the XML stays part of the string.
                        addCompilerMacro(el.getTextContent());
                        break;
                    }
                    case "assembler":
                    {
                        addAssemblerMacro(el.getTextContent());
                        break;
                    }
                    default:
                    {
                        parseFilter(thisChildName, el);
                    }
                }
            }
        }
    }

    public Collection<String> getCompilerMacros()
    {
        // Returns the internal list itself, so later additions and any caller changes are seen by
        // everyone holding it.
        return compilerMacros;
    }

    public void addCompilerMacro(String compilerMacros)
    {
        this.compilerMacros.add(compilerMacros);
    }

    public Collection<String> getAssemblerMacros()
    {
        return assemblerMacros;
    }

    public void addAssemblerMacro(String assemblerMacros)
    {
        this.assemblerMacros.add(assemblerMacros);
    }

    @Override
    protected void parseAttribute(Element el) {
        super.parseAttribute(el);
        // A missing override attribute gives an empty string from getAttribute, which parseBoolean
        // turns into false. Only "true", in any letter case, gives true.
        this.setOverride(Boolean.parseBoolean(el.getAttribute(ATT_OVERRIDE)));
    }

    public boolean isOverridden()
    {
        return isOverride;
    }

    private void setOverride(boolean isOverride)
    {
        this.isOverride = isOverride;
    }

}
