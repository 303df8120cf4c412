/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which no registry here
 * serves: only the members the app calls, handed on to the platform's android.renderscript.
 */
package androidx.renderscript;

/** The shape of an allocation: its element and dimensions. */
public class Type {

    final android.renderscript.Type platform;

    Type(android.renderscript.Type platform) {
        this.platform = platform;
    }
}
