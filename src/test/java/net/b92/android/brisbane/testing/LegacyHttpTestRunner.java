package net.b92.android.brisbane.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * For tests that reach the older version's Apache HttpClient workers (comment posts and votes,
 * uploads, the widgets' downloads). On a device the app gets the whole org.apache.http library
 * (the legacy library its manifest names). Robolectric's android-all holds only a few of its
 * classes, and those would shadow the matching classes of the library on the class path
 * (DefaultHttpClient then fails with IncompatibleClassChangeError). This runner leaves the package
 * to the class path, so the library is one piece.
 */
public class LegacyHttpTestRunner extends RobolectricTestRunner {

    public LegacyHttpTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                // Robolectric reuses a sandbox whose configuration equals this one, and equality does not look at
                // the packages: a class named here too keeps these tests out of the other tests' sandbox.
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}
