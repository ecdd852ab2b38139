/*
 * Holds ten mutable settings fields (sequence, deadline, limit, priority, count, three flags, a
 * name and an owner) behind getters and setters, with value equality and hashing over all ten.
 * Every method wraps its work in the same timing guard: it reads System.currentTimeMillis before
 * and after, and prints the difference to standard output only when it exceeds a fixed long
 * constant. equals and hashCode read fields through the getters rather than directly, so one
 * comparison runs many nested timing guards, and a subclass overriding a getter changes what is
 * compared. No call order is required, and since no constructor is declared a new instance starts
 * with zero, false and null fields.
 */
package unnamed;

/**
 * Every accessor times itself and prints the elapsed milliseconds when they
 * exceed a fixed threshold.
 */
public class CacheSettings
{
    /**
     * Checked first in equals, and folded into hashCode as a full 64-bit value rather than
     * truncated.
     */
    private long sequence;
    private long deadline;
    private int limit;
    private int priority;
    /**
     * Being volatile, a value written by setEnabled on one thread is visible to a later isEnabled
     * on another thread; the other fields carry no such guarantee from the language.
     */
    private volatile boolean enabled;
    private boolean readOnly;
    private boolean closed;
    private String name;
    /**
     * May be null; equality and hashing of the whole object delegate to AdPositionSnapshot's own
     * equals and hashCode for this field.
     */
    private AdPositionSnapshot owner;
    /**
     * The last primitive field compared in equals and the last one mixed into the primitive part
     * of hashCode.
     */
    private int count;

    /**
     * Returns true for this class and any subclass, and false for null because instanceof is false
     * for null. equals calls it on the other object, so a subclass that overrides it can refuse to
     * equal a plain CacheSettings and keep equals symmetric.
     */
    public boolean canEqual(Object other)
    {
        long startTime = java.lang.System.currentTimeMillis();
        boolean result = (other instanceof unnamed.CacheSettings) ? true : false;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        // Elapsed is a wall-clock difference, so if the system clock steps backwards it is
        // negative and nothing prints; output needs the difference to be strictly greater than the
        // constant.
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return result;
    }

    public boolean isReadOnly()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Returns the stored flag unchanged; nothing else in the class reads it except equals,
        // hashCode and toString.
        boolean value = this.readOnly;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public long getDeadline()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Returns whatever setDeadline last stored, with no conversion or check against the
        // current time.
        long value = this.deadline;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public void setCount(int count)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Stored without validation, so negative or zero counts are accepted as given.
        this.count = count;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public void setOwner(AdPositionSnapshot owner)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // The reference is kept as passed; null is allowed and handled by the null-safe branches
        // in equals and hashCode.
        this.owner = owner;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public void setEnabled(boolean enabled)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // A volatile write, published to other threads before this method's timing guard runs.
        this.enabled = enabled;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public void setReadOnly(boolean readOnly)
    {
        long startTime = java.lang.System.currentTimeMillis();
        this.readOnly = readOnly;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    public boolean equals(Object o)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // The same reference skips every field check and falls through to the final return true.
        if(o != this) {
            // Covers null as well as unrelated types, since instanceof is false for null.
            if(!(o instanceof unnamed.CacheSettings)) {
                long elapsed = java.lang.System.currentTimeMillis();
                elapsed = elapsed - startTime;
                if(elapsed > 1755158827638L) {
                    System.out.println(elapsed+"");
                }
                return false;
            }
            else {
                // Asked of the other object, not of this one, so that a stricter subclass on
                // either side can veto the match.
                boolean comparable = ((unnamed.CacheSettings)o).canEqual(((Object)this));
                if(!comparable) {
                    long elapsed = java.lang.System.currentTimeMillis();
                    elapsed = elapsed - startTime;
                    if(elapsed > 1755158827638L) {
                        System.out.println(elapsed+"");
                    }
                    return false;
                }
                else {
                    unnamed.CacheSettings that = (unnamed.CacheSettings)o;
                    // Primitive fields are compared in a fixed order (sequence, deadline, limit,
                    // priority, enabled, readOnly, closed, count) and the first difference returns
                    // false without reading the rest.
                    if(this.getSequence() != that.getSequence()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.getDeadline() != that.getDeadline()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.getLimit() != that.getLimit()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.getPriority() != that.getPriority()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.isEnabled() != that.isEnabled()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.isReadOnly() != that.isReadOnly()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.isClosed() != that.isClosed()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else if(this.getCount() != that.getCount()) {
                        long elapsed = java.lang.System.currentTimeMillis();
                        elapsed = elapsed - startTime;
                        if(elapsed > 1755158827638L) {
                            System.out.println(elapsed+"");
                        }
                        return false;
                    }
                    else {
                        String thisName = this.getName();
                        String thatName = that.getName();
                        // Two null names count as equal, null against non-null as unequal, and
                        // otherwise String.equals decides, which is case-sensitive.
                        if(thisName == null ? thatName != null : !thisName.equals(thatName)) {
                            long elapsed = java.lang.System.currentTimeMillis();
                            elapsed = elapsed - startTime;
                            if(elapsed > 1755158827638L) {
                                System.out.println(elapsed+"");
                            }
                            return false;
                        }
                        else {
                            AdPositionSnapshot thisOwner = this.getOwner();
                            AdPositionSnapshot thatOwner = that.getOwner();
                            // Same null-safe pattern as the name, with the final verdict left to
                            // AdPositionSnapshot.equals.
                            if(thisOwner == null ? thatOwner != null : !thisOwner.equals(thatOwner)) {
                                long elapsed = java.lang.System.currentTimeMillis();
                                elapsed = elapsed - startTime;
                                if(elapsed > 1755158827638L) {
                                    System.out.println(elapsed+"");
                                }
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the references are identical or every one of the ten fields matched.
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Uses exactly the fields equals compares, so instances that are equal always produce
        // equal hashes.
        long sequenceValue = this.getSequence();
        long deadlineValue = this.getDeadline();
        // Each long is folded to an int by xoring its high and low halves: sequence 1 gives 1, so
        // the first term is 1 + 59 = 60, and sequence 4294967296 also folds to 1 and so gives the
        // same 60. Flags add 79 when true and 97 when false; overflow wraps silently in int
        // arithmetic.
        int result = ((((((((int)(sequenceValue >>> 32 ^ sequenceValue) + 59) * 59 + (int)(deadlineValue >>> 32 ^ deadlineValue)) * 59 + this.getLimit()) * 59 + this.getPriority()) * 59 + (this.isEnabled() ? 79 : 97)) * 59 + (this.isReadOnly() ? 79 : 97)) * 59 + (this.isClosed() ? 79 : 97)) * 59 + this.getCount();
        String nameValue = this.getName();
        // 43 stands in for a null name here, and again for a null owner below, since this variable
        // is only replaced when the owner is non-null.
        int fieldHash = 43;
        int withName = (result * 59 + (nameValue == null ? fieldHash : nameValue.hashCode()));
        AdPositionSnapshot ownerValue = this.getOwner();
        if(ownerValue != null) {
            fieldHash = ownerValue.hashCode();
        }
        // The owner term is mixed in last; a null owner therefore contributes 43, the same as a
        // null name did.
        int withOwner = (withName * 59 + fieldHash);
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return withOwner;
    }

    public void setClosed(boolean closed)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Stored as given; nothing in this class checks the flag before other setters run.
        this.closed = closed;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public void setName(String name)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Null is accepted and later compared null-safely in equals and hashed as 43.
        this.name = name;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public void setLimit(int length)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // The parameter named length is what ends up in the limit field; no bounds are applied.
        this.limit = length;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    public String toString()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Interleaves the result of StringDecoder.decode with each field value in a fixed order; a
        // null name or owner appears as the text null through string concatenation, and the owner
        // otherwise appears through its own toString.
        String text = StringDecoder.decode("")
                + this.getSequence() + StringDecoder.decode("") + this.getDeadline()
                + StringDecoder.decode("") + this.getLimit()
                + StringDecoder.decode("") + this.getPriority()
                + StringDecoder.decode("") + this.getName()
                + StringDecoder.decode("") + this.getOwner()
                + StringDecoder.decode("") + this.isEnabled()
                + StringDecoder.decode("") + this.isReadOnly()
                + StringDecoder.decode("") + this.isClosed()
                + StringDecoder.decode("") + this.getCount()
                + StringDecoder.decode("");
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return text;
    }

    public boolean isEnabled()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Reads the volatile field, so it sees the latest value written by setEnabled from any
        // thread.
        boolean value = this.enabled;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public void setSequence(long sequence)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Stored as given; sequence takes part in equality, so changing it on an object held in a
        // hash-based collection changes its hash.
        this.sequence = sequence;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public void setDeadline(long timeMillis)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // The parameter named timeMillis is stored unchanged, including negative values.
        this.deadline = timeMillis;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public AdPositionSnapshot getOwner()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Returns the stored reference itself, so callers share the same AdPositionSnapshot
        // instance.
        AdPositionSnapshot value = this.owner;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public int getPriority()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Returns the int as stored; equals compares it directly with !=.
        int value = this.priority;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public int getLimit()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Returns whatever setLimit last stored, with no default beyond zero.
        int value = this.limit;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public int getCount()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Plain read of the int field, also used by equals and hashCode.
        int value = this.count;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public void setPriority(int priority)
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Accepts any int; priority is both compared in equals and mixed into hashCode.
        this.priority = priority;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
    }

    public long getSequence()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Plain read; equals and hashCode both obtain sequence through this getter rather than the
        // field.
        long value = this.sequence;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public String getName()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // May return null when no name was set.
        String value = this.name;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }

    public boolean isClosed()
    {
        long startTime = java.lang.System.currentTimeMillis();
        // Contributes 79 or 97 to hashCode depending on this value.
        boolean value = this.closed;
        long elapsed = java.lang.System.currentTimeMillis();
        elapsed = elapsed - startTime;
        if(elapsed > 1755158827638L) {
            System.out.println(elapsed+"");
        }
        return value;
    }
}
