/*
 * An option node bound from XML. Its value attribute is what other nodes' constraint placeholders
 * receive. The pin, interrupt and handler attributes are split on "," or ";" into lists on first
 * read and kept. Absent keyword, dependency and build options come back empty rather than null.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.fit.model.BuildOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Option extends NodeModel
{
    @XmlElement(name = "buildOption")
    private List<BuildOption> buildOptions;

    @XmlAttribute(name = "value")
    private String value;

    @XmlAttribute(name = "pin")
    private String pinListRaw;

    @XmlAttribute(name = "interrupt")
    private String interruptListRaw;

    @XmlAttribute(name = "interruptHandler")
    private String interruptHandlerRaw;

    @XmlAttribute(name = "keyword")
    private String keyword;

    @XmlAttribute(name = "dependency")
    private String dependency;

    @XmlTransient
    private List<String> pinList;

    @XmlTransient
    private List<String> interruptList;

    @XmlTransient
    private List<String> interruptHandlerList;

    /**
     * The value another node's constraint gets for this option's id; when null the placeholder is
     * left as is.
     */
    public String getValue()
    {
        return this.value;
    }

    public void setValue(String fValue)
    {
        this.value = fValue;
    }

    public String getDisplay()
    {
        return this.display;
    }

    @Override
    public String getExpressionValue()
    {
        return this.value;
    }

    /**
     * Split once and cached, e.g. "P1,P2;P3" gives three entries; items are not trimmed, a
     * trailing separator adds no empty entry, and "" gives one empty entry. Null raw text gives an
     * empty list; the result is read-only.
     */
    public Collection<String> getPinList()
    {
        if (pinList == null)
        {
            if (this.pinListRaw != null)
            {
                pinList = new ArrayList<>(Arrays.asList(this.pinListRaw.split(",|;"))); //$NON-NLS-1$
            }
            else
            {
                pinList = new ArrayList<>();
            }
        }
        return Collections.unmodifiableCollection(pinList);
    }

    public Collection<String> getInterruptList()
    {
        if (interruptList == null)
        {
            if (this.interruptListRaw != null)
            {
                interruptList = new ArrayList<>(Arrays.asList(this.interruptListRaw.split(",|;"))); //$NON-NLS-1$
            }
            else
            {
                interruptList = new ArrayList<>();
            }
        }
        return Collections.unmodifiableCollection(interruptList);

    }

    /**
     * Sets the raw text and re-splits it at once, so the argument must not be null.
     */
    public void setInterruptList(String interruptListRaw)
    {
        this.interruptListRaw = interruptListRaw;
        this.interruptList = new ArrayList<>(Arrays.asList(this.interruptListRaw.split(",|;")));
    }

    public Collection<String> getInterruptHandlerList()
    {
        if (interruptHandlerList == null)
        {
            if (this.interruptHandlerRaw != null)
            {
                interruptHandlerList = new ArrayList<>(Arrays.asList(this.interruptHandlerRaw.split(",|;"))); //$NON-NLS-1$
            }
            else
            {
                interruptHandlerList = new ArrayList<>();
            }
        }
        return Collections.unmodifiableCollection(interruptHandlerList);
    }

    public String getKeyword()
    {
        if (this.keyword == null)
        {
            return ""; //$NON-NLS-1$
        }

        return this.keyword;
    }

    public String getDependency()
    {
        if (this.dependency == null)
        {
            return ""; //$NON-NLS-1$
        }

        return this.dependency;
    }

    /**
     * When absent, a fresh empty list is returned each time, so additions to it are not kept.
     */
    public List<BuildOption> getBuildOptions()
    {
        if (this.buildOptions == null)
        {
            return new ArrayList<>();
        }
        return this.buildOptions;
    }
}
