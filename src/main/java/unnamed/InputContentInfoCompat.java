/*
 * Gives one API over rich-input content info on any platform version. The public constructor picks
 * an implementation by SDK level. From 25 it builds and wraps the platform InputContentInfo; below
 * that it just keeps the content URI, description and link URI. Every getter delegates to that
 * implementation. The legacy one has no platform object, so getInputContentInfo returns null and
 * requestPermission does nothing.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

    /**
     * Fixed at construction; every public method goes through it.
     */
    private final InputContentInfoImpl impl;

    private InputContentInfoCompat(InputContentInfoImpl impl) {
        this.impl = impl;
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {

        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentInfoLegacy(uri, clipDescription, uri2);
        }
    }

    /**
     * A null result means either a null argument or an SDK below 25, where no platform object
     * exists to wrap.
     */
    public static InputContentInfoCompat wrap(Object obj) {
        if (obj == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }
        // The argument must be a platform InputContentInfo; anything else fails the cast with
        // ClassCastException.
        return new InputContentInfoCompat(new InputContentInfoApi25(obj));
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public void requestPermission() {
        this.impl.requestPermission();
    }

    public Object getInputContentInfo() {
        return this.impl.getInputContentInfo();
    }

    private interface InputContentInfoImpl {

        ClipDescription getDescription();

        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        Object getInputContentInfo();
    }

    private static final class InputContentInfoApi25 implements InputContentInfoImpl {

        /**
         * Either the object passed to wrap or one built from the three values by the other
         * constructor.
         */
        final InputContentInfo inputContentInfo;

        InputContentInfoApi25(Object obj) {
            this.inputContentInfo = (InputContentInfo) obj;
        }

        @Override
        public ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override
        public Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override
        public void requestPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        @Override
        public Object getInputContentInfo() {
            return this.inputContentInfo;
        }

        InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
        }
    }

    private static final class InputContentInfoLegacy implements InputContentInfoImpl {

        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        InputContentInfoLegacy(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public Object getInputContentInfo() {
            // No platform object exists below SDK 25, so callers get null here.
            return null;
        }
    }
}
