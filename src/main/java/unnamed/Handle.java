/*
 * Immutable value made of a tag, an owner, a name, a descriptor and an interface flag, with
 * equality, hashing and a text form built from all five. The fields are final and set only by the
 * five-argument constructor, which the four-argument one delegates to.
 */
package unnamed;

public final class Handle {

    private final int tag;
    private final String owner;
    private final String name;
    private final String desc;
    private final boolean isInterface;

    /**
     * Derives the interface flag from the tag: only tag 9 gives true.
     */
    @Deprecated
    public Handle(int tag, String owner, String name, String desc) {
        this(tag, owner, name, desc, tag == 9);
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Handle)) {
            return false;
        }
        Handle another = (Handle)other;
        return tag == another.tag &&
                isInterface == another.isInterface &&
                owner.equals(another.owner) &&
                name.equals(another.name) &&
                desc.equals(another.desc);
    }

    @Override
    public int hashCode() {
        // Uses every field that equals compares, so equal handles hash alike; the product may
        // overflow and wrap. A null owner, name or desc makes this and equals throw
        // NullPointerException.
        return tag + (isInterface ? 64 : 0) + owner.hashCode() * name.hashCode() * desc.hashCode();
    }

    @Override
    public String toString() {
        return owner + '.' + name + desc + " (" + tag + (isInterface ? " itf" : "") + ')';
    }

    public String getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }

    public boolean isInterface() {
        return isInterface;
    }

    public Handle(final int tag, final String owner, final String name, final String desc, final boolean isInterface) {
        this.tag = tag;
        this.owner = owner;
        this.name = name;
        this.desc = desc;
        this.isInterface = isInterface;
    }
}
