/*
 * Generated header code for this allocatable, written out as task_function.h, since the
 * constructor sets that file name and extension.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;

public class ObjectConfigCHeadCode extends AbstractCode{
	public ObjectConfigCHeadCode(AbstractAllocatable allocatable) {
		super(allocatable);
		setFileName("task_function");
        setFileExtend("h");
	}

	
}
