/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which no registry here
 * serves: only the members the app calls, handed on to the platform's android.renderscript.
 */
package androidx.renderscript;

/** The built-in Gaussian blur. */
public class ScriptIntrinsicBlur {

    private final android.renderscript.ScriptIntrinsicBlur platform;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur platform) {
        this.platform = platform;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.platform, element.platform));
    }

    /** Radius above 0 and up to 25. */
    public void setRadius(float radius) {
        platform.setRadius(radius);
    }

    public void setInput(Allocation input) {
        platform.setInput(input.platform);
    }

    public void forEach(Allocation output) {
        platform.forEach(output.platform);
    }

    public void destroy() {
        platform.destroy();
    }
}
