/*
 * Code unit that outputs a file named freertos_start with extension c for the given allocatable.
 * The caller sets the template and the output path.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;

public class ObjectConfigBodyCode extends AbstractCode {

    public ObjectConfigBodyCode(AbstractAllocatable allocatable) {
        super(allocatable);
        setFileName("freertos_start");
        setFileExtend("c");
    }

}
