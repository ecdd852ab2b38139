/*
 * Carries a message of type 10, which is passed to BaseSettings, with an app id, a token and a
 * package name. readFrom and writeTo copy these three through a ParamBundle under fixed keys after
 * the base fields. The two methods must use the same keys, or a message does not survive being
 * written and read back.
 */
package unnamed;

/**
 * The push service's answer to binding the app (type 10): the app id and token it gave, and its own package.
 */
public final class AppCommand extends BaseSettings {
    private String appId;
    private String token;
    private String packageName;

    public AppCommand() {
        super(10);
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void readFrom(ParamBundle bundle) {
        super.readFrom(bundle);
        appId = bundle.getString("app_id");
        token = bundle.getString("token");
        packageName = bundle.getString("pkg_name");
    }

    @Override
    public void writeTo(ParamBundle bundle) {
        super.writeTo(bundle);
        bundle.putString("app_id", appId);
        bundle.putString("token", token);
        bundle.putString("pkg_name", packageName);
    }
}
