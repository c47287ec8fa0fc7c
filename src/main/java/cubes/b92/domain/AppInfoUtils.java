/*
 * Returns a fixed build flavor string and a fixed version code, both written as constants here.
 */
package cubes.b92.domain;

public class AppInfoUtils {

    public String getBuildFlavor() {
        final String flavor = "huawei";
        return flavor;
    }

    public int getVersionCode() {
        final int versionCode = 4300;
        return versionCode;
    }
}
