package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22HLMConfigurationCHeadCode extends ConfigurationCHeadCode
{

	/**
	 * コンストラクタ
	 * 
	 * 
	 */
	public G22HLMConfigurationCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> result = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(result);

		return result;
	}

	private void addHeaderFileGlobal(Collection<Global> result)
	{

		/*----------------[ Global Setting ]----------------*/
		String path = "Include"; //$NON-NLS-1$
		String attr = "Type"; //$NON-NLS-1$
		String value = "Include"; //$NON-NLS-1$
		result.add(new Global(path, attr, value));

		path = "Include" + "." + getFileName(); //$NON-NLS-1$ //$NON-NLS-2$
		attr = "Type"; //$NON-NLS-1$
		value = "ImportTAU"; //$NON-NLS-1$
		result.add(new Global(path, attr, value));

		attr = "Header"; //$NON-NLS-1$
		// The file name and the file extension are joined with a dot. A name r_tau with extension
		// h would give r_tau.h.
		value = getFileName() + "." + getFileExtend(); //$NON-NLS-1$
		result.add(new Global(path, attr, value));

	}

}
