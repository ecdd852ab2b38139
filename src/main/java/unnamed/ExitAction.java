/*
 * One no-argument callback, so a lambda can supply it.
 */
package unnamed;

/** What runs once the user has confirmed leaving the account (AppHost.attach, the logout dialog). */
public interface ExitAction {
    void execute();
}
