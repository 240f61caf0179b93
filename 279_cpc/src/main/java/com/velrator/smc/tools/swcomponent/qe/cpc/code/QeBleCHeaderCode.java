/*
 * Like QeBleCBodyCode, it adds nothing to AbstractQeCode, but its constructor is protected, so
 * only this package or subclasses can create it.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.code;

import com.velrator.smc.tools.swcomponent.qe.code.AbstractQeCode;

import org.eclipse.core.runtime.IPath;

public class QeBleCHeaderCode extends AbstractQeCode {

    /**
     * 
     * @param fileName
     * @param fileExtend
     * @param generatePath
     * @param preGeneratePath
     */
    protected QeBleCHeaderCode(String fileName, String fileExtend, IPath generatePath, IPath preGeneratePath) {
        super(fileName, fileExtend, generatePath, preGeneratePath);
    }

}
