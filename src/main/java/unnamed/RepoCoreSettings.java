/*
 * Reads JGit "core" configuration keys once, at construction, into immutable fields exposed
 * through getters. Instances come only through FACTORY, which JGit's Config uses as a section
 * parser. Each key falls back to a fixed default when it is absent.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;

import org.eclipse.jgit.lib.CoreConfig;

public class RepoCoreSettings
{
  /**
   * Passed to Config.get so JGit builds this object from the repository configuration; the private
   * constructor leaves this as the only way to create one.
   */
  public static final Config.SectionParser<RepoCoreSettings> FACTORY = reader -> new RepoCoreSettings(reader);
  private final CoreConfig.AutoCRLF autoCrlf;
  private final CoreConfig.CheckStat checkStat;
  private final boolean dirNoGitLinks;
  private final CoreConfig.EOL eol;
  private final boolean fileMode;
  private final CoreConfig.HideDotFiles hideDotFiles;
  private final CoreConfig.SymLinks symLinks;
  
  private RepoCoreSettings(Config reader)
  {
    // Missing keys take the defaults given here: filemode true, autocrlf FALSE, eol NATIVE,
    // checkstat DEFAULT, symlinks TRUE, hidedotfiles DOTGITONLY, and dirNoGitLinks false.
    this.fileMode = reader.getBoolean("core", "filemode", true);
    // The null subsection reads the plain [core] section rather than any [core "name"] subsection.
    this.autoCrlf = reader.getEnum("core", null, "autocrlf", CoreConfig.AutoCRLF.FALSE);
    this.eol = reader.getEnum("core", null, "eol", CoreConfig.EOL.NATIVE);
    this.checkStat = reader.getEnum("core", null, "checkstat", CoreConfig.CheckStat.DEFAULT);
    this.symLinks = reader.getEnum("core", null, "symlinks", CoreConfig.SymLinks.TRUE);
    this.hideDotFiles = reader.getEnum("core", null, "hidedotfiles", CoreConfig.HideDotFiles.DOTGITONLY);
    this.dirNoGitLinks = reader.getBoolean("core", null, "dirNoGitLinks", false);
  }
  
  public CoreConfig.AutoCRLF getAutoCrlf()
  {
    return this.autoCrlf;
  }
  
  public boolean isDirNoGitLinks()
  {
    return this.dirNoGitLinks;
  }
  
  public CoreConfig.EOL getEol()
  {
    return this.eol;
  }
  
  public boolean isFileMode()
  {
    return this.fileMode;
  }
  
  public CoreConfig.CheckStat getCheckStat()
  {
    return this.checkStat;
  }
  
  public CoreConfig.HideDotFiles getHideDotFiles()
  {
    return this.hideDotFiles;
  }
  
  public CoreConfig.SymLinks getSymLinks()
  {
    return this.symLinks;
  }
}
