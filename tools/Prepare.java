/*
 * Runs one of two build-preparation modes picked by the first argument, and both work from the
 * static root, target and classPath that main sets first. The res mode walks the unpacked
 * libraries in sorted order, copies and rewrites their res folders, collects every declared id
 * into one generated values file, and runs aapt over the app's res, those copies and the ids. It
 * then edits the R sources aapt wrote, writes Kotlin accessor files for the layouts that sources
 * import, and writes the Robolectric config. The sources mode reads the same not-yet-built list
 * and writes three quoted argument files. It walks generated-sources/r, so the res mode has to run
 * before it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step run by app/pom.xml before kotlinc and javac (JDK only, no Android Gradle plugin):
 *   res      copy and filter the library res folders aapt1 can read, run Debian's aapt (R classes and
 *            the resources apk), put android:lStar back into R.styleable.ColorStateListItem, generate
 *            the kotlinx.android.synthetic.main.<layout> packages and Robolectric's test_config.properties
 *   sources  write the kotlinc and javac argument files: every file under src/main/java except those on
 *            not-yet-built.txt, the stand-ins under stubs/ and the generated sources
 * Usage: java tools/Prepare.java res|sources <project root> <app target dir> <class path>
 */
public class Prepare {
    /**
     * Absolute, normalized paths set once by main; every other method resolves against them, so
     * none of them can run before main.
     */
    static Path root, target;
    /**
     * Empty when the fourth argument is missing; it is passed to javac as -cp and placed after the
     * classes folder on kotlinc's class path.
     */
    static String classPath;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args[1]).toAbsolutePath().normalize();
        target = Paths.get(args[2]).toAbsolutePath().normalize();
        classPath = args.length > 3 ? args[3] : "";
        // Any first argument other than "res" runs sources.
        if (args[0].equals("res")) res();
        else sources();
    }

    // ---------------------------------------------------------------- resources

    static final Set<String> OWN_R = Set.of("androidx.cardview", "com.github.norvero");
    /**
     * Colon-separated, the same separator used to join the --extra-packages list.
     */
    static final String APP_PACKAGES = "io.orange.exchange:com.jalnedor.common:com.ifaa.esfaceauth";

    static void res() throws Exception {
        Path aars = root.resolve("android-libs/target/aars");
        Path libRes = target.resolve("lib-res");
        // Cleared first so that copies from a library removed since the last run do not stay on
        // aapt's -S list.
        deleteTree(libRes);
        List<String> sDirs = new ArrayList<>();
        // The app's own res comes first on the -S list, the library copies follow in sorted folder
        // order, and the generated ids folder comes last.
        sDirs.add(root.resolve("src/main/res").toString());
        List<String> packages = new ArrayList<>(List.of(APP_PACKAGES.split(":")));
        List<Path> libs;
        try (Stream<Path> s = Files.list(aars)) { libs = s.sorted().collect(Collectors.toList()); }
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            if (Files.isDirectory(lib.resolve("res"))) {
                Path copy = libRes.resolve(lib.getFileName().toString());
                copyRes(lib.resolve("res"), copy);
                sDirs.add(copy.toString());
            }
            // Only a library with a non-empty R.txt has its manifest package added. A package in
            // OWN_R, or one already on the list, is skipped, so each package appears at most once.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
                if (m.find() && !OWN_R.contains(m.group(1)) && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        // every @+id name, declared once, so that layouts may use @id/x before the @+id/x that defines it
        Set<String> ids = new TreeSet<>();
        // The TreeSet both sorts and removes duplicates: an @+id/title found in two layouts yields
        // a single item named title.
        for (String dir : sDirs) collectIds(Paths.get(dir), ids);
        Path idDir = target.resolve("gen-ids/values");
        Files.createDirectories(idDir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idDir.resolve("ids.xml"), sb.append("</resources>\n").toString());
        sDirs.add(target.resolve("gen-ids").toString());

        Path rOut = target.resolve("generated-sources/r");
        // Cleared so that R.java files of packages no longer listed do not remain.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString()));
        for (String d : sDirs) { cmd.add("-S"); cmd.add(d); }
        Path assets = root.resolve("src/main/assets");
        // Assets are optional; the -A flag is added only when the folder exists.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", rOut.toString(),
                "--extra-packages", String.join(":", packages), "-F", target.resolve("app-res.apk").toString()));
        // aapt's output goes straight to the build log, and a non-zero exit stops the step before
        // any R source is patched.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Has to run after aapt has written R.java and before sources compiles it.
        patchLStar(rOut);
        synthetic(root.resolve("src/main/res"), target.resolve("generated-sources/synthetic"));

        // android_custom_package names com.mix.app, the same package whose R.id the synthetic
        // accessors read.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app-res.apk") + "\n"
                + "android_custom_package=com.mix.app\n");
    }

    /**
     * Matches a -vNN qualifier followed by a dash or the end of the name: values-v31 is captured
     * with 31, while drawable-v21 is captured with 21 and kept.
     */
    static final Pattern HIGH_API = Pattern.compile("-v(\\d+)(-|$)");

    /** Copies a library's res folder, leaving out and rewriting what aapt1 (API 29 framework) rejects. */
    static void copyRes(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        List<Path> dirs;
        try (Stream<Path> s = Files.list(from)) { dirs = s.collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Matcher m = HIGH_API.matcher(dir.getFileName().toString());
            // Folders qualified for API 30 or higher are left out entirely.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) continue;
            Path dest = to.resolve(dir.getFileName().toString());
            Files.createDirectories(dest);
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.collect(Collectors.toList()); }
            for (Path f : files) {
                if (f.toString().endsWith(".xml")) {
                    String x = Files.readString(f, StandardCharsets.UTF_8);
                    // Removes lStar declarations and uses, turns id tags into item type="id",
                    // drops format from android: attrs in either order, and turns percent dimens
                    // into items, e.g. a dimen x holding 50% becomes an item of type dimen named
                    // x.
                    x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                         .replaceAll("\\s(android|app):lStar=\"[^\"]*\"", "")
                         .replaceAll("<id name=", "<item type=\"id\" name=")
                         .replaceAll("(<attr name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[A-Za-z]+\")", "<attr $1")
                         .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                    Files.writeString(dest.resolve(f.getFileName().toString()), x, StandardCharsets.UTF_8);
                } else {
                    // Files other than XML are copied unchanged.
                    Files.copy(f, dest.resolve(f.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    /**
     * A missing folder adds nothing. Every XML file is scanned, values files included, not only
     * layouts.
     */
    static void collectIds(Path res, Set<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    /** androidx.core reads R.styleable.ColorStateListItem_android_lStar on SDK 31+: put the attr back. */
    static void patchLStar(Path rOut) throws IOException {
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(rOut)) { rFiles = s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        Pattern arr = Pattern.compile("public static final int\\[\\] ColorStateListItem = \\{([^}]*)\\};");
        for (Path f : rFiles) {
            String x = Files.readString(f);
            Matcher m = arr.matcher(x);
            // Only R.java files that declare the ColorStateListItem array are changed.
            if (!m.find()) continue;
            List<String> vals = Arrays.stream(m.group(1).split(",")).map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toList());
            List<Long> nums = vals.stream().map(v -> Long.decode(v)).collect(Collectors.toList());
            long lStar = 0x01010647L;
            int at = 0;
            while (at < nums.size() && nums.get(at) < lStar) at++;
            vals.add(at, "0x01010647");
            // Rewrites the array body with the inserted value, separated by commas.
            x = x.substring(0, m.start(1)) + " " + String.join(", ", vals) + " " + x.substring(m.end(1));
            // Matches index constants with or without final, since the code below handles both
            // declaration styles.
            Pattern idx = Pattern.compile("(public static (?:final )?int ColorStateListItem_[A-Za-z_]+ ?= ?)(\\d+);");
            Matcher im = idx.matcher(x);
            StringBuffer out = new StringBuffer();
            while (im.find()) {
                int i = Integer.parseInt(im.group(2));
                // Every index at or past the insertion point moves up by one (with at = 2, a
                // constant of 2 becomes 3). quoteReplacement keeps appendReplacement from treating
                // $ or backslash as group references.
                im.appendReplacement(out, Matcher.quoteReplacement(im.group(1) + (i >= at ? i + 1 : i) + ";"));
            }
            im.appendTail(out);
            x = out.toString();
            String decl = "public static final int ColorStateListItem_alpha";
            int pos = x.indexOf(decl);
            // The new constant copies the final-or-not style of the ColorStateListItem_alpha
            // declaration it is placed before.
            String mod = pos >= 0 ? "public static final int " : "public static int ";
            if (pos < 0) pos = x.indexOf("public static int ColorStateListItem_alpha");
            x = x.substring(0, pos) + mod + "ColorStateListItem_android_lStar = " + at + ";\n        " + x.substring(pos);
            Files.writeString(f, x);
        }
    }

    // ---------------------------------------------------------------- kotlinx.android.synthetic

    static final Pattern TAG_ID = Pattern.compile("<([A-Za-z][A-Za-z0-9_.]*)\\b[^<>]*?android:id=\"@\\+id/([A-Za-z0-9_]+)\"", Pattern.DOTALL);
    static final Set<String> VIEW_PKG = Set.of("View", "ViewStub", "SurfaceView", "TextureView", "ViewGroup");

    /**
     * A dotted tag is already a class name. Otherwise TextView maps to android.widget.TextView,
     * ViewStub to android.view.ViewStub, and include to android.view.View.
     */
    static String viewType(String tag) {
        if (tag.contains(".")) return tag;
        if (tag.equals("include") || tag.equals("fragment") || tag.equals("view") || tag.equals("merge")) return "android.view.View";
        if (VIEW_PKG.contains(tag)) return "android.view." + tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    static void synthetic(Path res, Path out) throws IOException {
        // The output is cleared before the res check, so a missing res folder leaves no stale
        // accessor files behind.
        deleteTree(out);
        Map<String, Map<String, String>> layouts = new TreeMap<>();
        if (!Files.isDirectory(res)) return;
        // only the layouts some source imports, as kotlinx.android.synthetic.main.<layout>(.view).*
        Set<String> imported = new HashSet<>();
        // Also matches the .view form: importing
        // kotlinx.android.synthetic.main.activity_main.view.* records activity_main.
        Pattern imp = Pattern.compile("import kotlinx\\.android\\.synthetic\\.main\\.([A-Za-z0-9_]+)");
        try (Stream<Path> s = Files.walk(root.resolve("src/main/java"))) {
            for (Path f : s.filter(x -> x.toString().endsWith(".kt")).collect(Collectors.toList())) {
                Matcher m = imp.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) imported.add(m.group(1));
            }
        }
        Set<String> notBuilt = notBuilt();
        // Caches each view type, because viewClass reads source files to decide it.
        Map<String, String> resolved = new HashMap<>();
        List<Path> dirs;
        // Every layout* folder is scanned, so the same layout name under layout and layout-land
        // merges its ids into one map.
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(d -> d.getFileName().toString().startsWith("layout")).collect(Collectors.toList()); }
        for (Path dir : dirs) {
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                String name = f.getFileName().toString().replace(".xml", "");
                if (!imported.contains(name)) continue;
                Map<String, String> ids = layouts.computeIfAbsent(name, k -> new TreeMap<>());
                Matcher m = TAG_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    String type = resolved.computeIfAbsent(viewType(m.group(1)), x -> viewClass(x, notBuilt));
                    String old = ids.putIfAbsent(m.group(2), type);
                    // An id that appears with two different types, e.g. TextView in one variant
                    // and Button in another, falls back to android.view.View.
                    if (old != null && !old.equals(type)) ids.put(m.group(2), "android.view.View");
                }
            }
        }
        // Each layout gets two files: accessors on Activity, Fragment, Dialog and LayoutContainer
        // in the layout's package, and accessors on View in its .view subpackage.
        for (Map.Entry<String, Map<String, String>> e : layouts.entrySet()) {
            String pkg = "kotlinx.android.synthetic.main." + e.getKey();
            StringBuilder a = new StringBuilder("@file:Suppress(\"unused\")\npackage " + pkg + "\n\n");
            StringBuilder v = new StringBuilder("@file:Suppress(\"unused\")\npackage " + pkg + ".view\n\n");
            for (Map.Entry<String, String> id : e.getValue().entrySet()) {
                String n = id.getKey(), t = id.getValue(), r = "com.mix.app.R.id." + n;
                a.append("val android.app.Activity.").append(n).append(": ").append(t).append(" get() = findViewById(").append(r).append(")\n");
                a.append("val androidx.fragment.app.Fragment.").append(n).append(": ").append(t).append(" get() = requireView().findViewById(").append(r).append(")\n");
                a.append("val android.app.Dialog.").append(n).append(": ").append(t).append(" get() = findViewById(").append(r).append(")\n");
                // Throws if containerView is null when the property is read.
                a.append("val kotlinx.android.extensions.LayoutContainer.").append(n).append(": ").append(t).append(" get() = containerView!!.findViewById(").append(r).append(")\n");
                v.append("val android.view.View.").append(n).append(": ").append(t).append(" get() = findViewById(").append(r).append(")\n");
            }
            Path dir = out.resolve(pkg.replace('.', '/'));
            Files.createDirectories(dir.resolve("view"));
            Files.writeString(dir.resolve(e.getKey() + ".kt"), a.toString());
            Files.writeString(dir.resolve("view/" + e.getKey() + "_view.kt"), v.toString());
        }
    }

    /**
     * The type a synthetic property can have: a view class of the project that is not built yet stands as
     * View, a generic view class takes star projections.
     */
    static String viewClass(String fqn, Set<String> notBuilt) {
        String rel = fqn.replace('.', '/');
        List<Path> roots = new ArrayList<>(List.of(root.resolve("src/main/java")));
        // Each direct child of stubs is searched as its own source root, after src/main/java.
        try (Stream<Path> s = Files.list(root.resolve("stubs"))) { s.forEach(roots::add); } catch (IOException e) { /* no stubs */ }
        for (Path r : roots) {
            for (String ext : List.of(".kt", ".java")) {
                Path f = r.resolve(rel + ext);
                if (!Files.exists(f)) continue;
                // Only in src/main/java does a file listed as not yet built turn the type into
                // View. The list holds slash-separated paths relative to that folder.
                if (r.endsWith("java") && notBuilt.contains(rel + ext)) return "android.view.View";
                try {
                    String simple = fqn.substring(fqn.lastIndexOf('.') + 1);
                    Matcher m = Pattern.compile("\\bclass\\s+" + simple + "\\s*<([^>{(]*)>").matcher(Files.readString(f, StandardCharsets.UTF_8));
                    // Counts the type parameters: a declaration class Holder<T, VH> gives
                    // Holder<*, *>.
                    if (m.find()) return fqn + "<" + String.join(", ", Collections.nCopies(m.group(1).split(",").length, "*")) + ">";
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                // The first existing file decides the result. A class found in no root, such as a
                // framework widget, keeps its name unchanged.
                return fqn;
            }
        }
        return fqn;
    }

    static Set<String> notBuilt() throws IOException {
        Set<String> notBuilt = new HashSet<>();
        // The NOT_YET_BUILT environment variable overrides the default list file. A missing file
        // throws.
        String list = System.getenv().getOrDefault("NOT_YET_BUILT", root.resolve("not-yet-built.txt").toString());
        for (String line : Files.readAllLines(Paths.get(list))) {
            // Text from # to the end of the line is dropped and blank lines are ignored:
            // "com/a/B.kt # later" gives com/a/B.kt.
            String l = line.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) notBuilt.add(l);
        }
        return notBuilt;
    }

    // ---------------------------------------------------------------- sources

    static void sources() throws Exception {
        Set<String> notBuilt = notBuilt();
        List<String> files = new ArrayList<>();
        Path main = root.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(main)) {
            // Backslashes are turned into slashes so that relative paths match the list's
            // slash-separated entries.
            s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java"))
             .filter(f -> !notBuilt.contains(main.relativize(f).toString().replace('\\', '/')))
             .map(Path::toString).sorted().forEach(files::add);
        }
        Path stubs = root.resolve("stubs");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.walk(stubs)) {
                // The server subfolder of stubs is left out of the build.
                s.filter(Files::isRegularFile).filter(f -> !stubs.relativize(f).startsWith("server"))
                 .filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java"))
                 .map(Path::toString).sorted().forEach(files::add);
            }
        }
        Path synth = target.resolve("generated-sources/synthetic");
        if (Files.isDirectory(synth)) {
            try (Stream<Path> s = Files.walk(synth)) {
                s.filter(Files::isRegularFile).map(Path::toString).sorted().forEach(files::add);
            }
        }
        if (files.stream().noneMatch(f -> f.endsWith(".kt"))) {  // kotlinc refuses to run on Java files alone
            Path empty = target.resolve("generated-sources/empty/Empty.kt");
            Files.createDirectories(empty.getParent());
            // Holds only a package declaration.
            Files.writeString(empty, "package kotlinx.android.synthetic\n");
            files.add(empty.toString());
        }
        // the R classes are compiled first, by javac alone, into the classes that kotlinc reads from its class path
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<String> r = new ArrayList<>(List.of("-d", classes.toString(), "-encoding", "UTF-8", "-nowarn", "-proc:none",
                "--release", "17", "-implicit:none", "-cp", classPath));
        // Walking this folder throws if res has not run yet.
        try (Stream<Path> s = Files.walk(target.resolve("generated-sources/r"))) {
            s.filter(Files::isRegularFile).map(Path::toString).sorted().forEach(r::add);
        }
        // Each argument is quoted on its own line of the argument file.
        Files.write(target.resolve("javac-r.args"), r.stream().map(Prepare::quote).collect(Collectors.toList()));
        // Classes comes first, so kotlinc and the second javac see the R classes built from
        // javac-r.args.
        String cp = classes + File.pathSeparator + classPath;
        String plugins = target.resolve("kotlin-plugins").toString();
        // -no-stdlib and -no-reflect mean the Kotlin runtime must come from classPath. The two
        // plugins are read from target/kotlin-plugins.
        List<String> k = new ArrayList<>(List.of("-d", classes.toString(), "-jvm-target", "17", "-no-stdlib", "-no-reflect",
                "-module-name", "app", "-Xnullability-annotations=@android.annotation:ignore",
                "-Xno-call-assertions", "-Xno-param-assertions", "-Xno-receiver-assertions", "-nowarn",
                "-Xplugin=" + plugins + "/kotlin-compose-compiler-plugin-embeddable.jar",
                "-Xplugin=" + plugins + "/kotlin-parcelize-compiler.jar",
                "-cp", cp));
        // kotlinc receives the Java files as well as the Kotlin ones, so Kotlin code can refer to
        // Java classes.
        k.addAll(files);
        Files.write(target.resolve("kotlinc.args"), k.stream().map(Prepare::quote).collect(Collectors.toList()));
        List<String> j = new ArrayList<>(List.of("-d", classes.toString(), "-encoding", "UTF-8", "-nowarn", "-proc:none",
                "--release", "17", "-Xmaxerrs", "10000", "-implicit:none", "-cp", cp));
        // javac gets only the Java files and compiles them against the folder where kotlinc put
        // its output.
        files.stream().filter(f -> f.endsWith(".java")).forEach(j::add);
        Files.write(target.resolve("javac.args"), j.stream().map(Prepare::quote).collect(Collectors.toList()));
    }

    static String quote(String s) {
        // Escapes backslashes before quotes: C:\a"b becomes "C:\\a\"b".
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent folders. A missing path
            // returns without doing anything.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
