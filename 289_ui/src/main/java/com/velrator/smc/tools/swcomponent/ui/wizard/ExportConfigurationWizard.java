/*
 * Single-page wizard that exports the configurations checked on its selection page to a file. On
 * finish, the checked configurations become a Memento through ExportUtility, which is written as
 * UTF-8 to the path from the page. If the target exists, the user must confirm overwriting it
 * first. Only a successful write sends the export log message and lets the wizard close.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ExportUtility;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.wizard.page.export.ExportConfigSelectionPage;
import com.velrator.smc.ui.Activator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;

/**
 * Export wizard.
 */
public class ExportConfigurationWizard extends Wizard
{
  private ExportConfigSelectionPage configurationSelectionPage;
  private ISMCProject project;

  /**
   * Constructor.
   * @param project Related SMC project.
   */
  public ExportConfigurationWizard(ISMCProject project)
  {
    setWindowTitle(Messages.Export);
    // The window title is set first because the page takes it as its own title.
    configurationSelectionPage = new ExportConfigSelectionPage(getWindowTitle(), Messages.ExportConfiguration, project);
    this.project = project;
  }

  @Override
  public void addPages()
  {
    addPage(configurationSelectionPage);
  }

  @Override
  public boolean canFinish()
  {
    // Finishing is allowed only when the selection page reports it is complete.
    return configurationSelectionPage.canFinish();
  }

  @Override
  public boolean performFinish()
  {
    return exportConfigurations();
  }

  private boolean exportConfigurations()
  {
    IConfiguration[] checkedConfigurations = Arrays.asList(configurationSelectionPage.getAllCheckedElements())
        .toArray(new IConfiguration[0]);

    Memento exportedMemento = ExportUtility.exportConfigurations(project, Arrays.asList(checkedConfigurations));

    boolean isSuccess = saveToFile(exportedMemento);
    // Log messages
    if (isSuccess == true)
    {
      // The message carries the export path and is sent only after the file was written.
      ComponentUtility.sendMessage(Messages.ExportMessage, "M04000001", configurationSelectionPage.getExportFilePath());
    }

    return isSuccess;
  }

  private boolean saveToFile(Memento memento)
  {
    String inputFile = configurationSelectionPage.getExportFilePath();

    File xmlFile = new File(inputFile);

    if (!xmlFile.exists())
    {
      try
      {
        File parent = xmlFile.getParentFile();
        // Missing parent folders are created first, so that createNewFile can create the file at a
        // new path.
        if (parent != null && !parent.exists())
        {
          parent.mkdirs();
        }

        boolean success = xmlFile.createNewFile();
        // False here means the file appeared between the exists check and creation; export is
        // reported as failed.
        if (!success)
        {
          Activator.getDefault().log("Export configuration failed!");
          return false;
        }
      }
      catch (IOException e)
      {
        // A creation error is only logged; the write below is still attempted and reports its own
        // failure.
        Activator.getDefault().logException(e);
      }
    }
    else
    {
      MessageDialog warnOverwrite = new MessageDialog(getShell(), Messages.ConfirmOverwriteFileTitle, null,
          String.format(Messages.ConfirmOverwriteFileMessage, inputFile), MessageDialog.QUESTION,
          new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);

      int response = warnOverwrite.open();

      // Button 0 is Yes and equals Window.OK; choosing No (the default) or closing the dialog
      // cancels the export.
      if (response != Window.OK)
      {
        return false;
      }
    }

    // FileOutputStream truncates an existing file, so the confirmed overwrite replaces its whole
    // content.
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(inputFile), StandardCharsets.UTF_8))
    {
      Memento.save(writer, memento);
      writer.flush();
    }
    catch (IOException e)
    {
      Activator.getDefault().logException(e);
      return false;
    }

    return true;
  }
}
