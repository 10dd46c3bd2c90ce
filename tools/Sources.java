// Build helper run by exec-maven-plugin as a JDK single-file program (java tools/Sources.java ...):
//
//   Sources <outDir> <leftOutList> <srcDir>...
//       lays outDir anew with a link to every .kt and .java file under each srcDir, except the files that
//       leftOutList names (paths relative to their srcDir; '#' starts a comment). kotlinc and javac compile
//       outDir, so a file on the list is seen by neither.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
    public static void main(String[] a) throws IOException {
        Path out = Paths.get(a[0]);
        Set<String> leftOut = Files.readAllLines(Paths.get(a[1])).stream()
                .map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty()).collect(Collectors.toSet());
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int linked = 0;
        Set<String> seen = new HashSet<>();
        for (int i = 2; i < a.length; i++) {
            Path src = Paths.get(a[i]).toAbsolutePath();
            if (!Files.isDirectory(src)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(src)) {
                files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
                        .collect(Collectors.toList());
            }
            for (Path f : files) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                seen.add(rel);
                if (leftOut.contains(rel)) continue;
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                linked++;
            }
        }
        leftOut.removeAll(seen);
        if (!leftOut.isEmpty()) throw new IllegalStateException("left-out list names missing files: " + leftOut);
        System.out.println("[sources] " + linked + " files linked into " + out);
    }
}
