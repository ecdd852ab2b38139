/*
 * Decides which entries a JGit TreeWalk keeps: include answers for each entry, and shouldRecurse
 * tells the walk whether it must descend into subtrees for the filter to decide. Two stateless
 * shared instances are provided. ALL keeps every entry, and ANY_DIFF keeps entries whose mode or
 * object id differs between the walked trees. Subclasses supply include, shouldRecurse and clone,
 * while negate and toString build on them.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public abstract class TreeWalkFilter {
  public static final TreeWalkFilter ALL = new TreeWalkFilter.AllTreeFilter(null);
  public static final TreeWalkFilter ANY_DIFF = new TreeWalkFilter.AnyDiffTreeFilter(null);

  public abstract boolean include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException;

  public abstract boolean shouldRecurse();

  /**
   * Turns include into a count of 1 when the entry is rejected and 0 when it is kept.
   */
  public int countExcluded(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
    return !this.include(walker) ? 1 : 0;
  }

  @Override
  public abstract TreeWalkFilter clone();

  public TreeWalkFilter negate() {
    return NegatedTreeWalkFilter.create(this);
  }

  @Override
  public String toString() {
    String name = this.getClass().getName();
    // 46 is the '.' character, so this drops the package prefix; '$' is then swapped for '.' so a
    // nested class reads as Outer.Inner.
    int s = name.lastIndexOf(46);
    if (s >= 0) {
      name = name.substring(s + 1);
    }

    return name.replace('$', '.');
  }

  public static final class AnyDiffTreeFilter extends TreeWalkFilter {
    private static final int FIRST_TREE = 0;

    private AnyDiffTreeFilter() {
    }

    // Lets the outer class reach the private constructor
    public AnyDiffTreeFilter(AnyDiffTreeFilter unused) {
      this();
    }

    @Override
    public boolean include(TreeWalk walker) {
      int cnt = walker.getTreeCount();
      // A single tree has nothing to differ from, so its every entry is kept.
      if (cnt == 1) {
        return true;
      } else {
        // Every other tree is compared with tree 0: if trees A and B hold the same mode and id,
        // the entry is dropped, and any one mismatch keeps it.
        int modeFirstTree = walker.getRawMode(0);

        for(int i = 1; i < cnt; ++i) {
          if (walker.getRawMode(i) != modeFirstTree || !walker.idEqual(i, 0)) {
            return true;
          }
        }

        return false;
      }
    }

    @Override
    public boolean shouldRecurse() {
      return false;
    }

    @Override
    public TreeWalkFilter clone() {
      // The filter holds no state, so the shared instance serves as its own copy.
      return this;
    }

    @Override
    public String toString() {
      return "ANY_DIFF";
    }
  }

  public static final class AllTreeFilter extends TreeWalkFilter {
    private AllTreeFilter() {
    }

    // Lets the outer class reach the private constructor
    public AllTreeFilter(AllTreeFilter unused) {
      this();
    }

    @Override
    public boolean include(TreeWalk walker) {
      return true;
    }

    @Override
    public boolean shouldRecurse() {
      return false;
    }

    @Override
    public TreeWalkFilter clone() {
      // Stateless like ANY_DIFF, so sharing the one instance is enough.
      return this;
    }

    @Override
    public String toString() {
      return "ALL";
    }
  }
}
