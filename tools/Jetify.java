import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Build step run by android-libs/pom.xml: rewrites a library built against the old support library
 * (SmartRefreshLayout's kernel 2.0.5 refers to android.support.v4 / v7 / design classes) onto androidx,
 * in place, with the served Jetifier.
 * Usage: java -cp <jetifier-processor class path> tools/Jetify.java <aar>...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        for (String arg : args) {
            File in = new File(arg);
            File out = new File(arg + ".jetified");
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
