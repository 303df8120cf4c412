/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which no registry here
 * serves: only the members the app calls, handed on to the platform's android.renderscript.
 */
package androidx.renderscript;

import android.content.Context;

/** A RenderScript context. */
public class RenderScript {

    final android.renderscript.RenderScript platform;

    private RenderScript(android.renderscript.RenderScript platform) {
        this.platform = platform;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }
}
