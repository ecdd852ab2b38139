/*
 * Abstract holder pairing a JGit ObjectId with an int value, left to subclasses.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;

public abstract class ObjectIdSource {

  public abstract ObjectId getObjectId();

  public abstract int getIntValue();

}
