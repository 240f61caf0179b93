/*
 * An AbstractQeCode subtype that adds no behaviour of its own; its public constructor only
 * forwards the file name, extension, generate path and previous generate path.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.code;

import com.velrator.smc.tools.swcomponent.qe.code.AbstractQeCode;

import org.eclipse.core.runtime.IPath;

public class QeBleCBodyCode extends AbstractQeCode {

    /**
     * Constructor
     * 
     * @param fileName
     * @param fileExtend
     * @param generatePath
     * @param preGeneratePath
     */
    public QeBleCBodyCode(String fileName, String fileExtend, IPath generatePath, IPath preGeneratePath) {
        super(fileName, fileExtend, generatePath, preGeneratePath);
    }

}
