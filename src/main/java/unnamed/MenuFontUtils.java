/*
 * Applies a font from TypeFaceProvider to Android menus and bottom navigation views, and fades
 * views in or out. For a Menu, one typeface is fetched and set on each top-level item's title and
 * on the items of its direct submenu. For a BottomNavigationView, the view tree is walked and each
 * TextView found gets the typeface. The two default variants replace the font file name with a
 * fixed file when bit 2 of mask is set, then delegate.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class MenuFontUtils {

    /* Apply typeface to a single MenuItem */
    private static final void applyTypeface(MenuItem $this$applyTypeface, Typeface typeface) {
        // A null title becomes an empty string, so the span covers 0 to 0 and the item ends up
        // with an empty styled title.
        SpannableString styledTitle = new SpannableString($this$applyTypeface.getTitle() != null ? $this$applyTypeface.getTitle() : "");
        // TypefaceSpan accepts a Typeface object only from API 28. Older releases use
        // CustomTypefaceSpan instead.
        if (Build.VERSION.SDK_INT >= 28) {
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
            CharSequence title = $this$applyTypeface.getTitle();
            styledTitle.setSpan(typefaceSpan, 0, title != null ? title.length() : 0, 34);
        } else {
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
            CharSequence title = $this$applyTypeface.getTitle();
            styledTitle.setSpan(typefaceSpan, 0, title != null ? title.length() : 0, 34);
        }

        // The title is replaced with the styled copy. The span spans the full title length as read
        // before this call.
        $this$applyTypeface.setTitle(styledTitle);
    }

    public static final void fadeIn(View $this$fadeIn) {
        if ($this$fadeIn != null) {
            ViewPropertyAnimator animator = $this$fadeIn.animate();
            if (animator != null) {
                ViewPropertyAnimator it = animator;
                // Cancelling first stops a fade already running, such as a fadeOut, from
                // continuing against this one. Only alpha changes; visibility is left as is.
                it.cancel();
                it.alpha(1.0F);
            }
        }
    }

    public static final void fadeOut(View $this$fadeOut) {
        if ($this$fadeOut != null) {
            ViewPropertyAnimator animator = $this$fadeOut.animate();
            if (animator != null) {
                ViewPropertyAnimator it = animator;
                // Same cancel-then-animate order as fadeIn, ending at alpha 0.
                it.cancel();
                it.alpha(0.0F);
            }
        }
    }

    private static final void applyTypefaceRecursively(View $this$applyTypefaceRecursively, TypeFaceProvider typeFaceProvider, String defaultFontFilename) {
        // Depth first: each ViewGroup passes every child down. Only TextView leaves get a
        // typeface, and other views are left unchanged.
        if ($this$applyTypefaceRecursively instanceof ViewGroup) {
            Iterator $this$forEach$iv = ViewGroupKt.getChildren((ViewGroup) $this$applyTypefaceRecursively).iterator();

            while ($this$forEach$iv.hasNext()) {
                View element$iv = (View) $this$forEach$iv.next();
                applyTypefaceRecursively(element$iv, typeFaceProvider, defaultFontFilename);
            }
        } else if ($this$applyTypefaceRecursively instanceof TextView) {
            ((TextView) $this$applyTypefaceRecursively).setTypeface(TypeFaceProvider.Companion.getTypeface$default(typeFaceProvider, defaultFontFilename, false, false, 6, (Object) null));
        }
    }

    /* Apply custom typeface to the entire menu */
    public static final void applyTypefaceToMenu(Menu $this$applyTypefaceToMenu, TypeFaceProvider typeFaceProvider, String defaultFontFilename) {
        Intrinsics.checkNotNullParameter($this$applyTypefaceToMenu, "<this>");
        Intrinsics.checkNotNullParameter(typeFaceProvider, "typeFaceProvider");
        Intrinsics.checkNotNullParameter(defaultFontFilename, "defaultFontFilename");
        // Fetched once and reused for all items. If it is null, the method returns without
        // touching the menu.
        Typeface typeface = TypeFaceProvider.Companion.getTypeface$default(typeFaceProvider, defaultFontFilename, false, false, 6, (Object) null);
        if (typeface != null) {
            int count = $this$applyTypefaceToMenu.size();

            for (int index = 0; index < count; ++index) {
                MenuItem menuItem = $this$applyTypefaceToMenu.getItem(index);
                Intrinsics.checkNotNullExpressionValue(menuItem, "getItem(index)");
                // Only one level of submenu is visited. Submenus inside submenu items are not
                // traversed.
                Menu subMenu = menuItem.getSubMenu();
                if (subMenu != null) {
                    Intrinsics.checkNotNull(subMenu);
                    Menu $this$applyTypefaceToMenu$iv = subMenu;
                    int count$iv = $this$applyTypefaceToMenu$iv.size();

                    for (int index$iv = 0; index$iv < count$iv; ++index$iv) {
                        MenuItem element$iv$iv = $this$applyTypefaceToMenu$iv.getItem(index$iv);
                        Intrinsics.checkNotNullExpressionValue(element$iv$iv, "getItem(index)");
                        MenuItem subMenuItem = element$iv$iv;
                        applyTypeface(subMenuItem, typeface);
                    }
                }

                // Each top-level item is styled after its submenu items, whether or not it has a
                // submenu.
                MenuItem topLevelItem = menuItem;
                applyTypeface(topLevelItem, typeface);
            }
        }

    }

    /* Apply custom typeface to the entire navigation menu */
    public static final void applyTypefaceToNavigation(BottomNavigationView $this$applyTypefaceToNavigation, TypeFaceProvider typeFaceProvider, String defaultFontFilename) {
        Intrinsics.checkNotNullParameter($this$applyTypefaceToNavigation, "<this>");
        Intrinsics.checkNotNullParameter(typeFaceProvider, "typeFaceProvider");
        Intrinsics.checkNotNullParameter(defaultFontFilename, "defaultFontFilename");
        applyTypefaceRecursively((View) $this$applyTypefaceToNavigation, typeFaceProvider, defaultFontFilename);
    }

    /* Apply custom typeface to the entire menu */
    public static void applyDefaultTypefaceToMenu(Menu menu, TypeFaceProvider typeFaceProvider, String defaultTypefaceFileName, int mask, Object handler) {
        // With bit 2 set, the passed file name is discarded in favour of a fixed font file.
        if ((mask & 2) != 0) {
            defaultTypefaceFileName = "Quicksand-Bold.ttf";
        }
        applyTypefaceToMenu(menu, typeFaceProvider, defaultTypefaceFileName);
    }

    /* Apply custom typeface to the entire navigation menu */
    public static void applyDefaultTypefaceToNavigation(BottomNavigationView bottomNavigation, TypeFaceProvider typeFaceProvider, String defaultTypefaceFileName, int mask, Object handler) {
        // Same mask rule as for menus, but with a different fixed font file.
        if ((mask & 2) != 0) {
            defaultTypefaceFileName = "WorkSans-Regular.ttf";
        }
        applyTypefaceToNavigation(bottomNavigation, typeFaceProvider, defaultTypefaceFileName);
    }
}
