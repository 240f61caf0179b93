/*
 * Project-wide code file given the extension "h" after GeneralCode's constructor runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.service.project.ISMCProject;

public class GeneralCHeadCode extends GeneralCode {

    public GeneralCHeadCode(final ISMCProject project) {
        super(project);
        setFileExtend("h");
    }

}
