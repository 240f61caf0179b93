package com.velrator.smc.tools.pins.codes.rcar;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * generate code for RCar version
 *
 */
public abstract class AbstractPFCPinCode implements IPinCode
{
	/**
	 * generated or not
	 */
	private boolean generated;

	/**
	 * path info of code generation
	 */
	private String relativePath;

	/**
	 * template URL
	 */
	private URL template;

	/**
	 * xml path
	 */
	private String xmlPath;

	/**
	 * target version
	 */
	private String version;

	/**
	 * copyright info
	 */
	private String copyright;

	/**
	 * file encoding
	 */
	private String encode;

	/**
	 * pin allocator
	 */
	private IPinAllocator pinAllocator;

	/**
	 * AbstractPFCPinCode Construction
	 */
	public AbstractPFCPinCode()
	{
		// Defaults that callers can overwrite; files are written in the system encoding unless
		// setEncode is called.
		this.setCopyright("2021 Example Corp");
		this.setVersion("2.0.0.0");
		this.setEncode(EncodeType.SYSTEM.getKey());
	}

	/**
	 * set the file encoding
	 * 
	 * @param encode
	 */
	@Override
	public void setEncode(String encode)
	{
		this.encode = encode;
	}

	/**
	 * get whether the code has been generated
	 * 
	 * @return
	 */
	@Override
	public boolean getGenerated()
	{
		return this.generated;
	}

	/**
	 * set the code generated or not
	 * 
	 * @param generated
	 */
	@Override
	public void setGenerated(boolean generated)
	{
		this.generated = generated;
	}

	/**
	 * generate the code
	 * 
	 * @param basePath
	 *            base path
	 * @param platform
	 *            platform
	 */
	@Override
	public void generate(IPath basePath, IPlatform platform)
	{
		Template codeTemplate = this.getTemplate();
		codeTemplate.setMainTemplate(true);
		IPath generatePath = basePath.append(this.relativePath);
		// Creates the output directory before the file path is built on top of it.
		generatePath.toFile().mkdirs();
		generatePath = generatePath.append(this.getFileName());
		generatePath = generatePath.addFileExtension(this.getFileExtend());
		File generateFile = generatePath.toFile();

		String oldContent = "";

		if (generateFile.exists())
		{
			// Fills the template's old-code buffer. The same file is also read as a string so it
			// can be compared with the new output.
			getOldCode(codeTemplate, generateFile);
			oldContent = FileUtility.readFile(generateFile);
		}
		// keep an existing V3U r_cg_port.h untouched
		if (platform.getGroup().equals("RCarV3U"))
		{
			// The old-code buffer is empty when the file does not exist, so a missing r_cg_port.h
			// is still generated.
			if (codeTemplate.getOldCode().toString().contains("R-Car V3U")
					&& generateFile.getName().equals("r_cg_port.h"))
			{
				return;
			}
		}
		String newContent = this.generateCode(platform, codeTemplate);
		// An unchanged file is not rewritten, so no message is printed and the generated flag is
		// not set.
		if (!newContent.equals(oldContent))
		{
			// Output uses the configured encoding, while the template is always read as UTF-8.
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(generateFile), this.encode))
			{
				writer.write(newContent);
				writer.flush();
				this.outputGeneratedMessage(generatePath);
			}
			catch (IOException e)
			{
				PAPlugin.logException(e);
			}
		}
	}

	/**
	 * set the relative path of code generation
	 * 
	 * @param relativePath
	 */
	@Override
	public void setRelativePath(String relativePath)
	{
		this.relativePath = relativePath;
	}

	/**
	 * get the relative path of code generation
	 * 
	 * @return relativePath;
	 */
	@Override
	public String getRelativePath()
	{
		return this.relativePath;
	}

	/**
	 * set template URL
	 * 
	 * @param template
	 *            file path
	 */
	@Override
	public void setTemplate(URL template)
	{
		this.template = template;
	}

	/**
	 * get template URL
	 * 
	 * @return template URL;
	 */
	@Override
	public URL getTemplateURL()
	{
		return this.template;
	}

	/**
	 * set xml path
	 * 
	 * @param xmlPath
	 *            file path
	 */
	@Override
	public void setMpcXmlPath(String xmlPath)
	{
		this.xmlPath = xmlPath;
	}

	/**
	 * get xml path
	 * 
	 * @return xml path;
	 */
	@Override
	public String getMpcXmlPath()
	{
		return this.xmlPath;
	}

	/**
	 * set pin allocator
	 * 
	 * @param pinAllocator
	 */
	@Override
	public void setPinAllocator(IPinAllocator pinAllocator)
	{
		this.pinAllocator = pinAllocator;
	}

	/**
	 * get pin allocator
	 * 
	 * @return pin allocator
	 */
	@Override
	public IPinAllocator getPinAllocator()
	{
		return this.pinAllocator;
	}

	/**
	 * get target version
	 * 
	 * @return target version
	 */
	@Override
	public String getVersion()
	{
		return this.version;
	}

	/**
	 * set target version
	 * 
	 * @param version
	 */
	@Override
	public void setVersion(String version)
	{
		this.version = version;
	}

	/**
	 * get copyright info
	 * 
	 * @return copyright
	 */
	@Override
	public String getCopyright()
	{
		return this.copyright;
	}

	/**
	 * set copyright info
	 * 
	 * @param copyright
	 */
	@Override
	public void setCopyright(String copyright)
	{
		this.copyright = copyright;
	}

	/**
	 * generate code
	 * 
	 * @param platform
	 *            platform
	 * @param tpl
	 *            code template
	 * @return code content
	 */
	private String generateCode(IPlatform platform, Template tpl)
	{
		TagDictionary topTag = tpl.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = tpl.getSymbolTable().getSubTag();
		ServiceReader<IProjectService, Object> projectService = new ServiceReader<IProjectService, Object>(
				IProjectService.class)
		{

			@Override
			protected Object operation(IProjectService service)
			{
				return service.getAttachment(AbstractPFCPinCode.this.getPinAllocator().getProject());
			}
		};
		topTag.addTag("filename", this.getFileName() + "." + this.getFileExtend());
		// The date tag is optional. Without it, output from different days can compare equal and
		// skip the rewrite.
		if (this.pinAllocator.getOutputGenDate())
		{
			topTag.addTag("today", this.getDate());
		}
		topTag.addTag("version", this.getVersion());
		topTag.addTag("copyright", this.getCopyright());
		topTag.addTag("chipname", platform.getDisplay());
		topTag.addTag("versiontarget", "SMC for " + platform.getGroup());
		topTag.addTag("projectname", this.getProjectName(projectService.run().toString()));
		// The pfcinit tag is set only for the IPL code-generation option.
		if (Messages.RCar_GenerateCode_IPL.equals(this.pinAllocator.getCodeGenOption()))
		{
			topTag.addTag("pfcinit", this.getFileName());
		}
		this.addSubTags(topTag, subTags);
		return tpl.getCode().toString();
	}

	/**
	 * Returns the last path segment, e.g. "/ws/proj" gives "proj".
	 */
	private String getProjectName(String fullPath)
	{
		IPath path = new Path(fullPath);
		return path.segment(path.segmentCount() - 1);
	}

	/**
	 * get old code
	 * 
	 * @param codeTemplate
	 *            code template
	 * @param generateFile
	 *            generated file
	 */
	private void getOldCode(Template codeTemplate, File generateFile)
	{
		if (generateFile.exists())
		{
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generateFile), this.encode))
			{
				while (reader.ready())
				{
					codeTemplate.getOldCode().append((char) reader.read());
				}
			}
			catch (IOException e)
			{
				PAPlugin.logException(e);
			}
		}
	}

	/**
	 * add sub tags
	 * 
	 * @param subTags
	 */
	protected abstract void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags);

	/**
	 * get date
	 * 
	 * @return date
	 */
	private String getDate()
	{
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		return from.format(date);
	}

	/**
	 * get template
	 * 
	 * @return template content
	 */
	private Template getTemplate()
	{
		StringBuilder builder = new StringBuilder();
		try (InputStreamReader reader = new InputStreamReader(this.template.openStream(), "UTF-8"))
		{
			int ch;
			while ((ch = reader.read()) != -1)
			{
				builder.append((char) ch);
			}
		}
		catch (IOException e)
		{
			PAPlugin.logException(e);
		}
		// If reading fails, the error is logged and the template is built from whatever was read,
		// possibly nothing.
		return new Template(builder.toString().toCharArray(), this.getPinAllocator().getProject());
	}

	/**
	 * Output generated message
	 * 
	 * @param fullPath
	 */
	private void outputGeneratedMessage(IPath fullPath)
	{
		// The relative path is joined without a separator, e.g. "src/" + "pfc" + ".h" gives
		// "src/pfc.h", so it needs a trailing separator.
		IPath outputPath = new Path(this.getRelativePath() + this.getFileName() + "." + this.getFileExtend());
		String message = this.getPinAllocator().getModelInfo().getKey("Pins_CodeGeneration") + ": "
				+ Messages.pinAllocator_CodeGeneration;
		String relativeFilePath = outputPath.makeRelative().toOSString();
		// The two lengths mark the message prefix and the file-path part of the console text.
		this.getPinAllocator().getConsoleUtility().sendMessage(message + relativeFilePath, message.length(),
				relativeFilePath.length(), fullPath.toOSString());
		this.setGenerated(true);
	}

	/**
	 * file name
	 * 
	 * @return
	 */
	protected abstract String getFileName();

	/**
	 * file extension
	 * 
	 * @return
	 */
	protected abstract String getFileExtend();

}
