/*
 * Answers credential requests from one fixed username and password held in memory, without
 * prompting. Items are filled by type, the same way as in the netrc provider: username, char
 * secret, or a StringValue named "Password: ". clear() zeroes the password and drops both values.
 */
package unnamed;

import java.util.Arrays;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class PasswordCredentialsProvider extends CredentialsProvider {
    private String username;
    private char[] password;

    public PasswordCredentialsProvider(String username, String password) {
        // The String form is converted to a char array. A null password throws
        // NullPointerException here.
        this(username, password.toCharArray());
    }

    /**
     * The array is stored as given, so clear() also zeroes the caller's array, and the caller's
     * later changes show up here.
     */
    public PasswordCredentialsProvider(String username, char[] password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public boolean canProvideFor(URIish uri, WipeableValue... keyValues) throws UnsupportedCredentialItem {
        for (WipeableValue keyValue : keyValues) {
            if (keyValue instanceof WipeableValue.DefaultStringValue) {
                WipeableValue.DefaultStringValue asd = (WipeableValue.DefaultStringValue) keyValue;
                asd.setText(this.username);
            } else if (keyValue instanceof WipeableValue.DefaultCharSecret) {
                WipeableValue.DefaultCharSecret charSecret = (WipeableValue.DefaultCharSecret) keyValue;
                charSecret.copyChars(this.password);
            } else if ((keyValue instanceof WipeableValue.StringValue) && keyValue.getName().equals("Password: ")) {
                WipeableValue.StringValue name = (WipeableValue.StringValue) keyValue;
                name.setText(new String(this.password));
            } else {
                throw new UnsupportedCredentialItem(uri, keyValue.getClass().getName() + ":" + keyValue.getName());
            }
        }
        // Returns true whenever every item was filled without an exception. Unlike the netrc
        // provider, it does not check whether any item is still null.
        return true;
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

    /**
     * Zero-fills the password array before dropping it. After clear, a "Password: " StringValue
     * request would throw NullPointerException from new String, and username items would receive
     * null.
     */
    public void clear() {
        this.username = null;
        char[] chars = this.password;
        if (chars != null) {
            Arrays.fill(chars, (char) 0);
            this.password = null;
        }
    }
}
