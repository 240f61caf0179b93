package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TAUCHeadCode extends ConfigurationCHeadCode
{

    public G24TAUCHeadCode(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles)
    {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // For a file name X with extension h this gives "X.h".
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));

    }

}
