/*
 * Binds a "buildOptionInfo" element that holds a list of build option values and a list of
 * preconditions, and extracts the plain value strings.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "buildOptionInfo")
public class BuildOptionInfo {
    @XmlElement(name = "buildOptionValue")
    private List<BuildOptionValue> buildOptionValueList;
    @XmlElement(name = "preCondition")
    private List<PreCondition> preConditionList;

    public List<BuildOptionValue> getBuildOptionValueList() {
        return buildOptionValueList;
    }

    public List<PreCondition> getPreConditionList() {
        return preConditionList;
    }

    /**
     * Copies each value in document order; for example, values "0" and "1" give ["0", "1"]. If
     * buildOptionValueList is null, the loop throws.
     */
    public List<String> getValues(){
        List<String> values = new ArrayList<String>();
        for (BuildOptionValue bOptionValue : buildOptionValueList) {
            values.add(bOptionValue.getValue());
        }
        return values;
    }
}
