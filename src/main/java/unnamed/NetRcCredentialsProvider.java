/*
 * Supplies non-interactive Git credentials from a .netrc file, using JGit's NetRC parser.
 * install() registers a new instance as the default provider through
 * CredentialsProvider.setInstance. canProvideFor looks up the entry for the URI's host and fills
 * each requested item from it. canSatisfy checks only the types of the items.
 */
package unnamed;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.NetRC;
import org.eclipse.jgit.transport.URIish;

public class NetRcCredentialsProvider extends CredentialsProvider {
    public NetRC netRc = new NetRC();

    public static void install() {
        CredentialsProvider.setInstance(new NetRcCredentialsProvider());
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public boolean canProvideFor(URIish uri, WipeableValue... keyValues) throws UnsupportedCredentialItem {
        // If no entry exists for the host, the method returns false and leaves every item
        // unfilled.
        NetRC.NetRCEntry entry = this.netRc.getEntry(uri.getHost());
        if (entry == null) {
            return false;
        }
        // Username items get the entry's login, and char-secret items get a copy of its password.
        // A StringValue named exactly "Password: " gets the password as a String. Any other item
        // throws UnsupportedCredentialItem and stops filling at that item.
        for (WipeableValue keyValue : keyValues) {
            if (keyValue instanceof WipeableValue.DefaultStringValue) {
                WipeableValue.DefaultStringValue asd = (WipeableValue.DefaultStringValue) keyValue;
                asd.setText(entry.login);
            } else if (keyValue instanceof WipeableValue.DefaultCharSecret) {
                WipeableValue.DefaultCharSecret charSecret = (WipeableValue.DefaultCharSecret) keyValue;
                charSecret.copyChars(entry.password);
            } else if ((keyValue instanceof WipeableValue.StringValue) && keyValue.getName().equals("Password: ")) {
                WipeableValue.StringValue name = (WipeableValue.StringValue) keyValue;
                name.setText(new String(entry.password));
            } else {
                throw new UnsupportedCredentialItem(uri, keyValue.getClass().getName() + ":" + keyValue.getName());
            }
        }
        // The result is the negation of anyNull over the same items, so finding an entry alone
        // does not make the method return true.
        return !anyNull(keyValues);
    }

    @Override
    public boolean canSatisfy(WipeableValue... keyValues) {
        for (WipeableValue keyValue : keyValues) {
            if (!(keyValue instanceof WipeableValue.DefaultStringValue) && !(keyValue instanceof WipeableValue.DefaultCharSecret)) {
                return false;
            }
        }
        return true;
    }
}
