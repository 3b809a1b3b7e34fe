import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java build/Resources.java basedir).
 * 1. unpacks the support library's AARs (their classes into target/classes, test AARs into
 *    target/test-classes, their res folders kept for aapt);
 * 2. pins every resource that the res folders define to its id in the tables
 *    (unnamed.ResourceIds17, unnamed.R): public.xml for the host, --stable-ids for the module;
 * 3. links the host's resources (stubs/res + AARs, package 0x7f) with aapt into target/host.ap_,
 *    writing the R classes, and the module's (src/main/res, package 0x34) with aapt2 into
 *    target/classes/fun-module.apk, which the host application adds to its AssetManager;
 * 4. writes com/android/tools/test_config.properties for Robolectric.
 */
public class Resources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String HOST_PACKAGE = "com.tmall.wireless";
    static final String MODULE_PACKAGE = "com.tmall.wireless.fun";
    static final Map<Integer, String> HOST_TYPES = new HashMap<>();
    static final Map<Integer, String> MODULE_TYPES = new HashMap<>();
    static {
        String[] host = {"1", "attr", "2", "drawable", "4", "layout", "5", "anim", "8", "string", "a", "color",
                "b", "dimen", "d", "style", "e", "id", "10", "menu"};
        String[] module = {"2", "drawable", "3", "layout", "4", "anim", "5", "color", "6", "dimen", "7", "id",
                "9", "string", "a", "style", "b", "menu"};
        for (int i = 0; i < host.length; i += 2) HOST_TYPES.put(Integer.parseInt(host[i], 16), host[i + 1]);
        for (int i = 0; i < module.length; i += 2) MODULE_TYPES.put(Integer.parseInt(module[i], 16), module[i + 1]);
    }

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = Files.createDirectories(target.resolve("generated-sources/aapt"));

        List<String> aarRes = new ArrayList<>();
        List<String> aarPackages = new ArrayList<>();
        unpackAars(target.resolve("aars/main"), classes, aarRes, aarPackages);
        unpackAars(target.resolve("aars/test"), testClasses, new ArrayList<>(), new ArrayList<>());

        // ids from the tables: "type/name" -> id, split by package byte
        Map<String, Integer> hostIds = new TreeMap<>(), moduleIds = new TreeMap<>();
        readTables(hostIds, moduleIds);

        List<String> hostRes = new ArrayList<>();
        hostRes.add(base.resolve("stubs/res").toString());
        hostRes.addAll(aarRes);
        Map<String, String> hostDefined = defined(hostRes);
        Path pub = Files.createDirectories(target.resolve("res/host-public/values"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : hostIds.entrySet()) {
            String name = hostDefined.get(e.getKey());
            if (name == null) continue;
            String type = e.getKey().split("/")[0];
            // aapt v1 counts an id made by "@+id/" in a layout as undefined for public.xml
            if (type.equals("id")) xml.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
            xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, e.getValue()));
        }
        write(pub.resolve("public.xml"), xml.append("</resources>\n").toString());

        Path hostApk = target.resolve("host.ap_");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("stubs/res").toString(), "-S", pub.getParent().toString()));
        for (String r : aarRes) { cmd.add("-S"); cmd.add(r); }
        if (!aarPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", aarPackages)); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", hostApk.toString()));
        run(cmd);

        Path moduleRes = base.resolve("src/main/res");
        Path moduleApk = classes.resolve("fun-module.apk");
        if (Files.isDirectory(moduleRes)) {
            Map<String, String> moduleDefined = defined(Collections.singletonList(moduleRes.toString()));
            StringBuilder stable = new StringBuilder();
            for (Map.Entry<String, Integer> e : moduleIds.entrySet()) {
                String name = moduleDefined.get(e.getKey());
                if (name != null) {
                    stable.append(String.format("%s:%s/%s = 0x%08x%n", MODULE_PACKAGE, e.getKey().split("/")[0], name, e.getValue()));
                }
            }
            for (Map.Entry<String, String> e : moduleDefined.entrySet()) {
                if (!moduleIds.containsKey(e.getKey()) && hostIds.containsKey(e.getKey()) && !e.getKey().startsWith("attr/")) {
                    System.err.println("src/main/res defines " + e.getKey() + ", whose id in the tables is the host's: refer to it as @*"
                            + HOST_PACKAGE + ":" + e.getKey() + " (and define it in stubs/res)");
                    System.exit(1);
                }
            }
            Path ids = target.resolve("res/module-ids.txt");
            write(ids, stable.toString());
            Path manifest = target.resolve("res/module-manifest.xml");
            write(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                    + MODULE_PACKAGE + "\"/>\n");
            Path zip = target.resolve("res/module-res.zip");
            run(Arrays.asList("aapt2", "compile", "--dir", moduleRes.toString(), "-o", zip.toString()));
            run(Arrays.asList("aapt2", "link", "-o", moduleApk.toString(), "-I", FRAMEWORK, "-I", hostApk.toString(),
                    "--manifest", manifest.toString(), "--package-id", "0x34", "--allow-reserved-package-id",
                    "--stable-ids", ids.toString(), "--non-final-ids", zip.toString()));
        }

        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"));
        write(config.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + hostApk + "\n"
                        + "android_custom_package=" + HOST_PACKAGE + "\n");
    }

    static void unpackAars(Path dir, Path classesOut, List<String> res, List<String> packages) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(dir, "*.aar")) {
            for (Path aar : aars) {
                Path out = dir.resolve(aar.getFileName().toString().replace(".aar", ""));
                unzip(aar, out);
                Path jar = out.resolve("classes.jar");
                if (Files.exists(jar)) unzip(jar, classesOut);
                Path r = out.resolve("res");
                if (Files.isDirectory(r)) {
                    res.add(r.toString());
                    String m = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (pm.find()) packages.add(pm.group(1));
                }
            }
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Reads every "int name = value" of the tables, typed by its id's package and type bytes. */
    static void readTables(Map<String, Integer> host, Map<String, Integer> module) throws IOException {
        Pattern field = Pattern.compile("static\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        Pattern array = Pattern.compile("static\\s+int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");
        for (String f : new String[]{"ResourceIds17.java", "R.java"}) {
            String src = new String(Files.readAllBytes(base.resolve("src/main/java/unnamed/" + f)), StandardCharsets.UTF_8);
            Map<String, long[]> arrays = new HashMap<>();
            Matcher am = array.matcher(src);
            while (am.find()) {
                String[] parts = am.group(2).trim().isEmpty() ? new String[0] : am.group(2).split(",");
                long[] v = new long[parts.length];
                for (int i = 0; i < parts.length; i++) v[i] = Long.decode(parts[i].trim());
                arrays.put(am.group(1), v);
            }
            Matcher m = field.matcher(src);
            while (m.find()) {
                String name = m.group(1);
                long v = Long.decode(m.group(2));
                int us = name.indexOf('_');
                if (us > 0 && arrays.containsKey(name.substring(0, us)) && v < 1000) {
                    // Styleable index: the attr's id is the array's entry at that index
                    long[] a = arrays.get(name.substring(0, us));
                    String attr = name.substring(us + 1);
                    if (v < a.length && !attr.startsWith("android_") && (a[(int) v] >>> 24) == 0x7f) {
                        host.put("attr/" + attr, (int) a[(int) v]);
                    }
                    continue;
                }
                int pkg = (int) (v >>> 24), type = (int) ((v >> 16) & 0xff);
                if (pkg == 0x7f && HOST_TYPES.containsKey(type)) host.put(HOST_TYPES.get(type) + "/" + name, (int) v);
                if (pkg == 0x34 && MODULE_TYPES.containsKey(type)) module.put(MODULE_TYPES.get(type) + "/" + name, (int) v);
            }
        }
    }

    /** "type/name" (dots as underscores, as in the tables) -> name, for each resource the res folders define. */
    static Map<String, String> defined(List<String> dirs) throws IOException {
        Map<String, String> names = new HashMap<>();
        Pattern value = Pattern.compile("<(string|color|dimen|style|attr|item|drawable|string-array|integer|bool)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        for (String d : dirs) {
            File[] folders = new File(d).listFiles();
            if (folders == null) continue;
            for (File folder : folders) {
                String type = folder.getName().split("-")[0];
                File[] files = folder.listFiles();
                if (files == null) continue;
                for (File f : files) {
                    String fileName = f.getName();
                    if (!type.equals("values")) {
                        String n = fileName.indexOf('.') < 0 ? fileName : fileName.substring(0, fileName.indexOf('.'));
                        names.put(type + "/" + n, n);
                    }
                    if (!fileName.endsWith(".xml")) continue;
                    String src = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    Matcher ids = newId.matcher(src);
                    while (ids.find()) names.put("id/" + ids.group(1), ids.group(1));
                    if (!type.equals("values")) continue;
                    Matcher vm = value.matcher(src);
                    while (vm.find()) {
                        Matcher nm = nameAttr.matcher(vm.group(2));
                        if (!nm.find() || nm.group(1).startsWith("android:")) continue;
                        String t = vm.group(1);
                        if (t.equals("item")) {
                            Matcher tm = typeAttr.matcher(vm.group(2));
                            if (!tm.find()) continue;
                            t = tm.group(1);
                        }
                        names.put(t + "/" + nm.group(1).replace('.', '_'), nm.group(1));
                    }
                }
            }
        }
        return names;
    }

    /** Runs a tool; on failure its whole output is printed and the build stops, also under mvn -q. */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        if (p.waitFor() != 0) {
            System.err.println(String.join(" ", cmd));
            System.err.println(out.toString("UTF-8"));
            System.exit(1);
        }
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }
}
