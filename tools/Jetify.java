// What Jetifier does in an Android build: rewrites references to the old support libraries in
// library classes to their AndroidX (and Material) names. Here only the served
// refresh-layout-kernel needs it. Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java DIR PACKAGE_DIR
import java.nio.file.*;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Keys and values are internal class names with slashes, the form ASM hands to the remapper.
     * Lookup is exact, so only these thirteen classes are renamed; any other support-library class
     * is left as it is.
     */
    static final Map<String, String> NAMES = Map.ofEntries(
        Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
        Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
        Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
        Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
        Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
        Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
        Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
        Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
        Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
        Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
        Map.entry("android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"),
        Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
        Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Nested classes are looked up by their outer class. For example,
                // "android/support/v7/widget/RecyclerView$Adapter" cuts to the RecyclerView key,
                // and "$Adapter" is appended to give
                // "androidx/recyclerview/widget/RecyclerView$Adapter". Names not in the table come
                // back unchanged.
                int cut = name.indexOf('$');
                String outer = cut < 0 ? name : name.substring(0, cut);
                String mapped = NAMES.get(outer);
                return mapped == null ? name : mapped + (cut < 0 ? "" : name.substring(cut));
            }
        };
        Path root = Paths.get(args[0]);
        // args[0] is the root of the unpacked classes and args[1] a package path under it. Only
        // .class files below that path are rewritten, each in place.
        try (var files = Files.walk(root.resolve(args[1]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // Flags 0 mean no frames or stack sizes are recomputed. Renaming types leaves
                // stack sizes as they were, and ClassRemapper rewrites the type names inside
                // existing frames.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                // Overwriting is repeatable: a second run finds only AndroidX names, which are not
                // keys, so the bytes come out the same.
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
