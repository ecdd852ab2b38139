package unnamed;

public class RepositoryDescription {

    private final String name;

    /**
     * Create an anonymous/unnamed repository description entry.
     */
    public RepositoryDescription() {
        this(null);
    }

    /**
     * Create a new named repository description entry.
     *
     * @param n name of the repository.
     */
    public RepositoryDescription(String n) {
        name = n;
    }

    /**
     * Get repository name, if this is a named repository.
     *
     * @return repository name; null if this is an anonymous repository.
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RepositoryDescription) {
            String a = getName();
            String b = ((RepositoryDescription) o).getName();
            if (a != null)
                return a.equals(b);
            else
                return this == o;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (getName() != null)
            return getName().hashCode();
        else
            return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return "DfsRepositoryDescription[" + getName() + "]";
    }
}
