/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which no registry here
 * serves: only the members the app calls, handed on to the platform's android.renderscript.
 */
package androidx.renderscript;

/** The kind of one cell of an allocation. */
public class Element {

    final android.renderscript.Element platform;

    private Element(android.renderscript.Element platform) {
        this.platform = platform;
    }

    /** Four unsigned bytes, as in an ARGB_8888 pixel. */
    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.platform));
    }
}
