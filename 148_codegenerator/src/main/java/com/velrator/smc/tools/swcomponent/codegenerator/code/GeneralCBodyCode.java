/*
 * Project-wide code file given the extension "c" after GeneralCode's constructor runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.service.project.ISMCProject;

public class GeneralCBodyCode extends GeneralCode {

    public GeneralCBodyCode(final ISMCProject project) {
        super(project);
        setFileExtend("c");
    }

}
